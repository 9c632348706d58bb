/*
 * Maps an InvalidCookieFault to and from a literal XML element with no child elements and no
 * attributes. Reading builds a fresh instance and only checks that the element is empty. Writing
 * only casts the object, so nothing beyond the element itself is produced.
 */
package com.sun.portal.wsrp.common.stubs;

import com.sun.xml.rpc.encoding.Initializable;
import com.sun.xml.rpc.encoding.InternalTypeMappingRegistry;
import com.sun.xml.rpc.encoding.SOAPDeserializationContext;
import com.sun.xml.rpc.encoding.SOAPSerializationContext;
import com.sun.xml.rpc.encoding.literal.LiteralObjectSerializerBase;
import com.sun.xml.rpc.streaming.XMLReader;
import com.sun.xml.rpc.streaming.XMLReaderUtil;
import com.sun.xml.rpc.streaming.XMLWriter;

import javax.xml.namespace.QName;

public class InvalidCookieFault_LiteralSerializer extends LiteralObjectSerializerBase implements Initializable {

    public InvalidCookieFault_LiteralSerializer(QName xmlType, String encodingStyle) {
        // The shorter constructor delegates with encodeType set to false.
        this(xmlType, encodingStyle, false);
    }

    public InvalidCookieFault_LiteralSerializer(QName xmlType, String encodingStyle, boolean encodeType) {
        super(xmlType, true, encodingStyle, encodeType);
    }

    /**
     * Empty, because there are no member serializers to fetch.
     */
    public void initialize(InternalTypeMappingRegistry registry) throws Exception {
    }

    public Object doDeserialize(XMLReader reader, SOAPDeserializationContext context) throws Exception {
        InvalidCookieFault instance = new InvalidCookieFault();
        Object member = null;
            // Steps past the start tag; a child element in place of the end tag makes
            // verifyReaderState throw.
            reader.nextElementContent();
        XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
        return instance;
    }

    public void doSerializeAttributes(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
        InvalidCookieFault instance = (InvalidCookieFault)obj;
    }

    public void doSerialize(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
        InvalidCookieFault instance = (InvalidCookieFault)obj;
    }
}
