/*
 * Holds a WSRP resource made of a resourceName attribute, a list of values children and a list of
 * extensions children, and converts it to and from XML through the JAXB runtime.
 * serializeAttributes writes the name. serializeBody then writes every values entry before any
 * extensions entry. The inner Unmarshaller reads the same shape back as a numbered-state machine
 * driven by SAX-style callbacks, and appends each parsed child to the enclosing instance's two
 * lists. The static Class fields are filled lazily by loadClass and then reused.
 */
package com.sun.portal.wsrp.common.jaxb.wsrp.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.portal.wsrp.common.jaxb.wsrp.JAXBResourceType;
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

public class JAXBResourceTypeImpl implements JAXBResourceType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    /**
     * Live list returned by getValues, and the Unmarshaller adds JAXBResourceValueTypeImpl
     * children to it; serializeBody casts every entry to JAXBObject, so an entry of another type
     * makes serialization throw ClassCastException.
     */
    protected ListImpl _Values = new ListImpl(new ArrayList());
    /**
     * Live list returned by getExtensions, filled with JAXBExtensionTypeImpl children during
     * unmarshalling; every entry must also be a JAXBObject for serializeBody.
     */
    protected ListImpl _Extensions = new ListImpl(new ArrayList());
    /**
     * Written out as the resourceName attribute and set from that attribute during unmarshalling;
     * it stays null until setResourceName or the Unmarshaller assigns it.
     */
    protected String  _ResourceName;

    /**
     * Grammar built once by createRawValidator and then shared by all instances.
     */
    private static Grammar schemaFragment;
    /**
     * Evaluated during class initialization, when jaxbVersionClass is still null because static
     * fields start as null and it is declared further down; so loadClass always runs here, and a
     * missing class fails initialization with NoClassDefFoundError.
     */
    public static final Class version = (JAXBResourceTypeImpl.jaxbVersionClass == null
            ? (JAXBResourceTypeImpl.jaxbVersionClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBVersion"))
            : JAXBResourceTypeImpl.jaxbVersionClass);

    /**
     * Lazy caches for loadClass results; they are unsynchronized, so concurrent first uses may
     * each call loadClass before one result is kept.
     */
    static Class jaxbVersionClass;
    static Class jaxbResourceTypeClass;
    static Class jaxbExtensionTypeImplClass;
    static Class jaxbResourceValueTypeImplClass;

    /**
     * Same lazy lookup as getPrimaryInterface, sharing the jaxbResourceTypeClass cache.
     */
    private static final Class PRIMARY_INTERFACE_CLASS() {
        if(jaxbResourceTypeClass == null) {
            return (jaxbResourceTypeClass = JAXBResourceTypeImpl.loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBResourceType"));
        } else {
            return jaxbResourceTypeClass;
        }
    }

    /**
     * Returns the live list rather than a copy, so changes made through it show up in the next
     * serialization.
     */
    public List getValues() {
        return _Values;
    }

    public List getExtensions() {
        return _Extensions;
    }

    public String getResourceName() {
        return _ResourceName;
    }

    public void setResourceName(String value) {
        _ResourceName = (value);
    }

    /**
     * Each call returns a new handler bound to this instance, so parsed content lands in this
     * object's fields.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new JAXBResourceTypeImpl.Unmarshaller(context);
    }

    /**
     * Writes one values element per _Values entry, then one extensions element per _Extensions
     * entry, matching the order the Unmarshaller accepts; with two values and one extension the
     * output is values, values, extensions.
     */
    public void serializeBody(XMLSerializer out)
        throws SAXException
    {
        int idx = 0;
        int len = _Values.size();
        int idx1 = 0;
        int len1 = _Extensions.size();
        while(idx!=len) {
            // Each child goes through the serializer in a fixed order: start tag, namespace URIs,
            // end of declarations, attributes, end of attributes, body, end tag; the index
            // advances only on the last access, so all three child calls see the same entry.
            out.startElement("urn:oasis:names:tc:wsrp:v1:types", "values");
            out.childAsURIs(((JAXBObject)_Values.get(idx)), "Values");
            out.endNamespaceDecls();
            out.childAsAttributes(((JAXBObject)_Values.get(idx)), "Values");
            out.endAttributes();
            out.childAsBody(((JAXBObject)_Values.get(idx++)), "Values");
            out.endElement();
        }
        while(idx1!=len1) {
            out.startElement("urn:oasis:names:tc:wsrp:v1:types", "extensions");
            out.childAsURIs(((JAXBObject)_Extensions.get(idx1)), "Extensions");
            out.endNamespaceDecls();
            out.childAsAttributes(((JAXBObject)_Extensions.get(idx1)), "Extensions");
            out.endAttributes();
            out.childAsBody(((JAXBObject)_Extensions.get(idx1++)), "Extensions");
            out.endElement();
        }
    }

    /**
     * Writes only the resourceName attribute; the child lists add nothing at this level.
     */
    public void serializeAttributes(XMLSerializer out)
        throws SAXException
    {
        int idx = 0;
        int len = _Values.size();
        int idx1 = 0;
        int len1 = _Extensions.size();
        out.startAttribute("", "resourceName");
        // A conversion failure goes to Util.handlePrintConversionException instead of escaping; if
        // that handler returns normally, endAttribute still closes the attribute.
        try { 
            out.text(_ResourceName, "ResourceName");
        } catch (Exception e) { 
            Util.handlePrintConversionException(this, e, out);
        }
        out.endAttribute();
        for(; idx!=len; idx++) {}
        for(; idx1!=len1; idx1++) {}
    }

    public void serializeURIs(XMLSerializer out)
        throws SAXException
    {
        int len = _Values.size();
        int idx1 = 0;
        int len1 = _Extensions.size();
        for(int idx = 0; idx!=len; idx++) {}
        for(; idx1!=len1; idx1++) {}
    }

    /**
     * Lazily resolves and caches the JAXBResourceType interface class through loadClass.
     */
    public Class getPrimaryInterface() {
        if(jaxbResourceTypeClass == null) {
            return (jaxbResourceTypeClass = JAXBResourceTypeImpl.loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBResourceType"));
        } else {
            return jaxbResourceTypeClass;
        }
    }

    /**
     * The grammar is deserialized on the first call and cached; each call still gets a new
     * REDocumentDeclaration over that shared grammar.
     */
    public DocumentDeclaration createRawValidator() {
        if(schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return (new REDocumentDeclaration(schemaFragment));
    }

    /**
     * Turns the checked ClassNotFoundException into the unchecked NoClassDefFoundError, keeping
     * its message, so callers such as static initializers need no throws clause.
     */
    static Class loadClass(String className) {
        try {
            return (Class.forName(className));
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    // Builds this object from SAX events as a state machine.
    public class Unmarshaller extends AbstractUnmarshallingEventHandlerImpl {

        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----------");
        }

        /**
         * Resumes at a given state; the public constructor runs first and the state is overwritten
         * afterwards.
         */
        protected Unmarshaller(UnmarshallingContext context, int state) {
            this(context);
            this.state = state;
        }

        /**
         * Returns the enclosing instance, which is the object this handler fills.
         */
        public Object owner() {
            return JAXBResourceTypeImpl.this;
        }

        /**
         * States: 0 expects resourceName, 3 expects the first values element, 4 is inside values
         * awaiting xml:lang, 5 follows a returned value child, 6 follows a values end tag, 7 is
         * inside extensions, 8 follows a returned extension child, and 9 follows extensions.
         * Example: resourceName set, one values with xml:lang and one extensions holding a foreign
         * element go through 0, 3, 4, 5, 6, 7, 8, 9, and the next event is handed back to the
         * parent.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            int attIdx;
            do {
                switch(state) {
                case 0:
                    // Looks for resourceName among the attributes held by the context. If found,
                    // the attribute is taken and stored, the state moves to 3, and the loop
                    // handles the same event again. Without it the event falls through to
                    // super.enterElement.
                    attIdx = context.getAttribute("", "resourceName");
                    if(attIdx>=0) {
                        eatText1(context.eatAttribute(attIdx));
                        state = 3;
                        continue;
                    }
                    break;

                case 3:
                    // Only a values element is accepted here, so at least one values must precede
                    // any extensions; its attributes are pushed onto the context, where state 4
                    // looks up xml:lang.
                    if(("values" == ___local) && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                        context.pushAttributes(__atts, false);
                        state = 4;
                        return;
                    }
                    break;

                case 4:
                    // Once xml:lang is found it is consumed, and this event is re-sent to the
                    // context's current handler instead of being handled here.
                    attIdx = context.getAttribute("http://www.w3.org/XML/1998/namespace", "lang");
                    if(attIdx>=0) {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                        return;
                    }
                    break;

                // After a values end tag, another values element loops back to state 4 and an
                // extensions element moves to 7; anything else moves to 9 and is reprocessed
                // there.
                case 6:
                    if(("values" == ___local) && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                        context.pushAttributes(__atts, false);
                        state = 4;
                        return;
                    }
                    if(("extensions" == ___local) && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                        context.pushAttributes(__atts, false);
                        state = 7;
                        return;
                    }
                    state = 9;
                    continue;

                case 7:
                    // Extension content must come from another namespace, so an element with no
                    // namespace or in the WSRP types namespace falls to super.enterElement. Any
                    // other element starts a JAXBExtensionTypeImpl child that returns to state 8,
                    // and that child is appended to _Extensions.
                    if(("" == ___uri) || ("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                        break;
                    }
                    _Extensions.add(((JAXBExtensionTypeImpl)spawnChildFromEnterElement((jaxbExtensionTypeImplClass == null ? (jaxbExtensionTypeImplClass = JAXBResourceTypeImpl.loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBExtensionTypeImpl")) : jaxbExtensionTypeImplClass), 8, ___uri, ___local, ___qname, __atts)));
                    return;

                case 9:
                    // Further extensions elements may follow; any other element ends this object
                    // and is passed back to the parent handler.
                    if(("extensions" == ___local) && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                        context.pushAttributes(__atts, false);
                        state = 7;
                        return;
                    }
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return;

                default:
                    break;
                }
                super.enterElement(___uri, ___local, ___qname, __atts);
                return;
            } while(true);
        }

        /**
         * Stores the attribute text as _ResourceName, and any failure goes to
         * handleParseConversionException.
         */
        private void eatText1(String value) throws SAXException {
            try {
                _ResourceName = (value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Mirrors enterElement for end tags. States 5 and 8 accept only the matching values or
         * extensions end tag, pop the attributes pushed at its start tag, and move to 6 or 9.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            do {
                switch(state) {
                case 0:
                    attIdx = context.getAttribute("", "resourceName");
                    if(attIdx>=0) {
                        eatText1(context.eatAttribute(attIdx));
                        state = 3;
                        continue;
                    }
                    break;

                case 4:
                    attIdx = context.getAttribute("http://www.w3.org/XML/1998/namespace", "lang");
                    if(attIdx>=0) {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                        return;
                    }
                    break;

                case 5:
                    if(("values" == ___local) && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                        context.popAttributes();
                        state = 6;
                        return;
                    }
                    break;

                case 6:
                    // An end tag right after values means no extensions follow, and state 9 then
                    // returns control to the parent.
                    state = 9;
                    continue;

                case 8:
                    if(("extensions" == ___local) && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                        context.popAttributes();
                        state = 9;
                        return;
                    }
                    break;

                case 9:
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return;

                default:
                    break;
                }
                super.leaveElement(___uri, ___local, ___qname);
                return;
            } while(true);
        }

        /**
         * Handles attribute start events. In state 0, resourceName moves to 1 so that handleText
         * reads its value. In state 4, xml:lang spawns a JAXBResourceValueTypeImpl child that
         * returns to state 5, and the child is appended to _Values.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            do {
                switch(state) {
                case 0:
                    if(("resourceName" == ___local) && ("" == ___uri)) {
                        state = 1;
                        return;
                    }
                    break;

                case 4:
                    if(("lang" == ___local) && ("http://www.w3.org/XML/1998/namespace" == ___uri)) {
                        _Values.add(((JAXBResourceValueTypeImpl)spawnChildFromEnterAttribute((jaxbResourceValueTypeImplClass == null ? (jaxbResourceValueTypeImplClass = JAXBResourceTypeImpl.loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBResourceValueTypeImpl")) : jaxbResourceValueTypeImplClass), 5, ___uri, ___local, ___qname)));
                        return;
                    }
                    break;

                case 6:
                    state = 9;
                    continue;

                case 9:
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return;

                default:
                    break;
                }
                super.enterAttribute(___uri, ___local, ___qname);
                return;
            } while(true);
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            do {
                switch(state) {
                case 0:
                    attIdx = context.getAttribute("", "resourceName");
                    if(attIdx>=0) {
                        eatText1(context.eatAttribute(attIdx));
                        state = 3;
                        continue;
                    }
                    break;

                // Closes the resourceName attribute whose text state 1 already stored, so the next
                // event starts in state 3.
                case 2:
                    if(("resourceName" == ___local) && ("" == ___uri)) {
                        state = 3;
                        return;
                    }
                    break;

                case 4:
                    attIdx = context.getAttribute("http://www.w3.org/XML/1998/namespace", "lang");
                    if(attIdx>=0) {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                        return;
                    }
                    break;

                case 6:
                    state = 9;
                    continue;

                case 9:
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return;

                default:
                    break;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                return;
            } while(true);
        }

        /**
         * Text in state 1 is the resourceName value. In state 0 without resourceName, in state 4
         * without xml:lang, and in unlisted states the text is dropped silently. A
         * RuntimeException is passed, together with the text, to handleUnexpectedTextException.
         */
        public void handleText(String value)
            throws SAXException
        {
            int attIdx;
            try {
                do {
                    switch(state) {
                    case 0:
                        attIdx = context.getAttribute("", "resourceName");
                        if(attIdx>=0) {
                            eatText1(context.eatAttribute(attIdx));
                            state = 3;
                            continue;
                        }
                        return;

                    case 1:
                        eatText1(value);
                        state = 2;
                        return;

                    case 4:
                        attIdx = context.getAttribute("http://www.w3.org/XML/1998/namespace", "lang");
                        if(attIdx>=0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().text(value);
                            return;
                        }
                        return;

                    case 6:
                        state = 9;
                        continue;

                    case 9:
                        revertToParentFromText(value);
                        return;

                    default:
                        return;
                    }
                } while(true);
            }
            catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }
    }

}
