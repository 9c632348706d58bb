/*
 * Holds a request made of a nillable registration context, a required portlet context, a nillable
 * user context and a list of locale strings, and moves it to and from XML. serializeBody writes
 * the elements registrationContext, portletContext, userContext and any number of desiredLocales,
 * in that fixed order, under the urn:oasis:names:tc:wsrp:v1:types namespace. A null registration
 * or user context is written as xsi:nil="true". The inner Unmarshaller reads the same sequence as
 * a numbered state machine driven by element, attribute and text events, hands the three context
 * elements to child objects and appends each desiredLocales text to the list. Class references are
 * looked up by name on first use and cached in static fields shared by all instances.
 */
package com.sun.portal.wsrp.common.jaxb.wsrp.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.portal.wsrp.common.jaxb.wsrp.JAXBGetPortletDescriptionType;
import com.sun.portal.wsrp.common.jaxb.wsrp.JAXBPortletContextType;
import com.sun.portal.wsrp.common.jaxb.wsrp.JAXBRegistrationContextType;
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
import com.sun.xml.bind.util.ListImpl;
import com.sun.xml.bind.validator.SchemaDeserializer;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Each instance owns its three context references and one locale list. The getters return the
 * stored objects, so the list handed out by getDesiredLocales is the same one serializeBody reads.
 */
