/*
 * Holds a user profile (name, birth date, gender, employer info, home and business contacts, and a
 * list of extension objects) and converts it to and from XML elements in the
 * urn:oasis:names:tc:wsrp:v1:types namespace. serializeBody writes the child elements in one
 * order, skipping null fields, and the nested Unmarshaller reads them back in that same order as a
 * numbered state machine driven by enter, leave, attribute and text events. The complex children
 * are handed to handlers of their own implementation classes, spawned from the triggering event,
 * and the results are stored in the profile's fields; birth date and gender text is converted
 * inline. Implementation classes are looked up by name on first use and cached in static fields
 * shared by all instances, and the validator grammar is deserialized once and cached the same way.
 */
package com.sun.portal.wsrp.common.jaxb.wsrp.impl;

import com.sun.msv.datatype.xsd.DateTimeType;
import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.portal.wsrp.common.jaxb.wsrp.JAXBContactType;
import com.sun.portal.wsrp.common.jaxb.wsrp.JAXBEmployerInfoType;
import com.sun.portal.wsrp.common.jaxb.wsrp.JAXBPersonNameType;
import com.sun.portal.wsrp.common.jaxb.wsrp.JAXBUserProfileType;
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
import java.util.Calendar;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Implements the generated profile interface plus the runtime contracts for unmarshalling,
 * serializing and validating, so the same object is filled by its inner Unmarshaller and later
 * written back by serializeBody.
 */
