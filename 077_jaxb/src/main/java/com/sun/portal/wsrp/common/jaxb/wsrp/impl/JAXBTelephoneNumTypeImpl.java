/*
 * Holds a telephone number as five optional text values plus a list of extension objects, and
 * converts it to and from XML in the wsrp types namespace. serializeBody reads the fields and
 * writes each non-null one as a child element, in the fixed order intcode, loccode, number, ext,
 * comment, then one extensions element per list entry. Parsing goes the other way through the
 * inner Unmarshaller. The runtime feeds it SAX events, and it walks a state machine that writes
 * into the enclosing instance's fields. Class objects used at runtime are loaded by name on first
 * use and cached in static fields.
 */
package com.sun.portal.wsrp.common.jaxb.wsrp.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.portal.wsrp.common.jaxb.wsrp.JAXBTelephoneNumType;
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

public class JAXBTelephoneNumTypeImpl implements JAXBTelephoneNumType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Each string field holds the raw text of one child element; null means the element is absent,
     * and serializeBody then writes nothing for it.
     */
    protected String _Intcode;
    protected String _Comment;
    protected String _Loccode;
    protected String _Number;
    /**
     * getExtensions hands out this list itself, and no setter exists, so callers change it in
     * place. serializeBody casts every entry to JAXBObject. The unmarshaller appends one
     * JAXBExtensionTypeImpl per extension child it parses. The list starts empty, so a new object
     * writes no extensions elements.
     */
    protected ListImpl _Extensions = new ListImpl(new ArrayList());
    protected String _Ext;
    /**
     * Set during class initialization through loadClass, which also fills the jaxbVersionClass
     * cache; if the named class is missing, initialization fails with NoClassDefFoundError.
     */
    public final static Class version = (JAXBTelephoneNumTypeImpl.jaxbVersionClass == null) ? (JAXBTelephoneNumTypeImpl.jaxbVersionClass = JAXBTelephoneNumTypeImpl.loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBVersion")) : (JAXBTelephoneNumTypeImpl.jaxbVersionClass);
    /**
     * Built on the first createRawValidator call and then shared by every instance of this class.
     */
    private static Grammar schemaFragment;
    static Class jaxbVersionClass;
    /**
     * Cache shared by PRIMARY_INTERFACE_CLASS and getPrimaryInterface; whichever runs first loads
     * the class.
     */
    static Class primaryInterfaceClass;
    /**
     * Filled the first time the unmarshaller meets extension content, then reused for later
     * extensions elements.
     */
    static Class extensionTypeImplClass;

    /**
     * Loads the interface class by name once, then returns the cached Class object on every later
     * call.
     */
    private final static Class PRIMARY_INTERFACE_CLASS() {
        return (JAXBTelephoneNumTypeImpl.primaryInterfaceClass == null) ? (JAXBTelephoneNumTypeImpl.primaryInterfaceClass = JAXBTelephoneNumTypeImpl.loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBTelephoneNumType")) : (JAXBTelephoneNumTypeImpl.primaryInterfaceClass);
    }

    public String getIntcode() {
        return _Intcode;
    }

    public void setIntcode(String value) {
        _Intcode = value;
    }

    public String getComment() {
        return _Comment;
    }

    public void setComment(String value) {
        _Comment = value;
    }

    public String getLoccode() {
        return _Loccode;
    }

    public void setLoccode(String value) {
        _Loccode = value;
    }

    public String getNumber() {
        return _Number;
    }

    public void setNumber(String value) {
        _Number = value;
    }

    /**
     * Returns the backing list, not a copy, so an element added here is serialized later, and a
     * value parsed in is visible here.
     */
    public List getExtensions() {
        return _Extensions;
    }

    public String getExt() {
        return _Ext;
    }

    public void setExt(String value) {
        _Ext = value;
    }

    /**
     * The handler is bound to this instance, so every value it parses is stored in this object's
     * fields rather than in a new object.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new Unmarshaller(context);
    }

    /**
     * Elements are written in schema order, and the unmarshaller expects that same order on the
     * way back in. Each element follows the same sequence: start the element, end namespace
     * declarations, end attributes, write text, end the element. The serializer needs these calls
     * in that order.
     */
    public void serializeBody(XMLSerializer contentHandler)
        throws SAXException
    {
        // idx moves forward once per list entry and is compared with len, which is captured once
        // before the loop.
        int idx = 0;
        int len = _Extensions.size();
        if (_Intcode!= null) {
            contentHandler.startElement("urn:oasis:names:tc:wsrp:v1:types", "intcode");
            contentHandler.endNamespaceDecls();
            contentHandler.endAttributes();
            // A conversion failure is passed to Util.handlePrintConversionException along with
            // this object. endElement still runs afterward, so the output stays balanced.
            try {
                contentHandler.text(_Intcode, "Intcode");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, contentHandler);
            }
            contentHandler.endElement();
        }
        if (_Loccode!= null) {
            contentHandler.startElement("urn:oasis:names:tc:wsrp:v1:types", "loccode");
            contentHandler.endNamespaceDecls();
            contentHandler.endAttributes();
            try {
                contentHandler.text(_Loccode, "Loccode");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, contentHandler);
            }
            contentHandler.endElement();
        }
        if (_Number!= null) {
            contentHandler.startElement("urn:oasis:names:tc:wsrp:v1:types", "number");
            contentHandler.endNamespaceDecls();
            contentHandler.endAttributes();
            try {
                contentHandler.text(_Number, "Number");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, contentHandler);
            }
            contentHandler.endElement();
        }
        if (_Ext!= null) {
            contentHandler.startElement("urn:oasis:names:tc:wsrp:v1:types", "ext");
            contentHandler.endNamespaceDecls();
            contentHandler.endAttributes();
            try {
                contentHandler.text(_Ext, "Ext");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, contentHandler);
            }
            contentHandler.endElement();
        }
        if (_Comment!= null) {
            contentHandler.startElement("urn:oasis:names:tc:wsrp:v1:types", "comment");
            contentHandler.endNamespaceDecls();
            contentHandler.endAttributes();
            try {
                contentHandler.text(_Comment, "Comment");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, contentHandler);
            }
            contentHandler.endElement();
        }
        // Each entry is written in three passes: namespace URIs before endNamespaceDecls,
        // attributes before endAttributes, then the body. With two entries, idx goes from 0 to 1
        // to 2 and the loop stops at len.
        while (idx!= len) {
            contentHandler.startElement("urn:oasis:names:tc:wsrp:v1:types", "extensions");
            // idx_0 is a throwaway copy, so the URI pass and the attribute pass read the same
            // entry without moving idx.
            int idx_0 = idx;
            JAXBObject target = ((JAXBObject)(_Extensions).get(idx_0++));
            contentHandler.childAsURIs(target, "Extensions");
            contentHandler.endNamespaceDecls();
            idx_0 = idx;
            {
                JAXBObject target_0 = ((JAXBObject)(_Extensions).get(idx_0++));
                contentHandler.childAsAttributes(target_0, "Extensions");
            }
            contentHandler.endAttributes();
            {
                // Only this read advances idx, which moves the loop to the next entry after the
                // body pass.
                JAXBObject target_1 = ((JAXBObject)(_Extensions).get(idx++));
                contentHandler.childAsBody(target_1, "Extensions");
            }
            contentHandler.endElement();
        }
    }

    public void serializeAttributes(XMLSerializer contentHandler)
        throws SAXException
    {
        int idx = 0;
        int len = _Extensions.size();
        while (idx!= len) {
            idx += 1;
        }
    }

    public void serializeURIs(XMLSerializer contentHandler)
        throws SAXException
    {
        int idx = 0;
        int len = _Extensions.size();
        while (idx!= len) {
            idx += 1;
        }
    }

    public Class getPrimaryInterface() {
        return (JAXBTelephoneNumTypeImpl.primaryInterfaceClass == null) ? (JAXBTelephoneNumTypeImpl.primaryInterfaceClass = JAXBTelephoneNumTypeImpl.loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBTelephoneNumType")) : (JAXBTelephoneNumTypeImpl.primaryInterfaceClass);
    }

    /**
     * The grammar is built only once, but each call wraps it in a new REDocumentDeclaration.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError, an Error, so the lazy
     * caches can call this inside plain expressions.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * States come in groups of three, one group per optional element. The first state waits for
     * the start tag, the second for its text, and the third for its end tag. Intcode uses states 0
     * to 2, loccode 3 to 5, number 6 to 8, ext 9 to 11, comment 12 to 14 and extensions 15 to 17.
     * State 18 means the content is finished, but another extensions element may still follow.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "-------------------");
        }

        /**
         * Lets a caller resume parsing in a chosen state instead of the one the single-argument
         * constructor leaves.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public Object owner() {
            return ((JAXBTelephoneNumTypeImpl) JAXBTelephoneNumTypeImpl.this);
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            // When a start tag does not match the element a state waits for, that element is
            // treated as absent. The state jumps to the next group, and continue re-examines the
            // same tag. For example, if the first child is number, state goes from 0 to 3 to 6,
            // matches, pushes attributes, and ends at 7.
            while (true) {
                switch (state) {
                    case  0 :
                        if (("intcode" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 1;
                            return ;
                        }
                        state = 3;
                        continue;
                    case  3 :
                        if (("loccode" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 4;
                            return ;
                        }
                        state = 6;
                        continue;
                    case  6 :
                        if (("number" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 7;
                            return ;
                        }
                        state = 9;
                        continue;
                    case  9 :
                        if (("ext"== ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 10;
                            return ;
                        }
                        state = 12;
                        continue;
                    case  12 :
                        if (("comment" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 13;
                            return ;
                        }
                        state = 15;
                        continue;
                    case  15 :
                        if (("extensions" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 16;
                            return ;
                        }
                        state = 18;
                        continue;
                    // State 16 is inside an extensions element, waiting for its child.
                    case  16 :
                        // extension content comes from foreign namespaces only
                        if (("" != ___uri)&&("urn:oasis:names:tc:wsrp:v1:types" != ___uri)) {
                            // Creates a JAXBExtensionTypeImpl to handle the child subtree and adds
                            // it to the list. It passes 17 as the next state, where leaveElement
                            // expects the closing extensions tag.
                            JAXBTelephoneNumTypeImpl.this._Extensions.add(((JAXBExtensionTypeImpl)(spawnChildFromEnterElement(((JAXBTelephoneNumTypeImpl.extensionTypeImplClass == null)?(JAXBTelephoneNumTypeImpl.extensionTypeImplClass = JAXBTelephoneNumTypeImpl.loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBExtensionTypeImpl")):(JAXBTelephoneNumTypeImpl.extensionTypeImplClass)), 17, ___uri, ___local, ___qname, __atts))));
                            return ;
                        }
                        // Any other start tag inside extensions goes to the base class handler.
                        break;
                    // Another extensions element starts a new entry. Any other tag belongs to the
                    // enclosing content, so it is handed back to the parent unchanged.
                    case  18 :
                        if (("extensions" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 16;
                            return ;
                        }
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                }
                super.enterElement(___uri, ___local, ___qname, __atts);
                return ;
            }
        }

        /**
         * States 2, 5, 8, 11, 14 and 17 close their element and pop the attributes pushed in
         * enterElement. An end tag in a group's first state means the remaining optional elements
         * are absent. For an empty telephone element, state walks 0, 3, 6, 9, 12, 15, 18, and the
         * end tag then goes to the parent.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    case  0 :
                        state = 3;
                        continue;
                    case  2 :
                        if (("intcode" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.popAttributes();
                            state = 3;
                            return ;
                        }
                        // An end tag that does not match the open element goes to the base class
                        // handler.
                        break;
                    case  3 :
                        state = 6;
                        continue;
                    case  5 :
                        if (("loccode" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  6 :
                        state = 9;
                        continue;
                    case  8 :
                        if (("number" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.popAttributes();
                            state = 9;
                            return ;
                        }
                        break;
                    case  9 :
                        state = 12;
                        continue;
                    case  11 :
                        if (("ext"== ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.popAttributes();
                            state = 12;
                            return ;
                        }
                        break;
                    case  12 :
                        state = 15;
                        continue;
                    case  14 :
                        if (("comment" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.popAttributes();
                            state = 15;
                            return ;
                        }
                        break;
                    case  15 :
                        state = 18;
                        continue;
                    case  17 :
                        if (("extensions" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.popAttributes();
                            state = 18;
                            return ;
                        }
                        break;
                    case  18 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                }
                super.leaveElement(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * No attributes are declared, so any attribute skips the remaining groups and is handed to
         * the parent from state 18.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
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
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                }
                super.enterAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * Mirrors enterAttribute, so the end of an attribute also reaches the parent by way of
         * state 18.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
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
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * States 1, 4, 7, 10 and 13 sit inside a text element. The matching eatText stores the
         * value and moves to that group's end-tag state. In a group's first state, text skips
         * ahead the same way start tags do.
         */
        public void handleText(String value) throws SAXException {
            try {
                while (true) {
                    switch (state) {
                        case  0 :
                            state = 3;
                            continue;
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
                            eatText4(value);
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
                        case  18 :
                            revertToParentFromText(value);
                            return ;
                    }
                    // Text in a state with no case, such as an end-tag state or state 16, is
                    // dropped here without being stored.
                    return ;
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * Stores the number text as it arrives, with no conversion. Any exception goes to
         * handleParseConversionException, as in the other eatText methods.
         */
        private void eatText1(String value)
            throws SAXException
        {
            try {
                JAXBTelephoneNumTypeImpl.this._Number = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Receives the text of loccode, reached from state 4.
         */
        private void eatText2(String value)
            throws SAXException
        {
            try {
                JAXBTelephoneNumTypeImpl.this._Loccode = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Receives the text of comment, reached from state 13.
         */
        private void eatText3(String value)
            throws SAXException
        {
            try {
                JAXBTelephoneNumTypeImpl.this._Comment = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Receives the text of ext, reached from state 10.
         */
        private void eatText4(String value)
            throws SAXException
        {
            try {
                JAXBTelephoneNumTypeImpl.this._Ext = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Receives the text of intcode, reached from state 1. The eatText numbers do not follow
         * element order.
         */
        private void eatText5(String value)
            throws SAXException
        {
            try {
                JAXBTelephoneNumTypeImpl.this._Intcode = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}
