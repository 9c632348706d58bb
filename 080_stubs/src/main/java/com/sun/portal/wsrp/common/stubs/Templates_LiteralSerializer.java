/*
 * Converts a Templates object to and from a literal XML element holding eight string children
 * followed by any number of extensions elements, always in the same fixed order. initialize must
 * run before either direction, because it fetches the string and Extension serializers from the
 * registry into the fields that doDeserialize and doSerialize both use. Reading requires
 * defaultTemplate and secureDefaultTemplate, takes each of the other six only when the next
 * element's name matches, and gathers the extensions into an array. Writing keeps the same order
 * and leaves out optional values that are null.
 */
package com.sun.portal.wsrp.common.stubs;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.Initializable;
import com.sun.xml.rpc.encoding.InternalTypeMappingRegistry;
import com.sun.xml.rpc.encoding.literal.LiteralObjectSerializerBase;
import com.sun.xml.rpc.streaming.XMLReader;

public class Templates_LiteralSerializer extends LiteralObjectSerializerBase implements Initializable {

    /**
     * Each element name is a QName in one shared namespace, and QName.equals compares both
     * namespace and local part, so a child with the right local name in another namespace does not
     * match.
     */
    private static final javax.xml.namespace.QName defaultTemplateQName = new javax.xml.namespace.QName("urn:oasis:names:tc:wsrp:v1:types", "defaultTemplate");

    /**
     * Used only to look up the string serializer in initialize, never written as an element name.
     */
    private static final javax.xml.namespace.QName stringTypeQName = com.sun.xml.rpc.wsdl.document.schema.SchemaConstants.QNAME_TYPE_STRING;

    /**
     * Null until initialize runs, so serializing or deserializing before then fails with a
     * NullPointerException.
     */
    private com.sun.xml.rpc.encoding.CombinedSerializer stringSerializer;

    private static final javax.xml.namespace.QName blockingActionTemplateQName = new javax.xml.namespace.QName("urn:oasis:names:tc:wsrp:v1:types", "blockingActionTemplate");

    private static final javax.xml.namespace.QName renderTemplateQName = new javax.xml.namespace.QName("urn:oasis:names:tc:wsrp:v1:types", "renderTemplate");

    private static final javax.xml.namespace.QName resourceTemplateQName = new javax.xml.namespace.QName("urn:oasis:names:tc:wsrp:v1:types", "resourceTemplate");

    private static final javax.xml.namespace.QName secureDefaultTemplateQName = new javax.xml.namespace.QName("urn:oasis:names:tc:wsrp:v1:types", "secureDefaultTemplate");

    private static final javax.xml.namespace.QName secureBlockingActionTemplateQName = new javax.xml.namespace.QName("urn:oasis:names:tc:wsrp:v1:types", "secureBlockingActionTemplate");

    private static final javax.xml.namespace.QName secureRenderTemplateQName = new javax.xml.namespace.QName("urn:oasis:names:tc:wsrp:v1:types", "secureRenderTemplate");

    private static final javax.xml.namespace.QName secureResourceTemplateQName = new javax.xml.namespace.QName("urn:oasis:names:tc:wsrp:v1:types", "secureResourceTemplate");

    private static final javax.xml.namespace.QName extensionsQName = new javax.xml.namespace.QName("urn:oasis:names:tc:wsrp:v1:types", "extensions");

    /**
     * The Extension type name selects the serializer, while each entry is read and written under
     * the element name extensionsQName.
     */
    private static final javax.xml.namespace.QName extensionTypeQName = new javax.xml.namespace.QName("urn:oasis:names:tc:wsrp:v1:types", "Extension");

    private com.sun.xml.rpc.encoding.CombinedSerializer extensionSerializer;

    public Templates_LiteralSerializer(javax.xml.namespace.QName type, java.lang.String encodingStyle) {
        // Delegates with encodeType set to false.
        this(type, encodingStyle, false);
    }

    public Templates_LiteralSerializer(javax.xml.namespace.QName type, java.lang.String encodingStyle, boolean encodeType) {
        super(type, true, encodingStyle, encodeType);
    }

