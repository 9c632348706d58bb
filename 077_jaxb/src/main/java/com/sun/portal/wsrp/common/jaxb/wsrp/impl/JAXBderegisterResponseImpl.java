/*
 * Binds the WSRP deregisterResponse element in the urn:oasis:names:tc:wsrp:v1:types namespace to
 * an object whose content and attributes come from JAXBReturnAnyTypeImpl. Serialization wraps the
 * inherited namespaces, attributes and body in this element's start and end tags. Unmarshalling
 * runs a small state machine: the opening tag is matched here, everything inside is handed to the
 * superclass unmarshaller, and the closing tag is matched again here. Class objects for the
 * interface and version types are resolved lazily by name and cached in static fields shared by
 * every instance.
 */
package com.sun.portal.wsrp.common.jaxb.wsrp.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.portal.wsrp.common.jaxb.wsrp.JAXBderegisterResponse;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallableObject;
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

public class JAXBderegisterResponseImpl extends JAXBReturnAnyTypeImpl implements JAXBderegisterResponse, RIElement, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    private static Grammar schemaFragment;
    /**
     * Shares the jaxbDeregisterResponseClass cache with getPrimaryInterface, so whichever runs
     * first does the Class.forName lookup and later calls reuse the result.
     */
    private static final Class PRIMARY_INTERFACE_CLASS() {
        return jaxbDeregisterResponseClass == null?(jaxbDeregisterResponseClass = classForName("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBderegisterResponse")):jaxbDeregisterResponseClass;
    }
    /**
     * Resolved while this class is initialized; if JAXBVersion cannot be found, classForName
     * throws NoClassDefFoundError and loading this class fails.
     */
    public final static Class version = (JAXBderegisterResponseImpl.jaxbVersionClass == null?(JAXBderegisterResponseImpl.jaxbVersionClass = classForName("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBVersion")):JAXBderegisterResponseImpl.jaxbVersionClass);
    static Class jaxbVersionClass;
    static Class jaxbDeregisterResponseClass;

    public String ____jaxb_ri____getNamespaceURI() {
        return "urn:oasis:names:tc:wsrp:v1:types";
    }

    public String ____jaxb_ri____getLocalName() {
        return "deregisterResponse";
    }

    /**
     * Creates an unmarshaller for this element.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new JAXBderegisterResponseImpl.Unmarshaller(context);
    }

    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        // The steps follow the serializer's phases in order: open the tag, write the namespace
        // declarations, close them, write the attributes, close them, then the body and the end
        // tag.
        context.startElement("urn:oasis:names:tc:wsrp:v1:types", "deregisterResponse");
        super.serializeURIs(context);
        context.endNamespaceDecls();
        super.serializeAttributes(context);
        context.endAttributes();
        super.serializeBody(context);
        context.endElement();
    }

    /**
     * Writes nothing; the inherited attributes are already written inside this element's own start
     * tag by serializeBody.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
    }

    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
    }

    public Class getPrimaryInterface() {
        // Same lazy lookup as PRIMARY_INTERFACE_CLASS, filling the same static cache.
        return (jaxbDeregisterResponseClass == null?(jaxbDeregisterResponseClass = classForName("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBderegisterResponse")):jaxbDeregisterResponseClass);
    }

    public DocumentDeclaration createRawValidator() {
        // The deserialized grammar is kept in a static field, so it is built once; each call still
        // wraps it in a fresh REDocumentDeclaration.
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    static Class classForName(String name) {
        try {
            return Class.forName(name) ;
        } catch (ClassNotFoundException e) {
            // Turns the checked lookup failure into an unchecked Error so callers, including
            // static initializers, need no try block.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----");
        }

        protected Unmarshaller(UnmarshallingContext context, int startState) {
            // Runs the normal constructor first, then overrides the state so parsing can resume
            // mid-way through the machine.
            this(context);
            state = startState;
        }

        public Object owner() {
            // Returns the enclosing instance, so values the handlers parse are stored on this
            // element object.
            return JAXBderegisterResponseImpl.this;
        }

        public void enterElement(String uri, String local, String qname, Attributes atts)
            throws SAXException
        {
            switch (state) {
                case  0 :
                    // State 0 only accepts the deregisterResponse start tag; its attributes are
                    // pushed so the inherited attribute handling can read them in state 1.
                    if (("deregisterResponse" == local)&&("urn:oasis:names:tc:wsrp:v1:types" == uri)) {
                        context.pushAttributes(atts, false);
                        state = 1;
                        return ;
                    }
                    break;
                case  1 :
                    if (("extensions" == local)&&("urn:oasis:names:tc:wsrp:v1:types" == uri)) {
                        // The cast selects JAXBReturnAnyTypeImpl's inner Unmarshaller rather than
                        // this class's own. Whether or not the child is extensions, it is
                        // delegated with return state 2, so the superclass handler parses the
                        // whole inherited content.
                        spawnHandlerFromEnterElement((((JAXBReturnAnyTypeImpl) JAXBderegisterResponseImpl.this).new Unmarshaller(context)), 2, uri, local, qname, atts);
                        return ;
                    } else {
                        spawnHandlerFromEnterElement((((JAXBReturnAnyTypeImpl) JAXBderegisterResponseImpl.this).new Unmarshaller(context)), 2, uri, local, qname, atts);
                        return ;
                    }
                case  3 :
                    // State 3 means the element is finished, so the event belongs to the enclosing
                    // handler.
                    revertToParentFromEnterElement(uri, local, qname, atts);
                    return ;
            }
            super.enterElement(uri, local, qname, atts);
        }

        public void leaveElement(String uri, String local, String qname)
            throws SAXException
        {
            switch (state) {
                case  1 :
                    // An end tag in state 1 means the element had no child content; the superclass
                    // handler still runs so it can finish its own state before returning in state
                    // 2.
                    spawnHandlerFromLeaveElement((((JAXBReturnAnyTypeImpl) JAXBderegisterResponseImpl.this).new Unmarshaller(context)), 2, uri, local, qname);
                    return ;
                case  2 :
                    // Back from the superclass handler, only the matching end tag closes the
                    // element; popping the attributes balances the push made in state 0.
                    if (("deregisterResponse" == local)&&("urn:oasis:names:tc:wsrp:v1:types" == uri)) {
                        context.popAttributes();
                        state = 3;
                        return ;
                    }
                    break;
                case  3 :
                    revertToParentFromLeaveElement(uri, local, qname);
                    return ;
            }
            super.leaveElement(uri, local, qname);
        }

        public void enterAttribute(String uri, String local, String qname)
            throws SAXException
        {
            switch (state) {
                case  1 :
                    // Attributes seen right after the start tag are parsed by the superclass
                    // handler, which then returns in state 2.
                    spawnHandlerFromEnterAttribute((((JAXBReturnAnyTypeImpl) JAXBderegisterResponseImpl.this).new Unmarshaller(context)), 2, uri, local, qname);
                    return ;
                case  3 :
                    revertToParentFromEnterAttribute(uri, local, qname);
                    return ;
            }
            super.enterAttribute(uri, local, qname);
        }

        public void leaveAttribute(String uri, String local, String qname)
            throws SAXException
        {
            switch (state) {
                case  1 :
                    spawnHandlerFromLeaveAttribute((((JAXBReturnAnyTypeImpl) JAXBderegisterResponseImpl.this).new Unmarshaller(context)), 2, uri, local, qname);
                    return ;
                case  3 :
                    revertToParentFromLeaveAttribute(uri, local, qname);
                    return ;
            }
            super.leaveAttribute(uri, local, qname);
        }

        public void handleText(String value)
            throws SAXException
        {
            try {
                switch (state) {
                    case  1 :
                        // Text directly inside the element is handed to the superclass handler in
                        // the same way as child elements and attributes.
                        spawnHandlerFromText((((JAXBReturnAnyTypeImpl) JAXBderegisterResponseImpl.this).new Unmarshaller(context)), 2, value);
                        return ;
                    case  3 :
                        revertToParentFromText(value);
                        return ;
                }
            } catch (RuntimeException e) {
                // Runtime failures while dispatching text, such as a value that fails conversion,
                // are passed to handleUnexpectedTextException instead of escaping the parser.
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
