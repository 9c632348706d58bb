/*
 * Holds an employer-info record of three optional strings (employer, department, job title) and a
 * list of extension objects, and converts it to and from XML in the wsrp types namespace. Writing
 * goes through serializeBody, which emits the non-null fields and then each extension in a fixed
 * order. Reading goes through the inner Unmarshaller, a state machine fed SAX-style events that
 * fills the enclosing object's fields directly. Both sides use the same element order: employer,
 * department, jobtitle, then any number of extensions elements. Class objects are looked up by
 * name once and cached in static fields, and createRawValidator caches its grammar the same way.
 */
package com.sun.portal.wsrp.common.jaxb.wsrp.impl;

import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.portal.wsrp.common.jaxb.wsrp.JAXBEmployerInfoType;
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

public class JAXBEmployerInfoTypeImpl implements JAXBEmployerInfoType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    /**
     * Each of the three string fields is null until set or read from XML; serializeBody omits the
     * element of any field that is null.
     */
    protected java.lang.String _Employer;
    protected java.lang.String _Jobtitle;
    /**
     * Created with the object and not reassigned anywhere in this class; there is no setter, so
     * callers change extensions through the list getExtensions returns. Entries must be JAXBObject
     * instances, because serializeBody casts each one.
     */
    protected ListImpl _Extensions = new ListImpl(new ArrayList());
    protected java.lang.String _Department;
    /**
     * Resolved during class initialization through loadClass, reusing versionClass if that cache
     * is already filled.
     */
    public static final java.lang.Class version = ((JAXBEmployerInfoTypeImpl.versionClass == null) ? (JAXBEmployerInfoTypeImpl.versionClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBVersion")) : JAXBEmployerInfoTypeImpl.versionClass);
    /**
     * Shared by all instances and filled on the first createRawValidator call.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;
    static java.lang.Class versionClass;
    static java.lang.Class primaryInterfaceClass;
    static java.lang.Class extensionTypeClass;

    public java.lang.String getEmployer() {
        return _Employer;
    }

    /**
     * Returns the field itself rather than a copy, so changes made through it show up in later
     * serialization.
     */
    public java.util.List getExtensions() {
        return _Extensions;
    }

    public java.lang.String getDepartment() {
        return _Department;
    }

    public java.lang.String getJobtitle() {
        return _Jobtitle;
    }

    public void setDepartment(java.lang.String value) {
        _Department = value;
    }

    public void setEmployer(java.lang.String value) {
        _Employer = value;
    }

    public void setJobtitle(java.lang.String value) {
        _Jobtitle = value;
    }

    /**
     * Each call makes a fresh handler bound to this object, so unmarshalled values land in this
     * instance's fields.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new Unmarshaller(context);
    }

    /**
     * Elements are written in the order the Unmarshaller accepts them, so output read back yields
     * the same fields. For example, with only a job title set and two extensions, the output is
     * one jobtitle element followed by two extensions elements.
     */
    public void serializeBody(XMLSerializer context) throws org.xml.sax.SAXException {
        int idx = 0, totalSize = 0;
        totalSize = _Extensions.size();
        if (_Employer != null) {
            context.startElement("urn:oasis:names:tc:wsrp:v1:types", "employer");
            context.endNamespaceDecls();
            context.endAttributes();
            // A conversion failure is passed to Util.handlePrintConversionException with this
            // object instead of being thrown from here, and the element is still closed
            // afterwards.
            try {
                context.text(_Employer, "Employer");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (_Department != null) {
            context.startElement("urn:oasis:names:tc:wsrp:v1:types", "department");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_Department, "Department");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (_Jobtitle != null) {
            context.startElement("urn:oasis:names:tc:wsrp:v1:types", "jobtitle");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_Jobtitle, "Jobtitle");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // Each extension gets its own extensions wrapper, matching the Unmarshaller, which takes
        // one child per wrapper. The serializer calls keep a fixed order: start, namespace URIs,
        // end of namespace declarations, attributes, end of attributes, body, end.
        while (idx != totalSize) {
            context.startElement("urn:oasis:names:tc:wsrp:v1:types", "extensions");
            // idx_1 and idx_2 are copies, so the URI and attribute passes read the same entry as
            // the body pass; only the get inside childAsBody advances idx to the next entry.
            int idx_1 = idx;
            context.childAsURIs(((JAXBObject) _Extensions.get(idx_1++)), "Extensions");
            context.endNamespaceDecls();
            int idx_2 = idx;
            context.childAsAttributes(((JAXBObject) _Extensions.get(idx_2++)), "Extensions");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _Extensions.get(idx++)), "Extensions");
            context.endElement();
        }
    }

    public void serializeAttributes(XMLSerializer context) throws org.xml.sax.SAXException {
        int idx = 0, totalSize = 0;
        totalSize = _Extensions.size();
        while (idx != totalSize) {
            idx += 1;
        }
    }

    public void serializeURIs(XMLSerializer context) throws org.xml.sax.SAXException {
        int idx = 0, totalSize = 0;
        totalSize = _Extensions.size();
        while (idx != totalSize) {
            idx += 1;
        }
    }

    /**
     * Shares the primaryInterfaceClass cache with getPrimaryInterface, so whichever runs first
     * does the lookup.
     */
    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        if (primaryInterfaceClass == null) {
            primaryInterfaceClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBEmployerInfoType");
        }
        return primaryInterfaceClass;
    }

    public java.lang.Class getPrimaryInterface() {
        if (primaryInterfaceClass == null) {
            primaryInterfaceClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBEmployerInfoType");
        }
        return primaryInterfaceClass;
    }

    /**
     * The grammar is deserialized only on the first call and kept in the static schemaFragment;
     * every call still returns a new REDocumentDeclaration wrapping that shared grammar.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * A missing class becomes NoClassDefFoundError, an unchecked Error, so the static initializer
     * of version and the lazy lookups need no checked exception.
     */
    static java.lang.Class loadClass(java.lang.String name) {
        try {
            return java.lang.Class.forName(name);
        } catch (java.lang.ClassNotFoundException e) {
            throw new java.lang.NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Progress lives in the inherited state field. States 0, 3, 6 and 9 wait for employer,
     * department, jobtitle and the first extensions element. States 1, 4 and 7 wait for that
     * element's text, and 2, 5 and 8 for its end tag. State 10 waits for the extension child, 11
     * for the end of extensions, and 12 for another extensions element or the end of this object's
     * content.
     */
    public class Unmarshaller extends AbstractUnmarshallingEventHandlerImpl {

        public Unmarshaller(UnmarshallingContext context) {
            super(context, "-------------");
        }

        /**
         * Lets a caller resume at a chosen state instead of 0; the other constructor runs first,
         * then state is overwritten.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public Object owner() {
            return JAXBEmployerInfoTypeImpl.this;
        }

        /**
         * Each optional element is skipped by falling through: a waiting state whose element does
         * not match moves to the next waiting state and loops. For example, a first element
         * jobtitle in state 0 passes through 3 and is taken in 6, leaving state 7. Names are
         * compared with ==, so they match only when the caller passes the same String instances as
         * these literals, as interned strings are.
         */
        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts) throws org.xml.sax.SAXException {
            int action1_state = state;
            while (true) {
                switch (action1_state) {
                    case 12:
                        if ((("extensions" == ___local) && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri))) {
                            context.pushAttributes(__atts, false);
                            state = 10;
                            return;
                        }
                        // Any other element in state 12 ends this object's content, and the event
                        // is handed back to the parent handler.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return;
                    case 10:
                        // extension content is any element outside the wsrp namespace
                        if ((("" != ___uri) && ("urn:oasis:names:tc:wsrp:v1:types" != ___uri))) {
                            // The spawned JAXBExtensionTypeImpl is added to _Extensions right
                            // away; 11 is passed along, and in state 11 leaveElement accepts only
                            // the closing extensions tag.
                            _Extensions.add(((JAXBExtensionTypeImpl) spawnChildFromEnterElement((((extensionTypeClass == null) ? (extensionTypeClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBExtensionTypeImpl")) : extensionTypeClass)), 11, ___uri, ___local, ___qname, __atts)));
                            return;
                        }
                        super.enterElement(___uri, ___local, ___qname, __atts);
                        return;
                    case 0:
                        if ((("employer" == ___local) && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri))) {
                            context.pushAttributes(__atts, true);
                            state = 1;
                            return;
                        }
                        action1_state = state = 3;
                        continue;
                    case 3:
                        if ((("department" == ___local) && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri))) {
                            context.pushAttributes(__atts, true);
                            state = 4;
                            return;
                        }
                        action1_state = state = 6;
                        continue;
                    case 6:
                        if ((("jobtitle" == ___local) && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri))) {
                            context.pushAttributes(__atts, true);
                            state = 7;
                            return;
                        }
                        action1_state = state = 9;
                        continue;
                    case 9:
                        if ((("extensions" == ___local) && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri))) {
                            context.pushAttributes(__atts, false);
                            state = 10;
                            return;
                        }
                        action1_state = state = 12;
                        continue;
                    default:
                        super.enterElement(___uri, ___local, ___qname, __atts);
                        return;
                }
            }
        }

        /**
         * End tags use the same fall-through: waiting states 0, 3, 6 and 9 skip ahead to 12, where
         * the event reverts to the parent. So an empty employer-info element, closed in state 0,
         * reaches 12 and returns to the parent with all fields still null.
         */
        public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname) throws org.xml.sax.SAXException {
            int action1_state = state;
            while (true) {
                switch (action1_state) {
                    case 12:
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return;
                    case 11:
                        if ((("extensions" == ___local) && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri))) {
                            context.popAttributes();
                            state = 12;
                            return;
                        }
                        // An end tag other than the closing extensions tag in state 11 goes to the
                        // superclass handling.
                        super.leaveElement(___uri, ___local, ___qname);
                        return;
                    case 0:
                        action1_state = state = 3;
                        continue;
                    case 2:
                        if ((("employer" == ___local) && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri))) {
                            context.popAttributes();
                            state = 3;
                            return;
                        }
                        super.leaveElement(___uri, ___local, ___qname);
                        return;
                    case 3:
                        action1_state = state = 6;
                        continue;
                    case 5:
                        if ((("department" == ___local) && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri))) {
                            context.popAttributes();
                            state = 6;
                            return;
                        }
                        super.leaveElement(___uri, ___local, ___qname);
                        return;
                    case 6:
                        action1_state = state = 9;
                        continue;
                    case 8:
                        if ((("jobtitle" == ___local) && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri))) {
                            context.popAttributes();
                            state = 9;
                            return;
                        }
                        super.leaveElement(___uri, ___local, ___qname);
                        return;
                    case 9:
                        action1_state = state = 12;
                        continue;
                    default:
                        super.leaveElement(___uri, ___local, ___qname);
                        return;
                }
            }
        }

        /**
         * Attributes carry no data for this type, so waiting states only advance toward 12, where
         * the event goes to the parent.
         */
        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname) throws org.xml.sax.SAXException {
            int action1_state = state;
            while (true) {
                switch (action1_state) {
                    case 12:
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return;
                    case 0:
                        action1_state = state = 3;
                        continue;
                    case 3:
                        action1_state = state = 6;
                        continue;
                    case 6:
                        action1_state = state = 9;
                        continue;
                    case 9:
                        action1_state = state = 12;
                        continue;
                    default:
                        super.enterAttribute(___uri, ___local, ___qname);
                        return;
                }
            }
        }

        public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname) throws org.xml.sax.SAXException {
            int action1_state = state;
            while (true) {
                switch (action1_state) {
                    case 12:
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return;
                    case 0:
                        action1_state = state = 3;
                        continue;
                    case 3:
                        action1_state = state = 6;
                        continue;
                    case 6:
                        action1_state = state = 9;
                        continue;
                    case 9:
                        action1_state = state = 12;
                        continue;
                    default:
                        super.leaveAttribute(___uri, ___local, ___qname);
                        return;
                }
            }
        }

        /**
         * Text is stored only in states 1, 4 and 7, each then moving to the matching end-tag
         * state. In the waiting states text advances toward 12 and is passed to the parent there,
         * and in any other state it is dropped.
         */
        public void handleText(java.lang.String value) throws org.xml.sax.SAXException {
            int action1_state = state;
            try {
                while (true) {
                    switch (action1_state) {
                        case 12:
                            revertToParentFromText(value);
                            return;
                        case 0:
                            action1_state = state = 3;
                            continue;
                        case 3:
                            action1_state = state = 6;
                            continue;
                        case 6:
                            action1_state = state = 9;
                            continue;
                        case 9:
                            action1_state = state = 12;
                            continue;
                        case 1:
                            eatEmployer(value);
                            state = 2;
                            return;
                        case 4:
                            eatDepartment(value);
                            state = 5;
                            return;
                        case 7:
                            eatJobtitle(value);
                            state = 8;
                            return;
                        default:
                            return;
                    }
                }
            } catch (java.lang.RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * The value is stored as given, with no trimming or conversion; a second text event in
         * state 8 does not reach here, since only state 7 calls this method.
         */
        private void eatJobtitle(java.lang.String value) throws org.xml.sax.SAXException {
            try {
                _Jobtitle = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatDepartment(java.lang.String value) throws org.xml.sax.SAXException {
            try {
                _Department = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatEmployer(java.lang.String value) throws org.xml.sax.SAXException {
            try {
                _Employer = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }
    }
}
