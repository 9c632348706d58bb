/*
 * Holds the six parts of a WSRP performBlockingInteraction request and converts them to and from
 * XML in the urn:oasis:names:tc:wsrp:v1:types namespace. serializeBody writes registrationContext,
 * portletContext, runtimeContext, userContext, markupParams and interactionParams in that fixed
 * order, and emits xsi:nil="true" for the two that may be null. The inner Unmarshaller reads the
 * same order as a numbered state machine driven by enter/leave/text callbacks. Each child
 * element's content is delegated: on output to the child object's own childAs* calls, on input to
 * a spawned handler of the matching Impl class whose result lands in the field. The write order
 * and the state numbers must stay aligned, or documents this class writes will not parse back.
 */
package com.sun.portal.wsrp.common.jaxb.wsrp.impl;

import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.portal.wsrp.common.jaxb.wsrp.JAXBInteractionParamsType;
import com.sun.portal.wsrp.common.jaxb.wsrp.JAXBMarkupParamsType;
import com.sun.portal.wsrp.common.jaxb.wsrp.JAXBPerformBlockingInteractionType;
import com.sun.portal.wsrp.common.jaxb.wsrp.JAXBPortletContextType;
import com.sun.portal.wsrp.common.jaxb.wsrp.JAXBRegistrationContextType;
import com.sun.portal.wsrp.common.jaxb.wsrp.JAXBRuntimeContextType;
import com.sun.portal.wsrp.common.jaxb.wsrp.JAXBUserContextType;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallableObject;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingContext;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingEventHandler;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.Util;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.ValidatableObject;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.XMLSerializable;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.XMLSerializer;
import com.sun.xml.bind.JAXBObject;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Implements the bean interface plus the runtime hooks for unmarshalling, serialization and
 * validation; the setters store values without checks, so any combination of nulls can be set and
 * only serialization reacts to them.
 */
public class JAXBPerformBlockingInteractionTypeImpl implements JAXBPerformBlockingInteractionType,JAXBObject,UnmarshallableObject,XMLSerializable,ValidatableObject
{

