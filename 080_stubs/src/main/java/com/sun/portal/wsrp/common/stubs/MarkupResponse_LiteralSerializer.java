/*
 * Converts a MarkupResponse bean to and from its literal XML form in the WSRP v1 types namespace.
 * initialize must run first, because it fetches from the registry the MarkupContext,
 * SessionContext and Extension serializers that doDeserialize and doSerialize hand each child
 * element to. Children go in a fixed order: one required markupContext, an optional
 * sessionContext, then zero or more extensions. Reading rejects any content whose first child is
 * not markupContext. The loaded classes are cached in static fields shared by all instances of
 * this serializer.
 */
package com.sun.portal.wsrp.common.stubs;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.InternalTypeMappingRegistry;
import com.sun.xml.rpc.encoding.SOAPDeserializationContext;
import com.sun.xml.rpc.encoding.SOAPSerializationContext;
import com.sun.xml.rpc.encoding.SerializationException;
import com.sun.xml.rpc.streaming.XMLReader;
import com.sun.xml.rpc.streaming.XMLReaderUtil;
import com.sun.xml.rpc.streaming.XMLWriter;

import java.util.ArrayList;

import javax.xml.namespace.QName;

public class MarkupResponse_LiteralSerializer extends com.sun.xml.rpc.encoding.literal.LiteralObjectSerializerBase implements com.sun.xml.rpc.encoding.Initializable {
    
    /**
     * Each child element has two names: the element name in the document (lower-case, here
     * markupContext) and the schema type name (MarkupContext) used to find its serializer in
     * initialize.
     */
    private static final javax.xml.namespace.QName ns2_markupContext_QNAME = new javax.xml.namespace.QName("urn:oasis:names:tc:wsrp:v1:types", "markupContext");
    private static final javax.xml.namespace.QName ns2_MarkupContext_TYPE_QNAME = new javax.xml.namespace.QName("urn:oasis:names:tc:wsrp:v1:types", "MarkupContext");
    /**
     * Null until initialize runs, so deserializing or serializing before initialize fails on this
     * field.
     */
    private com.sun.xml.rpc.encoding.CombinedSerializer ns2_myMarkupContext_LiteralSerializer;
    private static final javax.xml.namespace.QName ns2_sessionContext_QNAME = new javax.xml.namespace.QName("urn:oasis:names:tc:wsrp:v1:types", "sessionContext");
    private static final javax.xml.namespace.QName ns2_SessionContext_TYPE_QNAME = new javax.xml.namespace.QName("urn:oasis:names:tc:wsrp:v1:types", "SessionContext");
    private com.sun.xml.rpc.encoding.CombinedSerializer ns2_mySessionContext_LiteralSerializer;
    private static final javax.xml.namespace.QName ns2_extensions_QNAME = new javax.xml.namespace.QName("urn:oasis:names:tc:wsrp:v1:types", "extensions");
    private static final javax.xml.namespace.QName ns2_Extension_TYPE_QNAME = new javax.xml.namespace.QName("urn:oasis:names:tc:wsrp:v1:types", "Extension");
    private com.sun.xml.rpc.encoding.CombinedSerializer ns2_myExtension_LiteralSerializer;
    
    /**
     * Delegates with encodeType set to false.
     */
    public MarkupResponse_LiteralSerializer(javax.xml.namespace.QName type, String encodingStyle) {
        this(type, encodingStyle, false);
    }
    
    public MarkupResponse_LiteralSerializer(javax.xml.namespace.QName type, String encodingStyle, boolean encodeType) {
        super(type, true, encodingStyle, encodeType);
    }
    
