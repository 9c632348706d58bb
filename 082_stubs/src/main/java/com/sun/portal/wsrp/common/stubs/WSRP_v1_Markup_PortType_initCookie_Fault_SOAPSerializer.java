/*
 * Reads and writes the detail element of SOAP faults raised by initCookie, which carries one of
 * three WSRP v1 fault types: AccessDenied, InvalidRegistration or OperationFailed. initialize has
 * to run first, because it looks up the per-type serializers that both directions depend on. On
 * reading, deserializeDetail chooses a serializer by the element name and any declared type, then
 * checks that the detail ends after that one entry; an element it cannot match goes to the
 * inherited generic handling. On writing, serializeDetail chooses the element by the Java class of
 * the fault object.
 */
package com.sun.portal.wsrp.common.stubs;

import com.sun.xml.rpc.encoding.ArraySerializerBase;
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

/**
 * SOAP Serializer class for
 * initCookie faults
 */
public class WSRP_v1_Markup_PortType_initCookie_Fault_SOAPSerializer
    extends SOAPFaultInfoSerializer
{

  /**
   * Element name and schema type for each fault kind. The element name selects the branch when
   * reading and is the name written on output; the type name is used for the registry lookup.
   */
  private static final javax.xml.namespace.QName ns1_AccessDenied_QNAME = new javax.xml.namespace.QName("urn:oasis:names:tc:wsrp:v1:types", "AccessDenied");
  private static final javax.xml.namespace.QName ns1_AccessDeniedFault_TYPE_QNAME = new javax.xml.namespace.QName("urn:oasis:names:tc:wsrp:v1:types", "AccessDeniedFault");
  /**
   * Serializer fetched from the registry and used for reading. The field named with the
   * _Serializer suffix holds its innermost serializer, and that one is used for writing.
   */
  private com.sun.xml.rpc.encoding.CombinedSerializer ns1_myAccessDeniedFault_LiteralSerializer;
  private com.sun.xml.rpc.encoding.CombinedSerializer ns1_myAccessDeniedFault_LiteralSerializer_Serializer;
  private static final javax.xml.namespace.QName ns1_InvalidRegistration_QNAME = new javax.xml.namespace.QName("urn:oasis:names:tc:wsrp:v1:types", "InvalidRegistration");
  private static final javax.xml.namespace.QName ns1_InvalidRegistrationFault_TYPE_QNAME = new javax.xml.namespace.QName("urn:oasis:names:tc:wsrp:v1:types", "InvalidRegistrationFault");
  private com.sun.xml.rpc.encoding.CombinedSerializer ns1_myInvalidRegistrationFault_LiteralSerializer;
  private com.sun.xml.rpc.encoding.CombinedSerializer ns1_myInvalidRegistrationFault_LiteralSerializer_Serializer;
  private static final javax.xml.namespace.QName ns1_OperationFailed_QNAME = new javax.xml.namespace.QName("urn:oasis:names:tc:wsrp:v1:types", "OperationFailed");
  private static final javax.xml.namespace.QName ns1_OperationFailedFault_TYPE_QNAME = new javax.xml.namespace.QName("urn:oasis:names:tc:wsrp:v1:types", "OperationFailedFault");
  private com.sun.xml.rpc.encoding.CombinedSerializer ns1_myOperationFailedFault_LiteralSerializer;
  private com.sun.xml.rpc.encoding.CombinedSerializer ns1_myOperationFailedFault_LiteralSerializer_Serializer;

  private static final int COM_SUN_PORTAL_WSRP_COMMON_STUBS_ACCESSDENIEDFAULT_INDEX = 0;
  private static final int COM_SUN_PORTAL_WSRP_COMMON_STUBS_INVALIDREGISTRATIONFAULT_INDEX = 1;
  private static final int COM_SUN_PORTAL_WSRP_COMMON_STUBS_OPERATIONFAILEDFAULT_INDEX = 2;


  /**
   * Both flags pass unchanged to SOAPFaultInfoSerializer.
   */
  public WSRP_v1_Markup_PortType_initCookie_Fault_SOAPSerializer(boolean encodeType, boolean isNullable)  {
    super(encodeType, isNullable);
  }

  /**
   * Must run before any read or write, because all six serializer fields stay null until then.
   * Each fault class is loaded only on first use and cached in a static field, so later serializer
   * instances reuse it. The registry is queried with the class paired with its schema type name.
   */
  public void initialize(InternalTypeMappingRegistry registry) throws Exception {
    super.initialize(registry);
    ns1_myAccessDeniedFault_LiteralSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer)registry.getSerializer("", accessDeniedFaultClass == null ? (accessDeniedFaultClass = loadClass("com.sun.portal.wsrp.common.stubs.AccessDeniedFault")) : accessDeniedFaultClass, ns1_AccessDeniedFault_TYPE_QNAME);
    ns1_myAccessDeniedFault_LiteralSerializer_Serializer = ns1_myAccessDeniedFault_LiteralSerializer.getInnermostSerializer();
    ns1_myInvalidRegistrationFault_LiteralSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer)registry.getSerializer("", invalidRegistrationFaultClass == null ? (invalidRegistrationFaultClass = loadClass("com.sun.portal.wsrp.common.stubs.InvalidRegistrationFault")) : invalidRegistrationFaultClass, ns1_InvalidRegistrationFault_TYPE_QNAME);
    ns1_myInvalidRegistrationFault_LiteralSerializer_Serializer = ns1_myInvalidRegistrationFault_LiteralSerializer.getInnermostSerializer();
    ns1_myOperationFailedFault_LiteralSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer)registry.getSerializer("", operationFailedFaultClass == null ? (operationFailedFaultClass = loadClass("com.sun.portal.wsrp.common.stubs.OperationFailedFault")) : operationFailedFaultClass, ns1_OperationFailedFault_TYPE_QNAME);
    ns1_myOperationFailedFault_LiteralSerializer_Serializer = ns1_myOperationFailedFault_LiteralSerializer.getInnermostSerializer();
  }

  protected Object deserializeDetail(SOAPDeserializationState state, XMLReader reader, SOAPDeserializationContext context, SOAPFaultInfo parent) throws Exception {
    Object instance = null;
    boolean consumed = true;
    Object dObj = null;
    dObj = null;
    dObj = null;
    dObj = null;
    // Moves to the first child of the detail element. If the detail is empty, the reader already
    // stands at its end and the inherited two-argument deserializeDetail takes over.
    reader.nextElementContent();
    if (reader.getState() == XMLReader.END) {
      return deserializeDetail(reader, context);
    }
    XMLReaderUtil.verifyReaderState(reader, XMLReader.START);
    QName elemName = reader.getName();
    // The declared type may be null, in which case the element name alone decides which serializer
    // reads the entry.
    QName elemType = getType(reader);

    // The element name must match first. If a type is declared, it must equal the serializer's XML
    // type, or be the SOAP-encoding array type when the serializer is array-based. A matching name
    // with a different declared type falls past every branch to the generic fallback at the end.
    if (elemName.equals(ns1_AccessDenied_QNAME)) {
      if (elemType != null) {
        if (elemType.equals(ns1_myAccessDeniedFault_LiteralSerializer.getXmlType())
            || (ns1_myAccessDeniedFault_LiteralSerializer instanceof ArraySerializerBase
              && elemType.equals(SOAPConstants.QNAME_ENCODING_ARRAY))) {
          // After the entry is read, the reader moves on and skips any further detail entries. It
          // must then stand at the detail's end tag, otherwise verifyReaderState throws.
          instance = ns1_myAccessDeniedFault_LiteralSerializer.deserialize(ns1_AccessDenied_QNAME, reader, context);
          reader.nextElementContent();
          skipRemainingDetailEntries(reader);
          XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
          // consumed is never changed from true, so this always returns the decoded fault object
          // and never the state.
          return consumed ? instance : state;
        }
      } else {
        instance = ns1_myAccessDeniedFault_LiteralSerializer.deserialize(ns1_AccessDenied_QNAME, reader, context);
        reader.nextElementContent();
        skipRemainingDetailEntries(reader);
        XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
        return consumed ? instance : state;
      }
    } else if (elemName.equals(ns1_InvalidRegistration_QNAME)) {
      if (elemType != null) {
        if (elemType.equals(ns1_myInvalidRegistrationFault_LiteralSerializer.getXmlType())
            || (ns1_myInvalidRegistrationFault_LiteralSerializer instanceof ArraySerializerBase
              && elemType.equals(SOAPConstants.QNAME_ENCODING_ARRAY))) {
          // Same sequence as the AccessDenied branch, using the InvalidRegistration serializer and
          // element name.
          instance = ns1_myInvalidRegistrationFault_LiteralSerializer.deserialize(ns1_InvalidRegistration_QNAME, reader, context);
          reader.nextElementContent();
          skipRemainingDetailEntries(reader);
          XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
          return consumed ? instance : state;
        }
      } else {
        instance = ns1_myInvalidRegistrationFault_LiteralSerializer.deserialize(ns1_InvalidRegistration_QNAME, reader, context);
        reader.nextElementContent();
        skipRemainingDetailEntries(reader);
        XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
        return consumed ? instance : state;
      }
    } else if (elemName.equals(ns1_OperationFailed_QNAME)) {
      if (elemType != null) {
        if (elemType.equals(ns1_myOperationFailedFault_LiteralSerializer.getXmlType())
            || (ns1_myOperationFailedFault_LiteralSerializer instanceof ArraySerializerBase
              && elemType.equals(SOAPConstants.QNAME_ENCODING_ARRAY))) {
          // Same sequence again, for OperationFailed.
          instance = ns1_myOperationFailedFault_LiteralSerializer.deserialize(ns1_OperationFailed_QNAME, reader, context);
          reader.nextElementContent();
          skipRemainingDetailEntries(reader);
          XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
          return consumed ? instance : state;
        }
      } else {
        instance = ns1_myOperationFailedFault_LiteralSerializer.deserialize(ns1_OperationFailed_QNAME, reader, context);
        reader.nextElementContent();
        skipRemainingDetailEntries(reader);
        XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
        return consumed ? instance : state;
      }
    }
    // Reached for an unknown element name, or for a known name with a mismatched declared type;
    // the inherited generic detail reader handles both.
    return deserializeDetail(reader, context);
  }

  protected void serializeDetail(Object instance, XMLWriter writer, SOAPSerializationContext _context) throws Exception {
    // A null fault is refused before anything is written, so no unclosed detail element is left in
    // the output.
    if (instance == null) {
      throw new SerializationException("soap.unexpectedNull");
    }

    writer.startElement(DETAIL_QNAME);
    boolean isSoapEncoding = false;

    // The encoding style is pushed only when one is set. It is popped after the element closes
    // only if the push returned true, which keeps pushes and pops paired.
    if (encodingStyle != null) {
      isSoapEncoding = _context.pushEncodingStyle(encodingStyle, writer);
    }

    // The fault's runtime class selects both the serializer and the element name. An object of
    // none of the three classes produces an empty detail element.
    if (instance instanceof com.sun.portal.wsrp.common.stubs.AccessDeniedFault) {
      ns1_myAccessDeniedFault_LiteralSerializer_Serializer.serialize(instance, ns1_AccessDenied_QNAME, null, writer, _context);
    } else if (instance instanceof com.sun.portal.wsrp.common.stubs.InvalidRegistrationFault) {
      ns1_myInvalidRegistrationFault_LiteralSerializer_Serializer.serialize(instance, ns1_InvalidRegistration_QNAME, null, writer, _context);
    } else if (instance instanceof com.sun.portal.wsrp.common.stubs.OperationFailedFault) {
      ns1_myOperationFailedFault_LiteralSerializer_Serializer.serialize(instance, ns1_OperationFailed_QNAME, null, writer, _context);
    }

    writer.endElement();
    if (isSoapEncoding) {
      _context.popEncodingStyle();
    }
  }

  /**
   * Wraps ClassNotFoundException in a NoClassDefFoundError that carries the same message.
   */
  static Class loadClass(String name) {
    try {
      return Class.forName(name);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
  /**
   * Shared by every instance of this serializer; each stays null until the first initialize loads
   * its class.
   */
  static Class accessDeniedFaultClass;
  static Class invalidRegistrationFaultClass;
  static Class operationFailedFaultClass;
}
