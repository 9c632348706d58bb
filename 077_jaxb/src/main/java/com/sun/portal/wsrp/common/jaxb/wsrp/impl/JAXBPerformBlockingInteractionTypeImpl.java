/*
 * Converts between an XML element sequence in the urn:oasis:names:tc:wsrp:v1:types namespace and
 * an object holding six child parts: registration, portlet, runtime, user, markup and interaction
 * contexts. The nested Unmarshaller is a numbered state machine driven by SAX-style events. It
 * consumes each wrapper element itself, hands off to a child object's handler at that wrapper's
 * first inner element, and advances when the wrapper closes, returning control to the parent at
 * state 20. serializeBody writes the same six wrappers in the same fixed order, so writing
 * produces what reading accepts. Registration and user contexts may be absent, shown in XML by
 * xsi:nil and in Java by a null field.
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
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.ValidatableObject;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.XMLSerializable;
import com.sun.xml.bind.JAXBObject;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Holds the six parts as plain fields and implements the runtime's unmarshal, serialize and
 * validate hooks. The setters do no checking, so any field may be null, but serializeBody has a
 * nil branch only for the registration and user contexts.
 */
public class JAXBPerformBlockingInteractionTypeImpl implements JAXBPerformBlockingInteractionType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    /**
     * Fills the enclosing object from parse events. The int state, inherited from the base
     * handler, records how far through the fixed element sequence parsing has got, and each event
     * method switches on it. States 21/22 and 11/12 are side paths taken while an xsi:nil
     * attribute arrives as separate attribute and text events; they rejoin the main line at 2 and
     * 13.
     */
    public class Unmarshaller extends AbstractUnmarshallingEventHandlerImpl {

        public Unmarshaller(UnmarshallingContext context) {
            super(context, "-----------------------");
        }

        /**
         * Lets a caller resume parsing at a given state instead of the start; the delegated
         * constructor runs first, then the state is overwritten.
         */
        protected Unmarshaller(UnmarshallingContext context, int state) {
            this(context);
            this.state = state;
        }

        /**
         * Returns the outer instance, so the base handler and the runtime know which object the
         * fields set here belong to.
         */
        public Object owner() {
            return JAXBPerformBlockingInteractionTypeImpl.this;
        }

        /**
         * The loop exists for the continue paths: after an xsi:nil is consumed, the state jumps
         * forward and the same start tag is dispatched again against the new state. Every other
         * path returns. Any tag not expected in the current state falls out of the switch to the
         * base class.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
                throws SAXException {
            while (true) {
                switch (state) {
                case 0: // expected start tag: registrationContext
                    // In state 0 only a registrationContext start tag is accepted; the wrapper tag
                    // itself is consumed here and creates no object.
                    if ("registrationContext" == ___local && "urn:oasis:names:tc:wsrp:v1:types" == ___uri) {
                        // Keeps the wrapper's attributes on the context stack so the xsi:nil
                        // lookup in state 1 can find them; the matching popAttributes happens when
                        // the wrapper closes in state 2.
                        context.pushAttributes(__atts, false);
                        state = 1;
                        return;
                    }
                    break;

                case 1: // inside registrationContext: xsi:nil or start tag registrationHandle
                    {
                        // Checked before the element name: if the wrapper carried xsi:nil, the
                        // attribute is eaten, the field is cleared, and the state skips to 2,
                        // where the wrapper's end tag is expected.
                        int ___idx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "nil");
                        if (___idx >= 0) {
                            eatText1(context.eatAttribute(___idx));
                            state = 2;
                            continue;
                        }
                        if ("registrationHandle" == ___local && "urn:oasis:names:tc:wsrp:v1:types" == ___uri) {
                            // The first inner element marks where the child object begins: a
                            // handler for the resolved class is spawned and receives this same
                            // start tag, and when it finishes this handler resumes in state 2. The
                            // class is looked up by name on first use and kept in the static
                            // field.
                            _RegistrationContext = (JAXBRegistrationContextTypeImpl) spawnChildFromEnterElement((JAXBPerformBlockingInteractionTypeImpl.registrationContextTypeImplClass == null ? (JAXBPerformBlockingInteractionTypeImpl.registrationContextTypeImplClass = JAXBPerformBlockingInteractionTypeImpl.classForName("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBRegistrationContextTypeImpl")) : JAXBPerformBlockingInteractionTypeImpl.registrationContextTypeImplClass), 2, ___uri, ___local, ___qname, __atts);
                            return;
                        }
                    }
                    break;

                case 3: // expected start tag: portletContext
                    if ("portletContext" == ___local && "urn:oasis:names:tc:wsrp:v1:types" == ___uri) {
                        context.pushAttributes(__atts, false);
                        state = 4;
                        return;
                    }
                    break;

                case 4: // expected start tag: portletHandle
                    if ("portletHandle" == ___local && "urn:oasis:names:tc:wsrp:v1:types" == ___uri) {
                        // Same pattern for the portlet context: portletHandle starts the child,
                        // which returns control in state 5 to expect the wrapper's end tag.
                        _PortletContext = (JAXBPortletContextTypeImpl) spawnChildFromEnterElement((JAXBPerformBlockingInteractionTypeImpl.portletContextTypeImplClass == null ? (JAXBPerformBlockingInteractionTypeImpl.portletContextTypeImplClass = JAXBPerformBlockingInteractionTypeImpl.classForName("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBPortletContextTypeImpl")) : JAXBPerformBlockingInteractionTypeImpl.portletContextTypeImplClass), 5, ___uri, ___local, ___qname, __atts);
                        return;
                    }
                    break;

                case 6: // expected start tag: runtimeContext
                    if ("runtimeContext" == ___local && "urn:oasis:names:tc:wsrp:v1:types" == ___uri) {
                        context.pushAttributes(__atts, false);
                        state = 7;
                        return;
                    }
                    break;

                case 7: // expected start tag: userAuthentication
                    if ("userAuthentication" == ___local && "urn:oasis:names:tc:wsrp:v1:types" == ___uri) {
                        // The runtime context child starts at userAuthentication and returns
                        // control in state 8.
                        _RuntimeContext = (JAXBRuntimeContextTypeImpl) spawnChildFromEnterElement((JAXBPerformBlockingInteractionTypeImpl.runtimeContextTypeImplClass == null ? (JAXBPerformBlockingInteractionTypeImpl.runtimeContextTypeImplClass = JAXBPerformBlockingInteractionTypeImpl.classForName("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBRuntimeContextTypeImpl")) : JAXBPerformBlockingInteractionTypeImpl.runtimeContextTypeImplClass), 8, ___uri, ___local, ___qname, __atts);
                        return;
                    }
                    break;

                case 9: // expected start tag: userContext
                    if ("userContext" == ___local && "urn:oasis:names:tc:wsrp:v1:types" == ___uri) {
                        context.pushAttributes(__atts, false);
                        state = 10;
                        return;
                    }
                    break;

                case 10: // inside userContext: xsi:nil or start tag userContextKey
                    {
                        // Mirrors state 1 for the user context: a nil wrapper clears the field and
                        // jumps to 13, skipping the child entirely.
                        int ___idx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "nil");
                        if (___idx >= 0) {
                            eatText2(context.eatAttribute(___idx));
                            state = 13;
                            continue;
                        }
                        if ("userContextKey" == ___local && "urn:oasis:names:tc:wsrp:v1:types" == ___uri) {
                            // The user context child starts at userContextKey and returns in state
                            // 13, the same state the nil path reaches, so both paths expect the
                            // userContext end tag next.
                            _UserContext = (JAXBUserContextTypeImpl) spawnChildFromEnterElement((JAXBPerformBlockingInteractionTypeImpl.userContextTypeImplClass == null ? (JAXBPerformBlockingInteractionTypeImpl.userContextTypeImplClass = JAXBPerformBlockingInteractionTypeImpl.classForName("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBUserContextTypeImpl")) : JAXBPerformBlockingInteractionTypeImpl.userContextTypeImplClass), 13, ___uri, ___local, ___qname, __atts);
                            return;
                        }
                    }
                    break;

                case 14: // expected start tag: markupParams
                    if ("markupParams" == ___local && "urn:oasis:names:tc:wsrp:v1:types" == ___uri) {
                        context.pushAttributes(__atts, false);
                        state = 15;
                        return;
                    }
                    break;

                case 15: // expected start tag: secureClientCommunication
                    if ("secureClientCommunication" == ___local && "urn:oasis:names:tc:wsrp:v1:types" == ___uri) {
                        // The markup params child starts at secureClientCommunication and returns
                        // control in state 16.
                        _MarkupParams = (JAXBMarkupParamsTypeImpl) spawnChildFromEnterElement((JAXBPerformBlockingInteractionTypeImpl.markupParamsTypeImplClass == null ? (JAXBPerformBlockingInteractionTypeImpl.markupParamsTypeImplClass = JAXBPerformBlockingInteractionTypeImpl.classForName("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBMarkupParamsTypeImpl")) : JAXBPerformBlockingInteractionTypeImpl.markupParamsTypeImplClass), 16, ___uri, ___local, ___qname, __atts);
                        return;
                    }
                    break;

                case 17: // expected start tag: interactionParams
                    if ("interactionParams" == ___local && "urn:oasis:names:tc:wsrp:v1:types" == ___uri) {
                        context.pushAttributes(__atts, false);
                        state = 18;
                        return;
                    }
                    break;

                case 18: // expected start tag: portletStateChange
                    if ("portletStateChange" == ___local && "urn:oasis:names:tc:wsrp:v1:types" == ___uri) {
                        // The interaction params child starts at portletStateChange and returns in
                        // state 19, the last wrapper.
                        _InteractionParams = (JAXBInteractionParamsTypeImpl) spawnChildFromEnterElement((JAXBPerformBlockingInteractionTypeImpl.interactionParamsTypeImplClass == null ? (JAXBPerformBlockingInteractionTypeImpl.interactionParamsTypeImplClass = JAXBPerformBlockingInteractionTypeImpl.classForName("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBInteractionParamsTypeImpl")) : JAXBPerformBlockingInteractionTypeImpl.interactionParamsTypeImplClass), 19, ___uri, ___local, ___qname, __atts);
                        return;
                    }
                    break;

                case 20: // all children read: hand control back to the parent
                    // State 20 means all six parts are read; the event belongs to the parent, so
                    // it is passed back up with the tag.
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return;
                }
                // Reached on any tag the current state does not expect, including state 2 after a
                // nil was found on registrationContext; the base class decides what happens.
                super.enterElement(___uri, ___local, ___qname, __atts);
                return;
            }
        }

        /**
         * Closes wrappers in the order 2, 5, 8, 13, 16, 19. Each match pops the attributes pushed
         * by the matching start tag and advances one state.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
                throws SAXException {
            while (true) {
                switch (state) {
                case 1: // inside registrationContext: consume a pending xsi:nil
                    {
                        // Example: for an empty registrationContext carrying xsi:nil="true", state
                        // 0 pushes its attributes and moves to 1. No child element follows, so the
                        // end tag arrives in state 1. The pending nil is eaten, the field is set
                        // to null and the state to 2, and the loop re-dispatches the end tag,
                        // which state 2 accepts before moving to 3.
                        int ___idx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "nil");
                        if (___idx >= 0) {
                            eatText1(context.eatAttribute(___idx));
                            state = 2;
                            continue;
                        }
                    }
                    break;

                case 2: // expected end tag: registrationContext
                    if ("registrationContext" == ___local && "urn:oasis:names:tc:wsrp:v1:types" == ___uri) {
                        // Balances the pushAttributes done in state 0 for this wrapper.
                        context.popAttributes();
                        state = 3;
                        return;
                    }
                    break;

                case 5: // expected end tag: portletContext
                    if ("portletContext" == ___local && "urn:oasis:names:tc:wsrp:v1:types" == ___uri) {
                        context.popAttributes();
                        state = 6;
                        return;
                    }
                    break;

                case 8: // expected end tag: runtimeContext
                    if ("runtimeContext" == ___local && "urn:oasis:names:tc:wsrp:v1:types" == ___uri) {
                        context.popAttributes();
                        state = 9;
                        return;
                    }
                    break;

                case 10: // inside userContext: consume a pending xsi:nil
                    {
                        // Same pending-nil handling for an empty userContext wrapper, ending at
                        // 13, where the end tag is matched on the next loop pass.
                        int ___idx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "nil");
                        if (___idx >= 0) {
                            eatText2(context.eatAttribute(___idx));
                            state = 13;
                            continue;
                        }
                    }
                    break;

                case 13: // expected end tag: userContext
                    if ("userContext" == ___local && "urn:oasis:names:tc:wsrp:v1:types" == ___uri) {
                        context.popAttributes();
                        state = 14;
                        return;
                    }
                    break;

                case 16: // expected end tag: markupParams
                    if ("markupParams" == ___local && "urn:oasis:names:tc:wsrp:v1:types" == ___uri) {
                        context.popAttributes();
                        state = 17;
                        return;
                    }
                    break;

                case 19: // expected end tag: interactionParams
                    if ("interactionParams" == ___local && "urn:oasis:names:tc:wsrp:v1:types" == ___uri) {
                        context.popAttributes();
                        // After the last wrapper closes, the state reaches 20; the next event of
                        // any kind is handed to the parent.
                        state = 20;
                        return;
                    }
                    break;

                case 20: // all children read: hand control back to the parent
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return;
                }
                super.leaveElement(___uri, ___local, ___qname);
                return;
            }
        }

        /**
         * No loop here: the attribute either starts a nil side path or goes to the base class.
         * Only xsi:nil is accepted, and only while inside one of the two nullable wrappers.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException {
            switch (state) {
            case 20: // all children read: hand control back to the parent
                revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                return;
            case 1: // xsi:nil on registrationContext
                if ("nil" == ___local && "http://www.w3.org/2001/XMLSchema-instance" == ___uri) {
                    // Side path for registrationContext: 21 waits for the attribute's text and 22
                    // for the attribute's end, after which the state rejoins the main line at 2.
                    state = 21;
                    return;
                }
                break;

            case 10: // xsi:nil on userContext
                if ("nil" == ___local && "http://www.w3.org/2001/XMLSchema-instance" == ___uri) {
                    // Side path for userContext: 11 waits for the text and 12 for the attribute
                    // end, then the state moves to 13.
                    state = 11;
                    return;
                }
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        /**
         * Ends the nil side paths. As in leaveElement, it consumes a nil still pending on the
         * attribute stack before re-dispatching.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException {
            while (true) {
                switch (state) {
                case 12: // expected leave attribute: nil (userContext)
                    if ("nil" == ___local && "http://www.w3.org/2001/XMLSchema-instance" == ___uri) {
                        // The text in state 11 already cleared the field; this only rejoins the
                        // main sequence at the userContext end tag.
                        state = 13;
                        return;
                    }
                    break;

                case 1: // inside registrationContext: consume a pending xsi:nil
                    {
                        int ___idx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "nil");
                        if (___idx >= 0) {
                            eatText1(context.eatAttribute(___idx));
                            state = 2;
                            continue;
                        }
                    }
                    break;

                case 22: // expected leave attribute: nil (registrationContext)
                    if ("nil" == ___local && "http://www.w3.org/2001/XMLSchema-instance" == ___uri) {
                        // Registration counterpart: after 21 and 22 the state returns to 2,
                        // waiting for the registrationContext end tag.
                        state = 2;
                        return;
                    }
                    break;

                case 10: // inside userContext: consume a pending xsi:nil
                    {
                        int ___idx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "nil");
                        if (___idx >= 0) {
                            eatText2(context.eatAttribute(___idx));
                            state = 13;
                            continue;
                        }
                    }
                    break;

                case 20: // all children read: hand control back to the parent
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                return;
            }
        }

        /**
         * Text is expected only as the value of an xsi:nil attribute or after the sequence has
         * finished; in states 1 and 10 a pending nil attribute is consumed instead. Runtime
         * exceptions from any branch are routed to the base class's handler together with the
         * offending text.
         */
        public void handleText(String value)
                throws SAXException {
            try {
                switch (state) {
                case 11: // value of xsi:nil on userContext
                    {
                        // The attribute text is passed on but eatText2 does not read it; reaching
                        // this state is what clears the user context field.
                        eatText2(value);
                        state = 12;
                        return;
                    }

                case 21: // value of xsi:nil on registrationContext
                    {
                        // Registration counterpart of state 11; moves to 22 to await the attribute
                        // end.
                        eatText1(value);
                        state = 22;
                        return;
                    }

                case 20: // all children read: hand control back to the parent
                    revertToParentFromText(value);
                    return;
                case 1: // inside registrationContext: consume a pending xsi:nil
                    {
                        int ___idx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "nil");
                        if (___idx >= 0) {
                            eatText1(context.eatAttribute(___idx));
                            state = 2;
                            return;
                        }
                    }
                    // fall through
                    
                case 10: // inside userContext: consume a pending xsi:nil
                    {
                        int ___idx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "nil");
                        if (___idx >= 0) {
                            eatText2(context.eatAttribute(___idx));
                            state = 13;
                            return;
                        }
                    }
                    // fall through
                    
                }
            } catch (RuntimeException e) {
                // Turns an unchecked failure during text handling into the base handler's own
                // reporting, keeping the offending value.
                handleUnexpectedTextException(value, e);
            }
        }

        // xsi:nil seen: the registration context is absent
        private void eatText1(String value)
                throws SAXException {
            try {
                // The value argument is unused: the nil attribute's presence alone sets the field
                // to null, which serializeBody later writes back as xsi:nil="true".
                _RegistrationContext = null;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        // xsi:nil seen: the user context is absent
        private void eatText2(String value)
                throws SAXException {
            try {
                // Same as eatText1 but for the user context; both are reached from four different
                // states.
                _UserContext = null;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

    }

    /**
     * Six child parts. The registration and user contexts are the only ones the unmarshaller can
     * set to null via xsi:nil, and the only ones serializeBody writes as nil when null.
     */
    protected JAXBRegistrationContextType _RegistrationContext;
    protected JAXBMarkupParamsType _MarkupParams;
    protected JAXBRuntimeContextType _RuntimeContext;
    protected JAXBInteractionParamsType _InteractionParams;
    protected JAXBPortletContextType _PortletContext;
    protected JAXBUserContextType _UserContext;
    /**
     * Resolved when the class initializes; if that class cannot be loaded, classForName throws
     * NoClassDefFoundError and this class fails to initialize.
     */
    public final static Class version = (com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBPerformBlockingInteractionTypeImpl.jaxbVersionClass == null ? (com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBPerformBlockingInteractionTypeImpl.jaxbVersionClass = com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBPerformBlockingInteractionTypeImpl.classForName("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBVersion")) : com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBPerformBlockingInteractionTypeImpl.jaxbVersionClass);
    /**
     * Deserialized on the first call to createRawValidator and reused by all instances after that.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;
    /**
     * Static caches filled lazily by the ternary lookups in this file, so later lookups reuse the
     * loaded class instead of calling Class.forName again.
     */
    static Class jaxbVersionClass;
    static java.lang.Class performBlockingInteractionTypeClass;
    static java.lang.Class markupParamsTypeImplClass;
    static java.lang.Class registrationContextTypeImplClass;
    static java.lang.Class userContextTypeImplClass;
    static java.lang.Class interactionParamsTypeImplClass;
    static java.lang.Class portletContextTypeImplClass;
    static java.lang.Class runtimeContextTypeImplClass;

    /**
     * Returns the cached interface class, loading it on first use; getPrimaryInterface reads and
     * fills the same field.
     */
    private final static Class PRIMARY_INTERFACE_CLASS() {
        return (performBlockingInteractionTypeClass == null ? (performBlockingInteractionTypeClass = classForName("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBPerformBlockingInteractionType")): performBlockingInteractionTypeClass);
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
     * Gives the runtime a new handler bound to this instance, so parsed parts land in its fields.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new Unmarshaller(context);
    }

    /**
     * Writes the six wrappers in the order the unmarshaller accepts them. Each wrapper runs the
     * serializer's phases in a fixed order: start tag, namespace declarations, endNamespaceDecls,
     * attributes, endAttributes, body, endElement. The child object contributes its share of each
     * phase through childAsURIs, childAsAttributes and childAsBody.
     */
    public void serializeBody(com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.XMLSerializer _s)
            throws SAXException {
        _s.startElement("urn:oasis:names:tc:wsrp:v1:types", "registrationContext");
        // A null registration context is written as an empty wrapper with xsi:nil="true". The XML
        // Schema instance namespace has to be declared in the namespace phase, before
        // endNamespaceDecls, so the nil attribute can be qualified.
        if (_RegistrationContext == null) {
            _s.getNamespaceContext().declareNamespace("http://www.w3.org/2001/XMLSchema-instance", null, true);
        } else {
            if (!(_RegistrationContext instanceof JAXBRegistrationContextType)) {
                throw new SAXException("type mismatch error");
            }
            // A value not of the declared interface type ends serialization with a SAXException;
            // the same check guards each of the three phases.
            _s.childAsURIs(((JAXBObject) _RegistrationContext), "RegistrationContext");
        }
        _s.endNamespaceDecls();
        if (_RegistrationContext == null) {
            // Example: with the field null, this yields a registrationContext element with no
            // children that carries nil="true" in the XML Schema instance namespace. The
            // unmarshaller reads that back as null through states 1, 21, 22 and 2, or through the
            // pending-attribute check.
            _s.startAttribute("http://www.w3.org/2001/XMLSchema-instance", "nil");
            try {
                _s.text("true", "RegistrationContext");
            } catch (Exception e) {
                com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.Util.handlePrintConversionException(this, e, _s);
            }
            _s.endAttribute();
        } else {
            if (!(_RegistrationContext instanceof JAXBRegistrationContextType)) {
                throw new SAXException("type mismatch error");
            }
            _s.childAsAttributes(((JAXBObject) _RegistrationContext), "RegistrationContext");
        }
        // Attributes are closed before the body; a null context gets no body, so the element stays
        // empty.
        _s.endAttributes();
        if (_RegistrationContext != null) {
            if (!(_RegistrationContext instanceof JAXBRegistrationContextType)) {
                throw new SAXException("type mismatch error");
            }
            _s.childAsBody(((JAXBObject) _RegistrationContext), "RegistrationContext");
        }
        _s.endElement();
        // Portlet, runtime, markup and interaction contexts have no nil branch. Each is written
        // through its child object in all cases, so these fields need to be set before
        // serializing.
        _s.startElement("urn:oasis:names:tc:wsrp:v1:types", "portletContext");
        _s.childAsURIs(((JAXBObject) _PortletContext), "PortletContext");
        _s.endNamespaceDecls();
        _s.childAsAttributes(((JAXBObject) _PortletContext), "PortletContext");
        _s.endAttributes();
        _s.childAsBody(((JAXBObject) _PortletContext), "PortletContext");
        _s.endElement();
        _s.startElement("urn:oasis:names:tc:wsrp:v1:types", "runtimeContext");
        _s.childAsURIs(((JAXBObject) _RuntimeContext), "RuntimeContext");
        _s.endNamespaceDecls();
        _s.childAsAttributes(((JAXBObject) _RuntimeContext), "RuntimeContext");
        _s.endAttributes();
        _s.childAsBody(((JAXBObject) _RuntimeContext), "RuntimeContext");
        _s.endElement();
        // The user context repeats the registration context's nil handling step for step.
        _s.startElement("urn:oasis:names:tc:wsrp:v1:types", "userContext");
        if (_UserContext == null) {
            _s.getNamespaceContext().declareNamespace("http://www.w3.org/2001/XMLSchema-instance", null, true);
        } else {
            if (!(_UserContext instanceof JAXBUserContextType)) {
                throw new SAXException("type mismatch error");
            }
            _s.childAsURIs(((JAXBObject) _UserContext), "UserContext");
        }
        _s.endNamespaceDecls();
        if (_UserContext == null) {
            _s.startAttribute("http://www.w3.org/2001/XMLSchema-instance", "nil");
            try {
                _s.text("true", "UserContext");
            } catch (Exception e) {
                com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.Util.handlePrintConversionException(this, e, _s);
            }
            _s.endAttribute();
        } else {
            if (!(_UserContext instanceof JAXBUserContextType)) {
                throw new SAXException("type mismatch error");
            }
            _s.childAsAttributes(((JAXBObject) _UserContext), "UserContext");
        }
        _s.endAttributes();
        if (_UserContext != null) {
            if (!(_UserContext instanceof JAXBUserContextType)) {
                throw new SAXException("type mismatch error");
            }
            _s.childAsBody(((JAXBObject) _UserContext), "UserContext");
        }
        _s.endElement();
        // Markup and interaction params follow the same unconditional four-phase pattern as the
        // portlet context.
        _s.startElement("urn:oasis:names:tc:wsrp:v1:types", "markupParams");
        _s.childAsURIs(((JAXBObject) _MarkupParams), "MarkupParams");
        _s.endNamespaceDecls();
        _s.childAsAttributes(((JAXBObject) _MarkupParams), "MarkupParams");
        _s.endAttributes();
        _s.childAsBody(((JAXBObject) _MarkupParams), "MarkupParams");
        _s.endElement();
        _s.startElement("urn:oasis:names:tc:wsrp:v1:types", "interactionParams");
        _s.childAsURIs(((JAXBObject) _InteractionParams), "InteractionParams");
        _s.endNamespaceDecls();
        _s.childAsAttributes(((JAXBObject) _InteractionParams), "InteractionParams");
        _s.endAttributes();
        _s.childAsBody(((JAXBObject) _InteractionParams), "InteractionParams");
        _s.endElement();
    }

    /**
     * Empty: this type writes no attributes on its own start tag; everything it emits comes from
     * serializeBody.
     */
    public void serializeAttributes(com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.XMLSerializer _s)
            throws SAXException {
    }

    /**
     * Likewise, it declares no namespaces of its own; each child's namespaces are declared inside
     * its wrapper by childAsURIs.
     */
    public void serializeURIs(com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.XMLSerializer _s)
            throws SAXException {
    }

    /**
     * Reports the public interface type this implementation stands for, sharing the lazily filled
     * cache with PRIMARY_INTERFACE_CLASS.
     */
    public Class getPrimaryInterface() {
        return (performBlockingInteractionTypeClass == null ? (performBlockingInteractionTypeClass = classForName("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBPerformBlockingInteractionType")): performBlockingInteractionTypeClass);
    }

    public DocumentDeclaration createRawValidator() {
        // The schema fragment is deserialized only while the static field is null and is then
        // reused. Each call still wraps it in a new REDocumentDeclaration, so callers get separate
        // declaration objects.
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * Loads a class by name. A missing class is reported as NoClassDefFoundError, an Error rather
     * than a checked exception, which lets the static initializer and the ternary lookups call it
     * without try blocks.
     */
    static Class classForName(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
