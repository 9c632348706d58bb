/*
 * Converts ResourceList objects to and from document-literal XML. initialize must run first to
 * look up the Resource and Extension delegate serializers that doDeserialize and doSerialize call.
 * Reading accepts zero or more resources elements followed by zero or more extensions elements,
 * each delegated to its serializer and gathered into an array. Writing emits one element per array
 * entry in the same order. An empty wrapper yields null resources and an empty extensions array.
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

import java.util.ArrayList;

import javax.xml.namespace.QName;

public class ResourceList_LiteralSerializer extends LiteralObjectSerializerBase implements Initializable {

    private static final QName resourcesQName = new QName("urn:oasis:names:tc:wsrp:v1:types", "resources");
    private static final QName resourceTypeQName = new QName("urn:oasis:names:tc:wsrp:v1:types", "Resource");
    /**
     * Delegate for each resources element, assigned in initialize.
     */
    private CombinedSerializer resourceSerializer;
    private static final QName extensionsQName = new QName("urn:oasis:names:tc:wsrp:v1:types", "extensions");
    private static final QName extensionTypeQName = new QName("urn:oasis:names:tc:wsrp:v1:types", "Extension");
    private CombinedSerializer extensionSerializer;

    public ResourceList_LiteralSerializer(QName type, String encodingStyle) {
        this(type, encodingStyle, false);
    }

    public ResourceList_LiteralSerializer(QName type, String encodingStyle, boolean encodeType) {
        super(type, true, encodingStyle, encodeType);
    }

    public void initialize(InternalTypeMappingRegistry registry) throws Exception {
        resourceSerializer = (CombinedSerializer) registry.getSerializer("", resourceClass == null ? (resourceClass = ResourceList_LiteralSerializer.loadClass("com.sun.portal.wsrp.common.stubs.Resource")) : resourceClass, resourceTypeQName);
        extensionSerializer = (CombinedSerializer) registry.getSerializer("", extensionClass == null ? (extensionClass = ResourceList_LiteralSerializer.loadClass("com.sun.portal.wsrp.common.stubs.Extension")) : extensionClass, extensionTypeQName);
    }

    public Object doDeserialize(XMLReader reader, SOAPDeserializationContext context) throws Exception {
        ResourceList instance = new ResourceList();
        Object child = null;
        XMLReader iReader = reader;
        // Moves from the wrapper's start tag to its first child, or to its end tag if there are
        // none.
        reader.nextElementContent();
        QName elementName = reader.getName();
        if (reader.getState() == XMLReader.START && elementName.equals(resourcesQName)) {
            ArrayList list = new ArrayList();
            // Collects consecutive resources elements; two resources followed by an extensions
            // element give a Resource array of length 2 and leave the reader on that extensions
            // element.
            do {
                QName elName = reader.getName();
                if (reader.getState() == XMLReader.START && elName.equals(resourcesQName)) {
                    child = resourceSerializer.deserialize(resourcesQName, iReader, context);
                    if (child == null) {
                        throw new DeserializationException("literal.unexpectedNull");
                    }
                    list.add(child);
                    reader.nextElementContent();
                } else {
                    break;
                }
            } while (true);
            instance.setResources((Resource[]) list.toArray(new Resource[list.size()]));
        } else if (reader.getState() != XMLReader.END) {
            throw new DeserializationException("literal.expectedElementName", reader.getName().toString());
        }
        // Reached either after the resources loop or with the reader on the end tag; in the second
        // case setResources was never called and resources stays null.
        QName extensionsName = reader.getName();
        if (reader.getState() == XMLReader.START && extensionsName.equals(extensionsQName)) {
            ArrayList list = new ArrayList();
            do {
                QName elName = reader.getName();
                if (reader.getState() == XMLReader.START && elName.equals(extensionsQName)) {
                    child = extensionSerializer.deserialize(extensionsQName, iReader, context);
                    if (child == null) {
                        throw new DeserializationException("literal.unexpectedNull");
                    }
                    list.add(child);
                    reader.nextElementContent();
                } else {
                    break;
                }
            } while (true);
            instance.setExtensions((Extension[]) list.toArray(new Extension[list.size()]));
        } else {
            // Absent extensions become an empty array, unlike resources, which stays unset.
            instance.setExtensions(new Extension[0]);
        }
        // book keeping
        XMLReaderUtil.verifyReaderState(iReader, XMLReader.END);
        return instance;
    }

    public void doSerializeAttributes(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
        ResourceList instance = (ResourceList) obj;
    }

    public void doSerialize(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
        ResourceList instance = (ResourceList) obj;
        XMLWriter iWriter = writer;
        // A null resources array writes no elements, which reads back as null.
        if (instance.getResources() != null) {
            for (int i = 0; i < instance.getResources().length; i++) {
                resourceSerializer.serialize(instance.getResources()[i], resourcesQName, null, iWriter, context);
            }
        }
        if (instance.getExtensions() != null) {
            // Extensions follow all resources, the order doDeserialize expects.
            for (int i = 0; i < instance.getExtensions().length; i++) {
                extensionSerializer.serialize(instance.getExtensions()[i], extensionsQName, null, iWriter, context);
            }

        }
    }
    /**
     * Class objects are cached across instances on the first initialize.
     */
    static Class resourceClass;
    static Class extensionClass;

    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
