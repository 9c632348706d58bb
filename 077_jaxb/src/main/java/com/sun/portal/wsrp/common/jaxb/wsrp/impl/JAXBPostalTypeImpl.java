/*
 * Holds a postal address as seven optional string fields plus a list of extension objects, and
 * converts it to and from XML elements in the urn:oasis:names:tc:wsrp:v1:types namespace.
 * serializeBody writes each set field as a child element in a fixed order (name, street, city,
 * stateprov, postalcode, country, organization), then one extensions element per list entry. The
 * inner Unmarshaller takes SAX-style events through a numbered state machine that accepts the same
 * elements in the same order, each one optional. It writes element text straight into the outer
 * object's fields and hands each extension's content to a JAXBExtensionTypeImpl handler. Class
 * objects for the interface, version and extension types are looked up by name on first use and
 * cached in static fields.
 */
package com.sun.portal.wsrp.common.jaxb.wsrp.impl;

import com.sun.portal.wsrp.common.jaxb.wsrp.JAXBPostalType;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallableObject;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingContext;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingEventHandler;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.Util;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.ValidatableObject;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.XMLSerializable;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.XMLSerializer;
import com.sun.xml.bind.JAXBObject;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Each instance owns its field values and its extension list; unmarshalling fills the instance
 * that createUnmarshaller was called on, because the Unmarshaller is an inner class writing to the
 * enclosing object's fields.
 */
