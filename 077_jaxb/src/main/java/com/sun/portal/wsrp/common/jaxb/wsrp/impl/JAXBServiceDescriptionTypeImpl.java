/*
 * Holds a WSRP v1 service description and moves it between Java objects and XML in the
 * urn:oasis:names:tc:wsrp:v1:types namespace. Callers fill it through the setters and by adding to
 * the lists that the getters return. serializeBody writes the elements in one fixed order, and the
 * inner Unmarshaller reads them back in that same order as a state machine driven by events from
 * the runtime context. Nested complex values are written and read by their own objects, through
 * the childAs calls and through spawned child handlers. The has_RequiresRegistration flag records
 * whether the required boolean was given, and each serialize pass checks it.
 */
package com.sun.portal.wsrp.common.jaxb.wsrp.impl;

/**
 * Java content class for ServiceDescriptionType.
 *
 * @see com.sun.portal.wsrp.common.jaxb.wsrp.JAXBServiceDescriptionType
 */
public class JAXBServiceDescriptionTypeImpl implements com.sun.portal.wsrp.common.jaxb.wsrp.JAXBServiceDescriptionType, com.sun.xml.bind.JAXBObject, com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallableObject, com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.XMLSerializable, com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.ValidatableObject {

    /**
     * User category descriptions in document order. The unmarshaller appends one
     * JAXBItemDescriptionTypeImpl for each userCategoryDescriptions element. serializeBody casts
     * every entry to JAXBObject, so anything a caller adds must be such an object, or the cast
     * fails while writing.
     */
    protected com.sun.xml.bind.util.ListImpl _UserCategoryDescriptions = new com.sun.xml.bind.util.ListImpl(new java.util.ArrayList());
    /**
     * Custom window state descriptions. They are filled and written the same way as
     * _UserCategoryDescriptions: item description children created from the itemName attribute,
     * and written back as customWindowStateDescriptions elements after the custom user profile
     * items.
     */
    protected com.sun.xml.bind.util.ListImpl _CustomWindowStateDescriptions = new com.sun.xml.bind.util.ListImpl(new java.util.ArrayList());
    /**
     * Raw text of the optional requiresInitCookie element. It is stored exactly as read, with no
     * whitespace processing. A null value makes serializeBody leave the element out.
     */
    protected java.lang.String _RequiresInitCookie;
    /**
     *
     * @required
     */
    protected boolean _RequiresRegistration;
    /**
     * Records whether _RequiresRegistration holds a real value. A primitive boolean cannot be
     * null, so false in _RequiresRegistration alone cannot tell "unset" from "false". The flag is
     * set by setRequiresRegistration and by a successful parse in eatText2, and nothing here
     * clears it.
     */
    protected boolean has_RequiresRegistration;
    /**
     * Optional resource list. A null value omits the resourceList element. The unmarshaller
     * creates it only when a resources start tag arrives inside resourceList.
     */
    protected com.sun.portal.wsrp.common.jaxb.wsrp.JAXBResourceListType _ResourceList;
    /**
     * Custom mode descriptions. They are filled from itemName-bearing customModeDescriptions
     * elements and written as the last of the four item-description groups.
     */
    protected com.sun.xml.bind.util.ListImpl _CustomModeDescriptions = new com.sun.xml.bind.util.ListImpl(new java.util.ArrayList());
    /**
     * Custom user profile item descriptions. In both directions they come right after
     * userCategoryDescriptions and before customWindowStateDescriptions.
     */
    protected com.sun.xml.bind.util.ListImpl _CustomUserProfileItemDescriptions = new com.sun.xml.bind.util.ListImpl(new java.util.ArrayList());
    /**
     * Extension objects. The unmarshaller adds one JAXBExtensionTypeImpl for each child element
     * inside an extensions element, if that child's namespace is neither empty nor the WSRP types
     * namespace. Extensions are written last.
     */
    protected com.sun.xml.bind.util.ListImpl _Extensions = new com.sun.xml.bind.util.ListImpl(new java.util.ArrayList());
    /**
     * Locale values held as plain strings, not objects. Each entry becomes the text of one locales
     * element. serializeBody casts every entry to String, and a non-String entry is routed to
     * handlePrintConversionException.
     */
    protected com.sun.xml.bind.util.ListImpl _Locales = new com.sun.xml.bind.util.ListImpl(new java.util.ArrayList());
    /**
     * Optional registration property description. The unmarshaller fills it with a
     * JAXBModelDescriptionTypeImpl as soon as anything arrives inside the
     * registrationPropertyDescription element. A null value omits the element on output.
     */
    protected com.sun.portal.wsrp.common.jaxb.wsrp.JAXBModelDescriptionType _RegistrationPropertyDescription;
    /**
     * Portlet descriptions offered by the service. They are written right after
     * requiresRegistration. On input, one child is created for each offeredPortlets element, and
     * only when a portletHandle start tag begins its content.
     */
    protected com.sun.xml.bind.util.ListImpl _OfferedPortlets = new com.sun.xml.bind.util.ListImpl(new java.util.ArrayList());
    /**
     * Resolves the JAXBVersion class while this class initialises. It goes through class$ and
     * caches the result in jaxbVersionClass. If JAXBVersion cannot be found, initialisation fails
     * with NoClassDefFoundError.
     */
    public final static java.lang.Class version = ((com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBServiceDescriptionTypeImpl.jaxbVersionClass == null)?(com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBServiceDescriptionTypeImpl.jaxbVersionClass = com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBServiceDescriptionTypeImpl.class$("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBVersion")):com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBServiceDescriptionTypeImpl.jaxbVersionClass);

    /**
     * Returns the field object itself rather than a copy, so entries a caller adds here are what
     * serializeBody writes and what the unmarshaller appends to.
     */
    public java.util.List getUserCategoryDescriptions() {
        return _UserCategoryDescriptions;
    }

    public java.util.List getCustomWindowStateDescriptions() {
        return _CustomWindowStateDescriptions;
    }

    public java.lang.String getRequiresInitCookie() {
        return _RequiresInitCookie;
    }

