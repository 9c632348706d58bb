/*
 * Maps the inherited fault content for a registration fault type between XML events and this
 * object, adding no content of its own. Unmarshalling runs a nested two-state handler that hands
 * every event to the base fault type's handler. Once that child handler finishes, control goes
 * back to whichever handler created this one. Serializing calls straight through to the base
 * class. Static state holds the lazily loaded interface class, the version class and a cached
 * validation grammar.
 */
package com.sun.portal.wsrp.common.jaxb.wsrp.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.portal.wsrp.common.jaxb.wsrp.JAXBInvalidRegistrationFaultType;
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

public class JAXBInvalidRegistrationFaultTypeImpl extends JAXBFaultTypeImpl implements JAXBInvalidRegistrationFaultType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    /**
     * Set in the static initializer to the loaded JAXBVersion class; if that class cannot be
     * found, class initialization fails with NoClassDefFoundError.
     */
    public static final Class version;
    /**
     * Filled by the first createRawValidator call and then reused by every later call on any
     * instance, because the field is static.
     */
    private static Grammar schemaFragment;
    private static Class primaryInterfaceClassCache;
    private static Class versionClassCache;

    /**
     * Loads the interface class on first use and returns the cached Class after that; a missing
     * class surfaces as NoClassDefFoundError through loadClass.
     */
    private static final Class PRIMARY_INTERFACE_CLASS() {
        if (primaryInterfaceClassCache == null) {
            primaryInterfaceClassCache = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBInvalidRegistrationFaultType");
        }
        return primaryInterfaceClassCache;
    }

    /**
     * Each call builds a fresh handler bound to this instance, so the values it reads are stored
     * in this object.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new Unmarshaller(context);
    }

    /**
     * This type adds no elements of its own, so the body is only what the base fault type writes.
     */
    public void serializeBody(XMLSerializer context)
            throws SAXException {
        super.serializeBody(context);
    }

    @Override
    public void serializeAttributes(XMLSerializer context)
            throws SAXException {
        super.serializeAttributes(context);
    }

    @Override
    public void serializeURIs(XMLSerializer context)
            throws SAXException {
        super.serializeURIs(context);
    }

    /**
     * State 0 means the inherited content has not started yet, and state 1 means it is done; the
     * event methods below switch on this value.
     */
    public class Unmarshaller extends AbstractUnmarshallingEventHandlerImpl {

        public Unmarshaller(UnmarshallingContext context_) {
            super(context_, "--");
        }

        /**
         * Lets a caller start the handler in a chosen state instead of the default one.
         */
        protected Unmarshaller(UnmarshallingContext context_, int startState) {
            this(context_);
            state = startState;
        }

        @Override
        public Object owner() {
            // Points to the outer instance, which is the object being populated.
            return JAXBInvalidRegistrationFaultTypeImpl.this;
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
                throws SAXException {
            switch (state) {
                case 0:
                    // The cast picks JAXBFaultTypeImpl's inner Unmarshaller, because the plain
                    // name Unmarshaller here means this nested class. The 1 is the state to resume
                    // in once the child handler returns control.
                    spawnHandlerFromEnterElement((((JAXBFaultTypeImpl) JAXBInvalidRegistrationFaultTypeImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname, __atts);
                    return;
                case 1:
                    // The inherited content is complete, so this event is passed back to the
                    // parent handler to process.
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return;
            }
            // Reached only in states other than 0 and 1; the base handler decides what to do with
            // the event.
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
                throws SAXException {
            switch (state) {
                case 0:
                    spawnHandlerFromLeaveElement((((JAXBFaultTypeImpl) JAXBInvalidRegistrationFaultTypeImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname);
                    return;
                case 1:
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException {
            switch (state) {
                case 0:
                    spawnHandlerFromEnterAttribute((((JAXBFaultTypeImpl) JAXBInvalidRegistrationFaultTypeImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname);
                    return;
                case 1:
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException {
            switch (state) {
                case 0:
                    spawnHandlerFromLeaveAttribute((((JAXBFaultTypeImpl) JAXBInvalidRegistrationFaultTypeImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname);
                    return;
                case 1:
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        /**
         * Unlike the other event methods, text in any state other than 0 or 1 falls through the
         * switch and is ignored, with no call to super.
         */
        public void handleText(String value)
                throws SAXException {
            try {
                switch (state) {
                    case 0:
                        spawnHandlerFromText((((JAXBFaultTypeImpl) JAXBInvalidRegistrationFaultTypeImpl.this).new Unmarshaller(context)), 1, value);
                        return;
                    case 1:
                        revertToParentFromText(value);
                        return;
                }
            } catch (RuntimeException ___e) {
                // A RuntimeException thrown while the text is handled, for example during a value
                // conversion, goes to the base class's unexpected-text handling instead of
                // escaping.
                handleUnexpectedTextException(value, ___e);
            }
        }
    }

    public Class getPrimaryInterface() {
        return JAXBInvalidRegistrationFaultTypeImpl.PRIMARY_INTERFACE_CLASS();
    }

    static {
        schemaFragment = null;
        // Runs when the class is initialized, so a missing version class stops this class from
        // loading at all.
        versionClassCache = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBVersion");
        version = versionClassCache;
    }

    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            // Deserializes the grammar only once; the check and the assignment are not
            // synchronized, so concurrent first calls may each build one.
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError, so the
     * static initializer and the interface lookup need no try blocks.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
