/*
 * Maps the WSRP getPortletProperties element onto the inherited GetPortletProperties type and
 * turns it back into XML. serializeBody writes the element's start tag and then hands namespaces,
 * attributes and content to the superclass. The inner Unmarshaller is a state machine driven by
 * SAX-style events. It goes from 0 (before the start tag) to 1 (inside it) to 2
 * (registrationContext handled) to 3 (end tag seen). The nested registrationContext work is given
 * to the supertype's own handler, and the shared context keeps the attribute stack balanced.
 */
package com.sun.portal.wsrp.common.jaxb.wsrp.impl;

import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallableObject;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingContext;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingEventHandler;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.ValidatableObject;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.XMLSerializable;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.XMLSerializer;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.RIElement;

public class JAXBgetPortletPropertiesImpl
    extends com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBGetPortletPropertiesTypeImpl
    implements com.sun.portal.wsrp.common.jaxb.wsrp.JAXBgetPortletProperties, RIElement, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{


    /**
     * Links this class to the package's version class.
     */
    public static final java.lang.Class version = (com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBVersion.class);
    /**
     * Built on the first call to createRawValidator and then shared by every instance, since it is
     * static.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;
    private static final java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return (com.sun.portal.wsrp.common.jaxb.wsrp.JAXBgetPortletProperties.class);
    }

    /**
     * Together with the next method this gives the element's qualified name, which matches the
     * literals the unmarshaller tests for.
     */
    public java.lang.String ____jaxb_ri____getNamespaceURI() {
        return "urn:oasis:names:tc:wsrp:v1:types";
    }

    public java.lang.String ____jaxb_ri____getLocalName() {
        return "getPortletProperties";
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBgetPortletPropertiesImpl.Unmarshaller(context);
    }

    /**
     * The calls must run in the serializer's order: start tag, namespace declarations,
     * endNamespaceDecls, attributes, endAttributes, content, then endElement.
     */
    public void serializeBody(XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        context.startElement("urn:oasis:names:tc:wsrp:v1:types", "getPortletProperties");
        super.serializeURIs(context);
        context.endNamespaceDecls();
        super.serializeAttributes(context);
        context.endAttributes();
        super.serializeBody(context);
        context.endElement();
    }

    /**
     * Left empty so that a caller serializing this object as a child adds no attributes. This
     * element writes its own inherited attributes inside serializeBody through super.
     */
    public void serializeAttributes(XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    }

    /**
     * Left empty for the same reason as serializeAttributes; namespace URIs are written by
     * serializeBody.
     */
    public void serializeURIs(XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    }

    public java.lang.Class getPrimaryInterface() {
        return com.sun.portal.wsrp.common.jaxb.wsrp.JAXBgetPortletProperties.class;
    }

    /**
     * Each call returns a new REDocumentDeclaration, but they all wrap the same cached grammar.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("" +
                "");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----");
        }

        /**
         * Lets a caller resume parsing part-way through the states 0 to 3 instead of starting at
         * 0.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Returns the enclosing instance, which is the object the parsed values are stored into.
         */
        public Object owner() {
            return (com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBgetPortletPropertiesImpl.this);
        }

        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException
        {
            int ___state = state;
            // Names are compared with ==, so a match needs the very String instances used in these
            // literals, such as interned names from the context.
            if (___local == "getPortletProperties"&&___uri == "urn:oasis:names:tc:wsrp:v1:types") {
                {
                    if (___state == 0) {
                        // Pushes the element's attributes so that the attribute stack stays paired
                        // with the popAttributes call in leaveElement.
                        context.pushAttributes(__atts, false);
                        state = 1;
                        return ;
                    }
                }
            }
            if (___local == "registrationContext"&&___uri == "urn:oasis:names:tc:wsrp:v1:types") {
                if (___state == 1) {
                    // The base type's Unmarshaller parses the registrationContext. The 2 is the
                    // state this handler resumes in after that, and it is the state leaveElement
                    // checks before it closes the element.
                    spawnHandlerFromEnterElement((((JAXBGetPortletPropertiesTypeImpl) JAXBgetPortletPropertiesImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                    return ;
                }
            }
            // once the element is closed, any further element belongs to the parent
            if (___state == 3) {
                revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                return ;
            }
            // Events that match no state here, such as a child other than registrationContext in
            // state 1, go to the base handler.
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            int ___state = state;
            if (___local == "getPortletProperties"&&___uri == "urn:oasis:names:tc:wsrp:v1:types") {
                {
                    // The end tag is accepted only in state 2, so it closes the element only after
                    // registrationContext has been handled.
                    if (___state == 2) {
                        context.popAttributes();
                        state = 3;
                        return ;
                    }
                }
            }
            if (___state == 3) {
                revertToParentFromLeaveElement(___uri, ___local, ___qname);
                return ;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            // This element takes no attributes of its own, so only the finished state 3 passes
            // attribute events up to the parent.
            switch (state) {
                case  3:
                    {
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    }
                default:
                    break;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            switch (state) {
                case  3:
                    {
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    }
                default:
                    break;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        public void handleText(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                // Text in states 0 to 2 is dropped without reaching super. Only after the element
                // is closed is text sent to the parent.
                switch (state) {
                    case  3:
                        {
                            revertToParentFromText(value);
                            return ;
                        }
                    default:
                        break;
                }
            } catch (java.lang.RuntimeException ___x) {
                // A RuntimeException raised while handing text to the parent is reported through
                // the context's unexpected-text handling rather than thrown.
                handleUnexpectedTextException(value, ___x);
            }
        }

    }

}
