/*
 * Serializes and deserializes the detail part of a SOAP fault for the clonePortlet operation,
 * mapping seven WSRP fault element names to literal serializers looked up from the type mapping
 * registry. initialize must run before either direction, because it fills the serializer fields
 * that serializeDetail and deserializeDetail read. When writing, the runtime class of the detail
 * object picks the serializer and element name. When reading, the first detail entry's element
 * name and optional type pick the serializer, and anything not recognised goes to the base class's
 * generic detail reading. The fault classes are loaded once by name and kept in static fields
 * shared by all instances.
 */
package com.sun.portal.wsrp.common.stubs;

import com.sun.xml.rpc.encoding.ArraySerializerBase;
import com.sun.xml.rpc.encoding.CombinedSerializer;
import com.sun.xml.rpc.encoding.InternalTypeMappingRegistry;
import com.sun.xml.rpc.encoding.SOAPDeserializationContext;
import com.sun.xml.rpc.encoding.SOAPDeserializationState;
import com.sun.xml.rpc.encoding.SOAPSerializationContext;
import com.sun.xml.rpc.encoding.SerializationException;
import com.sun.xml.rpc.encoding.soap.SOAPConstants;
import com.sun.xml.rpc.soap.message.SOAPFaultInfo;
import com.sun.xml.rpc.streaming.XMLReader;
import com.sun.xml.rpc.streaming.XMLWriter;

import javax.xml.namespace.QName;

/**
 * Only the two detail methods are overridden; everything else about the fault element is left to
 * the base class.
 */
