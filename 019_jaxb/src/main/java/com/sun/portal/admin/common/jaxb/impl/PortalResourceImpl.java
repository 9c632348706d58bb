/*
 * Binds the PortalResource element in the portal admin namespace to the PortalResourceType content
 * it extends. serializeBody wraps the inherited namespaces, attributes and body in that element's
 * start and end tags. The inner Unmarshaller is a state machine fed by SAX-style events: it
 * accepts the PortalResource start tag, hands the Type child to the parent type's unmarshaller,
 * consumes the end tag, then returns every later event to its parent handler. createRawValidator
 * builds a validator from a schema grammar that is shared by all instances and loaded only on
 * first use.
 */
package com.sun.portal.admin.common.jaxb.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.portal.admin.common.jaxb.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.sun.portal.admin.common.jaxb.impl.runtime.UnmarshallableObject;
import com.sun.portal.admin.common.jaxb.impl.runtime.UnmarshallingContext;
import com.sun.portal.admin.common.jaxb.impl.runtime.UnmarshallingEventHandler;
import com.sun.portal.admin.common.jaxb.impl.runtime.ValidatableObject;
import com.sun.portal.admin.common.jaxb.impl.runtime.XMLSerializable;
import com.sun.portal.admin.common.jaxb.impl.runtime.XMLSerializer;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.RIElement;
import com.sun.xml.bind.validator.SchemaDeserializer;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class PortalResourceImpl extends com.sun.portal.admin.common.jaxb.impl.PortalResourceTypeImpl implements com.sun.portal.admin.common.jaxb.PortalResource, RIElement, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    public final static Class version = (com.sun.portal.admin.common.jaxb.impl.JAXBVersion.class);
    private static Grammar schemaFragment;
    /**
     * Returns the same class as getPrimaryInterface, but as a static method.
     */
    private static final Class PRIMARY_INTERFACE_CLASS() {
        return com.sun.portal.admin.common.jaxb.PortalResource.class;
    }

    public String ____jaxb_ri____getNamespaceURI() {
        return "http://www.sun.com/portal/admin";
    }

    public String ____jaxb_ri____getLocalName() {
        return "PortalResource";
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new PortalResourceImpl.Unmarshaller(context);
    }

    /**
     * The order matters: namespace declarations must be ended before attributes are written, and
     * attributes must be ended before any body content.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        context.startElement("http://www.sun.com/portal/admin", "PortalResource");
        super.serializeURIs(context);
        context.endNamespaceDecls();
        super.serializeAttributes(context);
        context.endAttributes();
        super.serializeBody(context);
        context.endElement();
    }

    /**
     * Left empty because serializeBody already writes the inherited attributes inside this
     * element's own start tag, so a caller asking for this element's attributes gets none.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
    }

    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
    }

    public Class getPrimaryInterface() {
        return com.sun.portal.admin.common.jaxb.PortalResource.class;
    }

    /**
     * The grammar is deserialized once into the static field, and each call then wraps it in a new
     * declaration.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize((""));
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * Its state values are as follows: 0 expects the PortalResource start tag, 1 expects the Type
     * child, 2 expects the PortalResource end tag, and 3 means the element is finished.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----");
        }

        /**
         * Lets a handler start in a state other than the default one.
         */
        protected Unmarshaller(UnmarshallingContext context, int state) {
            this(context);
            this .state = state;
        }

        public Object owner() {
            return PortalResourceImpl.this;
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            outer: while (true) {
                switch (state) {
                    case  0 :
                        // Names are compared by reference with ==, so the URI and local name
                        // passed in must be the same String instances as these literals. Equal
                        // text held in a different String does not match.
                        if (("PortalResource" == ___local)&&("http://www.sun.com/portal/admin" == ___uri)) {
                            // These attributes stay on the context's stack until the matching end
                            // tag pops them in leaveElement.
                            context.pushAttributes(__atts, false);
                            state = 1;
                            return ;
                        }
                        break;
                    case  1 :
                        if (("Type" == ___local)&&("http://www.sun.com/portal/admin" == ___uri)) {
                            // Delegates the Type subtree to the inherited type's handler bound to
                            // this same object. When that handler finishes, control returns here
                            // in state 2.
                            spawnHandlerFromEnterElement((((PortalResourceTypeImpl) PortalResourceImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        break;
                    case  3 :
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                }
                break;
            }
            // Any event that no case above accepts falls through to the base class.
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            outer: while (true) {
                switch (state) {
                    case  2 :
                        if (("PortalResource" == ___local)&&("http://www.sun.com/portal/admin" == ___uri)) {
                            // Balances the pushAttributes done in enterElement when the start tag
                            // was accepted.
                            context.popAttributes();
                            state = 3;
                            return ;
                        }
                        break;
                    case  3 :
                        // Once state 3 is reached, this object is complete, so each kind of event
                        // is passed back to the handler that spawned it.
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                }
                break;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch(state) {
                case  3 :
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return ;
                default:
                    super.enterAttribute(___uri, ___local, ___qname);
                    break;
            }
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch(state) {
                case  3 :
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return ;
                default:
                    super.leaveAttribute(___uri, ___local, ___qname);
                    break;
            }
        }

        public void handleText(String value)
            throws SAXException
        {
            try {
                switch(state) {
                    case  3 :
                        revertToParentFromText(value);
                        return ;
                    default:
                        // Text arriving in states 0 to 2 is ignored.
                        return ;
                }
            } catch (RuntimeException e) {
                // A runtime failure while handling text is reported through the base class instead
                // of escaping unchanged.
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
