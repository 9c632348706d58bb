/*
 * Maps the WSRP destroyPortlets element in namespace urn:oasis:names:tc:wsrp:v1:types onto the
 * inherited destroy-portlets type. serializeBody wraps the inherited content in that element, and
 * the inner Unmarshaller reads it back as a state machine running 0 → 1 → 2 → 3. Class objects are
 * loaded by name on first use and cached in static fields. The validator grammar is deserialized
 * once and then shared.
 */
package com.sun.portal.wsrp.common.jaxb.wsrp.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.portal.wsrp.common.jaxb.wsrp.JAXBdestroyPortlets;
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

public class JAXBdestroyPortletsImpl extends JAXBDestroyPortletsTypeImpl
    implements JAXBdestroyPortlets, RIElement, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Resolved once during class initialization, through class$ and the jaxbVersionClass cache.
     */
    public static final Class version = JAXBdestroyPortletsImpl.jaxbVersionClass == null ?
(JAXBdestroyPortletsImpl.jaxbVersionClass = class$("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBVersion")) : JAXBdestroyPortletsImpl.jaxbVersionClass;
    /**
     * Static cache filled on the first createRawValidator call, so every later validator shares
     * one grammar.
     */
    private static Grammar schemaFragment;
    static Class jaxbVersionClass;
    static Class primaryInterfaceClass;

    /**
     * Uses the same lazy cache as getPrimaryInterface, so repeated calls load the interface class
     * only once.
     */
    private static final Class PRIMARY_INTERFACE_CLASS()
    {
        return primaryInterfaceClass == null ?
(primaryInterfaceClass = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBdestroyPortlets")) : primaryInterfaceClass;
    }

    public String ____jaxb_ri____getNamespaceURI()
    {
        return "urn:oasis:names:tc:wsrp:v1:types";
    }

    public String ____jaxb_ri____getLocalName()
    {
        return "destroyPortlets";
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context)
    {
        return new Unmarshaller(context);
    }

    /**
     * Steps run in a fixed order: start tag, namespace declarations, attributes, then content. The
     * serializer needs endNamespaceDecls and endAttributes to close each phase before the next one
     * starts.
     */
    public void serializeBody(XMLSerializer serializer)
        throws SAXException
    {
        serializer.startElement("urn:oasis:names:tc:wsrp:v1:types", "destroyPortlets");
        super.serializeURIs(serializer);
        serializer.endNamespaceDecls();
        super.serializeAttributes(serializer);
        serializer.endAttributes();
        super.serializeBody(serializer);
        serializer.endElement();
    }

    /**
     * Left empty because the element's attributes and URIs are written inside serializeBody,
     * through the superclass, once the start tag is open.
     */
    public void serializeAttributes(XMLSerializer serializer)
        throws SAXException
    {
    }

    public void serializeURIs(XMLSerializer serializer)
        throws SAXException
    {
    }

    public Class getPrimaryInterface()
    {
        return (JAXBdestroyPortletsImpl.primaryInterfaceClass == null ?
(JAXBdestroyPortletsImpl.primaryInterfaceClass = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBdestroyPortlets")) : JAXBdestroyPortletsImpl.primaryInterfaceClass);
    }

    /**
     * The grammar is built on the first call only. Each call still returns a new
     * REDocumentDeclaration over that shared grammar.
     */
    public DocumentDeclaration createRawValidator()
    {
        if(schemaFragment == null)
            schemaFragment = SchemaDeserializer.deserialize("");
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * Converts a ClassNotFoundException into a NoClassDefFoundError, so a missing class surfaces
     * as an Error from the static initializer and the accessors.
     */
    static Class class$(String s)
    {
        try
        {
            return Class.forName(s);
        }
        catch(ClassNotFoundException classNotFoundException)
        {
            throw new NoClassDefFoundError(classNotFoundException.getMessage());
        }
    }

    /**
     * The states are: 0, waiting for the destroyPortlets start tag; 1, inside it and expecting
     * registrationContext; 2, waiting for the end tag; 3, done, so any further event is handed
     * back to the parent handler.
     */
    public class Unmarshaller extends AbstractUnmarshallingEventHandlerImpl
    {

        public Object owner()
        {
            return JAXBdestroyPortletsImpl.this;
        }

        public void enterElement(String s, String s1, String s2, Attributes attributes)
            throws SAXException
        {
            switch(state)
            {
            case 0:
                // Names are compared with ==, so a match needs the context to supply the same
                // String instances as these literals. Anything that does not match falls through
                // to super.enterElement.
                if("destroyPortlets" == s1 && "urn:oasis:names:tc:wsrp:v1:types" == s)
                {
                    context.pushAttributes(attributes, false);
                    state = 1;
                    return;
                }
                break;

            case 1:
                if("registrationContext" == s1 && "urn:oasis:names:tc:wsrp:v1:types" == s)
                {
                    // Hands the child to the superclass type's own Unmarshaller bound to this same
                    // object. It passes 2, the state in which leaveElement looks for the closing
                    // destroyPortlets tag.
                    spawnHandlerFromEnterElement((((JAXBDestroyPortletsTypeImpl) JAXBdestroyPortletsImpl.this).new Unmarshaller(context)), 2, s, s1, s2, attributes);
                    return;
                }
                break;

            case 3:
                revertToParentFromEnterElement(s, s1, s2, attributes);
                return;

            case 2:
            default:
                break;
            }
            super.enterElement(s, s1, s2, attributes);
        }

        /**
         * Only the destroyPortlets end tag in state 2 is accepted here. It pops the attributes
         * pushed in state 0, so the push and the pop stay balanced.
         */
        public void leaveElement(String s, String s1, String s2)
            throws SAXException
        {
            switch(state)
            {
            case 2:
                if("destroyPortlets" == s1 && "urn:oasis:names:tc:wsrp:v1:types" == s)
                {
                    context.popAttributes();
                    state = 3;
                    return;
                }
                break;

            case 3:
                revertToParentFromLeaveElement(s, s1, s2);
                return;

            case 0:
            case 1:
            default:
                break;
            }
            super.leaveElement(s, s1, s2);
        }

        /**
         * Attribute events count as local only before state 3. Once the element has closed, they
         * go back to the parent handler.
         */
        public void enterAttribute(String s, String s1, String s2)
            throws SAXException
        {
            switch(state)
            {
            case 3:
                revertToParentFromEnterAttribute(s, s1, s2);
                return;

            case 0:
            case 1:
            case 2:
            default:
                super.enterAttribute(s, s1, s2);
                break;
            }
        }

        public void leaveAttribute(String s, String s1, String s2)
            throws SAXException
        {
            switch(state)
            {
            case 3:
                revertToParentFromLeaveAttribute(s, s1, s2);
                return;

            case 0:
            case 1:
            case 2:
            default:
                super.leaveAttribute(s, s1, s2);
                break;
            }
        }

        /**
         * In states 0–2, text falls out of the switch with no effect, so whitespace or other
         * character data around the child is dropped here. A RuntimeException raised while
         * reverting on text is passed to handleUnexpectedTextException.
         */
        public void handleText(String s)
            throws SAXException
        {
            try
            {
                switch(state)
                {
                case 3:
                    revertToParentFromText(s);
                    return;

                case 0:
                case 1:
                case 2:
                    break;

                default:
                    return;
                }
            }
            catch(RuntimeException runtimeException)
            {
                handleUnexpectedTextException(s, runtimeException);
            }
        }

        /**
         * Lets a handler begin in a chosen state instead of 0, for example 1 when the start tag
         * has already been consumed elsewhere.
         */
        protected Unmarshaller(UnmarshallingContext context, int state)
        {
            this(context);
            this.state = state;
        }

        /**
         * The passed context is the one used by the pushAttributes and popAttributes calls in the
         * state machine.
         */
        public Unmarshaller(UnmarshallingContext context)
        {
            super(context, "----");
        }
    }


}
