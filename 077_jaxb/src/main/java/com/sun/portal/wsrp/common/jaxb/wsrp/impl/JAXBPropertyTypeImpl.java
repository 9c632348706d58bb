/*
 * Maps one XML property element to and from Java fields. The element carries an optional xml:lang
 * attribute, a name attribute, an optional stringValue child in the WSRP v1 types namespace, and
 * any number of child elements from other namespaces. Reading goes through the inner Unmarshaller,
 * a state machine fed with SAX-style events that writes straight into the enclosing instance's
 * fields. Writing uses serializeURIs, serializeAttributes and serializeBody on an XMLSerializer,
 * which read those same fields. createRawValidator builds its grammar once and keeps it in a
 * static field that every instance shares.
 */
package com.sun.portal.wsrp.common.jaxb.wsrp.impl;

import com.sun.portal.wsrp.common.jaxb.wsrp.JAXBPropertyType;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallableObject;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingContext;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingEventHandler;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.Util;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.ValidatableObject;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.XMLSerializable;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.XMLSerializer;
import com.sun.xml.bind.util.ListImpl;

import org.xml.sax.SAXException;

public class JAXBPropertyTypeImpl implements JAXBPropertyType, com.sun.xml.bind.JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    /**
     * Holds the wildcard child elements. getAny returns this list itself, so callers who add to it
     * change what serializeBody writes. serializeBody casts every entry to JAXBObject, so each
     * entry must be one.
     */
    protected ListImpl _Any = new ListImpl(new java.util.ArrayList());
    protected java.lang.String _Lang;
    protected java.lang.String _Name;
    protected java.lang.String _StringValue;
    public final static java.lang.Class version = (com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBVersion.class);
    /**
     * Shared grammar cache. It stays null until the first createRawValidator call on any instance
     * and is reused after that.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;
    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return com.sun.portal.wsrp.common.jaxb.wsrp.JAXBPropertyType.class;
    }

    /**
     * Returns the live backing list, not a copy.
     */
    public java.util.List getAny() {
        return _Any;
    }

    public java.lang.String getLang() {
        return _Lang;
    }

    public void setLang(java.lang.String value) {
        _Lang = value;
    }

    public java.lang.String getName() {
        return _Name;
    }

    /**
     * serializeAttributes writes the name attribute unconditionally, unlike xml:lang, so whatever
     * this holds, null included, is passed to the serializer.
     */
    public void setName(java.lang.String value) {
        _Name = value;
    }

    public java.lang.String getStringValue() {
        return _StringValue;
    }

    public void setStringValue(java.lang.String value) {
        _StringValue = value;
    }

    /**
     * Each call returns a fresh handler bound to this instance, so unmarshalled values land in
     * this object's fields.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new JAXBPropertyTypeImpl.Unmarshaller(context);
    }

    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        int idx2 = 0;
        java.util.List a_list = ((java.util.List) _Any);
        int len2 = a_list.size();
        // The stringValue element is written only when the field is non-null, and always before
        // the wildcard children. The output order is therefore stringValue first, then the _Any
        // entries.
        if (_StringValue!= null) {
            context.startElement("urn:oasis:names:tc:wsrp:v1:types", "stringValue");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                // A conversion failure goes to Util.handlePrintConversionException instead of
                // propagating, and endElement below still closes the element.
                context.text(_StringValue, "StringValue");
            } catch (java.lang.Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // Writes each _Any entry as a child in list order. With two entries, both follow the
        // optional stringValue element.
        while (idx2!= len2) {
            context.childAsBody(((com.sun.xml.bind.JAXBObject) a_list.get(idx2++)), "Any");
        }
    }

    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        int idx2 = 0;
        java.util.List a_list = ((java.util.List) _Any);
        int len2 = a_list.size();
        // xml:lang is emitted only when set. serializeURIs uses the same null check to declare the
        // XML namespace.
        if (_Lang!= null) {
            context.startAttribute("http://www.w3.org/XML/1998/namespace", "lang");
            try {
                context.text(_Lang, "Lang");
            } catch (java.lang.Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        // The name attribute has no namespace and is emitted even when _Lang is absent.
        context.startAttribute("", "name");
        try {
            context.text(_Name, "Name");
        } catch (java.lang.Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endAttribute();
        while (idx2 != len2) {
            idx2 += 1;
        }
    }

    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
        int idx2 = 0;
        java.util.List a_list = ((java.util.List) _Any);
        int len2 = a_list.size();
        if (_Lang!= null) {
            // Declares the XML namespace only when _Lang is non-null, matching the condition under
            // which serializeAttributes writes xml:lang.
            context.getNamespaceContext().declareNamespace("http://www.w3.org/XML/1998/namespace", null, true);
        }
        while (idx2 != len2) {
            idx2 += 1;
        }
    }

    public java.lang.Class getPrimaryInterface() {
        return com.sun.portal.wsrp.common.jaxb.wsrp.JAXBPropertyType.class;
    }

    /**
     * The first call deserializes the grammar into schemaFragment, and later calls skip that step.
     * Every call still returns a new REDocumentDeclaration over the shared grammar.
     */
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    // State machine: 0-2 xml:lang attribute, 3-5 name attribute, 6-9 stringValue element, 9-10 wildcard content
    public class Unmarshaller
        extends com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "-----------");
        }

        /**
         * Lets a handler resume at a given state. It runs the public constructor first so the
         * superclass is initialised, then overrides state.
         */
        protected Unmarshaller(UnmarshallingContext context, int state) {
            this(context);
            this.state = state;
        }

        /**
         * The enclosing instance is the object whose fields this handler fills.
         */
        public java.lang.Object owner() {
            return JAXBPropertyTypeImpl.this;
        }

        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            // Attributes are consumed on demand from the current attribute set. State 0 looks up
            // xml:lang, eats it if present and moves to 3 either way. State 3 looks up name and
            // moves to 6 only when it is found. Example: an element with only a name attribute
            // goes 0 → 3 (no lang) → name eaten → 6, and the loop then checks whether the incoming
            // element is stringValue.
            OUT:
            do {
                switch (state) {
                    case  6 :
                        // The names are compared with ==, so a match depends on the context
                        // passing the very same String instances as these literals.
                        if ((("stringValue" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri))) {
                            // Saves the stringValue element's attributes. The matching end event
                            // in state 8 pops them again.
                            context.pushAttributes(__atts, true);
                            state = 7;
                            return ;
                        }
                        // stringValue is optional. Any other element moves to 9 and is re-examined
                        // as a possible wildcard.
                        state = 9;
                        continue OUT;
                    case  10 :
                        // The wildcard takes only elements whose namespace is non-empty and is not
                        // the WSRP types namespace. spawnWildcard is given 10 as the state to
                        // return to, and a null result is simply not added to _Any.
                        if (((""!= ___uri)&&("urn:oasis:names:tc:wsrp:v1:types" != ___uri))) {
                            javax.xml.bind.Element o = spawnWildcard(10, ___uri, ___local, ___qname, __atts);
                            if (o!= null) {
                                _Any.add(o);
                            }
                            return ;
                        }
                        // Any other element belongs to the parent, so the event is handed back to
                        // it.
                        state = 10;
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    case  9 :
                        if (((""!= ___uri)&&("urn:oasis:names:tc:wsrp:v1:types" != ___uri))) {
                            javax.xml.bind.Element o = spawnWildcard(10, ___uri, ___local, ___qname, __atts);
                            if (o!= null) {
                                _Any.add(o);
                            }
                            return ;
                        }
                        // Case 9 makes the same wildcard test as case 10. On a mismatch it moves
                        // to 10 and loops, where the element is then reverted to the parent.
                        state = 10;
                        continue OUT;
                    case  0 :
                        attIdx = context.getAttribute("http://www.w3.org/XML/1998/namespace", "lang");
                        if (attIdx >= 0) {
                            eatText2(context.eatAttribute(attIdx));
                            state = 3;
                            continue OUT;
                        }
                        state = 3;
                        continue OUT;
                    case  3 :
                        attIdx = context.getAttribute("", "name");
                        if (attIdx >= 0) {
                            eatText1(context.eatAttribute(attIdx));
                            state = 6;
                            continue OUT;
                        }
                        // State 3 without a name attribute breaks out of the loop, as does any
                        // state not listed. Both fall through to the superclass handler below.
                        break ;
                }
                break ;
            } while (true);
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        /**
         * The name value is stored exactly as given, with no whitespace processing.
         */
        private void eatText1(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                _Name = ((java.lang.String) value);
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText2(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                // xml:lang has its whitespace collapsed. For example, "  en   US " becomes "en
                // US".
                _Lang = com.sun.xml.bind.WhiteSpaceProcessor.collapse(((java.lang.String) value));
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * For an element with neither stringValue nor wildcard children, the end event walks 6 → 9
         * → 10 and is then returned to the parent.
         */
        public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            OUT:
            do {
                switch (state) {
                    case  6 :
                        state = 9;
                        continue OUT;
                    case  9 :
                        state = 10;
                        continue OUT;
                    case  10 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    // State 8 means the stringValue text has been read. Its own end tag pops the
                    // attributes pushed on entry and moves on to the wildcard state 9.
                    case  8 :
                        if ((("stringValue" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri))) {
                            context.popAttributes();
                            state = 9;
                            return ;
                        }
                        break ;
                    case  0 :
                        // Cases 0 and 3 repeat the on-demand attribute lookup from enterElement,
                        // so attributes are consumed whichever event first reaches these states.
                        attIdx = context.getAttribute("http://www.w3.org/XML/1998/namespace", "lang");
                        if (attIdx >= 0) {
                            eatText2(context.eatAttribute(attIdx));
                            state = 3;
                            continue OUT;
                        }
                        state = 3;
                        continue OUT;
                    case  3 :
                        attIdx = context.getAttribute("", "name");
                        if (attIdx >= 0) {
                            eatText1(context.eatAttribute(attIdx));
                            state = 6;
                            continue OUT;
                        }
                        break ;
                }
                break ;
            } while (true);
            super.leaveElement(___uri, ___local, ___qname);
        }

        /**
         * Handles attributes delivered as separate events. State 0 goes to 1 on xml:lang and state
         * 3 goes to 4 on name. handleText then stores the value, and leaveAttribute closes 2 → 3
         * or 5 → 6.
         */
        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            OUT:
            do {
                switch (state) {
                    case  10 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    case  9 :
                        state = 10;
                        continue OUT;
                    case  6 :
                        state = 9;
                        continue OUT;
                    case  0 :
                        // A non-lang attribute skips the optional xml:lang state and is tried as
                        // name in state 3.
                        if ((("lang" == ___local)&&("http://www.w3.org/XML/1998/namespace" == ___uri))) {
                            state = 1;
                            return ;
                        }
                        state = 3;
                        continue OUT;
                    case  3 :
                        // In state 3, an attribute other than name leaves the loop and goes to the
                        // superclass.
                        if ((("name" == ___local)&&("" == ___uri))) {
                            state = 4;
                            return ;
                        }
                        break ;
                }
                break ;
            } while (true);
            super.enterAttribute(___uri, ___local, ___qname);
        }

        public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            OUT:
            do {
                switch (state) {
                    case  2 :
                        // State 2 is reached once the xml:lang text is stored. Only the matching
                        // end returns to 3 to await name.
                        if ((("lang" == ___local)&&("http://www.w3.org/XML/1998/namespace" == ___uri))) {
                            state = 3;
                            return ;
                        }
                        break ;
                    case  10 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    case  9 :
                        state = 10;
                        continue OUT;
                    case  6 :
                        state = 9;
                        continue OUT;
                    case  5 :
                        // After the name text, its end moves to 6, where stringValue or wildcard
                        // content may follow.
                        if ((("name" == ___local)&&("" == ___uri))) {
                            state = 6;
                            return ;
                        }
                        break ;
                    case  0 :
                        attIdx = context.getAttribute("http://www.w3.org/XML/1998/namespace", "lang");
                        if (attIdx >= 0) {
                            eatText2(context.eatAttribute(attIdx));
                            state = 3;
                            continue OUT;
                        }
                        state = 3;
                        continue OUT;
                    case  3 :
                        attIdx = context.getAttribute("", "name");
                        if (attIdx >= 0) {
                            eatText1(context.eatAttribute(attIdx));
                            state = 6;
                            continue OUT;
                        }
                        break ;
                }
                break ;
            } while (true);
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        /**
         * States 1, 4 and 7 take text for xml:lang, name and stringValue respectively, advancing
         * to 2, 5 and 8. Text arriving in 6 or 9 skips forward to 10 and is handed to the parent.
         */
        public void handleText(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                int attIdx;
                OUT:
                do {
                    switch (state) {
                        case  6 :
                            state = 9;
                            continue OUT;
                        case  9 :
                            state = 10;
                            continue OUT;
                        case  10 :
                            revertToParentFromText(value);
                            return ;
                        case  0 :
                            attIdx = context.getAttribute("http://www.w3.org/XML/1998/namespace", "lang");
                            if (attIdx >= 0) {
                                eatText2(context.eatAttribute(attIdx));
                                state = 3;
                                continue OUT;
                            }
                            state = 3;
                            continue OUT;
                        // The name text arrives as an attribute-value event, and state 5 then
                        // waits for leaveAttribute.
                        case  4 :
                            eatText1(value);
                            state = 5;
                            return ;
                        case  3 :
                            attIdx = context.getAttribute("", "name");
                            if (attIdx >= 0) {
                                eatText1(context.eatAttribute(attIdx));
                                state = 6;
                                continue OUT;
                            }
                            break ;
                        // The text content of stringValue is stored, and state 8 waits for its end
                        // tag.
                        case  7 :
                            eatText3(value);
                            state = 8;
                            return ;
                        case  1 :
                            eatText2(value);
                            state = 2;
                            return ;
                    }
                    break ;
                } while (true);
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * stringValue content is kept verbatim, whitespace included, unlike xml:lang, which
         * eatText2 collapses.
         */
        private void eatText3(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                _StringValue = ((java.lang.String) value);
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}
