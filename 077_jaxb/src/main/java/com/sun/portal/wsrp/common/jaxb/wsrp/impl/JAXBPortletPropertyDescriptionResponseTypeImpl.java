/*
 * Binds one XML response element that holds an optional modelDescription, an optional resourceList
 * and any number of extensions, in that order. serializeBody writes the three parts in that order,
 * and nested Unmarshaller classes rebuild them from SAX events. The unmarshaller is a state
 * machine: it walks forward through the three parts, hands each child element to a handler created
 * for the child's implementation class, and stores the result in the outer object's fields. The
 * Class objects it needs are looked up by name on first use and cached in static fields shared by
 * all instances.
 */
package com.sun.portal.wsrp.common.jaxb.wsrp.impl;

import com.sun.portal.wsrp.common.jaxb.wsrp.JAXBModelDescriptionType;
import com.sun.portal.wsrp.common.jaxb.wsrp.JAXBPortletPropertyDescriptionResponseType;
import com.sun.portal.wsrp.common.jaxb.wsrp.JAXBResourceListType;
import com.sun.xml.bind.JAXBObject;

import java.util.List;

/**
 * Implements the generated interface plus the runtime contracts for unmarshalling, serialization
 * and validation, so the runtime drives it through createUnmarshaller, serializeBody and
 * createRawValidator.
 */
public class JAXBPortletPropertyDescriptionResponseTypeImpl implements JAXBPortletPropertyDescriptionResponseType , com.sun.xml.bind.JAXBObject, com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallableObject, com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.XMLSerializable, com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.ValidatableObject {

