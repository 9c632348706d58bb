/*
 * Converts an UploadContext to and from a literal XML element in the WSRP v1 types namespace.
 * initialize must run first, fetching the string, base64Binary, NamedString and Extension
 * serializers from the registry. doDeserialize requires mimeType and then uploadData as the first
 * two children. It then gathers any run of repeated mimeAttributes elements, then any run of
 * extensions elements, and expects the closing tag. doSerialize writes the same order and refuses
 * a null mimeType or uploadData. It writes one element per array entry for the two repeated
 * members.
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

import javax.xml.namespace.QName;

public class UploadContext_LiteralSerializer
        extends LiteralObjectSerializerBase
        implements Initializable
{
    private static final javax.xml.namespace.QName ns2_mimeType_QNAME = new javax.xml.namespace.QName("urn:oasis:names:tc:wsrp:v1:types", "mimeType");
    private static final javax.xml.namespace.QName ns1_string_TYPE_QNAME = com.sun.xml.rpc.wsdl.document.schema.SchemaConstants.QNAME_TYPE_STRING;
    /**
     * The single String serializer, used only for mimeType.
     */
    private CombinedSerializer ns1_myns1_string__java_lang_String_String_Serializer;
    private static final javax.xml.namespace.QName ns2_uploadData_QNAME = new javax.xml.namespace.QName("urn:oasis:names:tc:wsrp:v1:types", "uploadData");
    private static final javax.xml.namespace.QName ns1_base64Binary_TYPE_QNAME = com.sun.xml.rpc.wsdl.document.schema.SchemaConstants.QNAME_TYPE_BASE64_BINARY;
    /**
     * Maps byte[] to xsd:base64Binary; used for uploadData.
     */
    private CombinedSerializer ns1_myns1_base64Binary__byte_Base64Binary_Serializer;
    private static final javax.xml.namespace.QName ns2_mimeAttributes_QNAME = new javax.xml.namespace.QName("urn:oasis:names:tc:wsrp:v1:types", "mimeAttributes");
    private static final javax.xml.namespace.QName ns2_NamedString_TYPE_QNAME = new javax.xml.namespace.QName("urn:oasis:names:tc:wsrp:v1:types", "NamedString");
    /**
     * Serializes each NamedString entry of mimeAttributes.
     */
    private CombinedSerializer ns2_myNamedString_LiteralSerializer;
    private static final javax.xml.namespace.QName ns2_extensions_QNAME = new javax.xml.namespace.QName("urn:oasis:names:tc:wsrp:v1:types", "extensions");
    private static final javax.xml.namespace.QName ns2_Extension_TYPE_QNAME = new javax.xml.namespace.QName("urn:oasis:names:tc:wsrp:v1:types", "Extension");
    /**
     * Serializes each Extension entry of extensions.
     */
    private CombinedSerializer ns2_myExtension_LiteralSerializer;

    public UploadContext_LiteralSerializer(javax.xml.namespace.QName type, String encodingStyle) {
        this(type, encodingStyle, false);
    }

    public UploadContext_LiteralSerializer(javax.xml.namespace.QName type, String encodingStyle, boolean simpleType) {
        super(type, true, encodingStyle, simpleType);
    }

    public void initialize(InternalTypeMappingRegistry registry)
        throws Exception {
        // Looks up each serializer with an empty encoding style plus its Java class and schema
        // type. The cast throws ClassCastException if the registry returns a serializer of another
        // kind.
        ns1_myns1_string__java_lang_String_String_Serializer = (CombinedSerializer)registry.getSerializer("", java.lang.String.class, ns1_string_TYPE_QNAME);
        ns1_myns1_base64Binary__byte_Base64Binary_Serializer = (CombinedSerializer)registry.getSerializer("", byte[].class, ns1_base64Binary_TYPE_QNAME);
        ns2_myNamedString_LiteralSerializer = (CombinedSerializer)registry.getSerializer("", com.sun.portal.wsrp.common.stubs.NamedString.class, ns2_NamedString_TYPE_QNAME);
        ns2_myExtension_LiteralSerializer = (CombinedSerializer)registry.getSerializer("", com.sun.portal.wsrp.common.stubs.Extension.class, ns2_Extension_TYPE_QNAME);
    }

    public java.lang.Object doDeserialize(XMLReader reader,
        SOAPDeserializationContext context)
        throws Exception {
        com.sun.portal.wsrp.common.stubs.UploadContext instance = new com.sun.portal.wsrp.common.stubs.UploadContext();
        java.lang.Object member = null;
        QName elementName;
        // Steps from the UploadContext start tag onto its first child.
        reader.nextElementContent();
        elementName = reader.getName();
        // mimeType must be the first child. A closing tag here (no children) throws
        // expectedElementName, and any other start tag throws unexpectedElementName naming
        // mimeType and the element found.
        if (reader.getState() == XMLReader.START) {
            if (elementName.equals(ns2_mimeType_QNAME)) {
                member = ns1_myns1_string__java_lang_String_String_Serializer.deserialize(ns2_mimeType_QNAME, reader, context);
                if (member == null) {
                    throw new DeserializationException("literal.unexpectedNull");
                }
                instance.setMimeType((java.lang.String)member);
                reader.nextElementContent();
                elementName = reader.getName();
                // uploadData must come directly after mimeType, with the same two failure cases as
                // mimeType.
                if (reader.getState() == XMLReader.START) {
                    if (elementName.equals(ns2_uploadData_QNAME)) {
                        member = ns1_myns1_base64Binary__byte_Base64Binary_Serializer.deserialize(ns2_uploadData_QNAME, reader, context);
                        if (member == null) {
                            throw new DeserializationException("literal.unexpectedNull");
                        }
                        instance.setUploadData((byte[])member);
                        reader.nextElementContent();
                        elementName = reader.getName();
                        // mimeAttributes is a repeated element with no wrapper. The loop consumes
                        // every consecutive element with that name. For example, three
                        // mimeAttributes followed by extensions yields a list of 3, and the loop
                        // stops on extensions without consuming it.
                        if (reader.getState() == XMLReader.START &&
                            elementName.equals(ns2_mimeAttributes_QNAME)) {
                            java.util.List mimeAttributes_list = new java.util.ArrayList();
                            for (;;) {
                                elementName = reader.getName();
                                if (!(reader.getState() == XMLReader.START &&
                                    elementName.equals(ns2_mimeAttributes_QNAME))) {
                                    break;
                                }
                                member = ns2_myNamedString_LiteralSerializer.deserialize(ns2_mimeAttributes_QNAME, reader, context);
                                if (member == null) {
                                    throw new DeserializationException("literal.unexpectedNull");
                                }
                                mimeAttributes_list.add(member);
                                // deserialize leaves the reader on the element just read; this
                                // step moves it to the next sibling so the loop test sees fresh
                                // content.
                                reader.nextElementContent();
                            }
                            // The sized array makes toArray return a NamedString[]; element order
                            // follows document order.
                            instance.setMimeAttributes((com.sun.portal.wsrp.common.stubs.NamedString[])mimeAttributes_list.toArray(new com.sun.portal.wsrp.common.stubs.NamedString[mimeAttributes_list.size()]));
                        }
                        else {
                            // With no mimeAttributes elements, an empty array is stored rather
                            // than null. The same holds for extensions below.
                            instance.setMimeAttributes(new com.sun.portal.wsrp.common.stubs.NamedString[0]);
                        }
                        elementName = reader.getName();
                        if (reader.getState() == XMLReader.START &&
                            elementName.equals(ns2_extensions_QNAME)) {
                            java.util.List extensions_list = new java.util.ArrayList();
                            for (;;) {
                                elementName = reader.getName();
                                if (!(reader.getState() == XMLReader.START &&
                                    elementName.equals(ns2_extensions_QNAME))) {
                                    break;
                                }
                                member = ns2_myExtension_LiteralSerializer.deserialize(ns2_extensions_QNAME, reader, context);
                                if (member == null) {
                                    throw new DeserializationException("literal.unexpectedNull");
                                }
                                extensions_list.add(member);
                                reader.nextElementContent();
                            }
                            instance.setExtensions((com.sun.portal.wsrp.common.stubs.Extension[])extensions_list.toArray(new com.sun.portal.wsrp.common.stubs.Extension[extensions_list.size()]));
                        }
                        else {
                            instance.setExtensions(new com.sun.portal.wsrp.common.stubs.Extension[0]);
                        }
                        // Anything left after the extensions run fails here, including an unknown
                        // element or a mimeAttributes appearing after extensions.
                        XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
                        return instance;
                    }
                    else {
                        throw new DeserializationException("literal.unexpectedElementName",
                            new Object[] {
                                ns2_uploadData_QNAME,
                                reader.getName() });
                    }
                }
                else {
                    throw new DeserializationException("literal.expectedElementName",
                        reader.getName().toString());
                }
            }
            else {
                throw new DeserializationException("literal.unexpectedElementName",
                    new Object[] {
                        ns2_mimeType_QNAME,
                        reader.getName() });
            }
        }
        else {
            throw new DeserializationException("literal.expectedElementName",
                reader.getName().toString());
        }
    }

    public void doSerializeAttributes(java.lang.Object obj,
        XMLWriter writer,
        SOAPSerializationContext context)
        throws Exception {
        // No attributes are written; the cast only checks the argument type.
        com.sun.portal.wsrp.common.stubs.UploadContext instance = (com.sun.portal.wsrp.common.stubs.UploadContext)obj;
    }

    public void doSerialize(java.lang.Object obj,
        XMLWriter writer,
        SOAPSerializationContext context)
        throws Exception {
        com.sun.portal.wsrp.common.stubs.UploadContext instance = (com.sun.portal.wsrp.common.stubs.UploadContext)obj;
        // Required members are checked just before each is written. A null uploadData is detected
        // only after mimeType has already gone to the writer, so the output is partial when this
        // exception is thrown.
        if (instance.getMimeType() == null) {
            throw new SerializationException("literal.unexpectedNull");
        }
        ns1_myns1_string__java_lang_String_String_Serializer.serialize(instance.getMimeType(), ns2_mimeType_QNAME, null, writer, context);
        if (instance.getUploadData() == null) {
            throw new SerializationException("literal.unexpectedNull");
        }
        ns1_myns1_base64Binary__byte_Base64Binary_Serializer.serialize(instance.getUploadData(), ns2_uploadData_QNAME, null, writer, context);
        {
            // A null array and an empty array both produce no elements, so either one reads back
            // as an empty array.
            com.sun.portal.wsrp.common.stubs.NamedString[] mimeAttributes_array = instance.getMimeAttributes();
            if (instance.getMimeAttributes() != null) {
                // Entries are passed to the NamedString serializer without a null check.
                for (int i = 0; i < mimeAttributes_array.length; ++i) {
                    ns2_myNamedString_LiteralSerializer.serialize(mimeAttributes_array[i], ns2_mimeAttributes_QNAME, null, writer, context);
                }
            }
        }
        {
            com.sun.portal.wsrp.common.stubs.Extension[] extensions_array = instance.getExtensions();
            // Same rule as mimeAttributes: a null or empty extensions array writes nothing, and
            // each entry becomes one sibling extensions element.
            if (instance.getExtensions() != null) {
                for (int i = 0; i < extensions_array.length; ++i) {
                    ns2_myExtension_LiteralSerializer.serialize(extensions_array[i], ns2_extensions_QNAME, null, writer, context);
                }
            }
        }
    }
}
