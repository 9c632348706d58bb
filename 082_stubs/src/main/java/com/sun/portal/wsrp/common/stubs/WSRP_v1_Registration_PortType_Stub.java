/*
 * Client-side JAX-RPC stub that sends three registration calls, modifyRegistration, register and
 * deregister, as literal SOAP body elements to the endpoint path "/wsrp/registration". Each public
 * method stores an operation code on the request, wraps its argument in a body block with the
 * matching serializer, sets a SOAP action and sends. The base class then calls back into
 * _readFirstBodyElement or _readBodyFaultElement, which switch on that same stored code to decode
 * the reply or the fault. Serializer fields stay null until _initialize fills them from the
 * registry. A static security plugin helper takes part in sending through the two hook overrides.
 */
package com.sun.portal.wsrp.common.stubs;

public class WSRP_v1_Registration_PortType_Stub extends com.sun.xml.rpc.client.StubBase implements com.sun.portal.wsrp.common.stubs.WSRP_v1_Registration_PortType {
    private static final javax.xml.namespace.QName _portName = new javax.xml.namespace.QName("urn:oasis:names:tc:wsrp:v1:wsdl", "WSRPRegistrationService");
    /**
     * Stored on each outgoing request and read back by both response readers, so these three
     * values must stay distinct and match the case labels there.
     */
    private static final int modifyRegistration_OPCODE = 0;
    private static final int register_OPCODE = 1;
    private static final int deregister_OPCODE = 2;
    
    /**
     * Each call reads the endpoint property at send time, so a caller may replace this relative
     * default with _setProperty before invoking an operation.
     */
    public WSRP_v1_Registration_PortType_Stub(javax.xml.rpc.handler.HandlerChain handlerChainArg) {
        super(handlerChainArg);
        this._setProperty(javax.xml.rpc.Stub.ENDPOINT_ADDRESS_PROPERTY, "/wsrp/registration");
    }
    
