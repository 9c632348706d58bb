/*
 * Receives SOAP requests for six WSRP v1 portlet-management operations, forwards each one to the
 * service object that getTarget() returns, and writes either the result or a SOAP fault into the
 * response. A request passes through the class in a fixed order. peekFirstBodyElement maps the
 * first body element's QName to an opcode and stores it in the request state. readFirstBodyElement
 * uses that opcode to choose a deserialize_ method, which leaves the decoded request object in the
 * request body. processingHook switches on the same opcode to choose an invoke_ method, which
 * reads that body and calls the port-type method. The serializers these steps use are fetched once
 * by the constructor through initialize, and reflected target methods are cached per opcode in
 * methodMap.
 */
package com.sun.portal.wsrp.common.stubs;

import com.sun.xml.rpc.spi.runtime.SOAPConstants;

import javax.xml.namespace.QName;

/**
 * Each operation is represented six times over: an opcode constant, a request-element QName, a
 * deserialize_ method, an invoke_ method, a fault serializer, and a case in each switch and in
 * getOpcodeForFirstBodyElementName. Adding or removing an operation means editing all of these
 * together, plus the methodMap length and the upper bound in getMethodForOpcode, because both
 * assume the opcodes run from 0 through 5.
 */
public class WSRP_v1_PortletManagement_PortType_Tie
    extends com.sun.xml.rpc.server.TieBase
    implements com.sun.xml.rpc.encoding.SerializerConstants
 {

    
    /**
     * Holds reflected port-type methods, indexed by opcode. Its length of 6 matches opcodes 0 to
     * 5. Every slot starts null and is filled the first time getMethodForOpcode asks for that
     * opcode. The field belongs to the instance, so each tie builds its own cache.
     */
    private java.lang.reflect.Method[] methodMap = new java.lang.reflect.Method[6];
    private static final QName portName =
        new QName("urn:oasis:names:tc:wsrp:v1:wsdl", "WSRPPortletManagementService");
    /**
     * The opcodes serve as switch labels and also as indices into methodMap, so they must stay
     * distinct, contiguous from 0, and below the array length. For example, destroyPortlets_OPCODE
     * is 2, so its Method is stored in methodMap[2].
     */
    private static final int getPortletDescription_OPCODE = 0;
    private static final int setPortletProperties_OPCODE = 1;
    private static final int destroyPortlets_OPCODE = 2;
    private static final int getPortletPropertyDescription_OPCODE = 3;
    private static final int getPortletProperties_OPCODE = 4;
    /**
     * This is the highest opcode. The check opcode >= 6 in getMethodForOpcode and the methodMap
     * length of 6 both depend on it being 5.
     */
    private static final int clonePortlet_OPCODE = 5;
    /**
     * Writes faults only for invoke_getPortletDescription, covering all seven WSRP fault types
     * that method catches. The object is created during field initialization, but it is not usable
     * until initialize calls its initialize(registry) at the end. The five fault-serializer fields
     * that follow work the same way, one for each remaining operation.
     */
    private final com.sun.xml.rpc.encoding.CombinedSerializer myWSRP_v1_PortletManagement_PortType_getPortletDescription__WSRPPortletManagementService__Fault_SOAPSerializer
        =
        new com.sun.xml.rpc.encoding.ReferenceableSerializerImpl(
            false, new WSRP_v1_PortletManagement_PortType_getPortletDescription__WSRPPortletManagementService__Fault_SOAPSerializer(true, false));
    private final com.sun.xml.rpc.encoding.CombinedSerializer myWSRP_v1_PortletManagement_PortType_setPortletProperties__WSRPPortletManagementService__Fault_SOAPSerializer
        =
        new com.sun.xml.rpc.encoding.ReferenceableSerializerImpl(
            false, new WSRP_v1_PortletManagement_PortType_setPortletProperties__WSRPPortletManagementService__Fault_SOAPSerializer(true, false));
    private final com.sun.xml.rpc.encoding.CombinedSerializer myWSRP_v1_PortletManagement_PortType_destroyPortlets__WSRPPortletManagementService__Fault_SOAPSerializer
        =
        new com.sun.xml.rpc.encoding.ReferenceableSerializerImpl(
            false, new WSRP_v1_PortletManagement_PortType_destroyPortlets__WSRPPortletManagementService__Fault_SOAPSerializer(true, false));
    private final com.sun.xml.rpc.encoding.CombinedSerializer myWSRP_v1_PortletManagement_PortType_getPortletPropertyDescription__WSRPPortletManagementService__Fault_SOAPSerializer
        =
        new com.sun.xml.rpc.encoding.ReferenceableSerializerImpl(
            false, new WSRP_v1_PortletManagement_PortType_getPortletPropertyDescription__WSRPPortletManagementService__Fault_SOAPSerializer(true, false));
    private final com.sun.xml.rpc.encoding.CombinedSerializer myWSRP_v1_PortletManagement_PortType_getPortletProperties__WSRPPortletManagementService__Fault_SOAPSerializer
        =
        new com.sun.xml.rpc.encoding.ReferenceableSerializerImpl(
            false, new WSRP_v1_PortletManagement_PortType_getPortletProperties__WSRPPortletManagementService__Fault_SOAPSerializer(true, false));
    private final com.sun.xml.rpc.encoding.CombinedSerializer myWSRP_v1_PortletManagement_PortType_clonePortlet__WSRPPortletManagementService__Fault_SOAPSerializer
        =
        new com.sun.xml.rpc.encoding.ReferenceableSerializerImpl(
            false, new WSRP_v1_PortletManagement_PortType_clonePortlet__WSRPPortletManagementService__Fault_SOAPSerializer(true, false));
    /**
     * The name of the incoming request body element for getPortletDescription.
     * peekFirstBodyElement and getOpcodeForFirstBodyElementName compare names against it.
     * deserialize_getPortletDescription passes it to the serializer and reuses it as the name of
     * the stored request block. QName equality checks both the namespace URI and the local part,
     * so an element with the same local name in another namespace does not match.
     */
    private static final QName ns1_getPortletDescription_getPortletDescription_QNAME =
        new QName("urn:oasis:names:tc:wsrp:v1:types", "getPortletDescription");
    /**
     * The XML type name that initialize pairs with the GetPortletDescription class to look up the
     * request serializer. On the request side the type and the element share the local name
     * getPortletDescription. The response side does not follow this pattern.
     */
    private static final QName ns1_getPortletDescription_TYPE_QNAME =
        new QName("urn:oasis:names:tc:wsrp:v1:types", "getPortletDescription");
    /**
     * The request serializer for GetPortletDescription. initialize assigns it, and it stays null
     * until then, so deserialize_getPortletDescription cannot run before construction has
     * finished.
     */
    private com.sun.xml.rpc.encoding.CombinedSerializer ns1_myGetPortletDescription__WSRPPortletManagementService__LiteralSerializer;
    /**
     * The element that wraps the getPortletDescription result. The element is named
     * getPortletDescriptionResponse, while the type below is PortletDescriptionResponse. The
     * element QName and the type QName are therefore different values, and passing one where the
     * other is expected would break either the lookup or the wire format.
     */
    private static final QName ns1_getPortletDescription_getPortletDescriptionResponse_QNAME =
        new QName("urn:oasis:names:tc:wsrp:v1:types", "getPortletDescriptionResponse");
    /**
     * Used only in initialize, where it is paired with the PortletDescriptionResponse class to
     * locate the response serializer.
     */
    private static final QName ns1_PortletDescriptionResponse_TYPE_QNAME =
        new QName("urn:oasis:names:tc:wsrp:v1:types", "PortletDescriptionResponse");
    /**
     * Writes the PortletDescriptionResponse returned by the target. initialize fetches it, and
     * only invoke_getPortletDescription uses it.
     */
    private com.sun.xml.rpc.encoding.CombinedSerializer ns1_myPortletDescriptionResponse__WSRPPortletManagementService__LiteralSerializer;
    /**
     * The request element for setPortletProperties. It is used for opcode matching, for
     * deserialization, and as the request block name.
     */
    private static final QName ns1_setPortletProperties_setPortletProperties_QNAME =
        new QName("urn:oasis:names:tc:wsrp:v1:types", "setPortletProperties");
    private static final QName ns1_setPortletProperties_TYPE_QNAME =
        new QName("urn:oasis:names:tc:wsrp:v1:types", "setPortletProperties");
    /**
     * The request serializer for SetPortletProperties. It is the first serializer fetched in
     * initialize, and it is null before that.
     */
    private com.sun.xml.rpc.encoding.CombinedSerializer ns1_mySetPortletProperties__WSRPPortletManagementService__LiteralSerializer;
    /**
     * The response element for setPortletProperties. Its payload is a PortletContext, the same
     * type that clonePortlet returns under its own element name.
     */
    private static final QName ns1_setPortletProperties_setPortletPropertiesResponse_QNAME =
        new QName("urn:oasis:names:tc:wsrp:v1:types", "setPortletPropertiesResponse");
    /**
     * The XML type paired with the PortletContext class in initialize. Two operations' responses
     * are serialized through this one type.
     */
    private static final QName ns1_PortletContext_TYPE_QNAME =
        new QName("urn:oasis:names:tc:wsrp:v1:types", "PortletContext");
    /**
     * Shared by invoke_setPortletProperties and invoke_clonePortlet, because both return
     * PortletContext. Only the QName of the wrapping element differs between the two responses.
     */
    private com.sun.xml.rpc.encoding.CombinedSerializer ns1_myPortletContext__WSRPPortletManagementService__LiteralSerializer;
    /**
     * The request element for destroyPortlets. A body whose first element has this name is
     * assigned opcode 2.
     */
    private static final QName ns1_destroyPortlets_destroyPortlets_QNAME =
        new QName("urn:oasis:names:tc:wsrp:v1:types", "destroyPortlets");
    private static final QName ns1_destroyPortlets_TYPE_QNAME =
        new QName("urn:oasis:names:tc:wsrp:v1:types", "destroyPortlets");
    /**
     * The request serializer for DestroyPortlets, filled by the last registry lookup in
     * initialize.
     */
    private com.sun.xml.rpc.encoding.CombinedSerializer ns1_myDestroyPortlets__WSRPPortletManagementService__LiteralSerializer;
    /**
     * The element that wraps the DestroyPortletsResponse produced by a successful destroyPortlets
     * call.
     */
    private static final QName ns1_destroyPortlets_destroyPortletsResponse_QNAME =
        new QName("urn:oasis:names:tc:wsrp:v1:types", "destroyPortletsResponse");
    private static final QName ns1_DestroyPortletsResponse_TYPE_QNAME =
        new QName("urn:oasis:names:tc:wsrp:v1:types", "DestroyPortletsResponse");
    /**
     * Writes the DestroyPortletsResponse returned by the target for opcode 2.
     */
    private com.sun.xml.rpc.encoding.CombinedSerializer ns1_myDestroyPortletsResponse__WSRPPortletManagementService__LiteralSerializer;
    /**
     * The request element for getPortletPropertyDescription, which corresponds to opcode 3.
     */
    private static final QName ns1_getPortletPropertyDescription_getPortletPropertyDescription_QNAME =
        new QName("urn:oasis:names:tc:wsrp:v1:types", "getPortletPropertyDescription");
    private static final QName ns1_getPortletPropertyDescription_TYPE_QNAME =
        new QName("urn:oasis:names:tc:wsrp:v1:types", "getPortletPropertyDescription");
    /**
     * The request serializer for GetPortletPropertyDescription, assigned in initialize.
     */
    private com.sun.xml.rpc.encoding.CombinedSerializer ns1_myGetPortletPropertyDescription__WSRPPortletManagementService__LiteralSerializer;
    /**
     * The response element for getPortletPropertyDescription. Its payload type is
     * PortletPropertyDescriptionResponse, declared next.
     */
    private static final QName ns1_getPortletPropertyDescription_getPortletPropertyDescriptionResponse_QNAME =
        new QName(
            "urn:oasis:names:tc:wsrp:v1:types", "getPortletPropertyDescriptionResponse");
    private static final QName ns1_PortletPropertyDescriptionResponse_TYPE_QNAME =
        new QName("urn:oasis:names:tc:wsrp:v1:types", "PortletPropertyDescriptionResponse");
    /**
     * Writes the PortletPropertyDescriptionResponse that the target returns for opcode 3.
     */
    private com.sun.xml.rpc.encoding.CombinedSerializer ns1_myPortletPropertyDescriptionResponse__WSRPPortletManagementService__LiteralSerializer;
    /**
     * The request element for getPortletProperties, which corresponds to opcode 4.
     */
    private static final QName ns1_getPortletProperties_getPortletProperties_QNAME =
        new QName("urn:oasis:names:tc:wsrp:v1:types", "getPortletProperties");
    private static final QName ns1_getPortletProperties_TYPE_QNAME =
        new QName("urn:oasis:names:tc:wsrp:v1:types", "getPortletProperties");
    /**
     * The request serializer for GetPortletProperties, assigned in initialize.
     */
    private com.sun.xml.rpc.encoding.CombinedSerializer ns1_myGetPortletProperties__WSRPPortletManagementService__LiteralSerializer;
    /**
     * The response element for getPortletProperties. The value it carries is typed PropertyList,
     * not a type named after the operation.
     */
    private static final QName ns1_getPortletProperties_getPortletPropertiesResponse_QNAME =
        new QName("urn:oasis:names:tc:wsrp:v1:types", "getPortletPropertiesResponse");
    private static final QName ns1_PropertyList_TYPE_QNAME =
        new QName("urn:oasis:names:tc:wsrp:v1:types", "PropertyList");
    /**
     * Writes the PropertyList result of getPortletProperties. Only invoke_getPortletProperties
     * uses it.
     */
    private com.sun.xml.rpc.encoding.CombinedSerializer ns1_myPropertyList__WSRPPortletManagementService__LiteralSerializer;
    /**
     * The request element for clonePortlet, which corresponds to opcode 5, the last opcode.
     */
    private static final QName ns1_clonePortlet_clonePortlet_QNAME =
        new QName("urn:oasis:names:tc:wsrp:v1:types", "clonePortlet");
    private static final QName ns1_clonePortlet_TYPE_QNAME =
        new QName("urn:oasis:names:tc:wsrp:v1:types", "clonePortlet");
    /**
     * The request serializer for ClonePortlet, the second lookup in initialize.
     */
    private com.sun.xml.rpc.encoding.CombinedSerializer ns1_myClonePortlet__WSRPPortletManagementService__LiteralSerializer;
    /**
     * clonePortlet has no response type QName of its own. Its result is written under this element
     * with the PortletContext serializer.
     */
    private static final QName ns1_clonePortlet_clonePortletResponse_QNAME =
        new QName("urn:oasis:names:tc:wsrp:v1:types", "clonePortletResponse");
    /**
     * Holds a single declaration: the prefix ns0 followed by the WSRP v1 types namespace URI.
     * getNamespaceDeclarations returns this array.
     */
    private static final String[] myNamespace_declarations =
        new String[] { "ns0", "urn:oasis:names:tc:wsrp:v1:types" };
    /**
     * No SOAP header is listed as understood, so getUnderstoodHeaders returns this zero-length
     * array.
     */
    private static final javax.xml.namespace.QName[] understoodHeaderNames =
        new QName[] {};
    
    /**
     * The order of construction matters. super receives the type-mapping registry first, and
     * initialize then reads the inherited internalTypeMappingRegistry to fill the serializer
     * fields. An exception thrown during class loading, a registry lookup or a cast escapes the
     * constructor, and no tie object is returned.
     */
    public WSRP_v1_PortletManagement_PortType_Tie() throws Exception {
        // A new WSRPService_SerializerRegistry is created for each tie, and its getRegistry()
        // result is handed to TieBase.
        super(new WSRPService_SerializerRegistry().getRegistry());
        // This must come after super, because initialize uses internalTypeMappingRegistry, a field
        // inherited from TieBase and not declared in this class.
        initialize(internalTypeMappingRegistry);
    }
    
    /**
     * Runs getPortletDescription for a request that readFirstBodyElement has already decoded into
     * the request body. On success, the response body becomes a getPortletDescriptionResponse
     * block. If the target throws any of the seven WSRP faults caught here, or a
     * SOAPFaultException, the body becomes a SOAP Fault block and the response is flagged as
     * failed. Any other exception, including runtime ones, propagates to the caller without a
     * response body being set here.
     */
    private void invoke_getPortletDescription(com.sun.xml.rpc.server.StreamingHandlerState state)
        throws Exception {
        javax.xml.rpc.soap.SOAPFaultException soapEx = null;
        GetPortletDescription param;
        // Reads the value that deserialize_getPortletDescription stored. The cast to SOAPBlockInfo
        // relies on readFirstBodyElement having already run for this request.
        Object paramAsObj = ((com.sun.xml.rpc.soap.message.SOAPBlockInfo) state.getRequest().getBody()).getValue();
        // The stored value is either the request object itself or a SOAPDeserializationState,
        // whose getInstance() supplies the object. Any other type fails the cast with
        // ClassCastException. That happens before the try block, so it is never turned into a SOAP
        // fault.
        if (paramAsObj instanceof com.sun.xml.rpc.encoding.SOAPDeserializationState)
            param = (GetPortletDescription)((com.sun.xml.rpc.encoding.SOAPDeserializationState) paramAsObj).getInstance();
        else
            param = (GetPortletDescription) paramAsObj;
        // Only the target call and the writing of the response are inside the try, so the catch
        // clauses cover faults raised by the implementation or by building the response, and not
        // problems with the request body.
        try {
            // The target is cast to the port-type interface. If it does not implement that
            // interface, the ClassCastException is not among the caught types and propagates.
            PortletDescriptionResponse result = ((WSRP_v1_PortletManagement_PortType)getTarget()).getPortletDescription(param);
            // The response block is named by the element QName, while the serializer set below was
            // found by type. Traced through: the target returns a PortletDescriptionResponse,
            // which is written as the getPortletDescriptionResponse element in the WSRP types
            // namespace.
            com.sun.xml.rpc.soap.message.SOAPBlockInfo bodyBlock = new com.sun.xml.rpc.soap.message.SOAPBlockInfo(ns1_getPortletDescription_getPortletDescriptionResponse_QNAME);
            bodyBlock.setValue(result);
            // The serializer must be the one registered for the result's class. Pairing it with a
            // different result type would fail when the response is written.
            bodyBlock.setSerializer(ns1_myPortletDescriptionResponse__WSRPPortletManagementService__LiteralSerializer);
            // This point is reached only if the target returned normally, so the failure flag is
            // never set on this path.
            state.getResponse().setBody(bodyBlock);
        }
        catch(com.sun.portal.wsrp.common.stubs.AccessDeniedFault e) {
            // Each caught WSRP fault is mapped the same way: the Server fault code, a fault string
            // equal to the fault class's fully qualified name, no actor, and the exception object
            // itself as the detail. For example, an InvalidHandleFault from the target produces
            // the faultstring com.sun.portal.wsrp.common.stubs.InvalidHandleFault.
            com.sun.xml.rpc.soap.message.SOAPFaultInfo fi = new com.sun.xml.rpc.soap.message.SOAPFaultInfo(SOAPConstants.FAULT_CODE_SERVER, "com.sun.portal.wsrp.common.stubs.AccessDeniedFault", null, e);
            // The block is named with the SOAP Fault QName instead of the operation's response
            // element, which distinguishes a fault body from a normal result.
            com.sun.xml.rpc.soap.message.SOAPBlockInfo bodyBlock = new com.sun.xml.rpc.soap.message.SOAPBlockInfo(com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
            bodyBlock.setValue(fi);
            // One per-operation fault serializer handles all seven fault types caught by this
            // method. It works only once initialize has called its initialize(registry).
            bodyBlock.setSerializer(myWSRP_v1_PortletManagement_PortType_getPortletDescription__WSRPPortletManagementService__Fault_SOAPSerializer);
            state.getResponse().setBody(bodyBlock);
            // The failure flag is set after the body. The six other WSRP fault branches repeat
            // these steps exactly, and only the fault-string class name changes.
            state.getResponse().setFailure(true);
        }
        catch(com.sun.portal.wsrp.common.stubs.InconsistentParametersFault e) {
            com.sun.xml.rpc.soap.message.SOAPFaultInfo fi = new com.sun.xml.rpc.soap.message.SOAPFaultInfo(SOAPConstants.FAULT_CODE_SERVER, "com.sun.portal.wsrp.common.stubs.InconsistentParametersFault", null, e);
            com.sun.xml.rpc.soap.message.SOAPBlockInfo bodyBlock = new com.sun.xml.rpc.soap.message.SOAPBlockInfo(com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
            bodyBlock.setValue(fi);
            bodyBlock.setSerializer(myWSRP_v1_PortletManagement_PortType_getPortletDescription__WSRPPortletManagementService__Fault_SOAPSerializer);
            state.getResponse().setBody(bodyBlock);
            state.getResponse().setFailure(true);
        }
        catch(com.sun.portal.wsrp.common.stubs.InvalidHandleFault e) {
            com.sun.xml.rpc.soap.message.SOAPFaultInfo fi = new com.sun.xml.rpc.soap.message.SOAPFaultInfo(SOAPConstants.FAULT_CODE_SERVER, "com.sun.portal.wsrp.common.stubs.InvalidHandleFault", null, e);
            com.sun.xml.rpc.soap.message.SOAPBlockInfo bodyBlock = new com.sun.xml.rpc.soap.message.SOAPBlockInfo(com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
            bodyBlock.setValue(fi);
            bodyBlock.setSerializer(myWSRP_v1_PortletManagement_PortType_getPortletDescription__WSRPPortletManagementService__Fault_SOAPSerializer);
            state.getResponse().setBody(bodyBlock);
            state.getResponse().setFailure(true);
        }
        catch(com.sun.portal.wsrp.common.stubs.InvalidRegistrationFault e) {
            com.sun.xml.rpc.soap.message.SOAPFaultInfo fi = new com.sun.xml.rpc.soap.message.SOAPFaultInfo(SOAPConstants.FAULT_CODE_SERVER, "com.sun.portal.wsrp.common.stubs.InvalidRegistrationFault", null, e);
            com.sun.xml.rpc.soap.message.SOAPBlockInfo bodyBlock = new com.sun.xml.rpc.soap.message.SOAPBlockInfo(com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
            bodyBlock.setValue(fi);
            bodyBlock.setSerializer(myWSRP_v1_PortletManagement_PortType_getPortletDescription__WSRPPortletManagementService__Fault_SOAPSerializer);
            state.getResponse().setBody(bodyBlock);
            state.getResponse().setFailure(true);
        }
        catch(com.sun.portal.wsrp.common.stubs.InvalidUserCategoryFault e) {
            com.sun.xml.rpc.soap.message.SOAPFaultInfo fi = new com.sun.xml.rpc.soap.message.SOAPFaultInfo(SOAPConstants.FAULT_CODE_SERVER, "com.sun.portal.wsrp.common.stubs.InvalidUserCategoryFault", null, e);
            com.sun.xml.rpc.soap.message.SOAPBlockInfo bodyBlock = new com.sun.xml.rpc.soap.message.SOAPBlockInfo(com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
            bodyBlock.setValue(fi);
            bodyBlock.setSerializer(myWSRP_v1_PortletManagement_PortType_getPortletDescription__WSRPPortletManagementService__Fault_SOAPSerializer);
            state.getResponse().setBody(bodyBlock);
            state.getResponse().setFailure(true);
        }
        catch(com.sun.portal.wsrp.common.stubs.MissingParametersFault e) {
            com.sun.xml.rpc.soap.message.SOAPFaultInfo fi = new com.sun.xml.rpc.soap.message.SOAPFaultInfo(SOAPConstants.FAULT_CODE_SERVER, "com.sun.portal.wsrp.common.stubs.MissingParametersFault", null, e);
            com.sun.xml.rpc.soap.message.SOAPBlockInfo bodyBlock = new com.sun.xml.rpc.soap.message.SOAPBlockInfo(com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
            bodyBlock.setValue(fi);
            bodyBlock.setSerializer(myWSRP_v1_PortletManagement_PortType_getPortletDescription__WSRPPortletManagementService__Fault_SOAPSerializer);
            state.getResponse().setBody(bodyBlock);
            state.getResponse().setFailure(true);
        }
        catch(com.sun.portal.wsrp.common.stubs.OperationFailedFault e) {
            com.sun.xml.rpc.soap.message.SOAPFaultInfo fi = new com.sun.xml.rpc.soap.message.SOAPFaultInfo(SOAPConstants.FAULT_CODE_SERVER, "com.sun.portal.wsrp.common.stubs.OperationFailedFault", null, e);
            com.sun.xml.rpc.soap.message.SOAPBlockInfo bodyBlock = new com.sun.xml.rpc.soap.message.SOAPBlockInfo(com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
            bodyBlock.setValue(fi);
            bodyBlock.setSerializer(myWSRP_v1_PortletManagement_PortType_getPortletDescription__WSRPPortletManagementService__Fault_SOAPSerializer);
            state.getResponse().setBody(bodyBlock);
            state.getResponse().setFailure(true);
        }
        catch(javax.xml.rpc.soap.SOAPFaultException e) {
            // A SOAPFaultException raised by the target keeps its own code, string, actor and
            // detail. Unlike the WSRP faults above, it is not remapped to the Server code.
            com.sun.xml.rpc.soap.message.SOAPFaultInfo fi = new com.sun.xml.rpc.soap.message.SOAPFaultInfo(e.getFaultCode(), e.getFaultString(), e.getFaultActor(), e.getDetail());
            com.sun.xml.rpc.soap.message.SOAPBlockInfo bodyBlock = new com.sun.xml.rpc.soap.message.SOAPBlockInfo(com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
            bodyBlock.setValue(fi);
            // This serializer is created for each fault instead of being taken from a field. Its
            // second constructor flag is true exactly when the exception carries no detail.
            bodyBlock.setSerializer(new com.sun.xml.rpc.encoding.SOAPFaultInfoSerializer(false, e.getDetail()==null));
            state.getResponse().setBody(bodyBlock);
            // Marks the response as failed in the same way as the WSRP fault branches.
            state.getResponse().setFailure(true);
        }
    }
    
    /**
     * Runs setPortletProperties and returns the target's PortletContext under the
     * setPortletPropertiesResponse element. The request unpacking, the seven WSRP fault branches
     * and the SOAPFaultException branch match invoke_getPortletDescription, except that faults are
     * written with this operation's fault serializer.
     */
    private void invoke_setPortletProperties(com.sun.xml.rpc.server.StreamingHandlerState state)
        throws Exception {
        javax.xml.rpc.soap.SOAPFaultException soapEx = null;
        SetPortletProperties param;
        // This expects the block that deserialize_setPortletProperties stored for the same
        // request.
        Object paramAsObj = ((com.sun.xml.rpc.soap.message.SOAPBlockInfo) state.getRequest().getBody()).getValue();
        if (paramAsObj instanceof com.sun.xml.rpc.encoding.SOAPDeserializationState)
            param = (SetPortletProperties)((com.sun.xml.rpc.encoding.SOAPDeserializationState) paramAsObj).getInstance();
        else
            param = (SetPortletProperties) paramAsObj;
        try {
            // A runtime exception or an uncaught Error from the target leaves this method without
            // a response body being set.
            PortletContext result = ((WSRP_v1_PortletManagement_PortType)getTarget()).setPortletProperties(param);
            // The element is setPortletPropertiesResponse, while the payload is written as the
            // PortletContext type.
            com.sun.xml.rpc.soap.message.SOAPBlockInfo bodyBlock = new com.sun.xml.rpc.soap.message.SOAPBlockInfo(ns1_setPortletProperties_setPortletPropertiesResponse_QNAME);
            bodyBlock.setValue(result);
            // This is the same PortletContext serializer that invoke_clonePortlet uses.
            bodyBlock.setSerializer(ns1_myPortletContext__WSRPPortletManagementService__LiteralSerializer);
            state.getResponse().setBody(bodyBlock);
        }
        catch(com.sun.portal.wsrp.common.stubs.AccessDeniedFault e) {
            // Every WSRP fault caught in this method gets the Server code and its own class name
            // as the fault string.
            com.sun.xml.rpc.soap.message.SOAPFaultInfo fi = new com.sun.xml.rpc.soap.message.SOAPFaultInfo(SOAPConstants.FAULT_CODE_SERVER, "com.sun.portal.wsrp.common.stubs.AccessDeniedFault", null, e);
            com.sun.xml.rpc.soap.message.SOAPBlockInfo bodyBlock = new com.sun.xml.rpc.soap.message.SOAPBlockInfo(com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
            bodyBlock.setValue(fi);
            // setPortletProperties has its own fault serializer field, so changes to one
            // operation's fault writing do not affect the others.
            bodyBlock.setSerializer(myWSRP_v1_PortletManagement_PortType_setPortletProperties__WSRPPortletManagementService__Fault_SOAPSerializer);
            state.getResponse().setBody(bodyBlock);
            state.getResponse().setFailure(true);
        }
        catch(com.sun.portal.wsrp.common.stubs.InconsistentParametersFault e) {
            com.sun.xml.rpc.soap.message.SOAPFaultInfo fi = new com.sun.xml.rpc.soap.message.SOAPFaultInfo(SOAPConstants.FAULT_CODE_SERVER, "com.sun.portal.wsrp.common.stubs.InconsistentParametersFault", null, e);
            com.sun.xml.rpc.soap.message.SOAPBlockInfo bodyBlock = new com.sun.xml.rpc.soap.message.SOAPBlockInfo(com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
            bodyBlock.setValue(fi);
            bodyBlock.setSerializer(myWSRP_v1_PortletManagement_PortType_setPortletProperties__WSRPPortletManagementService__Fault_SOAPSerializer);
            state.getResponse().setBody(bodyBlock);
            state.getResponse().setFailure(true);
        }
        catch(com.sun.portal.wsrp.common.stubs.InvalidHandleFault e) {
            com.sun.xml.rpc.soap.message.SOAPFaultInfo fi = new com.sun.xml.rpc.soap.message.SOAPFaultInfo(SOAPConstants.FAULT_CODE_SERVER, "com.sun.portal.wsrp.common.stubs.InvalidHandleFault", null, e);
            com.sun.xml.rpc.soap.message.SOAPBlockInfo bodyBlock = new com.sun.xml.rpc.soap.message.SOAPBlockInfo(com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
            bodyBlock.setValue(fi);
            bodyBlock.setSerializer(myWSRP_v1_PortletManagement_PortType_setPortletProperties__WSRPPortletManagementService__Fault_SOAPSerializer);
            state.getResponse().setBody(bodyBlock);
            state.getResponse().setFailure(true);
        }
        catch(com.sun.portal.wsrp.common.stubs.InvalidRegistrationFault e) {
            com.sun.xml.rpc.soap.message.SOAPFaultInfo fi = new com.sun.xml.rpc.soap.message.SOAPFaultInfo(SOAPConstants.FAULT_CODE_SERVER, "com.sun.portal.wsrp.common.stubs.InvalidRegistrationFault", null, e);
            com.sun.xml.rpc.soap.message.SOAPBlockInfo bodyBlock = new com.sun.xml.rpc.soap.message.SOAPBlockInfo(com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
            bodyBlock.setValue(fi);
            bodyBlock.setSerializer(myWSRP_v1_PortletManagement_PortType_setPortletProperties__WSRPPortletManagementService__Fault_SOAPSerializer);
            state.getResponse().setBody(bodyBlock);
            state.getResponse().setFailure(true);
        }
        catch(com.sun.portal.wsrp.common.stubs.InvalidUserCategoryFault e) {
            com.sun.xml.rpc.soap.message.SOAPFaultInfo fi = new com.sun.xml.rpc.soap.message.SOAPFaultInfo(SOAPConstants.FAULT_CODE_SERVER, "com.sun.portal.wsrp.common.stubs.InvalidUserCategoryFault", null, e);
            com.sun.xml.rpc.soap.message.SOAPBlockInfo bodyBlock = new com.sun.xml.rpc.soap.message.SOAPBlockInfo(com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
            bodyBlock.setValue(fi);
            bodyBlock.setSerializer(myWSRP_v1_PortletManagement_PortType_setPortletProperties__WSRPPortletManagementService__Fault_SOAPSerializer);
            state.getResponse().setBody(bodyBlock);
            state.getResponse().setFailure(true);
        }
        catch(com.sun.portal.wsrp.common.stubs.MissingParametersFault e) {
            com.sun.xml.rpc.soap.message.SOAPFaultInfo fi = new com.sun.xml.rpc.soap.message.SOAPFaultInfo(SOAPConstants.FAULT_CODE_SERVER, "com.sun.portal.wsrp.common.stubs.MissingParametersFault", null, e);
            com.sun.xml.rpc.soap.message.SOAPBlockInfo bodyBlock = new com.sun.xml.rpc.soap.message.SOAPBlockInfo(com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
            bodyBlock.setValue(fi);
            bodyBlock.setSerializer(myWSRP_v1_PortletManagement_PortType_setPortletProperties__WSRPPortletManagementService__Fault_SOAPSerializer);
            state.getResponse().setBody(bodyBlock);
            state.getResponse().setFailure(true);
        }
        catch(com.sun.portal.wsrp.common.stubs.OperationFailedFault e) {
            com.sun.xml.rpc.soap.message.SOAPFaultInfo fi = new com.sun.xml.rpc.soap.message.SOAPFaultInfo(SOAPConstants.FAULT_CODE_SERVER, "com.sun.portal.wsrp.common.stubs.OperationFailedFault", null, e);
            com.sun.xml.rpc.soap.message.SOAPBlockInfo bodyBlock = new com.sun.xml.rpc.soap.message.SOAPBlockInfo(com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
            bodyBlock.setValue(fi);
            bodyBlock.setSerializer(myWSRP_v1_PortletManagement_PortType_setPortletProperties__WSRPPortletManagementService__Fault_SOAPSerializer);
            state.getResponse().setBody(bodyBlock);
            state.getResponse().setFailure(true);
        }
        catch(javax.xml.rpc.soap.SOAPFaultException e) {
            // Keeps the code, string, actor and detail that the implementation chose, exactly as
            // the other operations do.
            com.sun.xml.rpc.soap.message.SOAPFaultInfo fi = new com.sun.xml.rpc.soap.message.SOAPFaultInfo(e.getFaultCode(), e.getFaultString(), e.getFaultActor(), e.getDetail());
            com.sun.xml.rpc.soap.message.SOAPBlockInfo bodyBlock = new com.sun.xml.rpc.soap.message.SOAPBlockInfo(com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
            bodyBlock.setValue(fi);
            // The second flag is derived from whether getDetail() is null, as in every invoke_
            // method.
            bodyBlock.setSerializer(new com.sun.xml.rpc.encoding.SOAPFaultInfoSerializer(false, e.getDetail()==null));
            state.getResponse().setBody(bodyBlock);
            state.getResponse().setFailure(true);
        }
    }
    
    /**
     * Runs destroyPortlets and writes the DestroyPortletsResponse under the
     * destroyPortletsResponse element. This method catches only four WSRP faults:
     * InconsistentParameters, InvalidRegistration, MissingParameters and OperationFailed. It also
     * catches SOAPFaultException. There are no branches for AccessDenied, InvalidHandle or
     * InvalidUserCategory, unlike the other five operations.
     */
    private void invoke_destroyPortlets(com.sun.xml.rpc.server.StreamingHandlerState state)
        throws Exception {
        javax.xml.rpc.soap.SOAPFaultException soapEx = null;
        DestroyPortlets param;
        // Reads the block stored by deserialize_destroyPortlets. A body of any other type fails
        // the cast below, outside the try.
        Object paramAsObj = ((com.sun.xml.rpc.soap.message.SOAPBlockInfo) state.getRequest().getBody()).getValue();
        if (paramAsObj instanceof com.sun.xml.rpc.encoding.SOAPDeserializationState)
            param = (DestroyPortlets)((com.sun.xml.rpc.encoding.SOAPDeserializationState) paramAsObj).getInstance();
        else
            param = (DestroyPortlets) paramAsObj;
        try {
            // Traced through: a body element destroyPortlets receives opcode 2 in
            // peekFirstBodyElement, is decoded by deserialize_destroyPortlets, and arrives here.
            DestroyPortletsResponse result = ((WSRP_v1_PortletManagement_PortType)getTarget()).destroyPortlets(param);
            // The result is wrapped in destroyPortletsResponse and written with the
            // DestroyPortletsResponse serializer.
            com.sun.xml.rpc.soap.message.SOAPBlockInfo bodyBlock = new com.sun.xml.rpc.soap.message.SOAPBlockInfo(ns1_destroyPortlets_destroyPortletsResponse_QNAME);
            bodyBlock.setValue(result);
            bodyBlock.setSerializer(ns1_myDestroyPortletsResponse__WSRPPortletManagementService__LiteralSerializer);
            state.getResponse().setBody(bodyBlock);
        }
        catch(com.sun.portal.wsrp.common.stubs.InconsistentParametersFault e) {
            // The fault mapping matches the other operations: Server code, class name as the
            // string, exception as the detail, and the destroyPortlets fault serializer.
            com.sun.xml.rpc.soap.message.SOAPFaultInfo fi = new com.sun.xml.rpc.soap.message.SOAPFaultInfo(SOAPConstants.FAULT_CODE_SERVER, "com.sun.portal.wsrp.common.stubs.InconsistentParametersFault", null, e);
            com.sun.xml.rpc.soap.message.SOAPBlockInfo bodyBlock = new com.sun.xml.rpc.soap.message.SOAPBlockInfo(com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
            bodyBlock.setValue(fi);
            // This is the fault serializer for opcode 2. It is initialized at the end of
            // initialize along with the other five.
            bodyBlock.setSerializer(myWSRP_v1_PortletManagement_PortType_destroyPortlets__WSRPPortletManagementService__Fault_SOAPSerializer);
            state.getResponse().setBody(bodyBlock);
            state.getResponse().setFailure(true);
        }
        catch(com.sun.portal.wsrp.common.stubs.InvalidRegistrationFault e) {
            com.sun.xml.rpc.soap.message.SOAPFaultInfo fi = new com.sun.xml.rpc.soap.message.SOAPFaultInfo(SOAPConstants.FAULT_CODE_SERVER, "com.sun.portal.wsrp.common.stubs.InvalidRegistrationFault", null, e);
            com.sun.xml.rpc.soap.message.SOAPBlockInfo bodyBlock = new com.sun.xml.rpc.soap.message.SOAPBlockInfo(com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
            bodyBlock.setValue(fi);
            bodyBlock.setSerializer(myWSRP_v1_PortletManagement_PortType_destroyPortlets__WSRPPortletManagementService__Fault_SOAPSerializer);
            state.getResponse().setBody(bodyBlock);
            state.getResponse().setFailure(true);
        }
        catch(com.sun.portal.wsrp.common.stubs.MissingParametersFault e) {
            com.sun.xml.rpc.soap.message.SOAPFaultInfo fi = new com.sun.xml.rpc.soap.message.SOAPFaultInfo(SOAPConstants.FAULT_CODE_SERVER, "com.sun.portal.wsrp.common.stubs.MissingParametersFault", null, e);
            com.sun.xml.rpc.soap.message.SOAPBlockInfo bodyBlock = new com.sun.xml.rpc.soap.message.SOAPBlockInfo(com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
            bodyBlock.setValue(fi);
            bodyBlock.setSerializer(myWSRP_v1_PortletManagement_PortType_destroyPortlets__WSRPPortletManagementService__Fault_SOAPSerializer);
            state.getResponse().setBody(bodyBlock);
            state.getResponse().setFailure(true);
        }
        catch(com.sun.portal.wsrp.common.stubs.OperationFailedFault e) {
            com.sun.xml.rpc.soap.message.SOAPFaultInfo fi = new com.sun.xml.rpc.soap.message.SOAPFaultInfo(SOAPConstants.FAULT_CODE_SERVER, "com.sun.portal.wsrp.common.stubs.OperationFailedFault", null, e);
            com.sun.xml.rpc.soap.message.SOAPBlockInfo bodyBlock = new com.sun.xml.rpc.soap.message.SOAPBlockInfo(com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
            bodyBlock.setValue(fi);
            bodyBlock.setSerializer(myWSRP_v1_PortletManagement_PortType_destroyPortlets__WSRPPortletManagementService__Fault_SOAPSerializer);
            state.getResponse().setBody(bodyBlock);
            state.getResponse().setFailure(true);
        }
        catch(javax.xml.rpc.soap.SOAPFaultException e) {
            // Passes through the code, string, actor and detail of a SOAPFaultException unchanged.
            com.sun.xml.rpc.soap.message.SOAPFaultInfo fi = new com.sun.xml.rpc.soap.message.SOAPFaultInfo(e.getFaultCode(), e.getFaultString(), e.getFaultActor(), e.getDetail());
            com.sun.xml.rpc.soap.message.SOAPBlockInfo bodyBlock = new com.sun.xml.rpc.soap.message.SOAPBlockInfo(com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
            bodyBlock.setValue(fi);
            bodyBlock.setSerializer(new com.sun.xml.rpc.encoding.SOAPFaultInfoSerializer(false, e.getDetail()==null));
            state.getResponse().setBody(bodyBlock);
            state.getResponse().setFailure(true);
        }
    }
    
    /**
     * Runs getPortletPropertyDescription and writes the target's
     * PortletPropertyDescriptionResponse under the getPortletPropertyDescriptionResponse element.
     * It catches the same seven WSRP faults as getPortletDescription, plus SOAPFaultException, and
     * flags the response as failed in each of those branches.
     */
    private void invoke_getPortletPropertyDescription(com.sun.xml.rpc.server.StreamingHandlerState state)
        throws Exception {
        javax.xml.rpc.soap.SOAPFaultException soapEx = null;
        GetPortletPropertyDescription param;
        // Depends on deserialize_getPortletPropertyDescription having stored the request block.
        Object paramAsObj = ((com.sun.xml.rpc.soap.message.SOAPBlockInfo) state.getRequest().getBody()).getValue();
        if (paramAsObj instanceof com.sun.xml.rpc.encoding.SOAPDeserializationState)
            param = (GetPortletPropertyDescription)((com.sun.xml.rpc.encoding.SOAPDeserializationState) paramAsObj).getInstance();
        else
            param = (GetPortletPropertyDescription) paramAsObj;
        try {
            // This is opcode 3. getMethodForOpcode(3) resolves the same interface method through
            // reflection.
            PortletPropertyDescriptionResponse result = ((WSRP_v1_PortletManagement_PortType)getTarget()).getPortletPropertyDescription(param);
            // The element name carries the Response suffix, and the serializer below is looked up
            // by the PortletPropertyDescriptionResponse type.
            com.sun.xml.rpc.soap.message.SOAPBlockInfo bodyBlock = new com.sun.xml.rpc.soap.message.SOAPBlockInfo(ns1_getPortletPropertyDescription_getPortletPropertyDescriptionResponse_QNAME);
            bodyBlock.setValue(result);
            // This serializer is assigned in initialize. If this runs before initialize has set
            // it, the field is still null.
            bodyBlock.setSerializer(ns1_myPortletPropertyDescriptionResponse__WSRPPortletManagementService__LiteralSerializer);
            state.getResponse().setBody(bodyBlock);
        }
        catch(com.sun.portal.wsrp.common.stubs.AccessDeniedFault e) {
            // The AccessDeniedFault mapping has the fault string
            // com.sun.portal.wsrp.common.stubs.AccessDeniedFault and the Server code.
            com.sun.xml.rpc.soap.message.SOAPFaultInfo fi = new com.sun.xml.rpc.soap.message.SOAPFaultInfo(SOAPConstants.FAULT_CODE_SERVER, "com.sun.portal.wsrp.common.stubs.AccessDeniedFault", null, e);
            com.sun.xml.rpc.soap.message.SOAPBlockInfo bodyBlock = new com.sun.xml.rpc.soap.message.SOAPBlockInfo(com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
            bodyBlock.setValue(fi);
            bodyBlock.setSerializer(myWSRP_v1_PortletManagement_PortType_getPortletPropertyDescription__WSRPPortletManagementService__Fault_SOAPSerializer);
            state.getResponse().setBody(bodyBlock);
            state.getResponse().setFailure(true);
        }
        catch(com.sun.portal.wsrp.common.stubs.InconsistentParametersFault e) {
            com.sun.xml.rpc.soap.message.SOAPFaultInfo fi = new com.sun.xml.rpc.soap.message.SOAPFaultInfo(SOAPConstants.FAULT_CODE_SERVER, "com.sun.portal.wsrp.common.stubs.InconsistentParametersFault", null, e);
            com.sun.xml.rpc.soap.message.SOAPBlockInfo bodyBlock = new com.sun.xml.rpc.soap.message.SOAPBlockInfo(com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
            bodyBlock.setValue(fi);
            bodyBlock.setSerializer(myWSRP_v1_PortletManagement_PortType_getPortletPropertyDescription__WSRPPortletManagementService__Fault_SOAPSerializer);
            state.getResponse().setBody(bodyBlock);
            state.getResponse().setFailure(true);
        }
        catch(com.sun.portal.wsrp.common.stubs.InvalidHandleFault e) {
            com.sun.xml.rpc.soap.message.SOAPFaultInfo fi = new com.sun.xml.rpc.soap.message.SOAPFaultInfo(SOAPConstants.FAULT_CODE_SERVER, "com.sun.portal.wsrp.common.stubs.InvalidHandleFault", null, e);
            com.sun.xml.rpc.soap.message.SOAPBlockInfo bodyBlock = new com.sun.xml.rpc.soap.message.SOAPBlockInfo(com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
            bodyBlock.setValue(fi);
            bodyBlock.setSerializer(myWSRP_v1_PortletManagement_PortType_getPortletPropertyDescription__WSRPPortletManagementService__Fault_SOAPSerializer);
            state.getResponse().setBody(bodyBlock);
            state.getResponse().setFailure(true);
        }
        catch(com.sun.portal.wsrp.common.stubs.InvalidRegistrationFault e) {
            com.sun.xml.rpc.soap.message.SOAPFaultInfo fi = new com.sun.xml.rpc.soap.message.SOAPFaultInfo(SOAPConstants.FAULT_CODE_SERVER, "com.sun.portal.wsrp.common.stubs.InvalidRegistrationFault", null, e);
            com.sun.xml.rpc.soap.message.SOAPBlockInfo bodyBlock = new com.sun.xml.rpc.soap.message.SOAPBlockInfo(com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
            bodyBlock.setValue(fi);
            bodyBlock.setSerializer(myWSRP_v1_PortletManagement_PortType_getPortletPropertyDescription__WSRPPortletManagementService__Fault_SOAPSerializer);
            state.getResponse().setBody(bodyBlock);
            state.getResponse().setFailure(true);
        }
        catch(com.sun.portal.wsrp.common.stubs.InvalidUserCategoryFault e) {
            com.sun.xml.rpc.soap.message.SOAPFaultInfo fi = new com.sun.xml.rpc.soap.message.SOAPFaultInfo(SOAPConstants.FAULT_CODE_SERVER, "com.sun.portal.wsrp.common.stubs.InvalidUserCategoryFault", null, e);
            com.sun.xml.rpc.soap.message.SOAPBlockInfo bodyBlock = new com.sun.xml.rpc.soap.message.SOAPBlockInfo(com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
            bodyBlock.setValue(fi);
            bodyBlock.setSerializer(myWSRP_v1_PortletManagement_PortType_getPortletPropertyDescription__WSRPPortletManagementService__Fault_SOAPSerializer);
            state.getResponse().setBody(bodyBlock);
            state.getResponse().setFailure(true);
        }
        catch(com.sun.portal.wsrp.common.stubs.MissingParametersFault e) {
            com.sun.xml.rpc.soap.message.SOAPFaultInfo fi = new com.sun.xml.rpc.soap.message.SOAPFaultInfo(SOAPConstants.FAULT_CODE_SERVER, "com.sun.portal.wsrp.common.stubs.MissingParametersFault", null, e);
            com.sun.xml.rpc.soap.message.SOAPBlockInfo bodyBlock = new com.sun.xml.rpc.soap.message.SOAPBlockInfo(com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
            bodyBlock.setValue(fi);
            bodyBlock.setSerializer(myWSRP_v1_PortletManagement_PortType_getPortletPropertyDescription__WSRPPortletManagementService__Fault_SOAPSerializer);
            state.getResponse().setBody(bodyBlock);
            state.getResponse().setFailure(true);
        }
        catch(com.sun.portal.wsrp.common.stubs.OperationFailedFault e) {
            com.sun.xml.rpc.soap.message.SOAPFaultInfo fi = new com.sun.xml.rpc.soap.message.SOAPFaultInfo(SOAPConstants.FAULT_CODE_SERVER, "com.sun.portal.wsrp.common.stubs.OperationFailedFault", null, e);
            com.sun.xml.rpc.soap.message.SOAPBlockInfo bodyBlock = new com.sun.xml.rpc.soap.message.SOAPBlockInfo(com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
            bodyBlock.setValue(fi);
            bodyBlock.setSerializer(myWSRP_v1_PortletManagement_PortType_getPortletPropertyDescription__WSRPPortletManagementService__Fault_SOAPSerializer);
            state.getResponse().setBody(bodyBlock);
            state.getResponse().setFailure(true);
        }
        catch(javax.xml.rpc.soap.SOAPFaultException e) {
            // Fault values come straight from the SOAPFaultException, including a null actor or a
            // null detail.
            com.sun.xml.rpc.soap.message.SOAPFaultInfo fi = new com.sun.xml.rpc.soap.message.SOAPFaultInfo(e.getFaultCode(), e.getFaultString(), e.getFaultActor(), e.getDetail());
            com.sun.xml.rpc.soap.message.SOAPBlockInfo bodyBlock = new com.sun.xml.rpc.soap.message.SOAPBlockInfo(com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
            bodyBlock.setValue(fi);
            bodyBlock.setSerializer(new com.sun.xml.rpc.encoding.SOAPFaultInfoSerializer(false, e.getDetail()==null));
            state.getResponse().setBody(bodyBlock);
            state.getResponse().setFailure(true);
        }
    }
    
    /**
     * Runs getPortletProperties and writes the returned PropertyList under the
     * getPortletPropertiesResponse element. Its fault handling matches
     * invoke_getPortletDescription: seven WSRP fault types, then SOAPFaultException, each
     * producing a failed response with a SOAP Fault body.
     */
    private void invoke_getPortletProperties(com.sun.xml.rpc.server.StreamingHandlerState state)
        throws Exception {
        javax.xml.rpc.soap.SOAPFaultException soapEx = null;
        GetPortletProperties param;
        // Reads the block that deserialize_getPortletProperties stored for opcode 4.
        Object paramAsObj = ((com.sun.xml.rpc.soap.message.SOAPBlockInfo) state.getRequest().getBody()).getValue();
        if (paramAsObj instanceof com.sun.xml.rpc.encoding.SOAPDeserializationState)
            param = (GetPortletProperties)((com.sun.xml.rpc.encoding.SOAPDeserializationState) paramAsObj).getInstance();
        else
            param = (GetPortletProperties) paramAsObj;
        try {
            // The result type is PropertyList, so the serializer used for the response is the
            // PropertyList one, not one named after the operation.
            PropertyList result = ((WSRP_v1_PortletManagement_PortType)getTarget()).getPortletProperties(param);
            // The response element name getPortletPropertiesResponse differs from the PropertyList
            // type name.
            com.sun.xml.rpc.soap.message.SOAPBlockInfo bodyBlock = new com.sun.xml.rpc.soap.message.SOAPBlockInfo(ns1_getPortletProperties_getPortletPropertiesResponse_QNAME);
            bodyBlock.setValue(result);
            // Must match the runtime class of the result. A PropertyList written with another
            // serializer would not serialize correctly.
            bodyBlock.setSerializer(ns1_myPropertyList__WSRPPortletManagementService__LiteralSerializer);
            state.getResponse().setBody(bodyBlock);
        }
        catch(com.sun.portal.wsrp.common.stubs.AccessDeniedFault e) {
            // Maps AccessDeniedFault in the same way as the other operations, using the
            // getPortletProperties fault serializer.
            com.sun.xml.rpc.soap.message.SOAPFaultInfo fi = new com.sun.xml.rpc.soap.message.SOAPFaultInfo(SOAPConstants.FAULT_CODE_SERVER, "com.sun.portal.wsrp.common.stubs.AccessDeniedFault", null, e);
            com.sun.xml.rpc.soap.message.SOAPBlockInfo bodyBlock = new com.sun.xml.rpc.soap.message.SOAPBlockInfo(com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
            bodyBlock.setValue(fi);
            bodyBlock.setSerializer(myWSRP_v1_PortletManagement_PortType_getPortletProperties__WSRPPortletManagementService__Fault_SOAPSerializer);
            state.getResponse().setBody(bodyBlock);
            state.getResponse().setFailure(true);
        }
        catch(com.sun.portal.wsrp.common.stubs.InconsistentParametersFault e) {
            com.sun.xml.rpc.soap.message.SOAPFaultInfo fi = new com.sun.xml.rpc.soap.message.SOAPFaultInfo(SOAPConstants.FAULT_CODE_SERVER, "com.sun.portal.wsrp.common.stubs.InconsistentParametersFault", null, e);
            com.sun.xml.rpc.soap.message.SOAPBlockInfo bodyBlock = new com.sun.xml.rpc.soap.message.SOAPBlockInfo(com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
            bodyBlock.setValue(fi);
            bodyBlock.setSerializer(myWSRP_v1_PortletManagement_PortType_getPortletProperties__WSRPPortletManagementService__Fault_SOAPSerializer);
            state.getResponse().setBody(bodyBlock);
            state.getResponse().setFailure(true);
        }
        catch(com.sun.portal.wsrp.common.stubs.InvalidHandleFault e) {
            com.sun.xml.rpc.soap.message.SOAPFaultInfo fi = new com.sun.xml.rpc.soap.message.SOAPFaultInfo(SOAPConstants.FAULT_CODE_SERVER, "com.sun.portal.wsrp.common.stubs.InvalidHandleFault", null, e);
            com.sun.xml.rpc.soap.message.SOAPBlockInfo bodyBlock = new com.sun.xml.rpc.soap.message.SOAPBlockInfo(com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
            bodyBlock.setValue(fi);
            bodyBlock.setSerializer(myWSRP_v1_PortletManagement_PortType_getPortletProperties__WSRPPortletManagementService__Fault_SOAPSerializer);
            state.getResponse().setBody(bodyBlock);
            state.getResponse().setFailure(true);
        }
        catch(com.sun.portal.wsrp.common.stubs.InvalidRegistrationFault e) {
            com.sun.xml.rpc.soap.message.SOAPFaultInfo fi = new com.sun.xml.rpc.soap.message.SOAPFaultInfo(SOAPConstants.FAULT_CODE_SERVER, "com.sun.portal.wsrp.common.stubs.InvalidRegistrationFault", null, e);
            com.sun.xml.rpc.soap.message.SOAPBlockInfo bodyBlock = new com.sun.xml.rpc.soap.message.SOAPBlockInfo(com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
            bodyBlock.setValue(fi);
            bodyBlock.setSerializer(myWSRP_v1_PortletManagement_PortType_getPortletProperties__WSRPPortletManagementService__Fault_SOAPSerializer);
            state.getResponse().setBody(bodyBlock);
            state.getResponse().setFailure(true);
        }
        catch(com.sun.portal.wsrp.common.stubs.InvalidUserCategoryFault e) {
            com.sun.xml.rpc.soap.message.SOAPFaultInfo fi = new com.sun.xml.rpc.soap.message.SOAPFaultInfo(SOAPConstants.FAULT_CODE_SERVER, "com.sun.portal.wsrp.common.stubs.InvalidUserCategoryFault", null, e);
            com.sun.xml.rpc.soap.message.SOAPBlockInfo bodyBlock = new com.sun.xml.rpc.soap.message.SOAPBlockInfo(com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
            bodyBlock.setValue(fi);
            bodyBlock.setSerializer(myWSRP_v1_PortletManagement_PortType_getPortletProperties__WSRPPortletManagementService__Fault_SOAPSerializer);
            state.getResponse().setBody(bodyBlock);
            state.getResponse().setFailure(true);
        }
        catch(com.sun.portal.wsrp.common.stubs.MissingParametersFault e) {
            com.sun.xml.rpc.soap.message.SOAPFaultInfo fi = new com.sun.xml.rpc.soap.message.SOAPFaultInfo(SOAPConstants.FAULT_CODE_SERVER, "com.sun.portal.wsrp.common.stubs.MissingParametersFault", null, e);
            com.sun.xml.rpc.soap.message.SOAPBlockInfo bodyBlock = new com.sun.xml.rpc.soap.message.SOAPBlockInfo(com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
            bodyBlock.setValue(fi);
            bodyBlock.setSerializer(myWSRP_v1_PortletManagement_PortType_getPortletProperties__WSRPPortletManagementService__Fault_SOAPSerializer);
            state.getResponse().setBody(bodyBlock);
            state.getResponse().setFailure(true);
        }
        catch(com.sun.portal.wsrp.common.stubs.OperationFailedFault e) {
            com.sun.xml.rpc.soap.message.SOAPFaultInfo fi = new com.sun.xml.rpc.soap.message.SOAPFaultInfo(SOAPConstants.FAULT_CODE_SERVER, "com.sun.portal.wsrp.common.stubs.OperationFailedFault", null, e);
            com.sun.xml.rpc.soap.message.SOAPBlockInfo bodyBlock = new com.sun.xml.rpc.soap.message.SOAPBlockInfo(com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
            bodyBlock.setValue(fi);
            bodyBlock.setSerializer(myWSRP_v1_PortletManagement_PortType_getPortletProperties__WSRPPortletManagementService__Fault_SOAPSerializer);
            state.getResponse().setBody(bodyBlock);
            state.getResponse().setFailure(true);
        }
        catch(javax.xml.rpc.soap.SOAPFaultException e) {
            com.sun.xml.rpc.soap.message.SOAPFaultInfo fi = new com.sun.xml.rpc.soap.message.SOAPFaultInfo(e.getFaultCode(), e.getFaultString(), e.getFaultActor(), e.getDetail());
            com.sun.xml.rpc.soap.message.SOAPBlockInfo bodyBlock = new com.sun.xml.rpc.soap.message.SOAPBlockInfo(com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
            bodyBlock.setValue(fi);
            bodyBlock.setSerializer(new com.sun.xml.rpc.encoding.SOAPFaultInfoSerializer(false, e.getDetail()==null));
            state.getResponse().setBody(bodyBlock);
            state.getResponse().setFailure(true);
        }
    }
    
    /**
     * Runs clonePortlet and writes the returned PortletContext under the clonePortletResponse
     * element. It catches the same seven WSRP faults as most of the other operations, plus
     * SOAPFaultException, and flags the response as failed in each of those branches.
     */
    private void invoke_clonePortlet(com.sun.xml.rpc.server.StreamingHandlerState state)
        throws Exception {
        javax.xml.rpc.soap.SOAPFaultException soapEx = null;
        ClonePortlet param;
        // Reads the block that deserialize_clonePortlet stored under opcode 5.
        Object paramAsObj = ((com.sun.xml.rpc.soap.message.SOAPBlockInfo) state.getRequest().getBody()).getValue();
        if (paramAsObj instanceof com.sun.xml.rpc.encoding.SOAPDeserializationState)
            param = (ClonePortlet)((com.sun.xml.rpc.encoding.SOAPDeserializationState) paramAsObj).getInstance();
        else
            param = (ClonePortlet) paramAsObj;
        try {
            // The return type matches setPortletProperties, so both operations share one response
            // serializer.
            PortletContext result = ((WSRP_v1_PortletManagement_PortType)getTarget()).clonePortlet(param);
            // Only the element name separates this response from setPortletProperties' response on
            // the wire.
            com.sun.xml.rpc.soap.message.SOAPBlockInfo bodyBlock = new com.sun.xml.rpc.soap.message.SOAPBlockInfo(ns1_clonePortlet_clonePortletResponse_QNAME);
            bodyBlock.setValue(result);
            // This is the shared PortletContext serializer, assigned in initialize.
            bodyBlock.setSerializer(ns1_myPortletContext__WSRPPortletManagementService__LiteralSerializer);
            state.getResponse().setBody(bodyBlock);
        }
        catch(com.sun.portal.wsrp.common.stubs.AccessDeniedFault e) {
            // The clonePortlet fault branches differ from the other operations only in the fault
            // serializer field they use.
            com.sun.xml.rpc.soap.message.SOAPFaultInfo fi = new com.sun.xml.rpc.soap.message.SOAPFaultInfo(SOAPConstants.FAULT_CODE_SERVER, "com.sun.portal.wsrp.common.stubs.AccessDeniedFault", null, e);
            com.sun.xml.rpc.soap.message.SOAPBlockInfo bodyBlock = new com.sun.xml.rpc.soap.message.SOAPBlockInfo(com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
            bodyBlock.setValue(fi);
            bodyBlock.setSerializer(myWSRP_v1_PortletManagement_PortType_clonePortlet__WSRPPortletManagementService__Fault_SOAPSerializer);
            state.getResponse().setBody(bodyBlock);
            state.getResponse().setFailure(true);
        }
        catch(com.sun.portal.wsrp.common.stubs.InconsistentParametersFault e) {
            com.sun.xml.rpc.soap.message.SOAPFaultInfo fi = new com.sun.xml.rpc.soap.message.SOAPFaultInfo(SOAPConstants.FAULT_CODE_SERVER, "com.sun.portal.wsrp.common.stubs.InconsistentParametersFault", null, e);
            com.sun.xml.rpc.soap.message.SOAPBlockInfo bodyBlock = new com.sun.xml.rpc.soap.message.SOAPBlockInfo(com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
            bodyBlock.setValue(fi);
            bodyBlock.setSerializer(myWSRP_v1_PortletManagement_PortType_clonePortlet__WSRPPortletManagementService__Fault_SOAPSerializer);
            state.getResponse().setBody(bodyBlock);
            state.getResponse().setFailure(true);
        }
        catch(com.sun.portal.wsrp.common.stubs.InvalidHandleFault e) {
            com.sun.xml.rpc.soap.message.SOAPFaultInfo fi = new com.sun.xml.rpc.soap.message.SOAPFaultInfo(SOAPConstants.FAULT_CODE_SERVER, "com.sun.portal.wsrp.common.stubs.InvalidHandleFault", null, e);
            com.sun.xml.rpc.soap.message.SOAPBlockInfo bodyBlock = new com.sun.xml.rpc.soap.message.SOAPBlockInfo(com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
            bodyBlock.setValue(fi);
            bodyBlock.setSerializer(myWSRP_v1_PortletManagement_PortType_clonePortlet__WSRPPortletManagementService__Fault_SOAPSerializer);
            state.getResponse().setBody(bodyBlock);
            state.getResponse().setFailure(true);
        }
        catch(com.sun.portal.wsrp.common.stubs.InvalidRegistrationFault e) {
            com.sun.xml.rpc.soap.message.SOAPFaultInfo fi = new com.sun.xml.rpc.soap.message.SOAPFaultInfo(SOAPConstants.FAULT_CODE_SERVER, "com.sun.portal.wsrp.common.stubs.InvalidRegistrationFault", null, e);
            com.sun.xml.rpc.soap.message.SOAPBlockInfo bodyBlock = new com.sun.xml.rpc.soap.message.SOAPBlockInfo(com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
            bodyBlock.setValue(fi);
            bodyBlock.setSerializer(myWSRP_v1_PortletManagement_PortType_clonePortlet__WSRPPortletManagementService__Fault_SOAPSerializer);
            state.getResponse().setBody(bodyBlock);
            state.getResponse().setFailure(true);
        }
        catch(com.sun.portal.wsrp.common.stubs.InvalidUserCategoryFault e) {
            com.sun.xml.rpc.soap.message.SOAPFaultInfo fi = new com.sun.xml.rpc.soap.message.SOAPFaultInfo(SOAPConstants.FAULT_CODE_SERVER, "com.sun.portal.wsrp.common.stubs.InvalidUserCategoryFault", null, e);
            com.sun.xml.rpc.soap.message.SOAPBlockInfo bodyBlock = new com.sun.xml.rpc.soap.message.SOAPBlockInfo(com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
            bodyBlock.setValue(fi);
            bodyBlock.setSerializer(myWSRP_v1_PortletManagement_PortType_clonePortlet__WSRPPortletManagementService__Fault_SOAPSerializer);
            state.getResponse().setBody(bodyBlock);
            state.getResponse().setFailure(true);
        }
        catch(com.sun.portal.wsrp.common.stubs.MissingParametersFault e) {
            com.sun.xml.rpc.soap.message.SOAPFaultInfo fi = new com.sun.xml.rpc.soap.message.SOAPFaultInfo(SOAPConstants.FAULT_CODE_SERVER, "com.sun.portal.wsrp.common.stubs.MissingParametersFault", null, e);
            com.sun.xml.rpc.soap.message.SOAPBlockInfo bodyBlock = new com.sun.xml.rpc.soap.message.SOAPBlockInfo(com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
            bodyBlock.setValue(fi);
            bodyBlock.setSerializer(myWSRP_v1_PortletManagement_PortType_clonePortlet__WSRPPortletManagementService__Fault_SOAPSerializer);
            state.getResponse().setBody(bodyBlock);
            state.getResponse().setFailure(true);
        }
        catch(com.sun.portal.wsrp.common.stubs.OperationFailedFault e) {
            com.sun.xml.rpc.soap.message.SOAPFaultInfo fi = new com.sun.xml.rpc.soap.message.SOAPFaultInfo(SOAPConstants.FAULT_CODE_SERVER, "com.sun.portal.wsrp.common.stubs.OperationFailedFault", null, e);
            com.sun.xml.rpc.soap.message.SOAPBlockInfo bodyBlock = new com.sun.xml.rpc.soap.message.SOAPBlockInfo(com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
            bodyBlock.setValue(fi);
            bodyBlock.setSerializer(myWSRP_v1_PortletManagement_PortType_clonePortlet__WSRPPortletManagementService__Fault_SOAPSerializer);
            state.getResponse().setBody(bodyBlock);
            state.getResponse().setFailure(true);
        }
        catch(javax.xml.rpc.soap.SOAPFaultException e) {
            com.sun.xml.rpc.soap.message.SOAPFaultInfo fi = new com.sun.xml.rpc.soap.message.SOAPFaultInfo(e.getFaultCode(), e.getFaultString(), e.getFaultActor(), e.getDetail());
            com.sun.xml.rpc.soap.message.SOAPBlockInfo bodyBlock = new com.sun.xml.rpc.soap.message.SOAPBlockInfo(com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
            bodyBlock.setValue(fi);
            bodyBlock.setSerializer(new com.sun.xml.rpc.encoding.SOAPFaultInfoSerializer(false, e.getDetail()==null));
            state.getResponse().setBody(bodyBlock);
            state.getResponse().setFailure(true);
        }
    }
    
    /**
     * Decides which operation a request is for by checking the current element's QName against the
     * six request-element names, and stores the matching opcode in the request state.
     * readFirstBodyElement and processingHook both switch on that stored value, so this method
     * must run before either of them for each request. The names are tested in the same order as
     * in getOpcodeForFirstBodyElementName, but an unknown name here throws an exception instead of
     * being delegated.
     */
    protected void peekFirstBodyElement(com.sun.xml.rpc.streaming.XMLReader bodyReader, com.sun.xml.rpc.encoding.SOAPDeserializationContext deserContext, com.sun.xml.rpc.server.StreamingHandlerState state)
        throws Exception {
        // Uses the name the reader reports for its current element. No read or advance happens in
        // this method, so the same element is still available for the later deserialize_ call.
        if (bodyReader.getName().equals(ns1_getPortletDescription_getPortletDescription_QNAME)) {
            state.getRequest().setOperationCode(getPortletDescription_OPCODE);
        } else if (bodyReader.getName().equals(ns1_setPortletProperties_setPortletProperties_QNAME)) {
            state.getRequest().setOperationCode(setPortletProperties_OPCODE);
        } else if (bodyReader.getName().equals(ns1_destroyPortlets_destroyPortlets_QNAME)) {
            state.getRequest().setOperationCode(destroyPortlets_OPCODE);
        } else if (bodyReader.getName().equals(ns1_getPortletPropertyDescription_getPortletPropertyDescription_QNAME)) {
            state.getRequest().setOperationCode(getPortletPropertyDescription_OPCODE);
        } else if (bodyReader.getName().equals(ns1_getPortletProperties_getPortletProperties_QNAME)) {
            state.getRequest().setOperationCode(getPortletProperties_OPCODE);
        } else if (bodyReader.getName().equals(ns1_clonePortlet_clonePortlet_QNAME)) {
            state.getRequest().setOperationCode(clonePortlet_OPCODE);
        } else {
            // If no name matches, this throws a SOAPProtocolViolationException with the key
            // soap.operation.unrecognized and the element's QName as text. For example, a
            // getMarkup element in the WSRP types namespace matches none of the six names and ends
            // up here.
            throw new com.sun.xml.rpc.soap.streaming.SOAPProtocolViolationException("soap.operation.unrecognized",
bodyReader.getName().toString());
        }
    }
    
    /**
     * Decodes the first body element with the deserializer that matches the opcode
     * peekFirstBodyElement stored. The chosen deserialize_ method replaces the request body, which
     * is what the later invoke_ call reads.
     */
    protected void readFirstBodyElement(com.sun.xml.rpc.streaming.XMLReader bodyReader, com.sun.xml.rpc.encoding.SOAPDeserializationContext deserContext, com.sun.xml.rpc.server.StreamingHandlerState state)
        throws Exception {
        // The opcode must have been set earlier for this request. This method never sets it.
        switch (state.getRequest().getOperationCode()) {
            
            case getPortletDescription_OPCODE:
                deserialize_getPortletDescription(bodyReader, deserContext, state);
                break;
            case setPortletProperties_OPCODE:
                deserialize_setPortletProperties(bodyReader, deserContext, state);
                break;
            case destroyPortlets_OPCODE:
                deserialize_destroyPortlets(bodyReader, deserContext, state);
                break;
            case getPortletPropertyDescription_OPCODE:
                deserialize_getPortletPropertyDescription(bodyReader, deserContext, state);
                break;
            case getPortletProperties_OPCODE:
                deserialize_getPortletProperties(bodyReader, deserContext, state);
                break;
            case clonePortlet_OPCODE:
                deserialize_clonePortlet(bodyReader, deserContext, state);
                break;
            // This branch is reached only if the stored opcode is outside 0 to 5, a value
            // peekFirstBodyElement never stores. The message carries the opcode as a decimal
            // string.
            default:
                throw new com.sun.xml.rpc.soap.streaming.SOAPProtocolViolationException("soap.operation.unrecognized",
Integer.toString(state.getRequest().getOperationCode()));
            
        }
    }
    
    /**
     * Decodes the getPortletDescription request element and stores the result as the request body.
     * The value is wrapped in a SOAPBlockInfo named by the same element QName.
     */
    private void deserialize_getPortletDescription(com.sun.xml.rpc.streaming.XMLReader bodyReader, com.sun.xml.rpc.encoding.SOAPDeserializationContext deserContext, com.sun.xml.rpc.server.StreamingHandlerState state)
        throws Exception {
        // The value comes back typed as Object. invoke_getPortletDescription accepts either the
        // finished object or a SOAPDeserializationState in its place.
        Object param = ns1_myGetPortletDescription__WSRPPortletManagementService__LiteralSerializer.deserialize(ns1_getPortletDescription_getPortletDescription_QNAME, bodyReader, deserContext);
        // The block is named after the element that was read, not after the type QName, although
        // the two share a local name here.
        com.sun.xml.rpc.soap.message.SOAPBlockInfo bodyBlock = new com.sun.xml.rpc.soap.message.SOAPBlockInfo(ns1_getPortletDescription_getPortletDescription_QNAME);
        bodyBlock.setValue(param);
        // Replaces the request body. invoke_getPortletDescription casts whatever is stored here
        // back to SOAPBlockInfo.
        state.getRequest().setBody(bodyBlock);
    }
    
    /**
     * Same flow for setPortletProperties: read the element with its literal serializer, wrap the
     * value, and store it as the request body.
     */
    private void deserialize_setPortletProperties(com.sun.xml.rpc.streaming.XMLReader bodyReader, com.sun.xml.rpc.encoding.SOAPDeserializationContext deserContext, com.sun.xml.rpc.server.StreamingHandlerState state)
        throws Exception {
        // Deserializes using the element QName, with the serializer that initialize found by class
        // and type.
        Object param = ns1_mySetPortletProperties__WSRPPortletManagementService__LiteralSerializer.deserialize(ns1_setPortletProperties_setPortletProperties_QNAME, bodyReader, deserContext);
        com.sun.xml.rpc.soap.message.SOAPBlockInfo bodyBlock = new com.sun.xml.rpc.soap.message.SOAPBlockInfo(ns1_setPortletProperties_setPortletProperties_QNAME);
        bodyBlock.setValue(param);
        state.getRequest().setBody(bodyBlock);
    }
    
    /**
     * Decodes the destroyPortlets request for opcode 2 and stores it for invoke_destroyPortlets.
     */
    private void deserialize_destroyPortlets(com.sun.xml.rpc.streaming.XMLReader bodyReader, com.sun.xml.rpc.encoding.SOAPDeserializationContext deserContext, com.sun.xml.rpc.server.StreamingHandlerState state)
        throws Exception {
        // The serializer field is null until initialize has run, so this depends on the
        // constructor having finished.
        Object param = ns1_myDestroyPortlets__WSRPPortletManagementService__LiteralSerializer.deserialize(ns1_destroyPortlets_destroyPortlets_QNAME, bodyReader, deserContext);
        com.sun.xml.rpc.soap.message.SOAPBlockInfo bodyBlock = new com.sun.xml.rpc.soap.message.SOAPBlockInfo(ns1_destroyPortlets_destroyPortlets_QNAME);
        bodyBlock.setValue(param);
        state.getRequest().setBody(bodyBlock);
    }
    
    /**
     * Decodes the getPortletPropertyDescription request for opcode 3 and stores it for
     * invoke_getPortletPropertyDescription.
     */
    private void deserialize_getPortletPropertyDescription(com.sun.xml.rpc.streaming.XMLReader bodyReader, com.sun.xml.rpc.encoding.SOAPDeserializationContext deserContext, com.sun.xml.rpc.server.StreamingHandlerState state)
        throws Exception {
        Object param = ns1_myGetPortletPropertyDescription__WSRPPortletManagementService__LiteralSerializer.deserialize(ns1_getPortletPropertyDescription_getPortletPropertyDescription_QNAME, bodyReader, deserContext);
        com.sun.xml.rpc.soap.message.SOAPBlockInfo bodyBlock = new com.sun.xml.rpc.soap.message.SOAPBlockInfo(ns1_getPortletPropertyDescription_getPortletPropertyDescription_QNAME);
        bodyBlock.setValue(param);
        state.getRequest().setBody(bodyBlock);
    }
    
    /**
     * Decodes the getPortletProperties request for opcode 4 and stores it for
     * invoke_getPortletProperties.
     */
    private void deserialize_getPortletProperties(com.sun.xml.rpc.streaming.XMLReader bodyReader, com.sun.xml.rpc.encoding.SOAPDeserializationContext deserContext, com.sun.xml.rpc.server.StreamingHandlerState state)
        throws Exception {
        Object param = ns1_myGetPortletProperties__WSRPPortletManagementService__LiteralSerializer.deserialize(ns1_getPortletProperties_getPortletProperties_QNAME, bodyReader, deserContext);
        com.sun.xml.rpc.soap.message.SOAPBlockInfo bodyBlock = new com.sun.xml.rpc.soap.message.SOAPBlockInfo(ns1_getPortletProperties_getPortletProperties_QNAME);
        bodyBlock.setValue(param);
        state.getRequest().setBody(bodyBlock);
    }
    
    /**
     * Decodes the clonePortlet request for opcode 5 and stores it for invoke_clonePortlet.
     */
    private void deserialize_clonePortlet(com.sun.xml.rpc.streaming.XMLReader bodyReader, com.sun.xml.rpc.encoding.SOAPDeserializationContext deserContext, com.sun.xml.rpc.server.StreamingHandlerState state)
        throws Exception {
        Object param = ns1_myClonePortlet__WSRPPortletManagementService__LiteralSerializer.deserialize(ns1_clonePortlet_clonePortlet_QNAME, bodyReader, deserContext);
        com.sun.xml.rpc.soap.message.SOAPBlockInfo bodyBlock = new com.sun.xml.rpc.soap.message.SOAPBlockInfo(ns1_clonePortlet_clonePortlet_QNAME);
        bodyBlock.setValue(param);
        state.getRequest().setBody(bodyBlock);
    }
    
    /**
     * Runs the operation selected by the stored opcode once the request body holds the decoded
     * parameter. Each branch leaves a response body in place, either a normal result or a fault.
     * The only exceptions are exceptions that the invoke_ methods do not catch.
     */
    protected void processingHook(com.sun.xml.rpc.server.StreamingHandlerState state)
        throws Exception {
        // Uses the same opcode that chose the deserializer, so each invoke_ method always receives
        // the parameter type it casts to.
        switch (state.getRequest().getOperationCode()) {
            
            case getPortletDescription_OPCODE:
                invoke_getPortletDescription(state);
                break;
            case setPortletProperties_OPCODE:
                invoke_setPortletProperties(state);
                break;
            case destroyPortlets_OPCODE:
                invoke_destroyPortlets(state);
                break;
            case getPortletPropertyDescription_OPCODE:
                invoke_getPortletPropertyDescription(state);
                break;
            case getPortletProperties_OPCODE:
                invoke_getPortletProperties(state);
                break;
            case clonePortlet_OPCODE:
                invoke_clonePortlet(state);
                break;
            // Like the default in readFirstBodyElement, this branch is reached only for an opcode
            // outside 0 to 5.
            default:
                throw new com.sun.xml.rpc.soap.streaming.SOAPProtocolViolationException("soap.operation.unrecognized", Integer.toString(state.getRequest().getOperationCode()));
            
        }
    }
    
    /**
     * Returns null rather than an encoding-style URI for the envelope.
     */
    protected java.lang.String getDefaultEnvelopeEncodingStyle() {
        return null;
    }
    
    /**
     * Returns a non-null, zero-length string, unlike getDefaultEnvelopeEncodingStyle, which
     * returns null.
     */
    public java.lang.String getImplicitEnvelopeEncodingStyle() {
        return "";
    }
    
    /**
     * Maps an element QName to an opcode without needing a reader or a request state. A null name
     * returns -1. The six request element names return 0 to 5, in the same order
     * peekFirstBodyElement tests them. Any other name is passed to the superclass, and this class
     * does not decide that result.
     */
    public int getOpcodeForFirstBodyElementName(javax.xml.namespace.QName elementName) {
        // This null check comes before the equals calls, which would otherwise be made on a null
        // reference.
        if (elementName == null) { return -1; }
        if (elementName.equals(ns1_getPortletDescription_getPortletDescription_QNAME)) {
            return getPortletDescription_OPCODE;
        } if (elementName.equals(ns1_setPortletProperties_setPortletProperties_QNAME)) {
            return setPortletProperties_OPCODE;
        } if (elementName.equals(ns1_destroyPortlets_destroyPortlets_QNAME)) {
            return destroyPortlets_OPCODE;
        } if (elementName.equals(ns1_getPortletPropertyDescription_getPortletPropertyDescription_QNAME)) {
            return getPortletPropertyDescription_OPCODE;
        } if (elementName.equals(ns1_getPortletProperties_getPortletProperties_QNAME)) {
            return getPortletProperties_OPCODE;
        } if (elementName.equals(ns1_clonePortlet_clonePortlet_QNAME)) {
            return clonePortlet_OPCODE;
        }
        else {
            // Names this class does not know are not rejected here, unlike in
            // peekFirstBodyElement.
            return super.getOpcodeForFirstBodyElementName(elementName);
        }
    }
    
    /**
     * Finds the port-type interface Method for an opcode through reflection. Each case builds a
     * one-element parameter array holding the request class and asks the interface class for the
     * method with the operation's name. Any opcode other than 0 to 5 falls to the default case and
     * returns null.
     */
    private java.lang.reflect.Method internalGetMethodForOpcode(int opcode)
        throws ClassNotFoundException, NoSuchMethodException {
        
        java.lang.Class[] methodArgs;
        java.lang.reflect.Method method = null;
        // Only getMethodForOpcode calls this, and only for opcodes that have already passed its
        // range check.
        switch (opcode) {
            
            case getPortletDescription_OPCODE:
                // The Class objects are loaded once and stored in static fields. The ternary
                // assigns a field the first time it is used, and later calls reuse the stored
                // value.
                methodArgs = new java.lang.Class[] { getPortletDescriptionClass == null ? (getPortletDescriptionClass = classForName("com.sun.portal.wsrp.common.stubs.GetPortletDescription")) : getPortletDescriptionClass };
                // getMethod matches public methods by name and exact parameter types. If the
                // interface has no such method, NoSuchMethodException propagates.
                method =
                    (wsrpPortTypeClass == null ? (wsrpPortTypeClass = classForName("com.sun.portal.wsrp.common.stubs.WSRP_v1_PortletManagement_PortType")) : wsrpPortTypeClass).getMethod("getPortletDescription", methodArgs);
                break;
            case setPortletProperties_OPCODE:
                methodArgs = new java.lang.Class[] { setPortletPropertiesClass == null ? (setPortletPropertiesClass = classForName("com.sun.portal.wsrp.common.stubs.SetPortletProperties")) : setPortletPropertiesClass };
                method =
                    (wsrpPortTypeClass == null ? (wsrpPortTypeClass = classForName("com.sun.portal.wsrp.common.stubs.WSRP_v1_PortletManagement_PortType")) : wsrpPortTypeClass).getMethod("setPortletProperties", methodArgs);
                break;
            case destroyPortlets_OPCODE:
                methodArgs = new java.lang.Class[] { destroyPortletsClass == null ? (destroyPortletsClass = classForName("com.sun.portal.wsrp.common.stubs.DestroyPortlets")) : destroyPortletsClass };
                method =
                    (wsrpPortTypeClass == null ? (wsrpPortTypeClass = classForName("com.sun.portal.wsrp.common.stubs.WSRP_v1_PortletManagement_PortType")) : wsrpPortTypeClass).getMethod("destroyPortlets", methodArgs);
                break;
            case getPortletPropertyDescription_OPCODE:
                methodArgs = new java.lang.Class[] { getPortletPropertyDescriptionClass == null ? (getPortletPropertyDescriptionClass = classForName("com.sun.portal.wsrp.common.stubs.GetPortletPropertyDescription")) : getPortletPropertyDescriptionClass };
                method =
                    (wsrpPortTypeClass == null ? (wsrpPortTypeClass = classForName("com.sun.portal.wsrp.common.stubs.WSRP_v1_PortletManagement_PortType")) : wsrpPortTypeClass).getMethod("getPortletPropertyDescription", methodArgs);
                break;
            case getPortletProperties_OPCODE:
                methodArgs = new java.lang.Class[] { getPortletPropertiesClass == null ? (getPortletPropertiesClass = classForName("com.sun.portal.wsrp.common.stubs.GetPortletProperties")) : getPortletPropertiesClass };
                method =
                    (wsrpPortTypeClass == null ? (wsrpPortTypeClass = classForName("com.sun.portal.wsrp.common.stubs.WSRP_v1_PortletManagement_PortType")) : wsrpPortTypeClass).getMethod("getPortletProperties", methodArgs);
                break;
            case clonePortlet_OPCODE:
                methodArgs = new java.lang.Class[] { clonePortletClass == null ? (clonePortletClass = classForName("com.sun.portal.wsrp.common.stubs.ClonePortlet")) : clonePortletClass };
                method =
                    (wsrpPortTypeClass == null ? (wsrpPortTypeClass = classForName("com.sun.portal.wsrp.common.stubs.WSRP_v1_PortletManagement_PortType")) : wsrpPortTypeClass).getMethod("clonePortlet", methodArgs);
                break;
            // Unknown opcodes leave method null, which the caller returns as-is.
            default : break;
            
        }
        // For opcodes 0 to 5, this is never null. Class.getMethod either returns a Method or
        // throws.
        return method;
    }
    
    /**
     * Resolves a Method on the first request for an opcode and caches it. For example, the first
     * call with 4 resolves getPortletProperties(GetPortletProperties) and stores it in
     * methodMap[4], and later calls return that stored value. Calls with -1 or 6 return null
     * without any lookup.
     */
    public java.lang.reflect.Method getMethodForOpcode(int opcode)
        throws ClassNotFoundException, NoSuchMethodException {
        
        // Negative opcodes, including the -1 that getOpcodeForFirstBodyElementName returns for a
        // null name, return null here.
        if (opcode <= -1) { return null; }
        // The upper bound equals the methodMap length. It must change whenever an opcode is added.
        if (opcode >= 6) { return null; }
        // If the lookup throws, the slot stays null, so the next call tries again instead of
        // caching the failure.
        if (methodMap[opcode] == null) {
            methodMap[opcode] = internalGetMethodForOpcode(opcode);
        }
        return methodMap[opcode];
    }
    
    /**
     * Returns the same static array on every call, not a copy.
     */
    protected java.lang.String[] getNamespaceDeclarations() {
        return myNamespace_declarations;
    }
    
    /**
     * The zero-length result means no header names are listed as understood.
     */
    public javax.xml.namespace.QName[] getUnderstoodHeaders() {
        return understoodHeaderNames;
    }
    
    /**
     * Fetches the eleven literal serializers from the registry, each keyed by its Java class and
     * its XML type QName, and then calls initialize(registry) on the six fault serializers. The
     * constructor calls this once. No request handling may use the serializer fields before it has
     * finished.
     */
    private void initialize(com.sun.xml.rpc.encoding.InternalTypeMappingRegistry registry) throws Exception {
        // The registry result is cast to CombinedSerializer. If the cast fails, the exception
        // propagates out of the constructor.
        ns1_mySetPortletProperties__WSRPPortletManagementService__LiteralSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer)
        registry.getSerializer(
        "", setPortletPropertiesClass == null ? (setPortletPropertiesClass = classForName("com.sun.portal.wsrp.common.stubs.SetPortletProperties")) : setPortletPropertiesClass, ns1_setPortletProperties_TYPE_QNAME);
        ns1_myClonePortlet__WSRPPortletManagementService__LiteralSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer)
        registry.getSerializer(
        "", clonePortletClass == null ? (clonePortletClass = classForName("com.sun.portal.wsrp.common.stubs.ClonePortlet")) : clonePortletClass, ns1_clonePortlet_TYPE_QNAME);
        // The response serializers are fetched alongside the request serializers. The order of
        // lookups among these eleven fields has no effect, because none of them depends on
        // another.
        ns1_myPortletDescriptionResponse__WSRPPortletManagementService__LiteralSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer)
        registry.getSerializer(
        "", portletDescriptionResponseClass == null ? (portletDescriptionResponseClass = classForName("com.sun.portal.wsrp.common.stubs.PortletDescriptionResponse")) : portletDescriptionResponseClass, ns1_PortletDescriptionResponse_TYPE_QNAME);
        ns1_myGetPortletDescription__WSRPPortletManagementService__LiteralSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer)
        registry.getSerializer(
        "", getPortletDescriptionClass == null ? (getPortletDescriptionClass = classForName("com.sun.portal.wsrp.common.stubs.GetPortletDescription")) : getPortletDescriptionClass, ns1_getPortletDescription_TYPE_QNAME);
        ns1_myDestroyPortletsResponse__WSRPPortletManagementService__LiteralSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer)
        registry.getSerializer(
        "", destroyPortletsResponseClass == null ? (destroyPortletsResponseClass = classForName("com.sun.portal.wsrp.common.stubs.DestroyPortletsResponse")) : destroyPortletsResponseClass, ns1_DestroyPortletsResponse_TYPE_QNAME);
        ns1_myPortletPropertyDescriptionResponse__WSRPPortletManagementService__LiteralSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer)
        registry.getSerializer(
        "", portletPropertyDescriptionResponseClass == null ? (portletPropertyDescriptionResponseClass = classForName("com.sun.portal.wsrp.common.stubs.PortletPropertyDescriptionResponse")) : portletPropertyDescriptionResponseClass, ns1_PortletPropertyDescriptionResponse_TYPE_QNAME);
        ns1_myGetPortletProperties__WSRPPortletManagementService__LiteralSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer)
        registry.getSerializer(
        "", getPortletPropertiesClass == null ? (getPortletPropertiesClass = classForName("com.sun.portal.wsrp.common.stubs.GetPortletProperties")) : getPortletPropertiesClass, ns1_getPortletProperties_TYPE_QNAME);
        ns1_myPropertyList__WSRPPortletManagementService__LiteralSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer)
        registry.getSerializer(
        "", propertyListClass == null ? (propertyListClass = classForName("com.sun.portal.wsrp.common.stubs.PropertyList")) : propertyListClass, ns1_PropertyList_TYPE_QNAME);
        ns1_myGetPortletPropertyDescription__WSRPPortletManagementService__LiteralSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer)
        registry.getSerializer(
        "", getPortletPropertyDescriptionClass == null ? (getPortletPropertyDescriptionClass = classForName("com.sun.portal.wsrp.common.stubs.GetPortletPropertyDescription")) : getPortletPropertyDescriptionClass, ns1_getPortletPropertyDescription_TYPE_QNAME);
        // One lookup serves both setPortletProperties and clonePortlet responses.
        ns1_myPortletContext__WSRPPortletManagementService__LiteralSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer)
        registry.getSerializer(
        "", portletContextClass == null ? (portletContextClass = classForName("com.sun.portal.wsrp.common.stubs.PortletContext")) : portletContextClass, ns1_PortletContext_TYPE_QNAME);
        // This is the last literal-serializer lookup. The six fault serializers, one per
        // operation, are then initialized with the same registry, so fault writing is also ready
        // once construction has finished.
        ns1_myDestroyPortlets__WSRPPortletManagementService__LiteralSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer)
        registry.getSerializer(
        "", destroyPortletsClass == null ? (destroyPortletsClass = classForName("com.sun.portal.wsrp.common.stubs.DestroyPortlets")) : destroyPortletsClass, ns1_destroyPortlets_TYPE_QNAME);
        ((com.sun.xml.rpc.encoding.Initializable)myWSRP_v1_PortletManagement_PortType_getPortletDescription__WSRPPortletManagementService__Fault_SOAPSerializer).initialize(registry);
        ((com.sun.xml.rpc.encoding.Initializable)myWSRP_v1_PortletManagement_PortType_setPortletProperties__WSRPPortletManagementService__Fault_SOAPSerializer).initialize(registry);
        ((com.sun.xml.rpc.encoding.Initializable)myWSRP_v1_PortletManagement_PortType_destroyPortlets__WSRPPortletManagementService__Fault_SOAPSerializer).initialize(registry);
        ((com.sun.xml.rpc.encoding.Initializable)myWSRP_v1_PortletManagement_PortType_getPortletPropertyDescription__WSRPPortletManagementService__Fault_SOAPSerializer).initialize(registry);
        ((com.sun.xml.rpc.encoding.Initializable)myWSRP_v1_PortletManagement_PortType_getPortletProperties__WSRPPortletManagementService__Fault_SOAPSerializer).initialize(registry);
        ((com.sun.xml.rpc.encoding.Initializable)myWSRP_v1_PortletManagement_PortType_clonePortlet__WSRPPortletManagementService__Fault_SOAPSerializer).initialize(registry);
    }
    
    // Method to convert a fully qualified name to a java.lang.Class
    static java.lang.Class classForName(java.lang.String className) {
        // Class.forName(String) loads through the class loader that defined this class.
        try {
            return java.lang.Class.forName(className);
        }  catch (java.lang.ClassNotFoundException e) {
            // A missing class is rethrown as NoClassDefFoundError carrying the original message.
            // Because it is an Error, callers can use classForName inside expressions without a
            // throws clause, and none of the invoke_ catch clauses would catch it.
            throw new java.lang.NoClassDefFoundError(e.getMessage());
        }
    }
    /**
     * This cache and the eleven below are static, so every tie instance shares them. Each is null
     * until a classForName call inside a ternary assigns it.
     */
    static Class getPortletDescriptionClass;
    
    /**
     * The port-type interface class, used by every case in internalGetMethodForOpcode.
     */
    static Class wsrpPortTypeClass;
    
    static Class setPortletPropertiesClass;
    
    static Class destroyPortletsClass;
    
    static Class getPortletPropertyDescriptionClass;
    
    static Class getPortletPropertiesClass;
    
    static Class clonePortletClass;
    
    /**
     * The response classes, such as this one, are loaded only by initialize, because
     * internalGetMethodForOpcode needs only the request classes.
     */
    static Class portletDescriptionResponseClass;
    
    static Class destroyPortletsResponseClass;
    
    static Class portletPropertyDescriptionResponseClass;
    
    static Class propertyListClass;
    
    static Class portletContextClass;
}
