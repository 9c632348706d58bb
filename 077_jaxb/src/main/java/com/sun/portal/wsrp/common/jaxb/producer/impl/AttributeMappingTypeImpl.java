/*
 * Maps an element holding a Portlet child and then a WSRP child, both plain text, to and from an
 * object with two string fields. Writing goes through serializeBody, which emits the two children
 * in that order. Reading goes through the inner Unmarshaller, created by createUnmarshaller, which
 * walks a numbered state machine over SAX-style events and stores each child's text directly into
 * the enclosing object's fields. Both directions share those two fields, and both expect Portlet
 * before WSRP. Validation builds a grammar on first use and keeps it in a static field for later
 * calls.
 */
package com.sun.portal.wsrp.common.jaxb.producer.impl;

/**
 * JAXB implementation of AttributeMappingType, pairing a Portlet value with a WSRP value.
 * @see com.sun.portal.wsrp.common.jaxb.producer.AttributeMappingType
 * @see com.sun.xml.bind.JAXBObject
 * @see com.sun.portal.wsrp.common.jaxb.producer.impl.runtime.UnmarshallableObject
 * @see com.sun.portal.wsrp.common.jaxb.producer.impl.runtime.XMLSerializable
 * @see com.sun.portal.wsrp.common.jaxb.producer.impl.runtime.ValidatableObject
 */
public class AttributeMappingTypeImpl implements com.sun.portal.wsrp.common.jaxb.producer.AttributeMappingType, com.sun.xml.bind.JAXBObject, com.sun.portal.wsrp.common.jaxb.producer.impl.runtime.UnmarshallableObject, com.sun.portal.wsrp.common.jaxb.producer.impl.runtime.XMLSerializable, com.sun.portal.wsrp.common.jaxb.producer.impl.runtime.ValidatableObject {

    /**
     * Text of the Portlet child, null until set or read; serializeBody writes it back out as that
     * child's content.
     */
    protected String _Portlet;
    protected String _WSRP;

    /**
     * Points at the class holding this package's JAXB version string, linking this type to it.
     */
    public static final java.lang.Class version = (com.sun.portal.wsrp.common.jaxb.producer.impl.JAXBVersion.class);


    /**
     * Gets the value of the portlet property.
     * @return
     *     Possible object is
     *     {@link java.lang.String }
     *     
     */
    public java.lang.String getPortlet() {
        return _Portlet;
    }

    /**
     * Sets the value of the portlet property.
     * @see #getPortlet
     */
    public void setPortlet(java.lang.String value) {
        _Portlet = ((java.lang.String) value);
    }

    /**
     * Gets the value of the WSRP property.
     * @return
     *     Possible object is
     *     {@link java.lang.String }
     *     
     */
    public java.lang.String getWSRP() {
        return _WSRP;
    }

    /**
     * Sets the value of the WSRP property.
     * @see #getWSRP
     */
    public void setWSRP(java.lang.String value) {
        _WSRP = ((java.lang.String) value);
    }

    /**
     * Create a new instance of an UnmarshallingEventHandler that is used to unmarshall this object.
     * @param context The context in which the unmarshalling takes place
     * @return
     *     An UnmarshallingEventHandler instance that is used to unmarshall this element.
     */
    public com.sun.portal.wsrp.common.jaxb.producer.impl.runtime.UnmarshallingEventHandler createUnmarshaller(com.sun.portal.wsrp.common.jaxb.producer.impl.runtime.UnmarshallingContext context) {
        // Each call returns a fresh handler bound to this instance, so parsed values land in this
        // object's fields rather than in a new object.
        return new com.sun.portal.wsrp.common.jaxb.producer.impl.AttributeMappingTypeImpl.Unmarshaller(context);
    }

