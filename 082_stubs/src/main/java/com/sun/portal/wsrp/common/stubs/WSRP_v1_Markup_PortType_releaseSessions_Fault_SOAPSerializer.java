/*
 * Converts the fault detail of the releaseSessions markup operation between SOAP XML and one of
 * four fault objects: access denied, invalid registration, missing parameters or operation failed.
 * initialize asks the type mapping registry for a literal serializer for each fault class. It
 * keeps both the combined serializer, used for reading, and its innermost serializer, used for
 * writing. deserializeDetail matches the first detail entry's element name and xsi type against
 * these and otherwise hands off to the inherited generic detail handling, while serializeDetail
 * picks the serializer by the object's runtime class. initialize must run before either method,
 * since all eight serializer fields start null.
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

/**
 * Extends the generic fault serializer and overrides only initialize and the two detail hooks that
 * read and write the content of the detail element.
 */
public class WSRP_v1_Markup_PortType_releaseSessions_Fault_SOAPSerializer
   extends SOAPFaultInfoSerializer
{
    /**
     * Element names of the detail entries; each is both the name matched when reading and the name
     * written when serializing that fault.
     */
    private static final QName ns1_OperationFailed_QNAME = new
        QName("urn:oasis:names:tc:wsrp:v1:types","OperationFailed");
    /**
     * XML type names used only as the registry key, together with the fault class, to find each
     * literal serializer.
     */
    private static final QName ns1_OperationFailedFault_TYPE_QNAME = new
        QName("urn:oasis:names:tc:wsrp:v1:types","OperationFailedFault");
    /**
     * Combined serializer returned by the registry; deserializeDetail reads through it and
     * compares its getXmlType with the incoming xsi type.
     */
    private CombinedSerializer
        ns1_myOperationFailedFault_LiteralSerializer;
    /**
     * Innermost serializer unwrapped from the one above; serializeDetail writes through this one,
     * not the combined one.
     */
    private CombinedSerializer
        ns1_myOperationFailedFault_LiteralSerializer_Serializer;
    private static final QName ns1_AccessDenied_QNAME = new
        QName("urn:oasis:names:tc:wsrp:v1:types","AccessDenied");
    private static final QName ns1_AccessDeniedFault_TYPE_QNAME = new
        QName("urn:oasis:names:tc:wsrp:v1:types","AccessDeniedFault");
    private CombinedSerializer
        ns1_myAccessDeniedFault_LiteralSerializer;
    private CombinedSerializer
        ns1_myAccessDeniedFault_LiteralSerializer_Serializer;
    private static final QName ns1_MissingParameters_QNAME = new
        QName("urn:oasis:names:tc:wsrp:v1:types","MissingParameters");
    private static final QName ns1_MissingParametersFault_TYPE_QNAME =
        new QName("urn:oasis:names:tc:wsrp:v1:types",
                  "MissingParametersFault");
    private CombinedSerializer
        ns1_myMissingParametersFault_LiteralSerializer;
    private CombinedSerializer
        ns1_myMissingParametersFault_LiteralSerializer_Serializer;
    private static final QName ns1_InvalidRegistration_QNAME = new
        QName("urn:oasis:names:tc:wsrp:v1:types","InvalidRegistration"
              );
    private static final QName ns1_InvalidRegistrationFault_TYPE_QNAME =
        new QName("urn:oasis:names:tc:wsrp:v1:types",
                  "InvalidRegistrationFault");
    private CombinedSerializer
        ns1_myInvalidRegistrationFault_LiteralSerializer;
    private CombinedSerializer
        ns1_myInvalidRegistrationFault_LiteralSerializer_Serializer;
    private static final int
        COM_SUN_PORTAL_WSRP_COMMON_STUBS_OPERATIONFAILEDFAULT_INDEX = 0
        ;
    private static final int
        COM_SUN_PORTAL_WSRP_COMMON_STUBS_ACCESSDENIEDFAULT_INDEX = 1;
    private static final int
        COM_SUN_PORTAL_WSRP_COMMON_STUBS_MISSINGPARAMETERSFAULT_INDEX = 2
        ;
    private static final int
        COM_SUN_PORTAL_WSRP_COMMON_STUBS_INVALIDREGISTRATIONFAULT_INDEX
        = 3;
    /**
     * encodeType and isNullable are passed unchanged to the superclass.
     */
    public WSRP_v1_Markup_PortType_releaseSessions_Fault_SOAPSerializer(
        boolean encodeType, boolean isNullable)
    { super(encodeType, isNullable); }
    /**
     * Calls the superclass first. Then, for each of the four faults, it resolves the class, asks
     * the registry for the serializer registered under an empty encoding style with that class and
     * XML type, and unwraps its innermost serializer. The cast to CombinedSerializer throws
     * ClassCastException if the registry returns any other kind.
     */
    public void initialize(InternalTypeMappingRegistry registry) throws
          Exception {
        super.initialize(registry);
        // The ternary loads the class only while the static cache is still null and stores it, so
        // later initialize calls on any instance reuse the same Class object.
        ns1_myOperationFailedFault_LiteralSerializer = (CombinedSerializer)
                                                           registry.
                                                           getSerializer(
                                                               "",
                                                               (
                                                                 OperationFailedFaultClass ==
                                                                 null)
                                                                 ?
                                                                 (OperationFailedFaultClass
                                                                    =
                                                                    loadClass("com.sun.portal.wsrp.common.stubs.OperationFailedFault"
                                                                              ))
                                                                 :
                                                                 OperationFailedFaultClass,
                                                               ns1_OperationFailedFault_TYPE_QNAME);
        ns1_myOperationFailedFault_LiteralSerializer_Serializer =
          ns1_myOperationFailedFault_LiteralSerializer.getInnermostSerializer(
                                                         );
        ns1_myAccessDeniedFault_LiteralSerializer = (CombinedSerializer)
                                                        registry.getSerializer(
                                                            "",
                                                            (
                                                              AccessDeniedFaultClass ==
                                                              null)
                                                              ?
                                                              (AccessDeniedFaultClass
                                                                 =
                                                                 loadClass("com.sun.portal.wsrp.common.stubs.AccessDeniedFault"
                                                                           ))
                                                              :
                                                              AccessDeniedFaultClass,
                                                            ns1_AccessDeniedFault_TYPE_QNAME);
        ns1_myAccessDeniedFault_LiteralSerializer_Serializer =
          ns1_myAccessDeniedFault_LiteralSerializer.getInnermostSerializer(
                                                      );
        ns1_myMissingParametersFault_LiteralSerializer =
          (CombinedSerializer)
              registry.getSerializer(
                  "",
                  ( MissingParametersFaultClass ==
                      null)
                      ?
                      ( MissingParametersFaultClass
                          =
                          loadClass("com.sun.portal.wsrp.common.stubs.MissingParametersFault"
                                    ))
                      :
                      MissingParametersFaultClass,
                  ns1_MissingParametersFault_TYPE_QNAME);
        ns1_myMissingParametersFault_LiteralSerializer_Serializer =
          ns1_myMissingParametersFault_LiteralSerializer.getInnermostSerializer(
                                                           );
        ns1_myInvalidRegistrationFault_LiteralSerializer =
          (CombinedSerializer)
              registry.getSerializer(
                  "", (InvalidRegistrationFaultClass ==
                      null)
                      ?
                      (InvalidRegistrationFaultClass
                          =
                          loadClass("com.sun.portal.wsrp.common.stubs.InvalidRegistrationFault"
                                    ))
                      :
                      InvalidRegistrationFaultClass,
                  ns1_InvalidRegistrationFault_TYPE_QNAME);
        ns1_myInvalidRegistrationFault_LiteralSerializer_Serializer =
          ns1_myInvalidRegistrationFault_LiteralSerializer.getInnermostSerializer(
                                                             );
    }
    /**
     * Reads the first child entry of the detail element and returns the deserialized fault object.
     * It delegates to the inherited two-argument deserializeDetail when there is no child, the
     * name is not one of the four, or the xsi type does not fit.
     */
    protected Object deserializeDetail(
        SOAPDeserializationState state, XMLReader reader,
        SOAPDeserializationContext context, SOAPFaultInfo faultInfo)
          throws Exception {
        Object memberValue;
        java.lang.Object value = null;
        java.lang.Object fault = null;
        java.lang.Object value1 = null;
        java.lang.Object fault1 = null;
        // state1 stays 1 throughout, so each successful branch returns memberValue rather than the
        // state argument.
        int state1 = 1;
        // Moves from the detail start tag to its first child; if the reader is then in state 2,
        // there is no entry to match and the generic handler takes over.
        reader.nextElementContent();
        if (reader.getState() == 2) {
            return deserializeDetail(reader,
                                                          context);
        }
        // Past this point the reader must be in state 1 on a child element, otherwise
        // verifyReaderState throws.
        com.sun.xml.rpc.streaming.XMLReaderUtil.verifyReaderState(
          reader, 1);
        QName name = reader.getName();
        // The type may be null; a null type is accepted by every branch below.
        QName type = getType(reader);
        // Names are tested in the order AccessDenied, InvalidRegistration, MissingParameters,
        // OperationFailed. A name that matches but whose type fails the check tries no later
        // branch and drops to the generic handler at the end.
        if (name.equals(ns1_AccessDenied_QNAME)) {
            // Accepted when the type is absent, equals the serializer's own XML type, or is the
            // SOAP encoding array type while the serializer is an array serializer; && binds
            // tighter than ||, so the last test is that pair together.
            if (type ==
                  null ||
                  type.equals(
                      ns1_myAccessDeniedFault_LiteralSerializer.
                          getXmlType()) ||
                  ns1_myAccessDeniedFault_LiteralSerializer instanceof
                  ArraySerializerBase &&
                  type.equals(
                      SOAPConstants.QNAME_ENCODING_ARRAY)) {
                // The combined serializer, not the innermost one, reads the entry under its
                // element name.
                memberValue =
                  ns1_myAccessDeniedFault_LiteralSerializer.
                      deserialize(ns1_AccessDenied_QNAME,
                                  reader, context);
                // Advances past the consumed entry. skipRemainingDetailEntries then discards any
                // further entries, so only the first recognized entry becomes the result, and the
                // check after it requires the reader to end in state 2.
                reader.nextElementContent();
                skipRemainingDetailEntries(reader);
                XMLReaderUtil.verifyReaderState(
                    reader, 2);
                return state1 !=
                  0 ?
                  memberValue :
                  state;
            }
        } else if (name.equals(ns1_InvalidRegistration_QNAME)) {
            if (type ==
                  null ||
                  type.equals(
                      ns1_myInvalidRegistrationFault_LiteralSerializer.
                          getXmlType()) ||
                  ns1_myInvalidRegistrationFault_LiteralSerializer instanceof
                  ArraySerializerBase &&
                  type.equals(
                      SOAPConstants.QNAME_ENCODING_ARRAY)) {
                memberValue =
                  ns1_myInvalidRegistrationFault_LiteralSerializer.
                      deserialize(
                          ns1_InvalidRegistration_QNAME,
                          reader, context);
                reader.nextElementContent();
                skipRemainingDetailEntries(reader);
                XMLReaderUtil.verifyReaderState(
                    reader, 2);
                return state1 !=
                  0 ?
                  memberValue :
                  state;
            }
        } else if (name.equals(ns1_MissingParameters_QNAME)) {
            if (type ==
                  null ||
                  type.equals(
                      ns1_myMissingParametersFault_LiteralSerializer.
                          getXmlType()) ||
                  ns1_myMissingParametersFault_LiteralSerializer instanceof
                  ArraySerializerBase &&
                  type.equals(
                      SOAPConstants.QNAME_ENCODING_ARRAY)) {
                memberValue =
                  ns1_myMissingParametersFault_LiteralSerializer.
                      deserialize(
                          ns1_MissingParameters_QNAME,
                          reader, context);
                reader.nextElementContent();
                skipRemainingDetailEntries(reader);
                XMLReaderUtil.verifyReaderState(
                    reader, 2);
                return state1 !=
                  0 ?
                  memberValue :
                  state;
            }
        } else if (name.equals(ns1_OperationFailed_QNAME)) {
            if (type ==
                  null ||
                  type.equals(
                      ns1_myOperationFailedFault_LiteralSerializer.
                          getXmlType()) ||
                  ns1_myOperationFailedFault_LiteralSerializer instanceof
                  ArraySerializerBase &&
                  type.equals(
                      SOAPConstants.QNAME_ENCODING_ARRAY)) {
                memberValue =
                  ns1_myOperationFailedFault_LiteralSerializer.
                      deserialize(ns1_OperationFailed_QNAME,
                                  reader, context);
                reader.nextElementContent();
                skipRemainingDetailEntries(reader);
                XMLReaderUtil.verifyReaderState(
                    reader, 2);
                return state1 !=
                  0 ?
                  memberValue :
                  state;
            }
        }
        // Reached for unknown names or rejected types; the inherited handler decides what such
        // detail content becomes.
        return deserializeDetail(reader, context);
    }
    /**
     * Writes one detail element wrapping the fault; a null object throws SerializationException
     * with key soap.unexpectedNull before anything is written.
     */
    protected void serializeDetail(Object obj, XMLWriter writer,
                                   SOAPSerializationContext context) throws Exception {
        if (obj == null) {
            throw new
              SerializationException("soap.unexpectedNull");
        }
        writer.startElement(DETAIL_QNAME);
        boolean pushed = false;
        // A style is pushed only when encodingStyle is set, and pushed records whether the push
        // took effect, so the pop after the end tag matches it.
        if (encodingStyle != null) {
            pushed = context.pushEncodingStyle(encodingStyle, writer);
        }
        // instanceof tests pick the fault kind; an object of none of the four classes still
        // produces an empty detail element.
        if (obj instanceof AccessDeniedFault) {
            ns1_myAccessDeniedFault_LiteralSerializer_Serializer.
                serialize(obj, ns1_AccessDenied_QNAME,
                          null, writer, context);
        } else if (obj instanceof InvalidRegistrationFault) {
            ns1_myInvalidRegistrationFault_LiteralSerializer_Serializer.
                serialize(obj, ns1_InvalidRegistration_QNAME,
                          null, writer, context);
        } else if (obj instanceof MissingParametersFault) {
            ns1_myMissingParametersFault_LiteralSerializer_Serializer.
                serialize(obj, ns1_MissingParameters_QNAME,
                          null, writer, context);
        } else if (obj instanceof OperationFailedFault) {
            ns1_myOperationFailedFault_LiteralSerializer_Serializer.
                serialize(obj, ns1_OperationFailed_QNAME,
                          null, writer, context);
        }
        
        // The end tag is written before the encoding style is popped, reversing the order of start
        // tag then push.
        writer.endElement();
        if (pushed) {
            context.popEncodingStyle();
        }
    }
  /**
   * Class caches filled lazily by initialize through loadClass and shared by all instances of this
   * serializer.
   */
  static Class OperationFailedFaultClass;
  static Class AccessDeniedFaultClass;
  static Class MissingParametersFaultClass;
  static Class InvalidRegistrationFaultClass;
    /**
     * Resolves a class by name with Class.forName and turns a missing class into an unchecked
     * NoClassDefFoundError carrying the original message.
     */
    static Class loadClass(java.lang.String className) {
        try {
            return Class.forName(className);
        } catch (java.lang.ClassNotFoundException e) {
            throw new
              NoClassDefFoundError(e.getMessage());
        }
    }
      }
