/*
 * Holds the content of a request with a registration context, a portlet context, a user context
 * and a list of name strings, and converts it to and from XML elements in the
 * urn:oasis:names:tc:wsrp:v1:types namespace. serializeBody writes registrationContext,
 * portletContext, userContext and then one names element per list entry, in that fixed order. It
 * writes null registration and user contexts and null names as xsi:nil. serializeURIs and
 * serializeAttributes emit nothing and only check that each name entry is a String or null. The
 * inner Unmarshaller is a state machine driven by enter, leave and text events. It walks the same
 * sequence, hands each context's content to a spawned child of the matching Impl class, turns nil
 * into null, appends names to the shared list and gives control back to the parent after the last
 * names element.
 */
package com.sun.portal.wsrp.common.jaxb.wsrp.impl;

/**
 * Implements the bound interface together with the runtime's unmarshalling, serializing and
 * validating contracts, so one object is filled by its Unmarshaller and later written back by
 * serializeBody.
 */
public class JAXBGetPortletPropertiesTypeImpl implements com.sun.portal.wsrp.common.jaxb.wsrp.JAXBGetPortletPropertiesType, com.sun.xml.bind.JAXBObject, com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallableObject, com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.XMLSerializable, com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.ValidatableObject
{

    /**
     * Null is written as an xsi:nil registrationContext, and a nil registrationContext unmarshals
     * back to null.
     */
    protected com.sun.portal.wsrp.common.jaxb.wsrp.JAXBRegistrationContextType _RegistrationContext;
    /**
     * serializeBody has no null branch for this field and always delegates namespaces, attributes
     * and body of portletContext to the value.
     */
    protected com.sun.portal.wsrp.common.jaxb.wsrp.JAXBPortletContextType _PortletContext;
    /**
     * Follows the same nil rules as the registration context: null is serialized as xsi:nil, and a
     * nil userContext unmarshals to null.
     */
    protected com.sun.portal.wsrp.common.jaxb.wsrp.JAXBUserContextType _UserContext;
    /**
     * Entries are Strings, or null for a nil names element. The list object is created once and
     * never replaced, so the reference from getNames is live: both the unmarshaller's appends and
     * callers' edits reach serialization.
     */
    protected com.sun.xml.bind.util.ListImpl _Names = new com.sun.xml.bind.util.ListImpl(new java.util.ArrayList());
    /**
     * Resolved during class initialization through loadClass, so a missing JAXBVersion class
     * surfaces as NoClassDefFoundError at that point; the conditional reuses jaxbVersionClass if
     * it is already set.
     */
    public final static java.lang.Class version = (com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBGetPortletPropertiesTypeImpl.jaxbVersionClass == null
            ? (com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBGetPortletPropertiesTypeImpl.jaxbVersionClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBVersion"))
            : com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBGetPortletPropertiesTypeImpl.jaxbVersionClass);

    /**
     * Lazily resolves the bound interface and caches it in the static field that
     * getPrimaryInterface also uses.
     */
    private final static java.lang.Class PRIMARY_INTERFACE_CLASS()
    {
        if (getPortletPropertiesTypeClass == null) {
            getPortletPropertiesTypeClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBGetPortletPropertiesType");
        }
        return getPortletPropertiesTypeClass;
    }

    public com.sun.portal.wsrp.common.jaxb.wsrp.JAXBRegistrationContextType getRegistrationContext()
    {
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
     * Returns the backing list itself, not a copy. Adding an entry that is neither null nor a
     * String makes every serialize method throw a type mismatch SAXException.
     */
    public java.util.List getNames() {
        return _Names;
    }

    /**
     * Each call yields a fresh handler bound to this object through the inner-class instance, so
     * everything it parses is stored in this object's fields.
     */
    public com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingEventHandler createUnmarshaller(com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingContext context) {
        return new com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBGetPortletPropertiesTypeImpl.Unmarshaller(context);
    }

    /**
     * Writes the four child elements in schema order. Each element goes through the same phases:
     * start element, namespace declarations, endNamespaceDecls, attributes, endAttributes, body,
     * endElement. A child object contributes to each phase through childAsURIs, childAsAttributes
     * and childAsBody.
     */
    public void serializeBody(com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        context.startElement("urn:oasis:names:tc:wsrp:v1:types", "registrationContext");
        // A nil element needs the XML Schema instance namespace in scope before its xsi:nil
        // attribute can be written, so the declaration is made during the namespace phase.
        if (_RegistrationContext == null) {
            context.getNamespaceContext().declareNamespace("http://www.w3.org/2001/XMLSchema-instance", null, true);
        } else {
            if (!(_RegistrationContext instanceof com.sun.portal.wsrp.common.jaxb.wsrp.JAXBRegistrationContextType)) {
                throw new org.xml.sax.SAXException("type mismatch error");
            }
            context.childAsURIs(((com.sun.xml.bind.JAXBObject) _RegistrationContext), "RegistrationContext");
        }
        context.endNamespaceDecls();
        // Null is written as xsi:nil="true". A failure while printing that literal goes to
        // handlePrintConversionException instead of propagating from here.
        if (_RegistrationContext == null) {
            context.startAttribute("http://www.w3.org/2001/XMLSchema-instance", "nil");
            try {
                context.text("true", "RegistrationContext");
            } catch (java.lang.Exception e) {
                com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        } else {
            if (!(_RegistrationContext instanceof com.sun.portal.wsrp.common.jaxb.wsrp.JAXBRegistrationContextType)) {
                throw new org.xml.sax.SAXException("type mismatch error");
            }
            context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _RegistrationContext), "RegistrationContext");
        }
        context.endAttributes();
        // A nil element has no body, so only a present child writes content.
        if (_RegistrationContext!= null) {
            if (!(_RegistrationContext instanceof com.sun.portal.wsrp.common.jaxb.wsrp.JAXBRegistrationContextType)) {
                throw new org.xml.sax.SAXException("type mismatch error");
            }
            context.childAsBody(((com.sun.xml.bind.JAXBObject) _RegistrationContext), "RegistrationContext");
        }
        context.endElement();
        // portletContext is emitted without any nil handling; its value supplies all three phases.
        context.startElement("urn:oasis:names:tc:wsrp:v1:types", "portletContext");
        context.childAsURIs(((com.sun.xml.bind.JAXBObject) _PortletContext), "PortletContext");
        context.endNamespaceDecls();
        context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _PortletContext), "PortletContext");
        context.endAttributes();
        context.childAsBody(((com.sun.xml.bind.JAXBObject) _PortletContext), "PortletContext");
        context.endElement();
        // userContext repeats the registrationContext pattern: a nil attribute and namespace
        // declaration when null, delegated content otherwise.
        context.startElement("urn:oasis:names:tc:wsrp:v1:types", "userContext");
        if (_UserContext == null) {
            context.getNamespaceContext().declareNamespace("http://www.w3.org/2001/XMLSchema-instance", null, true);
        } else {
            if (!(_UserContext instanceof com.sun.portal.wsrp.common.jaxb.wsrp.JAXBUserContextType)) {
                throw new org.xml.sax.SAXException("type mismatch error");
            }
            context.childAsURIs(((com.sun.xml.bind.JAXBObject) _UserContext), "UserContext");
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
            if (!(_UserContext instanceof com.sun.portal.wsrp.common.jaxb.wsrp.JAXBUserContextType)) {
                throw new org.xml.sax.SAXException("type mismatch error");
            }
            context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _UserContext), "UserContext");
        }
        context.endAttributes();
        if (_UserContext!= null) {
            if (!(_UserContext instanceof com.sun.portal.wsrp.common.jaxb.wsrp.JAXBUserContextType)) {
                throw new org.xml.sax.SAXException("type mismatch error");
            }
            context.childAsBody(((com.sun.xml.bind.JAXBObject) _UserContext), "UserContext");
        }
        context.endElement();
        // Writes one names element per list entry. Only the body step advances i: i++ after
        // writing text, or i += 1 for a nil entry. namespaceIdx and attributeIdx are per-pass
        // copies whose increments never move the loop. Example: with entries "a" and null, the
        // loop writes <names>a</names> and then <names xsi:nil="true"/>, and stops when i reaches
        // 2.
        int i = 0;
        int l = _Names.size();
        while (i!= l) {
            context.startElement("urn:oasis:names:tc:wsrp:v1:types", "names");
            int namespaceIdx = i;
            // A null entry triggers the xsi namespace declaration needed by the nil attribute
            // below; a String entry needs no declaration.
            if (_Names.get(namespaceIdx) == null) {
                context.getNamespaceContext().declareNamespace("http://www.w3.org/2001/XMLSchema-instance", null, true);
                namespaceIdx += 1;
            } else {
                // Because the list is raw, any entry that is neither null nor a String aborts
                // serialization with a SAXException.
                if (!(_Names.get(namespaceIdx) instanceof java.lang.String)) {
                    throw new org.xml.sax.SAXException("type mismatch error");
                }
                try {
                    namespaceIdx += 1;
                } catch (java.lang.Exception e) {
                    com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.Util.handlePrintConversionException(this, e, context);
                }
            }
            context.endNamespaceDecls();
            int attributeIdx = i;
            // The same entry is read again to decide whether this element carries xsi:nil="true".
            if (_Names.get(attributeIdx) == null) {
                context.startAttribute("http://www.w3.org/2001/XMLSchema-instance", "nil");
                try {
                    context.text("true", "Names");
                } catch (java.lang.Exception e) {
                    com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.Util.handlePrintConversionException(this, e, context);
                }
                context.endAttribute();
            } else {
                if (!(_Names.get(attributeIdx) instanceof java.lang.String)) {
                    throw new org.xml.sax.SAXException("type mismatch error");
                }
                try {
                    attributeIdx += 1;
                } catch (java.lang.Exception e) {
                    com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.Util.handlePrintConversionException(this, e, context);
                }
            }
            context.endAttributes();
            // The post-increment here moves the loop past a String entry, while the text written
            // is the entry at the old index.
            if (_Names.get(i)!= null) {
                if (!(_Names.get(i) instanceof java.lang.String)) {
                    throw new org.xml.sax.SAXException("type mismatch error");
                }
                try {
                    context.text(((java.lang.String) _Names.get(i++)), "Names");
                } catch (java.lang.Exception e) {
                    com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.Util.handlePrintConversionException(this, e, context);
                }
            } else {
                // nil entry has no body; move on to the next name
                i += 1;
            }
            context.endElement();
        }
    }

    /**
     * Emits nothing. It walks the names list only to reject an entry that is neither null nor a
     * String, and it never touches the three context fields.
     */
    public void serializeAttributes(com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        int i = 0;
        int l = _Names.size();
        while (i!= l) {
            // Both branches advance i by one, so the loop ends after size() steps, and an empty
            // list exits at once.
            if (_Names.get(i) == null) {
                try {
                    i += 1;
                } catch (java.lang.Exception e) {
                    com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.Util.handlePrintConversionException(this, e, context);
                }
            } else {
                if (!(_Names.get(i) instanceof java.lang.String)) {
                    throw new org.xml.sax.SAXException("type mismatch error");
                }
                try {
                    i += 1;
                } catch (java.lang.Exception e) {
                    com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.Util.handlePrintConversionException(this, e, context);
                }
            }
        }
    }

    /**
     * Does the same walk as serializeAttributes: it declares no namespaces and throws a
     * SAXException on the first entry that is neither null nor a String.
     */
    public void serializeURIs(com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        int i = 0;
        int l = _Names.size();
        while (i!= l) {
            if (_Names.get(i) == null) {
                try {
                    i += 1;
                } catch (java.lang.Exception e) {
                    com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.Util.handlePrintConversionException(this, e, context);
                }
            } else {
                if (!(_Names.get(i) instanceof java.lang.String)) {
                    throw new org.xml.sax.SAXException("type mismatch error");
                }
                try {
                    i += 1;
                } catch (java.lang.Exception e) {
                    com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.Util.handlePrintConversionException(this, e, context);
                }
            }
        }
    }

    /**
     * Resolved on first use and cached in a static field shared with PRIMARY_INTERFACE_CLASS, so
     * later calls skip Class.forName.
     */
    public java.lang.Class getPrimaryInterface() {
        if (getPortletPropertiesTypeClass == null) {
            getPortletPropertiesTypeClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBGetPortletPropertiesType");
        }
        return getPortletPropertiesTypeClass;
    }

    /**
     * Deserializes the grammar once into the static schemaFragment and wraps it in a new
     * REDocumentDeclaration on every call, so callers get separate declarations over one shared
     * grammar.
     */
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((
                ""));
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    private static com.sun.msv.grammar.Grammar schemaFragment;
    static java.lang.Class jaxbVersionClass;
    static java.lang.Class getPortletPropertiesTypeClass;
    /**
     * Each Impl class is loaded only when the unmarshaller first meets the matching child element,
     * then reused for every later spawn.
     */
    static java.lang.Class portletContextTypeImplClass;
    static java.lang.Class userContextTypeImplClass;
    static java.lang.Class registrationContextTypeImplClass;

    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError, an unchecked Error, so
     * static initializers and lazy getters can call it without a throws clause. The message is
     * carried over, but the original exception is not attached as a cause.
     */
    static java.lang.Class loadClass(java.lang.String className) {
        try {
            return java.lang.Class.forName(className);
        } catch (java.lang.ClassNotFoundException e) {
            throw new java.lang.NoClassDefFoundError(e.getMessage());
        }

    }


    /**
     * The int state records the position in the expected sequence. States 0 to 4 cover
     * registrationContext, with 2 and 3 while its nil attribute is read. States 5 to 7 cover
     * portletContext, and 8 to 10 cover userContext, with 17 and 18 for its nil attribute. States
     * 11 to 13 cover a names element, with 15 and 16 for its nil attribute, and 14 follows a
     * closed names element. Each event method consumes the event, loops again after consuming a
     * pending nil, or passes it to the superclass.
     */
    public class Unmarshaller
        extends com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingContext context) {
            super(context, "-------------------");
        }

        /**
         * Lets a caller resume at a given state; the assignment comes after the delegated
         * constructor, so it overrides whatever state that one leaves.
         */
        protected Unmarshaller(com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Exposes the enclosing object this handler fills, since every eatText method and every
         * spawned child writes into its fields.
         */
        public java.lang.Object owner() {
            return com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBGetPortletPropertiesTypeImpl.this;
        }

        /**
         * Element starts drive the forward moves. A context element's attributes are pushed when
         * it opens so xsi:nil can be found later with getAttribute. names pushes with true, while
         * the contexts pass false.
         */
        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            outer:
            while (true) {
                switch (state) {
                    case  0 :
                        // Names are compared with ==, which matches only when the context passes
                        // the same interned String instances as these literals.
                        if (("registrationContext" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 1;
                            return ;
                        }
                        break;
                    case  1 :
                        // If the open registrationContext carries xsi:nil, the attribute is
                        // consumed and the field set to null. The loop then re-runs this event in
                        // state 4, which has no element-start case, so it goes to the superclass.
                        attIdx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "nil");
                        if (attIdx >= 0) {
                            eatText3(context.eatAttribute(attIdx));
                            state = 4;
                            continue outer;
                        }
                        // Otherwise a registrationHandle child starts the context's content: a
                        // JAXBRegistrationContextTypeImpl is spawned to handle it, with 4 as the
                        // state to continue from.
                        if (("registrationHandle" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            if (registrationContextTypeImplClass == null) {
                                registrationContextTypeImplClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBRegistrationContextTypeImpl");
                            }
                            _RegistrationContext = ((com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBRegistrationContextTypeImpl) spawnChildFromEnterElement(registrationContextTypeImplClass, 4, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        break;
                    case  5 :
                        if (("portletContext" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 6;
                            return ;
                        }
                        break;
                    case  6 :
                        // portletContext has no nil path; its content starts with portletHandle,
                        // handed to a spawned JAXBPortletContextTypeImpl with 7 as the state to
                        // continue from.
                        if (("portletHandle" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            if (portletContextTypeImplClass == null) {
                                portletContextTypeImplClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBPortletContextTypeImpl");
                            }
                            _PortletContext = ((com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBPortletContextTypeImpl) spawnChildFromEnterElement(portletContextTypeImplClass, 7, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        break;
                    case  8 :
                        if (("userContext" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 9;
                            return ;
                        }
                        break;
                    case  9 :
                        // Same nil detour as for registrationContext: it clears _UserContext and
                        // moves to state 10.
                        attIdx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "nil");
                        if (attIdx >= 0) {
                            eatText1(context.eatAttribute(attIdx));
                            state = 10;
                            continue outer;
                        }
                        // A userContextKey child is handed to a spawned JAXBUserContextTypeImpl,
                        // continuing in state 10 after it.
                        if (("userContextKey" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            if (userContextTypeImplClass == null) {
                                userContextTypeImplClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBUserContextTypeImpl");
                            }
                            _UserContext = ((com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBUserContextTypeImpl) spawnChildFromEnterElement(userContextTypeImplClass, 10, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        break;
                    case  11 :
                        // State 11 accepts nothing but names, and only state 14 hands control back
                        // to the parent, so this content ends only after at least one names
                        // element.
                        if (("names" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 12;
                            return ;
                        }
                        break;
                    case  12 :
                        // A nil names element appends null to the list and moves on to state 13.
                        attIdx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "nil");
                        if (attIdx >= 0) {
                            eatText2(context.eatAttribute(attIdx));
                            state = 13;
                            continue outer;
                        }
                        break;
                    // After a names element closes, another names element restarts at state 12.
                    // Any other element is handed back with revertToParentFromEnterElement.
                    case 14:
                        if (("names" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 12;
                            return ;
                        }
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                }
                // Events that no state accepts go to the superclass handler.
                super.enterElement(___uri, ___local, ___qname, __atts);
                return ;
            }
        }

        public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            outer:
            while (true) {
                switch (state) {
                    case  14:
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    // An empty registrationContext may still hold an unread xsi:nil. Consuming it
                    // here moves to state 4, and the loop then matches the closing tag there and
                    // moves to 5.
                    case  1:
                        attIdx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "nil");
                        if (attIdx >= 0) {
                            eatText3(context.eatAttribute(attIdx));
                            state = 4;
                            continue outer;
                        }
                        break;
                    case  7:
                        // Closing portletContext pops the attributes pushed when it opened, then
                        // waits for userContext.
                        if (("portletContext" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.popAttributes();
                            state = 8;
                            return ;
                        }
                        break;
                    case  9:
                        attIdx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "nil");
                        if (attIdx >= 0) {
                            eatText1(context.eatAttribute(attIdx));
                            state = 10;
                            continue outer;
                        }
                        break;
                    case  10:
                        if (("userContext" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.popAttributes();
                            state = 11;
                            return ;
                        }
                        break;
                    // An empty element like <names xsi:nil="true"/> reaches its end in state 12.
                    // The nil is consumed, null is appended, and the loop closes the element in
                    // state 13.
                    case  12:
                        attIdx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "nil");
                        if (attIdx >= 0) {
                            eatText2(context.eatAttribute(attIdx));
                            state = 13;
                            continue outer;
                        }
                        break;
                    // Closing a names element pops its attributes; state 14 then waits for another
                    // names element or hands the next event to the parent.
                    case  13:
                        if (("names" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.popAttributes();
                            state = 14;
                            return ;
                        }
                        break;
                    case  4:
                        if (("registrationContext" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.popAttributes();
                            state = 5;
                            return ;
                        }
                        break;
                }
                super.leaveElement(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * Attribute events handle the case where xsi:nil is reported as its own event: it moves
         * registrationContext to 2, names to 15 and userContext to 17, where the attribute text is
         * consumed.
         */
        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            switch (state) {
                // In state 14 every kind of event belongs to the parent.
                case  14:
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return ;
                case  1:
                    if (("nil" == ___local)&&("http://www.w3.org/2001/XMLSchema-instance" == ___uri)) {
                        state = 2;
                        return ;
                    }
                    break;
                case  12:
                    if (("nil" == ___local)&&("http://www.w3.org/2001/XMLSchema-instance" == ___uri)) {
                        state = 15;
                        return ;
                    }
                    break;
                case  9:
                    if (("nil" == ___local)&&("http://www.w3.org/2001/XMLSchema-instance" == ___uri)) {
                        state = 17;
                        return ;
                    }
                    break;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        /**
         * Closing the nil attribute ends the detour: 3 returns to 4, 16 to 13, and 18 to 10.
         */
        public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            outer:
            while (true) {
                switch (state) {
                    case  14:
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    case  16:
                        if (("nil" == ___local)&&("http://www.w3.org/2001/XMLSchema-instance" == ___uri)) {
                            state = 13;
                            return ;
                        }
                        break;
                    case  18:
                        if (("nil" == ___local)&&("http://www.w3.org/2001/XMLSchema-instance" == ___uri)) {
                            state = 10;
                            return ;
                        }
                        break;
                    case  1:
                        attIdx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "nil");
                        if (attIdx >= 0) {
                            eatText3(context.eatAttribute(attIdx));
                            state = 4;
                            continue outer;
                        }
                        break;
                    case  9:
                        attIdx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "nil");
                        if (attIdx >= 0) {
                            eatText1(context.eatAttribute(attIdx));
                            state = 10;
                            continue outer;
                        }
                        break;
                    case  12:
                        attIdx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "nil");
                        if (attIdx >= 0) {
                            eatText2(context.eatAttribute(attIdx));
                            state = 13;
                            continue outer;
                        }
                        break;
                    case  3:
                        if (("nil" == ___local)&&("http://www.w3.org/2001/XMLSchema-instance" == ___uri)) {
                            state = 4;
                            return ;
                        }
                        break;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * Text is consumed only where content is expected and dropped in every other state. A
         * RuntimeException from any step is passed with the text to handleUnexpectedTextException.
         */
        public void handleText(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            try {
                outer:
                while (true) {
                    switch (state) {
                        // For names text, a pending xsi:nil wins: it appends null, and the text is
                        // dropped when the loop reaches 13. Otherwise the text itself is appended.
                        // Either way one names element adds exactly one list entry.
                        case  12:
                            attIdx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "nil");
                            if (attIdx >= 0) {
                                eatText2(context.eatAttribute(attIdx));
                                state = 13;
                                continue outer;
                            } else {
                                eatText4(value);
                                state = 13;
                                return ;
                            }
                        case  17:
                            eatText1(value);
                            state = 18;
                            return ;
                        // Text inside registrationContext before a child element, such as
                        // whitespace, is ignored unless a nil attribute is still pending.
                        case  1:
                            attIdx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "nil");
                            if (attIdx >= 0) {
                                eatText3(context.eatAttribute(attIdx));
                                state = 4;
                                continue outer;
                            }
                            return ;
                        // Text of the nil attribute read as its own event; it goes to eatText3,
                        // and 3 then waits for the attribute to close.
                        case  2:
                            eatText3(value);
                            state = 3;
                            return ;
                        case  9:
                            attIdx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "nil");
                            if (attIdx >= 0) {
                                eatText1(context.eatAttribute(attIdx));
                                state = 10;
                                continue outer;
                            }
                            return ;
                        // Text after the last names element belongs to the parent, so control is
                        // handed back.
                        case  14:
                            revertToParentFromText(value);
                            return ;
                        case  15:
                            eatText2(value);
                            state = 16;
                            return ;
                    }
                    return ;
                }
            } catch (java.lang.RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * Handles the registrationContext nil attribute. The value parameter is not read: whatever
         * xsi:nil value arrived, the field is cleared.
         */
        private void eatText3(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                _RegistrationContext = null;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Handles the userContext nil attribute. The value is not read, and the field is cleared.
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
         * Appends the text of a non-nil names element as it is, so list order follows document
         * order.
         */
        private void eatText4(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                _Names.add(value);
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Appends null for a nil names element, keeping list positions aligned with the elements;
         * serializeBody writes this entry back as xsi:nil="true".
         */
        private void eatText2(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                _Names.add(null);
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}