    /**
     * Each lookup loads the bean class once through loadClass and keeps it in a static field, so
     * later instances reuse the cached Class.
     */
    public void initialize(InternalTypeMappingRegistry registry) throws Exception {
        ns2_myMarkupContext_LiteralSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer)registry.getSerializer("", markupContextClass == null ? (markupContextClass = MarkupResponse_LiteralSerializer.loadClass("com.sun.portal.wsrp.common.stubs.MarkupContext")) : markupContextClass, ns2_MarkupContext_TYPE_QNAME);
        ns2_mySessionContext_LiteralSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer)registry.getSerializer("", sessionContextClass == null ? (sessionContextClass = MarkupResponse_LiteralSerializer.loadClass("com.sun.portal.wsrp.common.stubs.SessionContext")) : sessionContextClass, ns2_SessionContext_TYPE_QNAME);
        ns2_myExtension_LiteralSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer)registry.getSerializer("", extensionClass == null ? (extensionClass = MarkupResponse_LiteralSerializer.loadClass("com.sun.portal.wsrp.common.stubs.Extension")) : extensionClass, ns2_Extension_TYPE_QNAME);
    }
    
    /**
     * Reads the children of a MarkupResponse element in schema order, moving the reader one
     * element at a time with nextElementContent and re-reading getName after each move so that
     * every test sees the current position.
     */
    public Object doDeserialize(XMLReader reader,SOAPDeserializationContext context) throws Exception {
        MarkupResponse instance = new MarkupResponse();
        Object member=null;
        Object obj = instance;
        QName elementName;
        
        reader.nextElementContent();
        elementName = reader.getName();
        if (reader.getState() == XMLReader.START) {
            if (elementName.equals(ns2_markupContext_QNAME)) {
                // A nested serializer that returns null counts as an error, because markupContext
                // is required.
                member = ns2_myMarkupContext_LiteralSerializer.deserialize(ns2_markupContext_QNAME, reader, context);
                if (member == null) {
                    throw new DeserializationException("literal.unexpectedNull");
                }
                instance.setMarkupContext((com.sun.portal.wsrp.common.stubs.MarkupContext)member);
                reader.nextElementContent();
                elementName = reader.getName();
                // sessionContext is optional, so if the next element has some other name it is
                // left unset and the reader stays where it is for the extensions test.
                if (reader.getState() == XMLReader.START && elementName.equals(ns2_sessionContext_QNAME)) {
                    member = ns2_mySessionContext_LiteralSerializer.deserialize(ns2_sessionContext_QNAME, reader, context);
                    if (member == null) {
                        throw new DeserializationException("literal.unexpectedNull");
                    }
                    instance.setSessionContext((com.sun.portal.wsrp.common.stubs.SessionContext)member);
                    reader.nextElementContent();
                }
                elementName = reader.getName();
                // Collects a run of consecutive extensions elements; for example, two of them
                // followed by the closing tag give an Extension array of length 2.
                if (reader.getState() == XMLReader.START && elementName.equals(ns2_extensions_QNAME)) {
                    ArrayList values = new ArrayList();
                    while(reader.getState() == XMLReader.START && elementName.equals(ns2_extensions_QNAME)) {
                        member = ns2_myExtension_LiteralSerializer.deserialize(ns2_extensions_QNAME, reader, context);
                        if (member == null) {
                            throw new DeserializationException("literal.unexpectedNull");
                        }
                        values.add(member);
                        reader.nextElementContent();
                        elementName = reader.getName();
                    }
                    instance.setExtensions((com.sun.portal.wsrp.common.stubs.Extension[])values.toArray(new com.sun.portal.wsrp.common.stubs.Extension[values.size()]));
                }
                else {
                    // No extensions elements gives a zero-length array rather than null, so a bean
                    // whose extensions were null before writing comes back with an empty array.
                    instance.setExtensions(new com.sun.portal.wsrp.common.stubs.Extension[0]);
                }
                // After the optional children the reader must be on the parent's end tag, so an
                // out-of-order or unknown child is rejected here.
                XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
                // obj always refers to instance, so the check passes and the filled bean is
                // returned.
                return ((obj) instanceof com.sun.portal.wsrp.common.stubs.MarkupResponse ? (com.sun.portal.wsrp.common.stubs.MarkupResponse)(obj) : null);

            }
            else {
                throw new DeserializationException("literal.unexpectedElementName", new Object[] {ns2_markupContext_QNAME, reader.getName()} );
            }
        }
        else {
            throw new DeserializationException("literal.expectedElementName", reader.getName().toString() );
        }
        
    }
    
    public void doSerializeAttributes(Object obj,XMLWriter writer,SOAPSerializationContext context) throws Exception {
        com.sun.portal.wsrp.common.stubs.MarkupResponse instance = (com.sun.portal.wsrp.common.stubs.MarkupResponse)obj;
        
    }
    
    /**
     * Writes children in the order doDeserialize expects. A missing markupContext is rejected
     * before anything is written.
     */
    public void doSerialize(Object obj,XMLWriter writer,SOAPSerializationContext context) throws Exception {
        com.sun.portal.wsrp.common.stubs.MarkupResponse instance = (com.sun.portal.wsrp.common.stubs.MarkupResponse)obj;
        if (instance.getMarkupContext() == null) {
            throw new SerializationException("literal.unexpectedNull");
        }    
        
        ns2_myMarkupContext_LiteralSerializer.serialize(instance.getMarkupContext(), ns2_markupContext_QNAME, null, writer, context);
        // A null sessionContext is skipped entirely, which matches it being optional on read.
        if (instance.getSessionContext() != null) {
            ns2_mySessionContext_LiteralSerializer.serialize(instance.getSessionContext(), ns2_sessionContext_QNAME, null, writer, context);
        }
        // A null array and a zero-length array both write no extensions elements.
        if (instance.getExtensions() != null) {
            for (int i = 0; i < instance.getExtensions().length; ++i) {
                ns2_myExtension_LiteralSerializer.serialize(instance.getExtensions()[i], ns2_extensions_QNAME, null, writer, context);
            }
        }
        
    }
    
    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError, an Error, so that
     * initialize does not have to handle a lookup failure itself.
     */
    static Class loadClass(String name) {
        try {
            return (Class.forName(name));
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
        
    }
    
    /**
     * Lazily filled by initialize and shared across instances. A null value means the class has
     * not been loaded yet.
     */
    static Class markupContextClass;
    static Class sessionContextClass;
    static Class extensionClass;
    

}
