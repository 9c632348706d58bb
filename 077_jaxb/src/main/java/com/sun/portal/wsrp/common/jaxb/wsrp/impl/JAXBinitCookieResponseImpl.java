/*
 * Binds the initCookieResponse element of the WSRP types namespace to an object whose content is
 * handled by its parent class, JAXBReturnAnyTypeImpl. Serialization wraps the parent's namespace
 * declarations, attributes and body inside this element's start and end tags. Unmarshalling runs
 * the inner Unmarshaller through states: 0 waits for the start tag, 1 hands the content to a
 * parent-type unmarshaller and resumes in 2, 2 waits for the end tag, and 3 returns control to the
 * enclosing handler. createRawValidator fills a static grammar field on its first call, and every
 * instance then reuses it.
 */
package com.sun.portal.wsrp.common.jaxb.wsrp.impl;

import com.sun.portal.wsrp.common.jaxb.wsrp.JAXBinitCookieResponse;

public class JAXBinitCookieResponseImpl extends com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBReturnAnyTypeImpl
    implements JAXBinitCookieResponse, com.sun.xml.bind.RIElement, com.sun.xml.bind.JAXBObject, com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallableObject, com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.XMLSerializable, com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.ValidatableObject
{

    public final static java.lang.Class version = (com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBVersion.class);

    /**
     * Static and null until the first createRawValidator call fills it, so every instance shares
     * one grammar.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;

    /**
     * This method and the next give the namespace URI and local name that identify the element as
     * a whole.
     */
    public java.lang.String ____jaxb_ri____getNamespaceURI() {
        return "urn:oasis:names:tc:wsrp:v1:types";
    }

    public java.lang.String ____jaxb_ri____getLocalName() {
        return "initCookieResponse";
    }

    /**
     * Each call gives a new handler bound to this instance, so the parsed content fills this
     * object.
     */
    public com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingEventHandler createUnmarshaller(com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingContext context) {
        return new com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBinitCookieResponseImpl.Unmarshaller(context);
    }

    public void serializeBody(com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        // The steps run in the order the serializer takes events: namespace declarations, then
        // attributes, then body. Each step calls the super method directly, bypassing the empty
        // overrides below, so only the parent's URIs and attributes are written.
        context.startElement("urn:oasis:names:tc:wsrp:v1:types", "initCookieResponse");
        super.serializeURIs(context);
        context.endNamespaceDecls();
        super.serializeAttributes(context);
        context.endAttributes();
        super.serializeBody(context);
        context.endElement();
    }

    /**
     * Empty because this element adds no attributes beyond those the parent writes from
     * serializeBody.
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
        return (com.sun.portal.wsrp.common.jaxb.wsrp.JAXBinitCookieResponse.class);
    }

    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        // The fragment is built only when the field is still null. Each call returns a new
        // declaration over the shared grammar.
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return (com.sun.portal.wsrp.common.jaxb.wsrp.JAXBinitCookieResponse.class);
    }

    /**
     * Turns the checked ClassNotFoundException into a NoClassDefFoundError that keeps the message,
     * so callers need no catch.
     */
    static java.lang.Class classForName(java.lang.String className) {
        try {
            return Class.forName(className);
        } catch (java.lang.ClassNotFoundException e) {
            throw new java.lang.NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Tracks where parsing is within initCookieResponse through the inherited state field. Events
     * the state does not expect go to the superclass handler.
     */
    public class Unmarshaller
        extends com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingContext context) {
            super(context, "----");
        }

        /**
         * Lets a caller resume parsing at a given state rather than the one the base constructor
         * sets.
         */
        protected Unmarshaller(com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingContext context, int state) {
            this(context);
            this.state = state;
        }

        /**
         * Returns the enclosing instance, the object this handler fills.
         */
        public java.lang.Object owner() {
            return com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBinitCookieResponseImpl.this;
        }

        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException
        {
            // The state is read once, so every check below tests its value on entry.
            int ___cookedState = state;
            // The names are compared with ==, so a match needs the same String instances as these
            // literals, not just equal text.
            if (((___cookedState) == (0))&&("initCookieResponse" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                context.pushAttributes(__atts, false);
                state = 1;
                return ;
            }
            if (___cookedState == 1) {
                // Both branches do the same thing: any start tag in state 1, extensions or
                // another, goes to a new parent-type unmarshaller. That unmarshaller takes the
                // event, and this handler resumes in state 2 when it hands back control.
                if (("extensions" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                    spawnHandlerFromEnterElement((((JAXBReturnAnyTypeImpl) JAXBinitCookieResponseImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                    return ;
                } else {
                    spawnHandlerFromEnterElement((((JAXBReturnAnyTypeImpl) JAXBinitCookieResponseImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                    return ;
                }
            }
            // After the end tag has been seen, events belong to the enclosing element, so they go
            // back to the parent handler.
            if ((___cookedState) == 3) {
                revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                return ;
            }
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            int ___cookedState = state;
            // An end tag in state 1 means the content was empty. The parent-type unmarshaller
            // still runs first, and then the state-2 check meets the same end tag.
            if ((___cookedState) == 1) {
                spawnHandlerFromLeaveElement((((JAXBReturnAnyTypeImpl) JAXBinitCookieResponseImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                return ;
            }
            if (((___cookedState) == 2)&&("initCookieResponse" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                // Pairs with the pushAttributes call made when the start tag was entered, keeping
                // the context's attribute stack balanced.
                context.popAttributes();
                state = 3;
                return ;
            }
            if ((___cookedState) == 3) {
                revertToParentFromLeaveElement(___uri, ___local, ___qname);
                return ;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            int ___cookedState = state;
            // Attributes met inside the element go through the parent-type unmarshaller, as
            // elements do.
            if ((___cookedState) == 1) {
                spawnHandlerFromEnterAttribute((((JAXBReturnAnyTypeImpl) JAXBinitCookieResponseImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                return ;
            }
            if ((___cookedState) == 3) {
                revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                return ;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            int ___cookedState = state;
            if ((___cookedState) == 1) {
                spawnHandlerFromLeaveAttribute((((JAXBReturnAnyTypeImpl) JAXBinitCookieResponseImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                return ;
            }
            if ((___cookedState) == 3) {
                revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                return ;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        public void handleText(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                int ___cookedState = state;
                // Text in state 1 starts the parent-type unmarshaller. Text in states 0 or 2
                // matches neither check and is not passed on.
                if ((___cookedState) == 1) {
                    spawnHandlerFromText((((JAXBReturnAnyTypeImpl) JAXBinitCookieResponseImpl.this).new Unmarshaller(context)), 2, value);
                    return ;
                }
                if ((___cookedState) == 3) {
                    revertToParentFromText(value);
                    return ;
                }
            } catch (java.lang.RuntimeException e) {
                // Runtime exceptions raised while handling text are sent, with the text, to the
                // shared handler instead of being thrown from here.
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