    public void initialize(InternalTypeMappingRegistry registry) throws Exception {
        // The Class objects are loaded once and cached in the static fields, and later calls reuse
        // them; a missing class surfaces as NoClassDefFoundError from loadClass.
        stringSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer) registry.getSerializer("", stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass, stringTypeQName);
        extensionSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer) registry.getSerializer("", extensionClass == null ? (extensionClass = loadClass("com.sun.portal.wsrp.common.stubs.Extension")) : extensionClass, extensionTypeQName);
    }

    public java.lang.Object doDeserialize(com.sun.xml.rpc.streaming.XMLReader reader, com.sun.xml.rpc.encoding.SOAPDeserializationContext context) throws Exception {
        com.sun.portal.wsrp.common.stubs.Templates instance = new com.sun.portal.wsrp.common.stubs.Templates();
        java.lang.Object member = null;
        javax.xml.namespace.QName elementName;
        java.util.List values;
        java.lang.Object value;
        // The reader must sit on the Templates start tag; this moves it to the first child, or to
        // the end tag if there are no children.
        reader.nextElementContent();
        elementName = reader.getName();
        // A required child is checked in two steps: being at the end tag gives
        // expectedElementName, and a child with the wrong name gives unexpectedElementName with
        // the expected and actual names.
        if (reader.getState() != XMLReader.START)
            throw new DeserializationException("literal.expectedElementName", reader.getName().toString());
        if (!(elementName.equals(defaultTemplateQName)))
            throw new DeserializationException("literal.unexpectedElementName", new Object[] { defaultTemplateQName, reader.getName()});
        member = stringSerializer.deserialize(defaultTemplateQName, reader, context);
        instance.setDefaultTemplate((java.lang.String) member);
        // Moves past the defaultTemplate element to whatever follows it.
        reader.nextElementContent();
        elementName = reader.getName();
        // An optional child is consumed only when the reader is at a start tag with this exact
        // name; otherwise the reader stays put and the next check sees the same element. For
        // children defaultTemplate, renderTemplate, secureDefaultTemplate, this check fails, the
        // render check matches, and the resource check fails.
        if (reader.getState() == XMLReader.START && elementName.equals(blockingActionTemplateQName)) {
            member = stringSerializer.deserialize(blockingActionTemplateQName, reader, context);
            // An optional element that is present but deserializes to null is rejected rather than
            // stored.
            if (member == null)
                throw new DeserializationException("literal.unexpectedNull");
            instance.setBlockingActionTemplate((java.lang.String) member);
            // The advance happens only inside the branch, so a non-matching element is never
            // skipped.
            reader.nextElementContent();
        }
        elementName = reader.getName();
        if (reader.getState() == XMLReader.START && elementName.equals(renderTemplateQName)) {
            member = stringSerializer.deserialize(renderTemplateQName, reader, context);
            if (member == null)
                throw new DeserializationException("literal.unexpectedNull");
            instance.setRenderTemplate((java.lang.String) member);
            reader.nextElementContent();
        }
        elementName = reader.getName();
        if (reader.getState() == XMLReader.START && elementName.equals(resourceTemplateQName)) {
            member = stringSerializer.deserialize(resourceTemplateQName, reader, context);
            if (member == null)
                throw new DeserializationException("literal.unexpectedNull");
            instance.setResourceTemplate((java.lang.String) member);
            reader.nextElementContent();
        }
        elementName = reader.getName();
        // The second required child; for example, if extensions follows the optional templates
        // directly, this raises unexpectedElementName.
        if (reader.getState() != XMLReader.START)
            throw new DeserializationException("literal.expectedElementName", reader.getName().toString());
        if (!(elementName.equals(secureDefaultTemplateQName)))
            throw new DeserializationException("literal.unexpectedElementName", new Object[] { secureDefaultTemplateQName, reader.getName()});
        member = stringSerializer.deserialize(secureDefaultTemplateQName, reader, context);
        instance.setSecureDefaultTemplate((java.lang.String) member);
        reader.nextElementContent();
        elementName = reader.getName();
        if (reader.getState() == XMLReader.START && elementName.equals(secureBlockingActionTemplateQName)) {
            member = stringSerializer.deserialize(secureBlockingActionTemplateQName, reader, context);
            if (member == null)
                throw new DeserializationException("literal.unexpectedNull");
            instance.setSecureBlockingActionTemplate((java.lang.String) member);
            reader.nextElementContent();
        }
        elementName = reader.getName();
        if (reader.getState() == XMLReader.START && elementName.equals(secureRenderTemplateQName)) {
            member = stringSerializer.deserialize(secureRenderTemplateQName, reader, context);
            if (member == null)
                throw new DeserializationException("literal.unexpectedNull");
            instance.setSecureRenderTemplate((java.lang.String) member);
            reader.nextElementContent();
        }
        elementName = reader.getName();
        if (reader.getState() == XMLReader.START && elementName.equals(secureResourceTemplateQName)) {
            member = stringSerializer.deserialize(secureResourceTemplateQName, reader, context);
            if (member == null)
                throw new DeserializationException("literal.unexpectedNull");
            instance.setSecureResourceTemplate((java.lang.String) member);
            reader.nextElementContent();
        }
        elementName = reader.getName();
        // The extensions have no wrapper element: each entry is its own sibling element named
        // extensions.
        if (reader.getState() == XMLReader.START && elementName.equals(extensionsQName)) {
            values = new java.util.ArrayList();
            // The loop ends at the first element with another name or at the Templates end tag,
            // after any number of matches.
            do {
                elementName = reader.getName();
                if (reader.getState() != XMLReader.START || !(elementName.equals(extensionsQName)))
                    break;
                value = extensionSerializer.deserialize(extensionsQName, reader, context);
                if (value == null)
                    throw new DeserializationException("literal.unexpectedNull");
                values.add(value);
                reader.nextElementContent();
            } while (true);
            // Passing a presized array to toArray produces a typed Extension[]; three extensions
            // elements give an array of length 3.
            com.sun.portal.wsrp.common.stubs.Extension[] values_array = new com.sun.portal.wsrp.common.stubs.Extension[values.size()];
            values_array = (com.sun.portal.wsrp.common.stubs.Extension[]) values.toArray(values_array);
            instance.setExtensions(values_array);
        } else {
            // When no extensions are present the field gets an empty array, not null.
            instance.setExtensions(new com.sun.portal.wsrp.common.stubs.Extension[0]);
        }
        // After the last recognized child the reader must be at the Templates end tag. A child out
        // of order, such as renderTemplate after secureDefaultTemplate, passes none of the checks
        // and fails here.
        com.sun.xml.rpc.streaming.XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
        return (java.lang.Object) instance;
    }

    /**
     * Templates has no attributes to write, so nothing is emitted.
     */
    public void doSerializeAttributes(java.lang.Object obj, com.sun.xml.rpc.streaming.XMLWriter writer, com.sun.xml.rpc.encoding.SOAPSerializationContext context) throws Exception {
        com.sun.portal.wsrp.common.stubs.Templates instance = (com.sun.portal.wsrp.common.stubs.Templates) obj;
    }

    public void doSerialize(java.lang.Object obj, com.sun.xml.rpc.streaming.XMLWriter writer, com.sun.xml.rpc.encoding.SOAPSerializationContext context) throws Exception {
        com.sun.portal.wsrp.common.stubs.Templates instance = (com.sun.portal.wsrp.common.stubs.Templates) obj;
        // Required values are passed to the string serializer whatever they hold, null included.
        stringSerializer.serialize(instance.getDefaultTemplate(), defaultTemplateQName, null, writer, context);
        // Null optional values produce no element, which matches how doDeserialize treats them as
        // absent.
        if (instance.getBlockingActionTemplate() != null) {
            stringSerializer.serialize(instance.getBlockingActionTemplate(), blockingActionTemplateQName, null, writer, context);
        }
        if (instance.getRenderTemplate() != null) {
            stringSerializer.serialize(instance.getRenderTemplate(), renderTemplateQName, null, writer, context);
        }
        if (instance.getResourceTemplate() != null) {
            stringSerializer.serialize(instance.getResourceTemplate(), resourceTemplateQName, null, writer, context);
        }
        // Written after the four default-side templates, in the order doDeserialize requires.
        stringSerializer.serialize(instance.getSecureDefaultTemplate(), secureDefaultTemplateQName, null, writer, context);
        if (instance.getSecureBlockingActionTemplate() != null) {
            stringSerializer.serialize(instance.getSecureBlockingActionTemplate(), secureBlockingActionTemplateQName, null, writer, context);
        }
        if (instance.getSecureRenderTemplate() != null) {
            stringSerializer.serialize(instance.getSecureRenderTemplate(), secureRenderTemplateQName, null, writer, context);
        }
        if (instance.getSecureResourceTemplate() != null) {
            stringSerializer.serialize(instance.getSecureResourceTemplate(), secureResourceTemplateQName, null, writer, context);
        }
        // Each entry is written directly as an extensions element, which is the unwrapped form the
        // read loop expects; a null array writes nothing, and reading that back yields an empty
        // array.
        if (instance.getExtensions() != null) {
            for (int i = 0; i < instance.getExtensions().length; i++) {
                extensionSerializer.serialize(instance.getExtensions()[i], extensionsQName, null, writer, context);
            }
        }
    }

    /**
     * Lazily filled cache shared by all instances of this serializer.
     */
    static Class stringClass;

    static Class extensionClass;

    /**
     * Converts the checked ClassNotFoundException into NoClassDefFoundError carrying the same
     * message, so initialize's callers see an Error.
     */
    static Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
