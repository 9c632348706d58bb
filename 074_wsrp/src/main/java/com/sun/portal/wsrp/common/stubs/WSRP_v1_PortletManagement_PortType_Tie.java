/*
 * Serves six portlet-management SOAP operations on top of the JAX-RPC streaming tie base class,
 * routing each request through opcode lookup, body deserialization, a call on the target object
 * and serialization of the reply. For each request, peekFirstBodyElement maps the first body
 * element's QName to an opcode from 0 to 5 and stores it on the request. readFirstBodyElement and
 * processingHook both read that stored opcode back, so they depend on the peek having run first.
 * The invoke methods turn each declared fault type into a SOAP Server fault, and preHandlingHook
 * and postResponseWritingHook wrap the exchange with the static security helper. Instance
 * serializers are looked up once in initialize from the registry passed to the base constructor.
 */
package com.sun.portal.wsrp.common.stubs;

import com.sun.xml.rpc.client.HandlerChainImpl;
import com.sun.xml.rpc.encoding.CombinedSerializer;
import com.sun.xml.rpc.encoding.Initializable;
import com.sun.xml.rpc.encoding.InternalTypeMappingRegistry;
import com.sun.xml.rpc.encoding.ReferenceableSerializerImpl;
import com.sun.xml.rpc.encoding.SOAPDeserializationContext;
import com.sun.xml.rpc.encoding.SOAPDeserializationState;
import com.sun.xml.rpc.security.SecurityPluginUtil;
import com.sun.xml.rpc.server.StreamingHandlerState;
import com.sun.xml.rpc.soap.message.SOAPBlockInfo;
import com.sun.xml.rpc.soap.message.SOAPFaultInfo;
import com.sun.xml.rpc.soap.streaming.SOAPProtocolViolationException;
import com.sun.xml.rpc.spi.runtime.SOAPConstants;
import com.sun.xml.rpc.streaming.XMLReader;

import java.lang.reflect.Method;

import javax.xml.namespace.QName;

/**
 * Implements SerializerConstants, which brings in its constants without qualification. Any change
 * to the operation list must be made in step across the opcode constants, peekFirstBodyElement,
 * readFirstBodyElement, processingHook, getOpcodeForFirstBodyElementName,
 * internalGetMethodForOpcode, getMethodForOpcode's upper bound and the size of methodMap.
 */
public class WSRP_v1_PortletManagement_PortType_Tie extends com.sun.xml.rpc.server.TieBase implements com.sun.xml.rpc.encoding.SerializerConstants {

    /**
     * Lazy per-instance cache of reflective Method objects, indexed by opcode. Its length of 6
     * must equal the number of opcodes (0 to 5) and the upper bound tested in getMethodForOpcode.
     * A slot stays null until that opcode is first looked up.
     */
    private Method[] methodMap = new Method[6];
    
    /**
     * A single security helper shared by every instance of the tie. It is set once by the static
     * initializer below and then used by preHandlingHook and postResponseWritingHook on each
     * request.
     */
    private static SecurityPluginUtil secPgUtil = null;

    static {
        // Runs once, when the class is initialized, so every tie instance shares the same security
        // configuration.
        try {
            // The first argument is an inline XWSS JAXRPCSecurity configuration. It turns message
            // dumping off at both service and port level and names a security environment handler
            // class in the producer package. The second argument is the QName of this service, and
            // the third is a boolean flag.
            secPgUtil = new SecurityPluginUtil("[version 1.0 FCS]<!-- Copyright 2004 Example Corp. All rights reserved. EXAMPLE PROPRIETARY/CONFIDENTIAL. Use is subject to license terms. --> <xwss:JAXRPCSecurity xmlns:xwss=\"http://java.sun.com/xml/ns/xwss/config\"> <xwss:Service> <xwss:SecurityConfiguration dumpMessages=\"false\"> </xwss:SecurityConfiguration> <xwss:Port name=\"{urn:oasis:names:tc:wsrp:v1:wsdl}WSRPBaseService\"> <xwss:SecurityConfiguration dumpMessages=\"false\"> </xwss:SecurityConfiguration> </xwss:Port> </xwss:Service> <xwss:SecurityEnvironmentHandler> com.sun.portal.wsrp.producer.ServerHandler </xwss:SecurityEnvironmentHandler> </xwss:JAXRPCSecurity>", "{urn:oasis:names:tc:wsrp:v1:wsdl}WSRPPortletManagementService", false);
        } catch (Exception e) {
            e.printStackTrace();
            // Wrapping in an unchecked exception makes static initialization fail. The first use
            // of the class then gets ExceptionInInitializerError, and later uses get
            // NoClassDefFoundError, so no tie can be built without a working security helper.
            throw new RuntimeException(e);
        }
    }

    /**
     * Passes the service-wide serializer registry to the base class, which keeps it as the
     * internalTypeMappingRegistry field used just below.
     */
    public WSRP_v1_PortletManagement_PortType_Tie() throws Exception {
        super(new com.sun.portal.wsrp.common.stubs.WSRPService_SerializerRegistry().getRegistry());
        // By this point Java has already run the field initializers that create the six fault
        // serializers, because they run after super returns and before the rest of the constructor
        // body. That ordering is what lets initialize call initialize(registry) on them without
        // hitting null.
        initialize(internalTypeMappingRegistry);
    }

