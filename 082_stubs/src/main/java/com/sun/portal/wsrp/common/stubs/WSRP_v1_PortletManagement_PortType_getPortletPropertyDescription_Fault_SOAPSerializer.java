/*
 * Reads and writes the SOAP fault detail for the getPortletPropertyDescription operation, which
 * can carry one of seven WSRP v1 fault types. initialize must run before either direction, because
 * it fetches from the registry a literal serializer for each fault class by its XML type and keeps
 * the innermost serializer beside it. deserializeDetail picks a serializer by the detail's first
 * child element name and checks its xsi type. It decodes that one entry and skips the rest, and
 * falls back to the two-argument deserializeDetail otherwise. serializeDetail picks the serializer
 * by the Java class of the detail object and writes it inside a detail element. The fault classes
 * are loaded by name on first use into static fields shared by every instance.
 */
package com.sun.portal.wsrp.common.stubs;

public class WSRP_v1_PortletManagement_PortType_getPortletPropertyDescription_Fault_SOAPSerializer extends com.sun.xml.rpc.encoding.SOAPFaultInfoSerializer {
    
    /**
     * Each fault has an element name, used to match and to write the detail entry, and a type
     * name, used only to look up its serializer in initialize; all of them are in the WSRP v1
     * types namespace.
     */
    private static final javax.xml.namespace.QName invalidHandleQName = new javax.xml.namespace.QName("urn:oasis:names:tc:wsrp:v1:types", "InvalidHandle");
    
    private static final javax.xml.namespace.QName invalidHandleFaultTypeQName = new javax.xml.namespace.QName("urn:oasis:names:tc:wsrp:v1:types", "InvalidHandleFault");
    
    /**
     * Registry serializer for the InvalidHandleFault class; deserializeDetail reads through it and
     * compares its XML type with the incoming xsi type, while the innermost one below does the
     * writing.
     */
    private com.sun.xml.rpc.encoding.CombinedSerializer invalidHandleFaultLiteralSerializer;
    
    private com.sun.xml.rpc.encoding.CombinedSerializer invalidHandleFaultLiteralInnermostSerializer;
    
    private static final javax.xml.namespace.QName operationFailedQName = new javax.xml.namespace.QName("urn:oasis:names:tc:wsrp:v1:types", "OperationFailed");
    
    private static final javax.xml.namespace.QName operationFailedFaultTypeQName = new javax.xml.namespace.QName("urn:oasis:names:tc:wsrp:v1:types", "OperationFailedFault");
    
    /**
     * Same pairing for OperationFailedFault: the outer serializer reads, the innermost one writes.
     */
    private com.sun.xml.rpc.encoding.CombinedSerializer operationFailedFaultLiteralSerializer;
    
    private com.sun.xml.rpc.encoding.CombinedSerializer operationFailedFaultLiteralInnermostSerializer;
    
    private static final javax.xml.namespace.QName missingParametersQName = new javax.xml.namespace.QName("urn:oasis:names:tc:wsrp:v1:types", "MissingParameters");
    
    private static final javax.xml.namespace.QName missingParametersFaultTypeQName = new javax.xml.namespace.QName("urn:oasis:names:tc:wsrp:v1:types", "MissingParametersFault");
    
    /**
     * Same pairing for MissingParametersFault.
     */
    private com.sun.xml.rpc.encoding.CombinedSerializer missingParametersFaultLiteralSerializer;
    
    private com.sun.xml.rpc.encoding.CombinedSerializer missingParametersFaultLiteralInnermostSerializer;
    
    private static final javax.xml.namespace.QName accessDeniedQName = new javax.xml.namespace.QName("urn:oasis:names:tc:wsrp:v1:types", "AccessDenied");
    
    private static final javax.xml.namespace.QName accessDeniedFaultTypeQName = new javax.xml.namespace.QName("urn:oasis:names:tc:wsrp:v1:types", "AccessDeniedFault");
    
    /**
     * Same pairing for AccessDeniedFault.
     */
    private com.sun.xml.rpc.encoding.CombinedSerializer accessDeniedFaultLiteralSerializer;
    
    private com.sun.xml.rpc.encoding.CombinedSerializer accessDeniedFaultLiteralInnermostSerializer;
    
    private static final javax.xml.namespace.QName invalidRegistrationQName = new javax.xml.namespace.QName("urn:oasis:names:tc:wsrp:v1:types", "InvalidRegistration");
    
    private static final javax.xml.namespace.QName invalidRegistrationFaultTypeQName = new javax.xml.namespace.QName("urn:oasis:names:tc:wsrp:v1:types", "InvalidRegistrationFault");
    
