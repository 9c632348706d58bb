/*
 * Converts a WSRP Property to and from literal XML: a required name attribute, an optional
 * xml:lang attribute, an optional stringValue element, then any number of elements from other
 * namespaces, kept as SOAPElements. initialize must run first to supply the string serializer and
 * the any-type serializer that both directions use. The open-content part is bounded by namespace
 * rather than by element name, so reading it stops at the first element in the WSRP types
 * namespace.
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
import com.sun.xml.rpc.streaming.Attributes;
import com.sun.xml.rpc.streaming.XMLReader;
import com.sun.xml.rpc.streaming.XMLReaderUtil;
import com.sun.xml.rpc.streaming.XMLWriter;
import com.sun.xml.rpc.wsdl.document.schema.SchemaConstants;

import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;
import javax.xml.soap.SOAPElement;

public class Property_LiteralSerializer extends LiteralObjectSerializerBase
    implements Initializable
{
    private static final QName NAME_QNAME =
        new QName("", "name");
    /**
     * Qualified by the XML namespace, so this matches the xml:lang attribute.
     */
    private static final QName LANG_QNAME =
        new QName("http://www.w3.org/XML/1998/namespace", "lang");

    private static final QName STRING_VALUE_QNAME =
        new QName("urn:oasis:names:tc:wsrp:v1:types", "stringValue");
    private static final QName STRING_TYPE_QNAME =
        SchemaConstants.QNAME_TYPE_STRING;
    private CombinedSerializer stringSerializer;
    /**
     * Maps the schema ur-type to SOAPElement, so elements of unknown structure are kept as raw
     * SOAP elements.
     */
    private static final QName ANY_TYPE_QNAME =
        SchemaConstants.QNAME_TYPE_URTYPE;
    private CombinedSerializer anyTypeSerializer;

    public Property_LiteralSerializer(QName type, String encodingStyle)
    {
        this(type, encodingStyle, false);
    }

    public Property_LiteralSerializer(QName type, String encodingStyle, boolean encodeType)
    {
        super(type, true, encodingStyle, encodeType);
    }

    public void initialize(InternalTypeMappingRegistry registry) throws Exception
    {
        stringSerializer = (CombinedSerializer)registry.getSerializer("", stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass, STRING_TYPE_QNAME);
        anyTypeSerializer = (CombinedSerializer)registry.getSerializer("", soapElementClass == null ? (soapElementClass = classForName("javax.xml.soap.SOAPElement")) : soapElementClass, ANY_TYPE_QNAME);
    }

    public Object doDeserialize(XMLReader reader, SOAPDeserializationContext context) throws Exception
    {
        Property instance = new Property();
        Object member = null;
        QName elementQName;
        Attributes attrs = reader.getAttributes();
        String value = null;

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
        // Unlike name, lang is optional: when it is missing, the field stays null and no error is
        // raised.
        value = attrs.getValue(LANG_QNAME);
        if (value != null)
        {
            instance.setLang((String)XSDStringEncoder.getInstance().stringToObject(value, reader));
        }
        reader.nextElementContent();
        elementQName = reader.getName();
        if (reader.getState() == 1 && elementQName.equals(STRING_VALUE_QNAME))
        {
            member = stringSerializer.deserialize(STRING_VALUE_QNAME, reader, context);
            if (member != null)
            {
                instance.setStringValue((String)member);
            } else
            {
                throw new DeserializationException("literal.unexpectedNull");
            }
            reader.nextElementContent();
        }
        elementQName = reader.getName();
        // Collects elements whose namespace is not the WSRP types namespace. For example, two such
        // elements after stringValue give an _any array of length 2. An element in the WSRP
        // namespace ends the loop, and because the reader is then still on a start tag, the
        // end-state check fails.
        if (reader.getState() == 1 && !elementQName.getNamespaceURI().equals("urn:oasis:names:tc:wsrp:v1:types"))
        {
            List valueList = new ArrayList();
            while (true) 
            {
                elementQName = reader.getName();
                if (reader.getState() != 1 || elementQName.getNamespaceURI().equals("urn:oasis:names:tc:wsrp:v1:types")) {
                    break;
                }
                // No expected element name is passed, because these elements may have any name.
                member = anyTypeSerializer.deserialize(null, reader, context);
                if (member != null)
                {
                    valueList.add(member);
                } else
                {
                    throw new DeserializationException("literal.unexpectedNull");
                }
                reader.nextElementContent();
            }
            instance.set_any((SOAPElement[])valueList.toArray(new SOAPElement[valueList.size()]));
        } else
        {
            instance.set_any(new SOAPElement[0]);
        }
        // Requires the reader to end on the Property end tag (state 2).
        XMLReaderUtil.verifyReaderState(reader, 2);
        return instance;
    }

    public void doSerializeAttributes(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception
    {
        Property instance = (Property)obj;
        if (instance.getName() != null)
        {
            writer.writeAttribute(NAME_QNAME, XSDStringEncoder.getInstance().objectToString(instance.getName(), writer));
        } else
        {
            throw new SerializationException("literal.requiredAttributeConstraint", new Object[] {
                NAME_QNAME
            });
        }
        // lang is written only when it is set, which mirrors the optional read above.
        if (instance.getLang() != null)
        {
            writer.writeAttribute(LANG_QNAME, XSDStringEncoder.getInstance().objectToString(instance.getLang(), writer));
        }
    }

    public void doSerialize(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception
    {
        Property instance = (Property)obj;
        // A null stringValue is omitted, and a null _any array writes no extra elements; either
        // way, reading back gives null and an empty array respectively.
        if (instance.getStringValue() != null)
        {
            stringSerializer.serialize(instance.getStringValue(), STRING_VALUE_QNAME, null, writer, context);
        }
        if (instance.get_any() != null)
        {
            for (int i = 0; i < instance.get_any().length; i++)
            {
                // Passes a null element name, mirroring the read side, where these elements have
                // no fixed name.
                anyTypeSerializer.serialize(instance.get_any()[i], null, null, writer, context);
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
    static Class stringClass;
    static Class soapElementClass;
}
