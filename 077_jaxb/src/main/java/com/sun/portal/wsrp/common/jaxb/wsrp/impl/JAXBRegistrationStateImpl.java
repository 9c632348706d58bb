/*
 * Binds the RegistrationState element of the urn:oasis:names:tc:wsrp:v1:types namespace by giving
 * the inherited registration-state type an element name. Writing goes through serializeBody, which
 * opens the element and hands namespace declarations, attributes and content to the superclass.
 * Reading goes through the inner Unmarshaller, a numbered state machine. It matches the opening
 * tag, passes everything inside to the superclass's own unmarshaller, matches the closing tag,
 * then hands later events back to its parent. Validation uses a grammar built on first use and
 * kept in a static field shared by all instances.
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
import com.sun.xml.bind.RIElement;

import org.xml.sax.SAXException;

public class JAXBRegistrationStateImpl extends com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBRegistrationStateTypeImpl implements com.sun.portal.wsrp.common.jaxb.wsrp.JAXBRegistrationState, RIElement, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject{

    public final static java.lang.Class version = (com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBVersion.class);

    public Class getPrimaryInterface() {
        return (com.sun.portal.wsrp.common.jaxb.wsrp.JAXBRegistrationState.class);
    }

    private static final java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return (com.sun.portal.wsrp.common.jaxb.wsrp.JAXBRegistrationState.class);
    }

    public java.lang.String ____jaxb_ri____getNamespaceURI() {
        return "urn:oasis:names:tc:wsrp:v1:types";
    }

    public java.lang.String ____jaxb_ri____getLocalName() {
        return "RegistrationState";
    }

    /**
     * Each call returns a fresh handler tied to this instance, so parsed values are stored in the
     * object the method was called on.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBRegistrationStateImpl.Unmarshaller(context);
    }

    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        // The order matters: namespace declarations must come before endNamespaceDecls, and
        // attributes before endAttributes, before any child content is written.
        context.startElement("urn:oasis:names:tc:wsrp:v1:types", "RegistrationState");
        super.serializeURIs(context);
        context.endNamespaceDecls();
        super.serializeAttributes(context);
        context.endAttributes();
        super.serializeBody(context);
        context.endElement();
    }

    /**
     * These are left empty so that, when another object serializes this one, nothing is added to
     * the enclosing element's tag. This element's own URIs and attributes are written inside
     * serializeBody through the super calls.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {

    }

    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {

    }

    private static com.sun.msv.grammar.Grammar schemaFragment;

    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        // The grammar is deserialized only on the first call and then reused. Each call still
        // returns a new REDocumentDeclaration wrapping that shared grammar.
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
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
         * Lets a caller resume the handler in a given state rather than the one the one-argument
         * constructor leaves set.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public Object owner() {
            return (JAXBRegistrationStateImpl.this);
        }

        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
            throws SAXException
        {
            // States: 0 waits for the opening tag, 1 is inside it, 2 waits for the closing tag,
            // and 3 means the element is finished.
            switch (state) {
                case  0 :
                    // Strings are compared with ==, so a match needs the very same String instance
                    // as the literal, not just equal text.
                    if (("RegistrationState" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                        // The element's attributes are pushed here so the type's unmarshaller can
                        // read them. They are popped when the matching closing tag arrives in
                        // state 2.
                        context.pushAttributes(__atts, false);
                        state = 1;
                        return ;
                    }
                    break;
                case  1 :
                    // element content is handled by the type's unmarshaller
                    if (("registrationState" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                        // The spawned handler takes over the current event, and 2 is passed as the
                        // state for this handler to continue in afterwards.
                        spawnHandlerFromEnterElement((((JAXBRegistrationStateTypeImpl) JAXBRegistrationStateImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                        return ;
                    }
                    if (("extensions" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                        spawnHandlerFromEnterElement((((JAXBRegistrationStateTypeImpl) JAXBRegistrationStateImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                        return ;
                    }
                    // Any other child element is also passed to the type's unmarshaller, so in
                    // state 1 every opening tag is delegated.
                    spawnHandlerFromEnterElement((((JAXBRegistrationStateTypeImpl) JAXBRegistrationStateImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                    return ;
                case  3 :
                    // Once the element is closed, further events belong to the enclosing handler
                    // and are passed back to it.
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return ;
            }
            // Reached when an event does not match the current state, for example an opening tag
            // other than RegistrationState in state 0.
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws SAXException
        {
            switch (state) {
                case  1 :
                    // A closing tag while still in state 1 means the element had no content. The
                    // type's unmarshaller is still spawned so it sees the end of the element.
                    spawnHandlerFromLeaveElement((((JAXBRegistrationStateTypeImpl) JAXBRegistrationStateImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                    return ;
                case  2 :
                    // Only the RegistrationState closing tag ends the element; any other closing
                    // tag in state 2 falls through to the base handler.
                    if (("RegistrationState" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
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
            switch (state) {
                case  1 :
                    spawnHandlerFromEnterAttribute((((JAXBRegistrationStateTypeImpl) JAXBRegistrationStateImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                    return ;
                case  3 :
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return ;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws SAXException
        {
            switch (state) {
                case  1 :
                    spawnHandlerFromLeaveAttribute((((JAXBRegistrationStateTypeImpl) JAXBRegistrationStateImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                    return ;
                case  3 :
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return ;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        public void handleText(java.lang.String value)
            throws SAXException
        {
            try {
                // Text in state 1 is delegated like elements. In states 0 and 2 it is dropped
                // without error, because the switch has no case for them.
                switch (state) {
                    case  1 :
                        spawnHandlerFromText((((JAXBRegistrationStateTypeImpl) JAXBRegistrationStateImpl.this).new Unmarshaller(context)), 2, value);
                        break;
                    case  3 :
                        revertToParentFromText(value);
                        return ;
                }
                return ;
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
