/*
 * Holds the getServiceDescription request data, an optional registration context and a live list
 * of desired locale strings, and converts it to and from XML through the binding runtime. On
 * output, serializeBody always writes one registrationContext element, marked xsi:nil="true" when
 * the context is null, followed by one desiredLocales element per list entry in list order. On
 * input, the inner Unmarshaller is a state machine driven by SAX-style enter/leave/text callbacks;
 * it fills the same two fields of the enclosing instance and hands control back to its parent once
 * no more desiredLocales elements follow. createRawValidator supplies a schema declaration for
 * validation, cached in a static field.
 */
package com.sun.portal.wsrp.common.jaxb.wsrp.impl;

/**
 * Implementation of the getServiceDescription request type: an optional
 * registration context followed by any number of desired locales.
 */
public class JAXBGetServiceDescriptionTypeImpl implements com.sun.portal.wsrp.common.jaxb.wsrp.JAXBGetServiceDescriptionType, com.sun.xml.bind.JAXBObject, com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallableObject, com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.XMLSerializable, com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.ValidatableObject
{

    /**
     * Null means the request carries no context; serialization turns null into a nil
     * registrationContext element, and unmarshalling a nil element sets it back to null.
     */
    protected com.sun.portal.wsrp.common.jaxb.wsrp.JAXBRegistrationContextType _RegistrationContext;
    /**
     * Holds String entries only, since serializeBody casts each entry to String; the getter hands
     * out this same list, so callers edit it in place.
     */
    protected com.sun.xml.bind.util.ListImpl _DesiredLocales = new com.sun.xml.bind.util.ListImpl(new java.util.ArrayList());
    public final static java.lang.Class version = (com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBVersion.class);
    /**
     * Grammar shared by all instances, built on the first createRawValidator call and reused
     * afterwards.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;
    private final static Class PRIMARY_INTERFACE_CLASS() {
        return com.sun.portal.wsrp.common.jaxb.wsrp.JAXBGetServiceDescriptionType.class;
    }

    /**
     * Returns the value of the RegistrationContext property.
     * 
     * @return
     *     the registration context, or null if none is set
     */
    public com.sun.portal.wsrp.common.jaxb.wsrp.JAXBRegistrationContextType getRegistrationContext() {
        return _RegistrationContext;
    }

    /**
     * Passing null is allowed and makes the next serialization write registrationContext with
     * xsi:nil="true" instead of child content.
     */
    public void setRegistrationContext(com.sun.portal.wsrp.common.jaxb.wsrp.JAXBRegistrationContextType value) {
        _RegistrationContext = value;
    }

    /**
     * Returns the value of the DesiredLocales    property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the DesiredLocales    property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     * getDesiredLocales().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link java.lang.String}
     * 
     * 
     * @return
     *     the live list of desired locales
     */
    public java.util.List getDesiredLocales() {
        return _DesiredLocales;
    }

    public com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingEventHandler createUnmarshaller(com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingContext context) {
        // Each call returns a new handler bound to this instance, so parsed values land in this
        // object's fields.
        return new JAXBGetServiceDescriptionTypeImpl.Unmarshaller(context);
    }

