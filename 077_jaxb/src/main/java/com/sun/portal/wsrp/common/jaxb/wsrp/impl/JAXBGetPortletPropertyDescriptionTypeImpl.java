/*
 * Maps the GetPortletPropertyDescription request between Java objects and XML in the
 * urn:oasis:names:tc:wsrp:v1:types namespace. It holds a registration context, a portlet context,
 * a user context and a list of desired locale strings. serializeBody writes them as four kinds of
 * child elements in a fixed order. The inner Unmarshaller is a state machine driven by SAX-style
 * callbacks that fills the same fields on the enclosing instance. A null registration or user
 * context is written as, and read back from, an element carrying xsi:nil="true".
 */
package com.sun.portal.wsrp.common.jaxb.wsrp.impl;

import com.sun.portal.wsrp.common.jaxb.wsrp.JAXBGetPortletPropertyDescriptionType;

public class JAXBGetPortletPropertyDescriptionTypeImpl implements JAXBGetPortletPropertyDescriptionType, com.sun.xml.bind.JAXBObject, com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallableObject, com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.XMLSerializable, com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.ValidatableObject
{

    /**
     * Null here means the element is written with xsi:nil="true". When unmarshalling, a nil
     * attribute sets it back to null.
     */
    protected com.sun.portal.wsrp.common.jaxb.wsrp.JAXBRegistrationContextType _RegistrationContext;
    protected com.sun.portal.wsrp.common.jaxb.wsrp.JAXBPortletContextType _PortletContext;
    /**
     * Follows the same nil convention as _RegistrationContext, handled by the parallel states 9 to
     * 12 of the Unmarshaller.
     */
    protected com.sun.portal.wsrp.common.jaxb.wsrp.JAXBUserContextType _UserContext;
    /**
     * Each entry is written as its own desiredLocales element, and the Unmarshaller appends one
     * entry per element read. Entries must be Strings, or serialization reports a conversion
     * error.
     */
    protected com.sun.xml.bind.util.ListImpl _DesiredLocales = new com.sun.xml.bind.util.ListImpl(new java.util.ArrayList());
    /**
     * Loaded by name when the class is initialised. If that class is absent, class$ throws
     * NoClassDefFoundError and this class fails to initialise.
     */
    public static final java.lang.Class version = class$("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBVersion");
    /**
     * Static cache shared by all instances. createRawValidator fills it on first use and reuses it
     * afterwards.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;
    private static final java.lang.Class PRIMARY_INTERFACE_CLASS() {  return (com.sun.portal.wsrp.common.jaxb.wsrp.JAXBGetPortletPropertyDescriptionType.class);  }

    public com.sun.portal.wsrp.common.jaxb.wsrp.JAXBRegistrationContextType getRegistrationContext() {
        return _RegistrationContext;
    }

    public void setRegistrationContext(com.sun.portal.wsrp.common.jaxb.wsrp.JAXBRegistrationContextType value) {
        _RegistrationContext = value;
    }

    public com.sun.portal.wsrp.common.jaxb.wsrp.JAXBPortletContextType getPortletContext() {
        return _PortletContext;
    }

    public void setPortletContext(com.sun.portal.wsrp.common.jaxb.wsrp.JAXBPortletContextType value) {
        _PortletContext = value;
    }

    public com.sun.portal.wsrp.common.jaxb.wsrp.JAXBUserContextType getUserContext() {
        return _UserContext;
    }

    public void setUserContext(com.sun.portal.wsrp.common.jaxb.wsrp.JAXBUserContextType value) {
        _UserContext = value;
    }

    /**
     * Returns the field itself rather than a new list. Items added through the result are
     * therefore serialized, and the Unmarshaller appends to the same object.
     */
    public java.util.List getDesiredLocales() {
        return _DesiredLocales;
    }

    /**
     * Each call builds a fresh Unmarshaller bound to this instance, starting in state 0.
     */
    public com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingEventHandler createUnmarshaller(com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingContext context) {
        return new Unmarshaller(context);
    }

