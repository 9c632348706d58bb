/*
 * Maps an InconsistentParametersFault to and from a literal XML element that has no child
 * elements. Reading builds a fresh instance and only checks that the element is empty. Writing
 * emits no attributes and no child content, so the element alone carries the fault.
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

public class InconsistentParametersFault_LiteralSerializer extends LiteralObjectSerializerBase implements Initializable {

    public InconsistentParametersFault_LiteralSerializer(QName xmlType, String encodingStyle) {
        this(xmlType, encodingStyle, false);
    }

    public InconsistentParametersFault_LiteralSerializer(QName xmlType, String encodingStyle, boolean encodeType) {
        super(xmlType, true, encodingStyle, encodeType);
    }

    /**
     * There is nothing to fetch from the registry, because no nested members are read or written.
     */
    public void initialize(InternalTypeMappingRegistry registry) throws Exception {
    }

    public Object doDeserialize(XMLReader reader, SOAPDeserializationContext context) throws Exception {
        InconsistentParametersFault instance = new InconsistentParametersFault();
        Object member = null;
            // Steps past the start tag; a child element in place of the end tag leaves the reader
            // off END, and verifyReaderState throws.
            reader.nextElementContent();
        XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
        return instance;
    }

    public void doSerializeAttributes(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
        InconsistentParametersFault instance = (InconsistentParametersFault)obj;
    }

    public void doSerialize(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
        InconsistentParametersFault instance = (InconsistentParametersFault)obj;
    }
}
