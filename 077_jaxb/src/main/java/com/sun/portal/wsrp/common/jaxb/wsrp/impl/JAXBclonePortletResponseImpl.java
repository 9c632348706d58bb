/*
 * Binds the clonePortletResponse element of the WSRP types namespace to an object whose content
 * comes from its portlet-context supertype. Serialization wraps the supertype's namespace
 * declarations, attributes and body inside that element, in the order the serializer requires.
 * Unmarshalling runs through the inner Unmarshaller, a state machine that opens the element,
 * passes the portletHandle child to the supertype's own handler, closes the element and then
 * returns control to its parent handler. Validation builds a grammar once and caches it in a
 * static field, and the version class is loaded when the class initializes.
 */
package com.sun.portal.wsrp.common.jaxb.wsrp.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.portal.wsrp.common.jaxb.wsrp.JAXBclonePortletResponse;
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

public class JAXBclonePortletResponseImpl extends JAXBPortletContextTypeImpl implements JAXBclonePortletResponse, RIElement, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    public static final Class version;
    /**
     * Shared by every instance; stays null until createRawValidator first runs.
     */
    private static Grammar schemaFragment;
    static Class jaxbVersionClass;
    static Class primaryInterfaceClass;

    private static final Class PRIMARY_INTERFACE_CLASS()
    {
        return primaryInterfaceClass != null ? primaryInterfaceClass : (JAXBclonePortletResponseImpl.primaryInterfaceClass = JAXBclonePortletResponseImpl.loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBclonePortletResponse"));
    }

    public JAXBclonePortletResponseImpl()
    {
    }

    public String ____jaxb_ri____getNamespaceURI()
    {
        return "urn:oasis:names:tc:wsrp:v1:types";
    }

    public String ____jaxb_ri____getLocalName()
    {
        return "clonePortletResponse";
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context)
    {
        Unmarshaller unmarshaller = new Unmarshaller(context);
        return unmarshaller;
    }

    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        // The serializer needs this order: start tag, namespace declarations, endNamespaceDecls,
        // attributes, endAttributes, body, then endElement.
        context.startElement("urn:oasis:names:tc:wsrp:v1:types", "clonePortletResponse");
        super.serializeURIs(context);
        context.endNamespaceDecls();
        super.serializeAttributes(context);
        context.endAttributes();
        super.serializeBody(context);
        context.endElement();
    }

    /**
     * Left empty because the supertype's attributes and URIs are already written inside this
     * element by serializeBody, so a caller serializing this object as a child gets nothing extra
     * on its own tag.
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
        // Loaded on first call and cached in the static field that PRIMARY_INTERFACE_CLASS also
        // reads.
        return primaryInterfaceClass != null ? primaryInterfaceClass : (primaryInterfaceClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBclonePortletResponse"));
    }

    public DocumentDeclaration createRawValidator()
    {
        // The grammar is deserialized once and reused, and each call wraps it in a new
        // REDocumentDeclaration.
        if(schemaFragment == null)
            schemaFragment = SchemaDeserializer.deserialize("");
        return new REDocumentDeclaration(schemaFragment);
    }

    static Class loadClass(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch(ClassNotFoundException e)
        {
            // Turns the checked ClassNotFoundException into an unchecked error, so the static
            // initializer and the getters can call this without a throws clause.
            NoClassDefFoundError error = new NoClassDefFoundError(e.getMessage());
            throw error;
        }
    }

    static 
    {
        // Runs when the class is initialized, so a missing version class fails class loading at
        // once.
        version = jaxbVersionClass != null ? jaxbVersionClass : (jaxbVersionClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBVersion"));
    }

    public class Unmarshaller extends AbstractUnmarshallingEventHandlerImpl
    {

        public Unmarshaller(UnmarshallingContext context)
        {
            super(context, "----");
        }

        /**
         * Lets a handler resume partway, for example at state 3 to only hand the next event back
         * to the parent.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState)
        {
            this(context);
            state = startState;
        }

        public Object owner()
        {
            // Values unmarshalled by this handler are stored in the enclosing instance.
            return JAXBclonePortletResponseImpl.this;
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            // Stays -1 when no case matches, and the event then goes to the base handler.
            int action0 = -1;
            switch(state)
            {
            case 0:
                // The == test matches only when the incoming names are the very String instances
                // of these literals.
                if("clonePortletResponse" == ___local && "urn:oasis:names:tc:wsrp:v1:types" == ___uri)
                {
                    // The attributes pushed here are popped when the matching end tag arrives in
                    // state 2.
                    context.pushAttributes(__atts, false);
                    action0 = 0;
                    state = 1;
                }
                break;

            case 1:
                if("portletHandle" == ___local && "urn:oasis:names:tc:wsrp:v1:types" == ___uri)
                {
                    action0 = 1;
                    // The supertype's handler reads the portletHandle content and returns control
                    // here at state 2.
                    spawnHandlerFromEnterElement((((JAXBPortletContextTypeImpl) JAXBclonePortletResponseImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                }
                break;

            case 3:
                // Once the element is closed, any further event belongs to the enclosing content,
                // so it is handed back to the parent.
                action0 = 3;
                revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                break;
            }
            if(action0 == -1)
                super.enterElement(___uri, ___local, ___qname, __atts);
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int action0 = -1;
            switch(state)
            {
            case 2:
                if("clonePortletResponse" == ___local && "urn:oasis:names:tc:wsrp:v1:types" == ___uri)
                {
                    context.popAttributes();
                    action0 = 0;
                    state = 3;
                }
                break;

            case 3:
                action0 = 1;
                revertToParentFromLeaveElement(___uri, ___local, ___qname);
                break;
            }
            if(action0 == -1)
                super.leaveElement(___uri, ___local, ___qname);
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            // Attributes count as content of this element only before it closes, and in state 3
            // they return to the parent.
            switch(state)
            {
            case 3:
                revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                break;

            default:
                super.enterAttribute(___uri, ___local, ___qname);
                break;
            }
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch(state)
            {
            case 3:
                revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                break;

            default:
                super.leaveAttribute(___uri, ___local, ___qname);
                break;
            }
        }

        public void handleText(String value)
            throws SAXException
        {
            try
            {
                // Text arriving in states 0 to 2 is dropped; in state 3 it goes to the parent, and
                // a RuntimeException raised there is reported as unexpected text.
                switch(state)
                {
                case 3:
                    revertToParentFromText(value);
                    break;
                }
            }
            catch(RuntimeException e)
            {
                handleUnexpectedTextException(value, e);
            }
        }
    }

}
