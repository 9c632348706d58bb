/*
 * Receives SOAP requests for four WSRP v1 markup operations. It turns each request body into a
 * typed object, calls the matching method on a target implementing WSRP_v1_Markup_PortType, and
 * sets either a response element or a SOAP fault. peekFirstBodyElement maps the body element's
 * qualified name to an opcode on the request, readFirstBodyElement switches on it to deserialize
 * the body with that operation's literal serializer, and processingHook switches on it again to
 * run the invoke_ method. initialize, run from the constructor, fills the serializer fields those
 * steps use. getMethodForOpcode caches the reflective interface method per opcode, and Class
 * objects sit in static fields shared by all instances.
 */
package com.sun.portal.wsrp.common.stubs;

import com.sun.xml.rpc.encoding.CombinedSerializer;
import com.sun.xml.rpc.encoding.InternalTypeMappingRegistry;
import com.sun.xml.rpc.encoding.SOAPDeserializationContext;
import com.sun.xml.rpc.encoding.SOAPDeserializationState;
import com.sun.xml.rpc.encoding.SOAPFaultInfoSerializer;
import com.sun.xml.rpc.encoding.SerializerConstants;
import com.sun.xml.rpc.server.StreamingHandlerState;
import com.sun.xml.rpc.server.TieBase;
import com.sun.xml.rpc.soap.message.SOAPBlockInfo;
import com.sun.xml.rpc.soap.message.SOAPFaultInfo;
import com.sun.xml.rpc.spi.runtime.SOAPConstants;
import com.sun.xml.rpc.streaming.XMLReader;

import javax.xml.namespace.QName;

/**
 * The opcode written in peekFirstBodyElement is the only link between the three request hooks. A
 * name recognised there must have a matching case in both readFirstBodyElement and processingHook,
 * or the request ends in a SOAPProtocolViolationException from the missing case's default branch.
 */
public class WSRP_v1_Markup_PortType_Tie extends TieBase implements SerializerConstants {

    /**
     * Per-instance cache of reflective Method objects indexed by opcode 0 to 3. Its length of 4
     * matches the upper bound checked in getMethodForOpcode, so a new operation needs a new slot
     * here as well as a new opcode constant and a new bound there.
     */
    private java.lang.reflect.Method[] methodMap = new java.lang.reflect.Method[4];

    /**
     * Qualified name of the port in the WSDL namespace, which differs from the types namespace
     * used by every request and response element declared further down.
     */
    private static final QName portName =
        new QName("urn:oasis:names:tc:wsrp:v1:wsdl",
                  "WSRPBaseService");

    /**
     * Opcodes are dense from 0, so they double as indexes into methodMap. -1 is what
     * getOpcodeForFirstBodyElementName returns for a null name, and getMethodForOpcode returns
     * null for any value outside 0 to 3.
     */
    private static final int releaseSessions_OPCODE = 0;
    private static final int performBlockingInteraction_OPCODE = 1;
    private static final int initCookie_OPCODE = 2;
    private static final int getMarkup_OPCODE = 3;

    /**
     * Construction fails with the declared Exception if building the registry or any serializer
     * lookup fails. A stub class that cannot be loaded surfaces instead as NoClassDefFoundError
     * from classForName.
     */
    public WSRP_v1_Markup_PortType_Tie() throws Exception {
        super(new WSRPService_SerializerRegistry().getRegistry());
        // initialize reads the internalTypeMappingRegistry field, which this class does not
        // declare, after the super call has run. The four fault serializers already exist at this
        // point because field initializers run right after super returns and before this line.
        initialize(internalTypeMappingRegistry);
    }

