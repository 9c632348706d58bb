/*
 * Reads and writes an OperationFailedFault as literal XML with no child content. initialize has
 * nothing to look up, and doDeserialize builds an empty fault and then insists that the reader
 * reach the end tag straight away. doSerialize and doSerializeAttributes write nothing for the
 * object's fields.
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

public class OperationFailedFault_LiteralSerializer extends LiteralObjectSerializerBase  implements Initializable {
    public OperationFailedFault_LiteralSerializer(QName type, String encodingStyle) {
        // Defaults encodeType to false.
        this(type, encodingStyle, false);
    }

    public OperationFailedFault_LiteralSerializer(QName type, String encodingStyle, boolean encodeType) {
        super(type, true, encodingStyle, encodeType);
    }

    public void initialize(InternalTypeMappingRegistry registry) throws Exception {
    }

    public Object doDeserialize(XMLReader reader, SOAPDeserializationContext context) throws Exception {
        OperationFailedFault instance = new com.sun.portal.wsrp.common.stubs.OperationFailedFault();
        Object member = null;
        // Moves from the fault's start tag to the next event; any child element leaves the reader
        // at a start tag, and the check below then fails.
        reader.nextElementContent();
        XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
        return  instance;
    }

    public void doSerializeAttributes(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
        OperationFailedFault instance = (com.sun.portal.wsrp.common.stubs.OperationFailedFault)obj;
    }

    /**
     * Writes no fields, so the output has no children, which is exactly what doDeserialize
     * accepts.
     */
    public void doSerialize(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
        OperationFailedFault instance = (com.sun.portal.wsrp.common.stubs.OperationFailedFault)obj;
    }
}