    /**
     * Accepts null, which makes serializeBody drop requiresInitCookie from the output.
     */
    public void setRequiresInitCookie(java.lang.String value) {
        _RequiresInitCookie = value;
    }

    public boolean isRequiresRegistration() {
        return _RequiresRegistration;
    }

    /**
     * Besides storing the value, marks it as present, so the serialize passes stop reporting
     * RequiresRegistration as missing. Passing false still counts as present.
     */
    public void setRequiresRegistration(boolean value) {
        _RequiresRegistration = value;
        has_RequiresRegistration = true;
    }

    public com.sun.portal.wsrp.common.jaxb.wsrp.JAXBResourceListType getResourceList() {
        return _ResourceList;
    }

    /**
     * A null value is allowed and omits resourceList from the output.
     */
    public void setResourceList(com.sun.portal.wsrp.common.jaxb.wsrp.JAXBResourceListType value) {
        _ResourceList = value;
    }

    /**
     * Same live-list behaviour as getUserCategoryDescriptions: changes to the returned list are
     * serialized.
     */
    public java.util.List getCustomModeDescriptions() {
        return _CustomModeDescriptions;
    }

    public java.util.List getCustomUserProfileItemDescriptions() {
        return _CustomUserProfileItemDescriptions;
    }

    public java.util.List getExtensions() {
        return _Extensions;
    }

    /**
     * Entries must be Strings, because serializeBody casts each one before writing it as text.
     */
    public java.util.List getLocales() {
        return _Locales;
    }

    public com.sun.portal.wsrp.common.jaxb.wsrp.JAXBModelDescriptionType getRegistrationPropertyDescription() {
        return _RegistrationPropertyDescription;
    }

    public void setRegistrationPropertyDescription(com.sun.portal.wsrp.common.jaxb.wsrp.JAXBModelDescriptionType value) {
        // A null value omits registrationPropertyDescription from the output.
        _RegistrationPropertyDescription = value;
    }

    /**
     * Live list of JAXBObject entries. The unmarshaller appends JAXBPortletDescriptionTypeImpl
     * children here.
     */
    public java.util.List getOfferedPortlets() {
        return _OfferedPortlets;
    }

    /**
     * The handler is an inner class, so everything it parses is stored straight into this
     * instance's fields and lists, and owner() reports this instance.
     */
    public com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingEventHandler createUnmarshaller(com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingContext context) {
        return new com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBServiceDescriptionTypeImpl.Unmarshaller(context);
    }

