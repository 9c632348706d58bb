/*
 * Holds one markup-type record (a mime type string, lists of mode, window-state and locale
 * strings, and a list of extension objects) and converts it to and from XML in the
 * urn:oasis:names:tc:wsrp:v1:types namespace. serializeBody writes the fields as child elements in
 * a fixed order: mimeType, every modes, every windowStates, every locales, then every extensions.
 * The inner Unmarshaller is a state machine driven by element, attribute and text callbacks; it
 * accepts the same elements in the same order and writes into the enclosing object. The
 * constructor creates the four lists, and the getters return those same instances, so callers,
 * serialization and unmarshalling all work on one set of lists.
 */
package com.sun.portal.wsrp.common.jaxb.wsrp.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.portal.wsrp.common.jaxb.wsrp.JAXBMarkupTypeType;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallableObject;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingContext;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingEventHandler;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.Util;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.ValidatableObject;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.XMLSerializable;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.XMLSerializer;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.util.ListImpl;
import com.sun.xml.bind.validator.SchemaDeserializer;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Runtime MSV-specific implementation of JAXBMarkupTypeType.
 *
 */
public class JAXBMarkupTypeTypeImpl implements JAXBMarkupTypeType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    /**
     * Single value written as the text of the mimeType element; unmarshalling fills it from that
     * element's text.
     */
    protected String _MimeType;
    /**
     * Mode strings in document order, one modes element each; unmarshalling appends to this list,
     * so it grows rather than being replaced.
     */
    protected ListImpl _Modes;
    /**
     * Holds the extension objects, which serializeBody casts to JAXBObject; unmarshalling adds one
     * JAXBExtensionTypeImpl per extensions element.
     */
    protected ListImpl _Extensions;
    protected ListImpl _WindowStates;
    protected ListImpl _Locales;
    /**
     * Resolved once when the class initializes, through the jaxbVersionClass cache and loadClass,
     * so a missing JAXBVersion class fails class initialization with NoClassDefFoundError.
     */
    public final static java.lang.Class version = (com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBMarkupTypeTypeImpl.jaxbVersionClass == null) ? (com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBMarkupTypeTypeImpl.jaxbVersionClass = com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBMarkupTypeTypeImpl.loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBVersion")) : com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBMarkupTypeTypeImpl.jaxbVersionClass;
    /**
     * Cached by createRawValidator on its first call and reused by every later call.
     */
    private static Grammar schemaFragment;
    /**
     * Lazily filled class caches: each is null until its first lookup and then holds the loaded
     * Class.
     */
    static java.lang.Class jaxbVersionClass;
    static java.lang.Class markupTypeTypeClass;
    static java.lang.Class extensionTypeImplClass;

    /**
     * Returns the cached JAXBMarkupTypeType interface class, loading and storing it on first use;
     * getPrimaryInterface repeats the same lookup.
     */
    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return (markupTypeTypeClass == null)?(markupTypeTypeClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBMarkupTypeType")):markupTypeTypeClass;
    }

    public String getMimeType() {
        return _MimeType;
    }

    /**
     * Plain assignment with no check, so null is accepted here and reaches context.text unchanged
     * at serialization.
     */
    public void setMimeType(String value) {
        _MimeType = value;
    }

    /**
     * Returns the field itself, not a copy, so callers add or remove modes through this list;
     * there is no setter for any of the four lists.
     */
    public List getModes() {
        return _Modes;
    }

    public List getExtensions() {
        return _Extensions;
    }

    public List getWindowStates() {
        return _WindowStates;
    }

    public List getLocales() {
        return _Locales;
    }

    /**
     * Each call makes a new Unmarshaller bound to this object, so parsed values land in this
     * instance's fields.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBMarkupTypeTypeImpl.Unmarshaller(context);
    }

    /**
     * Writes the body as a flat sequence of child elements; the order here must match the order
     * the Unmarshaller accepts, or the output cannot be read back by it.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        int i;
        int alen1;
        int alen2;
        int alen3;
        int alen4;
        i = 0;
        // Sizes are taken once before writing, so each loop runs exactly that many times; alen2
        // belongs to the extensions, which are written last even though their size is read second.
        alen1 = _Modes.size();
        alen2 = _Extensions.size();
        alen3 = _WindowStates.size();
        alen4 = _Locales.size();
        // Each element follows the serializer's sequence of startElement, endNamespaceDecls,
        // endAttributes, body, endElement.
        context.startElement("urn:oasis:names:tc:wsrp:v1:types", "mimeType");
        context.endNamespaceDecls();
        context.endAttributes();
        // A conversion failure is passed to Util.handlePrintConversionException rather than thrown
        // from here, and endElement still runs afterwards.
        try {
            context.text(_MimeType, "MimeType");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        // Writes one modes element per list entry; for a list of two strings the loop runs with i
        // at 0 and then 1 and stops when i reaches alen1.
        while (i!= alen1) {
            context.startElement("urn:oasis:names:tc:wsrp:v1:types", "modes");
            int i_1 = i;
            try {
                i_1 += 1;
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endNamespaceDecls();
            int i_2 = i;
            try {
                i_2 += 1;
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttributes();
            try {
                // The post-increment inside get is the only step that advances i in this loop.
                context.text(((String) _Modes .get(i ++)), "Modes");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // i is reset before each list because all four loops share the same counter.
        i = 0;
        while (i!= alen3) {
            context.startElement("urn:oasis:names:tc:wsrp:v1:types", "windowStates");
            int i_3 = i;
            try {
                i_3 += 1;
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endNamespaceDecls();
            int i_4 = i;
            try {
                i_4 += 1;
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttributes();
            try {
                context.text(((String) _WindowStates .get(i ++)), "WindowStates");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        i = 0;
        // Locales are written after window states to match the Unmarshaller, which accepts locales
        // only once windowStates have been read.
        while (i!= alen4) {
            context.startElement("urn:oasis:names:tc:wsrp:v1:types", "locales");
            int i_5 = i;
            try {
                i_5 += 1;
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endNamespaceDecls();
            int i_6 = i;
            try {
                i_6 += 1;
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttributes();
            try {
                context.text(((String) _Locales .get(i ++)), "Locales");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        i = 0;
        // Each extension is written as its own extensions element, and its namespace declarations,
        // attributes and body come from the child object itself.
        while (i!= alen2) {
            context.startElement("urn:oasis:names:tc:wsrp:v1:types", "extensions");
            // i_7 and i_8 are copies of i, so the URI and attribute passes read the same entry as
            // the body pass; only the childAsBody call advances i.
            int i_7 = i;
            context.childAsURIs(((JAXBObject) _Extensions .get(i_7 ++)), "Extensions");
            context.endNamespaceDecls();
            int i_8 = i;
            context.childAsAttributes(((JAXBObject) _Extensions .get(i_8 ++)), "Extensions");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _Extensions .get(i ++)), "Extensions");
            context.endElement();
        }
    }

    /**
     * Emits nothing: every loop only advances its counter to the list size, so this element writes
     * no attributes of its own.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        int i;
        int alen1;
        int alen2;
        int alen3;
        int alen4;
        i = 0;
        alen1 = _Modes.size();
        alen2 = _Extensions.size();
        alen3 = _WindowStates.size();
        alen4 = _Locales.size();
        while (i!= alen1) {
            try {
                i += 1;
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
        }
        i = 0;
        while (i!= alen3) {
            try {
                i += 1;
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
        }
        i = 0;
        while (i!= alen4) {
            try {
                i += 1;
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
        }
        i = 0;
        while (i!= alen2) {
            i += 1;
        }
    }

    /**
     * Same shape as serializeAttributes: the loops only count up to each list size and declare no
     * namespace URIs.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
        int i;
        int alen1;
        int alen2;
        int alen3;
        int alen4;
        i = 0;
        alen1 = _Modes.size();
        alen2 = _Extensions.size();
        alen3 = _WindowStates.size();
        alen4 = _Locales.size();
        while (i!= alen1) {
            try {
                i += 1;
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
        }
        i = 0;
        while (i!= alen3) {
            try {
                i += 1;
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
        }
        i = 0;
        while (i!= alen4) {
            try {
                i += 1;
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
        }
        i = 0;
        while (i!= alen2) {
            i += 1;
        }
    }

    public java.lang.Class getPrimaryInterface() {
        return (markupTypeTypeClass == null)?(markupTypeTypeClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBMarkupTypeType")):markupTypeTypeClass;
    }

    /**
     * Builds a fresh validator declaration on every call around a grammar that is deserialized
     * only once.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * Turns ClassNotFoundException into NoClassDefFoundError, an Error that callers do not have to
     * declare or catch.
     */
    static java.lang.Class loadClass(java.lang.String className) {
        try {
            return java.lang.Class.forName(className);
        } catch (java.lang.ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Starting every list empty rather than null lets serializeBody call size() on all four
     * without checks.
     */
    public JAXBMarkupTypeTypeImpl() {
        _Modes = new ListImpl(new ArrayList());
        _Extensions = new ListImpl(new ArrayList());
        _WindowStates = new ListImpl(new ArrayList());
        _Locales = new ListImpl(new ArrayList());
    }

    /**
     * An inner, non-static class, so every state change writes into the enclosing
     * JAXBMarkupTypeTypeImpl that owner() returns.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----------------");
        }

        /**
         * Lets unmarshalling start in any state instead of 0; it sets state after the public
         * constructor has run.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public Object owner() {
            return com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBMarkupTypeTypeImpl.this;
        }

        /**
         * Accepted order is mimeType, then one or more modes, one or more windowStates, any number
         * of locales and any number of extensions; an element not allowed in the current state
         * goes to super.enterElement.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    case  0 :
                        // Tag names are compared with == so they match only when the passed
                        // strings are the same instances as these literals.
                        if (("mimeType" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 1;
                            return ;
                        }
                        break;
                    // State 3 follows the closed mimeType and accepts only modes, so at least one
                    // modes element is needed.
                    case  3 :
                        if (("modes" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 4;
                            return ;
                        }
                        break;
                    // After a modes element, another modes or the first windowStates may follow;
                    // nothing else is accepted here.
                    case  6 :
                        if (("modes" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 4;
                            return ;
                        }
                        if (("windowStates" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 7;
                            return ;
                        }
                        break;
                    // After a windowStates element, another windowStates or a locales element is
                    // consumed here; any other element moves on to state 12 and is checked again
                    // by continue.
                    case  9 :
                        if (("windowStates" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 7;
                            return ;
                        }
                        if (("locales" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 10;
                            return ;
                        }
                        state = 12;
                        continue;
                    // Reached after locales or from state 9: a further locales or an extensions
                    // element is taken; otherwise it moves on to state 15.
                    case  12 :
                        if (("locales" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 10;
                            return ;
                        }
                        if (("extensions" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            // Pushed with false, unlike the text-only elements above, which push
                            // with true.
                            context.pushAttributes(__atts, false);
                            state = 13;
                            return ;
                        }
                        state = 15;
                        continue;
                    // Only extensions may still appear; any other element ends this object, and
                    // the parent handler receives the same call.
                    case  15 :
                        if (("extensions" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 13;
                            return ;
                        }
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    // Inside an extensions element: a child in a namespace other than the empty
                    // one or the WSRP types namespace becomes a new JAXBExtensionTypeImpl, added
                    // to _Extensions, and control returns here in state 14.
                    case  13 :
                        if (("" != ___uri)&&("urn:oasis:names:tc:wsrp:v1:types" != ___uri)) {
                            _Extensions.add(((JAXBExtensionTypeImpl) spawnChildFromEnterElement((com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBMarkupTypeTypeImpl.extensionTypeImplClass == null)?(com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBMarkupTypeTypeImpl.extensionTypeImplClass = com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBMarkupTypeTypeImpl.loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBExtensionTypeImpl")):com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBMarkupTypeTypeImpl.extensionTypeImplClass, 14, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        break;
                }
                super.enterElement(___uri, ___local, ___qname, __atts);
                return ;
            }
        }

        /**
         * Closing tags move each element from its after-text state to the next open state; for
         * example, after "</modes>" state 5 becomes 6.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    case  2 :
                        if (("mimeType" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.popAttributes();
                            state = 3;
                            return ;
                        }
                        break;
                    case  5 :
                        if (("modes" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  8 :
                        if (("windowStates" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.popAttributes();
                            state = 9;
                            return ;
                        }
                        break;
                    // A closing tag in state 9 or 12 belongs to the parent, so these states fall
                    // through to 15, which hands the call back to the parent.
                    case  9 :
                        state = 12;
                        continue;
                    case  11 :
                        if (("locales" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.popAttributes();
                            state = 12;
                            return ;
                        }
                        break;
                    case  12 :
                        state = 15;
                        continue;
                    // State 14 is set when the spawned extension child finishes, and only the
                    // closing extensions tag is accepted there; a second foreign child goes to
                    // super.enterElement.
                    case  14 :
                        if (("extensions" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.popAttributes();
                            state = 15;
                            return ;
                        }
                        break;
                    case  15 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                }
                super.leaveElement(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * An attribute event is not expected here; in states 9 and 12 it means this object has
         * ended, so the chain 9, 12, 15 returns the event to the parent.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    case  9 :
                        state = 12;
                        continue;
                    case  12 :
                        state = 15;
                        continue;
                    case  15 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                }
                super.enterAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * Mirrors enterAttribute: only the ending states pass the event to the parent, and any
         * other state defers to the superclass.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    case  9 :
                        state = 12;
                        continue;
                    case  12 :
                        state = 15;
                        continue;
                    case  15 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * States 1, 4, 7 and 10 are the text positions inside mimeType, modes, windowStates and
         * locales; each takes the text and moves to the matching closing-tag state.
         */
        public void handleText(String value)
            throws SAXException
        {
            try {
                while (true) {
                    switch (state) {
                        case  4 :
                            // Example: in "<modes>view</modes>", state 4 appends "view" to _Modes
                            // and sets state 5 so that leaveElement accepts the closing tag.
                            eatText1(value);
                            state = 5;
                            return ;
                        case  7 :
                            eatText3(value);
                            state = 8;
                            return ;
                        case  1 :
                            eatText2(value);
                            state = 2;
                            return ;
                        case  9 :
                            state = 12;
                            continue;
                        case  10 :
                            eatText4(value);
                            state = 11;
                            return ;
                        case  12 :
                            state = 15;
                            continue;
                        // Text after the last accepted child belongs to the parent, so it is
                        // handed back together with control.
                        case  15 :
                            revertToParentFromText(value);
                            return ;
                    }
                    // Text in any other state, such as text between child elements in state 3 or
                    // 6, is dropped without error.
                    return ;
                }
            } catch (java.lang.RuntimeException e) {
                // Runtime exceptions from the state handling above are passed to
                // handleUnexpectedTextException instead of escaping.
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * Each text callback in state 4 appends another entry, so repeated modes elements build
         * the list in document order.
         */
        private void eatText1(String value)
            throws SAXException
        {
            try {
                _Modes.add(value);
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Replaces, not appends: mimeType is single valued, and the state machine accepts it only
         * once, in state 0.
         */
        private void eatText2(String value)
            throws SAXException
        {
            try {
                _MimeType = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Appends one window state per windowStates element, as eatText1 does for modes.
         */
        private void eatText3(String value)
            throws SAXException
        {
            try {
                _WindowStates.add(value);
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Appends one locale per locales element; the list stays empty when the document has no
         * locales.
         */
        private void eatText4(String value)
            throws SAXException
        {
            try {
                _Locales.add(value);
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}
