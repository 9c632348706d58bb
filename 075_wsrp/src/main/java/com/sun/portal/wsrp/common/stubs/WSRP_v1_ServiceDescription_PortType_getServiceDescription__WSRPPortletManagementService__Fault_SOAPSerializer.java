/*
 * Converts the detail of a SOAP fault for getServiceDescription between XML and the two WSRP fault
 * objects, InvalidRegistrationFault and OperationFailedFault, on top of the generic
 * SOAPFaultInfoSerializer. initialize must run first. It looks up a literal serializer for each
 * fault type in the registry and keeps both the combined serializer, used for reading, and its
 * innermost serializer, used for writing. deserializeDetail matches the first detail entry by
 * element name against the two fault element names and hands anything else to the base class.
 * serializeDetail picks the serializer by the Java type of the fault object.
 */
package com.sun.portal.wsrp.common.stubs;

import com.sun.xml.rpc.streaming.XMLReader;

import javax.xml.namespace.QName;

public class WSRP_v1_ServiceDescription_PortType_getServiceDescription__WSRPPortletManagementService__Fault_SOAPSerializer extends com.sun.xml.rpc.encoding.SOAPFaultInfoSerializer {

    /**
     * Element name of an InvalidRegistration detail entry: deserializeDetail compares each entry's
     * name against it, and serializeDetail writes it as the element name.
     */
    private static final javax.xml.namespace.QName ns1_InvalidRegistration_QNAME = new javax.xml.namespace.QName("urn:oasis:names:tc:wsrp:v1:types", "InvalidRegistration");

    /**
     * Schema type used in initialize to find the InvalidRegistrationFault serializer in the
     * registry.
     */
    private static final javax.xml.namespace.QName ns1_InvalidRegistrationFault_TYPE_QNAME = new javax.xml.namespace.QName("urn:oasis:names:tc:wsrp:v1:types", "InvalidRegistrationFault");

    /**
     * Combined serializer set by initialize; deserializeDetail reads with it and compares an
     * entry's declared type against its getXmlType.
     */
    private com.sun.xml.rpc.encoding.CombinedSerializer ns1_myInvalidRegistrationFault__WSRPPortletManagementService__LiteralSerializer;

    /**
     * Innermost serializer of the field above, used by serializeDetail to write an
     * InvalidRegistrationFault.
     */
    private com.sun.xml.rpc.encoding.CombinedSerializer ns1_myInvalidRegistrationFault__WSRPPortletManagementService__LiteralSerializer_Serializer;

    /**
     * The OperationFailed name, type and serializer fields that follow play the same roles as the
     * InvalidRegistration ones above.
     */
    private static final javax.xml.namespace.QName ns1_OperationFailed_QNAME = new javax.xml.namespace.QName("urn:oasis:names:tc:wsrp:v1:types", "OperationFailed");

    private static final javax.xml.namespace.QName ns1_OperationFailedFault_TYPE_QNAME = new javax.xml.namespace.QName("urn:oasis:names:tc:wsrp:v1:types", "OperationFailedFault");

    private com.sun.xml.rpc.encoding.CombinedSerializer ns1_myOperationFailedFault__WSRPPortletManagementService__LiteralSerializer;

    private com.sun.xml.rpc.encoding.CombinedSerializer ns1_myOperationFailedFault__WSRPPortletManagementService__LiteralSerializer_Serializer;

    private static final int COM_SUN_PORTAL_WSRP_COMMON_STUBS_INVALIDREGISTRATIONFAULT_INDEX = 0;

    private static final int COM_SUN_PORTAL_WSRP_COMMON_STUBS_OPERATIONFAILEDFAULT_INDEX = 1;

    /**
     * encodeType and isNullable are passed unchanged to the base fault serializer.
     */
    public WSRP_v1_ServiceDescription_PortType_getServiceDescription__WSRPPortletManagementService__Fault_SOAPSerializer(boolean encodeType, boolean isNullable) {
        super(encodeType, isNullable);
    }

