package com.sun.portal.providers.simplewebservice.rpc;

import com.sun.xml.rpc.encoding.SOAPDeserializationContext;
import com.sun.xml.rpc.encoding.SOAPSerializationContext;
import com.sun.xml.rpc.encoding.literal.LiteralObjectSerializerBase;
import com.sun.xml.rpc.soap.SOAPVersion;
import com.sun.xml.rpc.streaming.XMLReader;
import com.sun.xml.rpc.streaming.XMLWriter;
import com.sun.xml.rpc.util.StructMap;

import java.util.Iterator;

import javax.xml.namespace.QName;

/**
 * A literal serializer for StructMap: each member is a child element named by its key (a QName),
 * holding the text of a simple value, the children of a StructMap value, or nothing for null.
 * Read back, an element with children becomes a StructMap, one without its text.
 */
class LiteralStructureSerializer extends LiteralObjectSerializerBase {

    LiteralStructureSerializer(QName type, boolean encodeType, boolean isNullable,
                               String encodingStyle, SOAPVersion version) {
        super(type, isNullable, encodingStyle, encodeType);
    }

    protected void doSerialize(Object obj, XMLWriter writer, SOAPSerializationContext context)
        throws Exception {
        StructMap map = (StructMap) obj;
        Iterator keys = map.keys().iterator();
        for (Iterator values = map.values().iterator(); values.hasNext(); ) {
            Object value = values.next();
            writer.startElement((QName) keys.next());
            if (value instanceof StructMap) {
                doSerialize(value, writer, context);
            } else if (value != null) {
                writer.writeChars(value.toString());
            }
            writer.endElement();
        }
    }

    protected void doSerializeAttributes(Object obj, XMLWriter writer,
                                         SOAPSerializationContext context) {
    }

    protected Object doDeserialize(XMLReader reader, SOAPDeserializationContext context)
        throws Exception {
        Object value = read(reader);
        return value instanceof StructMap ? value : new StructMap();
    }

    /** The element the reader is at: a StructMap of its children, else its text. */
    private static Object read(XMLReader reader) {
        StringBuffer text = new StringBuffer();
        StructMap members = null;
        for (int state = reader.nextContent(); state != XMLReader.END; state = reader.nextContent()) {
            if (state == XMLReader.CHARS) {
                text.append(reader.getValue());
            } else if (state == XMLReader.START) {
                members = members == null ? new StructMap() : members;
                QName name = reader.getName();
                members.put(name, read(reader));
            }
        }
        return members != null ? (Object) members : text.toString();
    }
}
