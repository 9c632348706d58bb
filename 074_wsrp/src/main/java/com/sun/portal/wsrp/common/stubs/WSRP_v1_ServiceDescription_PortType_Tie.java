/*
 * Server-side JAX-RPC tie that receives SOAP requests for the single getServiceDescription
 * operation and passes them to a target implementing WSRP_v1_ServiceDescription_PortType. A
 * request moves through these hooks in order. preHandlingHook runs must-understand and security
 * checks. peekFirstBodyElement maps the body element name to opcode 0. readFirstBodyElement
 * deserializes the body with a literal serializer. processingHook invokes the target and writes
 * either a response body or a fault body. postResponseWritingHook then hands the written response
 * to the security plugin. The serializers are resolved once in the constructor, and the security
 * plugin is one static instance shared by every tie.
 */
package com.sun.portal.wsrp.common.stubs;

import com.sun.xml.rpc.client.HandlerChainImpl;
import com.sun.xml.rpc.encoding.CombinedSerializer;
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

public class WSRP_v1_ServiceDescription_PortType_Tie extends TieBase implements SerializerConstants {

    /**
     * Assigned only in the static initializer; if construction fails there, class initialization
     * fails, so a loaded tie always has it.
     */
    private static SecurityPluginUtil secPgUtil;
    /**
     * Lazy cache of reflective methods indexed by opcode; its length of 1 matches the single
     * opcode 0, which getMethodForOpcode checks before indexing.
     */
    private java.lang.reflect.Method[] methodMap = new java.lang.reflect.Method[1];
    private static final QName portName = new QName("urn:oasis:names:tc:wsrp:v1:wsdl", "WSRPServiceDescriptionService");
    private static final int getServiceDescription_OPCODE = 0;
    /**
     * Serializes both declared faults; it must be initialized against the registry in initialize
     * before any fault is written.
     */
    private final CombinedSerializer myWSRP_v1_ServiceDescription_PortType_getServiceDescription__WSRPPortletManagementService__Fault_SOAPSerializer = new ReferenceableSerializerImpl(false, new WSRP_v1_ServiceDescription_PortType_getServiceDescription__WSRPPortletManagementService__Fault_SOAPSerializer(true, false));
    /**
     * Matched against the incoming first body element to select the operation, and reused as the
     * request body block name.
     */
    private static final QName ns1_getServiceDescription_getServiceDescription_QNAME = new QName("urn:oasis:names:tc:wsrp:v1:types", "getServiceDescription");
    /**
     * Same name as the element, but used as the XML type key when looking up the request
     * serializer.
     */
    private static final QName ns1_getServiceDescription_TYPE_QNAME = new QName("urn:oasis:names:tc:wsrp:v1:types", "getServiceDescription");
    /**
     * Assigned in initialize from the registry; reads the request element.
     */
    private CombinedSerializer ns1_myGetServiceDescription__WSRPPortletManagementService__LiteralSerializer;
    /**
     * Element name that wraps the response body.
     */
    private static final QName ns1_getServiceDescription_getServiceDescriptionResponse_QNAME = new QName("urn:oasis:names:tc:wsrp:v1:types", "getServiceDescriptionResponse");
    private static final QName ns1_ServiceDescription_TYPE_QNAME = new QName("urn:oasis:names:tc:wsrp:v1:types", "ServiceDescription");
    /**
     * Assigned in initialize; writes the ServiceDescription result.
     */
    private CombinedSerializer ns1_myServiceDescription__WSRPPortletManagementService__LiteralSerializer;
    private static final String[] myNamespace_declarations = new String[]{"ns0", "urn:oasis:names:tc:wsrp:v1:types"};
    /**
     * Empty, so this tie declares no headers as understood.
     */
    private static final QName[] understoodHeaderNames = new QName[0];

    /**
     * initialize reads the inherited internalTypeMappingRegistry, so it must run after the super
     * call that receives the registry built by WSRPService_SerializerRegistry.
     */
    public WSRP_v1_ServiceDescription_PortType_Tie() throws Exception {
        super(new WSRPService_SerializerRegistry().getRegistry());
        initialize(internalTypeMappingRegistry);
    }

