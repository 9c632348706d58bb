/*
 * Converts between a DestroyPortletsResponse and its literal XML form: zero or more destroyFailed
 * elements, followed by zero or more extensions elements. initialize resolves the DestroyFailed
 * and Extension serializers from the type mapping registry, and each repeated element is handed to
 * the matching one, so initialize must run first. Reading turns each run of same-named elements
 * into an array. Writing emits one element per array entry, so a null array writes nothing and is
 * read back as an empty array.
 */
package com.sun.portal.wsrp.common.stubs;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.InternalTypeMappingRegistry;
import com.sun.xml.rpc.encoding.SOAPDeserializationContext;
import com.sun.xml.rpc.encoding.SOAPSerializationContext;
import com.sun.xml.rpc.encoding.literal.LiteralObjectSerializerBase;
import com.sun.xml.rpc.streaming.XMLReader;
import com.sun.xml.rpc.streaming.XMLReaderUtil;
import com.sun.xml.rpc.streaming.XMLWriter;

import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;

public class DestroyPortletsResponse_LiteralSerializer
extends LiteralObjectSerializerBase
implements com.sun.xml.rpc.encoding.Initializable {
    /**
     * destroyFailed and extensions are element names; the _TYPE_ names are the schema types used
     * to look up the delegates.
     */
    private static final javax.xml.namespace.QName ns1_destroyFailed_QNAME = new QName("urn:oasis:names:tc:wsrp:v1:types", "destroyFailed");
    private static final javax.xml.namespace.QName ns2_DestroyFailed_TYPE_QNAME = new QName("urn:oasis:names:tc:wsrp:v1:types", "DestroyFailed");
    private com.sun.xml.rpc.encoding.CombinedSerializer ns1_DestroyFailed_LiteralSerializer;
    private static final javax.xml.namespace.QName ns1_extensions_QNAME = new QName("urn:oasis:names:tc:wsrp:v1:types", "extensions");
    private static final javax.xml.namespace.QName ns2_Extension_TYPE_QNAME = new QName("urn:oasis:names:tc:wsrp:v1:types", "Extension");
    private com.sun.xml.rpc.encoding.CombinedSerializer ns1_Extension_LiteralSerializer;
    
    public DestroyPortletsResponse_LiteralSerializer(QName type, String encodingStyle) {
        this(type, encodingStyle, false);
    }
    
    public DestroyPortletsResponse_LiteralSerializer(QName type, String encodingStyle, boolean encodeType) {
        super(type, true, encodingStyle, encodeType);
    }
    
    /**
     * Both delegates stay null until this runs, so serializing or deserializing before it fails as
     * soon as a child element has to be handled.
     */
    public void initialize(InternalTypeMappingRegistry registry) throws Exception {
        ns1_DestroyFailed_LiteralSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer)registry.getSerializer("", com.sun.portal.wsrp.common.stubs.DestroyFailed.class, ns2_DestroyFailed_TYPE_QNAME);
        ns1_Extension_LiteralSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer)registry.getSerializer("", com.sun.portal.wsrp.common.stubs.Extension.class, ns2_Extension_TYPE_QNAME);
    }
    
    /**
     * Both lists are optional. If the first child is not a destroyFailed start tag, that loop is
     * skipped, an empty array is set, and the extensions check runs on the same element. For
     * example, the children destroyFailed, destroyFailed, extensions give a two-entry
     * DestroyFailed array and a one-entry Extension array.
     */
    public Object doDeserialize(XMLReader reader,
    SOAPDeserializationContext context) throws Exception {
        com.sun.portal.wsrp.common.stubs.DestroyPortletsResponse instance = new com.sun.portal.wsrp.common.stubs.DestroyPortletsResponse();
        Object member=null;
        QName elementName;
        List values;
        reader.nextElementContent();
        elementName = reader.getName();
        
        if( (reader.getState()==XMLReader.START) && (elementName.equals(ns1_destroyFailed_QNAME))){
            values = new ArrayList();
            // Consumes consecutive destroyFailed elements. The first element with a different
            // name, or the closing tag, ends the run without being consumed and is left for the
            // extensions check.
            while (true) {
                elementName = reader.getName();
                if (reader.getState() == XMLReader.START && elementName.equals(ns1_destroyFailed_QNAME)){
                    member= ns1_DestroyFailed_LiteralSerializer.deserialize(ns1_destroyFailed_QNAME, reader, context);
                    if (member==null) throw new DeserializationException("literal.unexpectedNull");
                    values.add(member);
                    reader.nextElementContent();
                }else{
                    break;
                }
            }
            // toArray with an array sized to the list returns a DestroyFailed[] holding exactly
            // the collected entries, in document order.
            instance.setDestroyFailed((com.sun.portal.wsrp.common.stubs.DestroyFailed[])values.toArray(new com.sun.portal.wsrp.common.stubs.DestroyFailed[values.size()]));
            
        }else{
            // With no destroyFailed elements the field is set to an empty array, not null.
            instance.setDestroyFailed(new com.sun.portal.wsrp.common.stubs.DestroyFailed[0]);
        }
        
        
        elementName = reader.getName();
        
        if( (reader.getState()==XMLReader.START) && (elementName.equals(ns1_extensions_QNAME))){
            values = new ArrayList();
            while (true) {
                elementName = reader.getName();
                if (reader.getState() == XMLReader.START && elementName.equals(ns1_extensions_QNAME)){
                    member= ns1_Extension_LiteralSerializer.deserialize(ns1_extensions_QNAME, reader, context);
                    if (member==null) throw new DeserializationException("literal.unexpectedNull");
                    values.add(member);
                    reader.nextElementContent();
                }else{
                    break;
                }
            }
            instance.setExtensions((com.sun.portal.wsrp.common.stubs.Extension[])values.toArray(new com.sun.portal.wsrp.common.stubs.Extension[values.size()]));
            
        }else{
            instance.setExtensions(new com.sun.portal.wsrp.common.stubs.Extension[0]);
        }
        
        
        // A leftover element fails this check because neither loop consumed it, for example a
        // destroyFailed placed after extensions or an unknown name.
        XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
        return instance;
        
    }
    
    public void doSerializeAttributes(Object instance,XMLWriter writer,SOAPSerializationContext context) throws Exception {
        com.sun.portal.wsrp.common.stubs.DestroyPortletsResponse instanceTyped = (com.sun.portal.wsrp.common.stubs.DestroyPortletsResponse)instance;
        
    }
    
    /**
     * Writes every destroyFailed element before any extensions element, the order doDeserialize
     * requires.
     */
    public void doSerialize(Object instance,XMLWriter writer,SOAPSerializationContext context) throws Exception {
        com.sun.portal.wsrp.common.stubs.DestroyPortletsResponse instanceTyped = (com.sun.portal.wsrp.common.stubs.DestroyPortletsResponse)instance;
        
        // A null array is treated like an empty one and writes nothing.
        if (instanceTyped.getDestroyFailed() != null)
        for(int i=0; i< instanceTyped.getDestroyFailed().length; i++){
            ns1_DestroyFailed_LiteralSerializer.serialize(instanceTyped.getDestroyFailed()[i], ns1_destroyFailed_QNAME, null, writer, context);
        }
        if (instanceTyped.getExtensions() != null)
        for(int i=0; i< instanceTyped.getExtensions().length; i++){
            ns1_Extension_LiteralSerializer.serialize(instanceTyped.getExtensions()[i], ns1_extensions_QNAME, null, writer, context);
        }
    }
    
    static java.lang.Class class$(String s) {
        try {
            return java.lang.Class.forName(s);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
    
    static java.lang.Class class$com$sun$portal$wsrp$common$stubs$DestroyFailed;
    static java.lang.Class class$com$sun$portal$wsrp$common$stubs$Extension;
    
    
    
}
