/*
 * Binds the UserContext element of the WSRP types namespace to an object. It inherits the
 * element's content from the type implementation and adds the element wrapper for marshalling,
 * unmarshalling and validation. serializeBody writes the start tag, lets the superclass fill in
 * namespace declarations, attributes and child content, then closes the tag. The inner
 * Unmarshaller is a state machine fed by parse events: it takes the UserContext start tag, hands
 * the userContextKey child to the superclass's handler, accepts the end tag, and then returns
 * every later event to its parent handler.
 */
package com.sun.portal.wsrp.common.jaxb.wsrp.impl;

public class JAXBUserContextImpl
    extends com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBUserContextTypeImpl
    implements com.sun.portal.wsrp.common.jaxb.wsrp.JAXBUserContext, com.sun.xml.bind.RIElement, com.sun.xml.bind.JAXBObject, com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallableObject, com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.XMLSerializable, com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.ValidatableObject
{

    public final static java.lang.Class version = (com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBVersion.class);
    /**
     * Grammar shared by every instance; null until the first createRawValidator call fills it.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;

    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return (com.sun.portal.wsrp.common.jaxb.wsrp.JAXBUserContext.class);
    }

    /**
     * Together with the local name below, this names the element that serializeBody writes and
     * that the Unmarshaller matches.
     */
    public java.lang.String ____jaxb_ri____getNamespaceURI() {
        return "urn:oasis:names:tc:wsrp:v1:types";
    }

    public java.lang.String ____jaxb_ri____getLocalName() {
        return "UserContext";
    }

    /**
     * Each call makes a new handler bound to this instance, so parsed content is stored in this
     * object.
     */
    public com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingEventHandler createUnmarshaller(com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingContext context) {
        return new com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBUserContextImpl.Unmarshaller(context);
    }

    public void serializeBody(com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException {
        // The order is required: namespace declarations before endNamespaceDecls, attributes
        // before endAttributes, and only then child content.
        context.startElement("urn:oasis:names:tc:wsrp:v1:types", "UserContext");
        super.serializeURIs(context);
        context.endNamespaceDecls();
        super.serializeAttributes(context);
        context.endAttributes();
        super.serializeBody(context);
        context.endElement();
    }

    /**
     * Writes nothing, so the type's attributes come only from serializeBody's super call, inside
     * the UserContext start tag.
     */
    public void serializeAttributes(com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException {
    }

    public void serializeURIs(com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException {
    }

    public java.lang.Class getPrimaryInterface() {
        return com.sun.portal.wsrp.common.jaxb.wsrp.JAXBUserContext.class;
    }

    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        // Each call wraps the shared grammar in a new declaration object.
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    // States: 0 = before UserContext, 1 = inside UserContext, 2 = after userContextKey, 3 = done
    public class Unmarshaller
        extends com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingContext context) {
            super(context, "----");
        }

        /**
         * Lets a handler begin partway through the element, for example at state 1.
         */
        protected Unmarshaller(com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public java.lang.Object owner() {
            return com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBUserContextImpl.this;
        }

        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException {
            // Each action value is the state the handler moves to.
            int action1_ = 1;
            int action2_ = 2;
            switch(state) {
                case  3 :
                    // Once the element has closed, any further events belong to the enclosing
                    // content, so they go back to the parent.
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return ;
                case  0 :
                    if ((("UserContext" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri))) {
                        // These attributes are popped in leaveElement at the matching end tag,
                        // which keeps the stack balanced.
                        context.pushAttributes(__atts, false);
                        state = action1_;
                        return ;
                    }
                    break;
                case  1 :
                    if ((("userContextKey" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri))) {
                        // In state 1, a userContextKey start tag spawns the type's own
                        // unmarshaller on this same object, passing 2 as the next state.
                        spawnHandlerFromEnterElement((((JAXBUserContextTypeImpl) JAXBUserContextImpl.this).new Unmarshaller(context)), action2_, ___uri, ___local, ___qname, __atts);
                        return ;
                    }
                    break;
                default:
                    break;
            }
            // Events that no case matched fall through to the base handler.
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException {
            int action3_ = 3;
            switch(state) {
                case  2 :
                    // Only state 2 accepts the end tag, so a UserContext that closes straight
                    // after opening, while still in state 1, is not accepted here.
                    if ((("UserContext" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri))) {
                        context.popAttributes();
                        state = action3_;
                        return ;
                    }
                    break;
                case  3 :
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return ;
                default:
                    break;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException {
            switch(state) {
                case  3 :
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return ;
                default:
                    break;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException {
            switch(state) {
                case  3 :
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return ;
                default:
                    break;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        public void handleText(java.lang.String value)
            throws org.xml.sax.SAXException {
            try {
                // Only state 3 passes text on, to the parent handler; in every other state the
                // text is dropped.
                switch(state) {
                    case  3 :
                        revertToParentFromText(value);
                        return ;
                    default:
                        break;
                }
            } catch (java.lang.RuntimeException e) {
                // A runtime exception raised while passing the text on is reported together with
                // the text that caused it.
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
