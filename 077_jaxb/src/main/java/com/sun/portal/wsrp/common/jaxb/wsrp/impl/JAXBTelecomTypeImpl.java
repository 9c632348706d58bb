/*
 * Maps a telecom contact record between its XML form and a Java object holding optional telephone,
 * fax, mobile and pager numbers plus a list of extension objects. Writing goes through
 * serializeBody, which emits each non-null number and then every extension, in that fixed order.
 * Reading goes through the inner Unmarshaller: the parsing runtime feeds it SAX-style element,
 * attribute and text events, and it moves an integer state through one group of states per child.
 * Each number's content is handed off to a spawned telephone-number child handler, and each
 * extension payload to a spawned extension handler. The Class objects and the validator grammar
 * are loaded once into static fields and then reused.
 */
package com.sun.portal.wsrp.common.jaxb.wsrp.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.portal.wsrp.common.jaxb.wsrp.JAXBTelecomType;
import com.sun.portal.wsrp.common.jaxb.wsrp.JAXBTelephoneNumType;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallableObject;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingContext;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingEventHandler;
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
 * Every property is a plain field with no checks, so unmarshalling and serializeBody read and
 * write the same fields the accessors expose.
 */
public class JAXBTelecomTypeImpl
    implements JAXBTelecomType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Each of the four phone fields may be null. A null field is left out when writing, and it
     * stays null after reading when its element is absent.
     */
    protected JAXBTelephoneNumType _Mobile;
    protected JAXBTelephoneNumType _Fax;
    protected JAXBTelephoneNumType _Telephone;
    /**
     * Holds every unmarshalled extension and is also what serializeBody iterates. Elements must
     * implement JAXBObject, because serializeBody casts each one to that type.
     */
    protected ListImpl _Extensions = new ListImpl(new ArrayList());
    protected JAXBTelephoneNumType _Pager;
    /**
     * Set once in the static initializer to the JAXBVersion class. If that class cannot be found,
     * loading this class fails.
     */
    public static final Class version;
    /**
     * Loaded on the first call to createRawValidator and shared by every instance after that.
     */
    private static Grammar schemaFragment;
    /**
     * These Class fields start null and are filled the first time they are needed, through
     * loadClass. After that, each lookup reuses the cached Class instead of calling Class.forName
     * again.
     */
    static Class jaxbVersionClass;
    static Class telecomTypeClass;
    static Class telephoneNumTypeImplClass;
    static Class extensionTypeImplClass;

    /**
     * Returns the same cached interface Class as getPrimaryInterface and loads it on first use.
     */
    private static final Class PRIMARY_INTERFACE_CLASS() {
        if (telecomTypeClass == null) {
            telecomTypeClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBTelecomType");
        }
        return telecomTypeClass;
    }

    public JAXBTelephoneNumType getMobile() {
        return _Mobile;
    }

    public void setMobile(JAXBTelephoneNumType _mobile) {
        _Mobile = _mobile;
    }

    public JAXBTelephoneNumType getFax() {
        return _Fax;
    }

    public void setFax(JAXBTelephoneNumType _fax) {
        _Fax = _fax;
    }

    public JAXBTelephoneNumType getTelephone() {
        return _Telephone;
    }

    public void setTelephone(JAXBTelephoneNumType _telephone) {
        _Telephone = _telephone;
    }

    /**
     * Returns the live backing list, not a copy. There is no setter, so callers add or remove
     * extensions through this list, and serializeBody writes whatever the list holds at that
     * moment.
     */
    public List getExtensions() {
        return _Extensions;
    }

    public JAXBTelephoneNumType getPager() {
        return _Pager;
    }

    public void setPager(JAXBTelephoneNumType _pager) {
        _Pager = _pager;
    }

    /**
     * Each call builds a new state machine that starts at state 0 and is bound to this instance,
     * so its handlers write straight into this object's fields.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new Unmarshaller(context);
    }

    /**
     * Writes children in the order telephone, fax, mobile, pager, then extensions, the same order
     * the Unmarshaller expects to read them. Every child follows the same sequence: start element,
     * namespace URIs, end namespace declarations, attributes, end attributes, body, end element.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        // idx counts the extensions already written. len is read once, so the loop is bounded by
        // the list size at the start of the call.
        int idx = 0;
        int len = _Extensions.size();
        // A null field writes no element at all; an empty element is never written in its place.
        if (_Telephone != null) {
            context.startElement("urn:oasis:names:tc:wsrp:v1:types", "telephone");
            context.childAsURIs((JAXBObject) _Telephone, "Telephone");
            context.endNamespaceDecls();
            context.childAsAttributes((JAXBObject) _Telephone, "Telephone");
            context.endAttributes();
            context.childAsBody((JAXBObject) _Telephone, "Telephone");
            context.endElement();
        }
        if (_Fax != null) {
            context.startElement("urn:oasis:names:tc:wsrp:v1:types", "fax");
            context.childAsURIs((JAXBObject) _Fax, "Fax");
            context.endNamespaceDecls();
            context.childAsAttributes((JAXBObject) _Fax, "Fax");
            context.endAttributes();
            context.childAsBody((JAXBObject) _Fax, "Fax");
            context.endElement();
        }
        if (_Mobile != null) {
            context.startElement("urn:oasis:names:tc:wsrp:v1:types", "mobile");
            context.childAsURIs((JAXBObject) _Mobile, "Mobile");
            context.endNamespaceDecls();
            context.childAsAttributes((JAXBObject) _Mobile, "Mobile");
            context.endAttributes();
            context.childAsBody((JAXBObject) _Mobile, "Mobile");
            context.endElement();
        }
        if (_Pager != null) {
            context.startElement("urn:oasis:names:tc:wsrp:v1:types", "pager");
            context.childAsURIs((JAXBObject) _Pager, "Pager");
            context.endNamespaceDecls();
            context.childAsAttributes((JAXBObject) _Pager, "Pager");
            context.endAttributes();
            context.childAsBody((JAXBObject) _Pager, "Pager");
            context.endElement();
        }
        // Writes one extensions wrapper element per list entry. For example, with two extensions
        // the loop runs with idx 0 and then 1, and stops when idx equals len, which is 2.
        while (idx != len) {
            context.startElement("urn:oasis:names:tc:wsrp:v1:types", "extensions");
            // idx_1 and idx_2 are copies that are incremented after use and then thrown away. The
            // URI and attribute passes therefore read the same entry as the body pass, and only
            // the body pass advances idx.
            int idx_1 = idx;
            context.childAsURIs((JAXBObject) _Extensions.get(idx_1++), "Extensions");
            context.endNamespaceDecls();
            int idx_2 = idx;
            context.childAsAttributes((JAXBObject) _Extensions.get(idx_2++), "Extensions");
            context.endAttributes();
            context.childAsBody((JAXBObject) _Extensions.get(idx++), "Extensions");
            context.endElement();
        }
    }

    /**
     * Walks the extension count without calling the serializer, so nothing is written as
     * attributes of this element itself.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        int len = _Extensions.size();
        int idx = 0;
        while (idx != len) {
            idx++;
        }
    }

    /**
     * As with attributes, nothing is written here; namespace declarations for the children are
     * written inside serializeBody, once per child element.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
        int len = _Extensions.size();
        int idx = 0;
        while (idx != len) {
            idx++;
        }
    }

    /**
     * Loads and caches the interface Class on first call and returns that cached value on later
     * calls.
     */
    public Class getPrimaryInterface() {
        if (telecomTypeClass == null) {
            telecomTypeClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBTelecomType");
        }
        return telecomTypeClass;
    }

    /**
     * The grammar is deserialized only on the first call. Every call then wraps the shared grammar
     * in a new REDocumentDeclaration, so no declaration object is shared between callers.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError. Because that is an
     * unchecked Error, this method can be called from static initializers and field expressions
     * with no throws clause.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    static {
        // Runs when this class is loaded and resolves the version class eagerly, unlike the other
        // Class fields, which wait until first use.
        version = (jaxbVersionClass == null?(jaxbVersionClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBVersion")):jaxbVersionClass);
    }

    // State machine over the telephone, fax, mobile, pager and extensions child elements.
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        /**
         * Builds a machine in state 0, ready for the first child of the telecom element.
         */
        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----------------");
        }

        /**
         * Lets a caller start the machine at any state instead of 0. The delegating constructor
         * runs first, and then state is overwritten.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Returns the enclosing instance, which is the object that the events handled here fill
         * in.
         */
        public Object owner() {
            return JAXBTelecomTypeImpl.this;
        }

        /**
         * All name checks use == against string literals, which compares references. A name
         * matches only if the caller passes the interned instance of that string, and an equal but
         * separate String falls through to the next branch. The states come in groups: 0 to 2 for
         * telephone, 3 to 5 for fax, 6 to 8 for mobile, 9 to 11 for pager, 12 to 14 for
         * extensions, and 15 as the end state.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            // The label lets a case leave both the switch and the loop, so the event goes to the
            // superclass handler. A plain break inside a case only exits the switch, and the loop
            // then re-checks the event against the new state.
            state:
            while (true) {
                switch (state) {
                    // Covers states with no case here, such as 2, 5, 8, 11 and 14, which only wait
                    // for an end tag. An element start in those states is passed to the
                    // superclass.
                    default:
                        {
                            break state;
                        }
                    // Telephone is optional. If the element is not telephone, the state moves to 3
                    // and the loop tries the same element as fax. Example: a first child named fax
                    // goes 0, then 3, then matches and moves to 4.
                    case 0:
                        // The telephone start tag's attributes are pushed onto the context before
                        // any child handler exists. They are popped again when the machine leaves
                        // state 2.
                        if (("telephone" == ___local) && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 1;
                            return;
                        }
                        state = 3;
                        break;
                    // Inside telephone, every branch, including the final fall-through, does the
                    // same thing: it spawns a telephone-number handler with return state 2. The
                    // named checks do not change the result, and all of the number's content is
                    // read by the spawned handler.
                    case 1:
                        if (("intcode" == ___local) && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            _Telephone = ((JAXBTelephoneNumTypeImpl) spawnChildFromEnterElement((telephoneNumTypeImplClass == null?(telephoneNumTypeImplClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBTelephoneNumTypeImpl")):telephoneNumTypeImplClass) , 2, ___uri, ___local, ___qname, __atts));
                            return;
                        }
                        if (("loccode" == ___local) && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            _Telephone = ((JAXBTelephoneNumTypeImpl) spawnChildFromEnterElement((telephoneNumTypeImplClass == null?(telephoneNumTypeImplClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBTelephoneNumTypeImpl")):telephoneNumTypeImplClass) , 2, ___uri, ___local, ___qname, __atts));
                            return;
                        }
                        if (("number" == ___local) && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            _Telephone = ((JAXBTelephoneNumTypeImpl) spawnChildFromEnterElement((telephoneNumTypeImplClass == null?(telephoneNumTypeImplClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBTelephoneNumTypeImpl")):telephoneNumTypeImplClass) , 2, ___uri, ___local, ___qname, __atts));
                            return;
                        }
                        if (("ext" == ___local) && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            _Telephone = ((JAXBTelephoneNumTypeImpl) spawnChildFromEnterElement((telephoneNumTypeImplClass == null?(telephoneNumTypeImplClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBTelephoneNumTypeImpl")):telephoneNumTypeImplClass) , 2, ___uri, ___local, ___qname, __atts));
                            return;
                        }
                        if (("comment" == ___local) && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            _Telephone = ((JAXBTelephoneNumTypeImpl) spawnChildFromEnterElement((telephoneNumTypeImplClass == null?(telephoneNumTypeImplClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBTelephoneNumTypeImpl")):telephoneNumTypeImplClass) , 2, ___uri, ___local, ___qname, __atts));
                            return;
                        }
                        if (("extensions" == ___local) && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            _Telephone = ((JAXBTelephoneNumTypeImpl) spawnChildFromEnterElement((telephoneNumTypeImplClass == null?(telephoneNumTypeImplClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBTelephoneNumTypeImpl")):telephoneNumTypeImplClass) , 2, ___uri, ___local, ___qname, __atts));
                            return;
                        }
                        // Any other element inside telephone also goes to the telephone-number
                        // handler, and that handler decides whether the element is valid.
                        _Telephone = ((JAXBTelephoneNumTypeImpl) spawnChildFromEnterElement((telephoneNumTypeImplClass == null?(telephoneNumTypeImplClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBTelephoneNumTypeImpl")):telephoneNumTypeImplClass) , 2, ___uri, ___local, ___qname, __atts));
                        return;
                    // This is the fax group and works the same way as telephone: a matching start
                    // tag moves the state to 4 and pushes attributes, and anything else skips to
                    // the mobile check at state 6.
                    case 3:
                        if (("fax" == ___local) && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 4;
                            return;
                        }
                        state = 6;
                        break;
                    // Like state 1, but the value goes into _Fax and the return state is 5.
                    case 4:
                        if (("intcode" == ___local) && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            _Fax = ((JAXBTelephoneNumTypeImpl) spawnChildFromEnterElement((telephoneNumTypeImplClass == null?(telephoneNumTypeImplClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBTelephoneNumTypeImpl")):telephoneNumTypeImplClass) , 5, ___uri, ___local, ___qname, __atts));
                            return;
                        }
                        if (("loccode" == ___local) && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            _Fax = ((JAXBTelephoneNumTypeImpl) spawnChildFromEnterElement((telephoneNumTypeImplClass == null?(telephoneNumTypeImplClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBTelephoneNumTypeImpl")):telephoneNumTypeImplClass) , 5, ___uri, ___local, ___qname, __atts));
                            return;
                        }
                        if (("number" == ___local) && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            _Fax = ((JAXBTelephoneNumTypeImpl) spawnChildFromEnterElement((telephoneNumTypeImplClass == null?(telephoneNumTypeImplClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBTelephoneNumTypeImpl")):telephoneNumTypeImplClass) , 5, ___uri, ___local, ___qname, __atts));
                            return;
                        }
                        if (("ext" == ___local) && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            _Fax = ((JAXBTelephoneNumTypeImpl) spawnChildFromEnterElement((telephoneNumTypeImplClass == null?(telephoneNumTypeImplClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBTelephoneNumTypeImpl")):telephoneNumTypeImplClass) , 5, ___uri, ___local, ___qname, __atts));
                            return;
                        }
                        if (("comment" == ___local) && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            _Fax = ((JAXBTelephoneNumTypeImpl) spawnChildFromEnterElement((telephoneNumTypeImplClass == null?(telephoneNumTypeImplClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBTelephoneNumTypeImpl")):telephoneNumTypeImplClass) , 5, ___uri, ___local, ___qname, __atts));
                            return;
                        }
                        if (("extensions" == ___local) && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            _Fax = ((JAXBTelephoneNumTypeImpl) spawnChildFromEnterElement((telephoneNumTypeImplClass == null?(telephoneNumTypeImplClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBTelephoneNumTypeImpl")):telephoneNumTypeImplClass) , 5, ___uri, ___local, ___qname, __atts));
                            return;
                        }
                        _Fax = ((JAXBTelephoneNumTypeImpl) spawnChildFromEnterElement((telephoneNumTypeImplClass == null?(telephoneNumTypeImplClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBTelephoneNumTypeImpl")):telephoneNumTypeImplClass) , 5, ___uri, ___local, ___qname, __atts));
                        return;
                    // This is the mobile group: a match moves to 7, and anything else skips ahead
                    // to the pager check at 9.
                    case 6:
                        if (("mobile" == ___local) && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 7;
                            return;
                        }
                        state = 9;
                        break;
                    case 7:
                        if (("intcode" == ___local) && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            _Mobile = ((JAXBTelephoneNumTypeImpl) spawnChildFromEnterElement((telephoneNumTypeImplClass == null?(telephoneNumTypeImplClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBTelephoneNumTypeImpl")):telephoneNumTypeImplClass) , 8, ___uri, ___local, ___qname, __atts));
                            return;
                        }
                        if (("loccode" == ___local) && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            _Mobile = ((JAXBTelephoneNumTypeImpl) spawnChildFromEnterElement((telephoneNumTypeImplClass == null?(telephoneNumTypeImplClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBTelephoneNumTypeImpl")):telephoneNumTypeImplClass) , 8, ___uri, ___local, ___qname, __atts));
                            return;
                        }
                        if (("number" == ___local) && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            _Mobile = ((JAXBTelephoneNumTypeImpl) spawnChildFromEnterElement((telephoneNumTypeImplClass == null?(telephoneNumTypeImplClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBTelephoneNumTypeImpl")):telephoneNumTypeImplClass) , 8, ___uri, ___local, ___qname, __atts));
                            return;
                        }
                        if (("ext" == ___local) && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            _Mobile = ((JAXBTelephoneNumTypeImpl) spawnChildFromEnterElement((telephoneNumTypeImplClass == null?(telephoneNumTypeImplClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBTelephoneNumTypeImpl")):telephoneNumTypeImplClass) , 8, ___uri, ___local, ___qname, __atts));
                            return;
                        }
                        if (("comment" == ___local) && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            _Mobile = ((JAXBTelephoneNumTypeImpl) spawnChildFromEnterElement((telephoneNumTypeImplClass == null?(telephoneNumTypeImplClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBTelephoneNumTypeImpl")):telephoneNumTypeImplClass) , 8, ___uri, ___local, ___qname, __atts));
                            return;
                        }
                        if (("extensions" == ___local) && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            _Mobile = ((JAXBTelephoneNumTypeImpl) spawnChildFromEnterElement((telephoneNumTypeImplClass == null?(telephoneNumTypeImplClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBTelephoneNumTypeImpl")):telephoneNumTypeImplClass) , 8, ___uri, ___local, ___qname, __atts));
                            return;
                        }
                        _Mobile = ((JAXBTelephoneNumTypeImpl) spawnChildFromEnterElement((telephoneNumTypeImplClass == null?(telephoneNumTypeImplClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBTelephoneNumTypeImpl")):telephoneNumTypeImplClass) , 8, ___uri, ___local, ___qname, __atts));
                        return;
                    // This is the pager group: a match moves to 10, and anything else skips to the
                    // extensions check at 12.
                    case 9:
                        if (("pager" == ___local) && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 10;
                            return;
                        }
                        state = 12;
                        break;
                    case 10:
                        if (("intcode" == ___local) && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            _Pager = ((JAXBTelephoneNumTypeImpl) spawnChildFromEnterElement((telephoneNumTypeImplClass == null?(telephoneNumTypeImplClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBTelephoneNumTypeImpl")):telephoneNumTypeImplClass) , 11, ___uri, ___local, ___qname, __atts));
                            return;
                        }
                        if (("loccode" == ___local) && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            _Pager = ((JAXBTelephoneNumTypeImpl) spawnChildFromEnterElement((telephoneNumTypeImplClass == null?(telephoneNumTypeImplClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBTelephoneNumTypeImpl")):telephoneNumTypeImplClass) , 11, ___uri, ___local, ___qname, __atts));
                            return;
                        }
                        if (("number" == ___local) && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            _Pager = ((JAXBTelephoneNumTypeImpl) spawnChildFromEnterElement((telephoneNumTypeImplClass == null?(telephoneNumTypeImplClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBTelephoneNumTypeImpl")):telephoneNumTypeImplClass) , 11, ___uri, ___local, ___qname, __atts));
                            return;
                        }
                        if (("ext" == ___local) && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            _Pager = ((JAXBTelephoneNumTypeImpl) spawnChildFromEnterElement((telephoneNumTypeImplClass == null?(telephoneNumTypeImplClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBTelephoneNumTypeImpl")):telephoneNumTypeImplClass) , 11, ___uri, ___local, ___qname, __atts));
                            return;
                        }
                        if (("comment" == ___local) && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            _Pager = ((JAXBTelephoneNumTypeImpl) spawnChildFromEnterElement((telephoneNumTypeImplClass == null?(telephoneNumTypeImplClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBTelephoneNumTypeImpl")):telephoneNumTypeImplClass) , 11, ___uri, ___local, ___qname, __atts));
                            return;
                        }
                        if (("extensions" == ___local) && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            _Pager = ((JAXBTelephoneNumTypeImpl) spawnChildFromEnterElement((telephoneNumTypeImplClass == null?(telephoneNumTypeImplClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBTelephoneNumTypeImpl")):telephoneNumTypeImplClass) , 11, ___uri, ___local, ___qname, __atts));
                            return;
                        }
                        _Pager = ((JAXBTelephoneNumTypeImpl) spawnChildFromEnterElement((telephoneNumTypeImplClass == null?(telephoneNumTypeImplClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBTelephoneNumTypeImpl")):telephoneNumTypeImplClass) , 11, ___uri, ___local, ___qname, __atts));
                        return;
                    // The first extensions wrapper moves the state to 13. If there are no
                    // extensions, the state moves to 15, where the element is handed back to the
                    // parent.
                    case 12:
                        if (("extensions" == ___local) && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 13;
                            return;
                        }
                        state = 15;
                        break;
                    // Only an element in a namespace that is neither empty nor the types namespace
                    // is taken as an extension payload. Each accepted payload is added to the list
                    // through a spawned extension handler, with return state 14.
                    case 13:
                        // Both comparisons are by reference, as with the other names. An element
                        // in no namespace or in the types namespace breaks out to the superclass
                        // handler.
                        if (("" != ___uri) && ("urn:oasis:names:tc:wsrp:v1:types" != ___uri)) {
                            _Extensions.add(((JAXBExtensionTypeImpl) spawnChildFromEnterElement((extensionTypeImplClass == null?(extensionTypeImplClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBExtensionTypeImpl")):extensionTypeImplClass) , 14, ___uri, ___local, ___qname, __atts)));
                            return;
                        } else {
                            break state;
                        }
                    // After the first wrapper, each further extensions element goes back to state
                    // 13, so any number of wrappers can follow one another. Example: three
                    // wrappers pass through 13, 14 and 15 three times.
                    case 15:
                        if (("extensions" == ___local) && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 13;
                            return;
                        }
                        // Any element other than another extensions wrapper is not part of this
                        // type. It is returned to the parent handler, which will then finish this
                        // object.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return;
                }
            }
            // This line is reached only when a labelled break fires, meaning this state did not
            // expect the element.
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        /**
         * End tags use the same state groups. Optional states skip forward, states 1, 4, 7 and 10
         * spawn a child for an empty number element, and states 2, 5, 8, 11 and 14 close their
         * wrapper.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            state:
            while (true) {
                switch (state) {
                    default:
                        {
                            break state;
                        }
                    // When the telecom element closes early, the state passes through 0, 3, 6, 9
                    // and 12 to 15, and the end tag then goes to the parent. An empty telecom
                    // element therefore leaves every field null and the list empty.
                    case 0:
                        state = 3;
                        break;
                    // An end tag straight after the telephone start tag means the number had no
                    // child elements. A handler is still spawned so _Telephone is set, and that
                    // handler receives the end tag.
                    case 1:
                        _Telephone = ((JAXBTelephoneNumTypeImpl) spawnChildFromLeaveElement((telephoneNumTypeImplClass == null?(telephoneNumTypeImplClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBTelephoneNumTypeImpl")):telephoneNumTypeImplClass) , 2, ___uri, ___local, ___qname));
                        return;
                    // The spawned child has finished and returned control here. Only the telephone
                    // end tag is accepted, and it pops the attributes pushed in state 0.
                    case 2:
                        if (("telephone" == ___local) && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.popAttributes();
                            state = 3;
                            return;
                        } else {
                            // Any other end tag in this state is passed to the superclass handler.
                            break state;
                        }
                    case 3:
                        state = 6;
                        break;
                    case 4:
                        _Fax = ((JAXBTelephoneNumTypeImpl) spawnChildFromLeaveElement((telephoneNumTypeImplClass == null?(telephoneNumTypeImplClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBTelephoneNumTypeImpl")):telephoneNumTypeImplClass) , 5, ___uri, ___local, ___qname));
                        return;
                    case 5:
                        if (("fax" == ___local) && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return;
                        } else {
                            break state;
                        }
                    case 6:
                        state = 9;
                        break;
                    case 7:
                        _Mobile = ((JAXBTelephoneNumTypeImpl) spawnChildFromLeaveElement((telephoneNumTypeImplClass == null?(telephoneNumTypeImplClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBTelephoneNumTypeImpl")):telephoneNumTypeImplClass) , 8, ___uri, ___local, ___qname));
                        return;
                    case 8:
                        if (("mobile" == ___local) && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.popAttributes();
                            state = 9;
                            return;
                        } else {
                            break state;
                        }
                    case 9:
                        state = 12;
                        break;
                    case 10:
                        _Pager = ((JAXBTelephoneNumTypeImpl) spawnChildFromLeaveElement((telephoneNumTypeImplClass == null?(telephoneNumTypeImplClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBTelephoneNumTypeImpl")):telephoneNumTypeImplClass) , 11, ___uri, ___local, ___qname));
                        return;
                    case 11:
                        if (("pager" == ___local) && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.popAttributes();
                            state = 12;
                            return;
                        } else {
                            break state;
                        }
                    // The extensions group is optional, so at this point the machine goes straight
                    // to the end state.
                    case 12:
                        state = 15;
                        break;
                    // Closes one extensions wrapper and pops its attributes, then waits in 15 for
                    // another wrapper or the parent's end tag. State 13 has no case here, so a
                    // wrapper with no payload reaches the superclass.
                    case 14:
                        if (("extensions" == ___local) && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.popAttributes();
                            state = 15;
                            return;
                        } else {
                            break state;
                        }
                    // This is the telecom element's own end tag. Handing it to the parent ends
                    // this machine's work.
                    case 15:
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return;
                }
            }
            // This line is reached for unexpected end tags, through the labelled breaks and the
            // default case.
            super.leaveElement(___uri, ___local, ___qname);
        }

        /**
         * Attributes seen while waiting at an optional child skip forward the same way elements
         * do. In states 1, 4, 7 and 10, the attribute belongs to the wrapper just opened and is
         * passed to a new telephone-number handler.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    // This loop has no label, so the default case passes the attribute to the
                    // superclass and returns itself.
                    default:
                        {
                            super.enterAttribute(___uri, ___local, ___qname);
                            return;
                        }
                    case 0:
                        state = 3;
                        break;
                    // Spawning here instead of at a child element means a number wrapper with
                    // attributes but no child elements still gets its own handler.
                    case 1:
                        _Telephone = ((JAXBTelephoneNumTypeImpl) spawnChildFromEnterAttribute((telephoneNumTypeImplClass == null?(telephoneNumTypeImplClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBTelephoneNumTypeImpl")):telephoneNumTypeImplClass) , 2, ___uri, ___local, ___qname));
                        return;
                    case 3:
                        state = 6;
                        break;
                    case 4:
                        _Fax = ((JAXBTelephoneNumTypeImpl) spawnChildFromEnterAttribute((telephoneNumTypeImplClass == null?(telephoneNumTypeImplClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBTelephoneNumTypeImpl")):telephoneNumTypeImplClass) , 5, ___uri, ___local, ___qname));
                        return;
                    case 6:
                        state = 9;
                        break;
                    case 7:
                        _Mobile = ((JAXBTelephoneNumTypeImpl) spawnChildFromEnterAttribute((telephoneNumTypeImplClass == null?(telephoneNumTypeImplClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBTelephoneNumTypeImpl")):telephoneNumTypeImplClass) , 8, ___uri, ___local, ___qname));
                        return;
                    case 9:
                        state = 12;
                        break;
                    case 10:
                        _Pager = ((JAXBTelephoneNumTypeImpl) spawnChildFromEnterAttribute((telephoneNumTypeImplClass == null?(telephoneNumTypeImplClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBTelephoneNumTypeImpl")):telephoneNumTypeImplClass) , 11, ___uri, ___local, ___qname));
                        return;
                    case 12:
                        state = 15;
                        break;
                    // An attribute in the end state is not this object's, so it goes back to the
                    // parent.
                    case 15:
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return;
                }
            }
        }

        /**
         * This mirrors enterAttribute state for state. The end of an attribute in the
         * number-wrapper states also goes to a new telephone-number handler with the same return
         * states, 2, 5, 8 and 11.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    default:
                        {
                            super.leaveAttribute(___uri, ___local, ___qname);
                            return;
                        }
                    case 0:
                        state = 3;
                        break;
                    case 1:
                        _Telephone = ((JAXBTelephoneNumTypeImpl) spawnChildFromLeaveAttribute((telephoneNumTypeImplClass == null?(telephoneNumTypeImplClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBTelephoneNumTypeImpl")):telephoneNumTypeImplClass) , 2, ___uri, ___local, ___qname));
                        return;
                    case 3:
                        state = 6;
                        break;
                    case 4:
                        _Fax = ((JAXBTelephoneNumTypeImpl) spawnChildFromLeaveAttribute((telephoneNumTypeImplClass == null?(telephoneNumTypeImplClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBTelephoneNumTypeImpl")):telephoneNumTypeImplClass) , 5, ___uri, ___local, ___qname));
                        return;
                    case 6:
                        state = 9;
                        break;
                    case 7:
                        _Mobile = ((JAXBTelephoneNumTypeImpl) spawnChildFromLeaveAttribute((telephoneNumTypeImplClass == null?(telephoneNumTypeImplClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBTelephoneNumTypeImpl")):telephoneNumTypeImplClass) , 8, ___uri, ___local, ___qname));
                        return;
                    case 9:
                        state = 12;
                        break;
                    case 10:
                        _Pager = ((JAXBTelephoneNumTypeImpl) spawnChildFromLeaveAttribute((telephoneNumTypeImplClass == null?(telephoneNumTypeImplClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBTelephoneNumTypeImpl")):telephoneNumTypeImplClass) , 11, ___uri, ___local, ___qname));
                        return;
                    case 12:
                        state = 15;
                        break;
                    case 15:
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return;
                }
            }
        }

        /**
         * Text in optional states skips forward, and text in the states just after a number
         * wrapper opens goes to a telephone-number handler. In every other state that has no case,
         * such as between children, the text is dropped without an error.
         */
        public void handleText(String value)
            throws SAXException
        {
            try {
                while (true) {
                    switch (state) {
                        // Unlike the element handlers, an unmatched state here just returns and
                        // does not defer to the superclass. Text between child elements is
                        // therefore ignored.
                        default:
                            {
                                return ;
                            }
                        // Text before any child skips through the optional states. If nothing
                        // matches, it ends in state 15 and goes to the parent.
                        case 0:
                            state = 3;
                            break;
                        case 1:
                            _Telephone = ((JAXBTelephoneNumTypeImpl) spawnChildFromText((telephoneNumTypeImplClass == null?(telephoneNumTypeImplClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBTelephoneNumTypeImpl")):telephoneNumTypeImplClass) , 2, value));
                            return;
                        case 3:
                            state = 6;
                            break;
                        case 4:
                            _Fax = ((JAXBTelephoneNumTypeImpl) spawnChildFromText((telephoneNumTypeImplClass == null?(telephoneNumTypeImplClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBTelephoneNumTypeImpl")):telephoneNumTypeImplClass) , 5, value));
                            return;
                        case 6:
                            state = 9;
                            break;
                        case 7:
                            _Mobile = ((JAXBTelephoneNumTypeImpl) spawnChildFromText((telephoneNumTypeImplClass == null?(telephoneNumTypeImplClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBTelephoneNumTypeImpl")):telephoneNumTypeImplClass) , 8, value));
                            return;
                        case 9:
                            state = 12;
                            break;
                        case 10:
                            _Pager = ((JAXBTelephoneNumTypeImpl) spawnChildFromText((telephoneNumTypeImplClass == null?(telephoneNumTypeImplClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBTelephoneNumTypeImpl")):telephoneNumTypeImplClass) , 11, value));
                            return;
                        case 12:
                            state = 15;
                            break;
                        case 15:
                            revertToParentFromText(value);
                            return;
                    }
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
