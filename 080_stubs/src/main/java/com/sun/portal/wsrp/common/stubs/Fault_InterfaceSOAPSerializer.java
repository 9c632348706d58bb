/*
 * Serializes and deserializes values of type Fault and its fourteen fault subtypes by handing each
 * value to one serializer per subtype. initialize must run before doDeserialize or
 * doSerializeInstance, because it fills every serializer field from the registry and builds a
 * Fault_LiteralSerializer for the base Fault type. When reading, the type that getType finds on
 * the element picks the subtype serializer. When writing, a chain of instanceof checks picks it.
 * The base Fault serializer handles what matches neither. The subtype Class objects are loaded
 * lazily into static fields that every instance shares.
 */
package com.sun.portal.wsrp.common.stubs;

/**
 * The constructor, initialize, doDeserialize and doSerializeInstance are the only code here; the
 * rest is QName constants, serializer fields and cached Class fields.
 */
public class Fault_InterfaceSOAPSerializer extends com.sun.xml.rpc.encoding.InterfaceSerializerBase implements com.sun.xml.rpc.encoding.Initializable {
    
    /**
     * Each QName constant in the WSRP v1 types namespace is used only as the XML-type part of one
     * registry lookup in initialize, paired with the serializer field that follows it.
     */
    private static final javax.xml.namespace.QName
        ACCESS_DENIED_FAULT_TYPE_QNAME =
        new javax.xml.namespace.QName(
        "urn:oasis:names:tc:wsrp:v1:types",
        "AccessDeniedFault");
    /**
     * Null until initialize runs; afterwards it holds the innermost serializer the registry
     * returned for the paired subtype, and both doDeserialize and doSerializeInstance call it
     * directly.
     */
    private com.sun.xml.rpc.encoding.CombinedSerializer
        accessDeniedFaultSerializer;
    private static final javax.xml.namespace.QName
        INCONSISTENT_PARAMETERS_FAULT_TYPE_QNAME =
        new javax.xml.namespace.QName(
        "urn:oasis:names:tc:wsrp:v1:types",
        "InconsistentParametersFault");
    private com.sun.xml.rpc.encoding.CombinedSerializer
        inconsistentParametersFaultSerializer;
    private static final javax.xml.namespace.QName
        INVALID_COOKIE_FAULT_TYPE_QNAME =
        new javax.xml.namespace.QName(
        "urn:oasis:names:tc:wsrp:v1:types",
        "InvalidCookieFault");
    private com.sun.xml.rpc.encoding.CombinedSerializer
        invalidCookieFaultSerializer;
    private static final javax.xml.namespace.QName
        INVALID_HANDLE_FAULT_TYPE_QNAME =
        new javax.xml.namespace.QName(
        "urn:oasis:names:tc:wsrp:v1:types",
        "InvalidHandleFault");
    private com.sun.xml.rpc.encoding.CombinedSerializer
        invalidHandleFaultSerializer;
    private static final javax.xml.namespace.QName
        INVALID_REGISTRATION_FAULT_TYPE_QNAME =
        new javax.xml.namespace.QName(
        "urn:oasis:names:tc:wsrp:v1:types",
        "InvalidRegistrationFault");
    private com.sun.xml.rpc.encoding.CombinedSerializer
        invalidRegistrationFaultSerializer;
    private static final javax.xml.namespace.QName
        INVALID_SESSION_FAULT_TYPE_QNAME =
        new javax.xml.namespace.QName(
        "urn:oasis:names:tc:wsrp:v1:types",
        "InvalidSessionFault");
    private com.sun.xml.rpc.encoding.CombinedSerializer
        invalidSessionFaultSerializer;
    private static final javax.xml.namespace.QName
        INVALID_USER_CATEGORY_FAULT_TYPE_QNAME =
        new javax.xml.namespace.QName(
        "urn:oasis:names:tc:wsrp:v1:types",
        "InvalidUserCategoryFault");
    private com.sun.xml.rpc.encoding.CombinedSerializer
        invalidUserCategoryFaultSerializer;
    private static final javax.xml.namespace.QName
        MISSING_PARAMETERS_FAULT_TYPE_QNAME =
        new javax.xml.namespace.QName(
        "urn:oasis:names:tc:wsrp:v1:types",
        "MissingParametersFault");
    private com.sun.xml.rpc.encoding.CombinedSerializer
        missingParametersFaultSerializer;
    private static final javax.xml.namespace.QName
        OPERATION_FAILED_FAULT_TYPE_QNAME =
        new javax.xml.namespace.QName(
        "urn:oasis:names:tc:wsrp:v1:types",
        "OperationFailedFault");
    private com.sun.xml.rpc.encoding.CombinedSerializer
        operationFailedFaultSerializer;
    private static final javax.xml.namespace.QName
        PORTLET_STATE_CHANGE_REQUIRED_FAULT_TYPE_QNAME =
        new javax.xml.namespace.QName(
        "urn:oasis:names:tc:wsrp:v1:types",
        "PortletStateChangeRequiredFault");
    private com.sun.xml.rpc.encoding.CombinedSerializer
        portletStateChangeRequiredFaultSerializer;
    private static final javax.xml.namespace.QName
        UNSUPPORTED_LOCALE_FAULT_TYPE_QNAME =
        new javax.xml.namespace.QName(
        "urn:oasis:names:tc:wsrp:v1:types",
        "UnsupportedLocaleFault");
    private com.sun.xml.rpc.encoding.CombinedSerializer
        unsupportedLocaleFaultSerializer;
    private static final javax.xml.namespace.QName
        UNSUPPORTED_MIME_TYPE_FAULT_TYPE_QNAME =
        new javax.xml.namespace.QName(
        "urn:oasis:names:tc:wsrp:v1:types",
        "UnsupportedMimeTypeFault");
    private com.sun.xml.rpc.encoding.CombinedSerializer
        unsupportedMimeTypeFaultSerializer;
    private static final javax.xml.namespace.QName
        UNSUPPORTED_MODE_FAULT_TYPE_QNAME =
        new javax.xml.namespace.QName(
        "urn:oasis:names:tc:wsrp:v1:types",
        "UnsupportedModeFault");
    private com.sun.xml.rpc.encoding.CombinedSerializer
        unsupportedModeFaultSerializer;
    private static final javax.xml.namespace.QName
        UNSUPPORTED_WINDOW_STATE_FAULT_TYPE_QNAME =
        new javax.xml.namespace.QName(
        "urn:oasis:names:tc:wsrp:v1:types",
        "UnsupportedWindowStateFault");
    private com.sun.xml.rpc.encoding.CombinedSerializer
        unsupportedWindowStateFaultSerializer;
    /**
     * Serializer for the plain Fault type, used when no subtype matches on either path; unlike the
     * others it is built directly in initialize, not looked up.
     */
    private com.sun.xml.rpc.encoding.CombinedSerializer
        faultSerializer;
    
