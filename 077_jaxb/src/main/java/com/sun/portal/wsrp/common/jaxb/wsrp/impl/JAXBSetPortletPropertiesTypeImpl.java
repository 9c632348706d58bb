/*
 * Holds one SetPortletProperties request as four child objects and converts it to and from XML
 * through a SAX-style runtime. serializeBody writes four namespaced child elements in a fixed
 * order: registrationContext, portletContext, userContext, propertyList. The nested Unmarshaller
 * is a state machine that expects that same order on input and hands each element's content to a
 * child handler built for that child type. registrationContext and userContext may be absent: they
 * serialize as xsi:nil="true", and an xsi:nil attribute on input sets the field to null. Class
 * objects and the schema fragment are loaded lazily and cached in static fields shared by every
 * instance.
 */
package com.sun.portal.wsrp.common.jaxb.wsrp.impl;

/**
 * Data holder plus its own marshalling and unmarshalling code; the runtime calls
 * createUnmarshaller, serializeBody/serializeAttributes/serializeURIs and createRawValidator
 * instead of using reflection.
 */
public class JAXBSetPortletPropertiesTypeImpl implements com.sun.portal.wsrp.common.jaxb.wsrp.JAXBSetPortletPropertiesType, com.sun.xml.bind.JAXBObject, com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallableObject, com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.XMLSerializable, com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.ValidatableObject
{