    /**
     * Writes this object's child elements in the order requiresRegistration, offeredPortlets,
     * userCategoryDescriptions, customUserProfileItemDescriptions, customWindowStateDescriptions,
     * customModeDescriptions, requiresInitCookie, registrationPropertyDescription, locales,
     * resourceList, extensions. The Unmarshaller's states expect exactly this order, so reordering
     * either side breaks round trips. For each list, the size is read once before writing starts
     * and a separate counter walks up to it.
     */
    public void serializeBody(com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        int idx_UserCategoryDescriptions = 0;
        final int len_UserCategoryDescriptions = _UserCategoryDescriptions.size();
        int idx_CustomWindowStateDescriptions = 0;
        final int len_CustomWindowStateDescriptions = _CustomWindowStateDescriptions.size();
        // The missing-value check reports an error through the context but does not return. This
        // code then still writes requiresRegistration with the field's current value, which is
        // false by default.
        if (!has_RequiresRegistration) {
            context.reportError(com.sun.xml.bind.serializer.Util.createMissingObjectError(this, "RequiresRegistration"));
        }
        int idx_CustomModeDescriptions = 0;
        final int len_CustomModeDescriptions = _CustomModeDescriptions.size();
        int idx_CustomUserProfileItemDescriptions = 0;
        final int len_CustomUserProfileItemDescriptions = _CustomUserProfileItemDescriptions.size();
        int idx_Extensions = 0;
        final int len_Extensions = _Extensions.size();
        int idx_Locales = 0;
        final int len_Locales = _Locales.size();
        int idx_OfferedPortlets = 0;
        final int len_OfferedPortlets = _OfferedPortlets.size();
        // requiresRegistration is written on every call, whether or not it was set. It is a
        // text-only element, so namespace declarations and attributes are closed at once before
        // the text.
        context.startElement("urn:oasis:names:tc:wsrp:v1:types", "requiresRegistration");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            // printBoolean turns the value into its XML lexical form. A conversion failure goes to
            // handlePrintConversionException instead of escaping this method.
            context.text(((javax.xml.bind.DatatypeConverter.printBoolean(_RequiresRegistration))), "RequiresRegistration");
        } catch (java.lang.Exception e) {
            com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        // Each portlet is written in the three passes the serializer needs: namespace URIs, then
        // attributes, then body, with endNamespaceDecls and endAttributes between them. The copies
        // idx and idx1 let the first two passes read the current element without moving the main
        // counter. The body pass post-increments it. With two portlets, idx_OfferedPortlets goes 0
        // to 1 to 2, and all three passes of each round see the same entry.
        while (idx_OfferedPortlets!= len_OfferedPortlets) {
            context.startElement("urn:oasis:names:tc:wsrp:v1:types", "offeredPortlets");
            int idx = idx_OfferedPortlets;
            context.childAsURIs(((com.sun.xml.bind.JAXBObject) _OfferedPortlets.get(idx++)), "OfferedPortlets");
            context.endNamespaceDecls();
            int idx1 = idx_OfferedPortlets;
            context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _OfferedPortlets.get(idx1++)), "OfferedPortlets");
            context.endAttributes();
            context.childAsBody(((com.sun.xml.bind.JAXBObject) _OfferedPortlets.get(idx_OfferedPortlets++)), "OfferedPortlets");
            context.endElement();
        }
        // User category descriptions follow the same three-pass pattern, with idx2 and idx3 as the
        // throwaway copies of the counter.
        while (idx_UserCategoryDescriptions!= len_UserCategoryDescriptions) {
            context.startElement("urn:oasis:names:tc:wsrp:v1:types", "userCategoryDescriptions");
            int idx2 = idx_UserCategoryDescriptions;
            context.childAsURIs(((com.sun.xml.bind.JAXBObject) _UserCategoryDescriptions.get(idx2++)), "UserCategoryDescriptions");
            context.endNamespaceDecls();
            int idx3 = idx_UserCategoryDescriptions;
            context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _UserCategoryDescriptions.get(idx3++)), "UserCategoryDescriptions");
            context.endAttributes();
            context.childAsBody(((com.sun.xml.bind.JAXBObject) _UserCategoryDescriptions.get(idx_UserCategoryDescriptions++)), "UserCategoryDescriptions");
            context.endElement();
        }
        // Custom user profile items come next and use the same three-pass pattern, with idx4 and
        // idx5.
        while (idx_CustomUserProfileItemDescriptions!= len_CustomUserProfileItemDescriptions) {
            context.startElement("urn:oasis:names:tc:wsrp:v1:types", "customUserProfileItemDescriptions");
            int idx4 = idx_CustomUserProfileItemDescriptions;
            context.childAsURIs(((com.sun.xml.bind.JAXBObject) _CustomUserProfileItemDescriptions.get(idx4++)), "CustomUserProfileItemDescriptions");
            context.endNamespaceDecls();
            int idx5 = idx_CustomUserProfileItemDescriptions;
            context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _CustomUserProfileItemDescriptions.get(idx5++)), "CustomUserProfileItemDescriptions");
            context.endAttributes();
            context.childAsBody(((com.sun.xml.bind.JAXBObject) _CustomUserProfileItemDescriptions.get(idx_CustomUserProfileItemDescriptions++)), "CustomUserProfileItemDescriptions");
            context.endElement();
        }
        // Custom window states use the same pattern, with idx6 and idx7.
        while (idx_CustomWindowStateDescriptions!= len_CustomWindowStateDescriptions) {
            context.startElement("urn:oasis:names:tc:wsrp:v1:types", "customWindowStateDescriptions");
            int idx6 = idx_CustomWindowStateDescriptions;
            context.childAsURIs(((com.sun.xml.bind.JAXBObject) _CustomWindowStateDescriptions.get(idx6++)), "CustomWindowStateDescriptions");
            context.endNamespaceDecls();
            int idx7 = idx_CustomWindowStateDescriptions;
            context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _CustomWindowStateDescriptions.get(idx7++)), "CustomWindowStateDescriptions");
            context.endAttributes();
            context.childAsBody(((com.sun.xml.bind.JAXBObject) _CustomWindowStateDescriptions.get(idx_CustomWindowStateDescriptions++)), "CustomWindowStateDescriptions");
            context.endElement();
        }
        // Custom modes are the last list written before the single optional values, with idx8 and
        // idx9.
        while (idx_CustomModeDescriptions!= len_CustomModeDescriptions) {
            context.startElement("urn:oasis:names:tc:wsrp:v1:types", "customModeDescriptions");
            int idx8 = idx_CustomModeDescriptions;
            context.childAsURIs(((com.sun.xml.bind.JAXBObject) _CustomModeDescriptions.get(idx8++)), "CustomModeDescriptions");
            context.endNamespaceDecls();
            int idx9 = idx_CustomModeDescriptions;
            context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _CustomModeDescriptions.get(idx9++)), "CustomModeDescriptions");
            context.endAttributes();
            context.childAsBody(((com.sun.xml.bind.JAXBObject) _CustomModeDescriptions.get(idx_CustomModeDescriptions++)), "CustomModeDescriptions");
            context.endElement();
        }
        // Optional text element, written only when a value was set or parsed. The string is sent
        // unchanged as the element text.
        if (_RequiresInitCookie!= null) {
            context.startElement("urn:oasis:names:tc:wsrp:v1:types", "requiresInitCookie");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text((_RequiresInitCookie), "RequiresInitCookie");
            } catch (java.lang.Exception e) {
                com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // The single nested description goes through the same URI, attribute and body passes as
        // list entries, but without a counter.
        if (_RegistrationPropertyDescription!= null) {
            context.startElement("urn:oasis:names:tc:wsrp:v1:types", "registrationPropertyDescription");
            context.childAsURIs(((com.sun.xml.bind.JAXBObject) _RegistrationPropertyDescription), "RegistrationPropertyDescription");
            context.endNamespaceDecls();
            context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _RegistrationPropertyDescription), "RegistrationPropertyDescription");
            context.endAttributes();
            context.childAsBody(((com.sun.xml.bind.JAXBObject) _RegistrationPropertyDescription), "RegistrationPropertyDescription");
            context.endElement();
        }
        while (idx_Locales!= len_Locales) {
            context.startElement("urn:oasis:names:tc:wsrp:v1:types", "locales");
            int idx12 = idx_Locales;
            try {
                idx12++;
            } catch (java.lang.Exception e) {
                com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endNamespaceDecls();
            int idx13 = idx_Locales;
            try {
                idx13++;
            } catch (java.lang.Exception e) {
                com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endAttributes();
            try {
                // The post-increment here is what moves the loop forward. A ClassCastException
                // from a non-String entry is caught by the surrounding handler and does not stop
                // the loop, because the index has already been advanced.
                context.text(((java.lang.String) _Locales.get(idx_Locales++)), "Locales");
            } catch (java.lang.Exception e) {
                com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // Written after locales and before extensions, matching states 27 to 30 of the
        // Unmarshaller.
        if (_ResourceList!= null) {
            context.startElement("urn:oasis:names:tc:wsrp:v1:types", "resourceList");
            context.childAsURIs(((com.sun.xml.bind.JAXBObject) _ResourceList), "ResourceList");
            context.endNamespaceDecls();
            context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _ResourceList), "ResourceList");
            context.endAttributes();
            context.childAsBody(((com.sun.xml.bind.JAXBObject) _ResourceList), "ResourceList");
            context.endElement();
        }
        // Extensions close the element's content, each through the three passes with idx10 and
        // idx11 as counter copies.
        while (idx_Extensions!= len_Extensions) {
            context.startElement("urn:oasis:names:tc:wsrp:v1:types", "extensions");
            int idx10 = idx_Extensions;
            context.childAsURIs(((com.sun.xml.bind.JAXBObject) _Extensions.get(idx10++)), "Extensions");
            context.endNamespaceDecls();
            int idx11 = idx_Extensions;
            context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _Extensions.get(idx11++)), "Extensions");
            context.endAttributes();
            context.childAsBody(((com.sun.xml.bind.JAXBObject) _Extensions.get(idx_Extensions++)), "Extensions");
            context.endElement();
        }
    }

    /**
     * No attribute of this element is written from here. The required-value check repeats so that
     * a missing RequiresRegistration is reported in this pass as well.
     */
    public void serializeAttributes(com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        int idx_UserCategoryDescriptions = 0;
        final int len_UserCategoryDescriptions = _UserCategoryDescriptions.size();
        int idx_CustomWindowStateDescriptions = 0;
        final int len_CustomWindowStateDescriptions = _CustomWindowStateDescriptions.size();
        if (!has_RequiresRegistration) {
            context.reportError(com.sun.xml.bind.serializer.Util.createMissingObjectError(this, "RequiresRegistration"));
        }
        int idx_CustomModeDescriptions = 0;
        final int len_CustomModeDescriptions = _CustomModeDescriptions.size();
        int idx_CustomUserProfileItemDescriptions = 0;
        final int len_CustomUserProfileItemDescriptions = _CustomUserProfileItemDescriptions.size();
        int idx_Extensions = 0;
        final int len_Extensions = _Extensions.size();
        int idx_Locales = 0;
        final int len_Locales = _Locales.size();
        int idx_OfferedPortlets = 0;
        final int len_OfferedPortlets = _OfferedPortlets.size();
        while (idx_OfferedPortlets!= len_OfferedPortlets) {
            idx_OfferedPortlets += 1;
        }
        while (idx_UserCategoryDescriptions!= len_UserCategoryDescriptions) {
            idx_UserCategoryDescriptions += 1;
        }
        while (idx_CustomUserProfileItemDescriptions!= len_CustomUserProfileItemDescriptions) {
            idx_CustomUserProfileItemDescriptions += 1;
        }
        while (idx_CustomWindowStateDescriptions!= len_CustomWindowStateDescriptions) {
            idx_CustomWindowStateDescriptions += 1;
        }
        while (idx_CustomModeDescriptions!= len_CustomModeDescriptions) {
            idx_CustomModeDescriptions += 1;
        }
        while (idx_Locales!= len_Locales) {
            try {
                idx_Locales += 1;
            } catch (java.lang.Exception e) {
                com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
        }
        while (idx_Extensions!= len_Extensions) {
            idx_Extensions += 1;
        }
    }

    /**
     * No namespace URI is declared from here. As in the other two passes, a missing
     * RequiresRegistration is reported.
     */
    public void serializeURIs(com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        int idx_UserCategoryDescriptions = 0;
        final int len_UserCategoryDescriptions = _UserCategoryDescriptions.size();
        int idx_CustomWindowStateDescriptions = 0;
        final int len_CustomWindowStateDescriptions = _CustomWindowStateDescriptions.size();
        if (!has_RequiresRegistration) {
            context.reportError(com.sun.xml.bind.serializer.Util.createMissingObjectError(this, "RequiresRegistration"));
        }
        int idx_CustomModeDescriptions = 0;
        final int len_CustomModeDescriptions = _CustomModeDescriptions.size();
        int idx_CustomUserProfileItemDescriptions = 0;
        final int len_CustomUserProfileItemDescriptions = _CustomUserProfileItemDescriptions.size();
        int idx_Extensions = 0;
        final int len_Extensions = _Extensions.size();
        int idx_Locales = 0;
        final int len_Locales = _Locales.size();
        int idx_OfferedPortlets = 0;
        final int len_OfferedPortlets = _OfferedPortlets.size();
        while (idx_OfferedPortlets!= len_OfferedPortlets) {
            idx_OfferedPortlets += 1;
        }
        while (idx_UserCategoryDescriptions!= len_UserCategoryDescriptions) {
            idx_UserCategoryDescriptions += 1;
        }
        while (idx_CustomUserProfileItemDescriptions!= len_CustomUserProfileItemDescriptions) {
            idx_CustomUserProfileItemDescriptions += 1;
        }
        while (idx_CustomWindowStateDescriptions!= len_CustomWindowStateDescriptions) {
            idx_CustomWindowStateDescriptions += 1;
        }
        while (idx_CustomModeDescriptions!= len_CustomModeDescriptions) {
            idx_CustomModeDescriptions += 1;
        }
        while (idx_Locales!= len_Locales) {
            try {
                idx_Locales += 1;
            } catch (java.lang.Exception e) {
                com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
        }
        while (idx_Extensions!= len_Extensions) {
            idx_Extensions += 1;
        }
    }

    private static final java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return com.sun.portal.wsrp.common.jaxb.wsrp.JAXBServiceDescriptionType.class;
    }

    /**
     * Returns the public JAXBServiceDescriptionType interface that this class implements, the same
     * class PRIMARY_INTERFACE_CLASS gives.
     */
    public java.lang.Class getPrimaryInterface() {
        return (com.sun.portal.wsrp.common.jaxb.wsrp.JAXBServiceDescriptionType.class);
    }

    /**
     * Deserialises the schema grammar on the first call, because of the null check, and keeps it
     * in the static schemaFragment shared by all instances. Each call wraps that grammar in a new
     * REDocumentDeclaration, so validators are not shared, but the grammar is.
     */
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }
    /**
     * Cached grammar for createRawValidator. It is null until the first call.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;

    /**
     * State machine that unmarshals the content of a service description.
     */
    public class Unmarshaller
        extends com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {


        /**
         * Binds the handler to the unmarshalling context. The constructor sets no state itself, so
         * the starting state is whatever the superclass sets up.
         */
        public Unmarshaller(com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingContext context) {
            super(context, "----------------------------------");
        }

        /**
         * Starts the machine at a chosen state instead of the default one, so unmarshalling can
         * begin partway through this type's content.
         */
        protected Unmarshaller(com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Returns the outer instance, the object this handler fills.
         */
        public java.lang.Object owner() {
            return com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBServiceDescriptionTypeImpl.this;
        }

        /**
         * Each state is a position in the expected element sequence. For example, 0 waits for
         * requiresRegistration, 3 and 6 allow offeredPortlets, and 33 allows only more extensions.
         * A matching start tag pushes its attributes, moves state and returns. Where an element is
         * optional or repeatable, a mismatch sets the next state and uses continue to handle the
         * same event again there. A break hands the event to super.enterElement. Names are
         * compared with ==, so they match only when the context passes the same interned String
         * instances as the literals, which Java interns.
         */
        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    case 0:
                        // The push flag is true for the three elements read as text here
                        // (requiresRegistration, requiresInitCookie, locales) and false for those
                        // with child structure. Every push is matched by popAttributes in
                        // leaveElement.
                        if (("requiresRegistration" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 1;
                            return ;
                        }
                        break;
                    case 3:
                        if (("offeredPortlets" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 4;
                            return ;
                        }
                        // offeredPortlets is optional, so any other start tag in state 3 is tried
                        // again in state 6. State 6 accepts either another offeredPortlets or the
                        // next group.
                        state = 6;
                        continue;
                    case 4:
                        if (("portletHandle" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            // The child handler is created only for a portletHandle start tag. It
                            // takes over the events and comes back in state 5, where the closing
                            // offeredPortlets tag is expected. The conditional fills
                            // portletDescriptionTypeImplClass through class$ on first use and
                            // reuses it after that.
                            _OfferedPortlets.add(((com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBPortletDescriptionTypeImpl) spawnChildFromEnterElement((((com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBServiceDescriptionTypeImpl.portletDescriptionTypeImplClass) == null)?(com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBServiceDescriptionTypeImpl.portletDescriptionTypeImplClass = (com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBServiceDescriptionTypeImpl.class$("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBPortletDescriptionTypeImpl"))):(com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBServiceDescriptionTypeImpl.portletDescriptionTypeImplClass) ), 5, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        break;
                    case 6:
                        if (("offeredPortlets" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 4;
                            return ;
                        }
                        if (("userCategoryDescriptions" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 7;
                            return ;
                        }
                        state = 9;
                        continue;
                    case 7:
                        // A userCategoryDescriptions item is recognised by its itemName attribute,
                        // not by a child element. If the attribute is pending, it is consumed, and
                        // the start tag is passed on to whatever handler the context now reports
                        // as current. enterAttribute in state 7 is where the item object is
                        // created. Without the attribute, the event falls to super.
                        attIdx = context.getAttribute("", "itemName");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        break;
                    case 9:
                        if (("userCategoryDescriptions" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 7;
                            return ;
                        }
                        if (("customUserProfileItemDescriptions" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 10;
                            return ;
                        }
                        state = 12;
                        continue;
                    case 10:
                        // Same itemName handling as state 7, for
                        // customUserProfileItemDescriptions.
                        attIdx = context.getAttribute("", "itemName");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        break;
                    case 12:
                        if (("customUserProfileItemDescriptions" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 10;
                            return ;
                        }
                        if (("customWindowStateDescriptions" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 13;
                            return ;
                        }
                        state = 15;
                        continue;
                    case 13:
                        // Same itemName handling as state 7, for customWindowStateDescriptions.
                        attIdx = context.getAttribute("", "itemName");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        break;
                    case 15:
                        if (("customWindowStateDescriptions" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 13;
                            return ;
                        }
                        if (("customModeDescriptions" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 16;
                            return ;
                        }
                        state = 18;
                        continue;
                    case 16:
                        // Same itemName handling as state 7, for customModeDescriptions.
                        attIdx = context.getAttribute("", "itemName");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        break;
                    case 18:
                        if (("customModeDescriptions" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 16;
                            return ;
                        }
                        // requiresInitCookie may appear at most once. It is reached only from
                        // state 18, and its text is read in state 19.
                        if (("requiresInitCookie" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 19;
                            return ;
                        }
                        state = 21;
                        continue;
                    case 21:
                        // registrationPropertyDescription is optional. Without it, the same event
                        // is retried in state 24.
                        if (("registrationPropertyDescription" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 22;
                            return ;
                        }
                        state = 24;
                        continue;
                    case 22:
                        if (("propertyDescriptions" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            // Every branch in state 22, including the fallback after the three
                            // name checks, creates the same JAXBModelDescriptionTypeImpl with
                            // return state 23. So any content at all inside
                            // registrationPropertyDescription hands control to that child. Other
                            // events in state 22 do the same in the other handlers.
                            _RegistrationPropertyDescription = ((com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBModelDescriptionTypeImpl) spawnChildFromEnterElement((((com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBServiceDescriptionTypeImpl.modelDescriptionTypeImplClass) == null)?(com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBServiceDescriptionTypeImpl.modelDescriptionTypeImplClass = (com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBServiceDescriptionTypeImpl.class$("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBModelDescriptionTypeImpl"))):(com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBServiceDescriptionTypeImpl.modelDescriptionTypeImplClass) ), 23, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("modelTypes" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            _RegistrationPropertyDescription = ((com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBModelDescriptionTypeImpl) spawnChildFromEnterElement((((com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBServiceDescriptionTypeImpl.modelDescriptionTypeImplClass) == null)?(com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBServiceDescriptionTypeImpl.modelDescriptionTypeImplClass = (com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBServiceDescriptionTypeImpl.class$("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBModelDescriptionTypeImpl"))):(com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBServiceDescriptionTypeImpl.modelDescriptionTypeImplClass) ), 23, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("extensions" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            _RegistrationPropertyDescription = ((com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBModelDescriptionTypeImpl) spawnChildFromEnterElement((((com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBServiceDescriptionTypeImpl.modelDescriptionTypeImplClass) == null)?(com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBServiceDescriptionTypeImpl.modelDescriptionTypeImplClass = (com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBServiceDescriptionTypeImpl.class$("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBModelDescriptionTypeImpl"))):(com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBServiceDescriptionTypeImpl.modelDescriptionTypeImplClass) ), 23, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        _RegistrationPropertyDescription = ((com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBModelDescriptionTypeImpl) spawnChildFromEnterElement((((com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBServiceDescriptionTypeImpl.modelDescriptionTypeImplClass) == null)?(com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBServiceDescriptionTypeImpl.modelDescriptionTypeImplClass = (com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBServiceDescriptionTypeImpl.class$("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBModelDescriptionTypeImpl"))):(com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBServiceDescriptionTypeImpl.modelDescriptionTypeImplClass) ), 23, ___uri, ___local, ___qname, __atts));
                        return ;
                    case 24:
                        // States 24 and 27 both accept locales, so the element may repeat. Each
                        // occurrence goes through state 25 for its text and state 26 for its end
                        // tag.
                        if (("locales" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 25;
                            return ;
                        }
                        state = 27;
                        continue;
                    case 27:
                        if (("locales" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 25;
                            return ;
                        }
                        if (("resourceList" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 28;
                            return ;
                        }
                        state = 30;
                        continue;
                    case 28:
                        // Inside resourceList, only a resources start tag is accepted. It creates
                        // the JAXBResourceListTypeImpl child, which returns in state 29. Anything
                        // else goes to super.enterElement.
                        if (("resources" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            _ResourceList = ((com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBResourceListTypeImpl) spawnChildFromEnterElement((((com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBServiceDescriptionTypeImpl.resourceListTypeImplClass) == null)?(com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBServiceDescriptionTypeImpl.resourceListTypeImplClass = (com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBServiceDescriptionTypeImpl.class$("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBResourceListTypeImpl"))):(com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBServiceDescriptionTypeImpl.resourceListTypeImplClass) ), 29, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        break;
                    case 30:
                        if (("extensions" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 31;
                            return ;
                        }
                        state = 33;
                        continue;
                    case 31:
                        // Inside extensions, any element whose namespace is neither empty nor the
                        // WSRP types namespace becomes a new JAXBExtensionTypeImpl. The child
                        // returns in state 32, where the extensions end tag is expected.
                        if (("" != ___uri)&&("urn:oasis:names:tc:wsrp:v1:types" != ___uri)) {
                            _Extensions.add(((com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBExtensionTypeImpl) spawnChildFromEnterElement((((com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBServiceDescriptionTypeImpl.extensionTypeImplClass) == null)?(com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBServiceDescriptionTypeImpl.extensionTypeImplClass = (com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBServiceDescriptionTypeImpl.class$("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBExtensionTypeImpl"))):(com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBServiceDescriptionTypeImpl.extensionTypeImplClass) ), 32, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        break;
                    case 33:
                        if (("extensions" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 31;
                            return ;
                        }
                        // Nothing more belongs to this type, so the start tag goes back to the
                        // parent handler, which decides where it fits.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                }
                super.enterElement(___uri, ___local, ___qname, __atts);
                return ;
            }
        }

        /**
         * End tags close the element that state N+1 or N+2 is inside: state 2 for
         * requiresRegistration, 5 for offeredPortlets, and so on, each popping the attributes its
         * start tag pushed. As an example, take content holding only requiresRegistration. Enter
         * moves 0 to 1, the text moves 1 to 2, and this end tag moves 2 to 3. The parent's end tag
         * then cascades 3, 6, 9 and on to 33 and reverts to the parent. States without a case,
         * such as 1 or 19 before their text is read, fall to super.leaveElement.
         */
        public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    case 2:
                        if (("requiresRegistration" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.popAttributes();
                            state = 3;
                            return ;
                        }
                        break;
                    case 3:
                        state = 6;
                        continue;
                    case 5:
                        if (("offeredPortlets" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case 6:
                        state = 9;
                        continue;
                    case 7:
                        // An end tag while an itemName attribute is still pending is passed, after
                        // consuming the attribute, to the context's current handler, which can be
                        // the item child that enterAttribute creates.
                        attIdx = context.getAttribute("", "itemName");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        break;
                    case 8:
                        if (("userCategoryDescriptions" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.popAttributes();
                            state = 9;
                            return ;
                        }
                        break;
                    case 9:
                        state = 12;
                        continue;
                    case 10:
                        attIdx = context.getAttribute("", "itemName");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        break;
                    case 11:
                        if (("customUserProfileItemDescriptions" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.popAttributes();
                            state = 12;
                            return ;
                        }
                        break;
                    case 12:
                        state = 15;
                        continue;
                    case 13:
                        attIdx = context.getAttribute("", "itemName");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        break;
                    case 14:
                        if (("customWindowStateDescriptions" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.popAttributes();
                            state = 15;
                            return ;
                        }
                        break;
                    case 15:
                        state = 18;
                        continue;
                    case 16:
                        attIdx = context.getAttribute("", "itemName");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        break;
                    case 17:
                        if (("customModeDescriptions" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.popAttributes();
                            state = 18;
                            return ;
                        }
                        break;
                    case 18:
                        state = 21;
                        continue;
                    case 20:
                        if (("requiresInitCookie" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.popAttributes();
                            state = 21;
                            return ;
                        }
                        break;
                    case 21:
                        state = 24;
                        continue;
                    case 22:
                        // An end tag straight inside registrationPropertyDescription, with nothing
                        // before it, still creates an empty JAXBModelDescriptionTypeImpl, so the
                        // field is set to an object and not left null.
                        _RegistrationPropertyDescription = ((com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBModelDescriptionTypeImpl) spawnChildFromLeaveElement((((com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBServiceDescriptionTypeImpl.modelDescriptionTypeImplClass) == null)?(com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBServiceDescriptionTypeImpl.modelDescriptionTypeImplClass = (com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBServiceDescriptionTypeImpl.class$("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBModelDescriptionTypeImpl"))):(com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBServiceDescriptionTypeImpl.modelDescriptionTypeImplClass) ), 23, ___uri, ___local, ___qname));
                        return ;
                    case 23:
                        if (("registrationPropertyDescription" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.popAttributes();
                            state = 24;
                            return ;
                        }
                        break;
                    case 24:
                        state = 27;
                        continue;
                    case 26:
                        if (("locales" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.popAttributes();
                            state = 27;
                            return ;
                        }
                        break;
                    case 27:
                        state = 30;
                        continue;
                    case 29:
                        if (("resourceList" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.popAttributes();
                            state = 30;
                            return ;
                        }
                        break;
                    case 30:
                        state = 33;
                        continue;
                    case 32:
                        if (("extensions" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.popAttributes();
                            state = 33;
                            return ;
                        }
                        break;
                    case 33:
                        // Reached after skipping every optional element that is left. The parent's
                        // end tag is handed back through revertToParentFromLeaveElement.
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                }
                super.leaveElement(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * Attribute events matter here only for itemName, in the empty namespace, in states 7, 10,
         * 13 and 16. Each creates a JAXBItemDescriptionTypeImpl, appends it to the matching list,
         * and gives return states 8, 11, 14 and 17. In the skippable states, the event cascades
         * forward the same way as element events, down to 33, where it goes back to the parent.
         */
        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            while (true) {
                switch (state) {
                    case 3:
                        state = 6;
                        continue;
                    case 6:
                        state = 9;
                        continue;
                    case 7:
                        if (("itemName" == ___local)&&("" == ___uri)) {
                            // The return state is 8, so once the item child finishes, the closing
                            // userCategoryDescriptions tag is expected. The conditional caches
                            // itemDescriptionTypeImplClass on first use.
                            _UserCategoryDescriptions.add(((com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBItemDescriptionTypeImpl) spawnChildFromEnterAttribute((((com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBServiceDescriptionTypeImpl.itemDescriptionTypeImplClass) == null)?(com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBServiceDescriptionTypeImpl.itemDescriptionTypeImplClass = (com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBServiceDescriptionTypeImpl.class$("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBItemDescriptionTypeImpl"))):(com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBServiceDescriptionTypeImpl.itemDescriptionTypeImplClass) ), 8, ___uri, ___local, ___qname)));
                            return ;
                        }
                        break;
                    case 9:
                        state = 12;
                        continue;
                    case 10:
                        if (("itemName" == ___local)&&("" == ___uri)) {
                            _CustomUserProfileItemDescriptions.add(((com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBItemDescriptionTypeImpl) spawnChildFromEnterAttribute((((com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBServiceDescriptionTypeImpl.itemDescriptionTypeImplClass) == null)?(com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBServiceDescriptionTypeImpl.itemDescriptionTypeImplClass = (com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBServiceDescriptionTypeImpl.class$("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBItemDescriptionTypeImpl"))):(com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBServiceDescriptionTypeImpl.itemDescriptionTypeImplClass) ), 11, ___uri, ___local, ___qname)));
                            return ;
                        }
                        break;
                    case 12:
                        state = 15;
                        continue;
                    case 13:
                        if (("itemName" == ___local)&&("" == ___uri)) {
                            _CustomWindowStateDescriptions.add(((com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBItemDescriptionTypeImpl) spawnChildFromEnterAttribute((((com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBServiceDescriptionTypeImpl.itemDescriptionTypeImplClass) == null)?(com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBServiceDescriptionTypeImpl.itemDescriptionTypeImplClass = (com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBServiceDescriptionTypeImpl.class$("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBItemDescriptionTypeImpl"))):(com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBServiceDescriptionTypeImpl.itemDescriptionTypeImplClass) ), 14, ___uri, ___local, ___qname)));
                            return ;
                        }
                        break;
                    case 15:
                        state = 18;
                        continue;
                    case 16:
                        if (("itemName" == ___local)&&("" == ___uri)) {
                            _CustomModeDescriptions.add(((com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBItemDescriptionTypeImpl) spawnChildFromEnterAttribute((((com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBServiceDescriptionTypeImpl.itemDescriptionTypeImplClass) == null)?(com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBServiceDescriptionTypeImpl.itemDescriptionTypeImplClass = (com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBServiceDescriptionTypeImpl.class$("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBItemDescriptionTypeImpl"))):(com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBServiceDescriptionTypeImpl.itemDescriptionTypeImplClass) ), 17, ___uri, ___local, ___qname)));
                            return ;
                        }
                        break;
                    case 18:
                        state = 21;
                        continue;
                    case 21:
                        state = 24;
                        continue;
                    case 22:
                        // Any attribute directly on the registrationPropertyDescription content
                        // starts the model description child, which returns in state 23.
                        _RegistrationPropertyDescription = ((com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBModelDescriptionTypeImpl) spawnChildFromEnterAttribute((((com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBServiceDescriptionTypeImpl.modelDescriptionTypeImplClass) == null)?(com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBServiceDescriptionTypeImpl.modelDescriptionTypeImplClass = (com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBServiceDescriptionTypeImpl.class$("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBModelDescriptionTypeImpl"))):(com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBServiceDescriptionTypeImpl.modelDescriptionTypeImplClass) ), 23, ___uri, ___local, ___qname));
                        return ;
                    case 24:
                        state = 27;
                        continue;
                    case 27:
                        state = 30;
                        continue;
                    case 30:
                        state = 33;
                        continue;
                    case 33:
                        // An attribute that none of this type's states take is handed back to the
                        // parent handler.
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                }
                super.enterAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * Mirrors enterAttribute. In the four item states, a pending itemName is consumed and the
         * event is passed to the current handler. In state 22, a model description child is
         * created.
         */
        public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    case 3:
                        state = 6;
                        continue;
                    case 6:
                        state = 9;
                        continue;
                    case 7:
                        attIdx = context.getAttribute("", "itemName");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            // Passes the end of the attribute to the handler the context now
                            // reports as current, instead of handling it in this object.
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        break;
                    case 9:
                        state = 12;
                        continue;
                    case 10:
                        attIdx = context.getAttribute("", "itemName");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        break;
                    case 12:
                        state = 15;
                        continue;
                    case 13:
                        attIdx = context.getAttribute("", "itemName");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        break;
                    case 15:
                        state = 18;
                        continue;
                    case 16:
                        attIdx = context.getAttribute("", "itemName");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        break;
                    case 18:
                        state = 21;
                        continue;
                    case 21:
                        state = 24;
                        continue;
                    case 22:
                        _RegistrationPropertyDescription = ((com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBModelDescriptionTypeImpl) spawnChildFromLeaveAttribute((((com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBServiceDescriptionTypeImpl.modelDescriptionTypeImplClass) == null)?(com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBServiceDescriptionTypeImpl.modelDescriptionTypeImplClass = (com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBServiceDescriptionTypeImpl.class$("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBModelDescriptionTypeImpl"))):(com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBServiceDescriptionTypeImpl.modelDescriptionTypeImplClass) ), 23, ___uri, ___local, ___qname));
                        return ;
                    case 24:
                        state = 27;
                        continue;
                    case 27:
                        state = 30;
                        continue;
                    case 30:
                        state = 33;
                        continue;
                    case 33:
                        // Attribute ends that reach the end of this type's content go back to the
                        // parent.
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * Text is stored only in states 1, 19 and 25, the insides of requiresRegistration,
         * requiresInitCookie and locales. Each of these moves on to the state that expects the
         * matching end tag. In states 7, 10, 13 and 16, text without a pending itemName is
         * dropped. Unlisted states ignore the text through default. A RuntimeException from any
         * branch is passed to handleUnexpectedTextException.
         */
        public void handleText(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            int idx;
            try {
                while (true) {
                    switch (state) {
                        case 1:
                            eatText2(value);
                            state = 2;
                            return ;
                        case 3:
                            state = 6;
                            continue;
                        case 6:
                            state = 9;
                            continue;
                        case 7:
                            idx = context.getAttribute("", "itemName");
                            if (idx >= 0) {
                                context.consumeAttribute(idx);
                                // With the itemName attribute consumed, the text goes to the
                                // context's current handler rather than being stored here.
                                context.getCurrentHandler().text(value);
                                return ;
                            }
                            return ;
                        case 9:
                            state = 12;
                            continue;
                        case 10:
                            idx = context.getAttribute("", "itemName");
                            if (idx >= 0) {
                                context.consumeAttribute(idx);
                                context.getCurrentHandler().text(value);
                                return ;
                            }
                            return ;
                        case 12:
                            state = 15;
                            continue;
                        case 13:
                            idx = context.getAttribute("", "itemName");
                            if (idx >= 0) {
                                context.consumeAttribute(idx);
                                context.getCurrentHandler().text(value);
                                return ;
                            }
                            return ;
                        case 15:
                            state = 18;
                            continue;
                        case 16:
                            idx = context.getAttribute("", "itemName");
                            if (idx >= 0) {
                                context.consumeAttribute(idx);
                                context.getCurrentHandler().text(value);
                                return ;
                            }
                            return ;
                        case 18:
                            state = 21;
                            continue;
                        case 19:
                            eatText3(value);
                            state = 20;
                            return ;
                        case 21:
                            state = 24;
                            continue;
                        case 22:
                            // Text straight inside registrationPropertyDescription starts the
                            // model description child and passes it this same text.
                            _RegistrationPropertyDescription = ((com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBModelDescriptionTypeImpl) spawnChildFromText((((com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBServiceDescriptionTypeImpl.modelDescriptionTypeImplClass) == null)?(com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBServiceDescriptionTypeImpl.modelDescriptionTypeImplClass = (com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBServiceDescriptionTypeImpl.class$("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBModelDescriptionTypeImpl"))):(com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBServiceDescriptionTypeImpl.modelDescriptionTypeImplClass) ), 23, value));
                            return ;
                        case 24:
                            state = 27;
                            continue;
                        case 25:
                            eatText1(value);
                            state = 26;
                            return ;
                        case 27:
                            state = 30;
                            continue;
                        case 30:
                            state = 33;
                            continue;
                        case 33:
                            // Text reaching the end of this type's content goes back to the
                            // parent.
                            revertToParentFromText(value);
                            return ;
                        default:
                            return ;
                    }
                }
            } catch (java.lang.RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * Appends the locale text unchanged, with no whitespace collapsing, so surrounding spaces
         * in the document stay in the stored string.
         */
        private void eatText1(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                // A conversion failure is reported through handleParseConversionException, and
                // nothing is added to the list.
                _Locales.add(((java.lang.String) ((value))));
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Collapses whitespace before parsing, so padded values such as " true " still parse. The
         * flag is set only after parseBoolean returns. If parsing throws, has_RequiresRegistration
         * keeps its earlier value, and serialization can then report the value as missing.
         */
        private void eatText2(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                _RequiresRegistration = ((boolean) ((javax.xml.bind.DatatypeConverter.parseBoolean(com.sun.xml.bind.WhiteSpaceProcessor.collapse(value)))));
                has_RequiresRegistration = true;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText3(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                // Stores the cookie text exactly as received, without whitespace handling, unlike
                // the boolean in eatText2.
                _RequiresInitCookie = ((java.lang.String) ((value)));
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

    }

    /**
     * Looks a class up by name for the caching conditionals. A checked ClassNotFoundException is
     * turned into an unchecked NoClassDefFoundError that keeps the message, so field initialisers
     * and handlers can call this without a try block.
     */
    static java.lang.Class class$(java.lang.String name) {
        try {
            return java.lang.Class.forName(name);
        } catch (java.lang.ClassNotFoundException e) {
            throw new java.lang.NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Cache for the version class. It is null until the static initialiser of version fills it.
     */
    static java.lang.Class jaxbVersionClass;

    /**
     * Cache for JAXBResourceListTypeImpl. It is filled the first time a resources element is
     * unmarshalled.
     */
    static java.lang.Class resourceListTypeImplClass;

    /**
     * Cache for JAXBPortletDescriptionTypeImpl. It is filled the first time a portletHandle start
     * tag is seen inside offeredPortlets.
     */
    static java.lang.Class portletDescriptionTypeImplClass;

    /**
     * Cache for JAXBModelDescriptionTypeImpl. It is filled the first time any event arrives in
     * state 22.
     */
    static java.lang.Class modelDescriptionTypeImplClass;

    /**
     * Cache for JAXBExtensionTypeImpl. It is filled the first time a foreign-namespace element
     * appears inside extensions.
     */
    static java.lang.Class extensionTypeImplClass;

    /**
     * Cache for JAXBItemDescriptionTypeImpl. It is shared by the four item-description lists and
     * filled on the first itemName attribute.
     */
    static java.lang.Class itemDescriptionTypeImplClass;

}
