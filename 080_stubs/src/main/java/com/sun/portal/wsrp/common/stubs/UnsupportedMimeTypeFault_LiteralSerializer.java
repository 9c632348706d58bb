/*
 * Maps the field-free UnsupportedMimeTypeFault to and from an empty literal XML element. Reading
 * builds a fresh instance, advances past the start tag and checks that the reader is now at the
 * end tag, so any child element fails that check. Writing adds no attributes and no children, so
 * the output element is empty.
 */
package com.sun.portal.wsrp.common.stubs;

import com.sun.xml.rpc.encoding.Initializable;
import com.sun.xml.rpc.encoding.InternalTypeMappingRegistry;
import com.sun.xml.rpc.encoding.literal.LiteralObjectSerializerBase;
import com.sun.xml.rpc.streaming.XMLReader;

public class UnsupportedMimeTypeFault_LiteralSerializer extends LiteralObjectSerializerBase implements Initializable {

    public UnsupportedMimeTypeFault_LiteralSerializer(javax.xml.namespace.QName type, java.lang.String encodingStyle) {
        // Uses false for encodeType.
        this(type, encodingStyle, false);
    }

    public UnsupportedMimeTypeFault_LiteralSerializer(javax.xml.namespace.QName type, java.lang.String encodingStyle, boolean encodeType) {
        super(type, true, encodingStyle, encodeType);
    }

    /**
     * No registry lookups, since there are no member types to serialize.
     */
    public void initialize(InternalTypeMappingRegistry registry) throws Exception {
    }

    public java.lang.Object doDeserialize(com.sun.xml.rpc.streaming.XMLReader reader, com.sun.xml.rpc.encoding.SOAPDeserializationContext context) throws Exception {
        com.sun.portal.wsrp.common.stubs.UnsupportedMimeTypeFault instance = new com.sun.portal.wsrp.common.stubs.UnsupportedMimeTypeFault();
        java.lang.Object member = null;
        // Steps from the start tag to the next content, which must be this element's end tag.
        reader.nextElementContent();
        com.sun.xml.rpc.streaming.XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
        return (java.lang.Object) instance;
    }

    public void doSerializeAttributes(java.lang.Object obj, com.sun.xml.rpc.streaming.XMLWriter writer, com.sun.xml.rpc.encoding.SOAPSerializationContext context) throws Exception {
        com.sun.portal.wsrp.common.stubs.UnsupportedMimeTypeFault instance = (com.sun.portal.wsrp.common.stubs.UnsupportedMimeTypeFault) obj;
    }

    /**
     * No content is written, since the type carries no fields.
     */
    public void doSerialize(java.lang.Object obj, com.sun.xml.rpc.streaming.XMLWriter writer, com.sun.xml.rpc.encoding.SOAPSerializationContext context) throws Exception {
        com.sun.portal.wsrp.common.stubs.UnsupportedMimeTypeFault instance = (com.sun.portal.wsrp.common.stubs.UnsupportedMimeTypeFault) obj;
    }

}
