/*
 * Maps ResetProperty to an empty element whose only data is a required name attribute. No child
 * serializers are needed, so initialize does nothing. doDeserialize reads the attribute from the
 * start tag and doSerializeAttributes writes it, while doSerialize adds no content. A missing
 * attribute on read or a null name on write raises an exception rather than producing a partial
 * object or element.
 */
package com.sun.portal.wsrp.common.stubs;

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

import javax.xml.namespace.QName;

public class ResetProperty_LiteralSerializer extends LiteralObjectSerializerBase implements Initializable {

    private static final QName nameQName = new QName("", "name");

    public ResetProperty_LiteralSerializer(QName type, String encodingStyle) {
        this(type, encodingStyle, false);
    }

    public ResetProperty_LiteralSerializer(QName type, String encodingStyle, boolean encodeType) {
        super(type, true, encodingStyle, encodeType);
    }

    public void initialize(InternalTypeMappingRegistry registry) throws Exception {
    }

    public Object doDeserialize(XMLReader reader, SOAPDeserializationContext context) throws Exception {
        ResetProperty instance = new ResetProperty();
        Object child = null;
        XMLReader iReader = reader;
        // Attributes must be read while the reader is still on the start tag, before
        // nextElementContent moves it.
        Attributes attributes = reader.getAttributes();
        String s = null;
        s = attributes.getValue(nameQName);
        if (s != null) {
            instance.setName((String) XSDStringEncoder.getInstance().stringToObject(s, iReader));
        } else {
            throw new DeserializationException("literal.missingRequiredAttribute", new Object[]{nameQName});
        }
        // Advances to the next element content; the following check requires that to be the
        // wrapper's end tag, so any child element is rejected.
        reader.nextElementContent();
        // book keeping
        XMLReaderUtil.verifyReaderState(iReader, XMLReader.END);
        return instance;
    }

    public void doSerializeAttributes(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
        ResetProperty instance = (ResetProperty) obj;
        XMLWriter iWriter = writer;
        // A null name throws instead of omitting the attribute, since doDeserialize would reject
        // an element without it.
        if (instance.getName() != null) {
            iWriter.writeAttribute(nameQName, XSDStringEncoder.getInstance().objectToString(instance.getName(), iWriter));
        } else {
            throw new SerializationException("literal.requiredAttributeConstraint", new Object[]{nameQName});
        }
    }

    public void doSerialize(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
        ResetProperty instance = (ResetProperty) obj;
    }
}
