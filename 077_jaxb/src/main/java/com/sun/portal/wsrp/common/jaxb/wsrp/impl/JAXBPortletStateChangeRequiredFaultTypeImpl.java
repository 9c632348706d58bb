/*
 * Binds the PortletStateChangeRequired fault type, which adds nothing to the generic fault type it
 * extends. Every serialization call is passed straight to JAXBFaultTypeImpl. Its Unmarshaller is a
 * two-state handler: it hands the first parse event to the superclass's unmarshaller, then returns
 * control to its parent. Class objects for the version marker and the primary interface are looked
 * up by name on first use and cached in static fields, and the validator grammar is deserialized
 * once and reused.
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
import com.sun.xml.bind.validator.SchemaDeserializer;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Java content class for the PortletStateChangeRequired fault type,
 * extending the generic fault type content class.
 */
public class JAXBPortletStateChangeRequiredFaultTypeImpl extends com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBFaultTypeImpl implements com.sun.portal.wsrp.common.jaxb.wsrp.JAXBPortletStateChangeRequiredFaultType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {


    /**
     * Evaluated once when the class initializes, while jaxbVersionClass still holds its default
     * null, so the version class is always loaded here and stored in both fields. Qualifying the
     * field with the class name is what lets this initializer read a static field declared further
     * down, which a simple name could not. A missing class surfaces as NoClassDefFoundError from
     * classForName and fails class initialization.
     */
    public final static Class version = (com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBPortletStateChangeRequiredFaultTypeImpl.jaxbVersionClass == null ? (com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBPortletStateChangeRequiredFaultTypeImpl.jaxbVersionClass = com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBPortletStateChangeRequiredFaultTypeImpl.classForName("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBVersion")) : com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBPortletStateChangeRequiredFaultTypeImpl.jaxbVersionClass);

    /**
     * Cache for the loaded version class, filled by the initializer of version.
     */
    static Class jaxbVersionClass;
    /**
     * Cache shared by PRIMARY_INTERFACE_CLASS and getPrimaryInterface; null until either one first
     * loads the interface by name.
     */
    static Class primaryInterfaceClass;

    private final static Class PRIMARY_INTERFACE_CLASS() {
        return (com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBPortletStateChangeRequiredFaultTypeImpl.primaryInterfaceClass == null ? (com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBPortletStateChangeRequiredFaultTypeImpl.primaryInterfaceClass = com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBPortletStateChangeRequiredFaultTypeImpl.classForName("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBPortletStateChangeRequiredFaultType")) : com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBPortletStateChangeRequiredFaultTypeImpl.primaryInterfaceClass);
    }

    /**
     * Each call returns a fresh handler bound to this instance, so unmarshalled content is stored
     * into this object rather than a new one.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBPortletStateChangeRequiredFaultTypeImpl.Unmarshaller(context);
    }

    /**
     * These three serialization hooks defer to JAXBFaultTypeImpl unchanged, so this type writes
     * nothing beyond what the generic fault type writes.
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
     * Returns the fault type interface, loading it by name on the first call and returning the
     * cached Class on later calls.
     */
    public Class getPrimaryInterface() {
        return (com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBPortletStateChangeRequiredFaultTypeImpl.primaryInterfaceClass == null ? (com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBPortletStateChangeRequiredFaultTypeImpl.primaryInterfaceClass = com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBPortletStateChangeRequiredFaultTypeImpl.classForName("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBPortletStateChangeRequiredFaultType")) : com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBPortletStateChangeRequiredFaultTypeImpl.primaryInterfaceClass);
    }

    /**
     * Grammar shared by all instances; null until createRawValidator first runs.
     */
    private static Grammar schemaFragment = null;

    /**
     * The grammar is built on the first call only, and each call wraps that one shared grammar in
     * a new REDocumentDeclaration, so callers get separate declarations over the same grammar.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return (new REDocumentDeclaration(schemaFragment));
    }

    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError with the same message, so
     * the static initializer and the lazy getters can call it without a throws clause.
     */
    static Class classForName(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Parse-event handler with two states: 0 before any event, 1 after the superclass handler has
     * been spawned. In state 0 every kind of event goes to the generic fault type's unmarshaller,
     * and in state 1 every event returns control to the enclosing handler.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "--");
        }

        /**
         * Lets a caller start the machine at a given state instead of the one the base constructor
         * leaves.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * The object being filled in is the outer instance.
         */
        public Object owner() {
            return (com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBPortletStateChangeRequiredFaultTypeImpl.this);
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            switch (state) {
                case  0 :
                    {
                        // Casting the outer instance to JAXBFaultTypeImpl makes the qualified new
                        // create the superclass's inner Unmarshaller; without the cast, the simple
                        // name would resolve to this class's own Unmarshaller. The 1 is the state
                        // this handler resumes in once the spawned handler is done.
                        spawnHandlerFromEnterElement((((JAXBFaultTypeImpl) JAXBPortletStateChangeRequiredFaultTypeImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname, __atts);
                        return ;
                    }
                case  1 :
                    {
                        // In state 1 this type's content is finished, so the start tag belongs to
                        // the parent and is handed back to it.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    }
            }
            // Reached only for states other than 0 and 1; the base class decides what happens to
            // the event.
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case  0 :
                    {
                        // An end tag in state 0 still spawns the generic handler first, so even
                        // empty content passes through it before control returns to the parent.
                        spawnHandlerFromLeaveElement((((JAXBFaultTypeImpl) JAXBPortletStateChangeRequiredFaultTypeImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname);
                        return ;
                    }
                case  1 :
                    {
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
                case  0 :
                    {
                        spawnHandlerFromEnterAttribute((((JAXBFaultTypeImpl) JAXBPortletStateChangeRequiredFaultTypeImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname);
                        return ;
                    }
                case  1 :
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
                case  0 :
                    {
                        spawnHandlerFromLeaveAttribute((((JAXBFaultTypeImpl) JAXBPortletStateChangeRequiredFaultTypeImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname);
                        return ;
                    }
                case  1 :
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
            // The switch is guarded so that a RuntimeException thrown while handling text goes to
            // handleUnexpectedTextException together with the offending value. Unlike the other
            // events, there is no fallback call to the base class for other states.
            try {
                switch (state) {
                    case  0 :
                        {
                            spawnHandlerFromText((((JAXBFaultTypeImpl) JAXBPortletStateChangeRequiredFaultTypeImpl.this).new Unmarshaller(context)), 1, value);
                            break;
                        }
                    case  1 :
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