    /**
     * type is the XML type this serializer is created for and encodeType is forwarded unchanged;
     * the base constructor also gets a fixed true as its third flag.
     */
    public Fault_InterfaceSOAPSerializer(
        javax.xml.namespace.QName type,
        java.lang.String encodingStyle,
        boolean encodeType) {
        // The argument order of the base constructor differs from this constructor's (type,
        // encodeType, true, encodingStyle), so keep it as is when editing.
        super(type, encodeType, true, encodingStyle);
    }
    
    /**
     * Each subtype gets two steps: ask the registry for the serializer keyed by encoding-style
     * argument, Java class and XML type QName, then unwrap it with getInnermostSerializer. The
     * Class argument comes from a static cache and is loaded with classForName only while that
     * cache is null. Any exception from the registry passes through to the caller. A class that
     * cannot be loaded surfaces as NoClassDefFoundError. If this method is not called, every later
     * call hits a null field.
     */
    public void initialize(
        com.sun.xml.rpc.encoding.InternalTypeMappingRegistry registry)
        throws java.lang.Exception {
        // The ternary assigns the static field as a side effect, so the class name is resolved
        // once and reused by later initialize calls on any instance.
        accessDeniedFaultSerializer =
            (com.sun.xml.rpc.encoding.CombinedSerializer) registry.getSerializer(
            "",
            accessDeniedFaultClass == null
                ? (accessDeniedFaultClass = classForName("com.sun.portal.wsrp.common.stubs.AccessDeniedFault"))
                : accessDeniedFaultClass,
            ACCESS_DENIED_FAULT_TYPE_QNAME);
        // Replaces the registered serializer with the one it wraps, if any, so that later
        // getXmlType and deserialize calls reach the type serializer itself.
        accessDeniedFaultSerializer =
            accessDeniedFaultSerializer.getInnermostSerializer();
        // The thirteen blocks from here on repeat the same lookup-and-unwrap for the other
        // subtypes. Adding a subtype needs a QName constant, a serializer field, a static Class
        // field, a block here, and a branch in both doDeserialize and doSerializeInstance.
        inconsistentParametersFaultSerializer =
            (com.sun.xml.rpc.encoding.CombinedSerializer) registry.getSerializer(
            "",
            inconsistentParametersFaultClass == null
                ? (inconsistentParametersFaultClass = classForName("com.sun.portal.wsrp.common.stubs.InconsistentParametersFault"))
                : inconsistentParametersFaultClass,
            INCONSISTENT_PARAMETERS_FAULT_TYPE_QNAME);
        inconsistentParametersFaultSerializer =
            inconsistentParametersFaultSerializer.getInnermostSerializer();
        invalidCookieFaultSerializer =
            (com.sun.xml.rpc.encoding.CombinedSerializer) registry.getSerializer(
            "",
            invalidCookieFaultClass == null
                ? (invalidCookieFaultClass = classForName("com.sun.portal.wsrp.common.stubs.InvalidCookieFault"))
                : invalidCookieFaultClass,
            INVALID_COOKIE_FAULT_TYPE_QNAME);
        invalidCookieFaultSerializer =
            invalidCookieFaultSerializer.getInnermostSerializer();
        invalidHandleFaultSerializer =
            (com.sun.xml.rpc.encoding.CombinedSerializer) registry.getSerializer(
            "",
            invalidHandleFaultClass == null
                ? (invalidHandleFaultClass = classForName("com.sun.portal.wsrp.common.stubs.InvalidHandleFault"))
                : invalidHandleFaultClass,
            INVALID_HANDLE_FAULT_TYPE_QNAME);
        invalidHandleFaultSerializer =
            invalidHandleFaultSerializer.getInnermostSerializer();
        invalidRegistrationFaultSerializer =
            (com.sun.xml.rpc.encoding.CombinedSerializer) registry.getSerializer(
            "",
            invalidRegistrationFaultClass == null
                ? (invalidRegistrationFaultClass = classForName("com.sun.portal.wsrp.common.stubs.InvalidRegistrationFault"))
                : invalidRegistrationFaultClass,
            INVALID_REGISTRATION_FAULT_TYPE_QNAME);
        invalidRegistrationFaultSerializer =
            invalidRegistrationFaultSerializer.getInnermostSerializer();
        invalidSessionFaultSerializer =
            (com.sun.xml.rpc.encoding.CombinedSerializer) registry.getSerializer(
            "",
            invalidSessionFaultClass == null
                ? (invalidSessionFaultClass = classForName("com.sun.portal.wsrp.common.stubs.InvalidSessionFault"))
                : invalidSessionFaultClass,
            INVALID_SESSION_FAULT_TYPE_QNAME);
        invalidSessionFaultSerializer =
            invalidSessionFaultSerializer.getInnermostSerializer();
        invalidUserCategoryFaultSerializer =
            (com.sun.xml.rpc.encoding.CombinedSerializer) registry.getSerializer(
            "",
            invalidUserCategoryFaultClass == null
                ? (invalidUserCategoryFaultClass = classForName("com.sun.portal.wsrp.common.stubs.InvalidUserCategoryFault"))
                : invalidUserCategoryFaultClass,
            INVALID_USER_CATEGORY_FAULT_TYPE_QNAME);
        invalidUserCategoryFaultSerializer =
            invalidUserCategoryFaultSerializer.getInnermostSerializer();
        missingParametersFaultSerializer =
            (com.sun.xml.rpc.encoding.CombinedSerializer) registry.getSerializer(
            "",
            missingParametersFaultClass == null
                ? (missingParametersFaultClass = classForName("com.sun.portal.wsrp.common.stubs.MissingParametersFault"))
                : missingParametersFaultClass,
            MISSING_PARAMETERS_FAULT_TYPE_QNAME);
        missingParametersFaultSerializer =
            missingParametersFaultSerializer.getInnermostSerializer();
        operationFailedFaultSerializer =
            (com.sun.xml.rpc.encoding.CombinedSerializer) registry.getSerializer(
            "",
            operationFailedFaultClass == null
                ? (operationFailedFaultClass = classForName("com.sun.portal.wsrp.common.stubs.OperationFailedFault"))
                : operationFailedFaultClass,
            OPERATION_FAILED_FAULT_TYPE_QNAME);
        operationFailedFaultSerializer =
            operationFailedFaultSerializer.getInnermostSerializer();
        portletStateChangeRequiredFaultSerializer =
            (com.sun.xml.rpc.encoding.CombinedSerializer) registry.getSerializer(
            "",
            portletStateChangeRequiredFaultClass == null
                ? (portletStateChangeRequiredFaultClass = classForName("com.sun.portal.wsrp.common.stubs.PortletStateChangeRequiredFault"))
                : portletStateChangeRequiredFaultClass,
            PORTLET_STATE_CHANGE_REQUIRED_FAULT_TYPE_QNAME);
        portletStateChangeRequiredFaultSerializer =
            portletStateChangeRequiredFaultSerializer.getInnermostSerializer();
        unsupportedLocaleFaultSerializer =
            (com.sun.xml.rpc.encoding.CombinedSerializer) registry.getSerializer(
            "",
            unsupportedLocaleFaultClass == null
                ? (unsupportedLocaleFaultClass = classForName("com.sun.portal.wsrp.common.stubs.UnsupportedLocaleFault"))
                : unsupportedLocaleFaultClass,
            UNSUPPORTED_LOCALE_FAULT_TYPE_QNAME);
        unsupportedLocaleFaultSerializer =
            unsupportedLocaleFaultSerializer.getInnermostSerializer();
        unsupportedMimeTypeFaultSerializer =
            (com.sun.xml.rpc.encoding.CombinedSerializer) registry.getSerializer(
            "",
            unsupportedMimeTypeFaultClass == null
                ? (unsupportedMimeTypeFaultClass = classForName("com.sun.portal.wsrp.common.stubs.UnsupportedMimeTypeFault"))
                : unsupportedMimeTypeFaultClass,
            UNSUPPORTED_MIME_TYPE_FAULT_TYPE_QNAME);
        unsupportedMimeTypeFaultSerializer =
            unsupportedMimeTypeFaultSerializer.getInnermostSerializer();
        unsupportedModeFaultSerializer =
            (com.sun.xml.rpc.encoding.CombinedSerializer) registry.getSerializer(
            "",
            unsupportedModeFaultClass == null
                ? (unsupportedModeFaultClass = classForName("com.sun.portal.wsrp.common.stubs.UnsupportedModeFault"))
                : unsupportedModeFaultClass,
            UNSUPPORTED_MODE_FAULT_TYPE_QNAME);
        unsupportedModeFaultSerializer =
            unsupportedModeFaultSerializer.getInnermostSerializer();
        unsupportedWindowStateFaultSerializer =
            (com.sun.xml.rpc.encoding.CombinedSerializer) registry.getSerializer(
            "",
            unsupportedWindowStateFaultClass == null
                ? (unsupportedWindowStateFaultClass = classForName("com.sun.portal.wsrp.common.stubs.UnsupportedWindowStateFault"))
                : unsupportedWindowStateFaultClass,
            UNSUPPORTED_WINDOW_STATE_FAULT_TYPE_QNAME);
        unsupportedWindowStateFaultSerializer =
            unsupportedWindowStateFaultSerializer.getInnermostSerializer();
        // The base type's QName is built here, independent of the type given to this serializer's
        // constructor.
        javax.xml.namespace.QName typeQName =
            new javax.xml.namespace.QName(
                "urn:oasis:names:tc:wsrp:v1:types",
                "Fault");
        // Constructed directly with encodeType false rather than taken from the registry, so no
        // Class lookup is needed for Fault itself.
        faultSerializer =
            (com
            .sun
            .xml
            .rpc
            .encoding
            .CombinedSerializer) (new Fault_LiteralSerializer(
                typeQName,
                "",
                false));
        // Unwrapped like the subtype serializers, so the fallback paths call the innermost
        // serializer too.
        faultSerializer = faultSerializer.getInnermostSerializer();
        // Fault_LiteralSerializer implements Initializable, so this check passes unless the
        // unwrapping returned a different object.
        if (faultSerializer instanceof com.sun.xml.rpc.encoding.Initializable)
            ((com.sun.xml.rpc.encoding.Initializable) faultSerializer).initialize(
                registry);
    }
    
