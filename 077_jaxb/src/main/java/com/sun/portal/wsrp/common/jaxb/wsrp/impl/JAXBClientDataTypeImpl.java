/*
 * Maps the WSRP client-data XML element to a Java object holding an optional user-agent string and
 * a list of extension objects, in both directions. serializeBody writes the fields as child
 * elements in the order userAgent then extensions. The inner Unmarshaller rebuilds the same fields
 * from SAX-style events with an integer state machine that accepts that order. Both paths share
 * the two instance fields. Class objects are looked up by name once and cached in static fields.
 */
package com.sun.portal.wsrp.common.jaxb.wsrp.impl;

import com.sun.portal.wsrp.common.jaxb.wsrp.JAXBClientDataType;
import com.sun.xml.bind.JAXBObject;

import java.util.List;

/**
 * Client data.
 */
public class JAXBClientDataTypeImpl implements JAXBClientDataType,com.sun.xml.bind.JAXBObject,com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallableObject,com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.XMLSerializable,com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.ValidatableObject{

    /**
     * Null means the element is absent: serializeBody skips the userAgent element entirely when
     * this is null.
     */
    protected String _UserAgent;
    /**
     * Holds the extension objects in document order; the unmarshaller appends to it and
     * serializeBody casts each entry to JAXBObject, so only such objects should be stored here.
     */
    protected com.sun.xml.bind.util.ListImpl _Extensions = new com.sun.xml.bind.util.ListImpl(new java.util.ArrayList());
    /**
     * Resolved once during class initialization through the shared cache, so a missing class fails
     * when this class is first loaded.
     */
    public final static java.lang.Class version = (JAXBClientDataTypeImpl.cachedJaxbVersionClass == null?(JAXBClientDataTypeImpl.cachedJaxbVersionClass = classForName("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBVersion")):JAXBClientDataTypeImpl.cachedJaxbVersionClass);

    public String getUserAgent() {
        return _UserAgent;
    }

    public void setUserAgent(String value) {
        _UserAgent = value;
    }

    /**
     * Returns the live backing list rather than a copy, so callers add or remove extensions
     * through it and those changes are what serializeBody writes.
     */
    public List getExtensions() {
        return _Extensions;
    }

    public com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingEventHandler createUnmarshaller(com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingContext context) {
        return new JAXBClientDataTypeImpl.Unmarshaller(context);
    }

