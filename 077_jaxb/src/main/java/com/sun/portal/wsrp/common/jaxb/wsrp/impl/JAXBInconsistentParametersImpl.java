/*
 * Maps the WSRP element InconsistentParameters in the urn:oasis:names:tc:wsrp:v1:types namespace
 * to an object whose content, attributes and namespace declarations all come from the fault-type
 * superclass. Serialization writes the element's own start tag, then hands URIs, attributes and
 * body to the superclass before closing it. Unmarshalling runs through the inner state machine,
 * which consumes the wrapping tags itself and gives everything between them to a superclass
 * unmarshaller bound to the same object. Validation builds a schema grammar once, caches it in a
 * static field and wraps it in a new declaration on each call.
 */
package com.sun.portal.wsrp.common.jaxb.wsrp.impl;

public class JAXBInconsistentParametersImpl extends com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBInconsistentParametersFaultTypeImpl implements com.sun.portal.wsrp.common.jaxb.wsrp.JAXBInconsistentParameters, com.sun.xml.bind.RIElement, com.sun.xml.bind.JAXBObject, com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallableObject, com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.XMLSerializable, com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.ValidatableObject
{

    /**
     * Resolved during class initialization, so a missing version class fails loading this class
     * with NoClassDefFoundError rather than a checked exception.
     */
    public final static java.lang.Class version = (com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBInconsistentParametersImpl.jaxbVersionClass = com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBInconsistentParametersImpl.loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBVersion"));
    /**
     * Shared by all instances and filled on the first createRawValidator call; later calls reuse
     * it.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;
    static java.lang.Class jaxbVersionClass;
    static java.lang.Class primaryInterfaceClass;

    /**
     * Same lazy lookup as getPrimaryInterface: the first call loads the interface by name and
     * stores it, later calls return the cached Class.
     */
    private static final java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return primaryInterfaceClass = ((primaryInterfaceClass) == null) ? com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBInconsistentParametersImpl.loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBInconsistentParameters") : primaryInterfaceClass;
    }

    @Override()
    public java.lang.String ____jaxb_ri____getNamespaceURI() {
        return "urn:oasis:names:tc:wsrp:v1:types";
    }

    @Override()
    public java.lang.String ____jaxb_ri____getLocalName() {
        return "InconsistentParameters";
    }

    @Override()
    public com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingEventHandler createUnmarshaller(com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingContext context) {
        return new com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBInconsistentParametersImpl.Unmarshaller(context);
    }

    @Override()
    public void serializeBody(com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        // The order matters to the serializer: namespace URIs must be declared before
        // endNamespaceDecls, attributes written before endAttributes, and only then the body.
        context.startElement("urn:oasis:names:tc:wsrp:v1:types", "InconsistentParameters");
        super.serializeURIs(context);
        context.endNamespaceDecls();
        super.serializeAttributes(context);
        context.endAttributes();
        super.serializeBody(context);
        context.endElement();
    }

    /**
     * Left empty because this element adds no attributes of its own; serializeBody calls the
     * superclass versions directly.
     */
    @Override()
    public void serializeAttributes(com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    }

    @Override()
    public void serializeURIs(com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    }

    public java.lang.Class getPrimaryInterface() {
        return primaryInterfaceClass = ((primaryInterfaceClass) == null) ? com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBInconsistentParametersImpl.loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBInconsistentParameters") : primaryInterfaceClass;
    }

    @Override()
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        // Lazy, unguarded initialization: concurrent first calls may each deserialize, and the
        // last assignment wins.
        if (com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBInconsistentParametersImpl.schemaFragment == null) {
            com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBInconsistentParametersImpl.schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBInconsistentParametersImpl.schemaFragment);
    }

    /**
     * Turns the checked ClassNotFoundException into an Error so the method can be used in static
     * field initializers.
     */
    static java.lang.Class loadClass(java.lang.String name) {
        try {
            return java.lang.Class.forName(name);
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
         * Runs the public constructor first, then overrides the starting state so a handler can
         * resume mid-element.
         */
        protected Unmarshaller(com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public java.lang.Object owner() {
            // Gives the unmarshalling context the enclosing instance, so parsed content lands on
            // this object.
            return com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBInconsistentParametersImpl.this;
        }

        @Override()
        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException
        {
            // States: 0 waits for the opening tag, 1 is inside it, 2 follows the superclass
            // content, 3 means done. For <InconsistentParameters><x/></InconsistentParameters>,
            // the opening tag moves 0 to 1, x in state 1 spawns the superclass handler, which
            // returns at 2, and the closing tag moves 2 to 3.
            int action0 = state;
            if (action0 == 0) {
                if (("InconsistentParameters" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                    // Pushed here and popped on the matching closing tag, keeping the context's
                    // attribute stack balanced.
                    context.pushAttributes(__atts, false);
                    state = 1;
                    return ;
                }
            }
            if (action0 == 1) {
                // The spawned handler gets the same event and, when it finishes, control returns
                // here in state 2.
                spawnHandlerFromEnterElement((((JAXBInconsistentParametersFaultTypeImpl) JAXBInconsistentParametersImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                return ;
            }
            if (action0 == 3) {
                // Once the element is complete, any further event belongs to the enclosing
                // handler.
                revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                return ;
            }
            // Every other state and event pair goes to the base handler.
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        @Override()
        public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            int action0 = state;
            if (action0 == 1) {
                // An end tag in state 1, such as an empty element, still goes through the
                // superclass handler so it can finish its content model before state 2 sees the
                // closing tag.
                spawnHandlerFromLeaveElement((((JAXBInconsistentParametersFaultTypeImpl) JAXBInconsistentParametersImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                return ;
            }
            if (action0 == 2) {
                if (("InconsistentParameters" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                    context.popAttributes();
                    state = 3;
                    return ;
                }
            }
            if (action0 == 3) {
                revertToParentFromLeaveElement(___uri, ___local, ___qname);
                return ;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        @Override()
        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            int action0 = state;
            // Attributes of the element are handled by the superclass content, never in this
            // class.
            if (action0 == 1) {
                spawnHandlerFromEnterAttribute((((JAXBInconsistentParametersFaultTypeImpl) JAXBInconsistentParametersImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                return ;
            }
            if (action0 == 3) {
                revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                return ;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        @Override()
        public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            int action0 = state;
            if (action0 == 1) {
                spawnHandlerFromLeaveAttribute((((JAXBInconsistentParametersFaultTypeImpl) JAXBInconsistentParametersImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                return ;
            }
            if (action0 == 3) {
                revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                return ;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        @Override()
        public void handleText(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            // Runtime errors from text handling are reported through
            // handleUnexpectedTextException, not thrown.
            try {
                int action0 = state;
                if (action0 == 1) {
                    spawnHandlerFromText((((JAXBInconsistentParametersFaultTypeImpl) JAXBInconsistentParametersImpl.this).new Unmarshaller(context)), 2, value);
                    return ;
                }
                // Text in states 0 and 2 matches no branch and, with no base-class call, is
                // silently dropped.
                if (action0 == 3) {
                    revertToParentFromText(value);
                    return ;
                }
            } catch (java.lang.RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
