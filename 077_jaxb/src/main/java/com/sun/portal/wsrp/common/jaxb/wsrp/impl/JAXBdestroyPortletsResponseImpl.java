/*
 * Represents the destroyPortletsResponse element in the WSRP v1 types namespace, on top of the
 * response type in its superclass. It adds the element's own name, namespace, start and end tags,
 * and an unmarshalling state machine. Serialization writes the start tag, then has the superclass
 * write namespace declarations, attributes and body, in that order. The inner Unmarshaller follows
 * the states: 0 waits for the start tag, 1 hands child content to the superclass handler, which
 * resumes in state 2, 2 waits for the end tag, and 3 returns events to the parent handler.
 */
package com.sun.portal.wsrp.common.jaxb.wsrp.impl;

import com.sun.msv.verifier.DocumentDeclaration;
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

/**
 * 
 * Java content class for destroyPortletsResponse element declaration.
 * <p>The following schema fragment specifies the expected content contained within this java content object.  (An j2s compiler may modify this fragment to best-match the actual XML document schema.)
 * <pre>
 * &lt;element name="destroyPortletsResponse" type="{urn:oasis:names:tc:wsrp:v1:types}destroyPortletsResponseType"/>
 * </pre>
 * 
 */
public class JAXBdestroyPortletsResponseImpl extends JAXBDestroyPortletsResponseTypeImpl implements com.sun.portal.wsrp.common.jaxb.wsrp.JAXBdestroyPortletsResponse, RIElement, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Resolved when the class is initialised, so if that class cannot be loaded, loading this
     * class fails with NoClassDefFoundError from classForName.
     */
    public final static java.lang.Class version = classForName("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBVersion");
    /**
     * Grammar shared by all instances; it stays null until the first createRawValidator call fills
     * it.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;
    private final static Class PRIMARY_INTERFACE_CLASS() {
        return com.sun.portal.wsrp.common.jaxb.wsrp.JAXBdestroyPortletsResponse.class;
    }

    /**
     * Must match the namespace tested in the Unmarshaller and written by serializeBody.
     */
    public String ____jaxb_ri____getNamespaceURI() {
        return "urn:oasis:names:tc:wsrp:v1:types";
    }

    /**
     * Must match the local name tested in enterElement and leaveElement and written by
     * serializeBody.
     */
    public String ____jaxb_ri____getLocalName() {
        return "destroyPortletsResponse";
    }

    /**
     * Each call makes a new handler bound to this instance, so parsed content is stored into this
     * object.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new JAXBdestroyPortletsResponseImpl.Unmarshaller(context);
    }

    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        // Namespace declarations must be ended before attributes, and attributes before body
        // content, so these calls run in this order.
        context.startElement("urn:oasis:names:tc:wsrp:v1:types", "destroyPortletsResponse");
        // Calls the superclass directly, because this class's own serializeURIs and
        // serializeAttributes are empty.
        super.serializeURIs(context);
        context.endNamespaceDecls();
        super.serializeAttributes(context);
        context.endAttributes();
        super.serializeBody(context);
        context.endElement();
    }

    /**
     * Empty because serializeBody already writes the inherited attributes inside this element's
     * start tag.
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
        return PRIMARY_INTERFACE_CLASS();
    }

    /**
     * The grammar is built once and cached, but every call wraps it in a new declaration.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((""));
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            // Constructed with the base class's initial state, which the protected constructor
            // then replaces with startState.
            super(context, "----");
        }

        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public Object owner() {
            return com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBdestroyPortletsResponseImpl.this;
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            int ___state = state;
            if (___state == 0) {
                // These are reference comparisons, so they match only when the incoming strings
                // are the very instances of these literals.
                if ((("destroyPortletsResponse" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri))) {
                    // Keeps the start tag's attributes available to child handlers until
                    // leaveElement pops them in state 2.
                    context.pushAttributes(__atts, false);
                    state = 1;
                    return ;
                } else {
                    super.enterElement(___uri, ___local, ___qname, __atts);
                    return ;
                }
            }
            if (___state == 1) {
                if ((("destroyFailed" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri))) {
                    // Both known children and any other element go to a handler for the response
                    // type, which takes the event and returns control here in state 2.
                    spawnHandlerFromEnterElement((((JAXBDestroyPortletsResponseTypeImpl) JAXBdestroyPortletsResponseImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                    return ;
                }
                if ((("extensions" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri))) {
                    spawnHandlerFromEnterElement((((JAXBDestroyPortletsResponseTypeImpl) JAXBdestroyPortletsResponseImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                    return ;
                }
                spawnHandlerFromEnterElement((((JAXBDestroyPortletsResponseTypeImpl) JAXBdestroyPortletsResponseImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                return ;
            }
            // State 3 means the end tag has been read, so the event belongs to the enclosing
            // handler.
            if (___state == 3) {
                revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                return ;
            }
            // Any other state or element is passed to the base class unchanged.
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int ___state = state;
            if (___state == 1) {
                // An end tag seen right after the start tag means the element is empty; the type's
                // handler still runs so it can finish its own content.
                spawnHandlerFromLeaveElement((((JAXBDestroyPortletsResponseTypeImpl) JAXBdestroyPortletsResponseImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                return ;
            }
            if (___state == 2) {
                // Only this element's own end tag closes it, and it pops the attributes pushed
                // when the start tag was read.
                if ((("destroyPortletsResponse" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri))) {
                    context.popAttributes();
                    state = 3;
                    return ;
                } else {
                    super.leaveElement(___uri, ___local, ___qname);
                    return ;
                }
            }
            if (___state == 3) {
                revertToParentFromLeaveElement(___uri, ___local, ___qname);
                return ;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int ___state = state;
            if (___state == 1) {
                // Attributes read in state 1 go to the type's handler, just as child elements do.
                spawnHandlerFromEnterAttribute((((JAXBDestroyPortletsResponseTypeImpl) JAXBdestroyPortletsResponseImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                return ;
            }
            if (___state == 3) {
                revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                return ;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int ___state = state;
            if (___state == 1) {
                // Same hand-off as enterAttribute in state 1, resuming here in state 2.
                spawnHandlerFromLeaveAttribute((((JAXBDestroyPortletsResponseTypeImpl) JAXBdestroyPortletsResponseImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                return ;
            }
            if (___state == 3) {
                revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                return ;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        public void handleText(String value)
            throws SAXException
        {
            // Text in states 0 and 2 reaches neither branch and is dropped without error.
            try {
                int ___state = state;
                if (___state == 1) {
                    spawnHandlerFromText((((JAXBDestroyPortletsResponseTypeImpl) JAXBdestroyPortletsResponseImpl.this).new Unmarshaller(context)), 2, value);
                    return ;
                }
                if (___state == 3) {
                    revertToParentFromText(value);
                    return ;
                }
            } catch (RuntimeException e) {
                // A RuntimeException raised while a spawned handler processes the text is passed
                // here together with the text.
                handleUnexpectedTextException(value, e);
            }
        }

    }

    /**
     * Turns the checked ClassNotFoundException into an Error so that it can be used in a static
     * field initialiser.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
