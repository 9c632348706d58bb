/*
 * Binds the WSRP v1 ServiceDescription element to a Java object, adding the element's own name and
 * namespace on top of the inherited type's content handling. serializeBody wraps the inherited
 * namespace, attribute and body output in a start and end tag for this element. The inner
 * Unmarshaller runs a small state machine over SAX events: it accepts the opening tag, hands the
 * children to the inherited type's unmarshaller, and then returns control to its parent once the
 * closing tag is seen. Class objects for the version and the primary interface are loaded by name
 * and cached in static fields.
 */
package com.sun.portal.wsrp.common.jaxb.wsrp.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.portal.wsrp.common.jaxb.wsrp.JAXBServiceDescription;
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

public class JAXBServiceDescriptionImpl
    extends JAXBServiceDescriptionTypeImpl
    implements JAXBServiceDescription, RIElement, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Resolved during class initialisation; if the version class cannot be found, classForName
     * throws NoClassDefFoundError, so loading this class fails.
     */
    public static final Class version = JAXBServiceDescriptionImpl.jaxbVersionClass == null ?
        (JAXBServiceDescriptionImpl.jaxbVersionClass = JAXBServiceDescriptionImpl.classForName("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBVersion")) : JAXBServiceDescriptionImpl.jaxbVersionClass;
    /**
     * Grammar cached across calls to createRawValidator; it stays null until the first call.
     */
    private static Grammar schemaFragment;
    static Class jaxbVersionClass;
    static Class jaxbServiceDescriptionClass;

    /**
     * Loads the interface class on the first call and returns the cached value on later calls.
     */
    private static final Class PRIMARY_INTERFACE_CLASS()
    {
        return jaxbServiceDescriptionClass == null ?
            jaxbServiceDescriptionClass = JAXBServiceDescriptionImpl.classForName("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBServiceDescription") : jaxbServiceDescriptionClass;

    }

    public String ____jaxb_ri____getNamespaceURI()
    {
        return "urn:oasis:names:tc:wsrp:v1:types";
    }

    public String ____jaxb_ri____getLocalName()
    {
        return "ServiceDescription";
    }

    /**
     * Each call returns a new handler whose owner, and so the target of parsed values, is this
     * instance.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context)
    {
        return new JAXBServiceDescriptionImpl.Unmarshaller(context);
    }

    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        // The serializer is driven in phases: namespace declarations, then attributes, then
        // content. Each phase is closed by endNamespaceDecls or endAttributes before the next one
        // starts.
        context.startElement("urn:oasis:names:tc:wsrp:v1:types", "ServiceDescription");
        super.serializeURIs(context);
        context.endNamespaceDecls();
        super.serializeAttributes(context);
        context.endAttributes();
        super.serializeBody(context);
        context.endElement();
    }

    /**
     * Left empty so that a caller embedding this element emits nothing into its own start tag. The
     * inherited attributes and namespace URIs are written inside serializeBody instead.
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
        return JAXBServiceDescriptionImpl.PRIMARY_INTERFACE_CLASS();
    }

    public DocumentDeclaration createRawValidator()
    {
        // Deserialised once on first use; every later call wraps the same cached grammar in a new
        // declaration.
        if (schemaFragment == null)
        {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    static Class classForName(String s)
    {
        Class c;
        try
        {
            c = Class.forName(s);
        }
        catch (ClassNotFoundException e)
        {
            // Rethrown as an unchecked Error so that the static initialisers using this method
            // need not handle a checked exception.
            throw new NoClassDefFoundError(e.getMessage());
        }
        return c;
    }




    /**
     * States are 0 (before the opening tag), 1 (inside it, waiting for content), 2 (content
     * consumed by the inherited handler) and 3 (closing tag seen). In state 3, any further event
     * is passed back to the parent handler.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {

        public Unmarshaller(UnmarshallingContext context)
        {
            super(context, "----");
        }

        /**
         * Starts the handler at a given state instead of the one set by the public constructor.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState)
        {
            this(context);
            state = startState;
        }

        public Object owner()
        {
            return JAXBServiceDescriptionImpl.this;
        }

        public void enterElement(String ____jaxb_ri____namespaceURI, String ____jaxb_ri____localName, String qname, Attributes ___jaxbAttrs)
            throws SAXException
        {
            switch (state)
            {
            case 1:
                // Names are compared by reference with ==, so this matches only when the context
                // passes the same interned string instances as these literals. The child is parsed
                // by the inherited type's handler, and when that handler finishes, this one
                // resumes in state 2.
                if ("requiresRegistration" == ____jaxb_ri____localName && "urn:oasis:names:tc:wsrp:v1:types" == ____jaxb_ri____namespaceURI)
                {
                    spawnHandlerFromEnterElement((((JAXBServiceDescriptionTypeImpl) JAXBServiceDescriptionImpl.this).new Unmarshaller(context)), 2, ____jaxb_ri____namespaceURI, ____jaxb_ri____localName, qname, ___jaxbAttrs);
                    return;
                }
                break;

            case 0:
                if ("ServiceDescription" == ____jaxb_ri____localName && "urn:oasis:names:tc:wsrp:v1:types" == ____jaxb_ri____namespaceURI)
                {
                    // The attributes stay on the context's stack while the content is parsed, and
                    // they are popped when the closing tag arrives in state 2.
                    context.pushAttributes(___jaxbAttrs, false);
                    state = 1;
                    return;
                }
                break;

            // Once the element is closed, the next sibling or parent element belongs to the
            // enclosing handler.
            case 3:
                revertToParentFromEnterElement(____jaxb_ri____namespaceURI, ____jaxb_ri____localName, qname, ___jaxbAttrs);
                return;
            }
            // Any other state and name combination goes to the base class.
            super.enterElement(____jaxb_ri____namespaceURI, ____jaxb_ri____localName, qname, ___jaxbAttrs);
        }

        public void leaveElement(String ____jaxb_ri____namespaceURI, String ____jaxb_ri____localName, String qname)
            throws SAXException
        {
            switch (state)
            {
            case 2:
                if ("ServiceDescription" == ____jaxb_ri____localName && "urn:oasis:names:tc:wsrp:v1:types" == ____jaxb_ri____namespaceURI)
                {
                    context.popAttributes();
                    state = 3;
                    return;
                }
                break;

            case 3:
                revertToParentFromLeaveElement(____jaxb_ri____namespaceURI, ____jaxb_ri____localName, qname);
                return;

            }
            // Closing tags that do not match the current state go to the base class.
            super.leaveElement(____jaxb_ri____namespaceURI, ____jaxb_ri____localName, qname);
        }

        public void enterAttribute(String ____jaxb_ri____namespaceURI, String ____jaxb_ri____localName, String qname)
            throws SAXException
        {
            switch (state)
            {
            case 3:
                revertToParentFromEnterAttribute(____jaxb_ri____namespaceURI, ____jaxb_ri____localName, qname);
                return;

            }
            super.enterAttribute(____jaxb_ri____namespaceURI, ____jaxb_ri____localName, qname);
        }

        public void leaveAttribute(String ____jaxb_ri____namespaceURI, String ____jaxb_ri____localName, String qname)
            throws SAXException
        {
            switch (state)
            {
            case 3:
                revertToParentFromLeaveAttribute(____jaxb_ri____namespaceURI, ____jaxb_ri____localName, qname);
                return;

            }
            super.leaveAttribute(____jaxb_ri____namespaceURI, ____jaxb_ri____localName, qname);
        }

        public void handleText(String value)
            throws SAXException
        {
            // Text arriving in states 0 to 2 is silently ignored. A RuntimeException raised while
            // reverting is passed to handleUnexpectedTextException rather than propagating.
            try
            {
                switch (state)
                {
                case 3:
                    revertToParentFromText(value);
                    break;

                }
                return;
            }
            catch (RuntimeException e)
            {
                handleUnexpectedTextException(value, e);
            }
            return;
        }
    }

}