    /**
     * Tries the fourteen subtype serializers in a fixed order, and the first whose getXmlType
     * equals the element's type reads the element and returns at once. For example, an element
     * typed InvalidCookieFault fails the first two checks and is read by
     * invalidCookieFaultSerializer in the third. A null type skips every subtype check and goes to
     * the base Fault serializer. A non-null type that matches nothing, the base type included,
     * raises DeserializationException.
     */
    public java.lang.Object doDeserialize(
        javax.xml.namespace.QName type,
        com.sun.xml.rpc.streaming.XMLReader reader,
        com.sun.xml.rpc.encoding.SOAPDeserializationContext context)
        throws java.lang.Exception {
        // May be null when the element carries no type information; every check below tests for
        // null first, so null never reaches equals.
        javax.xml.namespace.QName instanceType = getType(reader);
        // The comparison is against the QName the unwrapped serializer reports, not against the
        // constants above, so matching depends on what the registry returned.
        if (instanceType != null
            && instanceType.equals(accessDeniedFaultSerializer.getXmlType())) {
            java.lang.Object obj_1;
            obj_1 = accessDeniedFaultSerializer.deserialize(type, reader, context);
            return obj_1;
        }
        if (instanceType != null
            && instanceType.equals(
                inconsistentParametersFaultSerializer.getXmlType())) {
            java.lang.Object obj_2;
            obj_2 =
                inconsistentParametersFaultSerializer.deserialize(
                    type,
                    reader,
                    context);
            return obj_2;
        }
        if (instanceType != null
            && instanceType.equals(invalidCookieFaultSerializer.getXmlType())) {
            java.lang.Object obj_3;
            obj_3 = invalidCookieFaultSerializer.deserialize(type, reader, context);
            return obj_3;
        }
        if (instanceType != null
            && instanceType.equals(invalidHandleFaultSerializer.getXmlType())) {
            java.lang.Object obj_4;
            obj_4 = invalidHandleFaultSerializer.deserialize(type, reader, context);
            return obj_4;
        }
        if (instanceType != null
            && instanceType.equals(
                invalidRegistrationFaultSerializer.getXmlType())) {
            java.lang.Object obj_5;
            obj_5 =
                invalidRegistrationFaultSerializer.deserialize(
                    type,
                    reader,
                    context);
            return obj_5;
        }
        if (instanceType != null
            && instanceType.equals(invalidSessionFaultSerializer.getXmlType())) {
            java.lang.Object obj_6;
            obj_6 = invalidSessionFaultSerializer.deserialize(type, reader, context);
            return obj_6;
        }
        if (instanceType != null
            && instanceType.equals(
                invalidUserCategoryFaultSerializer.getXmlType())) {
            java.lang.Object obj_7;
            obj_7 =
                invalidUserCategoryFaultSerializer.deserialize(
                    type,
                    reader,
                    context);
            return obj_7;
        }
        if (instanceType != null
            && instanceType.equals(
                missingParametersFaultSerializer.getXmlType())) {
            java.lang.Object obj_8;
            obj_8 =
                missingParametersFaultSerializer.deserialize(
                    type,
                    reader,
                    context);
            return obj_8;
        }
        if (instanceType != null
            && instanceType.equals(operationFailedFaultSerializer.getXmlType())) {
            java.lang.Object obj_9;
            obj_9 =
                operationFailedFaultSerializer.deserialize(type, reader, context);
            return obj_9;
        }
        if (instanceType != null
            && instanceType.equals(
                portletStateChangeRequiredFaultSerializer.getXmlType())) {
            java.lang.Object obj_10;
            obj_10 =
                portletStateChangeRequiredFaultSerializer.deserialize(
                    type,
                    reader,
                    context);
            return obj_10;
        }
        if (instanceType != null
            && instanceType.equals(
                unsupportedLocaleFaultSerializer.getXmlType())) {
            java.lang.Object obj_11;
            obj_11 =
                unsupportedLocaleFaultSerializer.deserialize(
                    type,
                    reader,
                    context);
            return obj_11;
        }
        if (instanceType != null
            && instanceType.equals(
                unsupportedMimeTypeFaultSerializer.getXmlType())) {
            java.lang.Object obj_12;
            obj_12 =
                unsupportedMimeTypeFaultSerializer.deserialize(
                    type,
                    reader,
                    context);
            return obj_12;
        }
        if (instanceType != null
            && instanceType.equals(
                unsupportedModeFaultSerializer.getXmlType())) {
            java.lang.Object obj_13;
            obj_13 =
                unsupportedModeFaultSerializer.deserialize(type, reader, context);
            return obj_13;
        }
        if (instanceType != null
            && instanceType.equals(
                unsupportedWindowStateFaultSerializer.getXmlType())) {
            java.lang.Object obj_14;
            obj_14 =
                unsupportedWindowStateFaultSerializer.deserialize(
                    type,
                    reader,
                    context);
            return obj_14;
        }
        // Reached only when no subtype matched. A non-null type is accepted only if it equals the
        // base serializer's XML type, and the exception gets the unmatched type's text as its
        // second argument.
        if (instanceType != null
            && !instanceType.equals(faultSerializer.getXmlType()))
            throw new com.sun.xml.rpc.encoding.DeserializationException(
                "soap.unexpectedElementType",
                new java.lang.Object[] { "", instanceType.toString()});
        java.lang.Object obj;
        // A null or base-typed element ends up here and is read as a plain Fault.
        obj = faultSerializer.deserialize(type, reader, context);
        // While the reader sits on an element start, that element is skipped whole and the reader
        // moves on. Any elements still left after the base Fault is read are discarded. This
        // happens only on the fallback path, since subtype matches return earlier.
        for (; reader.getState() == com.sun.xml.rpc.streaming.XMLReader.START;
            reader.nextElementContent())
            reader.skipElement();
        return obj;
    }
    
