/*
 * Serves the WSRP v1 registration port on the server side by turning incoming SOAP requests into
 * calls on a WSRP_v1_Registration_PortType target and writing the result or a SOAP fault back. The
 * TieBase request pipeline drives it in order: preHandlingHook runs the must-understand and
 * security-plugin checks, peekFirstBodyElement maps the first body element name to an opcode,
 * readFirstBodyElement deserializes the body with the serializer for that opcode, and
 * processingHook invokes the matching operation. The opcode stored on the request is the shared
 * state that links these steps. Serializers are fetched once at construction from the registry,
 * and reflective Method lookups are cached per opcode.
 */
package com.sun.portal.wsrp.common.stubs;

import com.sun.xml.rpc.client.HandlerChainImpl;
import com.sun.xml.rpc.encoding.CombinedSerializer;
import com.sun.xml.rpc.encoding.Initializable;
import com.sun.xml.rpc.encoding.InternalTypeMappingRegistry;
import com.sun.xml.rpc.encoding.ReferenceableSerializerImpl;
import com.sun.xml.rpc.encoding.SOAPDeserializationContext;
import com.sun.xml.rpc.encoding.SOAPDeserializationState;
import com.sun.xml.rpc.encoding.SOAPFaultInfoSerializer;
import com.sun.xml.rpc.encoding.SerializerConstants;
import com.sun.xml.rpc.security.SecurityPluginUtil;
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
 * Handles three operations (deregister, register, modifyRegistration), each with a fixed opcode,
 * an element QName, a literal serializer for its argument and result, and a fault serializer.
 */
public class WSRP_v1_Registration_PortType_Tie extends TieBase implements SerializerConstants {

    /**
     * Shared by every instance of this class; it wraps must-understand checking and runs its own
     * pre-handling and post-writing steps around each request.
     */
    private static SecurityPluginUtil secPgUtil;

