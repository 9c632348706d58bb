/*
 * Binds the MultiValueMap root element, which has an empty namespace, to Java by reusing the
 * content inherited from MultiValueMapTypeImpl and adding the element wrapper used for writing,
 * reading and validation. serializeBody opens the element, lets the superclass write the namespace
 * declarations, attributes and body, then closes it. The inner Unmarshaller is a state machine:
 * state 0 waits for the start tag, state 1 hands the content to a MultiValueMapTypeImpl
 * unmarshaller that resumes this one in state 2, state 2 waits for the matching end tag, and state
 * 3 returns every later event to the parent handler.
 */
package com.sun.portal.wsrp.common.jaxb.consumer.impl;

import com.sun.portal.wsrp.common.jaxb.consumer.MultiValueMap;

public class MultiValueMapImpl
    extends MultiValueMapTypeImpl
    implements MultiValueMap, com.sun.xml.bind.RIElement, com.sun.xml.bind.JAXBObject, com.sun.portal.wsrp.common.jaxb.consumer.impl.runtime.UnmarshallableObject, com.sun.portal.wsrp.common.jaxb.consumer.impl.runtime.XMLSerializable, com.sun.portal.wsrp.common.jaxb.consumer.impl.runtime.ValidatableObject
{

    /**
     * Shared by all instances; it stays null until the first createRawValidator call builds it,
     * and later calls reuse it.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;

    /**
     * Get the <CODE>JAXB</CODE>-implementation version
     * 
     */
    public final static Class version = (com.sun.portal.wsrp.common.jaxb.consumer.impl.JAXBVersion.class);


    /**
     * Returns the same interface that getPrimaryInterface reports.
     */
    private static final java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return (MultiValueMap.class);
    }

    /**
     * Together with the local name below, this names the element as MultiValueMap in no namespace,
     * matching the root tag entry that ObjectFactory registers.
     */
    public java.lang.String ____jaxb_ri____getNamespaceURI() {
        return "";
    }

    public java.lang.String ____jaxb_ri____getLocalName() {
        return "MultiValueMap";
    }

    public com.sun.portal.wsrp.common.jaxb.consumer.impl.runtime.UnmarshallingEventHandler createUnmarshaller(com.sun.portal.wsrp.common.jaxb.consumer.impl.runtime.UnmarshallingContext context) {
        return new MultiValueMapImpl.Unmarshaller(context);
    }

    public void serializeBody(com.sun.portal.wsrp.common.jaxb.consumer.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        // The order is fixed: namespace declarations must end before attributes are written, and
        // attributes must end before the body, so the super calls run in this sequence.
        context.startElement("", "MultiValueMap");
        super.serializeURIs(context);
        context.endNamespaceDecls();
        super.serializeAttributes(context);
        context.endAttributes();
        super.serializeBody(context);
        context.endElement();
    }

    /**
     * Empty so the wrapper adds nothing of its own; the type's attributes are written through the
     * explicit super call in serializeBody.
     */
    public void serializeAttributes(com.sun.portal.wsrp.common.jaxb.consumer.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    }

    public void serializeURIs(com.sun.portal.wsrp.common.jaxb.consumer.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    }

    public Class getPrimaryInterface() {
        return (MultiValueMap.class);
    }

    /**
     * Builds a fresh verifier declaration on each call but deserializes the schema fragment only
     * once.
     */
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * Tracks progress through one MultiValueMap element and delegates its content to the type's
     * own unmarshaller.
     */
    public class Unmarshaller
        extends com.sun.portal.wsrp.common.jaxb.consumer.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {

        public Unmarshaller(com.sun.portal.wsrp.common.jaxb.consumer.impl.runtime.UnmarshallingContext context) {
            super(context, "----");
        }

        /**
         * Lets a handler start at a given state instead of the initial one.
         */
        protected Unmarshaller(com.sun.portal.wsrp.common.jaxb.consumer.impl.runtime.UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public java.lang.Object owner() {
            return MultiValueMapImpl.this;
        }

        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException
        {
            switch (state) {
                case  0 :
                    if ((("MultiValueMap" == ___local)&&("" == ___uri))) {
                        // Saves the start tag's attributes so the delegated type handler can read
                        // them; they are popped again when the matching end tag arrives in state
                        // 2.
                        context.pushAttributes(__atts, false);
                        state = 1;
                        return;
                    }
                    break;
                case  1 :
                    // Both branches delegate the same way: any child element, named values or not,
                    // goes to a type handler that resumes this one in state 2.
                    if ((("values" == ___local)&&("" == ___uri))) {
                        spawnHandlerFromEnterElement((((MultiValueMapTypeImpl) MultiValueMapImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                        return;
                    } else {
                        spawnHandlerFromEnterElement((((MultiValueMapTypeImpl) MultiValueMapImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                        return;
                    }
                case  3 :
                    // The element is already closed, so the event belongs to the enclosing content
                    // and is handed back to the parent.
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return;
                default:
                    break;
            }
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            switch (state) {
                case  1 :
                    // An end tag right after the start tag still passes through the type handler,
                    // so empty content goes the same way as non-empty content.
                    spawnHandlerFromLeaveElement((((MultiValueMapTypeImpl) MultiValueMapImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                    return;
                case  2 :
                    // Only the matching end tag closes the element; any other end tag falls
                    // through to the base handler.
                    if ((("MultiValueMap" == ___local)&&("" == ___uri))) {
                        context.popAttributes();
                        state = 3;
                        return;
                    }
                    break;
                case  3 :
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return;
                default:
                    break;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            switch (state) {
                case  1 :
                    // Attribute events in state 1 are delegated to the type handler, like elements
                    // and text.
                    spawnHandlerFromEnterAttribute((((MultiValueMapTypeImpl) MultiValueMapImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                    return;
                case  3 :
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return;
                default:
                    break;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            switch (state) {
                case  1 :
                    // Leaving an attribute in state 1 is delegated the same way.
                    spawnHandlerFromLeaveAttribute((((MultiValueMapTypeImpl) MultiValueMapImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                    return;
                case  3 :
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return;
                default:
                    break;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        public void handleText(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                switch (state) {
                    case  1 :
                        // Text in state 1 is the type's content, so it is delegated as well.
                        spawnHandlerFromText((((MultiValueMapTypeImpl) MultiValueMapImpl.this).new Unmarshaller(context)), 2, value);
                        return;
                    case  3 :
                        revertToParentFromText(value);
                        return;
                    default:
                        break;
                }
            } catch (java.lang.RuntimeException e) {
                // A runtime failure while handling text is passed on together with the text that
                // caused it, not rethrown as is.
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