    /**
     * Dispatches on the runtime class of obj rather than on the type argument. The instanceof
     * checks run in the listed order and the first match wins, so a class extending one of these
     * fault types is written by that type's serializer. Any other Fault goes to faultSerializer,
     * whose doSerialize writes no child content.
     */
    public void doSerializeInstance(
        java.lang.Object obj,
        javax.xml.namespace.QName type,
        com.sun.xml.rpc.encoding.SerializerCallback callback,
        com.sun.xml.rpc.streaming.XMLWriter writer,
        com.sun.xml.rpc.encoding.SOAPSerializationContext context)
        throws java.lang.Exception {
        // A non-Fault argument fails here with ClassCastException before anything is written.
        Fault instance = (Fault) obj;
        // Keep this chain and the matching checks in doDeserialize in the same set of subtypes, or
        // values written by one path will not be read back by the other.
        if (obj instanceof AccessDeniedFault)
            accessDeniedFaultSerializer.serialize(obj, type, callback, writer, context);
        else if (obj instanceof InconsistentParametersFault)
            inconsistentParametersFaultSerializer.serialize(
                obj,
                type,
                callback,
                writer,
                context);
        else if (obj instanceof InvalidCookieFault)
            invalidCookieFaultSerializer.serialize(obj, type, callback, writer, context);
        else if (obj instanceof InvalidHandleFault)
            invalidHandleFaultSerializer.serialize(obj, type, callback, writer, context);
        else if (obj instanceof InvalidRegistrationFault)
            invalidRegistrationFaultSerializer.serialize(
                obj,
                type,
                callback,
                writer,
                context);
        else if (obj instanceof InvalidSessionFault)
            invalidSessionFaultSerializer.serialize(obj, type, callback, writer, context);
        else if (obj instanceof InvalidUserCategoryFault)
            invalidUserCategoryFaultSerializer.serialize(
                obj,
                type,
                callback,
                writer,
                context);
        else if (obj instanceof MissingParametersFault)
            missingParametersFaultSerializer.serialize(obj, type, callback, writer, context);
        else if (obj instanceof OperationFailedFault)
            operationFailedFaultSerializer.serialize(obj, type, callback, writer, context);
        else if (obj instanceof PortletStateChangeRequiredFault)
            portletStateChangeRequiredFaultSerializer.serialize(
                obj,
                type,
                callback,
                writer,
                context);
        else if (obj instanceof UnsupportedLocaleFault)
            unsupportedLocaleFaultSerializer.serialize(obj, type, callback, writer, context);
        else if (obj instanceof UnsupportedMimeTypeFault)
            unsupportedMimeTypeFaultSerializer.serialize(
                obj,
                type,
                callback,
                writer,
                context);
        else if (obj instanceof UnsupportedModeFault)
            unsupportedModeFaultSerializer.serialize(obj, type, callback, writer, context);
        else if (obj instanceof UnsupportedWindowStateFault)
            unsupportedWindowStateFaultSerializer.serialize(
                obj,
                type,
                callback,
                writer,
                context);
        else
            faultSerializer.serialize(obj, type, callback, writer, context);
    }
    
