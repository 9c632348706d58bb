/*
 * Converts LocalizedString to and from literal XML. It has a required xml:lang attribute, an
 * optional resourceName attribute and exactly one value child element holding the text. The text
 * is handled by a string serializer that initialize fetches from the registry, so initialize has
 * to run before any serializing or deserializing. Both directions throw an exception when lang or
 * value is missing, but leave resourceName null when it is absent.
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

import javax.xml.namespace.QName;

public class LocalizedString_LiteralSerializer extends LiteralObjectSerializerBase implements Initializable {
  public LocalizedString_LiteralSerializer( QName type, String encodingStyle) {

    this(type, encodingStyle, false);

  }

  public LocalizedString_LiteralSerializer( QName type, String encodingStyle, boolean encodeType) {

    super(type, true, encodingStyle, encodeType);

  }

  /**
   * Resolves java.lang.String once and caches it in stringClass, then asks the registry for the
   * serializer mapped to the schema string type.
   */
  public void initialize(InternalTypeMappingRegistry registry) throws Exception {

    ns1_myns1_string__java_lang_String_String_Serializer = (CombinedSerializer)registry.getSerializer("",  (stringClass != null) ? stringClass : (stringClass = classForName("java.lang.String")),  ns1_string_TYPE_QNAME);

  }

  /**
   * Expects the reader on the start tag so the attributes can be read before the reader moves on.
   */
  public Object doDeserialize( XMLReader reader, SOAPDeserializationContext context) throws Exception {
    LocalizedString instance = new LocalizedString();
    Object member = null;
    Attributes attrs = reader.getAttributes();
    Object attribute = null;
    // lang is looked up in the standard XML namespace, so an unprefixed lang attribute is not
    // matched and counts as missing.
    attribute = attrs.getValue(ns4_lang_QNAME);
    if (attribute != null) {
      instance.setLang((String) XSDStringEncoder.getInstance().stringToObject((String) attribute, reader));
    }
    else {
      throw new DeserializationException("literal.missingRequiredAttribute", new Object[] {ns4_lang_QNAME});
    }
    // An absent resourceName is not an error; the field just stays null.
    attribute = attrs.getValue(ns3_resourceName_QNAME);
    if (attribute != null) {
      instance.setResourceName((String) XSDStringEncoder.getInstance().stringToObject((String) attribute, reader));
    }
    reader.nextElementContent();
    QName elementName = reader.getName();
    // The first child must be a start tag; empty content or text alone is rejected.
    if (reader.getState() != XMLReader.START) throw new DeserializationException("literal.expectedElementName", reader.getName().toString());
    // Only a value element is accepted, and it must not deserialize to null.
    if (elementName.equals(ns2_value_QNAME)) {
      member=ns1_myns1_string__java_lang_String_String_Serializer.deserialize(ns2_value_QNAME, reader, context);
      if (member == null) throw new DeserializationException("literal.unexpectedNull");
      instance.setValue((String)member);
      // Steps past the value element; anything after it except the end tag fails the END check.
      reader.nextElementContent();
      XMLReaderUtil.verifyReaderState(reader, XMLReader.END);

      return(instance);
    }

    // Reached when the first child has another name. The error carries the expected name and the
    // name found.
    throw new DeserializationException("literal.unexpectedElementName", new Object[] {ns2_value_QNAME, reader.getName() });

  }

  /**
   * Called for the start tag's attributes, which is why lang is checked here rather than in
   * doSerialize.
   */
  public void doSerializeAttributes( Object instance, XMLWriter writer, SOAPSerializationContext context) throws Exception {
    LocalizedString instanceCast = (LocalizedString)instance;
    if (instanceCast.getLang() != null) {
      writer.writeAttribute(ns4_lang_QNAME, XSDStringEncoder.getInstance().objectToString(instanceCast.getLang(), writer));
    }
    else {
      throw new SerializationException("literal.requiredAttributeConstraint", new Object[] {ns4_lang_QNAME});
    }
    // resourceName is written only when present, matching the optional handling on read.
    if (instanceCast.getResourceName() != null) {
      writer.writeAttribute(ns3_resourceName_QNAME, XSDStringEncoder.getInstance().objectToString(instanceCast.getResourceName(), writer));
    }
  }

  /**
   * value is required in both directions, so a null value fails here and not later on read.
   */
  public void doSerialize( Object instance, XMLWriter writer, SOAPSerializationContext context) throws Exception {
    LocalizedString instanceCast = (LocalizedString)instance;
    if (instanceCast.getValue() == null) {
      throw new SerializationException("literal.unexpectedNull");
    }

    ns1_myns1_string__java_lang_String_String_Serializer.serialize(instanceCast.getValue(), ns2_value_QNAME, null, writer, context);
  }
  private static final QName ns4_lang_QNAME = new QName("http://www.w3.org/XML/1998/namespace", "lang");

  private static final QName ns3_resourceName_QNAME = new QName("", "resourceName");

  private static final QName ns2_value_QNAME = new QName("urn:oasis:names:tc:wsrp:v1:types", "value");

  /**
   * The schema string type, which initialize uses as the registry key.
   */
  private static final QName ns1_string_TYPE_QNAME = SchemaConstants.QNAME_TYPE_STRING;

  private CombinedSerializer ns1_myns1_string__java_lang_String_String_Serializer;

  static Class stringClass;

  /**
   * Turns a missing class into an Error, which lets initialize call it inline without handling a
   * checked exception.
   */
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
