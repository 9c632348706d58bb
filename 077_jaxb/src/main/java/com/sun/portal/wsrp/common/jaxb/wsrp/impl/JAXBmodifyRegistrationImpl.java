/*
 * Maps the modifyRegistration element in the WSRP v1 types namespace onto the registration-context
 * data held by the superclass, in both directions. Reading runs through the inner Unmarshaller. It
 * takes the element's start tag, passes the registrationContext child to the superclass's own
 * Unmarshaller, closes on the end tag, and then returns every later event to its parent handler.
 * Writing runs through serializeBody, which wraps the superclass's namespaces, attributes and body
 * in this element's tags. Class objects for the version marker and the primary interface are
 * looked up by name on first use and kept in static fields.
 */
package com.sun.portal.wsrp.common.jaxb.wsrp.impl;

import com.sun.portal.wsrp.common.jaxb.wsrp.JAXBmodifyRegistration;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallableObject;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingContext;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingEventHandler;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.ValidatableObject;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.XMLSerializable;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.XMLSerializer;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.RIElement;

public class JAXBmodifyRegistrationImpl extends JAXBModifyRegistrationTypeImpl implements JAXBmodifyRegistration, RIElement, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    /**
     * Resolved once at class initialization, through the jaxbVersionClass cache and classForName,
     * so a missing version class fails loading with NoClassDefFoundError.
     */
    public static final Class version = ((com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBmodifyRegistrationImpl.jaxbVersionClass = ((com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBmodifyRegistrationImpl.jaxbVersionClass) != null) ? com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBmodifyRegistrationImpl.jaxbVersionClass : com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBmodifyRegistrationImpl.classForName("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBVersion")));
    /**
     * Built on the first createRawValidator call and then shared by every instance.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;
    static java.lang.Class jaxbVersionClass;
    static java.lang.Class primaryInterfaceClass;

    // States: 0 before the element, 1 inside it, 2 after the registration context, 3 after the end tag.
    public class Unmarshaller extends AbstractUnmarshallingEventHandlerImpl {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----");
        }

        /**
         * Lets a caller resume partway through the element by setting one of the states listed
         * above, instead of starting in state 0.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public java.lang.Object owner() {
            // The enclosing instance is returned, so whatever this handler and its spawned child
            // read is stored on that object.
            return JAXBmodifyRegistrationImpl.this;
        }

        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException
        {
            switch (state) {
            case  0 :
                // The names are compared with ==, which matches only when they are the very same
                // String instances as these literals, such as interned ones.
                if ((("modifyRegistration" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri))) {
                    // The attributes are pushed so that the child handler can read them, and they
                    // stay pushed until the matching popAttributes in leaveElement.
                    context.pushAttributes(__atts, false);
                    state = 1;
                    return ;
                }
                break;
            case  1 :
                if ((("registrationContext" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri))) {
                    // The cast picks the superclass's inner Unmarshaller rather than this class's,
                    // so the registration context is parsed by the type's own rules; 2 is the
                    // state this handler resumes in once that child handler finishes.
                    spawnHandlerFromEnterElement((((JAXBModifyRegistrationTypeImpl) JAXBmodifyRegistrationImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                    return ;
                }
                break;
            case  3 :
                // The element is already complete in state 3, so the event belongs to whatever
                // handler spawned this one.
                revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                return ;
            }
            // Any event that no case above accepted, including a wrong element name in states 0 to
            // 2, is passed to the base handler.
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            switch (state) {
            case  2 :
                if ((("modifyRegistration" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri))) {
                    // This balances the pushAttributes from state 0, and it runs only after the
                    // child handler has returned control in state 2.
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

        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            switch (state) {
            case  3 :
                revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                return ;
            default:
                super.enterAttribute(___uri, ___local, ___qname);
                break;
            }
        }

        public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            switch (state) {
            case  3 :
                revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                return ;
            default:
                super.leaveAttribute(___uri, ___local, ___qname);
                break;
            }
        }

        public void handleText(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                switch (state) {
                case  3 :
                    revertToParentFromText(value);
                    return ;
                }
            } catch (java.lang.RuntimeException e) {
                // A RuntimeException raised while handing text back to the parent is routed to the
                // base handler's unexpected-text handling rather than escaping.
                handleUnexpectedTextException(value, e);
            }
        }

    }

    public java.lang.String ____jaxb_ri____getNamespaceURI() {
        return "urn:oasis:names:tc:wsrp:v1:types";
    }

    public java.lang.String ____jaxb_ri____getLocalName() {
        return "modifyRegistration";
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBmodifyRegistrationImpl.Unmarshaller(context);
    }

    public void serializeBody(XMLSerializer target)
        throws org.xml.sax.SAXException
    {
        // The serializer expects this order: start tag, namespace declarations, endNamespaceDecls,
        // attributes, endAttributes, body, endElement.
        target.startElement("urn:oasis:names:tc:wsrp:v1:types", "modifyRegistration");
        // The superclass versions are called directly, because this class overrides serializeURIs
        // and serializeAttributes to do nothing.
        super.serializeURIs(target);
        target.endNamespaceDecls();
        super.serializeAttributes(target);
        target.endAttributes();
        super.serializeBody(target);
        target.endElement();
    }

    /**
     * Left empty because serializeBody already writes the superclass's attributes inside this
     * element's own start tag, so they are emitted only once.
     */
    public void serializeAttributes(XMLSerializer target)
        throws org.xml.sax.SAXException
    {
    }

    public void serializeURIs(XMLSerializer target)
        throws org.xml.sax.SAXException
    {
    }

    public java.lang.Class getPrimaryInterface() {
        // The interface is resolved on the first call and cached in primaryInterfaceClass for
        // later calls.
        return ((com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBmodifyRegistrationImpl.primaryInterfaceClass = ((com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBmodifyRegistrationImpl.primaryInterfaceClass) != null) ? com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBmodifyRegistrationImpl.primaryInterfaceClass : com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBmodifyRegistrationImpl.classForName("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBmodifyRegistration")));
    }

    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        if  (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        // Each call returns a new declaration, but the grammar underneath is shared through
        // schemaFragment.
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    static java.lang.Class classForName(java.lang.String className) {
        try {
            // The checked ClassNotFoundException is turned into NoClassDefFoundError, so the
            // static initializer and getters that call this need no throws clause.
            return java.lang.Class.forName(className);
        } catch (java.lang.ClassNotFoundException e) {
            throw new java.lang.NoClassDefFoundError(e.getMessage());
        }
    }

    private static final java.lang.Class PRIMARY_INTERFACE_CLASS() {
        // Uses the same lookup and the same cache field as getPrimaryInterface, so both return the
        // same Class object.
        return ((com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBmodifyRegistrationImpl.primaryInterfaceClass = ((com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBmodifyRegistrationImpl.primaryInterfaceClass) != null) ? com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBmodifyRegistrationImpl.primaryInterfaceClass : com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBmodifyRegistrationImpl.classForName("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBmodifyRegistration")));
    }

}
