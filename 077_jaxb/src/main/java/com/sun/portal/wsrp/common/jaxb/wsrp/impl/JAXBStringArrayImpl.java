/*
 * Maps the StringArray element of the WSRP v1 types namespace onto a JAXBStringArrayTypeImpl,
 * whose fields hold the element's content. Serialization writes the element tags here and hands
 * namespaces, attributes and body to the superclass. Unmarshalling runs through the inner
 * Unmarshaller's states: 0 waits for the start tag, 1 hands the first content event to a new
 * superclass Unmarshaller with 2 as the follow-on state, 2 waits for the end tag, and 3 passes
 * events back to the parent handler. A validator grammar is held in a static field shared by all
 * instances.
 */
package com.sun.portal.wsrp.common.jaxb.wsrp.impl;

import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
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

public class JAXBStringArrayImpl extends com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBStringArrayTypeImpl implements com.sun.portal.wsrp.common.jaxb.wsrp.JAXBStringArray, RIElement, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    public final static java.lang.Class version = (com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBVersion.class);

    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return (com.sun.portal.wsrp.common.jaxb.wsrp.JAXBStringArray.class);
    }

    /**
     * This namespace and local name pair is the same one written by serializeBody and matched by
     * the Unmarshaller.
     */
    public String ____jaxb_ri____getNamespaceURI() {
        return "urn:oasis:names:tc:wsrp:v1:types";
    }

    public String ____jaxb_ri____getLocalName() {
        return "StringArray";
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new JAXBStringArrayImpl.Unmarshaller(context);
    }

    /**
     * The call order is required: the start tag comes first, namespace declarations must be closed
     * before attributes, and attributes must be closed before child content is written.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        {
            context.startElement("urn:oasis:names:tc:wsrp:v1:types", "StringArray");
            super.serializeURIs(context);
            context.endNamespaceDecls();
            super.serializeAttributes(context);
            context.endAttributes();
            super.serializeBody(context);
            context.endElement();
        }
    }

    /**
     * Left empty so the type's attributes are written only by serializeBody, inside this element's
     * own start tag, which calls the superclass version directly.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
    }

    /**
     * Empty for the same reason as serializeAttributes: serializeBody declares the type's URIs
     * itself through the superclass.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
    }

    public java.lang.Class getPrimaryInterface() {
        return (com.sun.portal.wsrp.common.jaxb.wsrp.JAXBStringArray.class);
    }

    /**
     * Built on the first createRawValidator call and then reused by every instance and every later
     * call.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize(

                    ""

            );
        }
        // Each call returns a new declaration, while the grammar beneath it stays shared.
        return new REDocumentDeclaration(schemaFragment);
    }

    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----");
        }

        /**
         * Lets a handler start at a chosen state instead of 0.
         */
        protected Unmarshaller(UnmarshallingContext context, int state) {
            this(context);
            this.state = state;
        }

        /**
         * Returns the enclosing instance, which is the object that receives the unmarshalled
         * content.
         */
        public Object owner() {
            return (com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBStringArrayImpl.this);
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            switch (state) {
                case  0 :
                    if (("StringArray" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                        // The attributes stay pushed until the matching end tag pops them in state
                        // 2.
                        context.pushAttributes(__atts, false);
                        state = 1;
                        return ;
                    }
                    break;
                case  1 :
                    if (("String" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                        // Both branches make the same call, so in state 1 any child element, named
                        // String or not, goes to the type's handler.
                        spawnHandlerFromEnterElement((((JAXBStringArrayTypeImpl) JAXBStringArrayImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                        return ;
                    }
                    spawnHandlerFromEnterElement((((JAXBStringArrayTypeImpl) JAXBStringArrayImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                    return ;
                case  3 :
                    // State 3 means the element has closed, so further events belong to the
                    // enclosing handler.
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return ;
            }
            // Events that no state above accepts go to the base handler.
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case  1 :
                    // An end tag seen in state 1, as with an empty StringArray, still passes
                    // through the type's handler before state 2 is reached.
                    spawnHandlerFromLeaveElement((((JAXBStringArrayTypeImpl) JAXBStringArrayImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                    return ;
                case  2 :
                    // Popping here balances the push made when the start tag was accepted in state
                    // 0.
                    if (("StringArray" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                        context.popAttributes();
                        state = 3;
                        return ;
                    }
                    break;
                case  3 :
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return ;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case  1 :
                    // Attributes of StringArray are read by the type's handler, not by this
                    // element handler.
                    spawnHandlerFromEnterAttribute((((JAXBStringArrayTypeImpl) JAXBStringArrayImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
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
                    spawnHandlerFromLeaveAttribute((((JAXBStringArrayTypeImpl) JAXBStringArrayImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                    return ;
                case  3 :
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return ;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        public void handleText(String value)
            throws SAXException
        {
            // In states 0 and 2 the switch matches no case, so text there is dropped without
            // error. A RuntimeException thrown while handling text goes to
            // handleUnexpectedTextException.
            try {
                switch (state) {
                    case  1 :
                        spawnHandlerFromText((((JAXBStringArrayTypeImpl) JAXBStringArrayImpl.this).new Unmarshaller(context)), 2, value);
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
