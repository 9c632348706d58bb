/*
 * Holds a destroy-portlets message, made of a registration context and a list of portlet handle
 * strings, and converts it to and from XML in the urn:oasis:names:tc:wsrp:v1:types namespace.
 * Callers read and change the data through the getters and the setter. serializeBody writes a
 * registrationContext element, as xsi:nil when the context is null, followed by one portletHandles
 * element per list entry. The inner Unmarshaller is a state machine driven by enter, leave and
 * text events that fills the same two fields in the same order, and it hands the registration
 * context's content to a spawned child handler. createRawValidator supplies a grammar-based
 * validator built from a schema fragment cached in a static field.
 */
package com.sun.portal.wsrp.common.jaxb.wsrp.impl;

import com.sun.portal.wsrp.common.jaxb.wsrp.JAXBDestroyPortletsType;
import com.sun.portal.wsrp.common.jaxb.wsrp.JAXBRegistrationContextType;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallableObject;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingContext;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingEventHandler;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.Util;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.ValidatableObject;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.XMLSerializable;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.XMLSerializer;
import com.sun.xml.bind.util.ListImpl;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class JAXBDestroyPortletsTypeImpl implements JAXBDestroyPortletsType, com.sun.xml.bind.JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    /**
     * Live list of portlet handle strings, created empty in the constructor so it is never null;
     * the unmarshaller appends to it and serializeBody reads it in order.
     */
    protected ListImpl _PortletHandles;
    /**
     * Null stands for an absent context: serializeBody then writes registrationContext with
     * xsi:nil="true", and the unmarshaller sets the field back to null when it reads such an
     * element.
     */
    protected JAXBRegistrationContextType _RegistrationContext;
    /**
     * Resolved once at class initialization through class$ and cached in versionClass; if the
     * JAXBVersion class cannot be found, loading this class fails with NoClassDefFoundError.
     */
    public final static Class version = com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBDestroyPortletsTypeImpl.versionClass==null?(com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBDestroyPortletsTypeImpl.versionClass = com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBDestroyPortletsTypeImpl.class$("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBVersion")):(com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBDestroyPortletsTypeImpl.versionClass);
    /**
     * Shared by all instances; deserialized on the first createRawValidator call and reused by
     * later calls.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;
    /**
     * Class caches filled lazily by the ternaries below, so each Class.forName lookup runs only
     * until its cache is set.
     */
    static Class versionClass;
    static Class primaryInterfaceClass;
    static Class registrationContextTypeImplClass;

    public JAXBDestroyPortletsTypeImpl() {
        // Starts with no handles; callers add entries through the list returned by
        // getPortletHandles.
        _PortletHandles = new ListImpl(new ArrayList());
    }

    private static final Class PRIMARY_INTERFACE_CLASS() {
        return com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBDestroyPortletsTypeImpl.primaryInterfaceClass==null?(com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBDestroyPortletsTypeImpl.primaryInterfaceClass = com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBDestroyPortletsTypeImpl.class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBDestroyPortletsType")):(com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBDestroyPortletsTypeImpl.primaryInterfaceClass);
    }

    /**
     * Returns the live list, not a copy, so adding or removing entries changes what serializeBody
     * writes. Entries are cast to String when written, and a non-String entry fails that cast and
     * goes to Util.handlePrintConversionException.
     */
    public List getPortletHandles() {
        return _PortletHandles;
    }

    public JAXBRegistrationContextType getRegistrationContext() {
        return _RegistrationContext;
    }

    /**
     * Accepts null, which is then serialized as a nil registrationContext.
     */
    public void setRegistrationContext(JAXBRegistrationContextType value) {
        _RegistrationContext = ((JAXBRegistrationContextType) value);
    }

    /**
     * Each call makes a fresh handler in state 0 bound to this instance, so unmarshalled values
     * are stored in this object.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new Unmarshaller(context);
    }

    /**
     * The serializer is driven in a fixed order for each element: start, namespace declarations,
     * endNamespaceDecls, attributes, endAttributes, body, endElement. For that reason the
     * registration context is visited three times (URIs, attributes, body), each pass placed
     * between the matching end calls.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        // idx walks the handle list; len is read only once, so the list must not change size while
        // serialization runs.
        int idx = 0;
        int len = _PortletHandles.size();
        // The registrationContext element is always written, even when the field is null.
        context.startElement("urn:oasis:names:tc:wsrp:v1:types", "registrationContext");
        // With no context, the xsi namespace is declared here because the nil attribute written
        // below needs it; when a context is present, the child declares its own namespaces
        // instead.
        if(_RegistrationContext == null)
            context.getNamespaceContext().declareNamespace("http://www.w3.org/2001/XMLSchema-instance", null, true);
        else
        if(!(_RegistrationContext instanceof JAXBRegistrationContextType))
            throw new SAXException("type mismatch error");
        else
            context.childAsURIs((com.sun.xml.bind.JAXBObject) _RegistrationContext, "RegistrationContext");
        context.endNamespaceDecls();
        // Example: a null context yields <registrationContext xsi:nil="true"/> with no body, while
        // a set context contributes its attributes here and its body below.
        if(_RegistrationContext == null)
        {
            context.startAttribute("http://www.w3.org/2001/XMLSchema-instance", "nil");
            try
            {
                context.text("true", "RegistrationContext");
            }
            catch(Exception e)
            {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        } else
        if(!(_RegistrationContext instanceof JAXBRegistrationContextType))
            throw new SAXException("type mismatch error");
        else
            context.childAsAttributes((com.sun.xml.bind.JAXBObject) _RegistrationContext, "RegistrationContext");
        context.endAttributes();
        if(_RegistrationContext != null)
            if(!(_RegistrationContext instanceof JAXBRegistrationContextType))
                throw new SAXException("type mismatch error");
            else
                context.childAsBody((com.sun.xml.bind.JAXBObject) _RegistrationContext, "RegistrationContext");
        context.endElement();
        // Example: the handles ["a","b"] produce two portletHandles elements with the texts a and
        // b, in list order; an empty list writes none.
        while(idx != len)
        {
            context.startElement("urn:oasis:names:tc:wsrp:v1:types", "portletHandles");
            int idx1 = idx;
            try
            {
                idx1++;
            }
            catch(Exception e)
            {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endNamespaceDecls();
            int idx_ = idx;
            try
            {
                idx_++;
            }
            catch(Exception e)
            {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttributes();
            try
            {
                // idx advances here, after the element has started, so the loop stops once len
                // elements have been written.
                context.text((String)_PortletHandles.get(idx++), "PortletHandles");
            }
            catch(Exception e)
            {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }

    }

    /**
     * Handles add no attributes to the enclosing element, so this pass only steps the index
     * through the list.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        int idx = 0;
        int len = _PortletHandles.size();
        while(idx != len)
            try
            {
                idx++;
            }
            catch(Exception e)
            {
                Util.handlePrintConversionException(this, e, context);
            }

    }

    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
        int idx = 0;
        int len = _PortletHandles.size();
        while(idx != len)
            try
            {
                idx++;
            }
            catch(Exception e)
            {
                Util.handlePrintConversionException(this, e, context);
            }

    }

    public Class getPrimaryInterface() {
        return com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBDestroyPortletsTypeImpl.primaryInterfaceClass==null?(com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBDestroyPortletsTypeImpl.primaryInterfaceClass = com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBDestroyPortletsTypeImpl.class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBDestroyPortletsType")):(com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBDestroyPortletsTypeImpl.primaryInterfaceClass);
    }

    /**
     * Returns a new validator declaration on each call, built over the shared grammar.
     */
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        if(com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBDestroyPortletsTypeImpl.schemaFragment == null)
            com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBDestroyPortletsTypeImpl.schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBDestroyPortletsTypeImpl.schemaFragment);
    }

    /**
     * Turns ClassNotFoundException into NoClassDefFoundError, so failed static lookups surface as
     * linkage errors and not as checked exceptions.
     */
    static Class class$(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * States: 0 is before registrationContext, 1 is inside its start tag, 2 is after its content,
     * 3 is after it closes, 4 is inside portletHandles awaiting text, 5 is after that text, and 6
     * is after a handle closes. States 7 and 8 track reading the xsi:nil attribute value.
     */
    public class Unmarshaller extends com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.AbstractUnmarshallingEventHandlerImpl {

        /**
         * Whatever the nil text is, the registration context is left null; value is never
         * inspected.
         */
        private void eatText1(String value)
            throws SAXException
        {
            try
            {
                _RegistrationContext = null;
            }
            catch(Exception e)
            {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores the element text unchanged, giving one list entry per portletHandles element.
         */
        private void eatText2(String value)
            throws SAXException
        {
            try
            {
                _PortletHandles.add(value);
            }
            catch(Exception e)
            {
                handleParseConversionException(e);
            }
        }

        public Unmarshaller(UnmarshallingContext context) {
            super(context, "---------");
        }

        /**
         * Lets a caller start this handler at a given state instead of state 0.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public Object owner() {
            return JAXBDestroyPortletsTypeImpl.this;
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            while(true) {
                switch(state) {
                case 0: // '\0'
                    if(((___local == "registrationContext") && (___uri == "urn:oasis:names:tc:wsrp:v1:types"))) {
                        context.pushAttributes(__atts, false);
                        state = 1;
                        return;
                    }
                    super.enterElement(___uri, ___local, ___qname, __atts);
                    return;

                case 6: // '\006'
                    // After a handle, another portletHandles element repeats the 4, 5, 6 cycle;
                    // any other element ends this object and passes the event back to the parent
                    // handler.
                    if(((___local == "portletHandles") && (___uri == "urn:oasis:names:tc:wsrp:v1:types"))) {
                        context.pushAttributes(__atts, true);
                        state = 4;
                        return;
                    }
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return;

                case 1: // '\001'
                    // A pending xsi:nil on registrationContext is consumed first: the context
                    // becomes null, the state moves to 2 and the loop handles the same event
                    // again.
                    int idx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "nil");
                    if(idx>=0) {
                        eatText1(context.eatAttribute(idx));
                        state = 2;
                        continue;
                    }
                    if(((___local == "registrationHandle") && (___uri == "urn:oasis:names:tc:wsrp:v1:types"))) {
                        JAXBRegistrationContextTypeImpl child = null;
                        
                        // Delegates the context's content to a child handler for
                        // JAXBRegistrationContextTypeImpl, which resumes this handler in state 2;
                        // the child is stored immediately.
                        child = (JAXBRegistrationContextTypeImpl) spawnChildFromEnterElement((com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBDestroyPortletsTypeImpl.registrationContextTypeImplClass==null?(com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBDestroyPortletsTypeImpl.registrationContextTypeImplClass = com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBDestroyPortletsTypeImpl.class$("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBRegistrationContextTypeImpl")):(com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBDestroyPortletsTypeImpl.registrationContextTypeImplClass)), 2, ___uri, ___local, ___qname, __atts);
                        _RegistrationContext = child;
                        return;
                    }
                    // fall through

                case 2: // '\002'
                case 4: // '\004'
                case 5: // '\005'
                default:
                    super.enterElement(___uri, ___local, ___qname, __atts);
                    return;

                case 3: // '\003'
                    // Only state 6 hands control back to the parent, so at least one
                    // portletHandles element must follow registrationContext.
                    if(((___local == "portletHandles") && (___uri == "urn:oasis:names:tc:wsrp:v1:types"))) {
                        context.pushAttributes(__atts, true);
                        state = 4;
                        return;
                    }
                    super.enterElement(___uri, ___local, ___qname, __atts);
                    return;
                }
            }
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while(true) {
                switch(state) {
                case 6: // '\006'
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return;

                case 2: // '\002'
                    // Closing registrationContext pops the attributes pushed on entry and moves on
                    // to the handles.
                    if(((___local == "registrationContext") && (___uri == "urn:oasis:names:tc:wsrp:v1:types"))) {
                        context.popAttributes();
                        state = 3;
                        return;
                    }
                    // fall through

                case 3: // '\003'
                case 4: // '\004'
                default:
                    super.leaveElement(___uri, ___local, ___qname);
                    return;

                case 5: // '\005'
                    // Closing a handle pops its attributes; state 6 then accepts another handle or
                    // lets the parent take over.
                    if(((___local == "portletHandles") && (___uri == "urn:oasis:names:tc:wsrp:v1:types"))) {
                        context.popAttributes();
                        state = 6;
                        return;
                    }
                    super.leaveElement(___uri, ___local, ___qname);
                    return;

                case 1: // '\001'
                    int idx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "nil");
                    if(idx>=0) {
                        eatText1(context.eatAttribute(idx));
                        state = 2;
                        continue;
                    }
                    super.leaveElement(___uri, ___local, ___qname);
                    return;
                } // end of switch
            }
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch(state) {
            case 1: // '\001'
                // An explicit xsi:nil attribute switches to state 7, so that handleText reads its
                // value.
                if(((___local == "nil") && (___uri == "http://www.w3.org/2001/XMLSchema-instance"))) {
                    state = 7;
                    return;
                }
                break;

            case 6: // '\006'
                revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                return;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while(true) {
                switch(state) {
                case 6: // '\006'
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return;

                // End of the nil attribute. Its value was already consumed in state 7, so parsing
                // continues as it would after the context's content.
                case 8: // '\b'
                    if(((___local == "nil") && (___uri == "http://www.w3.org/2001/XMLSchema-instance"))) {
                        state = 2;
                        return;
                    }
                    // fall through

                case 0: // '\0'
                case 2: // '\002'
                case 3: // '\003'
                case 4: // '\004'
                case 5: // '\005'
                case 7: // '\007'
                default:
                    super.leaveAttribute(___uri, ___local, ___qname);
                    return;

                case 1: // '\001'
                    int idx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "nil");
                    if(idx>=0) {
                        eatText1(context.eatAttribute(idx));
                        state = 2;
                        continue;
                    }
                    super.leaveAttribute(___uri, ___local, ___qname);
                    return;
                }
            }
        }

        public void handleText(String value)
            throws SAXException
        {
            try
            {
                switch(state) {
                case 0: // '\0'
                    return;

                case 6: // '\006'
                    revertToParentFromText(value);
                    return;

                case 2: // '\002'
                case 3: // '\003'
                default:
                    return;

                case 1: // '\001'
                    int idx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "nil");
                    if(idx>=0) {
                        eatText1(context.eatAttribute(idx));
                        state = 2;
                        break;
                    }
                    return;

                // The text of a portletHandles element becomes one list entry.
                case 4: // '\004'
                    eatText2(value);
                    state = 5;
                    break;

                // The text of the nil attribute clears the registration context.
                case 7: // '\007'
                    eatText1(value);
                    state = 8;
                    break;
                } // end of switch
                return;
            }
            catch(RuntimeException e)
            {
                // A runtime failure while consuming text is reported together with the text value
                // that caused it.
                handleUnexpectedTextException(value, e);
            }
        }

    }


}
