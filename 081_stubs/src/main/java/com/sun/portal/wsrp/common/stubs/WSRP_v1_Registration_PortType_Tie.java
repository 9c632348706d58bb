/*
 * Receives SOAP requests for three registration operations, register, deregister and
 * modifyRegistration, and passes each to a target object cast to WSRP_v1_Registration_PortType.
 * peekFirstBodyElement turns the first body element's qualified name into an opcode on the
 * request. readFirstBodyElement uses that opcode to pick a literal serializer, which reads the
 * element into a request body block. processingHook then runs the matching invoke method, which
 * unwraps the argument, calls the target and writes either a response block or a SOAP fault. The
 * constructor calls initialize, which fills the serializer fields that all of these steps need,
 * and getMethodForOpcode resolves and caches the reflective Method for each opcode.
 */
package com.sun.portal.wsrp.common.stubs;

import com.sun.xml.rpc.encoding.CombinedSerializer;
import com.sun.xml.rpc.encoding.Initializable;
import com.sun.xml.rpc.encoding.InternalTypeMappingRegistry;
import com.sun.xml.rpc.encoding.ReferenceableSerializerImpl;
import com.sun.xml.rpc.encoding.SOAPDeserializationContext;
import com.sun.xml.rpc.encoding.SOAPDeserializationState;
import com.sun.xml.rpc.encoding.SOAPFaultInfoSerializer;
import com.sun.xml.rpc.encoding.SerializerConstants;
import com.sun.xml.rpc.server.StreamingHandlerState;
import com.sun.xml.rpc.server.TieBase;
import com.sun.xml.rpc.soap.message.SOAPBlockInfo;
import com.sun.xml.rpc.soap.message.SOAPFaultInfo;
import com.sun.xml.rpc.soap.streaming.SOAPProtocolViolationException;
import com.sun.xml.rpc.spi.runtime.SOAPConstants;
import com.sun.xml.rpc.streaming.XMLReader;

import java.lang.reflect.Method;

import javax.xml.namespace.QName;
import javax.xml.rpc.soap.SOAPFaultException;

/**
 * Server-side tie for the registration port type; it implements SerializerConstants only to bring
 * that interface's constants into scope.
 */