public class JAXBUserProfileTypeImpl implements JAXBUserProfileType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    /**
     * Parsed from whitespace-collapsed xsd:dateTime text by eatText2; while null, no bdate element
     * is written.
     */
    protected Calendar _Bdate;
    /**
     * Stored exactly as received by eatText1, with no whitespace collapsing, and written back
     * unchanged.
     */
    protected String _Gender;
    protected JAXBContactType _HomeInfo;
    /**
     * Starts empty in the constructor and has no setter, so both callers and the unmarshaller add
     * items to this same list; each item is serialized as its own extensions element.
     */
    protected ListImpl _Extensions;
    protected JAXBContactType _BusinessInfo;
    /**
     * Like the other object-valued fields, null means the element is absent; the unmarshaller
     * assigns these from the child handler it spawns.
     */
    protected JAXBPersonNameType _Name;
    protected JAXBEmployerInfoType _EmployerInfo;

    /**
     * Only the extension list is created here; every other field stays null until set or
     * unmarshalled, so a fresh instance serializes to an empty body.
     */
    public JAXBUserProfileTypeImpl() {
        this._Extensions = new ListImpl(new ArrayList());
    }

    /**
     * Resolves the public interface by name on first call and caches it in the static
     * userProfileTypeClass, the same cache getPrimaryInterface reads.
     */
    private static final java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return (userProfileTypeClass == null ? (userProfileTypeClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBUserProfileType")) : userProfileTypeClass);
    }

    public Calendar getBdate() {
        return _Bdate;
    }

    /**
     * Stores the caller's Calendar reference itself, so later changes to that Calendar show up in
     * this profile and in its serialized output.
     */
    public void setBdate(Calendar value) {
        _Bdate = (value);
    }

    public String getGender() {
        return _Gender;
    }

    public void setGender(String value) {
        _Gender = value;
    }

    public JAXBContactType getHomeInfo() {
        return _HomeInfo;
    }

    public void setHomeInfo(JAXBContactType value) {
        _HomeInfo = value;
    }

    /**
     * Returns the stored list itself, not a copy; adding to it changes what serializeBody writes.
     */
    public List getExtensions() {
        return _Extensions;
    }

    public JAXBContactType getBusinessInfo() {
        return _BusinessInfo;
    }

    public void setBusinessInfo(JAXBContactType value) {
        _BusinessInfo = value;
    }

    public JAXBPersonNameType getName() {
        return _Name;
    }

    public void setName(JAXBPersonNameType value) {
        _Name = value;
    }

    public JAXBEmployerInfoType getEmployerInfo() {
        return _EmployerInfo;
    }

    public void setEmployerInfo(JAXBEmployerInfoType value) {
        _EmployerInfo = value;
    }

    /**
     * Each call gives a new handler bound to this profile, so unmarshalled values land in this
     * instance's fields.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new Unmarshaller(context);
    }

    /**
     * Writes the child elements in the order name, bdate, gender, employerInfo, homeInfo,
     * businessInfo, then extensions, which is the order the Unmarshaller's states expect; null
     * fields and an empty extension list produce nothing.
     */
    public void serializeBody(XMLSerializer context)
            throws SAXException {
        // The extension count is read once before any output, and the loop at the end runs until
        // the index equals it.
        int idx1 = 0;
        int len1 = _Extensions.size();

        // Complex children follow the serializer's sequence: start the element, let the child
        // declare namespaces, close declarations, let it add attributes, close attributes, write
        // its body, end the element. Moving a step out of this order would put declarations or
        // attributes after content has begun.
        if (_Name != null) {
            context.startElement("urn:oasis:names:tc:wsrp:v1:types", "name");
            // The cast assumes the stored name implements JAXBObject; the string is the property
            // name passed along with the call.
            context.childAsURIs(((JAXBObject) _Name), "Name");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) _Name), "Name");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _Name), "Name");
            context.endElement();
        }
        // A simple-text element: it has no child namespaces or attributes, so both sections are
        // closed at once before the text.
        if (_Bdate != null) {
            context.startElement("urn:oasis:names:tc:wsrp:v1:types", "bdate");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                // DateTimeType prints the Calendar in xsd:dateTime form; if printing throws,
                // Util.handlePrintConversionException receives the exception instead of it leaving
                // this method, and the element is still closed afterwards.
                context.text(DateTimeType.theInstance.serializeJavaObject(_Bdate, null), "Bdate");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // Gender is written as raw text in the same way, with its conversion failures routed to
        // the same handler.
        if (_Gender != null) {
            context.startElement("urn:oasis:names:tc:wsrp:v1:types", "gender");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_Gender, "Gender");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // Employer info uses the same URIs, attributes, body sequence as the name block.
        if (_EmployerInfo != null) {
            context.startElement("urn:oasis:names:tc:wsrp:v1:types", "employerInfo");
            context.childAsURIs(((JAXBObject) _EmployerInfo), "EmployerInfo");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) _EmployerInfo), "EmployerInfo");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _EmployerInfo), "EmployerInfo");
            context.endElement();
        }
        // Home and business info are both contact objects and are written by the same sequence
        // under different element names.
        if (_HomeInfo != null) {
            context.startElement("urn:oasis:names:tc:wsrp:v1:types", "homeInfo");
            context.childAsURIs(((JAXBObject) _HomeInfo), "HomeInfo");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) _HomeInfo), "HomeInfo");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _HomeInfo), "HomeInfo");
            context.endElement();
        }
        if (_BusinessInfo != null) {
            context.startElement("urn:oasis:names:tc:wsrp:v1:types", "businessInfo");
            context.childAsURIs(((JAXBObject) _BusinessInfo), "BusinessInfo");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) _BusinessInfo), "BusinessInfo");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _BusinessInfo), "BusinessInfo");
            context.endElement();
        }
        // Each extension gets its own extensions wrapper element. With two items, len1 is 2: the
        // first pass uses index 0 for all three child calls and leaves idx1 at 1, the second uses
        // index 1 and leaves it at 2, which ends the loop.
        while (idx1 != len1) {
            context.startElement("urn:oasis:names:tc:wsrp:v1:types", "extensions");
            // The URIs and attributes passes read through throwaway copies of the index, so all
            // three calls of one pass see the same item and only the body call advances idx1.
            int idx_1 = idx1;
            context.childAsURIs(((JAXBObject) _Extensions.get(idx_1++)), "Extensions");
            context.endNamespaceDecls();
            int idx_2 = idx1;
            context.childAsAttributes(((JAXBObject) _Extensions.get(idx_2++)), "Extensions");
            context.endAttributes();
            // This is the only place idx1 grows; without the increment the loop would never reach
            // len1.
            context.childAsBody(((JAXBObject) _Extensions.get(idx1++)), "Extensions");
            context.endElement();
        }
    }

    /**
     * The profile element carries no attributes of its own, so nothing is written to context here.
     */
    public void serializeAttributes(XMLSerializer context)
            throws SAXException {
        int idx1 = 0;
        int len1 = _Extensions.size();
        while (idx1 != len1) {
            idx1 += 1;
        }
    }

    /**
     * The profile contributes no namespace URIs of its own either; child namespaces are declared
     * inside each child element in serializeBody.
     */
    public void serializeURIs(XMLSerializer context)
            throws SAXException {
        int idx1 = 0;
        int len1 = _Extensions.size();
        while (idx1 != len1) {
            idx1 += 1;
        }
    }

    /**
     * Same lazy lookup and cache as PRIMARY_INTERFACE_CLASS, exposed as the object's declared
     * interface.
     */
    public java.lang.Class getPrimaryInterface() {
        return (userProfileTypeClass == null ? (userProfileTypeClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBUserProfileType")) : userProfileTypeClass);
    }

    /**
     * The grammar is deserialized only when the static cache is still null and is then shared;
     * each call wraps it in a new REDocumentDeclaration.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }
    /**
     * Shared by all instances once built; it is filled lazily by createRawValidator.
     */
    private static Grammar schemaFragment;
    static Class jaxbVersionClass;
    /**
     * Per-class caches for Class.forName lookups. They start null and are set on first use by the
     * ternary expressions throughout this file, then reused.
     */
    static Class userProfileTypeClass;
    static Class employerInfoTypeImplClass;
    static Class contactTypeImplClass;
    static Class extensionTypeImplClass;
    static Class personNameTypeImplClass;
    /**
     * Assigned once in the static initializer below, when this class is initialized.
     */
    public static final java.lang.Class version;

    /**
     * Turns the checked ClassNotFoundException into the unchecked NoClassDefFoundError, so the
     * lookups inside expressions and field initializers need no try blocks; a missing class fails
     * at the point of first use.
     */
    static java.lang.Class loadClass(java.lang.String className) {
        try {
            return java.lang.Class.forName(className);
        } catch (java.lang.ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    static {
        // Runs at class initialization, so a missing JAXBVersion class makes loading this class
        // fail with NoClassDefFoundError before any instance exists.
        version = (jaxbVersionClass == null ? (jaxbVersionClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBVersion")) : jaxbVersionClass);
    }

    // State machine that builds the profile from SAX events; child elements are handed to spawned unmarshallers.
    public class Unmarshaller extends AbstractUnmarshallingEventHandlerImpl {

        /**
         * Starts in state 0, where an optional name element is expected first.
         */
        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----------------------");
        }

        /**
         * Lets a handler resume partway through the profile content: the base constructor runs
         * first, then state is overwritten with the given start state.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Gives the runtime the enclosing profile instance that this handler fills.
         */
        public Object owner() {
            return JAXBUserProfileTypeImpl.this;
        }

        /**
         * States: 0 expects name, 1 is inside name, 2 awaits its end; 3 to 5 do the same for
         * bdate, 6 to 8 for gender, 9 to 11 for employerInfo, 12 to 14 for homeInfo, 15 to 17 for
         * businessInfo; 18 expects a first extensions, 19 is inside one, 20 awaits its end, and 21
         * is after the content, where more extensions may follow.
         */
        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, Attributes __atts)
                throws SAXException {
            // The loop lets an epsilon step set a new state and continue, so the same event is
            // checked again against the next optional element instead of being lost.
            while (true) {
                switch (state) {
                    case 0: {
                        // Names are compared with ==, so a match depends on the incoming strings
                        // being the very instances of these literals, not just equal text.
                        if (("name" == ___local) && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            // Attributes pushed on entering an element are popped in leaveElement
                            // when its end tag arrives (states 2, 5, 8, 11, 14, 17, 20), so push
                            // and pop stay paired per element.
                            context.pushAttributes(__atts, false);
                            state = 1;
                            return;
                        }
                        // Name is optional: any other start tag moves to state 3 and is tried as
                        // bdate, then gender, and so on down the chain.
                        state = 3;
                        continue; ///*epsilon*/
                    }
                    // Inside name, whatever start tag arrives is passed to a new person-name
                    // handler; the named tags are the ones that type reads, and the last line
                    // sends any other tag the same way.
                    case 1: {
                        if (("prefix" == ___local) && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            // The argument 2 is the state this handler is in when the child hands
                            // control back, where only the name end tag is accepted; the returned
                            // child object becomes the profile's name.
                            JAXBUserProfileTypeImpl.this._Name = ((JAXBPersonNameTypeImpl) spawnChildFromEnterElement(((personNameTypeImplClass == null ? (personNameTypeImplClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBPersonNameTypeImpl")) : personNameTypeImplClass)), 2, ___uri, ___local, ___qname, __atts));
                            return;
                        }
                        if (("given" == ___local) && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            JAXBUserProfileTypeImpl.this._Name = ((JAXBPersonNameTypeImpl) spawnChildFromEnterElement(((personNameTypeImplClass == null ? (personNameTypeImplClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBPersonNameTypeImpl")) : personNameTypeImplClass)), 2, ___uri, ___local, ___qname, __atts));
                            return;
                        }
                        if (("family" == ___local) && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            JAXBUserProfileTypeImpl.this._Name = ((JAXBPersonNameTypeImpl) spawnChildFromEnterElement(((personNameTypeImplClass == null ? (personNameTypeImplClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBPersonNameTypeImpl")) : personNameTypeImplClass)), 2, ___uri, ___local, ___qname, __atts));
                            return;
                        }
                        if (("middle" == ___local) && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            JAXBUserProfileTypeImpl.this._Name = ((JAXBPersonNameTypeImpl) spawnChildFromEnterElement(((personNameTypeImplClass == null ? (personNameTypeImplClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBPersonNameTypeImpl")) : personNameTypeImplClass)), 2, ___uri, ___local, ___qname, __atts));
                            return;
                        }
                        if (("suffix" == ___local) && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            JAXBUserProfileTypeImpl.this._Name = ((JAXBPersonNameTypeImpl) spawnChildFromEnterElement(((personNameTypeImplClass == null ? (personNameTypeImplClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBPersonNameTypeImpl")) : personNameTypeImplClass)), 2, ___uri, ___local, ___qname, __atts));
                            return;
                        }
                        if (("nickname" == ___local) && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            JAXBUserProfileTypeImpl.this._Name = ((JAXBPersonNameTypeImpl) spawnChildFromEnterElement(((personNameTypeImplClass == null ? (personNameTypeImplClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBPersonNameTypeImpl")) : personNameTypeImplClass)), 2, ___uri, ___local, ___qname, __atts));
                            return;
                        }
                        if (("extensions" == ___local) && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            JAXBUserProfileTypeImpl.this._Name = ((JAXBPersonNameTypeImpl) spawnChildFromEnterElement(((personNameTypeImplClass == null ? (personNameTypeImplClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBPersonNameTypeImpl")) : personNameTypeImplClass)), 2, ___uri, ___local, ___qname, __atts));
                            return;
                        }
                        // Same spawn for a start tag not listed above, leaving the person-name
                        // handler to accept or reject it.
                        JAXBUserProfileTypeImpl.this._Name = ((JAXBPersonNameTypeImpl) spawnChildFromEnterElement(((personNameTypeImplClass == null ? (personNameTypeImplClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBPersonNameTypeImpl")) : personNameTypeImplClass)), 2, ___uri, ___local, ___qname, __atts));
                        return;
                    }
                    // Bdate is optional; without it the event is retried as gender in state 6.
                    case 3: {
                        if (("bdate" == ___local) && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            // Simple-text elements are pushed with true, the complex ones in this
                            // method with false.
                            context.pushAttributes(__atts, true);
                            state = 4;
                            return;
                        }
                        state = 6;
                        continue; ///*epsilon*/
                    }
                    // Gender is optional in the same way; otherwise the event is retried in state
                    // 9.
                    case 6: {
                        if (("gender" == ___local) && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 7;
                            return;
                        }
                        state = 9;
                        continue; ///*epsilon*/
                    }
                    // Employer info is optional; otherwise the event is retried as homeInfo in
                    // state 12.
                    case 9: {
                        if (("employerInfo" == ___local) && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 10;
                            return;
                        }
                        state = 12;
                        continue; ///*epsilon*/
                    }
                    // Inside employerInfo, every start tag spawns an employer-info handler that
                    // returns this handler to state 11, which waits for the employerInfo end tag.
                    case 10: {
                        if (("employer" == ___local) && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            JAXBUserProfileTypeImpl.this._EmployerInfo = ((JAXBEmployerInfoTypeImpl) spawnChildFromEnterElement(((employerInfoTypeImplClass == null ? (employerInfoTypeImplClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBEmployerInfoTypeImpl")) : employerInfoTypeImplClass)), 11, ___uri, ___local, ___qname, __atts));
                            return;
                        }
                        if (("department" == ___local) && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            JAXBUserProfileTypeImpl.this._EmployerInfo = ((JAXBEmployerInfoTypeImpl) spawnChildFromEnterElement(((employerInfoTypeImplClass == null ? (employerInfoTypeImplClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBEmployerInfoTypeImpl")) : employerInfoTypeImplClass)), 11, ___uri, ___local, ___qname, __atts));
                            return;
                        }
                        if (("jobtitle" == ___local) && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            JAXBUserProfileTypeImpl.this._EmployerInfo = ((JAXBEmployerInfoTypeImpl) spawnChildFromEnterElement(((employerInfoTypeImplClass == null ? (employerInfoTypeImplClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBEmployerInfoTypeImpl")) : employerInfoTypeImplClass)), 11, ___uri, ___local, ___qname, __atts));
                            return;
                        }
                        if (("extensions" == ___local) && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            JAXBUserProfileTypeImpl.this._EmployerInfo = ((JAXBEmployerInfoTypeImpl) spawnChildFromEnterElement(((employerInfoTypeImplClass == null ? (employerInfoTypeImplClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBEmployerInfoTypeImpl")) : employerInfoTypeImplClass)), 11, ___uri, ___local, ___qname, __atts));
                            return;
                        }
                        // Tags other than those listed are passed to the employer-info handler as
                        // well.
                        JAXBUserProfileTypeImpl.this._EmployerInfo = ((JAXBEmployerInfoTypeImpl) spawnChildFromEnterElement(((employerInfoTypeImplClass == null ? (employerInfoTypeImplClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBEmployerInfoTypeImpl")) : employerInfoTypeImplClass)), 11, ___uri, ___local, ___qname, __atts));
                        return;
                    }
                    // Home info is optional; otherwise the event is retried as businessInfo in
                    // state 15.
                    case 12: {
                        if (("homeInfo" == ___local) && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 13;
                            return;
                        }
                        state = 15;
                        continue; ///*epsilon*/
                    }
                    // Inside homeInfo, every start tag spawns a contact handler that returns this
                    // handler to state 14.
                    case 13: {
                        if (("postal" == ___local) && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            JAXBUserProfileTypeImpl.this._HomeInfo = ((JAXBContactTypeImpl) spawnChildFromEnterElement(((contactTypeImplClass == null ? (contactTypeImplClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBContactTypeImpl")) : contactTypeImplClass)), 14, ___uri, ___local, ___qname, __atts));
                            return;
                        }
                        if (("telecom" == ___local) && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            JAXBUserProfileTypeImpl.this._HomeInfo = ((JAXBContactTypeImpl) spawnChildFromEnterElement(((contactTypeImplClass == null ? (contactTypeImplClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBContactTypeImpl")) : contactTypeImplClass)), 14, ___uri, ___local, ___qname, __atts));
                            return;
                        }
                        if (("online" == ___local) && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            JAXBUserProfileTypeImpl.this._HomeInfo = ((JAXBContactTypeImpl) spawnChildFromEnterElement(((contactTypeImplClass == null ? (contactTypeImplClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBContactTypeImpl")) : contactTypeImplClass)), 14, ___uri, ___local, ___qname, __atts));
                            return;
                        }
                        if (("extensions" == ___local) && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            JAXBUserProfileTypeImpl.this._HomeInfo = ((JAXBContactTypeImpl) spawnChildFromEnterElement(((contactTypeImplClass == null ? (contactTypeImplClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBContactTypeImpl")) : contactTypeImplClass)), 14, ___uri, ___local, ___qname, __atts));
                            return;
                        }
                        JAXBUserProfileTypeImpl.this._HomeInfo = ((JAXBContactTypeImpl) spawnChildFromEnterElement(((contactTypeImplClass == null ? (contactTypeImplClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBContactTypeImpl")) : contactTypeImplClass)), 14, ___uri, ___local, ___qname, __atts));
                        return;
                    }
                    // Business info is optional; otherwise the event is retried in state 18, where
                    // extensions may start.
                    case 15: {
                        if (("businessInfo" == ___local) && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 16;
                            return;
                        }
                        state = 18;
                        continue; ///*epsilon*/
                    }
                    // Inside businessInfo the same contact type is spawned, returning to state 17
                    // so the businessInfo end tag is matched instead of the homeInfo one.
                    case 16: {
                        if (("postal" == ___local) && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            JAXBUserProfileTypeImpl.this._BusinessInfo = ((JAXBContactTypeImpl) spawnChildFromEnterElement(((contactTypeImplClass == null ? (contactTypeImplClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBContactTypeImpl")) : contactTypeImplClass)), 17, ___uri, ___local, ___qname, __atts));
                            return;
                        }
                        if (("telecom" == ___local) && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            JAXBUserProfileTypeImpl.this._BusinessInfo = ((JAXBContactTypeImpl) spawnChildFromEnterElement(((contactTypeImplClass == null ? (contactTypeImplClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBContactTypeImpl")) : contactTypeImplClass)), 17, ___uri, ___local, ___qname, __atts));
                            return;
                        }
                        if (("online" == ___local) && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            JAXBUserProfileTypeImpl.this._BusinessInfo = ((JAXBContactTypeImpl) spawnChildFromEnterElement(((contactTypeImplClass == null ? (contactTypeImplClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBContactTypeImpl")) : contactTypeImplClass)), 17, ___uri, ___local, ___qname, __atts));
                            return;
                        }
                        if (("extensions" == ___local) && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            JAXBUserProfileTypeImpl.this._BusinessInfo = ((JAXBContactTypeImpl) spawnChildFromEnterElement(((contactTypeImplClass == null ? (contactTypeImplClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBContactTypeImpl")) : contactTypeImplClass)), 17, ___uri, ___local, ___qname, __atts));
                            return;
                        }
                        JAXBUserProfileTypeImpl.this._BusinessInfo = ((JAXBContactTypeImpl) spawnChildFromEnterElement(((contactTypeImplClass == null ? (contactTypeImplClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBContactTypeImpl")) : contactTypeImplClass)), 17, ___uri, ___local, ___qname, __atts));
                        return;
                    }
                    // With no extensions start tag the event moves to state 21, where it goes to
                    // the parent handler.
                    case 18: {
                        if (("extensions" == ___local) && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 19;
                            return;
                        }
                        state = 21;
                        continue; ///*epsilon*/
                    }
                    // Inside an extensions wrapper, a start tag in a namespace other than the
                    // empty one or the types namespace spawns an extension object, which is
                    // appended to the list; a tag in either of those two namespaces falls through
                    // to the base handler.
                    case 19: {
                        if (("" == ___uri) || ("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            break;
                        }
                        // Extensions append rather than replace, so repeated wrappers add items in
                        // document order; the child returns this handler to state 20 to await the
                        // wrapper's end tag.
                        JAXBUserProfileTypeImpl.this._Extensions.add(((JAXBExtensionTypeImpl) spawnChildFromEnterElement(((extensionTypeImplClass == null ? (extensionTypeImplClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBExtensionTypeImpl")) : extensionTypeImplClass)), 20, ___uri, ___local, ___qname, __atts)));
                        return;
                    }
                    // Bdate content is text only, so a start tag inside it is passed to the base
                    // handler.
                    case 4: {
                        break;
                    }
                    // After the content, another extensions start tag loops back to state 19,
                    // allowing any number of wrappers; any other start tag belongs to the parent.
                    case 21: {
                        if (("extensions" == ___local) && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 19;
                            return;
                        }
                        // Hands the event to the parent handler, which ends this profile's part of
                        // the document.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return;
                    }
                    default: {
                        break;
                    }
                }
                // Every break above ends here, leaving the base class to handle start tags that
                // match no transition.
                super.enterElement(___uri, ___local, ___qname, __atts);
                return;
            }
        }

        /**
         * End tags close the element opened in the matching state and step to the next optional
         * slot, or, in states with nothing pending, chain through the epsilon steps.
         */
        public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
                throws SAXException {
            while (true) {
                switch (state) {
                    // After the person-name child returns, only the name end tag is accepted; the
                    // pop matches the push done on entering name.
                    case 2: {
                        if (("name" == ___local) && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.popAttributes();
                            state = 3;
                            return;
                        }
                        break;
                    }
                    // Example: an empty profile ends in state 0, then chains 0, 3, 6, 9, 12, 15,
                    // 18 to 21, where the end tag goes to the parent; all fields stay null and the
                    // extension list stays empty.
                    case 0: {
                        state = 3;
                        continue; ///*epsilon*/
                    }
                    // State 5 is reached only after eatText2 has run, so the bdate end tag here
                    // follows its text.
                    case 5: {
                        if (("bdate" == ___local) && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return;
                        }
                        break;
                    }
                    // An empty name element gets its end tag while still in state 1, so a
                    // person-name child is still spawned from the end tag and the name field
                    // becomes a new object, not null.
                    case 1: {
                        JAXBUserProfileTypeImpl.this._Name = ((JAXBPersonNameTypeImpl) spawnChildFromLeaveElement(((personNameTypeImplClass == null ? (personNameTypeImplClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBPersonNameTypeImpl")) : personNameTypeImplClass)), 2, ___uri, ___local, ___qname));
                        return;
                    }
                    case 6: {
                        state = 9;
                        continue; ///*epsilon*/
                    }
                    // Gender closes the same way once eatText1 has stored its text in state 7.
                    case 8: {
                        if (("gender" == ___local) && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.popAttributes();
                            state = 9;
                            return;
                        }
                        break;
                    }
                    case 9: {
                        state = 12;
                        continue; ///*epsilon*/
                    }
                    // Employer info is finished only by its own end tag; any other end tag in
                    // state 11 goes to the base handler.
                    case 11: {
                        if (("employerInfo" == ___local) && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.popAttributes();
                            state = 12;
                            return;
                        }
                        break;
                    }
                    // An empty employerInfo element still spawns a child from the end tag, so the
                    // field becomes an object rather than staying null.
                    case 10: {
                        JAXBUserProfileTypeImpl.this._EmployerInfo = ((JAXBEmployerInfoTypeImpl) spawnChildFromLeaveElement(((employerInfoTypeImplClass == null ? (employerInfoTypeImplClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBEmployerInfoTypeImpl")) : employerInfoTypeImplClass)), 11, ___uri, ___local, ___qname));
                        return;
                    }
                    case 12: {
                        state = 15;
                        continue; ///*epsilon*/
                    }
                    // Home info closes here and moves on to the businessInfo slot.
                    case 14: {
                        if (("homeInfo" == ___local) && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.popAttributes();
                            state = 15;
                            return;
                        }
                        break;
                    }
                    case 13: {
                        JAXBUserProfileTypeImpl.this._HomeInfo = ((JAXBContactTypeImpl) spawnChildFromLeaveElement(((contactTypeImplClass == null ? (contactTypeImplClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBContactTypeImpl")) : contactTypeImplClass)), 14, ___uri, ___local, ___qname));
                        return;
                    }
                    case 15: {
                        state = 18;
                        continue; ///*epsilon*/
                    }
                    // Business info closes into state 18, where extensions may begin.
                    case 17: {
                        if (("businessInfo" == ___local) && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.popAttributes();
                            state = 18;
                            return;
                        }
                        break;
                    }
                    case 16: {
                        JAXBUserProfileTypeImpl.this._BusinessInfo = ((JAXBContactTypeImpl) spawnChildFromLeaveElement(((contactTypeImplClass == null ? (contactTypeImplClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBContactTypeImpl")) : contactTypeImplClass)), 17, ___uri, ___local, ___qname));
                        return;
                    }
                    case 18: {
                        state = 21;
                        continue; ///*epsilon*/
                    }
                    // Closing an extensions wrapper moves to state 21, where another wrapper or
                    // the parent's end tag may follow.
                    case 20: {
                        if (("extensions" == ___local) && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.popAttributes();
                            state = 21;
                            return;
                        }
                        break;
                    }
                    case 3: {
                        state = 6;
                        continue; ///*epsilon*/
                    }
                    // The profile's own end tag is passed to the parent handler here.
                    case 21: {
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return;
                    }
                    default: {
                        break;
                    }
                }
                // Breaks above land here, so end tags that match no transition go to the base
                // class.
                super.leaveElement(___uri, ___local, ___qname);
                return;
            }
        }

        /**
         * Attributes met inside a complex child start that child's handler with the attribute; in
         * the optional-slot states they chain down by epsilon steps, and at state 21 they go to
         * the parent.
         */
        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
                throws SAXException {
            while (true) {
                switch (state) {
                    case 0: {
                        state = 3;
                        continue; ///*epsilon*/
                    }
                    case 9: {
                        state = 12;
                        continue; ///*epsilon*/
                    }
                    // Each spawn here uses the same return state as the element-driven spawn for
                    // that child, so the child finishes the same way whichever event started it.
                    case 10: {
                        JAXBUserProfileTypeImpl.this._EmployerInfo = ((JAXBEmployerInfoTypeImpl) spawnChildFromEnterAttribute(((employerInfoTypeImplClass == null ? (employerInfoTypeImplClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBEmployerInfoTypeImpl")) : employerInfoTypeImplClass)), 11, ___uri, ___local, ___qname));
                        return;
                    }
                    case 16: {
                        JAXBUserProfileTypeImpl.this._BusinessInfo = ((JAXBContactTypeImpl) spawnChildFromEnterAttribute(((contactTypeImplClass == null ? (contactTypeImplClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBContactTypeImpl")) : contactTypeImplClass)), 17, ___uri, ___local, ___qname));
                        return;
                    }
                    case 12: {
                        state = 15;
                        continue; ///*epsilon*/
                    }
                    case 3: {
                        state = 6;
                        continue; ///*epsilon*/
                    }
                    case 1: {
                        JAXBUserProfileTypeImpl.this._Name = ((JAXBPersonNameTypeImpl) spawnChildFromEnterAttribute(((personNameTypeImplClass == null ? (personNameTypeImplClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBPersonNameTypeImpl")) : personNameTypeImplClass)), 2, ___uri, ___local, ___qname));
                        return;
                    }
                    // An attribute after the profile content is handed to the parent handler.
                    case 21: {
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return;
                    }
                    case 13: {
                        JAXBUserProfileTypeImpl.this._HomeInfo = ((JAXBContactTypeImpl) spawnChildFromEnterAttribute(((contactTypeImplClass == null ? (contactTypeImplClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBContactTypeImpl")) : contactTypeImplClass)), 14, ___uri, ___local, ___qname));
                        return;
                    }
                    case 18: {
                        state = 21;
                        continue; ///*epsilon*/
                    }
                    case 6: {
                        state = 9;
                        continue; ///*epsilon*/
                    }
                    case 15: {
                        state = 18;
                        continue; ///*epsilon*/
                    }
                    // Unlike the element handlers, the default here calls the base class and
                    // returns at once, with no break.
                    default: {
                        super.enterAttribute(___uri, ___local, ___qname);
                        return;
                    }
                }
            }
        }

        /**
         * Mirrors enterAttribute: leaving an attribute inside a complex child spawns that child,
         * optional slots chain forward, and state 21 returns to the parent.
         */
        public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
                throws SAXException {
            while (true) {
                switch (state) {
                    case 3: {
                        state = 6;
                        continue; ///*epsilon*/
                    }
                    case 1: {
                        JAXBUserProfileTypeImpl.this._Name = ((JAXBPersonNameTypeImpl) spawnChildFromLeaveAttribute(((personNameTypeImplClass == null ? (personNameTypeImplClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBPersonNameTypeImpl")) : personNameTypeImplClass)), 2, ___uri, ___local, ___qname));
                        return;
                    }
                    case 9: {
                        state = 12;
                        continue; ///*epsilon*/
                    }
                    case 12: {
                        state = 15;
                        continue; ///*epsilon*/
                    }
                    case 13: {
                        JAXBUserProfileTypeImpl.this._HomeInfo = ((JAXBContactTypeImpl) spawnChildFromLeaveAttribute(((contactTypeImplClass == null ? (contactTypeImplClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBContactTypeImpl")) : contactTypeImplClass)), 14, ___uri, ___local, ___qname));
                        return;
                    }
                    case 6: {
                        state = 9;
                        continue; ///*epsilon*/
                    }
                    case 15: {
                        state = 18;
                        continue; ///*epsilon*/
                    }
                    case 16: {
                        JAXBUserProfileTypeImpl.this._BusinessInfo = ((JAXBContactTypeImpl) spawnChildFromLeaveAttribute(((contactTypeImplClass == null ? (contactTypeImplClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBContactTypeImpl")) : contactTypeImplClass)), 17, ___uri, ___local, ___qname));
                        return;
                    }
                    // The parent takes over from the profile here.
                    case 21: {
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return;
                    }
                    case 18: {
                        state = 21;
                        continue; ///*epsilon*/
                    }
                    case 0: {
                        state = 3;
                        continue; ///*epsilon*/
                    }
                    case 10: {
                        JAXBUserProfileTypeImpl.this._EmployerInfo = ((JAXBEmployerInfoTypeImpl) spawnChildFromLeaveAttribute(((employerInfoTypeImplClass == null ? (employerInfoTypeImplClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBEmployerInfoTypeImpl")) : employerInfoTypeImplClass)), 11, ___uri, ___local, ___qname));
                        return;
                    }
                    default: {
                        super.leaveAttribute(___uri, ___local, ___qname);
                        return;
                    }
                }
            }
        }

        /**
         * Text inside a complex child spawns that child's handler, text in states 4 and 7 is
         * converted into bdate and gender, the optional slots chain forward, and state 21 returns
         * to the parent.
         */
        public void handleText(java.lang.String value)
                throws SAXException {
            try {
                while (true) {
                    switch (state) {
                        // Business info text spawns a contact handler returning to state 17, as
                        // for the element-driven path.
                        case 16: {
                            JAXBUserProfileTypeImpl.this._BusinessInfo = ((JAXBContactTypeImpl) spawnChildFromText(((contactTypeImplClass == null ? (contactTypeImplClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBContactTypeImpl")) : contactTypeImplClass)), 17, value));
                            return;
                        }
                        // Text after the content is handed to the parent handler.
                        case 21: {
                            revertToParentFromText(value);
                            return;
                        }
                        case 9: {
                            state = 12;
                            continue; ///*epsilon*/
                        }
                        case 6: {
                            state = 9;
                            continue; ///*epsilon*/
                        }
                        case 13: {
                            JAXBUserProfileTypeImpl.this._HomeInfo = ((JAXBContactTypeImpl) spawnChildFromText(((contactTypeImplClass == null ? (contactTypeImplClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBContactTypeImpl")) : contactTypeImplClass)), 14, value));
                            return;
                        }
                        case 10: {
                            JAXBUserProfileTypeImpl.this._EmployerInfo = ((JAXBEmployerInfoTypeImpl) spawnChildFromText(((employerInfoTypeImplClass == null ? (employerInfoTypeImplClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBEmployerInfoTypeImpl")) : employerInfoTypeImplClass)), 11, value));
                            return;
                        }
                        case 3: {
                            state = 6;
                            continue; ///*epsilon*/
                        }
                        // Bdate text is parsed once here; the move to state 5 leaves only the
                        // bdate end tag acceptable.
                        case 4: {
                            eatText2(value);
                            state = 5;
                            return;
                        }
                        case 15: {
                            state = 18;
                            continue; ///*epsilon*/
                        }
                        case 1: {
                            JAXBUserProfileTypeImpl.this._Name = ((JAXBPersonNameTypeImpl) spawnChildFromText(((personNameTypeImplClass == null ? (personNameTypeImplClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBPersonNameTypeImpl")) : personNameTypeImplClass)), 2, value));
                            return;
                        }
                        case 12: {
                            state = 15;
                            continue; ///*epsilon*/
                        }
                        case 0: {
                            state = 3;
                            continue; ///*epsilon*/
                        }
                        // Gender text is stored and the state moves to 8 to await the gender end
                        // tag.
                        case 7: {
                            eatText1(value);
                            state = 8;
                            return;
                        }
                        case 18: {
                            state = 21;
                            continue; ///*epsilon*/
                        }
                        // Text in any other state, such as between a child's end and the next tag,
                        // is dropped without an error.
                        default: {
                            return;
                        }
                    }
                }
            } catch (RuntimeException ___rex) {
                // A RuntimeException from any branch, including class lookup or spawning, is
                // passed to handleUnexpectedTextException with the text that caused it rather than
                // leaving this method.
                handleUnexpectedTextException(value, ___rex);
            }
        }

        /**
         * Stores gender text as given; the only failure path goes to
         * handleParseConversionException.
         */
        private void eatText1(java.lang.String value)
                throws SAXException {
            try {
                JAXBUserProfileTypeImpl.this._Gender = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Collapses whitespace first, so leading, trailing and repeated internal whitespace does
         * not reach the dateTime parser, then casts the result to Calendar.
         */
        private void eatText2(java.lang.String value)
                throws SAXException {
            try {
                // A parse failure or failed cast goes to handleParseConversionException, and
                // _Bdate keeps its previous value, null on a fresh object.
                JAXBUserProfileTypeImpl.this._Bdate = (Calendar) DateTimeType.theInstance.createJavaObject(WhiteSpaceProcessor.collapse(value), null);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }
    }
}