    /**
     * Loads a class by name.
     * @param s The classname
     * @return The class
     */
    static java.lang.Class loadClass(java.lang.String s) {
        try {
            // A missing class surfaces as NoClassDefFoundError carrying the original message, so
            // callers need no throws clause for the checked exception.
            return java.lang.Class.forName(s);
        } catch (java.lang.ClassNotFoundException e) {
            throw new java.lang.NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Writes no attributes; this type has none.
     * @param context
     */
    public void serializeAttributes(com.sun.portal.wsrp.common.jaxb.producer.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    }

    /**
     * Writes no namespace URIs.
     * @param context
     */
    public void serializeURIs(com.sun.portal.wsrp.common.jaxb.producer.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    }

    /**
     * Writes the Portlet and WSRP child elements.
     * @param context
     */
    public void serializeBody(com.sun.portal.wsrp.common.jaxb.producer.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        // Portlet is written first and WSRP second, with the empty namespace; the Unmarshaller
        // accepts only this order, so swapping them would break reading back what was written.
        context.startElement("", "Portlet");
        // Namespace declarations and then attributes are closed before any text is written for the
        // element.
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            // Any exception while writing the value is handed to the runtime's print conversion
            // handler instead of propagating from here, and the element is still closed
            // afterwards.
            context.text(_Portlet, "Portlet");
        } catch (java.lang.Exception e) {
            com.sun.portal.wsrp.common.jaxb.producer.impl.runtime.Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        context.startElement("", "WSRP");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(_WSRP, "WSRP");
        } catch (java.lang.Exception e) {
            com.sun.portal.wsrp.common.jaxb.producer.impl.runtime.Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
    }

    /**
     * Returns the interface this class implements.
     * @return 
     */
    public java.lang.Class getPrimaryInterface() {
        return (com.sun.portal.wsrp.common.jaxb.producer.AttributeMappingType.class);
    }

    /**
     * Creates a validator from the lazily deserialized schema fragment.
     * @return 
     */
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        // Only the first call deserializes the grammar; later calls reuse the cached one but still
        // wrap it in a new declaration each time.
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((
                ""));
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    private static com.sun.msv.grammar.Grammar schemaFragment;
    static java.lang.Class cachedAttributeMappingTypeClass;

    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        // Resolved on first call and cached in the package-visible static field; a failed lookup
        // throws from loadClass and leaves the cache null.
        if (cachedAttributeMappingTypeClass == null) {
            cachedAttributeMappingTypeClass = loadClass("com.sun.portal.wsrp.common.jaxb.producer.AttributeMappingType");
        }
        return cachedAttributeMappingTypeClass;
    }

    /**
     * Inner class, so each handler reads and writes the fields of the enclosing object it was
     * created for. State 0 waits for Portlet to open, 1 for its text, 2 for it to close, 3 for
     * WSRP to open, 4 for its text, 5 for it to close, and 6 means the element is complete.
     */
    public class Unmarshaller
        extends com.sun.portal.wsrp.common.jaxb.producer.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(com.sun.portal.wsrp.common.jaxb.producer.impl.runtime.UnmarshallingContext context) {
            super(context, "-------");
        }

        /**
         * Lets a handler resume partway through an element by starting at a given state instead of
         * the one the public constructor leaves.
         */
        protected Unmarshaller(com.sun.portal.wsrp.common.jaxb.producer.impl.runtime.UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public java.lang.Object owner() {
            return AttributeMappingTypeImpl.this;
        }

        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException
        {
            switch (state) {
                case  3 :
                    // Names are compared with ==, so a match needs the very same String instances
                    // as these literals; a mismatch falls through to the superclass handler.
                    if (("WSRP" == ___local)&&("" == ___uri)) {
                        // Attributes are pushed on entering a child and popped in leaveElement on
                        // leaving it, keeping the context's stack balanced.
                        context.pushAttributes(__atts, true);
                        state = 4;
                        return ;
                    }
                    break;
                case  6 :
                    // In state 6 both children are done, so any further element belongs to the
                    // parent and control is handed back to it.
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return ;
                case  0 :
                    if (("Portlet" == ___local)&&("" == ___uri)) {
                        context.pushAttributes(__atts, true);
                        state = 1;
                        return ;
                    }
                    break;
            }
            // Reached for any element not expected in the current state, for example WSRP arriving
            // in state 0 before Portlet.
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            switch (state) {
                case  5 :
                    // Closing WSRP in state 5 finishes the element; in state 6 every later event
                    // goes back to the parent.
                    if (("WSRP" == ___local)&&("" == ___uri)) {
                        context.popAttributes();
                        state = 6;
                        return ;
                    }
                    break;
                case  2 :
                    if (("Portlet" == ___local)&&("" == ___uri)) {
                        context.popAttributes();
                        // After Portlet closes, the next element accepted is WSRP.
                        state = 3;
                        return ;
                    }
                    break;
                case  6 :
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return ;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            switch (state) {
                // Attribute events are passed to the parent only once the element is complete; in
                // every other state the superclass decides.
                case  6 :
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    break;
                default:
                    super.enterAttribute(___uri, ___local, ___qname);
                    break;
            }
        }

        public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            switch (state) {
                case  6 :
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    break;
                default:
                    super.leaveAttribute(___uri, ___local, ___qname);
                    break;
            }
        }

        public void handleText(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                // The loop body runs once: each case sets the next state and breaks out, while
                // text in any other state, for example state 3, matches no case and is dropped.
                outer : while (true) {
                    switch (state) {
                        case  1 :
                            eatText1(value);
                            // Moving to state 2 makes the handler wait for the Portlet end tag.
                            state = 2;
                            break outer;
                        case  4 :
                            eatText2(value);
                            state = 5;
                            break outer;
                        case  6 :
                            revertToParentFromText(value);
                            break outer;
                    }
                    break;
                }
            } catch (java.lang.RuntimeException e) {
                // A RuntimeException raised while storing text or handing it to the parent goes to
                // handleUnexpectedTextException along with the offending text.
                handleUnexpectedTextException(value, e);
            }
        }

        private void eatText1(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                // The text is stored as-is with no conversion because the field is a plain String;
                // any exception here goes to handleParseConversionException.
                _Portlet = ((java.lang.String) value);
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText2(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                // Same as for Portlet: the WSRP text is kept unchanged, and this runs only in
                // state 4, just after the WSRP start tag.
                _WSRP = ((java.lang.String) value);
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}
