/*
 * Converts a RegistrationContext to and from literal XML child elements: a required
 * registrationHandle string, an optional base64 registrationState, then any number of extensions
 * elements. initialize must run first, because it fetches from the registry the string, base64 and
 * Extension serializers that both directions hand each child element to. doDeserialize reads the
 * children in that fixed order and fills a fresh RegistrationContext. doSerialize writes them back
 * in the same order.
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

public class RegistrationContext_LiteralSerializer
        extends LiteralObjectSerializerBase
        implements Initializable {
    /**
     * Every element name here is in the WSRP v1 types namespace; the names come from these
     * constants, not from the Java property names.
     */
    private static final QName registrationHandleQName =
            new QName(
                    "urn:oasis:names:tc:wsrp:v1:types",
                    "registrationHandle");
    private static final QName stringTypeQName =
            com.sun.xml.rpc.wsdl.document.schema.SchemaConstants.QNAME_TYPE_STRING;
    /**
     * Null until initialize runs; serializing or deserializing before that fails on this field.
     */
    private com.sun.xml.rpc.encoding.CombinedSerializer stringSerializer;
    private static final QName registrationStateQName =
            new QName(
                    "urn:oasis:names:tc:wsrp:v1:types",
                    "registrationState");
    private static final QName base64BinaryTypeQName =
            com.sun.xml.rpc.wsdl.document.schema.SchemaConstants.QNAME_TYPE_BASE64_BINARY;
    private com.sun.xml.rpc.encoding.CombinedSerializer base64BinarySerializer;
    private static final QName extensionsQName =
            new QName(
                    "urn:oasis:names:tc:wsrp:v1:types",
                    "extensions");
    /**
     * Schema type used only to look up the Extension serializer; the repeated elements themselves
     * are named "extensions".
     */
    private static final QName extensionTypeQName =
            new QName(
                    "urn:oasis:names:tc:wsrp:v1:types",
                    "Extension");
    private com.sun.xml.rpc.encoding.CombinedSerializer extensionSerializer;
    /**
     * Class objects are loaded on first use in initialize and then reused by later instances; a
     * race between threads can only load the same class twice.
     */
    static Class stringClass; // java.lang.String
    static Class byteArrayClass; // [B
    static Class extensionClass; // Extension

    public RegistrationContext_LiteralSerializer(
            final QName type,
            final String encodingStyle) {
        this(type, encodingStyle, false);
    }

    public RegistrationContext_LiteralSerializer(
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
     * Looks each serializer up by Java class plus schema type QName with an empty encoding string,
     * matching the literal encoding this class writes.
     */
    public void initialize(final InternalTypeMappingRegistry registry)
            throws Exception {
        stringSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer) registry.getSerializer("",
                stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass, stringTypeQName);
        base64BinarySerializer = (com.sun.xml.rpc.encoding.CombinedSerializer) registry.getSerializer("",
                byteArrayClass == null ? byteArrayClass = classForName("[B") : byteArrayClass, base64BinaryTypeQName);
        extensionSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer) registry.getSerializer("",
                extensionClass == null ? extensionClass = classForName("com.sun.portal.wsrp.common.stubs.Extension") : extensionClass,
                extensionTypeQName);
    }

    public Object doDeserialize(
            final XMLReader reader,
            final SOAPDeserializationContext context)
            throws Exception {
        com.sun.portal.wsrp.common.stubs.RegistrationContext instance =
                new com.sun.portal.wsrp.common.stubs.RegistrationContext();
        Object member = null;
        QName elementName;

        // Moves from the wrapper element's start tag to its first child, which must be the
        // registrationHandle start tag.
        reader.nextElementContent();
        elementName = reader.getName();
        if (reader.getState() != XMLReader.START)
            throw new DeserializationException(
                    "literal.expectedElementName", reader.getName().toString());
        if (!elementName.equals(registrationHandleQName))
            throw new DeserializationException("literal.unexpectedElementName",
                    new Object[]{registrationHandleQName, reader.getName()});
        member = stringSerializer.deserialize(registrationHandleQName,
                reader, context);
        // A nil or missing value is rejected, since the handle is required.
        if (member == null)
            throw new DeserializationException("literal.unexpectedNull");
        instance.setRegistrationHandle((java.lang.String) member);
        reader.nextElementContent();
        elementName = reader.getName();
        // registrationState is optional: if the next element is anything else, the reader stays
        // where it is and the extensions check below looks at the same element.
        if (reader.getState() == XMLReader.START &&
                elementName.equals(registrationStateQName)) {
            member = base64BinarySerializer.deserialize(registrationStateQName,
                    reader, context);
            if (member == null)
                throw new DeserializationException("literal.unexpectedNull");
            instance.setRegistrationState((byte[]) member);
            reader.nextElementContent();
        }
        elementName = reader.getName();
        if (reader.getState() == XMLReader.START &&
                elementName.equals(extensionsQName)) {
            List memberArrayList = new ArrayList();
            // Collects consecutive extensions elements and stops at the first element with another
            // name or at an end tag; e.g. two extensions elements followed by the wrapper's end
            // tag give an array of length 2.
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
            // With no extensions elements the property gets an empty array, never null.
            instance.setExtensions(new com.sun.portal.wsrp.common.stubs.Extension[0]);
        }
        // Fails unless the reader is at an end tag, so an unknown or out-of-order child element
        // such as a registrationState after an extensions element is rejected here.
        XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
        return instance;
    }

    /**
     * No attributes are written. Only the cast runs, so an argument of another type fails with
     * ClassCastException.
     */
    public void doSerializeAttributes(
            final Object obj,
            final XMLWriter writer,
            final SOAPSerializationContext context)
            throws Exception {
        com.sun.portal.wsrp.common.stubs.RegistrationContext instance =
                (com.sun.portal.wsrp.common.stubs.RegistrationContext) obj;
    }

    public void doSerialize(
            final Object obj,
            final XMLWriter writer,
            final SOAPSerializationContext context)
            throws Exception {
        com.sun.portal.wsrp.common.stubs.RegistrationContext instance =
                (com.sun.portal.wsrp.common.stubs.RegistrationContext) obj;

        // The handle is required on output too; a null handle stops serialization before anything
        // is written.
        if (instance.getRegistrationHandle() == null)
            throw new SerializationException("literal.unexpectedNull");
        stringSerializer.serialize(instance.getRegistrationHandle(),
                registrationHandleQName,
                null, writer, context);
        // A null state simply omits the element, mirroring its optional read above.
        if (instance.getRegistrationState() != null) {
            base64BinarySerializer.serialize(
                    instance.getRegistrationState(),
                    registrationStateQName,
                    null, writer, context);
        }
        // Each array entry becomes one extensions element; a null or empty array writes none, and
        // both read back as an empty array.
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
     * Turns a missing class into an Error, so initialize fails with NoClassDefFoundError rather
     * than a checked exception.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (java.lang.ClassNotFoundException e) {
            throw new java.lang.NoClassDefFoundError(e.getMessage());
        }
    }
}
