/*
 * Holds a registration context and registration data, and converts them to and from XML elements
 * in the WSRP v1 types namespace. serializeBody writes a registrationContext element and then a
 * registrationData element. For each one it hands namespace declarations, then attributes, then
 * content to the child object in that order, and writes a null context as xsi:nil="true". The
 * inner Unmarshaller is a state machine driven by SAX events. It reads the context element (nil or
 * a spawned child), then the data element, and from state 6 hands every further event back to its
 * parent. Validation wraps an MSV grammar that is cached in a static field on first use.
 */
package com.sun.portal.wsrp.common.jaxb.wsrp.impl;

import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.portal.wsrp.common.jaxb.wsrp.JAXBModifyRegistrationType;
import com.sun.portal.wsrp.common.jaxb.wsrp.JAXBRegistrationContextType;
import com.sun.portal.wsrp.common.jaxb.wsrp.JAXBRegistrationDataType;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallableObject;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingContext;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingEventHandler;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.Util;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.ValidatableObject;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.XMLSerializable;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.XMLSerializer;
import com.sun.xml.bind.JAXBObject;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Serialization reads the two protected fields directly, and unmarshalling writes them directly
 * through the inner Unmarshaller.
 */
public class JAXBModifyRegistrationTypeImpl
        implements JAXBModifyRegistrationType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    /**
     * Null means the context is absent: it is written as xsi:nil and set back to null when an
     * xsi:nil attribute is read.
     */
    protected JAXBRegistrationContextType _RegistrationContext;
    protected JAXBRegistrationDataType _RegistrationData;

    /**
     * Returns the same interface class as getPrimaryInterface.
     */
    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return (com.sun.portal.wsrp.common.jaxb.wsrp.JAXBModifyRegistrationType.class);
    }

    public JAXBRegistrationContextType getRegistrationContext() {
        return _RegistrationContext;
    }

    public void setRegistrationContext(JAXBRegistrationContextType value) {
        _RegistrationContext = value;
    }

    public JAXBRegistrationDataType getRegistrationData() {
        return _RegistrationData;
    }

    public void setRegistrationData(JAXBRegistrationDataType value) {
        _RegistrationData = value;
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new JAXBModifyRegistrationTypeImpl.Unmarshaller(context);
    }

    /**
     * Each element goes through the serializer's phases in a fixed order: startElement, namespace
     * declarations, endNamespaceDecls, attributes, endAttributes, content, endElement. Moving a
     * child call into another phase would put its output in the wrong place.
     */
    public void serializeBody(XMLSerializer target) throws SAXException {
        target.startElement("urn:oasis:names:tc:wsrp:v1:types", "registrationContext");
        // With no context object to declare namespaces, the XML Schema instance namespace is
        // declared here so the nil attribute written below can use it.
        if (_RegistrationContext == null) {
            target.getNamespaceContext().declareNamespace("http://www.w3.org/2001/XMLSchema-instance", null, true);
        } else {
            if (!(_RegistrationContext instanceof JAXBRegistrationContextType)) {
                throw new SAXException("type mismatch error");
            }
            // The context object declares any namespaces its own attributes and content need.
            target.childAsURIs((JAXBObject) _RegistrationContext, "RegistrationContext");
        }
        target.endNamespaceDecls();
        if (_RegistrationContext == null) {
            // a missing context is written as xsi:nil="true"
            target.startAttribute("http://www.w3.org/2001/XMLSchema-instance", "nil");
            try {
                target.text("true", "RegistrationContext");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, target);
            }
            target.endAttribute();
        } else {
            if (!(_RegistrationContext instanceof JAXBRegistrationContextType)) {
                throw new SAXException("type mismatch error");
            }
            // A present context supplies its own attributes on the registrationContext element, in
            // place of nil.
            target.childAsAttributes((JAXBObject) _RegistrationContext, "RegistrationContext");
        }
        target.endAttributes();
        if (_RegistrationContext != null) {
            if (!(_RegistrationContext instanceof JAXBRegistrationContextType)) {
                throw new SAXException("type mismatch error");
            }
            // Content is written only for a present context; a nil element stays empty.
            target.childAsBody((JAXBObject) _RegistrationContext, "RegistrationContext");
        }
        target.endElement();
        // The registrationData element follows the same three delegated phases, always after
        // registrationContext.
        target.startElement("urn:oasis:names:tc:wsrp:v1:types", "registrationData");
        target.childAsURIs((JAXBObject) _RegistrationData, "RegistrationData");
        target.endNamespaceDecls();
        target.childAsAttributes((JAXBObject) _RegistrationData, "RegistrationData");
        target.endAttributes();
        target.childAsBody((JAXBObject) _RegistrationData, "RegistrationData");
        target.endElement();
    }

    /**
     * Takes no attributes of its own on the enclosing element; everything is written as child
     * elements in serializeBody.
     */
    public void serializeAttributes(XMLSerializer target) throws SAXException {
    }

    /**
     * Declares no namespaces of its own on the enclosing element; the child calls in serializeBody
     * declare what they need.
     */
    public void serializeURIs(XMLSerializer target) throws SAXException {
    }

    public Class getPrimaryInterface() {
        return com.sun.portal.wsrp.common.jaxb.wsrp.JAXBModifyRegistrationType.class;
    }

    /**
     * The grammar is built on the first call and kept in the static field; each call wraps it in a
     * new REDocumentDeclaration.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * Runs during class initialization, while versionClass is still null, so it loads JAXBVersion
     * once and stores it in versionClass.
     */
    public final static java.lang.Class version = (com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBModifyRegistrationTypeImpl.versionClass == null ? (com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBModifyRegistrationTypeImpl.versionClass = com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBModifyRegistrationTypeImpl.loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBVersion")) : com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBModifyRegistrationTypeImpl.versionClass);
    /**
     * Shared by all instances once createRawValidator has filled it.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;
    static java.lang.Class versionClass;
    /**
     * Filled on first use by the Unmarshaller when it spawns a context or data child.
     */
    static java.lang.Class registrationContextTypeImplClass;
    static java.lang.Class registrationDataTypeImplClass;

    /**
     * Used inside field initializers and conditional expressions, where a checked exception cannot
     * be thrown.
     */
    static java.lang.Class loadClass(java.lang.String className) {
        try {
            return java.lang.Class.forName(className);
        } catch (java.lang.ClassNotFoundException e) {
            // A missing class surfaces as an unchecked error that carries the original message.
            throw new java.lang.NoClassDefFoundError(e.getMessage());
        }
    }

    // state machine driven by the SAX events of the element content
    public class Unmarshaller
            extends AbstractUnmarshallingEventHandlerImpl {

        public Unmarshaller(UnmarshallingContext context) {
            super(context, "---------");
        }

        /**
         * Lets a handler start partway through the state machine instead of at state 0.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Returns the enclosing instance, which is the object the handlers fill in.
         */
        public Object owner() {
            return JAXBModifyRegistrationTypeImpl.this;
        }

        /**
         * States run 0 (before registrationContext), 1 (inside it, undecided), 2 (its content
         * done), 3 (before registrationData), 4 (inside it), 5 (its content done) and 6
         * (finished). States 7 and 8 cover reading the nil attribute.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
                throws SAXException {
            // The loop exists for continue: after a state change the same event is dispatched
            // again in the new state. A break exits to the base handler.
            do {
                switch (state) {
                    // Pushes the element's attributes so that state 1 can look for xsi:nil among
                    // them.
                    case 0:
                        if (("registrationContext" == ___local)
                                && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 1;
                            return;
                        }
                        break;
                    case 1:
                        // Before anything else happens inside registrationContext, a pending
                        // xsi:nil attribute is consumed, the context becomes null and the state
                        // moves to 2. The event is then re-dispatched, and in state 2 a start tag
                        // is not expected.
                        int idx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "nil");
                        if (idx >= 0) {
                            eatText1(context.eatAttribute(idx));
                            state = 2;
                            continue;
                        }
                        if (("registrationHandle" == ___local)
                                && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            // The first child element, registrationHandle, begins the context's
                            // content. A JAXBRegistrationContextTypeImpl takes over from this
                            // event and returns control in state 2.
                            _RegistrationContext =
                                    ((JAXBRegistrationContextTypeImpl) spawnChildFromEnterElement((registrationContextTypeImplClass == null ? (registrationContextTypeImplClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBRegistrationContextTypeImpl")) : registrationContextTypeImplClass), 2, ___uri, ___local, ___qname, __atts));
                            return;
                        }
                        break;
                    case 3:
                        // Same pattern as state 0, for the second element.
                        if (("registrationData" == ___local)
                                && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 4;
                            return;
                        }
                        break;
                    case 4:
                        if (("consumerName" == ___local)
                                && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            // A consumerName element starts the data's content. A
                            // JAXBRegistrationDataTypeImpl takes over and returns control in state
                            // 5.
                            _RegistrationData = ((JAXBRegistrationDataTypeImpl) spawnChildFromEnterElement((registrationDataTypeImplClass == null ? (registrationDataTypeImplClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBRegistrationDataTypeImpl")) : registrationDataTypeImplClass), 5, ___uri, ___local, ___qname, __atts));
                            return;
                        }
                        break;
                    // Both elements have been read, so events from here on belong to the enclosing
                    // handler.
                    case 6:
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return;
                }
                break;
            } while (true);
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        // an xsi:nil value means there is no registration context
        private void eatText1(final java.lang.String value)
                throws SAXException {
            try {
                // The attribute's text is not read; any xsi:nil attribute leaves the context null.
                _RegistrationContext = null;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Ending registrationContext pops the attributes pushed in state 0 and moves to state 3.
         * Ending registrationData pops its own and moves to state 6.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
                throws SAXException {
            do {
                switch (state) {
                    case 1:
                        // Also covers an empty registrationContext that carries xsi:nil: the nil
                        // is consumed and the state becomes 2. Re-dispatching then lets state 2
                        // match the end tag.
                        int idx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "nil");
                        if (idx >= 0) {
                            eatText1(context.eatAttribute(idx));
                            state = 2;
                            continue;
                        }
                        break;
                    case 2:
                        if (("registrationContext" == ___local)
                                && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.popAttributes();
                            state = 3;
                            return;
                        }
                        break;
                    case 5:
                        if (("registrationData" == ___local)
                                && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return;
                        }
                        break;
                    case 6:
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return;
                }
                break;
            } while (true);
            super.leaveElement(___uri, ___local, ___qname);
        }

        /**
         * Handles the case where xsi:nil is delivered as an attribute event rather than found
         * among the pushed attributes. State 7 then waits for its text.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException {
            do {
                switch (state) {
                    case 1:
                        if (("nil" == ___local)
                                && ("http://www.w3.org/2001/XMLSchema-instance" == ___uri)) {
                            state = 7;
                            return;
                        }
                        break;
                    case 6:
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return;
                }
                break;
            } while (true);
            super.enterAttribute(___uri, ___local, ___qname);
        }

        /**
         * State 8 closes the nil attribute and returns to state 2, the same state the
         * pushed-attribute path reaches.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException {
            do {
                switch (state) {
                    case 1:
                        int idx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "nil");
                        if (idx >= 0) {
                            eatText1(context.eatAttribute(idx));
                            state = 2;
                            continue;
                        }
                        break;
                    case 6:
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return;
                    case 8:
                        if (("nil" == ___local)
                                && ("http://www.w3.org/2001/XMLSchema-instance" == ___uri)) {
                            state = 2;
                            return;
                        }
                        break;
                }
                break;
            } while (true);
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        /**
         * Any RuntimeException thrown while handling text is passed to
         * handleUnexpectedTextException together with that text.
         */
        public void handleText(final java.lang.String value)
                throws SAXException {
            try {
                do {
                    switch (state) {
                        case 1:
                            int idx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "nil");
                            if (idx >= 0) {
                                eatText1(context.eatAttribute(idx));
                                state = 2;
                                continue;
                            }
                            break;
                        case 6:
                            revertToParentFromText(value);
                            return;
                        // Text in state 7 is the nil attribute's value. It nulls the context, and
                        // state 8 then waits for the attribute to end.
                        case 7:
                            eatText1(value);
                            state = 8;
                            return;
                    }
                    break;
                } while (true);
            } catch (java.lang.RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
