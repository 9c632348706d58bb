/*
 * Binds the WSRP BlockingInteractionResponse element to Java by wrapping the content model
 * inherited from the response type implementation in the element's own start and end tags.
 * Serialization writes the element tag around the superclass's namespace declarations, attributes
 * and body. Unmarshalling runs through the inner state machine, which consumes the wrapping tag
 * itself, hands the element's content to the superclass's unmarshaller, and then returns control
 * to the parent handler. Validation builds a document declaration from a grammar cached in a
 * static field that all instances share.
 */
package com.sun.portal.wsrp.common.jaxb.wsrp.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.portal.wsrp.common.jaxb.wsrp.JAXBBlockingInteractionResponse;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingContext;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingEventHandler;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.ValidatableObject;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.XMLSerializable;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.XMLSerializer;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.RIElement;
import com.sun.xml.bind.validator.SchemaDeserializer;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Declares no instance fields of its own; it differs from the superclass only in the element name
 * used when reading and writing.
 */
public class JAXBBlockingInteractionResponseImpl extends com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBBlockingInteractionResponseTypeImpl implements JAXBBlockingInteractionResponse, RIElement, JAXBObject, com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallableObject, XMLSerializable, ValidatableObject
{

    public final static java.lang.Class version = (com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBVersion.class);
    /**
     * Static and shared by every instance; it stays null until createRawValidator first runs, and
     * every later validator reuses that grammar.
     */
    private static Grammar schemaFragment;

    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return (com.sun.portal.wsrp.common.jaxb.wsrp.JAXBBlockingInteractionResponse.class);
    }

    /**
     * Together with the local name, this identifies the element; serializeBody, enterElement and
     * leaveElement match the same literals, so a change here must be made in all of them.
     */
    public java.lang.String ____jaxb_ri____getNamespaceURI() {
        return "urn:oasis:names:tc:wsrp:v1:types";
    }

    public java.lang.String ____jaxb_ri____getLocalName() {
        return "BlockingInteractionResponse";
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new JAXBBlockingInteractionResponseImpl.Unmarshaller(context);
    }

    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        // XMLSerializer needs this order: start tag, namespace declarations closed by
        // endNamespaceDecls, attributes closed by endAttributes, then content. The super calls are
        // explicit because this class's own serializeURIs and serializeAttributes are empty.
        context.startElement("urn:oasis:names:tc:wsrp:v1:types", "BlockingInteractionResponse");
        super.serializeURIs(context);
        context.endNamespaceDecls();
        super.serializeAttributes(context);
        context.endAttributes();
        super.serializeBody(context);
        context.endElement();
    }

    /**
     * Emits nothing, because the element's attributes are already written inside serializeBody
     * through the superclass.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
    }

    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
    }

    public java.lang.Class getPrimaryInterface() {
        return (com.sun.portal.wsrp.common.jaxb.wsrp.JAXBBlockingInteractionResponse.class);
    }

    public DocumentDeclaration createRawValidator() {
        // the schema grammar is deserialized lazily on first use
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        // A new declaration is built on each call, but it wraps the one cached grammar.
        return new REDocumentDeclaration(schemaFragment);
    }

    public class Unmarshaller
        extends com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----");
        }

        /**
         * Runs the public constructor first, so startState replaces whatever state that
         * constructor set.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public Object owner() {
            return JAXBBlockingInteractionResponseImpl.this;
        }

        // states: 0 = before the element, 1 = inside it, 2 = content handled, 3 = done
        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, Attributes __atts)
            throws SAXException
        {
            switch (state) {
            case  0 :
                // In state 0, only this exact tag is accepted. Its attributes are pushed so the
                // type unmarshaller can read them, and they are popped again when the closing tag
                // arrives in state 2.
                if ("BlockingInteractionResponse" == ___local && "urn:oasis:names:tc:wsrp:v1:types" == ___uri) {
                    context.pushAttributes(__atts, false);
                    state = 1;
                    return;
                }
                break;
            case  1 :
                // In state 1, every child, whether one of the three named ones or any other,
                // spawns the type's unmarshaller with 2 as the state to return to, so the whole
                // content is parsed by the superclass.
                if ("updateResponse" == ___local && "urn:oasis:names:tc:wsrp:v1:types" == ___uri) {
                    spawnHandlerFromEnterElement((((JAXBBlockingInteractionResponseTypeImpl) JAXBBlockingInteractionResponseImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                    return;
                }
                if ("redirectURL" == ___local && "urn:oasis:names:tc:wsrp:v1:types" == ___uri) {
                    spawnHandlerFromEnterElement((((JAXBBlockingInteractionResponseTypeImpl) JAXBBlockingInteractionResponseImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                    return;
                }
                if ("extensions" == ___local && "urn:oasis:names:tc:wsrp:v1:types" == ___uri) {
                    spawnHandlerFromEnterElement((((JAXBBlockingInteractionResponseTypeImpl) JAXBBlockingInteractionResponseImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                    return;
                }
                spawnHandlerFromEnterElement((((JAXBBlockingInteractionResponseTypeImpl) JAXBBlockingInteractionResponseImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                return;
            case  3 :
                // In state 3 the element is already closed, so any later event belongs to the
                // parent handler.
                revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                return;
            }
            // Events that no case consumed, such as a wrong tag in state 0, go to the base
            // handler.
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws SAXException
        {
            switch (state) {
            case  1 :
                // An empty element reaches its end tag while still in state 1. The type
                // unmarshaller is still spawned and given that event, so the content is processed
                // before state 2 matches the closing tag.
                spawnHandlerFromLeaveElement((((JAXBBlockingInteractionResponseTypeImpl) JAXBBlockingInteractionResponseImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                return;
            case  2 :
                if ("BlockingInteractionResponse" == ___local && "urn:oasis:names:tc:wsrp:v1:types" == ___uri) {
                    context.popAttributes();
                    state = 3;
                    return;
                }
                break;
            case  3 :
                revertToParentFromLeaveElement(___uri, ___local, ___qname);
                return;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws SAXException
        {
            switch (state) {
            case  1 :
                // An attribute seen inside the element is handed to the type unmarshaller, the
                // same way child elements are in state 1.
                spawnHandlerFromEnterAttribute((((JAXBBlockingInteractionResponseTypeImpl) JAXBBlockingInteractionResponseImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                return;
            case  3 :
                revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                return;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws SAXException
        {
            switch (state) {
            case  1 :
                spawnHandlerFromLeaveAttribute((((JAXBBlockingInteractionResponseTypeImpl) JAXBBlockingInteractionResponseImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                return;
            case  3 :
                revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                return;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        public void handleText(java.lang.String value)
            throws SAXException
        {
            try {
                switch (state) {
                case  1 :
                    // Text inside the element is parsed by the type unmarshaller, which resumes
                    // this handler in state 2.
                    spawnHandlerFromText((((JAXBBlockingInteractionResponseTypeImpl) JAXBBlockingInteractionResponseImpl.this).new Unmarshaller(context)), 2, value);
                    return;
                case  3 :
                    revertToParentFromText(value);
                    return;
                }
            } catch (RuntimeException e) {
                // A RuntimeException thrown while handling the text is passed to
                // handleUnexpectedTextException together with the text that caused it.
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
