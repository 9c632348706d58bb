/*
 * Converts ReturnAny objects to and from literal XML whose only content is a run of extensions
 * children. initialize must run before use, because it fetches the Extension serializer from the
 * registry into the instance field that both directions delegate to. Reading collects every
 * extensions child and requires the end tag after them. Writing emits one extensions element per
 * array entry, and the element carries no attributes.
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

import javax.xml.namespace.QName;

public class ReturnAny_LiteralSerializer extends LiteralObjectSerializerBase implements Initializable {

    
    public ReturnAny_LiteralSerializer(QName type, String encodingStyle) {
        // Convenience form that passes encodeType as false.
        this(type, encodingStyle, false);
    }
     
    public ReturnAny_LiteralSerializer(QName type, String encodingStyle, boolean encodeType) {
        super(type, true, encodingStyle, encodeType);
    }
     
    public void initialize(InternalTypeMappingRegistry registry) throws Exception {

        // Loads the Extension class once into a static cache, then looks up its serializer by that
        // class and the Extension schema type.
        this.extensionSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer)
              registry.getSerializer("", 
            extensionClass==null?(extensionClass=classForName("com.sun.portal.wsrp.common.stubs.Extension")):extensionClass
, EXTENSION_TYPE_QNAME);

    } 
   
    /**
     * Expects the reader on this element's start tag and leaves it on the matching end tag.
     */
    public Object doDeserialize(XMLReader reader,
        SOAPDeserializationContext context) throws Exception {
       
        ReturnAny instance = new ReturnAny();
        Object member=null;
        QName elementName;
        
        // There are no attributes to read, so the reader moves straight to the first child or the
        // end tag.
        reader.nextElementContent();
                
        elementName = reader.getName();

        // Collects consecutive extensions children in document order, stopping at the first other
        // name or the end tag. Three extensions children, for example, give an array of length 3.
        if (reader.getState() == com.sun.xml.rpc.streaming.XMLReader.START && elementName.equals(EXTENSIONS_QNAME)) {
                    java.util.ArrayList memberList = new java.util.ArrayList();
                    while (reader.getState() == com.sun.xml.rpc.streaming.XMLReader.START &&
                        elementName.equals(EXTENSIONS_QNAME)) {
                        member = this.extensionSerializer.deserialize(EXTENSIONS_QNAME, reader, context);
                        if (member == null) {
                            // A null child is rejected, so the array never contains null entries.
                            throw new DeserializationException("literal.unexpectedNull");
                        }
                        memberList.add(member);
                        
                        reader.nextElementContent();
                        
                        elementName = reader.getName();
                    }
                    instance.setExtensions((com.sun.portal.wsrp.common.stubs.Extension[])memberList.toArray(new com.sun.portal.wsrp.common.stubs.Extension[memberList.size()]));
        } else {
                    // An element with no extensions children gets an empty array, not null.
                    instance.setExtensions(new com.sun.portal.wsrp.common.stubs.Extension[0]);
        }
                
        // A child with any other name stops the loop above and then fails here, because the reader
        // is not on the end tag.
        XMLReaderUtil.verifyReaderState(reader,  com.sun.xml.rpc.streaming.XMLReader.END);        
        
               
        return instance;
        
    }

    /**
     * Writes nothing, since this type has no attributes. The cast still throws ClassCastException
     * for an instance that is not a ReturnAny.
     */
    public void doSerializeAttributes(Object instance, XMLWriter writer,
        SOAPSerializationContext context) throws Exception {
        ReturnAny instanceValue = (ReturnAny)instance;
    }
    
    public void doSerialize(Object instance, XMLWriter writer,
        SOAPSerializationContext context) throws Exception {
        ReturnAny instanceValue = (ReturnAny)instance;
        Object member;
        
        int i;
        // A null extensions array produces an element with no children. Deserializing that element
        // back yields an empty array, not null.
        if (instanceValue.getExtensions() != null) {
            for (i = 0; i < instanceValue.getExtensions().length; i++) {
                member = instanceValue.getExtensions()[i];
                extensionSerializer.serialize(member, EXTENSIONS_QNAME, null, writer, context);
            }
        }
    }
    
    private static final QName EXTENSIONS_QNAME = new QName("urn:oasis:names:tc:wsrp:v1:types", "extensions");
    private static final QName EXTENSION_TYPE_QNAME = new QName("urn:oasis:names:tc:wsrp:v1:types", "Extension");
    private CombinedSerializer extensionSerializer;
    static Class extensionClass;    
    
    
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