    // Security plugin configured from the embedded XWSS descriptor for this port
    static {
        // The descriptor string holds a service-level and a port-level security configuration,
        // both with message dumping off, and names the server-side security environment handler
        // class.
        try {
            secPgUtil = new SecurityPluginUtil("[version 1.0 FCS]<!-- Copyright 2004 Sun Microsystems, Inc. All rights reserved. SUN PROPRIETARY/CONFIDENTIAL. Use is subject to license terms. --> <xwss:JAXRPCSecurity xmlns:xwss=\"http://java.sun.com/xml/ns/xwss/config\"> <xwss:Service> <xwss:SecurityConfiguration dumpMessages=\"false\"> </xwss:SecurityConfiguration> <xwss:Port name=\"{urn:oasis:names:tc:wsrp:v1:wsdl}WSRPBaseService\"> <xwss:SecurityConfiguration dumpMessages=\"false\"> </xwss:SecurityConfiguration> </xwss:Port> </xwss:Service> <xwss:SecurityEnvironmentHandler> com.sun.portal.wsrp.producer.ServerHandler </xwss:SecurityEnvironmentHandler> </xwss:JAXRPCSecurity>", "{urn:oasis:names:tc:wsrp:v1:wsdl}WSRPRegistrationService", false);
        } catch (Exception ex) {
            // A failure here makes class initialization fail, because the Java runtime wraps the
            // RuntimeException in an ExceptionInInitializerError, so no instance of this class can
            // then be created.
            ex.printStackTrace();
            throw new RuntimeException(ex);
        }
    }
    /**
     * Caches reflective Method objects, indexed by opcode 0 to 2, filled in lazily by
     * getMethodForOpcode.
     */
    private Method methodMap[] = new Method[3];
    private static final QName portName = new QName("urn:oasis:names:tc:wsrp:v1:wsdl", "WSRPRegistrationService");
    /**
     * Opcodes double as indexes into methodMap, so they must stay contiguous from 0 and below the
     * array length of 3.
     */
    private static final int deregister_OPCODE = 0;
    private static final int register_OPCODE = 1;
    private static final int modifyRegistration_OPCODE = 2;
    /**
     * There is one fault serializer per operation; these field initializers run after the TieBase
     * constructor returns and before the constructor body, so they already exist when initialize()
     * wires them to the registry.
     */
    private final CombinedSerializer myWSRP_v1_Registration_PortType_deregister__WSRPPortletManagementService__Fault_SOAPSerializer = new ReferenceableSerializerImpl(false, new WSRP_v1_Registration_PortType_deregister__WSRPPortletManagementService__Fault_SOAPSerializer(true, false));
    private final CombinedSerializer myWSRP_v1_Registration_PortType_register__WSRPPortletManagementService__Fault_SOAPSerializer = new ReferenceableSerializerImpl(false, new WSRP_v1_Registration_PortType_register__WSRPPortletManagementService__Fault_SOAPSerializer(true, false));
    private final CombinedSerializer myWSRP_v1_Registration_PortType_modifyRegistration__WSRPPortletManagementService__Fault_SOAPSerializer = new ReferenceableSerializerImpl(false, new WSRP_v1_Registration_PortType_modifyRegistration__WSRPPortletManagementService__Fault_SOAPSerializer(true, false));
    /**
     * Element names of the incoming request bodies, compared against the first body element in
     * peekFirstBodyElement and getOpcodeForFirstBodyElementName.
     */
    private static final QName ns1_deregister_deregister_QNAME = new QName("urn:oasis:names:tc:wsrp:v1:types", "deregister");
    private static final QName ns1_RegistrationContext_TYPE_QNAME = new QName("urn:oasis:names:tc:wsrp:v1:types", "RegistrationContext");
    /**
     * Literal serializers stay null until initialize() looks them up, so no request can be handled
     * correctly before construction has finished.
     */
    private CombinedSerializer ns1_myRegistrationContext__WSRPPortletManagementService__LiteralSerializer;
    private static final QName ns1_deregister_deregisterResponse_QNAME = new QName("urn:oasis:names:tc:wsrp:v1:types", "deregisterResponse");
    private static final QName ns1_ReturnAny_TYPE_QNAME = new QName("urn:oasis:names:tc:wsrp:v1:types", "ReturnAny");
    private CombinedSerializer ns1_myReturnAny__WSRPPortletManagementService__LiteralSerializer;
    private static final QName ns1_register_register_QNAME = new QName("urn:oasis:names:tc:wsrp:v1:types", "register");
    private static final QName ns1_RegistrationData_TYPE_QNAME = new QName("urn:oasis:names:tc:wsrp:v1:types", "RegistrationData");
    private CombinedSerializer ns1_myRegistrationData__WSRPPortletManagementService__LiteralSerializer;
    private static final QName ns1_register_registerResponse_QNAME = new QName("urn:oasis:names:tc:wsrp:v1:types", "registerResponse");
    private static final QName ns1_modifyRegistration_modifyRegistration_QNAME = new QName("urn:oasis:names:tc:wsrp:v1:types", "modifyRegistration");
    /**
     * Has the same namespace and local name as the request element QName above; this one is used
     * as the type key for the registry lookup in initialize().
     */
    private static final QName ns1_modifyRegistration_TYPE_QNAME = new QName("urn:oasis:names:tc:wsrp:v1:types", "modifyRegistration");
    private CombinedSerializer ns1_myModifyRegistration__WSRPPortletManagementService__LiteralSerializer;
    private static final QName ns1_modifyRegistration_modifyRegistrationResponse_QNAME = new QName("urn:oasis:names:tc:wsrp:v1:types", "modifyRegistrationResponse");
    private static final QName ns1_RegistrationState_TYPE_QNAME = new QName("urn:oasis:names:tc:wsrp:v1:types", "RegistrationState");
    private CombinedSerializer ns1_myRegistrationState__WSRPPortletManagementService__LiteralSerializer;
    /**
     * Passed as prefix/URI pairs by getNamespaceDeclarations, binding prefix ns0 to the WSRP v1
     * types namespace in written envelopes.
     */
    private static final String myNamespace_declarations[] = {
        "ns0", "urn:oasis:names:tc:wsrp:v1:types"
    };
    /**
     * Empty, so the tie itself claims no SOAP headers as understood.
     */
    private static final QName understoodHeaderNames[] = {
    };