    /**
     * Handles opcode 0. It takes the request object that readFirstBodyElement stored as the
     * request body, calls setPortletProperties on the target, and writes either the returned
     * PortletContext or a SOAP fault into the response body. Exceptions other than the caught
     * fault types leave this method and go to the base class.
     */
    private void invoke_setPortletProperties(StreamingHandlerState state) throws Exception
    {
        SetPortletProperties param1 = null;
        Object tempObj1 = (Object) state.
            getRequest().getBody().getValue();

        // The body value is either the finished SetPortletProperties object or, if deserialization
        // left it pending, a SOAPDeserializationState. In the second case, getInstance supplies
        // the object. Any other type fails the cast with ClassCastException.
        if (tempObj1 instanceof SOAPDeserializationState)
            param1 = (SetPortletProperties)
                ((SOAPDeserializationState) tempObj1).getInstance();
        else
            param1 = (SetPortletProperties) tempObj1;

        // start processing of data
        try {

            // Pre-set to null and only assigned by the target call, so no response block is built
            // when that call throws.
            PortletContext _response = null;

            // getTarget must return an object implementing WSRP_v1_PortletManagement_PortType;
            // otherwise the cast throws ClassCastException, which none of the catch clauses here
            // handle.
            _response = ((WSRP_v1_PortletManagement_PortType) getTarget()).setPortletProperties(param1);

            // The reply element is named setPortletPropertiesResponse, but its content is written
            // with the PortletContext literal serializer, because the target returns a
            // PortletContext.
            SOAPBlockInfo blockInfo_740 =
                new SOAPBlockInfo(ns1_setPortletProperties_setPortletPropertiesResponse_QNAME);

            blockInfo_740.setValue(_response);

            // This serializer field is filled in by initialize. It is shared with clonePortlet,
            // whose result is also a PortletContext.
            blockInfo_740.setSerializer(
                ns1_myPortletContext__WSRPPortletManagementService__LiteralSerializer
            );

            // write response to response packet
            state.getResponse().setBody(blockInfo_740);

        } catch (AccessDeniedFault _fault) {
            // Each declared fault becomes a Server fault. The fault string is the fault's fully
            // qualified class name, the actor is null, and the exception itself is the detail,
            // which the operation's fault serializer writes out.
            SOAPFaultInfo fi =
                new SOAPFaultInfo(SOAPConstants.FAULT_CODE_SERVER, "com.sun.portal.wsrp.common.stubs.AccessDeniedFault", null, _fault);
            // The block is named with the standard SOAP Fault QName, so the body holds a Fault
            // element instead of the operation's response element.
            SOAPBlockInfo faultInfo =
                new SOAPBlockInfo(com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
            faultInfo.setValue(fi);
            faultInfo.setSerializer(
                myWSRP_v1_PortletManagement_PortType_setPortletProperties__WSRPPortletManagementService__Fault_SOAPSerializer);
            state.getResponse().setBody(faultInfo);
            // Marks the response as a failure in addition to replacing its body, so the base class
            // can treat it as a fault reply.
            state.getResponse().setFailure(true);

        } catch (InconsistentParametersFault _fault) {
            SOAPFaultInfo fi =
                new SOAPFaultInfo(SOAPConstants.FAULT_CODE_SERVER, "com.sun.portal.wsrp.common.stubs.InconsistentParametersFault", null, _fault);
            SOAPBlockInfo faultInfo =
                new SOAPBlockInfo(com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
            faultInfo.setValue(fi);
            faultInfo.setSerializer(
                myWSRP_v1_PortletManagement_PortType_setPortletProperties__WSRPPortletManagementService__Fault_SOAPSerializer);
            state.getResponse().setBody(faultInfo);
            state.getResponse().setFailure(true);

        } catch (InvalidHandleFault _fault) {
            SOAPFaultInfo fi =
                new SOAPFaultInfo(SOAPConstants.FAULT_CODE_SERVER, "com.sun.portal.wsrp.common.stubs.InvalidHandleFault", null, _fault);
            SOAPBlockInfo faultInfo =
                new SOAPBlockInfo(com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
            faultInfo.setValue(fi);
            faultInfo.setSerializer(
                myWSRP_v1_PortletManagement_PortType_setPortletProperties__WSRPPortletManagementService__Fault_SOAPSerializer);
            state.getResponse().setBody(faultInfo);
            state.getResponse().setFailure(true);

        } catch (InvalidRegistrationFault _fault) {
            SOAPFaultInfo fi =
                new SOAPFaultInfo(SOAPConstants.FAULT_CODE_SERVER, "com.sun.portal.wsrp.common.stubs.InvalidRegistrationFault", null, _fault);
            SOAPBlockInfo faultInfo =
                new SOAPBlockInfo(com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
            faultInfo.setValue(fi);
            faultInfo.setSerializer(
                myWSRP_v1_PortletManagement_PortType_setPortletProperties__WSRPPortletManagementService__Fault_SOAPSerializer);
            state.getResponse().setBody(faultInfo);
            state.getResponse().setFailure(true);

        } catch (InvalidUserCategoryFault _fault) {
            SOAPFaultInfo fi =
                new SOAPFaultInfo(SOAPConstants.FAULT_CODE_SERVER, "com.sun.portal.wsrp.common.stubs.InvalidUserCategoryFault", null, _fault);
            SOAPBlockInfo faultInfo =
                new SOAPBlockInfo(com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
            faultInfo.setValue(fi);
            faultInfo.setSerializer(
                myWSRP_v1_PortletManagement_PortType_setPortletProperties__WSRPPortletManagementService__Fault_SOAPSerializer);
            state.getResponse().setBody(faultInfo);
            state.getResponse().setFailure(true);

        } catch (MissingParametersFault _fault) {
            SOAPFaultInfo fi =
                new SOAPFaultInfo(SOAPConstants.FAULT_CODE_SERVER, "com.sun.portal.wsrp.common.stubs.MissingParametersFault", null, _fault);
            SOAPBlockInfo faultInfo =
                new SOAPBlockInfo(com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
            faultInfo.setValue(fi);
            faultInfo.setSerializer(
                myWSRP_v1_PortletManagement_PortType_setPortletProperties__WSRPPortletManagementService__Fault_SOAPSerializer);
            state.getResponse().setBody(faultInfo);
            state.getResponse().setFailure(true);

        } catch (OperationFailedFault _fault) {
            SOAPFaultInfo fi =
                new SOAPFaultInfo(SOAPConstants.FAULT_CODE_SERVER, "com.sun.portal.wsrp.common.stubs.OperationFailedFault", null, _fault);
            SOAPBlockInfo faultInfo =
                new SOAPBlockInfo(com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
            faultInfo.setValue(fi);
            faultInfo.setSerializer(
                myWSRP_v1_PortletManagement_PortType_setPortletProperties__WSRPPortletManagementService__Fault_SOAPSerializer);
            state.getResponse().setBody(faultInfo);
            state.getResponse().setFailure(true);

        } catch (javax.xml.rpc.soap.SOAPFaultException _fault) {
            // Catches a SOAPFaultException thrown directly by the target, which bypasses the
            // declared fault types. Its code, string, actor and detail are copied unchanged into
            // the fault info. This clause comes after the specific fault catches, so those are
            // matched first.
            SOAPFaultInfo fi =
                new SOAPFaultInfo(
                    _fault.getFaultCode(),
                    _fault.getFaultString(),
                    _fault.getFaultActor(),
                    _fault.getDetail());

            SOAPBlockInfo faultInfo =
                new SOAPBlockInfo(com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);

            faultInfo.setValue(fi);
            // Uses a new generic fault-info serializer in place of the operation's fault
            // serializer, because the detail here is a SAAJ Detail and not a declared fault
            // object. Its second flag is true exactly when the exception has no detail.
            faultInfo.setSerializer(
                new com.sun.xml.rpc.encoding.SOAPFaultInfoSerializer(false,
                    (_fault.getDetail() == null)));

            state.getResponse().setBody(faultInfo);
            state.getResponse().setFailure(true);
        } // end try
          // end of invoke method
    }

    /**
     * Handles opcode 1. It follows the same steps as invoke_setPortletProperties: take the body
     * value, call clonePortlet on the target, and reply with the resulting PortletContext or a
     * fault.
     */
    private void invoke_clonePortlet(StreamingHandlerState state) throws Exception
    {
        ClonePortlet param1 = null;
        Object tempObj1 = (Object) state.
            getRequest().getBody().getValue();

        // Same handling as in the other invoke methods: a pending deserialization state is
        // unwrapped through getInstance, and a finished object is cast directly.
        if (tempObj1 instanceof SOAPDeserializationState)
            param1 = (ClonePortlet)
                ((SOAPDeserializationState) tempObj1).getInstance();
        else
            param1 = (ClonePortlet) tempObj1;

        // start processing of data
        try {

            PortletContext _response = null;

            // The clone's PortletContext is written under the clonePortletResponse element name,
            // using the same PortletContext serializer that setPortletProperties uses.
            _response = ((WSRP_v1_PortletManagement_PortType) getTarget()).clonePortlet(param1);

            SOAPBlockInfo blockInfo_750 =
                new SOAPBlockInfo(ns1_clonePortlet_clonePortletResponse_QNAME);

            blockInfo_750.setValue(_response);

            blockInfo_750.setSerializer(
                ns1_myPortletContext__WSRPPortletManagementService__LiteralSerializer
            );

            // write response to response packet
            state.getResponse().setBody(blockInfo_750);

        } catch (AccessDeniedFault _fault) {
            // Declared faults are serialized with the clonePortlet fault serializer, not the
            // setPortletProperties one. Each of the seven fault serializers is tied to its own
            // operation.
            SOAPFaultInfo fi =
                new SOAPFaultInfo(SOAPConstants.FAULT_CODE_SERVER, "com.sun.portal.wsrp.common.stubs.AccessDeniedFault", null, _fault);
            SOAPBlockInfo faultInfo =
                new SOAPBlockInfo(com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
            faultInfo.setValue(fi);
            faultInfo.setSerializer(
                myWSRP_v1_PortletManagement_PortType_clonePortlet__WSRPPortletManagementService__Fault_SOAPSerializer);
            state.getResponse().setBody(faultInfo);
            state.getResponse().setFailure(true);

        } catch (InconsistentParametersFault _fault) {
            SOAPFaultInfo fi =
                new SOAPFaultInfo(SOAPConstants.FAULT_CODE_SERVER, "com.sun.portal.wsrp.common.stubs.InconsistentParametersFault", null, _fault);
            SOAPBlockInfo faultInfo =
                new SOAPBlockInfo(com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
            faultInfo.setValue(fi);
            faultInfo.setSerializer(
                myWSRP_v1_PortletManagement_PortType_clonePortlet__WSRPPortletManagementService__Fault_SOAPSerializer);
            state.getResponse().setBody(faultInfo);
            state.getResponse().setFailure(true);

        } catch (InvalidHandleFault _fault) {
            SOAPFaultInfo fi =
                new SOAPFaultInfo(SOAPConstants.FAULT_CODE_SERVER, "com.sun.portal.wsrp.common.stubs.InvalidHandleFault", null, _fault);
            SOAPBlockInfo faultInfo =
                new SOAPBlockInfo(com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
            faultInfo.setValue(fi);
            faultInfo.setSerializer(
                myWSRP_v1_PortletManagement_PortType_clonePortlet__WSRPPortletManagementService__Fault_SOAPSerializer);
            state.getResponse().setBody(faultInfo);
            state.getResponse().setFailure(true);

        } catch (InvalidRegistrationFault _fault) {
            SOAPFaultInfo fi =
                new SOAPFaultInfo(SOAPConstants.FAULT_CODE_SERVER, "com.sun.portal.wsrp.common.stubs.InvalidRegistrationFault", null, _fault);
            SOAPBlockInfo faultInfo =
                new SOAPBlockInfo(com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
            faultInfo.setValue(fi);
            faultInfo.setSerializer(
                myWSRP_v1_PortletManagement_PortType_clonePortlet__WSRPPortletManagementService__Fault_SOAPSerializer);
            state.getResponse().setBody(faultInfo);
            state.getResponse().setFailure(true);

        } catch (InvalidUserCategoryFault _fault) {
            SOAPFaultInfo fi =
                new SOAPFaultInfo(SOAPConstants.FAULT_CODE_SERVER, "com.sun.portal.wsrp.common.stubs.InvalidUserCategoryFault", null, _fault);
            SOAPBlockInfo faultInfo =
                new SOAPBlockInfo(com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
            faultInfo.setValue(fi);
            faultInfo.setSerializer(
                myWSRP_v1_PortletManagement_PortType_clonePortlet__WSRPPortletManagementService__Fault_SOAPSerializer);
            state.getResponse().setBody(faultInfo);
            state.getResponse().setFailure(true);

        } catch (MissingParametersFault _fault) {
            SOAPFaultInfo fi =
                new SOAPFaultInfo(SOAPConstants.FAULT_CODE_SERVER, "com.sun.portal.wsrp.common.stubs.MissingParametersFault", null, _fault);
            SOAPBlockInfo faultInfo =
                new SOAPBlockInfo(com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
            faultInfo.setValue(fi);
            faultInfo.setSerializer(
                myWSRP_v1_PortletManagement_PortType_clonePortlet__WSRPPortletManagementService__Fault_SOAPSerializer);
            state.getResponse().setBody(faultInfo);
            state.getResponse().setFailure(true);

        } catch (OperationFailedFault _fault) {
            SOAPFaultInfo fi =
                new SOAPFaultInfo(SOAPConstants.FAULT_CODE_SERVER, "com.sun.portal.wsrp.common.stubs.OperationFailedFault", null, _fault);
            SOAPBlockInfo faultInfo =
                new SOAPBlockInfo(com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
            faultInfo.setValue(fi);
            faultInfo.setSerializer(
                myWSRP_v1_PortletManagement_PortType_clonePortlet__WSRPPortletManagementService__Fault_SOAPSerializer);
            state.getResponse().setBody(faultInfo);
            state.getResponse().setFailure(true);

        } catch (javax.xml.rpc.soap.SOAPFaultException _fault) {
            // Handled the same way as the SOAPFaultException clause of
            // invoke_setPortletProperties, with a fresh generic serializer built for each fault.
            SOAPFaultInfo fi =
                new SOAPFaultInfo(
                    _fault.getFaultCode(),
                    _fault.getFaultString(),
                    _fault.getFaultActor(),
                    _fault.getDetail());

            SOAPBlockInfo faultInfo =
                new SOAPBlockInfo(com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);

            faultInfo.setValue(fi);
            faultInfo.setSerializer(
                new com.sun.xml.rpc.encoding.SOAPFaultInfoSerializer(false,
                    (_fault.getDetail() == null)));

            state.getResponse().setBody(faultInfo);
            state.getResponse().setFailure(true);
        } // end try
          // end of invoke method
    }

    /**
     * Handles opcode 2. It calls getPortletPropertyDescription on the target and writes back a
     * PortletPropertyDescriptionResponse, or a fault built from one of the same seven declared
     * fault types as the first two operations.
     */
    private void invoke_getPortletPropertyDescription(StreamingHandlerState state) throws Exception
    {
        GetPortletPropertyDescription param1 = null;
        Object tempObj1 = (Object) state.
            getRequest().getBody().getValue();

        if (tempObj1 instanceof SOAPDeserializationState)
            param1 = (GetPortletPropertyDescription)
                ((SOAPDeserializationState) tempObj1).getInstance();
        else
            param1 = (GetPortletPropertyDescription) tempObj1;

        // start processing of data
        try {

            PortletPropertyDescriptionResponse _response = null;

            // The result type, PortletPropertyDescriptionResponse, has its own literal serializer,
            // set on the block two steps below.
            _response = ((WSRP_v1_PortletManagement_PortType) getTarget()).getPortletPropertyDescription(param1);

            SOAPBlockInfo blockInfo_760 =
                new SOAPBlockInfo(ns1_getPortletPropertyDescription_getPortletPropertyDescriptionResponse_QNAME);

            blockInfo_760.setValue(_response);

            blockInfo_760.setSerializer(
                ns1_myPortletPropertyDescriptionResponse__WSRPPortletManagementService__LiteralSerializer
            );

            // write response to response packet
            state.getResponse().setBody(blockInfo_760);

        } catch (AccessDeniedFault _fault) {
            // AccessDeniedFault, for example, comes back as a Server fault whose string is the
            // AccessDeniedFault class name and whose detail is the caught exception.
            SOAPFaultInfo fi =
                new SOAPFaultInfo(SOAPConstants.FAULT_CODE_SERVER, "com.sun.portal.wsrp.common.stubs.AccessDeniedFault", null, _fault);
            SOAPBlockInfo faultInfo =
                new SOAPBlockInfo(com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
            faultInfo.setValue(fi);
            faultInfo.setSerializer(
                myWSRP_v1_PortletManagement_PortType_getPortletPropertyDescription__WSRPPortletManagementService__Fault_SOAPSerializer);
            state.getResponse().setBody(faultInfo);
            state.getResponse().setFailure(true);

        } catch (InconsistentParametersFault _fault) {
            SOAPFaultInfo fi =
                new SOAPFaultInfo(SOAPConstants.FAULT_CODE_SERVER, "com.sun.portal.wsrp.common.stubs.InconsistentParametersFault", null, _fault);
            SOAPBlockInfo faultInfo =
                new SOAPBlockInfo(com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
            faultInfo.setValue(fi);
            faultInfo.setSerializer(
                myWSRP_v1_PortletManagement_PortType_getPortletPropertyDescription__WSRPPortletManagementService__Fault_SOAPSerializer);
            state.getResponse().setBody(faultInfo);
            state.getResponse().setFailure(true);

        } catch (InvalidHandleFault _fault) {
            SOAPFaultInfo fi =
                new SOAPFaultInfo(SOAPConstants.FAULT_CODE_SERVER, "com.sun.portal.wsrp.common.stubs.InvalidHandleFault", null, _fault);
            SOAPBlockInfo faultInfo =
                new SOAPBlockInfo(com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
            faultInfo.setValue(fi);
            faultInfo.setSerializer(
                myWSRP_v1_PortletManagement_PortType_getPortletPropertyDescription__WSRPPortletManagementService__Fault_SOAPSerializer);
            state.getResponse().setBody(faultInfo);
            state.getResponse().setFailure(true);

        } catch (InvalidRegistrationFault _fault) {
            SOAPFaultInfo fi =
                new SOAPFaultInfo(SOAPConstants.FAULT_CODE_SERVER, "com.sun.portal.wsrp.common.stubs.InvalidRegistrationFault", null, _fault);
            SOAPBlockInfo faultInfo =
                new SOAPBlockInfo(com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
            faultInfo.setValue(fi);
            faultInfo.setSerializer(
                myWSRP_v1_PortletManagement_PortType_getPortletPropertyDescription__WSRPPortletManagementService__Fault_SOAPSerializer);
            state.getResponse().setBody(faultInfo);
            state.getResponse().setFailure(true);

        } catch (InvalidUserCategoryFault _fault) {
            SOAPFaultInfo fi =
                new SOAPFaultInfo(SOAPConstants.FAULT_CODE_SERVER, "com.sun.portal.wsrp.common.stubs.InvalidUserCategoryFault", null, _fault);
            SOAPBlockInfo faultInfo =
                new SOAPBlockInfo(com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
            faultInfo.setValue(fi);
            faultInfo.setSerializer(
                myWSRP_v1_PortletManagement_PortType_getPortletPropertyDescription__WSRPPortletManagementService__Fault_SOAPSerializer);
            state.getResponse().setBody(faultInfo);
            state.getResponse().setFailure(true);

        } catch (MissingParametersFault _fault) {
            SOAPFaultInfo fi =
                new SOAPFaultInfo(SOAPConstants.FAULT_CODE_SERVER, "com.sun.portal.wsrp.common.stubs.MissingParametersFault", null, _fault);
            SOAPBlockInfo faultInfo =
                new SOAPBlockInfo(com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
            faultInfo.setValue(fi);
            faultInfo.setSerializer(
                myWSRP_v1_PortletManagement_PortType_getPortletPropertyDescription__WSRPPortletManagementService__Fault_SOAPSerializer);
            state.getResponse().setBody(faultInfo);
            state.getResponse().setFailure(true);

        } catch (OperationFailedFault _fault) {
            SOAPFaultInfo fi =
                new SOAPFaultInfo(SOAPConstants.FAULT_CODE_SERVER, "com.sun.portal.wsrp.common.stubs.OperationFailedFault", null, _fault);
            SOAPBlockInfo faultInfo =
                new SOAPBlockInfo(com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
            faultInfo.setValue(fi);
            faultInfo.setSerializer(
                myWSRP_v1_PortletManagement_PortType_getPortletPropertyDescription__WSRPPortletManagementService__Fault_SOAPSerializer);
            state.getResponse().setBody(faultInfo);
            state.getResponse().setFailure(true);

        } catch (javax.xml.rpc.soap.SOAPFaultException _fault) {
            SOAPFaultInfo fi =
                new SOAPFaultInfo(
                    _fault.getFaultCode(),
                    _fault.getFaultString(),
                    _fault.getFaultActor(),
                    _fault.getDetail());

            SOAPBlockInfo faultInfo =
                new SOAPBlockInfo(com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);

            faultInfo.setValue(fi);
            faultInfo.setSerializer(
                new com.sun.xml.rpc.encoding.SOAPFaultInfoSerializer(false,
                    (_fault.getDetail() == null)));

            state.getResponse().setBody(faultInfo);
            state.getResponse().setFailure(true);
        } // end try
          // end of invoke method
    }

    /**
     * Handles opcode 3. It calls getPortletDescription on the target and replies with a
     * PortletDescriptionResponse under the getPortletDescriptionResponse element, or with a fault.
     */
    private void invoke_getPortletDescription(StreamingHandlerState state) throws Exception
    {
        GetPortletDescription param1 = null;
        Object tempObj1 = (Object) state.
            getRequest().getBody().getValue();

        // This branch covers a body value left as a pending deserialization state; the else branch
        // casts a finished object directly.
        if (tempObj1 instanceof SOAPDeserializationState)
            param1 = (GetPortletDescription)
                ((SOAPDeserializationState) tempObj1).getInstance();
        else
            param1 = (GetPortletDescription) tempObj1;

        // start processing of data
        try {

            PortletDescriptionResponse _response = null;

            // The target may throw any of the seven declared fault types caught below, or a
            // SOAPFaultException.
            _response = ((WSRP_v1_PortletManagement_PortType) getTarget()).getPortletDescription(param1);

            SOAPBlockInfo blockInfo_770 =
                new SOAPBlockInfo(ns1_getPortletDescription_getPortletDescriptionResponse_QNAME);

            blockInfo_770.setValue(_response);

            blockInfo_770.setSerializer(
                ns1_myPortletDescriptionResponse__WSRPPortletManagementService__LiteralSerializer
            );

            // write response to response packet
            state.getResponse().setBody(blockInfo_770);

        } catch (AccessDeniedFault _fault) {
            // Built with the getPortletDescription fault serializer, which initialize prepared
            // using the same registry as the literal serializers.
            SOAPFaultInfo fi =
                new SOAPFaultInfo(SOAPConstants.FAULT_CODE_SERVER, "com.sun.portal.wsrp.common.stubs.AccessDeniedFault", null, _fault);
            SOAPBlockInfo faultInfo =
                new SOAPBlockInfo(com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
            faultInfo.setValue(fi);
            faultInfo.setSerializer(
                myWSRP_v1_PortletManagement_PortType_getPortletDescription__WSRPPortletManagementService__Fault_SOAPSerializer);
            state.getResponse().setBody(faultInfo);
            state.getResponse().setFailure(true);

        } catch (InconsistentParametersFault _fault) {
            SOAPFaultInfo fi =
                new SOAPFaultInfo(SOAPConstants.FAULT_CODE_SERVER, "com.sun.portal.wsrp.common.stubs.InconsistentParametersFault", null, _fault);
            SOAPBlockInfo faultInfo =
                new SOAPBlockInfo(com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
            faultInfo.setValue(fi);
            faultInfo.setSerializer(
                myWSRP_v1_PortletManagement_PortType_getPortletDescription__WSRPPortletManagementService__Fault_SOAPSerializer);
            state.getResponse().setBody(faultInfo);
            state.getResponse().setFailure(true);

        } catch (InvalidHandleFault _fault) {
            SOAPFaultInfo fi =
                new SOAPFaultInfo(SOAPConstants.FAULT_CODE_SERVER, "com.sun.portal.wsrp.common.stubs.InvalidHandleFault", null, _fault);
            SOAPBlockInfo faultInfo =
                new SOAPBlockInfo(com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
            faultInfo.setValue(fi);
            faultInfo.setSerializer(
                myWSRP_v1_PortletManagement_PortType_getPortletDescription__WSRPPortletManagementService__Fault_SOAPSerializer);
            state.getResponse().setBody(faultInfo);
            state.getResponse().setFailure(true);

        } catch (InvalidRegistrationFault _fault) {
            SOAPFaultInfo fi =
                new SOAPFaultInfo(SOAPConstants.FAULT_CODE_SERVER, "com.sun.portal.wsrp.common.stubs.InvalidRegistrationFault", null, _fault);
            SOAPBlockInfo faultInfo =
                new SOAPBlockInfo(com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
            faultInfo.setValue(fi);
            faultInfo.setSerializer(
                myWSRP_v1_PortletManagement_PortType_getPortletDescription__WSRPPortletManagementService__Fault_SOAPSerializer);
            state.getResponse().setBody(faultInfo);
            state.getResponse().setFailure(true);

        } catch (InvalidUserCategoryFault _fault) {
            SOAPFaultInfo fi =
                new SOAPFaultInfo(SOAPConstants.FAULT_CODE_SERVER, "com.sun.portal.wsrp.common.stubs.InvalidUserCategoryFault", null, _fault);
            SOAPBlockInfo faultInfo =
                new SOAPBlockInfo(com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
            faultInfo.setValue(fi);
            faultInfo.setSerializer(
                myWSRP_v1_PortletManagement_PortType_getPortletDescription__WSRPPortletManagementService__Fault_SOAPSerializer);
            state.getResponse().setBody(faultInfo);
            state.getResponse().setFailure(true);

        } catch (MissingParametersFault _fault) {
            SOAPFaultInfo fi =
                new SOAPFaultInfo(SOAPConstants.FAULT_CODE_SERVER, "com.sun.portal.wsrp.common.stubs.MissingParametersFault", null, _fault);
            SOAPBlockInfo faultInfo =
                new SOAPBlockInfo(com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
            faultInfo.setValue(fi);
            faultInfo.setSerializer(
                myWSRP_v1_PortletManagement_PortType_getPortletDescription__WSRPPortletManagementService__Fault_SOAPSerializer);
            state.getResponse().setBody(faultInfo);
            state.getResponse().setFailure(true);

        } catch (OperationFailedFault _fault) {
            SOAPFaultInfo fi =
                new SOAPFaultInfo(SOAPConstants.FAULT_CODE_SERVER, "com.sun.portal.wsrp.common.stubs.OperationFailedFault", null, _fault);
            SOAPBlockInfo faultInfo =
                new SOAPBlockInfo(com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
            faultInfo.setValue(fi);
            faultInfo.setSerializer(
                myWSRP_v1_PortletManagement_PortType_getPortletDescription__WSRPPortletManagementService__Fault_SOAPSerializer);
            state.getResponse().setBody(faultInfo);
            state.getResponse().setFailure(true);

        } catch (javax.xml.rpc.soap.SOAPFaultException _fault) {
            SOAPFaultInfo fi =
                new SOAPFaultInfo(
                    _fault.getFaultCode(),
                    _fault.getFaultString(),
                    _fault.getFaultActor(),
                    _fault.getDetail());

            SOAPBlockInfo faultInfo =
                new SOAPBlockInfo(com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);

            faultInfo.setValue(fi);
            faultInfo.setSerializer(
                new com.sun.xml.rpc.encoding.SOAPFaultInfoSerializer(false,
                    (_fault.getDetail() == null)));

            state.getResponse().setBody(faultInfo);
            state.getResponse().setFailure(true);
        } // end try
          // end of invoke method
    }

    /**
     * Handles opcode 4. It calls getPortletProperties on the target and replies with a
     * PropertyList, or with a fault built from the same seven declared fault types.
     */
    private void invoke_getPortletProperties(StreamingHandlerState state) throws Exception
    {
        GetPortletProperties param1 = null;
        Object tempObj1 = (Object) state.
            getRequest().getBody().getValue();

        if (tempObj1 instanceof SOAPDeserializationState)
            param1 = (GetPortletProperties)
                ((SOAPDeserializationState) tempObj1).getInstance();
        else
            param1 = (GetPortletProperties) tempObj1;

        // start processing of data
        try {

            PropertyList _response = null;

            // The PropertyList result is written under the getPortletPropertiesResponse element,
            // using the PropertyList literal serializer.
            _response = ((WSRP_v1_PortletManagement_PortType) getTarget()).getPortletProperties(param1);

            SOAPBlockInfo blockInfo_780 =
                new SOAPBlockInfo(ns1_getPortletProperties_getPortletPropertiesResponse_QNAME);

            blockInfo_780.setValue(_response);

            blockInfo_780.setSerializer(
                ns1_myPropertyList__WSRPPortletManagementService__LiteralSerializer
            );

            // write response to response packet
            state.getResponse().setBody(blockInfo_780);

        } catch (AccessDeniedFault _fault) {
            // Declared fault handling matches the other operations: FAULT_CODE_SERVER, the fault's
            // class name as the fault string, a null actor and the exception as detail.
            SOAPFaultInfo fi =
                new SOAPFaultInfo(SOAPConstants.FAULT_CODE_SERVER, "com.sun.portal.wsrp.common.stubs.AccessDeniedFault", null, _fault);
            SOAPBlockInfo faultInfo =
                new SOAPBlockInfo(com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
            faultInfo.setValue(fi);
            faultInfo.setSerializer(
                myWSRP_v1_PortletManagement_PortType_getPortletProperties__WSRPPortletManagementService__Fault_SOAPSerializer);
            state.getResponse().setBody(faultInfo);
            state.getResponse().setFailure(true);

        } catch (InconsistentParametersFault _fault) {
            SOAPFaultInfo fi =
                new SOAPFaultInfo(SOAPConstants.FAULT_CODE_SERVER, "com.sun.portal.wsrp.common.stubs.InconsistentParametersFault", null, _fault);
            SOAPBlockInfo faultInfo =
                new SOAPBlockInfo(com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
            faultInfo.setValue(fi);
            faultInfo.setSerializer(
                myWSRP_v1_PortletManagement_PortType_getPortletProperties__WSRPPortletManagementService__Fault_SOAPSerializer);
            state.getResponse().setBody(faultInfo);
            state.getResponse().setFailure(true);

        } catch (InvalidHandleFault _fault) {
            SOAPFaultInfo fi =
                new SOAPFaultInfo(SOAPConstants.FAULT_CODE_SERVER, "com.sun.portal.wsrp.common.stubs.InvalidHandleFault", null, _fault);
            SOAPBlockInfo faultInfo =
                new SOAPBlockInfo(com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
            faultInfo.setValue(fi);
            faultInfo.setSerializer(
                myWSRP_v1_PortletManagement_PortType_getPortletProperties__WSRPPortletManagementService__Fault_SOAPSerializer);
            state.getResponse().setBody(faultInfo);
            state.getResponse().setFailure(true);

        } catch (InvalidRegistrationFault _fault) {
            SOAPFaultInfo fi =
                new SOAPFaultInfo(SOAPConstants.FAULT_CODE_SERVER, "com.sun.portal.wsrp.common.stubs.InvalidRegistrationFault", null, _fault);
            SOAPBlockInfo faultInfo =
                new SOAPBlockInfo(com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
            faultInfo.setValue(fi);
            faultInfo.setSerializer(
                myWSRP_v1_PortletManagement_PortType_getPortletProperties__WSRPPortletManagementService__Fault_SOAPSerializer);
            state.getResponse().setBody(faultInfo);
            state.getResponse().setFailure(true);

        } catch (InvalidUserCategoryFault _fault) {
            SOAPFaultInfo fi =
                new SOAPFaultInfo(SOAPConstants.FAULT_CODE_SERVER, "com.sun.portal.wsrp.common.stubs.InvalidUserCategoryFault", null, _fault);
            SOAPBlockInfo faultInfo =
                new SOAPBlockInfo(com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
            faultInfo.setValue(fi);
            faultInfo.setSerializer(
                myWSRP_v1_PortletManagement_PortType_getPortletProperties__WSRPPortletManagementService__Fault_SOAPSerializer);
            state.getResponse().setBody(faultInfo);
            state.getResponse().setFailure(true);

        } catch (MissingParametersFault _fault) {
            SOAPFaultInfo fi =
                new SOAPFaultInfo(SOAPConstants.FAULT_CODE_SERVER, "com.sun.portal.wsrp.common.stubs.MissingParametersFault", null, _fault);
            SOAPBlockInfo faultInfo =
                new SOAPBlockInfo(com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
            faultInfo.setValue(fi);
            faultInfo.setSerializer(
                myWSRP_v1_PortletManagement_PortType_getPortletProperties__WSRPPortletManagementService__Fault_SOAPSerializer);
            state.getResponse().setBody(faultInfo);
            state.getResponse().setFailure(true);

        } catch (OperationFailedFault _fault) {
            SOAPFaultInfo fi =
                new SOAPFaultInfo(SOAPConstants.FAULT_CODE_SERVER, "com.sun.portal.wsrp.common.stubs.OperationFailedFault", null, _fault);
            SOAPBlockInfo faultInfo =
                new SOAPBlockInfo(com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
            faultInfo.setValue(fi);
            faultInfo.setSerializer(
                myWSRP_v1_PortletManagement_PortType_getPortletProperties__WSRPPortletManagementService__Fault_SOAPSerializer);
            state.getResponse().setBody(faultInfo);
            state.getResponse().setFailure(true);

        } catch (javax.xml.rpc.soap.SOAPFaultException _fault) {
            SOAPFaultInfo fi =
                new SOAPFaultInfo(
                    _fault.getFaultCode(),
                    _fault.getFaultString(),
                    _fault.getFaultActor(),
                    _fault.getDetail());

            SOAPBlockInfo faultInfo =
                new SOAPBlockInfo(com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);

            faultInfo.setValue(fi);
            faultInfo.setSerializer(
                new com.sun.xml.rpc.encoding.SOAPFaultInfoSerializer(false,
                    (_fault.getDetail() == null)));

            state.getResponse().setBody(faultInfo);
            state.getResponse().setFailure(true);
        } // end try
          // end of invoke method
    }

    /**
     * Handles opcode 5. It calls destroyPortlets and replies with a DestroyPortletsResponse. Only
     * four declared faults are caught here: InconsistentParametersFault, InvalidRegistrationFault,
     * MissingParametersFault and OperationFailedFault. AccessDenied, InvalidHandle and
     * InvalidUserCategory faults have no clause of their own in this method.
     */
    private void invoke_destroyPortlets(StreamingHandlerState state) throws Exception
    {
        DestroyPortlets param1 = null;
        Object tempObj1 = (Object) state.
            getRequest().getBody().getValue();

        if (tempObj1 instanceof SOAPDeserializationState)
            param1 = (DestroyPortlets)
                ((SOAPDeserializationState) tempObj1).getInstance();
        else
            param1 = (DestroyPortlets) tempObj1;

        // start processing of data
        try {

            DestroyPortletsResponse _response = null;

            // Any exception from this call that is not one of the four caught fault types or a
            // SOAPFaultException leaves this method and goes to the base class.
            _response = ((WSRP_v1_PortletManagement_PortType) getTarget()).destroyPortlets(param1);

            SOAPBlockInfo blockInfo_790 =
                new SOAPBlockInfo(ns1_destroyPortlets_destroyPortletsResponse_QNAME);

            blockInfo_790.setValue(_response);

            blockInfo_790.setSerializer(
                ns1_myDestroyPortletsResponse__WSRPPortletManagementService__LiteralSerializer
            );

            // write response to response packet
            state.getResponse().setBody(blockInfo_790);

        } catch (InconsistentParametersFault _fault) {
            // The first clause here catches InconsistentParametersFault, not AccessDeniedFault as
            // in the other five operations.
            SOAPFaultInfo fi =
                new SOAPFaultInfo(SOAPConstants.FAULT_CODE_SERVER, "com.sun.portal.wsrp.common.stubs.InconsistentParametersFault", null, _fault);
            SOAPBlockInfo faultInfo =
                new SOAPBlockInfo(com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
            faultInfo.setValue(fi);
            faultInfo.setSerializer(
                myWSRP_v1_PortletManagement_PortType_destroyPortlets__WSRPPortletManagementService__Fault_SOAPSerializer);
            state.getResponse().setBody(faultInfo);
            state.getResponse().setFailure(true);

        } catch (InvalidRegistrationFault _fault) {
            SOAPFaultInfo fi =
                new SOAPFaultInfo(SOAPConstants.FAULT_CODE_SERVER, "com.sun.portal.wsrp.common.stubs.InvalidRegistrationFault", null, _fault);
            SOAPBlockInfo faultInfo =
                new SOAPBlockInfo(com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
            faultInfo.setValue(fi);
            faultInfo.setSerializer(
                myWSRP_v1_PortletManagement_PortType_destroyPortlets__WSRPPortletManagementService__Fault_SOAPSerializer);
            state.getResponse().setBody(faultInfo);
            state.getResponse().setFailure(true);

        } catch (MissingParametersFault _fault) {
            SOAPFaultInfo fi =
                new SOAPFaultInfo(SOAPConstants.FAULT_CODE_SERVER, "com.sun.portal.wsrp.common.stubs.MissingParametersFault", null, _fault);
            SOAPBlockInfo faultInfo =
                new SOAPBlockInfo(com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
            faultInfo.setValue(fi);
            faultInfo.setSerializer(
                myWSRP_v1_PortletManagement_PortType_destroyPortlets__WSRPPortletManagementService__Fault_SOAPSerializer);
            state.getResponse().setBody(faultInfo);
            state.getResponse().setFailure(true);

        } catch (OperationFailedFault _fault) {
            SOAPFaultInfo fi =
                new SOAPFaultInfo(SOAPConstants.FAULT_CODE_SERVER, "com.sun.portal.wsrp.common.stubs.OperationFailedFault", null, _fault);
            SOAPBlockInfo faultInfo =
                new SOAPBlockInfo(com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
            faultInfo.setValue(fi);
            faultInfo.setSerializer(
                myWSRP_v1_PortletManagement_PortType_destroyPortlets__WSRPPortletManagementService__Fault_SOAPSerializer);
            state.getResponse().setBody(faultInfo);
            state.getResponse().setFailure(true);

        } catch (javax.xml.rpc.soap.SOAPFaultException _fault) {
            SOAPFaultInfo fi =
                new SOAPFaultInfo(
                    _fault.getFaultCode(),
                    _fault.getFaultString(),
                    _fault.getFaultActor(),
                    _fault.getDetail());

            SOAPBlockInfo faultInfo =
                new SOAPBlockInfo(com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);

            faultInfo.setValue(fi);
            faultInfo.setSerializer(
                new com.sun.xml.rpc.encoding.SOAPFaultInfoSerializer(false,
                    (_fault.getDetail() == null)));

            state.getResponse().setBody(faultInfo);
            state.getResponse().setFailure(true);
        } // end try
          // end of invoke method
    }

    // serializers
    private final CombinedSerializer myWSRP_v1_PortletManagement_PortType_setPortletProperties__WSRPPortletManagementService__Fault_SOAPSerializer =
        new ReferenceableSerializerImpl(false,
            new WSRP_v1_PortletManagement_PortType_setPortletProperties__WSRPPortletManagementService__Fault_SOAPSerializer(
                true,
                false));

    /**
     * Each operation has its own fault serializer, wrapped in a ReferenceableSerializerImpl. These
     * final fields are created during construction, before initialize calls initialize(registry)
     * on each of them.
     */
    private final CombinedSerializer myWSRP_v1_PortletManagement_PortType_clonePortlet__WSRPPortletManagementService__Fault_SOAPSerializer =
        new ReferenceableSerializerImpl(false,
            new WSRP_v1_PortletManagement_PortType_clonePortlet__WSRPPortletManagementService__Fault_SOAPSerializer(
                true,
                false));

    private final CombinedSerializer myWSRP_v1_PortletManagement_PortType_getPortletPropertyDescription__WSRPPortletManagementService__Fault_SOAPSerializer =
        new ReferenceableSerializerImpl(false,
            new WSRP_v1_PortletManagement_PortType_getPortletPropertyDescription__WSRPPortletManagementService__Fault_SOAPSerializer(
                true,
                false));

    private final CombinedSerializer myWSRP_v1_PortletManagement_PortType_getPortletDescription__WSRPPortletManagementService__Fault_SOAPSerializer =
        new ReferenceableSerializerImpl(false,
            new WSRP_v1_PortletManagement_PortType_getPortletDescription__WSRPPortletManagementService__Fault_SOAPSerializer(
                true,
                false));

    private final CombinedSerializer myWSRP_v1_PortletManagement_PortType_getPortletProperties__WSRPPortletManagementService__Fault_SOAPSerializer =
        new ReferenceableSerializerImpl(false,
            new WSRP_v1_PortletManagement_PortType_getPortletProperties__WSRPPortletManagementService__Fault_SOAPSerializer(
                true,
                false));

    private final CombinedSerializer myWSRP_v1_PortletManagement_PortType_destroyPortlets__WSRPPortletManagementService__Fault_SOAPSerializer =
        new ReferenceableSerializerImpl(false,
            new WSRP_v1_PortletManagement_PortType_destroyPortlets__WSRPPortletManagementService__Fault_SOAPSerializer(
                true,
                false));

    /**
     * Chooses the opcode from the name of the first body element, before the body is read. Each
     * name is compared with a request element QName in the types namespace, and the matching code
     * from 0 to 5 is stored on the request for readFirstBodyElement and processingHook. An
     * unrecognized name ends the request with a SOAPProtocolViolationException that carries that
     * name.
     */
    protected void peekFirstBodyElement(XMLReader bodyReader, SOAPDeserializationContext context, StreamingHandlerState handlerState)
        throws Exception    {
        // The literal codes 0 to 5 set here must stay equal to the _OPCODE constants that the
        // later switches test. For example, a getPortletDescription element sets code 3, which
        // both readFirstBodyElement and processingHook match as getPortletDescription_OPCODE.
        if (bodyReader.getName().equals(ns1_setPortletProperties_setPortletProperties_QNAME))
            handlerState.getRequest().setOperationCode(0);
        else if (bodyReader.getName().equals(ns1_clonePortlet_clonePortlet_QNAME))
            handlerState.getRequest().setOperationCode(1);
        else if (bodyReader.getName().equals(ns1_getPortletPropertyDescription_getPortletPropertyDescription_QNAME))
            handlerState.getRequest().setOperationCode(2);
        else if (bodyReader.getName().equals(ns1_getPortletDescription_getPortletDescription_QNAME))
            handlerState.getRequest().setOperationCode(3);
        else if (bodyReader.getName().equals(ns1_getPortletProperties_getPortletProperties_QNAME))
            handlerState.getRequest().setOperationCode(4);
        else if (bodyReader.getName().equals(ns1_destroyPortlets_destroyPortlets_QNAME))
            handlerState.getRequest().setOperationCode(5);
        else
            throw new SOAPProtocolViolationException("soap.operation.unrecognized", bodyReader.getName().toString());
    }

    /**
     * Deserializes the request body according to the opcode stored by peekFirstBodyElement. The
     * opcode picks one of six deserialize methods, and each one stores the result as the request
     * body for the matching invoke method.
     */
    protected void readFirstBodyElement(XMLReader bodyReader, SOAPDeserializationContext context, StreamingHandlerState handlerState) throws Exception    {
        int opcode = handlerState.getRequest().getOperationCode();
        switch (opcode) {
        case setPortletProperties_OPCODE: 
            deserialize_setPortletProperties(bodyReader, context, handlerState);
            break;
        case clonePortlet_OPCODE: 
            deserialize_clonePortlet(bodyReader, context, handlerState);
            break;
        case getPortletPropertyDescription_OPCODE: 
            deserialize_getPortletPropertyDescription(bodyReader, context, handlerState);
            break;
        case getPortletDescription_OPCODE: 
            deserialize_getPortletDescription(bodyReader, context, handlerState);
            break;
        case getPortletProperties_OPCODE: 
            deserialize_getPortletProperties(bodyReader, context, handlerState);
            break;
        case destroyPortlets_OPCODE: 
            deserialize_destroyPortlets(bodyReader, context, handlerState);
            break;
        default: 
            // Reached only if the stored opcode is outside 0 to 5. peekFirstBodyElement sets only
            // 0 to 5 or throws, so this case needs a code set by some other path.
            throw new SOAPProtocolViolationException("soap.operation.unrecognized", Integer.toString(opcode));
        }
    }

    /**
     * Reads a setPortletProperties element with its literal serializer. The result, which may be a
     * SOAPDeserializationState instead of the finished object, is wrapped in a block named by the
     * element QName and set as the request body that invoke_setPortletProperties reads.
     */
    private void deserialize_setPortletProperties(XMLReader bodyReader, SOAPDeserializationContext context, StreamingHandlerState handlerState) throws Exception    {
        // The element QName given here matches the name peekFirstBodyElement tested, and the
        // serializer was looked up by the type QName of the same local name.
        Object bodyObject = ns1_mySetPortletProperties__WSRPPortletManagementService__LiteralSerializer.deserialize(ns1_setPortletProperties_setPortletProperties_QNAME, bodyReader, context);
        SOAPBlockInfo bodyBlock = new SOAPBlockInfo(ns1_setPortletProperties_setPortletProperties_QNAME);
        bodyBlock.setValue(bodyObject);
        handlerState.getRequest().setBody(bodyBlock);
    }

    /**
     * Same steps as deserialize_setPortletProperties, using the ClonePortlet literal serializer
     * and the clonePortlet element QName.
     */
    private void deserialize_clonePortlet(XMLReader bodyReader, SOAPDeserializationContext context, StreamingHandlerState handlerState) throws Exception    {
        Object bodyObject = ns1_myClonePortlet__WSRPPortletManagementService__LiteralSerializer.deserialize(ns1_clonePortlet_clonePortlet_QNAME, bodyReader, context);
        SOAPBlockInfo bodyBlock = new SOAPBlockInfo(ns1_clonePortlet_clonePortlet_QNAME);
        bodyBlock.setValue(bodyObject);
        handlerState.getRequest().setBody(bodyBlock);
    }

    /**
     * Same steps, for the getPortletPropertyDescription request element and its literal
     * serializer.
     */
    private void deserialize_getPortletPropertyDescription(XMLReader bodyReader, SOAPDeserializationContext context, StreamingHandlerState handlerState) throws Exception    {
        Object bodyObject = ns1_myGetPortletPropertyDescription__WSRPPortletManagementService__LiteralSerializer.deserialize(ns1_getPortletPropertyDescription_getPortletPropertyDescription_QNAME, bodyReader, context);
        SOAPBlockInfo bodyBlock = new SOAPBlockInfo(ns1_getPortletPropertyDescription_getPortletPropertyDescription_QNAME);
        bodyBlock.setValue(bodyObject);
        handlerState.getRequest().setBody(bodyBlock);
    }

    /**
     * Same steps, for the getPortletDescription request element and its literal serializer.
     */
    private void deserialize_getPortletDescription(XMLReader bodyReader, SOAPDeserializationContext context, StreamingHandlerState handlerState) throws Exception    {
        Object bodyObject = ns1_myGetPortletDescription__WSRPPortletManagementService__LiteralSerializer.deserialize(ns1_getPortletDescription_getPortletDescription_QNAME, bodyReader, context);
        SOAPBlockInfo bodyBlock = new SOAPBlockInfo(ns1_getPortletDescription_getPortletDescription_QNAME);
        bodyBlock.setValue(bodyObject);
        handlerState.getRequest().setBody(bodyBlock);
    }

    /**
     * Same steps, for the getPortletProperties request element and its literal serializer.
     */
    private void deserialize_getPortletProperties(XMLReader bodyReader, SOAPDeserializationContext context, StreamingHandlerState handlerState) throws Exception    {
        Object bodyObject = ns1_myGetPortletProperties__WSRPPortletManagementService__LiteralSerializer.deserialize(ns1_getPortletProperties_getPortletProperties_QNAME, bodyReader, context);
        SOAPBlockInfo bodyBlock = new SOAPBlockInfo(ns1_getPortletProperties_getPortletProperties_QNAME);
        bodyBlock.setValue(bodyObject);
        handlerState.getRequest().setBody(bodyBlock);
    }

    /**
     * Same steps, for the destroyPortlets request element and its literal serializer.
     */
    private void deserialize_destroyPortlets(XMLReader bodyReader, SOAPDeserializationContext context, StreamingHandlerState handlerState) throws Exception    {
        Object bodyObject = ns1_myDestroyPortlets__WSRPPortletManagementService__LiteralSerializer.deserialize(ns1_destroyPortlets_destroyPortlets_QNAME, bodyReader, context);
        SOAPBlockInfo bodyBlock = new SOAPBlockInfo(ns1_destroyPortlets_destroyPortlets_QNAME);
        bodyBlock.setValue(bodyObject);
        handlerState.getRequest().setBody(bodyBlock);
    }

    /**
     * Dispatches to the invoke method for the opcode stored on the request. By this point
     * readFirstBodyElement has already put the deserialized body in place. Each invoke method
     * writes its own response or fault body.
     */
    protected void processingHook(StreamingHandlerState handlerState) throws Exception
    {
        int opcode = handlerState.getRequest().getOperationCode();
        switch (opcode) {
        case setPortletProperties_OPCODE: 
            invoke_setPortletProperties(handlerState);
            break;
        case clonePortlet_OPCODE: 
            invoke_clonePortlet(handlerState);
            break;
        case getPortletPropertyDescription_OPCODE: 
            invoke_getPortletPropertyDescription(handlerState);
            break;
        case getPortletDescription_OPCODE: 
            invoke_getPortletDescription(handlerState);
            break;
        case getPortletProperties_OPCODE: 
            invoke_getPortletProperties(handlerState);
            break;
        case destroyPortlets_OPCODE: 
            invoke_destroyPortlets(handlerState);
            break;
        default: 
            // Reports the opcode read again from the request. The opcode is not changed between
            // the switch and this line, so the value is the same one the switch tested.
            throw new SOAPProtocolViolationException("soap.operation.unrecognized", Integer.toString(handlerState.getRequest().getOperationCode()));
        }
    }

    /**
     * Returns null, so the tie declares no default encoding style for the envelope.
     */
    protected String getDefaultEnvelopeEncodingStyle()
    { 
        return null;
    }

    /**
     * Returns an empty string as the implicit envelope encoding style.
     */
    public String getImplicitEnvelopeEncodingStyle()
    {
        return"";
    }

    /**
     * Maps an element name to its opcode without touching any request state. For example, the
     * getPortletProperties QName returns 4. A null name returns -1, which getMethodForOpcode
     * treats as out of range.
     */
    public int getOpcodeForFirstBodyElementName (QName firstBodyElementName) {
        if (firstBodyElementName == null) {
            return -1;
        }
        if(firstBodyElementName.equals(ns1_setPortletProperties_setPortletProperties_QNAME)) 
            return setPortletProperties_OPCODE;
        if(firstBodyElementName.equals(ns1_clonePortlet_clonePortlet_QNAME)) 
            return clonePortlet_OPCODE;
        if(firstBodyElementName.equals(ns1_getPortletPropertyDescription_getPortletPropertyDescription_QNAME)) 
            return getPortletPropertyDescription_OPCODE;
        if(firstBodyElementName.equals(ns1_getPortletDescription_getPortletDescription_QNAME)) 
            return getPortletDescription_OPCODE;
        if(firstBodyElementName.equals(ns1_getPortletProperties_getPortletProperties_QNAME)) 
            return getPortletProperties_OPCODE;
        if(firstBodyElementName.equals(ns1_destroyPortlets_destroyPortlets_QNAME)) 
            return destroyPortlets_OPCODE;
        // Names that match none of the six request elements are passed to the base class to
        // resolve.
        return super.getOpcodeForFirstBodyElementName(firstBodyElementName);
    }

    /**
     * Looks up the port-type method whose single parameter is the request type for the given
     * opcode. For example, opcode 1 gives clonePortlet(ClonePortlet). getMethod throws
     * NoSuchMethodException if the interface lacks that method.
     */
    private Method internalGetMethodForOpcode(int opcode) throws ClassNotFoundException, NoSuchMethodException
    {
        Method method = null;
        switch (opcode) {
        case setPortletProperties_OPCODE: 
            method = WSRP_v1_PortletManagement_PortType.class.getMethod("setPortletProperties", new Class[] { SetPortletProperties.class });
            break;
        case clonePortlet_OPCODE: 
            method = WSRP_v1_PortletManagement_PortType.class.getMethod("clonePortlet", new Class[] { ClonePortlet.class });
            break;
        case getPortletPropertyDescription_OPCODE: 
            method = WSRP_v1_PortletManagement_PortType.class.getMethod("getPortletPropertyDescription", new Class[] { GetPortletPropertyDescription.class });
            break;
        case getPortletDescription_OPCODE: 
            method = WSRP_v1_PortletManagement_PortType.class.getMethod("getPortletDescription", new Class[] { GetPortletDescription.class });
            break;
        case getPortletProperties_OPCODE: 
            method = WSRP_v1_PortletManagement_PortType.class.getMethod("getPortletProperties", new Class[] { GetPortletProperties.class });
            break;
        case destroyPortlets_OPCODE: 
            method = WSRP_v1_PortletManagement_PortType.class.getMethod("destroyPortlets", new Class[] { DestroyPortlets.class });
            break;
        }
        // Still null for an opcode that matches no case.
        return method;
    }

    /**
     * Returns the reflective method for an opcode, or null outside 0 to 5. Each lookup result is
     * cached in methodMap, so the reflective lookup runs at most once per opcode per instance
     * unless it returned null.
     */
    public Method getMethodForOpcode(int opcode) throws ClassNotFoundException, NoSuchMethodException
    {
        // This bound and the one below keep the opcode a valid methodMap index. For example, -1
        // from getOpcodeForFirstBodyElementName, or 6, both return null instead of throwing
        // ArrayIndexOutOfBoundsException.
        if (opcode <= -1) {
            return null;
        }
        if (opcode >= 6) {
            return null;
        }
        // On a cache miss, the lookup exceptions propagate to the caller and nothing is stored, so
        // the next call tries again.
        if (methodMap[opcode] == null) {
            methodMap[opcode] = internalGetMethodForOpcode(opcode);
        }
        return methodMap[opcode];
    }

    /**
     * The array holds prefix and namespace pairs. Here ns0 is bound to the WSRP v1 types namespace
     * used by every request and response element.
     */
    protected String[] getNamespaceDeclarations()
    {
        return myNamespace_declarations;
    }

    /**
     * The array is empty, so this tie declares no header names it understands.
     */
    public javax.xml.namespace.QName[] getUnderstoodHeaders()
    {
        return understoodHeaderNames;
    }

    private static final javax.xml.namespace.QName portName = new javax.xml.namespace.QName("urn:oasis:names:tc:wsrp:v1:wsdl", "WSRPPortletManagementService");

    /**
     * Opcodes used by every dispatcher in this class. They must stay contiguous from 0, because
     * getMethodForOpcode uses them directly as methodMap indexes.
     */
    private static final int setPortletProperties_OPCODE = 0;
    private static final int clonePortlet_OPCODE = 1;
    private static final int getPortletPropertyDescription_OPCODE = 2;
    private static final int getPortletDescription_OPCODE = 3;
    private static final int getPortletProperties_OPCODE = 4;
    private static final int destroyPortlets_OPCODE = 5;
    /**
     * Holds prefix and URI in alternating order. An added namespace therefore needs two entries.
     */
    private static final String[] myNamespace_declarations =
        {"ns0",
        "urn:oasis:names:tc:wsrp:v1:types",
        };
    private static final javax.xml.namespace.QName[] understoodHeaderNames =
        {
    };
    /**
     * Runs before the body is handled, and a false return stops the request. The message is first
     * prepared for the mustUnderstand check, and the handler chain checks mustUnderstand headers.
     * Only after that passes is the message restored and given to the security helper. Last of
     * all, the base class hook runs.
     */
    protected boolean preHandlingHook(StreamingHandlerState handlerState)
        throws Exception{
        // Lets the security helper adjust the message before the handler chain checks
        // mustUnderstand headers. The matching restore call runs after the check passes.
        secPgUtil.prepareMessageForMUCheck(handlerState.getRequest().getMessage());
        HandlerChainImpl handlerChain = getHandlerChain();
        // The check runs only when a handler chain exists and is not empty, so with no handlers
        // the request goes straight on to the restore and security steps.
        if(handlerChain != null && !handlerChain.isEmpty() &&
            !handlerChain.checkMustUnderstand(handlerState.getMessageContext())) {
            // A failed check sends a MustUnderstand fault with this tie's actor and no detail.
            SOAPFaultInfo fi = new SOAPFaultInfo(com.sun.xml.rpc.encoding.soap.SOAPConstants.FAULT_CODE_MUST_UNDERSTAND,
                "SOAP must understand error", getActor());
            reportFault(fi, handlerState);
            // Marks the request so the base class knows a header was not understood. The handler
            // flag is set to -1 before the request is rejected.
            handlerState.getRequest().setHeaderNotUnderstood(true);
            handlerState.setHandlerFlag(-1);
            return false;
        }
        // Reached only when the mustUnderstand check passed or was skipped.
        secPgUtil.restoreMessageAfterMUCheck(handlerState.getRequest().getMessage());
        try {
            // A false result from the security helper stops the request without any fault being
            // reported from this method.
            if (! secPgUtil.preHandlingHook(handlerState))
                return false;
        } catch(javax.xml.rpc.soap.SOAPFaultException _fault) {
            // Security failures raised as SOAPFaultException are reported with their code, string
            // and actor only; no detail is passed to the fault info.
            SOAPFaultInfo fi =
                new SOAPFaultInfo(
                    _fault.getFaultCode(),
                    _fault.getFaultString(),
                    _fault.getFaultActor());
            reportFault(fi, handlerState);
            return false;
        }
        // Only requests that passed both the mustUnderstand check and the security helper reach
        // the base class hook.
        return super.preHandlingHook(handlerState);
    }
    
    /**
     * The base class hook runs first and the security helper second, so the security step sees the
     * response after the base class has finished with it.
     */
    protected void postResponseWritingHook(StreamingHandlerState handlerState) throws Exception {
        super.postResponseWritingHook(handlerState);
        secPgUtil.postResponseWritingHook(handlerState);
    }

    /**
     * Request element QNames are compared with the first body element in peekFirstBodyElement and
     * getOpcodeForFirstBodyElementName. The _TYPE_ QNames with the same local name are used only
     * for serializer lookup in initialize.
     */
    private static final javax.xml.namespace.QName ns1_setPortletProperties_setPortletProperties_QNAME = new javax.xml.namespace.QName("urn:oasis:names:tc:wsrp:v1:types", "setPortletProperties");
    private static final javax.xml.namespace.QName ns1_setPortletProperties_TYPE_QNAME = new javax.xml.namespace.QName("urn:oasis:names:tc:wsrp:v1:types", "setPortletProperties");
    /**
     * Literal serializer fields stay null until initialize assigns them during construction, and
     * the invoke and deserialize methods depend on that having happened.
     */
    private CombinedSerializer ns1_mySetPortletProperties__WSRPPortletManagementService__LiteralSerializer;
    /**
     * Response element names end in Response, while the serializer used for them is chosen by the
     * result type. For example, this element is written with the PortletContext serializer.
     */
    private static final javax.xml.namespace.QName ns1_setPortletProperties_setPortletPropertiesResponse_QNAME = new javax.xml.namespace.QName("urn:oasis:names:tc:wsrp:v1:types", "setPortletPropertiesResponse");
    /**
     * This type QName selects the PortletContext serializer that both setPortletProperties and
     * clonePortlet responses use.
     */
    private static final javax.xml.namespace.QName ns1_PortletContext_TYPE_QNAME = new javax.xml.namespace.QName("urn:oasis:names:tc:wsrp:v1:types", "PortletContext");
    private CombinedSerializer ns1_myPortletContext__WSRPPortletManagementService__LiteralSerializer;
    private static final javax.xml.namespace.QName ns1_clonePortlet_clonePortlet_QNAME = new javax.xml.namespace.QName("urn:oasis:names:tc:wsrp:v1:types", "clonePortlet");
    private static final javax.xml.namespace.QName ns1_clonePortlet_TYPE_QNAME = new javax.xml.namespace.QName("urn:oasis:names:tc:wsrp:v1:types", "clonePortlet");
    private CombinedSerializer ns1_myClonePortlet__WSRPPortletManagementService__LiteralSerializer;
    private static final javax.xml.namespace.QName ns1_clonePortlet_clonePortletResponse_QNAME = new javax.xml.namespace.QName("urn:oasis:names:tc:wsrp:v1:types", "clonePortletResponse");
    private static final javax.xml.namespace.QName ns1_getPortletPropertyDescription_getPortletPropertyDescription_QNAME = new javax.xml.namespace.QName("urn:oasis:names:tc:wsrp:v1:types", "getPortletPropertyDescription");
    private static final javax.xml.namespace.QName ns1_getPortletPropertyDescription_TYPE_QNAME = new javax.xml.namespace.QName("urn:oasis:names:tc:wsrp:v1:types", "getPortletPropertyDescription");
    private CombinedSerializer ns1_myGetPortletPropertyDescription__WSRPPortletManagementService__LiteralSerializer;
    private static final javax.xml.namespace.QName ns1_getPortletPropertyDescription_getPortletPropertyDescriptionResponse_QNAME = new javax.xml.namespace.QName("urn:oasis:names:tc:wsrp:v1:types", "getPortletPropertyDescriptionResponse");
    private static final javax.xml.namespace.QName ns1_PortletPropertyDescriptionResponse_TYPE_QNAME = new javax.xml.namespace.QName("urn:oasis:names:tc:wsrp:v1:types", "PortletPropertyDescriptionResponse");
    private CombinedSerializer ns1_myPortletPropertyDescriptionResponse__WSRPPortletManagementService__LiteralSerializer;
    private static final javax.xml.namespace.QName ns1_getPortletDescription_getPortletDescription_QNAME = new javax.xml.namespace.QName("urn:oasis:names:tc:wsrp:v1:types", "getPortletDescription");
    private static final javax.xml.namespace.QName ns1_getPortletDescription_TYPE_QNAME = new javax.xml.namespace.QName("urn:oasis:names:tc:wsrp:v1:types", "getPortletDescription");
    private CombinedSerializer ns1_myGetPortletDescription__WSRPPortletManagementService__LiteralSerializer;
    private static final javax.xml.namespace.QName ns1_getPortletDescription_getPortletDescriptionResponse_QNAME = new javax.xml.namespace.QName("urn:oasis:names:tc:wsrp:v1:types", "getPortletDescriptionResponse");
    private static final javax.xml.namespace.QName ns1_PortletDescriptionResponse_TYPE_QNAME = new javax.xml.namespace.QName("urn:oasis:names:tc:wsrp:v1:types", "PortletDescriptionResponse");
    private CombinedSerializer ns1_myPortletDescriptionResponse__WSRPPortletManagementService__LiteralSerializer;
    private static final javax.xml.namespace.QName ns1_getPortletProperties_getPortletProperties_QNAME = new javax.xml.namespace.QName("urn:oasis:names:tc:wsrp:v1:types", "getPortletProperties");
    private static final javax.xml.namespace.QName ns1_getPortletProperties_TYPE_QNAME = new javax.xml.namespace.QName("urn:oasis:names:tc:wsrp:v1:types", "getPortletProperties");
    private CombinedSerializer ns1_myGetPortletProperties__WSRPPortletManagementService__LiteralSerializer;
    private static final javax.xml.namespace.QName ns1_getPortletProperties_getPortletPropertiesResponse_QNAME = new javax.xml.namespace.QName("urn:oasis:names:tc:wsrp:v1:types", "getPortletPropertiesResponse");
    private static final javax.xml.namespace.QName ns1_PropertyList_TYPE_QNAME = new javax.xml.namespace.QName("urn:oasis:names:tc:wsrp:v1:types", "PropertyList");
    private CombinedSerializer ns1_myPropertyList__WSRPPortletManagementService__LiteralSerializer;
    private static final javax.xml.namespace.QName ns1_destroyPortlets_destroyPortlets_QNAME = new javax.xml.namespace.QName("urn:oasis:names:tc:wsrp:v1:types", "destroyPortlets");
    private static final javax.xml.namespace.QName ns1_destroyPortlets_TYPE_QNAME = new javax.xml.namespace.QName("urn:oasis:names:tc:wsrp:v1:types", "destroyPortlets");
    private CombinedSerializer ns1_myDestroyPortlets__WSRPPortletManagementService__LiteralSerializer;
    private static final javax.xml.namespace.QName ns1_destroyPortlets_destroyPortletsResponse_QNAME = new javax.xml.namespace.QName("urn:oasis:names:tc:wsrp:v1:types", "destroyPortletsResponse");
    /**
     * This type's local name starts with a capital letter, unlike the destroyPortletsResponse
     * element name above, so the element QName and the type QName differ only in case.
     */
    private static final javax.xml.namespace.QName ns1_DestroyPortletsResponse_TYPE_QNAME = new javax.xml.namespace.QName("urn:oasis:names:tc:wsrp:v1:types", "DestroyPortletsResponse");
    private CombinedSerializer ns1_myDestroyPortletsResponse__WSRPPortletManagementService__LiteralSerializer;

    /**
     * Fills the eleven literal serializer fields by asking the registry for each Java class paired
     * with its type QName: six request types and five response types, since two operations share
     * PortletContext. It then initializes the six fault serializers with the same registry. It is
     * called only from the constructor, and a lookup that fails propagates out of the constructor.
     */
    private void initialize(InternalTypeMappingRegistry registry) throws Exception  {
        // The result is cast to CombinedSerializer, so a registry entry of another serializer type
        // fails here with ClassCastException during construction.
        ns1_mySetPortletProperties__WSRPPortletManagementService__LiteralSerializer = (CombinedSerializer) registry.getSerializer("", SetPortletProperties.class, ns1_setPortletProperties_TYPE_QNAME);
        ns1_myClonePortlet__WSRPPortletManagementService__LiteralSerializer = (CombinedSerializer) registry.getSerializer("", ClonePortlet.class, ns1_clonePortlet_TYPE_QNAME);
        ns1_myPortletDescriptionResponse__WSRPPortletManagementService__LiteralSerializer = (CombinedSerializer) registry.getSerializer("", PortletDescriptionResponse.class, ns1_PortletDescriptionResponse_TYPE_QNAME);
        ns1_myGetPortletDescription__WSRPPortletManagementService__LiteralSerializer = (CombinedSerializer) registry.getSerializer("", GetPortletDescription.class, ns1_getPortletDescription_TYPE_QNAME);
        ns1_myDestroyPortletsResponse__WSRPPortletManagementService__LiteralSerializer = (CombinedSerializer) registry.getSerializer("", DestroyPortletsResponse.class, ns1_DestroyPortletsResponse_TYPE_QNAME);
        ns1_myPortletPropertyDescriptionResponse__WSRPPortletManagementService__LiteralSerializer = (CombinedSerializer) registry.getSerializer("", PortletPropertyDescriptionResponse.class, ns1_PortletPropertyDescriptionResponse_TYPE_QNAME);
        ns1_myGetPortletProperties__WSRPPortletManagementService__LiteralSerializer = (CombinedSerializer) registry.getSerializer("", GetPortletProperties.class, ns1_getPortletProperties_TYPE_QNAME);
        ns1_myPropertyList__WSRPPortletManagementService__LiteralSerializer = (CombinedSerializer) registry.getSerializer("", PropertyList.class, ns1_PropertyList_TYPE_QNAME);
        ns1_myGetPortletPropertyDescription__WSRPPortletManagementService__LiteralSerializer = (CombinedSerializer) registry.getSerializer("", GetPortletPropertyDescription.class, ns1_getPortletPropertyDescription_TYPE_QNAME);
        // A single PortletContext serializer covers the responses of both setPortletProperties and
        // clonePortlet.
        ns1_myPortletContext__WSRPPortletManagementService__LiteralSerializer = (CombinedSerializer) registry.getSerializer("", PortletContext.class, ns1_PortletContext_TYPE_QNAME);
        ns1_myDestroyPortlets__WSRPPortletManagementService__LiteralSerializer = (CombinedSerializer) registry.getSerializer("", DestroyPortlets.class, ns1_destroyPortlets_TYPE_QNAME);
        ((Initializable) myWSRP_v1_PortletManagement_PortType_setPortletProperties__WSRPPortletManagementService__Fault_SOAPSerializer).initialize(registry);
        ((Initializable) myWSRP_v1_PortletManagement_PortType_clonePortlet__WSRPPortletManagementService__Fault_SOAPSerializer).initialize(registry);
        ((Initializable) myWSRP_v1_PortletManagement_PortType_getPortletPropertyDescription__WSRPPortletManagementService__Fault_SOAPSerializer).initialize(registry);
        ((Initializable) myWSRP_v1_PortletManagement_PortType_getPortletDescription__WSRPPortletManagementService__Fault_SOAPSerializer).initialize(registry);
        ((Initializable) myWSRP_v1_PortletManagement_PortType_getPortletProperties__WSRPPortletManagementService__Fault_SOAPSerializer).initialize(registry);
        ((Initializable) myWSRP_v1_PortletManagement_PortType_destroyPortlets__WSRPPortletManagementService__Fault_SOAPSerializer).initialize(registry);
    }
}
