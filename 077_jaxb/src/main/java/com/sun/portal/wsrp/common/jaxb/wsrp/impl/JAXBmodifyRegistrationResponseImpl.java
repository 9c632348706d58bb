/*
 * Maps the modifyRegistrationResponse element to the registration-state content it inherits from
 * JAXBRegistrationStateTypeImpl. To write it out, serializeBody opens the element itself and then
 * lets the superclass write the namespace URIs, the attributes and the body before the element is
 * closed. To read it back, the inner Unmarshaller steps through states: 0 waits for the start tag,
 * 1 passes the content to a superclass unmarshaller that resumes here in state 2, 2 waits for the
 * matching end tag, and 3 passes every later event back to the parent handler. The interface and
 * version classes are loaded through loadClass.
 */
package com.sun.portal.wsrp.common.jaxb.wsrp.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.portal.wsrp.common.jaxb.wsrp.JAXBmodifyRegistrationResponse;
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

public class JAXBmodifyRegistrationResponseImpl extends JAXBRegistrationStateTypeImpl implements JAXBmodifyRegistrationResponse, RIElement, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Assigned once in the static initializer and never changed afterwards.
     */
    public static final Class version;
    private static Grammar schemaFragment;
    static Class jaxbVersionClass;
    static Class primaryInterfaceClass;

    /**
     * Loads the class on first use and caches it in primaryInterfaceClass; getPrimaryInterface
     * repeats the same logic.
     */
    private static final Class PRIMARY_INTERFACE_CLASS()
    {
        if(primaryInterfaceClass == null)
            return primaryInterfaceClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBmodifyRegistrationResponse");
        else
            return primaryInterfaceClass;
    }

    /**
     * Together with the local name below, this is the qualified name that serializeBody writes and
     * that the Unmarshaller checks for.
     */
    public String ____jaxb_ri____getNamespaceURI()
    {
        return "urn:oasis:names:tc:wsrp:v1:types";
    }

    public String ____jaxb_ri____getLocalName()
    {
        return "modifyRegistrationResponse";
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context)
    {
        return new Unmarshaller(context);
    }

    /**
     * The order of calls matters: namespace declarations must come before endNamespaceDecls,
     * attributes before endAttributes, and content before endElement.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        context.startElement("urn:oasis:names:tc:wsrp:v1:types", "modifyRegistrationResponse");
        super.serializeURIs(context);
        context.endNamespaceDecls();
        super.serializeAttributes(context);
        context.endAttributes();
        super.serializeBody(context);
        context.endElement();
    }

    /**
     * Left empty because serializeBody writes the superclass attributes itself, inside this
     * element's own start tag.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
    }

    /**
     * Left empty for the same reason: serializeBody writes the namespace URIs itself, after
     * opening the element.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
    }

    public Class getPrimaryInterface()
    {
        if(primaryInterfaceClass == null)
            return primaryInterfaceClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBmodifyRegistrationResponse");
        else
            return primaryInterfaceClass;
    }

    /**
     * The deserialized grammar is cached in a static field, but each call wraps it in a new
     * REDocumentDeclaration.
     */
    public DocumentDeclaration createRawValidator()
    {
        if(schemaFragment == null)
            schemaFragment = SchemaDeserializer.deserialize("");
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * Turns the checked ClassNotFoundException into a NoClassDefFoundError, so callers do not have
     * to declare it.
     */
    static Class loadClass(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch(ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Sets version by reusing jaxbVersionClass if it was already loaded, or loading it otherwise.
     */
    static 
    {
        version = jaxbVersionClass == null ? jaxbVersionClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBVersion") : jaxbVersionClass;
    }

    /**
     * Reads SAX events for this element into the enclosing instance, which owner returns.
     */
    public class Unmarshaller extends AbstractUnmarshallingEventHandlerImpl
    {

        public Object owner()
        {
            return JAXBmodifyRegistrationResponseImpl.this;
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            switch(state)
            {
            case 0:
                // The == tests compare object identity, so they match only when the parser passes
                // the very same String instances as these literals.
                if("modifyRegistrationResponse" == ___local && "urn:oasis:names:tc:wsrp:v1:types" == ___uri)
                {
                    // The attributes of this element are pushed here so the spawned superclass
                    // unmarshaller can read them; leaveElement pops them in state 2.
                    context.pushAttributes(__atts, false);
                    state = 1;
                    return;
                }
                break;

            // Once the end tag has been handled, any further event belongs to the parent element.
            case 3:
                revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                return;

            // All three branches do the same thing: any child element spawns a superclass
            // unmarshaller, which returns control here in state 2.
            case 1:
                if("registrationState" == ___local && "urn:oasis:names:tc:wsrp:v1:types" == ___uri)
                {
                    spawnHandlerFromEnterElement((((JAXBRegistrationStateTypeImpl) JAXBmodifyRegistrationResponseImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                    return;
                }
                if("extensions" == ___local && "urn:oasis:names:tc:wsrp:v1:types" == ___uri)
                {
                    spawnHandlerFromEnterElement((((JAXBRegistrationStateTypeImpl) JAXBmodifyRegistrationResponseImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                    return;
                } else
                {
                    spawnHandlerFromEnterElement((((JAXBRegistrationStateTypeImpl) JAXBmodifyRegistrationResponseImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                    return;
                }
            }
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch(state)
            {
            case 2:
                // Only the closing tag of this element completes it; any other end tag in state 2
                // goes on to super.leaveElement.
                if("modifyRegistrationResponse" == ___local && "urn:oasis:names:tc:wsrp:v1:types" == ___uri)
                {
                    context.popAttributes();
                    state = 3;
                    return;
                }
                break;

            case 3:
                revertToParentFromLeaveElement(___uri, ___local, ___qname);
                return;

            // An end tag in state 1 means the element has no child content, yet the superclass
            // unmarshaller still runs so it can finish its empty content before state 2 matches
            // the tag.
            case 1:
                spawnHandlerFromLeaveElement((((JAXBRegistrationStateTypeImpl) JAXBmodifyRegistrationResponseImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                return;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch(state)
            {
            case 3:
                revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                return;

            case 1:
                spawnHandlerFromEnterAttribute((((JAXBRegistrationStateTypeImpl) JAXBmodifyRegistrationResponseImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                return;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch(state)
            {
            case 3:
                revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                return;

            case 1:
                spawnHandlerFromLeaveAttribute((((JAXBRegistrationStateTypeImpl) JAXBmodifyRegistrationResponseImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                return;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        /**
         * Text in states 0 and 2 matches no case and is dropped; a RuntimeException from a spawned
         * or parent handler goes to handleUnexpectedTextException.
         */
        public void handleText(String value)
            throws SAXException
        {
            try
            {
                switch(state)
                {
                case 3:
                    revertToParentFromText(value);
                    break;

                case 1:
                    spawnHandlerFromText((((JAXBRegistrationStateTypeImpl) JAXBmodifyRegistrationResponseImpl.this).new Unmarshaller(context)), 2, value);
                    break;
                }
            }
            catch(RuntimeException e)
            {
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * Lets the caller resume unmarshalling at a given state instead of the one set by the
         * plain constructor.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState)
        {
            this(context);
            state = startState;
        }

        /**
         * The base constructor sets the starting state; enterElement expects the start tag in
         * state 0.
         */
        public Unmarshaller(UnmarshallingContext context)
        {
            super(context, "----");
        }
    }

}
