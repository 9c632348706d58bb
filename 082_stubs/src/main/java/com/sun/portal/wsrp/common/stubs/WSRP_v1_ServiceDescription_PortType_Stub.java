/*
 * Client-side proxy for the WSRP getServiceDescription operation. It turns a GetServiceDescription
 * request into a SOAP message, sends it to the endpoint address property, and returns the decoded
 * ServiceDescription or rethrows the decoded fault. _initialize must run before any call, because
 * it fills the serializer fields and initializes the fault serializer. During a call the base
 * class calls back into _readFirstBodyElement or _readBodyFaultElement, which dispatch on the
 * operation code stored in the request. It also calls the pre-send and pre-handling hooks, which
 * pass each message through a security helper shared by all instances of the stub.
 */
package com.sun.portal.wsrp.common.stubs;

import com.sun.xml.rpc.security.SecurityPluginUtil;

public class WSRP_v1_ServiceDescription_PortType_Stub extends com.sun.xml.rpc.client.StubBase implements com.sun.portal.wsrp.common.stubs.WSRP_v1_ServiceDescription_PortType {
    
    public WSRP_v1_ServiceDescription_PortType_Stub(javax.xml.rpc.handler.HandlerChain handlerChain) {
        super(handlerChain);
        // The endpoint defaults to a relative path; because each call reads
        // ENDPOINT_ADDRESS_PROPERTY afresh, replacing the property before a call changes where
        // that call goes.
        _setProperty(ENDPOINT_ADDRESS_PROPERTY, "/wsrp/servicedescription");
    }
    
    /**
     * The only operation code; it is stored on each request and read back when the response or a
     * fault arrives, so the reply is decoded for the right operation.
     */
    private final static int getServiceDescription_OPCODE = 0;
    
