/*
 * Writes and reads the SOAP fault detail for the destroyPortlets operation, which carries one of
 * four WSRP fault types. initialize must run first: it fetches a serializer for each fault class
 * from the type-mapping registry and keeps that serializer's innermost serializer as well.
 * serializeDetail picks the innermost serializer by the runtime class of the fault object and
 * writes its output inside a detail element. deserializeDetail picks the outer serializer by the
 * name of the first detail child and returns the object it builds. Fault classes are loaded by
 * name once and cached in static fields shared by all instances.
 */
package com.sun.portal.wsrp.common.stubs;

import com.sun.xml.rpc.encoding.ArraySerializerBase;
import com.sun.xml.rpc.encoding.CombinedSerializer;
import com.sun.xml.rpc.encoding.InternalTypeMappingRegistry;
import com.sun.xml.rpc.encoding.SOAPDeserializationContext;
import com.sun.xml.rpc.encoding.SOAPDeserializationState;
import com.sun.xml.rpc.encoding.SOAPFaultInfoSerializer;
import com.sun.xml.rpc.encoding.SOAPSerializationContext;
import com.sun.xml.rpc.encoding.SerializationException;
import com.sun.xml.rpc.encoding.soap.SOAPConstants;
import com.sun.xml.rpc.soap.message.SOAPFaultInfo;
import com.sun.xml.rpc.streaming.XMLReader;
import com.sun.xml.rpc.streaming.XMLReaderUtil;
import com.sun.xml.rpc.streaming.XMLWriter;

import javax.xml.namespace.QName;

public class WSRP_v1_PortletManagement_PortType_destroyPortlets_Fault_SOAPSerializer extends com.sun.xml.rpc.encoding.SOAPFaultInfoSerializer {
  /**
   * Each fault has two QNames in the same WSRP v1 types namespace: an element QName, used to match
   * and write the detail child, and a type QName, used to look up its serializer in the registry.
   */
  private static final QName operationFailedQName = new QName("urn:oasis:names:tc:wsrp:v1:types", "OperationFailed");
  private static final QName operationFailedFaultTypeQName = new QName("urn:oasis:names:tc:wsrp:v1:types", "OperationFailedFault");
  /**
   * Null until initialize runs; the outer serializer is used for reading, and its innermost
   * serializer for writing.
   */
  private CombinedSerializer operationFailedFaultSerializer;
  private CombinedSerializer operationFailedFaultInnermostSerializer;
  private static final QName invalidRegistrationQName = new QName("urn:oasis:names:tc:wsrp:v1:types", "InvalidRegistration");
  private static final QName invalidRegistrationFaultTypeQName = new QName("urn:oasis:names:tc:wsrp:v1:types", "InvalidRegistrationFault");
  private CombinedSerializer invalidRegistrationFaultSerializer;
  private CombinedSerializer invalidRegistrationFaultInnermostSerializer;
  private static final QName missingParametersQName = new QName("urn:oasis:names:tc:wsrp:v1:types", "MissingParameters");
  private static final QName missingParametersFaultTypeQName = new QName("urn:oasis:names:tc:wsrp:v1:types", "MissingParametersFault");
  private CombinedSerializer missingParametersFaultSerializer;
  private CombinedSerializer missingParametersFaultInnermostSerializer;
  private static final QName inconsistentParametersQName = new QName("urn:oasis:names:tc:wsrp:v1:types", "InconsistentParameters");
  private static final QName inconsistentParametersFaultTypeQName = new QName("urn:oasis:names:tc:wsrp:v1:types", "InconsistentParametersFault");
  private CombinedSerializer inconsistentParametersFaultSerializer;
  private CombinedSerializer inconsistentParametersFaultInnermostSerializer;
  private static final int COM_SUN_PORTAL_WSRP_COMMON_STUBS_OPERATIONFAILEDFAULT_INDEX = 0;
  private static final int COM_SUN_PORTAL_WSRP_COMMON_STUBS_INVALIDREGISTRATIONFAULT_INDEX = 1;
  private static final int COM_SUN_PORTAL_WSRP_COMMON_STUBS_MISSINGPARAMETERSFAULT_INDEX = 2;
  private static final int COM_SUN_PORTAL_WSRP_COMMON_STUBS_INCONSISTENTPARAMETERSFAULT_INDEX = 3;
  
