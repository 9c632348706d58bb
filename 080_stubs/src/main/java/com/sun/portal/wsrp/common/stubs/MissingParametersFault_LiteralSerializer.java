/*
 * Converts a MissingParametersFault to and from a literal XML element with no child content. There
 * are no nested serializers, so initialize has nothing to look up. Reading creates a bare fault
 * and checks that the element closes at once. Writing emits no child content.
 */
package com.sun.portal.wsrp.common.stubs;

import com.sun.xml.rpc.encoding.InternalTypeMappingRegistry;
import com.sun.xml.rpc.encoding.SOAPDeserializationContext;
import com.sun.xml.rpc.encoding.SOAPSerializationContext;
import com.sun.xml.rpc.streaming.XMLReader;
import com.sun.xml.rpc.streaming.XMLReaderUtil;
import com.sun.xml.rpc.streaming.XMLWriter;

public class MissingParametersFault_LiteralSerializer extends com.sun.xml.rpc.encoding.literal.LiteralObjectSerializerBase implements com.sun.xml.rpc.encoding.Initializable {
    
    
    public MissingParametersFault_LiteralSerializer(javax.xml.namespace.QName type, String encodingStyle) {
        this(type, encodingStyle, false);
    }
    
    public MissingParametersFault_LiteralSerializer(javax.xml.namespace.QName type, String encodingStyle, boolean encodeType) {
        super(type, true, encodingStyle, encodeType);
    }
    
    public void initialize(InternalTypeMappingRegistry registry) throws Exception {
    }
    
    /**
     * Advances one step and requires the end tag, so any child element causes verifyReaderState to
     * reject the content. The returned fault has none of its inherited Fault fields set.
     */
    public Object doDeserialize(XMLReader reader,SOAPDeserializationContext context) throws Exception {
        MissingParametersFault instance = new MissingParametersFault();
        Object member=null;
        Object obj = instance;
        reader.nextElementContent();
        XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
        return ((obj) instanceof com.sun.portal.wsrp.common.stubs.MissingParametersFault ? (com.sun.portal.wsrp.common.stubs.MissingParametersFault)(obj) : null);
    }
    
    public void doSerializeAttributes(Object obj,XMLWriter writer,SOAPSerializationContext context) throws Exception {
        com.sun.portal.wsrp.common.stubs.MissingParametersFault instance = (com.sun.portal.wsrp.common.stubs.MissingParametersFault)obj;
        
    }
    
    /**
     * The cast makes a non-MissingParametersFault argument fail with ClassCastException. Otherwise
     * no child content is written.
     */
    public void doSerialize(Object obj,XMLWriter writer,SOAPSerializationContext context) throws Exception {
        com.sun.portal.wsrp.common.stubs.MissingParametersFault instance = (com.sun.portal.wsrp.common.stubs.MissingParametersFault)obj;
    }
    
    
    
}
