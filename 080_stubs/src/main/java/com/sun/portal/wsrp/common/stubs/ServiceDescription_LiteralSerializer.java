/*
 * Converts ServiceDescription objects to and from literal XML, using child elements in the WSRP v1
 * types namespace. initialize must run first: it fetches from the type mapping registry a child
 * serializer for each field type, and every other method depends on those fields being set.
 * doDeserialize walks the child elements in a fixed order and fills a new ServiceDescription
 * through its setters. doSerialize writes the same elements in the same order, so its output can
 * be read back. The static Class fields are shared by all instances, are filled lazily during
 * initialize, and are reused afterwards.
 */
package com.sun.portal.wsrp.common.stubs;

import com.sun.xml.rpc.encoding.CombinedSerializer;
import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.Initializable;
import com.sun.xml.rpc.encoding.InternalTypeMappingRegistry;
import com.sun.xml.rpc.encoding.SOAPDeserializationContext;
import com.sun.xml.rpc.encoding.SOAPSerializationContext;
import com.sun.xml.rpc.encoding.SerializationException;
import com.sun.xml.rpc.encoding.literal.LiteralObjectSerializerBase;
import com.sun.xml.rpc.streaming.XMLReader;
import com.sun.xml.rpc.streaming.XMLReaderUtil;
import com.sun.xml.rpc.streaming.XMLWriter;
import com.sun.xml.rpc.wsdl.document.schema.SchemaConstants;

import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;

public class ServiceDescription_LiteralSerializer extends LiteralObjectSerializerBase implements Initializable {

    /**
     * Delegates to the three-argument constructor with isNullable set to false.
     */
    public ServiceDescription_LiteralSerializer(QName elementName, String encodingStyle) {
        this(elementName, encodingStyle, false);
    }

    public ServiceDescription_LiteralSerializer(QName elementName, String encodingStyle, boolean isNullable) {
        // Passes the element name, the encoding style and the nullability flag to the literal base
        // class, together with a fixed true flag.
        super(elementName, true, encodingStyle, isNullable);
    }

    /**
     * Each element QName is used twice: doSerialize writes it as the child element name, and
     * doDeserialize compares the reader's current name against it to decide which field comes
     * next.
     */
    private static final QName REQUIRES_REGISTRATION_QNAME = new QName("urn:oasis:names:tc:wsrp:v1:types", "requiresRegistration");
    private static final QName BOOLEAN_TYPE_QNAME = SchemaConstants.QNAME_TYPE_BOOLEAN;
    /**
     * Null until initialize runs; used only for the mandatory requiresRegistration element.
     */
    private CombinedSerializer booleanSerializer;
    private static final QName OFFERED_PORTLETS_QNAME = new QName("urn:oasis:names:tc:wsrp:v1:types", "offeredPortlets");
    private static final QName PORTLET_DESCRIPTION_TYPE_QNAME = new QName("urn:oasis:names:tc:wsrp:v1:types", "PortletDescription");
    /**
     * Handles each repeated offeredPortlets element.
     */
    private CombinedSerializer portletDescriptionSerializer;
    private static final QName USER_CATEGORY_DESCRIPTIONS_QNAME = new QName("urn:oasis:names:tc:wsrp:v1:types", "userCategoryDescriptions");
    private static final QName ITEM_DESCRIPTION_TYPE_QNAME = new QName("urn:oasis:names:tc:wsrp:v1:types", "ItemDescription");
    /**
     * This single serializer is shared by four repeated fields: userCategoryDescriptions,
     * customUserProfileItemDescriptions, customWindowStateDescriptions and customModeDescriptions.
     * Only the element name passed with each call tells them apart.
     */
    private CombinedSerializer itemDescriptionSerializer;
    private static final QName CUSTOM_USER_PROFILE_ITEM_DESCRIPTIONS_QNAME = new QName("urn:oasis:names:tc:wsrp:v1:types", "customUserProfileItemDescriptions");
    private static final QName CUSTOM_WINDOW_STATE_DESCRIPTIONS_QNAME = new QName("urn:oasis:names:tc:wsrp:v1:types", "customWindowStateDescriptions");
    private static final QName CUSTOM_MODE_DESCRIPTIONS_QNAME = new QName("urn:oasis:names:tc:wsrp:v1:types", "customModeDescriptions");
    private static final QName REQUIRES_INIT_COOKIE_QNAME = new QName("urn:oasis:names:tc:wsrp:v1:types", "requiresInitCookie");
    private static final QName COOKIE_PROTOCOL_TYPE_QNAME = new QName("urn:oasis:names:tc:wsrp:v1:types", "CookieProtocol");
    /**
     * Used for the optional single requiresInitCookie element.
     */
    private CombinedSerializer cookieProtocolSerializer;
    private static final QName REGISTRATION_PROPERTY_DESCRIPTION_QNAME = new QName("urn:oasis:names:tc:wsrp:v1:types", "registrationPropertyDescription");
    private static final QName MODEL_DESCRIPTION_TYPE_QNAME = new QName("urn:oasis:names:tc:wsrp:v1:types", "ModelDescription");
    /**
     * Used for the optional single registrationPropertyDescription element.
     */
    private CombinedSerializer modelDescriptionSerializer;
    private static final QName LOCALES_QNAME = new QName("urn:oasis:names:tc:wsrp:v1:types", "locales");
    private static final QName STRING_TYPE_QNAME = SchemaConstants.QNAME_TYPE_STRING;
    /**
     * Used for each repeated locales element, one string per element.
     */
    private CombinedSerializer stringSerializer;
    private static final QName RESOURCE_LIST_QNAME = new QName("urn:oasis:names:tc:wsrp:v1:types", "resourceList");
    private static final QName RESOURCE_LIST_TYPE_QNAME = new QName("urn:oasis:names:tc:wsrp:v1:types", "ResourceList");
    /**
     * Used for the optional single resourceList element.
     */
    private CombinedSerializer resourceListSerializer;
    private static final QName EXTENSIONS_QNAME = new QName("urn:oasis:names:tc:wsrp:v1:types", "extensions");
    private static final QName EXTENSION_TYPE_QNAME = new QName("urn:oasis:names:tc:wsrp:v1:types", "Extension");
    /**
     * Used for each repeated extensions element.
     */
    private CombinedSerializer extensionSerializer;