public  class WSRP_v1_Registration_PortType_Tie
extends TieBase
implements SerializerConstants {
    /**
     * One slot per opcode, indexed 0 to 2 and filled lazily by getMethodForOpcode; the length must
     * match the number of opcodes and the upper bound checked in getMethodForOpcode.
     */
    private Method[] methodMap = new Method[3];
    
    private static final QName portName =
    new QName("urn:oasis:names:tc:wsrp:v1:wsdl","WSRPRegistrationService");
    /**
     * Opcode values also serve as indexes into methodMap, so they must stay distinct and run from
     * 0 up to methodMap.length - 1.
     */
    private static final int register_OPCODE = 0;
    private static final int deregister_OPCODE = 1;
    private static final int modifyRegistration_OPCODE = 2;
    /**
     * Each operation has its own fault serializer, used only for that operation's declared faults;
     * these are built eagerly here but can only be used after initialize has passed them the
     * registry.
     */
    private final CombinedSerializer myWSRP_v1_Registration_PortType_register__WSRPPortletManagementService__Fault_SOAPSerializer =
    new ReferenceableSerializerImpl(false, new WSRP_v1_Registration_PortType_register__WSRPPortletManagementService__Fault_SOAPSerializer(true, false));
    private final CombinedSerializer myWSRP_v1_Registration_PortType_deregister__WSRPPortletManagementService__Fault_SOAPSerializer =
    new ReferenceableSerializerImpl(false, new WSRP_v1_Registration_PortType_deregister__WSRPPortletManagementService__Fault_SOAPSerializer(true, false));
    private final CombinedSerializer myWSRP_v1_Registration_PortType_modifyRegistration__WSRPPortletManagementService__Fault_SOAPSerializer =
    new ReferenceableSerializerImpl(false, new WSRP_v1_Registration_PortType_modifyRegistration__WSRPPortletManagementService__Fault_SOAPSerializer(true, false));
    /**
     * Body element names like this one serve three purposes: peekFirstBodyElement matches on them,
     * getOpcodeForFirstBodyElementName matches on them, and the deserialize methods pass them as
     * the expected element name.
     */
    private static final QName ns1_register_register_QNAME =
    new QName("urn:oasis:names:tc:wsrp:v1:types","register");
    private static final QName ns1_RegistrationData_TYPE_QNAME =
    new QName("urn:oasis:names:tc:wsrp:v1:types","RegistrationData");
    /**
     * Literal serializer fields are not final because initialize assigns them after the superclass
     * constructor has run; they stay null until then.
     */
    private CombinedSerializer ns1_myRegistrationData__WSRPPortletManagementService__LiteralSerializer;
    private static final QName ns1_register_registerResponse_QNAME =
    new QName("urn:oasis:names:tc:wsrp:v1:types","registerResponse");
    private static final QName ns1_RegistrationContext_TYPE_QNAME =
    new QName("urn:oasis:names:tc:wsrp:v1:types","RegistrationContext");
    private CombinedSerializer ns1_myRegistrationContext__WSRPPortletManagementService__LiteralSerializer;
    private static final QName ns1_deregister_deregister_QNAME =
    new QName("urn:oasis:names:tc:wsrp:v1:types","deregister");
    private static final QName ns1_deregister_deregisterResponse_QNAME =
    new QName("urn:oasis:names:tc:wsrp:v1:types","deregisterResponse");
    private static final QName ns1_ReturnAny_TYPE_QNAME =
    new QName("urn:oasis:names:tc:wsrp:v1:types","ReturnAny");
    private CombinedSerializer ns1_myReturnAny__WSRPPortletManagementService__LiteralSerializer;
    private static final QName ns1_modifyRegistration_modifyRegistration_QNAME =
    new QName("urn:oasis:names:tc:wsrp:v1:types","modifyRegistration");
    /**
     * This has the same local name as the element QName above, but it is the type name used to
     * look up the serializer in initialize, not the name used to dispatch requests.
     */
    private static final QName ns1_modifyRegistration_TYPE_QNAME =
    new QName("urn:oasis:names:tc:wsrp:v1:types","modifyRegistration");
    private CombinedSerializer ns1_myModifyRegistration__WSRPPortletManagementService__LiteralSerializer;
    private static final QName ns1_modifyRegistration_modifyRegistrationResponse_QNAME =
    new QName("urn:oasis:names:tc:wsrp:v1:types","modifyRegistrationResponse");
    private static final QName ns1_RegistrationState_TYPE_QNAME =
    new QName("urn:oasis:names:tc:wsrp:v1:types","RegistrationState");
    private CombinedSerializer ns1_myRegistrationState__WSRPPortletManagementService__LiteralSerializer;
    
    /**
     * Holds alternating prefix and namespace URI entries, here a single pair binding ns0 to the
     * WSRP v1 types namespace; getNamespaceDeclarations returns it.
     */
    private static final String[] myNamespace_declarations =
                new String[] {"ns0","urn:oasis:names:tc:wsrp:v1:types"
    };
    
    /**
     * This array is empty, so the tie declares no SOAP header as understood.
     */
    private static final QName[] understoodHeaderNames =
    new QName[] {};
    /**
     * Class objects are loaded by name on first use through the null-check-then-assign pattern;
     * they are static, so every instance of this tie shares them, and initialize and
     * internalGetMethodForOpcode share them too.
     */
    static Class registrationDataClass;
    static Class portTypeClass;
    static Class registrationContextClass;
    static Class modifyRegistrationClass;
    static Class registrationStateClass;
    static Class returnAnyClass;
    
    /**
     * The superclass stores the registry built here as internalTypeMappingRegistry, and initialize
     * must run after that to resolve the serializers; if a stub class cannot be loaded,
     * construction fails with NoClassDefFoundError.
     */
    public WSRP_v1_Registration_PortType_Tie() throws Exception {
        super(new WSRPService_SerializerRegistry().getRegistry());
        initialize(internalTypeMappingRegistry);
    }
    
    private void invoke_register(final StreamingHandlerState state) throws Exception {
        RegistrationContext returnValue = null;
        // This value is whatever deserialize_register placed in the request body block.
        Object value = state.getRequest().getBody().getValue();
        // If the serializer returned a SOAPDeserializationState instead of the object, getInstance
        // supplies the RegistrationData. Otherwise the value is cast directly.
        final RegistrationData registrationData = (value instanceof SOAPDeserializationState) ? (RegistrationData)
        ((SOAPDeserializationState)value).getInstance()
        : (RegistrationData)value;
        // On success the target's RegistrationContext is written as a registerResponse element
        // using the RegistrationContext literal serializer. Exceptions not caught below escape
        // through the method's throws clause.
        try {
            returnValue = ((WSRP_v1_Registration_PortType)getTarget())
            .register(registrationData);
            SOAPBlockInfo bodyBlock =
            new SOAPBlockInfo(ns1_register_registerResponse_QNAME);
            bodyBlock.setValue(returnValue);
            bodyBlock.setSerializer(ns1_myRegistrationContext__WSRPPortletManagementService__LiteralSerializer);
            state.getResponse().setBody(bodyBlock);
            
        }
        catch (MissingParametersFault ex) {
            // A declared fault becomes a fault with the server fault code. Its fault string is the
            // fault class name and its actor is null, and the exception itself is the detail,
            // which the operation's fault serializer writes.
            SOAPFaultInfo soapFaultInfo =
            new SOAPFaultInfo(SOAPConstants.FAULT_CODE_SERVER,"com.sun.portal.wsrp.common.stubs.MissingParametersFault", null, ex);
            SOAPBlockInfo faultInfo =
            new SOAPBlockInfo(com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
            faultInfo.setValue(soapFaultInfo);
            faultInfo.setSerializer(myWSRP_v1_Registration_PortType_register__WSRPPortletManagementService__Fault_SOAPSerializer);
            state.getResponse().setBody(faultInfo);
            // Marks the response as a failure, so it is treated as a fault rather than a normal
            // reply.
            state.getResponse().setFailure(true);
        }
        
        catch (OperationFailedFault ex) {
            SOAPFaultInfo soapFaultInfo =
            new SOAPFaultInfo(SOAPConstants.FAULT_CODE_SERVER,"com.sun.portal.wsrp.common.stubs.OperationFailedFault", null, ex);
            SOAPBlockInfo faultInfo =
            new SOAPBlockInfo(com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
            faultInfo.setValue(soapFaultInfo);
            faultInfo.setSerializer(myWSRP_v1_Registration_PortType_register__WSRPPortletManagementService__Fault_SOAPSerializer);
            state.getResponse().setBody(faultInfo);
            state.getResponse().setFailure(true);
        }
        catch (SOAPFaultException ex) {
            SOAPFaultInfo soapFaultInfo =
            new SOAPFaultInfo(ex.getFaultCode(),
            ex.getFaultString(),
            ex.getFaultActor(),
            ex.getDetail()
            );
            SOAPBlockInfo faultInfo =
            new SOAPBlockInfo(com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
            faultInfo.setValue(soapFaultInfo);
            faultInfo.setSerializer(new SOAPFaultInfoSerializer(false,(ex.getDetail() == null)));
            state.getResponse().setBody(faultInfo);
            state.getResponse().setFailure(true);
        }
        
    }
    
    /**
     * Follows the same steps as invoke_register, but reads a RegistrationContext argument and
     * answers with a ReturnAny in a deregisterResponse element.
     */
    private void invoke_deregister(final StreamingHandlerState state) throws Exception {
        ReturnAny returnValue = null;
        Object value = state.getRequest().getBody().getValue();
        // The local variable has the same name as its type RegistrationContext; the casts in this
        // statement still refer to the type.
        final RegistrationContext RegistrationContext = (value instanceof SOAPDeserializationState) ? (RegistrationContext)
        ((SOAPDeserializationState)value).getInstance()
        : (RegistrationContext)value;
        try {
            returnValue = ((WSRP_v1_Registration_PortType)getTarget())
            .deregister(RegistrationContext);
            SOAPBlockInfo bodyBlock =
            new SOAPBlockInfo(ns1_deregister_deregisterResponse_QNAME);
            bodyBlock.setValue(returnValue);
            bodyBlock.setSerializer(ns1_myReturnAny__WSRPPortletManagementService__LiteralSerializer);
            state.getResponse().setBody(bodyBlock);
            
        }
        catch (InvalidRegistrationFault ex) {
            SOAPFaultInfo soapFaultInfo =
            new SOAPFaultInfo(SOAPConstants.FAULT_CODE_SERVER,"com.sun.portal.wsrp.common.stubs.InvalidRegistrationFault", null, ex);
            SOAPBlockInfo faultInfo =
            new SOAPBlockInfo(com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
            faultInfo.setValue(soapFaultInfo);
            faultInfo.setSerializer(myWSRP_v1_Registration_PortType_deregister__WSRPPortletManagementService__Fault_SOAPSerializer);
            state.getResponse().setBody(faultInfo);
            state.getResponse().setFailure(true);
        }
        
        catch (OperationFailedFault ex) {
            SOAPFaultInfo soapFaultInfo =
            new SOAPFaultInfo(SOAPConstants.FAULT_CODE_SERVER,"com.sun.portal.wsrp.common.stubs.OperationFailedFault", null, ex);
            SOAPBlockInfo faultInfo =
            new SOAPBlockInfo(com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
            faultInfo.setValue(soapFaultInfo);
            faultInfo.setSerializer(myWSRP_v1_Registration_PortType_deregister__WSRPPortletManagementService__Fault_SOAPSerializer);
            state.getResponse().setBody(faultInfo);
            state.getResponse().setFailure(true);
        }
        catch (SOAPFaultException ex) {
            SOAPFaultInfo soapFaultInfo =
            new SOAPFaultInfo(ex.getFaultCode(),
            ex.getFaultString(),
            ex.getFaultActor(),
            ex.getDetail()
            );
            SOAPBlockInfo faultInfo =
            new SOAPBlockInfo(com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
            faultInfo.setValue(soapFaultInfo);
            faultInfo.setSerializer(new SOAPFaultInfoSerializer(false,(ex.getDetail() == null)));
            state.getResponse().setBody(faultInfo);
            state.getResponse().setFailure(true);
        }
        
    }
    
    /**
     * Follows the same steps as the other invoke methods, but takes a ModifyRegistration wrapper
     * and answers with a RegistrationState in a modifyRegistrationResponse element. It catches
     * three declared faults, each routed through the modifyRegistration fault serializer.
     */
    private void invoke_modifyRegistration(final StreamingHandlerState state) throws Exception {
        RegistrationState returnValue = null;
        Object value = state.getRequest().getBody().getValue();
        final ModifyRegistration ModifyRegistration = (value instanceof SOAPDeserializationState) ? (ModifyRegistration)
        ((SOAPDeserializationState)value).getInstance()
        : (ModifyRegistration)value;
        try {
            returnValue = ((WSRP_v1_Registration_PortType)getTarget())
            .modifyRegistration(ModifyRegistration);
            SOAPBlockInfo bodyBlock =
            new SOAPBlockInfo(ns1_modifyRegistration_modifyRegistrationResponse_QNAME);
            bodyBlock.setValue(returnValue);
            bodyBlock.setSerializer(ns1_myRegistrationState__WSRPPortletManagementService__LiteralSerializer);
            state.getResponse().setBody(bodyBlock);
        }
        catch (InvalidRegistrationFault ex) {
            SOAPFaultInfo soapFaultInfo =
            new SOAPFaultInfo(SOAPConstants.FAULT_CODE_SERVER,"com.sun.portal.wsrp.common.stubs.InvalidRegistrationFault", null, ex);
            SOAPBlockInfo faultInfo =
            new SOAPBlockInfo(com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
            faultInfo.setValue(soapFaultInfo);
            faultInfo.setSerializer(myWSRP_v1_Registration_PortType_modifyRegistration__WSRPPortletManagementService__Fault_SOAPSerializer);
            state.getResponse().setBody(faultInfo);
            state.getResponse().setFailure(true);
        }
        catch (MissingParametersFault ex) {
            SOAPFaultInfo soapFaultInfo =
            new SOAPFaultInfo(SOAPConstants.FAULT_CODE_SERVER,"com.sun.portal.wsrp.common.stubs.MissingParametersFault", null, ex);
            SOAPBlockInfo faultInfo =
            new SOAPBlockInfo(com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
            faultInfo.setValue(soapFaultInfo);
            faultInfo.setSerializer(myWSRP_v1_Registration_PortType_modifyRegistration__WSRPPortletManagementService__Fault_SOAPSerializer);
            state.getResponse().setBody(faultInfo);
            state.getResponse().setFailure(true);
        }
        
        catch (OperationFailedFault ex) {
            SOAPFaultInfo soapFaultInfo =
            new SOAPFaultInfo(SOAPConstants.FAULT_CODE_SERVER,"com.sun.portal.wsrp.common.stubs.OperationFailedFault", null, ex);
            SOAPBlockInfo faultInfo =
            new SOAPBlockInfo(com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
            faultInfo.setValue(soapFaultInfo);
            faultInfo.setSerializer(myWSRP_v1_Registration_PortType_modifyRegistration__WSRPPortletManagementService__Fault_SOAPSerializer);
            state.getResponse().setBody(faultInfo);
            state.getResponse().setFailure(true);
        }
        catch (SOAPFaultException ex) {
            SOAPFaultInfo soapFaultInfo =
            new SOAPFaultInfo(ex.getFaultCode(),
            ex.getFaultString(),
            ex.getFaultActor(),
            ex.getDetail()
            );
            SOAPBlockInfo faultInfo =
            new SOAPBlockInfo(com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
            faultInfo.setValue(soapFaultInfo);
            faultInfo.setSerializer(new SOAPFaultInfoSerializer(false,(ex.getDetail() == null)));
            state.getResponse().setBody(faultInfo);
            state.getResponse().setFailure(true);
        }
        
    }
    
    /**
     * Only records the opcode and reads nothing. For example, a first body element named
     * deregister in the urn:oasis:names:tc:wsrp:v1:types namespace sets opcode 1, while an element
     * from any other namespace or with any other name throws before any deserialization happens.
     */
    protected void peekFirstBodyElement(XMLReader bodyReader,SOAPDeserializationContext deserializationContext,StreamingHandlerState state) throws Exception {
        if (bodyReader.getName().equals(ns1_register_register_QNAME)) {
            state.getRequest().setOperationCode(register_OPCODE);
        }
        else if (bodyReader.getName().equals(ns1_deregister_deregister_QNAME)) {
            state.getRequest().setOperationCode(deregister_OPCODE);
        }
        else if (bodyReader.getName().equals(ns1_modifyRegistration_modifyRegistration_QNAME)) {
            state.getRequest().setOperationCode(modifyRegistration_OPCODE);
        }
        else {
            throw new SOAPProtocolViolationException("soap.operation.unrecognized", bodyReader.getName().toString());
        }
        
    }
    
    /**
     * Depends on the opcode stored by peekFirstBodyElement; if the opcode is outside 0 to 2, this
     * throws with the number as its argument.
     */
    protected void readFirstBodyElement(XMLReader bodyReader,SOAPDeserializationContext deserializationContext,StreamingHandlerState state) throws Exception {
        int opcode = state.getRequest().getOperationCode();
        switch (opcode) {
            case register_OPCODE:
                deserialize_register(bodyReader, deserializationContext, state);
                break;
            case deregister_OPCODE:
                deserialize_deregister(bodyReader, deserializationContext, state);
                break;
            case modifyRegistration_OPCODE:
                deserialize_modifyRegistration(bodyReader, deserializationContext, state);
                break;
            default:
                throw new SOAPProtocolViolationException("soap.operation.unrecognized", Integer.toString(opcode));
        }
        
    }
    
    /**
     * The serializer's result may be the finished object or a SOAPDeserializationState. It is
     * stored unchanged under the request element name, and invoke_register unwraps it later.
     */
    private void deserialize_register(XMLReader bodyReader,SOAPDeserializationContext deserializationContext,StreamingHandlerState state) throws Exception {
        Object soapState = ns1_myRegistrationData__WSRPPortletManagementService__LiteralSerializer.deserialize(
        ns1_register_register_QNAME, bodyReader, deserializationContext);
        SOAPBlockInfo bodyBlock = new SOAPBlockInfo(ns1_register_register_QNAME);
        bodyBlock.setValue(soapState);
        state.getRequest().setBody(bodyBlock);
    }
    
    /**
     * Reads the deregister element with the RegistrationContext serializer, so the element's
     * content is treated as a RegistrationContext.
     */
    private void deserialize_deregister(XMLReader bodyReader,SOAPDeserializationContext deserializationContext,StreamingHandlerState state) throws Exception {
        Object soapState = ns1_myRegistrationContext__WSRPPortletManagementService__LiteralSerializer.deserialize(
        ns1_deregister_deregister_QNAME, bodyReader, deserializationContext);
        SOAPBlockInfo bodyBlock = new SOAPBlockInfo(ns1_deregister_deregister_QNAME);
        bodyBlock.setValue(soapState);
        state.getRequest().setBody(bodyBlock);
    }
    
    /**
     * Reads the modifyRegistration element as a whole ModifyRegistration wrapper, not as separate
     * parameters.
     */
    private void deserialize_modifyRegistration(XMLReader bodyReader,SOAPDeserializationContext deserializationContext,StreamingHandlerState state) throws Exception {
        Object soapState = ns1_myModifyRegistration__WSRPPortletManagementService__LiteralSerializer.deserialize(
        ns1_modifyRegistration_modifyRegistration_QNAME, bodyReader, deserializationContext);
        SOAPBlockInfo bodyBlock = new SOAPBlockInfo(ns1_modifyRegistration_modifyRegistration_QNAME);
        bodyBlock.setValue(soapState);
        state.getRequest().setBody(bodyBlock);
    }
    
    /**
     * The loop body runs at most once, because every case either returns after its invoke method
     * or throws.
     */
    protected void processingHook(StreamingHandlerState state) throws Exception {
        while (true) {
            switch (state.getRequest().getOperationCode()) {
                case register_OPCODE:
                    invoke_register(state);
                    return;
                case deregister_OPCODE:
                    invoke_deregister(state);
                    return;
                case modifyRegistration_OPCODE:
                    invoke_modifyRegistration(state);
                    return;
                default:
                    throw new SOAPProtocolViolationException("soap.operation.unrecognized", Integer.toString(state.getRequest().getOperationCode()));
            }
            
        }
    }
    
    /**
     * Returning null means no default encoding style is declared for the envelope.
     */
    protected String getDefaultEnvelopeEncodingStyle() {
        return null;
    }
    
    /**
     * Returns an empty string, the same empty encoding-style string that initialize passes when
     * looking up the literal serializers.
     */
    public String getImplicitEnvelopeEncodingStyle() {
        return "";
    }
    
    /**
     * Maps a null name to -1, which getMethodForOpcode turns into a null Method. Names this tie
     * does not know are handed to the superclass's implementation.
     */
    public int getOpcodeForFirstBodyElementName(QName name) {
        
        if (name == null )
        return -1;
        else if (name.equals(ns1_register_register_QNAME))
        return register_OPCODE;
        else if (name.equals(ns1_deregister_deregister_QNAME))
        return deregister_OPCODE;
        else if (name.equals(ns1_modifyRegistration_modifyRegistration_QNAME))
        return modifyRegistration_OPCODE;
        return super.getOpcodeForFirstBodyElementName(name);
    }
    /**
     * Turns the checked ClassNotFoundException into a NoClassDefFoundError that keeps the original
     * message, so callers need no try/catch.
     */
    static Class classForName(String str) {
        try {
            return Class.forName(str);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
    
    /**
     * Each case loads the argument type and the port type interface on demand and looks up the
     * operation by name and single parameter type. Renaming an operation or changing its parameter
     * type makes getMethod throw NoSuchMethodException; an unknown opcode returns null.
     */
    private Method internalGetMethodForOpcode(int opcode) throws ClassNotFoundException, NoSuchMethodException {
        final Class[] argClasses;
        switch (opcode) {
            case register_OPCODE:
                argClasses = new Class[] {registrationDataClass==null ? (registrationDataClass=classForName("com.sun.portal.wsrp.common.stubs.RegistrationData")):registrationDataClass
                };
                return (portTypeClass==null ? (portTypeClass=classForName("com.sun.portal.wsrp.common.stubs.WSRP_v1_Registration_PortType")):portTypeClass).getMethod("register", argClasses);
            case deregister_OPCODE:
                argClasses = new Class[] {registrationContextClass==null ? (registrationContextClass=classForName("com.sun.portal.wsrp.common.stubs.RegistrationContext")):registrationContextClass
                };
                return (portTypeClass==null ? (portTypeClass=classForName("com.sun.portal.wsrp.common.stubs.WSRP_v1_Registration_PortType")):portTypeClass).getMethod("deregister", argClasses);
            case modifyRegistration_OPCODE:
                argClasses = new Class[] {modifyRegistrationClass==null ? (modifyRegistrationClass=classForName("com.sun.portal.wsrp.common.stubs.ModifyRegistration")):modifyRegistrationClass
                };
                return (portTypeClass==null ? (portTypeClass=classForName("com.sun.portal.wsrp.common.stubs.WSRP_v1_Registration_PortType")):portTypeClass).getMethod("modifyRegistration", argClasses);
            default:
                break;
        }
        return null;
        
    }
    public Method getMethodForOpcode(int opcode) throws ClassNotFoundException,NoSuchMethodException{
        // Rejects any value outside the methodMap range before indexing it. For example, -1 from a
        // null element name returns null here instead of causing an
        // ArrayIndexOutOfBoundsException.
        if ( opcode <= -1 ) {
            return null;
        }
        if ( opcode >= 3 ) {
            return null;
        }
        // Resolves the method on first request and returns the cached one afterwards; resolution
        // failures are thrown to the caller and nothing is cached.
        if ( methodMap[opcode] == null ) {
            methodMap[opcode] = internalGetMethodForOpcode(opcode);
        }
        return methodMap[opcode];
    }
    
    /**
     * Returns the shared static array itself, the same instance on every call.
     */
    protected String[] getNamespaceDeclarations() {
        return myNamespace_declarations;
    }
    
    public QName[] getUnderstoodHeaders() {
        return understoodHeaderNames;
    }
    
    /**
     * Looks up one literal serializer per argument or result class, using the empty encoding style
     * and the type QName as the key; every invoke and deserialize method reads these fields.
     */
    private void initialize(InternalTypeMappingRegistry registry) throws Exception {
        ns1_myRegistrationState__WSRPPortletManagementService__LiteralSerializer =
        (CombinedSerializer)registry.getSerializer(
        "",
        registrationStateClass == null ? (registrationStateClass=classForName("com.sun.portal.wsrp.common.stubs.RegistrationState")) : registrationStateClass,
        ns1_RegistrationState_TYPE_QNAME);
        ns1_myRegistrationContext__WSRPPortletManagementService__LiteralSerializer =
        (CombinedSerializer)registry.getSerializer(
        "",
        registrationContextClass == null ? (registrationContextClass=classForName("com.sun.portal.wsrp.common.stubs.RegistrationContext")) : registrationContextClass,
        ns1_RegistrationContext_TYPE_QNAME);
        ns1_myRegistrationData__WSRPPortletManagementService__LiteralSerializer =
        (CombinedSerializer)registry.getSerializer(
        "",
        registrationDataClass == null ? (registrationDataClass=classForName("com.sun.portal.wsrp.common.stubs.RegistrationData")) : registrationDataClass,
        ns1_RegistrationData_TYPE_QNAME);
        ns1_myModifyRegistration__WSRPPortletManagementService__LiteralSerializer =
        (CombinedSerializer)registry.getSerializer(
        "",
        modifyRegistrationClass == null ? (modifyRegistrationClass=classForName("com.sun.portal.wsrp.common.stubs.ModifyRegistration")) : modifyRegistrationClass,
        ns1_modifyRegistration_TYPE_QNAME);
        ns1_myReturnAny__WSRPPortletManagementService__LiteralSerializer =
        (CombinedSerializer)registry.getSerializer(
        "",
        returnAnyClass == null ? (returnAnyClass=classForName("com.sun.portal.wsrp.common.stubs.ReturnAny")) : returnAnyClass,
        ns1_ReturnAny_TYPE_QNAME);
        ((Initializable)myWSRP_v1_Registration_PortType_register__WSRPPortletManagementService__Fault_SOAPSerializer).initialize(registry);
        ((Initializable)myWSRP_v1_Registration_PortType_deregister__WSRPPortletManagementService__Fault_SOAPSerializer).initialize(registry);
        ((Initializable)myWSRP_v1_Registration_PortType_modifyRegistration__WSRPPortletManagementService__Fault_SOAPSerializer).initialize(registry);
    }
    
}
