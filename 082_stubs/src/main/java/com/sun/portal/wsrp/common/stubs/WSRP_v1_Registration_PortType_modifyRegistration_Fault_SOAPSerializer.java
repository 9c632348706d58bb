/*
 * Reads and writes the SOAP fault detail for modifyRegistration, which can carry an
 * OperationFailedFault, an InvalidRegistrationFault or a MissingParametersFault. initialize must
 * run first: it fetches a literal serializer for each fault class from the registry and keeps both
 * that combined serializer and its innermost serializer. deserializeDetail uses the combined
 * serializers to read the first detail entry whose element name it recognizes. serializeDetail
 * uses the innermost ones to write a fault object under its element name inside a detail element.
 * On reading, entries that are not recognized are handed to the base class's generic detail
 * handling.
 */
package com.sun.portal.wsrp.common.stubs;

public class WSRP_v1_Registration_PortType_modifyRegistration_Fault_SOAPSerializer extends com.sun.xml.rpc.encoding.SOAPFaultInfoSerializer {
    /**
     * Element names and schema types share the WSRP v1 types namespace; each *_QNAME constant
     * names a detail element, and each *_TYPE_QNAME constant names the schema type used to look up
     * that fault's serializer.
     */
    private final static javax.xml.namespace.QName ns1_OperationFailed_QNAME = new javax.xml.namespace.QName("urn:oasis:names:tc:wsrp:v1:types", "OperationFailed");
    private final static javax.xml.namespace.QName ns1_OperationFailedFault_TYPE_QNAME = new javax.xml.namespace.QName("urn:oasis:names:tc:wsrp:v1:types", "OperationFailedFault");
    /**
     * Set by initialize and null until then; the plain field is used for reading, and the
     * _Serializer field, holding its innermost serializer, is used for writing.
     */
    private com.sun.xml.rpc.encoding.CombinedSerializer ns1_myOperationFailedFault_LiteralSerializer;
    private com.sun.xml.rpc.encoding.CombinedSerializer ns1_myOperationFailedFault_LiteralSerializer_Serializer;
    private final static javax.xml.namespace.QName ns1_InvalidRegistration_QNAME = new javax.xml.namespace.QName("urn:oasis:names:tc:wsrp:v1:types", "InvalidRegistration");
    private final static javax.xml.namespace.QName ns1_InvalidRegistrationFault_TYPE_QNAME = new javax.xml.namespace.QName("urn:oasis:names:tc:wsrp:v1:types", "InvalidRegistrationFault");
    private com.sun.xml.rpc.encoding.CombinedSerializer ns1_myInvalidRegistrationFault_LiteralSerializer;
    private com.sun.xml.rpc.encoding.CombinedSerializer ns1_myInvalidRegistrationFault_LiteralSerializer_Serializer;
    private final static javax.xml.namespace.QName ns1_MissingParameters_QNAME = new javax.xml.namespace.QName("urn:oasis:names:tc:wsrp:v1:types", "MissingParameters");
    private final static javax.xml.namespace.QName ns1_MissingParametersFault_TYPE_QNAME = new javax.xml.namespace.QName("urn:oasis:names:tc:wsrp:v1:types", "MissingParametersFault");
    private com.sun.xml.rpc.encoding.CombinedSerializer ns1_myMissingParametersFault_LiteralSerializer;
    private com.sun.xml.rpc.encoding.CombinedSerializer ns1_myMissingParametersFault_LiteralSerializer_Serializer;
    private final static int COM_SUN_PORTAL_WSRP_COMMON_STUBS_OPERATIONFAILEDFAULT_INDEX = 0;
    private final static int COM_SUN_PORTAL_WSRP_COMMON_STUBS_INVALIDREGISTRATIONFAULT_INDEX = 1;
    private final static int COM_SUN_PORTAL_WSRP_COMMON_STUBS_MISSINGPARAMETERSFAULT_INDEX = 2;
    
    public WSRP_v1_Registration_PortType_modifyRegistration_Fault_SOAPSerializer(boolean ign1, boolean ign2) {
        super(ign1, ign2);
    }
    
