package com.sun.portal.admin.common.jaxb.impl;

@SuppressWarnings({"unchecked"}) public class AttributeImpl implements com.sun.portal.admin.common.jaxb.Attribute, com.sun.xml.bind.JAXBObject, com.sun.portal.admin.common.jaxb.impl.runtime.UnmarshallableObject, com.sun.portal.admin.common.jaxb.impl.runtime.XMLSerializable, com.sun.portal.admin.common.jaxb.impl.runtime.ValidatableObject
{

    // Both fields start as null and are written only by the setters or by the Unmarshaller's text
    // handlers.
    protected String _Description;
    protected String _Name;
    public final static Class version = (AttributeImpl.jaxbVersionClass==null?(AttributeImpl.jaxbVersionClass = classForName("com.sun.portal.admin.common.jaxb.impl.JAXBVersion")):AttributeImpl.jaxbVersionClass);

    private final static Class PRIMARY_INTERFACE_CLASS() {return (attributeClass==null?(attributeClass = classForName("com.sun.portal.admin.common.jaxb.Attribute")):attributeClass);}

    public String getDescription() {
        return _Description;
    }

    public void setDescription(String value) {
        _Description = value;
    }

    public String getName() {
        return _Name;
    }

    public void setName(String value) {
        _Name = value;
    }

    public com.sun.portal.admin.common.jaxb.impl.runtime.UnmarshallingEventHandler createUnmarshaller(com.sun.portal.admin.common.jaxb.impl.runtime.UnmarshallingContext context) {
        return new com.sun.portal.admin.common.jaxb.impl.AttributeImpl.Unmarshaller(context);
    }

    public void serializeBody(com.sun.portal.admin.common.jaxb.impl.runtime.XMLSerializer context)
            throws org.xml.sax.SAXException
    {
        // Name is always written before Description, matching the order the Unmarshaller expects;
        // neither element carries attributes, so namespace declarations and attributes are closed
        // at once.
        context.startElement("http://www.sun.com/portal/admin", "Name");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(((java.lang.String) _Name), "Name");
        } catch (java.lang.Exception e) {
            // The conversion failure goes to the runtime handler, and endElement still follows, so
            // start and end tags stay paired unless the handler itself throws.
            com.sun.portal.admin.common.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        context.startElement("http://www.sun.com/portal/admin", "Description");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(((java.lang.String) _Description), "Description");
        } catch (java.lang.Exception e) {
            com.sun.portal.admin.common.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
    }

    // Attribute has no XML attributes of its own, so this writes nothing.
    public void serializeAttributes(com.sun.portal.admin.common.jaxb.impl.runtime.XMLSerializer context)
            throws org.xml.sax.SAXException
    {
    }

    public void serializeURIs(com.sun.portal.admin.common.jaxb.impl.runtime.XMLSerializer context)
            throws org.xml.sax.SAXException
    {
    }

    public Class getPrimaryInterface() {
        return (attributeClass==null?(attributeClass = classForName("com.sun.portal.admin.common.jaxb.Attribute")):attributeClass);
    }

    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        // The grammar is deserialized on the first call only and shared by every later validator
        // of this class.
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    private static com.sun.msv.grammar.Grammar schemaFragment;
    static Class jaxbVersionClass;
    static Class attributeClass;

    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    // Walks states 0 to 6. In order, the states wait for the Name start tag, its text, its end
    // tag, the Description start tag, its text and its end tag. State 6 means both elements are
    // done. Any event that does not match the current state falls through to the base handler.
    public class Unmarshaller
            extends com.sun.portal.admin.common.jaxb.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(com.sun.portal.admin.common.jaxb.impl.runtime.UnmarshallingContext context) {
            super(context, "-------");
        }

        @SuppressWarnings("unused")
        protected Unmarshaller(com.sun.portal.admin.common.jaxb.impl.runtime.UnmarshallingContext context, int state) {
            // The state is set after the public constructor has run, letting a handler resume
            // partway; for example, state 3 starts out waiting for the Description start tag.
            this(context);
            this.state = state;
        }

        public Object owner() {
            return AttributeImpl.this;
        }

        public void enterElement(String ___uri, String ___local, String ___qname, org.xml.sax.Attributes __atts)
                throws org.xml.sax.SAXException
        {
            switch (this.state) {
                case  0 :
                    // Compares with == rather than equals, so the uri and local name passed in
                    // must be the very same interned String instances as these literals.
                    if ((("Name" == ___local)&&("http://www.sun.com/portal/admin" == ___uri))) {
                        context.pushAttributes(__atts, true);
                        this.state = 1;
                        return ;
                    }
                    break;
                case  3 :
                    if ((("Description" == ___local)&&("http://www.sun.com/portal/admin" == ___uri))) {
                        context.pushAttributes(__atts, true);
                        this.state = 4;
                        return ;
                    }
                    break;
                case  6 :
                    // In state 6 both child elements have been read, so the start of any later
                    // element belongs to the parent handler.
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return ;
            }
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
                throws org.xml.sax.SAXException
        {
            switch (this.state) {
                case  2 :
                    if ((("Name" == ___local)&&("http://www.sun.com/portal/admin" == ___uri))) {
                        context.popAttributes();
                        this.state = 3;
                        return ;
                    }
                    break;
                case  5 :
                    if ((("Description" == ___local)&&("http://www.sun.com/portal/admin" == ___uri))) {
                        context.popAttributes();
                        this.state = 6;
                        return ;
                    }
                    break;
                case  6 :
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return ;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
                throws org.xml.sax.SAXException
        {
            switch (this.state) {
                default:
                    // Attribute declares no XML attributes, so before state 6 every attribute
                    // event goes to the base handler.
                    super.enterAttribute(___uri, ___local, ___qname);
                    return ;
                case  6 :
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return ;
            }
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
                throws org.xml.sax.SAXException
        {
            switch (this.state) {
                default:
                    super.leaveAttribute(___uri, ___local, ___qname);
                    return ;
                case  6 :
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return ;
            }
        }

        public void handleText(String value)
                throws org.xml.sax.SAXException
        {
            try {
                switch (this.state) {
                    case  1 :
                        // A Name element with no text raises no text event, leaving the state at
                        // 1, so its end tag is not matched here and reaches the base handler.
                        eatText2(value);
                        this.state = 2;
                        return ;
                    case  6 :
                        revertToParentFromText(value);
                        return ;
                    case  4 :
                        eatText1(value);
                        this.state = 5;
                        return ;
                }
                // Text in any other state, such as whitespace between the two elements while in
                // state 3, is dropped.
                return ;
            } catch (java.lang.RuntimeException e) {
                // Runtime failures while storing text are reported to the base handler together
                // with the text that caused them.
                handleUnexpectedTextException(value, e);
            }
        }

        private void eatText1(java.lang.String $value)
                throws org.xml.sax.SAXException
        {
            try {
                // Stores the Description text as received; a null value stays null, and any
                // conversion failure goes to handleParseConversionException.
                _Description = (($value) == null?null:((java.lang.String) $value));
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText2(java.lang.String $value)
                throws org.xml.sax.SAXException
        {
            try {
                _Name = (($value) == null?null:((java.lang.String) $value));
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}
