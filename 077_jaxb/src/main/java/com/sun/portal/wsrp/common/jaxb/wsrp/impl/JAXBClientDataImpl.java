/*
 * Binds the WSRP "ClientData" element in the "urn:oasis:names:tc:wsrp:v1:types" namespace to the
 * data inherited from JAXBClientDataTypeImpl. serializeBody wraps the supertype's namespace
 * declarations, attributes and body in that element's start and end tags. The nested Unmarshaller
 * is a state machine driven by SAX-style events. It consumes the element's own start and end tags
 * and hands everything in between to the supertype's unmarshaller. createRawValidator builds a
 * validator from a schema fragment that is loaded once and kept in a static field shared by all
 * instances.
 */
package com.sun.portal.wsrp.common.jaxb.wsrp.impl;

import com.sun.portal.wsrp.common.jaxb.wsrp.JAXBClientData;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallableObject;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingContext;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingEventHandler;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.ValidatableObject;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.XMLSerializable;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.XMLSerializer;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.RIElement;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class JAXBClientDataImpl
    extends JAXBClientDataTypeImpl
    
    implements JAXBClientData, RIElement, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{


    public final static java.lang.Class version = (com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBVersion.class);
    /**
     * Stays null until the first createRawValidator call fills it; every instance reuses that
     * value afterwards.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;
    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return (com.sun.portal.wsrp.common.jaxb.wsrp.JAXBClientData.class);
    }

    public String ____jaxb_ri____getNamespaceURI() {
        return "urn:oasis:names:tc:wsrp:v1:types";
    }

    public String ____jaxb_ri____getLocalName() {
        return "ClientData";
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new JAXBClientDataImpl.Unmarshaller(context);
    }

    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        // The order matters to the serializer: start tag, then namespace declarations, then
        // endNamespaceDecls, then attributes, then endAttributes, then body content, then the end
        // tag. Each phase must be closed before the next one starts.
        context.startElement("urn:oasis:names:tc:wsrp:v1:types", "ClientData");
        super.serializeURIs(context);
        context.endNamespaceDecls();
        super.serializeAttributes(context);
        context.endAttributes();
        super.serializeBody(context);
        context.endElement();
    }

    /**
     * Left empty because serializeBody already writes this element's attributes through the
     * supertype's version inside the element's own tag.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
    }

    /**
     * Left empty for the same reason: the namespace declarations are written inside serializeBody
     * via super.serializeURIs.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
    }

    public java.lang.Class getPrimaryInterface() {
        return (com.sun.portal.wsrp.common.jaxb.wsrp.JAXBClientData.class);
    }

    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        // The first call deserializes the fragment, and later calls reuse the cached grammar. A
        // new REDocumentDeclaration is still built on every call.
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * States are 0 (waiting for the ClientData start tag), 1 (inside the tag, nothing read yet), 2
     * (content handled, waiting for the end tag) and 3 (finished, returning events to the parent
     * handler).
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----");
        }

        /**
         * Lets a caller resume parsing partway through. For example, startState 2 skips straight
         * to waiting for the ClientData end tag.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public Object owner() {
            return JAXBClientDataImpl.this;
        }

        public void enterElement(String ____uri, String ____local, String ___qname, Attributes __atts)
            throws SAXException
        {
            switch (state) {
                case  0 :
                    // The names are compared with ==, so they match only when the very same String
                    // instance as the literal is supplied. If the check fails, control falls to
                    // the superclass handler.
                    if (("ClientData" == ____local)&&("urn:oasis:names:tc:wsrp:v1:types" == ____uri)) {
                        // The attributes pushed here are popped again when the matching end tag is
                        // seen in state 2.
                        context.pushAttributes(__atts, false);
                        state = 1;
                        return ;
                    }
                    break;
                case  1 :
                    if (("userAgent" == ____local)&&("urn:oasis:names:tc:wsrp:v1:types" == ____uri)) {
                        // Every child element seen in state 1 is passed to a new supertype
                        // unmarshaller, whether it is userAgent, extensions or anything else. Once
                        // that handler is done, this one resumes in state 2.
                        spawnHandlerFromEnterElement((((JAXBClientDataTypeImpl) JAXBClientDataImpl.this).new Unmarshaller(context)), 2, ____uri, ____local, ___qname, __atts);
                        return ;
                    }
                    if (("extensions" == ____local)&&("urn:oasis:names:tc:wsrp:v1:types" == ____uri)) {
                        spawnHandlerFromEnterElement((((JAXBClientDataTypeImpl) JAXBClientDataImpl.this).new Unmarshaller(context)), 2, ____uri, ____local, ___qname, __atts);
                        return ;
                    }
                    spawnHandlerFromEnterElement((((JAXBClientDataTypeImpl) JAXBClientDataImpl.this).new Unmarshaller(context)), 2, ____uri, ____local, ___qname, __atts);
                    return ;
                case  3 :
                    // After ClientData has closed, a further event belongs to the enclosing
                    // element, so it is passed back to the parent handler.
                    revertToParentFromEnterElement(____uri, ____local, ___qname, __atts);
                    return ;
            }
            super.enterElement(____uri, ____local, ___qname, __atts);
        }

        public void leaveElement(String ____uri, String ____local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case  1 :
                    // If ClientData closes with no content, the supertype handler still gets the
                    // chance to handle the empty content before state 2 takes over.
                    spawnHandlerFromLeaveElement((((JAXBClientDataTypeImpl) JAXBClientDataImpl.this).new Unmarshaller(context)), 2, ____uri, ____local, ___qname);
                    return ;
                case  2 :
                    // Only the ClientData end tag completes this element. Any other end tag in
                    // state 2 is passed to the superclass handler.
                    if (("ClientData" == ____local)&&("urn:oasis:names:tc:wsrp:v1:types" == ____uri)) {
                        context.popAttributes();
                        state = 3;
                        return ;
                    }
                    break;
                case  3 :
                    revertToParentFromLeaveElement(____uri, ____local, ___qname);
                    return ;
            }
            super.leaveElement(____uri, ____local, ___qname);
        }

        public void enterAttribute(String ____uri, String ____local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case  1 :
                    // An attribute seen in state 1 also starts the supertype handler, which then
                    // returns control in state 2.
                    spawnHandlerFromEnterAttribute((((JAXBClientDataTypeImpl) JAXBClientDataImpl.this).new Unmarshaller(context)), 2, ____uri, ____local, ___qname);
                    return ;
                case  3 :
                    revertToParentFromEnterAttribute(____uri, ____local, ___qname);
                    return ;
            }
            super.enterAttribute(____uri, ____local, ___qname);
        }

        public void leaveAttribute(String ____uri, String ____local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case  1 :
                    spawnHandlerFromLeaveAttribute((((JAXBClientDataTypeImpl) JAXBClientDataImpl.this).new Unmarshaller(context)), 2, ____uri, ____local, ___qname);
                    return ;
                case  3 :
                    revertToParentFromLeaveAttribute(____uri, ____local, ___qname);
                    return ;
            }
            super.leaveAttribute(____uri, ____local, ___qname);
        }

        public void handleText(String value)
            throws SAXException
        {
            try {
                switch (state) {
                    case  1 :
                        // After the spawned handler consumes the text, break leaves the switch,
                        // and the method then ends.
                        spawnHandlerFromText((((JAXBClientDataTypeImpl) JAXBClientDataImpl.this).new Unmarshaller(context)), 2, value);
                        break;
                    case  3 :
                        revertToParentFromText(value);
                        return ;
                    default:
                        // Text arriving in state 0 or 2 is ignored.
                        return ;
                }
            } catch (RuntimeException e) {
                // A RuntimeException thrown while handling text is not propagated as is. It is
                // handed to handleUnexpectedTextException along with the text that caused it.
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
