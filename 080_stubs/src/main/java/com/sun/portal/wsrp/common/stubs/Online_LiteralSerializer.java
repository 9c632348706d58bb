/*
 * Converts an Online object to and from literal XML with up to three optional child elements in a
 * fixed order: email, uri, then any number of extensions. initialize must run first, because it
 * fetches from the type mapping registry the string serializer and the Extension serializer.
 * doDeserialize and doSerialize then hand each child element to one of those two serializers.
 * Reading takes the children in order, skips any that are absent, and requires the reader to end
 * on the closing tag. Writing emits only the non-null fields and one element per array entry, and
 * the loaded Class objects are cached in static fields shared by every instance.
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
import java.util.List;

import javax.xml.namespace.QName;

public class Online_LiteralSerializer extends LiteralObjectSerializerBase implements Initializable {

    private static final QName EMAIL_QNAME = 
        new QName("urn:oasis:names:tc:wsrp:v1:types", "email");

    /**
     * Schema type xsd:string, used in initialize to look up the one serializer that handles both
     * email and uri.
     */
    private static final QName STRING_TYPE_QNAME = SchemaConstants.QNAME_TYPE_STRING;

    /**
     * Assigned only by initialize and null until then, so calling doSerialize or doDeserialize
     * first ends in a NullPointerException.
     */
    private CombinedSerializer stringSerializer;

    private static final QName URI_QNAME = 
        new QName("urn:oasis:names:tc:wsrp:v1:types", "uri");

    private static final QName EXTENSIONS_QNAME = 
        new QName("urn:oasis:names:tc:wsrp:v1:types", "extensions");

    /**
     * Schema type of the extensions element, as opposed to its element name, and used only for the
     * registry lookup.
     */
    private static final QName EXTENSION_TYPE_QNAME = 
        new QName("urn:oasis:names:tc:wsrp:v1:types", "Extension");

    private CombinedSerializer extensionSerializer;

    /**
     * Defaults encodeType to false.
     */
    public Online_LiteralSerializer(QName type, String encodingStyle) {
        this(type, encodingStyle, false);
    }

    public Online_LiteralSerializer(
        QName type,
        String encodingStyle,
        boolean encodeType) {
        super(type, true, encodingStyle, encodeType);
    }

    public void initialize(InternalTypeMappingRegistry registry)
        throws Exception {
        // The conditional loads java.lang.String on first use and reuses the cached static Class
        // on later calls.
        stringSerializer = 
            (CombinedSerializer)registry.getSerializer(
                "", (stringClass == null) ? (stringClass = loadClass("java.lang.String")) : stringClass, STRING_TYPE_QNAME);
        extensionSerializer = 
            (CombinedSerializer)registry.getSerializer(
                "", (extensionClass == null) ? (extensionClass = loadClass("com.sun.portal.wsrp.common.stubs.Extension")) : extensionClass, EXTENSION_TYPE_QNAME);
    }

    /**
     * Expects the reader on the Online start tag; the first nextElementContent moves it to the
     * first child or to the end tag.
     */
    public Object doDeserialize(XMLReader reader, SOAPDeserializationContext context)
        throws Exception {
        Online instance = new com.sun.portal.wsrp.common.stubs.Online();
        Object member = null;

        // Deserialize "email"
        reader.nextElementContent();
        QName elementName = reader.getName();
        // Only a start tag named email is consumed; otherwise email stays unset and the same
        // reader position is tested against uri next.
        if (reader.getState() == XMLReader.START &&
            elementName.equals(EMAIL_QNAME)) {
            member = (Object) stringSerializer.deserialize(
                EMAIL_QNAME, reader, context);
            // An email element that is present but yields null is rejected rather than stored as a
            // null field.
            if (member == null) {
                throw new DeserializationException("literal.unexpectedNull");
            }
            instance.setEmail((String)member);
            // Steps past the email element so that the uri check sees the following sibling.
            reader.nextElementContent();
        }

        // Deserialize "uri"
        elementName = reader.getName();
        if (reader.getState() == XMLReader.START &&
            elementName.equals(URI_QNAME)) {
            member = (Object) stringSerializer.deserialize(
                URI_QNAME, reader, context);
            if (member == null) {
                throw new DeserializationException("literal.unexpectedNull");
            }
            instance.setUri((String)member);
            reader.nextElementContent();
        }

        // Deserialize the repeated "extensions" elements
        elementName = reader.getName();
        // Consecutive extensions elements are collected, so three in a row give an array of length
        // 3; the loop stops at the first start tag with another name or at any non-start state.
        if (reader.getState() == XMLReader.START &&
            elementName.equals(EXTENSIONS_QNAME)) {
            List memberList = new ArrayList();
            while (reader.getState() == XMLReader.START &&
                elementName.equals(EXTENSIONS_QNAME)) {
                member = (Object) extensionSerializer.deserialize(
                    EXTENSIONS_QNAME, reader, context);
                if (member == null) {
                    throw new DeserializationException("literal.unexpectedNull");
                }
                memberList.add(member);
                reader.nextElementContent();
                // Refreshed on each pass because the loop condition tests the name as well as the
                // state.
                elementName = reader.getName();
            }
            instance.setExtensions((com.sun.portal.wsrp.common.stubs.Extension[])memberList.toArray(
                new com.sun.portal.wsrp.common.stubs.Extension[memberList.size()]));
        } else {
                // With no extensions element the field becomes an empty array rather than null, so
                // readers of the object see length 0.
                instance.setExtensions(new com.sun.portal.wsrp.common.stubs.Extension[0]);
        }

        // Anything other than the end tag left here, such as an unknown child or an email after
        // uri, makes this check fail.
        XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
        return instance;
    }

    public void doSerializeAttributes(Object obj, XMLWriter writer, SOAPSerializationContext context)
        throws Exception {
        Online instance = (com.sun.portal.wsrp.common.stubs.Online)obj;

    }

    /**
     * Writes children in the same order doDeserialize reads them; a null email or uri is omitted,
     * and a null or empty extensions array writes nothing.
     */
    public void doSerialize(Object obj, XMLWriter writer, SOAPSerializationContext context)
        throws Exception {
        Online instance = (com.sun.portal.wsrp.common.stubs.Online)obj;

        if (instance.getEmail() != null) {
            stringSerializer.serialize(
                instance.getEmail(), EMAIL_QNAME, null, writer, context);
        }
        if (instance.getUri() != null) {
            stringSerializer.serialize(
                instance.getUri(), URI_QNAME, null, writer, context);
        }
        if (instance.getExtensions() != null) {
            // Each array entry becomes its own extensions element, which matches the
            // repeated-element loop in doDeserialize.
            for (int i = 0; i < instance.getExtensions().length; i++) {
                extensionSerializer.serialize(
                    instance.getExtensions()[i], EXTENSIONS_QNAME, null, writer, context);
            }
        }
    }

    /**
     * Turns the checked ClassNotFoundException into a NoClassDefFoundError, so a missing class
     * makes initialize fail with an Error.
     */
    static Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Shared by all instances; set on the first initialize and reused afterwards.
     */
    static Class stringClass;
    static Class extensionClass;
}
