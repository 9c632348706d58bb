/*
 * Binds the WSRP getPortletPropertiesResponse element to an object whose content is the inherited
 * property-list type. Serialization wraps the superclass's namespace declarations, attributes and
 * body in this element's start and end tags. Parsing runs through the inner Unmarshaller, a small
 * state machine that consumes the outer element tags and hands everything in between to the
 * superclass's own unmarshaller, bound to this same instance. Class objects for the version marker
 * and the primary interface are resolved by name through classForName.
 */
package com.sun.portal.wsrp.common.jaxb.wsrp.impl;

public class JAXBgetPortletPropertiesResponseImpl extends com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBPropertyListTypeImpl implements com.sun.portal.wsrp.common.jaxb.wsrp.JAXBgetPortletPropertiesResponse, com.sun.xml.bind.RIElement, com.sun.xml.bind.JAXBObject, com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallableObject, com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.XMLSerializable, com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.ValidatableObject
{

    /**
     * Assigning here also fills jaxbVersionClass, so JAXBVersion is loaded when this class
     * initializes; if it cannot be found, initialization fails with NoClassDefFoundError.
     */
    public final static java.lang.Class version = (com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBgetPortletPropertiesResponseImpl.jaxbVersionClass = com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBgetPortletPropertiesResponseImpl.classForName("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBVersion"));
    /**
     * Built on the first createRawValidator call and then shared by every instance.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;
    static java.lang.Class jaxbVersionClass;
    static java.lang.Class primaryInterfaceClass;

    /**
     * Resolves the interface on first call and caches it in primaryInterfaceClass, the same cache
     * getPrimaryInterface uses.
     */
    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return(primaryInterfaceClass == null)?(primaryInterfaceClass = com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBgetPortletPropertiesResponseImpl.classForName("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBgetPortletPropertiesResponse")):primaryInterfaceClass;
    }

    public java.lang.String ____jaxb_ri____getNamespaceURI() {
        return "urn:oasis:names:tc:wsrp:v1:types";
    }

    public java.lang.String ____jaxb_ri____getLocalName() {
        return "getPortletPropertiesResponse";
    }

    public com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingEventHandler createUnmarshaller(com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingContext context) {
        return new com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBgetPortletPropertiesResponseImpl.Unmarshaller(context);
    }

    /**
     * Order matters: namespace declarations must be finished before attributes, and attributes
     * before child content, so each superclass part is emitted between the matching end markers.
     */
    public void serializeBody(com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        context.startElement("urn:oasis:names:tc:wsrp:v1:types", "getPortletPropertiesResponse");
        super.serializeURIs(context);
        context.endNamespaceDecls();
        super.serializeAttributes(context);
        context.endAttributes();
        super.serializeBody(context);
        context.endElement();
    }

    /**
     * Empty because serializeBody already writes this element's attributes through the superclass.
     */
    public void serializeAttributes(com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        ;
    }

    /**
     * Empty for the same reason: serializeBody emits the superclass's namespace declarations
     * itself.
     */
    public void serializeURIs(com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        ;
    }

    public java.lang.Class getPrimaryInterface() {
        return(primaryInterfaceClass == null)?(primaryInterfaceClass = com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBgetPortletPropertiesResponseImpl.classForName("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBgetPortletPropertiesResponse")):primaryInterfaceClass;
    }

    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * Turns the checked ClassNotFoundException into an Error, so it can be used in static
     * initializers and return expressions without a throws clause.
     */
    static java.lang.Class classForName(java.lang.String className) {
        try {
            return java.lang.Class.forName(className);
        } catch (java.lang.ClassNotFoundException e) {
            throw new java.lang.NoClassDefFoundError(e.getMessage());
        }
    }

    public class Unmarshaller
        extends com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {


        /**
         * A fresh handler starts in the state chosen by the superclass; the protected constructor
         * below overrides it.
         */
        public Unmarshaller(com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingContext context) {
            super(context, "----");
        }

        protected Unmarshaller(com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Returns the enclosing response object, the instance that the spawned property-list
         * handler also fills, since it is created from this same object.
         */
        public java.lang.Object owner() {
            return com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBgetPortletPropertiesResponseImpl.this;
        }

        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException
        {
            // Action codes: 1 for the getPortletPropertiesResponse tag itself, 3 for any other
            // name in the WSRP types namespace, and -1 for any other namespace. For example, a
            // "properties" start tag in the types namespace yields 3.
            int action = ((___uri == "urn:oasis:names:tc:wsrp:v1:types")?((___local == "getPortletPropertiesResponse")?1:((___local == "properties")?3:((___local == "resetProperties")?3:((___local == "extensions")?3:3)))):-1);
            switch (state) {
                // State 0 accepts only the outer start tag, saving its attributes so the content
                // handler can read them.
                case  0 :
                    switch(action) {
                        case  1 :
                            context.pushAttributes(__atts, false);
                            state = 1;
                            return;
                    }
                    break;
                // In state 1, every child start tag, whatever its action, goes to the
                // property-list handler, with state 2 to resume in once it finishes; both branches
                // return, so control never falls into case 3.
                case  1 :
                    switch(action) {
                        case (3): {
                            spawnHandlerFromEnterElement((((JAXBPropertyListTypeImpl) JAXBgetPortletPropertiesResponseImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        default: {
                            spawnHandlerFromEnterElement((((JAXBPropertyListTypeImpl) JAXBgetPortletPropertiesResponseImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                    }
                // After the outer element has closed, any further event belongs to the parent
                // handler.
                case  3 :
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return;
            }
            // Events not matched above are passed to the superclass.
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            int action = ((___uri == "urn:oasis:names:tc:wsrp:v1:types")?((___local == "getPortletPropertiesResponse")?4:-1):-1);
            switch (state) {
                // An end tag in state 1 means the content was empty; the content handler is still
                // spawned so it sees the end tag.
                case  1 :
                    spawnHandlerFromLeaveElement((((JAXBPropertyListTypeImpl) JAXBgetPortletPropertiesResponseImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                    return ;
                // Only the closing getPortletPropertiesResponse tag ends state 2, dropping the
                // attributes pushed in state 0.
                case  2 :
                    switch(action) {
                        case  4 :
                            context.popAttributes();
                            state = 3;
                            return;
                    }
                    break;
                case  3 :
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            switch (state) {
                // Attributes seen inside the outer element are treated as content and routed to
                // the property-list handler.
                case  1 :
                    spawnHandlerFromEnterAttribute((((JAXBPropertyListTypeImpl) JAXBgetPortletPropertiesResponseImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                    return ;
                case  3 :
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            switch (state) {
                case  1 :
                    spawnHandlerFromLeaveAttribute((((JAXBPropertyListTypeImpl) JAXBgetPortletPropertiesResponseImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                    return ;
                case  3 :
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        /**
         * Text in state 1 is content for the property-list handler; a RuntimeException thrown
         * while processing text is passed to handleUnexpectedTextException rather than escaping.
         */
        public void handleText(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                switch (state) {
                    case  1 :
                        spawnHandlerFromText((((JAXBPropertyListTypeImpl) JAXBgetPortletPropertiesResponseImpl.this).new Unmarshaller(context)), 2, value);
                        break;
                    case  3 :
                        revertToParentFromText(value);
                        return;
                }
            } catch (java.lang.RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
