/*
 * Binds the ProducerRegistry root element in the producer namespace to the content model inherited
 * from ProducerRegistryTypeImpl, adding only the element wrapper. Serialization writes the start
 * tag, then delegates namespace declarations, attributes and body to the superclass before closing
 * the tag. Unmarshalling runs through the inner Unmarshaller, which consumes the outer tag itself
 * and hands everything between the tags to the superclass's unmarshaller, taking control back once
 * the body is done. Class objects and the validation grammar are looked up lazily and cached in
 * static fields shared by all instances.
 */
package com.sun.portal.wsrp.common.jaxb.producer.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.portal.wsrp.common.jaxb.producer.ProducerRegistry;
import com.sun.portal.wsrp.common.jaxb.producer.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.sun.portal.wsrp.common.jaxb.producer.impl.runtime.UnmarshallableObject;
import com.sun.portal.wsrp.common.jaxb.producer.impl.runtime.UnmarshallingContext;
import com.sun.portal.wsrp.common.jaxb.producer.impl.runtime.UnmarshallingEventHandler;
import com.sun.portal.wsrp.common.jaxb.producer.impl.runtime.ValidatableObject;
import com.sun.portal.wsrp.common.jaxb.producer.impl.runtime.XMLSerializable;
import com.sun.portal.wsrp.common.jaxb.producer.impl.runtime.XMLSerializer;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.RIElement;
import com.sun.xml.bind.validator.SchemaDeserializer;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class ProducerRegistryImpl extends ProducerRegistryTypeImpl implements ProducerRegistry, RIElement, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {
    public static final Class version;
    static Class jaxbVersionClass;
    static Class producerRegistryClass;
    private static Grammar schemaFragment;

    public String ____jaxb_ri____getNamespaceURI() {
        return "http://www.sun.com/portal/wsrp/producer";
    }

    public String ____jaxb_ri____getLocalName() {
        return "ProducerRegistry";
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        // The handler is an inner instance of this object, so what it unmarshals is stored into
        // this ProducerRegistryImpl, which owner() also returns.
        return ProducerRegistryImpl.this.new Unmarshaller(context);
    }

    public void serializeBody(XMLSerializer context) throws SAXException {
        // The serializer needs this order: URIs before endNamespaceDecls, attributes before
        // endAttributes, and child content only after both.
        context.startElement("http://www.sun.com/portal/wsrp/producer", "ProducerRegistry");
        super.serializeURIs(context);
        context.endNamespaceDecls();
        super.serializeAttributes(context);
        context.endAttributes();
        super.serializeBody(context);
        context.endElement();
    }

    /**
     * Empty, so the wrapper adds no attributes of its own; the type's attributes are written by
     * the explicit super call in serializeBody.
     */
    public void serializeAttributes(XMLSerializer context) throws SAXException {
    }

    public void serializeURIs(XMLSerializer context) throws SAXException {
    }

    public Class getPrimaryInterface() {
        return PRIMARY_INTERFACE_CLASS();
    }

    private static final Class PRIMARY_INTERFACE_CLASS() {
        // Loads the interface on the first call and reuses the cached Class afterwards.
        return producerRegistryClass == null ? (producerRegistryClass = loadClass("com.sun.portal.wsrp.common.jaxb.producer.ProducerRegistry")) : producerRegistryClass;
    }

    public DocumentDeclaration createRawValidator() {
        // The grammar is deserialized once and kept in the static field; each call still returns a
        // new REDocumentDeclaration over that shared grammar.
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }

        return new REDocumentDeclaration(schemaFragment);
    }

    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // A missing class becomes an Error, so during static initialization it surfaces as a
            // failure to initialize this class.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    static {
        // Runs at class initialization, so JAXBVersion must be loadable before this class can be
        // used at all.
        version = jaxbVersionClass == null ? (jaxbVersionClass = loadClass("com.sun.portal.wsrp.common.jaxb.producer.impl.JAXBVersion")) : jaxbVersionClass;
    }

    // State machine: 0 = before the element, 1 = inside it, 2 = body handled, 3 = done
    public class Unmarshaller extends AbstractUnmarshallingEventHandlerImpl {
        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----");
        }

        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            // Overrides the state after delegation so a caller can resume mid-element instead of
            // at state 0.
            this.state = startState;
        }

        public Object owner() {
            return ProducerRegistryImpl.this;
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts) throws SAXException {
            switch (this.state) {
                case 0:
                    // Names are compared with ==, so a match needs the same String instances as
                    // these literals, as with interned names; anything else in state 0 falls to
                    // the superclass.
                    if ("ProducerRegistry" == ___local && "http://www.sun.com/portal/wsrp/producer" == ___uri) {
                        // Attributes pushed here are popped only at the closing tag in state 2,
                        // keeping the context's attribute stack balanced.
                        this.context.pushAttributes(__atts, false);
                        this.state = 1;
                        return;
                    }
                    break;
                case 1:
                    // Whether or not the child is ProducerRegistryElement, the event goes to a
                    // fresh type-level unmarshaller, and this handler resumes in state 2 when it
                    // finishes. Example: for a ProducerRegistry holding one
                    // ProducerRegistryElement, the outer tag moves 0 to 1, the child goes to the
                    // spawned handler, control returns in state 2, and the closing tag moves it to
                    // 3.
                    if ("ProducerRegistryElement" == ___local && "" == ___uri) {
                        this.spawnHandlerFromEnterElement((((ProducerRegistryTypeImpl) ProducerRegistryImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                        return;
                    }

                    this.spawnHandlerFromEnterElement((((ProducerRegistryTypeImpl) ProducerRegistryImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                    return;
                case 3:
                    this.revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return;
            }

            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        public void leaveElement(String ___uri, String ___local, String ___qname) throws SAXException {
            switch (this.state) {
                case 1:
                    // An element with no content ends while still in state 1, so the leave event
                    // is also routed through a spawned type handler with 2 as its return state.
                    this.spawnHandlerFromLeaveElement((((ProducerRegistryTypeImpl) ProducerRegistryImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                    return;
                case 2:
                    if ("ProducerRegistry" == ___local && "http://www.sun.com/portal/wsrp/producer" == ___uri) {
                        this.context.popAttributes();
                        this.state = 3;
                        return;
                    }
                    break;
                case 3:
                    // After state 3, events belong to the enclosing handler and are handed back to
                    // the parent.
                    this.revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return;
            }

            super.leaveElement(___uri, ___local, ___qname);
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname) throws SAXException {
            switch (this.state) {
                case 1:
                    this.spawnHandlerFromEnterAttribute((((ProducerRegistryTypeImpl) ProducerRegistryImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                    return;
                case 3:
                    this.revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return;
            }

            super.enterAttribute(___uri, ___local, ___qname);
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname) throws SAXException {
            switch (this.state) {
                case 1:
                    this.spawnHandlerFromLeaveAttribute((((ProducerRegistryTypeImpl) ProducerRegistryImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                    return;
                case 3:
                    this.revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return;
            }

            super.leaveAttribute(___uri, ___local, ___qname);
        }

        public void handleText(String value) throws SAXException {
            try {
                switch (this.state) {
                    case 1:
                        // Text in state 1 also starts the type handler; state 2 ignores text, and
                        // state 3 passes it to the parent before falling into the empty default.
                        this.spawnHandlerFromText((((ProducerRegistryTypeImpl) ProducerRegistryImpl.this).new Unmarshaller(context)), 2, value);
                        break;
                    case 3:
                        this.revertToParentFromText(value);
                    default:
                }
            } catch (RuntimeException e) {
                // Runtime failures while handling text are reported through
                // handleUnexpectedTextException instead of propagating.
                this.handleUnexpectedTextException(value, e);
            }

        }
    }
}