    /**
     * _RegistrationContext and _UserContext may be null and are then written as nil elements;
     * _PortletContext and _PropertyList are written without a null check, so serialization expects
     * them to be set.
     */
    protected com.sun.portal.wsrp.common.jaxb.wsrp.JAXBRegistrationContextType _RegistrationContext;
    protected com.sun.portal.wsrp.common.jaxb.wsrp.JAXBPropertyListType _PropertyList;
    protected com.sun.portal.wsrp.common.jaxb.wsrp.JAXBPortletContextType _PortletContext;
    protected com.sun.portal.wsrp.common.jaxb.wsrp.JAXBUserContextType _UserContext;
    /**
     * Evaluated once during class initialization; jaxbVersionClass is still at its default null at
     * that point, so loadClass always runs here and stores the result in that field.
     */
    public final static java.lang.Class version = ((com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBSetPortletPropertiesTypeImpl.jaxbVersionClass == null)?(com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBSetPortletPropertiesTypeImpl.jaxbVersionClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBVersion")):com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBSetPortletPropertiesTypeImpl.jaxbVersionClass);
    /**
     * Built on the first createRawValidator call and then reused by every instance.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;
    /**
     * Same lazy lookup as getPrimaryInterface, sharing the primaryInterfaceClass cache; without
     * synchronization a race can at most repeat the Class.forName lookup.
     */
    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return ((primaryInterfaceClass == null)?(primaryInterfaceClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBSetPortletPropertiesType")):primaryInterfaceClass);
    }

    public com.sun.portal.wsrp.common.jaxb.wsrp.JAXBRegistrationContextType getRegistrationContext() {
        return _RegistrationContext;
    }

    /**
     * No check is made here; a null value is legal and makes serializeBody emit
     * registrationContext with xsi:nil="true".
     */
    public void setRegistrationContext(com.sun.portal.wsrp.common.jaxb.wsrp.JAXBRegistrationContextType value) {
        _RegistrationContext = value;
    }

    public com.sun.portal.wsrp.common.jaxb.wsrp.JAXBPropertyListType getPropertyList() {
        return _PropertyList;
    }

    public void setPropertyList(com.sun.portal.wsrp.common.jaxb.wsrp.JAXBPropertyListType value) {
        _PropertyList = value;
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

    /**
     * Null is accepted and is later written as a userContext element carrying xsi:nil="true" and
     * no content.
     */
    public void setUserContext(com.sun.portal.wsrp.common.jaxb.wsrp.JAXBUserContextType value) {
        _UserContext = value;
    }

    /**
     * Each call returns a fresh handler that starts at state 0 and writes parsed children straight
     * into this instance's fields.
     */
    public com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingEventHandler createUnmarshaller(com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingContext context) {
        return new com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBSetPortletPropertiesTypeImpl.Unmarshaller(context);
    }

    /**
     * For each element the runtime call order is startElement, then the child's namespace URIs,
     * endNamespaceDecls, then the child's attributes, endAttributes, then the child's body,
     * endElement; declarations and attributes must be finished before any content is written.
     */
    public void serializeBody(com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        context.startElement("urn:oasis:names:tc:wsrp:v1:types", "registrationContext");
        // With no child object to supply namespace declarations, the XML Schema instance namespace
        // is declared instead so that the xsi:nil attribute written below has a bound prefix.
        if (_RegistrationContext == null) {
            context.getNamespaceContext().declareNamespace("http://www.w3.org/2001/XMLSchema-instance", null, true);
        } else {
            // The child writes its own namespace declarations into the element just started.
            if ((_RegistrationContext) instanceof com.sun.portal.wsrp.common.jaxb.wsrp.JAXBRegistrationContextType) {
                context.childAsURIs(((com.sun.xml.bind.JAXBObject) _RegistrationContext), "RegistrationContext");
            } else {
                throw new org.xml.sax.SAXException("type mismatch error");
            }
        }
        context.endNamespaceDecls();
        // Nil case: writes xsi:nil="true"; a failure while printing the text goes to
        // Util.handlePrintConversionException instead of propagating directly.
        if (_RegistrationContext == null) {
            context.startAttribute("http://www.w3.org/2001/XMLSchema-instance", "nil");
            try {
                context.text("true", "RegistrationContext");
            } catch (java.lang.Exception e) {
                com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        } else {
            if ((_RegistrationContext) instanceof com.sun.portal.wsrp.common.jaxb.wsrp.JAXBRegistrationContextType) {
                context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _RegistrationContext), "RegistrationContext");
            } else {
                throw new org.xml.sax.SAXException("type mismatch error");
            }
        }
        // Only a present child produces content; a nil element is closed with no body.
        context.endAttributes();
        if (_RegistrationContext!= null) {
            if ((_RegistrationContext) instanceof com.sun.portal.wsrp.common.jaxb.wsrp.JAXBRegistrationContextType) {
                context.childAsBody(((com.sun.xml.bind.JAXBObject) _RegistrationContext), "RegistrationContext");
            } else {
                throw new org.xml.sax.SAXException("type mismatch error");
            }
        }
        context.endElement();
        // portletContext is written with no null branch, so the child's three callbacks always
        // run.
        context.startElement("urn:oasis:names:tc:wsrp:v1:types", "portletContext");
        context.childAsURIs(((com.sun.xml.bind.JAXBObject) _PortletContext), "PortletContext");
        context.endNamespaceDecls();
        context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _PortletContext), "PortletContext");
        context.endAttributes();
        context.childAsBody(((com.sun.xml.bind.JAXBObject) _PortletContext), "PortletContext");
        context.endElement();
        // userContext follows exactly the same nil-or-child pattern as registrationContext above.
        context.startElement("urn:oasis:names:tc:wsrp:v1:types", "userContext");
        if (_UserContext == null) {
            context.getNamespaceContext().declareNamespace("http://www.w3.org/2001/XMLSchema-instance", null, true);
        } else {
            if ((_UserContext) instanceof com.sun.portal.wsrp.common.jaxb.wsrp.JAXBUserContextType) {
                context.childAsURIs(((com.sun.xml.bind.JAXBObject) _UserContext), "UserContext");
            } else {
                throw new org.xml.sax.SAXException("type mismatch error");
            }
        }
        context.endNamespaceDecls();
        if (_UserContext == null) {
            context.startAttribute("http://www.w3.org/2001/XMLSchema-instance", "nil");
            try {
                context.text("true", "UserContext");
            } catch (java.lang.Exception e) {
                com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        } else {
            if ((_UserContext) instanceof com.sun.portal.wsrp.common.jaxb.wsrp.JAXBUserContextType) {
                context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _UserContext), "UserContext");
            } else {
                throw new org.xml.sax.SAXException("type mismatch error");
            }
        }
        context.endAttributes();
        if (_UserContext!= null) {
            if ((_UserContext) instanceof com.sun.portal.wsrp.common.jaxb.wsrp.JAXBUserContextType) {
                context.childAsBody(((com.sun.xml.bind.JAXBObject) _UserContext), "UserContext");
            } else {
                throw new org.xml.sax.SAXException("type mismatch error");
            }
        }
        context.endElement();
        // propertyList is written last, matching state 13 of the Unmarshaller, which accepts it
        // only after userContext has closed.
        context.startElement("urn:oasis:names:tc:wsrp:v1:types", "propertyList");
        context.childAsURIs(((com.sun.xml.bind.JAXBObject) _PropertyList), "PropertyList");
        context.endNamespaceDecls();
        context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _PropertyList), "PropertyList");
        context.endAttributes();
        context.childAsBody(((com.sun.xml.bind.JAXBObject) _PropertyList), "PropertyList");
        context.endElement();
    }

    /**
     * Contributes nothing: every piece of data lives inside the child elements written by
     * serializeBody, not on the enclosing element.
     */
    public void serializeAttributes(com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    }

    /**
     * Empty because no namespace needs declaring at this level; each child declares its own in
     * serializeBody.
     */
    public void serializeURIs(com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    }

    /**
     * Returns the public interface class this implementation stands for, loaded by name on first
     * use and cached in primaryInterfaceClass.
     */
    public java.lang.Class getPrimaryInterface() {
        return ((primaryInterfaceClass == null)?(primaryInterfaceClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBSetPortletPropertiesType")):primaryInterfaceClass);
    }

    /**
     * Tracks position in the expected sequence through the inherited state field: 0 before
     * registrationContext, 1 to 4 inside it, 5 to 7 portletContext, 8 to 12 userContext, 13 to 15
     * propertyList, and 16 once the whole content has been read.
     */
    public class Unmarshaller
        extends com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {


        /**
         * Passes the context and a fixed string to the base handler and starts at the default
         * state.
         */
        public Unmarshaller(com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingContext context) {
            super(context, "-----------------");
        }

        /**
         * Lets a caller resume the machine part way through, for instance at a state reached after
         * a child handler has finished.
         */
        protected Unmarshaller(com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Handlers are inner instances, so every field assignment below lands on the enclosing
         * object, which is what owner reports.
         */
        public java.lang.Object owner() {
            return (com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBSetPortletPropertiesTypeImpl.this);
        }

        /**
         * Name tests use ==, which compares references; they match only when the parser passes
         * interned strings, and Java string literals are interned.
         */
        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            // The loop lets a state that consumed a nil attribute change state and re-dispatch the
            // same event with continue outer; break leaves the switch, then the loop, and falls to
            // the base class.
            outer : while (true) {
                switch (state) {
                    // State 0: only the opening registrationContext tag is accepted; its
                    // attributes are pushed so that state 1 can look for xsi:nil among them.
                    case  0 :
                        if (("registrationContext" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 1;
                            return ;
                        }
                        break;
                    case  1 :
                        // If xsi:nil is present the attribute is consumed, the field set to null,
                        // and the event replayed in state 4, where only the closing tag is
                        // accepted.
                        attIdx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "nil");
                        if (attIdx >= 0) {
                            eatText2(context.eatAttribute(attIdx));
                            state = 4;
                            continue outer;
                        }
                        // Otherwise the first child tag of registrationContext starts a
                        // JAXBRegistrationContextTypeImpl handler, which takes over the element
                        // and resumes this machine at state 4.
                        if (("registrationHandle" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            _RegistrationContext = ((com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBRegistrationContextTypeImpl) spawnChildFromEnterElement(((registrationContextTypeImplClass == null)?(registrationContextTypeImplClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBRegistrationContextTypeImpl")):registrationContextTypeImplClass), 4, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        break;
                    // State 5 is reached only after registrationContext has closed, which enforces
                    // the element order.
                    case  5 :
                        if (("portletContext" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 6;
                            return ;
                        }
                        break;
                    // portletContext has no nil path: its content must begin with portletHandle,
                    // parsed by a JAXBPortletContextTypeImpl handler that resumes this machine at
                    // state 7.
                    case  6 :
                        if (("portletHandle" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            _PortletContext = ((com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBPortletContextTypeImpl) spawnChildFromEnterElement(((portletContextTypeImplClass == null)?(portletContextTypeImplClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBPortletContextTypeImpl")):portletContextTypeImplClass), 7, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        break;
                    // State 8 follows the closing portletContext tag.
                    case  8 :
                        if (("userContext" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 9;
                            return ;
                        }
                        break;
                    // Mirrors state 1 for userContext: a nil attribute jumps to state 12, and a
                    // userContextKey child spawns a JAXBUserContextTypeImpl handler that resumes
                    // at 12.
                    case  9 :
                        attIdx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "nil");
                        if (attIdx >= 0) {
                            eatText1(context.eatAttribute(attIdx));
                            state = 12;
                            continue outer;
                        }
                        if (("userContextKey" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            _UserContext = ((com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBUserContextTypeImpl) spawnChildFromEnterElement(((userContextTypeImplClass == null)?(userContextTypeImplClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBUserContextTypeImpl")):userContextTypeImplClass), 12, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        break;
                    // State 13 accepts propertyList after userContext has closed.
                    case  13 :
                        if (("propertyList" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 14;
                            return ;
                        }
                        break;
                    // The three named child tags and the fallback below all do the same thing: a
                    // JAXBPropertyListTypeImpl handler receives the element and resumes this
                    // machine at state 15.
                    case  14 :
                        if (("properties" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            _PropertyList = ((com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBPropertyListTypeImpl) spawnChildFromEnterElement(((propertyListTypeImplClass == null)?(propertyListTypeImplClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBPropertyListTypeImpl")):propertyListTypeImplClass), 15, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("resetProperties" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            _PropertyList = ((com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBPropertyListTypeImpl) spawnChildFromEnterElement(((propertyListTypeImplClass == null)?(propertyListTypeImplClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBPropertyListTypeImpl")):propertyListTypeImplClass), 15, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("extensions" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            _PropertyList = ((com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBPropertyListTypeImpl) spawnChildFromEnterElement(((propertyListTypeImplClass == null)?(propertyListTypeImplClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBPropertyListTypeImpl")):propertyListTypeImplClass), 15, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        // Any other opening tag is also passed to the property list handler, so
                        // state 14 never reaches the base class.
                        _PropertyList = ((com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBPropertyListTypeImpl) spawnChildFromEnterElement(((propertyListTypeImplClass == null)?(propertyListTypeImplClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBPropertyListTypeImpl")):propertyListTypeImplClass), 15, ___uri, ___local, ___qname, __atts));
                        return ;
                    // After propertyList closes, the next event belongs to the parent, and control
                    // plus the event are handed back to it.
                    case  16 :
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    default:
                        break;
                }
                break;
            }
            // Reached when no state accepted the tag, for example registrationContext arriving out
            // of order.
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        /**
         * Used on the userContext nil path; the field becomes null whatever the text value is.
         */
        private void eatText1(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                _UserContext = null;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Counterpart of eatText1 for registrationContext; the text value is not read, the field
         * is simply set to null.
         */
        private void eatText2(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                _RegistrationContext = null;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Closing tags move the machine from each element's final state to the start state of the
         * next, popping the attributes pushed when that element opened.
         */
        public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            outer : while (true) {
                switch (state) {
                    // State 15 is reached when the property list handler has finished; the closing
                    // propertyList tag then completes this object's content.
                    case  15 :
                        if (("propertyList" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.popAttributes();
                            state = 16;
                            return ;
                        }
                        break;
                    // An element closing while still in state 1 may still carry a nil attribute;
                    // it is consumed and the event replayed in state 4 to match the closing tag.
                    case  1 :
                        attIdx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "nil");
                        if (attIdx >= 0) {
                            eatText2(context.eatAttribute(attIdx));
                            state = 4;
                            continue outer;
                        }
                        break;
                    // Closing registrationContext; popping here balances the pushAttributes call
                    // made in state 0.
                    case  4 :
                        if (("registrationContext" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.popAttributes();
                            state = 5;
                            return ;
                        }
                        break;
                    case  7 :
                        if (("portletContext" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.popAttributes();
                            state = 8;
                            return ;
                        }
                        break;
                    case  9 :
                        attIdx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "nil");
                        if (attIdx >= 0) {
                            eatText1(context.eatAttribute(attIdx));
                            state = 12;
                            continue outer;
                        }
                        break;
                    case  12 :
                        if (("userContext" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.popAttributes();
                            state = 13;
                            return ;
                        }
                        break;
                    // An empty propertyList ends in state 14, and the closing tag is still routed
                    // through a property list handler resuming at 15.
                    case  14 :
                        _PropertyList = ((com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBPropertyListTypeImpl) spawnChildFromLeaveElement(((propertyListTypeImplClass == null)?(propertyListTypeImplClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBPropertyListTypeImpl")):propertyListTypeImplClass), 15, ___uri, ___local, ___qname));
                        return ;
                    // Any closing tag after state 16 ends this object and returns to the parent
                    // handler.
                    case  16 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    default:
                        break;
                }
                break;
            }
            // No matching state: left to the base class.
            super.leaveElement(___uri, ___local, ___qname);
        }

        /**
         * Attribute events walk the nil path one step at a time: nil entered in state 1 goes to 2,
         * its text to 3, its end to 4 (userContext: 9, 10, 11, 12).
         */
        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            switch (state) {
                // Only xsi:nil is recognised on registrationContext; any other attribute goes to
                // the base class.
                case  1 :
                    if (("nil" == ___local)&&("http://www.w3.org/2001/XMLSchema-instance" == ___uri)) {
                        state = 2;
                        return ;
                    }
                    break;
                case  9 :
                    if (("nil" == ___local)&&("http://www.w3.org/2001/XMLSchema-instance" == ___uri)) {
                        state = 10;
                        return ;
                    }
                    break;
                // Attributes on propertyList are delivered to a property list handler resuming at
                // state 15.
                case  14 :
                    _PropertyList = ((com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBPropertyListTypeImpl) spawnChildFromEnterAttribute(((propertyListTypeImplClass == null)?(propertyListTypeImplClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBPropertyListTypeImpl")):propertyListTypeImplClass), 15, ___uri, ___local, ___qname));
                    return ;
                case  16 :
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return ;
                default:
                    break;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        /**
         * Finishes the attribute path begun in enterAttribute, and also covers nil attributes
         * still pending in states 1 and 9.
         */
        public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            outer : while (true) {
                switch (state) {
                    // State 3 is reached after the nil text was eaten in handleText; closing the
                    // nil attribute leaves only the closing registrationContext tag to accept.
                    case  3 :
                        if (("nil" == ___local)&&("http://www.w3.org/2001/XMLSchema-instance" == ___uri)) {
                            state = 4;
                            return ;
                        }
                        break;
                    case  9 :
                        attIdx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "nil");
                        if (attIdx >= 0) {
                            eatText1(context.eatAttribute(attIdx));
                            state = 12;
                            continue outer;
                        }
                        break;
                    case  1 :
                        attIdx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "nil");
                        if (attIdx >= 0) {
                            eatText2(context.eatAttribute(attIdx));
                            state = 4;
                            continue outer;
                        }
                        break;
                    // State 11 is the userContext counterpart of state 3 and leads to state 12.
                    case  11 :
                        if (("nil" == ___local)&&("http://www.w3.org/2001/XMLSchema-instance" == ___uri)) {
                            state = 12;
                            return ;
                        }
                        break;
                    // Same property list routing as in enterAttribute, so every kind of event in
                    // state 14 yields a child handler.
                    case  14 :
                        _PropertyList = ((com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBPropertyListTypeImpl) spawnChildFromLeaveAttribute(((propertyListTypeImplClass == null)?(propertyListTypeImplClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBPropertyListTypeImpl")):propertyListTypeImplClass), 15, ___uri, ___local, ___qname));
                        return ;
                    case  16 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    default:
                        break;
                }
                break;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        /**
         * Runtime exceptions raised while handling text go to handleUnexpectedTextException
         * together with the offending text.
         */
        public void handleText(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                int attIdx;
                outer : while (true) {
                    switch (state) {
                        // In state 1 a pending nil attribute is consumed first; any other text is
                        // ignored by the early return, for example whitespace before the first
                        // child tag.
                        case  1 :
                            attIdx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "nil");
                            if (attIdx >= 0) {
                                eatText2(context.eatAttribute(attIdx));
                                state = 4;
                                continue outer;
                            }
                            // Returning here, rather than breaking, keeps text inside
                            // registrationContext away from the base class.
                            return ;
                        // State 10 is the text of userContext's nil attribute; it clears the field
                        // and waits in 11 for leaveAttribute.
                        case  10 :
                            eatText1(value);
                            state = 11;
                            return ;
                        // Text directly inside propertyList also starts a property list handler
                        // resuming at 15.
                        case  14 :
                            _PropertyList = ((com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBPropertyListTypeImpl) spawnChildFromText(((propertyListTypeImplClass == null)?(propertyListTypeImplClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBPropertyListTypeImpl")):propertyListTypeImplClass), 15, value));
                            return ;
                        case  9 :
                            attIdx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "nil");
                            if (attIdx >= 0) {
                                eatText1(context.eatAttribute(attIdx));
                                state = 12;
                                continue outer;
                            }
                            return ;
                        case  2 :
                            eatText2(value);
                            state = 3;
                            return ;
                        case  16 :
                            revertToParentFromText(value);
                            return ;
                    }
                    // Text in any state not listed is dropped without reaching the base class.
                    break;
                }
            } catch (java.lang.RuntimeException e) {
                // Gives the runtime both the text and the exception, so the error can say which
                // input failed.
                handleUnexpectedTextException(value, e);
            }
        }

    }
    /**
     * Shared cache for the public interface Class, filled on first use by PRIMARY_INTERFACE_CLASS
     * or getPrimaryInterface.
     */
    static private java.lang.Class primaryInterfaceClass;

    /**
     * Returns a new REDocumentDeclaration on every call, but all of them share one deserialized
     * grammar.
     */
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        // Lazy, unsynchronized initialisation; concurrent first calls can each deserialize and
        // assign, and the last assignment is kept.
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * Per-type caches for the child implementation classes, filled on first use by the spawn calls
     * in the Unmarshaller.
     */
    static private java.lang.Class propertyListTypeImplClass;
    static private java.lang.Class userContextTypeImplClass;
    static private java.lang.Class registrationContextTypeImplClass;
    static private java.lang.Class portletContextTypeImplClass;

    /**
     * Every class lookup in this file goes through here, using the caller's class loader through
     * Class.forName.
     */
    private static java.lang.Class loadClass(java.lang.String name) {
        try {
            return java.lang.Class.forName(name);
        } catch (java.lang.ClassNotFoundException e) {
            // A missing class is rethrown as an Error carrying the original message, so callers
            // need no checked-exception handling.
            throw new java.lang.NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Cache for the version class, read and filled by the initializer of the static version field.
     */
    static private java.lang.Class jaxbVersionClass;

}
