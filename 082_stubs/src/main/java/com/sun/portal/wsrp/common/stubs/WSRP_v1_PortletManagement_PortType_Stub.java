/*
 * Client stub for the WSRP v1 portlet management port, sending SOAP requests for six operations
 * through JAX-RPC's StubBase machinery. Each public operation wraps its argument in a body block
 * with a literal serializer, tags the request with an opcode and a SOAPAction, and calls _send.
 * During that send the base class calls back into _readFirstBodyElement or _readBodyFaultElement.
 * Both switch on the same opcode to pick the response or fault deserializer, and the result is
 * stored in the response body, where the operation reads it back. Request and response serializers
 * are looked up in _initialize, which must run before any operation. A static SecurityPluginUtil,
 * shared by all instances, adds security processing in the inbound and outbound hooks.
 */
package com.sun.portal.wsrp.common.stubs;

import com.sun.xml.rpc.client.HandlerChainImpl;
import com.sun.xml.rpc.client.SenderException;
import com.sun.xml.rpc.client.StreamingSenderState;
import com.sun.xml.rpc.client.StubBase;
import com.sun.xml.rpc.encoding.CombinedSerializer;
import com.sun.xml.rpc.encoding.Initializable;
import com.sun.xml.rpc.encoding.InternalTypeMappingRegistry;
import com.sun.xml.rpc.encoding.ReferenceableSerializerImpl;
import com.sun.xml.rpc.encoding.SOAPDeserializationContext;
import com.sun.xml.rpc.encoding.SOAPDeserializationState;
import com.sun.xml.rpc.encoding.soap.SOAPConstants;
import com.sun.xml.rpc.security.SecurityPluginUtil;
import com.sun.xml.rpc.soap.message.InternalSOAPMessage;
import com.sun.xml.rpc.soap.message.SOAPBlockInfo;
import com.sun.xml.rpc.soap.message.SOAPHeaderBlockInfo;
import com.sun.xml.rpc.streaming.XMLReader;
import com.sun.xml.rpc.util.HeaderFaultException;

import javax.xml.rpc.JAXRPCException;
import javax.xml.rpc.handler.HandlerChain;
import javax.xml.rpc.soap.SOAPFaultException;

/**
 * Implements the port interface. Serializers and fault serializers are held per instance, while
 * the security helper and the Class caches are static and shared by every instance.
 */
