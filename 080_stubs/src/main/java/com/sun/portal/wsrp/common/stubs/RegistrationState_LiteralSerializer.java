/*
 * Converts RegistrationState objects to and from document-literal XML through the JAX-RPC
 * streaming reader and writer. initialize must run first, because it looks up the byte-array and
 * Extension serializers from the registry, and both directions call them through fields that stay
 * null until then. doDeserialize reads an optional registrationState element followed by zero or
 * more extensions elements and hands each one to those delegates. doSerialize writes the same
 * elements in the same order. The Class objects passed to the registry are loaded once through
 * loadClass and cached in static fields.
 */
package com.sun.portal.wsrp.common.stubs;

import com.sun.xml.rpc.encoding.CombinedSerializer;
import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.Initializable;
import com.sun.xml.rpc.encoding.InternalTypeMappingRegistry;
import com.sun.xml.rpc.encoding.SOAPDeserializationContext;
import com.sun.xml.rpc.encoding.SOAPSerializationContext;
import com.sun.xml.rpc.encoding.literal.LiteralObjectSerializerBase;
import com.sun.xml.rpc.streaming.XMLReader;
import com.sun.xml.rpc.streaming.XMLReaderUtil;
import com.sun.xml.rpc.streaming.XMLWriter;
import com.sun.xml.rpc.wsdl.document.schema.SchemaConstants;

import java.util.ArrayList;

import javax.xml.namespace.QName;

public class RegistrationState_LiteralSerializer extends LiteralObjectSerializerBase implements Initializable {

    private static final QName registrationStateQName = new QName("urn:oasis:names:tc:wsrp:v1:types", "registrationState");
    private static final QName base64BinaryTypeQName = SchemaConstants.QNAME_TYPE_BASE64_BINARY;
    /**
     * Delegate for the base64Binary registrationState element; assigned in initialize.
     */
    private CombinedSerializer byteArraySerializer;
    private static final QName extensionsQName = new QName("urn:oasis:names:tc:wsrp:v1:types", "extensions");
    private static final QName extensionTypeQName = new QName("urn:oasis:names:tc:wsrp:v1:types", "Extension");
    private CombinedSerializer extensionSerializer;

    public RegistrationState_LiteralSerializer(QName type, String encodingStyle) {
        this(type, encodingStyle, false);
    }

    public RegistrationState_LiteralSerializer(QName type, String encodingStyle, boolean encodeType) {
        super(type, true, encodingStyle, encodeType);
    }

    public void initialize(InternalTypeMappingRegistry registry) throws Exception {
        // "[B" is the JVM name of the byte[] class; the ternary loads it only on the first
        // initialize and reuses the cached static afterwards.
        byteArraySerializer = (CombinedSerializer) registry.getSerializer("", byteArrayClass == null ? (byteArrayClass = RegistrationState_LiteralSerializer.loadClass("[B")) : byteArrayClass, base64BinaryTypeQName);
        extensionSerializer = (CombinedSerializer) registry.getSerializer("", extensionClass == null ? (extensionClass = RegistrationState_LiteralSerializer.loadClass("com.sun.portal.wsrp.common.stubs.Extension")) : extensionClass, extensionTypeQName);
    }

    public Object doDeserialize(XMLReader reader, SOAPDeserializationContext context) throws Exception {
        RegistrationState instance = new RegistrationState();
        Object child = null;
        XMLReader iReader = reader;
        // Moves off the wrapper's start tag to its first child element, or to its end tag when the
        // wrapper is empty.
        reader.nextElementContent();
        QName elementName = reader.getName();
        // registrationState is optional: when the first child is something else, the setter is
        // never called and the reader stays where it is for the extensions check.
        if (reader.getState() == XMLReader.START && elementName.equals(registrationStateQName)) {
            child = byteArraySerializer.deserialize(registrationStateQName, iReader, context);
            if (child == null) {
                throw new DeserializationException("literal.unexpectedNull");
            }
            instance.setRegistrationState((byte[]) child);
            // Steps past the consumed child to the next sibling or the wrapper's end tag.
            reader.nextElementContent();
        }
        QName extensionsName = reader.getName();
        if (reader.getState() == XMLReader.START && extensionsName.equals(extensionsQName)) {
            ArrayList list = new ArrayList();
            // Collects consecutive extensions elements; the first other element or the end tag
            // breaks out, so two extensions followed by the end tag yield an array of length 2.
            do {
                QName elName = reader.getName();
                if (reader.getState() == XMLReader.START && elName.equals(extensionsQName)) {
                    child = extensionSerializer.deserialize(extensionsQName, iReader, context);
                    if (child == null) {
                        throw new DeserializationException("literal.unexpectedNull");
                    }
                    list.add(child);
                    reader.nextElementContent();
                } else {
                    break;
                }
            } while (true);
            instance.setExtensions((Extension[]) list.toArray(new Extension[list.size()]));
        } else {
            // With no extensions element the field gets an empty array rather than staying unset.
            instance.setExtensions(new Extension[0]);
        }
        // book keeping
        XMLReaderUtil.verifyReaderState(iReader, XMLReader.END);
        return instance;
    }

    /**
     * The type has no XML attributes, so nothing is written here.
     */
    public void doSerializeAttributes(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
        RegistrationState instance = (RegistrationState) obj;
    }

    public void doSerialize(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
        RegistrationState instance = (RegistrationState) obj;
        XMLWriter iWriter = writer;
        if (instance.getRegistrationState() != null) {
            byteArraySerializer.serialize(instance.getRegistrationState(), registrationStateQName, null, iWriter, context);
        }
        if (instance.getExtensions() != null) {
            // Each Extension becomes its own extensions element; a null or empty array writes
            // none, which doDeserialize reads back as an empty array.
            for (int i = 0; i < instance.getExtensions().length; i++) {
                extensionSerializer.serialize(instance.getExtensions()[i], extensionsQName, null, iWriter, context);
            }

        }
    }
    static Class byteArrayClass;
    static Class extensionClass;

    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