    /**
     * Stays null when the element is absent; serializeBody then writes no modelDescription
     * element.
     */
    protected JAXBModelDescriptionType _ModelDescription;
    protected JAXBResourceListType _ResourceList;
    /**
     * Holds one object per extensions element, in document order; the unmarshaller appends to it
     * and serializeBody reads it by index.
     */
    protected com.sun.xml.bind.util.ListImpl _Extensions = new com.sun.xml.bind.util.ListImpl(new java.util.ArrayList());
    /**
     * Built on the first call to createRawValidator and then reused by every instance.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;
    /**
     * Resolves the interface class by name once and caches it in primaryInterfaceClass, turning a
     * ClassNotFoundException into a NoClassDefFoundError so callers need no checked exception.
     */
    private static final java.lang.Class PRIMARY_INTERFACE_CLASS() {
        if (primaryInterfaceClass == null) {
            try {
                primaryInterfaceClass = Class.forName("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBPortletPropertyDescriptionResponseType");
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
        }
        return primaryInterfaceClass;
    }

    public JAXBModelDescriptionType getModelDescription() {
        return _ModelDescription;
    }

    public void setModelDescription(JAXBModelDescriptionType value) {
        _ModelDescription = value;
    }

    public JAXBResourceListType getResourceList() {
        return _ResourceList;
    }

    public void setResourceList(JAXBResourceListType value) {
        _ResourceList = value;
    }

    /**
     * Returns the live list itself rather than a copy, and there is no setter, so callers add or
     * remove extensions on this list directly.
     */
    public List getExtensions() {
        return _Extensions;
    }

    /**
     * Each call gives a fresh handler bound to this instance, starting in state 0.
     */
    public com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingEventHandler createUnmarshaller(com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingContext context) {
        return new JAXBPortletPropertyDescriptionResponseTypeImpl.Unmarshaller(context);
    }

    /**
     * Every element is written in a fixed order: start tag, the child's namespace URIs, end of
     * namespace declarations, the child's attributes, end of attributes, then the child's body and
     * the end tag. Declarations must be closed before attributes, and attributes before content.
     */
    public void serializeBody(com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        JAXBResourceListType contentObject_1 = null;
        JAXBModelDescriptionType contentObject_0 = null;
        JAXBObject inst;
        // Read once before writing, so the loop below runs exactly this many times.
        final int len_0 = (_Extensions.size());
        // A null field is skipped entirely, which is how an absent optional element round-trips.
        contentObject_0 = this._ModelDescription;
        if (contentObject_0 != null) {
            inst = ((com.sun.xml.bind.JAXBObject) contentObject_0);
            context.startElement("urn:oasis:names:tc:wsrp:v1:types", "modelDescription");
            context.childAsURIs(((JAXBObject) inst), "ModelDescription");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) inst), "ModelDescription");
            context.endAttributes();
            context.childAsBody(((JAXBObject) inst), "ModelDescription");
            context.endElement();
        }
        // Written after modelDescription and before extensions, the same order the unmarshaller's
        // states expect on input.
        contentObject_1 = this._ResourceList;
        if (contentObject_1 != null) {
            inst = ((com.sun.xml.bind.JAXBObject) contentObject_1);
            context.startElement("urn:oasis:names:tc:wsrp:v1:types", "resourceList");
            context.childAsURIs(((JAXBObject) inst), "ResourceList");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) inst), "ResourceList");
            context.endAttributes();
            context.childAsBody(((JAXBObject) inst), "ResourceList");
            context.endElement();
        }
        // Each list entry gets its own extensions wrapper element, so a list of three writes three
        // extensions elements and an empty list writes none. Entries are cast to JAXBObject, so
        // any other kind of object in the list makes this throw ClassCastException.
        for (int i_13 = 0; (i_13 != len_0); i_13 += 1) {
            context.startElement("urn:oasis:names:tc:wsrp:v1:types", "extensions");
            context.childAsURIs(((JAXBObject)(_Extensions.get(i_13))), "Extensions");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject)(_Extensions.get(i_13))), "Extensions");
            context.endAttributes();
            context.childAsBody(((JAXBObject)(_Extensions.get(i_13))), "Extensions");
            context.endElement();
        }
    }

    public void serializeAttributes(com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        final int len_0 = (_Extensions.size());
        for (int i_13 = 0; (i_13 != len_0); i_13 += 1) {
        }
    }

    public void serializeURIs(com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        final int len_0 = (_Extensions.size());
        for (int i_13 = 0; (i_13 != len_0); i_13 += 1) {
        }
    }

    /**
     * Same lazy lookup as PRIMARY_INTERFACE_CLASS, sharing the same cached field.
     */
    public java.lang.Class getPrimaryInterface() {
        if (primaryInterfaceClass == null) {
            try {
                primaryInterfaceClass = Class.forName("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBPortletPropertyDescriptionResponseType");
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
        }
        return primaryInterfaceClass;
    }

    /**
     * The schema fragment is deserialized only while the static field is still null. Each call
     * still returns a new declaration object wrapped around the shared grammar.
     */
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    static private Class jaxbVersionClass;

    /**
     * Evaluated during class initialization, so if the named class cannot be loaded,
     * classForName's NoClassDefFoundError makes this class fail to initialize.
     */
    public final static Class version = (jaxbVersionClass == null ? (jaxbVersionClass = JAXBPortletPropertyDescriptionResponseTypeImpl.classForName("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBVersion")):jaxbVersionClass);

    static private java.lang.Class primaryInterfaceClass;
    static private java.lang.Class resourceListTypeImplClass;
    static private java.lang.Class modelDescriptionTypeImplClass;
    static private java.lang.Class extensionTypeImplClass;
    /**
     * Shared loader for the lazily cached implementation classes used by the unmarshaller; a
     * missing class surfaces as an Error, not a checked exception.
     */
    static private java.lang.Class classForName(final java.lang.String typeName) {
        try {
            return Class.forName(typeName);
        } catch (java.lang.ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    // States: 0-2 modelDescription, 3-5 resourceList, 6-9 extensions.
    public class Unmarshaller
        extends com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingContext context) {
            super(context, "----------");
        }

        /**
         * Lets a handler resume at a given state instead of 0; the public constructor runs first,
         * and the state is overwritten afterwards.
         */
        protected Unmarshaller(com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Returns the enclosing instance, so the fields this handler assigns belong to the object
         * created by createUnmarshaller.
         */
        public java.lang.Object owner() {
            return (JAXBPortletPropertyDescriptionResponseTypeImpl.this);
        }

        /**
         * Each case either consumes the start tag and returns, or moves to the next state and
         * re-runs the switch via continue. A case that breaks passes the event to the base
         * handler.
         */
        public void enterElement(java.lang.String __uri, java.lang.String __local, java.lang.String __qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException
        {
            // The loop lets one event fall through several optional parts. For example, an
            // extensions start tag seen in state 0 goes to state 3, then to state 6, then matches
            // and moves to state 7.
            outer : while (true) {
                switch (state) {
                    // Opening modelDescription is only recorded here: its attributes are pushed
                    // and state 1 waits for its content.
                    case  0 :
                        if (((__uri == "urn:oasis:names:tc:wsrp:v1:types")&&(__local == "modelDescription"))) {
                            context.pushAttributes(__atts, false);
                            state = 1;
                            return ;
                        }
                        state = 3;
                        continue outer;
                    // Every element inside modelDescription, whichever branch matches, is handed
                    // to a new model-description child handler. The 2 passed in is the state this
                    // handler resumes in after the child finishes, which is why state 2 only looks
                    // for the closing modelDescription tag.
                    case  1 :
                        if (((__uri == "urn:oasis:names:tc:wsrp:v1:types")&&(__local == "propertyDescriptions"))) {
                            _ModelDescription = ((JAXBModelDescriptionTypeImpl) spawnChildFromEnterElement(((JAXBPortletPropertyDescriptionResponseTypeImpl.modelDescriptionTypeImplClass) ==null?(JAXBPortletPropertyDescriptionResponseTypeImpl.modelDescriptionTypeImplClass = JAXBPortletPropertyDescriptionResponseTypeImpl.classForName("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBModelDescriptionTypeImpl")):(JAXBPortletPropertyDescriptionResponseTypeImpl.modelDescriptionTypeImplClass)), 2, __uri, __local, __qname, __atts));
                            return ;
                        }
                        if (((__uri == "urn:oasis:names:tc:wsrp:v1:types")&&(__local == "modelTypes"))) {
                            _ModelDescription = ((JAXBModelDescriptionTypeImpl) spawnChildFromEnterElement(((JAXBPortletPropertyDescriptionResponseTypeImpl.modelDescriptionTypeImplClass) ==null?(JAXBPortletPropertyDescriptionResponseTypeImpl.modelDescriptionTypeImplClass = JAXBPortletPropertyDescriptionResponseTypeImpl.classForName("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBModelDescriptionTypeImpl")):(JAXBPortletPropertyDescriptionResponseTypeImpl.modelDescriptionTypeImplClass)), 2, __uri, __local, __qname, __atts));
                            return ;
                        }
                        if (((__uri == "urn:oasis:names:tc:wsrp:v1:types")&&(__local == "extensions"))) {
                            _ModelDescription = ((JAXBModelDescriptionTypeImpl) spawnChildFromEnterElement(((JAXBPortletPropertyDescriptionResponseTypeImpl.modelDescriptionTypeImplClass) ==null?(JAXBPortletPropertyDescriptionResponseTypeImpl.modelDescriptionTypeImplClass = JAXBPortletPropertyDescriptionResponseTypeImpl.classForName("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBModelDescriptionTypeImpl")):(JAXBPortletPropertyDescriptionResponseTypeImpl.modelDescriptionTypeImplClass)), 2, __uri, __local, __qname, __atts));
                            return ;
                        }
                        _ModelDescription = ((JAXBModelDescriptionTypeImpl) spawnChildFromEnterElement(((JAXBPortletPropertyDescriptionResponseTypeImpl.modelDescriptionTypeImplClass) ==null?(JAXBPortletPropertyDescriptionResponseTypeImpl.modelDescriptionTypeImplClass = JAXBPortletPropertyDescriptionResponseTypeImpl.classForName("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBModelDescriptionTypeImpl")):(JAXBPortletPropertyDescriptionResponseTypeImpl.modelDescriptionTypeImplClass)), 2, __uri, __local, __qname, __atts));
                        return ;
                    // resourceList is optional, so any other element skips ahead to the extensions
                    // states.
                    case  3 :
                        if (((__uri == "urn:oasis:names:tc:wsrp:v1:types")&&(__local == "resourceList"))) {
                            context.pushAttributes(__atts, false);
                            state = 4;
                            return ;
                        }
                        state = 6;
                        continue outer;
                    // Inside resourceList only a resources element starts the child. Anything else
                    // breaks out to the base handler.
                    case  4 :
                        if (((__uri == "urn:oasis:names:tc:wsrp:v1:types")&&(__local == "resources"))) {
                            _ResourceList = ((JAXBResourceListTypeImpl) spawnChildFromEnterElement(((JAXBPortletPropertyDescriptionResponseTypeImpl.resourceListTypeImplClass) ==null?(JAXBPortletPropertyDescriptionResponseTypeImpl.resourceListTypeImplClass = JAXBPortletPropertyDescriptionResponseTypeImpl.classForName("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBResourceListTypeImpl")):(JAXBPortletPropertyDescriptionResponseTypeImpl.resourceListTypeImplClass)), 5, __uri, __local, __qname, __atts));
                            return ;
                        }
                        break;
                    // First possible extensions element. If it is absent, state 9 decides whether
                    // the parent element should take over.
                    case  6 :
                        if (((__uri == "urn:oasis:names:tc:wsrp:v1:types")&&(__local == "extensions"))) {
                            context.pushAttributes(__atts, false);
                            state = 7;
                            return ;
                        }
                        state = 9;
                        continue outer;
                    // State 9 loops back to 7 for each further extensions element. For example,
                    // two extensions elements go 6→7→8→9→7→8→9. Any other element ends this object
                    // and is replayed to the parent handler.
                    case  9 :
                        if (((__uri == "urn:oasis:names:tc:wsrp:v1:types")&&(__local == "extensions"))) {
                            context.pushAttributes(__atts, false);
                            state = 7;
                            return ;
                        }
                        revertToParentFromEnterElement(__uri, __local, __qname, __atts);
                        return ;
                    // The extension child is spawned only for an element whose namespace is
                    // neither empty nor the types namespace. Other elements break out to the base
                    // handler.
                    case  7 :
                        if (((__uri != "")&&(__uri != "urn:oasis:names:tc:wsrp:v1:types"))) {
                            _Extensions.add(((JAXBExtensionTypeImpl) spawnChildFromEnterElement(((JAXBPortletPropertyDescriptionResponseTypeImpl.extensionTypeImplClass) ==null?(JAXBPortletPropertyDescriptionResponseTypeImpl.extensionTypeImplClass = JAXBPortletPropertyDescriptionResponseTypeImpl.classForName("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBExtensionTypeImpl")):(JAXBPortletPropertyDescriptionResponseTypeImpl.extensionTypeImplClass)), 8, __uri, __local, __qname, __atts)));
                            return ;
                        }
                        break;
                }
                // Reached only when a case breaks instead of returning or continuing.
                super.enterElement(__uri, __local, __qname, __atts);
                break;
            }
        }

        /**
         * States 0, 3 and 6 skip absent optional parts so that an end tag can still reach state 9,
         * where this object hands control back to its parent.
         */
        public void leaveElement(java.lang.String __uri, java.lang.String __local, java.lang.String __qname)
            throws org.xml.sax.SAXException
        {
            outer : while (true) {
                switch (state) {
                    case  0 :
                        state = 3;
                        continue outer;
                    // An end tag right after the modelDescription start tag still creates the
                    // model-description child, so an empty modelDescription element yields a child
                    // object and then resumes at state 2.
                    case  1 :
                        _ModelDescription = ((JAXBModelDescriptionTypeImpl) spawnChildFromLeaveElement(((JAXBPortletPropertyDescriptionResponseTypeImpl.modelDescriptionTypeImplClass) ==null?(JAXBPortletPropertyDescriptionResponseTypeImpl.modelDescriptionTypeImplClass = JAXBPortletPropertyDescriptionResponseTypeImpl.classForName("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBModelDescriptionTypeImpl")):(JAXBPortletPropertyDescriptionResponseTypeImpl.modelDescriptionTypeImplClass)), 2, __uri, __local, __qname));
                        return ;
                    // Pops the attributes pushed when modelDescription was entered, keeping the
                    // context's attribute stack balanced.
                    case  2 :
                        if (((__uri == "urn:oasis:names:tc:wsrp:v1:types")&&(__local == "modelDescription"))) {
                            context.popAttributes();
                            state = 3;
                            return ;
                        }
                        break;
                    case  3 :
                        state = 6;
                        continue outer;
                    // Closes resourceList after its resources child finished and resumed here.
                    case  5 :
                        if (((__uri == "urn:oasis:names:tc:wsrp:v1:types")&&(__local == "resourceList"))) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  6 :
                        state = 9;
                        continue outer;
                    // Closes one extensions wrapper after its child finished. State 9 then accepts
                    // another wrapper or hands back to the parent.
                    case  8 :
                        if (((__uri == "urn:oasis:names:tc:wsrp:v1:types")&&(__local == "extensions"))) {
                            context.popAttributes();
                            state = 9;
                            return ;
                        }
                        break;
                    // Typically the parent's own end tag: control returns to the parent handler,
                    // which processes the same end tag.
                    case  9 :
                        revertToParentFromLeaveElement(__uri, __local, __qname);
                        return ;
                }
                super.leaveElement(__uri, __local, __qname);
                break;
            }
        }

        /**
         * Attribute events follow the same skipping as element events. Only state 1 creates a
         * model-description child from an attribute, and state 9 hands the event to the parent.
         */
        public void enterAttribute(java.lang.String __uri, java.lang.String __local, java.lang.String __qname)
            throws org.xml.sax.SAXException
        {
            outer : while (true) {
                switch (state) {
                    case  0 :
                        state = 3;
                        continue outer;
                    case  1 :
                        _ModelDescription = ((JAXBModelDescriptionTypeImpl) spawnChildFromEnterAttribute(((JAXBPortletPropertyDescriptionResponseTypeImpl.modelDescriptionTypeImplClass) ==null?(JAXBPortletPropertyDescriptionResponseTypeImpl.modelDescriptionTypeImplClass = JAXBPortletPropertyDescriptionResponseTypeImpl.classForName("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBModelDescriptionTypeImpl")):(JAXBPortletPropertyDescriptionResponseTypeImpl.modelDescriptionTypeImplClass)), 2, __uri, __local, __qname));
                        return ;
                    case  3 :
                        state = 6;
                        continue outer;
                    case  6 :
                        state = 9;
                        continue outer;
                    case  9 :
                        revertToParentFromEnterAttribute(__uri, __local, __qname);
                        return ;
                }
                super.enterAttribute(__uri, __local, __qname);
                break;
            }
        }

        public void leaveAttribute(java.lang.String __uri, java.lang.String __local, java.lang.String __qname)
            throws org.xml.sax.SAXException
        {
            outer : while (true) {
                switch (state) {
                    case  0 :
                        state = 3;
                        continue outer;
                    case  1 :
                        _ModelDescription = ((JAXBModelDescriptionTypeImpl) spawnChildFromLeaveAttribute(((JAXBPortletPropertyDescriptionResponseTypeImpl.modelDescriptionTypeImplClass) ==null?(JAXBPortletPropertyDescriptionResponseTypeImpl.modelDescriptionTypeImplClass = JAXBPortletPropertyDescriptionResponseTypeImpl.classForName("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBModelDescriptionTypeImpl")):(JAXBPortletPropertyDescriptionResponseTypeImpl.modelDescriptionTypeImplClass)), 2, __uri, __local, __qname));
                        return ;
                    case  3 :
                        state = 6;
                        continue outer;
                    case  6 :
                        state = 9;
                        continue outer;
                    case  9 :
                        revertToParentFromLeaveAttribute(__uri, __local, __qname);
                        return ;
                }
                super.leaveAttribute(__uri, __local, __qname);
                break;
            }
        }

        /**
         * Text in state 1 creates the model-description child, and text after all parts goes to
         * the parent. In states 2, 4, 5, 7 and 8 the switch breaks and the text is dropped without
         * any call.
         */
        public void handleText(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                outer : while (true) {
                    switch (state) {
                        case  0 :
                            state = 3;
                            continue outer;
                        case  1 :
                            _ModelDescription = ((JAXBModelDescriptionTypeImpl) spawnChildFromText(((JAXBPortletPropertyDescriptionResponseTypeImpl.modelDescriptionTypeImplClass) ==null?(JAXBPortletPropertyDescriptionResponseTypeImpl.modelDescriptionTypeImplClass = JAXBPortletPropertyDescriptionResponseTypeImpl.classForName("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBModelDescriptionTypeImpl")):(JAXBPortletPropertyDescriptionResponseTypeImpl.modelDescriptionTypeImplClass)), 2, value));
                            return ;
                        case  3 :
                            state = 6;
                            continue outer;
                        case  6 :
                            state = 9;
                            continue outer;
                        case  9 :
                            revertToParentFromText(value);
                            return ;
                    }
                    break;
                }
            } catch (java.lang.RuntimeException e) {
                // A RuntimeException thrown while handling the text is passed to the base handler
                // together with the text that caused it.
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
