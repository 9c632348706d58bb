/*
 * Binds the WSRP setPortletProperties request type to Java. Four child objects are held in fields:
 * registration context, portlet context, user context and property list. serializeBody writes them
 * out as XML, and the inner Unmarshaller rebuilds them from SAX events. Both directions use one
 * fixed order, all in the urn:oasis:names:tc:wsrp:v1:types namespace: registrationContext,
 * portletContext, userContext, then propertyList. The Unmarshaller is a numbered state machine
 * that walks this sequence, hands each child's content to a handler of the child's Impl class and
 * resumes when control comes back. The registration and user contexts may be nil, which maps to a
 * null field, and validation wraps a lazily loaded, shared schema grammar.
 */
package com.sun.portal.wsrp.common.jaxb.wsrp.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.portal.wsrp.common.jaxb.wsrp.JAXBPortletContextType;
import com.sun.portal.wsrp.common.jaxb.wsrp.JAXBPropertyListType;
import com.sun.portal.wsrp.common.jaxb.wsrp.JAXBRegistrationContextType;
import com.sun.portal.wsrp.common.jaxb.wsrp.JAXBSetPortletPropertiesType;
import com.sun.portal.wsrp.common.jaxb.wsrp.JAXBUserContextType;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallableObject;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingContext;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingEventHandler;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.Util;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.ValidatableObject;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.XMLSerializable;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.XMLSerializer;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.validator.SchemaDeserializer;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Instances are plain mutable holders: setters assign without checks, and the same instance is
 * filled by its Unmarshaller and read by serializeBody.
 */
