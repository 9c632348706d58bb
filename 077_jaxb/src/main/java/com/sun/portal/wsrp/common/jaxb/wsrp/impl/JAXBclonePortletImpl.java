/*
 * Maps the clonePortlet element in namespace urn:oasis:names:tc:wsrp:v1:types to an object whose
 * content comes from the JAXBClonePortletTypeImpl superclass. Reading goes through the inner
 * Unmarshaller, a state machine that matches the start tag, passes the child content to the
 * superclass handler, and returns control to its parent once the end tag is matched. Writing in
 * serializeBody wraps the superclass's output in the clonePortlet tag. Class references and the
 * validation grammar sit in static fields that are filled on first use.
 */
package com.sun.portal.wsrp.common.jaxb.wsrp.impl;

import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingContext;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.XMLSerializer;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.RIElement;
import com.sun.xml.bind.validator.SchemaDeserializer;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class JAXBclonePortletImpl
    extends com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBClonePortletTypeImpl
    implements com.sun.portal.wsrp.common.jaxb.wsrp.JAXBclonePortlet, RIElement, JAXBObject, com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallableObject, com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.XMLSerializable, com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.ValidatableObject
{

    /**
     * Loading this class also loads the version class and fills the cache; cachedJAXBVersionClass
     * has no initializer, so it is still null here and this assignment is not overwritten later.
     */
    public final static java.lang.Class version = (com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBclonePortletImpl.cachedJAXBVersionClass == null
            ? (com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBclonePortletImpl.cachedJAXBVersionClass = classForName("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBVersion"))
            : com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBclonePortletImpl.cachedJAXBVersionClass);
    private static com.sun.msv.grammar.Grammar schemaFragment;
    // Lazily resolved class references
    static java.lang.Class cachedJAXBVersionClass;
    static java.lang.Class cachedJAXBclonePortletClass;

    /**
     * Looks the class up on the first call only; later calls return the cached reference.
     */
    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        if (cachedJAXBclonePortletClass == null) {
            cachedJAXBclonePortletClass = classForName("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBclonePortlet");
        }
        return cachedJAXBclonePortletClass;
    }

    public String ____jaxb_ri____getNamespaceURI() {
        return "urn:oasis:names:tc:wsrp:v1:types";
    }

    public String ____jaxb_ri____getLocalName() {
        return "clonePortlet";
    }

    /**
     * State 0 waits for the clonePortlet start tag, 1 for its first child, and 2 for the end tag
     * once the child handler is done. State 3 means the element is fully read, so every event goes
     * back to the parent handler. Events that match nothing in the current state go to the
     * superclass method.
     */
    public class Unmarshaller
        extends com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----");
        }

        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public Object owner() {
            return com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBclonePortletImpl.this;
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            switch (state) {
                case  0 :
                    // Names are compared with ==, so a match needs the same interned String
                    // instances as these literals; equal but distinct strings fall through to the
                    // superclass.
                    if ((("clonePortlet" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri))) {
                        // Pushed here and popped on the matching end tag in leaveElement, which
                        // keeps the attribute stack balanced.
                        context.pushAttributes(__atts, false);
                        state = 1;
                        return ;
                    }
                    break;
                case  1 :
                    if ((("registrationContext" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri))) {
                        // delegate the element content to a child handler, continuing in state 2
                        spawnHandlerFromEnterElement((((JAXBClonePortletTypeImpl) JAXBclonePortletImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                        return ;
                    }
                    break;
                case  3 :
                    // The element is complete, so this start tag belongs to the enclosing content
                    // and the parent handler takes it.
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return ;
            }
            super.enterElement(___uri, ___local, ___qname, __atts);
        }
 
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case  2 :
                    if ((("clonePortlet" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri))) {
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

        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case  3 :
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return ;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case  3 :
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return ;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        public void handleText(String value)
            throws SAXException
        {
            try {
                // Text is handled only in state 3 and ignored in the other states; a
                // RuntimeException from the parent is reported with the text through
                // handleUnexpectedTextException.
                switch (state) {
                    case  3 :
                        revertToParentFromText(value);
                    default:
              }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

    }

    public com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBclonePortletImpl.Unmarshaller(context);
    }

    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        // The order matters: start tag, namespace URIs, endNamespaceDecls, attributes,
        // endAttributes, body, end tag, with the superclass supplying each part.
        context.startElement("urn:oasis:names:tc:wsrp:v1:types", "clonePortlet");
        super.serializeURIs(context);
        context.endNamespaceDecls();
        super.serializeAttributes(context);
        context.endAttributes();
        super.serializeBody(context);
        context.endElement();
    }

    /**
     * Empty because this element's attributes are written inside serializeBody under its own start
     * tag.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {

    }

    /**
     * Empty for the same reason: namespace declarations are written inside serializeBody.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {

    }

    public java.lang.Class getPrimaryInterface() {
        if (cachedJAXBclonePortletClass == null) {
            cachedJAXBclonePortletClass = classForName("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBclonePortlet");
        }
        return cachedJAXBclonePortletClass;
    }

    /**
     * The grammar is deserialized once and kept in the static field; each call wraps it in a new
     * REDocumentDeclaration.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize(
                "");
        }
        return new REDocumentDeclaration(schemaFragment) ;
    }

    /**
     * Turns the checked ClassNotFoundException into a NoClassDefFoundError with the same message,
     * so the static initializer and the lazy getters can call this without declaring exceptions.
     */
    static java.lang.Class classForName(java.lang.String className) {
        try {
            return java.lang.Class.forName(className);
        } catch (java.lang.ClassNotFoundException e) {
            throw new java.lang.NoClassDefFoundError(e.getMessage());
        }
    }

}