    /**
     * Same pairing for InvalidRegistrationFault.
     */
    private com.sun.xml.rpc.encoding.CombinedSerializer invalidRegistrationFaultLiteralSerializer;
    
    private com.sun.xml.rpc.encoding.CombinedSerializer invalidRegistrationFaultLiteralInnermostSerializer;
    
    private static final javax.xml.namespace.QName invalidUserCategoryQName = new javax.xml.namespace.QName("urn:oasis:names:tc:wsrp:v1:types", "InvalidUserCategory");
    
    private static final javax.xml.namespace.QName invalidUserCategoryFaultTypeQName = new javax.xml.namespace.QName("urn:oasis:names:tc:wsrp:v1:types", "InvalidUserCategoryFault");
    
    /**
     * Same pairing for InvalidUserCategoryFault.
     */
    private com.sun.xml.rpc.encoding.CombinedSerializer invalidUserCategoryFaultLiteralSerializer;
    
    private com.sun.xml.rpc.encoding.CombinedSerializer invalidUserCategoryFaultLiteralInnermostSerializer;
    
    private static final javax.xml.namespace.QName inconsistentParametersQName = new javax.xml.namespace.QName("urn:oasis:names:tc:wsrp:v1:types", "InconsistentParameters");
    
    private static final javax.xml.namespace.QName inconsistentParametersFaultTypeQName = new javax.xml.namespace.QName("urn:oasis:names:tc:wsrp:v1:types", "InconsistentParametersFault");
    
    /**
     * Same pairing for InconsistentParametersFault.
     */
    private com.sun.xml.rpc.encoding.CombinedSerializer inconsistentParametersFaultLiteralSerializer;
    
    private com.sun.xml.rpc.encoding.CombinedSerializer inconsistentParametersFaultLiteralInnermostSerializer;
    
    /**
     * Fixed position 0 to 6 for each fault kind, in the order the fields above are declared; none
     * of the methods in this class reads them.
     */
    private static final int INVALID_HANDLE_FAULT_INDEX = 0;
    
    private static final int OPERATION_FAILED_FAULT_INDEX = 1;
    
    private static final int MISSING_PARAMETERS_FAULT_INDEX = 2;
    
    private static final int ACCESS_DENIED_FAULT_INDEX = 3;
    
    private static final int INVALID_REGISTRATION_FAULT_INDEX = 4;
    
    private static final int INVALID_USER_CATEGORY_FAULT_INDEX = 5;
    
    private static final int INCONSISTENT_PARAMETERS_FAULT_INDEX = 6;
    