    /**
     * Calls on the serializer follow a strict order for every element: startElement, namespace
     * declarations, endNamespaceDecls, attributes, endAttributes, body, endElement. Swapping the
     * steps would emit attributes or namespaces in the wrong place. Each non-null context must
     * also implement JAXBObject, or the casts below throw ClassCastException.
     */
    public void serializeBody(com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        // The size is read once up front. Items added to the list while serialization runs are not
        // written.
        final int DesiredLocales_length = this._DesiredLocales.size();
        context.startElement("urn:oasis:names:tc:wsrp:v1:types", "registrationContext");
        // A nil element still needs the XML Schema instance namespace declared before
        // endNamespaceDecls, so that the xsi:nil attribute written below has a prefix.
        if (this._RegistrationContext == null) {
            context.getNamespaceContext().declareNamespace("http://www.w3.org/2001/XMLSchema-instance", null, true);
        } else {
            if (!(this._RegistrationContext instanceof com.sun.portal.wsrp.common.jaxb.wsrp.JAXBRegistrationContextType)) {
                throw new org.xml.sax.SAXException("type mismatch error");
            }
            context.childAsURIs(((com.sun.xml.bind.JAXBObject) this._RegistrationContext), "RegistrationContext");
        }
        context.endNamespaceDecls();
        // For example, a null registration context produces an empty registrationContext element
        // whose only attribute is xsi:nil="true", with no body.
        if (this._RegistrationContext == null) {
            context.startAttribute("http://www.w3.org/2001/XMLSchema-instance", "nil");
            try {
                // A failure while printing the value goes to handlePrintConversionException rather
                // than escaping directly.
                context.text("true", "RegistrationContext");
            } catch (final java.lang.Exception e) {
                com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        } else {
            if (!(this._RegistrationContext instanceof com.sun.portal.wsrp.common.jaxb.wsrp.JAXBRegistrationContextType)) {
                throw new org.xml.sax.SAXException("type mismatch error");
            }
            context.childAsAttributes(((com.sun.xml.bind.JAXBObject) this._RegistrationContext), "RegistrationContext");
        }
        context.endAttributes();
        // The body is written only for a non-null value; a nil element stays empty.
        if (this._RegistrationContext!= null) {
            if (!(this._RegistrationContext instanceof com.sun.portal.wsrp.common.jaxb.wsrp.JAXBRegistrationContextType)) {
                throw new org.xml.sax.SAXException("type mismatch error");
            }
            context.childAsBody(((com.sun.xml.bind.JAXBObject) this._RegistrationContext), "RegistrationContext");
        }
        context.endElement();
        // Unlike the other two contexts, the portlet context has no nil branch, so this element is
        // always written from _PortletContext.
        context.startElement("urn:oasis:names:tc:wsrp:v1:types", "portletContext");
        context.childAsURIs(((com.sun.xml.bind.JAXBObject) this._PortletContext), "PortletContext");
        context.endNamespaceDecls();
        context.childAsAttributes(((com.sun.xml.bind.JAXBObject) this._PortletContext), "PortletContext");
        context.endAttributes();
        context.childAsBody(((com.sun.xml.bind.JAXBObject) this._PortletContext), "PortletContext");
        context.endElement();
        // Same three-phase pattern as registrationContext, with nil output when _UserContext is
        // null.
        context.startElement("urn:oasis:names:tc:wsrp:v1:types", "userContext");
        if (this._UserContext == null) {
            context.getNamespaceContext().declareNamespace("http://www.w3.org/2001/XMLSchema-instance", null, true);
        } else {
            if (!(this._UserContext instanceof com.sun.portal.wsrp.common.jaxb.wsrp.JAXBUserContextType)) {
                throw new org.xml.sax.SAXException("type mismatch error");
            }
            context.childAsURIs(((com.sun.xml.bind.JAXBObject) this._UserContext), "UserContext");
        }
        context.endNamespaceDecls();
        if (this._UserContext == null) {
            context.startAttribute("http://www.w3.org/2001/XMLSchema-instance", "nil");
            try {
                context.text("true", "UserContext");
            } catch (final java.lang.Exception e) {
                com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        } else {
            if (!(this._UserContext instanceof com.sun.portal.wsrp.common.jaxb.wsrp.JAXBUserContextType)) {
                throw new org.xml.sax.SAXException("type mismatch error");
            }
            context.childAsAttributes(((com.sun.xml.bind.JAXBObject) this._UserContext), "UserContext");
        }
        context.endAttributes();
        if (this._UserContext!= null) {
            if (!(this._UserContext instanceof com.sun.portal.wsrp.common.jaxb.wsrp.JAXBUserContextType)) {
                throw new org.xml.sax.SAXException("type mismatch error");
            }
            context.childAsBody(((com.sun.xml.bind.JAXBObject) this._UserContext), "UserContext");
        }
        context.endElement();
        {
            int DesiredLocales_i = 0;
            // Walks the list by index until the count read at the start. For example, ["en", "de"]
            // yields two desiredLocales elements with text "en" and "de". An empty list writes no
            // element.
            while (DesiredLocales_i!= DesiredLocales_length) {
                context.startElement("urn:oasis:names:tc:wsrp:v1:types", "desiredLocales");
                int oldIndex = DesiredLocales_i;
                try {
                    oldIndex += 1;
                } catch (final java.lang.Exception e) {
                    com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.Util.handlePrintConversionException(this, e, context);
                }
                context.endNamespaceDecls();
                int oldIndex0 = DesiredLocales_i;
                try {
                    oldIndex0 += 1;
                } catch (final java.lang.Exception e) {
                    com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.Util.handlePrintConversionException(this, e, context);
                }
                context.endAttributes();
                try {
                    // The post-increment in get is what advances the loop. A non-String item
                    // raises ClassCastException, which is caught and handed to
                    // handlePrintConversionException.
                    context.text(((java.lang.String) this._DesiredLocales.get(DesiredLocales_i++)), "DesiredLocales");
                } catch (final java.lang.Exception e) {
                    com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.Util.handlePrintConversionException(this, e, context);
                }
                context.endElement();
            }
        }
    }

    public void serializeAttributes(com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        final int DesiredLocales_length = this._DesiredLocales.size();
        int DesiredLocales_i = 0;
        while (DesiredLocales_i!= DesiredLocales_length) {
            try {
                DesiredLocales_i += 1;
            } catch (final java.lang.Exception e) {
                com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
        }
    }

    public void serializeURIs(com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        final int DesiredLocales_length = this._DesiredLocales.size();
        int DesiredLocales_i = 0;
        while (DesiredLocales_i!= DesiredLocales_length) {
            try {
                DesiredLocales_i += 1;
            } catch (final java.lang.Exception e) {
                com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
        }
    }

    /**
     * Element, attribute and text callbacks move through numbered states: 0–4 cover
     * registrationContext, 5–7 portletContext, 8–12 userContext, and 13–16 the repeating
     * desiredLocales. In a case that finds no match, the handler either falls through to the
     * superclass or loops again after changing state. Child context objects are built by
     * spawnChildFromEnterElement and handed back at the given return state.
     */
    public class Unmarshaller
        extends com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingContext context) {
            super(context, "-----------------");
        }

        /**
         * Lets a caller start part-way through the machine instead of at state 0. The public
         * constructor runs first, then the state is overwritten.
         */
        protected Unmarshaller(com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Identifies the enclosing instance as the object whose fields this handler fills.
         */
        public java.lang.Object owner() {
            return com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBGetPortletPropertyDescriptionTypeImpl.this;
        }

        /**
         * Tag names are compared with ==, so a match needs the names to arrive as the same String
         * instances as these literals. A while loop with continue lets a state change re-dispatch
         * the same event without waiting for another callback.
         */
        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException
        {
            int ai;
            while (true) {
                switch (state) {
                    case  0:
                        // State 0 accepts only the registrationContext start tag. Its attributes
                        // are pushed so state 1 can look for xsi:nil.
                        if (("registrationContext" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 1;
                            return ;
                        }
                        break;
                    case  1:
                        // If xsi:nil is present, the attribute is consumed and the field set to
                        // null. The machine then jumps to state 4 and re-examines this event
                        // there, where no child element is expected.
                        ai = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "nil");
                        if (ai >= 0) {
                            eatText1(context.eatAttribute(ai));
                            state = 4;
                            continue;
                        }
                        if (("registrationHandle" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            // A registrationHandle start tag begins the registration context's own
                            // content. The child object is created from this event and control
                            // returns here in state 4, once the child finishes.
                            _RegistrationContext = ((com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBRegistrationContextTypeImpl) spawnChildFromEnterElement((com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBRegistrationContextTypeImpl.class), 4, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        break;
                    case  5:
                        if (("portletContext" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 6;
                            return ;
                        }
                        break;
                    case  6:
                        if (("portletHandle" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            // The portlet context has no nil check. Its content must begin with
                            // portletHandle, and the child returns control in state 7.
                            _PortletContext = ((com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBPortletContextTypeImpl) spawnChildFromEnterElement((com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBPortletContextTypeImpl.class), 7, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        break;
                    case  8:
                        if (("userContext" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 9;
                            return ;
                        }
                        break;
                    case  9:
                        // Mirrors state 1 for userContext: nil leads to state 12 with a null
                        // field, otherwise a userContextKey tag spawns the child.
                        ai = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "nil");
                        if (ai >= 0) {
                            eatText2(context.eatAttribute(ai));
                            state = 12;
                            continue;
                        }
                        if (("userContextKey" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            _UserContext = ((com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBUserContextTypeImpl) spawnChildFromEnterElement((com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBUserContextTypeImpl.class), 12, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        break;
                    case  13:
                        // The first desiredLocales element moves to state 14 to collect its text.
                        if (("desiredLocales" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 14;
                            return ;
                        }
                        // Zero desiredLocales elements are allowed. Any other tag moves to state
                        // 16, which hands the event back to the parent handler.
                        state = 16;
                        continue;
                    case  16:
                        // State 16 is reached after each desiredLocales element closes, so the
                        // element can repeat any number of times.
                        if (("desiredLocales" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 14;
                            return ;
                        }
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    default:
                        break;
                }
                // Reached when no case matched. The superclass decides how to treat the unexpected
                // element.
                super.enterElement(___uri, ___local, ___qname, __atts);
                return ;
            }
        }

        /**
         * End tags close each context element and pop the attributes pushed on entry. States 1 and
         * 9 first resolve a pending xsi:nil, in case the element ends with no content.
         */
        public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            int ai;
            while (true) {
                switch (state) {
                    case  1:
                        ai = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "nil");
                        if (ai >= 0) {
                            eatText1(context.eatAttribute(ai));
                            state = 4;
                            continue;
                        }
                        break;
                    // Reached either through a nil value or after the registration context child
                    // returns. The closing tag then leads on to the portletContext part.
                    case  4:
                        if (("registrationContext" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.popAttributes();
                            state = 5;
                            return ;
                        }
                        break;
                    case  7:
                        if (("portletContext" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.popAttributes();
                            state = 8;
                            return ;
                        }
                        break;
                    case  9:
                        ai = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "nil");
                        if (ai >= 0) {
                            eatText2(context.eatAttribute(ai));
                            state = 12;
                            continue;
                        }
                        break;
                    case  12:
                        if (("userContext" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.popAttributes();
                            state = 13;
                            return ;
                        }
                        break;
                    // After userContext closes, an end tag means no desiredLocales followed. State
                    // 16 then passes the end tag up to the parent.
                    case  13:
                        state = 16;
                        continue;
                    case  15:
                        if (("desiredLocales" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.popAttributes();
                            state = 16;
                            return ;
                        }
                        break;
                    // Any end tag here belongs to the enclosing element, so control reverts to the
                    // parent handler.
                    case  16:
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    default:
                        break;
                }
                super.leaveElement(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * Handles xsi:nil reported as a separate attribute event. It moves through states 2→3→4
         * for registrationContext and 10→11→12 for userContext.
         */
        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            while (true) {
                switch (state) {
                    case  1:
                        if (("nil" == ___local)&&("http://www.w3.org/2001/XMLSchema-instance" == ___uri)) {
                            state = 2;
                            return ;
                        }
                        break;
                    case  9:
                        if (("nil" == ___local)&&("http://www.w3.org/2001/XMLSchema-instance" == ___uri)) {
                            state = 10;
                            return ;
                        }
                        break;
                    // States 13 and 16 pass the attribute to the parent, as the desiredLocales
                    // list is over.
                    case  13:
                        state = 16;
                        continue;
                    case  16:
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    default:
                        break;
                }
                super.enterAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * Closing the nil attribute completes the sub-sequence: state 3 leads to 4 and state 11 to
         * 12, ready for the element's end tag.
         */
        public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            int ai;
            while (true) {
                switch (state) {
                    case  1:
                        ai = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "nil");
                        if (ai >= 0) {
                            eatText1(context.eatAttribute(ai));
                            state = 4;
                            continue;
                        }
                        break;
                    // Reached only after handleText consumed the nil value in state 2.
                    case  3:
                        if (("nil" == ___local)&&("http://www.w3.org/2001/XMLSchema-instance" == ___uri)) {
                            state = 4;
                            return ;
                        }
                        break;
                    case  9:
                        ai = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "nil");
                        if (ai >= 0) {
                            eatText2(context.eatAttribute(ai));
                            state = 12;
                            continue;
                        }
                        break;
                    case  11:
                        if (("nil" == ___local)&&("http://www.w3.org/2001/XMLSchema-instance" == ___uri)) {
                            state = 12;
                            return ;
                        }
                        break;
                    case  13:
                        state = 16;
                        continue;
                    case  16:
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    default:
                        break;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * Text is meaningful only as an xsi:nil value (states 2 and 10) or as a locale string
         * (state 14). In any other state it is dropped by the default case. A RuntimeException
         * from these steps is passed to handleUnexpectedTextException together with the text.
         */
        public void handleText(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            int ai;
            try {
                while (true) {
                    switch (state) {
                        case  1:
                            ai = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "nil");
                            if (ai >= 0) {
                                eatText1(context.eatAttribute(ai));
                                state = 4;
                                continue;
                            }
                            return ;
                        // The nil attribute's text is passed on, but eatText1 only clears the
                        // field. State 3 then waits for the attribute to close.
                        case  2:
                            eatText1(value);
                            state = 3;
                            return ;
                        case  9:
                            ai = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "nil");
                            if (ai >= 0) {
                                eatText2(context.eatAttribute(ai));
                                state = 12;
                                continue;
                            }
                            return ;
                        case  10:
                            eatText2(value);
                            state = 11;
                            return ;
                        case  13:
                            state = 16;
                            continue;
                        // Each desiredLocales element contributes its text as one list entry.
                        // State 15 then waits for the closing tag.
                        case  14:
                            eatText3(value);
                            state = 15;
                            return ;
                        case  16:
                            revertToParentFromText(value);
                            return ;
                        default:
                            return ;
                    }
                }
            } catch (java.lang.RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * Appends to the shared list returned by getDesiredLocales. Any exception from the add is
         * reported through handleParseConversionException.
         */
        private void eatText3(java.lang.String value) throws org.xml.sax.SAXException {
            try {
                _DesiredLocales.add(value);
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * The value argument is not inspected; reaching this method is what makes the user context
         * null.
         */
        private void eatText2(java.lang.String value) throws org.xml.sax.SAXException {
            try {
                _UserContext = null;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * As with eatText2, only reaching this method matters, and it sets the registration
         * context to null.
         */
        private void eatText1(java.lang.String value) throws org.xml.sax.SAXException {
            try {
                _RegistrationContext = null;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

    }

    /**
     * Reports the public interface this implementation class is bound to.
     */
    public java.lang.Class getPrimaryInterface() {
        return (com.sun.portal.wsrp.common.jaxb.wsrp.JAXBGetPortletPropertyDescriptionType.class);
    }

    /**
     * The grammar is built once and kept in the static field. Each call then wraps it in a new
     * REDocumentDeclaration, so validators share the grammar but not their state.
     */
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * Resolves a class by name for the static version field. A missing class is rethrown as
     * NoClassDefFoundError carrying the original message.
     */
    static java.lang.Class class$(java.lang.String typeName) {
        try {
            return Class.forName(typeName);
        } catch (java.lang.ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