    /**
     * Static Class caches, shared by all instances and visible to the package. Each starts null
     * and is set the first time initialize needs that class.
     */
    static java.lang.Class accessDeniedFaultClass = null;
    static java.lang.Class inconsistentParametersFaultClass = null;
    static java.lang.Class invalidCookieFaultClass = null;
    static java.lang.Class invalidHandleFaultClass = null;
    static java.lang.Class invalidRegistrationFaultClass = null;
    static java.lang.Class invalidSessionFaultClass = null;
    static java.lang.Class invalidUserCategoryFaultClass = null;
    static java.lang.Class missingParametersFaultClass = null;
    static java.lang.Class operationFailedFaultClass = null;
    static java.lang.Class portletStateChangeRequiredFaultClass = null;
    static java.lang.Class unsupportedLocaleFaultClass = null;
    static java.lang.Class unsupportedMimeTypeFaultClass = null;
    static java.lang.Class unsupportedModeFaultClass = null;
    static java.lang.Class unsupportedWindowStateFaultClass = null;
    
    /**
     * Wraps Class.forName, which resolves the name with this class's own loader. It turns the
     * checked ClassNotFoundException into NoClassDefFoundError carrying the same message, so it
     * can be used inside an expression.
     */
    static java.lang.Class classForName(java.lang.String className) {
        try {
            return java.lang.Class.forName(className);
        } catch (java.lang.ClassNotFoundException e) {
            throw new java.lang.NoClassDefFoundError(e.getMessage());
        }
    }
}
