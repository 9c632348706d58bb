/*
 * Maps an XML response element to six fields and back: optional session, portlet and markup
 * context children, a required navigationalState that may carry xsi:nil, and optional
 * newWindowState and newMode text. serializeBody writes the fields out in one fixed order, and the
 * inner Unmarshaller rebuilds them from SAX-style events with a numbered state machine. That
 * machine hands each context child to its own implementation class and takes control back when the
 * child's element ends. Class objects for the primary interface, the version marker and the child
 * implementations are loaded by name on first use and kept in static fields shared by both halves,
 * and the validator grammar is cached the same way.
 */
package com.sun.portal.wsrp.common.jaxb.wsrp.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.portal.wsrp.common.jaxb.wsrp.JAXBMarkupContextType;
import com.sun.portal.wsrp.common.jaxb.wsrp.JAXBPortletContextType;
import com.sun.portal.wsrp.common.jaxb.wsrp.JAXBSessionContextType;
import com.sun.portal.wsrp.common.jaxb.wsrp.JAXBUpdateResponseType;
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
 * Getters and setters store and return the given references directly, so a caller holding a
 * context object shares it with this instance. All XML work happens in serializeBody and in the
 * Unmarshaller.
 */
public class JAXBUpdateResponseTypeImpl
        implements JAXBUpdateResponseType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
 {

    /**
     * The three context fields stay null when their optional element is absent, and serializeBody
     * then writes nothing for them; the Unmarshaller fills each one from a spawned child handler.
     */
    protected JAXBSessionContextType _SessionContext;
    protected JAXBPortletContextType _PortletContext;
    protected JAXBMarkupContextType _MarkupContext;
    /**
     * A null value is written as an empty navigationalState element with xsi:nil="true", and
     * reading an xsi:nil attribute sets the field back to null, so null survives a round trip. A
     * non-null value is written as the element's text.
     */
    protected String _NavigationalState;
    /**
     * Both optional: when null, serializeBody leaves out the whole element, and the Unmarshaller
     * leaves the field untouched if the element never appears.
     */
    protected String _NewWindowState;
    protected String _NewMode;
    /**
     * Static fields start as null, and jaxbVersionClass is declared below this line, so the check
     * sees null while the class initializes and loads the class by name. If it cannot be found,
     * classForName throws NoClassDefFoundError, and initialization of this class fails.
     */
    public final static Class version = (JAXBUpdateResponseTypeImpl.jaxbVersionClass == null) ? (JAXBUpdateResponseTypeImpl.jaxbVersionClass = JAXBUpdateResponseTypeImpl.classForName("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBVersion")) : JAXBUpdateResponseTypeImpl.jaxbVersionClass;
    /**
     * Filled on the first createRawValidator call and shared by every instance afterwards.
     */
    private static Grammar schemaFragment;
    /**
     * Lazily filled caches: each use checks for null, loads the class by name through classForName
     * once, and reuses the stored Class on later calls.
     */
    static java.lang.Class jaxbVersionClass;
    static java.lang.Class jaxbUpdateResponseTypeClass;
    static java.lang.Class markupContextTypeImplClass;
    static java.lang.Class portletContextTypeImplClass;
    static java.lang.Class sessionContextTypeImplClass;

    /**
     * Shares the jaxbUpdateResponseTypeClass cache with getPrimaryInterface, so whichever runs
     * first fills it for both.
     */
    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return (JAXBUpdateResponseTypeImpl.jaxbUpdateResponseTypeClass == null) ? (JAXBUpdateResponseTypeImpl.jaxbUpdateResponseTypeClass = JAXBUpdateResponseTypeImpl.classForName("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBUpdateResponseType")) : JAXBUpdateResponseTypeImpl.jaxbUpdateResponseTypeClass;
    }

    /**
     * 
     * @return
     *     possible object is
     *     {@link JAXBMarkupContextType}
     */
    public JAXBMarkupContextType getMarkupContext() {
        return this._MarkupContext;
    }

    /**
     * Sets the value of the MarkupContext property.
     *
     * @param value
     *     allowed object is
     *     {@link JAXBMarkupContextType}
     */
    public void setMarkupContext(JAXBMarkupContextType value) {
        this._MarkupContext = value;
    }

    /**
     * 
     * @return
     *     possible object is
     *     {@link String}
     */
    public String getNewMode() {
        return this._NewMode;
    }

    /**
     * Sets the value of the NewMode property.
     *
     * @param value
     *     allowed object is
     *     {@link String}
     */
    public void setNewMode(String value) {
        this._NewMode = value;
    }

    /**
     * 
     * @return
     *     possible object is
     *     {@link String}
     */
    public String getNewWindowState() {
        return this._NewWindowState;
    }

    /**
     * Sets the value of the NewWindowState property.
     *
     * @param value
     *     allowed object is
     *     {@link String}
     */
    public void setNewWindowState(String value) {
        this._NewWindowState = value;
    }

    /**
     * 
     * @return
     *     possible object is
     *     {@link JAXBSessionContextType}
     */
    public JAXBSessionContextType getSessionContext() {
        return this._SessionContext;
    }

    /**
     * Sets the value of the SessionContext property.
     *
     * @param value
     *     allowed object is
     *     {@link JAXBSessionContextType}
     */
    public void setSessionContext(JAXBSessionContextType value) {
        this._SessionContext = value;
    }

    /**
     * 
     * @return
     *     possible object is
     *     {@link String}
     */
    public String getNavigationalState() {
        return this._NavigationalState;
    }

    /**
     * Sets the value of the NavigationalState property.
     *
     * @param value
     *     allowed object is
     *     {@link String}
     */
    public void setNavigationalState(String value) {
        this._NavigationalState = value;
    }

    /**
     * 
     * @return
     *     possible object is
     *     {@link JAXBPortletContextType}
     */
    public JAXBPortletContextType getPortletContext() {
        return this._PortletContext;
    }

    /**
     * Sets the value of the PortletContext property.
     *
     * @param value
     *     allowed object is
     *     {@link JAXBPortletContextType}
     */
    public void setPortletContext(JAXBPortletContextType value) {
        this._PortletContext = value;
    }

    /**
     * The new handler is an inner instance bound to this object, so every value it parses lands in
     * this object's fields and owner reports this object.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new JAXBUpdateResponseTypeImpl.Unmarshaller(context);
    }

    /**
     * Writes the children in schema order: the three contexts if set, navigationalState always,
     * then newWindowState and newMode if set. For example, with only _NewMode set to "view", the
     * output is an empty navigationalState element with xsi:nil="true" followed by a newMode
     * element containing view.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        // Each context child goes through the serializer in a fixed sequence: its namespace URIs,
        // end of namespace declarations, its attributes, end of attributes, its body, then
        // endElement. The other elements below keep the same phase order.
        if (this._SessionContext!= null) {
                context.startElement("urn:oasis:names:tc:wsrp:v1:types", "sessionContext");
                context.childAsURIs(((JAXBObject) this._SessionContext), "SessionContext");
                context.endNamespaceDecls();
                context.childAsAttributes(((JAXBObject) this._SessionContext), "SessionContext");
                context.endAttributes();
                context.childAsBody(((JAXBObject) this._SessionContext), "SessionContext");
                context.endElement();
        }
        if (this._PortletContext!= null) {
                context.startElement("urn:oasis:names:tc:wsrp:v1:types", "portletContext");
                context.childAsURIs(((JAXBObject) this._PortletContext), "PortletContext");
                context.endNamespaceDecls();
                context.childAsAttributes(((JAXBObject) this._PortletContext), "PortletContext");
                context.endAttributes();
                context.childAsBody(((JAXBObject) this._PortletContext), "PortletContext");
                context.endElement();
        }
        if (this._MarkupContext!= null) {
                context.startElement("urn:oasis:names:tc:wsrp:v1:types", "markupContext");
                context.childAsURIs(((JAXBObject) this._MarkupContext), "MarkupContext");
                context.endNamespaceDecls();
                context.childAsAttributes(((JAXBObject) this._MarkupContext), "MarkupContext");
                context.endAttributes();
                context.childAsBody(((JAXBObject) this._MarkupContext), "MarkupContext");
                context.endElement();
        }
        // This is the only element the method writes unconditionally; absence is expressed with
        // xsi:nil rather than by leaving the element out.
        context.startElement("urn:oasis:names:tc:wsrp:v1:types", "navigationalState");
        // The schema-instance namespace has to be declared while the declaration phase is still
        // open, before endNamespaceDecls, so the null test runs twice: here to declare it, and
        // after it to write the nil attribute.
        if (this._NavigationalState == null) {
            context.getNamespaceContext().declareNamespace("http://www.w3.org/2001/XMLSchema-instance", null, true);
        }
        context.endNamespaceDecls();
        if (this._NavigationalState == null) {
            context.startAttribute("http://www.w3.org/2001/XMLSchema-instance", "nil");
            try {
                    // The attribute text is the literal true; a conversion failure goes to
                    // Util.handlePrintConversionException with this object and the serializer
                    // instead of propagating straight out.
                    context.text("true", "NavigationalState");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        context.endAttributes();
        if (this._NavigationalState!= null) {
                if ((this._NavigationalState) instanceof String) {
                    try {
                            context.text(((String) this._NavigationalState), "NavigationalState");
                    } catch (Exception e) {
                        Util.handlePrintConversionException(this, e, context);
                    }
                } else {
                    throw new SAXException("type mismatch error");
                }
        }
        context.endElement();
        // The plain text elements have no namespaces or attributes of their own, so both phases
        // are closed immediately before the text is written.
        if (this._NewWindowState!= null) {
            context.startElement("urn:oasis:names:tc:wsrp:v1:types", "newWindowState");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(((String) this._NewWindowState), "NewWindowState");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (this._NewMode!= null) {
            context.startElement("urn:oasis:names:tc:wsrp:v1:types", "newMode");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(((String) this._NewMode), "NewMode");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
    }

    /**
     * No attributes of its own: everything this type emits is child elements, written by
     * serializeBody.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
    }

    /**
     * No namespace URIs to report at this level; the child URIs are emitted inside serializeBody
     * through childAsURIs.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
    }

    /**
     * Uses the same lazy cache as PRIMARY_INTERFACE_CLASS.
     */
    public Class getPrimaryInterface() {
        return (JAXBUpdateResponseTypeImpl.jaxbUpdateResponseTypeClass == null) ? (JAXBUpdateResponseTypeImpl.jaxbUpdateResponseTypeClass = JAXBUpdateResponseTypeImpl.classForName("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBUpdateResponseType")) : JAXBUpdateResponseTypeImpl.jaxbUpdateResponseTypeClass;
    }

    /**
     * The grammar is deserialized only while the cached fragment is null. Every call after that
     * wraps the same Grammar in a new REDocumentDeclaration, so callers get separate declaration
     * objects over one shared grammar.
     */
    public DocumentDeclaration createRawValidator() {
        if (JAXBUpdateResponseTypeImpl.schemaFragment == null) {
            JAXBUpdateResponseTypeImpl.schemaFragment = SchemaDeserializer.deserialize((""));
        }
        return new REDocumentDeclaration(JAXBUpdateResponseTypeImpl.schemaFragment);
    }

    /**
     * Turns the checked ClassNotFoundException into the unchecked NoClassDefFoundError, keeping
     * the message, so field initializers and inline cache expressions can call it without a throws
     * clause.
     */
    static java.lang.Class classForName(java.lang.String className) {
        try {
            return java.lang.Class.forName(className);
        } catch (java.lang.ClassNotFoundException e) {
            throw new java.lang.NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * State machine for reading this type. States 0, 3, 6, 12 and 15 wait for an optional element
     * and skip ahead when another event arrives. States 1, 4 and 7 hand the first content to a
     * context child, and 2, 5 and 8 wait for that context's end tag. States 9 to 11 and 19 to 20
     * cover navigationalState and its nil attribute, 13 to 14 and 16 to 17 the two text elements,
     * and 18 returns to the parent.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        /**
         * Binds the handler to the shared UnmarshallingContext, whose attribute stack
         * pushAttributes, getAttribute, eatAttribute and popAttributes work on.
         */
        public Unmarshaller(UnmarshallingContext context) {
            super(context, "---------------------");
        }

        /**
         * Lets a caller resume at a chosen state, for example 12 to begin right after
         * navigationalState. The chained constructor runs first, so the assignment here replaces
         * whatever state it set.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Spawned children and the parent use this to reach the object being filled: the enclosing
         * instance, not the handler.
         */
        public Object owner() {
            return JAXBUpdateResponseTypeImpl.this;
        }

        /**
         * Inside the loop, continue replays the same start tag in the state just set, which is how
         * an absent optional element is skipped. break passes the tag to the base handler, and
         * return ends handling of the event.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            int attIdx;
            do {
                switch (state) {
                    // Example: if the first child is navigationalState, state 0 moves to 3, 3 to 6
                    // and 6 to 9 without consuming the tag, and state 9 finally accepts it.
                    case  0 :
                        if (("sessionContext" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            // The wrapper's attributes are pushed so the matching popAttributes in
                            // leaveElement can remove them when the end tag arrives.
                            context.pushAttributes(__atts, false);
                            state = 1;
                            return ;
                        }
                        state = 3;
                        continue;
                    // The first child inside sessionContext, sessionID, starts a session context
                    // child handler. It reads the rest of that content and hands control back in
                    // state 2, where leaveElement waits for the closing sessionContext tag.
                    case  1 :
                        if (("sessionID" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            JAXBUpdateResponseTypeImpl.this._SessionContext = ((JAXBSessionContextTypeImpl) spawnChildFromEnterElement(((JAXBUpdateResponseTypeImpl.sessionContextTypeImplClass == null)?(JAXBUpdateResponseTypeImpl.sessionContextTypeImplClass = JAXBUpdateResponseTypeImpl.classForName("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBSessionContextTypeImpl")):JAXBUpdateResponseTypeImpl.sessionContextTypeImplClass), 2, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        // A different first child inside sessionContext is passed to the base
                        // handler's enterElement.
                        break;
                    case  3 :
                        if (("portletContext" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 4;
                            return ;
                        }
                        state = 6;
                        continue;
                    // Same pattern for portletContext: the first child, portletHandle, spawns the
                    // portlet context child, which returns in state 5.
                    case  4 :
                        if (("portletHandle" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            JAXBUpdateResponseTypeImpl.this._PortletContext = ((JAXBPortletContextTypeImpl) spawnChildFromEnterElement(((JAXBUpdateResponseTypeImpl.portletContextTypeImplClass == null)?(JAXBUpdateResponseTypeImpl.portletContextTypeImplClass = JAXBUpdateResponseTypeImpl.classForName("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBPortletContextTypeImpl")):JAXBUpdateResponseTypeImpl.portletContextTypeImplClass), 5, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        break;
                    case  6 :
                        if (("markupContext" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 7;
                            return ;
                        }
                        state = 9;
                        continue;
                    // Every start tag inside markupContext spawns the markup context child with
                    // return state 8. The named checks and the unconditional fallback after them
                    // all do the same thing, so the element name here does not change the outcome.
                    case  7 :
                        if (("useCachedMarkup" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            JAXBUpdateResponseTypeImpl.this._MarkupContext = ((JAXBMarkupContextTypeImpl) spawnChildFromEnterElement(((JAXBUpdateResponseTypeImpl.markupContextTypeImplClass == null)?(JAXBUpdateResponseTypeImpl.markupContextTypeImplClass = JAXBUpdateResponseTypeImpl.classForName("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBMarkupContextTypeImpl")):JAXBUpdateResponseTypeImpl.markupContextTypeImplClass), 8, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("mimeType" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            JAXBUpdateResponseTypeImpl.this._MarkupContext = ((JAXBMarkupContextTypeImpl) spawnChildFromEnterElement(((JAXBUpdateResponseTypeImpl.markupContextTypeImplClass == null)?(JAXBUpdateResponseTypeImpl.markupContextTypeImplClass = JAXBUpdateResponseTypeImpl.classForName("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBMarkupContextTypeImpl")):JAXBUpdateResponseTypeImpl.markupContextTypeImplClass), 8, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("markupString" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            JAXBUpdateResponseTypeImpl.this._MarkupContext = ((JAXBMarkupContextTypeImpl) spawnChildFromEnterElement(((JAXBUpdateResponseTypeImpl.markupContextTypeImplClass == null)?(JAXBUpdateResponseTypeImpl.markupContextTypeImplClass = JAXBUpdateResponseTypeImpl.classForName("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBMarkupContextTypeImpl")):JAXBUpdateResponseTypeImpl.markupContextTypeImplClass), 8, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("markupBinary" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            JAXBUpdateResponseTypeImpl.this._MarkupContext = ((JAXBMarkupContextTypeImpl) spawnChildFromEnterElement(((JAXBUpdateResponseTypeImpl.markupContextTypeImplClass == null)?(JAXBUpdateResponseTypeImpl.markupContextTypeImplClass = JAXBUpdateResponseTypeImpl.classForName("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBMarkupContextTypeImpl")):JAXBUpdateResponseTypeImpl.markupContextTypeImplClass), 8, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("locale" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            JAXBUpdateResponseTypeImpl.this._MarkupContext = ((JAXBMarkupContextTypeImpl) spawnChildFromEnterElement(((JAXBUpdateResponseTypeImpl.markupContextTypeImplClass == null)?(JAXBUpdateResponseTypeImpl.markupContextTypeImplClass = JAXBUpdateResponseTypeImpl.classForName("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBMarkupContextTypeImpl")):JAXBUpdateResponseTypeImpl.markupContextTypeImplClass), 8, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("requiresUrlRewriting" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            JAXBUpdateResponseTypeImpl.this._MarkupContext = ((JAXBMarkupContextTypeImpl) spawnChildFromEnterElement(((JAXBUpdateResponseTypeImpl.markupContextTypeImplClass == null)?(JAXBUpdateResponseTypeImpl.markupContextTypeImplClass = JAXBUpdateResponseTypeImpl.classForName("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBMarkupContextTypeImpl")):JAXBUpdateResponseTypeImpl.markupContextTypeImplClass), 8, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("cacheControl" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            JAXBUpdateResponseTypeImpl.this._MarkupContext = ((JAXBMarkupContextTypeImpl) spawnChildFromEnterElement(((JAXBUpdateResponseTypeImpl.markupContextTypeImplClass == null)?(JAXBUpdateResponseTypeImpl.markupContextTypeImplClass = JAXBUpdateResponseTypeImpl.classForName("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBMarkupContextTypeImpl")):JAXBUpdateResponseTypeImpl.markupContextTypeImplClass), 8, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("preferredTitle" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            JAXBUpdateResponseTypeImpl.this._MarkupContext = ((JAXBMarkupContextTypeImpl) spawnChildFromEnterElement(((JAXBUpdateResponseTypeImpl.markupContextTypeImplClass == null)?(JAXBUpdateResponseTypeImpl.markupContextTypeImplClass = JAXBUpdateResponseTypeImpl.classForName("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBMarkupContextTypeImpl")):JAXBUpdateResponseTypeImpl.markupContextTypeImplClass), 8, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("extensions" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            JAXBUpdateResponseTypeImpl.this._MarkupContext = ((JAXBMarkupContextTypeImpl) spawnChildFromEnterElement(((JAXBUpdateResponseTypeImpl.markupContextTypeImplClass == null)?(JAXBUpdateResponseTypeImpl.markupContextTypeImplClass = JAXBUpdateResponseTypeImpl.classForName("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBMarkupContextTypeImpl")):JAXBUpdateResponseTypeImpl.markupContextTypeImplClass), 8, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        JAXBUpdateResponseTypeImpl.this._MarkupContext = ((JAXBMarkupContextTypeImpl) spawnChildFromEnterElement(((JAXBUpdateResponseTypeImpl.markupContextTypeImplClass == null)?(JAXBUpdateResponseTypeImpl.markupContextTypeImplClass = JAXBUpdateResponseTypeImpl.classForName("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBMarkupContextTypeImpl")):JAXBUpdateResponseTypeImpl.markupContextTypeImplClass), 8, ___uri, ___local, ___qname, __atts));
                        return ;
                    // navigationalState has no skip branch: any other start tag in this state goes
                    // to the base handler, unlike the optional elements before and after it.
                    case  9 :
                        if (("navigationalState" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            // The text-only elements push with true and the three context wrappers
                            // push with false. The pushed set is where state 10 later looks for
                            // xsi:nil.
                            context.pushAttributes(__atts, true);
                            state = 10;
                            return ;
                        }
                        break;
                    // If xsi:nil is still among the pushed attributes, it is consumed, the field
                    // is set to null, and the tag is replayed in state 11. State 11 has no
                    // enterElement case, so a child element under a nil navigationalState goes to
                    // the base handler.
                    case  10 :
                        attIdx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "nil");
                        if (attIdx >= 0) {
                            final String eatAttribute = context.eatAttribute(attIdx);
                            this.eatText1(eatAttribute);
                            state = 11;
                            continue;
                        }
                        break;
                    // newWindowState is optional: any other tag moves on to state 15 and is
                    // replayed there.
                    case  12 :
                        if (("newWindowState" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 13;
                            return ;
                        }
                        state = 15;
                        continue;
                    // newMode is optional too; once it is skipped or finished, state 18 gives the
                    // event to the parent.
                    case  15 :
                        if (("newMode" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 16;
                            return ;
                        }
                        state = 18;
                        continue;
                    // All six parts are behind us, so this start tag belongs to the parent
                    // handler, which receives both control and the event.
                    case  18 :
                        this.revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                }
                super.enterElement(___uri, ___local, ___qname, __atts);
                return ;
            } while (true);
        }

        /**
         * Handles the nil attribute's text. Whatever that text is, the field is set to null; only
         * the presence of xsi:nil matters here.
         */
        private void eatText1(final String value)
            throws SAXException
        {
            try {
                JAXBUpdateResponseTypeImpl.this._NavigationalState = null;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * The skip states advance just as in enterElement, so an end tag that arrives early still
         * finds its own state. For example, a parent end tag with every optional part missing
         * after navigationalState goes 12, then 15, then 18, and is handed to the parent.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            do {
                switch (state) {
                    case  0 :
                        state = 3;
                        continue;
                    // The session context child has handed control back; the matching end tag pops
                    // the attributes pushed in state 1 and moves on to the portlet slot.
                    case  2 :
                        if (("sessionContext" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.popAttributes();
                            state = 3;
                            return ;
                        }
                        break;
                    case  3 :
                        state = 6;
                        continue;
                    case  5 :
                        if (("portletContext" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  6 :
                        state = 9;
                        continue;
                    case  8 :
                        if (("markupContext" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.popAttributes();
                            state = 9;
                            return ;
                        }
                        break;
                    // An end tag in state 7 means markupContext had no start-tag child before it;
                    // the end tag itself is given to a new markup context child, with return state
                    // 8.
                    case  7 :
                        JAXBUpdateResponseTypeImpl.this._MarkupContext = ((JAXBMarkupContextTypeImpl) spawnChildFromLeaveElement(((JAXBUpdateResponseTypeImpl.markupContextTypeImplClass == null)?(JAXBUpdateResponseTypeImpl.markupContextTypeImplClass = JAXBUpdateResponseTypeImpl.classForName("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBMarkupContextTypeImpl")):JAXBUpdateResponseTypeImpl.markupContextTypeImplClass), 8, ___uri, ___local, ___qname));
                        return ;
                    // Covers an empty navigationalState carrying xsi:nil: the pending attribute is
                    // consumed and the field nulled, then the end tag is replayed in state 11,
                    // which pops the attributes.
                    case  10 :
                        attIdx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "nil");
                        if (attIdx >= 0) {
                            final String eatAttribute = context.eatAttribute(attIdx);
                            this.eatText1(eatAttribute);
                            state = 11;
                            continue;
                        }
                        break;
                    // Closes navigationalState and pops the attributes pushed in state 9; the
                    // remaining two elements are optional.
                    case  11 :
                        if (("navigationalState" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.popAttributes();
                            state = 12;
                            return ;
                        }
                        break;
                    case  14 :
                        if (("newWindowState" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.popAttributes();
                            state = 15;
                            return ;
                        }
                        break;
                    // The parent's end tag or another end tag with no newWindowState seen: skip to
                    // the newMode slot and replay.
                    case  12 :
                        state = 15;
                        continue;
                    case  17 :
                        if (("newMode" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.popAttributes();
                            state = 18;
                            return ;
                        }
                        break;
                    case  15 :
                        state = 18;
                        continue;
                    case  18 :
                        this.revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                }
                super.leaveElement(___uri, ___local, ___qname);
                return ;
            } while (true);
        }

        /**
         * Only states 7 and 10 treat attribute events as content; the skip states advance exactly
         * as in the element handlers so the event reaches the right state.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            do {
                switch (state) {
                    case  0 :
                        state = 3;
                        continue;
                    case  3 :
                        state = 6;
                        continue;
                    case  6 :
                        state = 9;
                        continue;
                    case  12 :
                        state = 15;
                        continue;
                    case  15 :
                        state = 18;
                        continue;
                    case  7 :
                        JAXBUpdateResponseTypeImpl.this._MarkupContext = ((JAXBMarkupContextTypeImpl) spawnChildFromEnterAttribute(((JAXBUpdateResponseTypeImpl.markupContextTypeImplClass == null)?(JAXBUpdateResponseTypeImpl.markupContextTypeImplClass = JAXBUpdateResponseTypeImpl.classForName("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBMarkupContextTypeImpl")):JAXBUpdateResponseTypeImpl.markupContextTypeImplClass), 8, ___uri, ___local, ___qname));
                        return ;
                    case  10 :
                        // An xsi:nil attribute on navigationalState moves to state 19, where its
                        // text is read; any other attribute goes to the base handler.
                        if (("nil" == ___local)&&("http://www.w3.org/2001/XMLSchema-instance" == ___uri)) {
                            state = 19;
                            return ;
                        }
                        break;
                    case  18 :
                        this.revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                }
                super.enterAttribute(___uri, ___local, ___qname);
                return ;
            } while (true);
        }

        /**
         * Closing the nil attribute in state 20 returns to 11, where the navigationalState end tag
         * is expected.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            do {
                switch (state) {
                    case  0 :
                        state = 3;
                        continue;
                    case  3 :
                        state = 6;
                        continue;
                    case  6 :
                        state = 9;
                        continue;
                    case  12 :
                        state = 15;
                        continue;
                    case  15 :
                        state = 18;
                        continue;
                    case  20 :
                        if (("nil" == ___local)&&("http://www.w3.org/2001/XMLSchema-instance" == ___uri)) {
                            state = 11;
                            return ;
                        }
                        break;
                    case  7 :
                        JAXBUpdateResponseTypeImpl.this._MarkupContext = ((JAXBMarkupContextTypeImpl) spawnChildFromLeaveAttribute(((JAXBUpdateResponseTypeImpl.markupContextTypeImplClass == null)?(JAXBUpdateResponseTypeImpl.markupContextTypeImplClass = JAXBUpdateResponseTypeImpl.classForName("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBMarkupContextTypeImpl")):JAXBUpdateResponseTypeImpl.markupContextTypeImplClass), 8, ___uri, ___local, ___qname));
                        return ;
                    // Same pending-nil check as in the other handlers, so whichever event reaches
                    // state 10 first consumes the attribute.
                    case  10 :
                        attIdx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "nil");
                        if (attIdx >= 0) {
                            final String eatAttribute = context.eatAttribute(attIdx);
                            this.eatText1(eatAttribute);
                            state = 11;
                            continue;
                        }
                        break;
                    case  18 :
                        this.revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                return ;
            } while (true);
        }

        /**
         * Unlike the other handlers, a state with no case here leaves the loop through the break
         * below, so the text is dropped without reaching the base handler. Runtime exceptions are
         * passed to handleUnexpectedTextException together with the text.
         */
        public void handleText(final String value)
            throws SAXException
        {
            try {
                do {
                    switch (state) {
                        case  0 :
                            state = 3;
                            continue;
                        case  12 :
                            state = 15;
                            continue;
                        case  15 :
                            state = 18;
                            continue;
                        case  3 :
                            state = 6;
                            continue;
                        // If xsi:nil is still pending, it takes precedence: the field becomes null
                        // and the text is replayed in state 11, which has no case here, so it is
                        // dropped. Otherwise the text is stored, so "abc" sets _NavigationalState
                        // to "abc" and state 11 waits for the end tag.
                        case  10 :
                            int attIdx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "nil");
                            if (attIdx >= 0) {
                                final String eatAttribute = context.eatAttribute(attIdx);
                                this.eatText1(eatAttribute);
                                state = 11;
                                continue;
                            }
                            this.eatText4(value);
                            state = 11;
                            return ;
                        // The text of newWindowState is stored, and state 14 waits for its end
                        // tag.
                        case  13 :
                            this.eatText3(value);
                            state = 14;
                            return ;
                        // The text of newMode is stored, and state 17 waits for its end tag.
                        case  16 :
                            this.eatText2(value);
                            state = 17;
                            return ;
                        case  18 :
                            this.revertToParentFromText(value);
                            return ;
                        // The text of the nil attribute reached through enterAttribute; the field
                        // is nulled, and state 20 waits for the attribute to close.
                        case  19 :
                            this.eatText1(value);
                            state = 20;
                            return ;
                        case  6 :
                            state = 9;
                            continue;
                        // Text directly inside markupContext before any element starts the markup
                        // context child with that text.
                        case  7 :
                            JAXBUpdateResponseTypeImpl.this._MarkupContext = ((JAXBMarkupContextTypeImpl) spawnChildFromText(((JAXBUpdateResponseTypeImpl.markupContextTypeImplClass == null)?(JAXBUpdateResponseTypeImpl.markupContextTypeImplClass = JAXBUpdateResponseTypeImpl.classForName("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBMarkupContextTypeImpl")):JAXBUpdateResponseTypeImpl.markupContextTypeImplClass), 8, value));
                            return ;
                    }
                    break;
                } while (true);
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * Stores the text unchanged into _NewMode; any exception from the assignment goes to
         * handleParseConversionException.
         */
        private void eatText2(final String value)
            throws SAXException
        {
            try {
                JAXBUpdateResponseTypeImpl.this._NewMode = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores the text unchanged into _NewWindowState, with the same conversion-error route as
         * the other text handlers.
         */
        private void eatText3(final String value)
            throws SAXException
        {
            try {
                JAXBUpdateResponseTypeImpl.this._NewWindowState = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores the text of a navigationalState without xsi:nil into _NavigationalState,
         * unchanged.
         */
        private void eatText4(final String value)
            throws SAXException
        {
            try {
                JAXBUpdateResponseTypeImpl.this._NavigationalState = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}