  /**
   * Both flags are passed unchanged to the base fault serializer.
   */
  public WSRP_v1_PortletManagement_PortType_destroyPortlets_Fault_SOAPSerializer(boolean encodeType, boolean isNullable) {
    super(encodeType, isNullable);
  }
  
  /**
   * Must be called before either detail method, since every serializer field starts null. Each
   * lookup passes an empty encoding style, the fault class and its type QName. The class comes
   * from the static cache and is loaded only when the cache is still null.
   */
  public void initialize(InternalTypeMappingRegistry registry) throws Exception {
    super.initialize(registry);
    operationFailedFaultSerializer = (CombinedSerializer) registry.getSerializer("", (operationFailedFaultClass == null) ? (operationFailedFaultClass = loadClass("com.sun.portal.wsrp.common.stubs.OperationFailedFault")) : operationFailedFaultClass,operationFailedFaultTypeQName); 
    operationFailedFaultInnermostSerializer = operationFailedFaultSerializer.getInnermostSerializer(); 
    invalidRegistrationFaultSerializer = (CombinedSerializer) registry.getSerializer("", (invalidRegistrationFaultClass == null) ? (invalidRegistrationFaultClass = loadClass("com.sun.portal.wsrp.common.stubs.InvalidRegistrationFault")) : invalidRegistrationFaultClass,invalidRegistrationFaultTypeQName); 
    invalidRegistrationFaultInnermostSerializer = invalidRegistrationFaultSerializer.getInnermostSerializer(); 
    missingParametersFaultSerializer = (CombinedSerializer) registry.getSerializer("", (missingParametersFaultClass == null) ? (missingParametersFaultClass = loadClass("com.sun.portal.wsrp.common.stubs.MissingParametersFault")) : missingParametersFaultClass,missingParametersFaultTypeQName); 
    missingParametersFaultInnermostSerializer = missingParametersFaultSerializer.getInnermostSerializer(); 
    inconsistentParametersFaultSerializer = (CombinedSerializer) registry.getSerializer("", (inconsistentParametersFaultClass == null) ? (inconsistentParametersFaultClass = loadClass("com.sun.portal.wsrp.common.stubs.InconsistentParametersFault")) : inconsistentParametersFaultClass,inconsistentParametersFaultTypeQName); 
    inconsistentParametersFaultInnermostSerializer = inconsistentParametersFaultSerializer.getInnermostSerializer(); 
  }
  
  /**
   * Reads the first element inside the detail and returns the matching fault object. An empty
   * detail, an unknown element name or a rejected type goes to the two-argument deserializeDetail,
   * with the reader where it stopped.
   */
  protected Object deserializeDetail(SOAPDeserializationState state, 
  XMLReader reader, 
  SOAPDeserializationContext context, 
  SOAPFaultInfo fInfo)
  throws Exception {
    
      Object obj = state;
    Object temp = null;
    Object faultItem = null;
    boolean useDefault = true;
    
    // Moves to the first child of the detail; END here means the detail has no entries.
    reader.nextElementContent();
    if (reader.getState() == XMLReader.END) {
      return deserializeDetail(reader, context);
    }
    
    XMLReaderUtil.verifyReaderState(reader, XMLReader.START);
    QName elementName = reader.getName();
    // The element's xsi type, or null if none is given; in that case any matching name is
    // accepted.
    QName elementType = getType(reader);
    
    
    // Example: a child named InconsistentParameters with no xsi:type, or with its serializer's
    // type, is read by that serializer. The same name with another type skips this branch and
    // reaches the fallback at the end.
    if(elementName.equals(inconsistentParametersQName)) {
      // A type of SOAP-ENC:Array is also accepted, but only when the serializer is an array
      // serializer.
      if(elementType == null ||
      elementType.equals(inconsistentParametersFaultSerializer.getXmlType()) ||
      (inconsistentParametersFaultSerializer instanceof ArraySerializerBase &&
      elementType.equals(SOAPConstants.QNAME_ENCODING_ARRAY))) {
        temp = inconsistentParametersFaultSerializer.deserialize(inconsistentParametersQName, reader, context);
        faultItem = temp;
        useDefault = false;
        // Any detail entries after the first are skipped, and the reader must then stand on the
        // end of the detail element or verifyReaderState fails.
        reader.nextElementContent();
        skipRemainingDetailEntries(reader);
        XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
        // useDefault was just cleared, so the deserialized fault is returned rather than the
        // state.
        obj = (useDefault) ? state : faultItem;
        return obj;
      }
    }
    else if(elementName.equals(invalidRegistrationQName)) {
      if(elementType == null ||
      elementType.equals(invalidRegistrationFaultSerializer.getXmlType()) ||
      (invalidRegistrationFaultSerializer instanceof ArraySerializerBase &&
      elementType.equals(SOAPConstants.QNAME_ENCODING_ARRAY))) {
        temp = invalidRegistrationFaultSerializer.deserialize(invalidRegistrationQName, reader, context);
        faultItem = temp;
        useDefault = false;
        reader.nextElementContent();
        skipRemainingDetailEntries(reader);
        XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
        obj = (useDefault) ? state : faultItem;
        return obj;
      }
    }
    else if(elementName.equals(missingParametersQName)) {
      if(elementType == null ||
      elementType.equals(missingParametersFaultSerializer.getXmlType()) ||
      (missingParametersFaultSerializer instanceof ArraySerializerBase &&
      elementType.equals(SOAPConstants.QNAME_ENCODING_ARRAY))) {
        temp = missingParametersFaultSerializer.deserialize(missingParametersQName, reader, context);
        faultItem = temp;
        useDefault = false;
        reader.nextElementContent();
        skipRemainingDetailEntries(reader);
        XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
        obj = (useDefault) ? state : faultItem;
        return obj;
      }
    }
    else if(elementName.equals(operationFailedQName)) {
      if(elementType == null ||
      elementType.equals(operationFailedFaultSerializer.getXmlType()) ||
      (operationFailedFaultSerializer instanceof ArraySerializerBase &&
      elementType.equals(SOAPConstants.QNAME_ENCODING_ARRAY))) {
        temp = operationFailedFaultSerializer.deserialize(operationFailedQName, reader, context);
        faultItem = temp;
        useDefault = false;
        reader.nextElementContent();
        skipRemainingDetailEntries(reader);
        XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
        obj = (useDefault) ? state : faultItem;
        return obj;
      }
    }
    
    // Reached when the name matches none of the four faults or its type was rejected.
    return deserializeDetail(reader, context);
  }
  
