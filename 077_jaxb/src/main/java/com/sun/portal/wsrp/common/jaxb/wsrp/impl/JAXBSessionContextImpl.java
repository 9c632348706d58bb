/*
 * Maps the WSRP SessionContext element to and from XML on top of the content type
 * JAXBSessionContextTypeImpl. Writing runs through serializeBody, which wraps the supertype's
 * namespaces, attributes and body in a SessionContext start and end tag. Reading runs through the
 * inner Unmarshaller, a state machine that consumes the wrapper element and hands the sessionID
 * child to the supertype's own handler. The interface class and the validation grammar are static
 * fields that are filled on first use and then reused.
 */
package com.sun.portal.wsrp.common.jaxb.wsrp.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.portal.wsrp.common.jaxb.wsrp.JAXBSessionContext;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallableObject;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.ValidatableObject;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.XMLSerializable;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.RIElement;
import com.sun.xml.bind.validator.SchemaDeserializer;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class JAXBSessionContextImpl
    extends JAXBSessionContextTypeImpl
    implements JAXBSessionContext, RIElement, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{
    /**
     * The lookup runs while the class is initialised, so a missing class shows up as the
     * NoClassDefFoundError thrown by classForName.
     */
    public final static java.lang.Class version = JAXBSessionContextImpl.classForName("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBVersion");
    private static Grammar schemaFragment;
    private static Class primaryInterfaceClass;

    // Resolved lazily on first use and cached.
    private final static Class PRIMARY_INTERFACE_CLASS() {
        if (primaryInterfaceClass == null) {
            primaryInterfaceClass = JAXBSessionContextImpl.classForName("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBSessionContext");
        }
        return primaryInterfaceClass;
    }

    public String ____jaxb_ri____getNamespaceURI() {
        return "urn:oasis:names:tc:wsrp:v1:types";
    }

    public String ____jaxb_ri____getLocalName() {
        return "SessionContext";
    }

    public com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingEventHandler createUnmarshaller(com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingContext context) {
        return new com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBSessionContextImpl.Unmarshaller(context);
    }

    /**
     * The calls must run in this order, because the serializer expects namespace declarations
     * first, then attributes, then content. The supertype's versions are called directly so that
     * its URIs and attributes land on this SessionContext tag.
     */
    public void serializeBody(com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.XMLSerializer context)
        throws SAXException
    {
        context.startElement("urn:oasis:names:tc:wsrp:v1:types", "SessionContext");
        super.serializeURIs(context);
        context.endNamespaceDecls();
        super.serializeAttributes(context);
        context.endAttributes();
        super.serializeBody(context);
        context.endElement();
    }

    /**
     * This is empty because this element's attributes are already written inside serializeBody.
     * Emitting them here as well would duplicate them.
     */
    public void serializeAttributes(com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.XMLSerializer context)
        throws SAXException
    {
    }

    public void serializeURIs(com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.XMLSerializer context)
        throws SAXException
    {
    }

    public Class getPrimaryInterface() {
        return JAXBSessionContextImpl.PRIMARY_INTERFACE_CLASS();
    }

    /**
     * The deserialized grammar is stored in a static field and shared by every instance. Each call
     * still returns a new REDocumentDeclaration over that grammar.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * The checked ClassNotFoundException is turned into an unchecked error, so the method can be
     * used in static field initialisers.
     */
    static Class classForName(final String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * The states run as follows. State 0 waits for SessionContext. State 1 waits for sessionID.
     * State 2 waits for the closing SessionContext tag. State 3 means done, and every later event
     * is handed back to the parent handler.
     */
    public class Unmarshaller
        extends com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {

        public Unmarshaller(com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingContext context) {
            super(context, "----");
        }

        /**
         * This lets a caller resume parsing partway through, for example at state 1 when the start
         * tag has already been consumed elsewhere.
         */
        protected Unmarshaller(com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public Object owner() {
            return JAXBSessionContextImpl.this;
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            int __context_state = state;
            switch (__context_state) {
                case 1:
                    // Names are compared with ==, so they match only when the caller passes the
                    // very same String instances as these literals.
                    if (("sessionID" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                        // Child content is delegated to the supertype's Unmarshaller on this same
                        // object. When that handler finishes, this one resumes in state 2.
                        spawnHandlerFromEnterElement((((JAXBSessionContextTypeImpl) JAXBSessionContextImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                        return ;
                    }
                    // Any other element breaks out of the switch to the superclass, which deals
                    // with it as unexpected.
                    break;
                case 3:
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return ;
                case 0:
                    if (("SessionContext" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                        // The attributes are pushed here and popped in leaveElement at state 2, so
                        // the two must stay paired.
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
            int __context_state = state;
            switch (__context_state) {
                case 3:
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return ;
                case 2:
                    // Only the closing SessionContext tag moves the machine to state 3. Any other
                    // end tag in state 2 falls through to the superclass.
                    if (("SessionContext" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                        context.popAttributes();
                        state = 3;
                        return ;
                    }
                    break;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int __context_state = state;
            switch (__context_state) {
                case 3:
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return ;
                default:
                    super.enterAttribute(___uri, ___local, ___qname);
                    return ;
            }
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int __context_state = state;
            switch (__context_state) {
                case 3:
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return ;
                default:
                    super.leaveAttribute(___uri, ___local, ___qname);
                    return ;
            }
        }

        /**
         * Text is acted on only in state 3, where it is passed to the parent. In every other state
         * it is ignored.
         */
        public void handleText(String value)
            throws SAXException
        {
            try {
                int __context_state = state;
                switch (__context_state) {
                    case 3:
                        revertToParentFromText(value);
                }
            } catch (RuntimeException e) {
                // Runtime errors raised while processing the text are turned into the handler's
                // unexpected-text reporting instead of propagating as is.
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
