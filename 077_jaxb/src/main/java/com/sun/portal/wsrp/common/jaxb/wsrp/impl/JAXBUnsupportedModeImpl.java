/*
 * Binds the WSRP UnsupportedMode element by putting its start and end tags around the
 * unsupported-mode fault type, which in turn passes all content to JAXBFaultTypeImpl.
 * serializeBody opens the tag, then calls the superclass for namespace declarations, attributes
 * and body in that order, and closes it. The inner unmarshaller matches the start tag, spawns a
 * JAXBUnsupportedModeFaultTypeImpl handler for everything inside, matches the end tag and then
 * returns to its parent. The grammar used by createRawValidator is deserialized once and shared by
 * all instances of this class.
 */
package com.sun.portal.wsrp.common.jaxb.wsrp.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.portal.wsrp.common.jaxb.wsrp.JAXBUnsupportedMode;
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

/**
 * The UnsupportedMode element: its content is read and written by JAXBUnsupportedModeFaultTypeImpl.
 */
public class JAXBUnsupportedModeImpl
    extends JAXBUnsupportedModeFaultTypeImpl
    implements JAXBUnsupportedMode, RIElement, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    public final static Class version = JAXBVersion.class;
    /**
     * This element's own cached grammar, separate from the fault type's; null until
     * createRawValidator first runs.
     */
    private static Grammar schemaFragment;

    /**
     * Static twin of getPrimaryInterface, usable without an instance.
     */
    private final static Class PRIMARY_INTERFACE_CLASS() {
        return JAXBUnsupportedMode.class;
    }

    /**
     * The namespace and local name returned here are the same literals that serializeBody writes
     * and the unmarshaller compares against.
     */
    public String ____jaxb_ri____getNamespaceURI() {
        return "urn:oasis:names:tc:wsrp:v1:types";
    }

    public String ____jaxb_ri____getLocalName() {
        return "UnsupportedMode";
    }

    /**
     * A fresh handler per call, tied to this instance.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new JAXBUnsupportedModeImpl.Unmarshaller(context);
    }

    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        // Everything the superclass writes about itself must come between this startElement and
        // the matching end calls, so the fault type's namespace declarations and attributes appear
        // on the UnsupportedMode tag.
        context.startElement("urn:oasis:names:tc:wsrp:v1:types", "UnsupportedMode");
        // The super calls are required: this class overrides serializeURIs and serializeAttributes
        // with empty bodies, so unqualified calls would drop the fault type's declarations and
        // attributes.
        super.serializeURIs(context);
        context.endNamespaceDecls();
        super.serializeAttributes(context);
        context.endAttributes();
        super.serializeBody(context);
        context.endElement();
    }

    /**
     * Empty because serializeBody already writes the fault type's attributes inside this element's
     * own start tag; writing them here as well would put them on a caller's open tag.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
    }

    /**
     * Empty for the same reason: namespace declarations are emitted from serializeBody.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
    }

    public Class getPrimaryInterface() {
        return JAXBUnsupportedMode.class;
    }

    /**
     * Only the first call deserializes; later calls build a new declaration over the cached
     * grammar.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * Opens the UnsupportedMode element, hands its attributes and content to the unmarshaller of
     * JAXBUnsupportedModeFaultTypeImpl, and closes the element.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {

        /**
         * Leaves state at the base class's initial value.
         */
        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----");
        }

        /**
         * Begins in a chosen state instead; with 1 the handler would treat the start tag as
         * already matched.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public Object owner() {
            return JAXBUnsupportedModeImpl.this;
        }

        private UnmarshallingEventHandler content() {
            // Casting to JAXBUnsupportedModeFaultTypeImpl makes Unmarshaller name that class's
            // inner handler; uncast, it would mean this element handler. The handler built here
            // then passes content on to a JAXBFaultTypeImpl handler in turn.
            return ((JAXBUnsupportedModeFaultTypeImpl) JAXBUnsupportedModeImpl.this).new Unmarshaller(context);
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            // States: 0 before the start tag, 1 inside it with content not yet handed off, 2 after
            // the content handler has returned, 3 after the end tag. For
            // <UnsupportedMode><x/></UnsupportedMode>, the start tag moves 0 to 1, <x> spawns the
            // content handler with 2 as the resume state, and the closing tag moves 2 to 3.
            switch (state) {
                case  0 :
                    // The == check compares references, so it matches only when the parser hands
                    // over the identical String objects, as with interned names; otherwise the
                    // event goes to super.enterElement.
                    if (("UnsupportedMode" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                        // Pushed here and popped in leaveElement once the matching end tag
                        // arrives, so the attributes stay available to the content handler for the
                        // element's whole body.
                        context.pushAttributes(__atts, false);
                        state = 1;
                        return ;
                    }
                    break;
                case  3 :
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return ;
                case  1 :
                    // The triggering event is passed on to the new handler, so none of the content
                    // is skipped in the handoff.
                    spawnHandlerFromEnterElement(content(), 2, ___uri, ___local, ___qname, __atts);
                    return ;
            }
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case  2 :
                    // Any end tag other than UnsupportedMode in state 2 falls to
                    // super.leaveElement.
                    if (("UnsupportedMode" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                        context.popAttributes();
                        state = 3;
                        return ;
                    }
                    break;
                case  3 :
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return ;
                case  1 :
                    // An empty <UnsupportedMode/> reaches here: its end tag goes to the content
                    // handler first, so the fault type's handler runs even when the element has no
                    // content.
                    spawnHandlerFromLeaveElement(content(), 2, ___uri, ___local, ___qname);
                    return ;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            // Attribute events in states 0 and 2 go to the base class.
            switch (state) {
                case  3 :
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return ;
                case  1 :
                    spawnHandlerFromEnterAttribute(content(), 2, ___uri, ___local, ___qname);
                    return ;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case  3 :
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return ;
                case  1 :
                    spawnHandlerFromLeaveAttribute(content(), 2, ___uri, ___local, ___qname);
                    return ;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        public void handleText(String __value)
            throws SAXException
        {
            // Text in states 0 and 2 is ignored by the default branch.
            try {
                switch (state) {
                    case  3 :
                        revertToParentFromText(__value);
                        return ;
                    case  1 :
                        spawnHandlerFromText(content(), 2, __value);
                        return ;
                    default:
                        return ;
                }
            } catch (RuntimeException e) {
                // Runtime errors from handling text are routed here instead of propagating.
                handleUnexpectedTextException(__value, e);
            }
        }

    }

}