public class WSRP_v1_PortletManagement_PortType_clonePortlet_Fault_SOAPSerializer
  extends com.sun.xml.rpc.encoding.SOAPFaultInfoSerializer
{
  /**
   * Both flags are passed unchanged to the base serializer.
   */
  public WSRP_v1_PortletManagement_PortType_clonePortlet_Fault_SOAPSerializer(boolean encodeType, boolean isNullable)
  {
    super( encodeType, isNullable );
  }
  
  /**
   * Resolves, for each of the seven fault types, a serializer registered under the empty encoding
   * style for its Java class and XML type name. The base class is initialized first.
   */
  public void initialize( InternalTypeMappingRegistry registry ) throws Exception
  {
    super.initialize( registry );
    // The class is loaded by name on first use and cached in the static field, so later instances
    // reuse it.
    _ns1_myInvalidUserCategoryFault_LiteralSerializer = (CombinedSerializer)registry.getSerializer( "", (invalidUserCategoryFaultClass == null) ? (invalidUserCategoryFaultClass = classForName("com.sun.portal.wsrp.common.stubs.InvalidUserCategoryFault")) : invalidUserCategoryFaultClass, _ns1_InvalidUserCategoryFault_TYPE_QNAME );
    // The outer serializer is kept for reading, where its XML type is also checked; its innermost
    // serializer is kept for writing in serializeDetail.
    _ns1_myInvalidUserCategoryFault_LiteralSerializer_Serializer = _ns1_myInvalidUserCategoryFault_LiteralSerializer.getInnermostSerializer();
    _ns1_myOperationFailedFault_LiteralSerializer = (CombinedSerializer)registry.getSerializer( "", (operationFailedFaultClass == null) ? (operationFailedFaultClass = classForName("com.sun.portal.wsrp.common.stubs.OperationFailedFault")) : operationFailedFaultClass, _ns1_OperationFailedFault_TYPE_QNAME );
    _ns1_myOperationFailedFault_LiteralSerializer_Serializer = _ns1_myOperationFailedFault_LiteralSerializer.getInnermostSerializer();
    _ns1_myInconsistentParametersFault_LiteralSerializer = (CombinedSerializer)registry.getSerializer( "", (inconsistentParametersFaultClass == null) ? (inconsistentParametersFaultClass = classForName("com.sun.portal.wsrp.common.stubs.InconsistentParametersFault")) : inconsistentParametersFaultClass, _ns1_InconsistentParametersFault_TYPE_QNAME );
    _ns1_myInconsistentParametersFault_LiteralSerializer_Serializer = _ns1_myInconsistentParametersFault_LiteralSerializer.getInnermostSerializer();
    _ns1_myInvalidHandleFault_LiteralSerializer = (CombinedSerializer)registry.getSerializer( "", (invalidHandleFaultClass == null) ? (invalidHandleFaultClass = classForName("com.sun.portal.wsrp.common.stubs.InvalidHandleFault")) : invalidHandleFaultClass, _ns1_InvalidHandleFault_TYPE_QNAME );
    _ns1_myInvalidHandleFault_LiteralSerializer_Serializer = _ns1_myInvalidHandleFault_LiteralSerializer.getInnermostSerializer();
    _ns1_myMissingParametersFault_LiteralSerializer = (CombinedSerializer)registry.getSerializer( "", (missingParametersFaultClass == null) ? (missingParametersFaultClass = classForName("com.sun.portal.wsrp.common.stubs.MissingParametersFault")) : missingParametersFaultClass, _ns1_MissingParametersFault_TYPE_QNAME );
    _ns1_myMissingParametersFault_LiteralSerializer_Serializer = _ns1_myMissingParametersFault_LiteralSerializer.getInnermostSerializer();
    _ns1_myInvalidRegistrationFault_LiteralSerializer = (CombinedSerializer)registry.getSerializer( "", (invalidRegistrationFaultClass == null) ? (invalidRegistrationFaultClass = classForName("com.sun.portal.wsrp.common.stubs.InvalidRegistrationFault")) : invalidRegistrationFaultClass, _ns1_InvalidRegistrationFault_TYPE_QNAME );
    _ns1_myInvalidRegistrationFault_LiteralSerializer_Serializer = _ns1_myInvalidRegistrationFault_LiteralSerializer.getInnermostSerializer();
    _ns1_myAccessDeniedFault_LiteralSerializer = (CombinedSerializer)registry.getSerializer( "", (accessDeniedFaultClass == null) ? (accessDeniedFaultClass = classForName("com.sun.portal.wsrp.common.stubs.AccessDeniedFault")) : accessDeniedFaultClass, _ns1_AccessDeniedFault_TYPE_QNAME );
    _ns1_myAccessDeniedFault_LiteralSerializer_Serializer = _ns1_myAccessDeniedFault_LiteralSerializer.getInnermostSerializer();
  }
  
  /**
   * Reads the first entry inside the detail element and turns it into the matching fault object
   * when both its element name and its type are accepted. For example, a first entry named
   * AccessDenied with no type takes the last branch and is read by the AccessDenied serializer,
   * and any sibling entries after it are skipped. Anything else is handed to the base class's
   * deserializeDetail(reader, context).
   */
  protected Object deserializeDetail( SOAPDeserializationState state, XMLReader reader, SOAPDeserializationContext context, SOAPFaultInfo faultInfo ) throws Exception
  {
    boolean isComplete = true;
    Object obj = null;
    SOAPDeserializationState deserializationState = null;
    Object detail = null;
    QName typeName = null;
    // The reader state is tested before any element name is read. State 2 hands the whole detail
    // to the base overload unchanged.
    reader.nextElementContent();
    if ( reader.getState() == 2 ) return deserializeDetail( reader, context );
    // Any state other than 2 must be 1 here, or verifyReaderState throws.
    com.sun.xml.rpc.streaming.XMLReaderUtil.verifyReaderState( reader, 1 );
    QName elementName = reader.getName();
    // A null elementType is accepted by every branch below, so an entry without a type is matched
    // by its name alone.
    QName elementType = getType( reader );
    // Names are compared in a fixed order and the first equal name picks the branch. A name that
    // matches none goes straight to the base method.
    if ( elementName.equals( _ns1_InvalidUserCategory_QNAME ) )
    {
      // The entry is accepted if it has no type, if it carries the serializer's own XML type, or
      // if it is typed as a SOAP-encoded array while the serializer is an array serializer. A
      // known name with any other type leaves this branch and reaches the base-method call at the
      // end.
      if ( elementType == null || elementType.equals( _ns1_myInvalidUserCategoryFault_LiteralSerializer.getXmlType() ) || ( ( _ns1_myInvalidUserCategoryFault_LiteralSerializer instanceof ArraySerializerBase ) && ( elementType.equals( SOAPConstants.QNAME_ENCODING_ARRAY ) ) ) )
      {
        // Reads the whole entry, passing its element name as the expected name.
        detail = _ns1_myInvalidUserCategoryFault_LiteralSerializer.deserialize( _ns1_InvalidUserCategory_QNAME, reader, context );
        // The reader is advanced past the entry and any further detail entries are skipped, so
        // only the first entry becomes the detail. The check after that requires state 2 before
        // returning.
        reader.nextElementContent();
        skipRemainingDetailEntries( reader );
        com.sun.xml.rpc.streaming.XMLReaderUtil.verifyReaderState( reader, 2 );
        // isComplete is never changed from true, so this returns the deserialized detail object
        // rather than the state.
        return isComplete? detail:state;
      }
    }
    else if ( elementName.equals( _ns1_OperationFailed_QNAME ) )
    {
      // This branch and the five after it repeat the steps above, each with its own element name
      // and serializer.
      if ( elementType == null || elementType.equals( _ns1_myOperationFailedFault_LiteralSerializer.getXmlType() ) || ( ( _ns1_myOperationFailedFault_LiteralSerializer instanceof ArraySerializerBase ) && ( elementType.equals( SOAPConstants.QNAME_ENCODING_ARRAY ) ) ) )
      {
        detail = _ns1_myOperationFailedFault_LiteralSerializer.deserialize( _ns1_OperationFailed_QNAME, reader, context );
        reader.nextElementContent();
        skipRemainingDetailEntries( reader );
        com.sun.xml.rpc.streaming.XMLReaderUtil.verifyReaderState( reader, 2 );
        return isComplete? detail:state;
      }
    }
    else if ( elementName.equals( _ns1_InconsistentParameters_QNAME ) )
    {
      if ( elementType == null || elementType.equals( _ns1_myInconsistentParametersFault_LiteralSerializer.getXmlType() ) || ( ( _ns1_myInconsistentParametersFault_LiteralSerializer instanceof ArraySerializerBase ) && ( elementType.equals( SOAPConstants.QNAME_ENCODING_ARRAY ) ) ) )
      {
        detail = _ns1_myInconsistentParametersFault_LiteralSerializer.deserialize( _ns1_InconsistentParameters_QNAME, reader, context );
        reader.nextElementContent();
        skipRemainingDetailEntries( reader );
        com.sun.xml.rpc.streaming.XMLReaderUtil.verifyReaderState( reader, 2 );
        return isComplete? detail:state;
      }
    }
    else if ( elementName.equals( _ns1_InvalidHandle_QNAME ) )
    {
      if ( elementType == null || elementType.equals( _ns1_myInvalidHandleFault_LiteralSerializer.getXmlType() ) || ( ( _ns1_myInvalidHandleFault_LiteralSerializer instanceof ArraySerializerBase ) && ( elementType.equals( SOAPConstants.QNAME_ENCODING_ARRAY ) ) ) )
      {
        detail = _ns1_myInvalidHandleFault_LiteralSerializer.deserialize( _ns1_InvalidHandle_QNAME, reader, context );
        reader.nextElementContent();
        skipRemainingDetailEntries( reader );
        com.sun.xml.rpc.streaming.XMLReaderUtil.verifyReaderState( reader, 2 );
        return isComplete? detail:state;
      }
    }
    else if ( elementName.equals( _ns1_MissingParameters_QNAME ) )
    {
      if ( elementType == null || elementType.equals( _ns1_myMissingParametersFault_LiteralSerializer.getXmlType() ) || ( ( _ns1_myMissingParametersFault_LiteralSerializer instanceof ArraySerializerBase ) && ( elementType.equals( SOAPConstants.QNAME_ENCODING_ARRAY ) ) ) )
      {
        detail = _ns1_myMissingParametersFault_LiteralSerializer.deserialize( _ns1_MissingParameters_QNAME, reader, context );
        reader.nextElementContent();
        skipRemainingDetailEntries( reader );
        com.sun.xml.rpc.streaming.XMLReaderUtil.verifyReaderState( reader, 2 );
        return isComplete? detail:state;
      }
    }
    else if ( elementName.equals( _ns1_InvalidRegistration_QNAME ) )
    {
      if ( elementType == null || elementType.equals( _ns1_myInvalidRegistrationFault_LiteralSerializer.getXmlType() ) || ( ( _ns1_myInvalidRegistrationFault_LiteralSerializer instanceof ArraySerializerBase ) && ( elementType.equals( SOAPConstants.QNAME_ENCODING_ARRAY ) ) ) )
      {
        detail = _ns1_myInvalidRegistrationFault_LiteralSerializer.deserialize( _ns1_InvalidRegistration_QNAME, reader, context );
        reader.nextElementContent();
        skipRemainingDetailEntries( reader );
        com.sun.xml.rpc.streaming.XMLReaderUtil.verifyReaderState( reader, 2 );
        return isComplete? detail:state;
      }
    }
    else if ( elementName.equals( _ns1_AccessDenied_QNAME ) )
    {
      if ( elementType == null || elementType.equals( _ns1_myAccessDeniedFault_LiteralSerializer.getXmlType() ) || ( ( _ns1_myAccessDeniedFault_LiteralSerializer instanceof ArraySerializerBase ) && ( elementType.equals( SOAPConstants.QNAME_ENCODING_ARRAY ) ) ) )
      {
        detail = _ns1_myAccessDeniedFault_LiteralSerializer.deserialize( _ns1_AccessDenied_QNAME, reader, context );
        reader.nextElementContent();
        skipRemainingDetailEntries( reader );
        com.sun.xml.rpc.streaming.XMLReaderUtil.verifyReaderState( reader, 2 );
        return isComplete? detail:state;
      }
    }
    else
    {
      // An unknown element name skips all type checks and uses the generic base-class detail
      // reading.
      return deserializeDetail( reader, context );
    }
    // Reached only when a known element name came with a type that was not accepted; the same
    // generic reading is used.
    return deserializeDetail( reader, context );
  }
  
  /**
   * Writes a detail element wrapping one fault entry, taking the serializer and the entry's
   * element name from the object's runtime class. Null is refused before anything is written. An
   * object of none of the seven types produces an empty detail element.
   */
  protected void serializeDetail( Object obj, XMLWriter writer, SOAPSerializationContext context ) throws Exception
  {
    if ( obj == null )
    {
      throw new SerializationException( "soap.unexpectedNull" );
    }
    // The encoding style is pushed only after detail is opened and popped only after it is closed.
    // pushedEncodingStyle records whether a push happened, so a pop only ever follows a push.
    writer.startElement( DETAIL_QNAME );
    boolean pushedEncodingStyle = false;
    if ( encodingStyle != null )
    {
      context.pushEncodingStyle( encodingStyle, writer );
      pushedEncodingStyle = true;
    }
    // The instanceof tests run in this order and the first match wins, so an object that is an
    // instance of several listed types is written as the earliest one. Each entry is written by
    // the innermost serializer under its element name, with null as the third argument.
    if ( obj instanceof InvalidUserCategoryFault )
    {
      _ns1_myInvalidUserCategoryFault_LiteralSerializer_Serializer.serialize( obj, _ns1_InvalidUserCategory_QNAME, null, writer, context );
    }
    else if ( obj instanceof OperationFailedFault )
    {
      _ns1_myOperationFailedFault_LiteralSerializer_Serializer.serialize( obj, _ns1_OperationFailed_QNAME, null, writer, context );
    }
    else if ( obj instanceof InconsistentParametersFault )
    {
      _ns1_myInconsistentParametersFault_LiteralSerializer_Serializer.serialize( obj, _ns1_InconsistentParameters_QNAME, null, writer, context );
    }
    else if ( obj instanceof InvalidHandleFault )
    {
      _ns1_myInvalidHandleFault_LiteralSerializer_Serializer.serialize( obj, _ns1_InvalidHandle_QNAME, null, writer, context );
    }
    else if ( obj instanceof MissingParametersFault )
    {
      _ns1_myMissingParametersFault_LiteralSerializer_Serializer.serialize( obj, _ns1_MissingParameters_QNAME, null, writer, context );
    }
    else if ( obj instanceof InvalidRegistrationFault )
    {
      _ns1_myInvalidRegistrationFault_LiteralSerializer_Serializer.serialize( obj, _ns1_InvalidRegistration_QNAME, null, writer, context );
    }
    else if ( obj instanceof AccessDeniedFault )
    {
      _ns1_myAccessDeniedFault_LiteralSerializer_Serializer.serialize( obj, _ns1_AccessDenied_QNAME, null, writer, context );
    }
    writer.endElement();
    if ( pushedEncodingStyle ) context.popEncodingStyle();
  }
  /**
   * Each fault has two QNames in the same namespace: an element name for the entry inside detail,
   * and a type name used for the registry lookup.
   */
  private static final QName _ns1_InvalidUserCategory_QNAME = new QName( "urn:oasis:names:tc:wsrp:v1:types", "InvalidUserCategory" );
  private static final QName _ns1_InvalidUserCategoryFault_TYPE_QNAME = new QName( "urn:oasis:names:tc:wsrp:v1:types", "InvalidUserCategoryFault" );
  /**
   * Outer serializer from the registry, used for reading and for its XML type.
   */
  private CombinedSerializer _ns1_myInvalidUserCategoryFault_LiteralSerializer;
  /**
   * Innermost serializer of the field above, used for writing.
   */
  private CombinedSerializer _ns1_myInvalidUserCategoryFault_LiteralSerializer_Serializer;
  private static final QName _ns1_OperationFailed_QNAME = new QName( "urn:oasis:names:tc:wsrp:v1:types", "OperationFailed" );
  private static final QName _ns1_OperationFailedFault_TYPE_QNAME = new QName( "urn:oasis:names:tc:wsrp:v1:types", "OperationFailedFault" );
  private CombinedSerializer _ns1_myOperationFailedFault_LiteralSerializer;
  private CombinedSerializer _ns1_myOperationFailedFault_LiteralSerializer_Serializer;
  private static final QName _ns1_InconsistentParameters_QNAME = new QName( "urn:oasis:names:tc:wsrp:v1:types", "InconsistentParameters" );
  private static final QName _ns1_InconsistentParametersFault_TYPE_QNAME = new QName( "urn:oasis:names:tc:wsrp:v1:types", "InconsistentParametersFault" );
  private CombinedSerializer _ns1_myInconsistentParametersFault_LiteralSerializer;
  private CombinedSerializer _ns1_myInconsistentParametersFault_LiteralSerializer_Serializer;
  private static final QName _ns1_InvalidHandle_QNAME = new QName( "urn:oasis:names:tc:wsrp:v1:types", "InvalidHandle" );
  private static final QName _ns1_InvalidHandleFault_TYPE_QNAME = new QName( "urn:oasis:names:tc:wsrp:v1:types", "InvalidHandleFault" );
  private CombinedSerializer _ns1_myInvalidHandleFault_LiteralSerializer;
  private CombinedSerializer _ns1_myInvalidHandleFault_LiteralSerializer_Serializer;
  private static final QName _ns1_MissingParameters_QNAME = new QName( "urn:oasis:names:tc:wsrp:v1:types", "MissingParameters" );
  private static final QName _ns1_MissingParametersFault_TYPE_QNAME = new QName( "urn:oasis:names:tc:wsrp:v1:types", "MissingParametersFault" );
  private CombinedSerializer _ns1_myMissingParametersFault_LiteralSerializer;
  private CombinedSerializer _ns1_myMissingParametersFault_LiteralSerializer_Serializer;
  private static final QName _ns1_InvalidRegistration_QNAME = new QName( "urn:oasis:names:tc:wsrp:v1:types", "InvalidRegistration" );
  private static final QName _ns1_InvalidRegistrationFault_TYPE_QNAME = new QName( "urn:oasis:names:tc:wsrp:v1:types", "InvalidRegistrationFault" );
  private CombinedSerializer _ns1_myInvalidRegistrationFault_LiteralSerializer;
  private CombinedSerializer _ns1_myInvalidRegistrationFault_LiteralSerializer_Serializer;
  private static final QName _ns1_AccessDenied_QNAME = new QName( "urn:oasis:names:tc:wsrp:v1:types", "AccessDenied" );
  private static final QName _ns1_AccessDeniedFault_TYPE_QNAME = new QName( "urn:oasis:names:tc:wsrp:v1:types", "AccessDeniedFault" );
  private CombinedSerializer _ns1_myAccessDeniedFault_LiteralSerializer;
  private CombinedSerializer _ns1_myAccessDeniedFault_LiteralSerializer_Serializer;
  private static final int COM_SUN_PORTAL_WSRP_COMMON_STUBS_INVALIDUSERCATEGORYFAULT_INDEX = 0;
  private static final int COM_SUN_PORTAL_WSRP_COMMON_STUBS_OPERATIONFAILEDFAULT_INDEX = 1;
  private static final int COM_SUN_PORTAL_WSRP_COMMON_STUBS_INCONSISTENTPARAMETERSFAULT_INDEX = 2;
  private static final int COM_SUN_PORTAL_WSRP_COMMON_STUBS_INVALIDHANDLEFAULT_INDEX = 3;
  private static final int COM_SUN_PORTAL_WSRP_COMMON_STUBS_MISSINGPARAMETERSFAULT_INDEX = 4;
  private static final int COM_SUN_PORTAL_WSRP_COMMON_STUBS_INVALIDREGISTRATIONFAULT_INDEX = 5;
  private static final int COM_SUN_PORTAL_WSRP_COMMON_STUBS_ACCESSDENIEDFAULT_INDEX = 6;
  /**
   * Each field is filled on the first initialize call through classForName and reused afterwards
   * by all instances.
   */
  static Class invalidUserCategoryFaultClass;
  static Class operationFailedFaultClass;
  static Class inconsistentParametersFaultClass;
  static Class invalidHandleFaultClass;
  static Class missingParametersFaultClass;
  static Class invalidRegistrationFaultClass;
  static Class accessDeniedFaultClass;
  
  // Loads a fault class by name; a missing class is reported as a linkage error.
  static Class classForName( String className ) {
    try {
      // Class.forName resolves the name through the defining loader of this class.
      return Class.forName( className );
    }
    catch ( ClassNotFoundException e ) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
