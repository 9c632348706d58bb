/*
 * Maps the RegistrationData element of the WSRP v1 types namespace onto the registration-data type
 * it extends. Serializing wraps the inherited namespace declarations, attributes and body in that
 * element's tags. Unmarshalling runs a small state machine that consumes the start tag, hands the
 * consumerName child onward to the parent type's handler, then consumes the end tag. The interface
 * and version Class objects are loaded by name on first use and kept in static fields, and the
 * validator grammar is likewise built once and cached.
 */
package com.sun.portal.wsrp.common.jaxb.wsrp.impl;

import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallableObject;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingContext;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingEventHandler;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.ValidatableObject;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.XMLSerializable;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.XMLSerializer;
import com.sun.xml.bind.JAXBObject;

public class JAXBRegistrationDataImpl extends JAXBRegistrationDataTypeImpl implements com.sun.portal.wsrp.common.jaxb.wsrp.JAXBRegistrationData, com.sun.xml.bind.RIElement, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {


    /**
     * Together with the namespace below, this names the element that this object stands for.
     */
    public java.lang.String ____jaxb_ri____getLocalName() {
        return "RegistrationData";
    }

    public java.lang.String ____jaxb_ri____getNamespaceURI() {
        return "urn:oasis:names:tc:wsrp:v1:types";
    }

    /**
     * Each call returns a new handler bound to this instance, so parsed content is stored in this
     * object's inherited fields.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBRegistrationDataImpl.Unmarshaller(context);
    }

    /**
     * XMLSerializer needs this order: start tag, namespace declarations, endNamespaceDecls,
     * attributes, endAttributes, child content, then the end tag. The inherited parts are reached
     * through super because this class's own overrides write nothing.
     */
    public void serializeBody(XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        context.startElement("urn:oasis:names:tc:wsrp:v1:types", "RegistrationData");
        super.serializeURIs(context);
        context.endNamespaceDecls();
        super.serializeAttributes(context);
        context.endAttributes();
        super.serializeBody(context);
        context.endElement();
    }

    /**
     * Writes nothing; the inherited attributes are already written from serializeBody inside this
     * element's start tag.
     */
    public void serializeAttributes(XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    }

    /**
     * Writes nothing; the inherited namespace declarations are already written from serializeBody.
     */
    public void serializeURIs(XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    }

    /**
     * Loads the interface on the first call and caches it in a static field that
     * PRIMARY_INTERFACE_CLASS also uses.
     */
    public Class getPrimaryInterface() {
        if (cachedRegistrationDataClass == null) {
            cachedRegistrationDataClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBRegistrationData");
        }
        return cachedRegistrationDataClass;
    }

    /**
     * The grammar is deserialized only while the static cache is null, but every call wraps it in
     * a new REDocumentDeclaration.
     */
    public DocumentDeclaration createRawValidator() {
        if (JAXBRegistrationDataImpl.schemaFragment == null) {
            JAXBRegistrationDataImpl.schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(JAXBRegistrationDataImpl.schemaFragment);
    }

    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError, so callers such as the
     * static initializer below need no try block.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * During class initialization the cache field below still holds null, so this loads
     * JAXBVersion and stores it both there and here. If that class is missing, initialization
     * fails with NoClassDefFoundError.
     */
    public final static java.lang.Class version = (JAXBRegistrationDataImpl.cachedJAXBVersionClass == null)
            ? (JAXBRegistrationDataImpl.cachedJAXBVersionClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBVersion"))
            : JAXBRegistrationDataImpl.cachedJAXBVersionClass;

    private static com.sun.msv.grammar.Grammar schemaFragment;
    static java.lang.Class cachedJAXBVersionClass;
    static java.lang.Class cachedRegistrationDataClass;

    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        if (cachedRegistrationDataClass == null) {
            cachedRegistrationDataClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBRegistrationData");
        }
        return cachedRegistrationDataClass;
    }

    // State machine: 0 = before element, 1 = inside element, 2 = after content, 3 = done
    public class Unmarshaller
        extends com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----");
        }

        /**
         * Starts the machine in a chosen state instead of 0.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * The outer instance that receives the unmarshalled data.
         */
        public Object owner() {
            return com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBRegistrationDataImpl.this;
        }

        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException
        {
            // The first switch picks an action from the state and the event, and the second switch
            // performs it. Any action without a branch there, including -1, falls through to the
            // base class.
            int action0 = -1;
            switch (state) {
                case  0 :
                {
                    // The names are compared with ==, so they match only when they are the same
                    // String instances as these literals.
                    if (("RegistrationData" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                        // These attributes stay pushed while the element is open and are popped
                        // when its end tag arrives in state 2.
                        context.pushAttributes(__atts, false);
                        action0 = 0;
                        break;
                    }
                    break;
                    
                }
                case  2 :
                {
                    // Action 2 has no branch in the second switch, so an element arriving after
                    // the content goes to super.enterElement.
                    action0 = 2;
                    break;
                    
                }
                case  1 :
                {
                    // consumerName begins the inherited content. It is not consumed here but
                    // replayed to the spawned handler.
                    if (("consumerName" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                        action0 = 1;
                        break;
                    }
                    break;
                    
                }
                case  3 :
                {
                    // In the done state, anything further belongs to the enclosing handler, so the
                    // event is handed back.
                    action0 = 3;
                    break;
                    
                }
            }
            switch (action0) {
                case  3 :
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return ;
                case  1 :
                    // The parent type's handler receives the same start event, and 2, the
                    // after-content state, is passed along with it.
                    spawnHandlerFromEnterElement((((JAXBRegistrationDataTypeImpl) JAXBRegistrationDataImpl.this).new Unmarshaller(context)),2, ___uri, ___local, ___qname, __atts);
                    return ;
                case  0 :
                    // The start tag is consumed, and the machine now waits for consumerName.
                    state = 1;
                    return ;
            }
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            int action0 = -1;
            switch (state) {
                case  2 :
                {
                    // Only the matching end tag moves state 2 to done; other end tags reach the
                    // base class.
                    if (("RegistrationData" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                        context.popAttributes();
                        action0 = 0;
                        break;
                    }
                    break;
                    
                }
                case  3 :
                {
                    action0 = 3;
                    break;
                    
                }
            }
            switch (action0) {
                case  3 :
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return ;
                case  0 :
                    state = 3;
                    return ;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        /**
         * Attributes are handed back only in the done state; in every other state they go to the
         * base class.
         */
        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            int action0 = -1;
            switch (state) {
                case  3 :
                {
                    action0 = 3;
                    break;
                    
                }
            }
            switch (action0) {
                case  3 :
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return ;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            int action0 = -1;
            switch (state) {
                case  3 :
                {
                    action0 = 3;
                    break;
                    
                }
            }
            switch (action0) {
                case  3 :
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return ;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        /**
         * Text is handed back only in the done state. In the other states this method does nothing
         * with it and does not call the base class.
         */
        public void handleText(java.lang.String text)
            throws org.xml.sax.SAXException
        {
            try {
                int action0 = -1;
                switch (state) {
                    case  3 :
                    {
                        action0 = 3;
                        break;
                        
                    }
                }
                switch (action0) {
                    case  3 :
                        revertToParentFromText(text);
                        return ;
                }
            } catch (java.lang.RuntimeException e) {
                handleUnexpectedTextException(text, e);
            }
        }

    }

}
