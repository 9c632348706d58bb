/*
 * Maps a WSRP registrationState element between XML and Java: an optional base64-encoded byte
 * array followed by any number of extensions child objects. serializeBody writes the bytes as
 * base64 text, then one extensions element per list entry. The inner Unmarshaller is a state
 * machine driven by SAX-style events; it fills the enclosing instance's fields and hands control
 * back to the parent handler once it meets something it cannot consume. Both directions share the
 * two protected fields as their only per-instance state.
 */
package com.sun.portal.wsrp.common.jaxb.wsrp.impl;

import com.sun.msv.datatype.xsd.Base64BinaryType;
import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.portal.wsrp.common.jaxb.wsrp.JAXBRegistrationStateType;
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

/**
 * Java content class for the registrationState type, holding the base64
 * encoded registration state and its extensions.
 */
public class JAXBRegistrationStateTypeImpl implements JAXBRegistrationStateType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    /**
     * Decoded bytes of the registrationState element; null means the element is absent, and
     * serializeBody then writes no element for it.
     */
    protected byte[] _RegistrationState;
    /**
     * Created at construction and never reassigned, so it is never null; an empty list makes
     * serializeBody write no extensions elements.
     */
    protected ListImpl _Extensions = new ListImpl(new ArrayList());
    static java.lang.Class jaxbVersionClass;
    /**
     * Evaluated during class initialisation, so if the named class cannot be found, loadClass
     * throws NoClassDefFoundError and this class fails to initialise.
     */
    public final static Class version = (jaxbVersionClass == null) ? (jaxbVersionClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBVersion")) : jaxbVersionClass;
    private static com.sun.msv.grammar.Grammar schemaFragment;
    static java.lang.Class registrationStateTypeClass;
    static java.lang.Class extensionTypeImplClass;

    /**
     * Get primary interface implemented by the root Java content interface
     * which corresponds to global element defintion. <p> In the case of
     * multiple global element definition in the same schema which refer to
     * this given class this will return the first one from that list.
     */
    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        // Looks the interface up once and caches it in the static field; later calls return the
        // cached Class.
        return (registrationStateTypeClass == null) ? (registrationStateTypeClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBRegistrationStateType")) : registrationStateTypeClass;
    }

    /**
     * Gets the "registrationState" element.
     *
     * @return the decoded registration state. This result may be
     * <tt>null</tt> if the element is not yet set.
     */
    public byte[] getRegistrationState() {
        return _RegistrationState;
    }

    /**
     * Stores the caller's array reference without copying, so later changes to that array show up
     * in the next serialization.
     */
    public void setRegistrationState(byte[] registrationState) {
        _RegistrationState = registrationState;
    }

    /**
     * Gets the live list of "extensions" elements.
     */
    public List getExtensions() {
        // Returns the backing list itself, so items a caller adds or removes are exactly what
        // serializeBody writes.
        return _Extensions;
    }

    /**
     * Creates an UnmarshallingEventHandler to unmarshall this Java content
     * interface.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new Unmarshaller(context);
    }

    /**
     * Writes child content only; the enclosing element's start and end are left to the caller.
     */
    public void serializeBody(XMLSerializer serializer) throws SAXException {
        // Output the element
        int idx = 0;
        int len = _Extensions.size();

        // An unset value omits the whole registrationState element rather than writing an empty
        // one.
        if (_RegistrationState != null) {
            serializer.startElement("urn:oasis:names:tc:wsrp:v1:types", "registrationState");
            serializer.endNamespaceDecls();
            serializer.endAttributes();
            try {
                // Base64-encodes the bytes; any conversion failure goes to
                // Util.handlePrintConversionException rather than escaping this method.
                serializer.text(Base64BinaryType.save(((byte[]) _RegistrationState)), "RegistrationState");
            } catch (java.lang.Exception e) {
                Util.handlePrintConversionException(this, e, serializer);
            }
            serializer.endElement();
        }
        // Each pass writes one extensions element and advances idx by exactly one; with 2 entries
        // the loop runs twice, for idx 0 and 1.
        while (idx != len) {
            serializer.startElement("urn:oasis:names:tc:wsrp:v1:types", "extensions");
            // idx_1 and idx_2 are throwaway copies, so the URI and attribute passes read the same
            // entry as the body pass and only childAsBody moves idx forward; the calls must keep
            // the serializer's order of URIs, endNamespaceDecls, attributes, endAttributes, body.
            int idx_1 = idx;
            serializer.childAsURIs(((JAXBObject) _Extensions.get(idx_1++)), "Extensions");
            serializer.endNamespaceDecls();
            int idx_2 = idx;
            serializer.childAsAttributes(((JAXBObject) _Extensions.get(idx_2++)), "Extensions");
            serializer.endAttributes();
            serializer.childAsBody(((JAXBObject) _Extensions.get(idx++)), "Extensions");

            serializer.endElement();
        }
    }

    /**
     * Writes nothing; the attributes of each extension are written inside serializeBody through
     * childAsAttributes.
     */
    public void serializeAttributes(XMLSerializer serializer) throws SAXException {

        int idx = 0;
        int len = _Extensions.size();

    }

    /**
     * Writes nothing; namespace declarations for extensions are written inside serializeBody
     * through childAsURIs.
     */
    public void serializeURIs(XMLSerializer serializer) throws SAXException {
        int idx = 0;
        int len = _Extensions.size();

    }

    /**
     * Get primary interface implemented by this class.
     */
    public Class getPrimaryInterface() {
        return (registrationStateTypeClass == null) ? (registrationStateTypeClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBRegistrationStateType")) : registrationStateTypeClass;
    }

    /**
     * The parsed grammar is held in a static field and shared by all instances, while each call
     * wraps it in a new REDocumentDeclaration.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    static java.lang.Class loadClass(java.lang.String className) {
        try {
            return java.lang.Class.forName(className);
        } catch (java.lang.ClassNotFoundException e) {
            // Converts the checked exception into an Error, so callers, including static field
            // initialisers, need no throws clause.
            throw new java.lang.NoClassDefFoundError(e.getMessage());
        }

    }

    /**
     * States: 0 start, 1 inside registrationState awaiting text, 2 text read, 3 optional
     * registrationState done, 4 inside extensions, 5 extension child finished, 6 ready for another
     * extensions element or the end.
     */
    public class Unmarshaller extends AbstractUnmarshallingEventHandlerImpl {

        public Unmarshaller(UnmarshallingContext context) {
            super(context, "-------");
        }

        /**
         * Lets a handler resume at a given state instead of starting at 0.
         */
        protected Unmarshaller(UnmarshallingContext context, int state) {
            this(context);
            this.state = state;
        }

        /**
         * Returns the enclosing object, so parsed values land in that object's fields.
         */
        public Object owner() {
            return JAXBRegistrationStateTypeImpl.this;
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts) throws SAXException {
            do {
                switch (state) {
                    case 0:
                        // registrationState is optional: any other element moves on to state 3 and
                        // the loop retries the same event there.
                        if ((("registrationState" == ___local) && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri))) {
                            context.pushAttributes(__atts, true);
                            state = 1;
                            return;
                        }
                        state = 3;
                        continue;
                    case 3:
                        if ((("extensions" == ___local) && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri))) {
                            context.pushAttributes(__atts, false);
                            state = 4;
                            return;
                        }
                        state = 6;
                        continue;
                    case 4:
                        // Content of an extensions element must be in a namespace other than the
                        // empty one and the WSRP one; a match builds a JAXBExtensionTypeImpl
                        // child, adds it to the list, and returns here in state 5.
                        if ((("" != ___uri) && ("urn:oasis:names:tc:wsrp:v1:types" != ___uri))) {
                            _Extensions.add(((JAXBExtensionTypeImpl) spawnChildFromEnterElement(((extensionTypeImplClass == null) ? (extensionTypeImplClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBExtensionTypeImpl")) : extensionTypeImplClass), 5, ___uri, ___local, ___qname, __atts)));
                            return;
                        }
                        // An element outside those namespaces falls through to the base class
                        // handler.
                        break;
                    case 6:
                        // Another extensions element restarts the cycle at state 4, which is how
                        // an unbounded list is read.
                        if ((("extensions" == ___local) && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri))) {
                            context.pushAttributes(__atts, false);
                            state = 4;
                            return;
                        }
                        // Anything else ends this type's content and passes the event up to the
                        // parent handler.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return;
                }
                super.enterElement(___uri, ___local, ___qname, __atts);
                return;
            } while (true);
        }
        /**
         * States 0 and 3 step forward to 6 when the content has no registrationState or no
         * extensions.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname) throws SAXException {
            do {
                switch (state) {
                    case 0:
                        state = 3;
                        continue;
                    // Closes registrationState only after its text has moved the machine to state
                    // 2.
                    case 2:
                        if ((("registrationState" == ___local) && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri))) {
                            context.popAttributes();
                            state = 3;
                            return;
                        }
                        break;
                    case 3:
                        state = 6;
                        continue;
                    // The extension child returns control in state 5; the closing extensions tag
                    // then pops the attributes pushed on entry.
                    case 5:
                        if ((("extensions" == ___local) && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri))) {
                            context.popAttributes();
                            state = 6;
                            return;
                        }
                        break;
                    // A closing tag in state 6 belongs to the parent element, so control returns
                    // to the parent.
                    case 6:
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return;
                }
                super.leaveElement(___uri, ___local, ___qname);
                return;
            } while (true);
        }

        /**
         * This type reads no attributes of its own, so an attribute event skips the optional parts
         * and returns control to the parent.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname) throws SAXException {
            do {
                switch (state) {
                    case 0:
                        state = 3;
                        continue;
                    case 3:
                        state = 6;
                        continue;
                    case 6:
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return;
                }
                super.enterAttribute(___uri, ___local, ___qname);
                return;
            } while (true);
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname) throws SAXException {
            do {
                switch (state) {
                    case 0:
                        state = 3;
                        continue;
                    case 3:
                        state = 6;
                        continue;
                    case 6:
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                return;
            } while (true);
        }

        /**
         * Only state 1 consumes text; in states 0 and 3 text skips ahead, and in state 6 it is
         * handed to the parent.
         */
        public void handleText(String value) throws SAXException {
            do {
                try {
                    switch (state) {
                        case 0:
                            state = 3;
                            continue;
                        case 1:
                            eatText1(value);
                            state = 2;
                            return;
                        case 3:
                            state = 6;
                            continue;
                        case 6:
                            revertToParentFromText(value);
                            return;
                    }
                } catch (RuntimeException e) {
                    // A RuntimeException from any state is reported through
                    // handleUnexpectedTextException, and the method returns without retrying.
                    handleUnexpectedTextException(value, e);
                }
                return;
            } while (true);
        }

        private void eatText1(String value) throws SAXException {
            try {
                // Whitespace is collapsed before base64 decoding; a decoding failure is passed to
                // handleParseConversionException.
                _RegistrationState = Base64BinaryType.load(WhiteSpaceProcessor.collapse(value));
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }
    }
}
