/*
 * Reads and writes InvalidUserCategoryFault as an empty literal element, in the same way as the
 * other data-free fault serializers. Reading only checks that the element has no children, and
 * writing adds nothing between its tags.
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

public class InvalidUserCategoryFault_LiteralSerializer extends LiteralObjectSerializerBase implements Initializable {
  public InvalidUserCategoryFault_LiteralSerializer( QName type, String encodingStyle) {
    this(type, encodingStyle, false);
  }

  public InvalidUserCategoryFault_LiteralSerializer( QName type, String encodingStyle, boolean encodeType) {

    // The shorter constructor delegates here with encodeType false.
    super(type, true, encodingStyle, encodeType);

  }

  /**
   * There are no member types, so no serializers are fetched.
   */
  public void initialize(InternalTypeMappingRegistry registry) throws Exception {
  }

  public Object doDeserialize( XMLReader reader, SOAPDeserializationContext context) throws Exception {
    InvalidUserCategoryFault instance = new InvalidUserCategoryFault();
    Object member = null;
    // One step forward from the start tag has to land on the end tag, so any nested element makes
    // the state check fail.
    reader.nextElementContent();
    XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
    return instance;
  }

  public void doSerializeAttributes( Object instance, XMLWriter writer, SOAPSerializationContext context) throws Exception {
    InvalidUserCategoryFault instanceCast = (InvalidUserCategoryFault)instance;
  }

  /**
   * Writes no child content, and non-matching instances fail the cast.
   */
  public void doSerialize( Object instance, XMLWriter writer, SOAPSerializationContext context) throws Exception {
    InvalidUserCategoryFault instanceCast = (InvalidUserCategoryFault)instance;
  }

}
