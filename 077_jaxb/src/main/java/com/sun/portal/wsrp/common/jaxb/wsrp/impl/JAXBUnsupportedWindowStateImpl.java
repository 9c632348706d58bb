/*
 * Binds the global UnsupportedWindowState element of the WSRP v1 types namespace onto the fault
 * type. It extends JAXBUnsupportedWindowStateFaultTypeImpl and supplies the element name through
 * the RIElement methods. When serializing, it wraps the inherited content in that element. Its
 * Unmarshaller matches the element's start tag, hands the content to the fault type's handler,
 * matches the end tag and then returns control to its parent handler. Grammar caching and version
 * loading follow the fault type's pattern but use this class's own static fields.
 */
package com.sun.portal.wsrp.common.jaxb.wsrp.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.portal.wsrp.common.jaxb.wsrp.JAXBUnsupportedWindowState;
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

public class JAXBUnsupportedWindowStateImpl
        extends JAXBUnsupportedWindowStateFaultTypeImpl
        implements JAXBUnsupportedWindowState, RIElement, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Separate from the superclass cache because private static fields are not shared. It is
     * filled lazily by createRawValidator.
     */
    private static Grammar schemaFragment;
    private final static Class PRIMARY_INTERFACE_CLASS() {
        return (com.sun.portal.wsrp.common.jaxb.wsrp.JAXBUnsupportedWindowState.class);
    }
    public final static Class version;

    /**
     * The namespace and local name returned by these two methods must stay equal to the literals
     * that serializeBody writes and that the Unmarshaller matches.
     */
    public String ____jaxb_ri____getNamespaceURI() {
        return ("urn:oasis:names:tc:wsrp:v1:types");
    }

    public String ____jaxb_ri____getLocalName() {
        return ("UnsupportedWindowState");
    }

    public Class getPrimaryInterface() {
        return (com.sun.portal.wsrp.common.jaxb.wsrp.JAXBUnsupportedWindowState.class);
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new JAXBUnsupportedWindowStateImpl.Unmarshaller(context);
    }

    /**
     * The serializer expects this order: start tag, namespace declarations, endNamespaceDecls,
     * attributes, endAttributes, content, end tag. The calls go to super explicitly because this
     * class overrides serializeURIs and serializeAttributes with empty bodies, and calling those
     * would write nothing.
     */
    public void serializeBody(XMLSerializer context)
            throws SAXException
    {
        context.startElement("urn:oasis:names:tc:wsrp:v1:types", "UnsupportedWindowState");
        super.serializeURIs(context);
        context.endNamespaceDecls();
        super.serializeAttributes(context);
        context.endAttributes();
        super.serializeBody(context);
        context.endElement();
    }

    /**
     * Empty because the inherited attributes are written by serializeBody, inside this element's
     * own start tag. serializeURIs below is empty for the same reason.
     */
    public void serializeAttributes(XMLSerializer context)
            throws SAXException
    {
    }

    public void serializeURIs(XMLSerializer context)
            throws SAXException
    {
    }

    /**
     * The same lazy build as in the superclass, but it fills this class's own cache.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    static java.lang.Class class$(java.lang.String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException x) {
            throw new NoClassDefFoundError(x.getMessage());
        }
    }

    static {
        // Resolves JAXBVersion once and caches it in versionClass, which has no initializer and so
        // keeps the value.
        version = (((JAXBUnsupportedWindowStateImpl.versionClass == null)?(JAXBUnsupportedWindowStateImpl.versionClass = class$("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBVersion")):JAXBUnsupportedWindowStateImpl.versionClass));
    }

    private static java.lang.Class versionClass;
    // States: 0 before the element, 1 inside it, 2 after its content, 3 back to the parent.
    public class Unmarshaller
            extends AbstractUnmarshallingEventHandlerImpl
    {

        private final static String ____message_fragment1____ = "----";

        public Unmarshaller(UnmarshallingContext context) {
            super(context, ____message_fragment1____);
        }

        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public Object owner() {
            return JAXBUnsupportedWindowStateImpl.this;
        }

        /**
         * In state 0, only the UnsupportedWindowState start tag is accepted, and the handler moves
         * to state 1. In state 1, the first content event spawns the fault type's handler, which
         * returns in state 2. After the end tag, state 3 hands events back to the parent handler.
         * Other cases go to the superclass.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
                throws SAXException
        {
            switch (state) {
                case  1 :
                    spawnHandlerFromEnterElement((((JAXBUnsupportedWindowStateFaultTypeImpl) JAXBUnsupportedWindowStateImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                    return ;
                case  3 :
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return ;
                case  0 :
                    // Uses reference equality, so a name matches only when it is the same interned
                    // String instance as the literal.
                    if ((("UnsupportedWindowState" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri))) {
                        // The element's attributes stay on the context stack until the matching
                        // end tag calls popAttributes, so the content handler can read them. Each
                        // push must have a matching pop.
                        context.pushAttributes(__atts, false);
                        state = 1;
                        return ;
                    }
                    break;
            }
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
                throws SAXException
        {
            switch (state) {
                case  1 :
                    // An end tag in state 1 means the element had no child content. The fault-type
                    // handler is still spawned with return state 2, where the end tag is matched.
                    spawnHandlerFromLeaveElement((((JAXBUnsupportedWindowStateFaultTypeImpl) JAXBUnsupportedWindowStateImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                    return ;
                case  3 :
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return ;
                case  2 :
                    // Only the matching end tag pops the attributes and moves to state 3. Any
                    // other end tag in state 2 falls through to the superclass.
                    if ((("UnsupportedWindowState" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri))) {
                        context.popAttributes();
                        state = 3;
                        return ;
                    }
                    break;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        /**
         * Attribute events are delegated only in states 1 and 3. In states 0 and 2 they fall
         * through to the superclass.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
        {
            switch (state) {
                case  1 :
                    spawnHandlerFromEnterAttribute((((JAXBUnsupportedWindowStateFaultTypeImpl) JAXBUnsupportedWindowStateImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                    return ;
                case  3 :
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return ;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
        {
            switch (state) {
                case  1 :
                    spawnHandlerFromLeaveAttribute((((JAXBUnsupportedWindowStateFaultTypeImpl) JAXBUnsupportedWindowStateImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                    return ;
                case  3 :
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return ;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        /**
         * Text in state 0 or 2 has no fallback and is dropped without any action. A
         * RuntimeException thrown while dispatching is passed, together with the text, to
         * handleUnexpectedTextException.
         */
        public void handleText(String value)
                throws SAXException
        {
            try {
                switch (state) {
                    case  1 :
                        spawnHandlerFromText((((JAXBUnsupportedWindowStateFaultTypeImpl) JAXBUnsupportedWindowStateImpl.this).new Unmarshaller(context)), 2, value);
                        return ;
                    case  3 :
                        revertToParentFromText(value);
                        return ;
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