public class JAXBGetPortletDescriptionTypeImpl implements JAXBGetPortletDescriptionType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    /**
     * Null means the registrationContext element is written and read as xsi:nil rather than left
     * out.
     */
    protected JAXBRegistrationContextType _RegistrationContext;
    /**
     * Unlike the other two contexts, this one has no nil handling: serializeBody always delegates
     * to it, and the unmarshaller fills it only from a portletHandle child.
     */
    protected JAXBPortletContextType _PortletContext;
    /**
     * Handled like _RegistrationContext: null is represented by xsi:nil on the userContext
     * element.
     */
    protected JAXBUserContextType _UserContext;
    /**
     * Holds String entries in document order. It is created empty in the constructor and never
     * reassigned, so serializeBody can read its size without a null check.
     */
    protected ListImpl _DesiredLocales;
    /**
     * Evaluating this during class initialization loads JAXBVersion; if that class cannot be
     * found, classForName raises NoClassDefFoundError and this class fails to initialize.
     */
    public final static java.lang.Class version = (com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBGetPortletDescriptionTypeImpl.jaxbVersionClass == null) ? (com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBGetPortletDescriptionTypeImpl.jaxbVersionClass = com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBGetPortletDescriptionTypeImpl.classForName("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBVersion")) : com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBGetPortletDescriptionTypeImpl.jaxbVersionClass;
    /**
     * Shared by all instances; it is filled on the first createRawValidator call and reused
     * afterwards.
     */
    private static Grammar schemaFragment;

    // Lazily resolved class references
    static java.lang.Class jaxbVersionClass;
    /**
     * Each of these starts null and is set by the first expression that needs it; later reads
     * reuse the cached Class.
     */
    static java.lang.Class primaryInterfaceClass;
    static java.lang.Class registrationContextTypeImplClass;
    static java.lang.Class portletContextTypeImplClass;
    static java.lang.Class userContextTypeImplClass;

    /**
     * Returns the public interface class, resolving it by name on the first call.
     */
    private static final java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return (com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBGetPortletDescriptionTypeImpl.primaryInterfaceClass == null) ? (com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBGetPortletDescriptionTypeImpl.primaryInterfaceClass = com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBGetPortletDescriptionTypeImpl.classForName("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBGetPortletDescriptionType")) : com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBGetPortletDescriptionTypeImpl.primaryInterfaceClass;
    }

    public JAXBRegistrationContextType getRegistrationContext() {
        return _RegistrationContext;
    }

    public void setRegistrationContext(JAXBRegistrationContextType value) {
        _RegistrationContext = value;
    }

    public JAXBPortletContextType getPortletContext() {
        return _PortletContext;
    }

    public void setPortletContext(JAXBPortletContextType value) {
        _PortletContext = value;
    }

    public JAXBUserContextType getUserContext() {
        return _UserContext;
    }

    public void setUserContext(JAXBUserContextType value) {
        _UserContext = value;
    }

    /**
     * Returns the stored list itself, not a copy, so callers add locales by changing it. Entries
     * must be Strings, because serializeBody casts each one.
     */
    public List getDesiredLocales() {
        return _DesiredLocales;
    }

    /**
     * Starts with an empty locale list so that serialization and unmarshalling can use it without
     * a null check.
     */
    public JAXBGetPortletDescriptionTypeImpl() {
        this._DesiredLocales = new ListImpl(new ArrayList());
    }

    /**
     * Each call returns a new Unmarshaller bound to this instance, which writes parsed values
     * straight into this object's fields.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new Unmarshaller(context);
    }

    /**
     * Writes the four parts in a fixed order. For each element the serializer expects namespace
     * declarations, then endNamespaceDecls, then attributes, then endAttributes, then content,
     * then endElement. A child context takes part in each phase through childAsURIs,
     * childAsAttributes and childAsBody.
     */
    public void serializeBody(XMLSerializer context) throws SAXException {
        int idx_0 = 0;
        // The size is read once, so the loop emits exactly as many desiredLocales elements as the
        // list held on entry.
        final int len_0 = (this._DesiredLocales).size();

        context.startElement("urn:oasis:names:tc:wsrp:v1:types", "registrationContext");
        // A null context still produces the element. The XML Schema instance namespace is declared
        // here so that the xsi:nil attribute written below has a prefix.
        if ((this._RegistrationContext) == null) {
            context.getNamespaceContext().declareNamespace("http://www.w3.org/2001/XMLSchema-instance",null,true);
        } else {
            if (!((this._RegistrationContext) instanceof JAXBRegistrationContextType)) {
                throw new SAXException("type mismatch error");
            }
            // Lets the child context add its own namespace declarations to registrationContext
            // before the declarations are closed.
            context.childAsURIs(((JAXBObject)(this._RegistrationContext)), "RegistrationContext");
        }
        context.endNamespaceDecls();
        // Null becomes registrationContext with xsi:nil="true" and no content. A failure while
        // writing the text goes to Util.handlePrintConversionException.
        if ((this._RegistrationContext) == null) {
            context.startAttribute("http://www.w3.org/2001/XMLSchema-instance", "nil");
            try {
                context.text("true", "RegistrationContext");
            } catch (java.lang.Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        } else {
            if (!((this._RegistrationContext) instanceof JAXBRegistrationContextType)) {
                throw new SAXException("type mismatch error");
            }
            context.childAsAttributes(((JAXBObject)(this._RegistrationContext)), "RegistrationContext");
        }
        context.endAttributes();
        // Only a present context has child content; a nil element is closed empty.
        if ((this._RegistrationContext) != null) {
            if (!((this._RegistrationContext) instanceof JAXBRegistrationContextType)) {
                throw new SAXException("type mismatch error");
            }
            context.childAsBody(((JAXBObject)(this._RegistrationContext)), "RegistrationContext");
        }
        context.endElement();
        // portletContext has no nil branch, so all three phases are delegated directly to the
        // child object.
        context.startElement("urn:oasis:names:tc:wsrp:v1:types", "portletContext");
        context.childAsURIs(((JAXBObject)(this._PortletContext)), "PortletContext");
        context.endNamespaceDecls();
        context.childAsAttributes(((JAXBObject)(this._PortletContext)), "PortletContext");
        context.endAttributes();
        context.childAsBody(((JAXBObject)(this._PortletContext)), "PortletContext");
        context.endElement();
        // Same nil-or-child pattern as registrationContext, applied to the user context.
        context.startElement("urn:oasis:names:tc:wsrp:v1:types", "userContext");
        if ((this._UserContext) == null) {
            context.getNamespaceContext().declareNamespace("http://www.w3.org/2001/XMLSchema-instance",null,true);
        } else {
            if (!((this._UserContext) instanceof JAXBUserContextType)) {
                throw new SAXException("type mismatch error");
            }
            context.childAsURIs(((JAXBObject)(this._UserContext)), "UserContext");
        }
        context.endNamespaceDecls();
        if ((this._UserContext) == null) {
            context.startAttribute("http://www.w3.org/2001/XMLSchema-instance", "nil");
            try {
                context.text("true", "UserContext");
            } catch (java.lang.Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        } else {
            if (!((this._UserContext) instanceof JAXBUserContextType)) {
                throw new SAXException("type mismatch error");
            }
            context.childAsAttributes(((JAXBObject)(this._UserContext)), "UserContext");
        }
        context.endAttributes();
        if ((this._UserContext) != null) {
            if (!((this._UserContext) instanceof JAXBUserContextType)) {
                throw new SAXException("type mismatch error");
            }
            context.childAsBody(((JAXBObject)(this._UserContext)), "UserContext");
        }
        context.endElement();
        // Emits one desiredLocales element per list entry, each holding the entry's text and no
        // attributes. For a list of "en" and "de", the output after userContext is two
        // desiredLocales elements, first en and then de.
        while (idx_0 != len_0) {
            context.startElement("urn:oasis:names:tc:wsrp:v1:types", "desiredLocales");
            int idx_min_0 = idx_0;
            try {
                idx_min_0 ++;
            } catch (java.lang.Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endNamespaceDecls();
            int idx_min_1 = idx_0;
            try {
                idx_min_1 ++;
            } catch (java.lang.Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttributes();
            try {
                // The post-increment here is what moves idx_0 forward and ends the loop after
                // len_0 elements. A non-String entry fails the cast and is passed to
                // handlePrintConversionException.
                context.text(((java.lang.String)(this._DesiredLocales).get(idx_0++)), "DesiredLocales");
            } catch (java.lang.Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
    }

    /**
     * The root adds no attributes here; the child contexts write their attributes inside their own
     * elements in serializeBody.
     */
    public void serializeAttributes(XMLSerializer context) throws SAXException {
        int idx_0 = 0;
        final int len_0 = (this._DesiredLocales).size();

        while (idx_0 != len_0) {
            try {
                idx_0 ++;
            } catch (java.lang.Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
        }
    }

    /**
     * No namespace URIs are added here either; the child contexts contribute theirs inside their
     * own elements in serializeBody.
     */
    public void serializeURIs(XMLSerializer context) throws SAXException {
        int idx_0 = 0;
        final int len_0 = (this._DesiredLocales).size();

        while (idx_0 != len_0) {
            try {
                idx_0 ++;
            } catch (java.lang.Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
        }
    }

    /**
     * Returns the same cached Class as PRIMARY_INTERFACE_CLASS, filling the shared static on first
     * use.
     */
    public java.lang.Class getPrimaryInterface() {
        return (com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBGetPortletDescriptionTypeImpl.primaryInterfaceClass == null) ? (com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBGetPortletDescriptionTypeImpl.primaryInterfaceClass = com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBGetPortletDescriptionTypeImpl.classForName("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBGetPortletDescriptionType")) : com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBGetPortletDescriptionTypeImpl.primaryInterfaceClass;
    }

    /**
     * Builds the grammar once into the static schemaFragment, then wraps it in a new
     * REDocumentDeclaration on every call, so each validator gets its own declaration over the
     * shared grammar.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment =
                SchemaDeserializer.deserialize(""
                    );
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError, an Error. This lets the
     * lazy lookups sit inside field initializers and conditional expressions without throws
     * clauses.
     */
    static java.lang.Class classForName(java.lang.String name) {
        try {
            return java.lang.Class.forName(name);
        } catch (java.lang.ClassNotFoundException e) {
            throw new java.lang.NoClassDefFoundError(e.getMessage());
        }
    }

    // SAX-driven state machine; an xsi:nil attribute on registrationContext or userContext clears that field.
    public class Unmarshaller extends AbstractUnmarshallingEventHandlerImpl {

        public Unmarshaller(UnmarshallingContext context) {
            super((context), "-----------------");
        }

        /**
         * Runs the public constructor, then overrides the state so that parsing can resume partway
         * through the sequence instead of at its start.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Returns the enclosing instance, the object whose fields this handler fills.
         */
        public java.lang.Object owner() {
            return (com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBGetPortletDescriptionTypeImpl.this);
        }

        /**
         * States follow the element order: 0 awaits registrationContext, 1 is inside it, 3 awaits
         * portletContext, 4 is inside it, 6 awaits userContext, 7 is inside it, and 9 and 12 await
         * desiredLocales. A case that sets the state and continues reprocesses the same event in
         * the new state. A case that breaks passes the event to the superclass.
         */
        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, Attributes __atts) throws SAXException {
            do {
                switch (state) {
                    case 0:
                        // Names are compared with ==, which checks references. String literals are
                        // interned, so a match requires the caller to pass interned names.
                        if ("registrationContext" == ___local) {
                            if ("urn:oasis:names:tc:wsrp:v1:types" == ___uri) {
                                // The attributes are kept until the matching leaveElement, so the
                                // next state can look for xsi:nil among them.
                                context.pushAttributes(__atts, false);
                                state = 1;
                                return ;
                            }
                        }
                        break;
                    case 1:
                        {
                            // If the element carried xsi:nil, the attribute is consumed, the field
                            // is set to null, and the same start-tag event is reprocessed in state
                            // 2.
                            int idx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "nil");
                            if (idx >= 0) {
                                eatText1(context.eatAttribute(idx));
                                state = 2;
                                continue;
                            }
                        }
                        if ("registrationHandle" == ___local) {
                            if ("urn:oasis:names:tc:wsrp:v1:types" == ___uri) {
                                // A registrationHandle start tag means the context has content. A
                                // JAXBRegistrationContextTypeImpl child takes over the events,
                                // with 2 passed as the state that awaits the registrationContext
                                // end tag.
                                _RegistrationContext = ((JAXBRegistrationContextTypeImpl) spawnChildFromEnterElement((((com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBGetPortletDescriptionTypeImpl.registrationContextTypeImplClass == null)?(com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBGetPortletDescriptionTypeImpl.registrationContextTypeImplClass = com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBGetPortletDescriptionTypeImpl.classForName("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBRegistrationContextTypeImpl")):com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBGetPortletDescriptionTypeImpl.registrationContextTypeImplClass)), 2, ___uri, ___local, ___qname, __atts));
                                return ;
                            }
                        }
                        break;
                    case 3:
                        if ("portletContext" == ___local) {
                            if ("urn:oasis:names:tc:wsrp:v1:types" == ___uri) {
                                context.pushAttributes(__atts, false);
                                state = 4;
                                return ;
                            }
                        }
                        break;
                    case 4:
                        if ("portletHandle" == ___local) {
                            if ("urn:oasis:names:tc:wsrp:v1:types" == ___uri) {
                                // portletHandle starts the required portlet context; state 5 then
                                // awaits the portletContext end tag.
                                _PortletContext = ((JAXBPortletContextTypeImpl) spawnChildFromEnterElement((((com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBGetPortletDescriptionTypeImpl.portletContextTypeImplClass == null)?(com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBGetPortletDescriptionTypeImpl.portletContextTypeImplClass = com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBGetPortletDescriptionTypeImpl.classForName("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBPortletContextTypeImpl")):com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBGetPortletDescriptionTypeImpl.portletContextTypeImplClass)), 5, ___uri, ___local, ___qname, __atts));
                                return ;
                            }
                        }
                        break;
                    case 6:
                        if ("userContext" == ___local) {
                            if ("urn:oasis:names:tc:wsrp:v1:types" == ___uri) {
                                context.pushAttributes(__atts, false);
                                state = 7;
                                return ;
                            }
                        }
                        break;
                    case 7:
                        {
                            // Same nil check as state 1, applied to userContext; a match moves to
                            // state 8.
                            int idx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "nil");
                            if (idx >= 0) {
                                eatText2(context.eatAttribute(idx));
                                state = 8;
                                continue;
                            }
                        }
                        if ("userContextKey" == ___local) {
                            if ("urn:oasis:names:tc:wsrp:v1:types" == ___uri) {
                                // userContextKey starts a non-nil user context; state 8 awaits the
                                // userContext end tag.
                                _UserContext = ((JAXBUserContextTypeImpl) spawnChildFromEnterElement((((com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBGetPortletDescriptionTypeImpl.userContextTypeImplClass == null)?(com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBGetPortletDescriptionTypeImpl.userContextTypeImplClass = com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBGetPortletDescriptionTypeImpl.classForName("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBUserContextTypeImpl")):com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBGetPortletDescriptionTypeImpl.userContextTypeImplClass)), 8, ___uri, ___local, ___qname, __atts));
                                return ;
                            }
                        }
                        break;
                    case 9:
                        // The first desiredLocales pushes its attributes and moves to state 10 to
                        // read its text.
                        if ("desiredLocales" == ___local) {
                            if ("urn:oasis:names:tc:wsrp:v1:types" == ___uri) {
                                context.pushAttributes(__atts, true);
                                state = 10;
                                return ;
                            }
                        }
                        // Any other element means there are no locales, so state 12 reprocesses
                        // the event.
                        state = 12;
                        continue;
                    case 12:
                        // After one locale element, another desiredLocales loops back to state 10.
                        // Any other start tag ends this object, and revertToParentFromEnterElement
                        // hands the event back. For two locales the states run 9, 10, 11, 12, 10,
                        // 11, 12.
                        if ("desiredLocales" == ___local) {
                            if ("urn:oasis:names:tc:wsrp:v1:types" == ___uri) {
                                context.pushAttributes(__atts, true);
                                state = 10;
                                return ;
                            }
                        }
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                }
                break;
            } while (true);
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        /**
         * Called once an xsi:nil attribute is found on registrationContext, either among the
         * pushed attributes or from its text event. The value argument is not read.
         */
        private void eatText1(java.lang.String value)
            throws SAXException {
            try {
                _RegistrationContext = null;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Counterpart of eatText1 for the user context.
         */
        private void eatText2(java.lang.String value)
            throws SAXException {
            try {
                _UserContext = null;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Closes each element in order: state 2 goes to 3 on registrationContext, 5 to 6 on
         * portletContext, 8 to 9 on userContext, and 11 to 12 on desiredLocales.
         */
        public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws SAXException {
            do {
                switch (state) {
                    // An empty registrationContext with xsi:nil reaches its end tag still in state
                    // 1. The nil is consumed here, and the end tag is reprocessed in state 2.
                    case 1:
                        {
                            int idx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "nil");
                            if (idx >= 0) {
                                eatText1(context.eatAttribute(idx));
                                state = 2;
                                continue;
                            }
                        }
                        break;
                    case 2:
                        if ("registrationContext" == ___local) {
                            if ("urn:oasis:names:tc:wsrp:v1:types" == ___uri) {
                                // Drops the attributes pushed at the start tag, which keeps the
                                // attribute stack balanced.
                                context.popAttributes();
                                state = 3;
                                return ;
                            }
                        }
                        break;
                    case 5:
                        if ("portletContext" == ___local) {
                            if ("urn:oasis:names:tc:wsrp:v1:types" == ___uri) {
                                context.popAttributes();
                                state = 6;
                                return ;
                            }
                        }
                        break;
                    case 7:
                        {
                            int idx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "nil");
                            if (idx >= 0) {
                                eatText2(context.eatAttribute(idx));
                                state = 8;
                                continue;
                            }
                        }
                        break;
                    case 8:
                        if ("userContext" == ___local) {
                            if ("urn:oasis:names:tc:wsrp:v1:types" == ___uri) {
                                context.popAttributes();
                                state = 9;
                                return ;
                            }
                        }
                        break;
                    // An end tag right after userContext belongs to the parent and no locales were
                    // given, so state 12 hands it back.
                    case 9:
                        state = 12;
                        continue;
                    case 11:
                        if ("desiredLocales" == ___local) {
                            if ("urn:oasis:names:tc:wsrp:v1:types" == ___uri) {
                                context.popAttributes();
                                state = 12;
                                return ;
                            }
                        }
                        break;
                    // Any end tag reaching state 12 belongs to the parent.
                    case 12:
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                }
                break;
            } while (true);
            super.leaveElement(___uri, ___local, ___qname);
        }

        /**
         * Handles attributes reported as events: xsi:nil in state 1 moves to 15, and in state 7 to
         * 13, where handleText reads its value.
         */
        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws SAXException {
            do {
                switch (state) {
                    case 1:
                        if ("nil" == ___local) {
                            if ("http://www.w3.org/2001/XMLSchema-instance" == ___uri) {
                                state = 15;
                                return ;
                            }
                        }
                        break;
                    case 7:
                        if ("nil" == ___local) {
                            if ("http://www.w3.org/2001/XMLSchema-instance" == ___uri) {
                                state = 13;
                                return ;
                            }
                        }
                        break;
                    case 9:
                        state = 12;
                        continue;
                    case 12:
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                }
                break;
            } while (true);
            super.enterAttribute(___uri, ___local, ___qname);
        }

        /**
         * Ends an attribute event. State 16 returns to 2 after a registrationContext nil, and 14
         * returns to 8 after a userContext nil. States 1 and 7 first check the pushed attributes
         * for xsi:nil.
         */
        public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws SAXException {
            do {
                switch (state) {
                    case 1:
                        {
                            int idx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "nil");
                            if (idx >= 0) {
                                eatText1(context.eatAttribute(idx));
                                state = 2;
                                continue;
                            }
                        }
                        break;
                    case 7:
                        {
                            int idx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "nil");
                            if (idx >= 0) {
                                eatText2(context.eatAttribute(idx));
                                state = 8;
                                continue;
                            }
                        }
                        break;
                    case 9:
                        state = 12;
                        continue;
                    case 12:
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    case 14:
                        if ("nil" == ___local) {
                            if ("http://www.w3.org/2001/XMLSchema-instance" == ___uri) {
                                state = 8;
                                return ;
                            }
                        }
                        break;
                    case 16:
                        if ("nil" == ___local) {
                            if ("http://www.w3.org/2001/XMLSchema-instance" == ___uri) {
                                state = 2;
                                return ;
                            }
                        }
                        break;
                }
                break;
            } while (true);
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        /**
         * Routes character data by state. In 10 it becomes a locale, and in 13 and 15 it is the
         * text of xsi:nil. In 1 and 7 the text is dropped unless an xsi:nil attribute is pending.
         * A RuntimeException from any branch goes to handleUnexpectedTextException.
         */
        public void handleText(java.lang.String value)
            throws SAXException {
            try {
                do {
                    switch (state) {
                        case 1:
                            {
                                int idx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "nil");
                                if (idx >= 0) {
                                    eatText1(context.eatAttribute(idx));
                                    state = 2;
                                    continue;
                                }
                            }
                            return ;
                        case 7:
                            {
                                int idx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "nil");
                                if (idx >= 0) {
                                    eatText2(context.eatAttribute(idx));
                                    state = 8;
                                    continue;
                                }
                            }
                            return ;
                        case 9:
                            state = 12;
                            continue;
                        case 10:
                            // Each locale text is appended, so list order follows document order;
                            // state 11 then waits for the end tag.
                            eatText3(value);
                            state = 11;
                            return ;
                        case 12:
                            revertToParentFromText(value);
                            return ;
                        case 13:
                            eatText2(value);
                            state = 14;
                            return ;
                        case 15:
                            eatText1(value);
                            state = 16;
                            return ;
                    }
                    return ;
                } while (true);
            } catch (java.lang.RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * Adds the raw text without conversion. An exception from the list goes to
         * handleParseConversionException.
         */
        private void eatText3(java.lang.String value)
            throws SAXException {
            try {
                _DesiredLocales.add(value);
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}
