/*
 * Binds a contact record in the "urn:oasis:names:tc:wsrp:v1:types" namespace to Java objects and
 * back again. It holds at most one postal, one telecom and one online part, plus a list of
 * extension objects. Reading runs through the inner Unmarshaller, a numbered state machine driven
 * by SAX-style element, attribute and text events; it hands each part's content to a child handler
 * for that part's implementation class and stores the result in the shared fields. Writing runs
 * through serializeBody, which emits the parts in the same order the state machine accepts them.
 * Implementation classes are looked up by name once and cached in static Class fields.
 */
package com.sun.portal.wsrp.common.jaxb.wsrp.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.portal.wsrp.common.jaxb.wsrp.JAXBContactType;
import com.sun.portal.wsrp.common.jaxb.wsrp.JAXBOnlineType;
import com.sun.portal.wsrp.common.jaxb.wsrp.JAXBPostalType;
import com.sun.portal.wsrp.common.jaxb.wsrp.JAXBTelecomType;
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
 * The state machine and serializeBody both work on the same instance fields. A value set through a
 * setter is therefore what gets written, and a value read from XML is what the getters return.
 */
public class JAXBContactTypeImpl implements JAXBContactType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    /**
     * Null means there is no telecom element: serializeBody skips it, and the unmarshaller leaves
     * it null when the input has none.
     */
    protected com.sun.portal.wsrp.common.jaxb.wsrp.JAXBTelecomType telecom;
    /**
     * Null means there is no postal element; it is written first when present.
     */
    protected com.sun.portal.wsrp.common.jaxb.wsrp.JAXBPostalType postal;
    /**
     * Null means there is no online element; it is written after telecom when present.
     */
    protected com.sun.portal.wsrp.common.jaxb.wsrp.JAXBOnlineType online;
    /**
     * Never null, because the constructor creates it. Each entry is written to, and read from, its
     * own extensions element. Entries must be JAXBObject instances, or serializeBody fails with a
     * ClassCastException.
     */
    protected ListImpl extensions;

    /**
     * Resolved when the class is initialised, reusing versionClass if it is already set. If the
     * named class is absent, loadClass turns the ClassNotFoundException into a
     * NoClassDefFoundError, so initialising this class fails.
     */
    public final static Class version = (com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBContactTypeImpl.versionClass == null) ? (com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBContactTypeImpl.versionClass = com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBContactTypeImpl.loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBVersion")) : com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBContactTypeImpl.versionClass;
    /**
     * Built on the first createRawValidator call and reused by every later call.
     */
    private static Grammar schemaFragment;
    /**
     * Each of these Class caches stays null until its ternary lookup first runs. The null test is
     * what triggers the load, and later lookups return the cached value.
     */
    static Class versionClass;
    static Class contactTypeClass;
    /**
     * This field and the next three cache the implementation classes that the Unmarshaller spawns
     * child handlers from, for telecom, postal, online and extension content.
     */
    static Class telecomTypeImplClass;
    static Class postalTypeImplClass;
    static Class onlineTypeImplClass;
    static Class extensionTypeImplClass;

    /**
     * Performs the same lookup as getPrimaryInterface and shares the contactTypeClass cache with
     * it.
     */
    private final static Class primaryInterfaceClass() {
        return (com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBContactTypeImpl.contactTypeClass == null) ? (com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBContactTypeImpl.contactTypeClass = com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBContactTypeImpl.loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBContactType")) : com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBContactTypeImpl.contactTypeClass;
    }

    /**
     * Starts with an empty extensions list, so getExtensions and serializeBody never see null. The
     * three part fields start null, meaning absent.
     */
    public JAXBContactTypeImpl() {
        this.extensions = new ListImpl(new ArrayList());
    }

    /**
     * Gets the value of the telecom property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBTelecomType}
     *     
     */
    public com.sun.portal.wsrp.common.jaxb.wsrp.JAXBTelecomType getTelecom() {
        return telecom;
    }

    /**
     * Sets the value of the telecom property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBTelecomType}
     *     
     */
    public void setTelecom(com.sun.portal.wsrp.common.jaxb.wsrp.JAXBTelecomType value) {
        this.telecom = value;
    }

    /**
     * Gets the value of the postal property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBPostalType}
     *     
     */
    public com.sun.portal.wsrp.common.jaxb.wsrp.JAXBPostalType getPostal() {
        return postal;
    }

    /**
     * Sets the value of the postal property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBPostalType}
     *     
     */
    public void setPostal(com.sun.portal.wsrp.common.jaxb.wsrp.JAXBPostalType value) {
        this.postal = value;
    }

    /**
     * Gets the value of the online property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBOnlineType}
     *     
     */
    public com.sun.portal.wsrp.common.jaxb.wsrp.JAXBOnlineType getOnline() {
        return online;
    }

    /**
     * Sets the value of the online property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBOnlineType}
     *     
     */
    public void setOnline(com.sun.portal.wsrp.common.jaxb.wsrp.JAXBOnlineType value) {
        this.online = value;
    }

    /**
     * Returns the live list held in the field, not a copy. Adding or removing entries changes what
     * serializeBody writes.
     */
    public List getExtensions() {
        return this.extensions;
    }

    /**
     * Each call makes a fresh handler bound to this instance. The handler fills this object's
     * fields as parse events arrive.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBContactTypeImpl.Unmarshaller(context);
    }

    /**
     * Writes only child elements, in the fixed order postal, telecom, online, extensions. The
     * Unmarshaller's states 0 to 12 accept exactly this order, so output written here reads back.
     * Each part follows the serializer's sequence: start element, namespace URIs, end of namespace
     * declarations, attributes, end of attributes, body, end element.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        // idx walks the extensions list, and len is read only once. An entry added during the loop
        // is not written, and one removed makes a get call fail.
        int idx = 0;
        int len = this.extensions.size();
        // A null part writes nothing, so an absent part stays absent after a round trip.
        if (this.postal != null) {
            context.startElement("urn:oasis:names:tc:wsrp:v1:types", "postal");
            context.childAsURIs(((JAXBObject) this.postal), "Postal");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) this.postal), "Postal");
            context.endAttributes();
            context.childAsBody(((JAXBObject) this.postal), "Postal");
            context.endElement();
        }
        // Written after postal and before online, matching states 3 to 5 of the Unmarshaller.
        if (this.telecom != null) {
            context.startElement("urn:oasis:names:tc:wsrp:v1:types", "telecom");
            context.childAsURIs(((JAXBObject) this.telecom), "Telecom");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) this.telecom), "Telecom");
            context.endAttributes();
            context.childAsBody(((JAXBObject) this.telecom), "Telecom");
            context.endElement();
        }
        // Written after telecom, matching states 6 to 8, so that extensions come last.
        if (this.online != null) {
            context.startElement("urn:oasis:names:tc:wsrp:v1:types", "online");
            context.childAsURIs(((JAXBObject) this.online), "Online");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) this.online), "Online");
            context.endAttributes();
            context.childAsBody(((JAXBObject) this.online), "Online");
            context.endElement();
        }
        // Example with two entries: len is 2. The first pass writes entry 0 inside an extensions
        // element and leaves idx at 1; the second writes entry 1 and leaves idx at 2, ending the
        // loop. With an empty list, len is 0 and nothing is written.
        while (idx!= len) {
            context.startElement("urn:oasis:names:tc:wsrp:v1:types", "extensions");
            // i1 and i2 are copies of idx whose increments are discarded. The URI, attribute and
            // body calls therefore all read the same entry, and only the idx++ on the body call
            // moves to the next one.
            int i1 = idx;
            context.childAsURIs(((JAXBObject) this.extensions.get(i1++)), "Extensions");
            context.endNamespaceDecls();
            int i2 = idx;
            context.childAsAttributes(((JAXBObject) this.extensions.get(i2++)), "Extensions");
            context.endAttributes();
            context.childAsBody(((JAXBObject) this.extensions.get(idx++)), "Extensions");
            context.endElement();
        }
    }

    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        int len = this.extensions.size();
        for (int i = 0; (i!= len); i ++) {
        }
    }

    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
        int len = this.extensions.size();
        for (int i = 0; (i!= len); i ++) {
        }
    }

    /**
     * Resolves the JAXBContactType interface through loadClass on first use and caches it. The
     * first call can therefore throw NoClassDefFoundError if that interface is missing.
     */
    public Class getPrimaryInterface() {
        return (com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBContactTypeImpl.contactTypeClass == null) ? (com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBContactTypeImpl.contactTypeClass = com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBContactTypeImpl.loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBContactType")) : com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBContactTypeImpl.contactTypeClass;
    }

    /**
     * Only the first call deserialises the grammar; later calls reuse the stored one.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        // Each call returns a new declaration object wrapping the shared grammar, so callers never
        // share a declaration instance.
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * Converts the checked exception into an error, which lets the one-expression lazy lookups in
     * initialisers and ternaries call it without a try block.
     */
    static Class loadClass(java.lang.String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // Only the message is carried over; the ClassNotFoundException itself is not attached
            // as a cause.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    // States: 0-2 postal, 3-5 telecom, 6-8 online, 9-12 extensions
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        /**
         * Used by createUnmarshaller; the string argument is passed to the base handler unchanged.
         */
        public Unmarshaller(UnmarshallingContext context) {
            super(context, "-------------");
        }

        /**
         * Lets a caller begin matching at a chosen state. The assignment comes after
         * this(context), so it overrides whatever state the base constructor set.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Returns the enclosing contact object, which is the instance whose fields these handlers
         * fill.
         */
        public Object owner() {
            return JAXBContactTypeImpl.this;
        }

        /**
         * Each case does one of three things. It consumes the start tag and returns; or it moves
         * on to the next optional part and loops with continue, so the same tag is tested against
         * the next state; or it breaks, passing the tag to the base handler. Names are tested with
         * ==, which compares references, so a match needs the same interned string objects as the
         * literals.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes attrs)
            throws SAXException
        {
            do {
                switch (state) {
                    // State 9 is just after online. An extensions start tag opens the list; any
                    // other tag means there are no extensions, and it is retried in state 12.
                    case  9 :
                        // Both the local name and the namespace must match, so a same-named
                        // element in another namespace fails the test.
                        if (("extensions" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.pushAttributes(attrs, false);
                            state = 10;
                            return ;
                        }
                        state = 12;
                        continue;
                    // State 1 is inside a postal element. Every branch, the named ones and the
                    // fallback alike, hands the tag to a new postal child handler and stores the
                    // result in postal. Each passes 2, the state whose leaveElement case expects
                    // the closing postal tag.
                    case  1 :
                        if (("name" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            JAXBContactTypeImpl.this.postal = ((JAXBPostalTypeImpl) spawnChildFromEnterElement(com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBContactTypeImpl.postalTypeImplClass == null?(com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBContactTypeImpl.postalTypeImplClass = JAXBContactTypeImpl.loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBPostalTypeImpl")):com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBContactTypeImpl.postalTypeImplClass, 2, ___uri, ___local, ___qname, attrs));
                            return ;
                        }
                        if (("street" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            JAXBContactTypeImpl.this.postal = ((JAXBPostalTypeImpl) spawnChildFromEnterElement(com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBContactTypeImpl.postalTypeImplClass == null?(com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBContactTypeImpl.postalTypeImplClass = JAXBContactTypeImpl.loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBPostalTypeImpl")):com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBContactTypeImpl.postalTypeImplClass, 2, ___uri, ___local, ___qname, attrs));
                            return ;
                        }
                        if (("city" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            JAXBContactTypeImpl.this.postal = ((JAXBPostalTypeImpl) spawnChildFromEnterElement(com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBContactTypeImpl.postalTypeImplClass == null?(com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBContactTypeImpl.postalTypeImplClass = JAXBContactTypeImpl.loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBPostalTypeImpl")):com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBContactTypeImpl.postalTypeImplClass, 2, ___uri, ___local, ___qname, attrs));
                            return ;
                        }
                        if (("stateprov" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            JAXBContactTypeImpl.this.postal = ((JAXBPostalTypeImpl) spawnChildFromEnterElement(com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBContactTypeImpl.postalTypeImplClass == null?(com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBContactTypeImpl.postalTypeImplClass = JAXBContactTypeImpl.loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBPostalTypeImpl")):com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBContactTypeImpl.postalTypeImplClass, 2, ___uri, ___local, ___qname, attrs));
                            return ;
                        }
                        if (("postalcode" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            JAXBContactTypeImpl.this.postal = ((JAXBPostalTypeImpl) spawnChildFromEnterElement(com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBContactTypeImpl.postalTypeImplClass == null?(com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBContactTypeImpl.postalTypeImplClass = JAXBContactTypeImpl.loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBPostalTypeImpl")):com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBContactTypeImpl.postalTypeImplClass, 2, ___uri, ___local, ___qname, attrs));
                            return ;
                        }
                        if (("country" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            JAXBContactTypeImpl.this.postal = ((JAXBPostalTypeImpl) spawnChildFromEnterElement(com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBContactTypeImpl.postalTypeImplClass == null?(com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBContactTypeImpl.postalTypeImplClass = JAXBContactTypeImpl.loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBPostalTypeImpl")):com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBContactTypeImpl.postalTypeImplClass, 2, ___uri, ___local, ___qname, attrs));
                            return ;
                        }
                        if (("organization" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            JAXBContactTypeImpl.this.postal = ((JAXBPostalTypeImpl) spawnChildFromEnterElement(com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBContactTypeImpl.postalTypeImplClass == null?(com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBContactTypeImpl.postalTypeImplClass = JAXBContactTypeImpl.loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBPostalTypeImpl")):com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBContactTypeImpl.postalTypeImplClass, 2, ___uri, ___local, ___qname, attrs));
                            return ;
                        }
                        if (("extensions" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            JAXBContactTypeImpl.this.postal = ((JAXBPostalTypeImpl) spawnChildFromEnterElement(com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBContactTypeImpl.postalTypeImplClass == null?(com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBContactTypeImpl.postalTypeImplClass = JAXBContactTypeImpl.loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBPostalTypeImpl")):com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBContactTypeImpl.postalTypeImplClass, 2, ___uri, ___local, ___qname, attrs));
                            return ;
                        }
                        JAXBContactTypeImpl.this.postal = ((JAXBPostalTypeImpl) spawnChildFromEnterElement(com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBContactTypeImpl.postalTypeImplClass == null?(com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBContactTypeImpl.postalTypeImplClass = JAXBContactTypeImpl.loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBPostalTypeImpl")):com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBContactTypeImpl.postalTypeImplClass, 2, ___uri, ___local, ___qname, attrs));
                        return ;
                    // State 12 follows a finished extensions element or a skipped list. Another
                    // extensions tag starts the next entry by returning to state 10, so the list
                    // can hold any number of entries.
                    case  12 :
                        if (("extensions" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.pushAttributes(attrs, false);
                            state = 10;
                            return ;
                        }
                        // Any other start tag lies beyond this contact's content, so it is handed
                        // back to the parent handler.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, attrs);
                        return ;
                    // State 6 is after telecom. An online tag opens that part; otherwise online is
                    // absent and the tag is retried in state 9.
                    case  6 :
                        if (("online" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.pushAttributes(attrs, false);
                            state = 7;
                            return ;
                        }
                        state = 9;
                        continue;
                    // State 4 is inside telecom. As in state 1, every tag goes to a telecom child
                    // handler, with 5 as the state that then waits for the closing telecom tag.
                    case  4 :
                        if (("telephone" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            JAXBContactTypeImpl.this.telecom = ((JAXBTelecomTypeImpl) spawnChildFromEnterElement(com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBContactTypeImpl.telecomTypeImplClass == null?(com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBContactTypeImpl.telecomTypeImplClass = JAXBContactTypeImpl.loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBTelecomTypeImpl")):com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBContactTypeImpl.telecomTypeImplClass, 5, ___uri, ___local, ___qname, attrs));
                            return ;
                        }
                        if (("fax" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            JAXBContactTypeImpl.this.telecom = ((JAXBTelecomTypeImpl) spawnChildFromEnterElement(com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBContactTypeImpl.telecomTypeImplClass == null?(com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBContactTypeImpl.telecomTypeImplClass = JAXBContactTypeImpl.loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBTelecomTypeImpl")):com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBContactTypeImpl.telecomTypeImplClass, 5, ___uri, ___local, ___qname, attrs));
                            return ;
                        }
                        if (("mobile" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            JAXBContactTypeImpl.this.telecom = ((JAXBTelecomTypeImpl) spawnChildFromEnterElement(com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBContactTypeImpl.telecomTypeImplClass == null?(com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBContactTypeImpl.telecomTypeImplClass = JAXBContactTypeImpl.loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBTelecomTypeImpl")):com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBContactTypeImpl.telecomTypeImplClass, 5, ___uri, ___local, ___qname, attrs));
                            return ;
                        }
                        if (("pager" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            JAXBContactTypeImpl.this.telecom = ((JAXBTelecomTypeImpl) spawnChildFromEnterElement(com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBContactTypeImpl.telecomTypeImplClass == null?(com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBContactTypeImpl.telecomTypeImplClass = JAXBContactTypeImpl.loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBTelecomTypeImpl")):com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBContactTypeImpl.telecomTypeImplClass, 5, ___uri, ___local, ___qname, attrs));
                            return ;
                        }
                        if (("extensions" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            JAXBContactTypeImpl.this.telecom = ((JAXBTelecomTypeImpl) spawnChildFromEnterElement(com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBContactTypeImpl.telecomTypeImplClass == null?(com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBContactTypeImpl.telecomTypeImplClass = JAXBContactTypeImpl.loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBTelecomTypeImpl")):com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBContactTypeImpl.telecomTypeImplClass, 5, ___uri, ___local, ___qname, attrs));
                            return ;
                        }
                        JAXBContactTypeImpl.this.telecom = ((JAXBTelecomTypeImpl) spawnChildFromEnterElement(com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBContactTypeImpl.telecomTypeImplClass == null?(com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBContactTypeImpl.telecomTypeImplClass = JAXBContactTypeImpl.loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBTelecomTypeImpl")):com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBContactTypeImpl.telecomTypeImplClass, 5, ___uri, ___local, ___qname, attrs));
                        return ;
                    // State 10 is inside an extensions element. Only a child in a namespace that
                    // is neither empty nor the contact namespace is accepted. It becomes one list
                    // entry through an extension child handler, and state 11 then waits for the
                    // closing extensions tag.
                    case  10 :
                        // The first test rejects the empty namespace and the second rejects the
                        // contact namespace itself.
                        if (("" != ___uri)&&("urn:oasis:names:tc:wsrp:v1:types" != ___uri)) {
                            JAXBContactTypeImpl.this.extensions.add(((JAXBExtensionTypeImpl) spawnChildFromEnterElement(com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBContactTypeImpl.extensionTypeImplClass == null?(com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBContactTypeImpl.extensionTypeImplClass = JAXBContactTypeImpl.loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBExtensionTypeImpl")):com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBContactTypeImpl.extensionTypeImplClass, 11, ___uri, ___local, ___qname, attrs)));
                            return ;
                        }
                        // A child in no namespace or in the contact namespace is passed to the
                        // base handler.
                        break;
                    // State 3 is after postal. A telecom tag opens that part; otherwise telecom is
                    // absent and the tag is retried in state 6.
                    case  3 :
                        if (("telecom" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.pushAttributes(attrs, false);
                            state = 4;
                            return ;
                        }
                        state = 6;
                        continue;
                    // State 7 is inside online. Every tag goes to an online child handler, with 8
                    // as the state that then waits for the closing online tag.
                    case  7 :
                        if (("email" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            JAXBContactTypeImpl.this.online = ((JAXBOnlineTypeImpl) spawnChildFromEnterElement(com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBContactTypeImpl.onlineTypeImplClass == null?(com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBContactTypeImpl.onlineTypeImplClass = JAXBContactTypeImpl.loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBOnlineTypeImpl")):com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBContactTypeImpl.onlineTypeImplClass, 8, ___uri, ___local, ___qname, attrs));
                            return ;
                        }
                        if (("uri" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            JAXBContactTypeImpl.this.online = ((JAXBOnlineTypeImpl) spawnChildFromEnterElement(com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBContactTypeImpl.onlineTypeImplClass == null?(com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBContactTypeImpl.onlineTypeImplClass = JAXBContactTypeImpl.loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBOnlineTypeImpl")):com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBContactTypeImpl.onlineTypeImplClass, 8, ___uri, ___local, ___qname, attrs));
                            return ;
                        }
                        if (("extensions" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            JAXBContactTypeImpl.this.online = ((JAXBOnlineTypeImpl) spawnChildFromEnterElement(com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBContactTypeImpl.onlineTypeImplClass == null?(com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBContactTypeImpl.onlineTypeImplClass = JAXBContactTypeImpl.loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBOnlineTypeImpl")):com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBContactTypeImpl.onlineTypeImplClass, 8, ___uri, ___local, ___qname, attrs));
                            return ;
                        }
                        JAXBContactTypeImpl.this.online = ((JAXBOnlineTypeImpl) spawnChildFromEnterElement(com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBContactTypeImpl.onlineTypeImplClass == null?(com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBContactTypeImpl.onlineTypeImplClass = JAXBContactTypeImpl.loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBOnlineTypeImpl")):com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBContactTypeImpl.onlineTypeImplClass, 8, ___uri, ___local, ___qname, attrs));
                        return ;
                    // State 0 is the start. A postal tag opens that part; otherwise postal is
                    // absent and the tag is retried from state 3. Example: if the first child is
                    // telecom, state 0 moves to 3, state 3 matches, its attributes are pushed, and
                    // the state becomes 4.
                    case  0 :
                        if (("postal" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.pushAttributes(attrs, false);
                            state = 1;
                            return ;
                        }
                        state = 3;
                        continue;
                }
                break;
            } while (true);
            // Tags the current state does not accept reach the base handler here. This includes
            // every start tag arriving in states 2, 5, 8 or 11.
            super.enterElement(___uri, ___local, ___qname, attrs);
        }

        /**
         * End tags close the part opened in enterElement. States 2, 5, 8 and 11 pop the attributes
         * pushed at the matching start tag and then advance, so every push is paired with a pop.
         * States 0, 3, 6 and 9 skip their optional part and retry.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            do {
                switch (state) {
                    // State 11 waits for the end of an extensions element that held exactly one
                    // foreign child. A second child in the same element is not accepted by
                    // enterElement in this state.
                    case  11 :
                        if (("extensions" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.popAttributes();
                            state = 12;
                            return ;
                        }
                        break;
                    // No extensions were present, so the end tag is retried in state 12.
                    case  9 :
                        state = 12;
                        continue;
                    // An end tag in state 1 means the postal element had no child elements. A
                    // postal child handler is still created from the end tag, so postal is set
                    // rather than left null.
                    case  1 :
                        JAXBContactTypeImpl.this.postal = ((JAXBPostalTypeImpl) spawnChildFromLeaveElement(com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBContactTypeImpl.postalTypeImplClass == null?(com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBContactTypeImpl.postalTypeImplClass = JAXBContactTypeImpl.loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBPostalTypeImpl")):com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBContactTypeImpl.postalTypeImplClass, 2, ___uri, ___local, ___qname));
                        return ;
                    // In state 12 the end tag belongs to the enclosing contact element, so control
                    // returns to the parent.
                    case  12 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    case  6 :
                        state = 9;
                        continue;
                    // An empty telecom element still yields a telecom object, in the same way as
                    // the postal case above.
                    case  4 :
                        JAXBContactTypeImpl.this.telecom = ((JAXBTelecomTypeImpl) spawnChildFromLeaveElement(com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBContactTypeImpl.telecomTypeImplClass == null?(com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBContactTypeImpl.telecomTypeImplClass = JAXBContactTypeImpl.loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBTelecomTypeImpl")):com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBContactTypeImpl.telecomTypeImplClass, 5, ___uri, ___local, ___qname));
                        return ;
                    case  0 :
                        state = 3;
                        continue;
                    // Closing postal moves to state 3, so telecom is the next part tested.
                    case  2 :
                        if (("postal" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.popAttributes();
                            state = 3;
                            return ;
                        }
                        break;
                    // An empty online element still yields an online object through its child
                    // handler.
                    case  7 :
                        JAXBContactTypeImpl.this.online = ((JAXBOnlineTypeImpl) spawnChildFromLeaveElement(com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBContactTypeImpl.onlineTypeImplClass == null?(com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBContactTypeImpl.onlineTypeImplClass = JAXBContactTypeImpl.loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBOnlineTypeImpl")):com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBContactTypeImpl.onlineTypeImplClass, 8, ___uri, ___local, ___qname));
                        return ;
                    case  3 :
                        state = 6;
                        continue;
                    // Closing telecom moves to state 6, so online is tested next.
                    case  5 :
                        if (("telecom" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    // Closing online moves to state 9, where the extensions list may begin.
                    case  8 :
                        if (("online" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.popAttributes();
                            state = 9;
                            return ;
                        }
                        break;
                }
                break;
            } while (true);
            // Any other end tag reaches the base handler. This includes a mismatched one in states
            // 2, 5, 8 or 11, and any end tag in state 10.
            super.leaveElement(___uri, ___local, ___qname);
        }

        /**
         * Attributes are routed by state. States 1, 4 and 7 give them to the open part's child
         * handler. States 0, 3, 6 and 9 skip forward until one of those states or state 12
         * applies, and state 12 returns them to the parent. Example: an attribute event in state 0
         * runs 0, 3, 6, 9, 12 and is handed to the parent.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            do {
                switch (state) {
                    case  7 :
                        JAXBContactTypeImpl.this.online = ((JAXBOnlineTypeImpl) spawnChildFromEnterAttribute(com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBContactTypeImpl.onlineTypeImplClass == null?(com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBContactTypeImpl.onlineTypeImplClass = JAXBContactTypeImpl.loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBOnlineTypeImpl")):com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBContactTypeImpl.onlineTypeImplClass, 8, ___uri, ___local, ___qname));
                        return ;
                    case  9 :
                        state = 12;
                        continue;
                    case  1 :
                        JAXBContactTypeImpl.this.postal = ((JAXBPostalTypeImpl) spawnChildFromEnterAttribute(com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBContactTypeImpl.postalTypeImplClass == null?(com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBContactTypeImpl.postalTypeImplClass = JAXBContactTypeImpl.loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBPostalTypeImpl")):com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBContactTypeImpl.postalTypeImplClass, 2, ___uri, ___local, ___qname));
                        return ;
                    case  12 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    case  4 :
                        JAXBContactTypeImpl.this.telecom = ((JAXBTelecomTypeImpl) spawnChildFromEnterAttribute(com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBContactTypeImpl.telecomTypeImplClass == null?(com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBContactTypeImpl.telecomTypeImplClass = JAXBContactTypeImpl.loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBTelecomTypeImpl")):com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBContactTypeImpl.telecomTypeImplClass, 5, ___uri, ___local, ___qname));
                        return ;
                    case  6 :
                        state = 9;
                        continue;
                    case  3 :
                        state = 6;
                        continue;
                    case  0 :
                        state = 3;
                        continue;
                }
                break;
            } while (true);
            // States 2, 5, 8, 10 and 11 have no attribute case, so attributes arriving in them go
            // to the base handler.
            super.enterAttribute(___uri, ___local, ___qname);
        }

        /**
         * Mirrors enterAttribute case for case, so the end of an attribute reaches the same
         * handler as its start.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            do {
                switch (state) {
                    case  7 :
                        JAXBContactTypeImpl.this.online = ((JAXBOnlineTypeImpl) spawnChildFromLeaveAttribute(com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBContactTypeImpl.onlineTypeImplClass == null?(com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBContactTypeImpl.onlineTypeImplClass = JAXBContactTypeImpl.loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBOnlineTypeImpl")):com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBContactTypeImpl.onlineTypeImplClass, 8, ___uri, ___local, ___qname));
                        return ;
                    case  9 :
                        state = 12;
                        continue;
                    case  1 :
                        JAXBContactTypeImpl.this.postal = ((JAXBPostalTypeImpl) spawnChildFromLeaveAttribute(com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBContactTypeImpl.postalTypeImplClass == null?(com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBContactTypeImpl.postalTypeImplClass = JAXBContactTypeImpl.loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBPostalTypeImpl")):com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBContactTypeImpl.postalTypeImplClass, 2, ___uri, ___local, ___qname));
                        return ;
                    case  12 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    case  4 :
                        JAXBContactTypeImpl.this.telecom = ((JAXBTelecomTypeImpl) spawnChildFromLeaveAttribute(com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBContactTypeImpl.telecomTypeImplClass == null?(com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBContactTypeImpl.telecomTypeImplClass = JAXBContactTypeImpl.loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBTelecomTypeImpl")):com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBContactTypeImpl.telecomTypeImplClass, 5, ___uri, ___local, ___qname));
                        return ;
                    case  6 :
                        state = 9;
                        continue;
                    case  3 :
                        state = 6;
                        continue;
                    case  0 :
                        state = 3;
                        continue;
                }
                break;
            } while (true);
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        /**
         * Text follows the same routing as attributes: the open part's child handler in states 1,
         * 4 and 7, skipping forward in 0, 3, 6 and 9, and back to the parent in 12. Text in states
         * 2, 5, 8, 10 or 11 has no case, so the loop ends without any call and the text is
         * dropped.
         */
        public void handleText(String value) throws SAXException {
            try {
                do {
                    switch (state) {
                        case  7 :
                            JAXBContactTypeImpl.this.online = ((JAXBOnlineTypeImpl) spawnChildFromText(com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBContactTypeImpl.onlineTypeImplClass == null?(com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBContactTypeImpl.onlineTypeImplClass = JAXBContactTypeImpl.loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBOnlineTypeImpl")):com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBContactTypeImpl.onlineTypeImplClass, 8, value));
                            return ;
                        case  12 :
                            revertToParentFromText(value);
                            return ;
                        case  9 :
                            state = 12;
                            continue;
                        case  1 :
                            JAXBContactTypeImpl.this.postal = ((JAXBPostalTypeImpl) spawnChildFromText(com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBContactTypeImpl.postalTypeImplClass == null?(com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBContactTypeImpl.postalTypeImplClass = JAXBContactTypeImpl.loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBPostalTypeImpl")):com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBContactTypeImpl.postalTypeImplClass, 2, value));
                            return ;
                        case  4 :
                            JAXBContactTypeImpl.this.telecom = ((JAXBTelecomTypeImpl) spawnChildFromText(com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBContactTypeImpl.telecomTypeImplClass == null?(com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBContactTypeImpl.telecomTypeImplClass = JAXBContactTypeImpl.loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBTelecomTypeImpl")):com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBContactTypeImpl.telecomTypeImplClass, 5, value));
                            return ;
                        case  6 :
                            state = 9;
                            continue;
                        case  3 :
                            state = 6;
                            continue;
                        case  0 :
                            state = 3;
                            continue;
                    }
                    break;
                } while (true);
            } catch (RuntimeException e) {
                // A RuntimeException thrown while a child handler takes the text is passed,
                // together with the text, to handleUnexpectedTextException instead of propagating
                // directly.
                handleUnexpectedTextException(value, e);
            }
        }
    }

}
