/*
 * Binds the WSRP types element Handle, in namespace urn:oasis:names:tc:wsrp:v1:types, to one
 * string value, and moves that value to and from XML. Writing goes through serializeBody, which
 * emits a bare element whose text is the value. Reading goes through the inner Unmarshaller, which
 * createUnmarshaller ties to this instance. It steps from state 0 to 1 on the start tag, from 1 to
 * 2 on text (storing it), and from 2 to 3 on the end tag. In state 3 it hands every later event
 * back to the parent handler. Class objects are loaded by name on first need and cached in static
 * fields.
 */
package com.sun.portal.wsrp.common.jaxb.wsrp.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.portal.wsrp.common.jaxb.wsrp.JAXBHandle;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallableObject;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingContext;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingEventHandler;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.Util;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.ValidatableObject;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.XMLSerializable;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.XMLSerializer;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.RIElement;
import com.sun.xml.bind.validator.SchemaDeserializer;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class JAXBHandleImpl implements JAXBHandle, RIElement, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    /**
     * Element text; stays null until a constructor, setValue or unmarshalled text sets it.
     */
    protected java.lang.String _Value;
    /**
     * Built on the first createRawValidator call and then shared by every instance of the class.
     */
    private static Grammar schemaFragment;
    /**
     * Runs during class initialization, before any instance exists; the conditional loads
     * JAXBVersion and also stores it in jaxbVersionClass, which has no initializer of its own, so
     * the stored class is not overwritten.
     */
    public static final java.lang.Class version = JAXBHandleImpl.jaxbVersionClass == null
                                                   ? JAXBHandleImpl.jaxbVersionClass = JAXBHandleImpl.loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBVersion")
                                                   : JAXBHandleImpl.jaxbVersionClass;
    static java.lang.Class jaxbVersionClass;
    static java.lang.Class jaxbHandleClass;

    /**
     * Same lazy load-and-cache of the JAXBHandle interface class as getPrimaryInterface, sharing
     * the jaxbHandleClass field.
     */
    private static final java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return JAXBHandleImpl.jaxbHandleClass == null
               ? JAXBHandleImpl.jaxbHandleClass = JAXBHandleImpl.loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBHandle")
               : JAXBHandleImpl.jaxbHandleClass;
    }

    /**
     * Namespace and local name reported here match the ones serializeBody writes and the
     * Unmarshaller checks.
     */
    public java.lang.String ____jaxb_ri____getNamespaceURI() {
        return "urn:oasis:names:tc:wsrp:v1:types";
    }

    public java.lang.String ____jaxb_ri____getLocalName() {
        return "Handle";
    }

    public JAXBHandleImpl() {
    }

    public JAXBHandleImpl(java.lang.String _Value) {
        this._Value = _Value;
    }

    public java.lang.String getValue() {
        return _Value;
    }

    public void setValue(java.lang.String _Value) {
        this._Value = _Value;
    }

    /**
     * Each call returns a fresh handler; text it reads is written into this instance, not into a
     * new object.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new JAXBHandleImpl.Unmarshaller(context);
    }

    /**
     * The serializer needs this order: start tag, end of namespace declarations, end of
     * attributes, content, end tag. A failure converting the text is passed to
     * Util.handlePrintConversionException instead of leaving this method directly.
     */
    public void serializeBody(XMLSerializer context) throws SAXException {
        context.startElement("urn:oasis:names:tc:wsrp:v1:types", "Handle");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(_Value, "Value");
        } catch (java.lang.Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
    }

    /**
     * Handle writes no attributes and no extra namespace declarations, so both hooks do nothing.
     */
    public void serializeAttributes(XMLSerializer context) throws SAXException {
    }

    public void serializeURIs(XMLSerializer context) throws SAXException {
    }

    public java.lang.Class getPrimaryInterface() {
        return JAXBHandleImpl.jaxbHandleClass == null
               ? JAXBHandleImpl.jaxbHandleClass = JAXBHandleImpl.loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBHandle")
               : JAXBHandleImpl.jaxbHandleClass;
    }

    /**
     * The grammar is deserialized only while the cache is null; each call then wraps the cached
     * grammar in a new REDocumentDeclaration.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null)
            schemaFragment = SchemaDeserializer.deserialize("");
        return new REDocumentDeclaration(schemaFragment);
    }

    // Loads a class by name, turning a missing class into a NoClassDefFoundError.
    static java.lang.Class loadClass(java.lang.String name) {
        try {
            return java.lang.Class.forName(name);
        } catch (java.lang.ClassNotFoundException e) {
            throw new java.lang.NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Event handler for one Handle element; the state field records progress through start tag,
     * text and end tag.
     */
    public class Unmarshaller extends AbstractUnmarshallingEventHandlerImpl {

        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----");
        }

        /**
         * Lets a caller resume at a given state, for example 3, where every event is passed
         * straight back to the parent.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            this.state = startState;
        }

        public java.lang.Object owner() {
            return JAXBHandleImpl.this;
        }

        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, Attributes __atts)
            throws SAXException {
            switch (this.state) {
                case 0:
                    // In state 0 only the Handle start tag in the WSRP types namespace is
                    // accepted; its attributes are pushed so that the popAttributes in
                    // leaveElement has a matching entry.
                    if (("Handle" == ___local) && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                        context.pushAttributes(__atts, true);
                        this.state = 1;
                        return;
                    }
                    break;
                case 3:
                    // State 3 means the element is finished, so this event belongs to the
                    // enclosing handler.
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return;
                default:
                    break;
            }
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws SAXException {
            switch (this.state) {
                case 2:
                    // Accepts the end tag only after text was read (state 2) and pops the
                    // attributes pushed on entry.
                    if (("Handle" == ___local) && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                        context.popAttributes();
                        this.state = 3;
                        return;
                    }
                    break;
                case 3:
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return;
                default:
                    break;
            }
           
            super.leaveElement(___uri, ___local, ___qname);
        }

        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws SAXException {
            switch (this.state) {
                case 3:
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return;
                default:
                    break;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws SAXException {
            switch (this.state) {
                case 3:
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return;
                default:
                    break;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        /**
         * Trace for <Handle>abc</Handle>: the start tag sets state 1, the text "abc" sets _Value
         * to "abc" and state 2, and the end tag sets state 3.
         */
        public void handleText(java.lang.String value)
            throws SAXException {
            try {
                switch (this.state) {
                    case 3:
                        revertToParentFromText(value);
                        return;
                    case 1:
                        eatText1(value);
                        this.state = 2;
                        return;
                    // Text arriving in state 0 or 2, such as a second chunk after the first, is
                    // dropped without being stored.
                    default:
                        return;
                }
            } catch (java.lang.RuntimeException e) {
                // Runtime failures from any branch above are routed to
                // handleUnexpectedTextException with the offending text.
                handleUnexpectedTextException(value, e);
            }
        }

        private void eatText1(java.lang.String value)
            throws SAXException {
            try {
                // The whole text is stored as is; any exception here goes to
                // handleParseConversionException.
                JAXBHandleImpl.this._Value = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }
    }
}
