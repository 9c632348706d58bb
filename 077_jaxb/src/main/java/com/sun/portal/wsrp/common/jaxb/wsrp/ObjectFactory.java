/*
 * Registers the WSRP v1 data-binding types with a JAXB runtime context and builds instances of
 * them. During class initialization the static fields first create two maps and a GrammarInfoImpl
 * that refers to them. The static block then fills the maps. defaultImplementations maps each
 * interface Class to the fully qualified name of its impl class. rootTagMap maps each QName in the
 * urn:oasis:names:tc:wsrp:v1:types namespace to the interface bound to that element. Every
 * constructor call passes that one shared grammarInfo to DefaultJAXBContextImpl, while the create
 * methods bypass the maps and call impl constructors directly.
 */
package com.sun.portal.wsrp.common.jaxb.wsrp;

import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBAccessDeniedFaultTypeImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBAccessDeniedImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBBlockingInteractionResponseImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBBlockingInteractionResponseTypeImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBCacheControlTypeImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBClientDataImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBClientDataTypeImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBClonePortletTypeImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBContactImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBContactTypeImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBDestroyFailedTypeImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBDestroyPortletsResponseTypeImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBDestroyPortletsTypeImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBEmployerInfoTypeImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBExtensionTypeImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBFaultTypeImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBGetMarkupTypeImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBGetPortletDescriptionTypeImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBGetPortletPropertiesTypeImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBGetPortletPropertyDescriptionTypeImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBGetServiceDescriptionTypeImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBHandleImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBIDImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBInconsistentParametersFaultTypeImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBInconsistentParametersImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBInitCookieTypeImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBInteractionParamsImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBInteractionParamsTypeImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBInvalidCookieFaultTypeImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBInvalidCookieImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBInvalidHandleFaultTypeImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBInvalidHandleImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBInvalidRegistrationFaultTypeImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBInvalidRegistrationImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBInvalidSessionFaultTypeImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBInvalidSessionImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBInvalidUserCategoryFaultTypeImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBInvalidUserCategoryImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBItemDescriptionTypeImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBKeyImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBLocalizedStringTypeImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBMarkupContextTypeImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBMarkupParamsImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBMarkupParamsTypeImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBMarkupResponseTypeImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBMarkupTypeTypeImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBMissingParametersFaultTypeImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBMissingParametersImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBModelDescriptionImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBModelDescriptionTypeImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBModelTypesTypeImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBModifyRegistrationTypeImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBNamedStringArrayImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBNamedStringArrayTypeImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBNamedStringTypeImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBOnlineTypeImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBOperationFailedFaultTypeImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBOperationFailedImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBPerformBlockingInteractionTypeImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBPersonNameTypeImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBPortletContextImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBPortletContextTypeImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBPortletDescriptionResponseTypeImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBPortletDescriptionTypeImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBPortletPropertyDescriptionResponseTypeImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBPortletStateChangeRequiredFaultTypeImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBPortletStateChangeRequiredImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBPostalTypeImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBPropertyDescriptionTypeImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBPropertyImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBPropertyListImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBPropertyListTypeImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBPropertyTypeImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBRegistrationContextImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBRegistrationContextTypeImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBRegistrationDataImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBRegistrationDataTypeImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBRegistrationStateImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBRegistrationStateTypeImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBReleaseSessionsTypeImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBResetPropertyTypeImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBResourceListTypeImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBResourceTypeImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBResourceValueTypeImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBReturnAnyTypeImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBRuntimeContextImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBRuntimeContextTypeImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBServiceDescriptionImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBServiceDescriptionTypeImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBSessionContextImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBSessionContextTypeImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBSetPortletPropertiesTypeImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBStringArrayImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBStringArrayTypeImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBTelecomTypeImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBTelephoneNumTypeImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBTemplatesImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBTemplatesTypeImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBUnsupportedLocaleFaultTypeImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBUnsupportedLocaleImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBUnsupportedMimeTypeFaultTypeImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBUnsupportedMimeTypeImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBUnsupportedModeFaultTypeImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBUnsupportedModeImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBUnsupportedWindowStateFaultTypeImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBUnsupportedWindowStateImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBUpdateResponseTypeImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBUploadContextTypeImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBUserContextImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBUserContextTypeImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBUserProfileTypeImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBclonePortletImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBclonePortletResponseImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBderegisterImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBderegisterResponseImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBdestroyPortletsImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBdestroyPortletsResponseImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBgetMarkupImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBgetMarkupResponseImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBgetPortletDescriptionImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBgetPortletDescriptionResponseImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBgetPortletPropertiesImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBgetPortletPropertiesResponseImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBgetPortletPropertyDescriptionImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBgetPortletPropertyDescriptionResponseImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBgetServiceDescriptionImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBgetServiceDescriptionResponseImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBinitCookieImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBinitCookieResponseImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBmodifyRegistrationImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBmodifyRegistrationResponseImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBperformBlockingInteractionImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBperformBlockingInteractionResponseImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBregisterImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBregisterResponseImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBreleaseSessionsImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBreleaseSessionsResponseImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBsetPortletPropertiesImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBsetPortletPropertiesResponseImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.DefaultJAXBContextImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.GrammarInfo;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.GrammarInfoImpl;

import javax.xml.bind.JAXBException;
import javax.xml.bind.PropertyException;
import javax.xml.namespace.QName;

/**
 * A JAXB context whose grammar is fixed by the static tables below. Any number of instances can be
 * created, but they all share the same static maps and the same grammarInfo object. The only state
 * that differs between instances is what DefaultJAXBContextImpl keeps for each one.
 */
