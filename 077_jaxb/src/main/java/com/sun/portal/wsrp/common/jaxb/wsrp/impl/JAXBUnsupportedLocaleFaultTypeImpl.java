/*
 * Binds the fault-type subtype to Java and adds no content of its own. Serialization hands every
 * phase straight to JAXBFaultTypeImpl. The nested Unmarshaller is a two-state handler: in state 0
 * it hands the first parse event to the superclass's unmarshaller on this same object, naming 1 as
 * the following state, and in state 1 it passes events back to its parent handler. The Class
 * objects for the primary interface and JAXBVersion are loaded with Class.forName and cached in
 * static fields.
 */
package com.sun.portal.wsrp.common.jaxb.wsrp.impl;

import com.sun.portal.wsrp.common.jaxb.wsrp.JAXBUnsupportedLocaleFaultType;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallableObject;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingContext;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingEventHandler;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.ValidatableObject;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.XMLSerializable;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.XMLSerializer;
import com.sun.xml.bind.JAXBObject;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class JAXBUnsupportedLocaleFaultTypeImpl extends JAXBFaultTypeImpl implements JAXBUnsupportedLocaleFaultType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    /**
     * Assigned only in the static initializer below; being final, it cannot change afterwards.
     */
    public final static Class version;
    /**
     * Static and private, so it is shared by all instances of this class and is separate from the
     * same-named field in JAXBUnsupportedLocaleImpl. It is filled on the first createRawValidator
     * call.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;
    static Class jaxbVersionClass;
    /**
     * Filled on the first call to PRIMARY_INTERFACE_CLASS or getPrimaryInterface. Both methods
     * test for null, so the class is loaded again only while the field is still null.
     */
    static Class primaryInterfaceClass;

    static private final Class PRIMARY_INTERFACE_CLASS() {
        if (primaryInterfaceClass == null) {
            primaryInterfaceClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBUnsupportedLocaleFaultType");
            return primaryInterfaceClass;
        } else {
            return primaryInterfaceClass;
        }
    }

    /**
     * Each call returns a new handler bound to this instance, so parsed content is written into
     * this object.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new JAXBUnsupportedLocaleFaultTypeImpl.Unmarshaller(context);
    }

    /**
     * The type adds no element, attributes or namespaces of its own, so all three serialize
     * methods only delegate. JAXBUnsupportedLocaleImpl wraps their output in its element.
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

    public Class getPrimaryInterface() {
        if (primaryInterfaceClass == null) {
            primaryInterfaceClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBUnsupportedLocaleFaultType");
            return primaryInterfaceClass;
        } else {
            return primaryInterfaceClass;
        }
    }

    /**
     * The first call deserializes the grammar into schemaFragment and later calls reuse it. A new
     * REDocumentDeclaration is still returned on every call.
     */
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError, an Error, so callers
     * need no throws clause. Only the message is carried over, not the cause.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    static {
        // When the class is initialized this field has no value yet, so the first branch runs. The
        // else branch exists so the final field version is definitely assigned on every path.
        if (JAXBUnsupportedLocaleFaultTypeImpl.jaxbVersionClass == null) {
            jaxbVersionClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBVersion");
            version = jaxbVersionClass;
        } else {
            version = jaxbVersionClass;
        }
    }

    /**
     * A non-static inner class, so owner() and every spawned handler refer to the same outer
     * object.
     */
    public class Unmarshaller
        extends com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "--");
        }

        /**
         * Lets a caller start the handler in a chosen state, for example 1, so the next event goes
         * straight back to the parent.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public Object owner() {
            return (JAXBUnsupportedLocaleFaultTypeImpl.this);
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            // In state 0 nothing has been consumed yet. The cast makes `new Unmarshaller` resolve
            // to JAXBFaultTypeImpl's inner class, because this class's own Unmarshaller name hides
            // it. Any state other than 0 or 1 falls through to super.
            int ___state = (state);
            if (___state == 0) {
                spawnHandlerFromEnterElement((((JAXBFaultTypeImpl) JAXBUnsupportedLocaleFaultTypeImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname, __atts);
                return ;
            }
            if (___state == 1) {
                revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                return ;
            }
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            // The same two-state dispatch as enterElement, applied to an end tag.
            int ___state = (state);
            if (___state == 0) {
                spawnHandlerFromLeaveElement((((JAXBFaultTypeImpl) JAXBUnsupportedLocaleFaultTypeImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname);
                return ;
            }
            if (___state == 1) {
                revertToParentFromLeaveElement(___uri, ___local, ___qname);
                return ;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            // Attribute start events follow the same two-state dispatch.
            int ___state = (state);
            if (___state == 0) {
                spawnHandlerFromEnterAttribute((((JAXBFaultTypeImpl) JAXBUnsupportedLocaleFaultTypeImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname);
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
            // Attribute end events follow the same two-state dispatch.
            int ___state = (state);
            if (___state == 0) {
                spawnHandlerFromLeaveAttribute((((JAXBFaultTypeImpl) JAXBUnsupportedLocaleFaultTypeImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname);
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
            // Unlike the element and attribute methods, this one has no super fallback: text in
            // any state other than 0 or 1 returns with no action. A RuntimeException raised while
            // dispatching is passed to handleUnexpectedTextException along with the text.
            try {
                int ___state = (state);
                if (___state == 0) {
                    spawnHandlerFromText((((JAXBFaultTypeImpl) JAXBUnsupportedLocaleFaultTypeImpl.this).new Unmarshaller(context)), 1, value);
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
