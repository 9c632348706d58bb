/*
 * Reads and writes an AccessDeniedFault as a literal XML element with no child content. Because
 * the type has no members, the registry holds nothing for it to fetch. Reading only steps inside
 * the element and insists that its end tag comes next. Writing adds nothing between the element's
 * tags.
 */
package com.sun.portal.wsrp.common.stubs;

import com.sun.xml.rpc.encoding.Initializable;
import com.sun.xml.rpc.encoding.InternalTypeMappingRegistry;
import com.sun.xml.rpc.encoding.SOAPDeserializationContext;
import com.sun.xml.rpc.encoding.SOAPSerializationContext;
import com.sun.xml.rpc.encoding.literal.LiteralObjectSerializerBase;
import com.sun.xml.rpc.streaming.XMLReader;
import com.sun.xml.rpc.streaming.XMLReaderUtil;
import com.sun.xml.rpc.streaming.XMLWriter;

import javax.xml.namespace.QName;

public class AccessDeniedFault_LiteralSerializer
    extends LiteralObjectSerializerBase
    implements Initializable
{

    /**
     * Shorter form that passes false for encodeType.
     */
    public AccessDeniedFault_LiteralSerializer(QName type, String encodingStyle) {
        this(type, encodingStyle, false);
    }

    public AccessDeniedFault_LiteralSerializer(
        QName type,
        String encodingStyle,
        boolean encodeType)
    {
        super(type, true, encodingStyle, encodeType);
    }

    /**
     * Nothing to look up, since there are no member serializers to resolve.
     */
    public void initialize(InternalTypeMappingRegistry registry)
        throws Exception
    {
    }

    /**
     * Returns a fresh fault whose state comes only from its no-argument constructor, because no
     * XML content is read into it.
     */
    public Object doDeserialize(XMLReader reader, SOAPDeserializationContext context)
        throws Exception
    {
        AccessDeniedFault instance = new AccessDeniedFault();
        java.lang.Object member = null;
        // read the start element tag and position on first element of the complex type object
        reader.nextElementContent();

       // Any child element inside the fault leaves the reader on a START rather than END, so this
       // check fails instead of silently skipping the content.
       XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
        return instance;
    }

    public void doSerializeAttributes(Object obj, XMLWriter writer, SOAPSerializationContext context)
        throws Exception
    {
        AccessDeniedFault instance = (AccessDeniedFault) obj;
    }

    /**
     * Writes nothing, which leaves the element empty and matches what doDeserialize accepts.
     */
    public void doSerialize(Object obj, XMLWriter writer, SOAPSerializationContext context)
        throws Exception
    {
        AccessDeniedFault instance = (AccessDeniedFault) obj;
    }
}
