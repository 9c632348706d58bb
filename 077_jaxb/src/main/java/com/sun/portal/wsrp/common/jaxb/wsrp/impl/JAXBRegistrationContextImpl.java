/*
 * Binds the RegistrationContext element of the WSRP v1 types namespace onto the content model
 * inherited from JAXBRegistrationContextTypeImpl. For output, serializeBody wraps the superclass's
 * namespace declarations, attributes and body inside this element's start and end tags. For input,
 * the inner Unmarshaller is a small state machine: it consumes the start tag and hands the
 * registrationHandle content to the type's own unmarshaller. It then consumes the end tag and
 * passes every later event back to its parent handler. Class objects are resolved lazily through
 * classForName and cached in static fields.
 */
package com.sun.portal.wsrp.common.jaxb.wsrp.impl;

import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallableObject;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingContext;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingEventHandler;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.ValidatableObject;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.XMLSerializable;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.XMLSerializer;
import com.sun.xml.bind.JAXBObject;

public class JAXBRegistrationContextImpl
    extends JAXBRegistrationContextTypeImpl
    implements com.sun.portal.wsrp.common.jaxb.wsrp.JAXBRegistrationContext, com.sun.xml.bind.RIElement, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Resolved during class initialisation, so a missing JAXBVersion class fails loading of this
     * class with NoClassDefFoundError.
     */
    public final static java.lang.Class version = (JAXBRegistrationContextImpl.jaxbVersionClass == null
            ? (JAXBRegistrationContextImpl.jaxbVersionClass = classForName("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBVersion"))
            : JAXBRegistrationContextImpl.jaxbVersionClass);

    /**
     * Built on the first createRawValidator call and shared by every instance afterwards.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment = null;
    /**
     * Same lazy lookup as getPrimaryInterface, sharing the jaxbRegistrationContextClass cache.
     */
    private static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return (JAXBRegistrationContextImpl.jaxbRegistrationContextClass == null
                ? (JAXBRegistrationContextImpl.jaxbRegistrationContextClass = classForName("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBRegistrationContext"))
                : JAXBRegistrationContextImpl.jaxbRegistrationContextClass);
    }

    public java.lang.String ____jaxb_ri____getNamespaceURI() {
        return "urn:oasis:names:tc:wsrp:v1:types";
    }

    public java.lang.String ____jaxb_ri____getLocalName() {
        return "RegistrationContext";
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new JAXBRegistrationContextImpl.Unmarshaller(context);
    }

    /**
     * The order matters to the serializer: namespace declarations must be closed before
     * attributes, and attributes before body content.
     */
    public void serializeBody(XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        context.startElement("urn:oasis:names:tc:wsrp:v1:types", "RegistrationContext");
        super.serializeURIs(context);
        context.endNamespaceDecls();
        super.serializeAttributes(context);
        context.endAttributes();
        super.serializeBody(context);
        context.endElement();
    }

    /**
     * Left empty because this element's declarations and attributes go inside its own start tag,
     * which serializeBody writes; a parent calling these methods gets nothing.
     */
    public void serializeAttributes(XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    }

    public void serializeURIs(XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    }

    public java.lang.Class getPrimaryInterface() {
        return (JAXBRegistrationContextImpl.jaxbRegistrationContextClass == null
                ? (JAXBRegistrationContextImpl.jaxbRegistrationContextClass = classForName("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBRegistrationContext"))
                : JAXBRegistrationContextImpl.jaxbRegistrationContextClass);
    }

    /**
     * Only the first call deserializes the grammar; every call wraps the cached grammar in a new
     * REDocumentDeclaration.
     */
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        if (JAXBRegistrationContextImpl.schemaFragment == null) {
            JAXBRegistrationContextImpl.schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(JAXBRegistrationContextImpl.schemaFragment);
    }

    static java.lang.Class jaxbVersionClass;
    static java.lang.Class jaxbRegistrationContextClass;

    /**
     * Converts the checked ClassNotFoundException into an Error, so callers such as the static
     * initialiser need no throws clause.
     */
    static java.lang.Class classForName(java.lang.String className) {
        try {
            return java.lang.Class.forName(className);
        } catch (java.lang.ClassNotFoundException e) {
            throw new java.lang.NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * States: 0 waits for the start tag, 1 waits for registrationHandle, 2 waits for the end tag,
     * and 3 means this element is finished.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----");
        }

        /**
         * Allows the handler to start mid-element, for example at state 1 when the start tag was
         * already consumed elsewhere.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public java.lang.Object owner() {
            return JAXBRegistrationContextImpl.this;
        }

        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException
        {
            // Stays -1 unless a child element is recognised; 1 selects delegation to the type's
            // unmarshaller.
            int action0 = -1;
            switch (state) {
                case 0:
                    // Names are compared with ==, so this relies on the context supplying interned
                    // strings; an equal but non-interned string would not match.
                    if (("RegistrationContext" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                        // The attributes pushed here stay on the context's stack until the
                        // matching popAttributes in leaveElement.
                        context.pushAttributes(__atts, false);
                        state = 1;
                    } else {
                        super.enterElement(___uri, ___local, ___qname, __atts);
                    }
                    break;
                case 1:
                    if (("registrationHandle" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                        action0 = 1;
                    }
                    if (action0 == 1) {
                        // The type's unmarshaller reads the content of this same object; 2 is
                        // passed as the state to continue in, which is where leaveElement expects
                        // the closing RegistrationContext tag.
                        spawnHandlerFromEnterElement((((JAXBRegistrationContextTypeImpl) JAXBRegistrationContextImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                    } else {
                        // Any other child in state 1, including a second start tag, goes to the
                        // base handler.
                        super.enterElement(___uri, ___local, ___qname, __atts);
                    }
                    break;
                case 3:
                    // Once finished, an element start belongs to the enclosing content, so control
                    // returns to the parent handler.
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    break;
                default:
                    super.enterElement(___uri, ___local, ___qname, __atts);
                    break;
            }
        }

        public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            switch (state) {
                case 2:
                    // A closing tag reaching state 2 that is not RegistrationContext is passed to
                    // the base handler instead.
                    if (("RegistrationContext" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                        context.popAttributes();
                        state = 3;
                    } else {
                        super.leaveElement(___uri, ___local, ___qname);
                    }
                    break;
                case 3:
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    break;
                default:
                    super.leaveElement(___uri, ___local, ___qname);
                    break;
            }
        }

        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            switch (state) {
                case 3:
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
                case 3:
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
            // Text in states 0 to 2 is ignored because there is no default branch; in state 3 it
            // goes to the parent, and a RuntimeException raised there is reported through
            // handleUnexpectedTextException.
            try {
                switch (state) {
                    case 3:
                        revertToParentFromText(value);
                        break;
                }
            } catch (java.lang.RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