    /**
     * Sends the ModifyRegistration argument and returns the RegistrationState decoded by
     * _deserialize_modifyRegistration; its three declared faults are rethrown as their own types.
     */
    public com.sun.portal.wsrp.common.stubs.RegistrationState modifyRegistration(com.sun.portal.wsrp.common.stubs.ModifyRegistration part1) throws com.sun.portal.wsrp.common.stubs.OperationFailedFault, com.sun.portal.wsrp.common.stubs.InvalidRegistrationFault, com.sun.portal.wsrp.common.stubs.MissingParametersFault, java.rmi.RemoteException {
        try {
            // _start builds fresh per-call state from the handler chain, so request and response
            // data are never shared between calls on this stub.
            com.sun.xml.rpc.client.StreamingSenderState _state = (com.sun.xml.rpc.client.StreamingSenderState ) _start(_handlerChain);
            com.sun.xml.rpc.soap.message.InternalSOAPMessage _request = _state.getRequest();
            com.sun.xml.rpc.soap.message.SOAPBlockInfo _bodyBlock;
            
            // Must be set before _send, because the readers called during the send pick their
            // decoder from this code.
            _request.setOperationCode(modifyRegistration_OPCODE);
            _bodyBlock = new com.sun.xml.rpc.soap.message.SOAPBlockInfo(ns1_modifyRegistration_modifyRegistration_QNAME);
            _bodyBlock.setValue(part1);
            // Null until _initialize has run, so the stub must be initialized before this call can
            // encode its body.
            _bodyBlock.setSerializer(ns1_myModifyRegistration_LiteralSerializer);
            _request.setBody(_bodyBlock);
            
            _state.getMessageContext().setProperty("http.soap.action", "urn:oasis:names:tc:wsrp:v1:modifyRegistration");
            // The address is looked up here on every call rather than cached, so a changed
            // ENDPOINT_ADDRESS_PROPERTY takes effect on the next call.
            _send(((String)_getProperty(javax.xml.rpc.Stub.ENDPOINT_ADDRESS_PROPERTY)), _state);
            Object _responseObj = null;
            // This body block is the one _deserialize_modifyRegistration placed on the response,
            // named modifyRegistrationResponse.
            _bodyBlock = (com.sun.xml.rpc.soap.message.SOAPBlockInfo ) _state.getResponse().getBody();
            _responseObj = _bodyBlock.getValue();
            // If the serializer handed back a deserialization state rather than the finished
            // object, getInstance yields the object it built.
            if (_responseObj instanceof com.sun.xml.rpc.encoding.SOAPDeserializationState) {
                _responseObj = ((com.sun.xml.rpc.encoding.SOAPDeserializationState) _responseObj).getInstance();
            }
            return (com.sun.portal.wsrp.common.stubs.RegistrationState) _responseObj;
        } catch (com.sun.portal.wsrp.common.stubs.InvalidRegistrationFault ex) {
            throw ex;
        } catch (com.sun.portal.wsrp.common.stubs.MissingParametersFault ex) {
            throw ex;
        } catch (com.sun.portal.wsrp.common.stubs.OperationFailedFault ex) {
            throw ex;
        } catch (java.rmi.RemoteException ex) {
            if (ex.detail instanceof com.sun.xml.rpc.util.HeaderFaultException) {
                com.sun.xml.rpc.util.HeaderFaultException headerfex = (com.sun.xml.rpc.util.HeaderFaultException) ex.detail;
                com.sun.xml.rpc.soap.message.SOAPHeaderBlockInfo failedheader = (com.sun.xml.rpc.soap.message.SOAPHeaderBlockInfo) headerfex.getObject();
                failedheader.getValue();
            }
            // Any other RemoteException is passed on unchanged.
            throw ex;
        } catch (javax.xml.rpc.JAXRPCException ex) {
            // JAXRPCException is unchecked, so it is turned into the checked RemoteException the
            // method declares, keeping the original as cause.
            throw new java.rmi.RemoteException(ex.getMessage(), ex);
        } catch (java.lang.Exception ex) {
            // Unchecked exceptions escape as they are; any remaining checked exception becomes a
            // RemoteException so the throws clause holds.
            if (ex instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException) ex;
            }
            else
                throw new java.rmi.RemoteException(ex.getMessage(), ex);
        }
    }
    
    /**
     * Same send-and-decode sequence as modifyRegistration with register's code, element,
     * serializer and action; the reply is a RegistrationContext and only two typed faults pass
     * through.
     */
    public com.sun.portal.wsrp.common.stubs.RegistrationContext register(com.sun.portal.wsrp.common.stubs.RegistrationData part1) throws com.sun.portal.wsrp.common.stubs.OperationFailedFault, com.sun.portal.wsrp.common.stubs.MissingParametersFault, java.rmi.RemoteException {
        try {
            com.sun.xml.rpc.client.StreamingSenderState _state = (com.sun.xml.rpc.client.StreamingSenderState ) _start(_handlerChain);
            com.sun.xml.rpc.soap.message.InternalSOAPMessage _request = _state.getRequest();
            com.sun.xml.rpc.soap.message.SOAPBlockInfo _bodyBlock;
            
            _request.setOperationCode(register_OPCODE);
            _bodyBlock = new com.sun.xml.rpc.soap.message.SOAPBlockInfo(ns1_register_register_QNAME);
            _bodyBlock.setValue(part1);
            _bodyBlock.setSerializer(ns1_myRegistrationData_LiteralSerializer);
            _request.setBody(_bodyBlock);
            
            _state.getMessageContext().setProperty("http.soap.action", "urn:oasis:names:tc:wsrp:v1:register");
            _send(((String)_getProperty(javax.xml.rpc.Stub.ENDPOINT_ADDRESS_PROPERTY)), _state);
            Object _responseObj = null;
            _bodyBlock = (com.sun.xml.rpc.soap.message.SOAPBlockInfo ) _state.getResponse().getBody();
            _responseObj = _bodyBlock.getValue();
            if (_responseObj instanceof com.sun.xml.rpc.encoding.SOAPDeserializationState) {
                _responseObj = ((com.sun.xml.rpc.encoding.SOAPDeserializationState) _responseObj).getInstance();
            }
            // Filled in by _deserialize_register from the registerResponse element.
            return (com.sun.portal.wsrp.common.stubs.RegistrationContext) _responseObj;
        } catch (com.sun.portal.wsrp.common.stubs.MissingParametersFault ex) {
            throw ex;
        } catch (com.sun.portal.wsrp.common.stubs.OperationFailedFault ex) {
            throw ex;
        } catch (java.rmi.RemoteException ex) {
            if (ex.detail instanceof com.sun.xml.rpc.util.HeaderFaultException) {
                com.sun.xml.rpc.util.HeaderFaultException headerfex = (com.sun.xml.rpc.util.HeaderFaultException) ex.detail;
                com.sun.xml.rpc.soap.message.SOAPHeaderBlockInfo failedheader = (com.sun.xml.rpc.soap.message.SOAPHeaderBlockInfo) headerfex.getObject();
                failedheader.getValue();
            }
            throw ex;
        } catch (javax.xml.rpc.JAXRPCException ex) {
            throw new java.rmi.RemoteException(ex.getMessage(), ex);
        } catch (java.lang.Exception ex) {
            if (ex instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException) ex;
            }
            else
                throw new java.rmi.RemoteException(ex.getMessage(), ex);
        }
    }
    
    /**
     * Sends a RegistrationContext and returns the ReturnAny read from deregisterResponse; the
     * typed faults are InvalidRegistrationFault and OperationFailedFault.
     */
    public com.sun.portal.wsrp.common.stubs.ReturnAny deregister(com.sun.portal.wsrp.common.stubs.RegistrationContext part1) throws com.sun.portal.wsrp.common.stubs.InvalidRegistrationFault, com.sun.portal.wsrp.common.stubs.OperationFailedFault, java.rmi.RemoteException {
        try {
            com.sun.xml.rpc.client.StreamingSenderState _state = (com.sun.xml.rpc.client.StreamingSenderState ) _start(_handlerChain);
            com.sun.xml.rpc.soap.message.InternalSOAPMessage _request = _state.getRequest();
            com.sun.xml.rpc.soap.message.SOAPBlockInfo _bodyBlock;
            
            _request.setOperationCode(deregister_OPCODE);
            _bodyBlock = new com.sun.xml.rpc.soap.message.SOAPBlockInfo(ns1_deregister_deregister_QNAME);
            _bodyBlock.setValue(part1);
            // The RegistrationContext serializer serves both ways: it encodes this request and
            // decodes register's reply.
            _bodyBlock.setSerializer(ns1_myRegistrationContext_LiteralSerializer);
            _request.setBody(_bodyBlock);
            
            _state.getMessageContext().setProperty("http.soap.action", "urn:oasis:names:tc:wsrp:v1:deregister");
            _send(((String)_getProperty(javax.xml.rpc.Stub.ENDPOINT_ADDRESS_PROPERTY)), _state);
            Object _responseObj = null;
            _bodyBlock = (com.sun.xml.rpc.soap.message.SOAPBlockInfo ) _state.getResponse().getBody();
            _responseObj = _bodyBlock.getValue();
            if (_responseObj instanceof com.sun.xml.rpc.encoding.SOAPDeserializationState) {
                _responseObj = ((com.sun.xml.rpc.encoding.SOAPDeserializationState) _responseObj).getInstance();
            }
            return (com.sun.portal.wsrp.common.stubs.ReturnAny) _responseObj;
        } catch (com.sun.portal.wsrp.common.stubs.InvalidRegistrationFault ex) {
            throw ex;
        } catch (com.sun.portal.wsrp.common.stubs.OperationFailedFault ex) {
            throw ex;
        } catch (java.rmi.RemoteException ex) {
            if (ex.detail instanceof com.sun.xml.rpc.util.HeaderFaultException) {
                com.sun.xml.rpc.util.HeaderFaultException headerfex = (com.sun.xml.rpc.util.HeaderFaultException) ex.detail;
                com.sun.xml.rpc.soap.message.SOAPHeaderBlockInfo failedheader = (com.sun.xml.rpc.soap.message.SOAPHeaderBlockInfo) headerfex.getObject();
                failedheader.getValue();
            }
            throw ex;
        } catch (javax.xml.rpc.JAXRPCException ex) {
            throw new java.rmi.RemoteException(ex.getMessage(), ex);
        } catch (java.lang.Exception ex) {
            if (ex instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException) ex;
            }
            else
                throw new java.rmi.RemoteException(ex.getMessage(), ex);
        }
    }
    
    /**
     * Called by the base class while reading a normal reply body; the request's code picks the
     * decoder, so a deregister call, which stored 2, is read by _deserialize_deregister.
     */
    protected void _readFirstBodyElement(com.sun.xml.rpc.streaming.XMLReader bodyReader, com.sun.xml.rpc.encoding.SOAPDeserializationContext context, com.sun.xml.rpc.client.StreamingSenderState _state) throws java.lang.Exception {
        int opcode = _state.getRequest().getOperationCode();
        switch (opcode) {
            case modifyRegistration_OPCODE:
                _deserialize_modifyRegistration(bodyReader, context, _state);
                break;
            case register_OPCODE:
                _deserialize_register(bodyReader, context, _state);
                break;
            case deregister_OPCODE:
                _deserialize_deregister(bodyReader, context, _state);
                break;
            default:
                // An unknown code means the request was never tagged by one of the three methods;
                // the code is reported as text.
                throw new com.sun.xml.rpc.client.SenderException("sender.response.unrecognizedOperation",
                java.lang.Integer.toString(opcode));
        }
    }
    
    /**
     * Reads the modifyRegistrationResponse element as a RegistrationState and stores it as the
     * response body, where modifyRegistration picks it up after _send returns.
     */
    private void _deserialize_modifyRegistration(com.sun.xml.rpc.streaming.XMLReader bodyReader, com.sun.xml.rpc.encoding.SOAPDeserializationContext context, com.sun.xml.rpc.client.StreamingSenderState _state) throws java.lang.Exception {
        java.lang.Object ret =
        ns1_myRegistrationState_LiteralSerializer.deserialize(
        ns1_modifyRegistration_modifyRegistrationResponse_QNAME, bodyReader, context);
        com.sun.xml.rpc.soap.message.SOAPBlockInfo bi =
        new com.sun.xml.rpc.soap.message.SOAPBlockInfo(ns1_modifyRegistration_modifyRegistrationResponse_QNAME);
        bi.setValue(ret);
        _state.getResponse().setBody(bi);
    }
    
    /**
     * Reads registerResponse as a RegistrationContext and stores it as the response body for
     * register.
     */
    private void _deserialize_register(com.sun.xml.rpc.streaming.XMLReader bodyReader, com.sun.xml.rpc.encoding.SOAPDeserializationContext context, com.sun.xml.rpc.client.StreamingSenderState _state) throws java.lang.Exception {
        java.lang.Object ret =
        ns1_myRegistrationContext_LiteralSerializer.deserialize(
        ns1_register_registerResponse_QNAME, bodyReader, context);
        com.sun.xml.rpc.soap.message.SOAPBlockInfo bi =
        new com.sun.xml.rpc.soap.message.SOAPBlockInfo(ns1_register_registerResponse_QNAME);
        bi.setValue(ret);
        _state.getResponse().setBody(bi);
    }
    
    /**
     * Reads deregisterResponse as a ReturnAny and stores it as the response body for deregister.
     */
    private void _deserialize_deregister(com.sun.xml.rpc.streaming.XMLReader bodyReader, com.sun.xml.rpc.encoding.SOAPDeserializationContext context, com.sun.xml.rpc.client.StreamingSenderState _state) throws java.lang.Exception {
        java.lang.Object ret =
        ns1_myReturnAny_LiteralSerializer.deserialize(
        ns1_deregister_deregisterResponse_QNAME, bodyReader, context);
        com.sun.xml.rpc.soap.message.SOAPBlockInfo bi =
        new com.sun.xml.rpc.soap.message.SOAPBlockInfo(ns1_deregister_deregisterResponse_QNAME);
        bi.setValue(ret);
        _state.getResponse().setBody(bi);
    }
    
    /**
     * Each operation has its own fault serializer, since the set of declared faults differs per
     * operation; a null element name is passed, and unknown codes fall back to the base class
     * reader.
     */
    protected java.lang.Object _readBodyFaultElement(com.sun.xml.rpc.streaming.XMLReader bodyReader, com.sun.xml.rpc.encoding.SOAPDeserializationContext context, com.sun.xml.rpc.client.StreamingSenderState _state) throws java.lang.Exception {
        java.lang.Object fault = null;
        switch (_state.getRequest().getOperationCode()) {
            case modifyRegistration_OPCODE:
                fault = (java.lang.Object)myWSRP_v1_Registration_PortType_modifyRegistration_Fault_SOAPSerializer.deserialize(null, bodyReader, context);
                break;
            case register_OPCODE:
                fault = (java.lang.Object)myWSRP_v1_Registration_PortType_register_Fault_SOAPSerializer.deserialize(null, bodyReader, context);
                break;
            case deregister_OPCODE:
                fault = (java.lang.Object)myWSRP_v1_Registration_PortType_deregister_Fault_SOAPSerializer.deserialize(null, bodyReader, context);
                break;
            default:
                return super._readBodyFaultElement(bodyReader, context, _state);
        }
        return fault;
    }
    
    /**
     * No default envelope encoding style is declared.
     */
    protected java.lang.String _getDefaultEnvelopeEncodingStyle() {
        return null;
    }
    
    public java.lang.String _getImplicitEnvelopeEncodingStyle() {
        return "";
    }
    
    /**
     * Returns a fixed encoding style URI, which is why _setEncodingStyle below refuses any change.
     */
    public java.lang.String _getEncodingStyle() {
        return "http://schemas.xmlsoap.org/soap/encoding/";
    }
    
    public void _setEncodingStyle(java.lang.String _encodingStyle) {
        throw new UnsupportedOperationException("cannot set encoding style");
    }
    
    /**
     * Prefix and URI pairs declared on the envelope: "ns0" is bound to the WSRP types namespace.
     */
    protected java.lang.String[] _getNamespaceDeclarations() {
        return myNamespace_declarations;
    }
    
    /**
     * Empty, so the stub itself claims no SOAP headers; must-understand checks depend on the
     * handler chain in _preHandlingHook.
     */
    public javax.xml.namespace.QName[] _getUnderstoodHeaders() {
        return understoodHeaderNames;
    }
    
    /**
     * One helper shared by all instances of this stub, built once when the class loads.
     */
    private static final com.sun.xml.rpc.security.SecurityPluginUtil secPgUtil;
    static {
        try {
            // Built from an inline XML security configuration plus the qualified registration
            // service name.
            secPgUtil = new com.sun.xml.rpc.security.SecurityPluginUtil("[version 1.0 FCS]<!-- Copyright 2004 Sun Microsystems, Inc. All rights reserved. SUN PROPRIETARY/CONFIDENTIAL. Use is subject to license terms. --> <xwss:JAXRPCSecurity xmlns:xwss=\"http://java.sun.com/xml/ns/xwss/config\"> <xwss:Service> <xwss:SecurityConfiguration dumpMessages=\"false\"> </xwss:SecurityConfiguration> <xwss:Port name=\"{urn:oasis:names:tc:wsrp:v1:wsdl}WSRPBaseService\"> <xwss:SecurityConfiguration dumpMessages=\"false\" enableDynamicPolicy=\"true\"> \t\t <!-- <xwss:UsernameToken digestPassword=\"false\"/> --> </xwss:SecurityConfiguration> </xwss:Port> </xwss:Service> <xwss:SecurityEnvironmentHandler> com.sun.portal.wsrp.wssso.handler.ClientHandler </xwss:SecurityEnvironmentHandler> </xwss:JAXRPCSecurity>", "{urn:oasis:names:tc:wsrp:v1:wsdl}WSRPRegistrationService", true);
        }
        catch (Exception e) {
            e.printStackTrace();
            // Rethrowing from a static initializer makes class loading fail, so no stub can be
            // created without a working helper.
            throw new RuntimeException(e);
        }
    }
    /**
     * Runs on the response before handlers: the helper prepares the message, the handler chain
     * checks must-understand headers, then the message is restored before the plugin and base
     * hooks run.
     */
    protected void _preHandlingHook(com.sun.xml.rpc.client.StreamingSenderState _state) throws java.lang.Exception {
        secPgUtil.prepareMessageForMUCheck(_state.getResponse().getMessage());
        com.sun.xml.rpc.client.HandlerChainImpl hc = (com.sun.xml.rpc.client.HandlerChainImpl)_state.getHandlerChain();
        // A null or empty chain skips the check, leaving any must-understand headers unchecked
        // here.
        if (hc != null && !hc.isEmpty()) { 
            if (!hc.checkMustUnderstand(_state.getMessageContext())) {
                throw new javax.xml.rpc.soap.SOAPFaultException(com.sun.xml.rpc.encoding.soap.SOAPConstants.FAULT_CODE_MUST_UNDERSTAND, "SOAP must understand error", _getActor(), null); 
            }
        }
        // Must follow the check so the plugin's own hook sees the message as it was before
        // preparation.
        secPgUtil.restoreMessageAfterMUCheck(_state.getResponse().getMessage());
        secPgUtil._preHandlingHook(_state);
        super._preHandlingHook(_state);
    }
    /**
     * The base hook runs first but its result is dropped; whether the request is sent is decided
     * by the plugin's return value.
     */
    protected boolean _preRequestSendingHook(com.sun.xml.rpc.client.StreamingSenderState _state) throws java.lang.Exception {
        super._preRequestSendingHook(_state);
        return secPgUtil._preRequestSendingHook(_state);        
    }
    
    /**
     * Looks up the five literal serializers by Java class and schema type name, then lets each
     * fault serializer resolve its own parts from the same registry.
     */
    public void _initialize(com.sun.xml.rpc.encoding.InternalTypeMappingRegistry registry) throws java.lang.Exception {
        super._initialize(registry);
        ns1_myRegistrationState_LiteralSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer) registry.getSerializer("", com.sun.portal.wsrp.common.stubs.RegistrationState.class, ns1_RegistrationState_TYPE_QNAME);
        ns1_myRegistrationContext_LiteralSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer) registry.getSerializer("", com.sun.portal.wsrp.common.stubs.RegistrationContext.class, ns1_RegistrationContext_TYPE_QNAME);
        ns1_myRegistrationData_LiteralSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer) registry.getSerializer("", com.sun.portal.wsrp.common.stubs.RegistrationData.class, ns1_RegistrationData_TYPE_QNAME);
        ns1_myModifyRegistration_LiteralSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer) registry.getSerializer("", com.sun.portal.wsrp.common.stubs.ModifyRegistration.class, ns1_modifyRegistration_TYPE_QNAME);
        ns1_myReturnAny_LiteralSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer) registry.getSerializer("", com.sun.portal.wsrp.common.stubs.ReturnAny.class, ns1_ReturnAny_TYPE_QNAME);
        ((com.sun.xml.rpc.encoding.Initializable)myWSRP_v1_Registration_PortType_modifyRegistration_Fault_SOAPSerializer).initialize(registry);
        ((com.sun.xml.rpc.encoding.Initializable)myWSRP_v1_Registration_PortType_register_Fault_SOAPSerializer).initialize(registry);
        ((com.sun.xml.rpc.encoding.Initializable)myWSRP_v1_Registration_PortType_deregister_Fault_SOAPSerializer).initialize(registry);
    }
    
    /**
     * Built per stub instance when the object is created, but not usable until _initialize calls
     * initialize on it.
     */
    private final com.sun.xml.rpc.encoding.CombinedSerializer myWSRP_v1_Registration_PortType_modifyRegistration_Fault_SOAPSerializer =
    (new com.sun.xml.rpc.encoding.ReferenceableSerializerImpl(false, new com.sun.portal.wsrp.common.stubs.WSRP_v1_Registration_PortType_modifyRegistration_Fault_SOAPSerializer(true, false)));
    private final com.sun.xml.rpc.encoding.CombinedSerializer myWSRP_v1_Registration_PortType_register_Fault_SOAPSerializer =
    (new com.sun.xml.rpc.encoding.ReferenceableSerializerImpl(false, new com.sun.portal.wsrp.common.stubs.WSRP_v1_Registration_PortType_register_Fault_SOAPSerializer(true, false)));
    private final com.sun.xml.rpc.encoding.CombinedSerializer myWSRP_v1_Registration_PortType_deregister_Fault_SOAPSerializer =
    (new com.sun.xml.rpc.encoding.ReferenceableSerializerImpl(false, new com.sun.portal.wsrp.common.stubs.WSRP_v1_Registration_PortType_deregister_Fault_SOAPSerializer(true, false)));
    /**
     * Request element name; it shares its local name with the type name on the next line.
     */
    private static final javax.xml.namespace.QName ns1_modifyRegistration_modifyRegistration_QNAME = new javax.xml.namespace.QName("urn:oasis:names:tc:wsrp:v1:types", "modifyRegistration");
    private static final javax.xml.namespace.QName ns1_modifyRegistration_TYPE_QNAME = new javax.xml.namespace.QName("urn:oasis:names:tc:wsrp:v1:types", "modifyRegistration");
    /**
     * Each serializer field like this one stays null until _initialize assigns it.
     */
    private com.sun.xml.rpc.encoding.CombinedSerializer ns1_myModifyRegistration_LiteralSerializer;
    private static final javax.xml.namespace.QName ns1_modifyRegistration_modifyRegistrationResponse_QNAME = new javax.xml.namespace.QName("urn:oasis:names:tc:wsrp:v1:types", "modifyRegistrationResponse");
    private static final javax.xml.namespace.QName ns1_RegistrationState_TYPE_QNAME = new javax.xml.namespace.QName("urn:oasis:names:tc:wsrp:v1:types", "RegistrationState");
    private com.sun.xml.rpc.encoding.CombinedSerializer ns1_myRegistrationState_LiteralSerializer;
    private static final javax.xml.namespace.QName ns1_register_register_QNAME = new javax.xml.namespace.QName("urn:oasis:names:tc:wsrp:v1:types", "register");
    private static final javax.xml.namespace.QName ns1_RegistrationData_TYPE_QNAME = new javax.xml.namespace.QName("urn:oasis:names:tc:wsrp:v1:types", "RegistrationData");
    private com.sun.xml.rpc.encoding.CombinedSerializer ns1_myRegistrationData_LiteralSerializer;
    private static final javax.xml.namespace.QName ns1_register_registerResponse_QNAME = new javax.xml.namespace.QName("urn:oasis:names:tc:wsrp:v1:types", "registerResponse");
    private static final javax.xml.namespace.QName ns1_RegistrationContext_TYPE_QNAME = new javax.xml.namespace.QName("urn:oasis:names:tc:wsrp:v1:types", "RegistrationContext");
    private com.sun.xml.rpc.encoding.CombinedSerializer ns1_myRegistrationContext_LiteralSerializer;
    private static final javax.xml.namespace.QName ns1_deregister_deregister_QNAME = new javax.xml.namespace.QName("urn:oasis:names:tc:wsrp:v1:types", "deregister");
    private static final javax.xml.namespace.QName ns1_deregister_deregisterResponse_QNAME = new javax.xml.namespace.QName("urn:oasis:names:tc:wsrp:v1:types", "deregisterResponse");
    private static final javax.xml.namespace.QName ns1_ReturnAny_TYPE_QNAME = new javax.xml.namespace.QName("urn:oasis:names:tc:wsrp:v1:types", "ReturnAny");
    private com.sun.xml.rpc.encoding.CombinedSerializer ns1_myReturnAny_LiteralSerializer;
    /**
     * Flat array read as alternating prefix and namespace URI.
     */
    private static final java.lang.String[] myNamespace_declarations = {"ns0", "urn:oasis:names:tc:wsrp:v1:types"};
    private static final javax.xml.namespace.QName[] understoodHeaderNames = {
    };
}
