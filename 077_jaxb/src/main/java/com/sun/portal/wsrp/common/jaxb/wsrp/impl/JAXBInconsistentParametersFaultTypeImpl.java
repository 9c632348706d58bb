/*
 * Represents the WSRP InconsistentParameters fault, which adds no fields of its own to
 * JAXBFaultTypeImpl. Serialization passes straight to the superclass methods. The inner
 * Unmarshaller is a two-state delegator: in state 0, the first event of any kind spawns the
 * superclass's unmarshaller on this same object, so the inherited fault fields are filled here. In
 * state 1, every event is returned to the parent handler. The Class caches and the validator
 * grammar are loaded lazily into static fields that belong to this class, separate from those of
 * the superclass.
 */
package com.sun.portal.wsrp.common.jaxb.wsrp.impl;

public class JAXBInconsistentParametersFaultTypeImpl extends com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBFaultTypeImpl implements com.sun.portal.wsrp.common.jaxb.wsrp.JAXBInconsistentParametersFaultType, com.sun.xml.bind.JAXBObject, com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallableObject, com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.XMLSerializable, com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.ValidatableObject {

    /**
     * Computed during class initialisation while jaxbVersionClass is still null, so the version
     * class is loaded then, and a missing class fails initialisation with NoClassDefFoundError.
     */
    public final static java.lang.Class version = com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBInconsistentParametersFaultTypeImpl.jaxbVersionClass == null ? (com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBInconsistentParametersFaultTypeImpl.jaxbVersionClass = com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBInconsistentParametersFaultTypeImpl.loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBVersion")) : com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBInconsistentParametersFaultTypeImpl.jaxbVersionClass;
    private static com.sun.msv.grammar.Grammar schemaFragment;
    /**
     * Uses the same static cache as getPrimaryInterface, so a lookup made by either one is reused
     * by the other.
     */
    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBInconsistentParametersFaultTypeImpl.jaxbInconsistentParametersFaultTypeClass == null ? (com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBInconsistentParametersFaultTypeImpl.jaxbInconsistentParametersFaultTypeClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBInconsistentParametersFaultType")) : com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBInconsistentParametersFaultTypeImpl.jaxbInconsistentParametersFaultTypeClass;
    }

    static java.lang.Class jaxbVersionClass;
    static java.lang.Class jaxbInconsistentParametersFaultTypeClass;

    public JAXBInconsistentParametersFaultTypeImpl() {
    }

    public com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingEventHandler createUnmarshaller(com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingContext context) {
        return new com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBInconsistentParametersFaultTypeImpl.Unmarshaller(context);
    }

    /**
     * No element of its own is written here; all content comes from the superclass, so this type
     * serializes exactly as its base does.
     */
    public void serializeBody(com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.XMLSerializer target)
        throws org.xml.sax.SAXException {
        super.serializeBody(target);
    }

    public void serializeAttributes(com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.XMLSerializer target)
        throws org.xml.sax.SAXException {
        super.serializeAttributes(target);
    }

    public void serializeURIs(com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.XMLSerializer target)
        throws org.xml.sax.SAXException {
        super.serializeURIs(target);
    }

    public java.lang.Class getPrimaryInterface() {
        return (jaxbInconsistentParametersFaultTypeClass = jaxbInconsistentParametersFaultTypeClass != null?(jaxbInconsistentParametersFaultTypeClass): (jaxbInconsistentParametersFaultTypeClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBInconsistentParametersFaultType")));
    }

    /**
     * Built on the first call and cached in this class's own static field; each call returns a new
     * declaration over the shared grammar.
     */
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * Wraps ClassNotFoundException in the unchecked NoClassDefFoundError, so the static
     * initializer and the lazy getters need no throws clause.
     */
    static java.lang.Class loadClass(java.lang.String className) {
        try {
            return java.lang.Class.forName(className);
        } catch (java.lang.ClassNotFoundException e) {
            throw new java.lang.NoClassDefFoundError(e.getMessage());
        }
    }

    public class Unmarshaller
        extends com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingContext context) {
            super(context, "--");
        }

        /**
         * Runs the public constructor and then replaces the starting state it set.
         */
        protected Unmarshaller(com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * The spawned superclass handlers are created on this same instance, so everything they
         * read lands in the object returned here.
         */
        public java.lang.Object owner() {
            return JAXBInconsistentParametersFaultTypeImpl.this;
        }

        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException {
            int action0 = -1;
            switch (state) {
                case  0 :
                    // Any start tag in state 0 is taken as the start of the inherited content,
                    // with no check of its name or namespace.
                    action0 = 0;
                    break;
            }
            switch (action0) {
                case  0 :
                    // Casting the outer instance to JAXBFaultTypeImpl makes the qualified creation
                    // pick the superclass's inner Unmarshaller; without the cast, the name would
                    // resolve to this nested class instead. The 1 passed along is the state whose
                    // branches below hand every event back to the parent.
                    spawnHandlerFromEnterElement((((JAXBFaultTypeImpl) JAXBInconsistentParametersFaultTypeImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname, __atts);
                    return ;
            }
            // Reached only when state is not 0, because state 0 always returns above. State 1
            // means the inherited content is finished.
            switch (state) {
                case  1 :
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return ;
                default:
                    super.enterElement(___uri, ___local, ___qname, __atts);
                    return ;
            }
        }

        public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException {
            int action0 = -1;
            switch (state) {
                case  0 :
                    // An end tag in state 0, as for a fault element with no content, is also
                    // passed to a new superclass handler rather than handled here.
                    action0 = 0;
                    break;
            }
            switch (action0) {
                case  0 :
                    spawnHandlerFromLeaveElement((((JAXBFaultTypeImpl) JAXBInconsistentParametersFaultTypeImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname);
                    return ;
            }
            switch (state) {
                case  1 :
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return ;
                default:
                    super.leaveElement(___uri, ___local, ___qname);
                    return ;
            }
        }

        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException {
            int action0 = -1;
            switch (state) {
                case  0 :
                    // Attribute events in state 0 spawn the superclass handler in the same way, so
                    // whichever kind of event comes first starts it.
                    action0 = 0;
                    break;
            }
            switch (action0) {
                case  0 :
                    spawnHandlerFromEnterAttribute((((JAXBFaultTypeImpl) JAXBInconsistentParametersFaultTypeImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname);
                    return ;
            }
            switch (state) {
                case  1 :
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return ;
                default:
                    super.enterAttribute(___uri, ___local, ___qname);
                    return ;
            }
        }

        public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException {
            int action0 = -1;
            switch (state) {
                case  0 :
                    action0 = 0;
                    break;
            }
            switch (action0) {
                case  0 :
                    spawnHandlerFromLeaveAttribute((((JAXBFaultTypeImpl) JAXBInconsistentParametersFaultTypeImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname);
                    return ;
            }
            switch (state) {
                case  1 :
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return ;
                default:
                    super.leaveAttribute(___uri, ___local, ___qname);
                    return ;
            }
        }

        public void handleText(java.lang.String value)
            throws org.xml.sax.SAXException {
            try {
                // In state 0, the text spawns the superclass handler and then leaves through
                // break. Text in any state other than 0 or 1 matches no case and is dropped. A
                // RuntimeException from either branch goes to handleUnexpectedTextException.
                switch (state) {
                    case  0 :
                        spawnHandlerFromText((((JAXBFaultTypeImpl) JAXBInconsistentParametersFaultTypeImpl.this).new Unmarshaller(context)), 1, value);
                        break;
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
