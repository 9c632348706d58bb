/*
 * Converts PortletContext objects to and from literal XML in the WSRP v1 types namespace. It
 * delegates to string, byte-array and Extension serializers that initialize fetches from the type
 * mapping registry, and these must be in place before any reading or writing. The element sequence
 * is a required portletHandle, an optional base64 portletState, then zero or more extensions
 * elements. Both directions enforce the handle: a missing or misplaced one fails deserialization,
 * and a null one fails serialization. The Class objects for the registry lookups are kept in
 * static fields shared across instances.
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
import com.sun.xml.rpc.streaming.XMLReader;
import com.sun.xml.rpc.streaming.XMLReaderUtil;
import com.sun.xml.rpc.streaming.XMLWriter;
import com.sun.xml.rpc.wsdl.document.schema.SchemaConstants;

import javax.xml.namespace.QName;

public class PortletContext_LiteralSerializer extends LiteralObjectSerializerBase implements Initializable {
    
    private static final QName portletHandleQName =
         new QName("urn:oasis:names:tc:wsrp:v1:types", "portletHandle");
    
    private static final QName stringTypeQName =
         SchemaConstants.QNAME_TYPE_STRING;
    private CombinedSerializer stringSerializer;
    
    private static final QName portletStateQName =
         new QName("urn:oasis:names:tc:wsrp:v1:types", "portletState");
    
    /**
     * Type name for the portlet state, fetched together with the byte array class so the state is
     * carried as base64 text.
     */
    private static final QName base64BinaryTypeQName =
         SchemaConstants.QNAME_TYPE_BASE64_BINARY;
    private CombinedSerializer base64BinarySerializer;
    
    private static final QName extensionsQName =
         new QName("urn:oasis:names:tc:wsrp:v1:types", "extensions");
    
    private static final QName extensionTypeQName =
         new QName("urn:oasis:names:tc:wsrp:v1:types", "Extension");
    private CombinedSerializer extensionSerializer;
    
    public PortletContext_LiteralSerializer(QName name, String encodingStyle) {
        this(name, encodingStyle, false);
    }
    
    public PortletContext_LiteralSerializer(QName name, String encodingStyle, boolean encodeType) {
        super(name, true, encodingStyle, encodeType);
    }
    
    /**
     * Loading "[B" through Class.forName yields the class of byte[], matching the base64
     * serializer to the portletState field type.
     */
    public void initialize(InternalTypeMappingRegistry registry) throws Exception {
        stringSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer)registry.getSerializer("", (stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass), stringTypeQName);
        base64BinarySerializer = (com.sun.xml.rpc.encoding.CombinedSerializer)registry.getSerializer("", (byteArrayClass == null ? (byteArrayClass = loadClass("[B")) : byteArrayClass), base64BinaryTypeQName);
        extensionSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer)registry.getSerializer("", (extensionClass == null ? (extensionClass = loadClass("com.sun.portal.wsrp.common.stubs.Extension")) : extensionClass), extensionTypeQName);
    }
    
    /**
     * Reads the children in a fixed order: the handle first, with no fallback, then the optional
     * state and the extensions, each consumed only when the reader is on a START tag with the
     * matching name.
     */
    public Object doDeserialize(XMLReader reader, SOAPDeserializationContext context) throws Exception {
        PortletContext instance = new PortletContext();
        Object member = null;
        reader.nextElementContent();
        
        QName elementName = reader.getName();
        // The portlet handle is required and must come first
        if (reader.getState() == XMLReader.START) {
            // A different first child is reported with both the expected name and the name
            // actually found.
            if (elementName.equals(portletHandleQName)) {
                member = (java.lang.String)stringSerializer.deserialize(portletHandleQName, reader, context);
                if (((member) == null))
                    throw new DeserializationException("literal.unexpectedNull");
                
                instance.setPortletHandle((java.lang.String)member);
                reader.nextElementContent();
                
            } else {
                throw new DeserializationException("literal.unexpectedElementName", new Object[] {portletHandleQName, reader.getName()});
            }
        } else {
            // Reaching a node that is not a start tag here, such as the end tag of an empty
            // wrapper, means the handle is missing.
            throw new DeserializationException("literal.expectedElementName", reader.getName().toString());
        }
        elementName = reader.getName();
        if (reader.getState() == XMLReader.START && elementName.equals(portletStateQName)) {
            // When the state element is absent the field stays null rather than becoming an empty
            // array.
            member = (byte[])base64BinarySerializer.deserialize(portletStateQName, reader, context);
            if (((member) == null))
                throw new DeserializationException("literal.unexpectedNull");
            
            instance.setPortletState((byte[])member);
            reader.nextElementContent();
        }
        java.util.List extensions_tmp = new java.util.ArrayList();
        elementName = reader.getName();
        if (!(reader.getState() == XMLReader.START && elementName.equals(extensionsQName))) {
            // No extensions elements yields an empty array, not null.
            instance.setExtensions(new Extension[0]);
        } else {
            // Collect each repeated extensions element in turn
            while (true) {
                
                elementName = reader.getName();
                if (!(reader.getState() == XMLReader.START && elementName.equals(extensionsQName))) {
                    break;
                }
                member = extensionSerializer.deserialize(extensionsQName, reader, context);
                if (((member) == null))
                    throw new DeserializationException("literal.unexpectedNull");
                
                extensions_tmp.add(member);
                reader.nextElementContent();
            }
            instance.setExtensions((Extension[])extensions_tmp.toArray(new Extension[extensions_tmp.size()]));
        }
        // Fails when anything remains after the extensions, for example a second portletState or
        // an unknown element.
        XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
        return (PortletContext)instance;
    }
    
    public void doSerializeAttributes(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
        PortletContext instance = (PortletContext)obj;
        
    }
    
    public void doSerialize(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
        PortletContext instance = (PortletContext)obj;
        
        // Checked before any child element is written, so a null handle produces no partial
        // content for this object.
        if (instance.getPortletHandle() == null) {
            throw new SerializationException("literal.unexpectedNull");
        }
        stringSerializer.serialize(instance.getPortletHandle(), portletHandleQName, null, writer, context);
        
        // A null state is omitted, which the reader accepts as the optional element being absent.
        if (instance.getPortletState() != null) {
            base64BinarySerializer.serialize(instance.getPortletState(), portletStateQName, null, writer, context);
        }
        
        // A null array writes nothing, and on reading back it becomes an empty array.
        if (instance.getExtensions() != null) {
            for (int i = 0; i < instance.getExtensions().length; i++) {
                extensionSerializer.serialize(instance.getExtensions()[i], extensionsQName, null, writer, context);
            }
        }
        
    }
    
    /**
     * Turns a missing class into NoClassDefFoundError so the lookup failure surfaces as an
     * unchecked Error.
     */
    static Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
    
    // Lazily resolved classes used for the serializer lookups
    static Class stringClass;
    
    static Class byteArrayClass;
    
    static Class extensionClass;
}
