/*
 * Maps the deregister element of the urn:oasis:names:tc:wsrp:v1:types namespace onto an object
 * that extends the registration-context type. Writing wraps the superclass's namespace, attribute
 * and body output inside one deregister start and end tag. Reading runs a small state machine in
 * the inner Unmarshaller: it opens the element, hands the registrationHandle child to the
 * superclass's unmarshaller, then closes the element and passes any later events back to the
 * parent handler. Class references and the validation grammar are looked up once and cached in
 * static fields.
 */
package com.sun.portal.wsrp.common.jaxb.wsrp.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.portal.wsrp.common.jaxb.wsrp.JAXBderegister;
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

public class JAXBderegisterImpl
    extends JAXBRegistrationContextTypeImpl
    implements JAXBderegister, RIElement, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * This is evaluated during class initialization. Because jaxbVersionClass has no initializer
     * of its own, the reference stored here is not reset afterwards.
     */
    public final static Class version = (JAXBderegisterImpl.jaxbVersionClass == null) ? (JAXBderegisterImpl.jaxbVersionClass = JAXBderegisterImpl.classForName("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBVersion")) : JAXBderegisterImpl.jaxbVersionClass;
    
    /**
     * This is filled on the first createRawValidator call and shared by every instance from then
     * on.
     */
    private static Grammar schemaFragment;

    // lazily resolved class references
    static Class jaxbVersionClass;
    static Class jaxbDeregisterClass;
    
    public Class getPrimaryInterface() {
        return (com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBderegisterImpl.jaxbDeregisterClass == null)?(com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBderegisterImpl.jaxbDeregisterClass = com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBderegisterImpl.classForName("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBderegister")):com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBderegisterImpl.jaxbDeregisterClass;
    }

    public DocumentDeclaration createRawValidator() {
        // The grammar is deserialized only once. Later calls reuse it and only build a new
        // declaration around it.
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    public String ____jaxb_ri____getLocalName() {
        return "deregister";
    }

    /**
     * This adds nothing at this level. serializeBody calls the superclass version itself, inside
     * the deregister tag.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
    }

    public String ____jaxb_ri____getNamespaceURI() {
        return "urn:oasis:names:tc:wsrp:v1:types";
    }

    /**
     * This uses the same lazy lookup and cache field as getPrimaryInterface, so either call fills
     * the cache for the other.
     */
    private final static Class PRIMARY_INTERFACE_CLASS() {
        return (com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBderegisterImpl.jaxbDeregisterClass == null)?(com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBderegisterImpl.jaxbDeregisterClass = com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBderegisterImpl.classForName("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBderegister")):com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBderegisterImpl.jaxbDeregisterClass;
    }

    /**
     * This emits nothing here. The superclass's URIs are written from serializeBody once the start
     * tag is open.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
    }

    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        // The order matters to the serializer: namespace declarations first, then
        // endNamespaceDecls, then attributes, then endAttributes, then the child content, and
        // endElement last.
        context.startElement("urn:oasis:names:tc:wsrp:v1:types", "deregister");
        super.serializeURIs(context);
        context.endNamespaceDecls();
        super.serializeAttributes(context);
        context.endAttributes();
        super.serializeBody(context);
        context.endElement();
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBderegisterImpl.Unmarshaller(context);
    }

    /**
     * A missing class becomes NoClassDefFoundError, which is unchecked, so the field initializers
     * and getters that call this need no try block.
     */
    static Class classForName(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----");
        }

        /**
         * This lets a handler resume partway through the element by starting in the given state
         * rather than the one set by the public constructor.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * The handler fills the enclosing instance, so this returns the outer object rather than
         * the handler.
         */
        public Object owner() {
            return JAXBderegisterImpl.this;
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            switch (state) {
                case  0 :
                    // The names are compared by reference, so a match happens only when they are
                    // the same String instances as these literals.
                    if (("deregister" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                        // The attributes pushed here stay on the context until the matching end
                        // tag pops them in state 2.
                        context.pushAttributes(__atts, false);
                        state = 1;
                        return ;
                    }
                    break;
                case  1 :
                    if (("registrationHandle" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                        // A new superclass Unmarshaller on this same object reads the
                        // registrationHandle child. Control returns here in state 2, which no
                        // other path sets.
                        spawnHandlerFromEnterElement((((JAXBRegistrationContextTypeImpl) JAXBderegisterImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                        return ;
                    }
                    break;
                case  3 :
                    // In state 3 the element is already finished, so every later event goes back
                    // to the parent handler.
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return ;
            }
            // If no case matched, the event falls to the base handler. For example, a
            // registrationHandle that arrives while the state is still 0 ends up here.
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case  2 :
                    if (("deregister" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                        // This pops the attributes pushed on entry. The state then moves to 3, so
                        // the next event returns control to the parent.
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
                // Case 3 falls through into the default break, which does nothing. Text in states
                // 0 to 2 is ignored without error.
                switch (state) {
                    case  3 :
                        revertToParentFromText(value);
                    default:
                        break;
                }
            } catch (RuntimeException e) {
                // A runtime exception from returning control to the parent is handed to
                // handleUnexpectedTextException along with the text that caused it.
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
