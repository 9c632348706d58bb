/*
 * Converts the fault detail of the WSRP v1 setPortletProperties operation between XML and seven
 * fault classes: InvalidHandle, AccessDenied, OperationFailed, InconsistentParameters,
 * MissingParameters, InvalidRegistration and InvalidUserCategory. initialize must run first, since
 * it fills every serializer field from the type mapping registry. deserializeDetail picks a
 * serializer by the name of the first element inside detail plus a type check, reads one fault and
 * skips any further entries; unmatched input goes to the inherited two-argument deserializeDetail.
 * serializeDetail picks by the object's runtime class and writes that fault inside a detail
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

public class WSRP_v1_PortletManagement_PortType_setPortletProperties_Fault_SOAPSerializer
	extends SOAPFaultInfoSerializer
{
	/**
	 * Each fault has two static names in the WSRP v1 types namespace: the element QName, used to
	 * match incoming detail entries and to name written ones, and the type QName, used only as the
	 * lookup key in initialize.
	 */
	private static final QName ns1_InvalidHandle_QNAME = new QName("urn:oasis:names:tc:wsrp:v1:types", "InvalidHandle");
	private static final QName ns1_InvalidHandleFault_TYPE_QNAME = new QName("urn:oasis:names:tc:wsrp:v1:types", "InvalidHandleFault");
	/**
	 * Each fault keeps two serializers: the one returned by the registry, used in
	 * deserializeDetail to read and to supply the expected XML type, and its innermost serializer,
	 * used in serializeDetail to write. Both stay null until initialize runs, so calling either
	 * detail method before that throws NullPointerException.
	 */
	private CombinedSerializer ns1_myInvalidHandleFault_LiteralSerializer;
	private CombinedSerializer ns1_myInvalidHandleFault_LiteralSerializer_Serializer;
	private static final QName ns1_AccessDenied_QNAME = new QName("urn:oasis:names:tc:wsrp:v1:types", "AccessDenied");
	private static final QName ns1_AccessDeniedFault_TYPE_QNAME = new QName("urn:oasis:names:tc:wsrp:v1:types", "AccessDeniedFault");
	private CombinedSerializer ns1_myAccessDeniedFault_LiteralSerializer;
	private CombinedSerializer ns1_myAccessDeniedFault_LiteralSerializer_Serializer;
	private static final QName ns1_OperationFailed_QNAME = new QName("urn:oasis:names:tc:wsrp:v1:types", "OperationFailed");
	private static final QName ns1_OperationFailedFault_TYPE_QNAME = new QName("urn:oasis:names:tc:wsrp:v1:types", "OperationFailedFault");
	private CombinedSerializer ns1_myOperationFailedFault_LiteralSerializer;
	private CombinedSerializer ns1_myOperationFailedFault_LiteralSerializer_Serializer;
	private static final QName ns1_InconsistentParameters_QNAME = new QName("urn:oasis:names:tc:wsrp:v1:types", "InconsistentParameters");
	private static final QName ns1_InconsistentParametersFault_TYPE_QNAME = new QName("urn:oasis:names:tc:wsrp:v1:types", "InconsistentParametersFault");
	private CombinedSerializer ns1_myInconsistentParametersFault_LiteralSerializer;
	private CombinedSerializer ns1_myInconsistentParametersFault_LiteralSerializer_Serializer;
	private static final QName ns1_MissingParameters_QNAME = new QName("urn:oasis:names:tc:wsrp:v1:types", "MissingParameters");
	private static final QName ns1_MissingParametersFault_TYPE_QNAME = new QName("urn:oasis:names:tc:wsrp:v1:types", "MissingParametersFault");
	private CombinedSerializer ns1_myMissingParametersFault_LiteralSerializer;
	private CombinedSerializer ns1_myMissingParametersFault_LiteralSerializer_Serializer;
	private static final QName ns1_InvalidRegistration_QNAME = new QName("urn:oasis:names:tc:wsrp:v1:types", "InvalidRegistration");
	private static final QName ns1_InvalidRegistrationFault_TYPE_QNAME = new QName("urn:oasis:names:tc:wsrp:v1:types", "InvalidRegistrationFault");
	private CombinedSerializer ns1_myInvalidRegistrationFault_LiteralSerializer;
	private CombinedSerializer ns1_myInvalidRegistrationFault_LiteralSerializer_Serializer;
	private static final QName ns1_InvalidUserCategory_QNAME = new QName("urn:oasis:names:tc:wsrp:v1:types", "InvalidUserCategory");
	private static final QName ns1_InvalidUserCategoryFault_TYPE_QNAME = new QName("urn:oasis:names:tc:wsrp:v1:types", "InvalidUserCategoryFault");
	private CombinedSerializer ns1_myInvalidUserCategoryFault_LiteralSerializer;
	private CombinedSerializer ns1_myInvalidUserCategoryFault_LiteralSerializer_Serializer;
	private static final int COM_SUN_PORTAL_WSRP_COMMON_STUBS_INVALIDHANDLEFAULT_INDEX = 0;
	private static final int COM_SUN_PORTAL_WSRP_COMMON_STUBS_ACCESSDENIEDFAULT_INDEX = 1;
	private static final int COM_SUN_PORTAL_WSRP_COMMON_STUBS_OPERATIONFAILEDFAULT_INDEX = 2;
	private static final int COM_SUN_PORTAL_WSRP_COMMON_STUBS_INCONSISTENTPARAMETERSFAULT_INDEX = 3;
	private static final int COM_SUN_PORTAL_WSRP_COMMON_STUBS_MISSINGPARAMETERSFAULT_INDEX = 4;
	private static final int COM_SUN_PORTAL_WSRP_COMMON_STUBS_INVALIDREGISTRATIONFAULT_INDEX = 5;
	private static final int COM_SUN_PORTAL_WSRP_COMMON_STUBS_INVALIDUSERCATEGORYFAULT_INDEX = 6;
	
    /**
     * Both flags go unchanged to SOAPFaultInfoSerializer; the serializer fields are filled later
     * by initialize, not here.
     */
    public WSRP_v1_PortletManagement_PortType_setPortletProperties_Fault_SOAPSerializer(boolean encodeType, boolean isNullable)
    {
        super(encodeType, isNullable);
    }
    
    /**
     * Calls the superclass initialize first, then resolves the seven fault serializers. Each
     * result is cast to CombinedSerializer, so a registry entry of another kind fails here with
     * ClassCastException rather than later during a read or write.
     */
    public void initialize(InternalTypeMappingRegistry registry) throws Exception
    {
        super.initialize(registry);
    	// The lookup key is the Java class together with the type QName, so
    	// InvalidHandleFault.class paired with the InvalidHandleFault type name selects the
    	// serializer registered for exactly that pair.
    	ns1_myInvalidHandleFault_LiteralSerializer = (CombinedSerializer) registry.getSerializer("", com.sun.portal.wsrp.common.stubs.InvalidHandleFault.class, ns1_InvalidHandleFault_TYPE_QNAME);
        // The innermost serializer is taken once and cached, so serializeDetail writes through it
        // directly rather than through the outer registry serializer.
        ns1_myInvalidHandleFault_LiteralSerializer_Serializer = (CombinedSerializer)ns1_myInvalidHandleFault_LiteralSerializer.getInnermostSerializer();
        
    	ns1_myAccessDeniedFault_LiteralSerializer = (CombinedSerializer) registry.getSerializer("", com.sun.portal.wsrp.common.stubs.AccessDeniedFault.class, ns1_AccessDeniedFault_TYPE_QNAME);
        ns1_myAccessDeniedFault_LiteralSerializer_Serializer = (CombinedSerializer)ns1_myAccessDeniedFault_LiteralSerializer.getInnermostSerializer();
        
    	ns1_myOperationFailedFault_LiteralSerializer = (CombinedSerializer) registry.getSerializer("", com.sun.portal.wsrp.common.stubs.OperationFailedFault.class, ns1_OperationFailedFault_TYPE_QNAME);
        ns1_myOperationFailedFault_LiteralSerializer_Serializer = (CombinedSerializer)ns1_myOperationFailedFault_LiteralSerializer.getInnermostSerializer();
        
    	ns1_myInconsistentParametersFault_LiteralSerializer = (CombinedSerializer) registry.getSerializer("", com.sun.portal.wsrp.common.stubs.InconsistentParametersFault.class, ns1_InconsistentParametersFault_TYPE_QNAME);
        ns1_myInconsistentParametersFault_LiteralSerializer_Serializer = (CombinedSerializer)ns1_myInconsistentParametersFault_LiteralSerializer.getInnermostSerializer();
        
    	ns1_myMissingParametersFault_LiteralSerializer = (CombinedSerializer) registry.getSerializer("", com.sun.portal.wsrp.common.stubs.MissingParametersFault.class, ns1_MissingParametersFault_TYPE_QNAME);
        ns1_myMissingParametersFault_LiteralSerializer_Serializer = (CombinedSerializer)ns1_myMissingParametersFault_LiteralSerializer.getInnermostSerializer();
        
    	ns1_myInvalidRegistrationFault_LiteralSerializer = (CombinedSerializer) registry.getSerializer("", com.sun.portal.wsrp.common.stubs.InvalidRegistrationFault.class, ns1_InvalidRegistrationFault_TYPE_QNAME);
        ns1_myInvalidRegistrationFault_LiteralSerializer_Serializer = (CombinedSerializer)ns1_myInvalidRegistrationFault_LiteralSerializer.getInnermostSerializer();
        
    	ns1_myInvalidUserCategoryFault_LiteralSerializer = (CombinedSerializer) registry.getSerializer("", com.sun.portal.wsrp.common.stubs.InvalidUserCategoryFault.class, ns1_InvalidUserCategoryFault_TYPE_QNAME);
        ns1_myInvalidUserCategoryFault_LiteralSerializer_Serializer = (CombinedSerializer)ns1_myInvalidUserCategoryFault_LiteralSerializer.getInnermostSerializer();
        
    }
    
    /**
     * Called with the reader on the detail element. Returns the deserialized fault when the first
     * child matches one of the seven element names and passes its type check; otherwise returns
     * whatever the two-argument deserializeDetail overload yields for the same reader and context.
     * At most one detail entry is deserialized here.
     */
    protected Object deserializeDetail(SOAPDeserializationState state, 
        XMLReader reader, SOAPDeserializationContext context, SOAPFaultInfo faultInfo)
        throws Exception
    {
        // hasDetail is set true and never changed, so every matching branch returns its fault
        // object rather than state.
        boolean hasDetail = true;

        Object accessdeniedFault = null;
        Object inconsistentparametersFault = null;
        Object invalidhandleFault = null;
        Object invalidregistrationFault = null;
        Object invalidusercategoryFault = null;
        Object missingparametersFault = null;
        Object operationfailedFault = null;

        // Moves from the detail start tag to its first child element, or to the detail end tag
        // when detail has no child elements.
        reader.nextElementContent();
        // An empty detail has nothing to dispatch on, so it goes straight to the fallback.
        if (reader.getState() == XMLReader.END) {
            return deserializeDetail(reader, context);
        }
        // From here the reader must be on a start tag; any other state makes verifyReaderState
        // throw, so the name and type below always come from an element.
        XMLReaderUtil.verifyReaderState(reader, XMLReader.START);
    	QName name = reader.getName();
        // A null type is accepted by every branch below.
        QName type = getType(reader);
        // Dispatch is by element name, checked in alphabetical order of fault name; since the
        // names are distinct, at most one branch is entered. A name that matches but fails its
        // type test does not try other branches and reaches the fallback at the end.
        if (name.equals(ns1_AccessDenied_QNAME))
        {
            // The element is accepted when it declares no type, declares exactly the XML type of
            // this fault's registry serializer, or declares the SOAP encoding array type while
            // that serializer is an ArraySerializerBase.
            if ((type == null) ||
                type.equals(ns1_myAccessDeniedFault_LiteralSerializer.getXmlType()) ||
                ((ns1_myAccessDeniedFault_LiteralSerializer instanceof ArraySerializerBase) && type.equals(SOAPConstants.QNAME_ENCODING_ARRAY)))
            {
                // Reading uses the registry serializer, not the innermost one, under the
                // AccessDenied element name.
                accessdeniedFault = 
                    ns1_myAccessDeniedFault_LiteralSerializer.deserialize(ns1_AccessDenied_QNAME, reader, context);
                // Three closing steps shared by every branch: advance past the fault element, skip
                // any further sibling entries inside detail, then insist the reader stands on the
                // detail end tag. Only the first entry becomes the result; later ones are
                // discarded, and a reader left elsewhere makes verifyReaderState throw.
                reader.nextElementContent();
                skipRemainingDetailEntries(reader);
                XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
                return hasDetail ? (Object)accessdeniedFault : (Object)state;
            }
        }
        else if (name.equals(ns1_InconsistentParameters_QNAME))
        {
            if ((type == null) ||
                type.equals(ns1_myInconsistentParametersFault_LiteralSerializer.getXmlType()) ||
                ((ns1_myInconsistentParametersFault_LiteralSerializer instanceof ArraySerializerBase) && type.equals(SOAPConstants.QNAME_ENCODING_ARRAY)))
            {
                inconsistentparametersFault = 
                    ns1_myInconsistentParametersFault_LiteralSerializer.deserialize(ns1_InconsistentParameters_QNAME, reader, context);
                reader.nextElementContent();
                skipRemainingDetailEntries(reader);
                XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
                return hasDetail ? (Object)inconsistentparametersFault : (Object)state;
            }
        }
        else if (name.equals(ns1_InvalidHandle_QNAME))
        {
            // Worked case: a detail holding one InvalidHandle element for which getType yields
            // null passes the first test; the element is read into invalidhandleFault, any
            // following entries are skipped, the reader ends on the detail end tag, and that
            // object is returned.
            if ((type == null) ||
                type.equals(ns1_myInvalidHandleFault_LiteralSerializer.getXmlType()) ||
                ((ns1_myInvalidHandleFault_LiteralSerializer instanceof ArraySerializerBase) && type.equals(SOAPConstants.QNAME_ENCODING_ARRAY)))
            {
                invalidhandleFault = 
                    ns1_myInvalidHandleFault_LiteralSerializer.deserialize(ns1_InvalidHandle_QNAME, reader, context);
                reader.nextElementContent();
                skipRemainingDetailEntries(reader);
                XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
                return hasDetail ? (Object)invalidhandleFault : (Object)state;
            }
        }
        else if (name.equals(ns1_InvalidRegistration_QNAME))
        {
            if ((type == null) ||
                type.equals(ns1_myInvalidRegistrationFault_LiteralSerializer.getXmlType()) ||
                ((ns1_myInvalidRegistrationFault_LiteralSerializer instanceof ArraySerializerBase) && type.equals(SOAPConstants.QNAME_ENCODING_ARRAY)))
            {
                invalidregistrationFault = 
                    ns1_myInvalidRegistrationFault_LiteralSerializer.deserialize(ns1_InvalidRegistration_QNAME, reader, context);
                reader.nextElementContent();
                skipRemainingDetailEntries(reader);
                XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
                return hasDetail ? (Object)invalidregistrationFault : (Object)state;
            }
        }
        else if (name.equals(ns1_InvalidUserCategory_QNAME))
        {
            if ((type == null) ||
                type.equals(ns1_myInvalidUserCategoryFault_LiteralSerializer.getXmlType()) ||
                ((ns1_myInvalidUserCategoryFault_LiteralSerializer instanceof ArraySerializerBase) && type.equals(SOAPConstants.QNAME_ENCODING_ARRAY)))
            {
                invalidusercategoryFault = 
                    ns1_myInvalidUserCategoryFault_LiteralSerializer.deserialize(ns1_InvalidUserCategory_QNAME, reader, context);
                reader.nextElementContent();
                skipRemainingDetailEntries(reader);
                XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
                return hasDetail ? (Object)invalidusercategoryFault : (Object)state;
            }
        }
        else if (name.equals(ns1_MissingParameters_QNAME))
        {
            if ((type == null) ||
                type.equals(ns1_myMissingParametersFault_LiteralSerializer.getXmlType()) ||
                ((ns1_myMissingParametersFault_LiteralSerializer instanceof ArraySerializerBase) && type.equals(SOAPConstants.QNAME_ENCODING_ARRAY)))
            {
                missingparametersFault = 
                    ns1_myMissingParametersFault_LiteralSerializer.deserialize(ns1_MissingParameters_QNAME, reader, context);
                reader.nextElementContent();
                skipRemainingDetailEntries(reader);
                XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
                return hasDetail ? (Object)missingparametersFault : (Object)state;
            }
        }
        else if (name.equals(ns1_OperationFailed_QNAME))
        {
            if ((type == null) ||
                type.equals(ns1_myOperationFailedFault_LiteralSerializer.getXmlType()) ||
                ((ns1_myOperationFailedFault_LiteralSerializer instanceof ArraySerializerBase) && type.equals(SOAPConstants.QNAME_ENCODING_ARRAY)))
            {
                operationfailedFault = 
                    ns1_myOperationFailedFault_LiteralSerializer.deserialize(ns1_OperationFailed_QNAME, reader, context);
                reader.nextElementContent();
                skipRemainingDetailEntries(reader);
                XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
                return hasDetail ? (Object)operationfailedFault : (Object)state;
            }
        }
        // Reached when the first element's name matches none of the seven faults, or matches but
        // fails its type test; the reader is still on that element's start tag, because no branch
        // consumed it.
        return deserializeDetail(reader, context);
    }

    /**
     * Writes obj as the content of one detail element; the concrete fault class decides which
     * innermost serializer writes it and which element name it gets.
     */
    protected void serializeDetail(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception
    {
    	// A null fault is rejected with the message key soap.unexpectedNull before anything is
    	// written, so no open detail element is left on the writer.
    	if (obj == null)
        {
            throw new SerializationException("soap.unexpectedNull");
        }
        
        writer.startElement(DETAIL_QNAME);
        boolean encodingStylePushed = false;
        // The inherited encodingStyle is pushed only when set; the flag records the push so
        // exactly one matching pop happens after the detail element is closed.
        if (encodingStyle != null)
        {
            encodingStylePushed = true;
            context.pushEncodingStyle(encodingStyle, writer);
        }
        // The first instanceof test that holds decides, in alphabetical order of fault name. An
        // object of none of the seven classes passes no test, so the result is an empty detail
        // element and no exception.
        if (obj instanceof com.sun.portal.wsrp.common.stubs.AccessDeniedFault)
        {
            // Written with the innermost serializer cached in initialize, under the same element
            // name deserializeDetail matches for this fault.
            ns1_myAccessDeniedFault_LiteralSerializer_Serializer.serialize(obj, ns1_AccessDenied_QNAME, null, writer, context);
        }
        else if (obj instanceof com.sun.portal.wsrp.common.stubs.InconsistentParametersFault)
        {
            ns1_myInconsistentParametersFault_LiteralSerializer_Serializer.serialize(obj, ns1_InconsistentParameters_QNAME, null, writer, context);
        }
        else if (obj instanceof com.sun.portal.wsrp.common.stubs.InvalidHandleFault)
        {
            ns1_myInvalidHandleFault_LiteralSerializer_Serializer.serialize(obj, ns1_InvalidHandle_QNAME, null, writer, context);
        }
        else if (obj instanceof com.sun.portal.wsrp.common.stubs.InvalidRegistrationFault)
        {
            ns1_myInvalidRegistrationFault_LiteralSerializer_Serializer.serialize(obj, ns1_InvalidRegistration_QNAME, null, writer, context);
        }
        else if (obj instanceof com.sun.portal.wsrp.common.stubs.InvalidUserCategoryFault)
        {
            ns1_myInvalidUserCategoryFault_LiteralSerializer_Serializer.serialize(obj, ns1_InvalidUserCategory_QNAME, null, writer, context);
        }
        else if (obj instanceof com.sun.portal.wsrp.common.stubs.MissingParametersFault)
        {
            ns1_myMissingParametersFault_LiteralSerializer_Serializer.serialize(obj, ns1_MissingParameters_QNAME, null, writer, context);
        }
        else if (obj instanceof com.sun.portal.wsrp.common.stubs.OperationFailedFault)
        {
            ns1_myOperationFailedFault_LiteralSerializer_Serializer.serialize(obj, ns1_OperationFailed_QNAME, null, writer, context);
        }
        writer.endElement();
        
        // The pop comes after endElement, so the pushed encoding style covers the whole detail
        // element, mirroring the push made before its content.
        if (encodingStylePushed)
        {
            context.popEncodingStyle();
        }
    }
}