    /**
     * Asks the registry for one serializer per field type, keyed by Java class, schema type QName
     * and an empty encoding style. Each conditional loads the class by name only while its static
     * cache field is null, so later calls reuse the cached Class. A class that cannot be found
     * surfaces as NoClassDefFoundError from loadClass. Serializing or deserializing before this
     * method runs fails, because the serializer fields are still null.
     */
    public void initialize(InternalTypeMappingRegistry registry) throws Exception {
        booleanSerializer = (CombinedSerializer)registry.getSerializer("", boolean.class, BOOLEAN_TYPE_QNAME);
        portletDescriptionSerializer = (CombinedSerializer)registry.getSerializer("", (portletDescriptionClass == null) ? (portletDescriptionClass = loadClass("com.sun.portal.wsrp.common.stubs.PortletDescription")) : portletDescriptionClass, PORTLET_DESCRIPTION_TYPE_QNAME);
        itemDescriptionSerializer = (CombinedSerializer)registry.getSerializer("", (itemDescriptionClass == null) ? (itemDescriptionClass = loadClass("com.sun.portal.wsrp.common.stubs.ItemDescription")) : itemDescriptionClass, ITEM_DESCRIPTION_TYPE_QNAME);
        cookieProtocolSerializer = (CombinedSerializer)registry.getSerializer("", (cookieProtocolClass == null) ? (cookieProtocolClass = loadClass("com.sun.portal.wsrp.common.stubs.CookieProtocol")) : cookieProtocolClass, COOKIE_PROTOCOL_TYPE_QNAME);
        modelDescriptionSerializer = (CombinedSerializer)registry.getSerializer("", (modelDescriptionClass == null) ? (modelDescriptionClass = loadClass("com.sun.portal.wsrp.common.stubs.ModelDescription")) : modelDescriptionClass, MODEL_DESCRIPTION_TYPE_QNAME);
        stringSerializer = (CombinedSerializer)registry.getSerializer("", (stringClass == null) ? (stringClass = loadClass("java.lang.String")) : stringClass, STRING_TYPE_QNAME);
        resourceListSerializer = (CombinedSerializer)registry.getSerializer("", (resourceListClass == null) ? (resourceListClass = loadClass("com.sun.portal.wsrp.common.stubs.ResourceList")) : resourceListClass, RESOURCE_LIST_TYPE_QNAME);
        extensionSerializer = (CombinedSerializer)registry.getSerializer("", (extensionClass == null) ? (extensionClass = loadClass("com.sun.portal.wsrp.common.stubs.Extension")) : extensionClass, EXTENSION_TYPE_QNAME);
    }