    /**
     * The superclass receives the registry built by WSRPService_SerializerRegistry, and that same
     * registry, exposed as internalTypeMappingRegistry, is then used to resolve the serializers;
     * initialize must run before any request is dispatched.
     */
    public WSRP_v1_Registration_PortType_Tie() throws Exception {
        super((new WSRPService_SerializerRegistry()).getRegistry());
        initialize(internalTypeMappingRegistry);
    }

    /**
     * Takes the RegistrationContext that deserialize_deregister placed in the request body, calls
     * deregister on the target, and sets either a ReturnAny response body or a fault body on the
     * response.
     */
    private void invoke_deregister(StreamingHandlerState context) throws Exception {
        RegistrationContext parameter0 = null;
        Object value;
        value = context.getRequest().getBody().getValue();
        // When deserialization left a SOAPDeserializationState instead of a finished object, the
        // built instance is taken from that state; otherwise the body value is cast directly.
        if(value instanceof SOAPDeserializationState) {
            parameter0 = (RegistrationContext)((SOAPDeserializationState)value).getInstance();
        } else {
            parameter0 = (RegistrationContext)value;
        }
        try {
            // Exceptions other than the three caught below propagate out of this method unchanged.
            ReturnAny _result = ((WSRP_v1_Registration_PortType)getTarget()).deregister(parameter0);
            SOAPBlockInfo bodyBlock = new SOAPBlockInfo(ns1_deregister_deregisterResponse_QNAME);
            bodyBlock.setValue(_result);
            bodyBlock.setSerializer(ns1_myReturnAny__WSRPPortletManagementService__LiteralSerializer);
            context.getResponse().setBody(bodyBlock);
        } catch(InvalidRegistrationFault ex) {
            // Declared faults become a server-code SOAP fault whose fault string is the fault
            // class name, with no actor and the exception itself as detail, written by the
            // deregister fault serializer.
            SOAPFaultInfo faultInfo = new SOAPFaultInfo(SOAPConstants.FAULT_CODE_SERVER, "com.sun.portal.wsrp.common.stubs.InvalidRegistrationFault", null, ex);
            SOAPBlockInfo faultBlock = new SOAPBlockInfo(com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
            faultBlock.setValue(faultInfo);
            faultBlock.setSerializer(myWSRP_v1_Registration_PortType_deregister__WSRPPortletManagementService__Fault_SOAPSerializer);
            context.getResponse().setBody(faultBlock);
            // Marking failure tells the pipeline that the body now holds a fault, not a normal
            // response.
            context.getResponse().setFailure(true);
        } catch(OperationFailedFault ex) {
            SOAPFaultInfo faultInfo = new SOAPFaultInfo(SOAPConstants.FAULT_CODE_SERVER, "com.sun.portal.wsrp.common.stubs.OperationFailedFault", null, ex);
            SOAPBlockInfo faultBlock = new SOAPBlockInfo(com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
            faultBlock.setValue(faultInfo);
            faultBlock.setSerializer(myWSRP_v1_Registration_PortType_deregister__WSRPPortletManagementService__Fault_SOAPSerializer);
            context.getResponse().setBody(faultBlock);
            context.getResponse().setFailure(true);
        } catch(SOAPFaultException ex) {
            // A SOAPFaultException thrown by the target keeps its own code, string, actor and
            // detail.
            SOAPFaultInfo faultInfo = new SOAPFaultInfo(ex.getFaultCode(), ex.getFaultString(), ex.getFaultActor(), ex.getDetail());
            SOAPBlockInfo faultBlock = new SOAPBlockInfo(com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
            faultBlock.setValue(faultInfo);
            // A new fault serializer is built for each such fault, with its second flag set from
            // whether the exception carries a detail.
            faultBlock.setSerializer(new SOAPFaultInfoSerializer(false, (ex.getDetail() == null)));
            context.getResponse().setBody(faultBlock);
            context.getResponse().setFailure(true);
        }
    }

    /**
     * Follows the same pattern as invoke_deregister: the RegistrationData argument goes in, a
     * RegistrationContext under registerResponse comes out, and MissingParametersFault and
     * OperationFailedFault are mapped to server faults.
     */
    private void invoke_register(StreamingHandlerState context) throws Exception {
        RegistrationData parameter0 = null;
        Object value;
        value = context.getRequest().getBody().getValue();
        if(value instanceof SOAPDeserializationState) {
            parameter0 = (RegistrationData)((SOAPDeserializationState)value).getInstance();
        } else {
            parameter0 = (RegistrationData)value;
        }
        try {
            RegistrationContext _result = ((WSRP_v1_Registration_PortType)getTarget()).register(parameter0);
            SOAPBlockInfo bodyBlock = new SOAPBlockInfo(ns1_register_registerResponse_QNAME);
            bodyBlock.setValue(_result);
            bodyBlock.setSerializer(ns1_myRegistrationContext__WSRPPortletManagementService__LiteralSerializer);
            context.getResponse().setBody(bodyBlock);
        } catch(MissingParametersFault ex) {
            SOAPFaultInfo faultInfo = new SOAPFaultInfo(SOAPConstants.FAULT_CODE_SERVER, "com.sun.portal.wsrp.common.stubs.MissingParametersFault", null, ex);
            SOAPBlockInfo faultBlock = new SOAPBlockInfo(com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
            faultBlock.setValue(faultInfo);
            faultBlock.setSerializer(myWSRP_v1_Registration_PortType_register__WSRPPortletManagementService__Fault_SOAPSerializer);
            context.getResponse().setBody(faultBlock);
            context.getResponse().setFailure(true);
        } catch(OperationFailedFault ex) {
            SOAPFaultInfo faultInfo = new SOAPFaultInfo(SOAPConstants.FAULT_CODE_SERVER, "com.sun.portal.wsrp.common.stubs.OperationFailedFault", null, ex);
            SOAPBlockInfo faultBlock = new SOAPBlockInfo(com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
            faultBlock.setValue(faultInfo);
            faultBlock.setSerializer(myWSRP_v1_Registration_PortType_register__WSRPPortletManagementService__Fault_SOAPSerializer);
            context.getResponse().setBody(faultBlock);
            context.getResponse().setFailure(true);
        } catch(SOAPFaultException ex) {
            SOAPFaultInfo faultInfo = new SOAPFaultInfo(ex.getFaultCode(), ex.getFaultString(), ex.getFaultActor(), ex.getDetail());
            SOAPBlockInfo faultBlock = new SOAPBlockInfo(com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
            faultBlock.setValue(faultInfo);
            faultBlock.setSerializer(new SOAPFaultInfoSerializer(false, (ex.getDetail() == null)));
            context.getResponse().setBody(faultBlock);
            context.getResponse().setFailure(true);
        }
    }

    /**
     * Follows the same pattern for modifyRegistration, mapping three declared fault types and
     * returning a RegistrationState under modifyRegistrationResponse.
     */
    private void invoke_modifyRegistration(StreamingHandlerState context) throws Exception {
        ModifyRegistration parameter0 = null;
        Object value;
        value = context.getRequest().getBody().getValue();
        if(value instanceof SOAPDeserializationState) {
            parameter0 = (ModifyRegistration)((SOAPDeserializationState)value).getInstance();
        } else {
            parameter0 = (ModifyRegistration)value;
        }
        try {
            RegistrationState _result = ((WSRP_v1_Registration_PortType)getTarget()).modifyRegistration(parameter0);
            SOAPBlockInfo bodyBlock = new SOAPBlockInfo(ns1_modifyRegistration_modifyRegistrationResponse_QNAME);
            bodyBlock.setValue(_result);
            bodyBlock.setSerializer(ns1_myRegistrationState__WSRPPortletManagementService__LiteralSerializer);
            context.getResponse().setBody(bodyBlock);
        } catch(InvalidRegistrationFault ex) {
            SOAPFaultInfo faultInfo = new SOAPFaultInfo(SOAPConstants.FAULT_CODE_SERVER, "com.sun.portal.wsrp.common.stubs.InvalidRegistrationFault", null, ex);
            SOAPBlockInfo faultBlock = new SOAPBlockInfo(com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
            faultBlock.setValue(faultInfo);
            faultBlock.setSerializer(myWSRP_v1_Registration_PortType_modifyRegistration__WSRPPortletManagementService__Fault_SOAPSerializer);
            context.getResponse().setBody(faultBlock);
            context.getResponse().setFailure(true);
        } catch(MissingParametersFault ex) {
            SOAPFaultInfo faultInfo = new SOAPFaultInfo(SOAPConstants.FAULT_CODE_SERVER, "com.sun.portal.wsrp.common.stubs.MissingParametersFault", null, ex);
            SOAPBlockInfo faultBlock = new SOAPBlockInfo(com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
            faultBlock.setValue(faultInfo);
            faultBlock.setSerializer(myWSRP_v1_Registration_PortType_modifyRegistration__WSRPPortletManagementService__Fault_SOAPSerializer);
            context.getResponse().setBody(faultBlock);
            context.getResponse().setFailure(true);
        } catch(OperationFailedFault ex) {
            SOAPFaultInfo faultInfo = new SOAPFaultInfo(SOAPConstants.FAULT_CODE_SERVER, "com.sun.portal.wsrp.common.stubs.OperationFailedFault", null, ex);
            SOAPBlockInfo faultBlock = new SOAPBlockInfo(com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
            faultBlock.setValue(faultInfo);
            faultBlock.setSerializer(myWSRP_v1_Registration_PortType_modifyRegistration__WSRPPortletManagementService__Fault_SOAPSerializer);
            context.getResponse().setBody(faultBlock);
            context.getResponse().setFailure(true);
        } catch(SOAPFaultException ex) {
            SOAPFaultInfo faultInfo = new SOAPFaultInfo(ex.getFaultCode(), ex.getFaultString(), ex.getFaultActor(), ex.getDetail());
            SOAPBlockInfo faultBlock = new SOAPBlockInfo(com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
            faultBlock.setValue(faultInfo);
            faultBlock.setSerializer(new SOAPFaultInfoSerializer(false, (ex.getDetail() == null)));
            context.getResponse().setBody(faultBlock);
            context.getResponse().setFailure(true);
        }
    }

    /**
     * Records the opcode on the request so that readFirstBodyElement and processingHook can later
     * switch on it. For example, a body starting with the register element gets opcode 1.
     */
    protected void peekFirstBodyElement(XMLReader bodyReader, SOAPDeserializationContext deserializationContext, StreamingHandlerState context) throws Exception {
        if(bodyReader.getName().equals(ns1_deregister_deregister_QNAME)) {
            context.getRequest().setOperationCode(deregister_OPCODE);
        } else if(bodyReader.getName().equals(ns1_register_register_QNAME)) {
            context.getRequest().setOperationCode(register_OPCODE);
        } else if(bodyReader.getName().equals(ns1_modifyRegistration_modifyRegistration_QNAME)) {
            context.getRequest().setOperationCode(modifyRegistration_OPCODE);
        } else {
            // Any other first body element is rejected here, before any deserialization is
            // attempted.
            throw new SOAPProtocolViolationException("soap.operation.unrecognized", bodyReader.getName().toString());
        }
    }

    /**
     * Relies on peekFirstBodyElement having set the opcode first; the default branch is reached
     * only if some other code stored an out-of-range value.
     */
    protected void readFirstBodyElement(XMLReader bodyReader, SOAPDeserializationContext deserializationContext, StreamingHandlerState context) throws Exception {
        switch(context.getRequest().getOperationCode()) {
        case deregister_OPCODE:
            deserialize_deregister(bodyReader, deserializationContext, context);
            break;
        case register_OPCODE:
            deserialize_register(bodyReader, deserializationContext, context);
            break;
        case modifyRegistration_OPCODE:
            deserialize_modifyRegistration(bodyReader, deserializationContext, context);
            break;
        default:
            throw new SOAPProtocolViolationException("soap.operation.unrecognized", Integer.toString(context.getRequest().getOperationCode()));
        }
    }

    /**
     * Reads the body with the RegistrationContext serializer and stores the value, which may still
     * be a SOAPDeserializationState, as the request body for invoke_deregister to unwrap.
     */
    private void deserialize_deregister(XMLReader bodyReader, SOAPDeserializationContext deserializationContext, StreamingHandlerState context) throws Exception {
        Object value
;
        // The element QName is passed so that the literal serializer reads the deregister element
        // itself as the RegistrationContext.
        value = ns1_myRegistrationContext__WSRPPortletManagementService__LiteralSerializer.deserialize(ns1_deregister_deregister_QNAME, bodyReader, deserializationContext);
        SOAPBlockInfo bodyBlock = new SOAPBlockInfo(ns1_deregister_deregister_QNAME);
        bodyBlock.setValue(value);
        context.getRequest().setBody(bodyBlock);
    }

    /**
     * Same as deserialize_deregister, but uses the RegistrationData serializer on the register
     * element.
     */
    private void deserialize_register(XMLReader bodyReader, SOAPDeserializationContext deserializationContext, StreamingHandlerState context) throws Exception {
        Object value
;
        value = ns1_myRegistrationData__WSRPPortletManagementService__LiteralSerializer.deserialize(ns1_register_register_QNAME, bodyReader, deserializationContext);
        SOAPBlockInfo bodyBlock = new SOAPBlockInfo(ns1_register_register_QNAME);
        bodyBlock.setValue(value);
        context.getRequest().setBody(bodyBlock);
    }

    /**
     * Same again, but uses the ModifyRegistration serializer on the modifyRegistration element.
     */
    private void deserialize_modifyRegistration(XMLReader bodyReader, SOAPDeserializationContext deserializationContext, StreamingHandlerState context) throws Exception {
        Object value
;
        value = ns1_myModifyRegistration__WSRPPortletManagementService__LiteralSerializer.deserialize(ns1_modifyRegistration_modifyRegistration_QNAME, bodyReader, deserializationContext);
        SOAPBlockInfo bodyBlock = new SOAPBlockInfo(ns1_modifyRegistration_modifyRegistration_QNAME);
        bodyBlock.setValue(value);
        context.getRequest().setBody(bodyBlock);
    }

    /**
     * Runs after the body has been read and dispatches by the same opcode to the invoke method
     * that calls the target.
     */
    protected void processingHook(StreamingHandlerState context) throws Exception {
        switch(context.getRequest().getOperationCode()) {
        case deregister_OPCODE:
            invoke_deregister(context);
            break;
        case register_OPCODE:
            invoke_register(context);
            break;
        case modifyRegistration_OPCODE:
            invoke_modifyRegistration(context);
            break;
        default:
            throw new SOAPProtocolViolationException("soap.operation.unrecognized", Integer.toString(context.getRequest().getOperationCode()));
        }
    }

    /**
     * No default encoding style is declared for envelopes; all operation bodies are written with
     * the literal serializers obtained in initialize().
     */
    protected String getDefaultEnvelopeEncodingStyle() {
        return null;
    }

    public String getImplicitEnvelopeEncodingStyle() {
        return "";
    }

    /**
     * Gives the same name-to-opcode mapping as peekFirstBodyElement, but as a query: a null name
     * gives -1, and names not handled here are left to the superclass.
     */
    public int getOpcodeForFirstBodyElementName(QName firstBodyElement) {
        if(firstBodyElement == null) {
            return -1;
        }
        if(firstBodyElement.equals(ns1_deregister_deregister_QNAME)) {
            return deregister_OPCODE;
        }
        if(firstBodyElement.equals(ns1_register_register_QNAME)) {
            return register_OPCODE;
        }
        if(firstBodyElement.equals(ns1_modifyRegistration_modifyRegistration_QNAME)) {
            return modifyRegistration_OPCODE;
        } else {
            return super.getOpcodeForFirstBodyElementName(firstBodyElement);
        }
    }

    /**
     * Builds the Method for an opcode by loading the parameter class and the port type interface,
     * caching both in the static class fields, and looking up the operation by name and parameter
     * type; an opcode outside 0 to 2 leaves retval null.
     */
    private Method internalGetMethodForOpcode(int opcode) throws ClassNotFoundException, NoSuchMethodException {
        Class params[] = null;
        Method retval = null;
        switch(opcode) {
        case deregister_OPCODE:
            params = new Class[] {
                 registrationContextClass == null ? (registrationContextClass = classForName("com.sun.portal.wsrp.common.stubs.RegistrationContext")) : registrationContextClass
            };
            // getMethod throws NoSuchMethodException if the interface lacks
            // deregister(RegistrationContext).
            retval = (wsrpPortTypeClass == null ? (wsrpPortTypeClass = classForName("com.sun.portal.wsrp.common.stubs.WSRP_v1_Registration_PortType")) : wsrpPortTypeClass).getMethod("deregister", params);
            break;
        case register_OPCODE:
            params = new Class[] {
                 registrationDataClass == null ? (registrationDataClass = classForName("com.sun.portal.wsrp.common.stubs.RegistrationData")) : registrationDataClass
            };
            retval = (wsrpPortTypeClass == null ? (wsrpPortTypeClass = classForName("com.sun.portal.wsrp.common.stubs.WSRP_v1_Registration_PortType")) : wsrpPortTypeClass).getMethod("register", params);
            break;
        case modifyRegistration_OPCODE:
            params = new Class[] {
                 modifyRegistrationClass == null ? (modifyRegistrationClass = classForName("com.sun.portal.wsrp.common.stubs.ModifyRegistration")) : modifyRegistrationClass
            };
            retval = (wsrpPortTypeClass == null ? (wsrpPortTypeClass = classForName("com.sun.portal.wsrp.common.stubs.WSRP_v1_Registration_PortType")) : wsrpPortTypeClass).getMethod("modifyRegistration", params);
            break;
        }
        return retval;
    }

    /**
     * Returns null for opcodes outside 0 to 2; otherwise resolves the Method once and reuses it.
     * For example, opcode 2 resolves modifyRegistration(ModifyRegistration) on the first call and
     * returns the cached entry after that.
     */
    public Method getMethodForOpcode(int opcode) throws ClassNotFoundException, NoSuchMethodException {
        if(opcode <= -1) {
            return null;
        } else if(opcode >= 3) {
            return null;
        } else if(methodMap[opcode] == null) {
            methodMap[opcode] = internalGetMethodForOpcode(opcode);
        }
        return methodMap[opcode];
    }

    protected String[] getNamespaceDeclarations() {
        return myNamespace_declarations;
    }

    public QName[] getUnderstoodHeaders() {
        return understoodHeaderNames;
    }

    /**
     * Returns false to stop processing when the must-understand check or the security plugin
     * rejects the message; in those cases a fault has been reported, or the plugin has decided the
     * outcome.
     */
    protected boolean preHandlingHook(StreamingHandlerState state) throws Exception {
        int handlerFlag = 0;
        secPgUtil.prepareMessageForMUCheck(state.getRequest().getMessage());
        HandlerChainImpl handlerChain = getHandlerChain();
        if(handlerChain != null && !handlerChain.isEmpty()) {
            // The check runs only when handlers are configured; a failure reports a MustUnderstand
            // fault with this tie's actor and marks the header as not understood.
            if(!handlerChain.checkMustUnderstand(state.getMessageContext())) {
                reportFault(new SOAPFaultInfo(com.sun.xml.rpc.encoding.soap.SOAPConstants.FAULT_CODE_MUST_UNDERSTAND, "SOAP must understand error", getActor()), state);
                state.getRequest().setHeaderNotUnderstood(true);
                // The handler flag of -1 is set together with the not-understood mark before
                // processing stops.
                state.setHandlerFlag(-1);
                return false;
            }
        }
        secPgUtil.restoreMessageAfterMUCheck(state.getRequest().getMessage());
        try {
            // Security processing runs only after the must-understand check has passed and the
            // message has been restored.
            if(!secPgUtil.preHandlingHook(state)) {
                return false;
            }
        } catch(SOAPFaultException ex) {
            // A SOAPFaultException from the plugin is turned into a reported fault without detail,
            // and processing stops.
            reportFault(new SOAPFaultInfo(ex.getFaultCode(), ex.getFaultString(), ex.getFaultActor()), state);
            return false;
        }
        return super.preHandlingHook(state);
    }

    /**
     * The superclass finishes writing first, and only then does the security plugin run its
     * post-write step.
     */
    protected void postResponseWritingHook(StreamingHandlerState state) throws Exception {
        super.postResponseWritingHook(state);
        secPgUtil.postResponseWritingHook(state);
    }

    /**
     * Resolves the five literal serializers by Java class and schema type QName from the registry,
     * then lets each fault serializer resolve its own dependencies from the same registry.
     */
    private void initialize(InternalTypeMappingRegistry registry) throws Exception {
        ns1_myRegistrationState__WSRPPortletManagementService__LiteralSerializer = (CombinedSerializer)registry.getSerializer("", (registrationStateClass == null ? (registrationStateClass = classForName("com.sun.portal.wsrp.common.stubs.RegistrationState")) : registrationStateClass)
, ns1_RegistrationState_TYPE_QNAME);
        ns1_myRegistrationContext__WSRPPortletManagementService__LiteralSerializer = (CombinedSerializer)registry.getSerializer("", (registrationContextClass == null ? (registrationContextClass = classForName("com.sun.portal.wsrp.common.stubs.RegistrationContext")) : registrationContextClass)
, ns1_RegistrationContext_TYPE_QNAME);
        ns1_myRegistrationData__WSRPPortletManagementService__LiteralSerializer = (CombinedSerializer)registry.getSerializer("", (registrationDataClass == null ? (registrationDataClass = classForName("com.sun.portal.wsrp.common.stubs.RegistrationData")) : registrationDataClass)
, ns1_RegistrationData_TYPE_QNAME);
        ns1_myModifyRegistration__WSRPPortletManagementService__LiteralSerializer = (CombinedSerializer)registry.getSerializer("", (modifyRegistrationClass == null ? (modifyRegistrationClass = classForName("com.sun.portal.wsrp.common.stubs.ModifyRegistration")) : modifyRegistrationClass)
, ns1_modifyRegistration_TYPE_QNAME);
        ns1_myReturnAny__WSRPPortletManagementService__LiteralSerializer = (CombinedSerializer)registry.getSerializer("", (returnAnyClass == null ? (returnAnyClass = classForName("com.sun.portal.wsrp.common.stubs.ReturnAny")) : returnAnyClass)
, ns1_ReturnAny_TYPE_QNAME);
        ((Initializable)myWSRP_v1_Registration_PortType_deregister__WSRPPortletManagementService__Fault_SOAPSerializer).initialize(registry);
        ((Initializable)myWSRP_v1_Registration_PortType_register__WSRPPortletManagementService__Fault_SOAPSerializer).initialize(registry);
        ((Initializable)myWSRP_v1_Registration_PortType_modifyRegistration__WSRPPortletManagementService__Fault_SOAPSerializer).initialize(registry);
    }

    // Lazily resolved class references, filled in on first use
    static Class registrationContextClass;
    static Class wsrpPortTypeClass;
    static Class registrationDataClass;
    static Class modifyRegistrationClass;
    static Class registrationStateClass;
    static Class returnAnyClass;

    /**
     * Loads a class by name, turning a missing class into a NoClassDefFoundError so the callers do
     * not need to declare ClassNotFoundException for the lazy class fields.
     */
    static Class classForName(String name) {
        try {
            return Class.forName(name);
        } catch(ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
}
