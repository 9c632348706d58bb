/*
 * Converts a WSRP PropertyDescription to and from literal XML: required name and type attributes,
 * then optional label and hint elements, then any number of repeated extensions elements.
 * initialize must run first, because it fetches the LocalizedString and Extension serializers that
 * both directions hand each child element to. Reading takes the attributes from the start tag
 * before moving into the children, which must come in the order label, hint, extensions. Writing
 * is split: doSerializeAttributes emits the two attributes, and doSerialize emits the child
 * elements.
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
import com.sun.xml.rpc.encoding.simpletype.XSDQNameEncoder;
import com.sun.xml.rpc.encoding.simpletype.XSDStringEncoder;
import com.sun.xml.rpc.streaming.Attributes;
import com.sun.xml.rpc.streaming.XMLReader;
import com.sun.xml.rpc.streaming.XMLReaderUtil;
import com.sun.xml.rpc.streaming.XMLWriter;

import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;

public class PropertyDescription_LiteralSerializer extends LiteralObjectSerializerBase
    implements Initializable
{
    /**
     * Attribute names use the empty namespace, so only unqualified name and type attributes match;
     * the child element names below are qualified by the WSRP types namespace.
     */
    private static final QName NAME_QNAME =
        new QName("", "name");
    private static final QName TYPE_QNAME =
        new QName("", "type");

    private static final QName LABEL_QNAME =
        new QName("urn:oasis:names:tc:wsrp:v1:types", "label");
    private static final QName LOCALIZED_STRING_TYPE_QNAME =
        new QName("urn:oasis:names:tc:wsrp:v1:types", "LocalizedString");
    private CombinedSerializer localizedStringSerializer;
    private static final QName HINT_QNAME =
        new QName("urn:oasis:names:tc:wsrp:v1:types", "hint");

    private static final QName EXTENSIONS_QNAME =
        new QName("urn:oasis:names:tc:wsrp:v1:types", "extensions");
    private static final QName EXTENSION_TYPE_QNAME =
        new QName("urn:oasis:names:tc:wsrp:v1:types", "Extension");
    private CombinedSerializer extensionSerializer;

    public PropertyDescription_LiteralSerializer(QName type, String encodingStyle)
    {
        this(type, encodingStyle, false);
    }

    public PropertyDescription_LiteralSerializer(QName type, String encodingStyle, boolean encodeType)
    {
        super(type, true, encodingStyle, encodeType);
    }

    /**
     * Looks up each child serializer by Java class and schema type. Each Class object is resolved
     * by name only once and then cached in the static fields at the end of the class.
     */
    public void initialize(InternalTypeMappingRegistry registry) throws Exception
    {
        localizedStringSerializer = (CombinedSerializer)registry.getSerializer("", localizedStringClass == null ? (localizedStringClass = classForName("com.sun.portal.wsrp.common.stubs.LocalizedString")) : localizedStringClass, LOCALIZED_STRING_TYPE_QNAME);
        extensionSerializer = (CombinedSerializer)registry.getSerializer("", extensionClass == null ? (extensionClass = classForName("com.sun.portal.wsrp.common.stubs.Extension")) : extensionClass, EXTENSION_TYPE_QNAME);
    }

    /**
     * State 1 and state 2 are the XMLReader start-tag and end-tag states.
     */
    public Object doDeserialize(XMLReader reader, SOAPDeserializationContext context) throws Exception
    {
        PropertyDescription instance = new PropertyDescription();
        Object member = null;
        QName elementQName;
        Attributes attrs = reader.getAttributes();
        String value = null;

        // A missing name or type attribute aborts the read with a DeserializationException that
        // names the attribute, so a partly filled instance is never returned.
        value = attrs.getValue(NAME_QNAME);
        if (value != null)
        {
            instance.setName((String)XSDStringEncoder.getInstance().stringToObject(value, reader));
        } else
        {
            throw new DeserializationException("literal.missingRequiredAttribute", new Object[] {
                NAME_QNAME
            });
        }
        value = attrs.getValue(TYPE_QNAME);
        if (value != null)
        {
            // The reader is passed so the encoder can resolve the prefix in the attribute value
            // against the namespace declarations in scope.
            instance.setType((QName)XSDQNameEncoder.getInstance().stringToObject(value, reader));
        } else
        {
            throw new DeserializationException("literal.missingRequiredAttribute", new Object[] {
                TYPE_QNAME
            });
        }
        // The attributes had to be read before this call, because they belong to the start tag the
        // reader is about to leave.
        reader.nextElementContent();
        elementQName = reader.getName();
        // Each optional child is tested at the current position in schema order. If the child is
        // absent, its field stays null and the same position is tested for the next child. A label
        // that follows hint is therefore never consumed, and the final state check rejects it.
        if (reader.getState() == 1 && elementQName.equals(LABEL_QNAME))
        {
            member = localizedStringSerializer.deserialize(LABEL_QNAME, reader, context);
            if (member != null)
            {
                instance.setLabel((LocalizedString)member);
            } else
            {
                throw new DeserializationException("literal.unexpectedNull");
            }
            reader.nextElementContent();
        }
        elementQName = reader.getName();
        if (reader.getState() == 1 && elementQName.equals(HINT_QNAME))
        {
            member = localizedStringSerializer.deserialize(HINT_QNAME, reader, context);
            if (member != null)
            {
                instance.setHint((LocalizedString)member);
            } else
            {
                throw new DeserializationException("literal.unexpectedNull");
            }
            reader.nextElementContent();
        }
        elementQName = reader.getName();
        // Consecutive elements all named extensions form the array. For example, two of them give
        // an Extension[2]. None gives an empty array, not null.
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
        // Here the reader must stand on the PropertyDescription end tag, so any leftover or
        // out-of-order child makes this check fail.
        XMLReaderUtil.verifyReaderState(reader, 2);
        return instance;
    }

    public void doSerializeAttributes(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception
    {
        PropertyDescription instance = (PropertyDescription)obj;
        // name and type are also required when writing. An instance missing either raises a
        // SerializationException and nothing is written for it.
        if (instance.getName() != null)
        {
            writer.writeAttribute(NAME_QNAME, XSDStringEncoder.getInstance().objectToString(instance.getName(), writer));
        } else
        {
            throw new SerializationException("literal.requiredAttributeConstraint", new Object[] {
                NAME_QNAME
            });
        }
        if (instance.getType() != null)
        {
            writer.writeAttribute(TYPE_QNAME, XSDQNameEncoder.getInstance().objectToString(instance.getType(), writer));
        } else
        {
            throw new SerializationException("literal.requiredAttributeConstraint", new Object[] {
                TYPE_QNAME
            });
        }
    }

    public void doSerialize(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception
    {
        // A null label or hint is left out. A null extensions array writes nothing and reads back
        // as an empty array. Every extension is written under the repeated name extensions, which
        // the reader loops on.
        PropertyDescription instance = (PropertyDescription)obj;
        if (instance.getLabel() != null)
        {
            localizedStringSerializer.serialize(instance.getLabel(), LABEL_QNAME, null, writer, context);
        }
        if (instance.getHint() != null)
        {
            localizedStringSerializer.serialize(instance.getHint(), HINT_QNAME, null, writer, context);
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
    static Class localizedStringClass;
    static Class extensionClass;
}