    public void serializeBody(com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        // The loop walks idx up to len; with two extensions it writes two separate extensions
        // elements, each wrapping one extension object.
        int idx = 0;
        int len = _Extensions.size();
        if (_UserAgent!= null) {
            context.startElement("urn:oasis:names:tc:wsrp:v1:types", "userAgent");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_UserAgent, "UserAgent");
            } catch (java.lang.Exception e) {
                com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // Each extension must report its namespace URIs, then its attributes, then its body,
        // because the serializer expects namespace declarations to end before attributes and
        // attributes to end before content.
        while (idx!= len) {
            context.startElement("urn:oasis:names:tc:wsrp:v1:types", "extensions");
            // idx_1 and idx_2 are throwaway copies so that only the final childAsBody call
            // advances idx to the next extension.
            int idx_1 = idx;
            context.childAsURIs(((JAXBObject) _Extensions.get(idx_1++)), "Extensions");
            context.endNamespaceDecls();
            int idx_2 = idx;
            context.childAsAttributes(((JAXBObject) _Extensions.get(idx_2++)), "Extensions");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _Extensions.get(idx++)), "Extensions");
            context.endElement();
        }
    }

    public void serializeAttributes(com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        int idx = 0;
        int len = (_Extensions.size());
        while (idx!= len) {
            idx += 1;
        }
    }

    public void serializeURIs(com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        int idx = 0;
        int len = (_Extensions.size());
        while (idx!= len) {
            idx += 1;
        }
    }

    public java.lang.Class getPrimaryInterface() {
        return (PRIMARY_INTERFACE_CLASS());
    }

    /**
     * Looks up the JAXBClientDataType interface by name on first use and reuses the cached Class
     * afterwards.
     */
    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return (cachedClientDataTypeClass == null?(cachedClientDataTypeClass = classForName("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBClientDataType")):cachedClientDataTypeClass);
    }

    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        // The schema grammar is built on the first call and kept in a static field, so every
        // instance and later call shares one grammar object.
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }
    private static com.sun.msv.grammar.Grammar schemaFragment;
    static java.lang.Class cachedJaxbVersionClass;
    static java.lang.Class cachedClientDataTypeClass;
    static java.lang.Class cachedExtensionTypeImplClass;

    /**
     * Turns the checked ClassNotFoundException into a NoClassDefFoundError, so callers such as
     * static initializers need no try block and a missing class surfaces as an Error.
     */
    static java.lang.Class classForName(java.lang.String className) {
        try {
            return (java.lang.Class.forName(className));
        } catch (java.lang.ClassNotFoundException cnfe) {
            throw new java.lang.NoClassDefFoundError(cnfe.getMessage());
        }
    }

    /**
     * States: 0 start, 1 inside userAgent awaiting text, 2 userAgent text read, 3 ready for the
     * first extensions element, 4 inside extensions awaiting its child, 5 extension child
     * finished, 6 after an extensions element.
     */
    public class Unmarshaller
        extends com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingContext context) {
            super(context, "-------");
        }

        /**
         * Lets a caller resume parsing at a chosen state instead of state 0.
         */
        protected Unmarshaller(com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Gives the unmarshalling context the enclosing object that these events are filling in.
         */
        public java.lang.Object owner() {
            return JAXBClientDataTypeImpl.this;
        }

        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException
        {
            // Optional items are skipped by changing state and looping with continue, so the same
            // event is re-examined in the next state; returning means the event was consumed.
            while (true) {
                switch (state) {
                    case  0 :
                        // Names are compared with ==, which compares references, so this match
                        // depends on the event source passing interned strings.
                        if ((("userAgent" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri))) {
                            context.pushAttributes(__atts, true);
                            state = 1;
                            return ;
                        }
                        // No userAgent element here, so it is optional: move on and test the same
                        // event as an extensions element.
                        state = 3;
                        continue;
                    case  3 :
                        if ((("extensions" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri))) {
                            context.pushAttributes(__atts, false);
                            state = 4;
                            return ;
                        }
                        state = 6;
                        continue;
                    case  4 :
                        // The extension content must be an element in some namespace other than
                        // none and the WSRP types namespace; such an element spawns a
                        // JAXBExtensionTypeImpl child handler that returns control in state 5.
                        if (("" != ___uri)&&("urn:oasis:names:tc:wsrp:v1:types" != ___uri)) {
                            _Extensions.add(((JAXBExtensionTypeImpl) spawnChildFromEnterElement((((cachedExtensionTypeImplClass == null)?(cachedExtensionTypeImplClass = JAXBClientDataTypeImpl.classForName("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBExtensionTypeImpl")):cachedExtensionTypeImplClass)), 5, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        // Any other element inside extensions falls out of the loop to the base
                        // handler.
                        break;
                    case  6 :
                        // After one extensions element another may follow, giving zero or more;
                        // anything else ends this object and the event is handed back to the
                        // parent handler.
                        if ((("extensions" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri))) {
                            context.pushAttributes(__atts, false);
                            state = 4;
                            return ;
                        }
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                }
                break;
            }
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            while (true) {
                switch (state) {
                    // An end tag before userAgent was seen means userAgent was omitted, so skip
                    // ahead exactly as enterElement does.
                    case  0 :
                        state = 3;
                        continue;
                    case  2 :
                        // Closing userAgent pops the attributes pushed when it opened, keeping the
                        // context's attribute stack balanced.
                        if ((("userAgent" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri))) {
                            context.popAttributes();
                            state = 3;
                            return ;
                        }
                        break;
                    case  3 :
                        state = 6;
                        continue;
                    case  5 :
                        // The extension child handler has already returned here in state 5, so
                        // only the extensions end tag is expected before state 6.
                        if ((("extensions" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri))) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  6 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                }
                break;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            while (true) {
                switch (state) {
                    // No attributes belong to this type, so attribute events only move past the
                    // optional elements and are then given back to the parent.
                    case  0 :
                        state = 3;
                        continue;
                    case  3 :
                        state = 6;
                        continue;
                    case  6 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                }
                break;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            while (true) {
                switch (state) {
                    case  0 :
                        state = 3;
                        continue;
                    case  3 :
                        state = 6;
                        continue;
                    case  6 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                }
                break;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        public void handleText(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            // Runtime failures while handling text are routed to handleUnexpectedTextException
            // instead of escaping the event call.
            try {
                while (true) {
                    switch (state) {
                        case  0 :
                            state = 3;
                            continue;
                        // Text arrives only between the userAgent start and end tags; it is stored
                        // and state 2 then waits for the userAgent end tag.
                        case  1 :
                            eatText1(value);
                            state = 2;
                            return ;
                        case  3 :
                            state = 6;
                            continue;
                        case  6 :
                            revertToParentFromText(value);
                            return ;
                    }
                    break;
                }
            } catch (java.lang.RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

        private void eatText1(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                // The text is stored unchanged, with no trimming or type conversion.
                _UserAgent = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}
