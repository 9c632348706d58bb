/*
 * Binds the WSRP v1 ModelDescription element to the model description type it extends: it adds the
 * element name and namespace, the element wrapper on output, a schema validator and a SAX
 * unmarshalling handler. On output, serializeBody writes the start tag and then calls the base
 * type for namespaces, attributes and content in that order. On input, the inner Unmarshaller
 * accepts the start tag, sends all content to a handler of the base type, closes on the matching
 * end tag and then returns each later event to its parent handler. Static fields cache the loaded
 * classes and the schema grammar across all instances.
 */
package com.sun.portal.wsrp.common.jaxb.wsrp.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.portal.wsrp.common.jaxb.wsrp.JAXBModelDescription;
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

public class JAXBModelDescriptionImpl extends JAXBModelDescriptionTypeImpl
    implements JAXBModelDescription, RIElement, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Created on first use by createRawValidator and then shared by every instance; the static
     * initializer resets it to null.
     */
    private static Grammar schemaFragment;
    static Class jaxbVersionClass;
    static Class modelDescriptionClass;
    /**
     * Set once during class initialization, so a missing JAXBVersion class makes loading this
     * class fail with NoClassDefFoundError.
     */
    public static final Class version;

    public String ____jaxb_ri____getNamespaceURI()
    {
        return "urn:oasis:names:tc:wsrp:v1:types";
    }

    public String ____jaxb_ri____getLocalName()
    {
        return "ModelDescription";
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context)
    {
        return new Unmarshaller(context);
    }

    /**
     * Start tag, namespace declarations, attributes and content must come in this order, with
     * endNamespaceDecls and endAttributes closing each phase before the next begins. The inherited
     * parts are written through super calls because this class's own serializeURIs and
     * serializeAttributes are empty.
     */
    public void serializeBody(XMLSerializer serializer)
        throws SAXException
    {
        serializer.startElement("urn:oasis:names:tc:wsrp:v1:types", "ModelDescription");
        super.serializeURIs(serializer);
        serializer.endNamespaceDecls();
        super.serializeAttributes(serializer);
        serializer.endAttributes();
        super.serializeBody(serializer);
        serializer.endElement();
    }

    /**
     * Left empty because serializeBody already writes the base type's attributes inside this
     * element's start tag.
     */
    public void serializeAttributes(XMLSerializer serializer)
        throws SAXException
    {
    }

    public void serializeURIs(XMLSerializer serializer)
        throws SAXException
    {
    }

    /**
     * Loads the interface by name on the first call and caches it in the static field for later
     * calls.
     */
    public Class getPrimaryInterface()
    {
        return (modelDescriptionClass == null) ? (modelDescriptionClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBModelDescription")) : modelDescriptionClass;
    }

    /**
     * The grammar is built only once; each call still returns a new declaration that wraps the
     * shared grammar.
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
     * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError, so field
     * initializers and accessors can call it without a throws clause.
     */
    static Class loadClass(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Performs the same cached lookup as getPrimaryInterface.
     */
    private static final Class PRIMARY_INTERFACE_CLASS()
    {
        return (modelDescriptionClass == null) ? (modelDescriptionClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBModelDescription")) : modelDescriptionClass;
    }

    public JAXBModelDescriptionImpl()
    {
    }

    static
    {
        version = ((jaxbVersionClass == null) ? (jaxbVersionClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBVersion")) : jaxbVersionClass);
        schemaFragment = null;
    }

    /**
     * Unmarshalling state machine: 0 before the element, 1 inside it,
     * 2 after its content, 3 finished.
     */
    public class Unmarshaller extends AbstractUnmarshallingEventHandlerImpl
    {

        /**
         * Returns the enclosing instance, the object whose fields this handler fills.
         */
        public Object owner()
        {
            return JAXBModelDescriptionImpl.this;
        }

        public void enterElement(String uri, String localName, String qname, Attributes attributes)
            throws SAXException
        {
            switch (state)
            {
            case 0:
                // Only the expected tag in the WSRP v1 types namespace is accepted. Any other tag
                // breaks out of the switch to the superclass handler.
                if ("ModelDescription" == localName && "urn:oasis:names:tc:wsrp:v1:types" == uri)
                {
                    // Attributes pushed here are popped when the matching end tag arrives in state
                    // 2, which keeps the context's attribute stack balanced.
                    context.pushAttributes(attributes, false);
                    state = 1;
                    return;
                } else
                {
                    break;
                }

            // Each child element is passed to a handler of the base type, whatever its name, with
            // 2 as the state to continue in. The three named checks and the final branch all do
            // the same thing.
            case 1:
                if ("propertyDescriptions" == localName && "urn:oasis:names:tc:wsrp:v1:types" == uri)
                {
                    spawnHandlerFromEnterElement((((JAXBModelDescriptionTypeImpl) JAXBModelDescriptionImpl.this).new Unmarshaller(context)), 2, uri, localName, qname, attributes);
                    return;
                }
                if ("modelTypes" == localName && "urn:oasis:names:tc:wsrp:v1:types" == uri)
                {
                    spawnHandlerFromEnterElement((((JAXBModelDescriptionTypeImpl) JAXBModelDescriptionImpl.this).new Unmarshaller(context)), 2, uri, localName, qname, attributes);
                    return;
                }
                if ("extensions" == localName && "urn:oasis:names:tc:wsrp:v1:types" == uri)
                {
                    spawnHandlerFromEnterElement((((JAXBModelDescriptionTypeImpl) JAXBModelDescriptionImpl.this).new Unmarshaller(context)), 2, uri, localName, qname, attributes);
                    return;
                } else
                {
                    spawnHandlerFromEnterElement((((JAXBModelDescriptionTypeImpl) JAXBModelDescriptionImpl.this).new Unmarshaller(context)), 2, uri, localName, qname, attributes);
                    return;
                }

            // State 3 means this element is complete, so the event belongs to the enclosing
            // content and goes back to the parent handler.
            case 3:
                revertToParentFromEnterElement(uri, localName, qname, attributes);
                return;
            }
            super.enterElement(uri, localName, qname, attributes);
        }

        public void leaveElement(String uri, String localName, String qname)
            throws SAXException
        {
            switch (state)
            {
            // An end tag seen while still in state 1, such as one closing an element with no
            // children, is also routed through a base-type handler.
            case 1:
                spawnHandlerFromLeaveElement((((JAXBModelDescriptionTypeImpl) JAXBModelDescriptionImpl.this).new Unmarshaller(context)), 2, uri, localName, qname);
                return;

            case 2:
                // Only the closing tag of this element ends it. Any other tag in state 2 goes to
                // the superclass handler.
                if ("ModelDescription" == localName && "urn:oasis:names:tc:wsrp:v1:types" == uri)
                {
                    context.popAttributes();
                    state = 3;
                    return;
                } else
                {
                    break;
                }

            case 3:
                revertToParentFromLeaveElement(uri, localName, qname);
                return;
            }
            super.leaveElement(uri, localName, qname);
        }

        public void enterAttribute(String uri, String localName, String qname)
            throws SAXException
        {
            switch (state)
            {
            // Attributes inside the element belong to the base type, so they are handled the same
            // way as child elements.
            case 1:
                spawnHandlerFromEnterAttribute((((JAXBModelDescriptionTypeImpl) JAXBModelDescriptionImpl.this).new Unmarshaller(context)), 2, uri, localName, qname);
                return;

            case 3:
                revertToParentFromEnterAttribute(uri, localName, qname);
                return;
            }
            super.enterAttribute(uri, localName, qname);
        }

        public void leaveAttribute(String uri, String localName, String qname)
            throws SAXException
        {
            switch (state)
            {
            case 1:
                spawnHandlerFromLeaveAttribute((((JAXBModelDescriptionTypeImpl) JAXBModelDescriptionImpl.this).new Unmarshaller(context)), 2, uri, localName, qname);
                return;

            case 3:
                revertToParentFromLeaveAttribute(uri, localName, qname);
                return;
            }
            super.leaveAttribute(uri, localName, qname);
        }

        /**
         * Text in state 0 or 2 matches no case and is dropped without a call to the superclass. A
         * RuntimeException raised while passing text on is reported through
         * handleUnexpectedTextException instead of escaping.
         */
        public void handleText(String text)
            throws SAXException
        {
            try
            {
                switch (state)
                {
                case 1:
                    spawnHandlerFromText((((JAXBModelDescriptionTypeImpl) JAXBModelDescriptionImpl.this).new Unmarshaller(context)), 2, text);
                    return;

                case 3:
                    revertToParentFromText(text);
                    return;
                }
            }
            catch (RuntimeException e)
            {
                handleUnexpectedTextException(text, e);
            }
        }

        public Unmarshaller(UnmarshallingContext context)
        {
            super(context, "----");
        }

        /**
         * Works like the public constructor, but starts in the given state instead of the default
         * one.
         */
        protected Unmarshaller(UnmarshallingContext context, int initialState)
        {
            this(context);
            state = initialState;
        }
    }

}
