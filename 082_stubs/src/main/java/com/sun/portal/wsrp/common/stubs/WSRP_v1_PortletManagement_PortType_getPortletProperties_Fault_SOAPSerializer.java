/*
 * Reads and writes the detail section of a SOAP fault raised by the getPortletProperties
 * operation, handling seven WSRP v1 fault kinds, each identified by its element name. initialize
 * must run first: it loads each fault class, fetches that class's serializer from the registry by
 * class and fault type name, and caches both the serializer and its innermost serializer. When
 * reading, deserializeDetail picks a serializer from the name and xsi:type of the first detail
 * entry and hands anything it does not recognise to the base class. When writing, serializeDetail
 * picks the serializer from the runtime class of the value and wraps its output in a detail
 * element.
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
 * Each fault kind is described by four members: the element name written and matched in the
 * detail, the schema type name used for the registry lookup, the serializer used when reading, and
 * its innermost serializer used when writing.
 */
public class WSRP_v1_PortletManagement_PortType_getPortletProperties_Fault_SOAPSerializer
    extends SOAPFaultInfoSerializer {
    /**
     * Element and type names share the WSRP v1 types namespace; deserializeDetail compares
     * incoming entry names against the element names with equals, so both the namespace and the
     * local part must match.
     */
    final private static javax.xml.namespace.QName invalidHandleQName =
        new javax.xml.namespace.QName("urn:oasis:names:tc:wsrp:v1:types",
                                      "InvalidHandle");
    final private static javax.xml.namespace.QName invalidHandleFaultTypeQName =
        new javax.xml.namespace.QName("urn:oasis:names:tc:wsrp:v1:types",
                                      "InvalidHandleFault");
    /**
     * Filled by initialize and null before it; reads go through this serializer, while
     * serializeDetail uses the innermost one on the next line.
     */
    private CombinedSerializer invalidHandleFaultSerializer;
    private CombinedSerializer invalidHandleFaultInnermostSerializer;
    final private static javax.xml.namespace.QName operationFailedQName =
        new javax.xml.namespace.QName("urn:oasis:names:tc:wsrp:v1:types",
                                      "OperationFailed");
    final private static javax.xml.namespace.QName operationFailedFaultTypeQName =
        new javax.xml.namespace.QName("urn:oasis:names:tc:wsrp:v1:types",
                                      "OperationFailedFault");
    private CombinedSerializer operationFailedFaultSerializer;
    private CombinedSerializer operationFailedFaultInnermostSerializer;
    final private static javax.xml.namespace.QName missingParametersQName =
        new javax.xml.namespace.QName("urn:oasis:names:tc:wsrp:v1:types",
                                      "MissingParameters");
    final private static javax.xml.namespace.QName missingParametersFaultTypeQName =
        new javax.xml.namespace.QName("urn:oasis:names:tc:wsrp:v1:types",
                                      "MissingParametersFault");
    private CombinedSerializer missingParametersFaultSerializer;
    private CombinedSerializer missingParametersFaultInnermostSerializer;
    final private static javax.xml.namespace.QName invalidRegistrationQName =
        new javax.xml.namespace.QName("urn:oasis:names:tc:wsrp:v1:types",
                                      "InvalidRegistration");
    final private static javax.xml.namespace.QName invalidRegistrationFaultTypeQName =
        new javax.xml.namespace.QName("urn:oasis:names:tc:wsrp:v1:types",
                                      "InvalidRegistrationFault");
    private CombinedSerializer invalidRegistrationFaultSerializer;
    private CombinedSerializer invalidRegistrationFaultInnermostSerializer;
    final private static javax.xml.namespace.QName invalidUserCategoryQName =
        new javax.xml.namespace.QName("urn:oasis:names:tc:wsrp:v1:types",
                                      "InvalidUserCategory");
    final private static javax.xml.namespace.QName invalidUserCategoryFaultTypeQName =
        new javax.xml.namespace.QName("urn:oasis:names:tc:wsrp:v1:types",
                                      "InvalidUserCategoryFault");
    private CombinedSerializer invalidUserCategoryFaultSerializer;
    private CombinedSerializer invalidUserCategoryFaultInnermostSerializer;
    final private static javax.xml.namespace.QName accessDeniedQName =
        new javax.xml.namespace.QName("urn:oasis:names:tc:wsrp:v1:types",
                                      "AccessDenied");
    final private static javax.xml.namespace.QName accessDeniedFaultTypeQName =
        new javax.xml.namespace.QName("urn:oasis:names:tc:wsrp:v1:types",
                                      "AccessDeniedFault");
    private CombinedSerializer accessDeniedFaultSerializer;
    private CombinedSerializer accessDeniedFaultInnermostSerializer;
    final private static javax.xml.namespace.QName inconsistentParametersQName =
        new javax.xml.namespace.QName("urn:oasis:names:tc:wsrp:v1:types",
                                      "InconsistentParameters");
    final private static javax.xml.namespace.QName inconsistentParametersFaultTypeQName =
        new javax.xml.namespace.QName("urn:oasis:names:tc:wsrp:v1:types",
                                      "InconsistentParametersFault");
    private CombinedSerializer inconsistentParametersFaultSerializer;
    private CombinedSerializer inconsistentParametersFaultInnermostSerializer;
    /**
     * These positions number the fault kinds 0 to 6 for this operation; the
     * getPortletPropertyDescription builder numbers the same kinds differently (access denied is 5
     * here and 3 there), so an index from one operation cannot be reused for the other.
     */
    final private static int INVALID_HANDLE_FAULT_INDEX = 0;
    final private static int OPERATION_FAILED_FAULT_INDEX = 1;
    final private static int MISSING_PARAMETERS_FAULT_INDEX = 2;
    final private static int INVALID_REGISTRATION_FAULT_INDEX = 3;
    final private static int INVALID_USER_CATEGORY_FAULT_INDEX = 4;
    final private static int ACCESS_DENIED_FAULT_INDEX = 5;
    final private static int INCONSISTENT_PARAMETERS_FAULT_INDEX = 6;
    /**
     * Package-private and static, so the classes loaded by the first initialize call are shared by
     * every instance, and later calls skip loadClass.
     */
    static Class invalidHandleFaultClass;
    static Class operationFailedFaultClass;
    static Class missingParametersFaultClass;
    static Class invalidRegistrationFaultClass;
    static Class invalidUserCategoryFaultClass;
    static Class accessDeniedFaultClass;
    static Class inconsistentParametersFaultClass;
    /**
     * Only records the nullability and type-encoding flags in the base class; no fault serializer
     * exists until initialize runs.
     */
    public WSRP_v1_PortletManagement_PortType_getPortletProperties_Fault_SOAPSerializer(boolean isNullable,
                                                                                         boolean encodeType) {
        super(isNullable, encodeType);
    }

    /**
     * The base class is initialized first so that its own state is ready before the seven lookups.
     * A class that cannot be found ends the method with NoClassDefFoundError from loadClass, and a
     * registry entry that is not a CombinedSerializer ends it with ClassCastException; either way
     * the later fields stay null.
     */
    public void initialize(InternalTypeMappingRegistry registry) throws Exception {
        super.initialize(registry);
        // The conditional assigns the static field on first use. For example, when
        // invalidHandleFaultClass is null the class is loaded and stored, and that same value is
        // then passed to the registry together with the InvalidHandleFault type name.
        invalidHandleFaultSerializer =
                (CombinedSerializer)registry.getSerializer("", invalidHandleFaultClass ==
                                                            null ?
                                                            invalidHandleFaultClass =
                                                            loadClass("com.sun.portal.wsrp.common.stubs.InvalidHandleFault") :
                                                            invalidHandleFaultClass,
                                                            invalidHandleFaultTypeQName);
        // Cached so that serializeDetail can write the fault body through the innermost serializer
        // without unwrapping it on every call.
        invalidHandleFaultInnermostSerializer =
                invalidHandleFaultSerializer.getInnermostSerializer();
        operationFailedFaultSerializer =
                (CombinedSerializer)registry.getSerializer("", operationFailedFaultClass ==
                                                            null ?
                                                            operationFailedFaultClass =
                                                            loadClass("com.sun.portal.wsrp.common.stubs.OperationFailedFault") :
                                                            operationFailedFaultClass,
                                                            operationFailedFaultTypeQName);
        operationFailedFaultInnermostSerializer =
                operationFailedFaultSerializer.getInnermostSerializer();
        missingParametersFaultSerializer =
                (CombinedSerializer)registry.getSerializer("", missingParametersFaultClass ==
                                                            null ?
                                                            missingParametersFaultClass =
                                                            loadClass("com.sun.portal.wsrp.common.stubs.MissingParametersFault") :
                                                            missingParametersFaultClass,
                                                            missingParametersFaultTypeQName);
        missingParametersFaultInnermostSerializer =
                missingParametersFaultSerializer.getInnermostSerializer();
        invalidRegistrationFaultSerializer =
                (CombinedSerializer)registry.getSerializer("", invalidRegistrationFaultClass ==
                                                            null ?
                                                            invalidRegistrationFaultClass =
                                                            loadClass("com.sun.portal.wsrp.common.stubs.InvalidRegistrationFault") :
                                                            invalidRegistrationFaultClass,
                                                            invalidRegistrationFaultTypeQName);
        invalidRegistrationFaultInnermostSerializer =
                invalidRegistrationFaultSerializer.getInnermostSerializer();
        invalidUserCategoryFaultSerializer =
                (CombinedSerializer)registry.getSerializer("", invalidUserCategoryFaultClass ==
                                                            null ?
                                                            invalidUserCategoryFaultClass =
                                                            loadClass("com.sun.portal.wsrp.common.stubs.InvalidUserCategoryFault") :
                                                            invalidUserCategoryFaultClass,
                                                            invalidUserCategoryFaultTypeQName);
        invalidUserCategoryFaultInnermostSerializer =
                invalidUserCategoryFaultSerializer.getInnermostSerializer();
        accessDeniedFaultSerializer =
                (CombinedSerializer)registry.getSerializer("", accessDeniedFaultClass ==
                                                            null ?
                                                            accessDeniedFaultClass =
                                                            loadClass("com.sun.portal.wsrp.common.stubs.AccessDeniedFault") :
                                                            accessDeniedFaultClass,
                                                            accessDeniedFaultTypeQName);
        accessDeniedFaultInnermostSerializer =
                accessDeniedFaultSerializer.getInnermostSerializer();
        inconsistentParametersFaultSerializer =
                (CombinedSerializer)registry.getSerializer("", inconsistentParametersFaultClass ==
                                                            null ?
                                                            inconsistentParametersFaultClass =
                                                            loadClass("com.sun.portal.wsrp.common.stubs.InconsistentParametersFault") :
                                                            inconsistentParametersFaultClass,
                                                            inconsistentParametersFaultTypeQName);
        inconsistentParametersFaultInnermostSerializer =
                inconsistentParametersFaultSerializer.getInnermostSerializer();
    }

    /**
     * Expects the reader to be on the start of the detail element. Only the first child entry
     * decides the result, and any entries after it are skipped. An empty or unrecognised detail is
     * passed to the base class's two-argument deserializeDetail.
     */
    protected Object deserializeDetail(SOAPDeserializationState initialState,
                                       XMLReader reader,
                                       SOAPDeserializationContext context,
                                       SOAPFaultInfo faultInfo) throws Exception {
        boolean active = true;
        Object multiRefValue = null;
        Object instanceValue = null;
        Object value = null;
        Object newValue = null;
        // Moves from the detail start tag to its first child element, or to the detail end tag
        // when there are no children.
        reader.nextElementContent();
        // An empty detail has no entry to match, so the base class decides what to return.
        if (reader.getState() == XMLReader.END) {
            return deserializeDetail(reader, context);
        }

        // Anything other than a start tag here raises an exception rather than being matched.
        XMLReaderUtil.verifyReaderState(reader, XMLReader.START);

        QName entryName = reader.getName();
        // getType reads the entry's xsi:type attribute and gives null when the entry has none.
        QName typeName = getType(reader);
        // An entry is accepted when it has no xsi:type, when its xsi:type equals the serializer's
        // XML type, or when the serializer is an array serializer and the type is the SOAP
        // encoding Array. For example, an AccessDenied entry typed AccessDeniedFault is
        // deserialized here, while one typed with any other name skips the remaining branches and
        // reaches the fallback at the end.
        if (entryName.equals(accessDeniedQName)) {
            if (typeName == null ||
                typeName.equals(accessDeniedFaultSerializer.getXmlType()) ||
                accessDeniedFaultSerializer instanceof ArraySerializerBase &&
                typeName.equals(SOAPConstants.QNAME_ENCODING_ARRAY)) {
                value =
                        accessDeniedFaultSerializer.deserialize(accessDeniedQName,
                                                                reader,
                                                                context);
                // Steps past the deserialized entry and discards any further detail entries. It
                // then insists that the reader sits on the detail end tag, so the caller resumes
                // after the whole detail element.
                reader.nextElementContent();
                skipRemainingDetailEntries(reader);
                XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
                return active ? value : (Object)initialState;
            }
        } else if (entryName.equals(inconsistentParametersQName)) {
            if (typeName == null ||
                typeName.equals(inconsistentParametersFaultSerializer.getXmlType()) ||
                inconsistentParametersFaultSerializer instanceof ArraySerializerBase &&
                typeName.equals(SOAPConstants.QNAME_ENCODING_ARRAY)) {
                value =
                        inconsistentParametersFaultSerializer.deserialize(inconsistentParametersQName,
                                                                          reader,
                                                                          context);
                reader.nextElementContent();
                skipRemainingDetailEntries(reader);
                XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
                return active ? value : (Object)initialState;
            }
        } else if (entryName.equals(invalidHandleQName)) {
            if (typeName == null ||
                typeName.equals(invalidHandleFaultSerializer.getXmlType()) ||
                invalidHandleFaultSerializer instanceof ArraySerializerBase &&
                typeName.equals(SOAPConstants.QNAME_ENCODING_ARRAY)) {
                value =
                        invalidHandleFaultSerializer.deserialize(invalidHandleQName,
                                                                 reader,
                                                                 context);
                reader.nextElementContent();
                skipRemainingDetailEntries(reader);
                XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
                return active ? value : (Object)initialState;
            }
        } else if (entryName.equals(invalidRegistrationQName)) {
            if (typeName == null ||
                typeName.equals(invalidRegistrationFaultSerializer.getXmlType()) ||
                invalidRegistrationFaultSerializer instanceof ArraySerializerBase &&
                typeName.equals(SOAPConstants.QNAME_ENCODING_ARRAY)) {
                value =
                        invalidRegistrationFaultSerializer.deserialize(invalidRegistrationQName,
                                                                       reader,
                                                                       context);
                reader.nextElementContent();
                skipRemainingDetailEntries(reader);
                XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
                return active ? value : (Object)initialState;
            }
        } else if (entryName.equals(invalidUserCategoryQName)) {
            if (typeName == null ||
                typeName.equals(invalidUserCategoryFaultSerializer.getXmlType()) ||
                invalidUserCategoryFaultSerializer instanceof ArraySerializerBase &&
                typeName.equals(SOAPConstants.QNAME_ENCODING_ARRAY)) {
                value =
                        invalidUserCategoryFaultSerializer.deserialize(invalidUserCategoryQName,
                                                                       reader,
                                                                       context);
                reader.nextElementContent();
                skipRemainingDetailEntries(reader);
                XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
                return active ? value : (Object)initialState;
            }
        } else if (entryName.equals(missingParametersQName)) {
            if (typeName == null ||
                typeName.equals(missingParametersFaultSerializer.getXmlType()) ||
                missingParametersFaultSerializer instanceof ArraySerializerBase &&
                typeName.equals(SOAPConstants.QNAME_ENCODING_ARRAY)) {
                value =
                        missingParametersFaultSerializer.deserialize(missingParametersQName,
                                                                     reader,
                                                                     context);
                reader.nextElementContent();
                skipRemainingDetailEntries(reader);
                XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
                return active ? value : (Object)initialState;
            }
        } else if (entryName.equals(operationFailedQName)) {
            if (typeName == null ||
                typeName.equals(operationFailedFaultSerializer.getXmlType()) ||
                operationFailedFaultSerializer instanceof ArraySerializerBase &&
                typeName.equals(SOAPConstants.QNAME_ENCODING_ARRAY)) {
                value =
                        operationFailedFaultSerializer.deserialize(operationFailedQName,
                                                                   reader,
                                                                   context);
                reader.nextElementContent();
                skipRemainingDetailEntries(reader);
                XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
                return active ? value : (Object)initialState;
            }
        }
        // Reached when the entry name is not one of the seven or its xsi:type was rejected; the
        // reader is still on that entry's start tag when the base class takes over.
        return deserializeDetail(reader, context);
    }

    /**
     * A null value throws before any output, so no half-written detail element is left. A value of
     * none of the seven fault classes produces an empty detail element.
     */
    protected void serializeDetail(Object value, XMLWriter writer,
                                   SOAPSerializationContext context) throws Exception {
        if (value == null) {
            throw new SerializationException("soap.unexpectedNull");
        }
        writer.startElement(DETAIL_QNAME);
        // Records whether the push took effect, so that the pop at the end happens only for a push
        // that did and the context's encoding style stack stays balanced.
        boolean encodingStyleFound = false;
        if (encodingStyle != null) {
            encodingStyleFound = context.pushEncodingStyle(encodingStyle, writer);
        }
        // The first instanceof test that matches wins, so the order matters only if one fault
        // class extends another. Each serializer writes the fault under its own element name
        // inside the detail.
        if (value instanceof com.sun.portal.wsrp.common.stubs.AccessDeniedFault) {
            accessDeniedFaultInnermostSerializer.serialize(value, accessDeniedQName,
                                                           null, writer,
                                                           context);
        } else if (value instanceof com.sun.portal.wsrp.common.stubs.InconsistentParametersFault) {
            inconsistentParametersFaultInnermostSerializer.serialize(value,
                                                                     inconsistentParametersQName,
                                                                     null,
                                                                     writer,
                                                                     context);
        } else if (value instanceof com.sun.portal.wsrp.common.stubs.InvalidHandleFault) {
            invalidHandleFaultInnermostSerializer.serialize(value, invalidHandleQName,
                                                            null, writer,
                                                            context);
        } else if (value instanceof com.sun.portal.wsrp.common.stubs.InvalidRegistrationFault) {
            invalidRegistrationFaultInnermostSerializer.serialize(value,
                                                                  invalidRegistrationQName,
                                                                  null,
                                                                  writer,
                                                                  context);
        } else if (value instanceof com.sun.portal.wsrp.common.stubs.InvalidUserCategoryFault) {
            invalidUserCategoryFaultInnermostSerializer.serialize(value,
                                                                  invalidUserCategoryQName,
                                                                  null,
                                                                  writer,
                                                                  context);
        } else if (value instanceof com.sun.portal.wsrp.common.stubs.MissingParametersFault) {
            missingParametersFaultInnermostSerializer.serialize(value,
                                                                missingParametersQName,
                                                                null,
                                                                writer,
                                                                context);
        } else if (value instanceof com.sun.portal.wsrp.common.stubs.OperationFailedFault) {
            operationFailedFaultInnermostSerializer.serialize(value,
                                                              operationFailedQName,
                                                              null,
                                                              writer,
                                                              context);
        }
        // Closes the detail element before popping the encoding style, undoing the opening steps
        // in reverse order.
        writer.endElement();
        if (encodingStyleFound) {
            context.popEncodingStyle();
        }
    }

    /**
     * Resolves a stub class by name with Class.forName and turns the checked
     * ClassNotFoundException into a NoClassDefFoundError carrying the same message. This lets
     * initialize call it inside an expression, and a missing class stops initialization with an
     * Error.
     */
    static Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
