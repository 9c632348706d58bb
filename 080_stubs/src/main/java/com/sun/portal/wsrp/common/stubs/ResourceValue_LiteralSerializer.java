/*
 * Converts ResourceValue objects to and from literal XML for the JAX-RPC runtime. initialize must
 * run first: it fetches the string and Extension serializers from the registry into instance
 * fields, which doDeserialize and doSerialize then delegate to for child elements. Reading needs a
 * required xml:lang attribute, then exactly one value child, then zero or more extensions
 * children, then the end tag. Writing follows the same shape: doSerializeAttributes emits
 * xml:lang, and doSerialize emits the value and each extension in order.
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

public class ResourceValue_LiteralSerializer extends LiteralObjectSerializerBase implements Initializable {

    
    /**
     * Convenience form that passes encodeType as false.
     */
    public ResourceValue_LiteralSerializer(QName type, String encodingStyle) {
        this(type, encodingStyle, false);
    }
     
    public ResourceValue_LiteralSerializer(QName type, String encodingStyle, boolean encodeType) {
        super(type, true, encodingStyle, encodeType);
    }
     
    public void initialize(InternalTypeMappingRegistry registry) throws Exception {

        // The Class object is loaded on first use and cached in a static field shared by every
        // instance of this serializer. The registry is then asked for the serializer matching that
        // class and the schema string type.
        this.stringSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer)
              registry.getSerializer("", 
            stringClass==null?(stringClass=classForName("java.lang.String")):stringClass
, STRING_TYPE_QNAME);
        // Same lazy caching and lookup, keyed by the Extension class and the Extension schema
        // type.
        this.extensionSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer)
              registry.getSerializer("", 
            extensionClass==null?(extensionClass=classForName("com.sun.portal.wsrp.common.stubs.Extension")):extensionClass
, EXTENSION_TYPE_QNAME);

    } 
   
    /**
     * Expects the reader on this element's start tag and leaves it on the matching end tag. Each
     * child is read by the serializer fetched in initialize, so a call before initialize has no
     * child serializers to use.
     */
    public Object doDeserialize(XMLReader reader,
        SOAPDeserializationContext context) throws Exception {
       
        ResourceValue instance = new ResourceValue();
        Object member=null;
        QName elementName;

        com.sun.xml.rpc.streaming.Attributes attrs = reader.getAttributes();
        
            Object _value=null;

            // Attributes are read while the reader still sits on the start tag. The
            // nextElementContent call below then moves onto the first child or the end tag.
            java.lang.String xmlTmp = attrs.getValue(LANG_QNAME);
            if (xmlTmp != null) {
                _value = (java.lang.String)XSDStringEncoder.getInstance().stringToObject(
                    xmlTmp, reader);
                
                instance.setLang((java.lang.String)_value);
    
                reader.nextElementContent();
            } else {
                // A missing xml:lang attribute fails the read instead of leaving lang null.
                throw new DeserializationException("literal.missingRequiredAttribute", new Object[] { LANG_QNAME});
            }
    
        elementName = reader.getName();

        // value is mandatory. If the element has no children, the reader is on the end tag and
        // this branch throws. If the first child has another name, the next branch throws.
        if (reader.getState() == com.sun.xml.rpc.streaming.XMLReader.START) {
                
                if (elementName.equals(VALUE_QNAME)) {
                    member = this.stringSerializer.deserialize(VALUE_QNAME, reader, context);
                    // A null result is rejected, so a deserialized ResourceValue never holds a
                    // null value.
                    if (member == null) {
                        throw new DeserializationException("literal.unexpectedNull");
                    }
                    instance.setValue((java.lang.String)member);
                    
                    // Moves past the value element so the checks below see the next sibling or the
                    // end tag.
                    reader.nextElementContent();
                    
                    elementName = reader.getName();
                } else {
                    throw new DeserializationException("literal.unexpectedElementName", new Object [] {VALUE_QNAME, reader.getName()});
                }
            } else  {
                throw new DeserializationException("literal.expectedElementName", reader.getName().toString()); 
        }
                
        // Collects consecutive extensions siblings in document order, stopping at the first other
        // name or the end tag. For example, two extensions children yield an array of length 2.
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
                // When no extensions follow, an empty array is set rather than null, so readers of
                // the result can iterate without a null check.
                instance.setExtensions(new com.sun.portal.wsrp.common.stubs.Extension[0]);
        }
                
        // Anything left after the extensions fails here. For example, with value, extensions, then
        // foo, the loop stops at foo, and this check throws because the reader is not on the end
        // tag.
        XMLReaderUtil.verifyReaderState(reader,  com.sun.xml.rpc.streaming.XMLReader.END);        
        
               
        return instance;
        
    }

    /**
     * Null lang is refused, matching the deserializer's requirement for xml:lang.
     */
    public void doSerializeAttributes(Object instance, XMLWriter writer,
        SOAPSerializationContext context) throws Exception {
        ResourceValue instanceValue = (ResourceValue)instance;
        
        if (instanceValue.getLang() != null) {
            writer.writeAttribute(LANG_QNAME,
                XSDStringEncoder.getInstance().objectToString(instanceValue.getLang(), writer));
        } else {
            throw new SerializationException("literal.requiredAttributeConstraint", new Object[] {LANG_QNAME});
        }
    }
    
    public void doSerialize(Object instance, XMLWriter writer,
        SOAPSerializationContext context) throws Exception {
        ResourceValue instanceValue = (ResourceValue)instance;
        Object member;
        
        int i;
        // A null value is refused, since the reader would reject output without a value child.
        if (instanceValue.getValue() == null) {
            throw new SerializationException("literal.unexpectedNull");
        }
        stringSerializer.serialize(instanceValue.getValue(), VALUE_QNAME, null, writer, context);

        // A null extensions array writes no extensions elements. Otherwise each entry is written
        // in array order under the extensions element name.
        if (instanceValue.getExtensions() != null) {
            for (i = 0; i < instanceValue.getExtensions().length; i++) {
                member = instanceValue.getExtensions()[i];
                extensionSerializer.serialize(member, EXTENSIONS_QNAME, null, writer, context);
            }
        }
    }
    
    private static final QName LANG_QNAME = new QName("http://www.w3.org/XML/1998/namespace", "lang");
    private static final QName VALUE_QNAME = new QName("urn:oasis:names:tc:wsrp:v1:types", "value");
    private static final QName STRING_TYPE_QNAME = com.sun.xml.rpc.wsdl.document.schema.SchemaConstants.QNAME_TYPE_STRING;
    private CombinedSerializer stringSerializer;
    private static final QName EXTENSIONS_QNAME = new QName("urn:oasis:names:tc:wsrp:v1:types", "extensions");
    private static final QName EXTENSION_TYPE_QNAME = new QName("urn:oasis:names:tc:wsrp:v1:types", "Extension");
    private CombinedSerializer extensionSerializer;
    /**
     * Lazily filled by initialize and shared across instances.
     */
    static Class stringClass;
    static Class extensionClass;    
    
    
    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError, an Error. That lets the
     * lookups in initialize use it inline while a missing class still surfaces as a linkage
     * failure.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