public class ObjectFactory
    extends DefaultJAXBContextImpl
{


    /**
     * Maps an interface Class to its implementation class name. The value is a String, not a
     * Class, so filling the map loads only the interfaces. Each value is the impl package plus the
     * interface's simple name plus Impl, so JAXBKey maps to
     * com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBKeyImpl. The map is passed to GrammarInfoImpl
     * while still empty, because grammarInfo's initializer runs before the static block.
     * Reordering these declarations or that block changes what the map holds when
     * GrammarInfoImpl's constructor runs.
     */
    private static java.util.HashMap defaultImplementations = new java.util.HashMap();

    /**
     * Maps root element QNames to interface classes. Every key uses the namespace
     * urn:oasis:names:tc:wsrp:v1:types, and each local name is the interface's simple name without
     * its JAXB prefix. So getMarkup leads to JAXBgetMarkup, and defaultImplementations maps that
     * interface to the name JAXBgetMarkupImpl. Interfaces with no entry here, such as
     * JAXBMarkupParamsType, cannot be reached by element name through this map. The map is a plain
     * HashMap written only during class initialization, which the JVM performs once under its
     * initialization lock.
     */
    private static java.util.HashMap rootTagMap = new java.util.HashMap();

    /**
     * Holds ObjectFactory's own Class after grammarInfo's initializer resolves it. The field has
     * no initializer and nothing sets it earlier, so the ternary in grammarInfo's initializer
     * always takes the class$ branch, exactly once.
     */
    static Class class$com$sun$portal$wsrp$common$jaxb$wsrp$ObjectFactory;
    /**
     * Cache for the JAXBVersion class that the version field exposes. It is resolved during class
     * initialization, so if JAXBVersion cannot be found, class$ throws NoClassDefFoundError and
     * ObjectFactory itself fails to initialize.
     */
    static Class class$com$sun$portal$wsrp$common$jaxb$wsrp$impl$JAXBVersion;

    /**
     * This value is assigned for the efficient lookup of the GrammarInfo
     * for this context
     *
     */
    public final static GrammarInfo grammarInfo = new GrammarInfoImpl(rootTagMap,defaultImplementations,((class$com$sun$portal$wsrp$common$jaxb$wsrp$ObjectFactory == null)?(class$com$sun$portal$wsrp$common$jaxb$wsrp$ObjectFactory = class$("com.sun.portal.wsrp.common.jaxb.wsrp.ObjectFactory")):(class$com$sun$portal$wsrp$common$jaxb$wsrp$ObjectFactory)));

    /**
     * The JAXB version class of this context.
     *
     */
    public final static java.lang.Class version = ((class$com$sun$portal$wsrp$common$jaxb$wsrp$impl$JAXBVersion == null)?(class$com$sun$portal$wsrp$common$jaxb$wsrp$impl$JAXBVersion = class$("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBVersion")):(class$com$sun$portal$wsrp$common$jaxb$wsrp$impl$JAXBVersion));



    // Cached class references, resolved lazily through class$
    static Class class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBRegistrationState;
    /**
     * Like every field in this list, it starts null and is set by the first ternary in the static
     * block that names it. This one is read only as a defaultImplementations key, since
     * JAXBBlockingInteractionResponseType has no rootTagMap entry.
     */
    static Class class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBBlockingInteractionResponseType;
    /**
     * Set by the defaultImplementations put and then read back, without another Class.forName
     * call, when the InvalidUserCategory root element is registered.
     */
    static Class class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBInvalidUserCategory;
    static Class class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBGetPortletPropertyDescriptionType;
    static Class class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBperformBlockingInteractionResponse;
    static Class class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBServiceDescriptionType;
    static Class class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBSessionContext;
    static Class class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBgetPortletPropertyDescriptionResponse;
    static Class class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBPortletContextType;
    static Class class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBInvalidHandle;
    static Class class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBclonePortletResponse;
    /**
     * Used twice in the static block: first as the key for JAXBsetPortletPropertiesImpl, then as
     * the value for the setPortletProperties element name.
     */
    static Class class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBsetPortletProperties;
    static Class class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBreleaseSessionsResponse;
    static Class class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBModifyRegistrationType;
    /**
     * Shared by the Templates root entry and the defaultImplementations entry. JAXBTemplatesType
     * has its own separate cache field further down.
     */
    static Class class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBTemplates;
    static Class class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBInteractionParamsType;
    static Class class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBResourceListType;
    static Class class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBUserProfileType;
    static Class class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBdestroyPortletsResponse;
    static Class class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBContactType;
    static Class class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBNamedStringType;
    static Class class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBInitCookieType;
    static Class class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBClonePortletType;
    static Class class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBClientData;
    static Class class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBReleaseSessionsType;
    static Class class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBmodifyRegistration;
    static Class class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBRegistrationContext;
    static Class class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBUnsupportedLocaleFaultType;
    static Class class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBMissingParameters;
    static Class class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBContact;
    static Class class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBSetPortletPropertiesType;
    static Class class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBClientDataType;
    static Class class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBPropertyType;
    static Class class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBgetPortletPropertyDescription;
    static Class class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBServiceDescription;
    static Class class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBderegister;
    static Class class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBUserContextType;
    static Class class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBStringArrayType;
    /**
     * Despite its name ending in Type, this interface keys a root element, UnsupportedMimeType. So
     * a name suffix is not a reliable guide to which interfaces rootTagMap covers.
     */
    static Class class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBUnsupportedMimeType;
    static Class class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBPropertyListType;
    static Class class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBNamedStringArrayType;
    /**
     * Cache for an interface that has two factory methods, one of them taking a String value. Both
     * build JAXBHandleImpl, and neither consults this field.
     */
    static Class class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBHandle;
    static Class class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBPortletPropertyDescriptionResponseType;
    static Class class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBReturnAnyType;
    static Class class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBCacheControlType;
    static Class class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBUnsupportedWindowState;
    static Class class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBUpdateResponseType;
    static Class class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBreleaseSessions;
    /**
     * Read for both the Key root entry and the JAXBKeyImpl default. Like JAXBHandle, its interface
     * has a create overload taking a String.
     */
    static Class class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBKey;
    static Class class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBFaultType;
    static Class class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBModelTypesType;
    static Class class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBgetServiceDescription;
    static Class class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBgetPortletProperties;
    static Class class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBGetPortletPropertiesType;
    static Class class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBOnlineType;
    static Class class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBRegistrationContextType;
    static Class class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBLocalizedStringType;
    static Class class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBPropertyList;
    static Class class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBOperationFailed;
    static Class class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBExtensionType;
    static Class class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBUnsupportedMode;
    static Class class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBNamedStringArray;
    static Class class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBInconsistentParameters;
    static Class class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBPersonNameType;
    static Class class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBRuntimeContext;
    static Class class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBRegistrationStateType;
    static Class class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBDestroyPortletsResponseType;
    static Class class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBPortletDescriptionResponseType;
    /**
     * The getMarkup element resolves through this cached Class to JAXBgetMarkup, whose default
     * impl name is JAXBgetMarkupImpl.
     */
    static Class class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBgetMarkup;
    static Class class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBMarkupContextType;
    static Class class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBUnsupportedLocale;
    static Class class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBAccessDeniedFaultType;
    static Class class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBMarkupParamsType;
    static Class class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBProperty;
    static Class class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBinitCookieResponse;
    static Class class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBMissingParametersFaultType;
    static Class class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBInvalidCookie;
    static Class class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBregister;
    static Class class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBStringArray;
    static Class class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBinitCookie;
    static Class class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBDestroyPortletsType;
    static Class class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBgetPortletDescription;
    static Class class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBPostalType;
    static Class class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBOperationFailedFaultType;
    static Class class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBDestroyFailedType;
    static Class class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBdestroyPortlets;
    static Class class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBUnsupportedWindowStateFaultType;
    static Class class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBRuntimeContextType;
    static Class class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBPortletStateChangeRequiredFaultType;
    static Class class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBInvalidRegistration;
    static Class class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBgetMarkupResponse;
    static Class class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBUserContext;
    static Class class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBgetPortletDescriptionResponse;
    static Class class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBResetPropertyType;
    static Class class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBItemDescriptionType;
    static Class class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBRegistrationData;
    static Class class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBBlockingInteractionResponse;
    static Class class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBMarkupParams;
    static Class class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBGetServiceDescriptionType;
    static Class class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBMarkupResponseType;
    static Class class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBregisterResponse;
    static Class class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBInvalidSession;
    static Class class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBResourceType;
    static Class class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBperformBlockingInteraction;
    static Class class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBTemplatesType;
    static Class class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBPerformBlockingInteractionType;
    static Class class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBInvalidSessionFaultType;
    static Class class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBEmployerInfoType;
    static Class class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBInvalidCookieFaultType;
    static Class class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBTelecomType;
    static Class class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBSessionContextType;
    static Class class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBderegisterResponse;
    /**
     * The interface name ends in TypeType. The impl name still follows the plain append-Impl rule,
     * giving JAXBMarkupTypeTypeImpl.
     */
    static Class class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBMarkupTypeType;
    static Class class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBInconsistentParametersFaultType;
    static Class class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBgetPortletPropertiesResponse;
    static Class class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBInteractionParams;
    static Class class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBPortletDescriptionType;
    static Class class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBModelDescription;
    static Class class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBInvalidUserCategoryFaultType;
    static Class class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBInvalidHandleFaultType;
    static Class class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBmodifyRegistrationResponse;
    static Class class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBModelDescriptionType;
    static Class class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBGetPortletDescriptionType;
    /**
     * The shortest interface name here. Its root local name is ID, in upper case, matching the
     * simple name after the JAXB prefix.
     */
    static Class class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBID;
    static Class class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBPortletContext;
    static Class class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBGetMarkupType;
    static Class class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBInvalidRegistrationFaultType;
    static Class class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBPropertyDescriptionType;
    static Class class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBResourceValueType;
    static Class class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBUnsupportedModeFaultType;
    static Class class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBRegistrationDataType;
    static Class class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBAccessDenied;
    static Class class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBPortletStateChangeRequired;
    static Class class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBUploadContextType;
    static Class class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBclonePortlet;
    static Class class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBgetServiceDescriptionResponse;
    static Class class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBUnsupportedMimeTypeFaultType;
    static Class class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBTelephoneNumType;
    /**
     * The last cached field. Each field declared in this list is used as a key by exactly one
     * defaultImplementations put, in the same order as declared.
     */
    static Class class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBsetPortletPropertiesResponse;

    /*
     * Fills the static registries: maps each WSRP JAXB interface to its default
     * implementation class name, and maps each root element QName to its interface class.
     */
    static {
        // The ternary resolves JAXBRegistrationState through class$ on first use and stores it.
        // The later rootTagMap put for RegistrationState therefore reuses the cached Class instead
        // of calling Class.forName again. Lookups do not depend on the order of these puts. A
        // second put with the same interface key would silently replace the earlier impl name.
        defaultImplementations.put((class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBRegistrationState == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBRegistrationState = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBRegistrationState")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBRegistrationState), "com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBRegistrationStateImpl");
        // JAXBBlockingInteractionResponseType appears only in this map, so this is the only class$
        // call for it in the whole block.
        defaultImplementations.put((class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBBlockingInteractionResponseType == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBBlockingInteractionResponseType = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBBlockingInteractionResponseType")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBBlockingInteractionResponseType), "com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBBlockingInteractionResponseTypeImpl");
        // Loads JAXBInvalidUserCategory here. The InvalidUserCategory root entry below finds the
        // field already set and skips class$.
        defaultImplementations.put((class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBInvalidUserCategory == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBInvalidUserCategory = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBInvalidUserCategory")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBInvalidUserCategory), "com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBInvalidUserCategoryImpl");
        // Impl names are written out as full strings, so the compiler does not check them: a
        // renamed or moved impl class would go unnoticed here. The direct constructor call in the
        // matching create method, by contrast, would stop compiling.
        defaultImplementations.put((class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBGetPortletPropertyDescriptionType == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBGetPortletPropertyDescriptionType = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBGetPortletPropertyDescriptionType")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBGetPortletPropertyDescriptionType), "com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBGetPortletPropertyDescriptionTypeImpl");
        // Lower-case interface names such as JAXBperformBlockingInteractionResponse keep the case
        // of their element name. The rootTagMap entry below repeats that name exactly.
        defaultImplementations.put((class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBperformBlockingInteractionResponse == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBperformBlockingInteractionResponse = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBperformBlockingInteractionResponse")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBperformBlockingInteractionResponse), "com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBperformBlockingInteractionResponseImpl");
        defaultImplementations.put((class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBServiceDescriptionType == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBServiceDescriptionType = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBServiceDescriptionType")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBServiceDescriptionType), "com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBServiceDescriptionTypeImpl");
        // JAXBSessionContext and JAXBSessionContextType get separate entries with separate impl
        // classes. Only the first is also bound to an element name.
        defaultImplementations.put((class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBSessionContext == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBSessionContext = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBSessionContext")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBSessionContext), "com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBSessionContextImpl");
        defaultImplementations.put((class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBgetPortletPropertyDescriptionResponse == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBgetPortletPropertyDescriptionResponse = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBgetPortletPropertyDescriptionResponse")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBgetPortletPropertyDescriptionResponse), "com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBgetPortletPropertyDescriptionResponseImpl");
        defaultImplementations.put((class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBPortletContextType == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBPortletContextType = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBPortletContextType")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBPortletContextType), "com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBPortletContextTypeImpl");
        defaultImplementations.put((class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBInvalidHandle == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBInvalidHandle = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBInvalidHandle")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBInvalidHandle), "com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBInvalidHandleImpl");
        // The response interface for clonePortlet. Its root counterpart, the QName
        // clonePortletResponse, is added in the second half of the block.
        defaultImplementations.put((class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBclonePortletResponse == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBclonePortletResponse = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBclonePortletResponse")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBclonePortletResponse), "com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBclonePortletResponseImpl");
        defaultImplementations.put((class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBsetPortletProperties == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBsetPortletProperties = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBsetPortletProperties")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBsetPortletProperties), "com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBsetPortletPropertiesImpl");
        defaultImplementations.put((class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBreleaseSessionsResponse == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBreleaseSessionsResponse = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBreleaseSessionsResponse")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBreleaseSessionsResponse), "com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBreleaseSessionsResponseImpl");
        // Names come in pairs here: JAXBModifyRegistrationType and, further on,
        // JAXBmodifyRegistration. Only the lower-case one also keys rootTagMap.
        defaultImplementations.put((class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBModifyRegistrationType == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBModifyRegistrationType = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBModifyRegistrationType")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBModifyRegistrationType), "com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBModifyRegistrationTypeImpl");
        // JAXBTemplates maps to JAXBTemplatesImpl. JAXBTemplatesType, registered later, maps to a
        // different class, JAXBTemplatesTypeImpl.
        defaultImplementations.put((class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBTemplates == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBTemplates = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBTemplates")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBTemplates), "com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBTemplatesImpl");
        defaultImplementations.put((class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBInteractionParamsType == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBInteractionParamsType = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBInteractionParamsType")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBInteractionParamsType), "com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBInteractionParamsTypeImpl");
        defaultImplementations.put((class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBResourceListType == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBResourceListType = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBResourceListType")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBResourceListType), "com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBResourceListTypeImpl");
        defaultImplementations.put((class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBUserProfileType == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBUserProfileType = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBUserProfileType")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBUserProfileType), "com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBUserProfileTypeImpl");
        // The destroyPortletsResponse element is bound to this interface. The separate
        // JAXBDestroyPortletsResponseType entry further down has no element binding.
        defaultImplementations.put((class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBdestroyPortletsResponse == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBdestroyPortletsResponse = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBdestroyPortletsResponse")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBdestroyPortletsResponse), "com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBdestroyPortletsResponseImpl");
        defaultImplementations.put((class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBContactType == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBContactType = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBContactType")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBContactType), "com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBContactTypeImpl");
        defaultImplementations.put((class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBNamedStringType == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBNamedStringType = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBNamedStringType")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBNamedStringType), "com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBNamedStringTypeImpl");
        defaultImplementations.put((class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBInitCookieType == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBInitCookieType = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBInitCookieType")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBInitCookieType), "com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBInitCookieTypeImpl");
        // The type-level clone interface. Only JAXBclonePortlet, registered later, is reachable
        // from an element name.
        defaultImplementations.put((class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBClonePortletType == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBClonePortletType = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBClonePortletType")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBClonePortletType), "com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBClonePortletTypeImpl");
        defaultImplementations.put((class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBClientData == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBClientData = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBClientData")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBClientData), "com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBClientDataImpl");
        defaultImplementations.put((class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBReleaseSessionsType == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBReleaseSessionsType = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBReleaseSessionsType")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBReleaseSessionsType), "com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBReleaseSessionsTypeImpl");
        defaultImplementations.put((class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBmodifyRegistration == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBmodifyRegistration = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBmodifyRegistration")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBmodifyRegistration), "com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBmodifyRegistrationImpl");
        defaultImplementations.put((class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBRegistrationContext == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBRegistrationContext = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBRegistrationContext")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBRegistrationContext), "com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBRegistrationContextImpl");
        // The fault type behind UnsupportedLocale. It gets no rootTagMap entry, while
        // JAXBUnsupportedLocale does.
        defaultImplementations.put((class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBUnsupportedLocaleFaultType == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBUnsupportedLocaleFaultType = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBUnsupportedLocaleFaultType")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBUnsupportedLocaleFaultType), "com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBUnsupportedLocaleFaultTypeImpl");
        defaultImplementations.put((class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBMissingParameters == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBMissingParameters = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBMissingParameters")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBMissingParameters), "com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBMissingParametersImpl");
        defaultImplementations.put((class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBContact == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBContact = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBContact")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBContact), "com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBContactImpl");
        defaultImplementations.put((class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBSetPortletPropertiesType == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBSetPortletPropertiesType = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBSetPortletPropertiesType")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBSetPortletPropertiesType), "com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBSetPortletPropertiesTypeImpl");
        defaultImplementations.put((class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBClientDataType == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBClientDataType = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBClientDataType")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBClientDataType), "com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBClientDataTypeImpl");
        defaultImplementations.put((class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBPropertyType == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBPropertyType = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBPropertyType")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBPropertyType), "com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBPropertyTypeImpl");
        defaultImplementations.put((class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBgetPortletPropertyDescription == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBgetPortletPropertyDescription = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBgetPortletPropertyDescription")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBgetPortletPropertyDescription), "com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBgetPortletPropertyDescriptionImpl");
        defaultImplementations.put((class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBServiceDescription == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBServiceDescription = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBServiceDescription")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBServiceDescription), "com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBServiceDescriptionImpl");
        defaultImplementations.put((class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBderegister == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBderegister = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBderegister")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBderegister), "com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBderegisterImpl");
        defaultImplementations.put((class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBUserContextType == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBUserContextType = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBUserContextType")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBUserContextType), "com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBUserContextTypeImpl");
        defaultImplementations.put((class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBStringArrayType == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBStringArrayType = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBStringArrayType")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBStringArrayType), "com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBStringArrayTypeImpl");
        // An interface ending in Type that is nevertheless bound to a root element further down,
        // under UnsupportedMimeType.
        defaultImplementations.put((class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBUnsupportedMimeType == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBUnsupportedMimeType = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBUnsupportedMimeType")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBUnsupportedMimeType), "com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBUnsupportedMimeTypeImpl");
        defaultImplementations.put((class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBPropertyListType == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBPropertyListType = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBPropertyListType")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBPropertyListType), "com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBPropertyListTypeImpl");
        defaultImplementations.put((class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBNamedStringArrayType == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBNamedStringArrayType = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBNamedStringArrayType")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBNamedStringArrayType), "com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBNamedStringArrayTypeImpl");
        // Handle is both a root element name and the interface with a String-taking factory
        // overload. Neither fact changes this entry.
        defaultImplementations.put((class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBHandle == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBHandle = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBHandle")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBHandle), "com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBHandleImpl");
        defaultImplementations.put((class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBPortletPropertyDescriptionResponseType == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBPortletPropertyDescriptionResponseType = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBPortletPropertyDescriptionResponseType")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBPortletPropertyDescriptionResponseType), "com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBPortletPropertyDescriptionResponseTypeImpl");
        defaultImplementations.put((class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBReturnAnyType == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBReturnAnyType = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBReturnAnyType")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBReturnAnyType), "com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBReturnAnyTypeImpl");
        defaultImplementations.put((class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBCacheControlType == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBCacheControlType = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBCacheControlType")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBCacheControlType), "com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBCacheControlTypeImpl");
        defaultImplementations.put((class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBUnsupportedWindowState == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBUnsupportedWindowState = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBUnsupportedWindowState")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBUnsupportedWindowState), "com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBUnsupportedWindowStateImpl");
        defaultImplementations.put((class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBUpdateResponseType == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBUpdateResponseType = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBUpdateResponseType")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBUpdateResponseType), "com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBUpdateResponseTypeImpl");
        defaultImplementations.put((class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBreleaseSessions == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBreleaseSessions = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBreleaseSessions")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBreleaseSessions), "com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBreleaseSessionsImpl");
        // Key follows the same pattern as Handle: a root element, a no-argument factory and a
        // String factory.
        defaultImplementations.put((class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBKey == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBKey = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBKey")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBKey), "com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBKeyImpl");
        // The base fault type. It is registered like any other interface, and nothing in this
        // block links it to the individual fault types.
        defaultImplementations.put((class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBFaultType == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBFaultType = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBFaultType")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBFaultType), "com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBFaultTypeImpl");
        defaultImplementations.put((class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBModelTypesType == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBModelTypesType = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBModelTypesType")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBModelTypesType), "com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBModelTypesTypeImpl");
        defaultImplementations.put((class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBgetServiceDescription == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBgetServiceDescription = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBgetServiceDescription")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBgetServiceDescription), "com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBgetServiceDescriptionImpl");
        defaultImplementations.put((class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBgetPortletProperties == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBgetPortletProperties = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBgetPortletProperties")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBgetPortletProperties), "com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBgetPortletPropertiesImpl");
        defaultImplementations.put((class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBGetPortletPropertiesType == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBGetPortletPropertiesType = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBGetPortletPropertiesType")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBGetPortletPropertiesType), "com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBGetPortletPropertiesTypeImpl");
        defaultImplementations.put((class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBOnlineType == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBOnlineType = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBOnlineType")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBOnlineType), "com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBOnlineTypeImpl");
        defaultImplementations.put((class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBRegistrationContextType == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBRegistrationContextType = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBRegistrationContextType")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBRegistrationContextType), "com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBRegistrationContextTypeImpl");
        defaultImplementations.put((class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBLocalizedStringType == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBLocalizedStringType = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBLocalizedStringType")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBLocalizedStringType), "com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBLocalizedStringTypeImpl");
        defaultImplementations.put((class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBPropertyList == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBPropertyList = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBPropertyList")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBPropertyList), "com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBPropertyListImpl");
        defaultImplementations.put((class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBOperationFailed == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBOperationFailed = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBOperationFailed")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBOperationFailed), "com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBOperationFailedImpl");
        defaultImplementations.put((class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBExtensionType == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBExtensionType = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBExtensionType")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBExtensionType), "com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBExtensionTypeImpl");
        defaultImplementations.put((class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBUnsupportedMode == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBUnsupportedMode = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBUnsupportedMode")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBUnsupportedMode), "com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBUnsupportedModeImpl");
        defaultImplementations.put((class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBNamedStringArray == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBNamedStringArray = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBNamedStringArray")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBNamedStringArray), "com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBNamedStringArrayImpl");
        defaultImplementations.put((class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBInconsistentParameters == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBInconsistentParameters = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBInconsistentParameters")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBInconsistentParameters), "com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBInconsistentParametersImpl");
        defaultImplementations.put((class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBPersonNameType == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBPersonNameType = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBPersonNameType")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBPersonNameType), "com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBPersonNameTypeImpl");
        // JAXBRuntimeContext is root-bound. JAXBRuntimeContextType, registered later, is not.
        defaultImplementations.put((class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBRuntimeContext == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBRuntimeContext = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBRuntimeContext")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBRuntimeContext), "com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBRuntimeContextImpl");
        defaultImplementations.put((class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBRegistrationStateType == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBRegistrationStateType = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBRegistrationStateType")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBRegistrationStateType), "com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBRegistrationStateTypeImpl");
        defaultImplementations.put((class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBDestroyPortletsResponseType == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBDestroyPortletsResponseType = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBDestroyPortletsResponseType")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBDestroyPortletsResponseType), "com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBDestroyPortletsResponseTypeImpl");
        defaultImplementations.put((class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBPortletDescriptionResponseType == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBPortletDescriptionResponseType = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBPortletDescriptionResponseType")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBPortletDescriptionResponseType), "com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBPortletDescriptionResponseTypeImpl");
        // A worked chain: the QName getMarkup in rootTagMap yields JAXBgetMarkup, and this entry
        // maps JAXBgetMarkup to JAXBgetMarkupImpl. Both steps are needed to go from element name
        // to implementation name.
        defaultImplementations.put((class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBgetMarkup == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBgetMarkup = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBgetMarkup")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBgetMarkup), "com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBgetMarkupImpl");
        defaultImplementations.put((class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBMarkupContextType == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBMarkupContextType = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBMarkupContextType")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBMarkupContextType), "com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBMarkupContextTypeImpl");
        defaultImplementations.put((class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBUnsupportedLocale == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBUnsupportedLocale = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBUnsupportedLocale")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBUnsupportedLocale), "com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBUnsupportedLocaleImpl");
        defaultImplementations.put((class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBAccessDeniedFaultType == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBAccessDeniedFaultType = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBAccessDeniedFaultType")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBAccessDeniedFaultType), "com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBAccessDeniedFaultTypeImpl");
        defaultImplementations.put((class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBMarkupParamsType == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBMarkupParamsType = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBMarkupParamsType")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBMarkupParamsType), "com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBMarkupParamsTypeImpl");
        // JAXBProperty and JAXBPropertyType map to different impl classes. Only JAXBProperty is
        // bound to the element Property.
        defaultImplementations.put((class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBProperty == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBProperty = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBProperty")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBProperty), "com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBPropertyImpl");
        defaultImplementations.put((class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBinitCookieResponse == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBinitCookieResponse = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBinitCookieResponse")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBinitCookieResponse), "com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBinitCookieResponseImpl");
        defaultImplementations.put((class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBMissingParametersFaultType == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBMissingParametersFaultType = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBMissingParametersFaultType")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBMissingParametersFaultType), "com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBMissingParametersFaultTypeImpl");
        // InvalidCookie is bound as a root element further down. Its fault type,
        // JAXBInvalidCookieFaultType, is registered separately without a binding.
        defaultImplementations.put((class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBInvalidCookie == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBInvalidCookie = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBInvalidCookie")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBInvalidCookie), "com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBInvalidCookieImpl");
        defaultImplementations.put((class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBregister == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBregister = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBregister")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBregister), "com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBregisterImpl");
        // StringArray is root-bound. JAXBStringArrayType is registered earlier without an element
        // name.
        defaultImplementations.put((class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBStringArray == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBStringArray = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBStringArray")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBStringArray), "com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBStringArrayImpl");
        defaultImplementations.put((class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBinitCookie == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBinitCookie = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBinitCookie")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBinitCookie), "com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBinitCookieImpl");
        defaultImplementations.put((class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBDestroyPortletsType == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBDestroyPortletsType = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBDestroyPortletsType")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBDestroyPortletsType), "com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBDestroyPortletsTypeImpl");
        defaultImplementations.put((class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBgetPortletDescription == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBgetPortletDescription = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBgetPortletDescription")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBgetPortletDescription), "com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBgetPortletDescriptionImpl");
        defaultImplementations.put((class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBPostalType == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBPostalType = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBPostalType")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBPostalType), "com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBPostalTypeImpl");
        defaultImplementations.put((class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBOperationFailedFaultType == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBOperationFailedFaultType = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBOperationFailedFaultType")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBOperationFailedFaultType), "com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBOperationFailedFaultTypeImpl");
        // A type-only interface with no lower-case or non-Type partner anywhere in these tables.
        defaultImplementations.put((class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBDestroyFailedType == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBDestroyFailedType = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBDestroyFailedType")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBDestroyFailedType), "com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBDestroyFailedTypeImpl");
        defaultImplementations.put((class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBdestroyPortlets == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBdestroyPortlets = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBdestroyPortlets")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBdestroyPortlets), "com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBdestroyPortletsImpl");
        defaultImplementations.put((class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBUnsupportedWindowStateFaultType == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBUnsupportedWindowStateFaultType = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBUnsupportedWindowStateFaultType")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBUnsupportedWindowStateFaultType), "com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBUnsupportedWindowStateFaultTypeImpl");
        // Type-level counterpart of JAXBRuntimeContext, with its own impl class and no rootTagMap
        // entry.
        defaultImplementations.put((class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBRuntimeContextType == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBRuntimeContextType = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBRuntimeContextType")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBRuntimeContextType), "com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBRuntimeContextTypeImpl");
        defaultImplementations.put((class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBPortletStateChangeRequiredFaultType == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBPortletStateChangeRequiredFaultType = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBPortletStateChangeRequiredFaultType")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBPortletStateChangeRequiredFaultType), "com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBPortletStateChangeRequiredFaultTypeImpl");
        defaultImplementations.put((class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBInvalidRegistration == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBInvalidRegistration = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBInvalidRegistration")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBInvalidRegistration), "com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBInvalidRegistrationImpl");
        defaultImplementations.put((class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBgetMarkupResponse == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBgetMarkupResponse = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBgetMarkupResponse")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBgetMarkupResponse), "com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBgetMarkupResponseImpl");
        defaultImplementations.put((class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBUserContext == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBUserContext = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBUserContext")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBUserContext), "com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBUserContextImpl");
        defaultImplementations.put((class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBgetPortletDescriptionResponse == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBgetPortletDescriptionResponse = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBgetPortletDescriptionResponse")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBgetPortletDescriptionResponse), "com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBgetPortletDescriptionResponseImpl");
        defaultImplementations.put((class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBResetPropertyType == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBResetPropertyType = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBResetPropertyType")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBResetPropertyType), "com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBResetPropertyTypeImpl");
        defaultImplementations.put((class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBItemDescriptionType == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBItemDescriptionType = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBItemDescriptionType")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBItemDescriptionType), "com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBItemDescriptionTypeImpl");
        defaultImplementations.put((class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBRegistrationData == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBRegistrationData = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBRegistrationData")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBRegistrationData), "com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBRegistrationDataImpl");
        defaultImplementations.put((class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBBlockingInteractionResponse == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBBlockingInteractionResponse = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBBlockingInteractionResponse")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBBlockingInteractionResponse), "com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBBlockingInteractionResponseImpl");
        defaultImplementations.put((class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBMarkupParams == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBMarkupParams = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBMarkupParams")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBMarkupParams), "com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBMarkupParamsImpl");
        defaultImplementations.put((class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBGetServiceDescriptionType == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBGetServiceDescriptionType = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBGetServiceDescriptionType")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBGetServiceDescriptionType), "com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBGetServiceDescriptionTypeImpl");
        defaultImplementations.put((class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBMarkupResponseType == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBMarkupResponseType = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBMarkupResponseType")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBMarkupResponseType), "com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBMarkupResponseTypeImpl");
        // registerResponse pairs with the register entry. Both are bound to elements in the second
        // half of this block.
        defaultImplementations.put((class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBregisterResponse == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBregisterResponse = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBregisterResponse")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBregisterResponse), "com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBregisterResponseImpl");
        defaultImplementations.put((class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBInvalidSession == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBInvalidSession = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBInvalidSession")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBInvalidSession), "com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBInvalidSessionImpl");
        defaultImplementations.put((class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBResourceType == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBResourceType = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBResourceType")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBResourceType), "com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBResourceTypeImpl");
        defaultImplementations.put((class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBperformBlockingInteraction == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBperformBlockingInteraction = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBperformBlockingInteraction")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBperformBlockingInteraction), "com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBperformBlockingInteractionImpl");
        defaultImplementations.put((class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBTemplatesType == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBTemplatesType = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBTemplatesType")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBTemplatesType), "com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBTemplatesTypeImpl");
        defaultImplementations.put((class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBPerformBlockingInteractionType == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBPerformBlockingInteractionType = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBPerformBlockingInteractionType")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBPerformBlockingInteractionType), "com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBPerformBlockingInteractionTypeImpl");
        defaultImplementations.put((class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBInvalidSessionFaultType == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBInvalidSessionFaultType = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBInvalidSessionFaultType")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBInvalidSessionFaultType), "com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBInvalidSessionFaultTypeImpl");
        defaultImplementations.put((class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBEmployerInfoType == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBEmployerInfoType = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBEmployerInfoType")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBEmployerInfoType), "com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBEmployerInfoTypeImpl");
        defaultImplementations.put((class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBInvalidCookieFaultType == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBInvalidCookieFaultType = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBInvalidCookieFaultType")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBInvalidCookieFaultType), "com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBInvalidCookieFaultTypeImpl");
        defaultImplementations.put((class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBTelecomType == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBTelecomType = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBTelecomType")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBTelecomType), "com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBTelecomTypeImpl");
        defaultImplementations.put((class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBSessionContextType == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBSessionContextType = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBSessionContextType")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBSessionContextType), "com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBSessionContextTypeImpl");
        defaultImplementations.put((class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBderegisterResponse == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBderegisterResponse = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBderegisterResponse")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBderegisterResponse), "com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBderegisterResponseImpl");
        // The append-Impl rule applied to a name that already ends in TypeType gives
        // JAXBMarkupTypeTypeImpl.
        defaultImplementations.put((class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBMarkupTypeType == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBMarkupTypeType = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBMarkupTypeType")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBMarkupTypeType), "com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBMarkupTypeTypeImpl");
        defaultImplementations.put((class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBInconsistentParametersFaultType == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBInconsistentParametersFaultType = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBInconsistentParametersFaultType")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBInconsistentParametersFaultType), "com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBInconsistentParametersFaultTypeImpl");
        defaultImplementations.put((class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBgetPortletPropertiesResponse == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBgetPortletPropertiesResponse = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBgetPortletPropertiesResponse")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBgetPortletPropertiesResponse), "com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBgetPortletPropertiesResponseImpl");
        defaultImplementations.put((class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBInteractionParams == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBInteractionParams = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBInteractionParams")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBInteractionParams), "com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBInteractionParamsImpl");
        defaultImplementations.put((class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBPortletDescriptionType == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBPortletDescriptionType = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBPortletDescriptionType")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBPortletDescriptionType), "com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBPortletDescriptionTypeImpl");
        defaultImplementations.put((class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBModelDescription == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBModelDescription = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBModelDescription")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBModelDescription), "com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBModelDescriptionImpl");
        defaultImplementations.put((class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBInvalidUserCategoryFaultType == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBInvalidUserCategoryFaultType = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBInvalidUserCategoryFaultType")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBInvalidUserCategoryFaultType), "com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBInvalidUserCategoryFaultTypeImpl");
        defaultImplementations.put((class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBInvalidHandleFaultType == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBInvalidHandleFaultType = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBInvalidHandleFaultType")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBInvalidHandleFaultType), "com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBInvalidHandleFaultTypeImpl");
        defaultImplementations.put((class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBmodifyRegistrationResponse == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBmodifyRegistrationResponse = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBmodifyRegistrationResponse")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBmodifyRegistrationResponse), "com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBmodifyRegistrationResponseImpl");
        defaultImplementations.put((class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBModelDescriptionType == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBModelDescriptionType = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBModelDescriptionType")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBModelDescriptionType), "com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBModelDescriptionTypeImpl");
        defaultImplementations.put((class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBGetPortletDescriptionType == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBGetPortletDescriptionType = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBGetPortletDescriptionType")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBGetPortletDescriptionType), "com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBGetPortletDescriptionTypeImpl");
        // Registered here and bound to the element ID below. JAXBIDImpl also has a String
        // constructor used by one of the create methods.
        defaultImplementations.put((class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBID == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBID = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBID")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBID), "com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBIDImpl");
        defaultImplementations.put((class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBPortletContext == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBPortletContext = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBPortletContext")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBPortletContext), "com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBPortletContextImpl");
        defaultImplementations.put((class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBGetMarkupType == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBGetMarkupType = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBGetMarkupType")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBGetMarkupType), "com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBGetMarkupTypeImpl");
        defaultImplementations.put((class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBInvalidRegistrationFaultType == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBInvalidRegistrationFaultType = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBInvalidRegistrationFaultType")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBInvalidRegistrationFaultType), "com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBInvalidRegistrationFaultTypeImpl");
        defaultImplementations.put((class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBPropertyDescriptionType == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBPropertyDescriptionType = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBPropertyDescriptionType")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBPropertyDescriptionType), "com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBPropertyDescriptionTypeImpl");
        defaultImplementations.put((class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBResourceValueType == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBResourceValueType = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBResourceValueType")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBResourceValueType), "com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBResourceValueTypeImpl");
        defaultImplementations.put((class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBUnsupportedModeFaultType == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBUnsupportedModeFaultType = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBUnsupportedModeFaultType")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBUnsupportedModeFaultType), "com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBUnsupportedModeFaultTypeImpl");
        defaultImplementations.put((class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBRegistrationDataType == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBRegistrationDataType = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBRegistrationDataType")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBRegistrationDataType), "com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBRegistrationDataTypeImpl");
        // AccessDenied is root-bound. JAXBAccessDeniedFaultType, registered earlier, is not.
        defaultImplementations.put((class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBAccessDenied == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBAccessDenied = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBAccessDenied")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBAccessDenied), "com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBAccessDeniedImpl");
        defaultImplementations.put((class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBPortletStateChangeRequired == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBPortletStateChangeRequired = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBPortletStateChangeRequired")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBPortletStateChangeRequired), "com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBPortletStateChangeRequiredImpl");
        defaultImplementations.put((class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBUploadContextType == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBUploadContextType = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBUploadContextType")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBUploadContextType), "com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBUploadContextTypeImpl");
        defaultImplementations.put((class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBclonePortlet == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBclonePortlet = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBclonePortlet")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBclonePortlet), "com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBclonePortletImpl");
        defaultImplementations.put((class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBgetServiceDescriptionResponse == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBgetServiceDescriptionResponse = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBgetServiceDescriptionResponse")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBgetServiceDescriptionResponse), "com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBgetServiceDescriptionResponseImpl");
        defaultImplementations.put((class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBUnsupportedMimeTypeFaultType == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBUnsupportedMimeTypeFaultType = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBUnsupportedMimeTypeFaultType")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBUnsupportedMimeTypeFaultType), "com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBUnsupportedMimeTypeFaultTypeImpl");
        defaultImplementations.put((class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBTelephoneNumType == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBTelephoneNumType = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBTelephoneNumType")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBTelephoneNumType), "com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBTelephoneNumTypeImpl");
        // The last defaultImplementations entry. Every interface keyed in rootTagMap below has
        // already been resolved by a put in this first group, so the second group triggers no
        // further Class.forName calls.
        defaultImplementations.put((class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBsetPortletPropertiesResponse == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBsetPortletPropertiesResponse = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBsetPortletPropertiesResponse")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBsetPortletPropertiesResponse), "com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBsetPortletPropertiesResponseImpl");
        // The key is built from namespace URI and local part only. Because QName equality ignores
        // the prefix, a QName with this URI and local name equals this key whatever prefix it
        // carries. The value is the interface, not the impl; the impl name comes from
        // defaultImplementations.
        rootTagMap.put(new QName("urn:oasis:names:tc:wsrp:v1:types", "getPortletPropertyDescriptionResponse"), (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBgetPortletPropertyDescriptionResponse == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBgetPortletPropertyDescriptionResponse = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBgetPortletPropertyDescriptionResponse")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBgetPortletPropertyDescriptionResponse));
        // Local names are compared case-sensitively, so blockingInteractionResponse with a
        // lower-case b would not equal this key.
        rootTagMap.put(new QName("urn:oasis:names:tc:wsrp:v1:types", "BlockingInteractionResponse"), (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBBlockingInteractionResponse == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBBlockingInteractionResponse = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBBlockingInteractionResponse")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBBlockingInteractionResponse));
        rootTagMap.put(new QName("urn:oasis:names:tc:wsrp:v1:types", "ModelDescription"), (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBModelDescription == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBModelDescription = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBModelDescription")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBModelDescription));
        // The lower-case releaseSessions element maps to JAXBreleaseSessions, not to
        // JAXBReleaseSessionsType.
        rootTagMap.put(new QName("urn:oasis:names:tc:wsrp:v1:types", "releaseSessions"), (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBreleaseSessions == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBreleaseSessions = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBreleaseSessions")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBreleaseSessions));
        rootTagMap.put(new QName("urn:oasis:names:tc:wsrp:v1:types", "InvalidCookie"), (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBInvalidCookie == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBInvalidCookie = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBInvalidCookie")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBInvalidCookie));
        rootTagMap.put(new QName("urn:oasis:names:tc:wsrp:v1:types", "InvalidRegistration"), (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBInvalidRegistration == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBInvalidRegistration = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBInvalidRegistration")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBInvalidRegistration));
        rootTagMap.put(new QName("urn:oasis:names:tc:wsrp:v1:types", "MarkupParams"), (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBMarkupParams == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBMarkupParams = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBMarkupParams")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBMarkupParams));
        rootTagMap.put(new QName("urn:oasis:names:tc:wsrp:v1:types", "getMarkupResponse"), (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBgetMarkupResponse == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBgetMarkupResponse = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBgetMarkupResponse")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBgetMarkupResponse));
        // deregister is a lower-case element name. Its response, deregisterResponse, gets its own
        // entry further down.
        rootTagMap.put(new QName("urn:oasis:names:tc:wsrp:v1:types", "deregister"), (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBderegister == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBderegister = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBderegister")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBderegister));
        rootTagMap.put(new QName("urn:oasis:names:tc:wsrp:v1:types", "getPortletDescription"), (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBgetPortletDescription == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBgetPortletDescription = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBgetPortletDescription")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBgetPortletDescription));
        rootTagMap.put(new QName("urn:oasis:names:tc:wsrp:v1:types", "registerResponse"), (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBregisterResponse == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBregisterResponse = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBregisterResponse")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBregisterResponse));
        // A fault element name mapped to its element interface. The fault type,
        // JAXBInvalidSessionFaultType, stays out of this map.
        rootTagMap.put(new QName("urn:oasis:names:tc:wsrp:v1:types", "InvalidSession"), (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBInvalidSession == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBInvalidSession = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBInvalidSession")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBInvalidSession));
        rootTagMap.put(new QName("urn:oasis:names:tc:wsrp:v1:types", "MissingParameters"), (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBMissingParameters == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBMissingParameters = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBMissingParameters")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBMissingParameters));
        rootTagMap.put(new QName("urn:oasis:names:tc:wsrp:v1:types", "SessionContext"), (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBSessionContext == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBSessionContext = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBSessionContext")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBSessionContext));
        // StringArray maps to JAXBStringArray. JAXBStringArrayType is reachable only through
        // defaultImplementations.
        rootTagMap.put(new QName("urn:oasis:names:tc:wsrp:v1:types", "StringArray"), (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBStringArray == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBStringArray = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBStringArray")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBStringArray));
        rootTagMap.put(new QName("urn:oasis:names:tc:wsrp:v1:types", "UnsupportedMode"), (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBUnsupportedMode == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBUnsupportedMode = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBUnsupportedMode")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBUnsupportedMode));
        rootTagMap.put(new QName("urn:oasis:names:tc:wsrp:v1:types", "PropertyList"), (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBPropertyList == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBPropertyList = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBPropertyList")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBPropertyList));
        rootTagMap.put(new QName("urn:oasis:names:tc:wsrp:v1:types", "Templates"), (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBTemplates == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBTemplates = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBTemplates")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBTemplates));
        rootTagMap.put(new QName("urn:oasis:names:tc:wsrp:v1:types", "releaseSessionsResponse"), (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBreleaseSessionsResponse == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBreleaseSessionsResponse = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBreleaseSessionsResponse")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBreleaseSessionsResponse));
        rootTagMap.put(new QName("urn:oasis:names:tc:wsrp:v1:types", "InvalidUserCategory"), (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBInvalidUserCategory == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBInvalidUserCategory = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBInvalidUserCategory")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBInvalidUserCategory));
        rootTagMap.put(new QName("urn:oasis:names:tc:wsrp:v1:types", "RuntimeContext"), (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBRuntimeContext == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBRuntimeContext = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBRuntimeContext")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBRuntimeContext));
        rootTagMap.put(new QName("urn:oasis:names:tc:wsrp:v1:types", "ClientData"), (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBClientData == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBClientData = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBClientData")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBClientData));
        rootTagMap.put(new QName("urn:oasis:names:tc:wsrp:v1:types", "initCookieResponse"), (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBinitCookieResponse == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBinitCookieResponse = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBinitCookieResponse")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBinitCookieResponse));
        rootTagMap.put(new QName("urn:oasis:names:tc:wsrp:v1:types", "getPortletPropertiesResponse"), (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBgetPortletPropertiesResponse == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBgetPortletPropertiesResponse = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBgetPortletPropertiesResponse")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBgetPortletPropertiesResponse));
        // NamedStringArray is bound here, while the single JAXBNamedStringType has no element
        // binding.
        rootTagMap.put(new QName("urn:oasis:names:tc:wsrp:v1:types", "NamedStringArray"), (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBNamedStringArray == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBNamedStringArray = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBNamedStringArray")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBNamedStringArray));
        rootTagMap.put(new QName("urn:oasis:names:tc:wsrp:v1:types", "deregisterResponse"), (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBderegisterResponse == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBderegisterResponse = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBderegisterResponse")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBderegisterResponse));
        rootTagMap.put(new QName("urn:oasis:names:tc:wsrp:v1:types", "setPortletProperties"), (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBsetPortletProperties == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBsetPortletProperties = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBsetPortletProperties")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBsetPortletProperties));
        rootTagMap.put(new QName("urn:oasis:names:tc:wsrp:v1:types", "RegistrationState"), (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBRegistrationState == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBRegistrationState = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBRegistrationState")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBRegistrationState));
        rootTagMap.put(new QName("urn:oasis:names:tc:wsrp:v1:types", "getPortletProperties"), (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBgetPortletProperties == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBgetPortletProperties = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBgetPortletProperties")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBgetPortletProperties));
        rootTagMap.put(new QName("urn:oasis:names:tc:wsrp:v1:types", "performBlockingInteraction"), (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBperformBlockingInteraction == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBperformBlockingInteraction = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBperformBlockingInteraction")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBperformBlockingInteraction));
        rootTagMap.put(new QName("urn:oasis:names:tc:wsrp:v1:types", "InteractionParams"), (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBInteractionParams == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBInteractionParams = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBInteractionParams")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBInteractionParams));
        // The two-letter local name ID. Like every local name in this map, it equals the
        // interface's simple name minus JAXB.
        rootTagMap.put(new QName("urn:oasis:names:tc:wsrp:v1:types", "ID"), (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBID == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBID = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBID")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBID));
        rootTagMap.put(new QName("urn:oasis:names:tc:wsrp:v1:types", "initCookie"), (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBinitCookie == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBinitCookie = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBinitCookie")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBinitCookie));
        rootTagMap.put(new QName("urn:oasis:names:tc:wsrp:v1:types", "PortletStateChangeRequired"), (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBPortletStateChangeRequired == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBPortletStateChangeRequired = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBPortletStateChangeRequired")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBPortletStateChangeRequired));
        rootTagMap.put(new QName("urn:oasis:names:tc:wsrp:v1:types", "ServiceDescription"), (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBServiceDescription == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBServiceDescription = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBServiceDescription")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBServiceDescription));
        rootTagMap.put(new QName("urn:oasis:names:tc:wsrp:v1:types", "Contact"), (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBContact == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBContact = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBContact")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBContact));
        rootTagMap.put(new QName("urn:oasis:names:tc:wsrp:v1:types", "OperationFailed"), (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBOperationFailed == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBOperationFailed = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBOperationFailed")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBOperationFailed));
        rootTagMap.put(new QName("urn:oasis:names:tc:wsrp:v1:types", "getPortletDescriptionResponse"), (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBgetPortletDescriptionResponse == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBgetPortletDescriptionResponse = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBgetPortletDescriptionResponse")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBgetPortletDescriptionResponse));
        rootTagMap.put(new QName("urn:oasis:names:tc:wsrp:v1:types", "destroyPortletsResponse"), (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBdestroyPortletsResponse == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBdestroyPortletsResponse = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBdestroyPortletsResponse")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBdestroyPortletsResponse));
        // Binds the Handle element. createJAXBHandle and its String overload both return
        // JAXBHandleImpl, the name registered for this interface.
        rootTagMap.put(new QName("urn:oasis:names:tc:wsrp:v1:types", "Handle"), (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBHandle == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBHandle = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBHandle")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBHandle));
        rootTagMap.put(new QName("urn:oasis:names:tc:wsrp:v1:types", "modifyRegistrationResponse"), (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBmodifyRegistrationResponse == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBmodifyRegistrationResponse = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBmodifyRegistrationResponse")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBmodifyRegistrationResponse));
        rootTagMap.put(new QName("urn:oasis:names:tc:wsrp:v1:types", "PortletContext"), (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBPortletContext == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBPortletContext = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBPortletContext")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBPortletContext));
        rootTagMap.put(new QName("urn:oasis:names:tc:wsrp:v1:types", "getServiceDescriptionResponse"), (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBgetServiceDescriptionResponse == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBgetServiceDescriptionResponse = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBgetServiceDescriptionResponse")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBgetServiceDescriptionResponse));
        rootTagMap.put(new QName("urn:oasis:names:tc:wsrp:v1:types", "UnsupportedLocale"), (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBUnsupportedLocale == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBUnsupportedLocale = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBUnsupportedLocale")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBUnsupportedLocale));
        // The getMarkup request element. Its response element, getMarkupResponse, was added
        // earlier in this group.
        rootTagMap.put(new QName("urn:oasis:names:tc:wsrp:v1:types", "getMarkup"), (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBgetMarkup == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBgetMarkup = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBgetMarkup")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBgetMarkup));
        rootTagMap.put(new QName("urn:oasis:names:tc:wsrp:v1:types", "getServiceDescription"), (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBgetServiceDescription == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBgetServiceDescription = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBgetServiceDescription")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBgetServiceDescription));
        rootTagMap.put(new QName("urn:oasis:names:tc:wsrp:v1:types", "clonePortletResponse"), (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBclonePortletResponse == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBclonePortletResponse = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBclonePortletResponse")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBclonePortletResponse));
        // Key is bound like Handle and ID, the three interfaces with String-taking create
        // overloads.
        rootTagMap.put(new QName("urn:oasis:names:tc:wsrp:v1:types", "Key"), (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBKey == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBKey = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBKey")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBKey));
        rootTagMap.put(new QName("urn:oasis:names:tc:wsrp:v1:types", "InconsistentParameters"), (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBInconsistentParameters == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBInconsistentParameters = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBInconsistentParameters")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBInconsistentParameters));
        rootTagMap.put(new QName("urn:oasis:names:tc:wsrp:v1:types", "destroyPortlets"), (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBdestroyPortlets == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBdestroyPortlets = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBdestroyPortlets")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBdestroyPortlets));
        rootTagMap.put(new QName("urn:oasis:names:tc:wsrp:v1:types", "clonePortlet"), (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBclonePortlet == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBclonePortlet = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBclonePortlet")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBclonePortlet));
        rootTagMap.put(new QName("urn:oasis:names:tc:wsrp:v1:types", "modifyRegistration"), (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBmodifyRegistration == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBmodifyRegistration = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBmodifyRegistration")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBmodifyRegistration));
        rootTagMap.put(new QName("urn:oasis:names:tc:wsrp:v1:types", "UserContext"), (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBUserContext == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBUserContext = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBUserContext")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBUserContext));
        rootTagMap.put(new QName("urn:oasis:names:tc:wsrp:v1:types", "InvalidHandle"), (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBInvalidHandle == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBInvalidHandle = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBInvalidHandle")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBInvalidHandle));
        rootTagMap.put(new QName("urn:oasis:names:tc:wsrp:v1:types", "setPortletPropertiesResponse"), (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBsetPortletPropertiesResponse == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBsetPortletPropertiesResponse = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBsetPortletPropertiesResponse")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBsetPortletPropertiesResponse));
        rootTagMap.put(new QName("urn:oasis:names:tc:wsrp:v1:types", "AccessDenied"), (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBAccessDenied == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBAccessDenied = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBAccessDenied")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBAccessDenied));
        // The element UnsupportedMimeType maps to an interface whose simple name ends in Type,
        // unlike the other Type interfaces, none of which appear here.
        rootTagMap.put(new QName("urn:oasis:names:tc:wsrp:v1:types", "UnsupportedMimeType"), (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBUnsupportedMimeType == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBUnsupportedMimeType = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBUnsupportedMimeType")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBUnsupportedMimeType));
        rootTagMap.put(new QName("urn:oasis:names:tc:wsrp:v1:types", "UnsupportedWindowState"), (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBUnsupportedWindowState == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBUnsupportedWindowState = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBUnsupportedWindowState")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBUnsupportedWindowState));
        rootTagMap.put(new QName("urn:oasis:names:tc:wsrp:v1:types", "register"), (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBregister == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBregister = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBregister")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBregister));
        rootTagMap.put(new QName("urn:oasis:names:tc:wsrp:v1:types", "getPortletPropertyDescription"), (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBgetPortletPropertyDescription == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBgetPortletPropertyDescription = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBgetPortletPropertyDescription")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBgetPortletPropertyDescription));
        rootTagMap.put(new QName("urn:oasis:names:tc:wsrp:v1:types", "RegistrationData"), (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBRegistrationData == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBRegistrationData = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBRegistrationData")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBRegistrationData));
        rootTagMap.put(new QName("urn:oasis:names:tc:wsrp:v1:types", "performBlockingInteractionResponse"), (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBperformBlockingInteractionResponse == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBperformBlockingInteractionResponse = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBperformBlockingInteractionResponse")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBperformBlockingInteractionResponse));
        rootTagMap.put(new QName("urn:oasis:names:tc:wsrp:v1:types", "Property"), (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBProperty == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBProperty = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBProperty")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBProperty));
        // The last root entry. A new global element needs a line here, a matching
        // defaultImplementations line above, a cached Class field and, for typed construction, a
        // create method.
        rootTagMap.put(new QName("urn:oasis:names:tc:wsrp:v1:types", "RegistrationContext"), (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBRegistrationContext == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBRegistrationContext = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBRegistrationContext")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBRegistrationContext));
    }

    /**
     * Public no-argument constructor; all configuration comes from the static tables.
     */
    public ObjectFactory() {
        // Every instance passes the same static grammarInfo, so any two ObjectFactory objects
        // describe the same set of types. The JVM completes static initialization, including the
        // static block, before any constructor runs.
        super(grammarInfo);
    }

    /**
     * Overrides only to delegate. Which classes are accepted, and what happens for one that is not
     * registered, is decided by DefaultJAXBContextImpl. Unlike the typed create methods, the
     * result is an Object that callers must cast.
     */
    public Object newInstance(Class clazz) throws JAXBException {
        return super.newInstance(clazz);
    }

    /**
     * Delegates unchanged. Valid property names and the cases that raise PropertyException are
     * those of DefaultJAXBContextImpl.
     */
    public Object getProperty(String name) throws PropertyException {
        return super.getProperty(name);
    }

    /**
     * Delegates unchanged. This class adds no property names of its own.
     */
    public void setProperty(String name, Object value) throws PropertyException {
        super.setProperty(name, value);
    }

    /**
     * Create a new instance of the JAXB interface.
     *
     * @return new instance
     * @throws javax.xml.bind.JAXBException if any problem
     */
    public JAXBRegistrationState createJAXBRegistrationState()
            throws JAXBException {
        // Constructs JAXBRegistrationStateImpl directly rather than through
        // defaultImplementations. When renaming the impl, keep this class and that map's string
        // for JAXBRegistrationState in step.
        return new JAXBRegistrationStateImpl();
    }

    /**
     * Create a new instance of the JAXB interface.
     *
     * @return new instance
     * @throws javax.xml.bind.JAXBException if any problem
     */
    public JAXBBlockingInteractionResponseType createJAXBBlockingInteractionResponseType()
            throws JAXBException {
        // Returns a new, unshared object on each call. JAXBBlockingInteractionResponseType has no
        // rootTagMap entry, unlike JAXBBlockingInteractionResponse, which has its own factory
        // further down.
        return new JAXBBlockingInteractionResponseTypeImpl();
    }

    /**
     * Create a new instance of the JAXB interface.
     *
     * @return new instance
     * @throws javax.xml.bind.JAXBException if any problem
     */
    public JAXBInvalidUserCategory createJAXBInvalidUserCategory()
            throws JAXBException {
        // Builds the object for the InvalidUserCategory root element. The impl name matches the
        // defaultImplementations entry.
        return new JAXBInvalidUserCategoryImpl();
    }

    /**
     * Create a new instance of the JAXB interface.
     *
     * @return new instance
     * @throws javax.xml.bind.JAXBException if any problem
     */
    public JAXBGetPortletPropertyDescriptionType createJAXBGetPortletPropertyDescriptionType()
            throws JAXBException {
        // A type-only interface with no element binding. Each call gives a separate instance, so
        // callers that need one shared request must keep the reference themselves.
        return new JAXBGetPortletPropertyDescriptionTypeImpl();
    }

    /**
     * Create a new instance of the JAXB interface.
     *
     * @return new instance
     * @throws javax.xml.bind.JAXBException if any problem
     */
    public JAXBperformBlockingInteractionResponse createJAXBperformBlockingInteractionResponse()
            throws JAXBException {
        // The object bound to the root element performBlockingInteractionResponse. It is created
        // directly, with no map lookup.
        return new JAXBperformBlockingInteractionResponseImpl();
    }

    /**
     * Create a new instance of the JAXB interface.
     *
     * @return new instance
     * @throws javax.xml.bind.JAXBException if any problem
     */
    public JAXBServiceDescriptionType createJAXBServiceDescriptionType()
            throws JAXBException {
        // Builds the type-level service description. The root-bound JAXBServiceDescription has a
        // separate factory.
        return new JAXBServiceDescriptionTypeImpl();
    }

    /**
     * Create a new instance of the JAXB interface.
     *
     * @return new instance
     * @throws javax.xml.bind.JAXBException if any problem
     */
    public JAXBSessionContext createJAXBSessionContext()
            throws JAXBException {
        // Built for the SessionContext root element. A separate factory exists for
        // JAXBSessionContextType.
        return new JAXBSessionContextImpl();
    }

    /**
     * Create a new instance of the JAXB interface.
     *
     * @return new instance
     * @throws javax.xml.bind.JAXBException if any problem
     */
    public JAXBgetPortletPropertyDescriptionResponse createJAXBgetPortletPropertyDescriptionResponse()
            throws JAXBException {
        // The impl for the getPortletPropertyDescriptionResponse element. The class name here and
        // in defaultImplementations must stay identical.
        return new JAXBgetPortletPropertyDescriptionResponseImpl();
    }

    /**
     * Create a new instance of the JAXB interface.
     *
     * @return new instance
     * @throws javax.xml.bind.JAXBException if any problem
     */
    public JAXBPortletContextType createJAXBPortletContextType()
            throws JAXBException {
        // JAXBPortletContextType has no rootTagMap entry. Use createJAXBPortletContext for the
        // root-bound PortletContext.
        return new JAXBPortletContextTypeImpl();
    }

    /**
     * Create a new instance of the JAXB interface.
     *
     * @return new instance
     * @throws javax.xml.bind.JAXBException if any problem
     */
    public JAXBInvalidHandle createJAXBInvalidHandle()
            throws JAXBException {
        // Creates the InvalidHandle element object. Its fault type has a separate factory,
        // createJAXBInvalidHandleFaultType.
        return new JAXBInvalidHandleImpl();
    }

    /**
     * Create a new instance of the JAXB interface.
     *
     * @return new instance
     * @throws javax.xml.bind.JAXBException if any problem
     */
    public JAXBclonePortletResponse createJAXBclonePortletResponse()
            throws JAXBException {
        // The clonePortletResponse element object, constructed directly and never cached.
        return new JAXBclonePortletResponseImpl();
    }

    /**
     * Create a new instance of the JAXB interface.
     *
     * @return new instance
     * @throws javax.xml.bind.JAXBException if any problem
     */
    public JAXBsetPortletProperties createJAXBsetPortletProperties()
            throws JAXBException {
        // The setPortletProperties request element. Its response has a separate factory near the
        // end of the class.
        return new JAXBsetPortletPropertiesImpl();
    }

    /**
     * Create a new instance of the JAXB interface.
     *
     * @return new instance
     * @throws javax.xml.bind.JAXBException if any problem
     */
    public JAXBreleaseSessionsResponse createJAXBreleaseSessionsResponse()
            throws JAXBException {
        // Bound to releaseSessionsResponse in rootTagMap. The object returned here is a fresh
        // JAXBreleaseSessionsResponseImpl.
        return new JAXBreleaseSessionsResponseImpl();
    }

    /**
     * Create a new instance of the JAXB interface.
     *
     * @return new instance
     * @throws javax.xml.bind.JAXBException if any problem
     */
    public JAXBModifyRegistrationType createJAXBModifyRegistrationType()
            throws JAXBException {
        // A type-only interface. The root-bound request object comes from
        // createJAXBmodifyRegistration instead.
        return new JAXBModifyRegistrationTypeImpl();
    }

    /**
     * Create a new instance of the JAXB interface.
     *
     * @return new instance
     * @throws javax.xml.bind.JAXBException if any problem
     */
    public JAXBTemplates createJAXBTemplates()
            throws JAXBException {
        // Bound to the Templates element. JAXBTemplatesType objects come from
        // createJAXBTemplatesType.
        return new JAXBTemplatesImpl();
    }

    /**
     * Create a new instance of the JAXB interface.
     *
     * @return new instance
     * @throws javax.xml.bind.JAXBException if any problem
     */
    public JAXBInteractionParamsType createJAXBInteractionParamsType()
            throws JAXBException {
        // No element is bound to JAXBInteractionParamsType. The InteractionParams element uses
        // JAXBInteractionParams.
        return new JAXBInteractionParamsTypeImpl();
    }

    /**
     * Create a new instance of the JAXB interface.
     *
     * @return new instance
     * @throws javax.xml.bind.JAXBException if any problem
     */
    public JAXBResourceListType createJAXBResourceListType()
            throws JAXBException {
        // A type-only interface with no root or lower-case partner in these tables.
        return new JAXBResourceListTypeImpl();
    }

    /**
     * Create a new instance of the JAXB interface.
     *
     * @return new instance
     * @throws javax.xml.bind.JAXBException if any problem
     */
    public JAXBUserProfileType createJAXBUserProfileType()
            throws JAXBException {
        // A type-only interface. No rootTagMap entry names it.
        return new JAXBUserProfileTypeImpl();
    }

    /**
     * Create a new instance of the JAXB interface.
     *
     * @return new instance
     * @throws javax.xml.bind.JAXBException if any problem
     */
    public JAXBdestroyPortletsResponse createJAXBdestroyPortletsResponse()
            throws JAXBException {
        // The destroyPortletsResponse element object. JAXBDestroyPortletsResponseType is a
        // different class with no element binding.
        return new JAXBdestroyPortletsResponseImpl();
    }

    /**
     * Create a new instance of the JAXB interface.
     *
     * @return new instance
     * @throws javax.xml.bind.JAXBException if any problem
     */
    public JAXBContactType createJAXBContactType()
            throws JAXBException {
        // Type-level contact data. The root element Contact is served by createJAXBContact.
        return new JAXBContactTypeImpl();
    }

    /**
     * Create a new instance of the JAXB interface.
     *
     * @return new instance
     * @throws javax.xml.bind.JAXBException if any problem
     */
    public JAXBNamedStringType createJAXBNamedStringType()
            throws JAXBException {
        // A type-only interface; only the array form, NamedStringArray, is bound to an element.
        return new JAXBNamedStringTypeImpl();
    }

    /**
     * Create a new instance of the JAXB interface.
     *
     * @return new instance
     * @throws javax.xml.bind.JAXBException if any problem
     */
    public JAXBInitCookieType createJAXBInitCookieType()
            throws JAXBException {
        // Type-level init-cookie data. The initCookie and initCookieResponse elements use the
        // lower-case interfaces.
        return new JAXBInitCookieTypeImpl();
    }

    /**
     * Create a new instance of the JAXB interface.
     *
     * @return new instance
     * @throws javax.xml.bind.JAXBException if any problem
     */
    public JAXBClonePortletType createJAXBClonePortletType()
            throws JAXBException {
        // Type-only counterpart of JAXBclonePortlet, which alone has an element binding.
        return new JAXBClonePortletTypeImpl();
    }

    /**
     * Create a new instance of the JAXB interface.
     *
     * @return new instance
     * @throws javax.xml.bind.JAXBException if any problem
     */
    public JAXBClientData createJAXBClientData()
            throws JAXBException {
        // The ClientData root element object, distinct from the JAXBClientDataType built further
        // down.
        return new JAXBClientDataImpl();
    }

    /**
     * Create a new instance of the JAXB interface.
     *
     * @return new instance
     * @throws javax.xml.bind.JAXBException if any problem
     */
    public JAXBReleaseSessionsType createJAXBReleaseSessionsType()
            throws JAXBException {
        // Type-only. The releaseSessions element is served by createJAXBreleaseSessions.
        return new JAXBReleaseSessionsTypeImpl();
    }

    /**
     * Create a new instance of the JAXB interface.
     *
     * @return new instance
     * @throws javax.xml.bind.JAXBException if any problem
     */
    public JAXBmodifyRegistration createJAXBmodifyRegistration()
            throws JAXBException {
        // Bound to the modifyRegistration element. The impl name matches its
        // defaultImplementations entry exactly.
        return new JAXBmodifyRegistrationImpl();
    }

    /**
     * Create a new instance of the JAXB interface.
     *
     * @return new instance
     * @throws javax.xml.bind.JAXBException if any problem
     */
    public JAXBRegistrationContext createJAXBRegistrationContext()
            throws JAXBException {
        // The RegistrationContext root element. JAXBRegistrationContextType has a separate factory
        // and no binding.
        return new JAXBRegistrationContextImpl();
    }

    /**
     * Create a new instance of the JAXB interface.
     *
     * @return new instance
     * @throws javax.xml.bind.JAXBException if any problem
     */
    public JAXBUnsupportedLocaleFaultType createJAXBUnsupportedLocaleFaultType()
            throws JAXBException {
        // A fault type with no element binding. The UnsupportedLocale element object comes from
        // createJAXBUnsupportedLocale.
        return new JAXBUnsupportedLocaleFaultTypeImpl();
    }

    /**
     * Create a new instance of the JAXB interface.
     *
     * @return new instance
     * @throws javax.xml.bind.JAXBException if any problem
     */
    public JAXBMissingParameters createJAXBMissingParameters()
            throws JAXBException {
        // Built for the MissingParameters element. The matching fault type has its own factory.
        return new JAXBMissingParametersImpl();
    }

    /**
     * Create a new instance of the JAXB interface.
     *
     * @return new instance
     * @throws javax.xml.bind.JAXBException if any problem
     */
    public JAXBContact createJAXBContact()
            throws JAXBException {
        // The Contact root element object, separate from JAXBContactType.
        return new JAXBContactImpl();
    }

    /**
     * Create a new instance of the JAXB interface.
     *
     * @return new instance
     * @throws javax.xml.bind.JAXBException if any problem
     */
    public JAXBSetPortletPropertiesType createJAXBSetPortletPropertiesType()
            throws JAXBException {
        // Type-only. The element object comes from createJAXBsetPortletProperties.
        return new JAXBSetPortletPropertiesTypeImpl();
    }

    /**
     * Create a new instance of the JAXB interface.
     *
     * @return new instance
     * @throws javax.xml.bind.JAXBException if any problem
     */
    public JAXBClientDataType createJAXBClientDataType()
            throws JAXBException {
        // Type-level client data, not bound to any element name.
        return new JAXBClientDataTypeImpl();
    }

    /**
     * Create a new instance of the JAXB interface.
     *
     * @return new instance
     * @throws javax.xml.bind.JAXBException if any problem
     */
    public JAXBPropertyType createJAXBPropertyType()
            throws JAXBException {
        // Type-level property. The Property element uses JAXBProperty, built by
        // createJAXBProperty.
        return new JAXBPropertyTypeImpl();
    }

    /**
     * Create a new instance of the JAXB interface.
     *
     * @return new instance
     * @throws javax.xml.bind.JAXBException if any problem
     */
    public JAXBgetPortletPropertyDescription createJAXBgetPortletPropertyDescription()
            throws JAXBException {
        // Bound to getPortletPropertyDescription. The response element has its own factory earlier
        // in the class.
        return new JAXBgetPortletPropertyDescriptionImpl();
    }

    /**
     * Create a new instance of the JAXB interface.
     *
     * @return new instance
     * @throws javax.xml.bind.JAXBException if any problem
     */
    public JAXBServiceDescription createJAXBServiceDescription()
            throws JAXBException {
        // The ServiceDescription root element object. The type-level version comes from
        // createJAXBServiceDescriptionType.
        return new JAXBServiceDescriptionImpl();
    }

    /**
     * Create a new instance of the JAXB interface.
     *
     * @return new instance
     * @throws javax.xml.bind.JAXBException if any problem
     */
    public JAXBderegister createJAXBderegister()
            throws JAXBException {
        // The deregister request element, constructed directly on each call.
        return new JAXBderegisterImpl();
    }

    /**
     * Create a new instance of the JAXB interface.
     *
     * @return new instance
     * @throws javax.xml.bind.JAXBException if any problem
     */
    public JAXBUserContextType createJAXBUserContextType()
            throws JAXBException {
        // Type-only. The UserContext element is served by createJAXBUserContext.
        return new JAXBUserContextTypeImpl();
    }

    /**
     * Create a new instance of the JAXB interface.
     *
     * @return new instance
     * @throws javax.xml.bind.JAXBException if any problem
     */
    public JAXBStringArrayType createJAXBStringArrayType()
            throws JAXBException {
        // Type-only. The StringArray element uses createJAXBStringArray instead.
        return new JAXBStringArrayTypeImpl();
    }

    /**
     * Create a new instance of the JAXB interface.
     *
     * @return new instance
     * @throws javax.xml.bind.JAXBException if any problem
     */
    public JAXBUnsupportedMimeType createJAXBUnsupportedMimeType()
            throws JAXBException {
        // Despite the Type ending, this interface is bound to the UnsupportedMimeType element. Its
        // fault type has a separate factory.
        return new JAXBUnsupportedMimeTypeImpl();
    }

    /**
     * Create a new instance of the JAXB interface.
     *
     * @return new instance
     * @throws javax.xml.bind.JAXBException if any problem
     */
    public JAXBPropertyListType createJAXBPropertyListType()
            throws JAXBException {
        // Type-level property list. The PropertyList element uses JAXBPropertyList.
        return new JAXBPropertyListTypeImpl();
    }

    /**
     * Create a new instance of the JAXB interface.
     *
     * @return new instance
     * @throws javax.xml.bind.JAXBException if any problem
     */
    public JAXBNamedStringArrayType createJAXBNamedStringArrayType()
            throws JAXBException {
        // Type-only. NamedStringArray is the root-bound form.
        return new JAXBNamedStringArrayTypeImpl();
    }

    /**
     * Create a new instance of the JAXB interface.
     *
     * @return new instance
     * @throws javax.xml.bind.JAXBException if any problem
     */
    public JAXBHandle createJAXBHandle()
            throws JAXBException {
        // Returns an empty handle object. Its content must be set afterwards, unlike the String
        // overload below.
        return new JAXBHandleImpl();
    }

    /**
     * Create a new instance of the JAXB interface.
     *
     * @param value Handle Value
     * @return new instance
     * @throws javax.xml.bind.JAXBException if any problem
     */
    public JAXBHandle createJAXBHandle(String value)
            throws JAXBException {
        // Passes value straight to the JAXBHandleImpl constructor, with no null check here. Both
        // overloads return the same impl class.
        return new JAXBHandleImpl(value);
    }

    /**
     * Create a new instance of the JAXB interface.
     *
     * @return new instance
     * @throws javax.xml.bind.JAXBException if any problem
     */
    public JAXBPortletPropertyDescriptionResponseType createJAXBPortletPropertyDescriptionResponseType()
            throws JAXBException {
        // A type-only response interface with no element binding in rootTagMap.
        return new JAXBPortletPropertyDescriptionResponseTypeImpl();
    }

    /**
     * Create a new instance of the JAXB interface.
     *
     * @return new instance
     * @throws javax.xml.bind.JAXBException if any problem
     */
    public JAXBReturnAnyType createJAXBReturnAnyType()
            throws JAXBException {
        // Type-only. Each call constructs a new JAXBReturnAnyTypeImpl.
        return new JAXBReturnAnyTypeImpl();
    }

    /**
     * Create a new instance of the JAXB interface.
     *
     * @return new instance
     * @throws javax.xml.bind.JAXBException if any problem
     */
    public JAXBCacheControlType createJAXBCacheControlType()
            throws JAXBException {
        // Type-only, with no element binding.
        return new JAXBCacheControlTypeImpl();
    }

    /**
     * Create a new instance of the JAXB interface.
     *
     * @return new instance
     * @throws javax.xml.bind.JAXBException if any problem
     */
    public JAXBUnsupportedWindowState createJAXBUnsupportedWindowState()
            throws JAXBException {
        // The UnsupportedWindowState element object. Its fault type is built by
        // createJAXBUnsupportedWindowStateFaultType.
        return new JAXBUnsupportedWindowStateImpl();
    }

    /**
     * Create a new instance of the JAXB interface.
     *
     * @return new instance
     * @throws javax.xml.bind.JAXBException if any problem
     */
    public JAXBUpdateResponseType createJAXBUpdateResponseType()
            throws JAXBException {
        // Type-only, with no element binding.
        return new JAXBUpdateResponseTypeImpl();
    }

    /**
     * Create a new instance of the JAXB interface.
     *
     * @return new instance
     * @throws javax.xml.bind.JAXBException if any problem
     */
    public JAXBreleaseSessions createJAXBreleaseSessions()
            throws JAXBException {
        // The releaseSessions request element, separate from JAXBReleaseSessionsType.
        return new JAXBreleaseSessionsImpl();
    }

    /**
     * Create a new instance of the JAXB interface.
     *
     * @return new instance
     * @throws javax.xml.bind.JAXBException if any problem
     */
    public JAXBKey createJAXBKey()
            throws JAXBException {
        // Returns an empty key object. The String overload below fills its value at construction.
        return new JAXBKeyImpl();
    }

    /**
     * Create a new instance of the JAXB interface.
     *
     * @param value Key Value
     * @return new instance
     * @throws javax.xml.bind.JAXBException if any problem
     */
    public JAXBKey createJAXBKey(String value)
            throws JAXBException {
        // Forwards value unchanged to JAXBKeyImpl's constructor; no null check happens here.
        return new JAXBKeyImpl(value);
    }

    /**
     * Create a new instance of the JAXB interface.
     *
     * @return new instance
     * @throws javax.xml.bind.JAXBException if any problem
     */
    public JAXBFaultType createJAXBFaultType()
            throws JAXBException {
        // Base fault type, registered only in defaultImplementations.
        return new JAXBFaultTypeImpl();
    }

    /**
     * Create a new instance of the JAXB interface.
     *
     * @return new instance
     * @throws javax.xml.bind.JAXBException if any problem
     */
    public JAXBModelTypesType createJAXBModelTypesType()
            throws JAXBException {
        // Type-only, with no element binding.
        return new JAXBModelTypesTypeImpl();
    }

    /**
     * Create a new instance of the JAXB interface.
     *
     * @return new instance
     * @throws javax.xml.bind.JAXBException if any problem
     */
    public JAXBgetServiceDescription createJAXBgetServiceDescription()
            throws JAXBException {
        // The getServiceDescription request element. Its response has a separate factory near the
        // end.
        return new JAXBgetServiceDescriptionImpl();
    }

    /**
     * Create a new instance of the JAXB interface.
     *
     * @return new instance
     * @throws javax.xml.bind.JAXBException if any problem
     */
    public JAXBgetPortletProperties createJAXBgetPortletProperties()
            throws JAXBException {
        // Bound to getPortletProperties. JAXBGetPortletPropertiesType is the unbound type-level
        // form.
        return new JAXBgetPortletPropertiesImpl();
    }

    /**
     * Create a new instance of the JAXB interface.
     *
     * @return new instance
     * @throws javax.xml.bind.JAXBException if any problem
     */
    public JAXBGetPortletPropertiesType createJAXBGetPortletPropertiesType()
            throws JAXBException {
        // Type-only counterpart of JAXBgetPortletProperties.
        return new JAXBGetPortletPropertiesTypeImpl();
    }

    /**
     * Create a new instance of the JAXB interface.
     *
     * @return new instance
     * @throws javax.xml.bind.JAXBException if any problem
     */
    public JAXBOnlineType createJAXBOnlineType()
            throws JAXBException {
        // Type-only, with no element binding.
        return new JAXBOnlineTypeImpl();
    }

    /**
     * Create a new instance of the JAXB interface.
     *
     * @return new instance
     * @throws javax.xml.bind.JAXBException if any problem
     */
    public JAXBRegistrationContextType createJAXBRegistrationContextType()
            throws JAXBException {
        // Type-level registration context. The root element uses createJAXBRegistrationContext.
        return new JAXBRegistrationContextTypeImpl();
    }

    /**
     * Create a new instance of the JAXB interface.
     *
     * @return new instance
     * @throws javax.xml.bind.JAXBException if any problem
     */
    public JAXBLocalizedStringType createJAXBLocalizedStringType()
            throws JAXBException {
        // Type-only, with no element binding.
        return new JAXBLocalizedStringTypeImpl();
    }

    /**
     * Create a new instance of the JAXB interface.
     *
     * @return new instance
     * @throws javax.xml.bind.JAXBException if any problem
     */
    public JAXBPropertyList createJAXBPropertyList()
            throws JAXBException {
        // The PropertyList root element object.
        return new JAXBPropertyListImpl();
    }

    /**
     * Create a new instance of the JAXB interface.
     *
     * @return new instance
     * @throws javax.xml.bind.JAXBException if any problem
     */
    public JAXBOperationFailed createJAXBOperationFailed()
            throws JAXBException {
        // The OperationFailed element object. Its fault type comes from
        // createJAXBOperationFailedFaultType.
        return new JAXBOperationFailedImpl();
    }

    /**
     * Create a new instance of the JAXB interface.
     *
     * @return new instance
     * @throws javax.xml.bind.JAXBException if any problem
     */
    public JAXBExtensionType createJAXBExtensionType()
            throws JAXBException {
        // Type-only. Each call returns a fresh JAXBExtensionTypeImpl.
        return new JAXBExtensionTypeImpl();
    }

    /**
     * Create a new instance of the JAXB interface.
     *
     * @return new instance
     * @throws javax.xml.bind.JAXBException if any problem
     */
    public JAXBUnsupportedMode createJAXBUnsupportedMode()
            throws JAXBException {
        // The UnsupportedMode element object. Its fault type has its own factory.
        return new JAXBUnsupportedModeImpl();
    }

    /**
     * Create a new instance of the JAXB interface.
     *
     * @return new instance
     * @throws javax.xml.bind.JAXBException if any problem
     */
    public JAXBNamedStringArray createJAXBNamedStringArray()
            throws JAXBException {
        // The NamedStringArray root element object.
        return new JAXBNamedStringArrayImpl();
    }

    /**
     * Create a new instance of the JAXB interface.
     *
     * @return new instance
     * @throws javax.xml.bind.JAXBException if any problem
     */
    public JAXBInconsistentParameters createJAXBInconsistentParameters()
            throws JAXBException {
        // Bound to InconsistentParameters. The fault type is built separately.
        return new JAXBInconsistentParametersImpl();
    }

    /**
     * Create a new instance of the JAXB interface.
     *
     * @return new instance
     * @throws javax.xml.bind.JAXBException if any problem
     */
    public JAXBPersonNameType createJAXBPersonNameType()
            throws JAXBException {
        // Type-only, with no element binding.
        return new JAXBPersonNameTypeImpl();
    }

    /**
     * Create a new instance of the JAXB interface.
     *
     * @return new instance
     * @throws javax.xml.bind.JAXBException if any problem
     */
    public JAXBRuntimeContext createJAXBRuntimeContext()
            throws JAXBException {
        // The RuntimeContext root element object. Its type-level form is built by
        // createJAXBRuntimeContextType.
        return new JAXBRuntimeContextImpl();
    }

    /**
     * Create a new instance of the JAXB interface.
     *
     * @return new instance
     * @throws javax.xml.bind.JAXBException if any problem
     */
    public JAXBRegistrationStateType createJAXBRegistrationStateType()
            throws JAXBException {
        // Type-level counterpart of JAXBRegistrationState, with no element binding.
        return new JAXBRegistrationStateTypeImpl();
    }

    /**
     * Create a new instance of the JAXB interface.
     *
     * @return new instance
     * @throws javax.xml.bind.JAXBException if any problem
     */
    public JAXBDestroyPortletsResponseType createJAXBDestroyPortletsResponseType()
            throws JAXBException {
        // Type-only. The destroyPortletsResponse element uses createJAXBdestroyPortletsResponse.
        return new JAXBDestroyPortletsResponseTypeImpl();
    }

    /**
     * Create a new instance of the JAXB interface.
     *
     * @return new instance
     * @throws javax.xml.bind.JAXBException if any problem
     */
    public JAXBPortletDescriptionResponseType createJAXBPortletDescriptionResponseType()
            throws JAXBException {
        // Type-only response interface, not bound to any element name.
        return new JAXBPortletDescriptionResponseTypeImpl();
    }

    /**
     * Create a new instance of the JAXB interface.
     *
     * @return new instance
     * @throws javax.xml.bind.JAXBException if any problem
     */
    public JAXBgetMarkup createJAXBgetMarkup()
            throws JAXBException {
        // The getMarkup request element. Its response comes from createJAXBgetMarkupResponse.
        return new JAXBgetMarkupImpl();
    }

    /**
     * Create a new instance of the JAXB interface.
     *
     * @return new instance
     * @throws javax.xml.bind.JAXBException if any problem
     */
    public JAXBMarkupContextType createJAXBMarkupContextType()
            throws JAXBException {
        // Type-only, with no element binding.
        return new JAXBMarkupContextTypeImpl();
    }


    /**
     * Builds the UnsupportedLocale element object directly. The impl name must match that
     * interface's defaultImplementations entry.
     */
    public JAXBUnsupportedLocale createJAXBUnsupportedLocale()
        throws JAXBException
    {
        return new JAXBUnsupportedLocaleImpl();
    }

    /**
     * Fault type with no element binding. The AccessDenied element uses createJAXBAccessDenied.
     */
    public JAXBAccessDeniedFaultType createJAXBAccessDeniedFaultType()
        throws JAXBException
    {
        return new JAXBAccessDeniedFaultTypeImpl();
    }

    /**
     * Type-only. The MarkupParams element object comes from createJAXBMarkupParams.
     */
    public JAXBMarkupParamsType createJAXBMarkupParamsType()
        throws JAXBException
    {
        return new JAXBMarkupParamsTypeImpl();
    }

    /**
     * The Property root element object, distinct from JAXBPropertyType.
     */
    public JAXBProperty createJAXBProperty()
        throws JAXBException
    {
        return new JAXBPropertyImpl();
    }

    /**
     * Bound to initCookieResponse in rootTagMap. Each call constructs a new impl.
     */
    public JAXBinitCookieResponse createJAXBinitCookieResponse()
        throws JAXBException
    {
        return new JAXBinitCookieResponseImpl();
    }

    /**
     * Fault type behind MissingParameters; not bound to an element name.
     */
    public JAXBMissingParametersFaultType createJAXBMissingParametersFaultType()
        throws JAXBException
    {
        return new JAXBMissingParametersFaultTypeImpl();
    }

    /**
     * The InvalidCookie element object. Its fault type is built by
     * createJAXBInvalidCookieFaultType.
     */
    public JAXBInvalidCookie createJAXBInvalidCookie()
        throws JAXBException
    {
        return new JAXBInvalidCookieImpl();
    }

    /**
     * The register request element. Its response comes from createJAXBregisterResponse.
     */
    public JAXBregister createJAXBregister()
        throws JAXBException
    {
        return new JAXBregisterImpl();
    }

    /**
     * The StringArray root element object.
     */
    public JAXBStringArray createJAXBStringArray()
        throws JAXBException
    {
        return new JAXBStringArrayImpl();
    }

    /**
     * Bound to the initCookie element. JAXBInitCookieType is the unbound type-level form.
     */
    public JAXBinitCookie createJAXBinitCookie()
        throws JAXBException
    {
        return new JAXBinitCookieImpl();
    }

    /**
     * Type-only counterpart of JAXBdestroyPortlets.
     */
    public JAXBDestroyPortletsType createJAXBDestroyPortletsType()
        throws JAXBException
    {
        return new JAXBDestroyPortletsTypeImpl();
    }

    /**
     * The getPortletDescription request element.
     */
    public JAXBgetPortletDescription createJAXBgetPortletDescription()
        throws JAXBException
    {
        return new JAXBgetPortletDescriptionImpl();
    }

    /**
     * Type-only, with no element binding.
     */
    public JAXBPostalType createJAXBPostalType()
        throws JAXBException
    {
        return new JAXBPostalTypeImpl();
    }

    /**
     * Fault type behind OperationFailed; not root-bound.
     */
    public JAXBOperationFailedFaultType createJAXBOperationFailedFaultType()
        throws JAXBException
    {
        return new JAXBOperationFailedFaultTypeImpl();
    }

    /**
     * Type-only, with no lower-case or element-bound partner.
     */
    public JAXBDestroyFailedType createJAXBDestroyFailedType()
        throws JAXBException
    {
        return new JAXBDestroyFailedTypeImpl();
    }

    /**
     * The destroyPortlets request element.
     */
    public JAXBdestroyPortlets createJAXBdestroyPortlets()
        throws JAXBException
    {
        return new JAXBdestroyPortletsImpl();
    }

    /**
     * Fault type for UnsupportedWindowState, registered only in defaultImplementations.
     */
    public JAXBUnsupportedWindowStateFaultType createJAXBUnsupportedWindowStateFaultType()
        throws JAXBException
    {
        return new JAXBUnsupportedWindowStateFaultTypeImpl();
    }

    /**
     * Type-level counterpart of JAXBRuntimeContext, with no element binding.
     */
    public JAXBRuntimeContextType createJAXBRuntimeContextType()
        throws JAXBException
    {
        return new JAXBRuntimeContextTypeImpl();
    }

    /**
     * Fault type with no element binding. The PortletStateChangeRequired element has its own
     * factory.
     */
    public JAXBPortletStateChangeRequiredFaultType createJAXBPortletStateChangeRequiredFaultType()
        throws JAXBException
    {
        return new JAXBPortletStateChangeRequiredFaultTypeImpl();
    }

    /**
     * The InvalidRegistration element object. Its fault type is built separately.
     */
    public JAXBInvalidRegistration createJAXBInvalidRegistration()
        throws JAXBException
    {
        return new JAXBInvalidRegistrationImpl();
    }

    /**
     * Bound to getMarkupResponse in rootTagMap.
     */
    public JAXBgetMarkupResponse createJAXBgetMarkupResponse()
        throws JAXBException
    {
        return new JAXBgetMarkupResponseImpl();
    }

    /**
     * The UserContext root element object, separate from JAXBUserContextType.
     */
    public JAXBUserContext createJAXBUserContext()
        throws JAXBException
    {
        return new JAXBUserContextImpl();
    }

    /**
     * The getPortletDescriptionResponse element object.
     */
    public JAXBgetPortletDescriptionResponse createJAXBgetPortletDescriptionResponse()
        throws JAXBException
    {
        return new JAXBgetPortletDescriptionResponseImpl();
    }

    /**
     * Type-only, with no element binding.
     */
    public JAXBResetPropertyType createJAXBResetPropertyType()
        throws JAXBException
    {
        return new JAXBResetPropertyTypeImpl();
    }

    /**
     * Type-only, with no element binding.
     */
    public JAXBItemDescriptionType createJAXBItemDescriptionType()
        throws JAXBException
    {
        return new JAXBItemDescriptionTypeImpl();
    }

    /**
     * The RegistrationData root element object. JAXBRegistrationDataType has its own factory.
     */
    public JAXBRegistrationData createJAXBRegistrationData()
        throws JAXBException
    {
        return new JAXBRegistrationDataImpl();
    }

    /**
     * Bound to BlockingInteractionResponse. JAXBBlockingInteractionResponseType is the unbound
     * form.
     */
    public JAXBBlockingInteractionResponse createJAXBBlockingInteractionResponse()
        throws JAXBException
    {
        return new JAXBBlockingInteractionResponseImpl();
    }

    /**
     * The MarkupParams root element object.
     */
    public JAXBMarkupParams createJAXBMarkupParams()
        throws JAXBException
    {
        return new JAXBMarkupParamsImpl();
    }

    /**
     * Type-only counterpart of JAXBgetServiceDescription.
     */
    public JAXBGetServiceDescriptionType createJAXBGetServiceDescriptionType()
        throws JAXBException
    {
        return new JAXBGetServiceDescriptionTypeImpl();
    }

    /**
     * Type-only, with no element binding.
     */
    public JAXBMarkupResponseType createJAXBMarkupResponseType()
        throws JAXBException
    {
        return new JAXBMarkupResponseTypeImpl();
    }

    /**
     * The registerResponse element object.
     */
    public JAXBregisterResponse createJAXBregisterResponse()
        throws JAXBException
    {
        return new JAXBregisterResponseImpl();
    }

    /**
     * The InvalidSession element object. Its fault type has a separate factory.
     */
    public JAXBInvalidSession createJAXBInvalidSession()
        throws JAXBException
    {
        return new JAXBInvalidSessionImpl();
    }

    /**
     * Type-only, with no element binding.
     */
    public JAXBResourceType createJAXBResourceType()
        throws JAXBException
    {
        return new JAXBResourceTypeImpl();
    }

    /**
     * The performBlockingInteraction request element.
     */
    public JAXBperformBlockingInteraction createJAXBperformBlockingInteraction()
        throws JAXBException
    {
        return new JAXBperformBlockingInteractionImpl();
    }

    /**
     * Type-level counterpart of JAXBTemplates, not bound to any element name.
     */
    public JAXBTemplatesType createJAXBTemplatesType()
        throws JAXBException
    {
        return new JAXBTemplatesTypeImpl();
    }

    /**
     * Type-only counterpart of JAXBperformBlockingInteraction.
     */
    public JAXBPerformBlockingInteractionType createJAXBPerformBlockingInteractionType()
        throws JAXBException
    {
        return new JAXBPerformBlockingInteractionTypeImpl();
    }

    /**
     * Fault type for InvalidSession, with no element binding.
     */
    public JAXBInvalidSessionFaultType createJAXBInvalidSessionFaultType()
        throws JAXBException
    {
        return new JAXBInvalidSessionFaultTypeImpl();
    }

    /**
     * Type-only, with no element binding.
     */
    public JAXBEmployerInfoType createJAXBEmployerInfoType()
        throws JAXBException
    {
        return new JAXBEmployerInfoTypeImpl();
    }

    /**
     * Fault type for InvalidCookie, with no element binding.
     */
    public JAXBInvalidCookieFaultType createJAXBInvalidCookieFaultType()
        throws JAXBException
    {
        return new JAXBInvalidCookieFaultTypeImpl();
    }

    /**
     * Type-only, with no element binding.
     */
    public JAXBTelecomType createJAXBTelecomType()
        throws JAXBException
    {
        return new JAXBTelecomTypeImpl();
    }

    /**
     * Type-level counterpart of JAXBSessionContext.
     */
    public JAXBSessionContextType createJAXBSessionContextType()
        throws JAXBException
    {
        return new JAXBSessionContextTypeImpl();
    }

    /**
     * Bound to deregisterResponse in rootTagMap.
     */
    public JAXBderegisterResponse createJAXBderegisterResponse()
        throws JAXBException
    {
        return new JAXBderegisterResponseImpl();
    }

    /**
     * Type-only. Its impl name is JAXBMarkupTypeTypeImpl, following the append-Impl rule.
     */
    public JAXBMarkupTypeType createJAXBMarkupTypeType()
        throws JAXBException
    {
        return new JAXBMarkupTypeTypeImpl();
    }

    /**
     * Fault type for InconsistentParameters, with no element binding.
     */
    public JAXBInconsistentParametersFaultType createJAXBInconsistentParametersFaultType()
        throws JAXBException
    {
        return new JAXBInconsistentParametersFaultTypeImpl();
    }

    /**
     * Bound to getPortletPropertiesResponse in rootTagMap.
     */
    public JAXBgetPortletPropertiesResponse createJAXBgetPortletPropertiesResponse()
        throws JAXBException
    {
        return new JAXBgetPortletPropertiesResponseImpl();
    }

    /**
     * The InteractionParams root element object, separate from JAXBInteractionParamsType.
     */
    public JAXBInteractionParams createJAXBInteractionParams()
        throws JAXBException
    {
        return new JAXBInteractionParamsImpl();
    }

    /**
     * Type-only, with no element binding.
     */
    public JAXBPortletDescriptionType createJAXBPortletDescriptionType()
        throws JAXBException
    {
        return new JAXBPortletDescriptionTypeImpl();
    }

    /**
     * The ModelDescription root element object. JAXBModelDescriptionType is built by its own
     * factory.
     */
    public JAXBModelDescription createJAXBModelDescription()
        throws JAXBException
    {
        return new JAXBModelDescriptionImpl();
    }

    /**
     * Fault type for InvalidUserCategory, with no element binding.
     */
    public JAXBInvalidUserCategoryFaultType createJAXBInvalidUserCategoryFaultType()
        throws JAXBException
    {
        return new JAXBInvalidUserCategoryFaultTypeImpl();
    }

    /**
     * Fault type for InvalidHandle, with no element binding.
     */
    public JAXBInvalidHandleFaultType createJAXBInvalidHandleFaultType()
        throws JAXBException
    {
        return new JAXBInvalidHandleFaultTypeImpl();
    }

    /**
     * Bound to modifyRegistrationResponse in rootTagMap.
     */
    public JAXBmodifyRegistrationResponse createJAXBmodifyRegistrationResponse()
        throws JAXBException
    {
        return new JAXBmodifyRegistrationResponseImpl();
    }

    /**
     * Type-level counterpart of JAXBModelDescription.
     */
    public JAXBModelDescriptionType createJAXBModelDescriptionType()
        throws JAXBException
    {
        return new JAXBModelDescriptionTypeImpl();
    }

    /**
     * Type-only counterpart of JAXBgetPortletDescription.
     */
    public JAXBGetPortletDescriptionType createJAXBGetPortletDescriptionType()
        throws JAXBException
    {
        return new JAXBGetPortletDescriptionTypeImpl();
    }

    /**
     * Returns an empty ID object. The overload below sets its value at construction.
     */
    public JAXBID createJAXBID()
        throws JAXBException
    {
        return new JAXBIDImpl();
    }

    /**
     * Hands value to JAXBIDImpl's constructor; null is not checked here.
     */
    public JAXBID createJAXBID(String value)
        throws JAXBException
    {
        return new JAXBIDImpl(value);
    }

    /**
     * The PortletContext root element object, separate from JAXBPortletContextType.
     */
    public JAXBPortletContext createJAXBPortletContext()
        throws JAXBException
    {
        return new JAXBPortletContextImpl();
    }

    /**
     * Type-only counterpart of JAXBgetMarkup.
     */
    public JAXBGetMarkupType createJAXBGetMarkupType()
        throws JAXBException
    {
        return new JAXBGetMarkupTypeImpl();
    }

    /**
     * Fault type for InvalidRegistration, with no element binding.
     */
    public JAXBInvalidRegistrationFaultType createJAXBInvalidRegistrationFaultType()
        throws JAXBException
    {
        return new JAXBInvalidRegistrationFaultTypeImpl();
    }

    /**
     * Type-only, with no element binding.
     */
    public JAXBPropertyDescriptionType createJAXBPropertyDescriptionType()
        throws JAXBException
    {
        return new JAXBPropertyDescriptionTypeImpl();
    }

    /**
     * Type-only, with no element binding.
     */
    public JAXBResourceValueType createJAXBResourceValueType()
        throws JAXBException
    {
        return new JAXBResourceValueTypeImpl();
    }

    /**
     * Fault type for UnsupportedMode, with no element binding.
     */
    public JAXBUnsupportedModeFaultType createJAXBUnsupportedModeFaultType()
        throws JAXBException
    {
        return new JAXBUnsupportedModeFaultTypeImpl();
    }

    /**
     * Type-level counterpart of JAXBRegistrationData.
     */
    public JAXBRegistrationDataType createJAXBRegistrationDataType()
        throws JAXBException
    {
        return new JAXBRegistrationDataTypeImpl();
    }

    /**
     * The AccessDenied element object. Its fault type comes from createJAXBAccessDeniedFaultType.
     */
    public JAXBAccessDenied createJAXBAccessDenied()
        throws JAXBException
    {
        return new JAXBAccessDeniedImpl();
    }

    /**
     * Bound to PortletStateChangeRequired in rootTagMap.
     */
    public JAXBPortletStateChangeRequired createJAXBPortletStateChangeRequired()
        throws JAXBException
    {
        return new JAXBPortletStateChangeRequiredImpl();
    }

    /**
     * Type-only, with no element binding.
     */
    public JAXBUploadContextType createJAXBUploadContextType()
        throws JAXBException
    {
        return new JAXBUploadContextTypeImpl();
    }

    /**
     * The clonePortlet request element, the only clone interface reachable from an element name.
     */
    public JAXBclonePortlet createJAXBclonePortlet()
        throws JAXBException
    {
        return new JAXBclonePortletImpl();
    }

    /**
     * Bound to getServiceDescriptionResponse in rootTagMap.
     */
    public JAXBgetServiceDescriptionResponse createJAXBgetServiceDescriptionResponse()
        throws JAXBException
    {
        return new JAXBgetServiceDescriptionResponseImpl();
    }

    /**
     * Fault type for UnsupportedMimeType, with no element binding.
     */
    public JAXBUnsupportedMimeTypeFaultType createJAXBUnsupportedMimeTypeFaultType()
        throws JAXBException
    {
        return new JAXBUnsupportedMimeTypeFaultTypeImpl();
    }

    /**
     * Type-only, with no element binding.
     */
    public JAXBTelephoneNumType createJAXBTelephoneNumType()
        throws JAXBException
    {
        return new JAXBTelephoneNumTypeImpl();
    }

    /**
     * The setPortletPropertiesResponse element object, and the last of the typed factories.
     */
    public JAXBsetPortletPropertiesResponse createJAXBsetPortletPropertiesResponse()
        throws JAXBException
    {
        return new JAXBsetPortletPropertiesResponseImpl();
    }

    /**
     * Resolves a fully qualified name with Class.forName. The one-argument form uses
     * ObjectFactory's own class loader and initializes the named class. Every cached Class field
     * in this class is filled through here.
     */
    static Class class$(String className) {
        try {
            // Initializing an interface here runs its own static initializers, if any, during
            // ObjectFactory's class initialization.
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // Rethrows as NoClassDefFoundError, an Error, so callers need no throws clause. If
            // this happens in the static block or a static field initializer, the JVM propagates
            // the Error unwrapped and marks ObjectFactory as erroneous, so later uses of the class
            // also fail with NoClassDefFoundError. Only the message is kept; the original
            // exception is not attached as the cause.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