    public com.sun.portal.wsrp.common.stubs.ServiceDescription getServiceDescription(com.sun.portal.wsrp.common.stubs.GetServiceDescription getServiceDescription) throws com.sun.portal.wsrp.common.stubs.InvalidRegistrationFault, com.sun.portal.wsrp.common.stubs.OperationFailedFault, java.rmi.RemoteException {
        try {
            com.sun.xml.rpc.client.StreamingSenderState _state = _start(_handlerChain);
            com.sun.xml.rpc.soap.message.InternalSOAPMessage _request = _state.getRequest();
            _request.setOperationCode(getServiceDescription_OPCODE);
            com.sun.xml.rpc.soap.message.SOAPBlockInfo _requestBlockInfo = new com.sun.xml.rpc.soap.message.SOAPBlockInfo(ns1_getServiceDescription_getServiceDescription_QNAME);
            _requestBlockInfo.setValue(getServiceDescription);
            // The request serializer is null until _initialize has run.
            _requestBlockInfo.setSerializer(ns1_myGetServiceDescription_LiteralSerializer);
            _request.setBody(_requestBlockInfo);
            _state.getMessageContext().setProperty("http.soap.action", "urn:oasis:names:tc:wsrp:v1:getServiceDescription");
            _send((java.lang.String)_getProperty(ENDPOINT_ADDRESS_PROPERTY), _state);
            java.lang.Object _responseObj = null;
            // By the time _send returns, _deserialize_getServiceDescription has placed the decoded
            // value in the response body.
            _responseObj = _state.getResponse().getBody().getValue();
            com.sun.portal.wsrp.common.stubs.ServiceDescription _ret = null;
            // The body value may be a deserialization state instead of the finished object; in
            // that case the object is taken from the state.
            if (_responseObj instanceof com.sun.xml.rpc.encoding.SOAPDeserializationState) {
                _ret = (com.sun.portal.wsrp.common.stubs.ServiceDescription)((com.sun.xml.rpc.encoding.SOAPDeserializationState)_responseObj).getInstance();
            } else {
                _ret = (com.sun.portal.wsrp.common.stubs.ServiceDescription)_responseObj;
            }
            return _ret;
        } catch (com.sun.portal.wsrp.common.stubs.InvalidRegistrationFault ex) {
            throw ex;
        } catch (com.sun.portal.wsrp.common.stubs.OperationFailedFault ex) {
            throw ex;
        } catch (java.rmi.RemoteException ex) {
                        
            if (ex.detail instanceof com.sun.xml.rpc.util.HeaderFaultException) {
                com.sun.xml.rpc.soap.message.SOAPHeaderBlockInfo hdrInfo = (com.sun.xml.rpc.soap.message.SOAPHeaderBlockInfo)((com.sun.xml.rpc.util.HeaderFaultException)ex.detail).getObject();
                java.lang.Object headerSOAPFault = hdrInfo.getValue();
            }
            throw ex;
        } catch (java.lang.Exception ex) {
            // JAXRPCException is tested first because it is itself a RuntimeException; it and any
            // checked exception are wrapped in RemoteException to fit the throws clause, while
            // other runtime exceptions propagate as they are.
            if (ex instanceof javax.xml.rpc.JAXRPCException) {
                throw new java.rmi.RemoteException(ex.getMessage(), ex);
            } else if (ex instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException)ex;
            } else {
                throw new java.rmi.RemoteException(ex.getMessage(), ex);
            }
        }
    }
    
    /**
     * Called by the base class to read a normal response body. The opcode recorded on the request
     * selects the decoder, and any other value raises SenderException with the opcode as text.
     */
    protected void _readFirstBodyElement(com.sun.xml.rpc.streaming.XMLReader bodyReader, com.sun.xml.rpc.encoding.SOAPDeserializationContext deserializationContext, com.sun.xml.rpc.client.StreamingSenderState _state) throws java.lang.Exception {
        int bodyOpcode = _state.getRequest().getOperationCode();
        switch (bodyOpcode) {
            case getServiceDescription_OPCODE: _deserialize_getServiceDescription(bodyReader, deserializationContext, _state); return;
            default: 
                throw new com.sun.xml.rpc.client.SenderException("sender.response.unrecognizedOperation", java.lang.Integer.toString(bodyOpcode));
        }
    }
    
    /**
     * Decodes the getServiceDescriptionResponse element with the ServiceDescription serializer and
     * stores the result, wrapped in a block, as the response body that getServiceDescription
     * reads.
     */
    private void _deserialize_getServiceDescription(com.sun.xml.rpc.streaming.XMLReader bodyReader, com.sun.xml.rpc.encoding.SOAPDeserializationContext deserializationContext, com.sun.xml.rpc.client.StreamingSenderState _state) throws java.lang.Exception {
        java.lang.Object value = ns1_myServiceDescription_LiteralSerializer.deserialize(
        ns1_getServiceDescription_getServiceDescriptionResponse_QNAME, bodyReader, deserializationContext);
        com.sun.xml.rpc.soap.message.SOAPBlockInfo bi = new com.sun.xml.rpc.soap.message.SOAPBlockInfo(ns1_getServiceDescription_getServiceDescriptionResponse_QNAME);
        bi.setValue(value);
        _state.getResponse().setBody(bi);
    }
    
    /**
     * For opcode 0 the fault body is decoded by this operation's fault serializer; any other
     * opcode uses the base class's handling.
     */
    protected java.lang.Object _readBodyFaultElement(com.sun.xml.rpc.streaming.XMLReader bodyReader, com.sun.xml.rpc.encoding.SOAPDeserializationContext deserializationContext, com.sun.xml.rpc.client.StreamingSenderState _state) throws java.lang.Exception {
        com.sun.xml.rpc.encoding.SOAPDeserializationState faultState = null;
        int faultOpcode = _state.getRequest().getOperationCode();
        switch(faultOpcode) {
            case getServiceDescription_OPCODE:
            return myWSRP_v1_ServiceDescription_PortType_getServiceDescription_Fault_SOAPSerializer.deserialize(
            null, bodyReader, deserializationContext);
            default: return super._readBodyFaultElement(bodyReader, deserializationContext, _state);
        }
    }
    
    /**
     * The envelope has no default encoding style and an empty implicit style, while
     * _getEncodingStyle reports the SOAP encoding namespace. The style is fixed, and
     * _setEncodingStyle refuses any change.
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
    
    public void _setEncodingStyle(java.lang.String encodingStyle) {
        throw new java.lang.UnsupportedOperationException("cannot set encoding style");
    }
    
    /**
     * Built once when the class loads and shared by every stub instance.
     */
    static private SecurityPluginUtil secPgUtil;
    static {
        try {
            // The helper is configured from an inline XWSS security configuration and the service
            // name given as the second argument. If construction throws, the exception is printed
            // and rethrown, so class initialization fails and the stub cannot be loaded.
            secPgUtil = new SecurityPluginUtil("[version 1.0 FCS]<xwss:JAXRPCSecurity xmlns:xwss=\"http://java.sun.com/xml/ns/xwss/config\"> <xwss:Service> <xwss:SecurityConfiguration dumpMessages=\"false\"> </xwss:SecurityConfiguration> <xwss:Port name=\"{urn:oasis:names:tc:wsrp:v1:wsdl}WSRPBaseService\"> <xwss:SecurityConfiguration dumpMessages=\"false\" enableDynamicPolicy=\"true\"> \t\t <!-- <xwss:UsernameToken digestPassword=\"false\"/> --> </xwss:SecurityConfiguration> </xwss:Port> </xwss:Service> <xwss:SecurityEnvironmentHandler> com.sun.portal.wsrp.wssso.handler.ClientHandler </xwss:SecurityEnvironmentHandler> </xwss:JAXRPCSecurity>","{urn:oasis:names:tc:wsrp:v1:wsdl}WSRPServiceDescriptionService", true);
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }
    
    /**
     * Runs on the response before handlers process it. The mustUnderstand check sits between the
     * prepare and restore calls, and the security helper's hook runs only after the message has
     * been restored. If the check fails, a MustUnderstand SOAP fault is thrown, and neither the
     * restore nor the later hooks run.
     */
    protected void _preHandlingHook(com.sun.xml.rpc.client.StreamingSenderState _state) throws java.lang.Exception {
        secPgUtil.prepareMessageForMUCheck(_state.getResponse().getMessage());

        // The cast assumes the chain is the runtime's HandlerChainImpl; a null or empty chain
        // skips the check.
        com.sun.xml.rpc.client.HandlerChainImpl handlerChain = (com.sun.xml.rpc.client.HandlerChainImpl)_state.getHandlerChain();
        
        if(handlerChain != null && !handlerChain.isEmpty()) {
            //can be null
            
            if(!handlerChain.checkMustUnderstand(_state.getMessageContext())) {
            
                throw new javax.xml.rpc.soap.SOAPFaultException(com.sun.xml.rpc.encoding.soap.SOAPConstants.FAULT_CODE_MUST_UNDERSTAND,
                    "SOAP must understand error", _getActor(), null);
            }
        }
            
        secPgUtil.restoreMessageAfterMUCheck(_state.getResponse().getMessage());
        
        secPgUtil._preHandlingHook(_state);
        
        super._preHandlingHook(_state);
    }
    
    private final static javax.xml.namespace.QName _portName = new javax.xml.namespace.QName("urn:oasis:names:tc:wsrp:v1:wsdl", "WSRPServiceDescriptionService");
    
    /**
     * The base class's hook runs first, and the security helper's boolean result is what this hook
     * returns.
     */
    protected boolean _preRequestSendingHook(com.sun.xml.rpc.client.StreamingSenderState _state) throws java.lang.Exception {
        int secError = 0;

        super._preRequestSendingHook(_state);
        
        return secPgUtil._preRequestSendingHook(_state);
    }
    
    protected java.lang.String[] _getNamespaceDeclarations() {
        return myNamespace_declarations;
    }   
    
    /**
     * The list is empty, so this stub declares none of its own SOAP headers as understood.
     */
    public javax.xml.namespace.QName[] _getUnderstoodHeaders() {
        return myUnderstoodHeaderNames;
    }
    
    /**
     * Must run before the first call. It fetches the literal serializers for the response and
     * request types by class and schema type, then initializes the fault serializer with the same
     * registry.
     */
    public void _initialize(com.sun.xml.rpc.encoding.InternalTypeMappingRegistry registry) throws java.lang.Exception {
        super._initialize(registry);
        
        ns1_myServiceDescription_LiteralSerializer =
        (com.sun.xml.rpc.encoding.CombinedSerializer)registry.getSerializer(
        "", com.sun.portal.wsrp.common.stubs.ServiceDescription.class, ns1_ServiceDescription_TYPE_QNAME);
        
        ns1_myGetServiceDescription_LiteralSerializer =
        (com.sun.xml.rpc.encoding.CombinedSerializer)registry.getSerializer(
        "", com.sun.portal.wsrp.common.stubs.GetServiceDescription.class, ns1_getServiceDescription_TYPE_QNAME);
        
        ((com.sun.xml.rpc.encoding.Initializable)myWSRP_v1_ServiceDescription_PortType_getServiceDescription_Fault_SOAPSerializer).initialize(registry);
        
    }
    
    /**
     * Wraps this operation's fault serializer; each stub instance creates one, and it only becomes
     * usable once _initialize has passed it the registry.
     */
    private final com.sun.xml.rpc.encoding.CombinedSerializer myWSRP_v1_ServiceDescription_PortType_getServiceDescription_Fault_SOAPSerializer = new com.sun.xml.rpc.encoding.ReferenceableSerializerImpl(
    false, new com.sun.portal.wsrp.common.stubs.WSRP_v1_ServiceDescription_PortType_getServiceDescription_Fault_SOAPSerializer(true, false));
    private static final java.lang.String[] myNamespace_declarations = {"ns0","urn:oasis:names:tc:wsrp:v1:types"};
    private final static javax.xml.namespace.QName[] myUnderstoodHeaderNames = {
    };
    
    /**
     * The request element and its schema type share the local name getServiceDescription; the
     * response element is getServiceDescriptionResponse, and its schema type is
     * ServiceDescription.
     */
    private final static javax.xml.namespace.QName ns1_getServiceDescription_getServiceDescription_QNAME = new javax.xml.namespace.QName("urn:oasis:names:tc:wsrp:v1:types", "getServiceDescription");
    private final static javax.xml.namespace.QName ns1_getServiceDescription_TYPE_QNAME = new javax.xml.namespace.QName("urn:oasis:names:tc:wsrp:v1:types", "getServiceDescription");
    private com.sun.xml.rpc.encoding.CombinedSerializer ns1_myGetServiceDescription_LiteralSerializer;
    private final static javax.xml.namespace.QName ns1_getServiceDescription_getServiceDescriptionResponse_QNAME = new javax.xml.namespace.QName("urn:oasis:names:tc:wsrp:v1:types", "getServiceDescriptionResponse");
    private final static javax.xml.namespace.QName ns1_ServiceDescription_TYPE_QNAME = new javax.xml.namespace.QName("urn:oasis:names:tc:wsrp:v1:types", "ServiceDescription");
    private com.sun.xml.rpc.encoding.CombinedSerializer ns1_myServiceDescription_LiteralSerializer;
    
}
