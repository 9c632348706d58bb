/*
 * Converts Resource objects to and from literal XML for the JAX-RPC runtime. initialize must run
 * first: it fetches the ResourceValue and Extension serializers from the registry into instance
 * fields that both directions delegate to. Reading needs a required resourceName attribute, then
 * zero or more values children, then zero or more extensions children, then the end tag. Writing
 * emits the attribute via doSerializeAttributes, then each values entry and each extension in
 * array order.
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
import com.sun.xml.rpc.encoding.simpletype.XSDStringEncoder;
import com.sun.xml.rpc.streaming.XMLReader;
import com.sun.xml.rpc.streaming.XMLReaderUtil;
import com.sun.xml.rpc.streaming.XMLWriter;

import javax.xml.namespace.QName;

public class Resource_LiteralSerializer extends LiteralObjectSerializerBase implements Initializable {

    
    public Resource_LiteralSerializer(QName type, String encodingStyle) {
        // Convenience form that passes encodeType as false.
        this(type, encodingStyle, false);
    }
     
    public Resource_LiteralSerializer(QName type, String encodingStyle, boolean encodeType) {
        super(type, true, encodingStyle, encodeType);
    }
     
    public void initialize(InternalTypeMappingRegistry registry) throws Exception {

        // Loads the ResourceValue class once and caches it statically. That class and the
        // ResourceValue schema type together select the serializer used for every values child.
        this.resourceValueSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer)
              registry.getSerializer("", 
            resourceValueClass==null?(resourceValueClass=classForName("com.sun.portal.wsrp.common.stubs.ResourceValue")):resourceValueClass
, RESOURCE_VALUE_TYPE_QNAME);
        // Same lazy caching and lookup for the Extension class and schema type.
        this.extensionSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer)
              registry.getSerializer("", 
            extensionClass==null?(extensionClass=classForName("com.sun.portal.wsrp.common.stubs.Extension")):extensionClass
, EXTENSION_TYPE_QNAME);

    } 
   
    /**
     * Expects the reader on this element's start tag and leaves it on the matching end tag. Nested
     * values elements are handled by the ResourceValue serializer, which reads their own
     * attributes and children.
     */
    public Object doDeserialize(XMLReader reader,
        SOAPDeserializationContext context) throws Exception {
       
        Resource instance = new Resource();
        Object member=null;
        QName elementName;

        com.sun.xml.rpc.streaming.Attributes attrs = reader.getAttributes();
        
            Object _value=null;

            // Read before advancing, while the reader is still on this element's start tag.
            java.lang.String xmlTmp = attrs.getValue(RESOURCE_NAME_QNAME);
            if (xmlTmp != null) {
                _value = (java.lang.String)XSDStringEncoder.getInstance().stringToObject(
                    xmlTmp, reader);
                
                instance.setResourceName((java.lang.String)_value);
    
                reader.nextElementContent();
            } else {
                // A missing resourceName fails the read instead of leaving the name null.
                throw new DeserializationException("literal.missingRequiredAttribute", new Object[] { RESOURCE_NAME_QNAME});
            }
    
        elementName = reader.getName();

        // Gathers consecutive values children in order. For children values, values, extensions,
        // the loop collects two ResourceValue objects, stops at extensions, and leaves that
        // element for the block below.
        if (reader.getState() == com.sun.xml.rpc.streaming.XMLReader.START && elementName.equals(VALUES_QNAME)) {
                    java.util.ArrayList memberList = new java.util.ArrayList();
                    while (reader.getState() == com.sun.xml.rpc.streaming.XMLReader.START &&
                        elementName.equals(VALUES_QNAME)) {
                        member = this.resourceValueSerializer.deserialize(VALUES_QNAME, reader, context);
                        // A null child is rejected, so the resulting array never contains null
                        // entries.
                        if (member == null) {
                            throw new DeserializationException("literal.unexpectedNull");
                        }
                        memberList.add(member);
                        
                        // Advances to the next sibling or the end tag before the loop condition is
                        // rechecked.
                        reader.nextElementContent();
                        
                        elementName = reader.getName();
                    }
                    instance.setValues((com.sun.portal.wsrp.common.stubs.ResourceValue[])memberList.toArray(new com.sun.portal.wsrp.common.stubs.ResourceValue[memberList.size()]));
            } else {                
                // If there is no leading values child, the reader must be at this element's end
                // tag or on an extensions child, and any other child is rejected. In that case
                // setValues is not called.
                if (reader.getState() != com.sun.xml.rpc.streaming.XMLReader.END &&
                    !(reader.getState() == com.sun.xml.rpc.streaming.XMLReader.START && elementName.equals(EXTENSIONS_QNAME))) {
                   // For example, a first child named foo is reported here, with its name in the
                   // exception.
                   throw new DeserializationException("literal.expectedElementName", reader.getName().toString()); 
                }
        }
                
        elementName = reader.getName();

        // Extensions are optional and must come after all values. A values element that appears
        // after an extensions element stops this loop and then fails the end-tag check below.
        if (reader.getState() == com.sun.xml.rpc.streaming.XMLReader.START && elementName.equals(EXTENSIONS_QNAME)) {
                    java.util.ArrayList memberList = new java.util.ArrayList();
                    while (reader.getState() == com.sun.xml.rpc.streaming.XMLReader.START &&
                        elementName.equals(EXTENSIONS_QNAME)) {
                        member = this.extensionSerializer.deserialize(EXTENSIONS_QNAME, reader, context);
                        if (member == null) {
                            throw new DeserializationException("literal.unexpectedNull");
                        }
                        memberList.add(member);
                        
                        reader.nextElementContent();
                        
                        elementName = reader.getName();
                    }
                    instance.setExtensions((com.sun.portal.wsrp.common.stubs.Extension[])memberList.toArray(new com.sun.portal.wsrp.common.stubs.Extension[memberList.size()]));
        } else {
                    // Unlike values, absent extensions still get an explicit empty array rather
                    // than leaving the property unset.
                    instance.setExtensions(new com.sun.portal.wsrp.common.stubs.Extension[0]);
        }
                
        // Ensures nothing but values and extensions appeared among the children.
        XMLReaderUtil.verifyReaderState(reader,  com.sun.xml.rpc.streaming.XMLReader.END);        
        
               
        return instance;
        
    }

    public void doSerializeAttributes(Object instance, XMLWriter writer,
        SOAPSerializationContext context) throws Exception {
        Resource instanceValue = (Resource)instance;
        
        // A null resourceName is refused, matching the deserializer's requirement for that
        // attribute.
        if (instanceValue.getResourceName() != null) {
            writer.writeAttribute(RESOURCE_NAME_QNAME,
                XSDStringEncoder.getInstance().objectToString(instanceValue.getResourceName(), writer));
        } else {
           throw new SerializationException("literal.requiredAttributeConstraint", new Object[] {RESOURCE_NAME_QNAME});
        }
    }
    
    public void doSerialize(Object instance, XMLWriter writer,
        SOAPSerializationContext context) throws Exception {
        Resource instanceValue = (Resource)instance;
        Object member;
        
        int i;
        // A null values array writes no values elements. Reading such output back skips setValues,
        // as handled in the else branch of doDeserialize.
        if (instanceValue.getValues() != null) {
            for (i = 0; i < instanceValue.getValues().length; i++) {
                member = instanceValue.getValues()[i];
                resourceValueSerializer.serialize(member, VALUES_QNAME, null, writer, context);
            }
        }
        
        // Extensions are written after all values, the order the deserializer requires.
        if (instanceValue.getExtensions() != null) {
            for (i = 0; i < instanceValue.getExtensions().length; i++) {
                member = instanceValue.getExtensions()[i];
                extensionSerializer.serialize(member, EXTENSIONS_QNAME, null, writer, context);
            }
        }
    }
    
    private static final QName RESOURCE_NAME_QNAME = new QName("", "resourceName");
    private static final QName VALUES_QNAME = new QName("urn:oasis:names:tc:wsrp:v1:types", "values");
    private static final QName RESOURCE_VALUE_TYPE_QNAME = new QName("urn:oasis:names:tc:wsrp:v1:types", "ResourceValue");
    private CombinedSerializer resourceValueSerializer;
    private static final QName EXTENSIONS_QNAME = new QName("urn:oasis:names:tc:wsrp:v1:types", "extensions");
    private static final QName EXTENSION_TYPE_QNAME = new QName("urn:oasis:names:tc:wsrp:v1:types", "Extension");
    private CombinedSerializer extensionSerializer;
    /**
     * Lazily filled by initialize and shared across instances.
     */
    static Class resourceValueClass;
    static Class extensionClass;    
    
    
    /**
     * Wraps the checked ClassNotFoundException in NoClassDefFoundError so the lookups in
     * initialize can call it inline.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