    /**
     * Runs after deserialize_getServiceDescription has stored the request in the body block. Each
     * declared fault becomes a Server-code SOAP fault whose fault string is the fault class name
     * and whose detail is the exception. The response is flagged as a failure in that case.
     * Exceptions that are not caught here propagate to the caller.
     */
    private void invoke_getServiceDescription(StreamingHandlerState state) throws Exception {
        GetServiceDescription getServiceDescription_1_ = null;
        SOAPBlockInfo bodyBlock = state.getRequest().getBody();
        Object obj = bodyBlock.getValue();
        // When deserialization is deferred, the body holds a SOAPDeserializationState instead of
        // the object, and getInstance yields the built GetServiceDescription.
        if (obj instanceof SOAPDeserializationState) {
            getServiceDescription_1_ = (GetServiceDescription) ((SOAPDeserializationState) obj).getInstance();
        } else {
            getServiceDescription_1_ = (GetServiceDescription) obj;
        }
        try {
            // The cast assumes the configured target implements the port type interface; a wrong
            // target type throws ClassCastException here.
            ServiceDescription result = ((WSRP_v1_ServiceDescription_PortType) getTarget()).getServiceDescription(getServiceDescription_1_);
            SOAPBlockInfo bodyBlock_ = new SOAPBlockInfo(ns1_getServiceDescription_getServiceDescriptionResponse_QNAME);
            bodyBlock_.setValue(result);
            bodyBlock_.setSerializer(ns1_myServiceDescription__WSRPPortletManagementService__LiteralSerializer);
            state.getResponse().setBody(bodyBlock_);
        } catch (InvalidRegistrationFault e) {
            SOAPFaultInfo soapFaultInfo = new SOAPFaultInfo(SOAPConstants.FAULT_CODE_SERVER, "com.sun.portal.wsrp.common.stubs.InvalidRegistrationFault", null, e);
            SOAPBlockInfo faultBlockInfo = new SOAPBlockInfo(com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
            faultBlockInfo.setValue(soapFaultInfo);
            faultBlockInfo.setSerializer(myWSRP_v1_ServiceDescription_PortType_getServiceDescription__WSRPPortletManagementService__Fault_SOAPSerializer);
            state.getResponse().setBody(faultBlockInfo);
            // Marks the response as a failure, so it is treated as a fault and not a normal
            // result.
            state.getResponse().setFailure(true);
        } catch (OperationFailedFault e) {
            SOAPFaultInfo soapFaultInfo = new SOAPFaultInfo(SOAPConstants.FAULT_CODE_SERVER, "com.sun.portal.wsrp.common.stubs.OperationFailedFault", null, e);
            SOAPBlockInfo faultBlockInfo = new SOAPBlockInfo(com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
            faultBlockInfo.setValue(soapFaultInfo);
            faultBlockInfo.setSerializer(myWSRP_v1_ServiceDescription_PortType_getServiceDescription__WSRPPortletManagementService__Fault_SOAPSerializer);
            state.getResponse().setBody(faultBlockInfo);
            state.getResponse().setFailure(true);
        } catch (SOAPFaultException e) {
            // Code, string, actor and detail from the target's SOAPFaultException are copied into
            // the fault unchanged.
            SOAPFaultInfo soapFaultInfo = new SOAPFaultInfo(e.getFaultCode(), e.getFaultString(), e.getFaultActor(), e.getDetail());
            SOAPBlockInfo faultBlockInfo = new SOAPBlockInfo(com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
            faultBlockInfo.setValue(soapFaultInfo);
            // The serializer's second argument is true exactly when the exception has no detail.
            faultBlockInfo.setSerializer(new SOAPFaultInfoSerializer(false, e.getDetail() == null));
            state.getResponse().setBody(faultBlockInfo);
            state.getResponse().setFailure(true);
        }
    }

    /**
     * Only inspects the element name and records opcode 0 for later dispatch; reading happens in
     * readFirstBodyElement. Any other name throws, with that name in the message.
     */
    protected void peekFirstBodyElement(XMLReader bodyReader, SOAPDeserializationContext context, StreamingHandlerState state) throws Exception {
        if (bodyReader.getName().equals(ns1_getServiceDescription_getServiceDescription_QNAME)) {
            state.getRequest().setOperationCode(getServiceDescription_OPCODE);
            return;
        }
        throw new SOAPProtocolViolationException("soap.operation.unrecognized", bodyReader.getName().toString());
    }

    /**
     * Depends on the opcode set in peekFirstBodyElement; any value other than 0 throws a protocol
     * violation.
     */
    protected void readFirstBodyElement(XMLReader bodyReader, SOAPDeserializationContext context, StreamingHandlerState state) throws Exception {
        int opcode = state.getRequest().getOperationCode();

        switch (opcode) {
            case getServiceDescription_OPCODE:
                deserialize_getServiceDescription(bodyReader, context, state);
                return;
            default:
                throw new SOAPProtocolViolationException("soap.operation.unrecognized", Integer.toString(opcode));
        }
    }

    /**
     * Reads the literal request element and stores the result, under the same element name, as the
     * request body that invoke_getServiceDescription unwraps.
     */
    private void deserialize_getServiceDescription(XMLReader bodyReader, SOAPDeserializationContext context, StreamingHandlerState state) throws Exception {
        // may be a SOAPDeserializationState; resolved in invoke_getServiceDescription
        Object obj = null;
        obj = ns1_myGetServiceDescription__WSRPPortletManagementService__LiteralSerializer.deserialize(ns1_getServiceDescription_getServiceDescription_QNAME, bodyReader, context);
        SOAPBlockInfo bodyBlock = new SOAPBlockInfo(ns1_getServiceDescription_getServiceDescription_QNAME);
        bodyBlock.setValue(obj);
        state.getRequest().setBody(bodyBlock);
    }

    /**
     * Runs after the body has been read and dispatches the same opcode to the invocation step; an
     * unknown opcode throws.
     */
    protected void processingHook(StreamingHandlerState state) throws Exception {
        int opcode = state.getRequest().getOperationCode();
        switch (opcode) {
            case getServiceDescription_OPCODE:
                invoke_getServiceDescription(state);
                return;
            default:
                throw new SOAPProtocolViolationException("soap.operation.unrecognized", Integer.toString(state.getRequest().getOperationCode()));
        }
    }

    /**
     * No default envelope encoding style; the message parts use literal serializers.
     */
    protected String getDefaultEnvelopeEncodingStyle() {
        return null;
    }

    public String getImplicitEnvelopeEncodingStyle() {
        return "";
    }

    /**
     * A null name yields -1 and the request element name yields 0. Every other name is left to
     * TieBase.
     */
    public int getOpcodeForFirstBodyElementName(QName name) {
        if (name == null) {
            return -1;
        }
        if (name.equals(ns1_getServiceDescription_getServiceDescription_QNAME)) {
            return getServiceDescription_OPCODE;
        }
        return super.getOpcodeForFirstBodyElementName(name);
    }

    /**
     * Cached Class objects, loaded through class$ on first use and then reused; being static, they
     * are shared by all instances.
     */
    static Class class$com$sun$portal$wsrp$common$stubs$GetServiceDescription;
    static Class class$com$sun$portal$wsrp$common$stubs$WSRP_v1_ServiceDescription_PortType;
    static Class class$com$sun$portal$wsrp$common$stubs$ServiceDescription;

    /**
     * Resolves the interface method getServiceDescription(GetServiceDescription) for opcode 0; any
     * other opcode leaves the result null.
     */
    private Method internalGetMethodForOpcode(int opcode)
        throws ClassNotFoundException, NoSuchMethodException {
        Method meth = null;

        switch (opcode)
        {
            case getServiceDescription_OPCODE:
                meth = (class$com$sun$portal$wsrp$common$stubs$WSRP_v1_ServiceDescription_PortType == null ? (class$com$sun$portal$wsrp$common$stubs$WSRP_v1_ServiceDescription_PortType = class$("com.sun.portal.wsrp.common.stubs.WSRP_v1_ServiceDescription_PortType")) : class$com$sun$portal$wsrp$common$stubs$WSRP_v1_ServiceDescription_PortType).getMethod("getServiceDescription",
                 new Class[] {class$com$sun$portal$wsrp$common$stubs$GetServiceDescription == null ? (class$com$sun$portal$wsrp$common$stubs$GetServiceDescription = class$("com.sun.portal.wsrp.common.stubs.GetServiceDescription")) : class$com$sun$portal$wsrp$common$stubs$GetServiceDescription});
        }
        return meth;
    }

    /**
     * Only opcode 0 passes the range checks, so -1, 1 or larger return null before methodMap is
     * indexed. The first call for opcode 0 resolves the method and stores it, and later calls
     * reuse the cached value.
     */
    public Method getMethodForOpcode(int opcode)
        throws ClassNotFoundException, NoSuchMethodException {
        if (opcode <= -1) {
            return null;
        }
        if (opcode >= 1) {
            return null;
        }
        if (methodMap[opcode] == null) {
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
     * The message is prepared for the must-understand check and then restored only if that check
     * passes. A failed check reports a MustUnderstand fault, marks the header as not understood,
     * sets the handler flag to -1 and stops processing. Next the security plugin may stop
     * processing by returning false, or by throwing a SOAPFaultException that is reported as a
     * fault. Only after both pass does TieBase's own pre-handling run.
     */
    protected boolean preHandlingHook(StreamingHandlerState state) throws Exception {
        boolean mustUnderstandFaultReported = false;
        secPgUtil.prepareMessageForMUCheck(state.getRequest().getMessage());
        HandlerChainImpl handlerChain = getHandlerChain();
        // The check is skipped when there is no handler chain or it is empty.
        if (handlerChain != null && !handlerChain.isEmpty() && !handlerChain.checkMustUnderstand(state.getMessageContext())) {
            mustUnderstandFaultReported = true;
            SOAPFaultInfo soapFaultInfo = new SOAPFaultInfo(com.sun.xml.rpc.encoding.soap.SOAPConstants.FAULT_CODE_MUST_UNDERSTAND, "SOAP must understand error", getActor());
            reportFault(soapFaultInfo, state);
            state.getRequest().setHeaderNotUnderstood(true);
        }
        if (mustUnderstandFaultReported) {
            state.setHandlerFlag(-1);
            return false;
        }
        secPgUtil.restoreMessageAfterMUCheck(state.getRequest().getMessage());
        try {
            if (secPgUtil.preHandlingHook(state) == false) {
                return false;
            }
        }
        catch (SOAPFaultException soapFaultException) {
            // Only code, string and actor are carried into the reported fault; the exception's
            // detail is not included.
            SOAPFaultInfo sfi = new SOAPFaultInfo(soapFaultException.getFaultCode(), soapFaultException.getFaultString(), soapFaultException.getFaultActor());
            reportFault(sfi, state);
            return false;
        }
        return super.preHandlingHook(state);
    }

    /**
     * The superclass hook runs before the security plugin processes the written response.
     */
    protected void postResponseWritingHook(StreamingHandlerState state) throws Exception {
        super.postResponseWritingHook(state);
        secPgUtil.postResponseWritingHook(state);
    }

    /**
     * Looks up the response and request serializers by Java class and XML type with an empty
     * encoding style. It then initializes the fault serializer against the same registry. The
     * casts assume the registry returns CombinedSerializer instances.
     */
    private void initialize(InternalTypeMappingRegistry registry) throws Exception {
        ns1_myServiceDescription__WSRPPortletManagementService__LiteralSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer) registry.getSerializer("", class$com$sun$portal$wsrp$common$stubs$ServiceDescription == null ? (class$com$sun$portal$wsrp$common$stubs$ServiceDescription = class$("com.sun.portal.wsrp.common.stubs.ServiceDescription")) : class$com$sun$portal$wsrp$common$stubs$ServiceDescription, ns1_ServiceDescription_TYPE_QNAME);
        ns1_myGetServiceDescription__WSRPPortletManagementService__LiteralSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer) registry.getSerializer("", class$com$sun$portal$wsrp$common$stubs$GetServiceDescription == null ? (class$com$sun$portal$wsrp$common$stubs$GetServiceDescription = class$("com.sun.portal.wsrp.common.stubs.GetServiceDescription")) : class$com$sun$portal$wsrp$common$stubs$GetServiceDescription, ns1_getServiceDescription_TYPE_QNAME);
        ((com.sun.xml.rpc.encoding.Initializable) myWSRP_v1_ServiceDescription_PortType_getServiceDescription__WSRPPortletManagementService__Fault_SOAPSerializer).initialize(registry);
    }

    /**
     * Loads a class by name for the cached Class fields, turning ClassNotFoundException into the
     * unchecked NoClassDefFoundError.
     */
    static Class class$(String className) {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    static {
        // Builds the shared security plugin from an embedded XWSS configuration, this tie's
        // service name and a false flag. Any failure is printed and rethrown as RuntimeException,
        // which makes class initialization fail.
        try {
            secPgUtil = new SecurityPluginUtil("[version 1.0 FCS]<!-- Copyright 2004 Example Vendor Corp. All rights reserved. VENDOR PROPRIETARY/CONFIDENTIAL. Use is subject to license terms. --> <xwss:JAXRPCSecurity xmlns:xwss=\"http://java.sun.com/xml/ns/xwss/config\"> <xwss:Service> <xwss:SecurityConfiguration dumpMessages=\"false\"> </xwss:SecurityConfiguration> <xwss:Port name=\"{urn:oasis:names:tc:wsrp:v1:wsdl}WSRPBaseService\"> <xwss:SecurityConfiguration dumpMessages=\"false\"> </xwss:SecurityConfiguration> </xwss:Port> </xwss:Service> <xwss:SecurityEnvironmentHandler> com.sun.portal.wsrp.producer.ServerHandler </xwss:SecurityEnvironmentHandler> </xwss:JAXRPCSecurity>", "{urn:oasis:names:tc:wsrp:v1:wsdl}WSRPServiceDescriptionService", false);
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }
}