    /**
     * Writes registrationContext first and then the locales, so the output order is fixed
     * regardless of how the fields were set; for a null context and locales ["en","fr"] the result
     * is an empty nil registrationContext element followed by two desiredLocales elements holding
     * "en" and "fr".
     */
    public void serializeBody(com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.XMLSerializer target)
        throws org.xml.sax.SAXException
    {
        int idx = 0;
        // The size is read once, so entries added to the list while this method runs are not
        // written.
        int len6 = _DesiredLocales.size();
        target.startElement("urn:oasis:names:tc:wsrp:v1:types", "registrationContext");
        if (_RegistrationContext == null) {
            // Declares the XML Schema instance namespace up front, because the xsi:nil attribute
            // written after endNamespaceDecls needs a prefix that is already declared.
            target.getNamespaceContext().declareNamespace("http://www.w3.org/2001/XMLSchema-instance", null, true);
        } else {
            if (_RegistrationContext instanceof com.sun.portal.wsrp.common.jaxb.wsrp.JAXBRegistrationContextType) {
                // The child is serialized in three passes (namespace URIs, attributes, then body)
                // to match the serializer's required call order of namespaces, attributes and
                // content for the open element.
                target.childAsURIs(((com.sun.xml.bind.JAXBObject) _RegistrationContext), "RegistrationContext");
            } else {
                throw new org.xml.sax.SAXException("type mismatch error");
            }
        }
        target.endNamespaceDecls();
        if (_RegistrationContext == null) {
            // an absent registration context is written as xsi:nil="true"
            target.startAttribute("http://www.w3.org/2001/XMLSchema-instance", "nil");
            try {
                target.text("true", "RegistrationContext");
            } catch (java.lang.Exception e) {
                com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.Util.handlePrintConversionException(this, e, target);
            }
            target.endAttribute();
        } else {
            if (_RegistrationContext instanceof com.sun.portal.wsrp.common.jaxb.wsrp.JAXBRegistrationContextType) {
                target.childAsAttributes(((com.sun.xml.bind.JAXBObject) _RegistrationContext), "RegistrationContext");
            } else {
                throw new org.xml.sax.SAXException("type mismatch error");
            }
        }
        // After this call no more attributes may be added to registrationContext; only content
        // follows.
        target.endAttributes();
        if (_RegistrationContext!= null) {
            if (_RegistrationContext instanceof com.sun.portal.wsrp.common.jaxb.wsrp.JAXBRegistrationContextType) {
                // A nil context gets no body, leaving the element empty apart from its nil
                // attribute.
                target.childAsBody(((com.sun.xml.bind.JAXBObject) _RegistrationContext), "RegistrationContext");
            } else {
                throw new org.xml.sax.SAXException("type mismatch error");
            }
        }
        target.endElement();
        // Loops until idx reaches the captured size; idx advances only inside the get call below,
        // one step per element written.
        for (; idx!= len6;) {
            target.startElement("urn:oasis:names:tc:wsrp:v1:types", "desiredLocales");
            {
                int idx_1 = idx;
                try {
                    idx_1 ++;
                } catch (java.lang.Exception e) {
                    com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.Util.handlePrintConversionException(this, e, target);
                }
            }
            target.endNamespaceDecls();
            {
                int idx_2 = idx;
                try {
                    idx_2 ++;
                } catch (java.lang.Exception e) {
                    com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.Util.handlePrintConversionException(this, e, target);
                }
            }
            target.endAttributes();
            try {
                // A conversion failure is passed to the runtime's print-conversion handler instead
                // of escaping here, so the loop continues with the next index.
                target.text(((java.lang.String) _DesiredLocales.get(idx++)), "DesiredLocales");
            } catch (java.lang.Exception e) {
                com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.Util.handlePrintConversionException(this, e, target);
            }
            target.endElement();
        }
    }

    /**
     * Writes nothing to target; it only steps idx through the list size.
     */
    public void serializeAttributes(com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.XMLSerializer target)
        throws org.xml.sax.SAXException
    {
        int idx = 0;
        int len6 = _DesiredLocales.size();
        for (; idx!= len6;) {
            try {
                idx ++;
            } catch (java.lang.Exception e) {
                com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.Util.handlePrintConversionException(this, e, target);
            }
        }
    }

    /**
     * Like serializeAttributes, this adds no namespace URIs to target; it only steps idx through
     * the list size.
     */
    public void serializeURIs(com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.XMLSerializer target)
        throws org.xml.sax.SAXException
    {
        int idx = 0;
        int len6 = _DesiredLocales.size();
        for (; idx!= len6;) {
            try {
                idx ++;
            } catch (java.lang.Exception e) {
                com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.Util.handlePrintConversionException(this, e, target);
            }
        }
    }

