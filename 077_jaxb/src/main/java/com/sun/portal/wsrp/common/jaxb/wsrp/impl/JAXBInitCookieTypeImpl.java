/*
 * Converts an XML registrationContext element to and from this object's single field, in both
 * directions. serializeBody writes the element and emits xsi:nil="true" when the field is null;
 * otherwise the contained object supplies the element's namespace declarations, attributes and
 * body. The inner Unmarshaller is a state machine driven by SAX-style events. It either consumes
 * xsi:nil and clears the field, or hands a registrationHandle element to a child unmarshaller
 * whose result becomes the field. Static Class fields cache lookups made through loadClass, and
 * createRawValidator builds a validator from a grammar that is deserialized once.
 */
package com.sun.portal.wsrp.common.jaxb.wsrp.impl;

import com.sun.portal.wsrp.common.jaxb.wsrp.JAXBInitCookieType;
import com.sun.portal.wsrp.common.jaxb.wsrp.JAXBRegistrationContextType;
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

public class JAXBInitCookieTypeImpl implements JAXBInitCookieType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    /**
     * The only content of this type; null is written out as an xsi:nil element and read back from
     * one.
     */
    protected JAXBRegistrationContextType _RegistrationContext;
    /**
     * Resolved while the class initializes; if the class cannot be found, loadClass throws
     * NoClassDefFoundError and initialization fails.
     */
    public final static Class version = (com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBInitCookieTypeImpl.versionClassCache!= null?com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBInitCookieTypeImpl.versionClassCache:(com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBInitCookieTypeImpl.versionClassCache = com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBInitCookieTypeImpl.loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBVersion")));
    /**
     * Filled by the first createRawValidator call and reused by every later one.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;
    /**
     * Lazily filled Class caches, null until their first lookup through loadClass.
     */
    static Class versionClassCache;
    static Class primaryInterfaceClassCache;
    static Class registrationContextTypeImplClassCache;

    /**
     * Evaluates the same cached lookup as getPrimaryInterface.
     */
    private static final Class PRIMARY_INTERFACE_CLASS() {
        return (com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBInitCookieTypeImpl.primaryInterfaceClassCache!= null?com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBInitCookieTypeImpl.primaryInterfaceClassCache:(com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBInitCookieTypeImpl.primaryInterfaceClassCache = com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBInitCookieTypeImpl.loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBInitCookieType")));
    }

    public JAXBRegistrationContextType getRegistrationContext() {
        return _RegistrationContext;
    }

    public void setRegistrationContext(JAXBRegistrationContextType value) {
        _RegistrationContext = value;
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        // Each call returns a fresh handler tied to this instance, so parsed values are written
        // into this object.
        return new com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBInitCookieTypeImpl.Unmarshaller(context);
    }

    /**
     * The steps follow the serializer's required order: start the element, add namespace
     * declarations, end them, add attributes, end them, write the body, end the element.
     */
    public void serializeBody(XMLSerializer target)
            throws SAXException {
        target.startElement("urn:oasis:names:tc:wsrp:v1:types", "registrationContext");
        if (_RegistrationContext == null) {
            // Declaring the XML Schema instance namespace here gives a prefix to the xsi:nil
            // attribute written after endNamespaceDecls.
            target.getNamespaceContext().declareNamespace("http://www.w3.org/2001/XMLSchema-instance", null, true);
        } else {
            if (_RegistrationContext instanceof JAXBRegistrationContextType) {
                // Lets the child add its namespace declarations while this element's declaration
                // phase is still open.
                target.childAsURIs(((JAXBObject) _RegistrationContext), "RegistrationContext");
            } else {
                Util.handleTypeMismatchError(target, this, "RegistrationContext", _RegistrationContext);
            }
        }
        target.endNamespaceDecls();
        if (_RegistrationContext == null) {
            // A null field becomes nil="true" in the XML Schema instance namespace.
            target.startAttribute("http://www.w3.org/2001/XMLSchema-instance", "nil");
            try {
                target.text("true", "RegistrationContext");
            } catch (Exception e) {
                // Conversion failures are passed to Util rather than thrown from here.
                Util.handlePrintConversionException(this, e, target);
            }
            target.endAttribute();
        } else {
            if (_RegistrationContext instanceof JAXBRegistrationContextType) {
                // The child writes its attributes onto this registrationContext element instead of
                // a wrapper of its own.
                target.childAsAttributes(((JAXBObject) _RegistrationContext), "RegistrationContext");
            } else {
                Util.handleTypeMismatchError(target, this, "RegistrationContext", _RegistrationContext);
            }
        }
        target.endAttributes();
        // A nil element gets no body, so the child is written only when the field is set.
        if (_RegistrationContext!= null) {
            if (_RegistrationContext instanceof JAXBRegistrationContextType) {
                target.childAsBody(((JAXBObject) _RegistrationContext), "RegistrationContext");
            } else {
                Util.handleTypeMismatchError(target, this, "RegistrationContext", _RegistrationContext);
            }
        }
        target.endElement();
    }

    public void serializeAttributes(XMLSerializer target)
            throws SAXException {
        // Nothing is contributed to an enclosing element's attributes; all output goes inside the
        // element that serializeBody writes.
        ;
    }

    public void serializeURIs(XMLSerializer target)
            throws SAXException {
        // Likewise, no namespace URIs are added to an enclosing element.
        ;
    }

    public Class getPrimaryInterface() {
        return (com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBInitCookieTypeImpl.primaryInterfaceClassCache!= null?com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBInitCookieTypeImpl.primaryInterfaceClassCache:(com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBInitCookieTypeImpl.primaryInterfaceClassCache = com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBInitCookieTypeImpl.loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBInitCookieType")));
    }

    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            // The grammar is deserialized only while the cache is empty.
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        // A new declaration object is built on every call, sharing the cached grammar.
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError, so the
     * cache expressions can call this inline.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * States: 0 waits for the registrationContext start tag, 1 is inside it with attributes
     * pushed, 2 waits for its end tag, 3 is finished and hands every event back to the parent, 4
     * takes the text of xsi:nil, and 5 waits for that attribute to end.
     */
    public class Unmarshaller
            extends AbstractUnmarshallingEventHandlerImpl {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "------");
        }

        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            // Overrides whatever state the base constructor set, so a handler can resume partway
            // through the element.
            state = startState;
        }

        public Object owner() {
            // The enclosing object being filled, as opposed to this handler.
            return (com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBInitCookieTypeImpl.this);
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
                throws SAXException {
            int attIdx;
            // after consuming xsi:nil the event is dispatched again in the new state
            while (true) {
                switch (state) {
                    case  0 :
                        if (("registrationContext" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            // The attributes stay on the context stack so that state 1 can look up
                            // xsi:nil, and leaveElement pops them in state 2.
                            context.pushAttributes(__atts, false);
                            state = 1;
                            return;
                        }
                        break;
                    case  1 :
                        // In state 1 the nil attribute is only checked when the next event
                        // arrives, so every state 1 handler repeats this check.
                        attIdx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "nil");
                        if (attIdx >= 0) {
                            eatText1(context.eatAttribute(attIdx));
                            state = 2;
                            continue;
                        }
                        if (("registrationHandle" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            // Starts a child unmarshaller for the registration context, stores its
                            // object in the field, and resumes this handler in state 2 once the
                            // child is done.
                            _RegistrationContext = ((JAXBRegistrationContextTypeImpl) spawnChildFromEnterElement(((com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBInitCookieTypeImpl.registrationContextTypeImplClassCache!= null?com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBInitCookieTypeImpl.registrationContextTypeImplClassCache:(com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBInitCookieTypeImpl.registrationContextTypeImplClassCache = com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBInitCookieTypeImpl.loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBRegistrationContextTypeImpl")))), 2, ___uri, ___local, ___qname, __atts));
                            return;
                        }
                        break;
                    case  3 :
                        // The element is complete, so this event belongs to the enclosing handler.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return;
                }
                // Events that match no state are passed to the base class handler.
                super.enterElement(___uri, ___local, ___qname, __atts);
                return;
            }
        }

        /**
         * Clears the field to stand for a nil element; any exception goes to
         * handleParseConversionException.
         */
        private void eatText1(String value)
                throws SAXException {
            try {
                _RegistrationContext = null;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Trace for <registrationContext xsi:nil="true"/>: enterElement moves 0 to 1 and pushes
         * the attributes. Here in state 1 the nil attribute is found and consumed, the field
         * becomes null, and the state moves to 2. The loop then runs again, matches the end tag,
         * pops the attributes and sets state 3.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
                throws SAXException {
            int attIdx;
            while (true) {
                switch (state) {
                    case  1 :
                        attIdx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "nil");
                        if (attIdx >= 0) {
                            eatText1(context.eatAttribute(attIdx));
                            state = 2;
                            continue;
                        }
                        break;
                    case  2 :
                        // The closing tag must be the same element in the same namespace that was
                        // opened in state 0.
                        if (("registrationContext" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.popAttributes();
                            state = 3;
                            return;
                        }
                        break;
                    case  3 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return;
                }
                super.leaveElement(___uri, ___local, ___qname);
                return;
            }
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException {
            switch (state) {
                case  1 :
                    // An xsi:nil attribute announced as an event moves to state 4 so that its text
                    // is consumed next.
                    if (("nil" == ___local)&&("http://www.w3.org/2001/XMLSchema-instance" == ___uri)) {
                        state = 4;
                        return;
                    }
                    break;
                case  3 :
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException {
            int attIdx;
            while (true) {
                switch (state) {
                    case  1 :
                        attIdx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "nil");
                        if (attIdx >= 0) {
                            eatText1(context.eatAttribute(attIdx));
                            state = 2;
                            continue;
                        }
                        break;
                    case  3 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return;
                    case  5 :
                        // Once the nil attribute ends, the element has no content left except its
                        // closing tag.
                        if (("nil" == ___local)&&("http://www.w3.org/2001/XMLSchema-instance" == ___uri)) {
                            state = 2;
                            return;
                        }
                        break;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                return;
            }
        }

        public void handleText(String value)
                throws SAXException {
            try {
                switch (state) {
                    case  1 :
                        // Text in state 1 first gives a pending nil attribute a chance to be
                        // consumed.
                        int attIdx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "nil");
                        if (attIdx >= 0) {
                            eatText1(context.eatAttribute(attIdx));
                            state = 2;
                            return;
                        }
                        // With no nil attribute, text in state 1 leaves the state unchanged.
                        return;
                    case  3 :
                        revertToParentFromText(value);
                        return;
                    case  4 :
                        // The attribute's text clears the field, and state 5 then waits for the
                        // attribute to end.
                        eatText1(value);
                        state = 5;
                        return;
                }
            } catch (RuntimeException e) {
                // Runtime failures while handling text are reported through
                // handleUnexpectedTextException along with the offending text.
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
