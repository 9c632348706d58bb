/*
 * Binds the WSRP register element in namespace urn:oasis:names:tc:wsrp:v1:types onto the
 * registration data type it extends, which holds the actual fields. Serialization wraps the
 * inherited namespace declarations, attributes and content in a register start and end tag. The
 * nested Unmarshaller is a state machine that steps from 0 to 3 as parse events arrive and hands
 * the element's content to the parent type's unmarshaller. Validation builds a schema grammar once
 * and keeps it in a static field for every later instance.
 */
package com.sun.portal.wsrp.common.jaxb.wsrp.impl;

import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallableObject;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.ValidatableObject;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.XMLSerializable;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.RIElement;
import com.sun.xml.bind.validator.SchemaDeserializer;

import org.xml.sax.SAXException;

/**
 * Element binding that adds the register name, the wrapping tag and parsing of that tag to the
 * inherited registration data.
 */
public class JAXBregisterImpl extends com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBRegistrationDataTypeImpl implements com.sun.portal.wsrp.common.jaxb.wsrp.JAXBregister, RIElement, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    public final static java.lang.Class version = (com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBVersion.class);
    /**
     * Shared by all instances; stays null until the first createRawValidator call fills it.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;

    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return (com.sun.portal.wsrp.common.jaxb.wsrp.JAXBregister.class);
    }

    /**
     * The namespace and local name here must match the strings used in serializeBody and in the
     * unmarshaller's checks.
     */
    public java.lang.String ____jaxb_ri____getNamespaceURI() {
        return "urn:oasis:names:tc:wsrp:v1:types";
    }

    public java.lang.String ____jaxb_ri____getLocalName() {
        return "register";
    }

    public com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingEventHandler createUnmarshaller(com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingContext context) {
        return new com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBregisterImpl.Unmarshaller(context);
    }

    /**
     * The serializer needs this order: namespace declarations, then attributes, then child
     * content, with each phase closed before the next starts.
     */
    public void serializeBody(com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.XMLSerializer context)
        throws SAXException
    {
        context.startElement("urn:oasis:names:tc:wsrp:v1:types", "register");
        super.serializeURIs(context);
        ((com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.XMLSerializer) context).endNamespaceDecls();
        super.serializeAttributes(context);
        ((com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.XMLSerializer) context).endAttributes();
        super.serializeBody(context);
        context.endElement();
    }

    /**
     * Left empty because this element's attributes are written from serializeBody, on the register
     * tag itself, through the superclass version.
     */
    public void serializeAttributes(com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.XMLSerializer context)
        throws SAXException
    {
    }

    /**
     * Empty for the same reason: namespace URIs are emitted inside serializeBody right after the
     * start tag.
     */
    public void serializeURIs(com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.XMLSerializer context)
        throws SAXException
    {
    }

    public java.lang.Class getPrimaryInterface() {
        return (com.sun.portal.wsrp.common.jaxb.wsrp.JAXBregister.class);
    }

    /**
     * Only the first call deserializes the grammar; each later call reuses the cached fragment and
     * just wraps it in a new document declaration.
     */
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    // State machine that reads a register element and its content
    public class Unmarshaller
        extends com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingContext context) {
            super(context, "----");
        }

        /**
         * Lets a handler start in a given state instead of the initial state 0.
         */
        protected Unmarshaller(com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingContext context, int state) {
            this(context);
            this.state = state;
        }

        public java.lang.Object owner() {
            return JAXBregisterImpl.this;
        }

        /**
         * States: 0 waits for the register start tag, 1 waits for its content, 2 waits for its end
         * tag, and 3 means the element is finished.
         */
        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
            throws SAXException
        {
            int action0_state = state;
            switch (action0_state) {
                case  0 :
                    if ((("register" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri))) {
                        // The register tag's attributes stay on the context stack until state 2
                        // pops them at the matching end tag.
                        context.pushAttributes(__atts, false);
                        state = 1;
                        return ;
                    }
                    break;
                case  1 :
                    if ((("consumerName" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri))) {
                        // Content starting at consumerName is parsed by the parent type's
                        // unmarshaller, bound to this same object. When that handler returns
                        // control, this one resumes in state 2.
                        spawnHandlerFromEnterElement((((JAXBRegistrationDataTypeImpl) JAXBregisterImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                        return ;
                    }
                    break;
                case  3 :
                    // In state 3 register is already closed, so the event belongs to an enclosing
                    // element and goes back to the parent handler.
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return ;
            }
            // Any event that no case above consumes goes to the base class handling.
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws SAXException
        {
            int action1_state = state;
            switch (action1_state) {
                case  2 :
                    // Closing register in state 2 balances the attribute push made in state 0.
                    if ((("register" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri))) {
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
            throws SAXException
        {
            int action2_state = state;
            switch (action2_state) {
                case  3 :
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return ;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws SAXException
        {
            int action3_state = state;
            switch (action3_state) {
                case  3 :
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return ;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        /**
         * Only state 3 acts on text, returning it to the parent handler. Text in other states is
         * dropped without a call to the base class.
         */
        public void handleText(java.lang.String value) throws SAXException {
            try {
                int action4_state = state;
                switch (action4_state) {
                    case  3 :
                        revertToParentFromText(value);
                        return ;
                }
            } catch (java.lang.RuntimeException e) {
                // A runtime failure while handling text is passed on along with the text that
                // caused it.
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
