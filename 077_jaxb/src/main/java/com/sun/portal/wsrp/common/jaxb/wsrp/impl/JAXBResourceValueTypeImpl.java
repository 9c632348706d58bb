/*
 * Holds one WSRP resource value: a text value, an xml:lang attribute and a list of extension
 * children, and converts it to and from XML. The three serialize methods write the namespace
 * declaration, the lang attribute and the body (a "value" element followed by one "extensions"
 * wrapper per list entry) through a shared XMLSerializer. Reading goes the other way through the
 * inner Unmarshaller, a state machine that the unmarshalling context drives with element,
 * attribute and text events. It fills the same fields the getters return, and hands each extension
 * element to a spawned JAXBExtensionTypeImpl handler. createRawValidator supplies a validator
 * built from a grammar that all instances share.
 */
package com.sun.portal.wsrp.common.jaxb.wsrp.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.portal.wsrp.common.jaxb.wsrp.JAXBResourceValueType;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallableObject;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingContext;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingEventHandler;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.Util;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.ValidatableObject;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.XMLSerializable;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.XMLSerializer;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.WhiteSpaceProcessor;
import com.sun.xml.bind.util.ListImpl;
import com.sun.xml.bind.validator.SchemaDeserializer;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class JAXBResourceValueTypeImpl implements JAXBResourceValueType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    /**
     * Text content of the "value" child element; stored exactly as read, with no whitespace
     * processing.
     */
    protected String _Value;
    /**
     * Value of the xml:lang attribute, with whitespace collapsed when unmarshalled.
     */
    protected String _Lang;
    /**
     * Starts as an empty list rather than null, so serialization and unmarshalling can call size()
     * and add() without a null check; each entry is cast to JAXBObject when serialized.
     */
    protected ListImpl _Extensions = new ListImpl(new ArrayList());
    public final static Class version = (JAXBVersion.class);
    /**
     * Lazily built grammar, cached statically and shared by every instance once createRawValidator
     * has run.
     */
    private static Grammar schemaFragment;
    
    private final static Class PRIMARY_INTERFACE_CLASS() {
        return (JAXBResourceValueType.class);
    }
    

    /**
     * return a child object
     * @return java.lang.String
     */
    public String getValue() {
        return _Value;
    }

    /**
     * Set value for Value field.
     * @param value Java object to which Value field to be set.
     */
    public void setValue(String value) {
        _Value = value;
    }

    /**
     * return a child object
     * @return java.lang.String
     */
    public String getLang() {
        return _Lang;
    }

    /**
     * Set value for Lang field.
     * @param value Java object to which Lang field to be set.
     */
    public void setLang(String value) {
        _Lang = value;
    }

    /**
     * return a list of child objects
     * @return com.sun.xml.bind.util.ListImpl
     */
    public List getExtensions() {
        // Returns the field's own list object, not a new one, so callers add or remove extensions
        // on this object through it.
        return _Extensions;
    }

    /**
     * return a new unmarshaller, which unmarshalls objects into the interface class.
     * @return com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingEventHandler
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new Unmarshaller(context);
    }

    /**
     *  writes out its child objects and PCDATA.
     *  @param context serialization context
     *  @exception org.xml.sax.SAXException
     *      serialization error.
     */
    public void serializeBody(XMLSerializer context) throws org.xml.sax.SAXException {
        int idx = 0;
        // The list size is read once, so the loop below writes exactly the entries present at this
        // point.
        int len = this._Extensions.size();

        // The "value" element is written first, before any extensions, matching the order the
        // Unmarshaller expects when reading.
        context.startElement("urn:oasis:names:tc:wsrp:v1:types", "value");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(((String) this._Value), "Value");
        } catch (Exception e) {
            // A failure converting the value to text is passed to the runtime's handler rather
            // than thrown straight out of the try block.
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        // Each pass wraps one extension in its own "extensions" element and asks the child for its
        // URIs, attributes and body, in that order, between the matching serializer phase calls.
        while (idx != len) {
            context.startElement("urn:oasis:names:tc:wsrp:v1:types", "extensions");
            // idx_0 and idx_1 are throwaway copies, so their post-increments never move idx; all
            // three child calls see the same entry. For example, with idx 0, the URI, attribute
            // and body calls all get entry 0, and only the body call's idx++ moves to 1.
            int idx_0 = idx;
            context.childAsURIs(((JAXBObject) this._Extensions.get(idx_0 ++)), "Extensions");
            context.endNamespaceDecls();
            int idx_1 = idx;
            context.childAsAttributes(((JAXBObject) this._Extensions.get(idx_1 ++)), "Extensions");
            context.endAttributes();
            context.childAsBody(((JAXBObject) this._Extensions.get(idx ++)), "Extensions");
            context.endElement();
        }
    }

    /**
     *  computes the attributes of this object.
     *  @param context serialization context
     *  @exception org.xml.sax.SAXException
     *      serialization error.
     */
    public void serializeAttributes(XMLSerializer context) throws org.xml.sax.SAXException {
        int idx = 0;
        int len = this._Extensions.size();

        // The lang attribute is written on every call, even when _Lang has not been set.
        context.startAttribute("http://www.w3.org/XML/1998/namespace", "lang");
        try {
            context.text(((String) this._Lang), "Lang");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endAttribute();
        while (idx != len) {
            idx++;
        }
    }

    /**
     *  writes out the namespace URI declarations.
     *  @param context serialization context
     *  @exception org.xml.sax.SAXException
     *      serialization error.
     */
    public void serializeURIs(XMLSerializer context) throws org.xml.sax.SAXException {
        int idx = 0;
        int len = this._Extensions.size();

        // Declares the XML namespace that the xml:lang attribute written in serializeAttributes
        // needs.
        context.getNamespaceContext().declareNamespace("http://www.w3.org/XML/1998/namespace", null, true);
        while (idx != len) {
            idx++;
        }
    }

    /**
     *   the primary type which this class implemets.
     *   @return primary interface
     */
    public Class getPrimaryInterface() {
        return (JAXBResourceValueType.class);
    }

    public DocumentDeclaration createRawValidator() {
        // The grammar is built on first use only; later calls reuse the cached instance.
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        // Each call returns a fresh declaration object over the shared grammar.
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * State machine for unmarshalling: lang attribute, value element,
     * then any number of extensions elements.
     */
    public class Unmarshaller extends AbstractUnmarshallingEventHandlerImpl {

        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----------");
        }

        /**
         * Lets a handler begin at a given state instead of state 0.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        @Override
        public Object owner() {
            return (JAXBResourceValueTypeImpl.this);
        }

        @Override
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts) throws SAXException {
            while (true) {
                switch (state) {
                case 0:
                    {
                        // State 0 waits for xml:lang. If the context already holds the attribute,
                        // it is consumed here and parsing jumps straight to state 3 (expect
                        // "value"), skipping attribute states 1 and 2.
                        int idx = context.getAttribute("http://www.w3.org/XML/1998/namespace", "lang");
                        if (idx >= 0) {
                            eatText1(context.eatAttribute(idx));
                            state = 3;
                            continue;
                        }
                        break;
                    }
                case 3:
                    // The == tests compare string identity, not contents, so they match only when
                    // the event passes the same String instances as these literals.
                    if (("value" == ___local) && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                        context.pushAttributes(__atts, true);
                        state = 4;
                        return ;
                    }
                    break;
                case 6:
                    // State 6 follows the end of "value". An "extensions" element moves to state
                    // 7, and anything else falls through to state 9, where the element is offered
                    // again.
                    if (("extensions" == ___local) && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                        context.pushAttributes(__atts, false);
                        state = 7;
                        return ;
                    }
                    state = 9;
                    continue;
                case 7:
                    // Inside an "extensions" wrapper, only an element whose namespace is neither
                    // empty nor the WSRP types namespace starts an extension child.
                    if ((("" != ___uri)&&("urn:oasis:names:tc:wsrp:v1:types" != ___uri))) {
                        // The spawned child takes over the events for this element and returns
                        // control in state 8, where the closing "extensions" tag is expected.
                        JAXBResourceValueTypeImpl.this._Extensions.add(((JAXBExtensionTypeImpl) spawnChildFromEnterElement((com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBExtensionTypeImpl.class), 8, ___uri, ___local, ___qname, __atts)));
                        return ;
                    }
                    break;
                case 9:
                    // State 9 allows further "extensions" wrappers; any other element belongs to
                    // the parent, so control returns to it.
                    if (("extensions" == ___local) && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                        context.pushAttributes(__atts, false);
                        state = 7;
                        return ;
                    }
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return ;
                default:
                    break;
                }
                super.enterElement(___uri, ___local, ___qname, __atts);
                return ;
            }
        }

        private void eatText1(final String value)
            throws SAXException
        {
            try {
                // Whitespace collapse trims the ends and turns inner runs into single spaces; for
                // example, "  en   US " becomes "en US".
                JAXBResourceValueTypeImpl.this._Lang = ((String) WhiteSpaceProcessor.collapse(value));
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        @Override
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                case 0:
                    {
                        int idx = context.getAttribute("http://www.w3.org/XML/1998/namespace", "lang");
                        if (idx >= 0) {
                            eatText1(context.eatAttribute(idx));
                            state = 3;
                            continue;
                        }
                        break;
                    }
                case 5:
                    // State 5 ends "value" and pops the attributes pushed when it began in state
                    // 3.
                    if (("value" == ___local) && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                        context.popAttributes();
                        state = 6;
                        return ;
                    }
                    break;
                case 6:
                    // Leaving an element in state 6 means no extensions followed, so the end tag
                    // belongs to the parent; state 9 hands it back.
                    state = 9;
                    continue;
                case 8:
                    if (("extensions" == ___local) && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                        context.popAttributes();
                        state = 9;
                        return ;
                    }
                    break;
                case 9:
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return ;
                default:
                    break;
                }
                super.leaveElement(___uri, ___local, ___qname);
                return ;
            }
        }

        @Override
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                case 0:
                    // An xml:lang attribute event in state 0 moves to state 1, where its text is
                    // read by handleText.
                    if (("lang" == ___local) && ("http://www.w3.org/XML/1998/namespace" == ___uri)) {
                        state = 1;
                        return ;
                    }
                    break;
                case 6:
                    state = 9;
                    continue;
                case 9:
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return ;
                default:
                    break;
                }
                super.enterAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        @Override
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                case 0:
                    {
                        int idx = context.getAttribute("http://www.w3.org/XML/1998/namespace", "lang");
                        if (idx >= 0) {
                            eatText1(context.eatAttribute(idx));
                            state = 3;
                            continue;
                        }
                        break;
                    }
                case 2:
                    // State 2 ends the lang attribute and moves on to expect the "value" element.
                    if (("lang" == ___local) && ("http://www.w3.org/XML/1998/namespace" == ___uri)) {
                        state = 3;
                        return ;
                    }
                    break;
                case 6:
                    state = 9;
                    continue;
                case 9:
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return ;
                default:
                    break;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        @Override
        public void handleText(final String value)
            throws SAXException
        {
            try {
                while (true) {
                    switch (state) {
                    case 0:
                        {
                            int idx = context.getAttribute("http://www.w3.org/XML/1998/namespace", "lang");
                            if (idx >= 0) {
                                eatText1(context.eatAttribute(idx));
                                state = 3;
                                continue;
                            }
                            // Text arriving in state 0 with no pending lang attribute is ignored.
                            return ;
                        }
                    case 1:
                        // State 1 reads the lang attribute's text; state 2 then waits for the
                        // attribute to end.
                        eatText1(value);
                        state = 2;
                        return ;
                    case 4:
                        // State 4 reads the text content of "value"; state 5 then waits for its
                        // end tag.
                        eatText2(value);
                        state = 5;
                        return ;
                    case 6:
                        state = 9;
                        continue;
                    case 9:
                        revertToParentFromText(value);
                        return ;
                    default:
                        // Text in any other state, such as between extension wrappers, is ignored.
                        return ;
                    }
                }
            } catch (RuntimeException e) {
                // A runtime failure during text handling is reported together with the text that
                // caused it instead of escaping raw.
                handleUnexpectedTextException(value, e);
            }
        }

        private void eatText2(final java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                // Unlike eatText1, the value is kept verbatim, so surrounding whitespace survives
                // the round trip.
                JAXBResourceValueTypeImpl.this._Value = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}