    /**
     * Must run before any serialize or deserialize call, because both paths dereference the
     * serializer fields set here. The class objects are resolved once and cached in static fields,
     * so later initializations skip Class.forName.
     */
    public void initialize(com.sun.xml.rpc.encoding.InternalTypeMappingRegistry registry) throws Exception {
        super.initialize(registry);
        ns1_myInvalidRegistrationFault__WSRPPortletManagementService__LiteralSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer)registry.getSerializer("", invalidRegistrationFaultClass == null ? (invalidRegistrationFaultClass = classForName("com.sun.portal.wsrp.common.stubs.InvalidRegistrationFault")) : invalidRegistrationFaultClass, ns1_InvalidRegistrationFault_TYPE_QNAME);
        ns1_myInvalidRegistrationFault__WSRPPortletManagementService__LiteralSerializer_Serializer = ns1_myInvalidRegistrationFault__WSRPPortletManagementService__LiteralSerializer.getInnermostSerializer();
        ns1_myOperationFailedFault__WSRPPortletManagementService__LiteralSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer)registry.getSerializer("", operationFailedFaultClass == null ? (operationFailedFaultClass = classForName("com.sun.portal.wsrp.common.stubs.OperationFailedFault")) : operationFailedFaultClass, ns1_OperationFailedFault_TYPE_QNAME);
        ns1_myOperationFailedFault__WSRPPortletManagementService__LiteralSerializer_Serializer = ns1_myOperationFailedFault__WSRPPortletManagementService__LiteralSerializer.getInnermostSerializer();
    }

    protected Object deserializeDetail(com.sun.xml.rpc.encoding.SOAPDeserializationState state, com.sun.xml.rpc.streaming.XMLReader reader, com.sun.xml.rpc.encoding.SOAPDeserializationContext context, com.sun.xml.rpc.soap.message.SOAPFaultInfo soapFaultInfo) throws Exception {
        boolean returnValue = true;
        Object obj = null;
        QName elementName;
        QName elementType;
        // Moves from the detail element to its first child; reaching END here means the detail is
        // empty, and the base class handles it.
        reader.nextElementContent();
        /* NO DETAIL ENTRY FOUND */
        if (reader.getState() == XMLReader.END) {
            return deserializeDetail(reader, context);
        }
        // Anything other than a start tag at this point makes verifyReaderState fail instead of
        // falling through.
        com.sun.xml.rpc.streaming.XMLReaderUtil.verifyReaderState(reader, XMLReader.START);
        elementName = reader.getName();
        // getType gives the entry's declared instance type, or null when the XML carries none.
        elementType = getType(reader);

        /* ns1_InvalidRegistration_QNAME CHECKING TARGET */
        if (elementName.equals(ns1_InvalidRegistration_QNAME)) {
            // Accepts the entry when it has no declared type, declares the serializer's own XML
            // type, or is a SOAP-encoded array read by an array serializer. An entry with the
            // right name but another type drops through to the generic handling at the end.
            if (elementType == null ||                                                                            /* NO INSTANCE TYPE IN XML DOCUMENT */
                    elementType.equals(ns1_myInvalidRegistrationFault__WSRPPortletManagementService__LiteralSerializer.getXmlType()) ||     /* EXPECTED AND ACTUAL INSTANCE TYPE MATCH */
                    ((ns1_myInvalidRegistrationFault__WSRPPortletManagementService__LiteralSerializer instanceof com.sun.xml.rpc.encoding.ArraySerializerBase) && elementType.equals(com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_ENCODING_ARRAY))) {  // INSTANCE TYPE IS ARRAY
                obj = ns1_myInvalidRegistrationFault__WSRPPortletManagementService__LiteralSerializer.deserialize(ns1_InvalidRegistration_QNAME, reader, context);
                // After the fault is read, the reader moves past it and skips any further detail
                // entries, and must then sit on the detail's end tag; only the first entry becomes
                // the result.
                reader.nextElementContent();
                skipRemainingDetailEntries(reader);
                com.sun.xml.rpc.streaming.XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
                return (returnValue) ? obj : state;
            }
        }
        /* ns1_OperationFailed_QNAME CHECKING TARGET */
        else if (elementName.equals(ns1_OperationFailed_QNAME)) {
            if (elementType == null ||                                                                           /* NO INSTANCE TYPE IN XML DOCUMENT */
                    elementType.equals(ns1_myOperationFailedFault__WSRPPortletManagementService__LiteralSerializer.getXmlType()) ||            /* EXPECTED AND ACTUAL INSTANCE TYPE MATCH */
                    ((ns1_myOperationFailedFault__WSRPPortletManagementService__LiteralSerializer instanceof com.sun.xml.rpc.encoding.ArraySerializerBase) && elementType.equals(com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_ENCODING_ARRAY)))   // INSTANCE TYPE IS ARRAY
            {
                obj = ns1_myOperationFailedFault__WSRPPortletManagementService__LiteralSerializer.deserialize(ns1_OperationFailed_QNAME, reader, context);
                reader.nextElementContent();
                skipRemainingDetailEntries(reader);
                com.sun.xml.rpc.streaming.XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
                return (returnValue) ? obj : state;
            }
        }
        /* UNKNOWN DETAIL ENTRY: FALL BACK TO GENERIC HANDLING */
        return deserializeDetail(reader, context);
    }

    protected void serializeDetail(Object obj, com.sun.xml.rpc.streaming.XMLWriter writer, com.sun.xml.rpc.encoding.SOAPSerializationContext context) throws Exception {
        // A null fault is rejected with a SerializationException before anything is written.
        if (obj == null) {
            throw new com.sun.xml.rpc.encoding.SerializationException("soap.unexpectedNull");
        }
        // The fault goes inside a detail element. The encoding style, when set, is pushed before
        // the body and popped only after the end tag, and only if the push reported that it needs
        // popping.
        writer.startElement(DETAIL_QNAME);
        boolean popEncoding = false;
        if (encodingStyle != null) {
            popEncoding = context.pushEncodingStyle(encodingStyle, writer);
        }
        if (obj instanceof com.sun.portal.wsrp.common.stubs.InvalidRegistrationFault) {
            ns1_myInvalidRegistrationFault__WSRPPortletManagementService__LiteralSerializer_Serializer.serialize(obj, ns1_InvalidRegistration_QNAME, null, writer, context);
        }
        else if (obj instanceof com.sun.portal.wsrp.common.stubs.OperationFailedFault) {
            ns1_myOperationFailedFault__WSRPPortletManagementService__LiteralSerializer_Serializer.serialize(obj, ns1_OperationFailed_QNAME, null, writer, context);
        }
        // An object that is neither fault type still produces an empty detail element.
        writer.endElement();
        if (popEncoding) {
            context.popEncodingStyle();
        }
    }

    /**
     * Class objects shared by all instances, resolved on first use in initialize.
     */
    static Class invalidRegistrationFaultClass;

    static Class operationFailedFaultClass;

    /**
     * Turns a missing class into a NoClassDefFoundError, so a failed lookup in initialize surfaces
     * as an Error rather than a checked exception.
     */
    static Class classForName(String name) {
        try {
            return Class.forName(name);
        }
        catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
