/*
 * Reads and writes a Fault as an element with no content of its own. Reading creates a new Fault,
 * advances the reader once and requires it to be at an end tag, so any child element causes a
 * failure. Serializing writes no attributes and no content in its two hooks.
 * Fault_InterfaceSOAPSerializer builds one of these as its fallback for the base Fault type.
 */
package com.sun.portal.wsrp.common.stubs;

public class Fault_LiteralSerializer extends com.sun.xml.rpc.encoding.literal.LiteralObjectSerializerBase implements com.sun.xml.rpc.encoding.Initializable {
    
    /**
     * Defaults encodeType to false.
     */
    public Fault_LiteralSerializer(
        javax.xml.namespace.QName type,
        java.lang.String encodingStyle) {
        this(type, encodingStyle, false);
    }
    
    public Fault_LiteralSerializer(
        javax.xml.namespace.QName type,
        java.lang.String encodingStyle,
        boolean encodeType) {
        // The base class gets a fixed true as its second argument, after type.
        super(type, true, encodingStyle, encodeType);
    }
    
    /**
     * Needs no other serializers, so there is nothing to look up in the registry.
     */
    public void initialize(
        com.sun.xml.rpc.encoding.InternalTypeMappingRegistry registry)
        throws java.lang.Exception {
    }
    
    public java.lang.Object doDeserialize(
        com.sun.xml.rpc.streaming.XMLReader reader,
        com.sun.xml.rpc.encoding.SOAPDeserializationContext context)
        throws java.lang.Exception {
        Fault instance = new Fault();
        java.lang.Object member = null;
        // Moves past the start tag; verifyReaderState then fails unless the next event is the end
        // tag, which rejects any member elements.
        reader.nextElementContent();
        com
            .sun
            .xml
            .rpc
            .streaming
            .XMLReaderUtil
            .verifyReaderState(reader, com.sun.xml.rpc.streaming.XMLReader.END);
        return instance;
    }
    
    public void doSerializeAttributes(
        java.lang.Object obj,
        com.sun.xml.rpc.streaming.XMLWriter writer,
        com.sun.xml.rpc.encoding.SOAPSerializationContext context)
        throws java.lang.Exception {
        Fault instance = (Fault) obj;
    }
    
    public void doSerialize(
        java.lang.Object obj,
        com.sun.xml.rpc.streaming.XMLWriter writer,
        com.sun.xml.rpc.encoding.SOAPSerializationContext context)
        throws java.lang.Exception {
        Fault instance = (Fault) obj;
    }
}