    /**
     * Expects the reader on the ServiceDescription start element. It then consumes the children in
     * the order requiresRegistration, the four description arrays, requiresInitCookie,
     * registrationPropertyDescription, locales, resourceList and extensions.
     */
    public Object doDeserialize(XMLReader reader, SOAPDeserializationContext context) throws Exception {
        ServiceDescription instance = new ServiceDescription();
        Object member = null;
        QName elementName = null;
        Object value = null;
        List values = null;
        // Moves from the parent's start tag to its first child. If the parent is empty, the reader
        // lands on END and the check below throws.
        reader.nextElementContent();
        elementName = reader.getName();
        if (reader.getState() != XMLReader.START) {
            throw new DeserializationException("literal.expectedElementName", reader.getName().toString());
        }
        // requiresRegistration is mandatory and must be the first child. Any other first element
        // raises an error that reports both the expected name and the name actually found.
        if (elementName.equals(REQUIRES_REGISTRATION_QNAME)) {
            value = booleanSerializer.deserialize(REQUIRES_REGISTRATION_QNAME, reader, context);
            if (value == null) {
                throw new DeserializationException("literal.unexpectedNull");
            }
            // The boolean serializer returns a boxed Boolean, which is unboxed here for the
            // primitive setter.
            instance.setRequiresRegistration(((java.lang.Boolean) value).booleanValue());
            // Steps past the consumed element so that the reader rests on the next sibling or on
            // the parent's END.
            reader.nextElementContent();
        } else {
            throw new DeserializationException("literal.unexpectedElementName", new Object[]{REQUIRES_REGISTRATION_QNAME, reader.getName()});
        }
        elementName = reader.getName();
        // Repeated fields carry no wrapper element: the values are consecutive siblings that share
        // one name. For example, three adjacent offeredPortlets elements run the loop three times
        // and produce an array of length 3.
        if ((reader.getState() == XMLReader.START) && (elementName.equals(OFFERED_PORTLETS_QNAME))) {
            values = new ArrayList();
            // The loop stops at the first sibling with a different name, or at the parent's END.
            // The name is reread after every element so that this test sees the new position.
            while ((reader.getState() == XMLReader.START) && (elementName.equals(OFFERED_PORTLETS_QNAME))) {
                value = portletDescriptionSerializer.deserialize(OFFERED_PORTLETS_QNAME, reader, context);
                if (value == null) {
                    throw new DeserializationException("literal.unexpectedNull");
                }
                values.add(value);
                reader.nextElementContent();
                elementName = reader.getName();
            }
            // toArray with a presized typed array gives a PortletDescription[] rather than an
            // Object[], which is what the setter's cast requires.
            com.sun.portal.wsrp.common.stubs.PortletDescription[] array = (com.sun.portal.wsrp.common.stubs.PortletDescription[]) values.toArray(new com.sun.portal.wsrp.common.stubs.PortletDescription[values.size()]);
            instance.setOfferedPortlets(array);
        } else {
            // When no offeredPortlets element is present, the field gets an empty array rather
            // than null. Each repeated field below follows the same pattern.
            instance.setOfferedPortlets(new com.sun.portal.wsrp.common.stubs.PortletDescription[0]);
        }
        elementName = reader.getName();
        if ((reader.getState() == XMLReader.START) && (elementName.equals(USER_CATEGORY_DESCRIPTIONS_QNAME))) {
            values = new ArrayList();
            while ((reader.getState() == XMLReader.START) && (elementName.equals(USER_CATEGORY_DESCRIPTIONS_QNAME))) {
                // The element name passed here only tells the shared item serializer which tag to
                // expect.
                value = itemDescriptionSerializer.deserialize(USER_CATEGORY_DESCRIPTIONS_QNAME, reader, context);
                if (value == null) {
                    throw new DeserializationException("literal.unexpectedNull");
                }
                values.add(value);
                reader.nextElementContent();
                elementName = reader.getName();
            }
            com.sun.portal.wsrp.common.stubs.ItemDescription[] array = (com.sun.portal.wsrp.common.stubs.ItemDescription[]) values.toArray(new com.sun.portal.wsrp.common.stubs.ItemDescription[values.size()]);
            instance.setUserCategoryDescriptions(array);
        } else {
            instance.setUserCategoryDescriptions(new com.sun.portal.wsrp.common.stubs.ItemDescription[0]);
        }
        elementName = reader.getName();
        // This is the same loop-and-collect pattern as above; an absent field gives an empty
        // ItemDescription array.
        if ((reader.getState() == XMLReader.START) && (elementName.equals(CUSTOM_USER_PROFILE_ITEM_DESCRIPTIONS_QNAME))) {
            values = new ArrayList();
            while ((reader.getState() == XMLReader.START) && (elementName.equals(CUSTOM_USER_PROFILE_ITEM_DESCRIPTIONS_QNAME))) {
                value = itemDescriptionSerializer.deserialize(CUSTOM_USER_PROFILE_ITEM_DESCRIPTIONS_QNAME, reader, context);
                if (value == null) {
                    throw new DeserializationException("literal.unexpectedNull");
                }
                values.add(value);
                reader.nextElementContent();
                elementName = reader.getName();
            }
            com.sun.portal.wsrp.common.stubs.ItemDescription[] array = (com.sun.portal.wsrp.common.stubs.ItemDescription[]) values.toArray(new com.sun.portal.wsrp.common.stubs.ItemDescription[values.size()]);
            instance.setCustomUserProfileItemDescriptions(array);
        } else {
            instance.setCustomUserProfileItemDescriptions(new com.sun.portal.wsrp.common.stubs.ItemDescription[0]);
        }
        elementName = reader.getName();
        // Zero or more customWindowStateDescriptions siblings are collected in document order.
        if ((reader.getState() == XMLReader.START) && (elementName.equals(CUSTOM_WINDOW_STATE_DESCRIPTIONS_QNAME))) {
            values = new ArrayList();
            while ((reader.getState() == XMLReader.START) && (elementName.equals(CUSTOM_WINDOW_STATE_DESCRIPTIONS_QNAME))) {
                value = itemDescriptionSerializer.deserialize(CUSTOM_WINDOW_STATE_DESCRIPTIONS_QNAME, reader, context);
                if (value == null) {
                    throw new DeserializationException("literal.unexpectedNull");
                }
                values.add(value);
                reader.nextElementContent();
                elementName = reader.getName();
            }
            com.sun.portal.wsrp.common.stubs.ItemDescription[] array = (com.sun.portal.wsrp.common.stubs.ItemDescription[]) values.toArray(new com.sun.portal.wsrp.common.stubs.ItemDescription[values.size()]);
            instance.setCustomWindowStateDescriptions(array);
        } else {
            instance.setCustomWindowStateDescriptions(new com.sun.portal.wsrp.common.stubs.ItemDescription[0]);
        }
        elementName = reader.getName();
        // Zero or more customModeDescriptions siblings are collected in document order.
        if ((reader.getState() == XMLReader.START) && (elementName.equals(CUSTOM_MODE_DESCRIPTIONS_QNAME))) {
            values = new ArrayList();
            while ((reader.getState() == XMLReader.START) && (elementName.equals(CUSTOM_MODE_DESCRIPTIONS_QNAME))) {
                value = itemDescriptionSerializer.deserialize(CUSTOM_MODE_DESCRIPTIONS_QNAME, reader, context);
                if (value == null) {
                    throw new DeserializationException("literal.unexpectedNull");
                }
                values.add(value);
                reader.nextElementContent();
                elementName = reader.getName();
            }
            com.sun.portal.wsrp.common.stubs.ItemDescription[] array = (com.sun.portal.wsrp.common.stubs.ItemDescription[]) values.toArray(new com.sun.portal.wsrp.common.stubs.ItemDescription[values.size()]);
            instance.setCustomModeDescriptions(array);
        } else {
            instance.setCustomModeDescriptions(new com.sun.portal.wsrp.common.stubs.ItemDescription[0]);
        }
        elementName = reader.getName();
        // An optional single element: when it is absent, setRequiresInitCookie is not called at
        // all. A null result from a present element is still rejected.
        if ((reader.getState() == XMLReader.START) && (elementName.equals(REQUIRES_INIT_COOKIE_QNAME))) {
            value = cookieProtocolSerializer.deserialize(REQUIRES_INIT_COOKIE_QNAME, reader, context);
            if (value == null) {
                throw new DeserializationException("literal.unexpectedNull");
            }
            instance.setRequiresInitCookie((com.sun.portal.wsrp.common.stubs.CookieProtocol) value);
            reader.nextElementContent();
            // From here on, the name is refreshed only inside a branch that consumed an element.
            // When a branch is skipped, the reader has not moved, so the existing value is still
            // current.
            elementName = reader.getName();
        }
        // An optional ModelDescription child; it is skipped without any setter call when the
        // current element has another name.
        if ((reader.getState() == XMLReader.START) && (elementName.equals(REGISTRATION_PROPERTY_DESCRIPTION_QNAME))) {
            value = modelDescriptionSerializer.deserialize(REGISTRATION_PROPERTY_DESCRIPTION_QNAME, reader, context);
            if (value == null) {
                throw new DeserializationException("literal.unexpectedNull");
            }
            instance.setRegistrationPropertyDescription((com.sun.portal.wsrp.common.stubs.ModelDescription) value);
            reader.nextElementContent();
            elementName = reader.getName();
        }
        // Each locales element yields one String. With none present, the field is set to a
        // zero-length String array.
        if ((reader.getState() == XMLReader.START) && (elementName.equals(LOCALES_QNAME))) {
            values = new ArrayList();
            while ((reader.getState() == XMLReader.START) && (elementName.equals(LOCALES_QNAME))) {
                value = stringSerializer.deserialize(LOCALES_QNAME, reader, context);
                if (value == null) {
                    throw new DeserializationException("literal.unexpectedNull");
                }
                values.add(value);
                reader.nextElementContent();
                elementName = reader.getName();
            }
            java.lang.String[] array = (java.lang.String[]) values.toArray(new java.lang.String[values.size()]);
            instance.setLocales(array);
        } else {
            instance.setLocales(new java.lang.String[0]);
        }
        // An optional single resourceList child; it is read only when it appears after any locales
        // elements.
        if ((reader.getState() == XMLReader.START) && (elementName.equals(RESOURCE_LIST_QNAME))) {
            value = resourceListSerializer.deserialize(RESOURCE_LIST_QNAME, reader, context);
            if (value == null) {
                throw new DeserializationException("literal.unexpectedNull");
            }
            instance.setResourceList((com.sun.portal.wsrp.common.stubs.ResourceList) value);
            reader.nextElementContent();
            elementName = reader.getName();
        }
        // Collects the trailing run of extensions siblings; with none present, the field gets a
        // zero-length Extension array.
        if ((reader.getState() == XMLReader.START) && (elementName.equals(EXTENSIONS_QNAME))) {
            values = new ArrayList();
            while ((reader.getState() == XMLReader.START) && (elementName.equals(EXTENSIONS_QNAME))) {
                value = extensionSerializer.deserialize(EXTENSIONS_QNAME, reader, context);
                if (value == null) {
                    throw new DeserializationException("literal.unexpectedNull");
                }
                values.add(value);
                reader.nextElementContent();
                elementName = reader.getName();
            }
            com.sun.portal.wsrp.common.stubs.Extension[] array = (com.sun.portal.wsrp.common.stubs.Extension[]) values.toArray(new com.sun.portal.wsrp.common.stubs.Extension[values.size()]);
            instance.setExtensions(array);
        } else {
            instance.setExtensions(new com.sun.portal.wsrp.common.stubs.Extension[0]);
        }
        // After every known field, the reader must be on the parent's END. An unknown or
        // out-of-order child fails here. For example, locales placed before customModeDescriptions
        // is consumed as locales, and then the later customModeDescriptions element is left
        // unread, so this check throws.
        XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
        return instance;
    }