    /**
     * Both flags go unchanged to SOAPFaultInfoSerializer.
     */
    public WSRP_v1_PortletManagement_PortType_getPortletPropertyDescription_Fault_SOAPSerializer(boolean encodeType, boolean isNullable) {
        super(encodeType, isNullable);
    }    
    /**
     * Must be called before any serialize or deserialize call, since every serializer field starts
     * null. The base class is initialized first, then each fault is looked up with an empty
     * encoding style and its type QName. A class that cannot be found surfaces as
     * NoClassDefFoundError from loadClass. A registry result that is not a CombinedSerializer
     * fails the cast with ClassCastException.
     */
    public void initialize(com.sun.xml.rpc.encoding.InternalTypeMappingRegistry registry) throws java.lang.Exception {
        super.initialize(registry);
        invalidHandleFaultLiteralSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer)
            registry.getSerializer("",
            invalidHandleFaultClass == null ? (invalidHandleFaultClass = loadClass("com.sun.portal.wsrp.common.stubs.InvalidHandleFault")) : invalidHandleFaultClass, invalidHandleFaultTypeQName);
        // The innermost serializer is the one beneath any layers the registry wrapped around the
        // outer serializer, and serializeDetail writes through it directly.
        invalidHandleFaultLiteralInnermostSerializer = invalidHandleFaultLiteralSerializer.getInnermostSerializer();
        operationFailedFaultLiteralSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer)
            registry.getSerializer("",
            operationFailedFaultClass == null ? (operationFailedFaultClass = loadClass("com.sun.portal.wsrp.common.stubs.OperationFailedFault")) : operationFailedFaultClass, operationFailedFaultTypeQName);
        operationFailedFaultLiteralInnermostSerializer = operationFailedFaultLiteralSerializer.getInnermostSerializer();
        missingParametersFaultLiteralSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer)
            registry.getSerializer("",
            missingParametersFaultClass == null ? (missingParametersFaultClass = loadClass("com.sun.portal.wsrp.common.stubs.MissingParametersFault")) : missingParametersFaultClass, missingParametersFaultTypeQName);
        missingParametersFaultLiteralInnermostSerializer = missingParametersFaultLiteralSerializer.getInnermostSerializer();
        accessDeniedFaultLiteralSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer)
            registry.getSerializer("",
            accessDeniedFaultClass == null ? (accessDeniedFaultClass = loadClass("com.sun.portal.wsrp.common.stubs.AccessDeniedFault")) : accessDeniedFaultClass, accessDeniedFaultTypeQName);
        accessDeniedFaultLiteralInnermostSerializer = accessDeniedFaultLiteralSerializer.getInnermostSerializer();
        invalidRegistrationFaultLiteralSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer)
            registry.getSerializer("",
            invalidRegistrationFaultClass == null ? (invalidRegistrationFaultClass = loadClass("com.sun.portal.wsrp.common.stubs.InvalidRegistrationFault")) : invalidRegistrationFaultClass, invalidRegistrationFaultTypeQName);
        invalidRegistrationFaultLiteralInnermostSerializer = invalidRegistrationFaultLiteralSerializer.getInnermostSerializer();
        invalidUserCategoryFaultLiteralSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer)
            registry.getSerializer("",
            invalidUserCategoryFaultClass == null ? (invalidUserCategoryFaultClass = loadClass("com.sun.portal.wsrp.common.stubs.InvalidUserCategoryFault")) : invalidUserCategoryFaultClass, invalidUserCategoryFaultTypeQName);
        invalidUserCategoryFaultLiteralInnermostSerializer = invalidUserCategoryFaultLiteralSerializer.getInnermostSerializer();
        inconsistentParametersFaultLiteralSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer)
            registry.getSerializer("",
            inconsistentParametersFaultClass == null ? (inconsistentParametersFaultClass = loadClass("com.sun.portal.wsrp.common.stubs.InconsistentParametersFault")) : inconsistentParametersFaultClass, inconsistentParametersFaultTypeQName);
        inconsistentParametersFaultLiteralInnermostSerializer = inconsistentParametersFaultLiteralSerializer.getInnermostSerializer();
    }
    
    /**
     * Returns the decoded fault object for a recognised entry; isDetailComplete is set true and
     * never changed here, so the state branch of each return is not taken.
     */
    protected java.lang.Object deserializeDetail(com.sun.xml.rpc.encoding.SOAPDeserializationState state, com.sun.xml.rpc.streaming.XMLReader reader, com.sun.xml.rpc.encoding.SOAPDeserializationContext context, com.sun.xml.rpc.soap.message.SOAPFaultInfo instance) throws java.lang.Exception {
        
        boolean isDetailComplete = true;
        java.lang.Object detail = null;
        java.lang.Object inlineDetail = null;
        java.lang.Object contentList = null;
        java.lang.Object rawDetail = null;
        
        // Moves from the detail start tag to its first child start tag, or to the detail end tag
        // if there is no child.
        reader.nextElementContent();
        // empty detail element
        if (reader.getState() == com.sun.xml.rpc.streaming.XMLReader.END) {
            // An empty detail has nothing to match, so it goes to the two-argument overload.
            return deserializeDetail(reader, context);
        }

        // Anything other than a start tag here makes verifyReaderState throw.
        com.sun.xml.rpc.streaming.XMLReaderUtil.verifyReaderState(reader, com.sun.xml.rpc.streaming.XMLReader.START);
        
        javax.xml.namespace.QName elemName = reader.getName();
        // getType yields the element's xsi type, or null when the element carries none.
        javax.xml.namespace.QName elemType = getType(reader);
        // The element name picks the branch; the type must then be absent, equal to that
        // serializer's XML type, or the SOAP-encoding Array type when the serializer is
        // array-based. For example, an AccessDenied element with no xsi type gives elemType null
        // and is decoded as AccessDeniedFault. The same element typed as some other type fails the
        // check and drops to the fallback at the end.
        if (elemName.equals(accessDeniedQName)) {
            
            if (elemType == null ||
                elemType.equals(accessDeniedFaultLiteralSerializer.getXmlType()) ||
                (accessDeniedFaultLiteralSerializer instanceof com.sun.xml.rpc.encoding.ArraySerializerBase &&
                 elemType.equals(com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_ENCODING_ARRAY))) {
                
                // deserialize consumes the whole AccessDenied element, ending on its end tag.
                detail = accessDeniedFaultLiteralSerializer.deserialize(accessDeniedQName, reader, context);
            
                // Steps past the decoded entry so that skipRemainingDetailEntries starts at the
                // next sibling or at the detail end. Only the first entry is kept, and the reader
                // must finish on the detail end tag or verifyReaderState throws.
                reader.nextElementContent();            
                skipRemainingDetailEntries(reader);
                com.sun.xml.rpc.streaming.XMLReaderUtil.verifyReaderState(reader, com.sun.xml.rpc.streaming.XMLReader.END);            
                return isDetailComplete ? detail : state;
            }
        } else if (elemName.equals(inconsistentParametersQName)) {
            
            if (elemType == null ||
                elemType.equals(inconsistentParametersFaultLiteralSerializer.getXmlType()) ||
                (inconsistentParametersFaultLiteralSerializer instanceof com.sun.xml.rpc.encoding.ArraySerializerBase &&
                 elemType.equals(com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_ENCODING_ARRAY))) {
                
                // Same decode, skip and end check for InconsistentParameters.
                detail = inconsistentParametersFaultLiteralSerializer.deserialize(inconsistentParametersQName, reader, context);
            
                reader.nextElementContent();            
                skipRemainingDetailEntries(reader);
                com.sun.xml.rpc.streaming.XMLReaderUtil.verifyReaderState(reader, com.sun.xml.rpc.streaming.XMLReader.END);            
                return isDetailComplete ? detail : state;
            }
        } else if (elemName.equals(invalidHandleQName)) {
            
            if (elemType == null ||
                elemType.equals(invalidHandleFaultLiteralSerializer.getXmlType()) ||
                (invalidHandleFaultLiteralSerializer instanceof com.sun.xml.rpc.encoding.ArraySerializerBase &&
                 elemType.equals(com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_ENCODING_ARRAY))) {
                
                // Same sequence for InvalidHandle.
                detail = invalidHandleFaultLiteralSerializer.deserialize(invalidHandleQName, reader, context);
            
                reader.nextElementContent();            
                skipRemainingDetailEntries(reader);
                com.sun.xml.rpc.streaming.XMLReaderUtil.verifyReaderState(reader, com.sun.xml.rpc.streaming.XMLReader.END);            
                return isDetailComplete ? detail : state;
            }
        } else if (elemName.equals(invalidRegistrationQName)) {
            
            if (elemType == null ||
                elemType.equals(invalidRegistrationFaultLiteralSerializer.getXmlType()) ||
                (invalidRegistrationFaultLiteralSerializer instanceof com.sun.xml.rpc.encoding.ArraySerializerBase &&
                 elemType.equals(com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_ENCODING_ARRAY))) {
                
                // Same sequence for InvalidRegistration.
                detail = invalidRegistrationFaultLiteralSerializer.deserialize(invalidRegistrationQName, reader, context);
            
                reader.nextElementContent();            
                skipRemainingDetailEntries(reader);
                com.sun.xml.rpc.streaming.XMLReaderUtil.verifyReaderState(reader, com.sun.xml.rpc.streaming.XMLReader.END);            
                return isDetailComplete ? detail : state;
            }
        } else if (elemName.equals(invalidUserCategoryQName)) {
            
            if (elemType == null ||
                elemType.equals(invalidUserCategoryFaultLiteralSerializer.getXmlType()) ||
                (invalidUserCategoryFaultLiteralSerializer instanceof com.sun.xml.rpc.encoding.ArraySerializerBase &&
                 elemType.equals(com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_ENCODING_ARRAY))) {
                
                // Same sequence for InvalidUserCategory.
                detail = invalidUserCategoryFaultLiteralSerializer.deserialize(invalidUserCategoryQName, reader, context);
            
                reader.nextElementContent();            
                skipRemainingDetailEntries(reader);
                com.sun.xml.rpc.streaming.XMLReaderUtil.verifyReaderState(reader, com.sun.xml.rpc.streaming.XMLReader.END);            
                return isDetailComplete ? detail : state;
            }
        } else if (elemName.equals(missingParametersQName)) {
            
            if (elemType == null ||
                elemType.equals(missingParametersFaultLiteralSerializer.getXmlType()) ||
                (missingParametersFaultLiteralSerializer instanceof com.sun.xml.rpc.encoding.ArraySerializerBase &&
                 elemType.equals(com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_ENCODING_ARRAY))) {
                
                // Same sequence for MissingParameters.
                detail = missingParametersFaultLiteralSerializer.deserialize(missingParametersQName, reader, context);
            
                reader.nextElementContent();            
                skipRemainingDetailEntries(reader);
                com.sun.xml.rpc.streaming.XMLReaderUtil.verifyReaderState(reader, com.sun.xml.rpc.streaming.XMLReader.END);            
                return isDetailComplete ? detail : state;
            }
        } else if (elemName.equals(operationFailedQName)) {
            
            if (elemType == null ||
                elemType.equals(operationFailedFaultLiteralSerializer.getXmlType()) ||
                (operationFailedFaultLiteralSerializer instanceof com.sun.xml.rpc.encoding.ArraySerializerBase &&
                 elemType.equals(com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_ENCODING_ARRAY))) {
                
                // Same sequence for OperationFailed.
                detail = operationFailedFaultLiteralSerializer.deserialize(operationFailedQName, reader, context);
            
                reader.nextElementContent();            
                skipRemainingDetailEntries(reader);
                com.sun.xml.rpc.streaming.XMLReaderUtil.verifyReaderState(reader, com.sun.xml.rpc.streaming.XMLReader.END);            
                return isDetailComplete ? detail : state;
            }
        }
        
        // Reached for an element name outside the seven, or for a known name whose type check
        // failed.
        return deserializeDetail(reader, context);
    }
    /**
     * Writes the detail element around one fault entry, choosing the serializer by the object's
     * class rather than by any index.
     */
    protected void serializeDetail(java.lang.Object detail, com.sun.xml.rpc.streaming.XMLWriter writer, com.sun.xml.rpc.encoding.SOAPSerializationContext context) throws java.lang.Exception {
        
        // A null detail is rejected with the "soap.unexpectedNull" key before anything is written.
        if (detail == null) {
            throw new com.sun.xml.rpc.encoding.SerializationException("soap.unexpectedNull");
        }        
        writer.startElement(DETAIL_QNAME);

        // The encoding style is pushed only when one is set, and is popped only if the push
        // reported success. This keeps the context's stack balanced.
        boolean pushedEncodingStyle = false;
        if (encodingStyle != null) {
            pushedEncodingStyle = context.pushEncodingStyle(encodingStyle, writer);
        }
        // The instanceof checks run in the same name order as in deserializeDetail. An object of
        // none of these classes leaves an empty detail element.
        if (detail instanceof AccessDeniedFault) {            
            accessDeniedFaultLiteralInnermostSerializer.serialize(detail, accessDeniedQName, null, writer, context);
        } else if (detail instanceof InconsistentParametersFault) {            
            inconsistentParametersFaultLiteralInnermostSerializer.serialize(detail, inconsistentParametersQName, null, writer, context);
        } else if (detail instanceof InvalidHandleFault) {            
            invalidHandleFaultLiteralInnermostSerializer.serialize(detail, invalidHandleQName, null, writer, context);
        } else if (detail instanceof InvalidRegistrationFault) {            
            invalidRegistrationFaultLiteralInnermostSerializer.serialize(detail, invalidRegistrationQName, null, writer, context);
        } else if (detail instanceof InvalidUserCategoryFault) {            
            invalidUserCategoryFaultLiteralInnermostSerializer.serialize(detail, invalidUserCategoryQName, null, writer, context);
        } else if (detail instanceof MissingParametersFault) {            
            missingParametersFaultLiteralInnermostSerializer.serialize(detail, missingParametersQName, null, writer, context);
        } else if (detail instanceof OperationFailedFault) {            
            operationFailedFaultLiteralInnermostSerializer.serialize(detail, operationFailedQName, null, writer, context);
        }

        // Closes the detail element before the encoding style is popped, so the style covers the
        // whole element.
        writer.endElement();

        if (pushedEncodingStyle) {
            context.popEncodingStyle();
        }
    }
    /**
     * Lazily filled class caches shared across all instances; initialize loads each one only while
     * it is still null.
     */
    static java.lang.Class invalidHandleFaultClass, operationFailedFaultClass, missingParametersFaultClass, 
        accessDeniedFaultClass, invalidRegistrationFaultClass, invalidUserCategoryFaultClass, 
        inconsistentParametersFaultClass;
    
    /**
     * Turns the checked ClassNotFoundException into a NoClassDefFoundError carrying the same
     * message, so the lookup in initialize needs no try block.
     */
    static java.lang.Class loadClass(java.lang.String name) {
        try {
            return java.lang.Class.forName(name);
        } catch (java.lang.ClassNotFoundException e) {
            throw new java.lang.NoClassDefFoundError(e.getMessage());
        }
    }
}