    /**
     * Reports the bound interface rather than this implementation class.
     */
    public java.lang.Class getPrimaryInterface() {
        return com.sun.portal.wsrp.common.jaxb.wsrp.JAXBGetServiceDescriptionType.class;
    }

    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        // Lazy initialisation: the grammar is deserialized only when first needed and kept in the
        // static field for every later call.
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * Parser states follow the element order: 0 awaits registrationContext, 1 is inside it, 2 and
     * 3 handle the text of an xsi:nil attribute, 4 awaits the end of registrationContext, 5 and 8
     * await another desiredLocales or the end, 6 takes locale text and 7 awaits the end of
     * desiredLocales.
     */
    public class Unmarshaller
        extends com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingContext context) {
            super(context, "---------");
        }

        /**
         * Lets a handler resume at a given state instead of the default one.
         */
        protected Unmarshaller(com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public java.lang.Object owner() {
            // Returns the enclosing instance, the object whose fields this handler fills.
            return com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBGetServiceDescriptionTypeImpl.this;
        }

        /**
         * Element names are compared with ==, so this relies on the context passing interned
         * strings that match the literals.
         */
        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException
        {
            while (true) {
                switch (state) {
                    case 0:
                        // Only registrationContext is accepted first; any other element falls
                        // through to the base handler.
                        if (("registrationContext" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 1;
                            return;
                        }
                        break;
                    case 1:
                        {
                            // an xsi:nil attribute on registrationContext leaves the property null
                            int attIdx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance","nil");
                            if (attIdx >= 0) {
                                // A nil attribute on registrationContext is consumed immediately,
                                // which nulls the field and skips straight to waiting for the
                                // element's end.
                                eatText1(context.eatAttribute(attIdx));
                                state = 4;
                                continue;
                            }
                            if (("registrationHandle" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                                // A registrationHandle child means real context content, so a
                                // child handler is spawned to parse it and resumes this handler at
                                // state 4 when finished.
                                _RegistrationContext = ((com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBRegistrationContextTypeImpl) spawnChildFromEnterElement((com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBRegistrationContextTypeImpl.class), 4, ___uri, ___local, ___qname, __atts));
                                return;
                            }
                            break;
                        }
                    case 5:
                        // The first desiredLocales opens a locale entry whose text is read in
                        // state 6.
                        if (("desiredLocales" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 6;
                            return;
                        }
                        // Anything other than desiredLocales is retried in state 8, which hands it
                        // to the parent.
                        state = 8;
                        continue;
                    case 8:
                        if (("desiredLocales" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 6;
                            return;
                        }
                        // An element that is not another locale ends this type's content, so the
                        // event is returned to the parent handler.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return;
                    default:
                        break;
                }
                super.enterElement(___uri, ___local, ___qname, __atts);
                return;
            }
        }

        /**
         * Each case that uses continue re-runs the switch in the new state with the same
         * end-of-element event.
         */
        public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            while (true) {
                switch (state) {
                    case 1:
                        {
                            int attIdx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance","nil");
                            if (attIdx >= 0) {
                                eatText1(context.eatAttribute(attIdx));
                                state = 4;
                                continue;
                            }
                            break;
                        }
                    case 4:
                        // Closing registrationContext pops the attributes pushed on entry and
                        // moves on to the optional locales.
                        if (("registrationContext" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.popAttributes();
                            state = 5;
                            return;
                        }
                        break;
                    case 5:
                        // With zero locales the end event reaches state 8 and goes to the parent.
                        state = 8;
                        continue;
                    case 7:
                        // Closing desiredLocales returns to state 8, where another locale or the
                        // end of the content may follow.
                        if (("desiredLocales" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.popAttributes();
                            state = 8;
                            return;
                        }
                        break;
                    case 8:
                        // The end of the enclosing element belongs to the parent, so control
                        // reverts there.
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return;
                    default:
                        break;
                }
                super.leaveElement(___uri, ___local, ___qname);
                return;
            }
        }

        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            while (true) {
                switch (state) {
                    case 1:
                        // A nil attribute reported as an event starts the attribute path: its text
                        // is read in state 2 and its end awaited in state 3.
                        if (("nil" == ___local)&&("http://www.w3.org/2001/XMLSchema-instance" == ___uri)) {
                            state = 2;
                            return;
                        }
                        break;
                    case 5:
                        state = 8;
                        continue;
                    case 8:
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return;
                    default:
                        break;
                }
                super.enterAttribute(___uri, ___local, ___qname);
                return;
            }
        }

        /**
         * Leaving the nil attribute in state 3 reaches state 4, the same point the directly
         * consumed attribute reaches in the other handlers.
         */
        public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            while (true) {
                switch (state) {
                    case 1:
                        {
                            int attIdx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance","nil");
                            if (attIdx >= 0) {
                                eatText1(context.eatAttribute(attIdx));
                                state = 4;
                                continue;
                            }
                            break;
                        }
                    case 3:
                        if (("nil" == ___local)&&("http://www.w3.org/2001/XMLSchema-instance" == ___uri)) {
                            state = 4;
                            return;
                        }
                        break;
                    case 5:
                        state = 8;
                        continue;
                    case 8:
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return;
                    default:
                        break;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                return;
            }
        }

        /**
         * RuntimeExceptions raised while handling text are reported through
         * handleUnexpectedTextException rather than propagated.
         */
        public void handleText(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                while (true) {
                    switch (state) {
                        case 1:
                            {
                                int attIdx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance","nil");
                                if (attIdx >= 0) {
                                    eatText1(context.eatAttribute(attIdx));
                                    state = 4;
                                    continue;
                                }
                                // Without a nil attribute, text directly inside
                                // registrationContext is ignored.
                                return;
                            }
                        case 2:
                            // The nil attribute's value is not inspected; reading it always sets
                            // the context to null.
                            eatText1(value);
                            state = 3;
                            return;
                        case 5:
                            state = 8;
                            continue;
                        case 6:
                            // Each desiredLocales text value is appended as one list entry, so
                            // three elements give a list of three strings in document order.
                            eatText2(value);
                            state = 7;
                            return;
                        case 8:
                            revertToParentFromText(value);
                            return;
                        // Text in any other state, such as whitespace between elements, is
                        // dropped.
                        default:
                            return;
                    }
                }
            } catch (java.lang.RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * Ignores value and clears the context; this is the only place the unmarshaller sets it to
         * null.
         */
        private void eatText1(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                _RegistrationContext = null;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Appends the raw text unchanged; an exception from add goes to the parse-conversion
         * handler.
         */
        private void eatText2(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                _DesiredLocales.add(value);
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}
