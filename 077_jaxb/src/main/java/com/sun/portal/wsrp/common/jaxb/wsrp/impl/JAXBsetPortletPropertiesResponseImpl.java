/*
 * Binds the WSRP setPortletPropertiesResponse element to Java. It writes the element out and reads
 * it back from SAX events, reusing the portlet-context content of its superclass for everything
 * inside the element. Writing goes through serializeBody, which wraps the superclass's URIs,
 * attributes and body in this element's start and end tags. Reading is done by the inner
 * Unmarshaller, a small state machine that accepts the start tag, hands the portletHandle child
 * and what follows to the superclass's unmarshaller, accepts the end tag, and then passes every
 * further event back to its parent handler. Class lookups are cached in static fields shared by
 * all instances.
 */
package com.sun.portal.wsrp.common.jaxb.wsrp.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.portal.wsrp.common.jaxb.wsrp.JAXBsetPortletPropertiesResponse;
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

public class JAXBsetPortletPropertiesResponseImpl extends JAXBPortletContextTypeImpl implements JAXBsetPortletPropertiesResponse, RIElement, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    public String ____jaxb_ri____getNamespaceURI()
    {
        return "urn:oasis:names:tc:wsrp:v1:types";
    }

    public String ____jaxb_ri____getLocalName()
    {
        return "setPortletPropertiesResponse";
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context)
    {
        return new Unmarshaller(context);
    }

    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        // The calls follow the serializer's phases: namespace declarations are closed before
        // attributes are written, and attributes are closed before any child content.
        context.startElement("urn:oasis:names:tc:wsrp:v1:types", "setPortletPropertiesResponse");
        super.serializeURIs(context);
        context.endNamespaceDecls();
        super.serializeAttributes(context);
        context.endAttributes();
        super.serializeBody(context);
        context.endElement();
    }

    /**
     * Left empty because serializeBody already writes the inherited attributes inside this
     * element's start tag, so a caller that also asks for attributes gets nothing a second time.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
    }

    /**
     * Empty for the same reason as serializeAttributes: the inherited namespace URIs are written
     * inside serializeBody.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
    }

    public Class getPrimaryInterface()
    {
        // Looks the interface up on the first call and stores it in the static
        // primaryInterfaceClass, which PRIMARY_INTERFACE_CLASS reads and fills the same way. A
        // missing class surfaces as NoClassDefFoundError from classForName.
        return (primaryInterfaceClass == null) ? (primaryInterfaceClass = JAXBsetPortletPropertiesResponseImpl.classForName("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBsetPortletPropertiesResponse")) : primaryInterfaceClass;
    }

    public DocumentDeclaration createRawValidator()
    {
        // The grammar is built once and kept in a static field, but each call still wraps it in a
        // new REDocumentDeclaration.
        if(schemaFragment == null)
            schemaFragment = SchemaDeserializer.deserialize("");
        return new REDocumentDeclaration(schemaFragment);
    }

    static Class classForName(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch(ClassNotFoundException e)
        {
            // Turns the checked exception into an Error, so callers, including static
            // initializers, need no throws clause.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Evaluated during class initialization. If JAXBVersion cannot be loaded, the
     * NoClassDefFoundError makes initialization of this class fail.
     */
    public static final Class version = (JAXBsetPortletPropertiesResponseImpl.jaxbVersionClass != null) ? JAXBsetPortletPropertiesResponseImpl.jaxbVersionClass : (JAXBsetPortletPropertiesResponseImpl.jaxbVersionClass = JAXBsetPortletPropertiesResponseImpl.classForName("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBVersion"));
    private static Grammar schemaFragment;
    static Class jaxbVersionClass;
    static Class primaryInterfaceClass;

    private static final Class PRIMARY_INTERFACE_CLASS()
    {
        return (primaryInterfaceClass == null) ? (primaryInterfaceClass = classForName("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBsetPortletPropertiesResponse")) : primaryInterfaceClass;
    }


    // States: 0 before the start tag, 1 inside the element, 2 after the content, 3 done.
    public class Unmarshaller extends AbstractUnmarshallingEventHandlerImpl
    {

        public Object owner()
        {
            return JAXBsetPortletPropertiesResponseImpl.this;
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            switch(state)
            {
            case 0: // '\0'
                // Names are compared with ==, so a match needs the very String instances used
                // here. The pushed attributes stay on the context until the matching popAttributes
                // call in leaveElement.
                if("setPortletPropertiesResponse" == ___local && "urn:oasis:names:tc:wsrp:v1:types" == ___uri)
                {
                    context.pushAttributes(__atts, false);
                    state = 1;
                    return;
                }
                break;

            case 1: // '\001'
                if("portletHandle" == ___local && "urn:oasis:names:tc:wsrp:v1:types" == ___uri)
                {
                    // The portletHandle start tag is replayed into a new superclass unmarshaller
                    // created on this same object, so the portlet-context fields land in this
                    // instance. When that handler finishes, this one resumes in state 2, ready for
                    // the closing tag.
                    spawnHandlerFromEnterElement((((JAXBPortletContextTypeImpl) JAXBsetPortletPropertiesResponseImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                    return;
                }
                break;

            case 3: // '\003'
                // Once the element is closed, every event belongs to the enclosing content and is
                // handed back to the parent handler.
                revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                return;
            }
            // Events not matched above go to the base handler, for example a start tag other than
            // setPortletPropertiesResponse in state 0, or any start tag in state 2.
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch(state)
            {
            case 2: // '\002'
                if("setPortletPropertiesResponse" == ___local && "urn:oasis:names:tc:wsrp:v1:types" == ___uri)
                {
                    context.popAttributes();
                    state = 3;
                    return;
                }
                break;

            case 3: // '\003'
                revertToParentFromLeaveElement(___uri, ___local, ___qname);
                return;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch(state)
            {
            case 3: // '\003'
                revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                return;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch(state)
            {
            case 3: // '\003'
                revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                return;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        public void handleText(String value)
            throws SAXException
        {
            try
            {
                // Text is ignored in states 0 to 2. In state 3 it goes to the parent, and a
                // RuntimeException from that step is passed to handleUnexpectedTextException.
                switch(state)
                {
                case 3: // '\003'
                    revertToParentFromText(value);
                    break;

                default:
                    return;
                }
                return;
            }
            catch(RuntimeException e)
            {
                handleUnexpectedTextException(value, e);
                return;
            }
        }

        /**
         * Lets a handler start in a given state instead of the default. For example, state 1
         * begins as if the start tag had already been consumed.
         */
        protected Unmarshaller(UnmarshallingContext context, int state)
        {
            this(context);
            this.state = state;
        }

        public Unmarshaller(UnmarshallingContext context)
        {
            super(context, "----");
        }
    }

}
