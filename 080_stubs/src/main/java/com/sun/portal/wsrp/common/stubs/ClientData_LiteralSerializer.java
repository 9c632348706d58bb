/*
 * Converts ClientData to and from a literal XML element in the WSRP v1 types namespace. It has an
 * optional userAgent child followed by zero or more repeated extensions elements. initialize must
 * run before use, because it fills the string and extension serializers from the type-mapping
 * registry. Reading peeks at each child in schema order and consumes it only on a name match, then
 * requires the parent's end tag. Writing emits non-null members in the same order.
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
import com.sun.xml.rpc.wsdl.document.schema.SchemaConstants;

import javax.xml.namespace.QName;

public class ClientData_LiteralSerializer
    extends LiteralObjectSerializerBase
    implements Initializable
{

    private static final QName USER_AGENT_QNAME = new QName("urn:oasis:names:tc:wsrp:v1:types", "userAgent");
    private static final QName STRING_TYPE_QNAME = SchemaConstants.QNAME_TYPE_STRING;
    /**
     * Assigned in initialize and used for the userAgent member in both directions.
     */
    private CombinedSerializer stringSerializer;
    private static final QName EXTENSIONS_QNAME = new QName("urn:oasis:names:tc:wsrp:v1:types", "extensions");
    private static final QName EXTENSION_TYPE_QNAME = new QName("urn:oasis:names:tc:wsrp:v1:types", "Extension");
    /**
     * Handles one Extension per call; the loops below handle repetition.
     */
    private CombinedSerializer extensionSerializer;

    public ClientData_LiteralSerializer(QName type, String encodingStyle) {
        this(type, encodingStyle, false);
    }

    public ClientData_LiteralSerializer(
        QName type,
        String encodingStyle,
        boolean encodeType)
    {
        super(type, true, encodingStyle, encodeType);
    }

    public void initialize(InternalTypeMappingRegistry registry)
        throws Exception
    {
        // Each Class is resolved once through classForName and cached in its static field; the
        // schema type QName selects the matching serializer.
        stringSerializer = (CombinedSerializer) registry.getSerializer("", (stringClass == null) ? (stringClass = classForName("java.lang.String")) : stringClass, STRING_TYPE_QNAME);
        extensionSerializer = (CombinedSerializer) registry.getSerializer("", (extensionClass == null) ? (extensionClass = classForName("com.sun.portal.wsrp.common.stubs.Extension")) : extensionClass, EXTENSION_TYPE_QNAME);
    }

    public Object doDeserialize(XMLReader reader, SOAPDeserializationContext context)
        throws Exception
    {
        // userAgent stays null when its element is absent; extensions is always set by one of the
        // branches below.
        ClientData instance = new ClientData();
        java.lang.Object member = null;
        QName elementName;
        // read the start element tag and position on first element of the complex type object
        reader.nextElementContent();
        // peek at the next start element to see if it matches element name and namespace of member
        elementName = reader.getName();
        // Optional: a non-matching element is left unconsumed for the extensions check. A matching
        // element that yields null is rejected.
        if (reader.getState() == XMLReader.START && elementName.equals(USER_AGENT_QNAME)) {
            member = stringSerializer.deserialize(USER_AGENT_QNAME, reader, context);
            if (member == null) {
                throw new DeserializationException("literal.unexpectedNull");
            }
            instance.setUserAgent((String)member);
            // position on the next start or end tag of the parent
            reader.nextElementContent();
        }
        // peek at the next start element to see if it matches element name and namespace of member
        elementName = reader.getName();
        // Reads consecutive extensions elements with no wrapper. For example, two such elements
        // followed by the parent's end tag yield an array of length 2; none yields an empty array
        // rather than null.
        if (reader.getState() == XMLReader.START && elementName.equals(EXTENSIONS_QNAME)) {
            java.util.ArrayList list = new java.util.ArrayList();
            while (true) {
                elementName = reader.getName();
                // Stops at an end tag or at any other start tag, leaving the reader positioned for
                // the END check.
                if (reader.getState() != XMLReader.START || !elementName.equals(EXTENSIONS_QNAME)) {
                    break;
                }
                member = extensionSerializer.deserialize(EXTENSIONS_QNAME, reader, context);
                if (member == null) {
                    throw new DeserializationException("literal.unexpectedNull");
                }
                list.add(member);
                // position on the next start or end tag of the parent
                reader.nextElementContent();
            }
            // The array is presized to the list size, so toArray fills and returns this typed
            // array.
            Extension[] array = new Extension[list.size()];
            instance.setExtensions((Extension[])list.toArray(array));
        } else {
            instance.setExtensions(new Extension[0]);
        }
       // Fails if an unknown child or an out-of-order userAgent after the extensions remains,
       // because the reader is then on a START.
       XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
        return instance;
    }

    public void doSerializeAttributes(Object obj, XMLWriter writer, SOAPSerializationContext context)
        throws Exception
    {
        ClientData instance = (ClientData) obj;
    }

    public void doSerialize(Object obj, XMLWriter writer, SOAPSerializationContext context)
        throws Exception
    {
        ClientData instance = (ClientData) obj;
        // Omitted when null, mirroring the optional read.
        if (instance.getUserAgent() != null) {
            stringSerializer.serialize(instance.getUserAgent(), USER_AGENT_QNAME, null, writer, context);
        }
        // Each entry is written as its own extensions element. A null or empty array writes
        // nothing.
        if (instance.getExtensions() != null) {
            for(int i=0; i<instance.getExtensions().length; i++) {
                extensionSerializer.serialize(instance.getExtensions()[i], EXTENSIONS_QNAME, null, writer, context);
            }
        }
    }
    /**
     * Class caches shared by all instances and filled on first use in initialize.
     */
    static Class stringClass;
    static Class extensionClass;
    /**
     * Rethrows ClassNotFoundException as the unchecked NoClassDefFoundError with the same message.
     */
    static  Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
