/*
 * Binds the WSRP types element performBlockingInteractionResponse to a Java object whose content
 * is handled by the inherited BlockingInteractionResponseType implementation. Serialization wraps
 * the superclass's namespace declarations, attributes and body in this element's own start and end
 * tags. Unmarshalling uses an inner state machine that consumes the wrapper tag, hands every event
 * inside it to a superclass handler, and returns control to the parent handler after the end tag.
 * The Class objects for the version marker and the primary interface are loaded by name on first
 * use and cached in static fields.
 */
package com.sun.portal.wsrp.common.jaxb.wsrp.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.portal.wsrp.common.jaxb.wsrp.JAXBperformBlockingInteractionResponse;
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

public class JAXBperformBlockingInteractionResponseImpl extends JAXBBlockingInteractionResponseTypeImpl implements JAXBperformBlockingInteractionResponse, RIElement, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    /**
     * Resolved during class initialization; if JAXBVersion cannot be loaded, loadClass throws
     * NoClassDefFoundError and this class fails to initialize.
     */
    public final static java.lang.Class version = (JAXBperformBlockingInteractionResponseImpl.jaxbVersionClass == null) ? (JAXBperformBlockingInteractionResponseImpl.jaxbVersionClass = JAXBperformBlockingInteractionResponseImpl.loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBVersion")) : JAXBperformBlockingInteractionResponseImpl.jaxbVersionClass;
    static Class jaxbVersionClass;
    private static Grammar schemaFragment;
    static Class primaryInterfaceClass;

    /**
     * Uses the same lazy lookup as getPrimaryInterface; the cache is unsynchronized, so concurrent
     * first calls may each run Class.forName before one result is stored.
     */
    private static final Class PRIMARY_INTERFACE_CLASS() {
        return (primaryInterfaceClass == null)?(primaryInterfaceClass = JAXBperformBlockingInteractionResponseImpl.loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBperformBlockingInteractionResponse")):primaryInterfaceClass;
    }

    public void serializeBody(XMLSerializer target)
        throws SAXException
    {
        // The order is fixed by the serializer: start tag, namespace declarations,
        // endNamespaceDecls, attributes, endAttributes, content, end tag. The explicit super calls
        // matter because this class overrides serializeURIs and serializeAttributes with empty
        // bodies, so calling them unqualified would drop the inherited declarations and
        // attributes.
        target.startElement("urn:oasis:names:tc:wsrp:v1:types", "performBlockingInteractionResponse");
        super.serializeURIs(target);
        target.endNamespaceDecls();
        super.serializeAttributes(target);
        target.endAttributes();
        super.serializeBody(target);
        target.endElement();
    }

    /**
     * Emits nothing because the inherited attributes are already written inside serializeBody,
     * under this element's own start tag.
     */
    public void serializeAttributes(XMLSerializer target)
        throws SAXException
    {
    }

    public void serializeURIs(XMLSerializer target)
        throws SAXException
    {
    }

    public Class getPrimaryInterface() {
        return primaryInterfaceClass == null?(primaryInterfaceClass = JAXBperformBlockingInteractionResponseImpl.loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBperformBlockingInteractionResponse")):primaryInterfaceClass;
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new JAXBperformBlockingInteractionResponseImpl.Unmarshaller(context);
    }

    /**
     * The grammar is deserialized once and kept in a static field, but each call still wraps it in
     * a new REDocumentDeclaration. The null check is unsynchronized, so two threads may both
     * deserialize on first use.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError, an Error, so static
     * initializers and getters can call this without a try block.
     */
    static Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * This name and the local name below match the strings written by serializeBody and checked by
     * the Unmarshaller.
     */
    public String ____jaxb_ri____getNamespaceURI() {
        return "urn:oasis:names:tc:wsrp:v1:types";
    }

    public String ____jaxb_ri____getLocalName() {
        return "performBlockingInteractionResponse";
    }

    // States: 0 = before the element, 1 = start tag read, 2 = content handled, 3 = element closed.
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {

        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----");
        }

        /**
         * Lets a caller resume the state machine at a later state instead of the constructor's
         * default.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public Object owner() {
            return JAXBperformBlockingInteractionResponseImpl.this;
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            int ___state = state;
            switch (___state) {
                case  0 :
                    // The names are compared with ==, so a match depends on the context passing
                    // the same interned String instances. An equal but distinct string falls
                    // through to super.enterElement.
                    if ((("performBlockingInteractionResponse" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri))) {
                        // Saves the wrapper's attributes so the spawned superclass handler can
                        // read them. They are popped only when the matching end tag arrives in
                        // state 2.
                        context.pushAttributes(__atts, false);
                        state = 1;
                        return ;
                    }
                    break;
                case  1 :
                    // The three named checks and the fallback below all spawn the same superclass
                    // handler with return state 2, so any child element is delegated.
                    if ((("updateResponse" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri))) {
                        spawnHandlerFromEnterElement((((JAXBBlockingInteractionResponseTypeImpl) JAXBperformBlockingInteractionResponseImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                        return ;
                    }
                    if ((("redirectURL" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri))) {
                        spawnHandlerFromEnterElement((((JAXBBlockingInteractionResponseTypeImpl) JAXBperformBlockingInteractionResponseImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                        return ;
                    }
                    if ((("extensions" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri))) {
                        spawnHandlerFromEnterElement((((JAXBBlockingInteractionResponseTypeImpl) JAXBperformBlockingInteractionResponseImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                        return ;
                    }
                    // For example, a child named foo also reaches the superclass handler, and that
                    // handler decides whether the child is allowed.
                    spawnHandlerFromEnterElement((((JAXBBlockingInteractionResponseTypeImpl) JAXBperformBlockingInteractionResponseImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                    return ;
                case  3 :
                    // Once the wrapper is closed, any further event belongs to an enclosing
                    // element, so control passes back to the parent handler.
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return ;
            }
            // Events that no case consumed, such as a child element in state 2, go to the base
            // implementation.
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int ___state = state;
            switch (___state) {
                case  2 :
                    // Only the wrapper's own end tag finishes the element; any other end tag in
                    // state 2 goes to the base implementation.
                    if ((("performBlockingInteractionResponse" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri))) {
                        context.popAttributes();
                        state = 3;
                        return ;
                    }
                    break;
                case  1 :
                    // Covers an empty wrapper such as a self-closing
                    // performBlockingInteractionResponse. The superclass handler still gets to
                    // process the empty content, and the wrapper end tag is then expected in state
                    // 2.
                    spawnHandlerFromLeaveElement((((JAXBBlockingInteractionResponseTypeImpl) JAXBperformBlockingInteractionResponseImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                    return ;
                case  3 :
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return ;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int ___state = state;
            switch (___state) {
                case  1 :
                    // Attributes seen while the start tag is open belong to the inherited type, so
                    // the superclass handler takes them.
                    spawnHandlerFromEnterAttribute((((JAXBBlockingInteractionResponseTypeImpl) JAXBperformBlockingInteractionResponseImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                    return ;
                case  3 :
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return ;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int ___state = state;
            switch (___state) {
                case  1 :
                    spawnHandlerFromLeaveAttribute((((JAXBBlockingInteractionResponseTypeImpl) JAXBperformBlockingInteractionResponseImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                    return ;
                case  3 :
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return ;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        public void handleText(String value)
            throws SAXException
        {
            // Text in states 0 and 2 matches no case and is dropped without error. A
            // RuntimeException thrown while a handler processes text is reported through
            // handleUnexpectedTextException together with the offending value.
            try {
                int ___state = state;
                switch (___state) {
                    case  1 :
                        spawnHandlerFromText((((JAXBBlockingInteractionResponseTypeImpl) JAXBperformBlockingInteractionResponseImpl.this).new Unmarshaller(context)), 2, value);
                        return ;
                    case  3 :
                        revertToParentFromText(value);
                        return ;
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