public class JAXBPostalTypeImpl
    implements JAXBPostalType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * A null string field means the element is absent: serializeBody skips any field that is null.
     * An empty string is not null, so it is still written as an element with empty text.
     */
    protected String _Organization;
    protected String _Country;
    /**
     * Extension objects in document order. There is no setter, so callers change this list through
     * what getExtensions returns. serializeBody casts each entry to JAXBObject, so an entry of any
     * other type fails there with a ClassCastException.
     */
    protected com.sun.xml.bind.util.ListImpl _Extensions = new com.sun.xml.bind.util.ListImpl(new ArrayList());
    protected String _City;
    protected String _Street;
    protected String _Name;
    protected String _Postalcode;
    protected String _Stateprov;
    /**
     * Runs during static initialization and loads JAXBVersion by name. If that class is missing,
     * loadClass throws NoClassDefFoundError, so this class itself fails to initialize.
     */
    public final static java.lang.Class version = JAXBPostalTypeImpl.jaxbVersionClass == null ? (JAXBPostalTypeImpl.jaxbVersionClass = JAXBPostalTypeImpl.loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBVersion")) : JAXBPostalTypeImpl.jaxbVersionClass;
    /**
     * Built once by createRawValidator and then reused by every later validator of this type.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;
    /**
     * Has no initializer, so the value the version initializer above stores here is not reset when
     * static initialization reaches this declaration.
     */
    static java.lang.Class jaxbVersionClass;
    static java.lang.Class jaxbPostalTypeClass;
    /**
     * Filled lazily by the Unmarshaller the first time it meets an extension child.
     */
    static java.lang.Class jaxbExtensionTypeImplClass;

    /**
     * Shares the jaxbPostalTypeClass cache with getPrimaryInterface, so whichever runs first does
     * the lookup and the other reuses it.
     */
    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return jaxbPostalTypeClass == null ? (jaxbPostalTypeClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBPostalType")) : jaxbPostalTypeClass;
    }

    public String getOrganization() {
        return _Organization;
    }

    public void setOrganization(String value) {
        _Organization = value;
    }

    public String getCountry() {
        return _Country;
    }

    public void setCountry(String value) {
        _Country = value;
    }

    /**
     * Returns the field object itself, not a copy made here, so adding to or removing from the
     * result changes what serializeBody writes.
     */
    public java.util.List getExtensions() {
        return _Extensions;
    }

    public String getCity() {
        return _City;
    }

    public void setCity(String value) {
        _City = value;
    }

    public String getStreet() {
        return _Street;
    }

    public void setStreet(String value) {
        _Street = value;
    }

    public String getName() {
        return _Name;
    }

    public void setName(String value) {
        _Name = value;
    }

    public String getPostalcode() {
        return _Postalcode;
    }

    public void setPostalcode(String value) {
        _Postalcode = value;
    }

    public String getStateprov() {
        return _Stateprov;
    }

    public void setStateprov(String value) {
        _Stateprov = value;
    }

    /**
     * The handler is bound to this instance; the unmarshalling context drives it with events and
     * it stores parsed values into this object.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBPostalTypeImpl.Unmarshaller(context);
    }

    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        // idx walks the extension list. len is read once, so the list must not change size while
        // serialization runs.
        int idx = 0;
        int len = _Extensions.size();
        // The order of these blocks fixes the element order in the output. It matches the order
        // the Unmarshaller accepts, so output read back in keeps every field.
        if (_Name!= null) {
            // Each simple element follows the same required sequence: startElement,
            // endNamespaceDecls, endAttributes, text, endElement. The simple elements declare no
            // namespaces or attributes of their own, so the two end calls come straight after the
            // start.
            context.startElement("urn:oasis:names:tc:wsrp:v1:types", "name");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                // The second argument is a label for the value. Any exception thrown while
                // converting the text is passed to Util.handlePrintConversionException together
                // with this object, instead of leaving the method from here.
                context.text(_Name, "Name");
            } catch (java.lang.Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (_Street!= null) {
            context.startElement("urn:oasis:names:tc:wsrp:v1:types", "street");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_Street, "Street");
            } catch (java.lang.Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (_City!= null) {
            context.startElement("urn:oasis:names:tc:wsrp:v1:types", "city");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_City, "City");
            } catch (java.lang.Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (_Stateprov!= null) {
            context.startElement("urn:oasis:names:tc:wsrp:v1:types", "stateprov");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_Stateprov, "Stateprov");
            } catch (java.lang.Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (_Postalcode!= null) {
            context.startElement("urn:oasis:names:tc:wsrp:v1:types", "postalcode");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_Postalcode, "Postalcode");
            } catch (java.lang.Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (_Country!= null) {
            context.startElement("urn:oasis:names:tc:wsrp:v1:types", "country");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_Country, "Country");
            } catch (java.lang.Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (_Organization!= null) {
            context.startElement("urn:oasis:names:tc:wsrp:v1:types", "organization");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_Organization, "Organization");
            } catch (java.lang.Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // idx advances once per element, in the childAsBody call
        for (; idx!= len; ) {
            // Each entry gets its own wrapping extensions element. The child is then serialized in
            // three passes (namespace URIs, attributes, body), each closed by the matching end
            // call on the serializer.
            context.startElement("urn:oasis:names:tc:wsrp:v1:types", "extensions");
            // idx_1 and idx_2 are copies, so the URI and attribute passes read the same entry
            // without moving idx. For example, with len 2 the first pass uses entry 0 for all
            // three calls and idx becomes 1. The second pass uses entry 1 and idx becomes 2, which
            // equals len and ends the loop. With an empty list the loop body never runs.
            int idx_1 = idx;
            context.childAsURIs(((JAXBObject) _Extensions.get(idx_1 ++)), "Extensions");
            context.endNamespaceDecls();
            int idx_2 = idx;
            context.childAsAttributes(((JAXBObject) _Extensions.get(idx_2 ++)), "Extensions");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _Extensions.get(idx ++)), "Extensions");
            context.endElement();
        }
    }

    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        int idx = 0;
        int len = _Extensions.size();
        for (; idx!= len; idx = (idx + 1)) {
        }
    }

    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
        int idx = 0;
        int len = _Extensions.size();
        for (; idx!= len; idx = (idx + 1)) {
        }
    }

    /**
     * Looks the interface up by name on the first call and returns the cached Class afterwards.
     */
    public java.lang.Class getPrimaryInterface() {
        return jaxbPostalTypeClass == null ? (jaxbPostalTypeClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBPostalType")) : jaxbPostalTypeClass;
    }

    /**
     * The grammar is deserialized only on the first call and stored in the static schemaFragment.
     * Each call still returns a new REDocumentDeclaration over that shared grammar.
     */
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((""));
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /* Calls Class.forName() and turns a missing class into a NoClassDefFoundError */
    static java.lang.Class loadClass(java.lang.String className) {
        try {
            return (java.lang.Class.forName(className));
        } catch (ClassNotFoundException e) {
            throw(new NoClassDefFoundError(e.getMessage()));
        }
    }

    /**
     * States 0, 3, 6, 9, 12, 15, 18 and 21 wait before the optional name, street, city, stateprov,
     * postalcode, country, organization and extensions elements. The state after each of these
     * waits for that element's text, and the next one waits for its end tag. 22 is inside an
     * extensions element, 23 follows its child, and 24 follows all fields. Any event that a
     * waiting state cannot use moves it on to the next waiting state.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            // Starts in state 0, the base class's default, because no state is set here; the other
            // constructor overrides it.
            super(context, "-------------------------");
        }

        /**
         * Lets a caller resume at a given state. It is assigned after the base constructor, so it
         * replaces the starting value.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Points the base class at the enclosing object that receives the parsed values.
         */
        public java.lang.Object owner() {
            return (JAXBPostalTypeImpl.this);
        }

        /**
         * Loops so that one start tag can skip several optional fields. For example, a city tag
         * arriving in state 0 fails the name test (state 3), fails the street test (state 6), then
         * matches in case 6 and leaves state 7.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            do {
                switch (state) {
                    case  0 :
                        // Names and URIs are compared with ==, so the caller must pass interned
                        // strings; an equal but separate String object would not match.
                        if (("name" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 1;
                            return ;
                        }
                        // No name element here, so this field is skipped and the same tag is tried
                        // against the next field.
                        state = 3;
                        continue;
                    case  3 :
                        if (("street" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 4;
                            return ;
                        }
                        state = 6;
                        continue;
                    case  6 :
                        if (("city" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 7;
                            return ;
                        }
                        state = 9;
                        continue;
                    case  9 :
                        if (("stateprov" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 10;
                            return ;
                        }
                        state = 12;
                        continue;
                    case  12 :
                        if (("postalcode" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 13;
                            return ;
                        }
                        state = 15;
                        continue;
                    case  15 :
                        if (("country" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 16;
                            return ;
                        }
                        state = 18;
                        continue;
                    case  18 :
                        if (("organization" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 19;
                            return ;
                        }
                        state = 21;
                        continue;
                    case  21 :
                        if (("extensions" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            // Entering extensions passes false to pushAttributes, whereas the
                            // single-text elements pass true.
                            context.pushAttributes(__atts, false);
                            state = 22;
                            return ;
                        }
                        state = 24;
                        continue;
                    // State 24 accepts further extensions elements, so any number of them can
                    // follow. Any other tag ends this type and control goes back to the parent
                    // handler.
                    case  24 :
                        if (("extensions" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 22;
                            return ;
                        }
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    case  22 :
                        // Only a child whose URI is non-empty and differs from the wsrp types
                        // namespace counts as extension content. A child in no namespace or in
                        // that namespace breaks out of the loop to the base class handler.
                        if (("" != ___uri)&&("urn:oasis:names:tc:wsrp:v1:types" != ___uri)) {
                            // Hands the child element to a new JAXBExtensionTypeImpl handler and
                            // adds the object it returns to _Extensions. The 23 is the state this
                            // handler resumes in once that child handler finishes.
                            _Extensions.add(((JAXBExtensionTypeImpl) spawnChildFromEnterElement(JAXBPostalTypeImpl.jaxbExtensionTypeImplClass == null ? (JAXBPostalTypeImpl.jaxbExtensionTypeImplClass = JAXBPostalTypeImpl.loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBExtensionTypeImpl")) : JAXBPostalTypeImpl.jaxbExtensionTypeImplClass, 23, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                }
                break;
            } while (true);
            // Reached when the current state has no rule for this tag, for example a tag arriving
            // in state 2 before the name end tag.
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        /**
         * Waiting states skip forward as in enterElement. An end tag seen in state 24 is the
         * parent's closing tag, so control returns to the parent. For instance, a postal element
         * holding only name ends in state 3 and steps 3, 6, 9 and so on up to 24, then reverts.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            do {
                switch (state) {
                    // Reached when the enclosing element closes before any field appears; it skips
                    // ahead through every optional field to state 24.
                    case  0 :
                        state = 3;
                        continue;
                    case  2 :
                        // Matching the end tag pops the attributes pushed on entry, keeping the
                        // context's attribute stack balanced, and moves to the next field.
                        if (("name" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.popAttributes();
                            state = 3;
                            return ;
                        }
                        break;
                    case  3 :
                        state = 6;
                        continue;
                    case  5 :
                        if (("street" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  6 :
                        state = 9;
                        continue;
                    case  8 :
                        if (("city" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.popAttributes();
                            state = 9;
                            return ;
                        }
                        break;
                    case  9 :
                        state = 12;
                        continue;
                    case  11 :
                        if (("stateprov" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.popAttributes();
                            state = 12;
                            return ;
                        }
                        break;
                    case  12 :
                        state = 15;
                        continue;
                    case  14 :
                        if (("postalcode" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.popAttributes();
                            state = 15;
                            return ;
                        }
                        break;
                    case  15 :
                        state = 18;
                        continue;
                    case  17 :
                        if (("country" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.popAttributes();
                            state = 18;
                            return ;
                        }
                        break;
                    case  18 :
                        state = 21;
                        continue;
                    case  20 :
                        if (("organization" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.popAttributes();
                            state = 21;
                            return ;
                        }
                        break;
                    case  21 :
                        state = 24;
                        continue;
                    // Closes an extensions element after its child handler returns, then goes to
                    // 24 so another extensions element may follow.
                    case  23 :
                        if (("extensions" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.popAttributes();
                            state = 24;
                            return ;
                        }
                        break;
                    case  24 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                }
                break;
            } while (true);
            // States 1, 4, 7 and the other text-waiting states have no case here. An end tag that
            // arrives before any text, as for an empty name element, therefore reaches the base
            // class.
            super.leaveElement(___uri, ___local, ___qname);
        }

        /**
         * No attribute is read into this type. A waiting state skips to 24 and gives the attribute
         * back to the parent, and the other states pass it to the base class.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            do {
                switch (state) {
                    case  0 :
                        state = 3;
                        continue;
                    case  3 :
                        state = 6;
                        continue;
                    case  6 :
                        state = 9;
                        continue;
                    case  9 :
                        state = 12;
                        continue;
                    case  12 :
                        state = 15;
                        continue;
                    case  15 :
                        state = 18;
                        continue;
                    case  18 :
                        state = 21;
                        continue;
                    case  21 :
                        state = 24;
                        continue;
                    case  24 :
                        // From 24 the attribute is returned to the parent handler.
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                }
                break;
            } while (true);
            super.enterAttribute(___uri, ___local, ___qname);
        }

        /**
         * Mirrors enterAttribute: waiting states skip to 24 and the parent handles the attribute
         * end.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            do {
                switch (state) {
                    case  0 :
                        state = 3;
                        continue;
                    case  3 :
                        state = 6;
                        continue;
                    case  6 :
                        state = 9;
                        continue;
                    case  9 :
                        state = 12;
                        continue;
                    case  12 :
                        state = 15;
                        continue;
                    case  15 :
                        state = 18;
                        continue;
                    case  18 :
                        state = 21;
                        continue;
                    case  21 :
                        state = 24;
                        continue;
                    case  24 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                }
                break;
            } while (true);
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        /**
         * A text-waiting state stores the value through its eatText method and moves on to wait
         * for the end tag. Text in a field-waiting state skips ahead to 24 and goes to the parent.
         */
        public void handleText(String value)
            throws SAXException
        {
            try {
                do {
                    switch (state) {
                        case  0 :
                            state = 3;
                            continue;
                        // For example, in state 1 after a name start tag, the text goes to _Name
                        // through eatText5 and the state becomes 2, the name end-tag wait.
                        case  1 :
                            eatText5(value);
                            state = 2;
                            return ;
                        case  3 :
                            state = 6;
                            continue;
                        case  4 :
                            eatText2(value);
                            state = 5;
                            return ;
                        case  6 :
                            state = 9;
                            continue;
                        case  7 :
                            eatText1(value);
                            state = 8;
                            return ;
                        case  9 :
                            state = 12;
                            continue;
                        case  10 :
                            eatText6(value);
                            state = 11;
                            return ;
                        case  12 :
                            state = 15;
                            continue;
                        case  13 :
                            eatText3(value);
                            state = 14;
                            return ;
                        case  15 :
                            state = 18;
                            continue;
                        case  16 :
                            eatText4(value);
                            state = 17;
                            return ;
                        case  18 :
                            state = 21;
                            continue;
                        case  19 :
                            eatText7(value);
                            state = 20;
                            return ;
                        case  21 :
                            state = 24;
                            continue;
                        // Text after all fields belongs to the parent, so it is handed back there.
                        case  24 :
                            revertToParentFromText(value);
                            return ;
                    }
                    break;
                } while (true);
            } catch (java.lang.RuntimeException e) {
                // Any RuntimeException from the state steps or field stores is routed to
                // handleUnexpectedTextException with the text that caused it.
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * Stores the text as-is into _City, with no trimming or conversion; the numbering of the
         * eatText methods does not follow field order.
         */
        private void eatText1(String value)
            throws SAXException
        {
            try {
                _City = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText2(String value)
            throws SAXException
        {
            try {
                _Street = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText3(String value)
            throws SAXException
        {
            try {
                _Postalcode = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText4(String value)
            throws SAXException
        {
            try {
                _Country = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores name text, called from state 1, the first field in document order.
         */
        private void eatText5(String value)
            throws SAXException
        {
            try {
                _Name = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText6(String value)
            throws SAXException
        {
            try {
                _Stateprov = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores organization text, reached from state 19, the last single-text field before
         * extensions.
         */
        private void eatText7(String value)
            throws SAXException
        {
            try {
                _Organization = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}
