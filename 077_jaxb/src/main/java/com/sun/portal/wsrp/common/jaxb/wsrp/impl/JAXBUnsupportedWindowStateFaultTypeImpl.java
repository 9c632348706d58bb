/*
 * JAXB binding implementation of the unsupported-window-state fault type that adds nothing of its
 * own to JAXBFaultTypeImpl: each serialize method only calls the parent. Validation builds a
 * grammar once, caches it in a static field and wraps it in a new declaration on each request.
 * Unmarshalling runs a two-state handler that passes the first content event to the parent type's
 * Unmarshaller on this same object, then hands control back to whichever handler spawned it.
 * Loading the class also resolves the JAXBVersion class by name.
 */
package com.sun.portal.wsrp.common.jaxb.wsrp.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.portal.wsrp.common.jaxb.wsrp.JAXBUnsupportedWindowStateFaultType;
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

public class JAXBUnsupportedWindowStateFaultTypeImpl
        extends JAXBFaultTypeImpl
        implements JAXBUnsupportedWindowStateFaultType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Shared by every instance of this class: filled on the first createRawValidator call and
     * reused after that.
     */
    private static Grammar schemaFragment;
    private final static Class PRIMARY_INTERFACE_CLASS() {
        return (JAXBUnsupportedWindowStateFaultType.class);
    }
    /**
     * Set once in the static initializer to the JAXBVersion class, so this class fails to
     * initialize if JAXBVersion cannot be loaded.
     */
    public final static Class version;

    /**
     * Returns the public binding interface rather than this Impl class, so code that inspects the
     * object sees the interface type.
     */
    public Class getPrimaryInterface() {
        return (JAXBUnsupportedWindowStateFaultType.class);
    }

    /**
     * Each call makes a new handler whose owner is this instance, so the fields it fills belong to
     * this object.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new JAXBUnsupportedWindowStateFaultTypeImpl.Unmarshaller(context);
    }

    /**
     * Writes exactly what JAXBFaultTypeImpl writes. The attribute and namespace-URI methods below
     * delegate in the same way.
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
     * Deserializes only while the cache is null. A new REDocumentDeclaration is built on every
     * call, so each validator gets its own declaration over the shared grammar.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * Converts the checked ClassNotFoundException into a NoClassDefFoundError, which can be thrown
     * from the static initializer.
     */
    static java.lang.Class class$(java.lang.String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException x) {
            throw new NoClassDefFoundError(x.getMessage());
        }
    }

    static {
        // versionClass is still null here, so class$ is called and its result is cached. Because
        // the later declaration of versionClass has no initializer, it does not reset this value.
        version = (((JAXBUnsupportedWindowStateFaultTypeImpl.versionClass == null)?(JAXBUnsupportedWindowStateFaultTypeImpl.versionClass = class$("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBVersion")):JAXBUnsupportedWindowStateFaultTypeImpl.versionClass));
    }

    private static java.lang.Class versionClass;
    // States: 0 hands the content to a spawned handler, 1 returns to the parent.
    public class Unmarshaller
            extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "--");
        }

        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public Object owner() {
            return JAXBUnsupportedWindowStateFaultTypeImpl.this;
        }

        /**
         * In state 0 the first start tag belongs to the parent type's content, so a
         * JAXBFaultTypeImpl handler is spawned to consume it and this handler resumes in state 1.
         * In state 1 the event is handed back to the parent handler. Any other state falls through
         * to the superclass.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
                throws SAXException
        {
            switch (state) {
                case  0 :
                    // The qualified new ties the parent type's inner Unmarshaller to this same
                    // object rather than to a separate one.
                    spawnHandlerFromEnterElement((((JAXBFaultTypeImpl) JAXBUnsupportedWindowStateFaultTypeImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname, __atts);
                    return ;
                case  1 :
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return ;
            }
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        /**
         * Uses the same dispatch as enterElement. In state 0 the spawned parent handler receives
         * the end tag even when no child element came before it.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
                throws SAXException
        {
            switch (state) {
                case  0 :
                    spawnHandlerFromLeaveElement((((JAXBFaultTypeImpl) JAXBUnsupportedWindowStateFaultTypeImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname);
                    return ;
                case  1 :
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return ;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        /**
         * Attribute events use the same two states, so attributes are read by the parent type's
         * handler.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
        {
            switch (state) {
                case  0 :
                    spawnHandlerFromEnterAttribute((((JAXBFaultTypeImpl) JAXBUnsupportedWindowStateFaultTypeImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname);
                    return ;
                case  1 :
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return ;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
        {
            switch (state) {
                case  0 :
                    spawnHandlerFromLeaveAttribute((((JAXBFaultTypeImpl) JAXBUnsupportedWindowStateFaultTypeImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname);
                    return ;
                case  1 :
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return ;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        /**
         * Unlike the other events, a state other than 0 or 1 has no superclass fallback and simply
         * returns. A RuntimeException thrown while dispatching is passed, together with the text,
         * to handleUnexpectedTextException.
         */
        public void handleText(String value)
                throws SAXException
        {
            try {
                switch (state) {
                    case  0 :
                        spawnHandlerFromText((((JAXBFaultTypeImpl) JAXBUnsupportedWindowStateFaultTypeImpl.this).new Unmarshaller(context)), 1, value);
                        return ;
                    case  1 :
                        revertToParentFromText(value);
                        return ;
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
