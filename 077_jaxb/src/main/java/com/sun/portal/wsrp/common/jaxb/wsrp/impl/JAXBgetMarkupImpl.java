/*
 * Maps the WSRP getMarkup element onto the getMarkup type's content class and adds the element
 * wrapper for writing and reading it. serializeBody writes a getMarkup start tag in the
 * urn:oasis:names:tc:wsrp:v1:types namespace, then fills it with the superclass's namespaces,
 * attributes and body. Reading is done by the inner Unmarshaller state machine: state 0 waits for
 * the getMarkup start tag, and state 1 hands registrationContext to the type's unmarshaller. That
 * handler returns in state 2, which waits for the end tag, and state 3 passes every later event to
 * the parent handler. Class objects are loaded lazily and cached in static fields.
 */
package com.sun.portal.wsrp.common.jaxb.wsrp.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.portal.wsrp.common.jaxb.wsrp.JAXBgetMarkup;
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

/**
 * <p>Java content class for getMarkup element declaration.
 */
public class JAXBgetMarkupImpl extends com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBGetMarkupTypeImpl
    implements JAXBgetMarkup, RIElement, JAXBObject, UnmarshallableObject, XMLSerializable,
               ValidatableObject
{
    static Class jaxbVersionClass;
    /**
     * This runs during class initialization, while jaxbVersionClass is still null, so loadClass is
     * always called here. A missing class therefore fails the class initialization with
     * NoClassDefFoundError.
     */
    public static final Class version = (jaxbVersionClass == null ? (jaxbVersionClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBVersion")) : jaxbVersionClass);
    /**
     * Uses the same lazy cache field, jaxbGetMarkupClass, as getPrimaryInterface, so whichever of
     * the two runs first loads the class for both.
     */
    private static final Class PRIMARY_INTERFACE_CLASS()
    {
        return (jaxbGetMarkupClass == null ? (jaxbGetMarkupClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBgetMarkup")) : jaxbGetMarkupClass);
    }
    static Class jaxbGetMarkupClass;

    /**
     * serializeBody and the Unmarshaller's tag checks use this same namespace and local name pair.
     */
    public String ____jaxb_ri____getNamespaceURI()
    {
        return "urn:oasis:names:tc:wsrp:v1:types";
    }

    public String ____jaxb_ri____getLocalName()
    {
        return "getMarkup";
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context)
    {
        // Each call returns a new handler bound to this instance, so the parsed content is stored
        // in this object.
        return new com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBgetMarkupImpl.Unmarshaller(context);
    }

    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        // The steps follow the serializer's phases: namespace declarations are closed before
        // attributes are written, and attributes are closed before the body starts.
        context.startElement("urn:oasis:names:tc:wsrp:v1:types", "getMarkup");
        super.serializeURIs(context);
        context.endNamespaceDecls();
        super.serializeAttributes(context);
        context.endAttributes();
        super.serializeBody(context);
        context.endElement();
    }

    /**
     * Left empty because this object's attributes go inside its own start tag, which serializeBody
     * writes, not onto an enclosing element.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
    }

    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
    }

    public Class getPrimaryInterface()
    {
        return (jaxbGetMarkupClass == null ? (jaxbGetMarkupClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBgetMarkup")) : jaxbGetMarkupClass);
    }

    private static Grammar schemaFragment;

    public DocumentDeclaration createRawValidator()
    {
        // The grammar is deserialized on the first call and kept in a static field, so every later
        // call reuses it.
        if (schemaFragment == null)
            schemaFragment = SchemaDeserializer.deserialize("");
        // Each call returns a new declaration built over the shared grammar.
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * Turns the checked ClassNotFoundException into a NoClassDefFoundError carrying the same
     * message, so callers need no throws clause.
     */
    static Class loadClass(String s)
    {
        try
        {
            return Class.forName(s);
        }
        catch (ClassNotFoundException _ex)
        {
            throw new NoClassDefFoundError(_ex.getMessage());
        }
    }

    public JAXBgetMarkupImpl()
    {
    }

    public class Unmarshaller extends AbstractUnmarshallingEventHandlerImpl
    {

        public Unmarshaller(UnmarshallingContext context)
        {
            super(context, "----");
        }

        /**
         * Lets parsing resume in a chosen state after the normal setup runs; startState must be
         * one of the states 0 to 3 that the handlers below act on.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState)
        {
            this(context);
            state = startState;
        }

        public Object owner()
        {
            // The enclosing instance is returned, so the parsed values fill the object that
            // created this handler.
            return JAXBgetMarkupImpl.this;
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            switch (state)
            {
            case 0:
                if ("getMarkup" == ___local && "urn:oasis:names:tc:wsrp:v1:types" == ___uri)
                {
                    // The element's attributes stay on the context stack while the nested type
                    // handler reads them, and they are popped when the getMarkup end tag arrives.
                    context.pushAttributes(__atts, false);
                    state = 1;
                    return;
                }
                break;

            case 1:
                if ("registrationContext" == ___local && "urn:oasis:names:tc:wsrp:v1:types" == ___uri)
                {
                    // Parsing passes from the registrationContext element to the type's
                    // unmarshaller; when that handler finishes, control comes back here in state
                    // 2.
                    spawnHandlerFromEnterElement((((JAXBGetMarkupTypeImpl) JAXBgetMarkupImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                    return;
                }
                break;

            case 3:
                // State 3 means getMarkup is fully read, so the event belongs to the enclosing
                // handler.
                super.revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                return;
            }
            // Events that no state above accepts fall through to the base class handling.
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state)
            {
            case 2:
                // The end tag is accepted only in state 2, after the nested handler has returned.
                if ("getMarkup" == ___local && "urn:oasis:names:tc:wsrp:v1:types" == ___uri)
                {
                    context.popAttributes();
                    state = 3;
                    return;
                }
                break;

            case 3:
                super.revertToParentFromLeaveElement(___uri, ___local, ___qname);
                return;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state)
            {
            case 3:
                super.revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                return;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state)
            {
            case 3:
                super.revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                return;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        /**
         * Text in states 0 to 2 is ignored. In state 3 it goes to the parent, and any
         * RuntimeException that forwarding raises is passed to handleUnexpectedTextException.
         */
        public void handleText(String value)
            throws SAXException
        {
            try
            {
                switch (state)
                {
                case 3:
                    super.revertToParentFromText(value);
                    break;
                }
                return;
            }
            catch (RuntimeException _ex)
            {
                handleUnexpectedTextException(value, _ex);
            }
        }

    }

}
