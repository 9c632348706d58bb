/*
 * Maps the InvalidHandle element in the urn:oasis:names:tc:wsrp:v1:types namespace onto the fault
 * content that JAXBInvalidHandleFaultTypeImpl holds. serializeBody wraps the superclass output in
 * that element's start and end tags. Its own serializeAttributes and serializeURIs are empty, so
 * the element writes its namespaces and attributes only onto its own tag. The Unmarshaller moves
 * through four states: 0 waits for the InvalidHandle start tag, 1 hands the content to the
 * fault-type unmarshaller, 2 waits for the matching end tag, and 3 returns control to the parent.
 * Class objects are cached by name exactly as in the superclass.
 */
package com.sun.portal.wsrp.common.jaxb.wsrp.impl;

import com.sun.portal.wsrp.common.jaxb.wsrp.JAXBInvalidHandle;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallableObject;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingContext;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingEventHandler;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.ValidatableObject;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.XMLSerializable;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.XMLSerializer;
import com.sun.xml.bind.RIElement;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class JAXBInvalidHandleImpl extends JAXBInvalidHandleFaultTypeImpl implements JAXBInvalidHandle, RIElement, com.sun.xml.bind.JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    /**
     * Same lazy, cached lookup as in the superclass, but held in this class's own static field.
     */
    public final static Class version = ((com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBInvalidHandleImpl.jaxbVersionClass == null) ? (com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBInvalidHandleImpl.jaxbVersionClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBVersion")) : com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBInvalidHandleImpl.jaxbVersionClass);
    /**
     * Cached separately from the superclass's grammar and filled on the first createRawValidator
     * call.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;
    static java.lang.Class jaxbVersionClass;
    static java.lang.Class invalidHandleClass;

    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return ((com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBInvalidHandleImpl.invalidHandleClass == null) ? (com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBInvalidHandleImpl.invalidHandleClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBInvalidHandle")) : com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBInvalidHandleImpl.invalidHandleClass);
    }

    /**
     * This name and the local name below must agree with the strings that serializeBody writes and
     * that the Unmarshaller matches in states 0 and 2.
     */
    public String ____jaxb_ri____getNamespaceURI() {
        return "urn:oasis:names:tc:wsrp:v1:types";
    }

    public String ____jaxb_ri____getLocalName() {
        return "InvalidHandle";
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBInvalidHandleImpl.Unmarshaller(context);
    }

    /**
     * The order follows the serializer's protocol: start the tag, declare namespace URIs, close
     * the declarations, write the attributes, close the attributes, then write the children and
     * end the tag. The super calls are needed because this class's own serializeURIs and
     * serializeAttributes write nothing.
     */
    public void serializeBody(XMLSerializer context)
            throws org.xml.sax.SAXException {
        context.startElement("urn:oasis:names:tc:wsrp:v1:types", "InvalidHandle");
        super.serializeURIs(context);
        context.endNamespaceDecls();
        super.serializeAttributes(context);
        context.endAttributes();
        super.serializeBody(context);
        context.endElement();
    }

    /**
     * Left empty because this element's attributes are written inside serializeBody on its own
     * tag; an enclosing element that calls this gets nothing added to its tag.
     */
    public void serializeAttributes(XMLSerializer context)
            throws org.xml.sax.SAXException {
    }

    /**
     * Empty for the same reason: namespace declarations are emitted inside serializeBody.
     */
    public void serializeURIs(XMLSerializer context)
            throws org.xml.sax.SAXException {
    }

    public java.lang.Class getPrimaryInterface() {
        return ((com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBInvalidHandleImpl.invalidHandleClass == null) ? (com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBInvalidHandleImpl.invalidHandleClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBInvalidHandle")) : com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBInvalidHandleImpl.invalidHandleClass);
    }

    /**
     * Each call wraps the cached grammar in a new REDocumentDeclaration.
     */
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        if (com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBInvalidHandleImpl.schemaFragment == null) {
            com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBInvalidHandleImpl.schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBInvalidHandleImpl.schemaFragment);
    }

    /**
     * As in the superclass, a missing class becomes a NoClassDefFoundError that keeps only the
     * message.
     */
    static java.lang.Class loadClass(java.lang.String classname) {
        try {
            return java.lang.Class.forName(classname);
        } catch (java.lang.ClassNotFoundException e) {
            throw new java.lang.NoClassDefFoundError(e.getMessage());
        }
    }

    public class Unmarshaller
            extends AbstractUnmarshallingEventHandlerImpl {

        public Unmarshaller(UnmarshallingContext context) {
            super(context, ("----"));
        }

        /**
         * Lets a parent resume this machine at a chosen state, for example 1 when the start tag
         * has already been consumed.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public java.lang.Object owner() {
            return (com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBInvalidHandleImpl.this);
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
                throws SAXException {
            switch (state) {
                case  1 :
                    // State 1: the start tag has been consumed, so any content event starts the
                    // JAXBInvalidHandleFaultTypeImpl unmarshaller, which the cast selects, and
                    // asks to resume in state 2.
                    spawnHandlerFromEnterElement((((JAXBInvalidHandleFaultTypeImpl) JAXBInvalidHandleImpl.this).new Unmarshaller(context)), (2), ___uri, ___local, ___qname, __atts);
                    return ;
                case  0 :
                    // The == comparison matches only when the parser supplies the same String
                    // instances as these interned literals; equal but separately built strings
                    // fall through to the break. The attributes pushed here are popped when the
                    // end tag is matched in state 2.
                    if (("InvalidHandle" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                        context.pushAttributes(__atts, false);
                        state = 1;
                        return ;
                    }
                    // A start tag other than InvalidHandle in state 0 goes to the base-class
                    // handling.
                    break;
                case  3 :
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return ;
            }
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
                throws SAXException {
            switch (state) {
                case  1 :
                    // An end tag in state 1 means the element has no content events before it, yet
                    // the fault-type handler is still spawned. This ensures the element's end tag
                    // can only be matched in state 2, after that handler has run.
                    spawnHandlerFromLeaveElement((((JAXBInvalidHandleFaultTypeImpl) JAXBInvalidHandleImpl.this).new Unmarshaller(context)), (2), ___uri, ___local, ___qname);
                    return ;
                case  2 :
                    // State 2 accepts only this element's end tag, with the same
                    // reference-equality rule as in state 0; it undoes the pushAttributes from
                    // state 0 and marks the element as finished.
                    if (("InvalidHandle" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                        context.popAttributes();
                        state = 3;
                        return ;
                    }
                    break;
                case  3 :
                    // State 3: the whole element has been read, so every later event belongs to
                    // the parent handler.
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return ;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException {
            switch (state) {
                case  1 :
                    spawnHandlerFromEnterAttribute((((JAXBInvalidHandleFaultTypeImpl) JAXBInvalidHandleImpl.this).new Unmarshaller(context)), (2), ___uri, ___local, ___qname);
                    return ;
                case  3 :
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return ;
            }
            // Attribute events in state 0 or 2 have no case here and go to the base class.
            super.enterAttribute(___uri, ___local, ___qname);
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException {
            switch (state) {
                case  1 :
                    spawnHandlerFromLeaveAttribute((((JAXBInvalidHandleFaultTypeImpl) JAXBInvalidHandleImpl.this).new Unmarshaller(context)), (2), ___uri, ___local, ___qname);
                    return ;
                case  3 :
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return ;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        public void handleText(String value)
                throws SAXException {
            // Only states 1 and 3 handle text. Text in state 0 or 2 is ignored here, and a
            // RuntimeException raised while handling the text is passed to
            // handleUnexpectedTextException.
            try {
                switch (state) {
                    case  1 :
                        spawnHandlerFromText((((JAXBInvalidHandleFaultTypeImpl) JAXBInvalidHandleImpl.this).new Unmarshaller(context)), (2), value);
                        return ;
                    case  3 :
                        revertToParentFromText(value);
                        return ;
                }
            } catch (java.lang.RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