public class WSRP_v1_PortletManagement_PortType_Stub extends StubBase
    implements WSRP_v1_PortletManagement_PortType {

  /**
   * Assigned once in the static initializer and used by both security hooks of every stub
   * instance; if its construction fails, the class itself cannot be loaded.
   */
  private static SecurityPluginUtil secPgUtil;
  private static final javax.xml.namespace.QName _portName =
      new javax.xml.namespace.QName(
          "urn:oasis:names:tc:wsrp:v1:wsdl",
          "WSRPPortletManagementService");
  /**
   * Operation codes stored on each request. The values 0 to 5 must stay in step with the case
   * labels in _readFirstBodyElement and _readBodyFaultElement, which switch on the bare numbers
   * rather than on these constants; renumbering one side alone would read responses with the wrong
   * serializer.
   */
  private static final int destroyPortlets_OPCODE = 0;
  private static final int setPortletProperties_OPCODE = 1;
  private static final int getPortletDescription_OPCODE = 2;
  private static final int getPortletProperties_OPCODE = 3;
  private static final int clonePortlet_OPCODE = 4;
  private static final int getPortletPropertyDescription_OPCODE = 5;

  /**
   * This handler chain is the one each operation passes to _start, and the one _preHandlingHook
   * later casts to HandlerChainImpl.
   */
  public WSRP_v1_PortletManagement_PortType_Stub(HandlerChain handlerChain) {
    super(handlerChain);
    // Default endpoint path. Each operation reads ENDPOINT_ADDRESS_PROPERTY again at call time, so
    // a later _setProperty changes where subsequent calls are sent.
    _setProperty(ENDPOINT_ADDRESS_PROPERTY,
                 "/wsrp/portletmanagement");
  }

  /**
   * Called by the base class while reading a successful response. The deserializer is chosen from
   * the opcode the calling operation stored on the request, not from the element found in the
   * body, so the opcode must be set before _send.
   */
  protected void _readFirstBodyElement(
      XMLReader xmlReader,
      SOAPDeserializationContext deserializationContext,
      StreamingSenderState state
      ) throws Exception {

    int opcode = state.getRequest().getOperationCode();

    switch (opcode) {
      case 0:
      _deserialize_destroyPortlets(xmlReader, deserializationContext, state);
      break;
      case 1:
      _deserialize_setPortletProperties(xmlReader, deserializationContext, state);
      break;
      case 2:
      _deserialize_getPortletDescription(xmlReader, deserializationContext, state);
      break;
      case 3:
      _deserialize_getPortletProperties(xmlReader, deserializationContext, state);
      break;
      case 4:
      _deserialize_clonePortlet(xmlReader, deserializationContext, state);
      break;
      case 5:
      _deserialize_getPortletPropertyDescription(xmlReader, deserializationContext, state);
      break;
      // An opcode outside 0 to 5 has no matching response reader, so the response is rejected with
      // a SenderException carrying the code as text.
      default:
      throw new SenderException("sender.response.unrecognizedOperation",
                                Integer.toString(opcode));
    }
  }

  /**
   * Reads the detail of a SOAP fault in the response with the fault serializer of the operation
   * that was called, selected by the same opcode as the normal response path. The deserialized
   * detail is returned to the base class, and each operation then lets its declared fault types
   * propagate.
   */
  protected Object _readBodyFaultElement(
    XMLReader xmlReader, 
    SOAPDeserializationContext deserializationContext, 
    StreamingSenderState state
  ) throws Exception {
    switch (state.getRequest().getOperationCode()) { 
      case 0: {
        Object detail = null;
        // The fault serializer was given the type registry in _initialize; before that call it has
        // not been initialized.
        detail = myWSRP_v1_PortletManagement_PortType_destroyPortlets_Fault_SOAPSerializer.deserialize(null, xmlReader, deserializationContext);
        return detail;
      }
      case 1: {
        Object detail = null;
        detail = myWSRP_v1_PortletManagement_PortType_setPortletProperties_Fault_SOAPSerializer.deserialize(null, xmlReader, deserializationContext);
        return detail;
      }
      case 2: {
        Object detail = null;
        detail = myWSRP_v1_PortletManagement_PortType_getPortletDescription_Fault_SOAPSerializer.deserialize(null, xmlReader, deserializationContext);
        return detail;
      }
      case 3: {
        Object detail = null;
        detail = myWSRP_v1_PortletManagement_PortType_getPortletProperties_Fault_SOAPSerializer.deserialize(null, xmlReader, deserializationContext);
        return detail;
      }
      case 4: {
        Object detail = null;
        detail = myWSRP_v1_PortletManagement_PortType_clonePortlet_Fault_SOAPSerializer.deserialize(null, xmlReader, deserializationContext);
        return detail;
      }
      case 5: {
        Object detail = null;
        detail = myWSRP_v1_PortletManagement_PortType_getPortletPropertyDescription_Fault_SOAPSerializer.deserialize(null, xmlReader, deserializationContext);
        return detail;
      }
      // Opcodes without a dedicated fault serializer fall back to the base class's generic fault
      // reading.
      default: {
        return super._readBodyFaultElement(
          xmlReader, deserializationContext, state
        );
      }
    } 
  } 

  /**
   * Null default envelope style; the encoding style reported for this stub is the fixed SOAP
   * encoding URI returned by _getEncodingStyle.
   */
  protected java.lang.String _getDefaultEnvelopeEncodingStyle() {
    return null;
  }

  public java.lang.String _getImplicitEnvelopeEncodingStyle() {
    return "";
  }

  public java.lang.String _getEncodingStyle() {
    return "http://schemas.xmlsoap.org/soap/encoding/";
  }

  /**
   * The encoding style is fixed for this stub. Any attempt to change it fails at run time with
   * UnsupportedOperationException rather than being ignored.
   */
  public void _setEncodingStyle(java.lang.String encodingStyle) {
    throw new UnsupportedOperationException("cannot set encoding style");
  }

  /**
   * Returns the shared static array of prefix and URI pairs itself, so writing into the returned
   * array would change the declarations for every stub instance.
   */
  protected java.lang.String[] _getNamespaceDeclarations() {
    return myNamespace_declarations;
  }

  /**
   * Returns the shared static array, which is empty, so no header names are declared as understood
   * by this stub.
   */
  public javax.xml.namespace.QName[] _getUnderstoodHeaders() {
    return understoodHeaderNames;
  }

  /**
   * Every operation method follows the same order. It starts a sender state, sets the opcode,
   * builds the body block from the element QName and the literal serializer, and sets the
   * SOAPAction. It then sends and reads back the body value that the matching _deserialize_ method
   * stored.
   */
  public DestroyPortletsResponse destroyPortlets(DestroyPortlets destroyPortlets) throws OperationFailedFault,InvalidRegistrationFault,MissingParametersFault,InconsistentParametersFault,java.rmi.RemoteException {
    try {
      // Each call starts its own sender state with the stub's handler chain; request and response
      // for this call live in it.
      StreamingSenderState _state = _start(_handlerChain);
      InternalSOAPMessage _request = _state.getRequest();
      // Must happen before _send, because both response readers switch on this code to pick the
      // deserializer.
      _request.setOperationCode(destroyPortlets_OPCODE);
  
      SOAPBlockInfo bodyBlock = new SOAPBlockInfo(ns1_destroyPortlets_destroyPortlets_QNAME);
      bodyBlock.setValue(destroyPortlets);
      // This serializer is assigned only in _initialize; until then the field is null and the body
      // has no serializer.
      bodyBlock.setSerializer(ns1_myDestroyPortlets_LiteralSerializer);
      _request.setBody(bodyBlock);
      // SOAPAction value sent with this operation's HTTP request; each operation sets its own
      // value on the per-call message context.
      _state.getMessageContext().setProperty("http.soap.action","urn:oasis:names:tc:wsrp:v1:destroyPortlets");
      // The endpoint address is fetched at call time and cast to String, so the property must hold
      // a String when an operation runs.
      _send(((java.lang.String)_getProperty(javax.xml.rpc.Stub.ENDPOINT_ADDRESS_PROPERTY)), _state);
      

      Object _result = null;
      // The response body was replaced during _send by _deserialize_destroyPortlets, which stored
      // the deserialized value in a new body block.
      java.lang.Object _wrappedResult = _state.getResponse().getBody().getValue();
      // The deserializer may hand back a SOAPDeserializationState instead of the finished object.
      // In that case getInstance yields the built instance; otherwise the value is already the
      // result and is only cast.
      if (_wrappedResult instanceof SOAPDeserializationState) {
        _result = (DestroyPortletsResponse)((SOAPDeserializationState) _wrappedResult).getInstance();
      }
      else {
        _result = (DestroyPortletsResponse)_wrappedResult;
      }
      return (DestroyPortletsResponse)_result;

} catch (InconsistentParametersFault ex) {
    throw ex;
}catch (InvalidRegistrationFault ex) {
    throw ex;
}catch (MissingParametersFault ex) {
    throw ex;
}catch (OperationFailedFault ex) {
    throw ex;
} catch (java.rmi.RemoteException ex) {
  // Whether or not the detail is a header fault, the same RemoteException is rethrown unchanged
  // below.
  if (ex.detail instanceof HeaderFaultException) {
    SOAPHeaderBlockInfo headerFault = (SOAPHeaderBlockInfo)
      ((HeaderFaultException) (ex.detail)).getObject();
    Object obj = headerFault.getValue();
  }
  throw ex;
} catch (JAXRPCException e) {
    throw new java.rmi.RemoteException(e.getMessage(), e);
} catch (Exception e) {
    // Other runtime exceptions pass through unchanged. Any remaining checked exception is wrapped
    // in a RemoteException that keeps the original as its cause.
    if (e instanceof RuntimeException) {
      throw (java.lang.RuntimeException) e;
    }
    throw new java.rmi.RemoteException(e.getMessage(), e);
}
}

  /**
   * Same flow as destroyPortlets with opcode 1. The response element setPortletPropertiesResponse
   * is read as a PortletContext, using the serializer that clonePortlet also uses.
   */
  public PortletContext setPortletProperties(SetPortletProperties setPortletProperties) throws InvalidHandleFault,AccessDeniedFault,OperationFailedFault,InconsistentParametersFault,MissingParametersFault,InvalidRegistrationFault,InvalidUserCategoryFault,java.rmi.RemoteException {
    try {
      StreamingSenderState _state = _start(_handlerChain);
      InternalSOAPMessage _request = _state.getRequest();
      // Opcode 1 routes the response to _deserialize_setPortletProperties and any fault to the
      // setPortletProperties fault serializer.
      _request.setOperationCode(setPortletProperties_OPCODE);
    
      SOAPBlockInfo bodyBlock = new SOAPBlockInfo(ns1_setPortletProperties_setPortletProperties_QNAME);
      bodyBlock.setValue(setPortletProperties);
      bodyBlock.setSerializer(ns1_mySetPortletProperties_LiteralSerializer);
      _request.setBody(bodyBlock);
      _state.getMessageContext().setProperty("http.soap.action","urn:oasis:names:tc:wsrp:v1:setPortletProperties");
      _send(((java.lang.String)_getProperty(javax.xml.rpc.Stub.ENDPOINT_ADDRESS_PROPERTY)), _state);
      

      Object _result = null;
      // Holds whatever _deserialize_setPortletProperties stored during _send, possibly still
      // wrapped in a deserialization state.
      java.lang.Object _wrappedResult = _state.getResponse().getBody().getValue();
      if (_wrappedResult instanceof SOAPDeserializationState) {
        _result = (PortletContext)((SOAPDeserializationState) _wrappedResult).getInstance();
      }
      else {
        _result = (PortletContext)_wrappedResult;
      }
      return (PortletContext)_result;
    
} catch (AccessDeniedFault ex) {
    throw ex;
}catch (InconsistentParametersFault ex) {
    throw ex;
}catch (InvalidHandleFault ex) {
    throw ex;
}catch (InvalidRegistrationFault ex) {
    throw ex;
}catch (InvalidUserCategoryFault ex) {
    throw ex;
}catch (MissingParametersFault ex) {
    throw ex;
}catch (OperationFailedFault ex) {
    throw ex;
} catch (java.rmi.RemoteException ex) {
  if (ex.detail instanceof HeaderFaultException) {
    SOAPHeaderBlockInfo headerFault = (SOAPHeaderBlockInfo)
      ((HeaderFaultException) (ex.detail)).getObject();
    Object obj = headerFault.getValue();
  }
  throw ex;
} catch (JAXRPCException e) {
    throw new java.rmi.RemoteException(e.getMessage(), e);
} catch (Exception e) {
    if (e instanceof RuntimeException) {
      throw (java.lang.RuntimeException) e;
    }
    throw new java.rmi.RemoteException(e.getMessage(), e);
}
}

  /**
   * Same flow with opcode 2; the reply element getPortletDescriptionResponse is read as
   * PortletDescriptionResponse.
   */
  public PortletDescriptionResponse getPortletDescription(GetPortletDescription getPortletDescription) throws InvalidUserCategoryFault,AccessDeniedFault,MissingParametersFault,OperationFailedFault,InconsistentParametersFault,InvalidRegistrationFault,InvalidHandleFault,java.rmi.RemoteException {
    try {
      StreamingSenderState _state = _start(_handlerChain);
      InternalSOAPMessage _request = _state.getRequest();
      // Opcode 2 selects _deserialize_getPortletDescription and the getPortletDescription fault
      // serializer in the two readers.
      _request.setOperationCode(getPortletDescription_OPCODE);
    
      SOAPBlockInfo bodyBlock = new SOAPBlockInfo(ns1_getPortletDescription_getPortletDescription_QNAME);
      bodyBlock.setValue(getPortletDescription);
      bodyBlock.setSerializer(ns1_myGetPortletDescription_LiteralSerializer);
      _request.setBody(bodyBlock);
      _state.getMessageContext().setProperty("http.soap.action","urn:oasis:names:tc:wsrp:v1:getPortletDescription");
      _send(((java.lang.String)_getProperty(javax.xml.rpc.Stub.ENDPOINT_ADDRESS_PROPERTY)), _state);
      

      Object _result = null;
      java.lang.Object _wrappedResult = _state.getResponse().getBody().getValue();
      if (_wrappedResult instanceof SOAPDeserializationState) {
        _result = (PortletDescriptionResponse)((SOAPDeserializationState) _wrappedResult).getInstance();
      }
      else {
        _result = (PortletDescriptionResponse)_wrappedResult;
      }
      return (PortletDescriptionResponse)_result;
    
} catch (AccessDeniedFault ex) {
    throw ex;
}catch (InconsistentParametersFault ex) {
    throw ex;
}catch (InvalidHandleFault ex) {
    throw ex;
}catch (InvalidRegistrationFault ex) {
    throw ex;
}catch (InvalidUserCategoryFault ex) {
    throw ex;
}catch (MissingParametersFault ex) {
    throw ex;
}catch (OperationFailedFault ex) {
    throw ex;
} catch (java.rmi.RemoteException ex) {
  if (ex.detail instanceof HeaderFaultException) {
    SOAPHeaderBlockInfo headerFault = (SOAPHeaderBlockInfo)
      ((HeaderFaultException) (ex.detail)).getObject();
    Object obj = headerFault.getValue();
  }
  throw ex;
} catch (JAXRPCException e) {
    throw new java.rmi.RemoteException(e.getMessage(), e);
} catch (Exception e) {
    if (e instanceof RuntimeException) {
      throw (java.lang.RuntimeException) e;
    }
    throw new java.rmi.RemoteException(e.getMessage(), e);
}
}

  /**
   * Same flow with opcode 3; the reply element getPortletPropertiesResponse is read as a
   * PropertyList.
   */
  public PropertyList getPortletProperties(GetPortletProperties getPortletProperties) throws InvalidHandleFault,OperationFailedFault,MissingParametersFault,InvalidRegistrationFault,InvalidUserCategoryFault,AccessDeniedFault,InconsistentParametersFault,java.rmi.RemoteException {
    try {
      StreamingSenderState _state = _start(_handlerChain);
      InternalSOAPMessage _request = _state.getRequest();
      // Opcode 3 selects _deserialize_getPortletProperties and the getPortletProperties fault
      // serializer.
      _request.setOperationCode(getPortletProperties_OPCODE);
    
      SOAPBlockInfo bodyBlock = new SOAPBlockInfo(ns1_getPortletProperties_getPortletProperties_QNAME);
      bodyBlock.setValue(getPortletProperties);
      bodyBlock.setSerializer(ns1_myGetPortletProperties_LiteralSerializer);
      _request.setBody(bodyBlock);
      _state.getMessageContext().setProperty("http.soap.action","urn:oasis:names:tc:wsrp:v1:getPortletProperties");
      _send(((java.lang.String)_getProperty(javax.xml.rpc.Stub.ENDPOINT_ADDRESS_PROPERTY)), _state);
      

      Object _result = null;
      java.lang.Object _wrappedResult = _state.getResponse().getBody().getValue();
      if (_wrappedResult instanceof SOAPDeserializationState) {
        _result = (PropertyList)((SOAPDeserializationState) _wrappedResult).getInstance();
      }
      else {
        _result = (PropertyList)_wrappedResult;
      }
      return (PropertyList)_result;
    
} catch (AccessDeniedFault ex) {
    throw ex;
}catch (InconsistentParametersFault ex) {
    throw ex;
}catch (InvalidHandleFault ex) {
    throw ex;
}catch (InvalidRegistrationFault ex) {
    throw ex;
}catch (InvalidUserCategoryFault ex) {
    throw ex;
}catch (MissingParametersFault ex) {
    throw ex;
}catch (OperationFailedFault ex) {
    throw ex;
} catch (java.rmi.RemoteException ex) {
  if (ex.detail instanceof HeaderFaultException) {
    SOAPHeaderBlockInfo headerFault = (SOAPHeaderBlockInfo)
      ((HeaderFaultException) (ex.detail)).getObject();
    Object obj = headerFault.getValue();
  }
  throw ex;
} catch (JAXRPCException e) {
    throw new java.rmi.RemoteException(e.getMessage(), e);
} catch (Exception e) {
    if (e instanceof RuntimeException) {
      throw (java.lang.RuntimeException) e;
    }
    throw new java.rmi.RemoteException(e.getMessage(), e);
}
}

  /**
   * Same flow with opcode 4. The reply element clonePortletResponse is read as a PortletContext
   * with the same serializer as setPortletProperties, so both methods return the same type.
   */
  public PortletContext clonePortlet(ClonePortlet clonePortlet) throws InvalidUserCategoryFault,OperationFailedFault,InconsistentParametersFault,InvalidHandleFault,MissingParametersFault,InvalidRegistrationFault,AccessDeniedFault,java.rmi.RemoteException {
    try {
      StreamingSenderState _state = _start(_handlerChain);
      InternalSOAPMessage _request = _state.getRequest();
      // Opcode 4 selects _deserialize_clonePortlet and the clonePortlet fault serializer.
      _request.setOperationCode(clonePortlet_OPCODE);
    
      SOAPBlockInfo bodyBlock = new SOAPBlockInfo(ns1_clonePortlet_clonePortlet_QNAME);
      bodyBlock.setValue(clonePortlet);
      bodyBlock.setSerializer(ns1_myClonePortlet_LiteralSerializer);
      _request.setBody(bodyBlock);
      _state.getMessageContext().setProperty("http.soap.action","urn:oasis:names:tc:wsrp:v1:clonePortlet");
      _send(((java.lang.String)_getProperty(javax.xml.rpc.Stub.ENDPOINT_ADDRESS_PROPERTY)), _state);
      

      Object _result = null;
      java.lang.Object _wrappedResult = _state.getResponse().getBody().getValue();
      if (_wrappedResult instanceof SOAPDeserializationState) {
        _result = (PortletContext)((SOAPDeserializationState) _wrappedResult).getInstance();
      }
      else {
        _result = (PortletContext)_wrappedResult;
      }
      return (PortletContext)_result;
    
} catch (AccessDeniedFault ex) {
    throw ex;
}catch (InconsistentParametersFault ex) {
    throw ex;
}catch (InvalidHandleFault ex) {
    throw ex;
}catch (InvalidRegistrationFault ex) {
    throw ex;
}catch (InvalidUserCategoryFault ex) {
    throw ex;
}catch (MissingParametersFault ex) {
    throw ex;
}catch (OperationFailedFault ex) {
    throw ex;
} catch (java.rmi.RemoteException ex) {
  if (ex.detail instanceof HeaderFaultException) {
    SOAPHeaderBlockInfo headerFault = (SOAPHeaderBlockInfo)
      ((HeaderFaultException) (ex.detail)).getObject();
    Object obj = headerFault.getValue();
  }
  throw ex;
} catch (JAXRPCException e) {
    throw new java.rmi.RemoteException(e.getMessage(), e);
} catch (Exception e) {
    if (e instanceof RuntimeException) {
      throw (java.lang.RuntimeException) e;
    }
    throw new java.rmi.RemoteException(e.getMessage(), e);
}
}

  /**
   * Same flow with opcode 5; the reply element getPortletPropertyDescriptionResponse is read as
   * PortletPropertyDescriptionResponse.
   */
  public PortletPropertyDescriptionResponse getPortletPropertyDescription(GetPortletPropertyDescription getPortletPropertyDescription) throws InvalidHandleFault,OperationFailedFault,MissingParametersFault,AccessDeniedFault,InvalidRegistrationFault,InvalidUserCategoryFault,InconsistentParametersFault,java.rmi.RemoteException {
    try {
      StreamingSenderState _state = _start(_handlerChain);
      InternalSOAPMessage _request = _state.getRequest();
      // Opcode 5 is the highest code handled by the readers; a new operation needs a new code and
      // matching cases in both.
      _request.setOperationCode(getPortletPropertyDescription_OPCODE);
    
      SOAPBlockInfo bodyBlock = new SOAPBlockInfo(ns1_getPortletPropertyDescription_getPortletPropertyDescription_QNAME);
      bodyBlock.setValue(getPortletPropertyDescription);
      bodyBlock.setSerializer(ns1_myGetPortletPropertyDescription_LiteralSerializer);
      _request.setBody(bodyBlock);
      _state.getMessageContext().setProperty("http.soap.action","urn:oasis:names:tc:wsrp:v1:getPortletPropertyDescription");
      _send(((java.lang.String)_getProperty(javax.xml.rpc.Stub.ENDPOINT_ADDRESS_PROPERTY)), _state);
      

      Object _result = null;
      java.lang.Object _wrappedResult = _state.getResponse().getBody().getValue();
      if (_wrappedResult instanceof SOAPDeserializationState) {
        _result = (PortletPropertyDescriptionResponse)((SOAPDeserializationState) _wrappedResult).getInstance();
      }
      else {
        _result = (PortletPropertyDescriptionResponse)_wrappedResult;
      }
      return (PortletPropertyDescriptionResponse)_result;
    
} catch (AccessDeniedFault ex) {
    throw ex;
}catch (InconsistentParametersFault ex) {
    throw ex;
}catch (InvalidHandleFault ex) {
    throw ex;
}catch (InvalidRegistrationFault ex) {
    throw ex;
}catch (InvalidUserCategoryFault ex) {
    throw ex;
}catch (MissingParametersFault ex) {
    throw ex;
}catch (OperationFailedFault ex) {
    throw ex;
} catch (java.rmi.RemoteException ex) {
  if (ex.detail instanceof HeaderFaultException) {
    SOAPHeaderBlockInfo headerFault = (SOAPHeaderBlockInfo)
      ((HeaderFaultException) (ex.detail)).getObject();
    Object obj = headerFault.getValue();
  }
  throw ex;
} catch (JAXRPCException e) {
    throw new java.rmi.RemoteException(e.getMessage(), e);
} catch (Exception e) {
    if (e instanceof RuntimeException) {
      throw (java.lang.RuntimeException) e;
    }
    throw new java.rmi.RemoteException(e.getMessage(), e);
}
}

  /**
   * Reads the response element with the response serializer. The value is stored as a new response
   * body under the response element QName, where destroyPortlets reads it after _send returns.
   */
  private void _deserialize_destroyPortlets(
        XMLReader xmlReader,
        SOAPDeserializationContext deserializationContext,
        StreamingSenderState state
    ) throws Exception {
    Object value =
        ns1_myDestroyPortletsResponse_LiteralSerializer.deserialize(
            ns1_destroyPortlets_destroyPortletsResponse_QNAME,
            (XMLReader) xmlReader,
            (SOAPDeserializationContext) deserializationContext);
      SOAPBlockInfo bodyBlock = new SOAPBlockInfo(ns1_destroyPortlets_destroyPortletsResponse_QNAME);
      bodyBlock.setValue(value);
      state.getResponse().setBody(bodyBlock);
    }

  /**
   * Uses the PortletContext serializer, shared with _deserialize_clonePortlet; only the expected
   * element name differs between the two.
   */
  private void _deserialize_setPortletProperties(
        XMLReader xmlReader,
        SOAPDeserializationContext deserializationContext,
        StreamingSenderState state
    ) throws Exception {
    Object value =
        ns1_myPortletContext_LiteralSerializer.deserialize(
            ns1_setPortletProperties_setPortletPropertiesResponse_QNAME,
            (XMLReader) xmlReader,
            (SOAPDeserializationContext) deserializationContext);
      SOAPBlockInfo bodyBlock = new SOAPBlockInfo(ns1_setPortletProperties_setPortletPropertiesResponse_QNAME);
      bodyBlock.setValue(value);
      state.getResponse().setBody(bodyBlock);
    }

  /**
   * Reads getPortletDescriptionResponse and replaces the response body with the result, for
   * getPortletDescription to unwrap.
   */
  private void _deserialize_getPortletDescription(
        XMLReader xmlReader,
        SOAPDeserializationContext deserializationContext,
        StreamingSenderState state
    ) throws Exception {
    Object value =
        ns1_myPortletDescriptionResponse_LiteralSerializer.deserialize(
            ns1_getPortletDescription_getPortletDescriptionResponse_QNAME,
            (XMLReader) xmlReader,
            (SOAPDeserializationContext) deserializationContext);
      SOAPBlockInfo bodyBlock = new SOAPBlockInfo(ns1_getPortletDescription_getPortletDescriptionResponse_QNAME);
      bodyBlock.setValue(value);
      state.getResponse().setBody(bodyBlock);
    }

  /**
   * Reads getPortletPropertiesResponse as a PropertyList and stores it as the response body.
   */
  private void _deserialize_getPortletProperties(
        XMLReader xmlReader,
        SOAPDeserializationContext deserializationContext,
        StreamingSenderState state
    ) throws Exception {
    Object value =
        ns1_myPropertyList_LiteralSerializer.deserialize(
            ns1_getPortletProperties_getPortletPropertiesResponse_QNAME,
            (XMLReader) xmlReader,
            (SOAPDeserializationContext) deserializationContext);
      SOAPBlockInfo bodyBlock = new SOAPBlockInfo(ns1_getPortletProperties_getPortletPropertiesResponse_QNAME);
      bodyBlock.setValue(value);
      state.getResponse().setBody(bodyBlock);
    }

  /**
   * Same serializer as _deserialize_setPortletProperties, reading the clonePortletResponse element
   * instead.
   */
  private void _deserialize_clonePortlet(
        XMLReader xmlReader,
        SOAPDeserializationContext deserializationContext,
        StreamingSenderState state
    ) throws Exception {
    Object value =
        ns1_myPortletContext_LiteralSerializer.deserialize(
            ns1_clonePortlet_clonePortletResponse_QNAME,
            (XMLReader) xmlReader,
            (SOAPDeserializationContext) deserializationContext);
      SOAPBlockInfo bodyBlock = new SOAPBlockInfo(ns1_clonePortlet_clonePortletResponse_QNAME);
      bodyBlock.setValue(value);
      state.getResponse().setBody(bodyBlock);
    }

  /**
   * Reads getPortletPropertyDescriptionResponse and stores the value as the response body for the
   * calling operation.
   */
  private void _deserialize_getPortletPropertyDescription(
        XMLReader xmlReader,
        SOAPDeserializationContext deserializationContext,
        StreamingSenderState state
    ) throws Exception {
    Object value =
        ns1_myPortletPropertyDescriptionResponse_LiteralSerializer.deserialize(
            ns1_getPortletPropertyDescription_getPortletPropertyDescriptionResponse_QNAME,
            (XMLReader) xmlReader,
            (SOAPDeserializationContext) deserializationContext);
      SOAPBlockInfo bodyBlock = new SOAPBlockInfo(ns1_getPortletPropertyDescription_getPortletPropertyDescriptionResponse_QNAME);
      bodyBlock.setValue(value);
      state.getResponse().setBody(bodyBlock);
    }

    static {
        // Builds the shared security helper from an inline XWSS configuration, for the port named
        // by the second argument. Any failure is printed and rethrown as a RuntimeException from
        // the static initializer, so the class fails to load and no stub can exist without the
        // helper.
        try  {
            secPgUtil = new SecurityPluginUtil("[version 1.0 FCS] <xwss:JAXRPCSecurity xmlns:xwss=\"http://java.sun.com/xml/ns/xwss/config\"> <xwss:Service> <xwss:SecurityConfiguration dumpMessages=\"false\"> </xwss:SecurityConfiguration> <xwss:Port name=\"{urn:oasis:names:tc:wsrp:v1:wsdl}WSRPBaseService\"> <xwss:SecurityConfiguration dumpMessages=\"false\" enableDynamicPolicy=\"true\"> \t\t <!-- <xwss:UsernameToken digestPassword=\"false\"/> --> </xwss:SecurityConfiguration> </xwss:Port> </xwss:Service> <xwss:SecurityEnvironmentHandler> com.sun.portal.wsrp.wssso.handler.ClientHandler </xwss:SecurityEnvironmentHandler> </xwss:JAXRPCSecurity>",
                    "{urn:oasis:names:tc:wsrp:v1:wsdl}WSRPPortletManagementService", true);
        } catch(Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }
    
    
    /**
     * Overridden to do security processing (inbound).
     */
    protected void _preHandlingHook(StreamingSenderState state)
        throws Exception {
        // set the header blocks aside so the must-understand check
        // below does not see the security headers
        secPgUtil.prepareMessageForMUCheck(state.getResponse().getMessage());
        // The stub's handler chain must be a HandlerChainImpl; any other HandlerChain type fails
        // here with ClassCastException.
        HandlerChainImpl handlerChain = (HandlerChainImpl) state.
            getHandlerChain();
        // With no chain, or an empty one, the must-understand check is skipped entirely.
        if (handlerChain != null && !handlerChain.isEmpty()) {
            if (! handlerChain.checkMustUnderstand(state.getMessageContext())){
                // A header the handlers do not understand ends inbound processing with a
                // must-understand SOAP fault naming this stub's actor.
                throw new SOAPFaultException(
                    SOAPConstants.FAULT_CODE_MUST_UNDERSTAND,
                    "SOAP must understand error",
                    _getActor(),
                    null);
            }
        }
        // The set-aside headers are put back before the security helper's hook, which processes
        // them, and the base hook runs last.
        secPgUtil.restoreMessageAfterMUCheck(
        state.getResponse().getMessage());
        // Call the security adapter's hook
        secPgUtil._preHandlingHook(state); 
        
        super._preHandlingHook(state);
    }

    /**
     * Overridden to do security processing (outbound).
     */
    protected boolean _preRequestSendingHook(StreamingSenderState state)
        throws Exception {
        // Base outbound processing runs first. The value returned is the security helper's result,
        // not the base class's.
        super._preRequestSendingHook(state);
        return secPgUtil._preRequestSendingHook(state); 
    }

    /**
     * Must run before any operation. It initializes the base, then looks up each literal
     * serializer in the registry by its Java class and XML type QName, and finally gives the six
     * fault serializers the same registry.
     */
    public void _initialize(
      InternalTypeMappingRegistry registry) throws Exception {
    super._initialize(registry);
    // Each Class is loaded through classForName only while its static cache field is null; later
    // stub instances reuse the cached Class.
    ns1_mySetPortletProperties_LiteralSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer) registry.getSerializer(
      "", 
        (setPortletPropertiesClass == null) ? (setPortletPropertiesClass = classForName("com.sun.portal.wsrp.common.stubs.SetPortletProperties")) : setPortletPropertiesClass,
      ns1_setPortletProperties_TYPE_QNAME 
      );
    ns1_myClonePortlet_LiteralSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer) registry.getSerializer(
      "", 
        (clonePortletClass == null) ? (clonePortletClass = classForName("com.sun.portal.wsrp.common.stubs.ClonePortlet")) : clonePortletClass,
      ns1_clonePortlet_TYPE_QNAME 
      );
    ns1_myPortletDescriptionResponse_LiteralSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer) registry.getSerializer(
      "", 
        (portletDescriptionResponseClass == null) ? (portletDescriptionResponseClass = classForName("com.sun.portal.wsrp.common.stubs.PortletDescriptionResponse")) : portletDescriptionResponseClass,
      ns1_PortletDescriptionResponse_TYPE_QNAME 
      );
    ns1_myGetPortletDescription_LiteralSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer) registry.getSerializer(
      "", 
        (getPortletDescriptionClass == null) ? (getPortletDescriptionClass = classForName("com.sun.portal.wsrp.common.stubs.GetPortletDescription")) : getPortletDescriptionClass,
      ns1_getPortletDescription_TYPE_QNAME 
      );
    ns1_myDestroyPortletsResponse_LiteralSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer) registry.getSerializer(
      "", 
        (destroyPortletsResponseClass == null) ? (destroyPortletsResponseClass = classForName("com.sun.portal.wsrp.common.stubs.DestroyPortletsResponse")) : destroyPortletsResponseClass,
      ns1_DestroyPortletsResponse_TYPE_QNAME 
      );
    ns1_myPortletPropertyDescriptionResponse_LiteralSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer) registry.getSerializer(
      "", 
        (portletPropertyDescriptionResponseClass == null) ? (portletPropertyDescriptionResponseClass = classForName("com.sun.portal.wsrp.common.stubs.PortletPropertyDescriptionResponse")) : portletPropertyDescriptionResponseClass,
      ns1_PortletPropertyDescriptionResponse_TYPE_QNAME 
      );
    ns1_myGetPortletProperties_LiteralSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer) registry.getSerializer(
      "", 
        (getPortletPropertiesClass == null) ? (getPortletPropertiesClass = classForName("com.sun.portal.wsrp.common.stubs.GetPortletProperties")) : getPortletPropertiesClass,
      ns1_getPortletProperties_TYPE_QNAME 
      );
    ns1_myPropertyList_LiteralSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer) registry.getSerializer(
      "", 
        (propertyListClass == null) ? (propertyListClass = classForName("com.sun.portal.wsrp.common.stubs.PropertyList")) : propertyListClass,
      ns1_PropertyList_TYPE_QNAME 
      );
    ns1_myGetPortletPropertyDescription_LiteralSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer) registry.getSerializer(
      "", 
        (getPortletPropertyDescriptionClass == null) ? (getPortletPropertyDescriptionClass = classForName("com.sun.portal.wsrp.common.stubs.GetPortletPropertyDescription")) : getPortletPropertyDescriptionClass,
      ns1_getPortletPropertyDescription_TYPE_QNAME 
      );
    ns1_myPortletContext_LiteralSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer) registry.getSerializer(
      "", 
        (portletContextClass == null) ? (portletContextClass = classForName("com.sun.portal.wsrp.common.stubs.PortletContext")) : portletContextClass,
      ns1_PortletContext_TYPE_QNAME 
      );
    ns1_myDestroyPortlets_LiteralSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer) registry.getSerializer(
      "", 
        (destroyPortletsClass == null) ? (destroyPortletsClass = classForName("com.sun.portal.wsrp.common.stubs.DestroyPortlets")) : destroyPortletsClass,
      ns1_destroyPortlets_TYPE_QNAME 
      );
    ((Initializable)myWSRP_v1_PortletManagement_PortType_destroyPortlets_Fault_SOAPSerializer).initialize(registry);
    ((Initializable)myWSRP_v1_PortletManagement_PortType_setPortletProperties_Fault_SOAPSerializer).initialize(registry);
    ((Initializable)myWSRP_v1_PortletManagement_PortType_getPortletDescription_Fault_SOAPSerializer).initialize(registry);
    ((Initializable)myWSRP_v1_PortletManagement_PortType_getPortletProperties_Fault_SOAPSerializer).initialize(registry);
    ((Initializable)myWSRP_v1_PortletManagement_PortType_clonePortlet_Fault_SOAPSerializer).initialize(registry);
    ((Initializable)myWSRP_v1_PortletManagement_PortType_getPortletPropertyDescription_Fault_SOAPSerializer).initialize(registry);
  }

  /**
   * Loads a class by name and turns a missing class into NoClassDefFoundError, so _initialize
   * needs no checked-exception handling for it.
   */
  static java.lang.Class classForName(java.lang.String name) {
    try {
      return java.lang.Class.forName(name);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  /**
   * Fault serializers are built when each stub instance is constructed, wrapped in
   * ReferenceableSerializerImpl. They receive the registry only when _initialize runs.
   */
  private final CombinedSerializer myWSRP_v1_PortletManagement_PortType_destroyPortlets_Fault_SOAPSerializer = 
    new ReferenceableSerializerImpl(
      false, 
      new com.sun.portal.wsrp.common.stubs.WSRP_v1_PortletManagement_PortType_destroyPortlets_Fault_SOAPSerializer(
        true, 
        false
        )
      );
  private final CombinedSerializer myWSRP_v1_PortletManagement_PortType_setPortletProperties_Fault_SOAPSerializer = 
    new ReferenceableSerializerImpl(
      false, 
      new com.sun.portal.wsrp.common.stubs.WSRP_v1_PortletManagement_PortType_setPortletProperties_Fault_SOAPSerializer(
        true, 
        false
        )
      );
  private final CombinedSerializer myWSRP_v1_PortletManagement_PortType_getPortletDescription_Fault_SOAPSerializer = 
    new ReferenceableSerializerImpl(
      false, 
      new com.sun.portal.wsrp.common.stubs.WSRP_v1_PortletManagement_PortType_getPortletDescription_Fault_SOAPSerializer(
        true, 
        false
        )
      );
  private final CombinedSerializer myWSRP_v1_PortletManagement_PortType_getPortletProperties_Fault_SOAPSerializer = 
    new ReferenceableSerializerImpl(
      false, 
      new com.sun.portal.wsrp.common.stubs.WSRP_v1_PortletManagement_PortType_getPortletProperties_Fault_SOAPSerializer(
        true, 
        false
        )
      );
  private final CombinedSerializer myWSRP_v1_PortletManagement_PortType_clonePortlet_Fault_SOAPSerializer = 
    new ReferenceableSerializerImpl(
      false, 
      new com.sun.portal.wsrp.common.stubs.WSRP_v1_PortletManagement_PortType_clonePortlet_Fault_SOAPSerializer(
        true, 
        false
        )
      );
  private final CombinedSerializer myWSRP_v1_PortletManagement_PortType_getPortletPropertyDescription_Fault_SOAPSerializer = 
    new ReferenceableSerializerImpl(
      false, 
      new com.sun.portal.wsrp.common.stubs.WSRP_v1_PortletManagement_PortType_getPortletPropertyDescription_Fault_SOAPSerializer(
        true, 
        false
        )
      );

  /**
   * Element QNames name the body elements, and TYPE QNames name the schema types used for registry
   * lookups. Requests share one local name for both, as with destroyPortlets, while responses
   * differ, as with element destroyPortletsResponse and type DestroyPortletsResponse.
   */
  private static final javax.xml.namespace.QName ns1_destroyPortlets_destroyPortlets_QNAME = new javax.xml.namespace.QName("urn:oasis:names:tc:wsrp:v1:types", "destroyPortlets");
  private static final javax.xml.namespace.QName ns1_destroyPortlets_TYPE_QNAME = new javax.xml.namespace.QName("urn:oasis:names:tc:wsrp:v1:types", "destroyPortlets");
  /**
   * Like every literal serializer field here, this is assigned only in _initialize and is null
   * before that call.
   */
  private com.sun.xml.rpc.encoding.CombinedSerializer ns1_myDestroyPortlets_LiteralSerializer;
  private static final javax.xml.namespace.QName ns1_destroyPortlets_destroyPortletsResponse_QNAME = new javax.xml.namespace.QName("urn:oasis:names:tc:wsrp:v1:types", "destroyPortletsResponse");
  private static final javax.xml.namespace.QName ns1_DestroyPortletsResponse_TYPE_QNAME = new javax.xml.namespace.QName("urn:oasis:names:tc:wsrp:v1:types", "DestroyPortletsResponse");
  private com.sun.xml.rpc.encoding.CombinedSerializer ns1_myDestroyPortletsResponse_LiteralSerializer;
  private static final javax.xml.namespace.QName ns1_setPortletProperties_setPortletProperties_QNAME = new javax.xml.namespace.QName("urn:oasis:names:tc:wsrp:v1:types", "setPortletProperties");
  private static final javax.xml.namespace.QName ns1_setPortletProperties_TYPE_QNAME = new javax.xml.namespace.QName("urn:oasis:names:tc:wsrp:v1:types", "setPortletProperties");
  private com.sun.xml.rpc.encoding.CombinedSerializer ns1_mySetPortletProperties_LiteralSerializer;
  /**
   * The setPortletProperties and clonePortlet responses use different element names but are both
   * read as the PortletContext type.
   */
  private static final javax.xml.namespace.QName ns1_setPortletProperties_setPortletPropertiesResponse_QNAME = new javax.xml.namespace.QName("urn:oasis:names:tc:wsrp:v1:types", "setPortletPropertiesResponse");
  private static final javax.xml.namespace.QName ns1_PortletContext_TYPE_QNAME = new javax.xml.namespace.QName("urn:oasis:names:tc:wsrp:v1:types", "PortletContext");
  private com.sun.xml.rpc.encoding.CombinedSerializer ns1_myPortletContext_LiteralSerializer;
  private static final javax.xml.namespace.QName ns1_getPortletDescription_getPortletDescription_QNAME = new javax.xml.namespace.QName("urn:oasis:names:tc:wsrp:v1:types", "getPortletDescription");
  private static final javax.xml.namespace.QName ns1_getPortletDescription_TYPE_QNAME = new javax.xml.namespace.QName("urn:oasis:names:tc:wsrp:v1:types", "getPortletDescription");
  private com.sun.xml.rpc.encoding.CombinedSerializer ns1_myGetPortletDescription_LiteralSerializer;
  private static final javax.xml.namespace.QName ns1_getPortletDescription_getPortletDescriptionResponse_QNAME = new javax.xml.namespace.QName("urn:oasis:names:tc:wsrp:v1:types", "getPortletDescriptionResponse");
  private static final javax.xml.namespace.QName ns1_PortletDescriptionResponse_TYPE_QNAME = new javax.xml.namespace.QName("urn:oasis:names:tc:wsrp:v1:types", "PortletDescriptionResponse");
  private com.sun.xml.rpc.encoding.CombinedSerializer ns1_myPortletDescriptionResponse_LiteralSerializer;
  private static final javax.xml.namespace.QName ns1_getPortletProperties_getPortletProperties_QNAME = new javax.xml.namespace.QName("urn:oasis:names:tc:wsrp:v1:types", "getPortletProperties");
  private static final javax.xml.namespace.QName ns1_getPortletProperties_TYPE_QNAME = new javax.xml.namespace.QName("urn:oasis:names:tc:wsrp:v1:types", "getPortletProperties");
  private com.sun.xml.rpc.encoding.CombinedSerializer ns1_myGetPortletProperties_LiteralSerializer;
  private static final javax.xml.namespace.QName ns1_getPortletProperties_getPortletPropertiesResponse_QNAME = new javax.xml.namespace.QName("urn:oasis:names:tc:wsrp:v1:types", "getPortletPropertiesResponse");
  private static final javax.xml.namespace.QName ns1_PropertyList_TYPE_QNAME = new javax.xml.namespace.QName("urn:oasis:names:tc:wsrp:v1:types", "PropertyList");
  private com.sun.xml.rpc.encoding.CombinedSerializer ns1_myPropertyList_LiteralSerializer;
  private static final javax.xml.namespace.QName ns1_clonePortlet_clonePortlet_QNAME = new javax.xml.namespace.QName("urn:oasis:names:tc:wsrp:v1:types", "clonePortlet");
  private static final javax.xml.namespace.QName ns1_clonePortlet_TYPE_QNAME = new javax.xml.namespace.QName("urn:oasis:names:tc:wsrp:v1:types", "clonePortlet");
  private com.sun.xml.rpc.encoding.CombinedSerializer ns1_myClonePortlet_LiteralSerializer;
  private static final javax.xml.namespace.QName ns1_clonePortlet_clonePortletResponse_QNAME = new javax.xml.namespace.QName("urn:oasis:names:tc:wsrp:v1:types", "clonePortletResponse");
  private static final javax.xml.namespace.QName ns1_getPortletPropertyDescription_getPortletPropertyDescription_QNAME = new javax.xml.namespace.QName("urn:oasis:names:tc:wsrp:v1:types", "getPortletPropertyDescription");
  private static final javax.xml.namespace.QName ns1_getPortletPropertyDescription_TYPE_QNAME = new javax.xml.namespace.QName("urn:oasis:names:tc:wsrp:v1:types", "getPortletPropertyDescription");
  private com.sun.xml.rpc.encoding.CombinedSerializer ns1_myGetPortletPropertyDescription_LiteralSerializer;
  private static final javax.xml.namespace.QName ns1_getPortletPropertyDescription_getPortletPropertyDescriptionResponse_QNAME = new javax.xml.namespace.QName("urn:oasis:names:tc:wsrp:v1:types", "getPortletPropertyDescriptionResponse");
  private static final javax.xml.namespace.QName ns1_PortletPropertyDescriptionResponse_TYPE_QNAME = new javax.xml.namespace.QName("urn:oasis:names:tc:wsrp:v1:types", "PortletPropertyDescriptionResponse");
  private com.sun.xml.rpc.encoding.CombinedSerializer ns1_myPortletPropertyDescriptionResponse_LiteralSerializer;

    /**
     * Flat prefix and URI pairs: ns0 maps to the WSRP v1 types namespace that every element and
     * type QName in this class uses.
     */
    private static final java.lang.String[] myNamespace_declarations = new String[] {
      "ns0", "urn:oasis:names:tc:wsrp:v1:types",
    };
    /**
     * Empty array, so _getUnderstoodHeaders reports no understood headers.
     */
    private static final javax.xml.namespace.QName[] understoodHeaderNames = new javax.xml.namespace.QName[] {
    };

    /**
     * Static Class caches filled lazily in _initialize through classForName and kept for the life
     * of the loaded class.
     */
    static java.lang.Class setPortletPropertiesClass;
    static java.lang.Class clonePortletClass;
    static java.lang.Class portletDescriptionResponseClass;
    static java.lang.Class getPortletDescriptionClass;
    static java.lang.Class destroyPortletsResponseClass;
    static java.lang.Class portletPropertyDescriptionResponseClass;
    static java.lang.Class getPortletPropertiesClass;
    static java.lang.Class propertyListClass;
    static java.lang.Class getPortletPropertyDescriptionClass;
    static java.lang.Class portletContextClass;
    static java.lang.Class destroyPortletsClass;


}
