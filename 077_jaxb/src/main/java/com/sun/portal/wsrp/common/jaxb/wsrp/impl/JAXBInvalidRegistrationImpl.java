/*
 * Binds the InvalidRegistration element in the urn:oasis:names:tc:wsrp:v1:types namespace to the
 * registration fault type it extends. Serializing writes the element's start tag and then lets the
 * inherited type supply namespaces, attributes and body inside it. Unmarshalling runs a four-state
 * handler: it matches the opening tag and hands the content to the fault type's handler. It then
 * matches the closing tag and returns control to its parent. The static fields and helpers cache
 * the interface class, version class and validation grammar the same way the parent type does.
 */
package com.sun.portal.wsrp.common.jaxb.wsrp.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.portal.wsrp.common.jaxb.wsrp.JAXBInvalidRegistration;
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

public class JAXBInvalidRegistrationImpl extends JAXBInvalidRegistrationFaultTypeImpl implements JAXBInvalidRegistration, RIElement, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {
    /**
     * Holds the JAXBVersion class loaded when this class is initialized.
     */
    public static final Class version;
    /**
     * Static and separate from the parent's field, so this element keeps its own cached grammar,
     * built lazily in createRawValidator.
     */
    private static Grammar schemaFragment;
    private static Class primaryInterfaceClassCache;
    private static Class versionClassCache;

    private static final Class PRIMARY_INTERFACE_CLASS() {
        if (primaryInterfaceClassCache == null) {
            primaryInterfaceClassCache = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBInvalidRegistration");
        }
        return primaryInterfaceClassCache;
    }

    /**
     * Together with the local-name method below, reports this element's qualified name through the
     * RIElement interface.
     */
    public String ____jaxb_ri____getNamespaceURI() {
        return "urn:oasis:names:tc:wsrp:v1:types";
    }

    public String ____jaxb_ri____getLocalName() {
        return "InvalidRegistration";
    }


    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new Unmarshaller(context);
    }

    /**
     * The serializer needs the steps in this order: start tag, namespace declarations,
     * endNamespaceDecls, attributes, endAttributes, content and then endElement. Declarations or
     * attributes written out of this order would not land inside this element's start tag.
     */
    public void serializeBody(XMLSerializer context)
            throws SAXException {
        context.startElement("urn:oasis:names:tc:wsrp:v1:types", "InvalidRegistration");
        // Calls the parent versions directly, because this class overrides serializeURIs and
        // serializeAttributes with empty bodies.
        super.serializeURIs(context);
        {
            context.endNamespaceDecls();
            super.serializeAttributes(context);
        }
        context.endAttributes();
        super.serializeBody(context);
        context.endElement();
    }

    /**
     * Left empty because this element emits its attributes and namespaces inside its own start tag
     * in serializeBody. A caller that asks for them separately gets nothing, so they are not
     * written twice.
     */
    public void serializeAttributes(XMLSerializer context)
            throws SAXException {
    }

    public void serializeURIs(XMLSerializer context)
            throws SAXException {
    }

    public Class getPrimaryInterface() {
        return JAXBInvalidRegistrationImpl.PRIMARY_INTERFACE_CLASS();
    }

    static {
        schemaFragment = null;
        versionClassCache = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBVersion");
        version = versionClassCache;
    }

    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * States: 0 waits for the opening tag, 1 means the tag was seen and content is next, 2 means
     * the content is done and the closing tag is expected, 3 means the whole element is complete.
     */
    public class Unmarshaller extends AbstractUnmarshallingEventHandlerImpl {
        public Unmarshaller(UnmarshallingContext context_) {
            super(context_, "----");
        }

        protected Unmarshaller(UnmarshallingContext context_, int startState) {
            this(context_);
            state = startState;
        }

        public Object owner() {
            return JAXBInvalidRegistrationImpl.this;
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
                throws SAXException {
            switch (state) {
                case 0:
                    // The names are compared by reference with ==, so a match happens only when
                    // the incoming String is the same instance as the literal, as it is for
                    // interned strings.
                    if (("InvalidRegistration" == ___local) && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                        {
                            // Makes the tag's attributes available to the content handler; the
                            // popAttributes call in state 2 removes them again, keeping the
                            // context's attribute stack balanced.
                            context.pushAttributes(__atts, false);
                        }
                        state = 1;
                        return;
                    }
                    break;
                case 1:
                    // Hands the first content event to the fault type's handler. The cast selects
                    // that class's inner Unmarshaller, and the handler resumes in state 2 once the
                    // content ends.
                    spawnHandlerFromEnterElement((((JAXBInvalidRegistrationFaultTypeImpl) JAXBInvalidRegistrationImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                    return;
                case 3:
                    // In state 3 the element is finished, so any further event belongs to the
                    // parent handler.
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return;
            }
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
                throws SAXException {
            switch (state) {
                case 1:
                    spawnHandlerFromLeaveElement((((JAXBInvalidRegistrationFaultTypeImpl) JAXBInvalidRegistrationImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                    return;
                case 2:
                    // Tracing <InvalidRegistration>…</InvalidRegistration>: the opening tag moves
                    // state 0 to 1. Content runs in a child handler that returns to state 2. This
                    // closing tag moves state 2 to 3.
                    if (("InvalidRegistration" == ___local)
                            && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                        {
                            context.popAttributes();
                        }
                        state = 3;
                        return;
                    }
                    break;
                case 3:
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return;
            }
            // Covers a closing tag in state 0, or a closing tag with another name in state 2; the
            // base handler deals with it.
            super.leaveElement(___uri, ___local, ___qname);
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException {
            switch (state) {
                case 1:
                    spawnHandlerFromEnterAttribute((((JAXBInvalidRegistrationFaultTypeImpl) JAXBInvalidRegistrationImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                    return;
                case 3:
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException {
            switch (state) {
                case 1:
                    spawnHandlerFromLeaveAttribute((((JAXBInvalidRegistrationFaultTypeImpl) JAXBInvalidRegistrationImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                    return;
                case 3:
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        /**
         * Text before the opening tag or after the content has finished (states 0 and 2) matches
         * no case and is ignored, with no call to super.
         */
        public void handleText(String value)
                throws SAXException {
            try {
                switch (state) {
                    case 1:
                        spawnHandlerFromText((((JAXBInvalidRegistrationFaultTypeImpl) JAXBInvalidRegistrationImpl.this).new Unmarshaller(context)), 2, value);
                        return;
                    case 3:
                        revertToParentFromText(value);
                        return;
                }
            } catch (RuntimeException ___e) {
                // A RuntimeException thrown while the text is handled is routed to the base
                // class's unexpected-text handling.
                handleUnexpectedTextException(value, ___e);
            }
        }
    }

}
