/*
 * Converts CacheControl to and from a literal XML element in the WSRP v1 types namespace. The
 * children come in fixed order: expires (required int), userScope (required string), validateTag
 * (optional string), then zero or more repeated extensions elements. initialize must run first,
 * because it fills the int, string and extension serializers from the type-mapping registry. On
 * read, a missing or misnamed required child throws DeserializationException, while optional ones
 * are skipped when absent. On write, members go out in the same order, and a null userScope throws
 * SerializationException.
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

public class CacheControl_LiteralSerializer
    extends LiteralObjectSerializerBase
    implements Initializable
{
    private static final QName EXPIRES_QNAME = new QName("urn:oasis:names:tc:wsrp:v1:types", "expires");
    private static final QName INT_TYPE_QNAME = SchemaConstants.QNAME_TYPE_INT;
    /**
     * Looked up with the primitive int.class, and its result is cast to Integer and unboxed in
     * doDeserialize.
     */
    private CombinedSerializer intSerializer;
    private static final QName USER_SCOPE_QNAME = new QName("urn:oasis:names:tc:wsrp:v1:types", "userScope");
    private static final QName STRING_TYPE_QNAME = SchemaConstants.QNAME_TYPE_STRING;
    /**
     * Shared by userScope and validateTag, both of which use the xsd:string type.
     */
    private CombinedSerializer stringSerializer;
    private static final QName VALIDATE_TAG_QNAME = new QName("urn:oasis:names:tc:wsrp:v1:types", "validateTag");
    private static final QName EXTENSIONS_QNAME = new QName("urn:oasis:names:tc:wsrp:v1:types", "extensions");
    private static final QName EXTENSION_TYPE_QNAME = new QName("urn:oasis:names:tc:wsrp:v1:types", "Extension");
    private CombinedSerializer extensionSerializer;

    public CacheControl_LiteralSerializer(QName type, String encodingStyle) {
        this(type, encodingStyle, false);
    }

    public CacheControl_LiteralSerializer(
        QName type,
        String encodingStyle,
        boolean encodeType)
    {
        super(type, true, encodingStyle, encodeType);
    }

    public void initialize(InternalTypeMappingRegistry registry)
        throws Exception
    {
        // The primitive class literal is a constant, so it needs none of the lazy Class caching
        // used for the other two lookups.
        intSerializer = (CombinedSerializer) registry.getSerializer("", int.class, INT_TYPE_QNAME);
        stringSerializer = (CombinedSerializer) registry.getSerializer("", (stringClass == null) ? (stringClass = classForName("java.lang.String")) : stringClass, STRING_TYPE_QNAME);
        extensionSerializer = (CombinedSerializer) registry.getSerializer("", (extensionClass == null) ? (extensionClass = classForName("com.sun.portal.wsrp.common.stubs.Extension")) : extensionClass, EXTENSION_TYPE_QNAME);
    }

    public Object doDeserialize(XMLReader reader, SOAPDeserializationContext context)
        throws Exception
    {
        CacheControl instance = new CacheControl();
        java.lang.Object member = null;
        QName elementName;
        // read the start element tag and position on first element of the complex type object
        reader.nextElementContent();
        // peek at the next start element to see if it matches element name and namespace of member
        elementName = reader.getName();
        // expires is required. A differently named start tag throws unexpectedElementName with the
        // expected and actual names. Landing on an end tag, for example an empty cacheControl
        // element, throws expectedElementName with that end tag's name.
        if (reader.getState() == XMLReader.START) {
            if (elementName.equals(EXPIRES_QNAME)) {
                member = intSerializer.deserialize(EXPIRES_QNAME, reader, context);
                if (member == null) {
                    throw new DeserializationException("literal.unexpectedNull");
                }
                // Unboxed into the primitive field; a null was already rejected above, so the cast
                // cannot see null.
                instance.setExpires(((Integer)member).intValue());
                // position on the next start or end tag of the parent
                reader.nextElementContent();
            } else {
                throw new DeserializationException("literal.unexpectedElementName", new Object[] {
                    EXPIRES_QNAME, reader.getName()
                });
            }
        } else {
            throw new DeserializationException("literal.expectedElementName", reader.getName().toString());
        }
        // peek at the next start element to see if it matches element name and namespace of member
        elementName = reader.getName();
        // userScope must directly follow expires. For example, an expires element followed by a
        // validateTag element fails here with unexpectedElementName naming userScope and
        // validateTag.
        if (reader.getState() == XMLReader.START) {
            if (elementName.equals(USER_SCOPE_QNAME)) {
                member = stringSerializer.deserialize(USER_SCOPE_QNAME, reader, context);
                if (member == null) {
                    throw new DeserializationException("literal.unexpectedNull");
                }
                instance.setUserScope((String)member);
                // position on the next start or end tag of the parent
                reader.nextElementContent();
            } else {
                throw new DeserializationException("literal.unexpectedElementName", new Object[] {
                    USER_SCOPE_QNAME, reader.getName()
                });
            }
        } else {
            throw new DeserializationException("literal.expectedElementName", reader.getName().toString());
        }
        // peek at the next start element to see if it matches element name and namespace of member
        elementName = reader.getName();
        // validateTag is optional: on a name mismatch nothing is consumed, and the field stays
        // null.
        if (reader.getState() == XMLReader.START && elementName.equals(VALIDATE_TAG_QNAME)) {
            member = stringSerializer.deserialize(VALIDATE_TAG_QNAME, reader, context);
            if (member == null) {
                throw new DeserializationException("literal.unexpectedNull");
            }
            instance.setValidateTag((String)member);
            // position on the next start or end tag of the parent
            reader.nextElementContent();
        }
        // peek at the next start element to see if it matches element name and namespace of member
        elementName = reader.getName();
        // Collects consecutive extensions elements until a different start tag or an end tag. When
        // there are none, an empty array is stored instead of null.
        if (reader.getState() == XMLReader.START && elementName.equals(EXTENSIONS_QNAME)) {
            java.util.ArrayList list = new java.util.ArrayList();
            while (true) {
                elementName = reader.getName();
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
            Extension[] array = new Extension[list.size()];
            instance.setExtensions((Extension[])list.toArray(array));
        } else {
            instance.setExtensions(new Extension[0]);
        }

        // Any leftover or out-of-order child, such as a second userScope, leaves the reader on a
        // START, so this check fails.
        XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
        return instance;
    }

    public void doSerializeAttributes(Object obj, XMLWriter writer, SOAPSerializationContext context)
        throws Exception
    {
        CacheControl instance = (CacheControl) obj;
    }

    /**
     * The write order must match the read order in doDeserialize, or a round trip would fail the
     * required-member checks.
     */
    public void doSerialize(Object obj, XMLWriter writer, SOAPSerializationContext context)
        throws Exception
    {
        CacheControl instance = (CacheControl) obj;
        // Boxed from the primitive, so expires is always written, as 0 if it was never set.
        Integer expires = new Integer(instance.getExpires());
        if (expires != null) {
            intSerializer.serialize(expires, EXPIRES_QNAME, null, writer, context);
        } else {
            throw new SerializationException("literal.unexpectedNull");
        }
        // A null userScope throws instead of omitting the element, because the reader requires it.
        if (instance.getUserScope() != null) {
            stringSerializer.serialize(instance.getUserScope(), USER_SCOPE_QNAME, null, writer, context);
        } else {
            throw new SerializationException("literal.unexpectedNull");
        }
        // Optional, so it is omitted when null, matching the skip-on-mismatch read.
        if (instance.getValidateTag() != null) {
            stringSerializer.serialize(instance.getValidateTag(), VALIDATE_TAG_QNAME, null, writer, context);
        }
        // Each entry becomes its own extensions element. A null array and an empty array both
        // write nothing.
        if (instance.getExtensions() != null) {
            for(int i=0; i<instance.getExtensions().length; i++) {
                extensionSerializer.serialize(instance.getExtensions()[i], EXTENSIONS_QNAME, null, writer, context);
            }
        }
    }
    /**
     * Lazily filled Class caches shared across instances and used only by initialize.
     */
    static Class stringClass;
    static Class extensionClass;
    /**
     * Converts a missing class into the unchecked NoClassDefFoundError, keeping the original
     * message.
     */
    static  Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
