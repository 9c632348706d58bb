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

import java.rmi.RemoteException;

import javax.xml.namespace.QName;
import javax.xml.rpc.JAXRPCException;
import javax.xml.rpc.handler.HandlerChain;
import javax.xml.rpc.soap.SOAPFaultException;

/**
 * Implements the markup port interface on top of StubBase, which owns the send and receive cycle
 * and calls the protected hooks and read callbacks defined below.
 */
public class WSRP_v1_Markup_PortType_Stub
        extends StubBase
        implements WSRP_v1_Markup_PortType {

    /**
     * The handler chain goes to the base class and later comes back through _start for every call;
     * the default address is the relative path shown, and because each operation reads this
     * property again at send time, a later _setProperty on the same key redirects all later calls.
     */
    public WSRP_v1_Markup_PortType_Stub(HandlerChain handlerChain) {
        super(handlerChain);
        _setProperty("javax.xml.rpc.service.endpoint.address", "/wsrp/markup");
    }

    /**
     * Gets its result by sending the request, letting _deserialize_performBlockingInteraction
     * place the decoded BlockingInteractionResponse in the response body, then unwrapping that
     * body value; it declares the widest fault set of the four operations, including
     * PortletStateChangeRequiredFault.
     */
    public BlockingInteractionResponse performBlockingInteraction(PerformBlockingInteraction performBlockingInteraction)
        throws RemoteException,
            AccessDeniedFault,
            InconsistentParametersFault,
            InvalidCookieFault,
            InvalidHandleFault,
            InvalidRegistrationFault,
            InvalidSessionFault,
            InvalidUserCategoryFault,
            MissingParametersFault,
            OperationFailedFault,
            PortletStateChangeRequiredFault,
            UnsupportedLocaleFault,
            UnsupportedMimeTypeFault,
            UnsupportedModeFault,
            UnsupportedWindowStateFault
    {
        try {
            // Each call gets its own StreamingSenderState from _start, so request, response and
            // message context are never shared between calls on this stub.
            StreamingSenderState _state = _start(_handlerChain);
            InternalSOAPMessage _request = _state.getRequest();
            // The code set here is the key that _readFirstBodyElement and _readBodyFaultElement
            // switch on while the reply is read, so it must match the serializers used for this
            // operation.
            _request.setOperationCode(_performBlockingInteraction_OPCODE);

            SOAPBlockInfo _bodyBlock;
            BlockingInteractionResponse _result;

            // set up the argument
            _bodyBlock = new SOAPBlockInfo(ns1_performBlockingInteraction_performBlockingInteraction_QNAME);
            _bodyBlock.setValue(performBlockingInteraction);
            // This serializer field is filled by _initialize; if that has not run, the field is
            // still null when the body is written.
            _bodyBlock.setSerializer(ns1_myPerformBlockingInteraction_LiteralSerializer);
            _request.setBody(_bodyBlock);

            // SOAPAction HTTP header
            _state.getMessageContext().setProperty(
                "http.soap.action",
                "urn:oasis:names:tc:wsrp:v1:performBlockingInteraction");

            // send request to server and wait for response
            _send((String) _getProperty("javax.xml.rpc.service.endpoint.address"), _state);

            // By the time _send returns, _readFirstBodyElement has already replaced the response
            // body with a block holding the decoded reply, so the value read below is that block's
            // value.
            Object _responseObj = null;

            // deserialize the response object
            _responseObj = _state.getResponse().getBody().getValue();
            // The stored value is either the finished object or a SOAPDeserializationState
            // wrapping it; both paths end in the same cast, so a reply of another type fails here
            // with a ClassCastException, which the last catch passes through as a
            // RuntimeException.
            if (_responseObj instanceof SOAPDeserializationState)
                _result = (BlockingInteractionResponse)
                    ((SOAPDeserializationState)_responseObj).getInstance();
            else _result = (BlockingInteractionResponse) _responseObj;
            return _result;
        } catch (AccessDeniedFault ex) {
            throw ex;
        } catch (InconsistentParametersFault ex) {
            throw ex;
        } catch (InvalidCookieFault ex) {
            throw ex;
        } catch (InvalidHandleFault ex) {
            throw ex;
        } catch (InvalidRegistrationFault ex) {
            throw ex;
        } catch (InvalidSessionFault ex) {
            throw ex;
        } catch (InvalidUserCategoryFault ex) {
            throw ex;
        } catch (MissingParametersFault ex) {
            throw ex;
        } catch (OperationFailedFault ex) {
            throw ex;
        } catch (PortletStateChangeRequiredFault ex) {
            throw ex;
        } catch (UnsupportedLocaleFault ex) {
            throw ex;
        } catch (UnsupportedMimeTypeFault ex) {
            throw ex;
        } catch (UnsupportedModeFault ex) {
            throw ex;
        } catch (UnsupportedWindowStateFault ex) {
            throw ex;
        } catch (RemoteException ex) {
            if (ex.detail instanceof HeaderFaultException) {
                SOAPHeaderBlockInfo headerInfo =
                    (SOAPHeaderBlockInfo)
                    ((HeaderFaultException)ex.detail).getObject();
                Object _value = headerInfo.getValue();
            }
            throw ex;
        } catch (JAXRPCException ex) {
            // A JAXRPCException is unchecked; it is converted here into the checked
            // RemoteException the interface declares, keeping its message and cause.
            throw new RemoteException(ex.getMessage(), ex);
        } catch (Exception ex) {
            // Runtime exceptions, including ClassCastExceptions from the result casts, pass
            // through unchanged; any other checked exception not handled above is wrapped in a
            // RemoteException with the original as cause.
            if (ex instanceof RuntimeException) {
                throw (RuntimeException)ex;
            } else {
                throw new RemoteException(ex.getMessage(), ex);
            }
        }
    }

    /**
     * Same send and unwrap flow as the other operations, with its own code, body element and
     * SOAPAction; the reply is decoded by the ReturnAny serializer that initCookie shares, and
     * only four faults are rethrown as their own types.
     */
    public ReturnAny
    releaseSessions(
        ReleaseSessions releaseSessions
    ) throws RemoteException, AccessDeniedFault, InvalidRegistrationFault, MissingParametersFault, OperationFailedFault
    {
        try {
            StreamingSenderState _state = _start(_handlerChain);
            InternalSOAPMessage _request = _state.getRequest();
            _request.setOperationCode(_releaseSessions_OPCODE);

            SOAPBlockInfo _bodyBlock;
            ReturnAny _result;

            // set up the argument
            _bodyBlock = new SOAPBlockInfo(ns1_releaseSessions_releaseSessions_QNAME);
            _bodyBlock.setValue(releaseSessions);
            _bodyBlock.setSerializer(ns1_myReleaseSessions_LiteralSerializer);
            _request.setBody(_bodyBlock);

            // SOAPAction HTTP header
            _state.getMessageContext().setProperty(
                "http.soap.action",
                "urn:oasis:names:tc:wsrp:v1:releaseSessions");

            // send request to server and wait for response
            _send((String) _getProperty("javax.xml.rpc.service.endpoint.address"), _state);

            Object _responseObj = null;

            // deserialize the response object
            _responseObj = _state.getResponse().getBody().getValue();
            if (_responseObj instanceof SOAPDeserializationState)
                _result = (ReturnAny)
                    ((SOAPDeserializationState)_responseObj).getInstance();
            else _result = (ReturnAny) _responseObj;
            // The result is whatever _deserialize_releaseSessions stored, taken from a
            // releaseSessionsResponse element.
            return _result;
        } catch (AccessDeniedFault ex) {
            throw ex;
        } catch (InvalidRegistrationFault ex) {
            throw ex;
        } catch (MissingParametersFault ex) {
            throw ex;
        } catch (OperationFailedFault ex) {
            throw ex;
        } catch (RemoteException ex) {
            if (ex.detail instanceof HeaderFaultException) {
                SOAPHeaderBlockInfo headerInfo =
                    (SOAPHeaderBlockInfo)
                    ((HeaderFaultException)ex.detail).getObject();
                Object _value = headerInfo.getValue();
            }
            throw ex;
        } catch (JAXRPCException ex) {
            throw new RemoteException(ex.getMessage(), ex);
        } catch (Exception ex) {
            if (ex instanceof RuntimeException) {
                throw (RuntimeException)ex;
            } else {
                throw new RemoteException(ex.getMessage(), ex);
            }
        }
    }

    /**
     * Same flow as releaseSessions with a smaller fault set of three; the ReturnAny reply is read
     * from an initCookieResponse element instead.
     */
    public ReturnAny
    initCookie(
        InitCookie initCookie
    ) throws RemoteException, AccessDeniedFault, InvalidRegistrationFault, OperationFailedFault
    {
        try {
            StreamingSenderState _state = _start(_handlerChain);
            InternalSOAPMessage _request = _state.getRequest();
            _request.setOperationCode(_initCookie_OPCODE);

            SOAPBlockInfo _bodyBlock;
            ReturnAny _result;

            // set up the argument
            _bodyBlock = new SOAPBlockInfo(ns1_initCookie_initCookie_QNAME);
            _bodyBlock.setValue(initCookie);
            _bodyBlock.setSerializer(ns1_myInitCookie_LiteralSerializer);
            _request.setBody(_bodyBlock);

            // SOAPAction HTTP header
            _state.getMessageContext().setProperty(
                "http.soap.action",
                "urn:oasis:names:tc:wsrp:v1:initCookie");

            // send request to server and wait for response
            _send((String) _getProperty("javax.xml.rpc.service.endpoint.address"), _state);

            Object _responseObj = null;

            // deserialize the response object
            _responseObj = _state.getResponse().getBody().getValue();
            if (_responseObj instanceof SOAPDeserializationState)
                _result = (ReturnAny)
                    ((SOAPDeserializationState)_responseObj).getInstance();
            else _result = (ReturnAny) _responseObj;
            return _result;
        } catch (AccessDeniedFault ex) {
            throw ex;
        } catch (InvalidRegistrationFault ex) {
            throw ex;
        } catch (OperationFailedFault ex) {
            throw ex;
        } catch (RemoteException ex) {
            if (ex.detail instanceof HeaderFaultException) {
                SOAPHeaderBlockInfo headerInfo =
                    (SOAPHeaderBlockInfo)
                    ((HeaderFaultException)ex.detail).getObject();
                Object _value = headerInfo.getValue();
            }
            throw ex;
        } catch (JAXRPCException ex) {
            throw new RemoteException(ex.getMessage(), ex);
        } catch (Exception ex) {
            if (ex instanceof RuntimeException) {
                throw (RuntimeException)ex;
            } else {
                throw new RemoteException(ex.getMessage(), ex);
            }
        }
    }

    /**
     * Same flow as performBlockingInteraction with the same faults except
     * PortletStateChangeRequiredFault, thirteen in all; the reply is read into a MarkupResponse.
     */
    public MarkupResponse
    getMarkup(
        GetMarkup getMarkup
    ) throws RemoteException, AccessDeniedFault, InconsistentParametersFault, InvalidCookieFault, InvalidHandleFault, InvalidRegistrationFault, InvalidSessionFault, InvalidUserCategoryFault, MissingParametersFault, OperationFailedFault, UnsupportedLocaleFault, UnsupportedMimeTypeFault, UnsupportedModeFault, UnsupportedWindowStateFault
    {
        try {
            StreamingSenderState _state = _start(_handlerChain);
            InternalSOAPMessage _request = _state.getRequest();
            _request.setOperationCode(_getMarkup_OPCODE);

            SOAPBlockInfo _bodyBlock;
            MarkupResponse _result;

            // set up the argument
            _bodyBlock = new SOAPBlockInfo(ns1_getMarkup_getMarkup_QNAME);
            _bodyBlock.setValue(getMarkup);
            _bodyBlock.setSerializer(ns1_myGetMarkup_LiteralSerializer);
            _request.setBody(_bodyBlock);

            // SOAPAction HTTP header
            _state.getMessageContext().setProperty(
                "http.soap.action",
                "urn:oasis:names:tc:wsrp:v1:getMarkup");

            // send request to server and wait for response
            _send((String) _getProperty("javax.xml.rpc.service.endpoint.address"), _state);

            Object _responseObj = null;

            // deserialize the response object
            _responseObj = _state.getResponse().getBody().getValue();
            if (_responseObj instanceof SOAPDeserializationState)
                _result = (MarkupResponse)
                    ((SOAPDeserializationState)_responseObj).getInstance();
            else _result = (MarkupResponse) _responseObj;
            // The value returned comes from the getMarkupResponse element read by
            // _deserialize_getMarkup.
            return _result;
        } catch (AccessDeniedFault ex) {
            throw ex;
        } catch (InconsistentParametersFault ex) {
            throw ex;
        } catch (InvalidCookieFault ex) {
            throw ex;
        } catch (InvalidHandleFault ex) {
            throw ex;
        } catch (InvalidRegistrationFault ex) {
            throw ex;
        } catch (InvalidSessionFault ex) {
            throw ex;
        } catch (InvalidUserCategoryFault ex) {
            throw ex;
        } catch (MissingParametersFault ex) {
            throw ex;
        } catch (OperationFailedFault ex) {
            throw ex;
        } catch (UnsupportedLocaleFault ex) {
            throw ex;
        } catch (UnsupportedMimeTypeFault ex) {
            throw ex;
        } catch (UnsupportedModeFault ex) {
            throw ex;
        } catch (UnsupportedWindowStateFault ex) {
            throw ex;
        } catch (RemoteException ex) {
            if (ex.detail instanceof HeaderFaultException) {
                SOAPHeaderBlockInfo headerInfo =
                    (SOAPHeaderBlockInfo)
                    ((HeaderFaultException)ex.detail).getObject();
                Object _value = headerInfo.getValue();
            }
            throw ex;
        } catch (JAXRPCException ex) {
            throw new RemoteException(ex.getMessage(), ex);
        } catch (Exception ex) {
            if (ex instanceof RuntimeException) {
                throw (RuntimeException)ex;
            } else {
                throw new RemoteException(ex.getMessage(), ex);
            }
        }
    }

    /**
     * Called by the base class on the first element of a normal reply body; it reads the code
     * stamped on the request, so for example a getMarkup call stamped with 3 reaches
     * _deserialize_getMarkup.
     */
    protected void _readFirstBodyElement(
        XMLReader reader,
        SOAPDeserializationContext context,
        StreamingSenderState state
    ) throws Exception {
        int opcode = state.getRequest().getOperationCode();
        switch (opcode) {
            case _performBlockingInteraction_OPCODE:
                _deserialize_performBlockingInteraction(reader, context, state);
                break;
            case _releaseSessions_OPCODE:
                _deserialize_releaseSessions(reader, context, state);
                break;
            case _initCookie_OPCODE:
                _deserialize_initCookie(reader, context, state);
                break;
            case _getMarkup_OPCODE:
                _deserialize_getMarkup(reader, context, state);
                break;
            // Only codes 0 to 3 are handled; any other value aborts reading with a SenderException
            // that carries the code as text.
            default:
                throw new SenderException("sender.response.unrecognizedOperation",
                    Integer.toString(opcode));
        }
    }

    /**
     * Decodes the reply with the BlockingInteractionResponse serializer, expecting the
     * performBlockingInteractionResponse element, and replaces the response body with a new block
     * holding the result, which is where performBlockingInteraction reads it after _send.
     */
    private void _deserialize_performBlockingInteraction(
        XMLReader reader,
        SOAPDeserializationContext context,
        StreamingSenderState state
    ) throws Exception {
        Object value = ns1_myBlockingInteractionResponse_LiteralSerializer.deserialize(
            ns1_performBlockingInteraction_performBlockingInteractionResponse_QNAME,
            reader,
            context);
        SOAPBlockInfo bodyBlock = new SOAPBlockInfo(ns1_performBlockingInteraction_performBlockingInteractionResponse_QNAME);
        bodyBlock.setValue(value);
        state.getResponse().setBody(bodyBlock);
    }

    /**
     * Uses the ReturnAny serializer shared with initCookie; only the expected element name,
     * releaseSessionsResponse, tells the two operations' replies apart.
     */
    private void _deserialize_releaseSessions(
        XMLReader reader,
        SOAPDeserializationContext context,
        StreamingSenderState state
    ) throws Exception {
        Object value = ns1_myReturnAny_LiteralSerializer.deserialize(
            ns1_releaseSessions_releaseSessionsResponse_QNAME,
            reader,
            context);
        SOAPBlockInfo bodyBlock = new SOAPBlockInfo(ns1_releaseSessions_releaseSessionsResponse_QNAME);
        bodyBlock.setValue(value);
        state.getResponse().setBody(bodyBlock);
    }

    /**
     * Same as _deserialize_releaseSessions except that the element name passed to the serializer
     * and to the new body block is initCookieResponse.
     */
    private void _deserialize_initCookie(
        XMLReader reader,
        SOAPDeserializationContext context,
        StreamingSenderState state
    ) throws Exception {
        Object value = ns1_myReturnAny_LiteralSerializer.deserialize(
            ns1_initCookie_initCookieResponse_QNAME,
            reader,
            context);
        SOAPBlockInfo bodyBlock = new SOAPBlockInfo(ns1_initCookie_initCookieResponse_QNAME);
        bodyBlock.setValue(value);
        state.getResponse().setBody(bodyBlock);
    }

    /**
     * Reads the getMarkupResponse element with the MarkupResponse serializer and stores it as the
     * response body for getMarkup to cast.
     */
    private void _deserialize_getMarkup(
        XMLReader reader,
        SOAPDeserializationContext context,
        StreamingSenderState state
    ) throws Exception {
        Object value = ns1_myMarkupResponse_LiteralSerializer.deserialize(
            ns1_getMarkup_getMarkupResponse_QNAME,
            reader,
            context);
        SOAPBlockInfo bodyBlock = new SOAPBlockInfo(ns1_getMarkup_getMarkupResponse_QNAME);
        bodyBlock.setValue(value);
        state.getResponse().setBody(bodyBlock);
    }

    /**
     * Called by the base class when the reply body holds a fault; each operation has its own fault
     * serializer, built per instance and initialized in _initialize, which turns the fault detail
     * into one of that operation's declared fault types.
     */
    protected Object _readBodyFaultElement(
        XMLReader reader,
        SOAPDeserializationContext context,
        StreamingSenderState state
    ) throws Exception {
        int opcode = state.getRequest().getOperationCode();
        // No element name is known here, so null is handed to every fault serializer below.
        QName faultName = null;
        switch (opcode) {
        case _performBlockingInteraction_OPCODE:
            return myWSRP_v1_Markup_PortType_performBlockingInteraction_Fault_SOAPSerializer.deserialize(faultName, reader, context);
        case _releaseSessions_OPCODE:
            return myWSRP_v1_Markup_PortType_releaseSessions_Fault_SOAPSerializer.deserialize(faultName, reader, context);
        case _initCookie_OPCODE:
            return myWSRP_v1_Markup_PortType_initCookie_Fault_SOAPSerializer.deserialize(faultName, reader, context);
        case _getMarkup_OPCODE:
            return myWSRP_v1_Markup_PortType_getMarkup_Fault_SOAPSerializer.deserialize(faultName, reader, context);
        // Codes outside 0 to 3 fall back to the base class's generic fault reading.
        default:
            return super._readBodyFaultElement(reader, context, state);
        }
    }

    protected String _getDefaultEnvelopeEncodingStyle() {
        return null;
    }

    public String _getImplicitEnvelopeEncodingStyle() {
        return "";
    }

    public String _getEncodingStyle() {
        return "http://schemas.xmlsoap.org/soap/encoding/";
    }

    /**
     * The encoding style reported by _getEncodingStyle is fixed; any attempt to change it always
     * fails with UnsupportedOperationException.
     */
    public void _setEncodingStyle(String encodingStyle) {
        throw new UnsupportedOperationException("cannot set encoding style");
    }

    /**
     * The array holds prefix and namespace pairs, here one pair binding the prefix ns0 to the WSRP
     * types namespace; the same static array is returned on every call.
     */
    protected String[] _getNamespaceDeclarations() {
        return myNamespace_declarations;
    }

    /**
     * The array is empty, so this stub lists no header names of its own as understood.
     */
    public QName[] _getUnderstoodHeaders() {
        return couldBeHeaderNames;
    }

    /**
     * Runs on each response before its body is handled: the security plugin first prepares the
     * message, the handler chain then checks mustUnderstand headers, the message is restored, the
     * plugin runs its own pre-handling hook, and the base class hook runs last.
     */
    protected void _preHandlingHook(
        StreamingSenderState state
    ) throws Exception {
	// prepare the message for MustUnderstand processing
	secPgUtil.prepareMessageForMUCheck(state.getResponse().getMessage());

        // The cast requires the chain from the sender state to be a HandlerChainImpl; any other
        // HandlerChain type fails here with a ClassCastException.
        HandlerChainImpl handlers =
            (HandlerChainImpl) state.getHandlerChain();
        // With a null or empty chain the mustUnderstand check is skipped entirely; otherwise an
        // unprocessed mustUnderstand header ends the call with a SOAPFaultException that has the
        // mustUnderstand fault code.
        if (handlers != null && !handlers.isEmpty()) {
            // check the MustUnderstand semantics on the message
            if (!handlers.checkMustUnderstand(
                    state.getMessageContext())) {
                // throw SOAPFaultException if unprocessed MustUnderstand headers
                throw new SOAPFaultException(
                    SOAPConstants.FAULT_CODE_MUST_UNDERSTAND,
                    "SOAP must understand error", _getActor(), null);
            }
        }
	// restore the message after MustUnderstand processing
	secPgUtil.restoreMessageAfterMUCheck(state.getResponse().getMessage());

        // let the security plugin do its stuff
        secPgUtil._preHandlingHook(state);

        // The base class hook runs only after the security plugin's hook has finished.
        super._preHandlingHook(state);
    }

    /**
     * The base class hook runs first for its effects on the state, but the boolean this method
     * returns comes only from the security plugin's own hook.
     */
    protected boolean _preRequestSendingHook(
        StreamingSenderState state
    ) throws Exception {

	int i = 0;

        super._preRequestSendingHook(state);
	
	// let the security plugin do its stuff
	return secPgUtil._preRequestSendingHook(state);
    }

    /**
     * Shared by all instances; it is assigned once in the static initializer at the end of the
     * class, and the hooks above use it on every call.
     */
    private static SecurityPluginUtil secPgUtil;
    /**
     * Qualified name of the service port, the same name passed to the security plugin in the
     * static initializer.
     */
    private static final QName _portName = new QName("urn:oasis:names:tc:wsrp:v1:wsdl", "WSRPBaseService");

    /**
     * Looks up each request and response literal serializer by an empty encoding string, the Java
     * class and the XML type name, caches each loaded class in its static field, then initializes
     * the four fault serializers against the same registry.
     */
    public void _initialize(
        InternalTypeMappingRegistry registry
    ) throws Exception {
        super._initialize(registry);
        // The ternary loads the class on the first _initialize and stores it in the static field,
        // so later stubs reuse the cached Class instead of calling classForName again.
        ns1_myPerformBlockingInteraction_LiteralSerializer = (CombinedSerializer) registry.getSerializer("", performBlockingInteractionClass == null ? performBlockingInteractionClass = classForName("com.sun.portal.wsrp.common.stubs.PerformBlockingInteraction") : performBlockingInteractionClass, ns1_performBlockingInteraction_TYPE_QNAME);
        ns1_myInitCookie_LiteralSerializer = (CombinedSerializer) registry.getSerializer("", initCookieClass == null ? initCookieClass = classForName("com.sun.portal.wsrp.common.stubs.InitCookie") : initCookieClass, ns1_initCookie_TYPE_QNAME);
        ns1_myBlockingInteractionResponse_LiteralSerializer = (CombinedSerializer) registry.getSerializer("", blockingInteractionResponseClass == null ? blockingInteractionResponseClass = classForName("com.sun.portal.wsrp.common.stubs.BlockingInteractionResponse") : blockingInteractionResponseClass, ns1_BlockingInteractionResponse_TYPE_QNAME);
        ns1_myReleaseSessions_LiteralSerializer = (CombinedSerializer) registry.getSerializer("", releaseSessionsClass == null ? releaseSessionsClass = classForName("com.sun.portal.wsrp.common.stubs.ReleaseSessions") : releaseSessionsClass, ns1_releaseSessions_TYPE_QNAME);
        ns1_myGetMarkup_LiteralSerializer = (CombinedSerializer) registry.getSerializer("", getMarkupClass == null ? getMarkupClass = classForName("com.sun.portal.wsrp.common.stubs.GetMarkup") : getMarkupClass, ns1_getMarkup_TYPE_QNAME);
        ns1_myReturnAny_LiteralSerializer = (CombinedSerializer) registry.getSerializer("", returnAnyClass == null ? returnAnyClass = classForName("com.sun.portal.wsrp.common.stubs.ReturnAny") : returnAnyClass, ns1_ReturnAny_TYPE_QNAME);
        ns1_myMarkupResponse_LiteralSerializer = (CombinedSerializer) registry.getSerializer("", markupResponseClass == null ? markupResponseClass = classForName("com.sun.portal.wsrp.common.stubs.MarkupResponse") : markupResponseClass, ns1_MarkupResponse_TYPE_QNAME);
        ((Initializable) myWSRP_v1_Markup_PortType_performBlockingInteraction_Fault_SOAPSerializer).initialize(registry);
        ((Initializable) myWSRP_v1_Markup_PortType_releaseSessions_Fault_SOAPSerializer).initialize(registry);
        ((Initializable) myWSRP_v1_Markup_PortType_initCookie_Fault_SOAPSerializer).initialize(registry);
        ((Initializable) myWSRP_v1_Markup_PortType_getMarkup_Fault_SOAPSerializer).initialize(registry);
    }

    // loads a class by name, turning a missing class into an error
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // NoClassDefFoundError is an Error, so a missing class escapes catch blocks that only
            // handle Exception and propagates straight out of _initialize.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Fault serializers are created with each stub instance, but they are only usable after
     * _initialize has passed the registry to them.
     */
    private final CombinedSerializer myWSRP_v1_Markup_PortType_performBlockingInteraction_Fault_SOAPSerializer = new ReferenceableSerializerImpl(false, new WSRP_v1_Markup_PortType_performBlockingInteraction_Fault_SOAPSerializer(true, false));
    private final CombinedSerializer myWSRP_v1_Markup_PortType_releaseSessions_Fault_SOAPSerializer = new ReferenceableSerializerImpl(false, new WSRP_v1_Markup_PortType_releaseSessions_Fault_SOAPSerializer(true, false));
    private final CombinedSerializer myWSRP_v1_Markup_PortType_initCookie_Fault_SOAPSerializer = new ReferenceableSerializerImpl(false, new WSRP_v1_Markup_PortType_initCookie_Fault_SOAPSerializer(true, false));
    private final CombinedSerializer myWSRP_v1_Markup_PortType_getMarkup_Fault_SOAPSerializer = new ReferenceableSerializerImpl(false, new WSRP_v1_Markup_PortType_getMarkup_Fault_SOAPSerializer(true, false));
    /**
     * The four codes must stay distinct, because both read callbacks switch on them to choose the
     * matching deserializer.
     */
    private static final int _performBlockingInteraction_OPCODE = 0;
    private static final int _releaseSessions_OPCODE = 1;
    private static final int _initCookie_OPCODE = 2;
    private static final int _getMarkup_OPCODE = 3;
    /**
     * For the request wrappers the body element name and the registry type name are equal, here
     * both performBlockingInteraction; the element name labels the body block and the type name
     * selects the serializer.
     */
    private static final QName ns1_performBlockingInteraction_performBlockingInteraction_QNAME = new QName("urn:oasis:names:tc:wsrp:v1:types", "performBlockingInteraction");
    private static final QName ns1_performBlockingInteraction_TYPE_QNAME = new QName("urn:oasis:names:tc:wsrp:v1:types", "performBlockingInteraction");
    /**
     * Null until _initialize runs; the same holds for every serializer field below that is not
     * final.
     */
    private CombinedSerializer ns1_myPerformBlockingInteraction_LiteralSerializer;
    private static final QName ns1_performBlockingInteraction_performBlockingInteractionResponse_QNAME = new QName("urn:oasis:names:tc:wsrp:v1:types", "performBlockingInteractionResponse");
    /**
     * Response element and type names differ, for example element
     * performBlockingInteractionResponse with type BlockingInteractionResponse; only the type name
     * is used for the registry lookup.
     */
    private static final QName ns1_BlockingInteractionResponse_TYPE_QNAME = new QName("urn:oasis:names:tc:wsrp:v1:types", "BlockingInteractionResponse");
    private CombinedSerializer ns1_myBlockingInteractionResponse_LiteralSerializer;
    private static final QName ns1_releaseSessions_releaseSessions_QNAME = new QName("urn:oasis:names:tc:wsrp:v1:types", "releaseSessions");
    private static final QName ns1_releaseSessions_TYPE_QNAME = new QName("urn:oasis:names:tc:wsrp:v1:types", "releaseSessions");
    private CombinedSerializer ns1_myReleaseSessions_LiteralSerializer;
    private static final QName ns1_releaseSessions_releaseSessionsResponse_QNAME = new QName("urn:oasis:names:tc:wsrp:v1:types", "releaseSessionsResponse");
    private static final QName ns1_ReturnAny_TYPE_QNAME = new QName("urn:oasis:names:tc:wsrp:v1:types", "ReturnAny");
    /**
     * One instance serves both releaseSessions and initCookie, which share the ReturnAny reply
     * type.
     */
    private CombinedSerializer ns1_myReturnAny_LiteralSerializer;
    private static final QName ns1_initCookie_initCookie_QNAME = new QName("urn:oasis:names:tc:wsrp:v1:types", "initCookie");
    private static final QName ns1_initCookie_TYPE_QNAME = new QName("urn:oasis:names:tc:wsrp:v1:types", "initCookie");
    private CombinedSerializer ns1_myInitCookie_LiteralSerializer;
    private static final QName ns1_initCookie_initCookieResponse_QNAME = new QName("urn:oasis:names:tc:wsrp:v1:types", "initCookieResponse");
    private static final QName ns1_getMarkup_getMarkup_QNAME = new QName("urn:oasis:names:tc:wsrp:v1:types", "getMarkup");
    private static final QName ns1_getMarkup_TYPE_QNAME = new QName("urn:oasis:names:tc:wsrp:v1:types", "getMarkup");
    private CombinedSerializer ns1_myGetMarkup_LiteralSerializer;
    private static final QName ns1_getMarkup_getMarkupResponse_QNAME = new QName("urn:oasis:names:tc:wsrp:v1:types", "getMarkupResponse");
    /**
     * Type name used to look up the getMarkup reply serializer, while the element read from the
     * reply is getMarkupResponse.
     */
    private static final QName ns1_MarkupResponse_TYPE_QNAME = new QName("urn:oasis:names:tc:wsrp:v1:types", "MarkupResponse");
    private CombinedSerializer ns1_myMarkupResponse_LiteralSerializer;
    /**
     * Read as a pair: the prefix ns0 followed by the namespace URI it is bound to.
     */
    private static final String[] myNamespace_declarations = { "ns0", "urn:oasis:names:tc:wsrp:v1:types" };
    /**
     * Empty, so the stub understands no header names itself.
     */
    private static final QName[] couldBeHeaderNames = new QName[] {  };
    /**
     * Class caches filled lazily by _initialize through classForName and left unchanged
     * afterwards.
     */
    static Class performBlockingInteractionClass;
    static Class initCookieClass;
    static Class blockingInteractionResponseClass;
    static Class releaseSessionsClass;
    static Class getMarkupClass;
    static Class returnAnyClass;
    static Class markupResponseClass;

    static {
        try {
            // Builds the shared security plugin from an inline security configuration and the
            // qualified port name; the configuration turns message dumping off, enables dynamic
            // policy for that port and names a security environment handler class.
            secPgUtil = new SecurityPluginUtil(
            "[version 1.0 FCS]<!-- Copyright 2004 Example Corp., "
              + "All rights reserved. EXAMPLE PROPRIETARY/CONFIDENTIAL. "
              + "Use is subject to license terms. --> <xwss:JAXRPCSecurity "
              + "xmlns:xwss=\"http://java.sun.com/xml/ns/xwss/config\"> "
              + "<xwss:Service> <xwss:SecurityConfiguration dumpMessages=\""
              + "false\"> </xwss:SecurityConfiguration> <xwss:Port name="
              + "\"{urn:oasis:names:tc:wsrp:v1:wsdl}WSRPBaseService\"> "
              + "<xwss:SecurityConfiguration dumpMessages=\"false\" "
              + "enableDynamicPolicy=\"true\"> \t\t <!-- <xwss:UsernameToken "
              + "digestPassword=\"false\"/> --> "
              + "</xwss:SecurityConfiguration> </xwss:Port> </xwss:Service> "
              + "<xwss:SecurityEnvironmentHandler> "
              + "com.sun.portal.wsrp.wssso.handler.ClientHandler "
              + "</xwss:SecurityEnvironmentHandler> </xwss:JAXRPCSecurity>",
              "{urn:oasis:names:tc:wsrp:v1:wsdl}WSRPBaseService", true);
        } catch (Exception e) {
            // Any failure is printed and rethrown as a RuntimeException, so class initialization
            // fails and the stub class cannot be used in that class loader.
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }
}
