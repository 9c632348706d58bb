/*
 * Binds the initCookie element of the urn:oasis:names:tc:wsrp:v1:types namespace to an object
 * whose content and attributes come from the parent cookie type. Serialization wraps the parent's
 * namespace declarations, attributes and body in this element's start and end tags. Unmarshalling
 * runs the inner state machine: state 0 waits for the initCookie start tag, state 1 hands
 * registrationContext to the parent type's handler, state 2 waits for the initCookie end tag, and
 * state 3 passes every later event back to the enclosing handler. Class references are loaded by
 * name once and cached in static fields, and the validator grammar is built on first use.
 */
package com.sun.portal.wsrp.common.jaxb.wsrp.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.portal.wsrp.common.jaxb.wsrp.JAXBinitCookie;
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

public class JAXBinitCookieImpl extends JAXBInitCookieTypeImpl
    implements JAXBinitCookie, RIElement, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Set in the static initializer, so it is filled as soon as the class loads.
     */
    public static final java.lang.Class version;
    /**
     * Shared by all instances; stays null until the first createRawValidator call.
     */
    private static Grammar schemaFragment;
    // Lazily resolved class references
    static java.lang.Class jaxbVersionClass;
    /**
     * Filled by whichever of PRIMARY_INTERFACE_CLASS or getPrimaryInterface runs first; later
     * calls reuse it.
     */
    static java.lang.Class jaxbInitCookieClass;

    private static final java.lang.Class PRIMARY_INTERFACE_CLASS()
    {
        return (jaxbInitCookieClass != null) ? jaxbInitCookieClass : (jaxbInitCookieClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBinitCookie"));
    }

    public java.lang.String ____jaxb_ri____getNamespaceURI()
    {
        return "urn:oasis:names:tc:wsrp:v1:types";
    }

    public java.lang.String ____jaxb_ri____getLocalName()
    {
        return "initCookie";
    }

    public JAXBinitCookieImpl()
    {
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context)
    {
        return new Unmarshaller(context);
    }

    /**
     * Order matters: namespace declarations must be closed with endNamespaceDecls before
     * attributes, and attributes closed with endAttributes before body content, all inside the one
     * start/end pair.
     */
    public void serializeBody(XMLSerializer target)
        throws SAXException
    {
        target.startElement("urn:oasis:names:tc:wsrp:v1:types", "initCookie");
        super.serializeURIs(target);
        target.endNamespaceDecls();
        super.serializeAttributes(target);
        target.endAttributes();
        super.serializeBody(target);
        target.endElement();
    }

    /**
     * Writes nothing here; the parent's attributes are emitted by serializeBody through super,
     * inside this element's own start tag rather than on an enclosing one.
     */
    public void serializeAttributes(XMLSerializer xmlserializer)
        throws SAXException
    {
    }

    /**
     * Empty for the same reason as serializeAttributes: serializeBody writes the parent's URIs
     * itself.
     */
    public void serializeURIs(XMLSerializer xmlserializer)
        throws SAXException
    {
    }

    public java.lang.Class getPrimaryInterface()
    {
        return (jaxbInitCookieClass != null) ? jaxbInitCookieClass : (jaxbInitCookieClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBinitCookie"));
    }

    /**
     * Each call returns a new declaration, but all of them share the one cached grammar.
     */
    public DocumentDeclaration createRawValidator()
    {
        if (schemaFragment == null)
        {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * Turns the checked ClassNotFoundException into an Error, so callers such as the static
     * initializer need no catch clause.
     */
    static java.lang.Class loadClass(java.lang.String className)
    {
        try
        {
            return java.lang.Class.forName(className);
        }
        catch (ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * A failed lookup here throws NoClassDefFoundError and fails initialization of this class.
     */
    static
    {
        version = (JAXBinitCookieImpl.jaxbVersionClass != null) ? JAXBinitCookieImpl.jaxbVersionClass : (JAXBinitCookieImpl.jaxbVersionClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBVersion"));
    }

    public class Unmarshaller extends AbstractUnmarshallingEventHandlerImpl
    {

        public Unmarshaller(UnmarshallingContext context)
        {
            super(context, "----");
        }

        /**
         * Lets a handler start mid-sequence, for example at 3 to only pass events back to the
         * parent handler.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState)
        {
            this(context);
            state = startState;
        }

        public java.lang.Object owner()
        {
            return JAXBinitCookieImpl.this;
        }

        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, Attributes __atts)
            throws SAXException
        {
            switch (state)
            {
                case 0:
                    // Compares by reference, so a match needs the caller to pass the same String
                    // instances as these literals, not just equal text.
                    if ("initCookie" == ___local && "urn:oasis:names:tc:wsrp:v1:types" == ___uri)
                    {
                        // Keeps the start tag's attributes available until popAttributes runs on
                        // the matching end tag.
                        context.pushAttributes(__atts, false);
                        state = 1;
                        return;
                    }
                    break;

                case 1:
                    if ("registrationContext" == ___local && "urn:oasis:names:tc:wsrp:v1:types" == ___uri)
                    {
                        // Passes 2 along with the parent type's handler, the state in which
                        // leaveElement then expects the closing initCookie tag.
                        spawnHandlerFromEnterElement((((JAXBInitCookieTypeImpl) JAXBinitCookieImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                        return;
                    }
                    break;

                case 3:
                    // Once the element has closed, any further event belongs to the enclosing
                    // handler.
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return;
            }
            // Events that match no case fall through to the base class.
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws SAXException
        {
            switch (state)
            {
                case 2:
                    if ("initCookie" == ___local && "urn:oasis:names:tc:wsrp:v1:types" == ___uri)
                    {
                        // Balances the pushAttributes done when the start tag was accepted in
                        // state 0.
                        context.popAttributes();
                        state = 3;
                        return;
                    }
                    break;

                case 3:
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws SAXException
        {
            switch (state)
            {
                case 3:
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws SAXException
        {
            switch (state)
            {
                case 3:
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        public void handleText(java.lang.String value)
            throws SAXException
        {
            try
            {
                // Text in states 0 to 2 matches no case and is dropped without reaching the base
                // class.
                switch (state)
                {
                    case 3:
                        revertToParentFromText(value);
                        return;
                }
            }
            catch (java.lang.RuntimeException __e__)
            {
                // A RuntimeException while handing text back is reported through the context
                // instead of escaping as an unchecked exception.
                handleUnexpectedTextException(value, __e__);
                return;
            }
        }
    }

}
