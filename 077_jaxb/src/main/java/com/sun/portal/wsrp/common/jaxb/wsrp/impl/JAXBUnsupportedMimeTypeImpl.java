/*
 * Binds the UnsupportedMimeType element in the WSRP v1 types namespace, wrapping the
 * unsupported-MIME-type fault type that it extends. Serialization writes this element's tag around
 * the parent's namespace declarations, attributes and body. Unmarshalling is a four-state machine:
 * match the start tag, let the fault-type handler read the content, match the end tag, then return
 * control. Like its parent, it caches the version class, primary interface and validation grammar
 * in its own static fields, filled on first use.
 */
package com.sun.portal.wsrp.common.jaxb.wsrp.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.portal.wsrp.common.jaxb.wsrp.JAXBUnsupportedMimeType;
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

public class JAXBUnsupportedMimeTypeImpl extends  JAXBUnsupportedMimeTypeFaultTypeImpl implements JAXBUnsupportedMimeType, RIElement, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {
	
    /**
     * Loaded at class initialisation through this class's loadClass and kept in its own
     * cachedVersionClass, separate from the parent's.
     */
    public final static Class version = (com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBUnsupportedMimeTypeImpl.cachedVersionClass == null) ? (com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBUnsupportedMimeTypeImpl.cachedVersionClass = JAXBUnsupportedMimeTypeImpl.loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBVersion")): com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBUnsupportedMimeTypeImpl.cachedVersionClass;

    /**
     * This namespace and the local name below identify the element that serializeBody writes and
     * the Unmarshaller expects.
     */
    public String ____jaxb_ri____getNamespaceURI() {
        return "urn:oasis:names:tc:wsrp:v1:types";
    }

    public String ____jaxb_ri____getLocalName() {
        return "UnsupportedMimeType";
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new JAXBUnsupportedMimeTypeImpl.Unmarshaller(context);
    }

    /**
     * The order follows the serializer's phases: open the element, write namespace declarations,
     * close them, write attributes, close them, then write body content and the end tag. The super
     * calls are required because this class overrides serializeURIs and serializeAttributes with
     * empty methods.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        context.startElement("urn:oasis:names:tc:wsrp:v1:types", "UnsupportedMimeType");
        super.serializeURIs(context);
        context.endNamespaceDecls();
        super.serializeAttributes(context);
        context.endAttributes();
        super.serializeBody(context);
        context.endElement();
    }

    /**
     * Empty because this element's attributes are written inside its own start tag by
     * serializeBody, not into an enclosing element.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
    }

    /**
     * Empty for the same reason: namespace URIs are declared inside serializeBody.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
    }

    /**
     * Kept separate from the parent's private schemaFragment, so each class caches its own
     * grammar.
     */
    private static Grammar schemaFragment;
  static Class cachedVersionClass;

    public Class getPrimaryInterface() {
        return (com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBUnsupportedMimeTypeImpl.cachedPrimaryInterface == null)?(com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBUnsupportedMimeTypeImpl.cachedPrimaryInterface = PRIMARY_INTERFACE_CLASS()): com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBUnsupportedMimeTypeImpl.cachedPrimaryInterface;
    }

    static Class cachedPrimaryInterface;

    private final static Class PRIMARY_INTERFACE_CLASS() {
        return (com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBUnsupportedMimeTypeImpl.cachedPrimaryInterface == null)?(com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBUnsupportedMimeTypeImpl.cachedPrimaryInterface = JAXBUnsupportedMimeTypeImpl.loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBUnsupportedMimeType")): com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBUnsupportedMimeTypeImpl.cachedPrimaryInterface;
    }

    /**
     * Builds the grammar only on the first call; every call still returns a new declaration over
     * it.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize((
""));
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * Hides the parent's static loadClass with identical behaviour, so the initialisers here call
     * this class's copy.
     */
    static Class loadClass(final String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException _x) {
            throw new NoClassDefFoundError(_x .getMessage());
        }
    }

    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----");
        }

        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public Object owner() {
            return (JAXBUnsupportedMimeTypeImpl.this);
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            // Example trace for <UnsupportedMimeType>…</UnsupportedMimeType>: the start tag moves
            // state 0 to 1, and the first content event spawns the fault-type handler and resumes
            // at 2. The matching end tag then moves 2 to 3, and the next event goes back to the
            // parent handler. The name test uses ==, so it matches only when the parser passes the
            // same String instances as these literals.
            int ___state = (state);
            if (___state == 0) {
                if (("UnsupportedMimeType" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                    // The start tag's attributes are pushed onto the context for the content
                    // handler to read. They are popped when leaveElement matches the end tag.
                    context.pushAttributes(__atts, false);
                    state = 1;
                    return ;
                }
            }
            if (___state == 1) {
                // The cast selects the JAXBUnsupportedMimeTypeFaultTypeImpl Unmarshaller, which
                // this class's own nested Unmarshaller would otherwise shadow. It is bound to this
                // object, so the parent chain fills this object's fields.
                spawnHandlerFromEnterElement((((JAXBUnsupportedMimeTypeFaultTypeImpl) JAXBUnsupportedMimeTypeImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                return ;
            }
            if (___state == 3) {
                revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                return ;
            }
            // A start tag with a different name or namespace in state 0, and any start tag in
            // state 2, falls through to the base class.
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int ___state = (state);
            // In state 1 an end tag, as for an empty element, is still routed through the
            // fault-type handler first.
            if (___state == 1) {
                spawnHandlerFromLeaveElement((((JAXBUnsupportedMimeTypeFaultTypeImpl) JAXBUnsupportedMimeTypeImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                return ;
            }
            if (___state == 2) {
                if (("UnsupportedMimeType" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                    // Balances the pushAttributes done when the matching start tag was seen.
                    context.popAttributes();
                    state = 3;
                    return ;
                }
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
            // Attribute events go to the fault-type handler only in state 1, between the start tag
            // and its content.
            if (___state == 1) {
                spawnHandlerFromEnterAttribute((((JAXBUnsupportedMimeTypeFaultTypeImpl) JAXBUnsupportedMimeTypeImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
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
            if (___state == 1) {
                spawnHandlerFromLeaveAttribute((((JAXBUnsupportedMimeTypeFaultTypeImpl) JAXBUnsupportedMimeTypeImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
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
            // Only states 1 and 3 act on text; in states 0 and 2 it is ignored. A RuntimeException
            // from either path is passed to handleUnexpectedTextException.
            try {
                int ___state = (state);
                if (___state == 1) {
                    spawnHandlerFromText((((JAXBUnsupportedMimeTypeFaultTypeImpl) JAXBUnsupportedMimeTypeImpl.this).new Unmarshaller(context)), 2, value);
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
