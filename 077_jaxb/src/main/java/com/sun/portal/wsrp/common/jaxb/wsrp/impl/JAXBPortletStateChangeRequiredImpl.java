/*
 * Binds the PortletStateChangeRequired element of the urn:oasis:names:tc:wsrp:v1:types namespace
 * as a subclass of the fault type binding, adding only the surrounding start and end tags.
 * Serialization opens the element, lets the fault type write its namespace declarations,
 * attributes and body in that order, then closes it. Unmarshalling is a four-state machine that
 * matches the start tag, passes the content to the fault type's unmarshaller, matches the end tag
 * and then returns control to its parent. The version class, the primary interface class and the
 * validator grammar are loaded on first use and cached in static fields.
 */
package com.sun.portal.wsrp.common.jaxb.wsrp.impl;

import com.sun.msv.grammar.Grammar;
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
import com.sun.xml.bind.validator.SchemaDeserializer;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Java content class for the PortletStateChangeRequired element in the
 * urn:oasis:names:tc:wsrp:v1:types namespace.
 */
public class JAXBPortletStateChangeRequiredImpl extends com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBPortletStateChangeRequiredFaultTypeImpl implements com.sun.portal.wsrp.common.jaxb.wsrp.JAXBPortletStateChangeRequired, RIElement, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {


    /**
     * Runs once at class initialization, when jaxbVersionClass is still null, so the version class
     * is loaded and cached here. These statics hide the same-named fields of the superclass, so
     * each class keeps its own cache.
     */
    public final static Class version = (com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBPortletStateChangeRequiredImpl.jaxbVersionClass == null ? (com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBPortletStateChangeRequiredImpl.jaxbVersionClass = com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBPortletStateChangeRequiredImpl.classForName("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBVersion")) : com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBPortletStateChangeRequiredImpl.jaxbVersionClass);

    static Class jaxbVersionClass;
    /**
     * Separate from the superclass's field of the same name, so getPrimaryInterface here yields
     * the element interface, not the fault type interface.
     */
    static Class primaryInterfaceClass;

    private final static Class PRIMARY_INTERFACE_CLASS() {
        return (com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBPortletStateChangeRequiredImpl.primaryInterfaceClass == null ? (com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBPortletStateChangeRequiredImpl.primaryInterfaceClass = com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBPortletStateChangeRequiredImpl.classForName("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBPortletStateChangeRequired")) : com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBPortletStateChangeRequiredImpl.primaryInterfaceClass);
    }

    /**
     * The namespace and local name returned here must stay identical to the literals in
     * serializeBody and in the Unmarshaller's tag checks; otherwise written and parsed elements
     * would disagree.
     */
    public String ____jaxb_ri____getNamespaceURI() {
        return "urn:oasis:names:tc:wsrp:v1:types";
    }

    public String ____jaxb_ri____getLocalName() {
        return "PortletStateChangeRequired";
    }

    /**
     * Returns this class's own handler, which expects the element tags; the fault type's handler
     * is only reached through it.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBPortletStateChangeRequiredImpl.Unmarshaller(context);
    }

    /**
     * XMLSerializer needs this order: namespace declarations before endNamespaceDecls, attributes
     * before endAttributes, and the body only after both. The fault type's hooks are called
     * through super because the overrides below write nothing.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        context.startElement("urn:oasis:names:tc:wsrp:v1:types", "PortletStateChangeRequired");
        super.serializeURIs(context);
        context.endNamespaceDecls();
        super.serializeAttributes(context);
        context.endAttributes();
        super.serializeBody(context);
        context.endElement();
    }

    /**
     * Empty so that attributes are written only inside serializeBody, between startElement and
     * endAttributes; a caller invoking this hook directly gets no output.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
    }

    /**
     * Empty for the same reason; namespace URIs are declared from within serializeBody.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
    }

    public Class getPrimaryInterface() {
        return (com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBPortletStateChangeRequiredImpl.primaryInterfaceClass == null ? (com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBPortletStateChangeRequiredImpl.primaryInterfaceClass = com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBPortletStateChangeRequiredImpl.classForName("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBPortletStateChangeRequired")) : com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBPortletStateChangeRequiredImpl.primaryInterfaceClass);
    }

    private static Grammar schemaFragment = null;

    /**
     * The grammar is deserialized on the first call and reused afterwards; each call still returns
     * a new REDocumentDeclaration around it.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return (new REDocumentDeclaration(schemaFragment));
    }

    /**
     * Reports a missing class as NoClassDefFoundError with the original message, so static
     * initializers can call it without a throws clause.
     */
    static Class classForName(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * States: 0 waits for the start tag, 1 is inside it before the content, 2 is where the fault
     * type handler resumes this one, and 3 is past the end tag. For
     * <PortletStateChangeRequired>…</PortletStateChangeRequired>, the start tag moves 0 to 1. The
     * first event inside spawns the fault type handler with 2 as the resume state. The matching
     * end tag in state 2 pops the attributes and moves to 3, and the next event goes back to the
     * parent.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----");
        }

