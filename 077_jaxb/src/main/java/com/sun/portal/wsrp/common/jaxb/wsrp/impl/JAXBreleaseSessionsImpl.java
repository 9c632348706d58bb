/*
 * Binds the releaseSessions element of the urn:oasis:names:tc:wsrp:v1:types namespace to an object
 * whose content is handled by JAXBReleaseSessionsTypeImpl. Writing wraps the superclass's
 * namespaces, attributes and body in this element's start and end tags. Reading runs the inner
 * Unmarshaller as a state machine over SAX-style events. It hands the registrationContext child to
 * the superclass's unmarshaller, then returns control to the parent handler once the element has
 * closed. The version class, the primary interface class and the validation grammar are each
 * loaded on first use and kept in static fields.
 */
package com.sun.portal.wsrp.common.jaxb.wsrp.impl;

public class JAXBreleaseSessionsImpl extends com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBReleaseSessionsTypeImpl implements com.sun.portal.wsrp.common.jaxb.wsrp.JAXBreleaseSessions, com.sun.xml.bind.RIElement, com.sun.xml.bind.JAXBObject, com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallableObject, com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.XMLSerializable, com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.ValidatableObject
{

    /**
     * Loads JAXBVersion by name the first time the class is initialised and keeps it in
     * jaxbVersionClass, so later reads reuse the cached Class.
     */
    public final static Class version = (com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBreleaseSessionsImpl.jaxbVersionClass == null) ? (com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBreleaseSessionsImpl.jaxbVersionClass = com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBreleaseSessionsImpl.class$("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBVersion")): com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBreleaseSessionsImpl.jaxbVersionClass;
    private static com.sun.msv.grammar.Grammar schemaFragment;
    static Class jaxbVersionClass;
    static Class primaryInterfaceClass;

    /**
     * Shares the primaryInterfaceClass cache with getPrimaryInterface, so whichever runs first
     * does the only Class.forName lookup.
     */
    private static final Class PRIMARY_INTERFACE_CLASS() {
        return (primaryInterfaceClass == null)?(primaryInterfaceClass = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBreleaseSessions")):primaryInterfaceClass;
    }

    @Override
    public String ____jaxb_ri____getNamespaceURI() {
        return "urn:oasis:names:tc:wsrp:v1:types";
    }

    @Override
    public String ____jaxb_ri____getLocalName() {
        return "releaseSessions";
    }

    @Override
    public com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingEventHandler createUnmarshaller(com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingContext context) {
        return new com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBreleaseSessionsImpl.Unmarshaller(context);
    }

    @Override
    public void serializeBody(com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        // The calls must keep this order: start tag, namespace declarations, endNamespaceDecls,
        // attributes, endAttributes, body, end tag. Each end call closes the phase before it.
        context.startElement("urn:oasis:names:tc:wsrp:v1:types", "releaseSessions");
        // Calls the superclass's serializeURIs and serializeAttributes, not this class's empty
        // overrides, so the type's own namespaces and attributes are written inside the element
        // opened above.
        super.serializeURIs(context);
        context.endNamespaceDecls();
        super.serializeAttributes(context);
        context.endAttributes();
        super.serializeBody(context);
        context.endElement();
    }

    /**
     * Left empty because this element's attributes are written inside serializeBody. A caller that
     * asks for them separately gets nothing here.
     */
    @Override
    public void serializeAttributes(com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    }

    @Override
    public void serializeURIs(com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    }

    @Override
    public Class getPrimaryInterface() {
        return (primaryInterfaceClass == null)?(primaryInterfaceClass = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBreleaseSessions")):primaryInterfaceClass;
    }

    @Override
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        // Deserialises the grammar once and caches it in the static field. Each call still returns
        // a fresh REDocumentDeclaration wrapping that shared grammar.
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * Turns a checked ClassNotFoundException into NoClassDefFoundError, so the static lookups
     * above need no throws clause.
     */
    static Class class$(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    public class Unmarshaller
        extends com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingContext context) {
            super(context, "----");
        }

        /**
         * Runs the public constructor first and then overrides the starting state, so the handler
         * can resume partway through the element.
         */
        protected Unmarshaller(com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Returns the enclosing instance, which is the object this handler fills.
         */
        public Object owner() {
            return com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBreleaseSessionsImpl.this;
        }

        public void enterElement(String ___uri, String ___local, String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException
        {
            // States: 0 waits for the releaseSessions start tag, 1 waits for registrationContext,
            // 2 waits for the closing tag, 3 means the element is finished. Unmatched events fall
            // through to the superclass handler.
            switch (state) {
                case  0:
                    if (("releaseSessions" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                        // The attributes pushed here are popped when releaseSessions closes in
                        // state 2, which keeps the context's attribute stack balanced.
                        context.pushAttributes(__atts, false);
                        state = 1;
                        return;
                    }
                    break;
                case  1:
                    if (("registrationContext" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                        // Delegates the child to the superclass's unmarshaller on the same object.
                        // When that handler finishes, this one resumes in state 2.
                        this.spawnHandlerFromEnterElement((((JAXBReleaseSessionsTypeImpl) JAXBreleaseSessionsImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                        return;
                    }
                    break;
                case  3:
                    // In state 3 every event type is handed back to the parent handler, since the
                    // element has already been fully read.
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return;
            }
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws org.xml.sax.SAXException
        {
            switch (state) {
                case  2:
                    if (("releaseSessions" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                        context.popAttributes();
                        state = 3;
                        return;
                    }
                    break;
                case  3:
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws org.xml.sax.SAXException
        {
            switch (state) {
                case  3:
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws org.xml.sax.SAXException
        {
            switch (state) {
                case  3:
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        public void handleText(String value)
            throws org.xml.sax.SAXException
        {
            try {
                // Text in states 0 to 2 matches no case and is dropped without error. Only state 3
                // passes it on to the parent.
                switch (state) {
                    case  3:
                        revertToParentFromText(value);
                        break;
                }
            } catch (RuntimeException e) {
                // A RuntimeException raised while passing text on goes to
                // handleUnexpectedTextException rather than escaping the handler.
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
