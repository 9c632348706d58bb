/*
 * Binds the UnsupportedLocale element in the urn:oasis:names:tc:wsrp:v1:types namespace by
 * wrapping the inherited fault-type content in that element. serializeBody writes the start tag,
 * then the superclass's namespace declarations, attributes and body, then the end tag. This
 * class's own serializeURIs and serializeAttributes are empty, so an enclosing serializer gets
 * nothing extra from them. The Unmarshaller moves through four states. State 0 waits for the start
 * tag; state 1 hands the content to the fault-type unmarshaller and continues in state 2; state 2
 * waits for the end tag; state 3 returns events to the parent.
 */
package com.sun.portal.wsrp.common.jaxb.wsrp.impl;

import com.sun.portal.wsrp.common.jaxb.wsrp.JAXBUnsupportedLocale;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallableObject;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingContext;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingEventHandler;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.ValidatableObject;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.XMLSerializable;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.XMLSerializer;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.RIElement;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class JAXBUnsupportedLocaleImpl extends JAXBUnsupportedLocaleFaultTypeImpl implements JAXBUnsupportedLocale, RIElement, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    public final static Class version;
    private static com.sun.msv.grammar.Grammar schemaFragment;
    static Class jaxbVersionClass;
    static Class primaryInterfaceClass;

    static private final Class PRIMARY_INTERFACE_CLASS() {
        if (primaryInterfaceClass == null) {
            primaryInterfaceClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBUnsupportedLocale");
            return primaryInterfaceClass;
        } else {
            return primaryInterfaceClass;
        }
    }

    /**
     * These names must match the literals in serializeBody and in the unmarshaller's tag checks.
     * Changing one place without the others breaks round-tripping.
     */
    public String ____jaxb_ri____getNamespaceURI() {
        return "urn:oasis:names:tc:wsrp:v1:types";
    }

    public String ____jaxb_ri____getLocalName() {
        return"UnsupportedLocale";
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new JAXBUnsupportedLocaleImpl.Unmarshaller(context);
    }

    /**
     * Each super call sits in the phase that the next context call closes: namespaces before
     * endNamespaceDecls, attributes before endAttributes, and content before endElement.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        context.startElement("urn:oasis:names:tc:wsrp:v1:types", "UnsupportedLocale");
        // The calls use super rather than this because this class's own serializeURIs and
        // serializeAttributes are empty; calling them would write no declarations or attributes.
        super.serializeURIs(context);
        context.endNamespaceDecls();
        super.serializeAttributes(context);
        context.endAttributes();
        super.serializeBody(context);
        context.endElement();
    }

    /**
     * Empty because the attributes are written onto this element's own start tag inside
     * serializeBody, not onto an enclosing element's tag.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
    }

    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
    }

    public Class getPrimaryInterface() {
        if (primaryInterfaceClass == null) {
            primaryInterfaceClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBUnsupportedLocale");
            return primaryInterfaceClass;
        } else {
            return primaryInterfaceClass;
        }
    }

    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    static {
        if (JAXBUnsupportedLocaleImpl.jaxbVersionClass == null) {
            jaxbVersionClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBVersion");
            version = jaxbVersionClass;
        } else {
            version = jaxbVersionClass;
        }
    }

    /**
     * Example trace for an UnsupportedLocale element: enterElement moves 0 to 1; the first event
     * inside it spawns the fault-type handler, with 2 named as the following state; leaveElement
     * on the closing tag moves 2 to 3; the next event goes back to the parent.
     */
    public class Unmarshaller
        extends com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----");
        }

        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public Object owner() {
            return (JAXBUnsupportedLocaleImpl.this);
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            int ___state = (state);
            // The comparison uses ==, so the uri and local name must be the same String instances
            // as these literals. Strings that are equal but not identical fail this test and fall
            // through to super.enterElement.
            if ((___state == 0)&&("UnsupportedLocale" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                // Keeps the start tag's attributes available to the content handlers until the
                // matching popAttributes in leaveElement.
                context.pushAttributes(__atts, false);
                state = 1;
                return ;
            }
            if (___state == 1) {
                // The cast selects JAXBUnsupportedLocaleFaultTypeImpl's inner Unmarshaller. That
                // handler in turn spawns the JAXBFaultTypeImpl one, so all nested handlers fill
                // this same object.
                spawnHandlerFromEnterElement((((JAXBUnsupportedLocaleFaultTypeImpl) JAXBUnsupportedLocaleImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                return ;
            }
            if (___state == 3) {
                revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                return ;
            }
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int ___state = (state);
            if (___state == 1) {
                spawnHandlerFromLeaveElement((((JAXBUnsupportedLocaleFaultTypeImpl) JAXBUnsupportedLocaleImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                return ;
            }
            // The end tag is matched only in state 2, after the content handler has finished.
            // Popping here balances the push made in state 0.
            if ((___state == 2)&&("UnsupportedLocale" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                context.popAttributes();
                state = 3;
                return ;
            }
            if (___state == 3) {
                revertToParentFromLeaveElement(___uri, ___local, ___qname);
                return ;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int ___state = (state);
            // Attributes are dispatched only in state 1 (content) and state 3 (done). In states 0
            // and 2 they go to super.enterAttribute.
            if (___state == 1) {
                spawnHandlerFromEnterAttribute((((JAXBUnsupportedLocaleFaultTypeImpl) JAXBUnsupportedLocaleImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                return ;
            }
            if (___state == 3) {
                revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                return ;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int ___state = (state);
            // Mirrors enterAttribute: state 1 spawns the content handler, state 3 returns to the
            // parent, and any other state goes to super.
            if (___state == 1) {
                spawnHandlerFromLeaveAttribute((((JAXBUnsupportedLocaleFaultTypeImpl) JAXBUnsupportedLocaleImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                return ;
            }
            if (___state == 3) {
                revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                return ;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        public void handleText(String value)
            throws SAXException
        {
            try {
                int ___state = (state);
                // Text in states 0 and 2 matches neither branch and returns with no action. A
                // RuntimeException raised in states 1 or 3 is passed to
                // handleUnexpectedTextException along with the text.
                if (___state == 1) {
                    spawnHandlerFromText((((JAXBUnsupportedLocaleFaultTypeImpl) JAXBUnsupportedLocaleImpl.this).new Unmarshaller(context)), 2, value);
                    return ;
                }
                if (___state == 3) {
                    revertToParentFromText(value);
                    return ;
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