        /**
         * Starts the machine at a chosen state instead of the one set by the base constructor.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Content is unmarshalled into the enclosing element instance.
         */
        public Object owner() {
            return (com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBPortletStateChangeRequiredImpl.this);
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            switch (state) {
                case  1 :
                    {
                        // The cast selects JAXBPortletStateChangeRequiredFaultTypeImpl's inner
                        // Unmarshaller. The unqualified name would mean this class's own handler,
                        // which expects the start tag again.
                        spawnHandlerFromEnterElement((((JAXBPortletStateChangeRequiredFaultTypeImpl) JAXBPortletStateChangeRequiredImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                        return ;
                    }
                case  0 :
                    // Both local name and namespace must match; any other start tag in state 0
                    // falls through to the base class.
                    if (("PortletStateChangeRequired" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                        // The attributes pushed here stay on the context while the content is
                        // parsed and are popped by leaveElement in state 2, so the push and pop
                        // must stay paired.
                        context.pushAttributes(__atts, false);
                        state = 1;
                        return ;
                    }
                    break;
                case  3 :
                    {
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    }
            }
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case  2 :
                    // Only this element's own end tag closes it; other end tags in state 2 go to
                    // the base class.
                    if (("PortletStateChangeRequired" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                        context.popAttributes();
                        state = 3;
                        return ;
                    }
                    break;
                case  1 :
                    {
                        // An end tag right after the start tag, meaning empty content, still goes
                        // through the fault type handler before state 2 is reached.
                        spawnHandlerFromLeaveElement((((JAXBPortletStateChangeRequiredFaultTypeImpl) JAXBPortletStateChangeRequiredImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                        return ;
                    }
                case  3 :
                    {
                        // Once the element is closed, any following end tag belongs to the parent.
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    }
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case  1 :
                    {
                        spawnHandlerFromEnterAttribute((((JAXBPortletStateChangeRequiredFaultTypeImpl) JAXBPortletStateChangeRequiredImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                        return ;
                    }
                case  3 :
                    {
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    }
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case  1 :
                    {
                        spawnHandlerFromLeaveAttribute((((JAXBPortletStateChangeRequiredFaultTypeImpl) JAXBPortletStateChangeRequiredImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                        return ;
                    }
                case  3 :
                    {
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    }
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        public void handleText(String value)
            throws SAXException
        {
            // Text in state 1 starts the fault type handler, and text in state 3 returns control
            // to the parent. In states 0 and 2, text matches no case and nothing is done. A
            // RuntimeException during handling is passed to handleUnexpectedTextException together
            // with the text.
            try {
                switch (state) {
                    case  1 :
                        {
                            spawnHandlerFromText((((JAXBPortletStateChangeRequiredFaultTypeImpl) JAXBPortletStateChangeRequiredImpl.this).new Unmarshaller(context)), 2, value);
                            break;
                        }
                    case  3 :
                        {
                            revertToParentFromText(value);
                            break;
                        }
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