    /**
     * ServiceDescription has no XML attributes; all of its data is written as child elements by
     * doSerialize.
     */
    public void doSerializeAttributes(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
        ServiceDescription instance = (ServiceDescription) obj;
    }

    /**
     * Writes the children in the same order that doDeserialize reads them. The reader depends on
     * this order, so moving any block here breaks the round trip.
     */
    public void doSerialize(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
        ServiceDescription instance = (ServiceDescription) obj;
        if ((new Boolean(instance.isRequiresRegistration()) == null)) {
            throw new SerializationException("literal.unexpectedNull");
        }
        // requiresRegistration is always written, because the reader rejects a ServiceDescription
        // without it.
        booleanSerializer.serialize(new Boolean(instance.isRequiresRegistration()), REQUIRES_REGISTRATION_QNAME, null, writer, context);
        // A null array writes nothing, and so does an empty one. A reader of the output then sets
        // an empty array, so a null field comes back as a zero-length array.
        if (instance.getOfferedPortlets() != null) {
            for (int i = 0; i < instance.getOfferedPortlets().length; i++) {
                // Each entry is written as its own element under the shared name, with no wrapper,
                // matching the sibling loop in doDeserialize.
                portletDescriptionSerializer.serialize(instance.getOfferedPortlets()[i], OFFERED_PORTLETS_QNAME, null, writer, context);
            }
        }
        if (instance.getUserCategoryDescriptions() != null) {
            for (int i = 0; i < instance.getUserCategoryDescriptions().length; i++) {
                // The shared item serializer writes these entries under the
                // userCategoryDescriptions element name.
                itemDescriptionSerializer.serialize(instance.getUserCategoryDescriptions()[i], USER_CATEGORY_DESCRIPTIONS_QNAME, null, writer, context);
            }
        }
        if (instance.getCustomUserProfileItemDescriptions() != null) {
            for (int i = 0; i < instance.getCustomUserProfileItemDescriptions().length; i++) {
                // The same item serializer again; only the element name differs from the
                // neighbouring blocks.
                itemDescriptionSerializer.serialize(instance.getCustomUserProfileItemDescriptions()[i], CUSTOM_USER_PROFILE_ITEM_DESCRIPTIONS_QNAME, null, writer, context);
            }
        }
        if (instance.getCustomWindowStateDescriptions() != null) {
            for (int i = 0; i < instance.getCustomWindowStateDescriptions().length; i++) {
                // Entries become consecutive customWindowStateDescriptions siblings.
                itemDescriptionSerializer.serialize(instance.getCustomWindowStateDescriptions()[i], CUSTOM_WINDOW_STATE_DESCRIPTIONS_QNAME, null, writer, context);
            }
        }
        if (instance.getCustomModeDescriptions() != null) {
            for (int i = 0; i < instance.getCustomModeDescriptions().length; i++) {
                // Entries become consecutive customModeDescriptions siblings.
                itemDescriptionSerializer.serialize(instance.getCustomModeDescriptions()[i], CUSTOM_MODE_DESCRIPTIONS_QNAME, null, writer, context);
            }
        }
        // The optional cookie protocol is omitted when null, which leaves the reader's setter
        // uncalled.
        if (instance.getRequiresInitCookie() != null) {
            cookieProtocolSerializer.serialize(instance.getRequiresInitCookie(), REQUIRES_INIT_COOKIE_QNAME, null, writer, context);
        }
        // The optional registration property description is omitted when null.
        if (instance.getRegistrationPropertyDescription() != null) {
            modelDescriptionSerializer.serialize(instance.getRegistrationPropertyDescription(), REGISTRATION_PROPERTY_DESCRIPTION_QNAME, null, writer, context);
        }
        if (instance.getLocales() != null) {
            for (int i = 0; i < instance.getLocales().length; i++) {
                // Each locale string becomes its own locales element.
                stringSerializer.serialize(instance.getLocales()[i], LOCALES_QNAME, null, writer, context);
            }
        }
        if (instance.getResourceList() != null) {
            // The optional resource list is written only when present.
            resourceListSerializer.serialize(instance.getResourceList(), RESOURCE_LIST_QNAME, null, writer, context);
        }
        if (instance.getExtensions() != null) {
            for (int i = 0; i < instance.getExtensions().length; i++) {
                // Extensions come last, matching the final loop before the END check in
                // doDeserialize.
                extensionSerializer.serialize(instance.getExtensions()[i], EXTENSIONS_QNAME, null, writer, context);
            }
        }
    }

    /**
     * Lazily filled Class caches shared by all instances of this serializer. Each one is set on
     * its first use in initialize.
     */
    static Class portletDescriptionClass;
    static Class itemDescriptionClass;
    static Class cookieProtocolClass;
    static Class modelDescriptionClass;
    static Class stringClass;
    static Class resourceListClass;
    static Class extensionClass;

    // Loads a class by name, turning a missing class into a NoClassDefFoundError
    static Class loadClass(String className) {
        // Class.forName resolves the class through this class's defining loader and initializes
        // it.
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