    public void initialize(com.sun.xml.rpc.encoding.InternalTypeMappingRegistry registry) throws java.lang.Exception {
        super.initialize(registry);
        
        // The empty string asks the registry for the serializer registered under no encoding
        // style, matched by Java class and schema type; the cast assumes the registry hands back a
        // CombinedSerializer.
        ns1_myOperationFailedFault_LiteralSerializer =
        (com.sun.xml.rpc.encoding.CombinedSerializer)registry.getSerializer(
        "", com.sun.portal.wsrp.common.stubs.OperationFailedFault.class, ns1_OperationFailedFault_TYPE_QNAME);
        // The combined serializer is unwrapped to its innermost serializer, which serializeDetail
        // writes through.
        ns1_myOperationFailedFault_LiteralSerializer_Serializer = ns1_myOperationFailedFault_LiteralSerializer.getInnermostSerializer();
        
        ns1_myInvalidRegistrationFault_LiteralSerializer =
        (com.sun.xml.rpc.encoding.CombinedSerializer)registry.getSerializer(
        "", com.sun.portal.wsrp.common.stubs.InvalidRegistrationFault.class, ns1_InvalidRegistrationFault_TYPE_QNAME);
        ns1_myInvalidRegistrationFault_LiteralSerializer_Serializer = ns1_myInvalidRegistrationFault_LiteralSerializer.getInnermostSerializer();
        
        ns1_myMissingParametersFault_LiteralSerializer =
        (com.sun.xml.rpc.encoding.CombinedSerializer)registry.getSerializer(
        "", com.sun.portal.wsrp.common.stubs.MissingParametersFault.class, ns1_MissingParametersFault_TYPE_QNAME);
        ns1_myMissingParametersFault_LiteralSerializer_Serializer = ns1_myMissingParametersFault_LiteralSerializer.getInnermostSerializer();
        
    }
    
    /**
     * Called with the reader on the detail element. It returns the decoded fault for the first
     * detail entry, or the result of the base class's two-argument deserializeDetail when the
     * detail is empty or the first entry's name or xsi:type matches none of the three faults.
     */
    protected java.lang.Object deserializeDetail(com.sun.xml.rpc.encoding.SOAPDeserializationState state, com.sun.xml.rpc.streaming.XMLReader reader,
    com.sun.xml.rpc.encoding.SOAPDeserializationContext context, com.sun.xml.rpc.soap.message.SOAPFaultInfo instance) throws Exception {
        int valueIndex = 1;
        java.lang.Object tmp0 = null;
        java.lang.Object tmp1 = null;
        java.lang.Object tmp2 = null;
        java.lang.Object returnValue = null;
        // Moves from the detail start tag to its first child; reaching END here means the detail
        // element has no entries.
        reader.nextElementContent();
        if (reader.getState() == com.sun.xml.rpc.streaming.XMLReader.END) {
            return deserializeDetail(reader,context);
        }
        com.sun.xml.rpc.streaming.XMLReaderUtil.verifyReaderState(reader,com.sun.xml.rpc.streaming.XMLReader.START);
        javax.xml.namespace.QName elementName = reader.getName();
        // getType reads the entry's xsi:type if present; a null type is accepted below, so an
        // untyped literal entry is decoded by its element name alone.
        javax.xml.namespace.QName xmlType = getType(reader);
        // Only the first entry is tested, so a detail holding InvalidRegistration followed by
        // OperationFailed yields an InvalidRegistrationFault, and the second entry is skipped at
        // the end.
        if (elementName.equals(ns1_InvalidRegistration_QNAME)) {
            // Because && binds tighter than ||, the entry is accepted when it has no xsi:type,
            // when its type equals the serializer's type, or when the serializer is an array
            // serializer and the type is the SOAP-encoded Array.
            if (xmlType == null || xmlType.equals(ns1_myInvalidRegistrationFault_LiteralSerializer.getXmlType()) || ns1_myInvalidRegistrationFault_LiteralSerializer instanceof com.sun.xml.rpc.encoding.ArraySerializerBase && xmlType.equals(com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_ENCODING_ARRAY)) {
                java.lang.Object tmp0_ = ns1_myInvalidRegistrationFault_LiteralSerializer.deserialize(
                ns1_InvalidRegistration_QNAME, reader, context);
                returnValue = tmp0_;
            } else {
                // A known element name with a mismatched xsi:type is not decoded here; it falls
                // back just like an unknown element.
                return deserializeDetail(reader,context);
            }
        } else if (elementName.equals(ns1_MissingParameters_QNAME)) {
            if (xmlType == null || xmlType.equals(ns1_myMissingParametersFault_LiteralSerializer.getXmlType()) || ns1_myMissingParametersFault_LiteralSerializer instanceof com.sun.xml.rpc.encoding.ArraySerializerBase && xmlType.equals(com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_ENCODING_ARRAY)) {
                java.lang.Object tmp1_ = ns1_myMissingParametersFault_LiteralSerializer.deserialize(
                ns1_MissingParameters_QNAME, reader, context);
                returnValue = tmp1_;
            } else {
                return deserializeDetail(reader,context);
            }
        } else if (elementName.equals(ns1_OperationFailed_QNAME)) {
            if (xmlType == null || xmlType.equals(ns1_myOperationFailedFault_LiteralSerializer.getXmlType()) || ns1_myOperationFailedFault_LiteralSerializer instanceof com.sun.xml.rpc.encoding.ArraySerializerBase && xmlType.equals(com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_ENCODING_ARRAY)) {
                java.lang.Object tmp2_ = ns1_myOperationFailedFault_LiteralSerializer.deserialize(
                ns1_OperationFailed_QNAME, reader, context);
                returnValue = tmp2_;
            } else {
                return deserializeDetail(reader,context);
            }
        } else {
            return deserializeDetail(reader,context);
        }
        // Steps past the decoded entry and skips any further entries, then requires the reader to
        // sit on the detail end tag before returning.
        reader.nextElementContent();
        skipRemainingDetailEntries(reader);
        com.sun.xml.rpc.streaming.XMLReaderUtil.verifyReaderState(reader,com.sun.xml.rpc.streaming.XMLReader.END);
        return valueIndex != 0 ? returnValue : state;
    }
    