public class JAXBSetPortletPropertiesTypeImpl implements JAXBSetPortletPropertiesType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    /**
     * Null here is written as xsi:nil="true", and an incoming nil registrationContext unmarshals
     * back to null.
     */
    protected JAXBRegistrationContextType _RegistrationContext;
    /**
     * serializeBody passes this straight to the serializer without the nil handling the
     * registration and user contexts get, so it should be set before serializing.
     */
    protected JAXBPropertyListType _PropertyList;
    /**
     * Like the property list, this is cast and serialized unconditionally, so it should be set
     * before serializeBody runs.
     */
    protected JAXBPortletContextType _PortletContext;
    /**
     * Nillable like the registration context: null serializes as xsi:nil="true" and a nil
     * userContext element unmarshals to null.
     */
    protected JAXBUserContextType _UserContext;
    public final static java.lang.Class version = loadClass("");
    /**
     * Stays null until the first createRawValidator call, after which every instance reuses the
     * same grammar.
     */
    private static Grammar schemaFragment;

    /**
     * Returns the same interface that getPrimaryInterface reports.
     */
    @SuppressWarnings(value = "unchecked")
    private final static Class PRIMARY_INTERFACE_CLASS() {
        return JAXBSetPortletPropertiesType.class;
    }

    @SuppressWarnings(value = "unchecked")
    public JAXBRegistrationContextType getRegistrationContext() {
        return _RegistrationContext;
    }

    /**
     * Accepts null, which serializeBody turns into an empty registrationContext element carrying
     * xsi:nil="true".
     */
    public void setRegistrationContext(JAXBRegistrationContextType value) {
        _RegistrationContext = value;
    }

    @SuppressWarnings(value = "unchecked")
    public JAXBPropertyListType getPropertyList() {
        return _PropertyList;
    }

    public void setPropertyList(JAXBPropertyListType value) {
        _PropertyList = value;
    }

    @SuppressWarnings(value = "unchecked")
    public JAXBPortletContextType getPortletContext() {
        return _PortletContext;
    }

    public void setPortletContext(JAXBPortletContextType value) {
        _PortletContext = value;
    }

    @SuppressWarnings(value = "unchecked")
    public JAXBUserContextType getUserContext() {
        return _UserContext;
    }

    /**
     * Accepts null, which serializeBody turns into a nil userContext element.
     */
    public void setUserContext(JAXBUserContextType value) {
        _UserContext = value;
    }

    /**
     * Each call returns a new handler bound to this instance, so every value it unmarshals lands
     * in this object's fields.
     */
    @SuppressWarnings(value = "unchecked")
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new JAXBSetPortletPropertiesTypeImpl.Unmarshaller(context);
    }

    /**
     * Each child element is written in the serializer's phase order: start tag, namespace URIs,
     * endNamespaceDecls, attributes, endAttributes, body, endElement. Each child contributes its
     * URIs, attributes and body only in the matching phase.
     */
    @SuppressWarnings(value = "unchecked")
    public void serializeBody(XMLSerializer baseContext) throws SAXException {
        XMLSerializer context = baseContext;
        context.startElement("urn:oasis:names:tc:wsrp:v1:types", "registrationContext");
        // For a null context only the XML Schema instance namespace is declared, so the xsi:nil
        // attribute written in the attribute phase has a declared namespace.
        if (_RegistrationContext == null) {
            context.getNamespaceContext().declareNamespace("http://www.w3.org/2001/XMLSchema-instance", null, true);
        } else {
            if (_RegistrationContext instanceof JAXBRegistrationContextType) {
                context.childAsURIs(((JAXBObject) _RegistrationContext), "RegistrationContext");
            } else {
                // A value failing the type check is reported through Util.handleTypeMismatchError
                // instead of being written.
                Util.handleTypeMismatchError(context, this, "RegistrationContext", _RegistrationContext);
            }
        }
        context.endNamespaceDecls();
        // Null becomes the attribute xsi:nil="true"; a non-null context supplies its own
        // attributes instead.
        if (_RegistrationContext == null) {
            context.startAttribute("http://www.w3.org/2001/XMLSchema-instance", "nil");
            try {
                // The literal goes through the serializer's text conversion, and any failure there
                // is routed to handlePrintConversionException.
                context.text("true", "RegistrationContext");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        } else {
            if (_RegistrationContext instanceof JAXBRegistrationContextType) {
                context.childAsAttributes(((JAXBObject) _RegistrationContext), "RegistrationContext");
            } else {
                Util.handleTypeMismatchError(context, this, "RegistrationContext", _RegistrationContext);
            }
        }
        context.endAttributes();
        // A body is written only for a non-null context, so a nil element stays empty.
        if (_RegistrationContext != null) {
            if (_RegistrationContext instanceof JAXBRegistrationContextType) {
                context.childAsBody(((JAXBObject) _RegistrationContext), "RegistrationContext");
            } else {
                Util.handleTypeMismatchError(context, this, "RegistrationContext", _RegistrationContext);
            }
        }
        context.endElement();
        // portletContext has no nil branch: the field is cast to JAXBObject and handed to every
        // phase unconditionally.
        context.startElement("urn:oasis:names:tc:wsrp:v1:types", "portletContext");
        context.childAsURIs(((JAXBObject) _PortletContext), "PortletContext");
        context.endNamespaceDecls();
        context.childAsAttributes(((JAXBObject) _PortletContext), "PortletContext");
        context.endAttributes();
        context.childAsBody(((JAXBObject) _PortletContext), "PortletContext");
        context.endElement();
        // userContext repeats the nillable pattern used for registrationContext: namespace
        // declaration and xsi:nil when null, child URIs, attributes and body otherwise.
        context.startElement("urn:oasis:names:tc:wsrp:v1:types", "userContext");
        if (_UserContext == null) {
            context.getNamespaceContext().declareNamespace("http://www.w3.org/2001/XMLSchema-instance", null, true);
        } else {
            if (_UserContext instanceof JAXBUserContextType) {
                context.childAsURIs(((JAXBObject) _UserContext), "UserContext");
            } else {
                Util.handleTypeMismatchError(context, this, "UserContext", _UserContext);
            }
        }
        context.endNamespaceDecls();
        if (_UserContext == null) {
            context.startAttribute("http://www.w3.org/2001/XMLSchema-instance", "nil");
            try {
                context.text("true", "UserContext");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        } else {
            if (_UserContext instanceof JAXBUserContextType) {
                context.childAsAttributes(((JAXBObject) _UserContext), "UserContext");
            } else {
                Util.handleTypeMismatchError(context, this, "UserContext", _UserContext);
            }
        }
        context.endAttributes();
        if (_UserContext != null) {
            if (_UserContext instanceof JAXBUserContextType) {
                context.childAsBody(((JAXBObject) _UserContext), "UserContext");
            } else {
                Util.handleTypeMismatchError(context, this, "UserContext", _UserContext);
            }
        }
        context.endElement();
        // propertyList comes last and, like portletContext, gets no null handling.
        context.startElement("urn:oasis:names:tc:wsrp:v1:types", "propertyList");
        context.childAsURIs(((JAXBObject) _PropertyList), "PropertyList");
        context.endNamespaceDecls();
        context.childAsAttributes(((JAXBObject) _PropertyList), "PropertyList");
        context.endAttributes();
        context.childAsBody(((JAXBObject) _PropertyList), "PropertyList");
        context.endElement();
    }

    /**
     * Empty because this type adds no attributes of its own; all of its content lives in the child
     * elements written by serializeBody.
     */
    @SuppressWarnings(value = "unchecked")
    public void serializeAttributes(XMLSerializer context)
            throws SAXException {
    }

    /**
     * Empty for the same reason: any namespace declarations come from the children during
     * serializeBody.
     */
    @SuppressWarnings(value = "unchecked")
    public void serializeURIs(XMLSerializer context)
            throws SAXException {
    }

    @SuppressWarnings(value = "unchecked")
    public java.lang.Class getPrimaryInterface() {
        // Reports the bound interface rather than this Impl class.
        return JAXBSetPortletPropertiesType.class;
    }

    /**
     * The grammar is deserialized only while the static cache is null and is shared afterwards,
     * but each call still wraps it in a new REDocumentDeclaration.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * State-machine driven unmarshaller for the setPortletProperties element sequence.
     */
    public class Unmarshaller extends AbstractUnmarshallingEventHandlerImpl {

        public Unmarshaller(UnmarshallingContext context) {
            super(context, "-----------------");
        }

        /**
         * Lets a caller resume partway through the sequence by overwriting the state the public
         * constructor set up.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * The enclosing instance is the object whose fields this handler fills.
         */
        public Object owner() {
            return JAXBSetPortletPropertiesTypeImpl.this;
        }

        /**
         * Element starts drive the sequence: state 0 opens registrationContext (to 1), 3 opens
         * portletContext (to 4), 6 opens userContext (to 7) and 11 opens propertyList (to 12). In
         * states 1, 4, 7 and 12 a child handler takes over, and 14 hands the event to the parent.
         * Names are compared with ==, so they match only when the same interned String instances
         * arrive. Anything unmatched goes to super.enterElement.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
                throws SAXException {
            int attIdx;
            outer:
            while (true) {
                switch (state) {
                    case 3:
                        if (("portletContext" == ___local) && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 4;
                            return ;
                        }
                        break;
                    case 1:
                        // An xsi:nil attribute on registrationContext is consumed here and the
                        // field cleared. continue outer replays this event in state 2, which
                        // accepts no element start, so a child element after nil ends in
                        // super.enterElement.
                        attIdx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "nil");
                        if (attIdx >= 0) {
                            final String $value = context.eatAttribute(attIdx);
                            eatText1($value);
                            state = 2;
                            continue outer;
                        }
                        if (("registrationHandle" == ___local) && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            // A registrationHandle start means a non-nil context. The child Impl
                            // class, loaded once and cached in its static field, consumes this
                            // event. This handler resumes in state 2, where the closing
                            // registrationContext tag is expected.
                            _RegistrationContext = ((JAXBRegistrationContextTypeImpl) spawnChildFromEnterElement((registrationContextTypeImplClass == null ? (registrationContextTypeImplClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBRegistrationContextTypeImpl")) : registrationContextTypeImplClass), 2, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        break;
                    case 11:
                        if (("propertyList" == ___local) && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 12;
                            return ;
                        }
                        break;
                    case 12:
                        // The three named children and the fallback below all do the same thing:
                        // whatever element arrives in state 12 starts the property list child,
                        // which resumes this handler in state 13.
                        if (("properties" == ___local) && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            _PropertyList = ((JAXBPropertyListTypeImpl) spawnChildFromEnterElement((propertyListTypeImplClass == null ? (propertyListTypeImplClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBPropertyListTypeImpl")) : propertyListTypeImplClass), 13, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("resetProperties" == ___local) && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            _PropertyList = ((JAXBPropertyListTypeImpl) spawnChildFromEnterElement((propertyListTypeImplClass == null ? (propertyListTypeImplClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBPropertyListTypeImpl")) : propertyListTypeImplClass), 13, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("extensions" == ___local) && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            _PropertyList = ((JAXBPropertyListTypeImpl) spawnChildFromEnterElement((propertyListTypeImplClass == null ? (propertyListTypeImplClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBPropertyListTypeImpl")) : propertyListTypeImplClass), 13, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        _PropertyList = ((JAXBPropertyListTypeImpl) spawnChildFromEnterElement((propertyListTypeImplClass == null ? (propertyListTypeImplClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBPropertyListTypeImpl")) : propertyListTypeImplClass), 13, ___uri, ___local, ___qname, __atts));
                        return ;
                    case 14:
                        // State 14 means the whole sequence has been read, so the event belongs to
                        // the enclosing handler.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    case 0:
                        if (("registrationContext" == ___local) && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            // The element's attributes are pushed so the next state can look up
                            // xsi:nil; the matching closing tag pops them in leaveElement.
                            context.pushAttributes(__atts, false);
                            state = 1;
                            return ;
                        }
                        break;
                    case 4:
                        if (("portletHandle" == ___local) && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            // Only a portletHandle start hands portletContext content to its
                            // child; this handler resumes in state 5 to await the closing
                            // portletContext tag.
                            _PortletContext = ((JAXBPortletContextTypeImpl) spawnChildFromEnterElement((portletContextTypeImplClass == null ? (portletContextTypeImplClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBPortletContextTypeImpl")) : portletContextTypeImplClass), 5, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        break;
                    case 6:
                        if (("userContext" == ___local) && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 7;
                            return ;
                        }
                        break;
                    case 7:
                        // Same nil handling as state 1, except that it clears _UserContext and
                        // jumps to state 10.
                        attIdx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "nil");
                        if (attIdx >= 0) {
                            final String $value = context.eatAttribute(attIdx);
                            eatText2($value);
                            state = 10;
                            continue outer;
                        }
                        // A userContextKey start means a non-nil user context; its child handler
                        // resumes this one in state 10.
                        if (("userContextKey" == ___local) && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            _UserContext = ((JAXBUserContextTypeImpl) spawnChildFromEnterElement((userContextTypeImplClass == null ? (userContextTypeImplClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBUserContextTypeImpl")) : userContextTypeImplClass), 10, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        break;
                }
                super.enterElement(___uri, ___local, ___qname, __atts);
                return ;
            }
        }

        /**
         * The nil attribute's text only triggers clearing the field; the value is passed in but
         * not read.
         */
        private void eatText1(final String value) throws SAXException {
            try {
                _RegistrationContext = null;
            } catch (Exception e) {
                // Any exception from the assignment is reported through
                // handleParseConversionException rather than propagated directly.
                handleParseConversionException(e);
            }
        }

        /**
         * Mirrors eatText1 for the user context: the field becomes null and the passed text is not
         * read.
         */
        private void eatText2(final String value) throws SAXException {
            try {
                _UserContext = null;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Closing tags advance the sequence, and each pops the attributes pushed when its element
         * opened: 2 goes to 3 after registrationContext, 5 to 6 after portletContext, 10 to 11
         * after userContext and 13 to 14 after propertyList.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
                throws SAXException {
            int attIdx;
            outer:
            while (true) {
                switch (state) {
                    case 5:
                        if (("portletContext" == ___local) && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case 1:
                        // Worked case: <registrationContext xsi:nil="true"/> arrives as
                        // enterElement (0 to 1, attributes pushed) and then leaveElement. Here in
                        // state 1 the nil attribute is eaten and the field set null. The state
                        // becomes 2, and the replay pops the attributes and moves to 3.
                        attIdx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "nil");
                        if (attIdx >= 0) {
                            final String $value = context.eatAttribute(attIdx);
                            eatText1($value);
                            state = 2;
                            continue outer;
                        }
                        break;
                    case 7:
                        // The same self-closing nil case for userContext: state 7 eats the
                        // attribute, moves to 10, and the replay pops and moves to 11.
                        attIdx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "nil");
                        if (attIdx >= 0) {
                            final String $value = context.eatAttribute(attIdx);
                            eatText2($value);
                            state = 10;
                            continue outer;
                        }
                        break;
                    case 10:
                        if (("userContext" == ___local) && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.popAttributes();
                            state = 11;
                            return ;
                        }
                        break;
                    case 13:
                        if (("propertyList" == ___local) && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.popAttributes();
                            state = 14;
                            return ;
                        }
                        break;
                    case 2:
                        if (("registrationContext" == ___local) && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.popAttributes();
                            state = 3;
                            return ;
                        }
                        break;
                    case 14:
                        // Any closing tag after the sequence belongs to the enclosing element and
                        // is passed back to the parent handler.
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    case 12:
                        // A propertyList that closes with no content still spawns the child here,
                        // so the field is set from the child rather than left untouched.
                        _PropertyList = ((JAXBPropertyListTypeImpl) spawnChildFromLeaveElement((propertyListTypeImplClass == null ? (propertyListTypeImplClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBPropertyListTypeImpl")) : propertyListTypeImplClass), 13, ___uri, ___local, ___qname));
                        return ;
                }
                super.leaveElement(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * Entering the xsi:nil attribute moves state 1 to 15 and state 7 to 8, so the attribute's
         * text reaches eatText1 or eatText2 through handleText.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException {
            switch (state) {
                case 1:
                    if (("nil" == ___local) && ("http://www.w3.org/2001/XMLSchema-instance" == ___uri)) {
                        state = 15;
                        return ;
                    }
                    break;
                case 12:
                    // An attribute event in state 12 likewise starts the property list child,
                    // which resumes this handler in state 13.
                    _PropertyList = ((JAXBPropertyListTypeImpl) spawnChildFromEnterAttribute((propertyListTypeImplClass == null ? (propertyListTypeImplClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBPropertyListTypeImpl")) : propertyListTypeImplClass), 13, ___uri, ___local, ___qname));
                    return ;
                case 14:
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return ;
                case 7:
                    if (("nil" == ___local) && ("http://www.w3.org/2001/XMLSchema-instance" == ___uri)) {
                        state = 8;
                        return ;
                    }
                    break;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        /**
         * Leaving xsi:nil finishes the nil path: 16 goes to 2 for registrationContext and 9 goes
         * to 10 for userContext. Both target states wait for the element's closing tag.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException {
            int attIdx;
            outer:
            while (true) {
                switch (state) {
                    case 12:
                        _PropertyList = ((JAXBPropertyListTypeImpl) spawnChildFromLeaveAttribute((propertyListTypeImplClass == null ? (propertyListTypeImplClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBPropertyListTypeImpl")) : propertyListTypeImplClass), 13, ___uri, ___local, ___qname));
                        return ;
                    case 1:
                        // If the nil attribute is still pending in the pushed attributes, it is
                        // consumed and the event replayed in state 2, as in leaveElement.
                        attIdx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "nil");
                        if (attIdx >= 0) {
                            final String $value = context.eatAttribute(attIdx);
                            eatText1($value);
                            state = 2;
                            continue outer;
                        }
                        break;
                    case 7:
                        attIdx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "nil");
                        if (attIdx >= 0) {
                            final String $value = context.eatAttribute(attIdx);
                            eatText2($value);
                            state = 10;
                            continue outer;
                        }
                        break;
                    case 9:
                        if (("nil" == ___local) && ("http://www.w3.org/2001/XMLSchema-instance" == ___uri)) {
                            state = 10;
                            return ;
                        }
                        break;
                    case 14:
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    case 16:
                        if (("nil" == ___local) && ("http://www.w3.org/2001/XMLSchema-instance" == ___uri)) {
                            state = 2;
                            return ;
                        }
                        break;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * Text in state 15 or 8 is the nil attribute's value. In state 1 or 7, a pending nil
         * attribute is consumed first and the text replayed; otherwise the text is dropped. State
         * 12 starts the property list child, and 14 defers to the parent.
         */
        public void handleText(final String value)
                throws SAXException {
            int attIdx;
            try {
                outer:
                while (true) {
                    switch (state) {
                        case 15:
                            eatText1(value);
                            state = 16;
                            return ;
                        case 7:
                            attIdx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "nil");
                            if (attIdx >= 0) {
                                final String $value = context.eatAttribute(attIdx);
                                eatText2($value);
                                state = 10;
                                continue outer;
                            }
                            return ;
                        case 8:
                            eatText2(value);
                            state = 9;
                            return ;
                        case 1:
                            attIdx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "nil");
                            if (attIdx >= 0) {
                                final String $value = context.eatAttribute(attIdx);
                                eatText1($value);
                                state = 2;
                                continue outer;
                            }
                            return ;
                        case 12:
                            // Text directly inside propertyList also starts the child, so its
                            // content is interpreted by the property list handler.
                            _PropertyList = ((JAXBPropertyListTypeImpl) spawnChildFromText((propertyListTypeImplClass == null ? (propertyListTypeImplClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBPropertyListTypeImpl")) : propertyListTypeImplClass), 13, value));
                            return ;
                        case 14:
                            revertToParentFromText(value);
                            return ;
                    }
                    // Text in any state without a case leaves the loop here and is ignored without
                    // reaching the superclass.
                    break;
                }
            } catch (RuntimeException e) {
                // Runtime failures from the state steps or a spawned child are reported through
                // handleUnexpectedTextException together with the text that caused them.
                handleUnexpectedTextException(value, e);
            }
        }
    }
    /**
     * Class objects for the child Impl types are resolved by name on first use inside the
     * Unmarshaller and cached here for all instances.
     */
    static Class propertyListTypeImplClass;
    static Class portletContextTypeImplClass;
    static Class registrationContextTypeImplClass;
    static Class userContextTypeImplClass;

    // Loads a class by name, turning a missing class into NoClassDefFoundError
    @SuppressWarnings(value = "unchecked")
    static Class loadClass(String name) {
        try {
            // Class.forName resolves the name through this class's defining loader and initializes
            // the loaded class.
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