    /**
     * Handles releaseSessions by unwrapping the request stored by deserialize_releaseSessions,
     * calling the target and storing a releaseSessionsResponse body serialized as ReturnAny. Four
     * declared faults (AccessDenied, InvalidRegistration, MissingParameters, OperationFailed)
     * become Server-code faults through this operation's fault serializer. A SOAPFaultException
     * from the target is passed through with its own fields, and any other exception leaves the
     * method with no response body set here.
     */
    private void invoke_releaseSessions(StreamingHandlerState state) throws Exception {

        ReleaseSessions ireqin = null;
        // The body value is whatever deserialize_releaseSessions stored. It is either the finished
        // object or a SOAPDeserializationState holding it, so both shapes are handled below.
        Object ireqinObj = state.getRequest().getBody().getValue();
        // A SOAPDeserializationState is unwrapped with getInstance. A value of the wrong type in
        // either branch fails with ClassCastException before the target is ever called.
        if (ireqinObj instanceof SOAPDeserializationState) {
          ireqin = (ReleaseSessions)((SOAPDeserializationState)
                                     ireqinObj).getInstance();
        } else {
          ireqin = (ReleaseSessions)ireqinObj;
        }

        ReturnAny _result = null;
        try {

        // getTarget is cast to the port type, so the implementation attached to this tie must
        // implement WSRP_v1_Markup_PortType. The declared faults it throws are caught by the
        // clauses below, each matched by its exact class.
        _result = ((WSRP_v1_Markup_PortType)getTarget()).releaseSessions(ireqin);
        // The response element is named releaseSessionsResponse, but its content goes through the
        // ReturnAny literal serializer, the same one invoke_initCookie uses for its own response.
        SOAPBlockInfo oresBody =
            new SOAPBlockInfo(ns1_releaseSessions_releaseSessionsResponse_QNAME);
        oresBody.setValue(_result);
        oresBody.setSerializer(ns1_myReturnAny__WSRPPortletManagementService__LiteralSerializer);
        // The success body is set only after the target returns, so when the target throws,
        // control jumps to a catch clause and no success body is ever placed on the response.
        state.getResponse().setBody(oresBody);
          } catch (AccessDeniedFault ex) {
                // Each declared fault becomes a fault with the Server code and a fault string
                // equal to the exception's fully qualified class name. It has no actor and passes
                // the exception object itself as detail to the fault serializer.
                SOAPFaultInfo fault =
                new SOAPFaultInfo(SOAPConstants.FAULT_CODE_SERVER,
                                   "com.sun.portal.wsrp.common.stubs.AccessDeniedFault",
                                   null,
                                   ex);

                SOAPBlockInfo faultBody =
                    new SOAPBlockInfo(com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
                faultBody.setValue(fault);
                // All four declared faults of releaseSessions share this one fault serializer,
                // which receives the exception through the detail of the SOAPFaultInfo value.
                faultBody.setSerializer(myWSRP_v1_Markup_PortType_releaseSessions__WSRPPortletManagementService__Fault_SOAPSerializer);
                state.getResponse().setBody(faultBody);
                // The failure flag marks the response as a fault, in addition to the body element
                // being named QNAME_SOAP_FAULT.
                state.getResponse().setFailure(true);
          } catch (InvalidRegistrationFault ex) {
                // Same mapping as the clause above; only the class name placed in the fault string
                // differs, here InvalidRegistrationFault.
                SOAPFaultInfo fault =
                new SOAPFaultInfo(SOAPConstants.FAULT_CODE_SERVER,
                                   "com.sun.portal.wsrp.common.stubs.InvalidRegistrationFault",
                                   null,
                                   ex);

                SOAPBlockInfo faultBody =
                    new SOAPBlockInfo(com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
                faultBody.setValue(fault);
                faultBody.setSerializer(myWSRP_v1_Markup_PortType_releaseSessions__WSRPPortletManagementService__Fault_SOAPSerializer);
                state.getResponse().setBody(faultBody);
                state.getResponse().setFailure(true);
          } catch (MissingParametersFault ex) {
                // MissingParametersFault is mapped the same way, so the fault string tells a
                // caller which of the four declared types was raised.
                SOAPFaultInfo fault =
                new SOAPFaultInfo(SOAPConstants.FAULT_CODE_SERVER,
                                   "com.sun.portal.wsrp.common.stubs.MissingParametersFault",
                                   null,
                                   ex);

                SOAPBlockInfo faultBody =
                    new SOAPBlockInfo(com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
                faultBody.setValue(fault);
                faultBody.setSerializer(myWSRP_v1_Markup_PortType_releaseSessions__WSRPPortletManagementService__Fault_SOAPSerializer);
                state.getResponse().setBody(faultBody);
                state.getResponse().setFailure(true);
          } catch (OperationFailedFault ex) {
                // OperationFailedFault is the last declared type for this operation; the generic
                // SOAPFaultException clause follows it.
                SOAPFaultInfo fault =
                new SOAPFaultInfo(SOAPConstants.FAULT_CODE_SERVER,
                                   "com.sun.portal.wsrp.common.stubs.OperationFailedFault",
                                   null,
                                   ex);

                SOAPBlockInfo faultBody =
                    new SOAPBlockInfo(com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
                faultBody.setValue(fault);
                faultBody.setSerializer(myWSRP_v1_Markup_PortType_releaseSessions__WSRPPortletManagementService__Fault_SOAPSerializer);
                state.getResponse().setBody(faultBody);
                state.getResponse().setFailure(true);
          } catch (javax.xml.rpc.soap.SOAPFaultException e) {
            // A SOAPFaultException raised by the target carries its own fault code, string, actor
            // and detail. These are copied unchanged rather than being forced to the Server code
            // used for declared faults.
            SOAPFaultInfo faultInfo = new SOAPFaultInfo(e.getFaultCode(),
                                                        e.getFaultString(),
                                                        e.getFaultActor(),
                                                        e.getDetail()
                                                        );
            SOAPBlockInfo faultBlockInfo =
                    new SOAPBlockInfo(com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
            faultBlockInfo.setValue(faultInfo);
            // The generic SOAPFaultInfoSerializer is built per fault. Its second argument is true
            // exactly when the exception has no detail, so a fault with null detail yields new
            // SOAPFaultInfoSerializer(false, true).
            faultBlockInfo.setSerializer(new SOAPFaultInfoSerializer(false, e.getDetail() == null));
            state.getResponse().setBody(faultBlockInfo);
            state.getResponse().setFailure(true);
          }

    }

    /**
     * Handles performBlockingInteraction with the same unwrap, call and reply steps as
     * invoke_releaseSessions, replying with performBlockingInteractionResponse serialized as
     * BlockingInteractionResponse. It maps fourteen declared fault types, namely the thirteen also
     * mapped by invoke_getMarkup plus PortletStateChangeRequiredFault, all through this
     * operation's single fault serializer.
     */
    private void invoke_performBlockingInteraction(StreamingHandlerState state) throws Exception {

        PerformBlockingInteraction ireqin = null;
        // The request body is the one stored by deserialize_performBlockingInteraction during
        // readFirstBodyElement for this same request.
        Object ireqinObj = state.getRequest().getBody().getValue();
        if (ireqinObj instanceof SOAPDeserializationState) {
          ireqin = (PerformBlockingInteraction)((SOAPDeserializationState)
                                     ireqinObj).getInstance();
        } else {
          ireqin = (PerformBlockingInteraction)ireqinObj;
        }

        BlockingInteractionResponse _result = null;
        try {

        // The target is fetched through getTarget on every call and cast to the port type, exactly
        // as in the other three invoke_ methods.
        _result = ((WSRP_v1_Markup_PortType)getTarget()).performBlockingInteraction(ireqin);

        SOAPBlockInfo oresBody =
            new SOAPBlockInfo(ns1_performBlockingInteraction_performBlockingInteractionResponse_QNAME);
        oresBody.setValue(_result);
        // BlockingInteractionResponse has its own literal serializer, fetched in initialize under
        // the BlockingInteractionResponse type name rather than the response element name.
        oresBody.setSerializer(ns1_myBlockingInteractionResponse__WSRPPortletManagementService__LiteralSerializer);
        state.getResponse().setBody(oresBody);
          } catch (AccessDeniedFault ex) {
                // For example, an AccessDeniedFault from the target yields the Server code with
                // the string com.sun.portal.wsrp.common.stubs.AccessDeniedFault and the exception
                // as detail.
                SOAPFaultInfo fault =
                new SOAPFaultInfo(SOAPConstants.FAULT_CODE_SERVER,
                                   "com.sun.portal.wsrp.common.stubs.AccessDeniedFault",
                                   null,
                                   ex);

                SOAPBlockInfo faultBody =
                    new SOAPBlockInfo(com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
                faultBody.setValue(fault);
                // Every catch in this method uses the performBlockingInteraction fault serializer,
                // which is handed each of the fourteen fault types as detail.
                faultBody.setSerializer(myWSRP_v1_Markup_PortType_performBlockingInteraction__WSRPPortletManagementService__Fault_SOAPSerializer);
                state.getResponse().setBody(faultBody);
                state.getResponse().setFailure(true);
          } catch (InconsistentParametersFault ex) {
                // InconsistentParametersFault is declared here and in getMarkup, but not for
                // releaseSessions or initCookie.
                SOAPFaultInfo fault =
                new SOAPFaultInfo(SOAPConstants.FAULT_CODE_SERVER,
                                   "com.sun.portal.wsrp.common.stubs.InconsistentParametersFault",
                                   null,
                                   ex);

                SOAPBlockInfo faultBody =
                    new SOAPBlockInfo(com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
                faultBody.setValue(fault);
                faultBody.setSerializer(myWSRP_v1_Markup_PortType_performBlockingInteraction__WSRPPortletManagementService__Fault_SOAPSerializer);
                state.getResponse().setBody(faultBody);
                state.getResponse().setFailure(true);
          } catch (InvalidCookieFault ex) {
                // InvalidCookieFault, InvalidHandleFault, InvalidSessionFault and
                // InvalidUserCategoryFault appear only in this method and invoke_getMarkup.
                SOAPFaultInfo fault =
                new SOAPFaultInfo(SOAPConstants.FAULT_CODE_SERVER,
                                   "com.sun.portal.wsrp.common.stubs.InvalidCookieFault",
                                   null,
                                   ex);

                SOAPBlockInfo faultBody =
                    new SOAPBlockInfo(com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
                faultBody.setValue(fault);
                faultBody.setSerializer(myWSRP_v1_Markup_PortType_performBlockingInteraction__WSRPPortletManagementService__Fault_SOAPSerializer);
                state.getResponse().setBody(faultBody);
                state.getResponse().setFailure(true);
          } catch (InvalidHandleFault ex) {
                SOAPFaultInfo fault =
                new SOAPFaultInfo(SOAPConstants.FAULT_CODE_SERVER,
                                   "com.sun.portal.wsrp.common.stubs.InvalidHandleFault",
                                   null,
                                   ex);

                SOAPBlockInfo faultBody =
                    new SOAPBlockInfo(com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
                faultBody.setValue(fault);
                faultBody.setSerializer(myWSRP_v1_Markup_PortType_performBlockingInteraction__WSRPPortletManagementService__Fault_SOAPSerializer);
                state.getResponse().setBody(faultBody);
                state.getResponse().setFailure(true);
          } catch (InvalidRegistrationFault ex) {
                SOAPFaultInfo fault =
                new SOAPFaultInfo(SOAPConstants.FAULT_CODE_SERVER,
                                   "com.sun.portal.wsrp.common.stubs.InvalidRegistrationFault",
                                   null,
                                   ex);

                SOAPBlockInfo faultBody =
                    new SOAPBlockInfo(com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
                faultBody.setValue(fault);
                faultBody.setSerializer(myWSRP_v1_Markup_PortType_performBlockingInteraction__WSRPPortletManagementService__Fault_SOAPSerializer);
                state.getResponse().setBody(faultBody);
                state.getResponse().setFailure(true);
          } catch (InvalidSessionFault ex) {
                SOAPFaultInfo fault =
                new SOAPFaultInfo(SOAPConstants.FAULT_CODE_SERVER,
                                   "com.sun.portal.wsrp.common.stubs.InvalidSessionFault",
                                   null,
                                   ex);

                SOAPBlockInfo faultBody =
                    new SOAPBlockInfo(com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
                faultBody.setValue(fault);
                faultBody.setSerializer(myWSRP_v1_Markup_PortType_performBlockingInteraction__WSRPPortletManagementService__Fault_SOAPSerializer);
                state.getResponse().setBody(faultBody);
                state.getResponse().setFailure(true);
          } catch (InvalidUserCategoryFault ex) {
                SOAPFaultInfo fault =
                new SOAPFaultInfo(SOAPConstants.FAULT_CODE_SERVER,
                                   "com.sun.portal.wsrp.common.stubs.InvalidUserCategoryFault",
                                   null,
                                   ex);

                SOAPBlockInfo faultBody =
                    new SOAPBlockInfo(com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
                faultBody.setValue(fault);
                faultBody.setSerializer(myWSRP_v1_Markup_PortType_performBlockingInteraction__WSRPPortletManagementService__Fault_SOAPSerializer);
                state.getResponse().setBody(faultBody);
                state.getResponse().setFailure(true);
          } catch (MissingParametersFault ex) {
                SOAPFaultInfo fault =
                new SOAPFaultInfo(SOAPConstants.FAULT_CODE_SERVER,
                                   "com.sun.portal.wsrp.common.stubs.MissingParametersFault",
                                   null,
                                   ex);

                SOAPBlockInfo faultBody =
                    new SOAPBlockInfo(com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
                faultBody.setValue(fault);
                faultBody.setSerializer(myWSRP_v1_Markup_PortType_performBlockingInteraction__WSRPPortletManagementService__Fault_SOAPSerializer);
                state.getResponse().setBody(faultBody);
                state.getResponse().setFailure(true);
          } catch (OperationFailedFault ex) {
                SOAPFaultInfo fault =
                new SOAPFaultInfo(SOAPConstants.FAULT_CODE_SERVER,
                                   "com.sun.portal.wsrp.common.stubs.OperationFailedFault",
                                   null,
                                   ex);

                SOAPBlockInfo faultBody =
                    new SOAPBlockInfo(com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
                faultBody.setValue(fault);
                faultBody.setSerializer(myWSRP_v1_Markup_PortType_performBlockingInteraction__WSRPPortletManagementService__Fault_SOAPSerializer);
                state.getResponse().setBody(faultBody);
                state.getResponse().setFailure(true);
          } catch (PortletStateChangeRequiredFault ex) {
                // PortletStateChangeRequiredFault is caught only in this method among the four
                // invoke_ methods; invoke_getMarkup has no clause for it.
                SOAPFaultInfo fault =
                new SOAPFaultInfo(SOAPConstants.FAULT_CODE_SERVER,
                                   "com.sun.portal.wsrp.common.stubs.PortletStateChangeRequiredFault",
                                   null,
                                   ex);

                SOAPBlockInfo faultBody =
                    new SOAPBlockInfo(com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
                faultBody.setValue(fault);
                faultBody.setSerializer(myWSRP_v1_Markup_PortType_performBlockingInteraction__WSRPPortletManagementService__Fault_SOAPSerializer);
                state.getResponse().setBody(faultBody);
                state.getResponse().setFailure(true);
          } catch (UnsupportedLocaleFault ex) {
                // The four Unsupported faults (locale, MIME type, mode, window state) follow in
                // the same order in invoke_getMarkup.
                SOAPFaultInfo fault =
                new SOAPFaultInfo(SOAPConstants.FAULT_CODE_SERVER,
                                   "com.sun.portal.wsrp.common.stubs.UnsupportedLocaleFault",
                                   null,
                                   ex);

                SOAPBlockInfo faultBody =
                    new SOAPBlockInfo(com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
                faultBody.setValue(fault);
                faultBody.setSerializer(myWSRP_v1_Markup_PortType_performBlockingInteraction__WSRPPortletManagementService__Fault_SOAPSerializer);
                state.getResponse().setBody(faultBody);
                state.getResponse().setFailure(true);
          } catch (UnsupportedMimeTypeFault ex) {
                SOAPFaultInfo fault =
                new SOAPFaultInfo(SOAPConstants.FAULT_CODE_SERVER,
                                   "com.sun.portal.wsrp.common.stubs.UnsupportedMimeTypeFault",
                                   null,
                                   ex);

                SOAPBlockInfo faultBody =
                    new SOAPBlockInfo(com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
                faultBody.setValue(fault);
                faultBody.setSerializer(myWSRP_v1_Markup_PortType_performBlockingInteraction__WSRPPortletManagementService__Fault_SOAPSerializer);
                state.getResponse().setBody(faultBody);
                state.getResponse().setFailure(true);
          } catch (UnsupportedModeFault ex) {
                SOAPFaultInfo fault =
                new SOAPFaultInfo(SOAPConstants.FAULT_CODE_SERVER,
                                   "com.sun.portal.wsrp.common.stubs.UnsupportedModeFault",
                                   null,
                                   ex);

                SOAPBlockInfo faultBody =
                    new SOAPBlockInfo(com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
                faultBody.setValue(fault);
                faultBody.setSerializer(myWSRP_v1_Markup_PortType_performBlockingInteraction__WSRPPortletManagementService__Fault_SOAPSerializer);
                state.getResponse().setBody(faultBody);
                state.getResponse().setFailure(true);
          } catch (UnsupportedWindowStateFault ex) {
                SOAPFaultInfo fault =
                new SOAPFaultInfo(SOAPConstants.FAULT_CODE_SERVER,
                                   "com.sun.portal.wsrp.common.stubs.UnsupportedWindowStateFault",
                                   null,
                                   ex);

                SOAPBlockInfo faultBody =
                    new SOAPBlockInfo(com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
                faultBody.setValue(fault);
                faultBody.setSerializer(myWSRP_v1_Markup_PortType_performBlockingInteraction__WSRPPortletManagementService__Fault_SOAPSerializer);
                state.getResponse().setBody(faultBody);
                state.getResponse().setFailure(true);
          } catch (javax.xml.rpc.soap.SOAPFaultException e) {
            // Pass-through for faults the target raises directly as SOAPFaultException, using the
            // same copying of code, string, actor and detail as in invoke_releaseSessions.
            SOAPFaultInfo faultInfo = new SOAPFaultInfo(e.getFaultCode(),
                                                        e.getFaultString(),
                                                        e.getFaultActor(),
                                                        e.getDetail()
                                                        );
            SOAPBlockInfo faultBlockInfo =
                    new SOAPBlockInfo(com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
            faultBlockInfo.setValue(faultInfo);
            faultBlockInfo.setSerializer(new SOAPFaultInfoSerializer(false, e.getDetail() == null));
            state.getResponse().setBody(faultBlockInfo);
            // Both the fault body and the failure flag are set, as in every other fault branch of
            // this class.
            state.getResponse().setFailure(true);
          }

    }

    /**
     * Handles initCookie with the same flow as invoke_releaseSessions, producing an
     * initCookieResponse body serialized by the shared ReturnAny serializer. Only three declared
     * faults are mapped here (AccessDenied, InvalidRegistration, OperationFailed), plus the
     * generic SOAPFaultException pass-through.
     */
    private void invoke_initCookie(StreamingHandlerState state) throws Exception {

        InitCookie ireqin = null;
        // The body stored by deserialize_initCookie is read back here; it is either the InitCookie
        // or a SOAPDeserializationState wrapping it.
        Object ireqinObj = state.getRequest().getBody().getValue();
        if (ireqinObj instanceof SOAPDeserializationState) {
          ireqin = (InitCookie)((SOAPDeserializationState)
                                     ireqinObj).getInstance();
        } else {
          ireqin = (InitCookie)ireqinObj;
        }

        ReturnAny _result = null;
        try {

        // The target's ReturnAny result is placed on the response body as returned, with no checks
        // between the call and setValue.
        _result = ((WSRP_v1_Markup_PortType)getTarget()).initCookie(ireqin);
        SOAPBlockInfo oresBody =
            new SOAPBlockInfo(ns1_initCookie_initCookieResponse_QNAME);
        oresBody.setValue(_result);
        oresBody.setSerializer(ns1_myReturnAny__WSRPPortletManagementService__LiteralSerializer);
        state.getResponse().setBody(oresBody);
          } catch (AccessDeniedFault ex) {
                // Declared faults of initCookie become Server-code faults named after their class,
                // with the exception as detail.
                SOAPFaultInfo fault =
                new SOAPFaultInfo(SOAPConstants.FAULT_CODE_SERVER,
                                   "com.sun.portal.wsrp.common.stubs.AccessDeniedFault",
                                   null,
                                   ex);

                SOAPBlockInfo faultBody =
                    new SOAPBlockInfo(com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
                faultBody.setValue(fault);
                // All three declared faults of initCookie share the initCookie fault serializer.
                faultBody.setSerializer(myWSRP_v1_Markup_PortType_initCookie__WSRPPortletManagementService__Fault_SOAPSerializer);
                state.getResponse().setBody(faultBody);
                state.getResponse().setFailure(true);
          } catch (InvalidRegistrationFault ex) {
                SOAPFaultInfo fault =
                new SOAPFaultInfo(SOAPConstants.FAULT_CODE_SERVER,
                                   "com.sun.portal.wsrp.common.stubs.InvalidRegistrationFault",
                                   null,
                                   ex);

                SOAPBlockInfo faultBody =
                    new SOAPBlockInfo(com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
                faultBody.setValue(fault);
                faultBody.setSerializer(myWSRP_v1_Markup_PortType_initCookie__WSRPPortletManagementService__Fault_SOAPSerializer);
                state.getResponse().setBody(faultBody);
                state.getResponse().setFailure(true);
          } catch (OperationFailedFault ex) {
                SOAPFaultInfo fault =
                new SOAPFaultInfo(SOAPConstants.FAULT_CODE_SERVER,
                                   "com.sun.portal.wsrp.common.stubs.OperationFailedFault",
                                   null,
                                   ex);

                SOAPBlockInfo faultBody =
                    new SOAPBlockInfo(com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
                faultBody.setValue(fault);
                faultBody.setSerializer(myWSRP_v1_Markup_PortType_initCookie__WSRPPortletManagementService__Fault_SOAPSerializer);
                state.getResponse().setBody(faultBody);
                state.getResponse().setFailure(true);
          } catch (javax.xml.rpc.soap.SOAPFaultException e) {
            // Faults the target raises as SOAPFaultException keep their own code, string, actor
            // and detail.
            SOAPFaultInfo faultInfo = new SOAPFaultInfo(e.getFaultCode(),
                                                        e.getFaultString(),
                                                        e.getFaultActor(),
                                                        e.getDetail()
                                                        );
            SOAPBlockInfo faultBlockInfo =
                    new SOAPBlockInfo(com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
            faultBlockInfo.setValue(faultInfo);
            // The detail-null check picks the serializer's second flag, exactly as in the other
            // invoke_ methods.
            faultBlockInfo.setSerializer(new SOAPFaultInfoSerializer(false, e.getDetail() == null));
            state.getResponse().setBody(faultBlockInfo);
            state.getResponse().setFailure(true);
          }

    }

    /**
     * Handles getMarkup by unwrapping the GetMarkup request, calling the target and replying with
     * a getMarkupResponse element written by the MarkupResponse serializer. Thirteen declared
     * fault types are mapped through the getMarkup fault serializer; this is the same set as
     * performBlockingInteraction except PortletStateChangeRequiredFault.
     */
    private void invoke_getMarkup(StreamingHandlerState state) throws Exception {

        GetMarkup ireqin = null;
        // The body was stored by deserialize_getMarkup during readFirstBodyElement.
        Object ireqinObj = state.getRequest().getBody().getValue();
        if (ireqinObj instanceof SOAPDeserializationState) {
          ireqin = (GetMarkup)((SOAPDeserializationState)
                                     ireqinObj).getInstance();
        } else {
          ireqin = (GetMarkup)ireqinObj;
        }

        MarkupResponse _result = null;
        try {

        // The target's getMarkup result goes straight into the response block with no checks in
        // between.
        _result = ((WSRP_v1_Markup_PortType)getTarget()).getMarkup(ireqin);
        SOAPBlockInfo oresBody =
            new SOAPBlockInfo(ns1_getMarkup_getMarkupResponse_QNAME);
        oresBody.setValue(_result);
        // MarkupResponse is written only by this method, so its serializer field is used nowhere
        // else.
        oresBody.setSerializer(ns1_myMarkupResponse__WSRPPortletManagementService__LiteralSerializer);
        state.getResponse().setBody(oresBody);
          } catch (AccessDeniedFault ex) {
                // Same Server-code mapping as the other operations; the fault string is the
                // exception's class name and the detail is the exception.
                SOAPFaultInfo fault =
                new SOAPFaultInfo(SOAPConstants.FAULT_CODE_SERVER,
                                   "com.sun.portal.wsrp.common.stubs.AccessDeniedFault",
                                   null,
                                   ex);

                SOAPBlockInfo faultBody =
                    new SOAPBlockInfo(com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
                faultBody.setValue(fault);
                // Each of the thirteen catch clauses below uses this same getMarkup fault
                // serializer.
                faultBody.setSerializer(myWSRP_v1_Markup_PortType_getMarkup__WSRPPortletManagementService__Fault_SOAPSerializer);
                state.getResponse().setBody(faultBody);
                state.getResponse().setFailure(true);
          } catch (InconsistentParametersFault ex) {
                SOAPFaultInfo fault =
                new SOAPFaultInfo(SOAPConstants.FAULT_CODE_SERVER,
                                   "com.sun.portal.wsrp.common.stubs.InconsistentParametersFault",
                                   null,
                                   ex);

                SOAPBlockInfo faultBody =
                    new SOAPBlockInfo(com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
                faultBody.setValue(fault);
                faultBody.setSerializer(myWSRP_v1_Markup_PortType_getMarkup__WSRPPortletManagementService__Fault_SOAPSerializer);
                state.getResponse().setBody(faultBody);
                state.getResponse().setFailure(true);
          } catch (InvalidCookieFault ex) {
                SOAPFaultInfo fault =
                new SOAPFaultInfo(SOAPConstants.FAULT_CODE_SERVER,
                                   "com.sun.portal.wsrp.common.stubs.InvalidCookieFault",
                                   null,
                                   ex);

                SOAPBlockInfo faultBody =
                    new SOAPBlockInfo(com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
                faultBody.setValue(fault);
                faultBody.setSerializer(myWSRP_v1_Markup_PortType_getMarkup__WSRPPortletManagementService__Fault_SOAPSerializer);
                state.getResponse().setBody(faultBody);
                state.getResponse().setFailure(true);
          } catch (InvalidHandleFault ex) {
                SOAPFaultInfo fault =
                new SOAPFaultInfo(SOAPConstants.FAULT_CODE_SERVER,
                                   "com.sun.portal.wsrp.common.stubs.InvalidHandleFault",
                                   null,
                                   ex);

                SOAPBlockInfo faultBody =
                    new SOAPBlockInfo(com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
                faultBody.setValue(fault);
                faultBody.setSerializer(myWSRP_v1_Markup_PortType_getMarkup__WSRPPortletManagementService__Fault_SOAPSerializer);
                state.getResponse().setBody(faultBody);
                state.getResponse().setFailure(true);
          } catch (InvalidRegistrationFault ex) {
                SOAPFaultInfo fault =
                new SOAPFaultInfo(SOAPConstants.FAULT_CODE_SERVER,
                                   "com.sun.portal.wsrp.common.stubs.InvalidRegistrationFault",
                                   null,
                                   ex);

                SOAPBlockInfo faultBody =
                    new SOAPBlockInfo(com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
                faultBody.setValue(fault);
                faultBody.setSerializer(myWSRP_v1_Markup_PortType_getMarkup__WSRPPortletManagementService__Fault_SOAPSerializer);
                state.getResponse().setBody(faultBody);
                state.getResponse().setFailure(true);
          } catch (InvalidSessionFault ex) {
                // InvalidSessionFault is mapped here and in invoke_performBlockingInteraction
                // only.
                SOAPFaultInfo fault =
                new SOAPFaultInfo(SOAPConstants.FAULT_CODE_SERVER,
                                   "com.sun.portal.wsrp.common.stubs.InvalidSessionFault",
                                   null,
                                   ex);

                SOAPBlockInfo faultBody =
                    new SOAPBlockInfo(com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
                faultBody.setValue(fault);
                faultBody.setSerializer(myWSRP_v1_Markup_PortType_getMarkup__WSRPPortletManagementService__Fault_SOAPSerializer);
                state.getResponse().setBody(faultBody);
                state.getResponse().setFailure(true);
          } catch (InvalidUserCategoryFault ex) {
                SOAPFaultInfo fault =
                new SOAPFaultInfo(SOAPConstants.FAULT_CODE_SERVER,
                                   "com.sun.portal.wsrp.common.stubs.InvalidUserCategoryFault",
                                   null,
                                   ex);

                SOAPBlockInfo faultBody =
                    new SOAPBlockInfo(com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
                faultBody.setValue(fault);
                faultBody.setSerializer(myWSRP_v1_Markup_PortType_getMarkup__WSRPPortletManagementService__Fault_SOAPSerializer);
                state.getResponse().setBody(faultBody);
                state.getResponse().setFailure(true);
          } catch (MissingParametersFault ex) {
                SOAPFaultInfo fault =
                new SOAPFaultInfo(SOAPConstants.FAULT_CODE_SERVER,
                                   "com.sun.portal.wsrp.common.stubs.MissingParametersFault",
                                   null,
                                   ex);

                SOAPBlockInfo faultBody =
                    new SOAPBlockInfo(com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
                faultBody.setValue(fault);
                faultBody.setSerializer(myWSRP_v1_Markup_PortType_getMarkup__WSRPPortletManagementService__Fault_SOAPSerializer);
                state.getResponse().setBody(faultBody);
                state.getResponse().setFailure(true);
          } catch (OperationFailedFault ex) {
                SOAPFaultInfo fault =
                new SOAPFaultInfo(SOAPConstants.FAULT_CODE_SERVER,
                                   "com.sun.portal.wsrp.common.stubs.OperationFailedFault",
                                   null,
                                   ex);

                SOAPBlockInfo faultBody =
                    new SOAPBlockInfo(com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
                faultBody.setValue(fault);
                faultBody.setSerializer(myWSRP_v1_Markup_PortType_getMarkup__WSRPPortletManagementService__Fault_SOAPSerializer);
                state.getResponse().setBody(faultBody);
                state.getResponse().setFailure(true);
          } catch (UnsupportedLocaleFault ex) {
                SOAPFaultInfo fault =
                new SOAPFaultInfo(SOAPConstants.FAULT_CODE_SERVER,
                                   "com.sun.portal.wsrp.common.stubs.UnsupportedLocaleFault",
                                   null,
                                   ex);

                SOAPBlockInfo faultBody =
                    new SOAPBlockInfo(com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
                faultBody.setValue(fault);
                faultBody.setSerializer(myWSRP_v1_Markup_PortType_getMarkup__WSRPPortletManagementService__Fault_SOAPSerializer);
                state.getResponse().setBody(faultBody);
                state.getResponse().setFailure(true);
          } catch (UnsupportedMimeTypeFault ex) {
                SOAPFaultInfo fault =
                new SOAPFaultInfo(SOAPConstants.FAULT_CODE_SERVER,
                                   "com.sun.portal.wsrp.common.stubs.UnsupportedMimeTypeFault",
                                   null,
                                   ex);

                SOAPBlockInfo faultBody =
                    new SOAPBlockInfo(com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
                faultBody.setValue(fault);
                faultBody.setSerializer(myWSRP_v1_Markup_PortType_getMarkup__WSRPPortletManagementService__Fault_SOAPSerializer);
                state.getResponse().setBody(faultBody);
                state.getResponse().setFailure(true);
          } catch (UnsupportedModeFault ex) {
                SOAPFaultInfo fault =
                new SOAPFaultInfo(SOAPConstants.FAULT_CODE_SERVER,
                                   "com.sun.portal.wsrp.common.stubs.UnsupportedModeFault",
                                   null,
                                   ex);

                SOAPBlockInfo faultBody =
                    new SOAPBlockInfo(com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
                faultBody.setValue(fault);
                faultBody.setSerializer(myWSRP_v1_Markup_PortType_getMarkup__WSRPPortletManagementService__Fault_SOAPSerializer);
                state.getResponse().setBody(faultBody);
                state.getResponse().setFailure(true);
          } catch (UnsupportedWindowStateFault ex) {
                // UnsupportedWindowStateFault is the last declared type for getMarkup; after it,
                // only SOAPFaultException is caught.
                SOAPFaultInfo fault =
                new SOAPFaultInfo(SOAPConstants.FAULT_CODE_SERVER,
                                   "com.sun.portal.wsrp.common.stubs.UnsupportedWindowStateFault",
                                   null,
                                   ex);

                SOAPBlockInfo faultBody =
                    new SOAPBlockInfo(com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
                faultBody.setValue(fault);
                faultBody.setSerializer(myWSRP_v1_Markup_PortType_getMarkup__WSRPPortletManagementService__Fault_SOAPSerializer);
                state.getResponse().setBody(faultBody);
                state.getResponse().setFailure(true);
          } catch (javax.xml.rpc.soap.SOAPFaultException e) {
            // A SOAPFaultException from the target is copied field by field into the fault info.
            SOAPFaultInfo faultInfo = new SOAPFaultInfo(e.getFaultCode(),
                                                        e.getFaultString(),
                                                        e.getFaultActor(),
                                                        e.getDetail()
                                                        );
            SOAPBlockInfo faultBlockInfo =
                    new SOAPBlockInfo(com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
            faultBlockInfo.setValue(faultInfo);
            // A null detail switches the serializer's second flag to true, as in the other three
            // operations.
            faultBlockInfo.setSerializer(new SOAPFaultInfoSerializer(false, e.getDetail() == null));
            state.getResponse().setBody(faultBlockInfo);
            state.getResponse().setFailure(true);
          }

    }

    /**
     * Empty, so getUnderstoodHeaders reports no header name as handled by this tie.
     */
    private static final QName [] understoodHeaderNames = new QName[] {
    };

    /**
     * Flat array of prefix and URI pairs, with even indexes holding prefixes and odd indexes their
     * namespaces. Here the prefix ns0 maps to the WSRP v1 types namespace.
     */
    private static final String[] myNamespace_declarations = new String[] {
        "ns0", "urn:oasis:names:tc:wsrp:v1:types",
    };


    /**
     * Returns the shared static array itself rather than a copy.
     */
    protected String[] getNamespaceDeclarations() { return myNamespace_declarations; }

    /**
     * Reads only the name of the reader's current element and records the opcode, leaving the
     * element for readFirstBodyElement to consume. Names are compared as QName values by namespace
     * and local part, so a releaseSessions element in another namespace is rejected. An unmatched
     * name throws SOAPProtocolViolationException with the key soap.operation.unrecognized and the
     * name's string form.
     */
    protected void peekFirstBodyElement(XMLReader bodyReader,
                                        SOAPDeserializationContext deserializationContext,
                                        StreamingHandlerState state) throws Exception {
        if (bodyReader.getName().equals(ns1_releaseSessions_releaseSessions_QNAME)) {
            state.getRequest().setOperationCode(releaseSessions_OPCODE);
        }
        else
        if (bodyReader.getName().equals(ns1_performBlockingInteraction_performBlockingInteraction_QNAME)) {
            state.getRequest().setOperationCode(performBlockingInteraction_OPCODE);
        }
        else
        if (bodyReader.getName().equals(ns1_initCookie_initCookie_QNAME)) {
            state.getRequest().setOperationCode(initCookie_OPCODE);
        }
        else
        if (bodyReader.getName().equals(ns1_getMarkup_getMarkup_QNAME)) {
            state.getRequest().setOperationCode(getMarkup_OPCODE);
        }
        else {
            // Reached for any body element that is not one of the four request element names, so
            // no opcode is set for that request.
            throw new com.sun.xml.rpc.soap.streaming.SOAPProtocolViolationException("soap.operation.unrecognized", bodyReader.getName().toString());
        }
    }

    /**
     * Relies on the opcode set by peekFirstBodyElement for the same request. The default branch is
     * reached only for an opcode outside 0 to 3, and its message carries the number as text, so
     * opcode 7 becomes the string 7.
     */
    protected void readFirstBodyElement(XMLReader bodyReader,
                                        SOAPDeserializationContext deserializationContext,
                                        StreamingHandlerState state)
            throws Exception {
        int operationCode = state.getRequest().getOperationCode();
        switch (operationCode) {
            case releaseSessions_OPCODE:
                deserialize_releaseSessions(bodyReader, deserializationContext, state);
                break;
            case performBlockingInteraction_OPCODE:
                deserialize_performBlockingInteraction(bodyReader, deserializationContext, state);
                break;
            case initCookie_OPCODE:
                deserialize_initCookie(bodyReader, deserializationContext, state);
                break;
            case getMarkup_OPCODE:
                deserialize_getMarkup(bodyReader, deserializationContext, state);
                break;
            default:
                throw new com.sun.xml.rpc.soap.streaming.SOAPProtocolViolationException("soap.operation.unrecognized", java.lang.Integer.toString(operationCode));
        }
    }

    /**
     * Consumes the releaseSessions element through its literal serializer and stores the result as
     * the request body under the same element name. invoke_releaseSessions later accepts either a
     * finished ReleaseSessions or a SOAPDeserializationState from this value.
     */
    private void deserialize_releaseSessions(XMLReader reader, SOAPDeserializationContext deserializationContext, StreamingHandlerState state) throws Exception {
        java.lang.Object bodyIn = ns1_myReleaseSessions__WSRPPortletManagementService__LiteralSerializer.deserialize(ns1_releaseSessions_releaseSessions_QNAME, reader, deserializationContext);
        // The block is named by the request element name, the same QName used for matching in
        // peekFirstBodyElement.
        SOAPBlockInfo bodyiBlockInfo =  new SOAPBlockInfo(ns1_releaseSessions_releaseSessions_QNAME);
        bodyiBlockInfo.setValue(bodyIn);
        state.getRequest().setBody(bodyiBlockInfo);
    }

    /**
     * Same steps as deserialize_releaseSessions for the performBlockingInteraction element. The
     * serializer was fetched in initialize by the PerformBlockingInteraction class and its type
     * name.
     */
    private void deserialize_performBlockingInteraction(XMLReader reader, SOAPDeserializationContext deserializationContext, StreamingHandlerState state) throws Exception {
        java.lang.Object bodyIn = ns1_myPerformBlockingInteraction__WSRPPortletManagementService__LiteralSerializer.deserialize(ns1_performBlockingInteraction_performBlockingInteraction_QNAME, reader, deserializationContext);
        SOAPBlockInfo bodyiBlockInfo =  new SOAPBlockInfo(ns1_performBlockingInteraction_performBlockingInteraction_QNAME);
        bodyiBlockInfo.setValue(bodyIn);
        state.getRequest().setBody(bodyiBlockInfo);
    }

    /**
     * Same steps for the initCookie element, using the InitCookie literal serializer.
     */
    private void deserialize_initCookie(XMLReader reader, SOAPDeserializationContext deserializationContext, StreamingHandlerState state) throws Exception {
        java.lang.Object bodyIn = ns1_myInitCookie__WSRPPortletManagementService__LiteralSerializer.deserialize(ns1_initCookie_initCookie_QNAME, reader, deserializationContext);
        SOAPBlockInfo bodyiBlockInfo =  new SOAPBlockInfo(ns1_initCookie_initCookie_QNAME);
        bodyiBlockInfo.setValue(bodyIn);
        state.getRequest().setBody(bodyiBlockInfo);
    }

    /**
     * Same steps for the getMarkup element, using the GetMarkup literal serializer;
     * invoke_getMarkup reads the stored body back.
     */
    private void deserialize_getMarkup(XMLReader reader, SOAPDeserializationContext deserializationContext, StreamingHandlerState state) throws Exception {
        java.lang.Object bodyIn = ns1_myGetMarkup__WSRPPortletManagementService__LiteralSerializer.deserialize(ns1_getMarkup_getMarkup_QNAME, reader, deserializationContext);
        SOAPBlockInfo bodyiBlockInfo =  new SOAPBlockInfo(ns1_getMarkup_getMarkup_QNAME);
        bodyiBlockInfo.setValue(bodyIn);
        state.getRequest().setBody(bodyiBlockInfo);
    }

    /**
     * Third hook in the request path, which runs the invoke_ method for the opcode recorded during
     * peekFirstBodyElement. Each invoke_ method sets the response body itself, so nothing is
     * returned here.
     */
    protected void processingHook(StreamingHandlerState state) throws Exception {

        int operationCode = state.getRequest().getOperationCode();
        switch (operationCode) {
            case releaseSessions_OPCODE:
                invoke_releaseSessions(state);
                break;
            case performBlockingInteraction_OPCODE:
                invoke_performBlockingInteraction(state);
                break;
            case initCookie_OPCODE:
                invoke_initCookie(state);
                break;
            case getMarkup_OPCODE:
                invoke_getMarkup(state);
                break;
            default:
                // Re-reads the opcode from the request for the message; it equals the local copy,
                // since nothing in the switch changes it.
                throw new com.sun.xml.rpc.soap.streaming.SOAPProtocolViolationException("soap.operation.unrecognized", java.lang.Integer.toString(state.getRequest().getOperationCode()));
        }
    }

    /**
     * Returns null, so this tie supplies no default encoding style for the envelope; the body
     * serializers are the literal ones fetched in initialize.
     */
    protected String getDefaultEnvelopeEncodingStyle() {
        return null;
    }

    /**
     * Returns an empty string rather than null, unlike getDefaultEnvelopeEncodingStyle.
     */
    public String getImplicitEnvelopeEncodingStyle() {
        return "";
    }

    /**
     * Maps a body element name to an opcode without a reader. A null name gives -1 and the four
     * request elements give 0 to 3; for example, the types-namespace getMarkup name gives 3. Any
     * other name is passed on to the TieBase lookup.
     */
    public int getOpcodeForFirstBodyElementName(QName qName) {
        if (qName == null) {
            return -1;
        }
        if (qName.equals(ns1_releaseSessions_releaseSessions_QNAME)) {
            return releaseSessions_OPCODE;
        }
        if (qName.equals(ns1_performBlockingInteraction_performBlockingInteraction_QNAME)) {
            return performBlockingInteraction_OPCODE;
        }
        if (qName.equals(ns1_initCookie_initCookie_QNAME)) {
            return initCookie_OPCODE;
        }
        if (qName.equals(ns1_getMarkup_getMarkup_QNAME)) {
            return getMarkup_OPCODE;
        }
        // Names not handled here, for example response element names, are left to the superclass.
        return super.getOpcodeForFirstBodyElementName(qName);
    }

    /**
     * Returns the empty understoodHeaderNames array.
     */
    public QName[] getUnderstoodHeaders() { return understoodHeaderNames; }

    /**
     * Builds the reflective Method for one opcode by loading the request class and the
     * WSRP_v1_Markup_PortType interface through the static Class caches. It then calls getMethod
     * with the operation name and that single parameter type. An opcode with no case falls through
     * the switch and returns null, and getMethod throws NoSuchMethodException if the interface
     * lacks a public method of that name and parameter.
     */
    private java.lang.reflect.Method
     internalGetMethodForOpcode(int opcode) throws java.lang.ClassNotFoundException, java.lang.NoSuchMethodException  {
      Class[] parameterTypes = null;
      java.lang.reflect.Method method = null;
      switch (opcode) {

        case releaseSessions_OPCODE: {
          // The conditional assignment fills the static cache on first use and reuses it
          // afterwards; the same pattern loads portTypeClass in every case.
          Class _class_ReleaseSessions =
              (releaseSessionsClass == null
                  ? (releaseSessionsClass = classForName("com.sun.portal.wsrp.common.stubs.ReleaseSessions"))
                  : releaseSessionsClass);
          parameterTypes =
              new Class[]{_class_ReleaseSessions};
          // getMethod searches public methods, so the interface method must be public with exactly
          // one parameter of the request class.
          method =
              ((portTypeClass == null
                  ? (portTypeClass = classForName("com.sun.portal.wsrp.common.stubs.WSRP_v1_Markup_PortType"))
                  : portTypeClass)).getMethod("releaseSessions", parameterTypes);
          }
          break;
        case performBlockingInteraction_OPCODE: {
          // performBlockingInteractionClass is the same cache that initialize fills, so by this
          // point it is normally already loaded.
          Class _class_PerformBlockingInteraction =
             (performBlockingInteractionClass == null
                  ? (performBlockingInteractionClass = classForName("com.sun.portal.wsrp.common.stubs.PerformBlockingInteraction"))
                  : performBlockingInteractionClass);
          parameterTypes =
              new Class[]{_class_PerformBlockingInteraction};
          method =
             ((portTypeClass == null
                  ? (portTypeClass = classForName("com.sun.portal.wsrp.common.stubs.WSRP_v1_Markup_PortType"))
                  : portTypeClass)).getMethod("performBlockingInteraction", parameterTypes);
          }
          break;
        case initCookie_OPCODE: {
          // initCookieClass is likewise shared with initialize.
          Class _class_InitCookie =
             (initCookieClass == null
                  ? (initCookieClass = classForName("com.sun.portal.wsrp.common.stubs.InitCookie"))
                  : initCookieClass);
          parameterTypes =
              new Class[]{_class_InitCookie};
          method =
             ((portTypeClass == null
                  ? (portTypeClass = classForName("com.sun.portal.wsrp.common.stubs.WSRP_v1_Markup_PortType"))
                  : portTypeClass)).getMethod("initCookie", parameterTypes);
          }
          break;
        case getMarkup_OPCODE: {
          // getMarkupClass is shared with initialize, which loads it when the tie is constructed.
          Class _class_GetMarkup =
             (getMarkupClass == null
                  ? (getMarkupClass = classForName("com.sun.portal.wsrp.common.stubs.GetMarkup"))
                  : getMarkupClass);
          parameterTypes =
              new Class[]{_class_GetMarkup};
          method =
             ((portTypeClass == null
                  ? (portTypeClass = classForName("com.sun.portal.wsrp.common.stubs.WSRP_v1_Markup_PortType"))
                  : portTypeClass)).getMethod("getMarkup", parameterTypes);
          }
          break;
      }
      // Null only for an opcode with no case above.
      return method;
    }

    /**
     * Guards the array bounds first, returning null for negative opcodes or for 4 and above, and
     * then resolves lazily. The first call for opcode 1 stores the performBlockingInteraction
     * Method in methodMap[1], and later calls return that stored object.
     */
    public java.lang.reflect.Method getMethodForOpcode(int opcode) throws java.lang.ClassNotFoundException, java.lang.NoSuchMethodException {
      if (opcode <= -1)  {
        return null;
      }
      // The literal 4 is the number of opcodes and the length of methodMap.
      if (opcode >= 4)  {
        return null;
      }
      // Only an empty slot triggers reflection, so each opcode is normally resolved once per
      // instance.
      if (methodMap[opcode] == null) {
        methodMap[opcode] = internalGetMethodForOpcode(opcode);
      }
      return methodMap[opcode];
    }

    // ****************************************
    //         SERIALIZER DECLARATIONS
    // ****************************************
    private final com.sun.xml.rpc.encoding.CombinedSerializer myWSRP_v1_Markup_PortType_releaseSessions__WSRPPortletManagementService__Fault_SOAPSerializer = new com.sun.xml.rpc.encoding.ReferenceableSerializerImpl(false, new WSRP_v1_Markup_PortType_releaseSessions__WSRPPortletManagementService__Fault_SOAPSerializer(true, false));
    /**
     * These fault serializers are created in field initializers, which run right after the TieBase
     * constructor returns and before initialize is called, so initialize can call
     * Initializable.initialize on each of them. Each one wraps the per-operation fault serializer
     * in a ReferenceableSerializerImpl.
     */
    private final com.sun.xml.rpc.encoding.CombinedSerializer myWSRP_v1_Markup_PortType_performBlockingInteraction__WSRPPortletManagementService__Fault_SOAPSerializer = new com.sun.xml.rpc.encoding.ReferenceableSerializerImpl(false, new WSRP_v1_Markup_PortType_performBlockingInteraction__WSRPPortletManagementService__Fault_SOAPSerializer(true, false));
    private final com.sun.xml.rpc.encoding.CombinedSerializer myWSRP_v1_Markup_PortType_initCookie__WSRPPortletManagementService__Fault_SOAPSerializer = new com.sun.xml.rpc.encoding.ReferenceableSerializerImpl(false, new WSRP_v1_Markup_PortType_initCookie__WSRPPortletManagementService__Fault_SOAPSerializer(true, false));
    private final com.sun.xml.rpc.encoding.CombinedSerializer myWSRP_v1_Markup_PortType_getMarkup__WSRPPortletManagementService__Fault_SOAPSerializer = new com.sun.xml.rpc.encoding.ReferenceableSerializerImpl(false, new WSRP_v1_Markup_PortType_getMarkup__WSRPPortletManagementService__Fault_SOAPSerializer(true, false));

    /**
     * Element name of the releaseSessions request, used to recognise the body element and to name
     * the deserialized block. The type name below has the same namespace and local part but is
     * used only for the registry lookup in initialize.
     */
    private static final QName ns1_releaseSessions_releaseSessions_QNAME =
        new QName("urn:oasis:names:tc:wsrp:v1:types",
                  "releaseSessions");
    private static final QName ns1_releaseSessions_TYPE_QNAME =
        new QName("urn:oasis:names:tc:wsrp:v1:types",
                  "releaseSessions");

    /**
     * Assigned in initialize, not at declaration, so it stays null until the constructor has run
     * initialize.
     */
    private CombinedSerializer ns1_myReleaseSessions__WSRPPortletManagementService__LiteralSerializer;

    /**
     * Response element name; the response content is written by the ReturnAny serializer below.
     */
    private static final QName ns1_releaseSessions_releaseSessionsResponse_QNAME =
        new QName("urn:oasis:names:tc:wsrp:v1:types",
                  "releaseSessionsResponse");

    private static final QName ns1_ReturnAny_TYPE_QNAME =
        new QName("urn:oasis:names:tc:wsrp:v1:types",
                  "ReturnAny");

    /**
     * Shared by the releaseSessions and initCookie responses, since both operations return
     * ReturnAny.
     */
    private CombinedSerializer ns1_myReturnAny__WSRPPortletManagementService__LiteralSerializer;

    /**
     * Request element name matched in peekFirstBodyElement and getOpcodeForFirstBodyElementName.
     */
    private static final QName ns1_performBlockingInteraction_performBlockingInteraction_QNAME =
        new QName("urn:oasis:names:tc:wsrp:v1:types",
                  "performBlockingInteraction");
    /**
     * Type name used only to fetch the request serializer from the registry.
     */
    private static final QName ns1_performBlockingInteraction_TYPE_QNAME =
        new QName("urn:oasis:names:tc:wsrp:v1:types",
                  "performBlockingInteraction");

    /**
     * Reads performBlockingInteraction request bodies in deserialize_performBlockingInteraction.
     */
    private CombinedSerializer ns1_myPerformBlockingInteraction__WSRPPortletManagementService__LiteralSerializer;

    private static final QName ns1_performBlockingInteraction_performBlockingInteractionResponse_QNAME =
        new QName("urn:oasis:names:tc:wsrp:v1:types",
                  "performBlockingInteractionResponse");

    /**
     * Type name of the blocking interaction reply, distinct from the
     * performBlockingInteractionResponse element name above.
     */
    private static final QName ns1_BlockingInteractionResponse_TYPE_QNAME =
        new QName("urn:oasis:names:tc:wsrp:v1:types",
                  "BlockingInteractionResponse");

    /**
     * Writes performBlockingInteraction responses only.
     */
    private CombinedSerializer ns1_myBlockingInteractionResponse__WSRPPortletManagementService__LiteralSerializer;

    /**
     * Request element name for initCookie, matched against the first body element.
     */
    private static final QName ns1_initCookie_initCookie_QNAME =
        new QName("urn:oasis:names:tc:wsrp:v1:types",
                  "initCookie");
    private static final QName ns1_initCookie_TYPE_QNAME =
        new QName("urn:oasis:names:tc:wsrp:v1:types",
                  "initCookie");

    /**
     * Reads initCookie request bodies.
     */
    private CombinedSerializer ns1_myInitCookie__WSRPPortletManagementService__LiteralSerializer;

    /**
     * initCookie has no response type name of its own, because its content is written as
     * ReturnAny.
     */
    private static final QName ns1_initCookie_initCookieResponse_QNAME =
        new QName("urn:oasis:names:tc:wsrp:v1:types",
                  "initCookieResponse");

    /**
     * Request element name for getMarkup, mapped to opcode 3.
     */
    private static final QName ns1_getMarkup_getMarkup_QNAME =
        new QName("urn:oasis:names:tc:wsrp:v1:types",
                  "getMarkup");
    private static final QName ns1_getMarkup_TYPE_QNAME =
        new QName("urn:oasis:names:tc:wsrp:v1:types",
                  "getMarkup");

    /**
     * Reads getMarkup request bodies in deserialize_getMarkup.
     */
    private CombinedSerializer ns1_myGetMarkup__WSRPPortletManagementService__LiteralSerializer;

    private static final QName ns1_getMarkup_getMarkupResponse_QNAME =
        new QName("urn:oasis:names:tc:wsrp:v1:types",
                  "getMarkupResponse");

    /**
     * Type name used to fetch the serializer for getMarkup responses.
     */
    private static final QName ns1_MarkupResponse_TYPE_QNAME =
        new QName("urn:oasis:names:tc:wsrp:v1:types",
                  "MarkupResponse");

    /**
     * Written only for getMarkup responses.
     */
    private CombinedSerializer ns1_myMarkupResponse__WSRPPortletManagementService__LiteralSerializer;

    // ****************************************
    //         INITIALIZER
    // ****************************************
    private void initialize(InternalTypeMappingRegistry registry) throws Exception {

    // Looks up each literal serializer by Java class and XML type name, using the same
    // encoding-style argument for all of them. The Class arguments come from the static caches,
    // with each class loaded on first use. Every serializer field used by the deserialize_ and
    // invoke_ methods is assigned in this method, so those methods depend on the constructor
    // having completed.
    ns1_myPerformBlockingInteraction__WSRPPortletManagementService__LiteralSerializer = (CombinedSerializer)
      registry.getSerializer(
      "",
      (performBlockingInteractionClass == null ?
         (performBlockingInteractionClass = classForName("com.sun.portal.wsrp.common.stubs.PerformBlockingInteraction"))
          : performBlockingInteractionClass),
      ns1_performBlockingInteraction_TYPE_QNAME);

    ns1_myInitCookie__WSRPPortletManagementService__LiteralSerializer = (CombinedSerializer)
      registry.getSerializer(
      "",
      (initCookieClass == null ?
         (initCookieClass = classForName("com.sun.portal.wsrp.common.stubs.InitCookie"))
          : initCookieClass),
      ns1_initCookie_TYPE_QNAME);

    ns1_myBlockingInteractionResponse__WSRPPortletManagementService__LiteralSerializer = (CombinedSerializer)
      registry.getSerializer(
      "",
      (blockingInteractionResponseClass == null ?
         (blockingInteractionResponseClass = classForName("com.sun.portal.wsrp.common.stubs.BlockingInteractionResponse"))
          : blockingInteractionResponseClass),
      ns1_BlockingInteractionResponse_TYPE_QNAME);

    // The request serializer for releaseSessions is keyed by the type name, which shares its local
    // part with the element name.
    ns1_myReleaseSessions__WSRPPortletManagementService__LiteralSerializer = (CombinedSerializer)
      registry.getSerializer(
      "",
      (releaseSessionsClass == null ?
         (releaseSessionsClass = classForName("com.sun.portal.wsrp.common.stubs.ReleaseSessions"))
          : releaseSessionsClass),
      ns1_releaseSessions_TYPE_QNAME);

    ns1_myGetMarkup__WSRPPortletManagementService__LiteralSerializer = (CombinedSerializer)
      registry.getSerializer(
      "",
      (getMarkupClass == null ?
         (getMarkupClass = classForName("com.sun.portal.wsrp.common.stubs.GetMarkup"))
          : getMarkupClass),
      ns1_getMarkup_TYPE_QNAME);

    // A single lookup serves both ReturnAny responses.
    ns1_myReturnAny__WSRPPortletManagementService__LiteralSerializer = (CombinedSerializer)
      registry.getSerializer(
      "",
      (returnAnyClass == null?
         (returnAnyClass = classForName("com.sun.portal.wsrp.common.stubs.ReturnAny"))
          : returnAnyClass),
      ns1_ReturnAny_TYPE_QNAME);

     // This is the last literal lookup. After it, the four fault serializers receive the same
     // registry through their Initializable.initialize method.
     ns1_myMarkupResponse__WSRPPortletManagementService__LiteralSerializer = (CombinedSerializer)
      registry.getSerializer(
      "",
      (markupResponseClass == null?
         (markupResponseClass = classForName("com.sun.portal.wsrp.common.stubs.MarkupResponse"))
          : markupResponseClass),
      ns1_MarkupResponse_TYPE_QNAME);

    ((com.sun.xml.rpc.encoding.Initializable)myWSRP_v1_Markup_PortType_releaseSessions__WSRPPortletManagementService__Fault_SOAPSerializer).initialize(registry);
    ((com.sun.xml.rpc.encoding.Initializable)myWSRP_v1_Markup_PortType_performBlockingInteraction__WSRPPortletManagementService__Fault_SOAPSerializer).initialize(registry);
    ((com.sun.xml.rpc.encoding.Initializable)myWSRP_v1_Markup_PortType_initCookie__WSRPPortletManagementService__Fault_SOAPSerializer).initialize(registry);
    ((com.sun.xml.rpc.encoding.Initializable)myWSRP_v1_Markup_PortType_getMarkup__WSRPPortletManagementService__Fault_SOAPSerializer).initialize(registry);
    }

  /**
   * Static Class caches shared by all instances. Each starts null and is filled by classForName
   * the first time initialize or internalGetMethodForOpcode needs that class.
   */
  static Class releaseSessionsClass;
  /**
   * Loaded only by internalGetMethodForOpcode, since initialize never needs the interface itself.
   */
  static Class portTypeClass;
  static Class performBlockingInteractionClass;
  static Class initCookieClass;
  static Class getMarkupClass;
  /**
   * Together with the two caches below, this is loaded only by initialize, because these types
   * appear only as responses.
   */
  static Class blockingInteractionResponseClass;
  static Class returnAnyClass;
  static Class markupResponseClass;

  /**
   * Wraps Class.forName so the conditional expressions in initialize and
   * internalGetMethodForOpcode need no catch. A class that cannot be found becomes
   * NoClassDefFoundError, an Error, carrying the original exception's message.
   */
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException err) {
      throw new NoClassDefFoundError(err.getMessage());
    }
  }
}
