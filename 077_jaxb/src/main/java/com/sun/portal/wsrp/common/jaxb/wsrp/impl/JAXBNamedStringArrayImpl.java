/*
 * Maps the NamedStringArray element of the WSRP v1 types namespace onto its content type, which
 * the superclass holds. serializeBody wraps the inherited namespace, attribute and body output in
 * that element. The inner Unmarshaller is a small state machine that consumes the element's start
 * and end tags and hands everything between them to the superclass's own unmarshaller. The Class
 * objects for the version marker and the primary interface are loaded by name on first use and
 * cached in static fields, and the validation grammar is likewise built on first use and then
 * reused.
 */
package com.sun.portal.wsrp.common.jaxb.wsrp.impl;

public class JAXBNamedStringArrayImpl extends JAXBNamedStringArrayTypeImpl implements com.sun.portal.wsrp.common.jaxb.wsrp.JAXBNamedStringArray, com.sun.xml.bind.RIElement, com.sun.xml.bind.JAXBObject, com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallableObject, com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.XMLSerializable, com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.ValidatableObject
{

/**
 * Evaluated once during class initialization; it fills jaxbVersionClass as a side effect, so later
 * reads of that field see the loaded class.
 */
public final static java.lang.Class version = ((com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBNamedStringArrayImpl.jaxbVersionClass) == null) ? (com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBNamedStringArrayImpl.jaxbVersionClass = com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBNamedStringArrayImpl.loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBVersion")) : com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBNamedStringArrayImpl.jaxbVersionClass;
    /**
     * Grammar shared by every instance; it stays null until createRawValidator first runs.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;
    static java.lang.Class jaxbVersionClass;
    static java.lang.Class primaryInterfaceClass;
    /**
     * Same lazy load as getPrimaryInterface, but static so it can be called without an instance;
     * both fill the one primaryInterfaceClass field.
     */
    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        if ((com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBNamedStringArrayImpl.primaryInterfaceClass) == null) {
            primaryInterfaceClass = com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBNamedStringArrayImpl.loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBNamedStringArray");
        }
        return(primaryInterfaceClass);
    }

    /**
     * These two give the qualified name of the element this class stands for, and they match the
     * name written by serializeBody and expected by the Unmarshaller.
     */
    public java.lang.String ____jaxb_ri____getNamespaceURI() {
        return "urn:oasis:names:tc:wsrp:v1:types";
    }

    public java.lang.String ____jaxb_ri____getLocalName() {
        return "NamedStringArray";
    }

    public com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingEventHandler createUnmarshaller(com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingContext context) {
        return new com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBNamedStringArrayImpl.Unmarshaller(context);
    }

    public void serializeBody(com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        // Order matters to the serializer: namespace declarations come first, then attributes,
        // then content, and each phase is closed before the next begins.
        context.startElement("urn:oasis:names:tc:wsrp:v1:types", "NamedStringArray");
        super.serializeURIs(context);
        context.endNamespaceDecls();
        super.serializeAttributes(context);
        context.endAttributes();
        super.serializeBody(context);
        context.endElement();
    }

