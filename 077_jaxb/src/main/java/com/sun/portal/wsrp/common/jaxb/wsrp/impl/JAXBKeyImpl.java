/*
 * Holds the text of a single Key element in the urn:oasis:names:tc:wsrp:v1:types namespace and
 * converts it to and from XML. Serialization writes the element with no attributes and the stored
 * value as its only text. Unmarshalling runs the inner state machine, which the runtime drives
 * with SAX-style events after createUnmarshaller. That machine moves from element start (0)
 * through text (1) and element end (2) to a finished state (3), where every further event goes
 * back to the parent handler. Validation builds a grammar once, keeps it in a static field shared
 * by all instances, and wraps it per call.
 */
package com.sun.portal.wsrp.common.jaxb.wsrp.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.portal.wsrp.common.jaxb.wsrp.JAXBKey;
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

public class JAXBKeyImpl implements JAXBKey, RIElement, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Text content of the element; null until a constructor, setValue or unmarshalling sets it,
     * and serializeBody writes it as-is.
     */
    protected String _Value;
    public final static java.lang.Class version = (com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBVersion.class);
    /**
     * Filled lazily by createRawValidator and shared across instances with no lock, so concurrent
     * first calls may each build it.
     */
    private static Grammar schemaFragment;

    public JAXBKeyImpl() {
    }

    public JAXBKeyImpl(String _Value) {
        this._Value = _Value;
    }

    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return (com.sun.portal.wsrp.common.jaxb.wsrp.JAXBKey.class);
    }

    public String ____jaxb_ri____getNamespaceURI() {
        return "urn:oasis:names:tc:wsrp:v1:types";
    }

    public String ____jaxb_ri____getLocalName() {
        return "Key";
    }

    public String getValue() {
        return _Value;
    }

    public void setValue(String value) {
        _Value = value;
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new Unmarshaller(context);
    }

    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        // The start tag, namespace declarations and attribute list must be closed in this order
        // before text can be written; with no attributes, both lists are ended at once.
        context.startElement("urn:oasis:names:tc:wsrp:v1:types", "Key");
        context.endNamespaceDecls();
        context.endAttributes();
        // A conversion failure while writing the value is passed to Util instead of propagating
        // from here.
        try {
            context.text(_Value, "Value");
        } catch (java.lang.Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
    }

    /**
     * Empty because Key has no attributes and declares no namespaces beyond the one opened in
     * serializeBody.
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
        return (PRIMARY_INTERFACE_CLASS());
    }

    public DocumentDeclaration createRawValidator() {
        // The grammar is built only on the first call; later calls reuse it and only wrap it in a
        // new declaration.
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----");
        }

        /**
         * Lets a caller resume in a given state, for example 1 to begin at the text of a Key
         * element that is already open.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public Object owner() {
            return (com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBKeyImpl.this);
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            // State 0 accepts only the Key start tag; in state 3 the element is complete, so a new
            // element belongs to the parent. Every other case goes to the superclass
            // implementation.
            int entryState = state;
            switch (entryState) {
                case  0 :
                    if ((("Key" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri))) {
                        // The attributes pushed here are popped in leaveElement, which keeps the
                        // context's attribute stack balanced.
                        context.pushAttributes(__atts, true);
                        state = 1;
                        return ;
                    }
                    break;
                case  3 :
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return ;
            }
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int entryState = state;
            switch (entryState) {
                // The end tag is accepted only after text has been read (state 2), so a Key with
                // no text event never reaches state 3 this way.
                case  2 :
                    if ((("Key" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri))) {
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

        /**
         * Key defines no attributes, so only the finished state forwards attribute events; all
         * other states pass them to the superclass.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int entryState = state;
            switch (entryState) {
                case  3 :
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return ;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int entryState = state;
            switch (entryState) {
                case  3 :
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return ;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        public void handleText(String value)
            throws SAXException
        {
            // Text in state 1 becomes the value and moves to state 2. Text in states 0 and 2
            // matches no case and is dropped.
            int entryState = state;
            try {
                switch (entryState) {
                    case  1 :
                        eatText1(value);
                        state = 2;
                        break;
                    case  3 :
                        revertToParentFromText(value);
                        break;
                }
            } catch (RuntimeException e) {
                // A RuntimeException from either branch is turned into an unexpected-text report
                // instead of escaping the handler.
                handleUnexpectedTextException(value, e);
            }
        }

        private void eatText1(java.lang.String value)
            throws SAXException
        {
            try {
                // Stored verbatim with no conversion; for example, the text abc makes getValue
                // return "abc".
                JAXBKeyImpl.this._Value = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}