  /**
   * Writes src inside a detail element using the innermost serializer of its fault class; a null
   * src throws before anything is written.
   */
  protected void serializeDetail(Object src, XMLWriter writer, SOAPSerializationContext context) throws Exception {
    if (src == null) {
      throw new SerializationException("soap.unexpectedNull");
    }
    
    
    writer.startElement(DETAIL_QNAME);
    
    // The flag records whether a style was pushed, so that it is popped after the detail is written.
    boolean pushed = false;
    if (encodingStyle != null) {
      pushed = context.pushEncodingStyle(encodingStyle, writer);
    }
    
    // The first matching instanceof branch wins; an object of none of these classes produces an
    // empty detail element.
    if(src instanceof com.sun.portal.wsrp.common.stubs.InconsistentParametersFault) {
      inconsistentParametersFaultInnermostSerializer.serialize(src, inconsistentParametersQName, null, writer, context);
    }
    else if(src instanceof com.sun.portal.wsrp.common.stubs.InvalidRegistrationFault) {
      invalidRegistrationFaultInnermostSerializer.serialize(src, invalidRegistrationQName, null, writer, context);
    }
    else if(src instanceof com.sun.portal.wsrp.common.stubs.MissingParametersFault) {
      missingParametersFaultInnermostSerializer.serialize(src, missingParametersQName, null, writer, context);
    }
    else if(src instanceof com.sun.portal.wsrp.common.stubs.OperationFailedFault) {
      // For example, an OperationFailedFault is written as an OperationFailed element.
      operationFailedFaultInnermostSerializer.serialize(src, operationFailedQName, null, writer, context);
    }
    
    // The detail element is closed before the style is popped, mirroring the push made after it
    // was opened.
    writer.endElement();
    
    if (pushed) {
      context.popEncodingStyle();
    }
  }
  /**
   * Shared by all instances; each starts null and is filled by loadClass on the first initialize
   * call.
   */
  static Class operationFailedFaultClass;
  static Class invalidRegistrationFaultClass;
  static Class missingParametersFaultClass;
  static Class inconsistentParametersFaultClass;
  // Resolves a fault class by name, cached lazily in the fields above.
  static Class loadClass(String name) {
    try {
      return Class.forName(name);
    } catch (ClassNotFoundException e) {
      // The checked ClassNotFoundException becomes an unchecked Error carrying the same message.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
  
}