    /**
     * Left empty because serializeBody already emits this element's attributes and namespaces
     * inside its own start tag; a caller treating this object as content gets nothing here.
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
        if ((com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBNamedStringArrayImpl.primaryInterfaceClass) == null) {
            primaryInterfaceClass = com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBNamedStringArrayImpl.loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBNamedStringArray");
        }
        return(primaryInterfaceClass);
    }

    /**
     * The grammar is deserialized only while the cache is empty, so each later call just wraps the
     * same grammar in a fresh declaration.
     */
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        if ((com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBNamedStringArrayImpl.schemaFragment) == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError, keeping the
     * original message, so field initializers and getters need not declare it.
     */
    static java.lang.Class loadClass(java.lang.String name) {
        try {
            return(java.lang.Class.forName(name));
        } catch (java.lang.ClassNotFoundException e) {
            throw new java.lang.NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * States are 0 before the start tag, 1 just inside it, 2 after the content handler has
     * returned, and 3 after the end tag; every event in state 3 is handed back to the parent
     * handler.
     */
    public class Unmarshaller
        extends com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingContext context) {
            super(context, "----");
        }

        /**
         * Runs the public constructor first and then overwrites its starting state, which lets a
         * caller resume the machine partway through an element.
         */
        protected Unmarshaller(com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Unmarshalled content goes into the enclosing instance, the same object that later
         * serializes it.
         */
        public java.lang.Object owner() {
            return com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBNamedStringArrayImpl.this;
        }

        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException
        {
            int action0 = -1;
            // The start tag is taken only in state 0; the same name met in any other state falls
            // through to the checks below.
            if (("NamedStringArray" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                action0 = 0;
                if (state!= 0) {
                    action0 = -1;
                }
            }
            if (action0 == 0) {
                // Pushes the element's attributes so the content handler spawned in state 1 can
                // read them; they are popped again when the end tag is seen in state 2.
                context.pushAttributes(__atts, false);
                state = 1;
                return ;
            }
            if (state == 1) {
                int action1 = -1;
                if (("NamedString" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                    action1 = 0;
                } else {
                    action1 = -1;
                }
                if (action1 == 0) {
                    // The cast picks the superclass's inner Unmarshaller, which this class's own
                    // Unmarshaller hides by name, and binds it to this same object so the child
                    // NamedString data lands in the inherited fields; when it finishes, control
                    // returns here in state 2.
                    spawnHandlerFromEnterElement((((JAXBNamedStringArrayTypeImpl) JAXBNamedStringArrayImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                    return ;
                }
                // Any other element in state 1 goes to the same content handler, which decides
                // whether it fits, so both branches act alike.
                spawnHandlerFromEnterElement((((JAXBNamedStringArrayTypeImpl) JAXBNamedStringArrayImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                return ;
            }
            if (state == 3) {
                revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                return ;
            }
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            // An end tag straight after the start tag still goes through the content handler, so
            // an empty array passes through it before reaching state 2.
            if (state == 1) {
                spawnHandlerFromLeaveElement((((JAXBNamedStringArrayTypeImpl) JAXBNamedStringArrayImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                return ;
            }
            int action3 = -1;
            if (("NamedStringArray" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                action3 = 0;
                // Only in state 2, after the content handler has returned, does the
                // NamedStringArray end tag close this element.
                if (state!= 2) {
                    action3 = -1;
                }
            }
            if (action3 == 0) {
                context.popAttributes();
                state = 3;
                return ;
            }
            if (state == 3) {
                revertToParentFromLeaveElement(___uri, ___local, ___qname);
                return ;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            // As with elements, an attribute met just inside the start tag is delegated to the
            // content handler.
            if (state == 1) {
                spawnHandlerFromEnterAttribute((((JAXBNamedStringArrayTypeImpl) JAXBNamedStringArrayImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                return ;
            }
            int action5 = -1;
            if (state == 3) {
                action5 = 0;
            } else {
                action5 = -1;
            }
            if (action5 == 0) {
                revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                return ;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            if (state == 1) {
                spawnHandlerFromLeaveAttribute((((JAXBNamedStringArrayTypeImpl) JAXBNamedStringArrayImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                return ;
            }
            int action7 = -1;
            if (state == 3) {
                action7 = 0;
            } else {
                action7 = -1;
            }
            if (action7 == 0) {
                revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                return ;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        public void handleText(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            // Runtime errors raised while routing text go to handleUnexpectedTextException
            // together with the offending value.
            try {
                if (state == 1) {
                    spawnHandlerFromText((((JAXBNamedStringArrayTypeImpl) JAXBNamedStringArrayImpl.this).new Unmarshaller(context)), 2, value);
                    return ;
                }
                int action9 = -1;
                if (state == 3) {
                    action9 = 0;
                } else {
                    action9 = -1;
                }
                // Text arriving in state 0 or 2 matches neither branch and is dropped without
                // calling the superclass.
                if (action9 == 0) {
                    revertToParentFromText(value);
                    return ;
                }
            } catch (java.lang.RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
