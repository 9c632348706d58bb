/*
 * Maps the WSRP getServiceDescriptionResponse element onto the inherited service-description type
 * by naming the element's namespace and local name, writing the element around the inherited
 * content, and reading it back with a small state machine. Serialization wraps the superclass's
 * namespaces, attributes and body inside this element's own start and end tags. Unmarshalling
 * records entry into the element, hands the requiresRegistration child to the superclass's
 * handler, and returns control to the parent handler once the end tag is consumed. Class objects
 * for the primary interface and the version class are loaded by name and cached in static fields.
 */
package com.sun.portal.wsrp.common.jaxb.wsrp.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.portal.wsrp.common.jaxb.wsrp.JAXBgetServiceDescriptionResponse;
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

public class JAXBgetServiceDescriptionResponseImpl
    extends JAXBServiceDescriptionTypeImpl
    implements JAXBgetServiceDescriptionResponse, RIElement, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Set once in the static initializer to the loaded JAXBVersion class.
     */
    public static final Class version;
    /**
     * Built on the first createRawValidator call and reused by later calls.
     */
    private static Grammar schemaFragment;
    static Class jaxbVersionClass;
    static Class primaryInterfaceClass;

    /**
     * Shares the primaryInterfaceClass cache with getPrimaryInterface, so whichever runs first
     * does the single lookup.
     */
    private static final Class PRIMARY_INTERFACE_CLASS()
    {
        return primaryInterfaceClass == null ? (primaryInterfaceClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBgetServiceDescriptionResponse")) : primaryInterfaceClass;
    }

    public String ____jaxb_ri____getNamespaceURI()
    {
        return "urn:oasis:names:tc:wsrp:v1:types";
    }

    public String ____jaxb_ri____getLocalName()
    {
        return "getServiceDescriptionResponse";
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context)
    {
        return new JAXBgetServiceDescriptionResponseImpl.Unmarshaller(context);
    }

    /**
     * The calls follow the serializer's phases: start tag, namespace declarations, attributes,
     * then content. Each phase is closed before the next begins. The super calls are explicit
     * because this class's own serializeURIs and serializeAttributes are empty and would add
     * nothing.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        context.startElement("urn:oasis:names:tc:wsrp:v1:types", "getServiceDescriptionResponse");
        super.serializeURIs(context);
        context.endNamespaceDecls();
        super.serializeAttributes(context);
        context.endAttributes();
        super.serializeBody(context);
        context.endElement();
    }

    /**
     * Empty because the wrapper element adds no attributes of its own; serializeBody fetches the
     * inherited ones through super.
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
        return primaryInterfaceClass == null ? (primaryInterfaceClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBgetServiceDescriptionResponse")) : primaryInterfaceClass;
    }

    public DocumentDeclaration createRawValidator()
    {
        // Deserializes the grammar only once; each call still returns a new REDocumentDeclaration
        // over the shared grammar.
        if(schemaFragment == null)
        {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * A missing class is rethrown as NoClassDefFoundError, an Error, so callers that load by name
     * need no checked exception.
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

    static 
    {
        // Runs at class initialization, so a missing JAXBVersion class fails loading this class
        // itself.
        version = jaxbVersionClass == null ? (jaxbVersionClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBVersion")) : jaxbVersionClass;
    }

    // Parser states: 0 before the element, 1 inside it, 2 after its content, 3 done.
    public class Unmarshaller extends AbstractUnmarshallingEventHandlerImpl
    {

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            int __context__ = state;
            switch(__context__)
            {
            case 0:
                // Only the opening tag of this element moves state 0 to 1. Its attributes are
                // pushed here and popped at the matching end tag.
                if("getServiceDescriptionResponse" == ___local && "urn:oasis:names:tc:wsrp:v1:types" == ___uri)
                {
                    context.pushAttributes(__atts, false);
                    state = 1;
                    return;
                }
                break;

            case 1:
                if("requiresRegistration" == ___local && "urn:oasis:names:tc:wsrp:v1:types" == ___uri)
                {
                    // The superclass handler reads the inherited content starting at this child,
                    // and 2 is passed as the state to resume in afterwards.
                    spawnHandlerFromEnterElement((((JAXBServiceDescriptionTypeImpl) JAXBgetServiceDescriptionResponseImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                    return;
                }
                break;

            case 3:
                // Once the element is finished, any further event goes back to the parent handler
                // instead of being processed here.
                revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                return;
            }
            // Events that match no case above are passed to the base handler.
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int __context__ = state;
            switch(__context__)
            {
            case 2:
                if("getServiceDescriptionResponse" == ___local && "urn:oasis:names:tc:wsrp:v1:types" == ___uri)
                {
                    // Pops the attributes pushed on entry in state 0, keeping the context's
                    // attribute stack balanced.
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

        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int __context__ = state;
            switch(__context__)
            {
            case 3:
                revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                return;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int __context__ = state;
            switch(__context__)
            {
            case 3:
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
                // Text in states 0 to 2 matches no case and is dropped without error.
                int __context__ = state;
                switch(__context__)
                {
                case 3:
                    revertToParentFromText(value);
                    return;
                }
            }
            catch(RuntimeException e)
            {
                // A RuntimeException raised while handing text to the parent is routed to the base
                // handler's unexpected-text handling.
                handleUnexpectedTextException(value, e);
            }
        }

        public Object owner()
        {
            // Returns the enclosing response object, so the unmarshalled result is the outer
            // instance.
            return JAXBgetServiceDescriptionResponseImpl.this;
        }

        public Unmarshaller(UnmarshallingContext context)
        {
            super(context, "----");
        }

        protected Unmarshaller(UnmarshallingContext context, int startState)
        {
            this(context);
            // Calls the public constructor first and then overrides the state it sets, so a
            // handler can resume partway through the element.
            state = startState;
        }
    }

}
