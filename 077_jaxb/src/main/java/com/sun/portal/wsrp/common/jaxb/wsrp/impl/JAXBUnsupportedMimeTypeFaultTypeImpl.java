/*
 * Binds the unsupported-MIME-type fault type, which adds nothing of its own to its
 * JAXBFaultTypeImpl parent. Serialization passes straight through to the parent, and the nested
 * Unmarshaller hands all content to the parent's unmarshaller. The static version field,
 * getPrimaryInterface and createRawValidator each fill a static cache on first use, loading
 * classes by name through loadClass. Unmarshalling is a two-state machine: state 0 passes the
 * first event to a parent-type handler bound to this same object, and state 1 returns control to
 * the handler that spawned this one.
 */
package com.sun.portal.wsrp.common.jaxb.wsrp.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.portal.wsrp.common.jaxb.wsrp.JAXBUnsupportedMimeTypeFaultType;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallableObject;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingContext;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingEventHandler;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.ValidatableObject;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.XMLSerializable;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.XMLSerializer;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.validator.SchemaDeserializer;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class JAXBUnsupportedMimeTypeFaultTypeImpl extends  JAXBFaultTypeImpl implements JAXBUnsupportedMimeTypeFaultType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {
	
    /**
     * Evaluated at class initialisation, while cachedVersionClass is still null, so it loads the
     * version class by name and stores it in the cache; a missing class surfaces as
     * NoClassDefFoundError.
     */
    public final static Class version = (com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBUnsupportedMimeTypeFaultTypeImpl.cachedVersionClass == null) ? (com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBUnsupportedMimeTypeFaultTypeImpl.cachedVersionClass = JAXBUnsupportedMimeTypeFaultTypeImpl.loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBVersion")): com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBUnsupportedMimeTypeFaultTypeImpl.cachedVersionClass;

    /**
     * Each call returns a fresh handler tied to this instance, so unmarshalled values are stored
     * in this object.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new JAXBUnsupportedMimeTypeFaultTypeImpl.Unmarshaller(context);
    }

    /**
     * No content of its own is written; body, attributes and namespace URIs all come from the
     * parent fault type.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        super.serializeBody(context);
    }

    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        super.serializeAttributes(context);
    }

    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
        super.serializeURIs(context);
    }

    /**
     * Parsed grammar shared by all instances, built by the first createRawValidator call and
     * reused after that.
     */
    private static Grammar schemaFragment;
  static Class cachedVersionClass;

    public Class getPrimaryInterface() {
        return (com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBUnsupportedMimeTypeFaultTypeImpl.cachedPrimaryInterface == null)?(com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBUnsupportedMimeTypeFaultTypeImpl.cachedPrimaryInterface = PRIMARY_INTERFACE_CLASS()): com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBUnsupportedMimeTypeFaultTypeImpl.cachedPrimaryInterface;
    }

    static Class cachedPrimaryInterface;

    /**
     * Both this and getPrimaryInterface check and fill the same cachedPrimaryInterface field, so
     * once it is set later calls return it without loading by name.
     */
    private final static Class PRIMARY_INTERFACE_CLASS() {
        return (com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBUnsupportedMimeTypeFaultTypeImpl.cachedPrimaryInterface == null)?(com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBUnsupportedMimeTypeFaultTypeImpl.cachedPrimaryInterface = JAXBUnsupportedMimeTypeFaultTypeImpl.loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBUnsupportedMimeTypeFaultType")): com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBUnsupportedMimeTypeFaultTypeImpl.cachedPrimaryInterface;
    }

    /**
     * Deserializes the grammar only while the cache is null, but wraps it in a new
     * REDocumentDeclaration on every call, so each caller gets its own declaration over the shared
     * grammar.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize((
""));
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError with the
     * same message, which lets it be called from static field initialisers.
     */
    static Class loadClass(final String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException _x) {
            throw new NoClassDefFoundError(_x .getMessage());
        }
    }

    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "--");
        }

        /**
         * Lets a handler begin in a chosen state rather than the one set by the base constructor.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public Object owner() {
            return (JAXBUnsupportedMimeTypeFaultTypeImpl.this);
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            // In state 0 the first event goes to the parent's handler. The cast makes the new
            // Unmarshaller the JAXBFaultTypeImpl one, which this class's own nested Unmarshaller
            // would otherwise shadow. Because it is bound to this instance, the parent's fields
            // are filled in this object. Once that handler finishes, this one continues in state
            // 1.
            int ___state = (state);
            if (___state == 0) {
                spawnHandlerFromEnterElement((((JAXBFaultTypeImpl) JAXBUnsupportedMimeTypeFaultTypeImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname, __atts);
                return ;
            }
            // State 1 means the parent content is finished, so the event goes back to the handler
            // that spawned this one.
            if (___state == 1) {
                revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                return ;
            }
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int ___state = (state);
            // Same two-state dispatch as enterElement, so an end tag seen before any content still
            // passes through the parent's handler first.
            if (___state == 0) {
                spawnHandlerFromLeaveElement((((JAXBFaultTypeImpl) JAXBUnsupportedMimeTypeFaultTypeImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname);
                return ;
            }
            if (___state == 1) {
                revertToParentFromLeaveElement(___uri, ___local, ___qname);
                return ;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        /**
         * Attribute events follow the same dispatch, so the parent handler also receives the
         * fault's attributes.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int ___state = (state);
            if (___state == 0) {
                spawnHandlerFromEnterAttribute((((JAXBFaultTypeImpl) JAXBUnsupportedMimeTypeFaultTypeImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname);
                return ;
            }
            if (___state == 1) {
                revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                return ;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int ___state = (state);
            if (___state == 0) {
                spawnHandlerFromLeaveAttribute((((JAXBFaultTypeImpl) JAXBUnsupportedMimeTypeFaultTypeImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname);
                return ;
            }
            if (___state == 1) {
                revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                return ;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        public void handleText(String value)
            throws SAXException
        {
            // Only states 0 and 1 act on text. In any other state the text is dropped without
            // reaching the base class, and a RuntimeException from either path goes to
            // handleUnexpectedTextException instead of propagating.
            try {
                int ___state = (state);
                if (___state == 0) {
                    spawnHandlerFromText((((JAXBFaultTypeImpl) JAXBUnsupportedMimeTypeFaultTypeImpl.this).new Unmarshaller(context)), 1, value);
                    return ;
                }
                if (___state == 1) {
                    revertToParentFromText(value);
                    return ;
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
