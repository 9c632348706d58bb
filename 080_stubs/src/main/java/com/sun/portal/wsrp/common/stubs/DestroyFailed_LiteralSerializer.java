/*
 * Converts between a DestroyFailed object and its literal XML element, whose children are a
 * portletHandle string and then a reason string. initialize looks up one string serializer in the
 * type mapping registry, and both doDeserialize and doSerialize hand each child to it, so
 * initialize must run before either one. Reading requires both children, in that order and
 * non-null. Writing refuses a DestroyFailed whose handle or reason is null.
 */
package com.sun.portal.wsrp.common.stubs;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.InternalTypeMappingRegistry;
import com.sun.xml.rpc.encoding.SOAPDeserializationContext;
import com.sun.xml.rpc.encoding.SOAPSerializationContext;
import com.sun.xml.rpc.encoding.SerializationException;
import com.sun.xml.rpc.encoding.literal.LiteralObjectSerializerBase;
import com.sun.xml.rpc.streaming.XMLReader;
import com.sun.xml.rpc.streaming.XMLReaderUtil;
import com.sun.xml.rpc.streaming.XMLWriter;
import com.sun.xml.rpc.wsdl.document.schema.SchemaConstants;

import javax.xml.namespace.QName;

/**
 * Implements Initializable so the string delegate can be resolved from the registry after
 * construction; until then the delegate field is null.
 */
public class DestroyFailed_LiteralSerializer
extends LiteralObjectSerializerBase
implements com.sun.xml.rpc.encoding.Initializable
{
    /**
     * Element names are qualified by the WSRP v1 types namespace, so a child with the right local
     * name in another namespace does not match.
     */
    private static final javax.xml.namespace.QName ns1_portletHandle_QNAME = new QName("urn:oasis:names:tc:wsrp:v1:types", "portletHandle");
    private static final javax.xml.namespace.QName ns6_string_TYPE_QNAME = SchemaConstants.QNAME_TYPE_STRING;
    /**
     * Used for both children and assigned only in initialize.
     */
    private com.sun.xml.rpc.encoding.CombinedSerializer ns6_string_String_LiteralSerializer;
    private static final javax.xml.namespace.QName ns1_reason_QNAME = new QName("urn:oasis:names:tc:wsrp:v1:types", "reason");
    
    public DestroyFailed_LiteralSerializer(QName type, String encodingStyle) {
        this(type, encodingStyle, false);
    }
    
    public DestroyFailed_LiteralSerializer(QName type, String encodingStyle, boolean encodeType) {
        super(type, true, encodingStyle, encodeType);
    }
    
    public void initialize(InternalTypeMappingRegistry registry) throws Exception {
        ns6_string_String_LiteralSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer)registry.getSerializer("", java.lang.String.class, ns6_string_TYPE_QNAME);
    }
    
    /**
     * Expects the reader on the DestroyFailed start tag; the first nextElementContent steps to the
     * first child. After each child, nextElementContent moves to the next sibling or to the
     * closing tag. A missing child, the wrong order or an extra trailing element ends in a
     * DeserializationException or a failed END check.
     */
    public Object doDeserialize(XMLReader reader,
    SOAPDeserializationContext context) throws Exception {
        com.sun.portal.wsrp.common.stubs.DestroyFailed instance = new com.sun.portal.wsrp.common.stubs.DestroyFailed();
        Object member=null;
        QName elementName;
        reader.nextElementContent();
        elementName = reader.getName();
        
        if (reader.getState() == XMLReader.START){
            if(elementName.equals(ns1_portletHandle_QNAME)){
                member = ns6_string_String_LiteralSerializer.deserialize(ns1_portletHandle_QNAME, reader, context);
                // The portlet handle is required, so a null result from the delegate is rejected.
                if (member==null) throw new DeserializationException("literal.unexpectedNull");
                instance.setPortletHandle((java.lang.String)member);
                reader.nextElementContent();
            }else{
                // Reports both the expected element name and the one found.
                throw new DeserializationException("literal.unexpectedElementName", new Object[] {ns1_portletHandle_QNAME, reader.getName()});
            }
        }else{
            // Reached when the reader is not on a start tag, for example at the closing tag of an
            // empty DestroyFailed.
            throw new DeserializationException("literal.expectedElementName", reader.getName().toString());
        }
        
        
        elementName = reader.getName();
        
        if (reader.getState() == XMLReader.START){
            if(elementName.equals(ns1_reason_QNAME)){
                member = ns6_string_String_LiteralSerializer.deserialize(ns1_reason_QNAME, reader, context);
                if (member==null) throw new DeserializationException("literal.unexpectedNull");
                instance.setReason((java.lang.String)member);
                reader.nextElementContent();
            }else{
                throw new DeserializationException("literal.unexpectedElementName", new Object[] {ns1_reason_QNAME, reader.getName()});
            }
        }else{
            throw new DeserializationException("literal.expectedElementName", reader.getName().toString());
        }
        
        // Rejects anything after reason, which leaves the reader on the closing tag of
        // DestroyFailed.
        XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
        return instance;
        
    }
    
    /**
     * DestroyFailed has no attributes, so nothing is written here.
     */
    public void doSerializeAttributes(Object instance,XMLWriter writer,SOAPSerializationContext context) throws Exception {
        com.sun.portal.wsrp.common.stubs.DestroyFailed instanceTyped = (com.sun.portal.wsrp.common.stubs.DestroyFailed)instance;
        
        
    }
    
    /**
     * Writes portletHandle and then reason, the order doDeserialize expects. Each null check comes
     * right before its own write, so a null reason fails after the handle element has already been
     * written.
     */
    public void doSerialize(Object instance,XMLWriter writer,SOAPSerializationContext context) throws Exception {
        com.sun.portal.wsrp.common.stubs.DestroyFailed instanceTyped = (com.sun.portal.wsrp.common.stubs.DestroyFailed)instance;
        if (instanceTyped.getPortletHandle() == null) throw new SerializationException("literal.unexpectedNull");
        ns6_string_String_LiteralSerializer.serialize(instanceTyped.getPortletHandle(), ns1_portletHandle_QNAME, null, writer, context);
        if (instanceTyped.getReason() == null) throw new SerializationException("literal.unexpectedNull");
        ns6_string_String_LiteralSerializer.serialize(instanceTyped.getReason(), ns1_reason_QNAME, null, writer, context);
    }
    
    static java.lang.Class class$(String s) {
        try {
            return java.lang.Class.forName(s);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
    
    static java.lang.Class class$java$lang$String;
}
