/*
 * Maps an InvalidSessionFault to and from literal XML as an element with no attributes and no
 * content. Reading builds a new fault once the element is confirmed to be empty. Writing adds
 * nothing inside the element, so the fault has no data beyond its type.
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

public class InvalidSessionFault_LiteralSerializer  
                extends LiteralObjectSerializerBase
                implements Initializable {
    public InvalidSessionFault_LiteralSerializer(
            QName type, String encodingStyle) {
        this(type, encodingStyle, false);
    }

    public InvalidSessionFault_LiteralSerializer(
            QName type, String encodingStyle, boolean encodeType) {
        // The two-argument constructor comes here with encodeType false.
        super(type, true, encodingStyle, encodeType);
    }

    /**
     * No nested serializers are used, so there is nothing to look up in the registry.
     */
    public void initialize(InternalTypeMappingRegistry registry)
            throws Exception {
    }

    public Object doDeserialize(XMLReader reader,
        SOAPDeserializationContext context)
        throws Exception {
        InvalidSessionFault instance = new InvalidSessionFault();
        Object member=null;
        // From the start tag, one step forward must reach the end tag. A child element would leave
        // the reader in START state, and the END check would then reject it.
        reader.nextElementContent();
        XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
        return instance;
    }

    public void doSerializeAttributes(Object instance, XMLWriter writer,
        SOAPSerializationContext context)
        throws Exception {
        InvalidSessionFault instanceCast
            = (InvalidSessionFault)instance;
            
    }

    /**
     * Writes no content, so the element stays empty. An object of any other type fails the cast
     * with a ClassCastException.
     */
    public void doSerialize(Object instance, XMLWriter writer,
        SOAPSerializationContext context)
        throws Exception {
        InvalidSessionFault instanceCast
            = (InvalidSessionFault)instance;
            
    }

}
