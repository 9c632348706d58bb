package com.sun.portal.wsrp.common.jaxb.wsrp;

import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.DefaultJAXBContextImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.GrammarInfo;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.GrammarInfoImpl;

/**
 * The factory is itself the context because it extends DefaultJAXBContextImpl. All of its grammar
 * data sits in static fields, so every instance shares one GrammarInfo and one version class.
 */
public class ObjectFactory
    extends DefaultJAXBContextImpl
{


    /**
     * Static initializers run in the order they are written, so this map and rootTagMap must stay
     * above grammarInfo. If either moved below it, GrammarInfoImpl would be built with null in its
     * place. The same instance is handed over, so anything put into it must be in place before
     * grammarInfo is used.
     */
    private static java.util.HashMap defaultImplementations = new java.util.HashMap();

    /**
     * This is the first argument to GrammarInfoImpl, ahead of defaultImplementations, and it
     * follows the same ordering rule as that map. It is a raw HashMap with no synchronization of
     * its own, and it is shared by every ObjectFactory instance because it is static.
     */
    private static java.util.HashMap rootTagMap = new java.util.HashMap();

    /**
     * This starts null and is filled the first time grammarInfo's initializer runs, through the
     * null check in that expression. Nothing synchronizes the check and the store. Two threads
     * racing can each call class$, and the later store wins.
     */
    static Class class$com$sun$portal$wsrp$common$jaxb$wsrp$ObjectFactory;
    /**
     * This is resolved once, when the version field is initialized. After that the cached value is
     * reused instead of calling class$ again. The name string passed to class$ next to it must
     * match the class's fully qualified name, because only that string links the two.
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
     * Each of these fields starts null. Its name must keep matching the fully qualified name
     * string passed to class$ wherever it is resolved, since that string is all that links the
     * two.
     */
    static Class class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBBlockingInteractionResponseType;
    static Class class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBInvalidUserCategory;
    static Class class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBGetPortletPropertyDescriptionType;
    static Class class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBperformBlockingInteractionResponse;
    static Class class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBServiceDescriptionType;
    static Class class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBSessionContext;
    static Class class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBgetPortletPropertyDescriptionResponse;
    static Class class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBPortletContextType;
    static Class class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBInvalidHandle;
    static Class class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBclonePortletResponse;
    static Class class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBsetPortletProperties;
    static Class class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBreleaseSessionsResponse;
    static Class class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBModifyRegistrationType;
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
    static Class class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBUnsupportedMimeType;
    static Class class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBPropertyListType;
    static Class class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBNamedStringArrayType;
    static Class class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBHandle;
    static Class class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBPortletPropertyDescriptionResponseType;
    static Class class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBReturnAnyType;
    static Class class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBCacheControlType;
    static Class class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBUnsupportedWindowState;
    static Class class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBUpdateResponseType;
    static Class class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBreleaseSessions;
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
    static Class class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBsetPortletPropertiesResponse;

}
