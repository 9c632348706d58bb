/*
 * Binds a key and an ordered list of strings to and from XML. On output, serializeAttributes
 * writes the key as a no-namespace "key" attribute and serializeBody writes one "values" element
 * per list entry, in list order, with the entry as its text. On input, the inner Unmarshaller is a
 * state machine fed parse events by an UnmarshallingContext. It reads the key, then any number of
 * values elements, each appending to _Values, and hands the first event that does not fit back to
 * its parent handler. createRawValidator builds one schema grammar and shares it across all
 * instances.
 */
package com.sun.portal.wsrp.common.jaxb.consumer.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.portal.wsrp.common.jaxb.consumer.MultiValuePairType;
import com.sun.portal.wsrp.common.jaxb.consumer.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.sun.portal.wsrp.common.jaxb.consumer.impl.runtime.UnmarshallableObject;
import com.sun.portal.wsrp.common.jaxb.consumer.impl.runtime.UnmarshallingContext;
import com.sun.portal.wsrp.common.jaxb.consumer.impl.runtime.UnmarshallingEventHandler;
import com.sun.portal.wsrp.common.jaxb.consumer.impl.runtime.Util;
import com.sun.portal.wsrp.common.jaxb.consumer.impl.runtime.ValidatableObject;
import com.sun.portal.wsrp.common.jaxb.consumer.impl.runtime.XMLSerializable;
import com.sun.portal.wsrp.common.jaxb.consumer.impl.runtime.XMLSerializer;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.util.ListImpl;
import com.sun.xml.bind.validator.SchemaDeserializer;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class MultiValuePairTypeImpl implements MultiValuePairType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    protected String _Key;
    /**
     * getValues hands out this same list, so entries callers add are what serializeBody writes.
     * Unmarshalling only appends to it and never clears it, so values already present stay ahead
     * of parsed ones.
     */
    protected ListImpl _Values = new ListImpl(new ArrayList());
    public static final Class version = (JAXBVersion.class);
    /**
     * Static, so it is built by the first createRawValidator call on any instance and reused by
     * all later ones.
     */
    private static Grammar schemaFragment;

    private static final Class PRIMARY_INTERFACE_CLASS() {
        return MultiValuePairType.class;
    }

    /**
     * Reports the MultiValuePairType interface, not this implementation class.
     */
    public Class getPrimaryInterface() {
        return MultiValuePairType.class;
    }

    public String getKey() {
        return _Key;
    }

    public void setKey(String value) {
        _Key = value;
    }

    public List getValues() {
        return _Values;
    }

    /**
     * The grammar is deserialized only while the field is still null; each call still returns a
     * new REDocumentDeclaration over that shared grammar.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * The handler is an inner-class instance bound to this object, so the key and values it parses
     * land in this object's fields.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new MultiValuePairTypeImpl.Unmarshaller(context);
    }

    /**
     * For each entry the element is opened, its empty namespace and attribute sections are closed,
     * and only then is the text written. idx++ is evaluated as the argument before get runs, so
     * the loop still advances when the cast or the text call throws. Example: values ["a","b"]
     * give two values elements, with texts a then b.
     */
    public void serializeBody(XMLSerializer context) throws SAXException {
        int idx = 0;
        final int len = _Values.size();
        while (idx != len) {
            context.startElement("", "values");
            int namespaceIdx = idx;
            try {
                namespaceIdx++;
            } catch (Exception _x_) {
                Util.handlePrintConversionException(this, _x_, context);
            }
            context.endNamespaceDecls();
            int attributeIdx = idx;
            try {
                attributeIdx++;
            } catch (Exception _x_) {
                Util.handlePrintConversionException(this, _x_, context);
            }
            context.endAttributes();
            try {
                // A non-String entry fails the cast, and the ClassCastException goes to
                // handlePrintConversionException like any other conversion failure.
                context.text(((String) _Values.get(idx++)), "Values");
            } catch (Exception _x_) {
                Util.handlePrintConversionException(this, _x_, context);
            }
            context.endElement();

        }
    }

    /**
     * The key goes out as an attribute with an empty namespace URI, the same name the Unmarshaller
     * looks up.
     */
    public void serializeAttributes(XMLSerializer context) throws SAXException {
        int idx = 0;
        final int len = _Values.size();
        context.startAttribute("", "key");
        try {
            context.text(_Key, "Key");
        } catch (Exception _x_) {
            Util.handlePrintConversionException(this, _x_, context);
        }
        context.endAttribute();
        while (idx != len) {
            try {
                idx++;
            } catch (Exception _x_) {
                Util.handlePrintConversionException(this, _x_, context);
            }
        }
    }

    /**
     * Writes nothing to the context.
     */
    public void serializeURIs(XMLSerializer context) throws SAXException {
        int idx = 0;
        final int len = _Values.size();
        while (idx != len) {
            try {
                idx++;
            } catch (Exception _x_) {
                Util.handlePrintConversionException(this, _x_, context);
            }
        }
    }

    // States: 0 before the key attribute, 1/2 inside it, 3 after it,
    // 4/5 inside a values element, 6 ready for another values element or the end.
    public class Unmarshaller extends AbstractUnmarshallingEventHandlerImpl {

        public Unmarshaller(UnmarshallingContext context) {
            super(context, "-------");
        }

        /**
         * Lets a handler resume at a given state instead of the initial one.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * The object being filled is the enclosing MultiValuePairTypeImpl.
         */
        public Object owner() {
            return (MultiValuePairTypeImpl.this);
        }

        /**
         * Each continue re-runs the switch on the same event after a state change. Example:
         * key="k" with values a and b: state 0 eats the key and goes to 3, the first values goes
         * to 4, text a goes to 5, its close goes to 6, and the second values goes back to 4. The
         * parent's close, met in state 6, is then handed back, leaving key k and values [a,b].
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts) throws SAXException {
            while (true) {
                switch (state) {
                    case 0: {
                        // The key can already sit in the attribute set the context holds. Here it
                        // is found and consumed before the element event is handled.
                        int attIdx = context.getAttribute("", "key");
                        if (attIdx >= 0) {
                            eatText1(context.eatAttribute(attIdx));
                            state = 3;
                            continue;
                        }
                        break;
                    }
                    case 3:
                        // Names are compared with ==, so this relies on the local name and URI
                        // arriving as interned strings.
                        if ((("values" == ___local)&&("" == ___uri))) {
                            // Makes this element's attributes current; the matching popAttributes
                            // is done in leaveElement state 5.
                            context.pushAttributes(__atts, true);
                            state = 4;
                            return;
                        }
                        // values is optional, so any other element moves on to state 6, where it
                        // is judged again.
                        state = 6;
                        continue;
                    case 6:
                        if ((("values" == ___local)&&("" == ___uri))) {
                            context.pushAttributes(__atts, true);
                            state = 4;
                            return;
                        }
                        // An element other than values ends this object, and the parent handler
                        // takes the event.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return;
                    default:
                        break;
                }
                // invoke the superclass
                super.enterElement(___uri, ___local, ___qname, __atts);
                return;
            }
        }

        /**
         * Each call replaces the key, so a later key value overwrites an earlier one.
         */
        private void eatText1(String value) throws SAXException {
            try {
                _Key = value;
            } catch (Exception _x_) {
                handleParseConversionException(_x_);
            }
        }

        /**
         * Appends in document order, one entry per values element text.
         */
        private void eatText2(String value) throws SAXException {
            try {
                _Values.add(value);
            } catch (Exception _x_) {
                handleParseConversionException(_x_);
            }
        }

        public void leaveElement(String ___uri, String ___local, String ___qname) throws SAXException {
            while (true) {
                switch (state) {
                    case 0: {
                        int attIdx = context.getAttribute("", "key");
                        if (attIdx >= 0) {
                            eatText1(context.eatAttribute(attIdx));
                            state = 3;
                            continue;
                        }
                        break;
                    }
                    case 3:
                        // Closing the parent right after the key, with no values, reaches state 6
                        // and reverts to the parent.
                        state = 6;
                        continue;
                    case 5:
                        // State 5 ends only on the closing tag of values; any other close goes to
                        // the superclass.
                        if ((("values" == ___local)&&("" == ___uri))) {
                            context.popAttributes();
                            state = 6;
                            return;
                        }
                        break;
                    case 6:
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return;
                    default:
                        break;
                }
                // invoke the superclass
                super.leaveElement(___uri, ___local, ___qname);
                return;
            }
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname) throws SAXException {
            while (true) {
                switch (state) {
                    case 0:
                        // Only a no-namespace "key" attribute starts key parsing; its text then
                        // arrives through handleText in state 1.
                        if ((("key" == ___local)&&("" == ___uri))) {
                            state = 1;
                            return;
                        }
                        break;
                    case 3:
                        state = 6;
                        continue;
                    case 6:
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return;
                    default:
                        break;
                }
                // invoke the superclass
                super.enterAttribute(___uri, ___local, ___qname);
                return;
            }
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname) throws SAXException {
            while (true) {
                switch (state) {
                    case 0: {
                        int attIdx = context.getAttribute("", "key");
                        if (attIdx >= 0) {
                            eatText1(context.eatAttribute(attIdx));
                            state = 3;
                            continue;
                        }
                        break;
                    }
                    case 2:
                        // Leaving the key attribute completes it, so the handler is ready for
                        // values elements.
                        if ((("key" == ___local)&&("" == ___uri))) {
                            state = 3;
                            return;
                        }
                        break;
                    case 3:
                        state = 6;
                        continue;
                    case 6:
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return;
                    default:
                        break;
                }
                // invoke the superclass
                super.leaveAttribute(___uri, ___local, ___qname);
                return;
            }
        }

        /**
         * Text is routed by state: in state 1 it becomes the key, and in state 4 it becomes a new
         * value. In state 6 it is handed to the parent. In state 5, or any other unlisted state,
         * it is dropped, so only the first text event inside a values element is kept.
         */
        public void handleText(String value) throws SAXException {
            try {
                while (true) {
                    switch (state) {
                        case 0: {
                            int attIdx = context.getAttribute("", "key");
                            if (attIdx >= 0) {
                                eatText1(context.eatAttribute(attIdx));
                                state = 3;
                                continue;
                            }
                            // unexpected text event. ignore.
                            return;
                        }
                        case 1:
                            eatText1(value);
                            state = 2;
                            return;
                        case 3:
                            state = 6;
                            continue;
                        case 4:
                            eatText2(value);
                            state = 5;
                            return;
                        case 6:
                            revertToParentFromText(value);
                            return;
                        default:
                            return;
                    }
                }
            } catch (RuntimeException _x_) {
                // Any RuntimeException raised while routing the text, including from eatText1 or
                // eatText2, is reported through handleUnexpectedTextException together with the
                // text.
                handleUnexpectedTextException(value, _x_);
            }
        }
    }
}
