/*
 * Receives SOAP requests for four WSRP markup operations: releaseSessions, initCookie, getMarkup
 * and performBlockingInteraction. It turns each request body into a Java request object, calls the
 * matching method on the target port-type implementation, and writes either the result or a SOAP
 * fault into the response. Control runs through the base tie's hooks: preHandlingHook applies the
 * must-understand and security-helper checks, and peekFirstBodyElement maps the first body
 * element's name to an opcode stored on the request. readFirstBodyElement then uses that opcode to
 * pick a deserializer, and processingHook uses it again to pick an invoke method. The opcode
 * constants 0 to 3 are the shared keys for these switches, the element-name lookup and the
 * reflected-method cache. Literal serializers are looked up and fault serializers initialized once
 * per instance, while one security helper and a set of lazily loaded Class references are static
 * and shared by every instance.
 */
package com.sun.portal.wsrp.common.stubs;

import javax.xml.rpc.soap.SOAPFaultException;

public class WSRP_v1_Markup_PortType_Tie extends
        com.sun.xml.rpc.server.TieBase
implements com.sun.xml.rpc.encoding.SerializerConstants {

    /**
     * Security helper shared by every instance of this tie. It is created once in the static
     * initializer below. preHandlingHook uses it before dispatch and postResponseWritingHook uses
     * it after the response is written.
     */
    private static com.sun.xml.rpc.security.SecurityPluginUtil secPgUtil;

    static {
  // Any failure while building the helper is printed and rethrown unchecked. Class initialization
  // then fails with ExceptionInInitializerError, no instance of this tie can be created, and later
  // attempts to use the class fail with NoClassDefFoundError.
  try {
            // The first argument is an inline XML security configuration that names the service
            // port and a security environment handler class. The second names the same port as
            // portName below, in {namespace}local form.
            secPgUtil = new com.sun.xml.rpc.security.SecurityPluginUtil(
                 "[version 1.0 FCS]<!-- Copyright 2004 Acme Corp. All rights reserved. ACME PROPRIETARY/CONFIDENTIAL. Use is subject to license terms. --> <xwss:JAXRPCSecurity xmlns:xwss=\"http://java.sun.com/xml/ns/xwss/config\"> <xwss:Service> <xwss:SecurityConfiguration dumpMessages=\"false\"> </xwss:SecurityConfiguration> <xwss:Port name=\"{urn:oasis:names:tc:wsrp:v1:wsdl}WSRPBaseService\"> <xwss:SecurityConfiguration dumpMessages=\"false\"> </xwss:SecurityConfiguration> </xwss:Port> </xwss:Service> <xwss:SecurityEnvironmentHandler> com.sun.portal.wsrp.producer.ServerHandler </xwss:SecurityEnvironmentHandler> </xwss:JAXRPCSecurity>",
                 "{urn:oasis:names:tc:wsrp:v1:wsdl}WSRPBaseService",
                 false);
  } catch (Exception e) {
      // The stack trace is printed before rethrowing because the ExceptionInInitializerError seen
      // by the first user of the class may be reported far from here.
      e.printStackTrace();        
      throw new RuntimeException(e);
  }
    }

    /**
     * Cache of reflected port-type methods, indexed by opcode, so its length of 4 must match the
     * number of opcode constants and the upper bound checked in getMethodForOpcode. Slots start
     * null and are filled on first lookup. The array belongs to one instance, so each tie resolves
     * its methods independently of the others.
     */
    private java.lang.reflect.Method[] methodMap =
        new java.lang.reflect.Method[4];

    /**
     * Qualified name of the WSRP base service port, with the same namespace and local part as the
     * port string handed to the security helper above.
     */
    private final static javax.xml.namespace.QName portName = new javax.xml.namespace.QName("urn:oasis:names:tc:wsrp:v1:wsdl","WSRPBaseService");

    /**
     * Opcodes run densely from 0 to 3 because they double as methodMap indices.
     * peekFirstBodyElement and getOpcodeForFirstBodyElementName produce them, and
     * readFirstBodyElement, processingHook and internalGetMethodForOpcode switch on them. Adding
     * an operation needs a new constant, a longer methodMap, a new bound in getMethodForOpcode and
     * matching cases in each of those places.
     */
    private final static int releaseSessions_OPCODE = 0;
    private final static int initCookie_OPCODE = 1;
    private final static int getMarkup_OPCODE = 2;
    private final static int performBlockingInteraction_OPCODE = 3;

    /**
     * Fault serializer for releaseSessions, used only by the typed catch blocks in
     * invoke_releaseSessions. Each of the four fault serializers is built at field initialization,
     * wrapped in a ReferenceableSerializerImpl, and handed the type registry later in initialize,
     * so none should be used before the constructor finishes.
     */
    private final com.sun.xml.rpc.encoding.CombinedSerializer myWSRP_v1_Markup_PortType_releaseSessions__WSRPPortletManagementService__Fault_SOAPSerializer =
        new com.sun.xml.rpc.encoding.ReferenceableSerializerImpl(
            false,
            new WSRP_v1_Markup_PortType_releaseSessions__WSRPPortletManagementService__Fault_SOAPSerializer(true,
                                                                                            false));
    /**
     * Fault serializer for initCookie. It is kept separate from the releaseSessions one because
     * each operation catches its own set of fault classes and sends them through its own
     * serializer.
     */
    private final com.sun.xml.rpc.encoding.CombinedSerializer myWSRP_v1_Markup_PortType_initCookie__WSRPPortletManagementService__Fault_SOAPSerializer =
        new com.sun.xml.rpc.encoding.ReferenceableSerializerImpl(
            false,
            new WSRP_v1_Markup_PortType_initCookie__WSRPPortletManagementService__Fault_SOAPSerializer(true,
                                                                                            false));
    /**
     * Serializes any of the thirteen typed faults that invoke_getMarkup catches.
     */
    private final com.sun.xml.rpc.encoding.CombinedSerializer myWSRP_v1_Markup_PortType_getMarkup__WSRPPortletManagementService__Fault_SOAPSerializer =
        new com.sun.xml.rpc.encoding.ReferenceableSerializerImpl(
            false,
            new WSRP_v1_Markup_PortType_getMarkup__WSRPPortletManagementService__Fault_SOAPSerializer(true,
                                                                                            false));
    /**
     * Serializes any of the fourteen typed faults caught in invoke_performBlockingInteraction.
     * This is the only operation that also catches PortletStateChangeRequiredFault.
     */
    private final com.sun.xml.rpc.encoding.CombinedSerializer myWSRP_v1_Markup_PortType_performBlockingInteraction__WSRPPortletManagementService__Fault_SOAPSerializer =
        new com.sun.xml.rpc.encoding.ReferenceableSerializerImpl(
            false,
            new WSRP_v1_Markup_PortType_performBlockingInteraction__WSRPPortletManagementService__Fault_SOAPSerializer(true,
                                                                                            false));

    /**
     * Element name of the releaseSessions request body. It is compared against the incoming first
     * body element to choose opcode 0, and it names the deserialized request block. Its namespace
     * and local part equal the type name on the next line, but the roles differ: this one names
     * the element, while the type name selects the serializer in initialize.
     */
    private static final javax.xml.namespace.QName ns1_releaseSessions_releaseSessions_QNAME = new javax.xml.namespace.QName("urn:oasis:names:tc:wsrp:v1:types", "releaseSessions");
    /**
     * Schema type used only as the lookup key for the ReleaseSessions literal serializer in
     * initialize.
     */
    private static final javax.xml.namespace.QName ns1_releaseSessions_TYPE_QNAME = new javax.xml.namespace.QName("urn:oasis:names:tc:wsrp:v1:types", "releaseSessions");
    /**
     * Literal serializer for the ReleaseSessions request type. It stays null until initialize
     * looks it up in the registry. deserialize_releaseSessions dereferences it without a null
     * check, so it must be set before any request arrives.
     */
    private com.sun.xml.rpc.encoding.CombinedSerializer ns1_myReleaseSessions__WSRPPortletManagementService__LiteralSerializer;
    /**
     * Element name that wraps the releaseSessions result in the response body.
     */
    private static final javax.xml.namespace.QName ns1_releaseSessions_releaseSessionsResponse_QNAME = new javax.xml.namespace.QName("urn:oasis:names:tc:wsrp:v1:types", "releaseSessionsResponse");
    /**
     * Schema type of the ReturnAny result that both releaseSessions and initCookie return.
     */
    private static final javax.xml.namespace.QName ns1_ReturnAny_TYPE_QNAME = new javax.xml.namespace.QName("urn:oasis:names:tc:wsrp:v1:types", "ReturnAny");
    /**
     * Serializer for ReturnAny, shared by the releaseSessions and initCookie responses, so
     * replacing it changes the wire form of both.
     */
    private com.sun.xml.rpc.encoding.CombinedSerializer ns1_myReturnAny__WSRPPortletManagementService__LiteralSerializer;
    /**
     * initCookie request element, mapped to opcode 1 by both name-lookup methods.
     */
    private static final javax.xml.namespace.QName ns1_initCookie_initCookie_QNAME = new javax.xml.namespace.QName("urn:oasis:names:tc:wsrp:v1:types", "initCookie");
    private static final javax.xml.namespace.QName ns1_initCookie_TYPE_QNAME = new javax.xml.namespace.QName("urn:oasis:names:tc:wsrp:v1:types", "initCookie");
    /**
     * Set in initialize. deserialize_initCookie uses it to read the InitCookie request.
     */
    private com.sun.xml.rpc.encoding.CombinedSerializer ns1_myInitCookie__WSRPPortletManagementService__LiteralSerializer;
    /**
     * Response element for initCookie; its payload goes through the shared ReturnAny serializer.
     */
    private static final javax.xml.namespace.QName ns1_initCookie_initCookieResponse_QNAME = new javax.xml.namespace.QName("urn:oasis:names:tc:wsrp:v1:types", "initCookieResponse");
    /**
     * getMarkup request element, mapped to opcode 2.
     */
    private static final javax.xml.namespace.QName ns1_getMarkup_getMarkup_QNAME = new javax.xml.namespace.QName("urn:oasis:names:tc:wsrp:v1:types", "getMarkup");
    private static final javax.xml.namespace.QName ns1_getMarkup_TYPE_QNAME = new javax.xml.namespace.QName("urn:oasis:names:tc:wsrp:v1:types", "getMarkup");
    /**
     * Set in initialize. deserialize_getMarkup uses it to read the GetMarkup request.
     */
    private com.sun.xml.rpc.encoding.CombinedSerializer ns1_myGetMarkup__WSRPPortletManagementService__LiteralSerializer;
    /**
     * Response element that wraps the MarkupResponse returned by getMarkup.
     */
    private static final javax.xml.namespace.QName ns1_getMarkup_getMarkupResponse_QNAME = new javax.xml.namespace.QName("urn:oasis:names:tc:wsrp:v1:types", "getMarkupResponse");
    private static final javax.xml.namespace.QName ns1_MarkupResponse_TYPE_QNAME = new javax.xml.namespace.QName("urn:oasis:names:tc:wsrp:v1:types", "MarkupResponse");
    /**
     * Serializer for the MarkupResponse result, used only by invoke_getMarkup.
     */
    private com.sun.xml.rpc.encoding.CombinedSerializer ns1_myMarkupResponse__WSRPPortletManagementService__LiteralSerializer;
    /**
     * performBlockingInteraction request element, mapped to opcode 3.
     */
    private static final javax.xml.namespace.QName ns1_performBlockingInteraction_performBlockingInteraction_QNAME = new javax.xml.namespace.QName("urn:oasis:names:tc:wsrp:v1:types", "performBlockingInteraction");
    private static final javax.xml.namespace.QName ns1_performBlockingInteraction_TYPE_QNAME = new javax.xml.namespace.QName("urn:oasis:names:tc:wsrp:v1:types", "performBlockingInteraction");
    /**
     * Set in initialize. deserialize_performBlockingInteraction uses it to read the request.
     */
    private com.sun.xml.rpc.encoding.CombinedSerializer ns1_myPerformBlockingInteraction__WSRPPortletManagementService__LiteralSerializer;
    /**
     * Response element that wraps the BlockingInteractionResponse.
     */
    private static final javax.xml.namespace.QName ns1_performBlockingInteraction_performBlockingInteractionResponse_QNAME = new javax.xml.namespace.QName("urn:oasis:names:tc:wsrp:v1:types", "performBlockingInteractionResponse");
    private static final javax.xml.namespace.QName ns1_BlockingInteractionResponse_TYPE_QNAME = new javax.xml.namespace.QName("urn:oasis:names:tc:wsrp:v1:types", "BlockingInteractionResponse");
    /**
     * Serializer for the BlockingInteractionResponse result, used only by
     * invoke_performBlockingInteraction.
     */
    private com.sun.xml.rpc.encoding.CombinedSerializer ns1_myBlockingInteractionResponse__WSRPPortletManagementService__LiteralSerializer;
    /**
     * Flat prefix-then-namespace pairs returned by getNamespaceDeclarations: the prefix ns0 is
     * bound to the WSRP v1 types namespace that every QName above uses.
     */
    private static final java.lang.String[] myNamespace_declarations = {"ns0", "urn:oasis:names:tc:wsrp:v1:types"};
    /**
     * The registry built by WSRPService_SerializerRegistry goes to the base class first.
     * initialize then reads the inherited internalTypeMappingRegistry field, so it depends on the
     * base constructor having stored that registry. Failures from serializer lookup or class
     * loading escape from here, and no tie is created.
     */
    public WSRP_v1_Markup_PortType_Tie() throws Exception {
        super(new com.sun.portal.wsrp.common.stubs.WSRPService_SerializerRegistry().getRegistry());
        initialize(internalTypeMappingRegistry);
    }

    /**
     * Runs releaseSessions for a request that deserialize_releaseSessions has already stored in
     * the request body. A normal result becomes a releaseSessionsResponse block. AccessDenied,
     * InvalidRegistration, MissingParameters and OperationFailed faults each become a Server fault
     * whose string is the fault's fully qualified class name and whose detail is the exception. A
     * SOAPFaultException is passed through with its own fields. Any other exception is not caught
     * and leaves through the throws clause.
     */
    private void invoke_releaseSessions(
        com.sun.xml.rpc.server.StreamingHandlerState state)
        throws Exception {
        Object _stub = null;
        Object _responseObj;
        Object _myTarget = null;
        // The body value is whatever deserialize_releaseSessions stored: either the finished
        // request object or a SOAPDeserializationState.
        Object _deserObj =
            state.getRequest().getBody().getValue();
        // When the deserializer returned a SOAPDeserializationState instead of the object,
        // getInstance yields the object built for it. Either way the result must be a
        // ReleaseSessions, or the cast below throws a ClassCastException that no catch clause here
        // handles.
        if (_deserObj instanceof com.sun.xml.rpc.encoding.SOAPDeserializationState)
            _myTarget = ((com.sun.xml.rpc.encoding.SOAPDeserializationState)_deserObj).getInstance();
        else
            _myTarget = _deserObj;
        com.sun.portal.wsrp.common.stubs.ReleaseSessions _request = (com.sun.portal.wsrp.common.stubs.ReleaseSessions)_myTarget;
        try {
            // getTarget returns the implementation held by the base tie. It must implement
            // WSRP_v1_Markup_PortType, or this cast fails before the call is made. The response
            // body is set only if the call returns normally; otherwise one of the catch blocks
            // sets it.
            com.sun.portal.wsrp.common.stubs.ReturnAny _result = ((com.sun.portal.wsrp.common.stubs.WSRP_v1_Markup_PortType)getTarget()).releaseSessions(_request);
            _responseObj = _result;
            // The result is wrapped in a block named releaseSessionsResponse and written with the
            // ReturnAny literal serializer. A null result is stored in the block unchanged.
            com.sun.xml.rpc.soap.message.SOAPBlockInfo _bodyBlock =
                new com.sun.xml.rpc.soap.message.SOAPBlockInfo(ns1_releaseSessions_releaseSessionsResponse_QNAME);
            _bodyBlock.setValue(_responseObj);
            _bodyBlock.setSerializer(ns1_myReturnAny__WSRPPortletManagementService__LiteralSerializer);
            state.getResponse().setBody(_bodyBlock);
        } catch (com.sun.portal.wsrp.common.stubs.AccessDeniedFault e) {
            // Example: an AccessDeniedFault yields fault code Server, fault string
            // com.sun.portal.wsrp.common.stubs.AccessDeniedFault, a null actor, and the exception
            // object as detail for the releaseSessions fault serializer.
            com.sun.xml.rpc.soap.message.SOAPFaultInfo _faultInfo =
                new com.sun.xml.rpc.soap.message.SOAPFaultInfo(com.sun.xml.rpc.spi.runtime.SOAPConstants.FAULT_CODE_SERVER, "com.sun.portal.wsrp.common.stubs.AccessDeniedFault", null, e);
            // The block carries the standard SOAP Fault element name, so the fault takes the place
            // of the normal response body.
            com.sun.xml.rpc.soap.message.SOAPBlockInfo _bodyBlock =
                new com.sun.xml.rpc.soap.message.SOAPBlockInfo(
                    com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
            _bodyBlock.setValue(_faultInfo);
            _bodyBlock.setSerializer(myWSRP_v1_Markup_PortType_releaseSessions__WSRPPortletManagementService__Fault_SOAPSerializer);
            state.getResponse().setBody(_bodyBlock);
            // The failure flag is set after the body, so the response both carries a Fault element
            // and is marked as a failure. Each catch block in the invoke methods ends with these
            // same two steps.
            state.getResponse().setFailure(true);
        } catch (com.sun.portal.wsrp.common.stubs.InvalidRegistrationFault e) {
            // Only the fault string differs from the block above; the same releaseSessions fault
            // serializer writes it.
            com.sun.xml.rpc.soap.message.SOAPFaultInfo _faultInfo =
                new com.sun.xml.rpc.soap.message.SOAPFaultInfo(com.sun.xml.rpc.spi.runtime.SOAPConstants.FAULT_CODE_SERVER, "com.sun.portal.wsrp.common.stubs.InvalidRegistrationFault", null, e);
            com.sun.xml.rpc.soap.message.SOAPBlockInfo _bodyBlock =
                new com.sun.xml.rpc.soap.message.SOAPBlockInfo(
                    com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
            _bodyBlock.setValue(_faultInfo);
            _bodyBlock.setSerializer(myWSRP_v1_Markup_PortType_releaseSessions__WSRPPortletManagementService__Fault_SOAPSerializer);
            state.getResponse().setBody(_bodyBlock);
            state.getResponse().setFailure(true);
        } catch (com.sun.portal.wsrp.common.stubs.MissingParametersFault e) {
            // MissingParametersFault is mapped for releaseSessions but not for initCookie, whose
            // catch list is shorter.
            com.sun.xml.rpc.soap.message.SOAPFaultInfo _faultInfo =
                new com.sun.xml.rpc.soap.message.SOAPFaultInfo(com.sun.xml.rpc.spi.runtime.SOAPConstants.FAULT_CODE_SERVER, "com.sun.portal.wsrp.common.stubs.MissingParametersFault", null, e);
            com.sun.xml.rpc.soap.message.SOAPBlockInfo _bodyBlock =
                new com.sun.xml.rpc.soap.message.SOAPBlockInfo(
                    com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
            _bodyBlock.setValue(_faultInfo);
            _bodyBlock.setSerializer(myWSRP_v1_Markup_PortType_releaseSessions__WSRPPortletManagementService__Fault_SOAPSerializer);
            state.getResponse().setBody(_bodyBlock);
            state.getResponse().setFailure(true);
        } catch (com.sun.portal.wsrp.common.stubs.OperationFailedFault e) {
            com.sun.xml.rpc.soap.message.SOAPFaultInfo _faultInfo =
                new com.sun.xml.rpc.soap.message.SOAPFaultInfo(com.sun.xml.rpc.spi.runtime.SOAPConstants.FAULT_CODE_SERVER, "com.sun.portal.wsrp.common.stubs.OperationFailedFault", null, e);
            com.sun.xml.rpc.soap.message.SOAPBlockInfo _bodyBlock =
                new com.sun.xml.rpc.soap.message.SOAPBlockInfo(
                    com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
            _bodyBlock.setValue(_faultInfo);
            _bodyBlock.setSerializer(myWSRP_v1_Markup_PortType_releaseSessions__WSRPPortletManagementService__Fault_SOAPSerializer);
            state.getResponse().setBody(_bodyBlock);
            state.getResponse().setFailure(true);
        } catch (SOAPFaultException e) {
            // Application code can throw SOAPFaultException to control the fault completely. Its
            // code, string, actor and detail are copied unchanged, instead of the Server code and
            // class-name string used by the typed faults above.
            com.sun.xml.rpc.soap.message.SOAPFaultInfo _faultInfo =
                new com.sun.xml.rpc.soap.message.SOAPFaultInfo(e.getFaultCode(), e.getFaultString(), e.getFaultActor(), e.getDetail());
            com.sun.xml.rpc.soap.message.SOAPBlockInfo _bodyBlock =
                new com.sun.xml.rpc.soap.message.SOAPBlockInfo(
                    com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
            _bodyBlock.setValue(_faultInfo);
            // A new SOAPFaultInfoSerializer is made for each such fault instead of the operation's
            // fault serializer. Its second argument is true exactly when the exception carries no
            // detail.
            _bodyBlock.setSerializer(new com.sun.xml.rpc.encoding.SOAPFaultInfoSerializer(false, e.getDetail()== null));
            state.getResponse().setBody(_bodyBlock);
            state.getResponse().setFailure(true);
        }

    }


    /**
     * Same flow as invoke_releaseSessions for the InitCookie request. The result goes out as
     * initCookieResponse through the shared ReturnAny serializer. Only three typed faults are
     * mapped: AccessDenied, InvalidRegistration and OperationFailed, plus the SOAPFaultException
     * pass-through.
     */
    private void invoke_initCookie(
        com.sun.xml.rpc.server.StreamingHandlerState state)
        throws Exception {
        Object _stub = null;
        Object _responseObj;
        Object _myTarget = null;
        // Value placed by deserialize_initCookie, unwrapped the same way as in the other invoke
        // methods.
        Object _deserObj =
            state.getRequest().getBody().getValue();
        if (_deserObj instanceof com.sun.xml.rpc.encoding.SOAPDeserializationState)
            _myTarget = ((com.sun.xml.rpc.encoding.SOAPDeserializationState)_deserObj).getInstance();
        else
            _myTarget = _deserObj;
        // Throws ClassCastException if the body holds anything other than an InitCookie.
        com.sun.portal.wsrp.common.stubs.InitCookie _request = (com.sun.portal.wsrp.common.stubs.InitCookie)_myTarget;
        try {
            // Calls initCookie on the target; the returned ReturnAny is what the response carries.
            com.sun.portal.wsrp.common.stubs.ReturnAny _result = ((com.sun.portal.wsrp.common.stubs.WSRP_v1_Markup_PortType)getTarget()).initCookie(_request);
            _responseObj = _result;
            com.sun.xml.rpc.soap.message.SOAPBlockInfo _bodyBlock =
                new com.sun.xml.rpc.soap.message.SOAPBlockInfo(ns1_initCookie_initCookieResponse_QNAME);
            _bodyBlock.setValue(_responseObj);
            _bodyBlock.setSerializer(ns1_myReturnAny__WSRPPortletManagementService__LiteralSerializer);
            state.getResponse().setBody(_bodyBlock);
        } catch (com.sun.portal.wsrp.common.stubs.AccessDeniedFault e) {
            // Faults from initCookie go through the initCookie fault serializer, not the
            // releaseSessions one, even for the fault classes the two operations share.
            com.sun.xml.rpc.soap.message.SOAPFaultInfo _faultInfo =
                new com.sun.xml.rpc.soap.message.SOAPFaultInfo(com.sun.xml.rpc.spi.runtime.SOAPConstants.FAULT_CODE_SERVER, "com.sun.portal.wsrp.common.stubs.AccessDeniedFault", null, e);
            com.sun.xml.rpc.soap.message.SOAPBlockInfo _bodyBlock =
                new com.sun.xml.rpc.soap.message.SOAPBlockInfo(
                    com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
            _bodyBlock.setValue(_faultInfo);
            _bodyBlock.setSerializer(myWSRP_v1_Markup_PortType_initCookie__WSRPPortletManagementService__Fault_SOAPSerializer);
            state.getResponse().setBody(_bodyBlock);
            state.getResponse().setFailure(true);
        } catch (com.sun.portal.wsrp.common.stubs.InvalidRegistrationFault e) {
            com.sun.xml.rpc.soap.message.SOAPFaultInfo _faultInfo =
                new com.sun.xml.rpc.soap.message.SOAPFaultInfo(com.sun.xml.rpc.spi.runtime.SOAPConstants.FAULT_CODE_SERVER, "com.sun.portal.wsrp.common.stubs.InvalidRegistrationFault", null, e);
            com.sun.xml.rpc.soap.message.SOAPBlockInfo _bodyBlock =
                new com.sun.xml.rpc.soap.message.SOAPBlockInfo(
                    com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
            _bodyBlock.setValue(_faultInfo);
            _bodyBlock.setSerializer(myWSRP_v1_Markup_PortType_initCookie__WSRPPortletManagementService__Fault_SOAPSerializer);
            state.getResponse().setBody(_bodyBlock);
            state.getResponse().setFailure(true);
        } catch (com.sun.portal.wsrp.common.stubs.OperationFailedFault e) {
            com.sun.xml.rpc.soap.message.SOAPFaultInfo _faultInfo =
                new com.sun.xml.rpc.soap.message.SOAPFaultInfo(com.sun.xml.rpc.spi.runtime.SOAPConstants.FAULT_CODE_SERVER, "com.sun.portal.wsrp.common.stubs.OperationFailedFault", null, e);
            com.sun.xml.rpc.soap.message.SOAPBlockInfo _bodyBlock =
                new com.sun.xml.rpc.soap.message.SOAPBlockInfo(
                    com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
            _bodyBlock.setValue(_faultInfo);
            _bodyBlock.setSerializer(myWSRP_v1_Markup_PortType_initCookie__WSRPPortletManagementService__Fault_SOAPSerializer);
            state.getResponse().setBody(_bodyBlock);
            state.getResponse().setFailure(true);
        } catch (SOAPFaultException e) {
            // SOAPFaultException pass-through, identical in shape to the other operations.
            com.sun.xml.rpc.soap.message.SOAPFaultInfo _faultInfo =
                new com.sun.xml.rpc.soap.message.SOAPFaultInfo(e.getFaultCode(), e.getFaultString(), e.getFaultActor(), e.getDetail());
            com.sun.xml.rpc.soap.message.SOAPBlockInfo _bodyBlock =
                new com.sun.xml.rpc.soap.message.SOAPBlockInfo(
                    com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
            _bodyBlock.setValue(_faultInfo);
            _bodyBlock.setSerializer(new com.sun.xml.rpc.encoding.SOAPFaultInfoSerializer(false, e.getDetail()== null));
            state.getResponse().setBody(_bodyBlock);
            state.getResponse().setFailure(true);
        }

    }


    /**
     * Handles getMarkup: it unwraps the GetMarkup request, calls the target, and returns a
     * getMarkupResponse block written by the MarkupResponse serializer. Thirteen typed faults are
     * mapped to Server faults through the getMarkup fault serializer, and a SOAPFaultException is
     * passed through as in the other invoke methods.
     */
    private void invoke_getMarkup(
        com.sun.xml.rpc.server.StreamingHandlerState state)
        throws Exception {
        Object _stub = null;
        Object _responseObj;
        Object _myTarget = null;
        // Value placed by deserialize_getMarkup, which may still be a SOAPDeserializationState.
        Object _deserObj =
            state.getRequest().getBody().getValue();
        if (_deserObj instanceof com.sun.xml.rpc.encoding.SOAPDeserializationState)
            _myTarget = ((com.sun.xml.rpc.encoding.SOAPDeserializationState)_deserObj).getInstance();
        else
            _myTarget = _deserObj;
        // Throws ClassCastException here if the body holds something other than a GetMarkup.
        com.sun.portal.wsrp.common.stubs.GetMarkup _request = (com.sun.portal.wsrp.common.stubs.GetMarkup)_myTarget;
        try {
            // The markup call returns a MarkupResponse, unlike the ReturnAny of releaseSessions
            // and initCookie.
            com.sun.portal.wsrp.common.stubs.MarkupResponse _result = ((com.sun.portal.wsrp.common.stubs.WSRP_v1_Markup_PortType)getTarget()).getMarkup(_request);
            _responseObj = _result;
            // The response block is named getMarkupResponse and paired with the MarkupResponse
            // serializer set in initialize.
            com.sun.xml.rpc.soap.message.SOAPBlockInfo _bodyBlock =
                new com.sun.xml.rpc.soap.message.SOAPBlockInfo(ns1_getMarkup_getMarkupResponse_QNAME);
            _bodyBlock.setValue(_responseObj);
            _bodyBlock.setSerializer(ns1_myMarkupResponse__WSRPPortletManagementService__LiteralSerializer);
            state.getResponse().setBody(_bodyBlock);
        } catch (com.sun.portal.wsrp.common.stubs.AccessDeniedFault e) {
            // Each typed fault below builds the same SOAPFaultInfo shape: Server code, the fault's
            // fully qualified class name as the string, a null actor, and the exception as detail.
            com.sun.xml.rpc.soap.message.SOAPFaultInfo _faultInfo =
                new com.sun.xml.rpc.soap.message.SOAPFaultInfo(com.sun.xml.rpc.spi.runtime.SOAPConstants.FAULT_CODE_SERVER, "com.sun.portal.wsrp.common.stubs.AccessDeniedFault", null, e);
            com.sun.xml.rpc.soap.message.SOAPBlockInfo _bodyBlock =
                new com.sun.xml.rpc.soap.message.SOAPBlockInfo(
                    com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
            _bodyBlock.setValue(_faultInfo);
            _bodyBlock.setSerializer(myWSRP_v1_Markup_PortType_getMarkup__WSRPPortletManagementService__Fault_SOAPSerializer);
            state.getResponse().setBody(_bodyBlock);
            state.getResponse().setFailure(true);
        } catch (com.sun.portal.wsrp.common.stubs.InconsistentParametersFault e) {
            // InconsistentParametersFault is also caught by performBlockingInteraction. The two
            // operations share every typed fault except PortletStateChangeRequiredFault.
            com.sun.xml.rpc.soap.message.SOAPFaultInfo _faultInfo =
                new com.sun.xml.rpc.soap.message.SOAPFaultInfo(com.sun.xml.rpc.spi.runtime.SOAPConstants.FAULT_CODE_SERVER, "com.sun.portal.wsrp.common.stubs.InconsistentParametersFault", null, e);
            com.sun.xml.rpc.soap.message.SOAPBlockInfo _bodyBlock =
                new com.sun.xml.rpc.soap.message.SOAPBlockInfo(
                    com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
            _bodyBlock.setValue(_faultInfo);
            _bodyBlock.setSerializer(myWSRP_v1_Markup_PortType_getMarkup__WSRPPortletManagementService__Fault_SOAPSerializer);
            state.getResponse().setBody(_bodyBlock);
            state.getResponse().setFailure(true);
        } catch (com.sun.portal.wsrp.common.stubs.InvalidCookieFault e) {
            // Only getMarkup and performBlockingInteraction map InvalidCookieFault; initCookie and
            // releaseSessions do not list it.
            com.sun.xml.rpc.soap.message.SOAPFaultInfo _faultInfo =
                new com.sun.xml.rpc.soap.message.SOAPFaultInfo(com.sun.xml.rpc.spi.runtime.SOAPConstants.FAULT_CODE_SERVER, "com.sun.portal.wsrp.common.stubs.InvalidCookieFault", null, e);
            com.sun.xml.rpc.soap.message.SOAPBlockInfo _bodyBlock =
                new com.sun.xml.rpc.soap.message.SOAPBlockInfo(
                    com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
            _bodyBlock.setValue(_faultInfo);
            _bodyBlock.setSerializer(myWSRP_v1_Markup_PortType_getMarkup__WSRPPortletManagementService__Fault_SOAPSerializer);
            state.getResponse().setBody(_bodyBlock);
            state.getResponse().setFailure(true);
        } catch (com.sun.portal.wsrp.common.stubs.InvalidHandleFault e) {
            com.sun.xml.rpc.soap.message.SOAPFaultInfo _faultInfo =
                new com.sun.xml.rpc.soap.message.SOAPFaultInfo(com.sun.xml.rpc.spi.runtime.SOAPConstants.FAULT_CODE_SERVER, "com.sun.portal.wsrp.common.stubs.InvalidHandleFault", null, e);
            com.sun.xml.rpc.soap.message.SOAPBlockInfo _bodyBlock =
                new com.sun.xml.rpc.soap.message.SOAPBlockInfo(
                    com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
            _bodyBlock.setValue(_faultInfo);
            _bodyBlock.setSerializer(myWSRP_v1_Markup_PortType_getMarkup__WSRPPortletManagementService__Fault_SOAPSerializer);
            state.getResponse().setBody(_bodyBlock);
            state.getResponse().setFailure(true);
        } catch (com.sun.portal.wsrp.common.stubs.InvalidRegistrationFault e) {
            com.sun.xml.rpc.soap.message.SOAPFaultInfo _faultInfo =
                new com.sun.xml.rpc.soap.message.SOAPFaultInfo(com.sun.xml.rpc.spi.runtime.SOAPConstants.FAULT_CODE_SERVER, "com.sun.portal.wsrp.common.stubs.InvalidRegistrationFault", null, e);
            com.sun.xml.rpc.soap.message.SOAPBlockInfo _bodyBlock =
                new com.sun.xml.rpc.soap.message.SOAPBlockInfo(
                    com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
            _bodyBlock.setValue(_faultInfo);
            _bodyBlock.setSerializer(myWSRP_v1_Markup_PortType_getMarkup__WSRPPortletManagementService__Fault_SOAPSerializer);
            state.getResponse().setBody(_bodyBlock);
            state.getResponse().setFailure(true);
        } catch (com.sun.portal.wsrp.common.stubs.InvalidSessionFault e) {
            // InvalidSessionFault appears only in the getMarkup and performBlockingInteraction
            // catch lists.
            com.sun.xml.rpc.soap.message.SOAPFaultInfo _faultInfo =
                new com.sun.xml.rpc.soap.message.SOAPFaultInfo(com.sun.xml.rpc.spi.runtime.SOAPConstants.FAULT_CODE_SERVER, "com.sun.portal.wsrp.common.stubs.InvalidSessionFault", null, e);
            com.sun.xml.rpc.soap.message.SOAPBlockInfo _bodyBlock =
                new com.sun.xml.rpc.soap.message.SOAPBlockInfo(
                    com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
            _bodyBlock.setValue(_faultInfo);
            _bodyBlock.setSerializer(myWSRP_v1_Markup_PortType_getMarkup__WSRPPortletManagementService__Fault_SOAPSerializer);
            state.getResponse().setBody(_bodyBlock);
            state.getResponse().setFailure(true);
        } catch (com.sun.portal.wsrp.common.stubs.InvalidUserCategoryFault e) {
            com.sun.xml.rpc.soap.message.SOAPFaultInfo _faultInfo =
                new com.sun.xml.rpc.soap.message.SOAPFaultInfo(com.sun.xml.rpc.spi.runtime.SOAPConstants.FAULT_CODE_SERVER, "com.sun.portal.wsrp.common.stubs.InvalidUserCategoryFault", null, e);
            com.sun.xml.rpc.soap.message.SOAPBlockInfo _bodyBlock =
                new com.sun.xml.rpc.soap.message.SOAPBlockInfo(
                    com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
            _bodyBlock.setValue(_faultInfo);
            _bodyBlock.setSerializer(myWSRP_v1_Markup_PortType_getMarkup__WSRPPortletManagementService__Fault_SOAPSerializer);
            state.getResponse().setBody(_bodyBlock);
            state.getResponse().setFailure(true);
        } catch (com.sun.portal.wsrp.common.stubs.MissingParametersFault e) {
            com.sun.xml.rpc.soap.message.SOAPFaultInfo _faultInfo =
                new com.sun.xml.rpc.soap.message.SOAPFaultInfo(com.sun.xml.rpc.spi.runtime.SOAPConstants.FAULT_CODE_SERVER, "com.sun.portal.wsrp.common.stubs.MissingParametersFault", null, e);
            com.sun.xml.rpc.soap.message.SOAPBlockInfo _bodyBlock =
                new com.sun.xml.rpc.soap.message.SOAPBlockInfo(
                    com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
            _bodyBlock.setValue(_faultInfo);
            _bodyBlock.setSerializer(myWSRP_v1_Markup_PortType_getMarkup__WSRPPortletManagementService__Fault_SOAPSerializer);
            state.getResponse().setBody(_bodyBlock);
            state.getResponse().setFailure(true);
        } catch (com.sun.portal.wsrp.common.stubs.OperationFailedFault e) {
            com.sun.xml.rpc.soap.message.SOAPFaultInfo _faultInfo =
                new com.sun.xml.rpc.soap.message.SOAPFaultInfo(com.sun.xml.rpc.spi.runtime.SOAPConstants.FAULT_CODE_SERVER, "com.sun.portal.wsrp.common.stubs.OperationFailedFault", null, e);
            com.sun.xml.rpc.soap.message.SOAPBlockInfo _bodyBlock =
                new com.sun.xml.rpc.soap.message.SOAPBlockInfo(
                    com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
            _bodyBlock.setValue(_faultInfo);
            _bodyBlock.setSerializer(myWSRP_v1_Markup_PortType_getMarkup__WSRPPortletManagementService__Fault_SOAPSerializer);
            state.getResponse().setBody(_bodyBlock);
            state.getResponse().setFailure(true);
        } catch (com.sun.portal.wsrp.common.stubs.UnsupportedLocaleFault e) {
            // The three Unsupported faults for locale, MIME type and mode, followed by
            // UnsupportedWindowStateFault, complete the getMarkup list. Each is reported under its
            // own class name.
            com.sun.xml.rpc.soap.message.SOAPFaultInfo _faultInfo =
                new com.sun.xml.rpc.soap.message.SOAPFaultInfo(com.sun.xml.rpc.spi.runtime.SOAPConstants.FAULT_CODE_SERVER, "com.sun.portal.wsrp.common.stubs.UnsupportedLocaleFault", null, e);
            com.sun.xml.rpc.soap.message.SOAPBlockInfo _bodyBlock =
                new com.sun.xml.rpc.soap.message.SOAPBlockInfo(
                    com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
            _bodyBlock.setValue(_faultInfo);
            _bodyBlock.setSerializer(myWSRP_v1_Markup_PortType_getMarkup__WSRPPortletManagementService__Fault_SOAPSerializer);
            state.getResponse().setBody(_bodyBlock);
            state.getResponse().setFailure(true);
        } catch (com.sun.portal.wsrp.common.stubs.UnsupportedMimeTypeFault e) {
            com.sun.xml.rpc.soap.message.SOAPFaultInfo _faultInfo =
                new com.sun.xml.rpc.soap.message.SOAPFaultInfo(com.sun.xml.rpc.spi.runtime.SOAPConstants.FAULT_CODE_SERVER, "com.sun.portal.wsrp.common.stubs.UnsupportedMimeTypeFault", null, e);
            com.sun.xml.rpc.soap.message.SOAPBlockInfo _bodyBlock =
                new com.sun.xml.rpc.soap.message.SOAPBlockInfo(
                    com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
            _bodyBlock.setValue(_faultInfo);
            _bodyBlock.setSerializer(myWSRP_v1_Markup_PortType_getMarkup__WSRPPortletManagementService__Fault_SOAPSerializer);
            state.getResponse().setBody(_bodyBlock);
            state.getResponse().setFailure(true);
        } catch (com.sun.portal.wsrp.common.stubs.UnsupportedModeFault e) {
            com.sun.xml.rpc.soap.message.SOAPFaultInfo _faultInfo =
                new com.sun.xml.rpc.soap.message.SOAPFaultInfo(com.sun.xml.rpc.spi.runtime.SOAPConstants.FAULT_CODE_SERVER, "com.sun.portal.wsrp.common.stubs.UnsupportedModeFault", null, e);
            com.sun.xml.rpc.soap.message.SOAPBlockInfo _bodyBlock =
                new com.sun.xml.rpc.soap.message.SOAPBlockInfo(
                    com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
            _bodyBlock.setValue(_faultInfo);
            _bodyBlock.setSerializer(myWSRP_v1_Markup_PortType_getMarkup__WSRPPortletManagementService__Fault_SOAPSerializer);
            state.getResponse().setBody(_bodyBlock);
            state.getResponse().setFailure(true);
        } catch (com.sun.portal.wsrp.common.stubs.UnsupportedWindowStateFault e) {
            com.sun.xml.rpc.soap.message.SOAPFaultInfo _faultInfo =
                new com.sun.xml.rpc.soap.message.SOAPFaultInfo(com.sun.xml.rpc.spi.runtime.SOAPConstants.FAULT_CODE_SERVER, "com.sun.portal.wsrp.common.stubs.UnsupportedWindowStateFault", null, e);
            com.sun.xml.rpc.soap.message.SOAPBlockInfo _bodyBlock =
                new com.sun.xml.rpc.soap.message.SOAPBlockInfo(
                    com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
            _bodyBlock.setValue(_faultInfo);
            _bodyBlock.setSerializer(myWSRP_v1_Markup_PortType_getMarkup__WSRPPortletManagementService__Fault_SOAPSerializer);
            state.getResponse().setBody(_bodyBlock);
            state.getResponse().setFailure(true);
        } catch (SOAPFaultException e) {
            // Pass-through of a SOAPFaultException raised by the markup call.
            com.sun.xml.rpc.soap.message.SOAPFaultInfo _faultInfo =
                new com.sun.xml.rpc.soap.message.SOAPFaultInfo(e.getFaultCode(), e.getFaultString(), e.getFaultActor(), e.getDetail());
            com.sun.xml.rpc.soap.message.SOAPBlockInfo _bodyBlock =
                new com.sun.xml.rpc.soap.message.SOAPBlockInfo(
                    com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
            _bodyBlock.setValue(_faultInfo);
            _bodyBlock.setSerializer(new com.sun.xml.rpc.encoding.SOAPFaultInfoSerializer(false, e.getDetail()== null));
            state.getResponse().setBody(_bodyBlock);
            state.getResponse().setFailure(true);
        }

    }


    /**
     * Handles performBlockingInteraction the same way, returning
     * performBlockingInteractionResponse through the BlockingInteractionResponse serializer. It
     * maps fourteen typed faults, which are the getMarkup set plus
     * PortletStateChangeRequiredFault, all through its own fault serializer.
     */
    private void invoke_performBlockingInteraction(
        com.sun.xml.rpc.server.StreamingHandlerState state)
        throws Exception {
        Object _stub = null;
        Object _responseObj;
        Object _myTarget = null;
        // Value placed by deserialize_performBlockingInteraction, possibly wrapped in a
        // SOAPDeserializationState.
        Object _deserObj =
            state.getRequest().getBody().getValue();
        if (_deserObj instanceof com.sun.xml.rpc.encoding.SOAPDeserializationState)
            _myTarget = ((com.sun.xml.rpc.encoding.SOAPDeserializationState)_deserObj).getInstance();
        else
            _myTarget = _deserObj;
        // Throws ClassCastException if the body holds anything other than a
        // PerformBlockingInteraction.
        com.sun.portal.wsrp.common.stubs.PerformBlockingInteraction _request = (com.sun.portal.wsrp.common.stubs.PerformBlockingInteraction)_myTarget;
        try {
            // The target returns a BlockingInteractionResponse, which is the only payload written
            // on the success path.
            com.sun.portal.wsrp.common.stubs.BlockingInteractionResponse _result = ((com.sun.portal.wsrp.common.stubs.WSRP_v1_Markup_PortType)getTarget()).performBlockingInteraction(_request);
            _responseObj = _result;
            // The result is wrapped in a performBlockingInteractionResponse block with its
            // matching literal serializer.
            com.sun.xml.rpc.soap.message.SOAPBlockInfo _bodyBlock =
                new com.sun.xml.rpc.soap.message.SOAPBlockInfo(ns1_performBlockingInteraction_performBlockingInteractionResponse_QNAME);
            _bodyBlock.setValue(_responseObj);
            _bodyBlock.setSerializer(ns1_myBlockingInteractionResponse__WSRPPortletManagementService__LiteralSerializer);
            state.getResponse().setBody(_bodyBlock);
        } catch (com.sun.portal.wsrp.common.stubs.AccessDeniedFault e) {
            // Server fault carrying the AccessDeniedFault class name, written by the
            // performBlockingInteraction fault serializer.
            com.sun.xml.rpc.soap.message.SOAPFaultInfo _faultInfo =
                new com.sun.xml.rpc.soap.message.SOAPFaultInfo(com.sun.xml.rpc.spi.runtime.SOAPConstants.FAULT_CODE_SERVER, "com.sun.portal.wsrp.common.stubs.AccessDeniedFault", null, e);
            com.sun.xml.rpc.soap.message.SOAPBlockInfo _bodyBlock =
                new com.sun.xml.rpc.soap.message.SOAPBlockInfo(
                    com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
            _bodyBlock.setValue(_faultInfo);
            _bodyBlock.setSerializer(myWSRP_v1_Markup_PortType_performBlockingInteraction__WSRPPortletManagementService__Fault_SOAPSerializer);
            state.getResponse().setBody(_bodyBlock);
            state.getResponse().setFailure(true);
        } catch (com.sun.portal.wsrp.common.stubs.InconsistentParametersFault e) {
            com.sun.xml.rpc.soap.message.SOAPFaultInfo _faultInfo =
                new com.sun.xml.rpc.soap.message.SOAPFaultInfo(com.sun.xml.rpc.spi.runtime.SOAPConstants.FAULT_CODE_SERVER, "com.sun.portal.wsrp.common.stubs.InconsistentParametersFault", null, e);
            com.sun.xml.rpc.soap.message.SOAPBlockInfo _bodyBlock =
                new com.sun.xml.rpc.soap.message.SOAPBlockInfo(
                    com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
            _bodyBlock.setValue(_faultInfo);
            _bodyBlock.setSerializer(myWSRP_v1_Markup_PortType_performBlockingInteraction__WSRPPortletManagementService__Fault_SOAPSerializer);
            state.getResponse().setBody(_bodyBlock);
            state.getResponse().setFailure(true);
        } catch (com.sun.portal.wsrp.common.stubs.InvalidCookieFault e) {
            com.sun.xml.rpc.soap.message.SOAPFaultInfo _faultInfo =
                new com.sun.xml.rpc.soap.message.SOAPFaultInfo(com.sun.xml.rpc.spi.runtime.SOAPConstants.FAULT_CODE_SERVER, "com.sun.portal.wsrp.common.stubs.InvalidCookieFault", null, e);
            com.sun.xml.rpc.soap.message.SOAPBlockInfo _bodyBlock =
                new com.sun.xml.rpc.soap.message.SOAPBlockInfo(
                    com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
            _bodyBlock.setValue(_faultInfo);
            _bodyBlock.setSerializer(myWSRP_v1_Markup_PortType_performBlockingInteraction__WSRPPortletManagementService__Fault_SOAPSerializer);
            state.getResponse().setBody(_bodyBlock);
            state.getResponse().setFailure(true);
        } catch (com.sun.portal.wsrp.common.stubs.InvalidHandleFault e) {
            com.sun.xml.rpc.soap.message.SOAPFaultInfo _faultInfo =
                new com.sun.xml.rpc.soap.message.SOAPFaultInfo(com.sun.xml.rpc.spi.runtime.SOAPConstants.FAULT_CODE_SERVER, "com.sun.portal.wsrp.common.stubs.InvalidHandleFault", null, e);
            com.sun.xml.rpc.soap.message.SOAPBlockInfo _bodyBlock =
                new com.sun.xml.rpc.soap.message.SOAPBlockInfo(
                    com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
            _bodyBlock.setValue(_faultInfo);
            _bodyBlock.setSerializer(myWSRP_v1_Markup_PortType_performBlockingInteraction__WSRPPortletManagementService__Fault_SOAPSerializer);
            state.getResponse().setBody(_bodyBlock);
            state.getResponse().setFailure(true);
        } catch (com.sun.portal.wsrp.common.stubs.InvalidRegistrationFault e) {
            com.sun.xml.rpc.soap.message.SOAPFaultInfo _faultInfo =
                new com.sun.xml.rpc.soap.message.SOAPFaultInfo(com.sun.xml.rpc.spi.runtime.SOAPConstants.FAULT_CODE_SERVER, "com.sun.portal.wsrp.common.stubs.InvalidRegistrationFault", null, e);
            com.sun.xml.rpc.soap.message.SOAPBlockInfo _bodyBlock =
                new com.sun.xml.rpc.soap.message.SOAPBlockInfo(
                    com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
            _bodyBlock.setValue(_faultInfo);
            _bodyBlock.setSerializer(myWSRP_v1_Markup_PortType_performBlockingInteraction__WSRPPortletManagementService__Fault_SOAPSerializer);
            state.getResponse().setBody(_bodyBlock);
            state.getResponse().setFailure(true);
        } catch (com.sun.portal.wsrp.common.stubs.InvalidSessionFault e) {
            com.sun.xml.rpc.soap.message.SOAPFaultInfo _faultInfo =
                new com.sun.xml.rpc.soap.message.SOAPFaultInfo(com.sun.xml.rpc.spi.runtime.SOAPConstants.FAULT_CODE_SERVER, "com.sun.portal.wsrp.common.stubs.InvalidSessionFault", null, e);
            com.sun.xml.rpc.soap.message.SOAPBlockInfo _bodyBlock =
                new com.sun.xml.rpc.soap.message.SOAPBlockInfo(
                    com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
            _bodyBlock.setValue(_faultInfo);
            _bodyBlock.setSerializer(myWSRP_v1_Markup_PortType_performBlockingInteraction__WSRPPortletManagementService__Fault_SOAPSerializer);
            state.getResponse().setBody(_bodyBlock);
            state.getResponse().setFailure(true);
        } catch (com.sun.portal.wsrp.common.stubs.InvalidUserCategoryFault e) {
            com.sun.xml.rpc.soap.message.SOAPFaultInfo _faultInfo =
                new com.sun.xml.rpc.soap.message.SOAPFaultInfo(com.sun.xml.rpc.spi.runtime.SOAPConstants.FAULT_CODE_SERVER, "com.sun.portal.wsrp.common.stubs.InvalidUserCategoryFault", null, e);
            com.sun.xml.rpc.soap.message.SOAPBlockInfo _bodyBlock =
                new com.sun.xml.rpc.soap.message.SOAPBlockInfo(
                    com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
            _bodyBlock.setValue(_faultInfo);
            _bodyBlock.setSerializer(myWSRP_v1_Markup_PortType_performBlockingInteraction__WSRPPortletManagementService__Fault_SOAPSerializer);
            state.getResponse().setBody(_bodyBlock);
            state.getResponse().setFailure(true);
        } catch (com.sun.portal.wsrp.common.stubs.MissingParametersFault e) {
            com.sun.xml.rpc.soap.message.SOAPFaultInfo _faultInfo =
                new com.sun.xml.rpc.soap.message.SOAPFaultInfo(com.sun.xml.rpc.spi.runtime.SOAPConstants.FAULT_CODE_SERVER, "com.sun.portal.wsrp.common.stubs.MissingParametersFault", null, e);
            com.sun.xml.rpc.soap.message.SOAPBlockInfo _bodyBlock =
                new com.sun.xml.rpc.soap.message.SOAPBlockInfo(
                    com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
            _bodyBlock.setValue(_faultInfo);
            _bodyBlock.setSerializer(myWSRP_v1_Markup_PortType_performBlockingInteraction__WSRPPortletManagementService__Fault_SOAPSerializer);
            state.getResponse().setBody(_bodyBlock);
            state.getResponse().setFailure(true);
        } catch (com.sun.portal.wsrp.common.stubs.OperationFailedFault e) {
            com.sun.xml.rpc.soap.message.SOAPFaultInfo _faultInfo =
                new com.sun.xml.rpc.soap.message.SOAPFaultInfo(com.sun.xml.rpc.spi.runtime.SOAPConstants.FAULT_CODE_SERVER, "com.sun.portal.wsrp.common.stubs.OperationFailedFault", null, e);
            com.sun.xml.rpc.soap.message.SOAPBlockInfo _bodyBlock =
                new com.sun.xml.rpc.soap.message.SOAPBlockInfo(
                    com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
            _bodyBlock.setValue(_faultInfo);
            _bodyBlock.setSerializer(myWSRP_v1_Markup_PortType_performBlockingInteraction__WSRPPortletManagementService__Fault_SOAPSerializer);
            state.getResponse().setBody(_bodyBlock);
            state.getResponse().setFailure(true);
        } catch (com.sun.portal.wsrp.common.stubs.PortletStateChangeRequiredFault e) {
            // This fault class is caught by no other operation; like the others it becomes a
            // Server fault named by its class.
            com.sun.xml.rpc.soap.message.SOAPFaultInfo _faultInfo =
                new com.sun.xml.rpc.soap.message.SOAPFaultInfo(com.sun.xml.rpc.spi.runtime.SOAPConstants.FAULT_CODE_SERVER, "com.sun.portal.wsrp.common.stubs.PortletStateChangeRequiredFault", null, e);
            com.sun.xml.rpc.soap.message.SOAPBlockInfo _bodyBlock =
                new com.sun.xml.rpc.soap.message.SOAPBlockInfo(
                    com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
            _bodyBlock.setValue(_faultInfo);
            _bodyBlock.setSerializer(myWSRP_v1_Markup_PortType_performBlockingInteraction__WSRPPortletManagementService__Fault_SOAPSerializer);
            state.getResponse().setBody(_bodyBlock);
            state.getResponse().setFailure(true);
        } catch (com.sun.portal.wsrp.common.stubs.UnsupportedLocaleFault e) {
            com.sun.xml.rpc.soap.message.SOAPFaultInfo _faultInfo =
                new com.sun.xml.rpc.soap.message.SOAPFaultInfo(com.sun.xml.rpc.spi.runtime.SOAPConstants.FAULT_CODE_SERVER, "com.sun.portal.wsrp.common.stubs.UnsupportedLocaleFault", null, e);
            com.sun.xml.rpc.soap.message.SOAPBlockInfo _bodyBlock =
                new com.sun.xml.rpc.soap.message.SOAPBlockInfo(
                    com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
            _bodyBlock.setValue(_faultInfo);
            _bodyBlock.setSerializer(myWSRP_v1_Markup_PortType_performBlockingInteraction__WSRPPortletManagementService__Fault_SOAPSerializer);
            state.getResponse().setBody(_bodyBlock);
            state.getResponse().setFailure(true);
        } catch (com.sun.portal.wsrp.common.stubs.UnsupportedMimeTypeFault e) {
            com.sun.xml.rpc.soap.message.SOAPFaultInfo _faultInfo =
                new com.sun.xml.rpc.soap.message.SOAPFaultInfo(com.sun.xml.rpc.spi.runtime.SOAPConstants.FAULT_CODE_SERVER, "com.sun.portal.wsrp.common.stubs.UnsupportedMimeTypeFault", null, e);
            com.sun.xml.rpc.soap.message.SOAPBlockInfo _bodyBlock =
                new com.sun.xml.rpc.soap.message.SOAPBlockInfo(
                    com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
            _bodyBlock.setValue(_faultInfo);
            _bodyBlock.setSerializer(myWSRP_v1_Markup_PortType_performBlockingInteraction__WSRPPortletManagementService__Fault_SOAPSerializer);
            state.getResponse().setBody(_bodyBlock);
            state.getResponse().setFailure(true);
        } catch (com.sun.portal.wsrp.common.stubs.UnsupportedModeFault e) {
            com.sun.xml.rpc.soap.message.SOAPFaultInfo _faultInfo =
                new com.sun.xml.rpc.soap.message.SOAPFaultInfo(com.sun.xml.rpc.spi.runtime.SOAPConstants.FAULT_CODE_SERVER, "com.sun.portal.wsrp.common.stubs.UnsupportedModeFault", null, e);
            com.sun.xml.rpc.soap.message.SOAPBlockInfo _bodyBlock =
                new com.sun.xml.rpc.soap.message.SOAPBlockInfo(
                    com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
            _bodyBlock.setValue(_faultInfo);
            _bodyBlock.setSerializer(myWSRP_v1_Markup_PortType_performBlockingInteraction__WSRPPortletManagementService__Fault_SOAPSerializer);
            state.getResponse().setBody(_bodyBlock);
            state.getResponse().setFailure(true);
        } catch (com.sun.portal.wsrp.common.stubs.UnsupportedWindowStateFault e) {
            com.sun.xml.rpc.soap.message.SOAPFaultInfo _faultInfo =
                new com.sun.xml.rpc.soap.message.SOAPFaultInfo(com.sun.xml.rpc.spi.runtime.SOAPConstants.FAULT_CODE_SERVER, "com.sun.portal.wsrp.common.stubs.UnsupportedWindowStateFault", null, e);
            com.sun.xml.rpc.soap.message.SOAPBlockInfo _bodyBlock =
                new com.sun.xml.rpc.soap.message.SOAPBlockInfo(
                    com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
            _bodyBlock.setValue(_faultInfo);
            _bodyBlock.setSerializer(myWSRP_v1_Markup_PortType_performBlockingInteraction__WSRPPortletManagementService__Fault_SOAPSerializer);
            state.getResponse().setBody(_bodyBlock);
            state.getResponse().setFailure(true);
        } catch (SOAPFaultException e) {
            // SOAPFaultException pass-through, the same as in the other three invoke methods.
            com.sun.xml.rpc.soap.message.SOAPFaultInfo _faultInfo =
                new com.sun.xml.rpc.soap.message.SOAPFaultInfo(e.getFaultCode(), e.getFaultString(), e.getFaultActor(), e.getDetail());
            com.sun.xml.rpc.soap.message.SOAPBlockInfo _bodyBlock =
                new com.sun.xml.rpc.soap.message.SOAPBlockInfo(
                    com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
            _bodyBlock.setValue(_faultInfo);
            _bodyBlock.setSerializer(new com.sun.xml.rpc.encoding.SOAPFaultInfoSerializer(false, e.getDetail()== null));
            state.getResponse().setBody(_bodyBlock);
            state.getResponse().setFailure(true);
        }

    }

    /**
     * Looks only at the name of the first body element, not its content, and records the matching
     * opcode on the request so readFirstBodyElement and processingHook can switch on it later.
     * QName equality compares namespace and local part, not the prefix. Example: an element
     * getMarkup in the WSRP v1 types namespace sets opcode 2. Any other name raises
     * SOAPProtocolViolationException with key soap.operation.unrecognized and the element's full
     * name, so the request never reaches deserialization.
     */
    protected void peekFirstBodyElement(com.sun.xml.rpc.streaming.XMLReader bodyReader, com.sun.xml.rpc.encoding.SOAPDeserializationContext context, com.sun.xml.rpc.server.StreamingHandlerState state) throws Exception {
        if (bodyReader.getName().equals(ns1_releaseSessions_releaseSessions_QNAME))
          state.getRequest().setOperationCode(releaseSessions_OPCODE);
        else if (bodyReader.getName().equals(ns1_initCookie_initCookie_QNAME))
          state.getRequest().setOperationCode(initCookie_OPCODE);
        else if (bodyReader.getName().equals(ns1_getMarkup_getMarkup_QNAME))
          state.getRequest().setOperationCode(getMarkup_OPCODE);
        else if (bodyReader.getName().equals(ns1_performBlockingInteraction_performBlockingInteraction_QNAME))
          state.getRequest().setOperationCode(performBlockingInteraction_OPCODE);
        else
             throw new com.sun.xml.rpc.soap.streaming.SOAPProtocolViolationException("soap.operation.unrecognized",
                  bodyReader.getName().toString());
    }

    /**
     * Deserializes the first body element with the method chosen by the opcode that
     * peekFirstBodyElement stored, so it relies on that call having run first. An opcode outside 0
     * to 3 raises the same unrecognized-operation exception, this time reporting the number; for
     * example, 7 is reported as the text 7.
     */
    protected void readFirstBodyElement(com.sun.xml.rpc.streaming.XMLReader bodyReader, com.sun.xml.rpc.encoding.SOAPDeserializationContext context, com.sun.xml.rpc.server.StreamingHandlerState state) throws Exception {
        int methodIndex = state.getRequest().getOperationCode();
        switch(methodIndex) {
        case releaseSessions_OPCODE: deserialize_releaseSessions(bodyReader, context, state); break;
        case initCookie_OPCODE: deserialize_initCookie(bodyReader, context, state); break;
        case getMarkup_OPCODE: deserialize_getMarkup(bodyReader, context, state); break;
        case performBlockingInteraction_OPCODE: deserialize_performBlockingInteraction(bodyReader, context, state); break;
         default: throw new com.sun.xml.rpc.soap.streaming.SOAPProtocolViolationException("soap.operation.unrecognized",
             java.lang.Integer.toString(methodIndex)); }
        return;
    }

    /**
     * Reads the releaseSessions element from the current reader position with the literal
     * serializer set in initialize. It stores the result as the request body under the same
     * element name. The stored value may be the finished object or a SOAPDeserializationState,
     * which is why invoke_releaseSessions checks for both.
     */
    private void deserialize_releaseSessions(com.sun.xml.rpc.streaming.XMLReader bodyReader, com.sun.xml.rpc.encoding.SOAPDeserializationContext context, com.sun.xml.rpc.server.StreamingHandlerState state) throws Exception {
        Object deser = ns1_myReleaseSessions__WSRPPortletManagementService__LiteralSerializer.deserialize(
               ns1_releaseSessions_releaseSessions_QNAME,
               bodyReader,
               context);
        // The request block reuses the element name that was matched during peeking.
        com.sun.xml.rpc.soap.message.SOAPBlockInfo _bodyBlock =
            new com.sun.xml.rpc.soap.message.SOAPBlockInfo(ns1_releaseSessions_releaseSessions_QNAME);
        _bodyBlock.setValue(deser);
        state.getRequest().setBody(_bodyBlock);
    }


    /**
     * Same steps for the initCookie element, using the InitCookie literal serializer.
     */
    private void deserialize_initCookie(com.sun.xml.rpc.streaming.XMLReader bodyReader, com.sun.xml.rpc.encoding.SOAPDeserializationContext context, com.sun.xml.rpc.server.StreamingHandlerState state) throws Exception {
        Object deser = ns1_myInitCookie__WSRPPortletManagementService__LiteralSerializer.deserialize(
               ns1_initCookie_initCookie_QNAME,
               bodyReader,
               context);
        com.sun.xml.rpc.soap.message.SOAPBlockInfo _bodyBlock =
            new com.sun.xml.rpc.soap.message.SOAPBlockInfo(ns1_initCookie_initCookie_QNAME);
        _bodyBlock.setValue(deser);
        state.getRequest().setBody(_bodyBlock);
    }


    /**
     * Same steps for the getMarkup element, using the GetMarkup literal serializer.
     */
    private void deserialize_getMarkup(com.sun.xml.rpc.streaming.XMLReader bodyReader, com.sun.xml.rpc.encoding.SOAPDeserializationContext context, com.sun.xml.rpc.server.StreamingHandlerState state) throws Exception {
        Object deser = ns1_myGetMarkup__WSRPPortletManagementService__LiteralSerializer.deserialize(
               ns1_getMarkup_getMarkup_QNAME,
               bodyReader,
               context);
        com.sun.xml.rpc.soap.message.SOAPBlockInfo _bodyBlock =
            new com.sun.xml.rpc.soap.message.SOAPBlockInfo(ns1_getMarkup_getMarkup_QNAME);
        _bodyBlock.setValue(deser);
        state.getRequest().setBody(_bodyBlock);
    }


    /**
     * Same steps for the performBlockingInteraction element, using its literal serializer.
     */
    private void deserialize_performBlockingInteraction(com.sun.xml.rpc.streaming.XMLReader bodyReader, com.sun.xml.rpc.encoding.SOAPDeserializationContext context, com.sun.xml.rpc.server.StreamingHandlerState state) throws Exception {
        Object deser = ns1_myPerformBlockingInteraction__WSRPPortletManagementService__LiteralSerializer.deserialize(
               ns1_performBlockingInteraction_performBlockingInteraction_QNAME,
               bodyReader,
               context);
        com.sun.xml.rpc.soap.message.SOAPBlockInfo _bodyBlock =
            new com.sun.xml.rpc.soap.message.SOAPBlockInfo(ns1_performBlockingInteraction_performBlockingInteraction_QNAME);
        _bodyBlock.setValue(deser);
        state.getRequest().setBody(_bodyBlock);
    }

    /**
     * Calls the invoke method for the stored opcode. Each invoke method writes the response body
     * and any failure flag itself, so nothing is returned here. An opcode outside 0 to 3 throws
     * the unrecognized-operation exception with the number as text.
     */
    protected void processingHook(com.sun.xml.rpc.server.StreamingHandlerState state) throws Exception {
        switch (state.getRequest().getOperationCode()) {
        case releaseSessions_OPCODE: invoke_releaseSessions(state); break;
        case initCookie_OPCODE: invoke_initCookie(state); break;
        case getMarkup_OPCODE: invoke_getMarkup(state); break;
        case performBlockingInteraction_OPCODE: invoke_performBlockingInteraction(state); break;
         default: throw new com.sun.xml.rpc.soap.streaming.SOAPProtocolViolationException("soap.operation.unrecognized",
             java.lang.Integer.toString(state.getRequest().getOperationCode())); }
    }

    /**
     * Runs before dispatch and returns false to stop handling of the request. The steps run in a
     * fixed order. First the security helper prepares the message, then the handler chain checks
     * must-understand headers, and then the helper restores the message. After that the helper's
     * own pre-handling runs, and only if every step passes does the base class hook decide the
     * result.
     */
    protected boolean preHandlingHook(com.sun.xml.rpc.server.StreamingHandlerState state) throws Exception {
    com.sun.xml.rpc.client.HandlerChainImpl  hc;
    int n = 0;

    // The prepare call comes before the must-understand check and the restore call after it, so
    // the two bracket the check.
    secPgUtil.prepareMessageForMUCheck(state.getRequest().getMessage());

    // Check the Must understand of client
    hc = getHandlerChain();

    // The check is skipped when there is no handler chain or the chain is empty. Otherwise a
    // failed check produces a MustUnderstand fault with this tie's actor, reported through
    // reportFault.
    if((hc != null) && (!hc.isEmpty()) &&
          !hc.checkMustUnderstand(state.getMessageContext())) {
                  reportFault(
                      new com.sun.xml.rpc.soap.message.SOAPFaultInfo(
                      com.sun.xml.rpc.encoding.soap.SOAPConstants.FAULT_CODE_MUST_UNDERSTAND,
                      "SOAP must understand error",
                      getActor()), state
                 );
         // Marks the request as having a header that was not understood and sets the handler flag
         // to -1 before stopping. These two calls happen only on this path.
         state.getRequest().setHeaderNotUnderstood(true);
         state.setHandlerFlag(-1);
         return false;
    }
    secPgUtil.restoreMessageAfterMUCheck(state.getRequest().getMessage());

    // A false result from the helper stops processing without this method reporting any fault. A
    // SOAPFaultException is turned into a reported fault that carries its code, string and actor,
    // but its detail is not passed on.
    try {
	    if (!secPgUtil.preHandlingHook(state)) {
	        return false;
	    }
    } catch (SOAPFaultException sfe) {
   		reportFault(new com.sun.xml.rpc.soap.message.SOAPFaultInfo(
            sfe.getFaultCode(),sfe.getFaultString(),sfe.getFaultActor()),state);
   		return false;
    }

    // Reached only when both checks pass; the base hook's result becomes this method's result.
    return super.preHandlingHook(state);
    }

    /**
     * The base hook runs first and the security helper's hook second, so the helper acts after the
     * base class has finished its own post-response work. If the base hook throws, the helper's
     * hook is not called.
     */
    protected void postResponseWritingHook(com.sun.xml.rpc.server.StreamingHandlerState state) 
                    throws java.lang.Exception {
        super.postResponseWritingHook(state);
        secPgUtil.postResponseWritingHook(state);      
    }

    /**
     * Returns null as the default envelope encoding style. Every operation here reads and writes
     * through literal serializers.
     */
    protected java.lang.String getDefaultEnvelopeEncodingStyle() {
        return null;
    }

    /**
     * Returns an empty string as the implicit envelope encoding style, which differs from the null
     * default above.
     */
    public java.lang.String getImplicitEnvelopeEncodingStyle() {
        return "";
    }

    /**
     * Maps a body element name to an opcode without touching any request state, using the same
     * four names as peekFirstBodyElement. Unlike that method it never throws: null gives -1, and
     * any other unknown name is left to the base class implementation.
     */
    public int getOpcodeForFirstBodyElementName(javax.xml.namespace.QName name) {
        if (name == null)
          return -1;
        if (name.equals(ns1_releaseSessions_releaseSessions_QNAME))
          return releaseSessions_OPCODE;
        if (name.equals(ns1_initCookie_initCookie_QNAME))
          return initCookie_OPCODE;
        if (name.equals(ns1_getMarkup_getMarkup_QNAME))
          return getMarkup_OPCODE;
        if (name.equals(ns1_performBlockingInteraction_performBlockingInteraction_QNAME))
          return performBlockingInteraction_OPCODE;
        return super.getOpcodeForFirstBodyElementName(name);
    }

    /**
     * Resolves the interface method for an opcode by reflection. The single parameter type is the
     * operation's request class, and the method is looked up by name on WSRP_v1_Markup_PortType.
     * An opcode with no case leaves the method null, and null is returned. getMethod throws
     * NoSuchMethodException if the interface lacks a matching public method.
     */
    private java.lang.reflect.Method internalGetMethodForOpcode(int methodIndex) throws java.lang.ClassNotFoundException, java.lang.NoSuchMethodException {
        java.lang.Class[] args;
        java.lang.reflect.Method method = null;
        switch (methodIndex) {
        case releaseSessions_OPCODE:
            // The assignment inside the conditional stores the loaded class in the static field,
            // so later calls from here or from initialize skip loadClass.
            args = new java.lang.Class[] {releaseSessionsClass == null ? releaseSessionsClass = loadClass("com.sun.portal.wsrp.common.stubs.ReleaseSessions") : releaseSessionsClass};
            // The port-type interface class is cached the same way and shared by all four cases.
            method =
                (wsrpMarkupPortTypeClass == null ? wsrpMarkupPortTypeClass = loadClass("com.sun.portal.wsrp.common.stubs.WSRP_v1_Markup_PortType") : wsrpMarkupPortTypeClass).getMethod(
                    "releaseSessions",
                    args);
            break;
        case initCookie_OPCODE:
            args = new java.lang.Class[] {initCookieClass == null ? initCookieClass = loadClass("com.sun.portal.wsrp.common.stubs.InitCookie") : initCookieClass};
            method =
                (wsrpMarkupPortTypeClass == null ? wsrpMarkupPortTypeClass = loadClass("com.sun.portal.wsrp.common.stubs.WSRP_v1_Markup_PortType") : wsrpMarkupPortTypeClass).getMethod(
                    "initCookie",
                    args);
            break;
        case getMarkup_OPCODE:
            args = new java.lang.Class[] {getMarkupClass == null ? getMarkupClass = loadClass("com.sun.portal.wsrp.common.stubs.GetMarkup") : getMarkupClass};
            method =
                (wsrpMarkupPortTypeClass == null ? wsrpMarkupPortTypeClass = loadClass("com.sun.portal.wsrp.common.stubs.WSRP_v1_Markup_PortType") : wsrpMarkupPortTypeClass).getMethod(
                    "getMarkup",
                    args);
            break;
        case performBlockingInteraction_OPCODE:
            args = new java.lang.Class[] {performBlockingInteractionClass == null ? performBlockingInteractionClass = loadClass("com.sun.portal.wsrp.common.stubs.PerformBlockingInteraction") : performBlockingInteractionClass};
            method =
                (wsrpMarkupPortTypeClass == null ? wsrpMarkupPortTypeClass = loadClass("com.sun.portal.wsrp.common.stubs.WSRP_v1_Markup_PortType") : wsrpMarkupPortTypeClass).getMethod(
                    "performBlockingInteraction",
                    args);
            break;
        }
        return method;
    }

    /**
     * Public lookup guarded by range checks: opcodes below 0 or at least 4 return null without any
     * reflection. Within range, the first call resolves and stores the method, and later calls
     * return the stored one. Example: opcode 3 resolves
     * performBlockingInteraction(PerformBlockingInteraction) once into methodMap[3], while opcode
     * 4 returns null. A null from internalGetMethodForOpcode leaves the slot empty, so the next
     * call tries again.
     */
    public java.lang.reflect.Method getMethodForOpcode(int methodIndex) throws java.lang.ClassNotFoundException, java.lang.NoSuchMethodException {
        if (methodIndex <= -1)
          return null;
        if (methodIndex >= 4)
          return null;
        if (methodMap[methodIndex] == null)
          methodMap[methodIndex] = internalGetMethodForOpcode(methodIndex);
        return methodMap[methodIndex];
    }

    /**
     * Lazily loaded Class references shared by all instances. Each is null until first needed and
     * is then filled by the conditional assignments in internalGetMethodForOpcode and initialize.
     */
    static java.lang.Class releaseSessionsClass;
    static java.lang.Class wsrpMarkupPortTypeClass;
    static java.lang.Class initCookieClass;
    static java.lang.Class getMarkupClass;
    static java.lang.Class performBlockingInteractionClass;
    /**
     * Only initialize reads this one, to look up the performBlockingInteraction response
     * serializer.
     */
    static java.lang.Class blockingInteractionResponseClass;
    /**
     * Returns the static declaration array itself, not a copy, so every caller sees the same array
     * object.
     */
    protected java.lang.String[] getNamespaceDeclarations() {
        return myNamespace_declarations;
    }

    /**
     * Response classes, loaded only by initialize when it looks up their serializers.
     */
    static java.lang.Class returnAnyClass;
    static java.lang.Class markupResponseClass;
    /**
     * No header names are declared as understood; getUnderstoodHeaders returns this empty array.
     */
    private static final javax.xml.namespace.QName[] understoodHeaderNames =
        new javax.xml.namespace.QName[] {
    };
    public javax.xml.namespace.QName[] getUnderstoodHeaders() {
        return understoodHeaderNames;
    }

    /**
     * Fetches each request and response literal serializer from the registry by Java class and
     * schema type name, then hands the registry to the four fault serializers. The constructor
     * calls it once, before any request can be handled, because the deserialize and invoke methods
     * use these fields without null checks. A registry entry that is not a CombinedSerializer
     * fails with ClassCastException, and a class that cannot be found fails with
     * NoClassDefFoundError from loadClass.
     */
    private void initialize(com.sun.xml.rpc.encoding.InternalTypeMappingRegistry registry) throws Exception {
        // Each of the seven lookups sets an independent field, so their order here does not
        // matter.
        ns1_myPerformBlockingInteraction__WSRPPortletManagementService__LiteralSerializer =
          (com.sun.xml.rpc.encoding.CombinedSerializer)
             registry.getSerializer(
                 "",
                 performBlockingInteractionClass == null ? performBlockingInteractionClass = loadClass("com.sun.portal.wsrp.common.stubs.PerformBlockingInteraction") : performBlockingInteractionClass,
                 ns1_performBlockingInteraction_TYPE_QNAME);
        ns1_myInitCookie__WSRPPortletManagementService__LiteralSerializer =
          (com.sun.xml.rpc.encoding.CombinedSerializer)
             registry.getSerializer(
                 "",
                 initCookieClass == null ? initCookieClass = loadClass("com.sun.portal.wsrp.common.stubs.InitCookie") : initCookieClass,
                 ns1_initCookie_TYPE_QNAME);
        ns1_myBlockingInteractionResponse__WSRPPortletManagementService__LiteralSerializer =
          (com.sun.xml.rpc.encoding.CombinedSerializer)
             registry.getSerializer(
                 "",
                 blockingInteractionResponseClass == null ? blockingInteractionResponseClass = loadClass("com.sun.portal.wsrp.common.stubs.BlockingInteractionResponse") : blockingInteractionResponseClass,
                 ns1_BlockingInteractionResponse_TYPE_QNAME);
        ns1_myReleaseSessions__WSRPPortletManagementService__LiteralSerializer =
          (com.sun.xml.rpc.encoding.CombinedSerializer)
             registry.getSerializer(
                 "",
                 releaseSessionsClass == null ? releaseSessionsClass = loadClass("com.sun.portal.wsrp.common.stubs.ReleaseSessions") : releaseSessionsClass,
                 ns1_releaseSessions_TYPE_QNAME);
        ns1_myGetMarkup__WSRPPortletManagementService__LiteralSerializer =
          (com.sun.xml.rpc.encoding.CombinedSerializer)
             registry.getSerializer(
                 "",
                 getMarkupClass == null ? getMarkupClass = loadClass("com.sun.portal.wsrp.common.stubs.GetMarkup") : getMarkupClass,
                 ns1_getMarkup_TYPE_QNAME);
        // One ReturnAny serializer is looked up and then used by both the releaseSessions and
        // initCookie responses.
        ns1_myReturnAny__WSRPPortletManagementService__LiteralSerializer =
          (com.sun.xml.rpc.encoding.CombinedSerializer)
             registry.getSerializer(
                 "",
                 returnAnyClass == null ? returnAnyClass = loadClass("com.sun.portal.wsrp.common.stubs.ReturnAny") : returnAnyClass,
                 ns1_ReturnAny_TYPE_QNAME);
        ns1_myMarkupResponse__WSRPPortletManagementService__LiteralSerializer =
          (com.sun.xml.rpc.encoding.CombinedSerializer)
             registry.getSerializer(
                 "",
                 markupResponseClass == null ? markupResponseClass = loadClass("com.sun.portal.wsrp.common.stubs.MarkupResponse") : markupResponseClass,
                 ns1_MarkupResponse_TYPE_QNAME);
     ((com.sun.xml.rpc.encoding.Initializable)myWSRP_v1_Markup_PortType_releaseSessions__WSRPPortletManagementService__Fault_SOAPSerializer).initialize(registry);
     ((com.sun.xml.rpc.encoding.Initializable)myWSRP_v1_Markup_PortType_initCookie__WSRPPortletManagementService__Fault_SOAPSerializer).initialize(registry);
     ((com.sun.xml.rpc.encoding.Initializable)myWSRP_v1_Markup_PortType_getMarkup__WSRPPortletManagementService__Fault_SOAPSerializer).initialize(registry);
     ((com.sun.xml.rpc.encoding.Initializable)myWSRP_v1_Markup_PortType_performBlockingInteraction__WSRPPortletManagementService__Fault_SOAPSerializer).initialize(registry);
    }
    /**
     * Loads a class by name through Class.forName, which uses this class's defining loader and
     * initializes the loaded class. ClassNotFoundException becomes NoClassDefFoundError with the
     * same message. That is an Error rather than a checked exception, so callers that declare
     * ClassNotFoundException never receive that type from here.
     */
    static Class loadClass(String name) {
        try {
            return Class.forName(name);
        }
        catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
