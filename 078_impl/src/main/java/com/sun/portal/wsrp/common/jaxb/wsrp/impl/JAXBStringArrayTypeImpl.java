/*
 * Holds a list of strings that maps to a sequence of String elements in the WSRP v1 types
 * namespace. serializeBody writes one such element per list entry, and the inner Unmarshaller
 * rebuilds the list from SAX events. The list is created lazily by ensureStrings and shared by
 * getString, serializeBody and the unmarshaller's eatText1. The Unmarshaller is a state machine: a
 * matching String start tag pushes attributes and enters state 1, its text is appended and moves
 * to 2, and the matching end tag pops attributes and moves to 3. In state 3 any other event hands
 * control back to the parent handler. Class references are loaded on first use and cached in
 * static fields.
 */
package com.sun.portal.wsrp.common.jaxb.wsrp.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.portal.wsrp.common.jaxb.wsrp.JAXBStringArrayType;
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

public class JAXBStringArrayTypeImpl implements JAXBStringArrayType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Null until ensureStrings first runs; the serialize methods treat null as an empty list.
     */
    protected ListImpl strings;
    
    /**
     * Caches the loaded class in jaxbVersion_Type; loadClass turns a missing class into
     * NoClassDefFoundError, which surfaces during class initialisation.
     */
    public static final Class version = ((JAXBStringArrayTypeImpl.jaxbVersion_Type != null)?JAXBStringArrayTypeImpl.jaxbVersion_Type:(JAXBStringArrayTypeImpl.jaxbVersion_Type = loadClass("")));
    /**
     * Parsed lazily on the first createRawValidator call, then shared by all instances.
     */
    private static Grammar schemaFragment;
    static Class jaxbVersion_Type;
    static Class jaxbStringArray_Type;

    /**
     * Same lazy caching in jaxbStringArray_Type as getPrimaryInterface, so both return one cached
     * Class.
     */
    private static final Class PRIMARY_INTERFACE_CLASS()
    {
        return ((jaxbStringArray_Type != null)?jaxbStringArray_Type:(jaxbStringArray_Type = loadClass("")));
    }

    /**
     * Creates the backing list on first call, so getString never returns null and unmarshalled
     * text always has a list to go into; later calls return that same instance.
     */
    protected ListImpl ensureStrings()
    {
        if(strings == null)
            strings = new ListImpl(new ArrayList());
        return strings;
    }

    public List getString()
    {
        // Returns the live list, so entries a caller adds or removes change what serializeBody
        // writes.
        return ensureStrings();
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context)
    {
        // Each call makes a new handler bound to this instance, so the text it reads is added to
        // this object's list.
        return new Unmarshaller(context);
    }

    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        // Writes one String element per entry in list order; for entries a and b it writes two
        // elements, with text a and then text b.
        int i = 0;
        int len = strings == null?0:strings.size();
        while(i != len)
        {
            context.startElement("urn:oasis:names:tc:wsrp:v1:types", "String");
            int namespaceIndex = i;
            try
            {
                namespaceIndex++;
            }
            catch(Exception e)
            {
                Util.handlePrintConversionException(this, e, context);
            }
            // The namespace declarations and then the attributes must be closed before the text,
            // following the serializer's start, attributes, body, end order.
            context.endNamespaceDecls();
            int attributeIndex = i;
            try
            {
                attributeIndex++;
            }
            catch(Exception e)
            {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttributes();
            try
            {
                // i++ runs before get, so i has already advanced even if the cast or text call
                // throws; the loop still ends after len elements, and the failure goes to Util.
                context.text((String)strings.get(i++), "String");
            }
            catch(Exception e)
            {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
    }

    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        // Advances through each entry and writes no attribute for any of them.
        int i = 0;
        int len = strings == null?0:strings.size();
        while(i != len)
        {
            try
            {
                i++;
            }
            catch(Exception e)
            {
                Util.handlePrintConversionException(this, e, context);
            }
        }
    }

    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
        // Likewise advances through each entry and writes no namespace URI.
        int i = 0;
        int len = strings == null?0:strings.size();
        while(i != len)
        {
            try
            {
                i++;
            }
            catch(Exception e)
            {
                Util.handlePrintConversionException(this, e, context);
            }
        }
    }

    public Class getPrimaryInterface()
    {
        return ((jaxbStringArray_Type != null)?jaxbStringArray_Type:(jaxbStringArray_Type = loadClass("")));
    }

    public DocumentDeclaration createRawValidator()
    {
        // Only the grammar is cached; each call wraps it in a new validator.
        if(schemaFragment == null)
            schemaFragment = SchemaDeserializer.deserialize("");
        return new REDocumentDeclaration(schemaFragment);
    }

    static Class loadClass(String name)
    {
        try
        {
            // ClassNotFoundException is rethrown as an Error, so static initialisers and getters
            // need no throws clause.
            return Class.forName(name);
        }
        catch(ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    // States: 0 = initial, 1 = inside a String element, 2 = String text read, 3 = between elements
    public class Unmarshaller extends AbstractUnmarshallingEventHandlerImpl
    {

        public Unmarshaller(UnmarshallingContext context)
        {
            super(context, "----");
        }

        /**
         * Lets a caller resume parsing from a chosen state rather than the initial one.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState)
        {
            this(context);
            state = startState;
        }

        public Object owner()
        {
            return JAXBStringArrayTypeImpl.this;
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            do
                switch(state)
                {
                default:
                    super.enterElement(___uri, ___local, ___qname, __atts);
                    return;

                // A first element that is not String means the list is empty: the state moves to 3
                // and the loop re-dispatches, so case 3 hands the element to the parent.
                case 0:
                    if(___local != "String" || ___uri != "urn:oasis:names:tc:wsrp:v1:types")
                    {
                        state = 3;
                        continue;
                    }
                    context.pushAttributes(__atts, true);
                    state = 1;
                    return;

                case 3:
                    // Another String element starts the next entry; any other element ends the
                    // list and returns control to the parent handler.
                    if(___local == "String" && ___uri == "urn:oasis:names:tc:wsrp:v1:types")
                    {
                        context.pushAttributes(__atts, true);
                        state = 1;
                    } else
                    {
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    }
                    return;
                }
            while(true);
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            do
                switch(state)
                {
                // States without an end-tag step of their own, including 1, defer to the
                // superclass.
                case 1:
                default:
                    super.leaveElement(___uri, ___local, ___qname);
                    return;

                // An end tag before any entry means the enclosing element closed with an empty
                // list; switching to 3 and looping lets case 3 pass it up.
                case 0:
                    state = 3;
                    continue;

                case 2:
                    // Only the end of the String element that was opened finishes an entry;
                    // popping here balances the pushAttributes done in enterElement.
                    if(___local == "String" && ___uri == "urn:oasis:names:tc:wsrp:v1:types")
                    {
                        context.popAttributes();
                        state = 3;
                    } else
                    {
                        super.leaveElement(___uri, ___local, ___qname);
                    }
                    return;

                case 3:
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return;
                }
            while(true);
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            do
                switch(state)
                {
                default:
                    super.enterAttribute(___uri, ___local, ___qname);
                    return;

                // No attribute belongs to this type, so an attribute seen in state 0 or 3 ends the
                // list and goes to the parent.
                case 0:
                    state = 3;
                    continue;

                case 3:
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return;
                }
            while(true);
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            do
                switch(state)
                {
                default:
                    super.leaveAttribute(___uri, ___local, ___qname);
                    return;

                // Same rule as enterAttribute: states 0 and 3 give the event to the parent.
                case 0:
                    state = 3;
                    continue;

                case 3:
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return;
                }
            while(true);
        }

        public void handleText(String value)
            throws SAXException
        {
            try
            {
                do
                    switch(state)
                    {
                    default:
                        return;

                    // Text before any element also ends an empty list and is passed up through
                    // case 3.
                    case 0:
                        state = 3;
                        continue;

                    // Text inside a String element becomes one list entry; state 2 then accepts
                    // only the closing tag.
                    case 1:
                        eatText1(value);
                        state = 2;
                        return;

                    case 3:
                        revertToParentFromText(value);
                        return;
                    }
                while(true);
            }
            catch(RuntimeException ___rtex)
            {
                // A runtime exception from any state is reported through the superclass handler
                // instead of propagating.
                handleUnexpectedTextException(value, ___rtex);
            }
        }

        private void eatText1(String value)
            throws SAXException
        {
            try
            {
                // Appends in document order, so the list order matches the element order; a
                // failure is reported as a parse conversion error.
                ensureStrings().add(value);
            }
            catch(Exception e)
            {
                handleParseConversionException(e);
            }
        }
    }
}
