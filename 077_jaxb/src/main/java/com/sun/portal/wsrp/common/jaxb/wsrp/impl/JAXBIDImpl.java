/*
 * Binds the WSRP types "ID" element to a single string value, in both directions. serializeBody
 * writes the element and its text. The inner Unmarshaller runs a four-state machine over SAX
 * events: state 0 accepts the ID start tag, state 1 takes its text into _Value, state 2 accepts
 * the matching end tag, and state 3 hands every later event back to the parent handler. The Class
 * caches used by version, PRIMARY_INTERFACE_CLASS and getPrimaryInterface are filled lazily
 * through loadClass, and the validator grammar is likewise built once and kept in a static field.
 */
package com.sun.portal.wsrp.common.jaxb.wsrp.impl;

public class JAXBIDImpl implements com.sun.portal.wsrp.common.jaxb.wsrp.JAXBID, com.sun.xml.bind.RIElement, com.sun.xml.bind.JAXBObject, com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallableObject, com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.XMLSerializable, com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.ValidatableObject {

    /**
     * Evaluated during class initialisation while jaxbVersionClass is still null, so the version
     * class is loaded then, and a missing class surfaces as NoClassDefFoundError from loadClass.
     */
    public final static java.lang.Class version = com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBIDImpl.jaxbVersionClass == null ? (com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBIDImpl.jaxbVersionClass = com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBIDImpl.loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBVersion")) : com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBIDImpl.jaxbVersionClass;
    private static com.sun.msv.grammar.Grammar schemaFragment;
    /**
     * Holds the element text exactly as read or set; it is null until the constructor, setValue or
     * unmarshalling assigns it.
     */
    protected java.lang.String _Value;
    /**
     * Shares the jaxbIdClass cache with getPrimaryInterface, so the lookup done by whichever runs
     * first is reused by the other.
     */
    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBIDImpl.jaxbIdClass == null ? (com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBIDImpl.jaxbIdClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBID")) : com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBIDImpl.jaxbIdClass;
    }

    static java.lang.Class jaxbVersionClass;
    static java.lang.Class jaxbIdClass;

    public JAXBIDImpl() {
    }

    public JAXBIDImpl(java.lang.String value) {
        _Value = value;
    }

    public java.lang.String ____jaxb_ri____getNamespaceURI() {
        return "urn:oasis:names:tc:wsrp:v1:types";
    }

    public java.lang.String ____jaxb_ri____getLocalName() {
        return "ID";
    }

    public java.lang.String getValue() {
        return _Value;
    }

    public void setValue(java.lang.String value) {
        _Value = value;
    }

    public com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingEventHandler createUnmarshaller(com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingContext context) {
        return new com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBIDImpl.Unmarshaller(context);
    }

    public void serializeBody(com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.XMLSerializer target)
        throws org.xml.sax.SAXException {
        // The element is opened here rather than in serializeAttributes, which therefore has
        // nothing to write. Namespace declarations and attributes are closed before the text, so
        // the serializer receives them in that order.
        target.startElement("urn:oasis:names:tc:wsrp:v1:types", "ID");
        target.endNamespaceDecls();
        target.endAttributes();
        try {
            target.text(_Value, "Value");
        } catch (java.lang.Exception e) {
            com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.Util.handlePrintConversionException(this, e, target);
        }
        target.endElement();
    }

    public void serializeAttributes(com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.XMLSerializer target)
        throws org.xml.sax.SAXException {
    }

    public void serializeURIs(com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.XMLSerializer target)
        throws org.xml.sax.SAXException {
    }

    public java.lang.Class getPrimaryInterface() {
        return (jaxbIdClass = jaxbIdClass != null ?(jaxbIdClass): (jaxbIdClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBID")));
    }

    /**
     * The grammar is deserialized only on the first call and then cached in the static field,
     * while every call returns a fresh declaration wrapping that shared grammar.
     */
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * Wraps ClassNotFoundException in the unchecked NoClassDefFoundError, so the static
     * initializer and the lazy getters need no throws clause.
     */
    static java.lang.Class loadClass(java.lang.String className) {
        try {
            return java.lang.Class.forName(className);
        } catch (java.lang.ClassNotFoundException e) {
            throw new java.lang.NoClassDefFoundError(e.getMessage());
        }
    }

    public class Unmarshaller
        extends com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingContext context) {
            super(context, "----");
        }

        /**
         * Runs the public constructor first and then replaces the state it set, so a handler can
         * start partway through the sequence.
         */
        protected Unmarshaller(com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public java.lang.Object owner() {
            return JAXBIDImpl.this;
        }

        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException {
            int action0 = -1;
            switch (state) {
                case  0 :
                    // Names are compared by reference with the string literals, so a match needs
                    // interned strings. Any other start tag in state 0 falls through to the
                    // superclass handler.
                    if ((("ID" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri))) {
                        action0 = 0;
                    }
                    break;
                case  3 :
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return ;
            }
            switch (action0) {
                case  0 :
                    // The attributes pushed here are popped when the end tag arrives, which keeps
                    // the context's attribute stack balanced.
                    context.pushAttributes(__atts, true);
                    state = 1;
                    return ;
            }
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException {
            int action0 = -1;
            switch (state) {
                case  2 :
                    // An end tag arriving in state 1, as for an element with no text, does not
                    // match here and goes to the superclass handler, leaving _Value unchanged.
                    if ((("ID" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri))) {
                        action0 = 0;
                    }
                    break;
                case  3 :
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return ;
            }
            switch (action0) {
                case  0 :
                    context.popAttributes();
                    state = 3;
                    return ;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException {
            switch (state) {
                case  3 :
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return ;
                default:
                    super.enterAttribute(___uri, ___local, ___qname);
                    return ;
            }
        }

        public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException {
            switch (state) {
                case  3 :
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return ;
                default:
                    super.leaveAttribute(___uri, ___local, ___qname);
                    return ;
            }
        }

        public void handleText(java.lang.String value)
            throws org.xml.sax.SAXException {
            try {
                // Text in state 0 or 2 matches no case and is dropped without error. A
                // RuntimeException from either branch goes to handleUnexpectedTextException.
                switch (state) {
                    case  1 :
                        eatText1(value);
                        state = 2;
                        return ;
                    case  3 :
                        revertToParentFromText(value);
                        return ;
                }
            } catch (java.lang.RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * Stores the text with no type conversion, since the value is a plain string.
         */
        private void eatText1(java.lang.String value)
            throws org.xml.sax.SAXException {
            try {
                _Value = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}
