/*
 * Binds the WSRP getMarkup request between XML and five Java fields: registration context, portlet
 * context, runtime context, user context and markup parameters. Getters and setters hold the
 * fields. serializeBody writes them as five child elements in the fixed order registrationContext,
 * portletContext, runtimeContext, userContext, markupParams. The inner Unmarshaller, obtained
 * through createUnmarshaller, reads that same order back through a numbered state machine that
 * fills the outer object's fields. Registration and user context may be xsi:nil, which maps to a
 * null field in both directions; interface and child implementation classes are loaded by name on
 * first use and cached in static fields.
 */
package com.sun.portal.wsrp.common.jaxb.wsrp.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.portal.wsrp.common.jaxb.wsrp.JAXBGetMarkupType;
import com.sun.portal.wsrp.common.jaxb.wsrp.JAXBMarkupParamsType;
import com.sun.portal.wsrp.common.jaxb.wsrp.JAXBPortletContextType;
import com.sun.portal.wsrp.common.jaxb.wsrp.JAXBRegistrationContextType;
import com.sun.portal.wsrp.common.jaxb.wsrp.JAXBRuntimeContextType;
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

public class JAXBGetMarkupTypeImpl
    implements JAXBGetMarkupType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * The five fields are filled either through setters or by the Unmarshaller. serializeBody
     * writes registration and user context as xsi:nil when null, while the other three go to the
     * serializer without a null check.
     */
    protected JAXBRegistrationContextType _RegistrationContext;
    protected JAXBMarkupParamsType _MarkupParams;
    protected JAXBRuntimeContextType _RuntimeContext;
    protected JAXBPortletContextType _PortletContext;
    protected JAXBUserContextType _UserContext;
    static Class jaxbVersionClass;
    /**
     * Resolved during class initialization. Because loadClass rethrows ClassNotFoundException as
     * NoClassDefFoundError, a missing version class makes this class fail to initialize.
     */
    public final static Class version = (jaxbVersionClass == null ? (jaxbVersionClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBVersion")) : jaxbVersionClass);
    /**
     * Built on the first createRawValidator call and reused by every later call.
     */
    private static Grammar schemaFragment;
    /**
     * The Class caches from here down start null and are set by their first lookup through
     * loadClass; later lookups return the cached object.
     */
    static Class jaxbGetMarkupTypeClass;
    static Class portletContextTypeImplClass;
    static Class userContextTypeImplClass;
    static Class runtimeContextTypeImplClass;
    static Class markupParamsTypeImplClass;
    static Class registrationContextTypeImplClass;

    /**
     * Returns the JAXBGetMarkupType interface, loading it by name once and caching it in
     * jaxbGetMarkupTypeClass; this is the same lookup getPrimaryInterface performs.
     */
    private static final Class primaryInterfaceClass() {
        return jaxbGetMarkupTypeClass == null ? (jaxbGetMarkupTypeClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBGetMarkupType")) : jaxbGetMarkupTypeClass;
    }

    public JAXBRegistrationContextType getRegistrationContext() {
        return _RegistrationContext;
    }

    public void setRegistrationContext(JAXBRegistrationContextType _RegistrationContext) {
        this._RegistrationContext = _RegistrationContext;
    }

    public JAXBMarkupParamsType getMarkupParams() {
        return _MarkupParams;
    }

    public void setMarkupParams(JAXBMarkupParamsType _MarkupParams) {
        this._MarkupParams = _MarkupParams;
    }

    public JAXBRuntimeContextType getRuntimeContext() {
        return _RuntimeContext;
    }

    public void setRuntimeContext(JAXBRuntimeContextType _RuntimeContext) {
        this._RuntimeContext = _RuntimeContext;
    }

    public JAXBPortletContextType getPortletContext() {
        return _PortletContext;
    }

    public void setPortletContext(JAXBPortletContextType _PortletContext) {
        this._PortletContext = _PortletContext;
    }

    public JAXBUserContextType getUserContext() {
        return _UserContext;
    }

    public void setUserContext(JAXBUserContextType _UserContext) {
        this._UserContext = _UserContext;
    }

    /**
     * The returned handler writes into this instance rather than a new one, so call this on the
     * object that should receive the parsed fields.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBGetMarkupTypeImpl.Unmarshaller(context);
    }

    /**
     * Emits each child element in the serializer's phase order: start element, the child's
     * namespace URIs, endNamespaceDecls, attributes, endAttributes, body, endElement. Skipping or
     * reordering a phase would break the serializer's bookkeeping. The element order here must
     * match the state order the Unmarshaller expects when reading the XML back.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        context.startElement("urn:oasis:names:tc:wsrp:v1:types", "registrationContext");
        // A null registration context is written as an empty element carrying xsi:nil="true". The
        // XML Schema instance namespace is declared here, before endNamespaceDecls, so the nil
        // attribute written in the attribute phase can use it.
        if (_RegistrationContext == null) {
            context.getNamespaceContext().declareNamespace("http://www.w3.org/2001/XMLSchema-instance", null, true);
        } else {
            if ((_RegistrationContext instanceof JAXBRegistrationContextType)) {
                JAXBRegistrationContextType _value = _RegistrationContext;
                context.childAsURIs(((JAXBObject) _value), "RegistrationContext");
            } else {
                throw new SAXException("type mismatch error");
            }
        }
        context.endNamespaceDecls();
        // Same null test as before, now in the attribute phase: null yields the nil attribute, a
        // value yields the child's own attributes.
        if (_RegistrationContext == null) {
            context.startAttribute("http://www.w3.org/2001/XMLSchema-instance", "nil");
            try {
                context.text("true", "RegistrationContext");
            } catch (Exception e) {
                // A conversion failure while printing "true" is passed to Util instead of
                // propagating directly.
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        } else {
            if ((_RegistrationContext instanceof JAXBRegistrationContextType)) {
                JAXBRegistrationContextType _value = _RegistrationContext;
                context.childAsAttributes(((JAXBObject) _value), "RegistrationContext");
            } else {
                throw new SAXException("type mismatch error");
            }
        }
        context.endAttributes();
        // Only a present context has body content; a nil element stays empty.
        if (_RegistrationContext != null) {
            if ((_RegistrationContext instanceof JAXBRegistrationContextType)) {
                JAXBRegistrationContextType _value = _RegistrationContext;
                context.childAsBody(((JAXBObject) _value), "RegistrationContext");
            } else {
                throw new SAXException("type mismatch error");
            }
        }
        context.endElement();
        // Portlet context has no nil branch, so its value goes straight to childAsURIs,
        // childAsAttributes and childAsBody. The same _value local is reassigned before each
        // phase.
        context.startElement("urn:oasis:names:tc:wsrp:v1:types", "portletContext");
        JAXBPortletContextType _value = _PortletContext;
        context.childAsURIs(((JAXBObject) _value), "PortletContext");
        context.endNamespaceDecls();
        _value = _PortletContext;
        context.childAsAttributes(((JAXBObject) _value), "PortletContext");
        context.endAttributes();
        _value = _PortletContext;
        context.childAsBody(((JAXBObject) _value), "PortletContext");
        context.endElement();
        // Runtime context follows the same three-phase pattern as portlet context, also without a
        // null branch.
        context.startElement("urn:oasis:names:tc:wsrp:v1:types", "runtimeContext");
        JAXBRuntimeContextType _value0 = _RuntimeContext;
        context.childAsURIs(((JAXBObject) _value0), "RuntimeContext");
        context.endNamespaceDecls();
        _value0 = _RuntimeContext;
        context.childAsAttributes(((JAXBObject) _value0), "RuntimeContext");
        context.endAttributes();
        _value0 = _RuntimeContext;
        context.childAsBody(((JAXBObject) _value0), "RuntimeContext");
        context.endElement();
        // User context repeats the registration context handling: null gives an empty element with
        // xsi:nil="true", otherwise the child's URIs, attributes and body are written.
        context.startElement("urn:oasis:names:tc:wsrp:v1:types", "userContext");
        if (_UserContext == null) {
            context.getNamespaceContext().declareNamespace("http://www.w3.org/2001/XMLSchema-instance", null, true);
        } else {
            if ((_UserContext instanceof JAXBUserContextType)) {
                JAXBUserContextType _value2 = _UserContext;
                context.childAsURIs(((JAXBObject) _value2), "UserContext");
            } else {
                throw new SAXException("type mismatch error");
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
            if ((_UserContext instanceof JAXBUserContextType)) {
                JAXBUserContextType _value2 = _UserContext;
                context.childAsAttributes(((JAXBObject) _value2), "UserContext");
            } else {
                throw new SAXException("type mismatch error");
            }
        }
        context.endAttributes();
        if (_UserContext != null) {
            if ((_UserContext instanceof JAXBUserContextType)) {
                JAXBUserContextType _value2 = _UserContext;
                context.childAsBody(((JAXBObject) _value2), "UserContext");
            } else {
                throw new SAXException("type mismatch error");
            }
        }
        context.endElement();
        // Markup parameters are written last, matching states 12 to 14 in the Unmarshaller.
        context.startElement("urn:oasis:names:tc:wsrp:v1:types", "markupParams");
        JAXBMarkupParamsType _value1 = _MarkupParams;
        context.childAsURIs(((JAXBObject) _value1), "MarkupParams");
        context.endNamespaceDecls();
        _value1 = _MarkupParams;
        context.childAsAttributes(((JAXBObject) _value1), "MarkupParams");
        context.endAttributes();
        _value1 = _MarkupParams;
        context.childAsBody(((JAXBObject) _value1), "MarkupParams");
        context.endElement();
    }

    /**
     * Nothing is put on this type's own enclosing element; all its content is the five child
     * elements written by serializeBody.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
    }

    /**
     * No namespace URIs of its own are declared here; each child's namespaces are declared per
     * element inside serializeBody.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
    }

    public Class getPrimaryInterface() {
        return (jaxbGetMarkupTypeClass == null ? (jaxbGetMarkupTypeClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBGetMarkupType")) : jaxbGetMarkupTypeClass);
    }

    /**
     * The grammar is deserialized once and cached in schemaFragment. Each call then wraps it in a
     * fresh REDocumentDeclaration, so every caller gets its own declaration over the shared
     * grammar.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * Converts a missing class into NoClassDefFoundError, an Error, so callers need no
     * checked-exception handling. Every lazily cached Class field in this file is filled through
     * here.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Event-driven reader whose int state walks through the expected elements. For a normal
     * document, state 0 sees registrationContext and moves to 1, and the registrationHandle child
     * spawns a child handler that returns in 2. Closing registrationContext gives 3, then
     * portletContext runs 3-4-5-6, runtimeContext 6-7-8-9, userContext 9-10-11-12 and markupParams
     * 12-13-14-15. State 15 hands every later event to the parent handler, and states 16 to 19
     * track an xsi:nil attribute that arrives as attribute events.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {

        public Unmarshaller(UnmarshallingContext context) {
            super(context, "--------------------");
        }

        /**
         * Lets a caller resume reading at a given state instead of state 0.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Parsed values are stored on the enclosing JAXBGetMarkupTypeImpl instance.
         */
        public Object owner() {
            return (JAXBGetMarkupTypeImpl.this);
        }

        /**
         * Names are compared with ==, which tests reference identity, so a match needs the context
         * to pass the same String instances as these literals, for example interned names. Any
         * case that ends in break falls through to super.enterElement.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    case 0:
                        if (("registrationContext" == ___local) && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            // The wrapper element's attributes are pushed so that state 1 or 10
                            // can look for xsi:nil among them. The matching popAttributes happens
                            // in leaveElement.
                            context.pushAttributes(__atts, false);
                            state = 1;
                            return;
                        }
                        break;
                    case 1:
                        // An xsi:nil attribute is consumed before any child element is read. The
                        // field becomes null, and continue re-runs the switch in state 2 for the
                        // same event.
                        attIdx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "nil");
                        if (attIdx >= 0) {
                            String value = context.eatAttribute(attIdx);
                            eatText2(value);
                            state = 2;
                            continue;
                        }
                        if (("registrationHandle" == ___local) && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            // The first child element of a registration context starts the child's
                            // own handler, which receives this same start event. The new object is
                            // stored in the field, and when the child handler finishes, control
                            // comes back here in state 2.
                            _RegistrationContext = ((JAXBRegistrationContextTypeImpl) spawnChildFromEnterElement((registrationContextTypeImplClass == null ? (registrationContextTypeImplClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBRegistrationContextTypeImpl")) : registrationContextTypeImplClass), 2, ___uri, ___local, ___qname, __atts));
                            return;
                        }
                        break;
                    case 3:
                        if (("portletContext" == ___local) && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 4;
                            return;
                        }
                        break;
                    case 4:
                        if (("portletHandle" == ___local) && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            // Portlet context has no nil check. Its first element, portletHandle,
                            // starts the child handler, which returns in state 5.
                            _PortletContext = ((JAXBPortletContextTypeImpl) spawnChildFromEnterElement((portletContextTypeImplClass == null ? (portletContextTypeImplClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBPortletContextTypeImpl")) : portletContextTypeImplClass), 5, ___uri, ___local, ___qname, __atts));
                            return;
                        }
                        break;
                    case 6:
                        if (("runtimeContext" == ___local) && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 7;
                            return;
                        }
                        break;
                    case 7:
                        if (("userAuthentication" == ___local) && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            // userAuthentication starts the runtime context child, which returns
                            // in state 8.
                            _RuntimeContext = ((JAXBRuntimeContextTypeImpl) spawnChildFromEnterElement((runtimeContextTypeImplClass == null ? (runtimeContextTypeImplClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBRuntimeContextTypeImpl")) : runtimeContextTypeImplClass), 8, ___uri, ___local, ___qname, __atts));
                            return;
                        }
                        break;
                    case 9:
                        if (("userContext" == ___local) && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 10;
                            return;
                        }
                        break;
                    case 10:
                        // Same nil shortcut as in state 1, applied to the user context: the field
                        // becomes null and state 11 re-handles the current event.
                        attIdx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "nil");
                        if (attIdx >= 0) {
                            String value = context.eatAttribute(attIdx);
                            eatText1(value);
                            state = 11;
                            continue;
                        }
                        if (("userContextKey" == ___local) && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            // userContextKey starts the user context child handler, which returns
                            // in state 11.
                            _UserContext = ((JAXBUserContextTypeImpl) spawnChildFromEnterElement((userContextTypeImplClass == null ? (userContextTypeImplClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBUserContextTypeImpl")) : userContextTypeImplClass), 11, ___uri, ___local, ___qname, __atts));
                            return;
                        }
                        break;
                    case 12:
                        if (("markupParams" == ___local) && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 13;
                            return;
                        }
                        break;
                    case 13:
                        if (("secureClientCommunication" == ___local) && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            // secureClientCommunication starts the markup parameters child, which
                            // returns in state 14.
                            _MarkupParams = ((JAXBMarkupParamsTypeImpl) spawnChildFromEnterElement((markupParamsTypeImplClass == null ? (markupParamsTypeImplClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBMarkupParamsTypeImpl")) : markupParamsTypeImplClass), 14, ___uri, ___local, ___qname, __atts));
                            return;
                        }
                        break;
                    case 15:
                        // All five elements have been read, so this event belongs to the enclosing
                        // handler.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return;
                }
                super.enterElement(___uri, ___local, ___qname, __atts);
                return;
            }
        }

        /**
         * Handles xsi:nil on userContext by setting the field to null; the value argument is not
         * read.
         */
        private void eatText1(String value)
            throws SAXException
        {
            try {
                _UserContext = null;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Does the same as eatText1, but for the registration context field.
         */
        private void eatText2(String value)
            throws SAXException
        {
            try {
                _RegistrationContext = null;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * A close tag in state 1 or 10 means the wrapper had no child element. Any pending nil
         * attribute is consumed first, then the loop re-checks the close tag in state 2 or 11.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    case 1:
                        attIdx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "nil");
                        if (attIdx >= 0) {
                            String value = context.eatAttribute(attIdx);
                            eatText2(value);
                            state = 2;
                            continue;
                        }
                        break;
                    case 2:
                        if (("registrationContext" == ___local) && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            // Pops the attributes pushed when this wrapper opened, keeping the
                            // context's attribute stack balanced.
                            context.popAttributes();
                            state = 3;
                            return;
                        }
                        break;
                    case 5:
                        if (("portletContext" == ___local) && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return;
                        }
                        break;
                    case 8:
                        if (("runtimeContext" == ___local) && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.popAttributes();
                            state = 9;
                            return;
                        }
                        break;
                    case 10:
                        attIdx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "nil");
                        if (attIdx >= 0) {
                            String value = context.eatAttribute(attIdx);
                            eatText1(value);
                            state = 11;
                            continue;
                        }
                        break;
                    case 11:
                        if (("userContext" == ___local) && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.popAttributes();
                            state = 12;
                            return;
                        }
                        break;
                    case 14:
                        if (("markupParams" == ___local) && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.popAttributes();
                            state = 15;
                            return;
                        }
                        break;
                    case 15:
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return;
                }
                super.leaveElement(___uri, ___local, ___qname);
                return;
            }
        }

        /**
         * Covers xsi:nil delivered as an attribute event rather than found in the pushed attribute
         * list. State 1 moves to 18 and state 10 to 16, where the following text carries the nil
         * value.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case 1:
                    if (("nil" == ___local) && ("http://www.w3.org/2001/XMLSchema-instance" == ___uri)) {
                        state = 18;
                        return;
                    }
                    break;
                case 10:
                    if (("nil" == ___local) && ("http://www.w3.org/2001/XMLSchema-instance" == ___uri)) {
                        state = 16;
                        return;
                    }
                    break;
                case 15:
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        /**
         * States 17 and 19 close the nil attribute and land on 11 or 2. These are the same states
         * the direct nil path reaches, so the close-tag handling that follows is shared.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    case 1:
                        attIdx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "nil");
                        if (attIdx >= 0) {
                            String value = context.eatAttribute(attIdx);
                            eatText2(value);
                            state = 2;
                            continue;
                        }
                        break;
                    case 10:
                        attIdx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "nil");
                        if (attIdx >= 0) {
                            String value = context.eatAttribute(attIdx);
                            eatText1(value);
                            state = 11;
                            continue;
                        }
                        break;
                    case 15:
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return;
                    case 17:
                        if (("nil" == ___local) && ("http://www.w3.org/2001/XMLSchema-instance" == ___uri)) {
                            state = 11;
                            return;
                        }
                        break;
                    case 19:
                        if (("nil" == ___local) && ("http://www.w3.org/2001/XMLSchema-instance" == ___uri)) {
                            state = 2;
                            return;
                        }
                        break;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                return;
            }
        }

        /**
         * States 1 and 10 first try the pushed nil attribute; if there is none, the text is
         * ignored.
         */
        public void handleText(String value)
            throws SAXException
        {
            int attIdx;
            try {
                while (true) {
                    switch (state) {
                        case 1:
                            attIdx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "nil");
                            if (attIdx >= 0) {
                                String value_0 = context.eatAttribute(attIdx);
                                eatText2(value_0);
                                state = 2;
                                continue;
                            }
                            return;
                        case 10:
                            attIdx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "nil");
                            if (attIdx >= 0) {
                                String value_0 = context.eatAttribute(attIdx);
                                eatText1(value_0);
                                state = 11;
                                continue;
                            }
                            return;
                        case 15:
                            revertToParentFromText(value);
                            return;
                        // Text inside the user context nil attribute clears the field, and the
                        // state then waits for the attribute to close.
                        case 16:
                            eatText1(value);
                            state = 17;
                            return;
                        case 18:
                            eatText2(value);
                            state = 19;
                            return;
                        // Text in any other state is dropped without error.
                        default:
                            return;
                    }
                }
            } catch (RuntimeException e) {
                // Runtime failures while handling text are reported with the offending text
                // through handleUnexpectedTextException.
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
