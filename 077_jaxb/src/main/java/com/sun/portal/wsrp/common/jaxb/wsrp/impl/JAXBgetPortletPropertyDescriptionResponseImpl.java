/*
 * Binds the WSRP element getPortletPropertyDescriptionResponse to an object whose content model
 * comes from the superclass type. Writing goes through serializeBody, which opens the element and
 * then lets the superclass emit namespace declarations, attributes and children inside it. Reading
 * goes through the inner Unmarshaller, a small state machine that consumes the wrapper start and
 * end tags itself and hands everything in between to the superclass type's unmarshaller. Class
 * objects for the version marker and the primary interface are looked up by name on first need and
 * cached in static fields.
 */
package com.sun.portal.wsrp.common.jaxb.wsrp.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.portal.wsrp.common.jaxb.wsrp.JAXBgetPortletPropertyDescriptionResponse;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallableObject;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingContext;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingEventHandler;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.ValidatableObject;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.XMLSerializable;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.XMLSerializer;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.RIElement;
import com.sun.xml.bind.validator.SchemaDeserializer;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class JAXBgetPortletPropertyDescriptionResponseImpl extends JAXBPortletPropertyDescriptionResponseTypeImpl implements JAXBgetPortletPropertyDescriptionResponse, RIElement, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{
    /**
     * Initialising this constant at class load resolves the version class through loadClass, so a
     * missing class fails with NoClassDefFoundError as soon as this class is initialised.
     */
    public final static Class version = com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBgetPortletPropertyDescriptionResponseImpl.jaxbVersionClass == null?(com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBgetPortletPropertyDescriptionResponseImpl.jaxbVersionClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBVersion")):com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBgetPortletPropertyDescriptionResponseImpl.jaxbVersionClass;
    /**
     * Built once by createRawValidator and reused by every later validator created from this
     * class.
     */
    private static Grammar schemaFragment;
    static Class jaxbVersionClass;
    static Class primaryInterfaceClass;
    
    /**
     * Same lazy lookup as getPrimaryInterface; both fill and share primaryInterfaceClass.
     */
    private final static Class PRIMARY_INTERFACE_CLASS() {
        return (primaryInterfaceClass == null)?(com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBgetPortletPropertyDescriptionResponseImpl.primaryInterfaceClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBgetPortletPropertyDescriptionResponse")):primaryInterfaceClass;
    }
    
    /**
     * Together with ____jaxb_ri____getLocalName this gives the qualified name that serializeBody
     * writes and the Unmarshaller expects in state 0.
     */
    public String ____jaxb_ri____getNamespaceURI() {
        return "urn:oasis:names:tc:wsrp:v1:types";
    }
    
    public String ____jaxb_ri____getLocalName() {
        return "getPortletPropertyDescriptionResponse";
    }
    
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBgetPortletPropertyDescriptionResponseImpl.Unmarshaller(context);
    }
    
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        // The start tag is opened before the superclass writes anything, so its namespace
        // declarations and attributes land on this element rather than on a child.
        context.startElement("urn:oasis:names:tc:wsrp:v1:types", "getPortletPropertyDescriptionResponse");
        super.serializeURIs(context);
        // The serializer expects this order: namespace declarations are closed before attributes
        // are written, and attributes are closed before body content.
        context.endNamespaceDecls();
        super.serializeAttributes(context);
        context.endAttributes();
        super.serializeBody(context);
        context.endElement();
    }
    
    /**
     * Empty because serializeBody already writes the superclass attributes inside this element's
     * own start tag, so nothing is added to an enclosing element's tag.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
    }
    
    /**
     * Empty for the same reason as serializeAttributes: the superclass URIs are written from
     * serializeBody inside this element.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
    }
    
    public Class getPrimaryInterface() {
        return (primaryInterfaceClass == null)?(com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBgetPortletPropertyDescriptionResponseImpl.primaryInterfaceClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBgetPortletPropertyDescriptionResponse")):primaryInterfaceClass;
    }
    
    public DocumentDeclaration createRawValidator() {
        // The fragment is built on the first call only; later calls wrap the cached grammar in a
        // new declaration.
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize((""));
        }
        return new REDocumentDeclaration(schemaFragment);
    }
    
    /**
     * Turns a missing class into NoClassDefFoundError, an Error, so static initialisers calling
     * this need no checked-exception handling.
     */
    static Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
    
    /**
     * States: 0 waits for the wrapper start tag, 1 is inside it before any content has been handed
     * off, 2 means the superclass handler has finished and only the wrapper end tag is expected, 3
     * means the element is complete and every further event goes back to the parent handler.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {
        
        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----");
        }
        
        /**
         * Sets state after the public constructor has run, so the caller's start state replaces
         * the one that constructor leaves.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }
        
        public Object owner() {
            return com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBgetPortletPropertyDescriptionResponseImpl.this;
        }
        
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            switch (state) {
                // The first child element, whatever its name, is passed to a new superclass-type
                // Unmarshaller that resumes this handler in state 2 when it finishes; the three
                // named checks lead to the same call as the fallback below.
                case  1:
                    // Names are compared with ==, so a match needs the same String instances as
                    // the literals, which holds when the context supplies interned names.
                    if (("modelDescription" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                        spawnHandlerFromEnterElement((((JAXBPortletPropertyDescriptionResponseTypeImpl) JAXBgetPortletPropertyDescriptionResponseImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                        return ;
                    }
                    if (("resourceList" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                        spawnHandlerFromEnterElement((((JAXBPortletPropertyDescriptionResponseTypeImpl) JAXBgetPortletPropertyDescriptionResponseImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                        return ;
                    }
                    if (("extensions" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                        spawnHandlerFromEnterElement((((JAXBPortletPropertyDescriptionResponseTypeImpl) JAXBgetPortletPropertyDescriptionResponseImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                        return ;
                    }
                    spawnHandlerFromEnterElement((((JAXBPortletPropertyDescriptionResponseTypeImpl) JAXBgetPortletPropertyDescriptionResponseImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                    return ;
                case  3:
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return ;
                case  0:
                    if (("getPortletPropertyDescriptionResponse" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                        // The wrapper's attributes are pushed here and popped in leaveElement
                        // state 2, so the two calls must stay paired.
                        context.pushAttributes(__atts, false);
                        state = 1;
                        return ;
                    }
                    break;
                default:
                    break;
            }
            // Any event not handled above, such as an unexpected element in state 0 or 2, falls to
            // the base class.
            super.enterElement(___uri, ___local, ___qname, __atts);
        }
        
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case  1:
                    // An end tag in state 1 arrives before any content was handed off; the
                    // superclass handler is still spawned so it can finish the type with no
                    // children before control returns in state 2.
                    spawnHandlerFromLeaveElement((((JAXBPortletPropertyDescriptionResponseTypeImpl) JAXBgetPortletPropertyDescriptionResponseImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                    return ;
                case  2:
                    // Only the wrapper's own end tag moves on to state 3; any other end tag in
                    // state 2 goes to the base class.
                    if (("getPortletPropertyDescriptionResponse" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                        context.popAttributes();
                        state = 3;
                        return ;
                    }
                    break;
                case  3:
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return ;
                default:
                    break;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }
        
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case  1:
                    // Attribute events in state 1 also start the superclass handler, with control
                    // coming back in state 2.
                    spawnHandlerFromEnterAttribute((((JAXBPortletPropertyDescriptionResponseTypeImpl) JAXBgetPortletPropertyDescriptionResponseImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                    return ;
                case  3:
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return ;
                default:
                    break;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }
        
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case  1:
                    spawnHandlerFromLeaveAttribute((((JAXBPortletPropertyDescriptionResponseTypeImpl) JAXBgetPortletPropertyDescriptionResponseImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                    return ;
                case  2:
                    break;
                case  3:
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return ;
                default:
                    break;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }
        
        public void handleText(String value)
            throws SAXException
        {
            // Text in states 0 and 2 is dropped without error; a RuntimeException raised while
            // handling text is reported through handleUnexpectedTextException instead of
            // propagating directly.
            try {
                switch (state) {
                    case  1:
                        spawnHandlerFromText((((JAXBPortletPropertyDescriptionResponseTypeImpl) JAXBgetPortletPropertyDescriptionResponseImpl.this).new Unmarshaller(context)), 2, value);
                        return ;
                    case  3:
                        revertToParentFromText(value);
                        return ;
                    default:
                        return ;
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }
    }
    
}
