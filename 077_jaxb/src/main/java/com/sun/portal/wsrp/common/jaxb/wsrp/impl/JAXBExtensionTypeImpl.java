/*
 * Binds an element whose content is one wildcard child: the unmarshaller captures that child into
 * _Any, and serializeBody writes _Any back out as the body. Unmarshalling is a two-state machine
 * on the inner handler's state field. State 0 waits for the child. spawnWildcard hands control to
 * the child handler with resume state 1, and from state 1 every later event returns control to the
 * parent handler. The version marker and primary interface classes are loaded by name and cached
 * in static fields, and the validation grammar is deserialized once and shared by all instances.
 */
package com.sun.portal.wsrp.common.jaxb.wsrp.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.portal.wsrp.common.jaxb.wsrp.JAXBExtensionType;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallableObject;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingContext;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingEventHandler;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.ValidatableObject;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.XMLSerializable;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.XMLSerializer;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.validator.SchemaDeserializer;

import javax.xml.bind.Element;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class JAXBExtensionTypeImpl implements JAXBExtensionType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Holds the wildcard child, set either by setAny or by the unmarshaller. serializeBody casts
     * it to JAXBObject, so any other non-null type fails there with ClassCastException.
     */
    protected Object _Any;
    /**
     * Evaluated during class initialization. If the JAXBVersion class cannot be found, loadClass
     * turns that into NoClassDefFoundError, and this class then fails to initialize.
     */
    public final static Class version = (com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBExtensionTypeImpl.jaxbVersionClass == null)?(com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBExtensionTypeImpl.jaxbVersionClass = com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBExtensionTypeImpl.loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBVersion")):com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBExtensionTypeImpl.jaxbVersionClass;
    private static Grammar schemaFragment;
    static Class jaxbVersionClass;
    static Class jaxbExtensionTypeClass;

    /**
     * Loads the interface class on first use and caches it in jaxbExtensionTypeClass.
     * getPrimaryInterface reads the same cache, so whichever of the two runs first does the
     * lookup.
     */
    private final static Class PRIMARY_INTERFACE_CLASS() {
        return (com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBExtensionTypeImpl.jaxbExtensionTypeClass == null)?(com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBExtensionTypeImpl.jaxbExtensionTypeClass = com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBExtensionTypeImpl.loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBExtensionType")):com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBExtensionTypeImpl.jaxbExtensionTypeClass;
    }

    public Object getAny() {
        return _Any;
    }

    public void setAny(Object value) {
        this._Any = value;
    }

    /**
     * Each call returns a fresh handler bound to this instance, starting in the base class's
     * initial state.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return this.new Unmarshaller(context);
    }

    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        // Writes the captured child as the body under the property name Any. No attributes or
        // namespace URIs are emitted, because the two methods below are empty.
        context.childAsBody(((JAXBObject) _Any), "Any");
    }

    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
    }

    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
    }

    public Class getPrimaryInterface() {
        return (com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBExtensionTypeImpl.jaxbExtensionTypeClass == null)?(com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBExtensionTypeImpl.jaxbExtensionTypeClass = com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBExtensionTypeImpl.loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBExtensionType")):com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBExtensionTypeImpl.jaxbExtensionTypeClass;
    }

    public DocumentDeclaration createRawValidator() {
        // The grammar is deserialized on the first call only and kept in the static
        // schemaFragment, but each call still wraps it in a new REDocumentDeclaration.
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * Turns the checked ClassNotFoundException into the unchecked NoClassDefFoundError, so this
     * can be called from static field initializers and getters that declare no throws clause.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

    /**
     * A non-static inner class, so it can assign _Any on the enclosing object, which owner also
     * returns to the runtime.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "--");
        }

        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            // Assigned after this(context) so that the given start state overrides whatever the
            // base constructor set.
            state = startState;
        }

        public Object owner() {
            return JAXBExtensionTypeImpl.this;
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            Element child1;
            switch (state) {
                case  0 :
                    // In state 0, an element that passes this namespace check is taken as the
                    // wildcard child. spawnWildcard is given resume state 1, and a null result
                    // leaves _Any unchanged.
                    if ((("" != ___uri)&&("" != ___uri))) {
                        child1 = spawnWildcard(1, ___uri, ___local, ___qname, __atts);
                        if (child1 != null) {
                            _Any = child1;
                        }
                        return ;
                    }
                    // Elements that fail the check in state 0 fall through to the base class
                    // handling below.
                    break;
                // Once the child is done, any further element ends this object's content and is
                // passed on to the parent handler.
                case  1 :
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return ;
            }
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                // A closing tag seen in state 1 belongs to the parent, so control is handed back
                // before the base class sees it.
                case  1 :
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return ;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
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
                case  1 :
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return ;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        public void handleText(String value)
            throws SAXException
        {
            // Text is only acted on in state 1, where it goes to the parent. In state 0 it is
            // dropped without calling the base class, and a RuntimeException raised while
            // reverting goes to handleUnexpectedTextException.
            try {
                switch (state) {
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