    protected void serializeDetail(java.lang.Object obj, com.sun.xml.rpc.streaming.XMLWriter writer,
    com.sun.xml.rpc.encoding.SOAPSerializationContext context) throws Exception {
        // A null fault is rejected before anything is written, so no detail element is left open
        // in the output.
        if (obj == null) {
            throw new com.sun.xml.rpc.encoding.SerializationException("soap.unexpectedNull");
        }
        int dInfoIndex = 0;
        writer.startElement(DETAIL_QNAME);
        // pushEncodingStyle reports whether it pushed a new style; dInfoIndex records that answer
        // so the pop below happens exactly when a push did.
        if (encodingStyle != null) {
            dInfoIndex = context.pushEncodingStyle(encodingStyle,writer) ? 1 : 0;
        }
        // The object's class picks the serializer and element name; an object that is none of the
        // three faults produces an empty detail element.
        if (obj instanceof com.sun.portal.wsrp.common.stubs.InvalidRegistrationFault) {
            ns1_myInvalidRegistrationFault_LiteralSerializer_Serializer.serialize(
            obj, ns1_InvalidRegistration_QNAME, null, writer, context);
        } 
        else if (obj instanceof com.sun.portal.wsrp.common.stubs.MissingParametersFault) {
            ns1_myMissingParametersFault_LiteralSerializer_Serializer.serialize(
            obj, ns1_MissingParameters_QNAME, null, writer, context);
        } 
        else if (obj instanceof com.sun.portal.wsrp.common.stubs.OperationFailedFault) {
            ns1_myOperationFailedFault_LiteralSerializer_Serializer.serialize(
            obj, ns1_OperationFailed_QNAME, null, writer, context);
        } 
        
        // The detail element is closed before the encoding style is popped, in the reverse of the
        // order in which they were opened.
        writer.endElement();
        if (dInfoIndex != 0) {
            context.popEncodingStyle();
        }
    }
}
