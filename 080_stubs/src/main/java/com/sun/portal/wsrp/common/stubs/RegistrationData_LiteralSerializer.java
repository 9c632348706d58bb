/*
 * Converts a RegistrationData to and from literal XML child elements. Three required elements come
 * first, in order: consumerName, consumerAgent and the boolean methodGetSupported. They are
 * followed by five repeatable groups in fixed order: consumerModes, consumerWindowStates,
 * consumerUserScopes, customUserProfileData, registrationProperties and extensions. initialize
 * must run first, to fetch from the registry the string, boolean, Property and Extension
 * serializers that both directions share. doDeserialize walks the children in schema order into a
 * fresh RegistrationData and doSerialize writes them in the same order, so the two must stay
 * aligned when elements are added or moved.
 */
package com.sun.portal.wsrp.common.stubs;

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

import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;

public class RegistrationData_LiteralSerializer
        extends LiteralObjectSerializerBase
        implements Initializable {
    /**
     * All element names are in the WSRP v1 types namespace and are fixed by these constants, not
     * by the Java property names.
     */
    private static final QName consumerNameQName =
            new QName(
                    "urn:oasis:names:tc:wsrp:v1:types",
                    "consumerName");
    private static final QName stringTypeQName =
            com.sun.xml.rpc.wsdl.document.schema.SchemaConstants.QNAME_TYPE_STRING;
    /**
     * Shared by consumerName, consumerAgent and the four string list groups; null until initialize
     * runs.
     */
    private com.sun.xml.rpc.encoding.CombinedSerializer stringSerializer;
    private static final QName consumerAgentQName =
            new QName(
                    "urn:oasis:names:tc:wsrp:v1:types",
                    "consumerAgent");
    private static final QName methodGetSupportedQName =
            new QName(
                    "urn:oasis:names:tc:wsrp:v1:types",
                    "methodGetSupported");
    private static final QName booleanTypeQName =
            com.sun.xml.rpc.wsdl.document.schema.SchemaConstants.QNAME_TYPE_BOOLEAN;
    /**
     * Looked up against the primitive boolean type; it yields Boolean objects that doDeserialize
     * unboxes.
     */
    private com.sun.xml.rpc.encoding.CombinedSerializer booleanSerializer;
    private static final QName consumerModesQName =
            new QName(
                    "urn:oasis:names:tc:wsrp:v1:types",
                    "consumerModes");
    private static final QName consumerWindowStatesQName =
            new QName(
                    "urn:oasis:names:tc:wsrp:v1:types",
                    "consumerWindowStates");
    private static final QName consumerUserScopesQName =
            new QName(
                    "urn:oasis:names:tc:wsrp:v1:types",
                    "consumerUserScopes");
    private static final QName customUserProfileDataQName =
            new QName(
                    "urn:oasis:names:tc:wsrp:v1:types",
                    "customUserProfileData");
    private static final QName registrationPropertiesQName =
            new QName(
                    "urn:oasis:names:tc:wsrp:v1:types",
                    "registrationProperties");
    /**
     * Schema type used only for the serializer lookup; the repeated elements are named
     * registrationProperties.
     */
    private static final QName propertyTypeQName =
            new QName(
                    "urn:oasis:names:tc:wsrp:v1:types",
                    "Property");
    private com.sun.xml.rpc.encoding.CombinedSerializer propertySerializer;
    private static final QName extensionsQName =
            new QName(
                    "urn:oasis:names:tc:wsrp:v1:types",
                    "extensions");
    private static final QName extensionTypeQName =
            new QName(
                    "urn:oasis:names:tc:wsrp:v1:types",
                    "Extension");
    private com.sun.xml.rpc.encoding.CombinedSerializer extensionSerializer;
    /**
     * Class objects are loaded lazily in initialize and shared by all instances; a race between
     * threads can only load the same class twice.
     */
    static Class stringClass; // java.lang.String
    static Class propertyClass; // Property
    static Class extensionClass; // Extension

    public RegistrationData_LiteralSerializer(
            final QName type,
            final String encodingStyle) {
        this(type, encodingStyle, false);
    }

    public RegistrationData_LiteralSerializer(
            final QName type,
            final String encodingStyle,
            final boolean encodeType) {
        // The base class is told the type is nillable.
        super(
                type,
                true, // nillable
                encodingStyle,
                encodeType);
    }

    /**
     * Each serializer is found by Java class and schema type QName with an empty encoding string;
     * a class that cannot be loaded ends initialize with NoClassDefFoundError.
     */
    public void initialize(final InternalTypeMappingRegistry registry)
            throws Exception {
        stringSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer) registry.getSerializer("",
                stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass,
                stringTypeQName);
        booleanSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer) registry.getSerializer("",
                Boolean.TYPE, booleanTypeQName);
        propertySerializer = (com.sun.xml.rpc.encoding.CombinedSerializer) registry.getSerializer("",
                propertyClass == null ? (propertyClass = classForName("com.sun.portal.wsrp.common.stubs.Property")) : propertyClass,
                propertyTypeQName);
        extensionSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer) registry.getSerializer("",
                extensionClass == null ? (extensionClass = classForName("com.sun.portal.wsrp.common.stubs.Extension")) : extensionClass,
                extensionTypeQName);
    }

    public Object doDeserialize(
            final XMLReader reader,
            final SOAPDeserializationContext context)
            throws Exception {
        com.sun.portal.wsrp.common.stubs.RegistrationData instance =
                new com.sun.portal.wsrp.common.stubs.RegistrationData();
        Object member = null;
        QName elementName;

        // Moves from the wrapper's start tag to the first child, which must be consumerName.
        reader.nextElementContent();
        elementName = reader.getName();
        if (reader.getState() != XMLReader.START)
            throw new DeserializationException(
                    "literal.expectedElementName", reader.getName().toString());
        if (!elementName.equals(consumerNameQName))
            throw new DeserializationException("literal.unexpectedElementName",
                    new Object[]{consumerNameQName, reader.getName()});
        member = stringSerializer.deserialize(consumerNameQName,
                reader, context);
        // A nil or missing consumerName is rejected; the same rule holds for consumerAgent and
        // methodGetSupported below.
        if (member == null)
            throw new DeserializationException("literal.unexpectedNull");
        instance.setConsumerName((java.lang.String) member);
        // Each required element must come next in order; another name, or an end tag, throws with
        // the expected and actual names.
        reader.nextElementContent();
        elementName = reader.getName();
        if (reader.getState() != XMLReader.START)
            throw new DeserializationException(
                    "literal.expectedElementName", reader.getName().toString());
        if (!elementName.equals(consumerAgentQName))
            throw new DeserializationException("literal.unexpectedElementName",
                    new Object[]{consumerAgentQName, reader.getName()});
        member = stringSerializer.deserialize(consumerAgentQName,
                reader, context);
        if (member == null)
            throw new DeserializationException("literal.unexpectedNull");
        instance.setConsumerAgent((java.lang.String) member);
        reader.nextElementContent();
        elementName = reader.getName();
        if (reader.getState() != XMLReader.START)
            throw new DeserializationException(
                    "literal.expectedElementName", reader.getName().toString());
        if (!elementName.equals(methodGetSupportedQName))
            throw new DeserializationException("literal.unexpectedElementName",
                    new Object[]{methodGetSupportedQName, reader.getName()});
        member = booleanSerializer.deserialize(methodGetSupportedQName,
                reader, context);
        if (member == null)
            throw new DeserializationException("literal.unexpectedNull");
        // The serializer returns a Boolean, which is unboxed into the primitive property, so a
        // null must be caught first.
        instance.setMethodGetSupported(((java.lang.Boolean) member).booleanValue());
        reader.nextElementContent();
        // From here on every group is optional: a group whose name does not match the current
        // element gets an empty array, and the same element is then tested against the next group.
        elementName = reader.getName();
        if (reader.getState() == XMLReader.START &&
                elementName.equals(consumerModesQName)) {
            List memberArrayList = new ArrayList();
            // Gathers consecutive consumerModes elements, stopping at the first element with
            // another name or at an end tag; e.g. modes, modes, windowStates yields a two-entry
            // array and leaves the reader on windowStates.
            do {
                elementName = reader.getName();
                if (reader.getState() != XMLReader.START ||
                        !elementName.equals(consumerModesQName))
                    break;
                member = stringSerializer.deserialize(consumerModesQName,
                        reader, context);
                if (member == null)
                    throw new DeserializationException("literal.unexpectedNull");
                memberArrayList.add(member);
                reader.nextElementContent();
            }
            while (true);
            instance.setConsumerModes((java.lang.String[]) memberArrayList.toArray(new java.lang.String[memberArrayList.size()]));
        } else {
            // Absent groups become empty arrays, never null, here and in the four groups below.
            instance.setConsumerModes(new java.lang.String[0]);
        }
        elementName = reader.getName();
        if (reader.getState() == XMLReader.START &&
                elementName.equals(consumerWindowStatesQName)) {
            List memberArrayList = new ArrayList();
            do {
                elementName = reader.getName();
                if (reader.getState() != XMLReader.START ||
                        !elementName.equals(consumerWindowStatesQName))
                    break;
                member = stringSerializer.deserialize(consumerWindowStatesQName,
                        reader, context);
                if (member == null)
                    throw new DeserializationException("literal.unexpectedNull");
                memberArrayList.add(member);
                reader.nextElementContent();
            }
            while (true);
            instance.setConsumerWindowStates((java.lang.String[]) memberArrayList.toArray(new java.lang.String[memberArrayList.size()]));
        } else {
            instance.setConsumerWindowStates(new java.lang.String[0]);
        }
        // Groups are matched only in this order. If consumerModes appears after
        // consumerUserScopes, every later check misses it and the final reader-state check rejects
        // the message.
        elementName = reader.getName();
        if (reader.getState() == XMLReader.START &&
                elementName.equals(consumerUserScopesQName)) {
            List memberArrayList = new ArrayList();
            do {
                elementName = reader.getName();
                if (reader.getState() != XMLReader.START ||
                        !elementName.equals(consumerUserScopesQName))
                    break;
                member = stringSerializer.deserialize(consumerUserScopesQName,
                        reader, context);
                if (member == null)
                    throw new DeserializationException("literal.unexpectedNull");
                memberArrayList.add(member);
                reader.nextElementContent();
            }
            while (true);
            instance.setConsumerUserScopes((java.lang.String[]) memberArrayList.toArray(new java.lang.String[memberArrayList.size()]));
        } else {
            instance.setConsumerUserScopes(new java.lang.String[0]);
        }
        elementName = reader.getName();
        if (reader.getState() == XMLReader.START &&
                elementName.equals(customUserProfileDataQName)) {
            List memberArrayList = new ArrayList();
            do {
                elementName = reader.getName();
                if (reader.getState() != XMLReader.START ||
                        !elementName.equals(customUserProfileDataQName))
                    break;
                member = stringSerializer.deserialize(customUserProfileDataQName,
                        reader, context);
                if (member == null)
                    throw new DeserializationException("literal.unexpectedNull");
                memberArrayList.add(member);
                reader.nextElementContent();
            }
            while (true);
            instance.setCustomUserProfileData((java.lang.String[]) memberArrayList.toArray(new java.lang.String[memberArrayList.size()]));
        } else {
            instance.setCustomUserProfileData(new java.lang.String[0]);
        }
        // Each registrationProperties element is read as a Property object by the Property
        // serializer.
        elementName = reader.getName();
        if (reader.getState() == XMLReader.START &&
                elementName.equals(registrationPropertiesQName)) {
            List memberArrayList = new ArrayList();
            do {
                elementName = reader.getName();
                if (reader.getState() != XMLReader.START ||
                        !elementName.equals(registrationPropertiesQName))
                    break;
                member = propertySerializer.deserialize(registrationPropertiesQName,
                        reader, context);
                if (member == null)
                    throw new DeserializationException("literal.unexpectedNull");
                memberArrayList.add(member);
                reader.nextElementContent();
            }
            while (true);
            instance.setRegistrationProperties((com.sun.portal.wsrp.common.stubs.Property[]) memberArrayList.toArray(new com.sun.portal.wsrp.common.stubs.Property[memberArrayList.size()]));
        } else {
            instance.setRegistrationProperties(new com.sun.portal.wsrp.common.stubs.Property[0]);
        }
        // Extensions come last and are read the same way as in the other groups.
        elementName = reader.getName();
        if (reader.getState() == XMLReader.START &&
                elementName.equals(extensionsQName)) {
            List memberArrayList = new ArrayList();
            do {
                elementName = reader.getName();
                if (reader.getState() != XMLReader.START ||
                        !elementName.equals(extensionsQName))
                    break;
                member = extensionSerializer.deserialize(extensionsQName,
                        reader, context);
                if (member == null)
                    throw new DeserializationException("literal.unexpectedNull");
                memberArrayList.add(member);
                reader.nextElementContent();
            }
            while (true);
            instance.setExtensions((com.sun.portal.wsrp.common.stubs.Extension[])
                    memberArrayList.toArray(new com.sun.portal.wsrp.common.stubs.Extension[memberArrayList.size()]));
        } else {
            instance.setExtensions(new com.sun.portal.wsrp.common.stubs.Extension[0]);
        }
        // Fails unless the reader is at an end tag, so any leftover, unknown or out-of-order child
        // makes the whole message fail.
        XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
        return instance;
    }

    /**
     * No attributes are written. Only the cast runs, so a wrong argument type fails with
     * ClassCastException.
     */
    public void doSerializeAttributes(
            final Object obj,
            final XMLWriter writer,
            final SOAPSerializationContext context)
            throws Exception {
        com.sun.portal.wsrp.common.stubs.RegistrationData instance =
                (com.sun.portal.wsrp.common.stubs.RegistrationData) obj;
    }

    public void doSerialize(
            final Object obj,
            final XMLWriter writer,
            final SOAPSerializationContext context)
            throws Exception {
        com.sun.portal.wsrp.common.stubs.RegistrationData instance =
                (com.sun.portal.wsrp.common.stubs.RegistrationData) obj;

        // Both strings are required; a null one stops serialization with no further elements
        // written for it.
        if (instance.getConsumerName() == null)
            throw new SerializationException("literal.unexpectedNull");
        stringSerializer.serialize(instance.getConsumerName(),
                consumerNameQName,
                null, writer, context);
        if (instance.getConsumerAgent() == null)
            throw new SerializationException("literal.unexpectedNull");
        stringSerializer.serialize(instance.getConsumerAgent(),
                consumerAgentQName,
                null, writer, context);
        if (new Boolean(instance.isMethodGetSupported()) == null)
            throw new SerializationException("literal.unexpectedNull");
        // The primitive flag is boxed, because the boolean serializer takes an Object; this
        // element is always written.
        booleanSerializer.serialize(new Boolean(instance.isMethodGetSupported()),
                methodGetSupportedQName,
                null, writer, context);
        // Each array entry becomes one element with the group's name; a null or empty array writes
        // none, and both read back as an empty array.
        if (instance.getConsumerModes() != null) {
            for (int i = 0; i < instance.getConsumerModes().length; i++) {
                stringSerializer.serialize(
                        instance.getConsumerModes()[i],
                        consumerModesQName,
                        null, writer, context);
            }
        }
        if (instance.getConsumerWindowStates() != null) {
            for (int i = 0; i < instance.getConsumerWindowStates().length; i++) {
                stringSerializer.serialize(
                        instance.getConsumerWindowStates()[i],
                        consumerWindowStatesQName,
                        null, writer, context);
            }
        }
        if (instance.getConsumerUserScopes() != null) {
            for (int i = 0; i < instance.getConsumerUserScopes().length; i++) {
                stringSerializer.serialize(
                        instance.getConsumerUserScopes()[i],
                        consumerUserScopesQName,
                        null, writer, context);
            }
        }
        // The order of these loops must match the read order in doDeserialize, or output from this
        // method fails to parse there.
        if (instance.getCustomUserProfileData() != null) {
            for (int i = 0; i < instance.getCustomUserProfileData().length; i++) {
                stringSerializer.serialize(
                        instance.getCustomUserProfileData()[i],
                        customUserProfileDataQName,
                        null, writer, context);
            }
        }
        // Property entries are written by the Property serializer under the registrationProperties
        // element name.
        if (instance.getRegistrationProperties() != null) {
            for (int i = 0; i < instance.getRegistrationProperties().length; i++) {
                propertySerializer.serialize(
                        instance.getRegistrationProperties()[i],
                        registrationPropertiesQName,
                        null, writer, context);
            }
        }
        // Extensions are written last, matching their place at the end of the read sequence.
        if (instance.getExtensions() != null) {
            for (int i = 0; i < instance.getExtensions().length; i++) {
                extensionSerializer.serialize(
                        instance.getExtensions()[i],
                        extensionsQName,
                        null, writer, context);
            }
        }
    }

    /**
     * Converts ClassNotFoundException into NoClassDefFoundError, so callers of initialize see an
     * Error instead of a checked exception.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (java.lang.ClassNotFoundException e) {
            throw new java.lang.NoClassDefFoundError(e.getMessage());
        }
    }
}
