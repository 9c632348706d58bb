/*
 * Represents an invalid-handle fault type that adds no instance data to JAXBFaultTypeImpl, so
 * serialization and unmarshalling both pass straight through to that superclass. Class objects for
 * the version marker and the primary interface are looked up by name through loadClass and cached
 * in static fields, so each lookup runs Class.forName at most once per field once it succeeds. The
 * inner Unmarshaller is a two-state machine. In state 0 the first event of any kind starts a
 * JAXBFaultTypeImpl unmarshaller on this same object and asks to resume in state 1. In state 1 the
 * next event belongs to the enclosing content, so control goes back to the handler that started
 * this one.
 */
package com.sun.portal.wsrp.common.jaxb.wsrp.impl;

import com.sun.portal.wsrp.common.jaxb.wsrp.JAXBInvalidHandleFaultType;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallableObject;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingContext;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingEventHandler;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.ValidatableObject;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.XMLSerializable;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.XMLSerializer;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class JAXBInvalidHandleFaultTypeImpl extends JAXBFaultTypeImpl implements JAXBInvalidHandleFaultType, com.sun.xml.bind.JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    /**
     * Resolved during class initialization; the conditional stores the loaded Class in
     * jaxbVersionClass so later reads reuse it instead of calling Class.forName again.
     */
    public final static Class version = ((com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBInvalidHandleFaultTypeImpl.jaxbVersionClass == null) ? (com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBInvalidHandleFaultTypeImpl.jaxbVersionClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBVersion")) : com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBInvalidHandleFaultTypeImpl.jaxbVersionClass);
    /**
     * Built lazily on the first createRawValidator call and then shared by every later validator
     * of this class.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;
    static java.lang.Class jaxbVersionClass;
    static java.lang.Class invalidHandleFaultTypeClass;

    /**
     * Performs the same cached lookup as getPrimaryInterface and shares the
     * invalidHandleFaultTypeClass cache with it, so whichever runs first loads the class for both.
     */
    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return ((com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBInvalidHandleFaultTypeImpl.invalidHandleFaultTypeClass == null) ? (com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBInvalidHandleFaultTypeImpl.invalidHandleFaultTypeClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBInvalidHandleFaultType")) : com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBInvalidHandleFaultTypeImpl.invalidHandleFaultTypeClass);
    }

    /**
     * The returned handler is an inner instance bound to this object, so unmarshalled values are
     * stored into this object, which owner() reports.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBInvalidHandleFaultTypeImpl.Unmarshaller(context);
    }

    /**
     * This type declares no instance fields, so all three serialize methods only forward to
     * JAXBFaultTypeImpl and produce exactly what the superclass writes.
     */
    public void serializeBody(XMLSerializer context)
            throws org.xml.sax.SAXException {
        super.serializeBody(context);
    }

    public void serializeAttributes(XMLSerializer context)
            throws org.xml.sax.SAXException {
        super.serializeAttributes(context);
    }

    public void serializeURIs(XMLSerializer context)
            throws org.xml.sax.SAXException {
        super.serializeURIs(context);
    }

    /**
     * The first call loads the interface by name; if it cannot be found, loadClass turns the
     * failure into a NoClassDefFoundError instead of returning null.
     */
    public java.lang.Class getPrimaryInterface() {
        return ((com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBInvalidHandleFaultTypeImpl.invalidHandleFaultTypeClass == null) ? (com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBInvalidHandleFaultTypeImpl.invalidHandleFaultTypeClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBInvalidHandleFaultType")) : com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBInvalidHandleFaultTypeImpl.invalidHandleFaultTypeClass);
    }

    /**
     * The grammar is deserialized once and cached, but each call wraps it in a new
     * REDocumentDeclaration, so callers never share a declaration object.
     */
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        if (com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBInvalidHandleFaultTypeImpl.schemaFragment == null) {
            com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBInvalidHandleFaultTypeImpl.schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((""));
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBInvalidHandleFaultTypeImpl.schemaFragment);
    }

    /**
     * Converts the checked ClassNotFoundException into an unchecked Error, so static initializers
     * and getters can call this without a throws clause; only the message is carried over, not the
     * original exception as cause.
     */
    static java.lang.Class loadClass(java.lang.String classname) {
        try {
            return java.lang.Class.forName(classname);
        } catch (java.lang.ClassNotFoundException e) {
            throw new java.lang.NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * A non-static inner class, so that owner() and the spawned superclass handlers can reach the
     * enclosing fault object.
     */
    public class Unmarshaller
            extends AbstractUnmarshallingEventHandlerImpl {

        public Unmarshaller(UnmarshallingContext context) {
            super(context, (""));
        }

        /**
         * Lets a caller start the machine part-way through by overwriting the state that the other
         * constructor set.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public java.lang.Object owner() {
            return (com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBInvalidHandleFaultTypeImpl.this);
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
                throws SAXException {
            switch (state) {
                case  0 :
                    // Casting the outer instance to JAXBFaultTypeImpl makes "new Unmarshaller"
                    // build the superclass's inner Unmarshaller rather than this one; without the
                    // cast this state would spawn a copy of itself on every event. The 1 is the
                    // state to resume in.
                    spawnHandlerFromEnterElement((((JAXBFaultTypeImpl) JAXBInvalidHandleFaultTypeImpl.this).new Unmarshaller(context)), (1), ___uri, ___local, ___qname, __atts);
                    return ;
                case  1 :
                    // State 1: the superclass content is finished, so this event is handed back to
                    // the parent handler.
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return ;
            }
            // Reached only for a state other than 0 or 1.
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
                throws SAXException {
            switch (state) {
                case  0 :
                    spawnHandlerFromLeaveElement((((JAXBFaultTypeImpl) JAXBInvalidHandleFaultTypeImpl.this).new Unmarshaller(context)), (1), ___uri, ___local, ___qname);
                    return ;
                case  1 :
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return ;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException {
            switch (state) {
                case  0 :
                    spawnHandlerFromEnterAttribute((((JAXBFaultTypeImpl) JAXBInvalidHandleFaultTypeImpl.this).new Unmarshaller(context)), (1), ___uri, ___local, ___qname);
                    return ;
                case  1 :
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return ;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException {
            switch (state) {
                case  0 :
                    spawnHandlerFromLeaveAttribute((((JAXBFaultTypeImpl) JAXBInvalidHandleFaultTypeImpl.this).new Unmarshaller(context)), (1), ___uri, ___local, ___qname);
                    return ;
                case  1 :
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return ;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        /**
         * Unlike the element and attribute methods, there is no fallback to super here, so text
         * arriving in any other state is ignored. A RuntimeException raised while handling the
         * text goes to handleUnexpectedTextException together with the text that caused it.
         */
        public void handleText(String value)
                throws SAXException {
            try {
                switch (state) {
                    case  0 :
                        spawnHandlerFromText((((JAXBFaultTypeImpl) JAXBInvalidHandleFaultTypeImpl.this).new Unmarshaller(context)), (1), value);
                        return ;
                    case  1 :
                        revertToParentFromText(value);
                        return ;
                }
            } catch (java.lang.RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