    /**
     * Nillable child: null corresponds to the registrationContext element carrying xsi:nil="true",
     * both when serializeBody writes it and when an xsi:nil attribute is read during
     * unmarshalling.
     */
    protected JAXBRegistrationContextType _RegistrationContext;
    /**
     * Unlike the registration and user contexts, this field and the runtime context, interaction
     * params and portlet context are handed to the serializer without any null check.
     */
    protected JAXBMarkupParamsType _MarkupParams;
    protected JAXBRuntimeContextType _RuntimeContext;
    protected JAXBInteractionParamsType _InteractionParams;
    protected JAXBPortletContextType _PortletContext;
    /**
     * Nillable in the same way as _RegistrationContext: null maps to xsi:nil="true" on the
     * userContext element.
     */
    protected JAXBUserContextType _UserContext;
    public final static java.lang.Class version = ((JAXBPerformBlockingInteractionTypeImpl.jaxbVersionClass == null)?(JAXBPerformBlockingInteractionTypeImpl.jaxbVersionClass = loadClass("")):JAXBPerformBlockingInteractionTypeImpl.jaxbVersionClass);
    /**
     * Grammar built on the first createRawValidator call and reused by every later call.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;
    static java.lang.Class jaxbVersionClass;
    static java.lang.Class performBlockingInteractionTypeClass;
    static java.lang.Class portletContextTypeImplClass;
    static java.lang.Class interactionParamsTypeImplClass;
    static java.lang.Class markupParamsTypeImplClass;
    static java.lang.Class userContextTypeImplClass;
    static java.lang.Class runtimeContextTypeImplClass;
    static java.lang.Class registrationContextTypeImplClass;

    /**
     * Looks the bean interface up by name on first use and keeps it in
     * performBlockingInteractionTypeClass; later calls return the cached Class.
     */
    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        if (performBlockingInteractionTypeClass == null) {
            performBlockingInteractionTypeClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBPerformBlockingInteractionType");
        }
        return performBlockingInteractionTypeClass;
    }

    public JAXBRegistrationContextType getRegistrationContext() {
        return _RegistrationContext;
    }

    public void setRegistrationContext(JAXBRegistrationContextType value) {
        _RegistrationContext = value;
    }

    public JAXBMarkupParamsType getMarkupParams() {
        return _MarkupParams;
    }

    public void setMarkupParams(JAXBMarkupParamsType value) {
        _MarkupParams = value;
    }

    public JAXBRuntimeContextType getRuntimeContext() {
        return _RuntimeContext;
    }

    public void setRuntimeContext(JAXBRuntimeContextType value) {
        _RuntimeContext = value;
    }

    public JAXBInteractionParamsType getInteractionParams() {
        return _InteractionParams;
    }

    public void setInteractionParams(JAXBInteractionParamsType value) {
        _InteractionParams = value;
    }

    public JAXBPortletContextType getPortletContext() {
        return _PortletContext;
    }

    public void setPortletContext(JAXBPortletContextType value) {
        _PortletContext = value;
    }

    public JAXBUserContextType getUserContext() {
        return _UserContext;
    }

    public void setUserContext(JAXBUserContextType value) {
        _UserContext = value;
    }

    /**
     * Each call returns a new handler bound to this instance, so children parsed by it are stored
     * straight into this object's fields.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new Unmarshaller(context);
    }

    /**
     * Writes the six child elements in schema order. For each one the serializer is fed in phases:
     * startElement, namespace declarations, endNamespaceDecls, attributes, endAttributes, body
     * content, endElement; a declaration or attribute given after its phase has been closed would
     * be out of order.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        // registrationContext may be nil: with a null field the XSI namespace is declared here so
        // the xsi:nil attribute written below has a prefix; otherwise the child object supplies
        // its own declarations.
        context.startElement("urn:oasis:names:tc:wsrp:v1:types", "registrationContext");
        if (_RegistrationContext == null) {
            context.getNamespaceContext().declareNamespace("http://www.w3.org/2001/XMLSchema-instance", null, true);
        } else {
            // The cast to JAXBObject is reached only for a value of the expected type; any other
            // object goes to Util.handleTypeMismatchError instead.
            if (_RegistrationContext instanceof JAXBRegistrationContextType) {
                context.childAsURIs(((JAXBObject) _RegistrationContext), "RegistrationContext");
            } else {
                Util.handleTypeMismatchError(context, this, "RegistrationContext", _RegistrationContext);
            }
        }
        context.endNamespaceDecls();
        // Attribute phase for a null field: writes xsi:nil with the text "true", and a failure
        // converting that text is passed to Util.handlePrintConversionException rather than thrown
        // from here.
        if (_RegistrationContext == null) {
            context.startAttribute("http://www.w3.org/2001/XMLSchema-instance", "nil");
            try {
                context.text("true", "RegistrationContext");
            } catch (java.lang.Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        } else {
            if (_RegistrationContext instanceof JAXBRegistrationContextType) {
                context.childAsAttributes(((JAXBObject) _RegistrationContext), "RegistrationContext");
            } else {
                Util.handleTypeMismatchError(context, this, "RegistrationContext", _RegistrationContext);
            }
        }
        context.endAttributes();
        // A nil element gets no content, so only a non-null value writes its body.
        if (_RegistrationContext != null) {
            if (_RegistrationContext instanceof JAXBRegistrationContextType) {
                context.childAsBody(((JAXBObject) _RegistrationContext), "RegistrationContext");
            } else {
                Util.handleTypeMismatchError(context, this, "RegistrationContext", _RegistrationContext);
            }
        }
        context.endElement();
        // portletContext, and likewise runtimeContext, markupParams and interactionParams below,
        // go through the three child phases with no null or type check.
        context.startElement("urn:oasis:names:tc:wsrp:v1:types", "portletContext");
        context.childAsURIs(((JAXBObject) _PortletContext), "PortletContext");
        context.endNamespaceDecls();
        context.childAsAttributes(((JAXBObject) _PortletContext), "PortletContext");
        context.endAttributes();
        context.childAsBody(((JAXBObject) _PortletContext), "PortletContext");
        context.endElement();
        context.startElement("urn:oasis:names:tc:wsrp:v1:types", "runtimeContext");
        context.childAsURIs(((JAXBObject) _RuntimeContext), "RuntimeContext");
        context.endNamespaceDecls();
        context.childAsAttributes(((JAXBObject) _RuntimeContext), "RuntimeContext");
        context.endAttributes();
        context.childAsBody(((JAXBObject) _RuntimeContext), "RuntimeContext");
        context.endElement();
        // userContext follows the same nil pattern as registrationContext: declare XSI, write
        // xsi:nil="true" and skip the body when the field is null.
        context.startElement("urn:oasis:names:tc:wsrp:v1:types", "userContext");
        if (_UserContext == null) {
            context.getNamespaceContext().declareNamespace("http://www.w3.org/2001/XMLSchema-instance", null, true);
        } else {
            if (_UserContext instanceof JAXBUserContextType) {
                context.childAsURIs(((JAXBObject) _UserContext), "UserContext");
            } else {
                Util.handleTypeMismatchError(context, this, "UserContext", _UserContext);
            }
        }
        context.endNamespaceDecls();
        if (_UserContext == null) {
            context.startAttribute("http://www.w3.org/2001/XMLSchema-instance", "nil");
            try {
                context.text("true", "UserContext");
            } catch (java.lang.Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        } else {
            if (_UserContext instanceof JAXBUserContextType) {
                context.childAsAttributes(((JAXBObject) _UserContext), "UserContext");
            } else {
                Util.handleTypeMismatchError(context, this, "UserContext", _UserContext);
            }
        }
        context.endAttributes();
        if (_UserContext != null) {
            if (_UserContext instanceof JAXBUserContextType) {
                context.childAsBody(((JAXBObject) _UserContext), "UserContext");
            } else {
                Util.handleTypeMismatchError(context, this, "UserContext", _UserContext);
            }
        }
        context.endElement();
        context.startElement("urn:oasis:names:tc:wsrp:v1:types", "markupParams");
        context.childAsURIs(((JAXBObject) _MarkupParams), "MarkupParams");
        context.endNamespaceDecls();
        context.childAsAttributes(((JAXBObject) _MarkupParams), "MarkupParams");
        context.endAttributes();
        context.childAsBody(((JAXBObject) _MarkupParams), "MarkupParams");
        context.endElement();
        context.startElement("urn:oasis:names:tc:wsrp:v1:types", "interactionParams");
        context.childAsURIs(((JAXBObject) _InteractionParams), "InteractionParams");
        context.endNamespaceDecls();
        context.childAsAttributes(((JAXBObject) _InteractionParams), "InteractionParams");
        context.endAttributes();
        context.childAsBody(((JAXBObject) _InteractionParams), "InteractionParams");
        context.endElement();
    }

    /**
     * Empty: this type adds no attributes to its enclosing element; everything it contributes is
     * written by serializeBody.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
    }

    /**
     * Empty for the same reason: no namespace declarations of its own on the enclosing element.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
    }

    /**
     * Returns the interface through a class literal, independent of the cached lookup in
     * PRIMARY_INTERFACE_CLASS.
     */
    public java.lang.Class getPrimaryInterface() {
        return (com.sun.portal.wsrp.common.jaxb.wsrp.JAXBPerformBlockingInteractionType.class);
    }

    /**
     * The grammar is deserialized once into the static schemaFragment; each call wraps that shared
     * grammar in a new REDocumentDeclaration.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((
                ""));
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * Turns ClassNotFoundException into NoClassDefFoundError with the same message, an unchecked
     * Error, so static initializers and the lazy lookups can call this without a throws clause.
     */
    static java.lang.Class loadClass(String className) {
        try {
            return java.lang.Class.forName(className);
        } catch (java.lang.ClassNotFoundException e) {
            throw new java.lang.NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Unmarshalling state machine; state moves forward as the six children are read in order. 0
     * waits for registrationContext, 1 to 4 handle its content or xsi:nil, 5 to 7 portletContext,
     * 8 to 10 runtimeContext, 11 to 15 userContext, 16 to 18 markupParams, 19 to 21
     * interactionParams, and 22 means the whole type has been read.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "-----------------------");
        }

        /**
         * Lets a caller resume in a given state: the public constructor runs first, then state is
         * overwritten with startState.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * The outer instance is the object this handler fills.
         */
        public java.lang.Object owner() {
            return JAXBPerformBlockingInteractionTypeImpl.this;
        }

        /**
         * Handles an opening tag in the current state. Names are compared with ==, which matches
         * only when the incoming strings are the same instances as these literals, in practice
         * interned ones. A tag that no case accepts leaves the switch and goes to the base-class
         * enterElement.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    // State 22: this type is complete, so the event is handed back to the parent
                    // handler.
                    case  22 :
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return;
                    // After registrationContext has closed, portletContext is the only tag
                    // accepted next; its attributes are pushed until it closes in state 7.
                    case  5 :
                        if (("portletContext" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 6;
                            return;
                        }
                        break;
                    // Inside registrationContext: an xsi:nil attribute, if present, is consumed,
                    // the field becomes null and state jumps to 4; continue re-runs the switch so
                    // the same start tag is judged again in state 4.
                    case  1 :
                        attIdx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "nil");
                        if (attIdx >= 0) {
                            eatRegistrationContextText(context.eatAttribute(attIdx));
                            state = 4;
                            continue;
                        }
                        // registrationHandle is the first element of a non-nil registration
                        // context, so a JAXBRegistrationContextTypeImpl child handler is spawned
                        // for it; 4 is the state to continue in, which then waits for the closing
                        // registrationContext tag.
                        if (("registrationHandle" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            _RegistrationContext = ((JAXBRegistrationContextTypeImpl) spawnChildFromEnterElement((com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBRegistrationContextTypeImpl.class), 4, ___uri, ___local, ___qname, __atts));
                            return;
                        }
                        break;
                    case  0 :
                        // pushAttributes keeps this element's attributes available to the xsi:nil
                        // lookups in state 1; the matching popAttributes happens when
                        // registrationContext closes in state 4.
                        if (("registrationContext" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 1;
                            return;
                        }
                        break;
                    // Same nil test as state 1, for userContext: nil leads to state 15, and a
                    // userContextKey tag spawns the user context child and resumes in 15.
                    case  12 :
                        attIdx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "nil");
                        if (attIdx >= 0) {
                            eatUserContextText(context.eatAttribute(attIdx));
                            state = 15;
                            continue;
                        }
                        if (("userContextKey" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            _UserContext = ((JAXBUserContextTypeImpl) spawnChildFromEnterElement((com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBUserContextTypeImpl.class), 15, ___uri, ___local, ___qname, __atts));
                            return;
                        }
                        break;
                    // portletHandle opens the portlet context content; the child handler is
                    // spawned with 7, the state that waits for the closing portletContext tag.
                    case  6 :
                        if (("portletHandle" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            _PortletContext = ((JAXBPortletContextTypeImpl) spawnChildFromEnterElement((com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBPortletContextTypeImpl.class), 7, ___uri, ___local, ___qname, __atts));
                            return;
                        }
                        break;
                    // Once portletContext has closed, runtimeContext is required next; any other
                    // tag here reaches super.enterElement.
                    case  8 :
                        if (("runtimeContext" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 9;
                            return;
                        }
                        break;
                    // Each non-nillable child follows one pattern: its start tag pushes attributes
                    // and advances, the first element of its content spawns the Impl handler with
                    // the next state, and its end tag pops attributes in leaveElement.
                    case  20 :
                        if (("portletStateChange" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            _InteractionParams = ((JAXBInteractionParamsTypeImpl) spawnChildFromEnterElement((com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBInteractionParamsTypeImpl.class), 21, ___uri, ___local, ___qname, __atts));
                            return;
                        }
                        break;
                    case  16 :
                        if (("markupParams" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 17;
                            return;
                        }
                        break;
                    case  9 :
                        if (("userAuthentication" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            _RuntimeContext = ((JAXBRuntimeContextTypeImpl) spawnChildFromEnterElement((com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBRuntimeContextTypeImpl.class), 10, ___uri, ___local, ___qname, __atts));
                            return;
                        }
                        break;
                    case  19 :
                        if (("interactionParams" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 20;
                            return;
                        }
                        break;
                    case  17 :
                        if (("secureClientCommunication" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            _MarkupParams = ((JAXBMarkupParamsTypeImpl) spawnChildFromEnterElement((com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBMarkupParamsTypeImpl.class), 18, ___uri, ___local, ___qname, __atts));
                            return;
                        }
                        break;
                    case  11 :
                        if (("userContext" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 12;
                            return;
                        }
                        break;
                }
                super.enterElement(___uri, ___local, ___qname, __atts);
                break;
            }
        }

        /**
         * Consumes the xsi:nil value and sets _UserContext to null; the text passed in is not
         * examined, and an exception inside the try goes to handleParseConversionException.
         */
        private void eatUserContextText(java.lang.String value)
            throws SAXException
        {
            try {
                _UserContext = null;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Counterpart for registrationContext: consumes the nil value and sets
         * _RegistrationContext to null.
         */
        private void eatRegistrationContextText(java.lang.String value)
            throws SAXException
        {
            try {
                _RegistrationContext = null;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Handles closing tags; each close pops the attributes pushed by the matching open and
         * moves to the state that waits for the next sibling. Example: an empty
         * <registrationContext xsi:nil="true"/> reaches here in state 1, the nil attribute is
         * eaten, state becomes 4, continue re-dispatches, and case 4 pops attributes and sets
         * state 5.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    case  22 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return;
                    // Closing runtimeContext leads to 11, which waits for userContext.
                    case  10 :
                        if (("runtimeContext" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.popAttributes();
                            state = 11;
                            return;
                        }
                        break;
                    case  18 :
                        if (("markupParams" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.popAttributes();
                            state = 19;
                            return;
                        }
                        break;
                    case  4 :
                        if (("registrationContext" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.popAttributes();
                            state = 5;
                            return;
                        }
                        break;
                    case  7 :
                        if (("portletContext" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.popAttributes();
                            state = 8;
                            return;
                        }
                        break;
                    // Closing interactionParams is the last step: state 22 sends every later event
                    // to the parent.
                    case  21 :
                        if (("interactionParams" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.popAttributes();
                            state = 22;
                            return;
                        }
                        break;
                    // An element that closes while still in state 1 or 12 may have carried only an
                    // xsi:nil attribute, so the nil check is repeated here before the close is
                    // judged.
                    case  1 :
                        attIdx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "nil");
                        if (attIdx >= 0) {
                            eatRegistrationContextText(context.eatAttribute(attIdx));
                            state = 4;
                            continue;
                        }
                        break;
                    case  15 :
                        if (("userContext" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.popAttributes();
                            state = 16;
                            return;
                        }
                        break;
                    case  12 :
                        attIdx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "nil");
                        if (attIdx >= 0) {
                            eatUserContextText(context.eatAttribute(attIdx));
                            state = 15;
                            continue;
                        }
                        break;
                }
                super.leaveElement(___uri, ___local, ___qname);
                break;
            }
        }

        /**
         * Path for xsi:nil reported as a separate attribute event: state 1 goes to 2 for the
         * registration context and 12 to 13 for the user context; the value then arrives through
         * handleText and the attribute ends in leaveAttribute.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case  22 :
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return;
                case  1 :
                    if (("nil" == ___local)&&("http://www.w3.org/2001/XMLSchema-instance" == ___uri)) {
                        state = 2;
                        return;
                    }
                    break;
                case  12 :
                    if (("nil" == ___local)&&("http://www.w3.org/2001/XMLSchema-instance" == ___uri)) {
                        state = 13;
                        return;
                    }
                    break;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        /**
         * Closes the nil attribute: state 3 leads to 4 and 14 to 15, the same states the direct
         * eatAttribute path reaches, so both paths rejoin before the closing tag.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    case  22 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return;
                    case  3 :
                        if (("nil" == ___local)&&("http://www.w3.org/2001/XMLSchema-instance" == ___uri)) {
                            state = 4;
                            return;
                        }
                        break;
                    case  1 :
                        attIdx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "nil");
                        if (attIdx >= 0) {
                            eatRegistrationContextText(context.eatAttribute(attIdx));
                            state = 4;
                            continue;
                        }
                        break;
                    case  12 :
                        attIdx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "nil");
                        if (attIdx >= 0) {
                            eatUserContextText(context.eatAttribute(attIdx));
                            state = 15;
                            continue;
                        }
                        break;
                    case  14 :
                        if (("nil" == ___local)&&("http://www.w3.org/2001/XMLSchema-instance" == ___uri)) {
                            state = 15;
                            return;
                        }
                        break;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                break;
            }
        }

        /**
         * Text is taken only as an xsi:nil value in states 2 and 13, or triggers the nil check in
         * states 1 and 12; in any other state the loop breaks and the text is dropped without a
         * base-class call. A RuntimeException from any branch is passed to
         * handleUnexpectedTextException together with the text.
         */
        public void handleText(String value)
            throws SAXException
        {
            int attIdx;
            try {
                while (true) {
                    switch (state) {
                        case  22 :
                            revertToParentFromText(value);
                            return;
                        case  2 :
                            eatRegistrationContextText(value);
                            state = 3;
                            return;
                        case  13 :
                            eatUserContextText(value);
                            state = 14;
                            return;
                        case  1 :
                            attIdx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "nil");
                            if (attIdx >= 0) {
                                eatRegistrationContextText(context.eatAttribute(attIdx));
                                state = 4;
                                continue;
                            }
                            break;
                        case  12 :
                            attIdx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "nil");
                            if (attIdx >= 0) {
                                eatUserContextText(context.eatAttribute(attIdx));
                                state = 15;
                                continue;
                            }
                            break;
                    }
                    break;
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
