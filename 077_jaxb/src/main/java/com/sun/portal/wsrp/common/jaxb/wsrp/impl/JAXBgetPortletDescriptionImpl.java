/*
 * Binds the getPortletDescription element of the urn:oasis:names:tc:wsrp:v1:types namespace to the
 * content model inherited from JAXBGetPortletDescriptionTypeImpl. Serialization wraps the
 * superclass's namespace declarations, attributes and body between this element's start and end
 * tags. Unmarshalling runs the inner Unmarshaller: it matches the start tag, hands
 * registrationContext to the type's own unmarshaller, matches the end tag and then passes later
 * events back to its parent. Validation builds its grammar once and keeps it in a static field.
 */
package com.sun.portal.wsrp.common.jaxb.wsrp.impl;

public class JAXBgetPortletDescriptionImpl
    extends com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBGetPortletDescriptionTypeImpl
    implements com.sun.portal.wsrp.common.jaxb.wsrp.JAXBgetPortletDescription, com.sun.xml.bind.RIElement, com.sun.xml.bind.JAXBObject, com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallableObject, com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.XMLSerializable, com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.ValidatableObject
{

    public final static java.lang.Class version = (com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBVersion.class);
    /**
     * Shared by every instance; filled on the first createRawValidator call and reused after that.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;
    /**
     * Returns the same class as getPrimaryInterface.
     */
    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return com.sun.portal.wsrp.common.jaxb.wsrp.JAXBgetPortletDescription.class;
    }

    /**
     * Together with the local name this identifies the element; the Unmarshaller compares incoming
     * events against the same two literals.
     */
    public java.lang.String ____jaxb_ri____getNamespaceURI() {
        return "urn:oasis:names:tc:wsrp:v1:types";
    }

    public java.lang.String ____jaxb_ri____getLocalName() {
        return "getPortletDescription";
    }

    public com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingEventHandler createUnmarshaller(com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingContext context) {
        return new com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBgetPortletDescriptionImpl.Unmarshaller(context);
    }

    /**
     * The serializer needs this order: start tag, namespace declarations, endNamespaceDecls,
     * attributes, endAttributes, content, end tag. The super calls are used because this class's
     * own serializeURIs and serializeAttributes are empty.
     */
    public void serializeBody(com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        (context).startElement("urn:oasis:names:tc:wsrp:v1:types", "getPortletDescription");
        super.serializeURIs(context);
        (context).endNamespaceDecls();
        super.serializeAttributes(context);
        (context).endAttributes();
        super.serializeBody(context);
        (context).endElement();
    }

    /**
     * Left empty because the type's attributes are already written inside serializeBody, through
     * super.serializeAttributes, after the start tag.
     */
    public void serializeAttributes(com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    }

    public void serializeURIs(com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    }

    public java.lang.Class getPrimaryInterface() {
        return com.sun.portal.wsrp.common.jaxb.wsrp.JAXBgetPortletDescription.class;
    }

    /**
     * Only the first call deserializes the fragment; each call still returns a new declaration
     * over the cached grammar.
     */
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((""));
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * States: 0 = before the start tag, 1 = inside the element, 2 = content read, 3 = element closed.
     */
    public class Unmarshaller
        extends com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingContext context) {
            super(context, "----");
        }

        /**
         * Lets a caller resume parsing at a given state instead of state 0.
         */
        protected Unmarshaller(com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public java.lang.Object owner() {
            // The enclosing object is the one this handler fills.
            return com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBgetPortletDescriptionImpl.this;
        }

        public void enterElement(final java.lang.String ___uri, final java.lang.String ___local, final java.lang.String ___qname, final org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException
        {
            switch (state) {
                case  0 :
                    // The strings are compared by reference, so this matches only when the context
                    // supplies interned strings equal to these literals.
                    if (("getPortletDescription" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                        // The start tag's attributes stay available to nested handlers until the
                        // matching popAttributes in leaveElement.
                        context.pushAttributes(__atts, false);
                        state = 1;
                        return ;
                    }
                    break;
                case  1 :
                    if (("registrationContext" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                        // The cast selects the superclass's Unmarshaller, so the type's content is
                        // read into this same object. When that child finishes, parsing resumes
                        // here in state 2. Example: for a start tag, registrationContext and an
                        // end tag, the state goes 0, 1, 2, 3.
                        spawnHandlerFromEnterElement((((JAXBGetPortletDescriptionTypeImpl) JAXBgetPortletDescriptionImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                        return ;
                    }
                    break;
                case  3 :
                    // The element is already closed, so this event belongs to the parent handler.
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return ;
            }
            // Events that match no case above go to the base handler. For example, an end tag
            // reached while still in state 1, with no registrationContext read, ends up here.
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        public void leaveElement(final java.lang.String ___uri, final java.lang.String ___local, final java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            switch (state) {
                case  2 :
                    // The closing tag is accepted only after the content has been read in state 2.
                    if (("getPortletDescription" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                        context.popAttributes();
                        state = 3;
                        return ;
                    }
                    break;
                case  3 :
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return ;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        public void enterAttribute(final java.lang.String ___uri, final java.lang.String ___local, final java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            // Only state 3 hands attributes to the parent; every other state uses the base
            // handling.
            switch (state) {
                case  3 :
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    break;
                default:
                    super.enterAttribute(___uri, ___local, ___qname);
                    break;
            }
        }

        public void leaveAttribute(final java.lang.String ___uri, final java.lang.String ___local, final java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            switch (state) {
                case  3 :
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    break;
                default:
                    super.leaveAttribute(___uri, ___local, ___qname);
                    break;
            }
        }

        public void handleText(final java.lang.String value)
            throws org.xml.sax.SAXException
        {
            // In states 0 to 2 text is dropped without any call, because only state 3 handles it.
            try {
                switch (state) {
                    case  3 :
                        revertToParentFromText(value);
                        break;
                }
            } catch (java.lang.RuntimeException e) {
                // Runtime failures raised while the parent handles text are routed to the
                // context's unexpected-text handling.
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
