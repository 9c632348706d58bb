/*
 * Holds a destroy-failed record made of two text values, a portlet handle and a reason, and
 * converts it to and from XML. serializeBody writes the values as two child elements, in fixed
 * order, in the WSRP types namespace. The nested Unmarshaller reads the same two elements back
 * with a small state machine and stores their text directly in the outer object's fields. The
 * Class objects for the version marker and the primary interface are looked up lazily and cached
 * in static fields. createRawValidator builds a validator from a schema grammar that is
 * deserialized once and then shared.
 */
package com.sun.portal.wsrp.common.jaxb.wsrp.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.portal.wsrp.common.jaxb.wsrp.JAXBDestroyFailedType;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallableObject;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingContext;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingEventHandler;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.Util;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.ValidatableObject;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.XMLSerializable;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.XMLSerializer;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.validator.SchemaDeserializer;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class JAXBDestroyFailedTypeImpl implements JAXBDestroyFailedType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    /**
     * Text of the portletHandle element; null until set or unmarshalled, and passed as-is to the
     * serializer.
     */
    protected String _PortletHandle;
    /**
     * Text of the reason element; null until set or unmarshalled, and passed as-is to the
     * serializer.
     */
    protected String _Reason;
    /**
     * Resolved during class initialization and cached in jaxbVersionClass; if that class cannot be
     * found, classForName throws NoClassDefFoundError and initialization fails.
     */
    public final static Class version = (JAXBDestroyFailedTypeImpl.jaxbVersionClass == null
            ? (JAXBDestroyFailedTypeImpl.jaxbVersionClass = classForName("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBVersion"))
            : JAXBDestroyFailedTypeImpl.jaxbVersionClass);
    /**
     * Filled on the first createRawValidator call and reused by every later call and instance.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;
    static java.lang.Class jaxbVersionClass;
    /**
     * Filled lazily by both PRIMARY_INTERFACE_CLASS and getPrimaryInterface, which perform the
     * same null check and lookup.
     */
    static java.lang.Class destroyFailedTypeClass;

    private static final java.lang.Class PRIMARY_INTERFACE_CLASS() {
        if (destroyFailedTypeClass == null) {
            destroyFailedTypeClass = classForName("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBDestroyFailedType");
        }
        return destroyFailedTypeClass;
    }

    public String getPortletHandle() {
        return _PortletHandle;
    }

    public void setPortletHandle(String value) {
        _PortletHandle = value;
    }

    public String getReason() {
        return _Reason;
    }

    public void setReason(String value) {
        _Reason = value;
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new Unmarshaller(context);
    }

    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        // The elements are written as portletHandle and then reason, the order the Unmarshaller
        // accepts (state 0, then state 3). For each element, startElement, endNamespaceDecls and
        // endAttributes run in that sequence before the text.
        context.startElement("urn:oasis:names:tc:wsrp:v1:types", "portletHandle");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(_PortletHandle, "PortletHandle");
        } catch (Exception e) {
            // A failure while printing the value is handed to Util together with this object and
            // the context, instead of being thrown from here.
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        context.startElement("urn:oasis:names:tc:wsrp:v1:types", "reason");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(_Reason, "Reason");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
    }

    /**
     * Empty because this type writes no attributes of its own.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException {

    }

    public void serializeURIs(XMLSerializer context)
        throws SAXException {

    }

    public java.lang.Class getPrimaryInterface() {
        if (destroyFailedTypeClass == null) {
            destroyFailedTypeClass = classForName("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBDestroyFailedType");
        }
        return destroyFailedTypeClass;
    }

    /**
     * Each call returns a new REDocumentDeclaration, but all of them wrap the same cached grammar.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize((""));
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError with the
     * same message, so static field initializers can call it without a try block.
     */
    static java.lang.Class classForName(java.lang.String className) {
        try {
            return java.lang.Class.forName(className);
        } catch (java.lang.ClassNotFoundException e) {
            throw new java.lang.NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * States: 0 before portletHandle, 1-2 inside portletHandle, 3 before reason,
     * 4-5 inside reason, 6 done (events go back to the parent handler).
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {

        public Unmarshaller(UnmarshallingContext context) {
            super(context, "-------");
        }

        /**
         * Lets a caller resume parsing at a chosen state; the chained constructor runs first, so
         * this assignment overrides the state it left.
         */
        protected Unmarshaller(UnmarshallingContext context, int state) {
            this(context);
            this.state = state;
        }

        /**
         * Returns the enclosing instance, whose fields this handler fills.
         */
        public java.lang.Object owner() {
            return JAXBDestroyFailedTypeImpl.this;
        }

        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
            throws SAXException
        {
            switch(state) {
                case  0 :
                    // The names are compared with ==, so they match only when the caller passes
                    // the very String instances of these interned literals; an equal but distinct
                    // string falls through to super.enterElement.
                    if (("portletHandle" == ___local)&&( "urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                        // Attributes are pushed on entering each child element and popped in
                        // leaveElement, which keeps the context's attribute stack balanced.
                        context.pushAttributes(__atts, true);
                        state = 1;
                        return ;
                    }
                    break;
                case  3 :
                    if (("reason" == ___local)&&( "urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                        context.pushAttributes(__atts, true);
                        state = 4;
                        return ;
                    }
                    break;
                case  6 :
                    // Both children have been read, so this event belongs to the enclosing content
                    // and is replayed to the parent handler.
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return ;
                default:
                    break;
            }
            // Any element that does not fit the current state goes to the base class, which
            // decides how to report it.
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws SAXException
        {
            switch(state) {
                case  2 :
                    if (("portletHandle" == ___local)&&( "urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                        // Pops the attributes pushed when portletHandle was entered.
                        context.popAttributes();
                        state = 3;
                        return ;
                    }
                    break;
                case  5 :
                    if (("reason" == ___local)&&( "urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                        // Pops the attributes pushed when reason was entered.
                        context.popAttributes();
                        state = 6;
                        return ;
                    }
                    break;
                case  6 :
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return ;
                default:
                    break;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws SAXException
        {
            switch(state) {
                case  6 :
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return ;
                default:
                    // Outside state 6 this type expects no attributes, so every attribute event is
                    // left to the base class.
                    super.enterAttribute(___uri, ___local, ___qname);
                    return ;
            }
        }

        public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws SAXException
        {
            switch(state) {
                case  6 :
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return ;
                default:
                    super.leaveAttribute(___uri, ___local, ___qname);
                    return ;
            }
        }

        /**
         * For example, <portletHandle>abc</portletHandle> yields enterElement (state 0 to 1),
         * handleText("abc") (1 to 2, _PortletHandle becomes "abc"), and leaveElement (2 to 3).
         * Text that arrives in state 0, 2, 3 or 5 is ignored.
         */
        public void handleText(java.lang.String value)
            throws SAXException
        {
            try {
                switch(state) {
                    case  1 :
                        eatPortletHandle(value);
                        state = 2;
                        break;
                    case  4 :
                        eatReason(value);
                        state = 5;
                        return ;
                    case  6 :
                        revertToParentFromText(value);
                        return ;
                    default:
                        return ;
                }
            } catch (java.lang.RuntimeException e) {
                // A RuntimeException raised while storing the text is reported together with the
                // text that caused it.
                handleUnexpectedTextException(value, e);
            }
        }

        private void eatReason(java.lang.String value)
            throws SAXException
        {
            try {
                // Stored without conversion because the field is a String.
                _Reason = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatPortletHandle(java.lang.String value)
            throws SAXException
        {
            try {
                // Stored without conversion because the field is a String.
                _PortletHandle = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}
