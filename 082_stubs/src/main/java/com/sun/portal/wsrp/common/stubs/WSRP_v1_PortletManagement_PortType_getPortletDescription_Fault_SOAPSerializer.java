/*
 * Reads and writes the detail element of SOAP faults for the getPortletDescription operation,
 * covering seven WSRP fault types that share one namespace. initialize must run first: it looks up
 * a literal serializer for each fault class in the type-mapping registry and keeps both that
 * serializer and its innermost serializer. On read, the first child element's name, checked
 * against its type, picks the serializer that builds the fault object. On write, the detail
 * object's class picks the serializer. Cases matching none of the seven go to the base class's
 * two-argument deserializeDetail on read, and yield an empty detail element on write.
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

public class WSRP_v1_PortletManagement_PortType_getPortletDescription_Fault_SOAPSerializer extends SOAPFaultInfoSerializer {

    /**
     * Each fault type has two names: the element name used for the detail child (…_QNAME) and the
     * schema type name used for the registry lookup (…_TYPE_QNAME).
     */
    private static final QName ns1_InvalidUserCategory_QNAME = new QName("urn:oasis:names:tc:wsrp:v1:types", "InvalidUserCategory");
    private static final QName ns1_InvalidUserCategoryFault_TYPE_QNAME = new QName("urn:oasis:names:tc:wsrp:v1:types", "InvalidUserCategoryFault");
    /**
     * Set in initialize, so it is null until then. The plain field is used for reading and type
     * comparison; the _Serializer field holds its innermost serializer and is used for writing.
     */
    private CombinedSerializer ns1_myInvalidUserCategoryFault_LiteralSerializer;
    private CombinedSerializer ns1_myInvalidUserCategoryFault_LiteralSerializer_Serializer;

    private static final QName ns1_AccessDenied_QNAME = new QName("urn:oasis:names:tc:wsrp:v1:types", "AccessDenied");
    private static final QName ns1_AccessDeniedFault_TYPE_QNAME = new QName("urn:oasis:names:tc:wsrp:v1:types", "AccessDeniedFault");
    private CombinedSerializer ns1_myAccessDeniedFault_LiteralSerializer;
    private CombinedSerializer ns1_myAccessDeniedFault_LiteralSerializer_Serializer;

    private static final QName ns1_MissingParameters_QNAME = new QName("urn:oasis:names:tc:wsrp:v1:types", "MissingParameters");
    private static final QName ns1_MissingParametersFault_TYPE_QNAME = new QName("urn:oasis:names:tc:wsrp:v1:types", "MissingParametersFault");
    private CombinedSerializer ns1_myMissingParametersFault_LiteralSerializer;
    private CombinedSerializer ns1_myMissingParametersFault_LiteralSerializer_Serializer;

    private static final QName ns1_OperationFailed_QNAME = new QName("urn:oasis:names:tc:wsrp:v1:types", "OperationFailed");
    private static final QName ns1_OperationFailedFault_TYPE_QNAME = new QName("urn:oasis:names:tc:wsrp:v1:types", "OperationFailedFault");
    private CombinedSerializer ns1_myOperationFailedFault_LiteralSerializer;
    private CombinedSerializer ns1_myOperationFailedFault_LiteralSerializer_Serializer;

    private static final QName ns1_InconsistentParameters_QNAME = new QName("urn:oasis:names:tc:wsrp:v1:types", "InconsistentParameters");
    private static final QName ns1_InconsistentParametersFault_TYPE_QNAME = new QName("urn:oasis:names:tc:wsrp:v1:types", "InconsistentParametersFault");
    private CombinedSerializer ns1_myInconsistentParametersFault_LiteralSerializer;
    private CombinedSerializer ns1_myInconsistentParametersFault_LiteralSerializer_Serializer;

    private static final QName ns1_InvalidRegistration_QNAME = new QName("urn:oasis:names:tc:wsrp:v1:types", "InvalidRegistration");
    private static final QName ns1_InvalidRegistrationFault_TYPE_QNAME = new QName("urn:oasis:names:tc:wsrp:v1:types", "InvalidRegistrationFault");
    private CombinedSerializer ns1_myInvalidRegistrationFault_LiteralSerializer;
    private CombinedSerializer ns1_myInvalidRegistrationFault_LiteralSerializer_Serializer;

    private static final QName ns1_InvalidHandle_QNAME = new QName("urn:oasis:names:tc:wsrp:v1:types", "InvalidHandle");
    private static final QName ns1_InvalidHandleFault_TYPE_QNAME = new QName("urn:oasis:names:tc:wsrp:v1:types", "InvalidHandleFault");
    private CombinedSerializer ns1_myInvalidHandleFault_LiteralSerializer;
    private CombinedSerializer ns1_myInvalidHandleFault_LiteralSerializer_Serializer;


    /**
     * Both flags are passed unchanged to SOAPFaultInfoSerializer.
     */
    public WSRP_v1_PortletManagement_PortType_getPortletDescription_Fault_SOAPSerializer(boolean encodeType, boolean isNullable) {
        super(encodeType, isNullable);
    }

    /**
     * Must complete before any serialize or deserialize call, because every serializer field used
     * there is assigned only here.
     */
    public void initialize(InternalTypeMappingRegistry registry) throws Exception {
        // The base class is initialized first so its own state is ready before the per-fault
        // serializers are looked up.
        super.initialize(registry);
        // The ternary loads the fault class through classForName only while the static cache field
        // is null and stores it there. Later initialize calls on any instance reuse the cached
        // Class. The lookup uses an empty encoding-style string together with the fault's schema
        // type name.
        ns1_myInvalidUserCategoryFault_LiteralSerializer = (CombinedSerializer)registry.getSerializer("", invalidUserCategoryFaultClass == null ? (invalidUserCategoryFaultClass = classForName("com.sun.portal.wsrp.common.stubs.InvalidUserCategoryFault")) : invalidUserCategoryFaultClass, ns1_InvalidUserCategoryFault_TYPE_QNAME);
        // Writing goes through the innermost serializer, so it is resolved once here instead of on
        // every serializeDetail call.
        ns1_myInvalidUserCategoryFault_LiteralSerializer_Serializer = ns1_myInvalidUserCategoryFault_LiteralSerializer.getInnermostSerializer();
        ns1_myAccessDeniedFault_LiteralSerializer = (CombinedSerializer)registry.getSerializer("", accessDeniedFaultClass == null ? (accessDeniedFaultClass = classForName("com.sun.portal.wsrp.common.stubs.AccessDeniedFault")) : accessDeniedFaultClass, ns1_AccessDeniedFault_TYPE_QNAME);
        ns1_myAccessDeniedFault_LiteralSerializer_Serializer = ns1_myAccessDeniedFault_LiteralSerializer.getInnermostSerializer();
        ns1_myMissingParametersFault_LiteralSerializer = (CombinedSerializer)registry.getSerializer("", missingParametersFaultClass == null ? (missingParametersFaultClass = classForName("com.sun.portal.wsrp.common.stubs.MissingParametersFault")) : missingParametersFaultClass, ns1_MissingParametersFault_TYPE_QNAME);
        ns1_myMissingParametersFault_LiteralSerializer_Serializer = ns1_myMissingParametersFault_LiteralSerializer.getInnermostSerializer();
        ns1_myOperationFailedFault_LiteralSerializer = (CombinedSerializer)registry.getSerializer("", operationFailedFaultClass == null ? (operationFailedFaultClass = classForName("com.sun.portal.wsrp.common.stubs.OperationFailedFault")) : operationFailedFaultClass, ns1_OperationFailedFault_TYPE_QNAME);
        ns1_myOperationFailedFault_LiteralSerializer_Serializer = ns1_myOperationFailedFault_LiteralSerializer.getInnermostSerializer();
        ns1_myInconsistentParametersFault_LiteralSerializer = (CombinedSerializer)registry.getSerializer("", inconsistentParametersFaultClass == null ? (inconsistentParametersFaultClass = classForName("com.sun.portal.wsrp.common.stubs.InconsistentParametersFault")) : inconsistentParametersFaultClass, ns1_InconsistentParametersFault_TYPE_QNAME);
        ns1_myInconsistentParametersFault_LiteralSerializer_Serializer = ns1_myInconsistentParametersFault_LiteralSerializer.getInnermostSerializer();
        ns1_myInvalidRegistrationFault_LiteralSerializer = (CombinedSerializer)registry.getSerializer("", invalidRegistrationFaultClass == null ? (invalidRegistrationFaultClass = classForName("com.sun.portal.wsrp.common.stubs.InvalidRegistrationFault")) : invalidRegistrationFaultClass, ns1_InvalidRegistrationFault_TYPE_QNAME);
        ns1_myInvalidRegistrationFault_LiteralSerializer_Serializer = ns1_myInvalidRegistrationFault_LiteralSerializer.getInnermostSerializer();
        ns1_myInvalidHandleFault_LiteralSerializer = (CombinedSerializer)registry.getSerializer("", invalidHandleFaultClass == null ? (invalidHandleFaultClass = classForName("com.sun.portal.wsrp.common.stubs.InvalidHandleFault")) : invalidHandleFaultClass, ns1_InvalidHandleFault_TYPE_QNAME);
        ns1_myInvalidHandleFault_LiteralSerializer_Serializer = ns1_myInvalidHandleFault_LiteralSerializer.getInnermostSerializer();
    }

    /**
     * Consumes the detail element's content and returns the fault object for the first recognised
     * child. Example: an AccessDenied child with no type given yields typeName null, which passes
     * the type test, so the AccessDeniedFault serializer builds the result. The state parameter is
     * returned only if useProvidedState is false, and it is always true here.
     */
    protected Object deserializeDetail(SOAPDeserializationState state, XMLReader reader, SOAPDeserializationContext context, SOAPFaultInfo fi) throws Exception {
        boolean useProvidedState = true;
        Object o = null;
        Object mem_o = null;
        Object val = null;
        Object retState = null;
        // Advances from the detail start tag to its first child element, or to the detail end tag
        // when there are no children.
        reader.nextElementContent();
        // State 2 is the reader's end-of-element state, meaning the detail element is empty; the
        // base class then handles it.
        if (reader.getState() == 2) {
            return deserializeDetail(reader, context);
        } else {
            // Anything other than an end tag must be a start tag. Other content causes an
            // exception from verifyReaderState.
            XMLReaderUtil.verifyReaderState(reader, 1);
            QName elemName = reader.getName();
            // typeName may be null. Every branch below treats null as a match, so an untyped child
            // is accepted by its element name alone.
            QName typeName = getType(reader);
            // Element names are compared in a different order from the field declarations. Only
            // the first child's name is used to choose the fault type.
            if (elemName.equals(ns1_AccessDenied_QNAME)) {
                // The child is accepted when it has no type, when its type equals the serializer's
                // XML type, or when the serializer is an array serializer and the type is the
                // SOAP-encoded array type. A known element name with a different type falls
                // through to the base-class call at the end.
                if (typeName == null || typeName.equals(ns1_myAccessDeniedFault_LiteralSerializer.getXmlType()) || ns1_myAccessDeniedFault_LiteralSerializer instanceof ArraySerializerBase && typeName.equals(SOAPConstants.QNAME_ENCODING_ARRAY)) {
                    // The element name is passed so the literal serializer can check that it is
                    // reading the expected element.
                    Object root = ns1_myAccessDeniedFault_LiteralSerializer.deserialize(ns1_AccessDenied_QNAME, reader, context);
                    // Moves past the deserialized child to the next sibling or to the detail end
                    // tag.
                    reader.nextElementContent();
                    // Only the first child becomes the fault detail; any further children are read
                    // past and discarded.
                    skipRemainingDetailEntries(reader);
                    // The reader must now sit on the detail end tag, which leaves the caller
                    // positioned to close the fault.
                    XMLReaderUtil.verifyReaderState(reader, 2);
                    // Because useProvidedState is true, the newly built fault object is returned,
                    // not the incoming state.
                    return useProvidedState ? root : state;
                }
            } else if (elemName.equals(ns1_InconsistentParameters_QNAME)) {
                if (typeName == null || typeName.equals(ns1_myInconsistentParametersFault_LiteralSerializer.getXmlType()) || ns1_myInconsistentParametersFault_LiteralSerializer instanceof ArraySerializerBase && typeName.equals(SOAPConstants.QNAME_ENCODING_ARRAY)) {
                    Object root = ns1_myInconsistentParametersFault_LiteralSerializer.deserialize(ns1_InconsistentParameters_QNAME, reader, context);
                    reader.nextElementContent();
                    skipRemainingDetailEntries(reader);
                    XMLReaderUtil.verifyReaderState(reader, 2);
                    return useProvidedState ? root : state;
                }
            } else if (elemName.equals(ns1_InvalidHandle_QNAME)) {
                if (typeName == null || typeName.equals(ns1_myInvalidHandleFault_LiteralSerializer.getXmlType()) || ns1_myInvalidHandleFault_LiteralSerializer instanceof ArraySerializerBase && typeName.equals(SOAPConstants.QNAME_ENCODING_ARRAY)) {
                    Object root = ns1_myInvalidHandleFault_LiteralSerializer.deserialize(ns1_InvalidHandle_QNAME, reader, context);
                    reader.nextElementContent();
                    skipRemainingDetailEntries(reader);
                    XMLReaderUtil.verifyReaderState(reader, 2);
                    return useProvidedState ? root : state;
                }
            } else if (elemName.equals(ns1_InvalidRegistration_QNAME)) {
                if (typeName == null || typeName.equals(ns1_myInvalidRegistrationFault_LiteralSerializer.getXmlType()) || ns1_myInvalidRegistrationFault_LiteralSerializer instanceof ArraySerializerBase && typeName.equals(SOAPConstants.QNAME_ENCODING_ARRAY)) {
                    Object root = ns1_myInvalidRegistrationFault_LiteralSerializer.deserialize(ns1_InvalidRegistration_QNAME, reader, context);
                    reader.nextElementContent();
                    skipRemainingDetailEntries(reader);
                    XMLReaderUtil.verifyReaderState(reader, 2);
                    return useProvidedState ? root : state;
                }
            } else if (elemName.equals(ns1_InvalidUserCategory_QNAME)) {
                if (typeName == null || typeName.equals(ns1_myInvalidUserCategoryFault_LiteralSerializer.getXmlType()) || ns1_myInvalidUserCategoryFault_LiteralSerializer instanceof ArraySerializerBase && typeName.equals(SOAPConstants.QNAME_ENCODING_ARRAY)) {
                    Object root = ns1_myInvalidUserCategoryFault_LiteralSerializer.deserialize(ns1_InvalidUserCategory_QNAME, reader, context);
                    reader.nextElementContent();
                    skipRemainingDetailEntries(reader);
                    XMLReaderUtil.verifyReaderState(reader, 2);
                    return useProvidedState ? root : state;
                }
            } else if (elemName.equals(ns1_MissingParameters_QNAME)) {
                if (typeName == null || typeName.equals(ns1_myMissingParametersFault_LiteralSerializer.getXmlType()) || ns1_myMissingParametersFault_LiteralSerializer instanceof ArraySerializerBase && typeName.equals(SOAPConstants.QNAME_ENCODING_ARRAY)) {
                    Object root = ns1_myMissingParametersFault_LiteralSerializer.deserialize(ns1_MissingParameters_QNAME, reader, context);
                    reader.nextElementContent();
                    skipRemainingDetailEntries(reader);
                    XMLReaderUtil.verifyReaderState(reader, 2);
                    return useProvidedState ? root : state;
                }
            } else if (elemName.equals(ns1_OperationFailed_QNAME) && (typeName == null || typeName.equals(ns1_myOperationFailedFault_LiteralSerializer.getXmlType()) || ns1_myOperationFailedFault_LiteralSerializer instanceof ArraySerializerBase && typeName.equals(SOAPConstants.QNAME_ENCODING_ARRAY))) {
                Object root = ns1_myOperationFailedFault_LiteralSerializer.deserialize(ns1_OperationFailed_QNAME, reader, context);
                reader.nextElementContent();
                skipRemainingDetailEntries(reader);
                XMLReaderUtil.verifyReaderState(reader, 2);
                return useProvidedState ? root : state;
            }
            // Reached for an unknown element name or a type mismatch. The base class decides how
            // to read the unrecognised detail.
            return deserializeDetail(reader, context);
        }
    }

    /**
     * Writes one detail element that wraps the fault object. The caller's fault serialization
     * decides where this element appears.
     */
    protected void serializeDetail(Object detail, XMLWriter writer, SOAPSerializationContext context) throws Exception {
        // A null detail is rejected with the message key soap.unexpectedNull and nothing is
        // written.
        if (detail == null) {
            throw new SerializationException("soap.unexpectedNull");
        } else {
            // The detail wrapper is opened before the encoding style is pushed, so the style
            // applies only to its content.
            writer.startElement(DETAIL_QNAME);
            boolean pushed = false;
            // pushed records whether the context actually changed, so the matching pop runs only
            // in that case.
            if (encodingStyle != null) {
                pushed = context.pushEncodingStyle(encodingStyle, writer);
            }
            // The instanceof checks run in a fixed order and the first match wins. Each serializer
            // is given the fault's element name and a null type name.
            if (detail instanceof AccessDeniedFault) {
                ns1_myAccessDeniedFault_LiteralSerializer_Serializer.serialize(detail, ns1_AccessDenied_QNAME, null, writer, context);
            } else if (detail instanceof InconsistentParametersFault) {
                ns1_myInconsistentParametersFault_LiteralSerializer_Serializer.serialize(detail, ns1_InconsistentParameters_QNAME, null, writer, context);
            } else if (detail instanceof InvalidHandleFault) {
                ns1_myInvalidHandleFault_LiteralSerializer_Serializer.serialize(detail, ns1_InvalidHandle_QNAME, null, writer, context);
            } else if (detail instanceof InvalidRegistrationFault) {
                ns1_myInvalidRegistrationFault_LiteralSerializer_Serializer.serialize(detail, ns1_InvalidRegistration_QNAME, null, writer, context);
            } else if (detail instanceof InvalidUserCategoryFault) {
                ns1_myInvalidUserCategoryFault_LiteralSerializer_Serializer.serialize(detail, ns1_InvalidUserCategory_QNAME, null, writer, context);
            } else if (detail instanceof MissingParametersFault) {
                ns1_myMissingParametersFault_LiteralSerializer_Serializer.serialize(detail, ns1_MissingParameters_QNAME, null, writer, context);
            } else if (detail instanceof OperationFailedFault) {
                ns1_myOperationFailedFault_LiteralSerializer_Serializer.serialize(detail, ns1_OperationFailed_QNAME, null, writer, context);
            }
            // This line is reached for any non-null detail. An object that is none of the seven
            // fault classes produces an empty detail element.
            writer.endElement();
            // The encoding style is popped after the element is closed, undoing the push above
            // only when it changed the context.
            if (pushed) {
                context.popEncodingStyle();
            }
        }
    }

    /**
     * Used by initialize to load the fault classes by name the first time they are needed.
     */
    static Class classForName(String s) {
        try {
            return Class.forName(s);
        } catch (ClassNotFoundException cnfe) {
            // The checked ClassNotFoundException becomes an unchecked NoClassDefFoundError that
            // keeps the original message, so a missing fault class makes initialize fail with an
            // Error.
            throw new NoClassDefFoundError(cnfe.getMessage());
        }
    }

    private static final int COM_SUN_PORTAL_WSRP_COMMON_STUBS_INVALIDUSERCATEGORYFAULT_INDEX = 0;
    private static final int COM_SUN_PORTAL_WSRP_COMMON_STUBS_ACCESSDENIEDFAULT_INDEX = 1;
    private static final int COM_SUN_PORTAL_WSRP_COMMON_STUBS_MISSINGPARAMETERSFAULT_INDEX = 2;
    private static final int COM_SUN_PORTAL_WSRP_COMMON_STUBS_OPERATIONFAILEDFAULT_INDEX = 3;
    private static final int COM_SUN_PORTAL_WSRP_COMMON_STUBS_INCONSISTENTPARAMETERSFAULT_INDEX = 4;
    private static final int COM_SUN_PORTAL_WSRP_COMMON_STUBS_INVALIDREGISTRATIONFAULT_INDEX = 5;
    private static final int COM_SUN_PORTAL_WSRP_COMMON_STUBS_INVALIDHANDLEFAULT_INDEX = 6;

    /**
     * These static caches are shared by all instances. They are filled on first use in initialize
     * and stay null until then.
     */
    static Class invalidUserCategoryFaultClass;
    static Class accessDeniedFaultClass;
    static Class missingParametersFaultClass;
    static Class operationFailedFaultClass;
    static Class inconsistentParametersFaultClass;
    static Class invalidRegistrationFaultClass;
    static Class invalidHandleFaultClass;
}
