/*
 * Converts a WSRP PropertyList to and from literal XML made only of child elements: a run of
 * properties, then a run of resetProperties, then a run of extensions. initialize must run first,
 * because it fetches the Property, ResetProperty and Extension serializers that handle each
 * element. Reading collects each run into a typed array, and an absent run gives an empty array.
 * Writing emits the arrays in the same order, so the output can be read back by doDeserialize.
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
import java.util.List;

import javax.xml.namespace.QName;

public class PropertyList_LiteralSerializer extends LiteralObjectSerializerBase
    implements Initializable
{
    /**
     * The repeated element name is properties, while the serializer is looked up under the schema
     * type Property declared next.
     */
    private static final QName PROPERTIES_QNAME =
        new QName("urn:oasis:names:tc:wsrp:v1:types", "properties");
    private static final QName PROPERTY_TYPE_QNAME =
        new QName("urn:oasis:names:tc:wsrp:v1:types", "Property");
    private CombinedSerializer propertySerializer;
    private static final QName RESET_PROPERTIES_QNAME =
        new QName("urn:oasis:names:tc:wsrp:v1:types", "resetProperties");
    private static final QName RESET_PROPERTY_TYPE_QNAME =
        new QName("urn:oasis:names:tc:wsrp:v1:types", "ResetProperty");
    private CombinedSerializer resetPropertySerializer;
    private static final QName EXTENSIONS_QNAME =
        new QName("urn:oasis:names:tc:wsrp:v1:types", "extensions");
    private static final QName EXTENSION_TYPE_QNAME =
        new QName("urn:oasis:names:tc:wsrp:v1:types", "Extension");
    private CombinedSerializer extensionSerializer;

    public PropertyList_LiteralSerializer(QName type, String encodingStyle)
    {
        this(type, encodingStyle, false);
    }

    public PropertyList_LiteralSerializer(QName type, String encodingStyle, boolean encodeType)
    {
        super(type, true, encodingStyle, encodeType);
    }

    /**
     * Each Class object is resolved once and cached in a static field shared by all instances.
     */
    public void initialize(InternalTypeMappingRegistry registry) throws Exception
    {
        propertySerializer = (CombinedSerializer)registry.getSerializer("", propertyClass == null ? (propertyClass = classForName("com.sun.portal.wsrp.common.stubs.Property")) : propertyClass, PROPERTY_TYPE_QNAME);
        resetPropertySerializer = (CombinedSerializer)registry.getSerializer("", resetPropertyClass == null ? (resetPropertyClass = classForName("com.sun.portal.wsrp.common.stubs.ResetProperty")) : resetPropertyClass, RESET_PROPERTY_TYPE_QNAME);
        extensionSerializer = (CombinedSerializer)registry.getSerializer("", extensionClass == null ? (extensionClass = classForName("com.sun.portal.wsrp.common.stubs.Extension")) : extensionClass, EXTENSION_TYPE_QNAME);
    }

    /**
     * PropertyList has no attributes, so the reader moves straight from the start tag to the first
     * child.
     */
    public Object doDeserialize(XMLReader reader, SOAPDeserializationContext context) throws Exception
    {
        PropertyList instance = new PropertyList();
        Object member = null;
        QName elementQName;
        reader.nextElementContent();
        elementQName = reader.getName();
        // State 1 means the reader is on a start tag. The loop hands each properties element to
        // the property serializer and then advances. It stops at the first element with another
        // name, or at an end tag. For example, three properties elements followed by
        // resetProperties give a Property[3], and the next block starts on resetProperties.
        if (reader.getState() == 1 && elementQName.equals(PROPERTIES_QNAME))
        {
            List valueList = new ArrayList();
            while (true) 
            {
                elementQName = reader.getName();
                if (reader.getState() != 1 || !elementQName.equals(PROPERTIES_QNAME)) {
                    break;
                }
                member = propertySerializer.deserialize(PROPERTIES_QNAME, reader, context);
                if (member != null)
                {
                    valueList.add(member);
                } else
                {
                    // A null result from a child deserializer is treated as malformed input and is
                    // never stored as a null array slot.
                    throw new DeserializationException("literal.unexpectedNull");
                }
                reader.nextElementContent();
            }
            instance.setProperties((Property[])valueList.toArray(new Property[valueList.size()]));
        } else
        {
            // An absent run yields a zero-length array, so a successful read never leaves this
            // field null.
            instance.setProperties(new Property[0]);
        }
        elementQName = reader.getName();
        // The runs must come in the order properties, resetProperties, extensions. A properties
        // element that appears after the reset run is read by no loop and makes the end-state
        // check fail.
        if (reader.getState() == 1 && elementQName.equals(RESET_PROPERTIES_QNAME))
        {
            List valueList = new ArrayList();
            while (true) 
            {
                elementQName = reader.getName();
                if (reader.getState() != 1 || !elementQName.equals(RESET_PROPERTIES_QNAME)) {
                    break;
                }
                member = resetPropertySerializer.deserialize(RESET_PROPERTIES_QNAME, reader, context);
                if (member != null)
                {
                    valueList.add(member);
                } else
                {
                    throw new DeserializationException("literal.unexpectedNull");
                }
                reader.nextElementContent();
            }
            instance.setResetProperties((ResetProperty[])valueList.toArray(new ResetProperty[valueList.size()]));
        } else
        {
            instance.setResetProperties(new ResetProperty[0]);
        }
        elementQName = reader.getName();
        if (reader.getState() == 1 && elementQName.equals(EXTENSIONS_QNAME))
        {
            List valueList = new ArrayList();
            while (true) 
            {
                elementQName = reader.getName();
                if (reader.getState() != 1 || !elementQName.equals(EXTENSIONS_QNAME)) {
                    break;
                }
                member = extensionSerializer.deserialize(EXTENSIONS_QNAME, reader, context);
                if (member != null)
                {
                    valueList.add(member);
                } else
                {
                    throw new DeserializationException("literal.unexpectedNull");
                }
                reader.nextElementContent();
            }
            instance.setExtensions((Extension[])valueList.toArray(new Extension[valueList.size()]));
        } else
        {
            instance.setExtensions(new Extension[0]);
        }
        // Requires the reader to stand on the PropertyList end tag (state 2) once all three runs
        // are consumed.
        XMLReaderUtil.verifyReaderState(reader, 2);
        return instance;
    }

    /**
     * No attributes are written. The cast only rejects an object of the wrong type with a
     * ClassCastException.
     */
    public void doSerializeAttributes(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception
    {
        PropertyList instance = (PropertyList)obj;
    }

    public void doSerialize(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception
    {
        PropertyList instance = (PropertyList)obj;
        // Each array is written only if it is non-null. A null array and an empty array both
        // produce no elements, and both read back as empty arrays. The three loops follow the same
        // order that doDeserialize expects.
        if (instance.getProperties() != null)
        {
            for (int i = 0; i < instance.getProperties().length; i++)
            {
                propertySerializer.serialize(instance.getProperties()[i], PROPERTIES_QNAME, null, writer, context);
            }

        }
        if (instance.getResetProperties() != null)
        {
            for (int i = 0; i < instance.getResetProperties().length; i++)
            {
                resetPropertySerializer.serialize(instance.getResetProperties()[i], RESET_PROPERTIES_QNAME, null, writer, context);
            }

        }
        if (instance.getExtensions() != null)
        {
            for (int i = 0; i < instance.getExtensions().length; i++)
            {
                extensionSerializer.serialize(instance.getExtensions()[i], EXTENSIONS_QNAME, null, writer, context);
            }

        }
    }

    /**
     * Converts ClassNotFoundException into a NoClassDefFoundError that carries the same message.
     */
    static Class classForName(String className) 
    {
        try
        {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    static Class propertyClass;
    static Class resetPropertyClass;
    static Class extensionClass;
}
