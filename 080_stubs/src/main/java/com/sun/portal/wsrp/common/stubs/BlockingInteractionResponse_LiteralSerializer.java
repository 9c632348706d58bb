/*
 * Converts BlockingInteractionResponse to and from a literal XML element in the WSRP v1 types
 * namespace. The element has three optional children in fixed order: updateResponse, redirectURL,
 * then any number of repeated extensions elements. initialize must run before any read or write,
 * because it fills the three member serializers from the type-mapping registry, and they are null
 * until then. doDeserialize peeks at each child start tag in schema order and consumes it only on
 * a name match. doSerialize writes the non-null members in that same order, so output from one can
 * be read by the other.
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

public class BlockingInteractionResponse_LiteralSerializer
    extends LiteralObjectSerializerBase
    implements Initializable
{
    /**
     * Element name used on the wire for the member; the matching *_TYPE_QNAME is the schema type
     * used only to look up its serializer in initialize.
     */
    private static final QName UPDATE_RESPONSE_QNAME = new QName("urn:oasis:names:tc:wsrp:v1:types", "updateResponse");
    private static final QName UPDATE_RESPONSE_TYPE_QNAME = new QName("urn:oasis:names:tc:wsrp:v1:types", "UpdateResponse");
    /**
     * Assigned in initialize; used for both directions of the updateResponse member.
     */
    private CombinedSerializer updateResponseSerializer;
    private static final QName REDIRECT_URL_QNAME = new QName("urn:oasis:names:tc:wsrp:v1:types", "redirectURL");
    private static final QName STRING_TYPE_QNAME = SchemaConstants.QNAME_TYPE_STRING;
    private CombinedSerializer stringSerializer;
    private static final QName EXTENSIONS_QNAME = new QName("urn:oasis:names:tc:wsrp:v1:types", "extensions");
    private static final QName EXTENSION_TYPE_QNAME = new QName("urn:oasis:names:tc:wsrp:v1:types", "Extension");
    /**
     * Serializes one Extension per call; repetition is handled by the loops in doDeserialize and
     * doSerialize.
     */
    private CombinedSerializer extensionSerializer;

    public BlockingInteractionResponse_LiteralSerializer(QName type, String encodingStyle) {
        this(type, encodingStyle, false);
    }

    public BlockingInteractionResponse_LiteralSerializer(
        QName type,
        String encodingStyle,
        boolean encodeType)
    {
        super(type, true, encodingStyle, encodeType);
    }

    public void initialize(InternalTypeMappingRegistry registry)
        throws Exception
    {
        // The ternary resolves each Class once and caches it in the static field, so later
        // initialize calls reuse it. Each lookup pairs the Java class with its schema type QName.
        updateResponseSerializer = (CombinedSerializer) registry.getSerializer("", (updateResponseClass == null) ? (updateResponseClass = classForName("com.sun.portal.wsrp.common.stubs.UpdateResponse")) : updateResponseClass, UPDATE_RESPONSE_TYPE_QNAME);
        stringSerializer = (CombinedSerializer) registry.getSerializer("", (stringClass == null) ? (stringClass = classForName("java.lang.String")) : stringClass, STRING_TYPE_QNAME);
        extensionSerializer = (CombinedSerializer) registry.getSerializer("", (extensionClass == null) ? (extensionClass = classForName("com.sun.portal.wsrp.common.stubs.Extension")) : extensionClass, EXTENSION_TYPE_QNAME);
    }

    public Object doDeserialize(XMLReader reader, SOAPDeserializationContext context)
        throws Exception
    {
        // Members absent from the XML keep their default null, except extensions, which both
        // branches below always set.
        BlockingInteractionResponse instance = new BlockingInteractionResponse();
        java.lang.Object member = null;
        QName elementName;
        // read the start element tag and position on first element of the complex type object
        reader.nextElementContent();
        // peek at the next start element to see if it matches element name and namespace of member
        elementName = reader.getName();
        // If the current element is not updateResponse, nothing is consumed and the same element
        // is tested against the next member. A matching element that deserializes to null is
        // rejected rather than stored.
        if (reader.getState() == XMLReader.START && elementName.equals(UPDATE_RESPONSE_QNAME)) {
            member = updateResponseSerializer.deserialize(UPDATE_RESPONSE_QNAME, reader, context);
            if (member == null) {
                throw new DeserializationException("literal.unexpectedNull");
            }
            instance.setUpdateResponse((UpdateResponse)member);
            // position on the next start or end tag of the parent
            reader.nextElementContent();
        }
        // peek at the next start element to see if it matches element name and namespace of member
        elementName = reader.getName();
        if (reader.getState() == XMLReader.START && elementName.equals(REDIRECT_URL_QNAME)) {
            member = stringSerializer.deserialize(REDIRECT_URL_QNAME, reader, context);
            if (member == null) {
                throw new DeserializationException("literal.unexpectedNull");
            }
            instance.setRedirectURL((String)member);
            // position on the next start or end tag of the parent
            reader.nextElementContent();
        }
        // peek at the next start element to see if it matches element name and namespace of member
        elementName = reader.getName();
        // Repeated extensions elements are read with no wrapper element. For example, three
        // consecutive extensions elements followed by the parent's end tag make the loop run three
        // times and yield an array of length 3.
        if (reader.getState() == XMLReader.START && elementName.equals(EXTENSIONS_QNAME)) {
            java.util.ArrayList list = new java.util.ArrayList();
            while (true) {
                elementName = reader.getName();
                // The loop stops at the first non-extensions start tag or at any end tag, leaving
                // the reader there for the final END check.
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
            // The array is presized to the list's size, so toArray fills and returns this same
            // typed array.
            Extension[] array = new Extension[list.size()];
            instance.setExtensions((Extension[])list.toArray(array));
        } else {
            // With no extensions elements, an empty array rather than null is stored, so callers
            // can iterate without a null check.
            instance.setExtensions(new Extension[0]);
        }
       // An unknown or out-of-order child leaves the reader on a START, so this check fails. For
       // example, redirectURL followed by updateResponse matches redirectURL, then stops on
       // updateResponse.
       XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
        return instance;
    }

    public void doSerializeAttributes(Object obj, XMLWriter writer, SOAPSerializationContext context)
        throws Exception
    {
        BlockingInteractionResponse instance = (BlockingInteractionResponse) obj;
    }

    public void doSerialize(Object obj, XMLWriter writer, SOAPSerializationContext context)
        throws Exception
    {
        BlockingInteractionResponse instance = (BlockingInteractionResponse) obj;
        // Null members are omitted, mirroring the optional handling on read.
        if (instance.getUpdateResponse() != null) {
            updateResponseSerializer.serialize(instance.getUpdateResponse(), UPDATE_RESPONSE_QNAME, null, writer, context);
        }
        if (instance.getRedirectURL() != null) {
            stringSerializer.serialize(instance.getRedirectURL(), REDIRECT_URL_QNAME, null, writer, context);
        }
        // Each array entry is written as its own extensions element with no wrapper. A null array
        // and an empty array both produce no output.
        if (instance.getExtensions() != null) {
            for(int i=0; i<instance.getExtensions().length; i++) {
                extensionSerializer.serialize(instance.getExtensions()[i], EXTENSIONS_QNAME, null, writer, context);
            }
        }
    }
    /**
     * Class caches shared by all instances and filled lazily by initialize through classForName.
     */
    static Class updateResponseClass;
    static Class stringClass;
    static Class extensionClass;
    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError, an unchecked Error
     * carrying the same message, so initialize callers see a linkage failure.
     */
    static  Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
