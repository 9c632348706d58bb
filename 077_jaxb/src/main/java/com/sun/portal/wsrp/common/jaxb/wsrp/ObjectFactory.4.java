package com.sun.portal.wsrp.common.jaxb.wsrp;

import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBAccessDeniedFaultTypeImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBAccessDeniedImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBBlockingInteractionResponseImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBDestroyFailedTypeImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBDestroyPortletsTypeImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBEmployerInfoTypeImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBGetMarkupTypeImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBGetPortletDescriptionTypeImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBGetServiceDescriptionTypeImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBIDImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBInconsistentParametersFaultTypeImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBInteractionParamsImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBInvalidCookieFaultTypeImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBInvalidCookieImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBInvalidHandleFaultTypeImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBInvalidRegistrationFaultTypeImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBInvalidRegistrationImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBInvalidSessionFaultTypeImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBInvalidSessionImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBInvalidUserCategoryFaultTypeImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBItemDescriptionTypeImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBMarkupParamsImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBMarkupParamsTypeImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBMarkupResponseTypeImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBMarkupTypeTypeImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBMissingParametersFaultTypeImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBModelDescriptionImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBModelDescriptionTypeImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBOperationFailedFaultTypeImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBPerformBlockingInteractionTypeImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBPortletContextImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBPortletDescriptionTypeImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBPortletStateChangeRequiredFaultTypeImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBPortletStateChangeRequiredImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBPostalTypeImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBPropertyDescriptionTypeImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBPropertyImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBRegistrationDataImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBRegistrationDataTypeImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBResetPropertyTypeImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBResourceTypeImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBResourceValueTypeImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBRuntimeContextTypeImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBSessionContextTypeImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBStringArrayImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBTelecomTypeImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBTelephoneNumTypeImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBTemplatesTypeImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBUnsupportedLocaleImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBUnsupportedMimeTypeFaultTypeImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBUnsupportedModeFaultTypeImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBUnsupportedWindowStateFaultTypeImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBUploadContextTypeImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBUserContextImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBclonePortletImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBderegisterResponseImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBdestroyPortletsImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBgetMarkupResponseImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBgetPortletDescriptionImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBgetPortletDescriptionResponseImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBgetPortletPropertiesResponseImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBgetServiceDescriptionResponseImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBinitCookieImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBinitCookieResponseImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBmodifyRegistrationResponseImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBperformBlockingInteractionImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBregisterImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBregisterResponseImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBsetPortletPropertiesResponseImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.DefaultJAXBContextImpl;

import javax.xml.bind.JAXBException;

/**
 * Factory methods that create the JAXB implementation objects for the
 * WSRP types.
 */
public class ObjectFactory extends DefaultJAXBContextImpl {

    /**
     * Every factory method here builds a new object with "new" on each call. Nothing is cached or
     * shared, so each caller owns the instance it gets and may fill it without affecting other
     * callers.
     */
    public JAXBUnsupportedLocale createJAXBUnsupportedLocale()
        throws JAXBException
    {
        return new JAXBUnsupportedLocaleImpl();
    }

    /**
     * JAXBException is declared on every factory method, so callers must catch or propagate it
     * even though the body only calls a constructor.
     */
    public JAXBAccessDeniedFaultType createJAXBAccessDeniedFaultType()
        throws JAXBException
    {
        return new JAXBAccessDeniedFaultTypeImpl();
    }

    public JAXBMarkupParamsType createJAXBMarkupParamsType()
        throws JAXBException
    {
        return new JAXBMarkupParamsTypeImpl();
    }

    public JAXBProperty createJAXBProperty()
        throws JAXBException
    {
        return new JAXBPropertyImpl();
    }

    public JAXBinitCookieResponse createJAXBinitCookieResponse()
        throws JAXBException
    {
        return new JAXBinitCookieResponseImpl();
    }

    public JAXBMissingParametersFaultType createJAXBMissingParametersFaultType()
        throws JAXBException
    {
        return new JAXBMissingParametersFaultTypeImpl();
    }

    /**
     * This returns JAXBInvalidCookieImpl, not the fault type from
     * createJAXBInvalidCookieFaultType. Both names exist side by side, so pick by the interface
     * the caller needs.
     */
    public JAXBInvalidCookie createJAXBInvalidCookie()
        throws JAXBException
    {
        return new JAXBInvalidCookieImpl();
    }

    /**
     * This creates only a JAXBregisterImpl. The matching response object comes from
     * createJAXBregisterResponse and is not linked to this one by the factory.
     */
    public JAXBregister createJAXBregister()
        throws JAXBException
    {
        return new JAXBregisterImpl();
    }

    /**
     * The factory only constructs the JAXBStringArrayImpl. Any contents must be added by the
     * caller after creation.
     */
    public JAXBStringArray createJAXBStringArray()
        throws JAXBException
    {
        return new JAXBStringArrayImpl();
    }

    /**
     * JAXBinitCookie and JAXBinitCookieResponse, built by createJAXBinitCookieResponse, are
     * separate interfaces. Each factory call creates only the one object named, with no response
     * attached.
     */
    public JAXBinitCookie createJAXBinitCookie()
        throws JAXBException
    {
        return new JAXBinitCookieImpl();
    }

    public JAXBDestroyPortletsType createJAXBDestroyPortletsType()
        throws JAXBException
    {
        return new JAXBDestroyPortletsTypeImpl();
    }

    /**
     * JAXBgetPortletDescription here and JAXBGetPortletDescriptionType from
     * createJAXBGetPortletDescriptionType differ only in case and suffix. Each maps to its own
     * implementation class.
     */
    public JAXBgetPortletDescription createJAXBgetPortletDescription()
        throws JAXBException
    {
        return new JAXBgetPortletDescriptionImpl();
    }

    public JAXBPostalType createJAXBPostalType()
        throws JAXBException
    {
        return new JAXBPostalTypeImpl();
    }

    public JAXBOperationFailedFaultType createJAXBOperationFailedFaultType()
        throws JAXBException
    {
        return new JAXBOperationFailedFaultTypeImpl();
    }

    public JAXBDestroyFailedType createJAXBDestroyFailedType()
        throws JAXBException
    {
        return new JAXBDestroyFailedTypeImpl();
    }

    /**
     * The lower-case name JAXBdestroyPortlets maps to JAXBdestroyPortletsImpl.
     * JAXBDestroyPortletsType, built by createJAXBDestroyPortletsType, is a separate interface
     * with its own implementation class.
     */
    public JAXBdestroyPortlets createJAXBdestroyPortlets()
        throws JAXBException
    {
        return new JAXBdestroyPortletsImpl();
    }

    public JAXBUnsupportedWindowStateFaultType createJAXBUnsupportedWindowStateFaultType()
        throws JAXBException
    {
        return new JAXBUnsupportedWindowStateFaultTypeImpl();
    }

    public JAXBRuntimeContextType createJAXBRuntimeContextType()
        throws JAXBException
    {
        return new JAXBRuntimeContextTypeImpl();
    }

    public JAXBPortletStateChangeRequiredFaultType createJAXBPortletStateChangeRequiredFaultType()
        throws JAXBException
    {
        return new JAXBPortletStateChangeRequiredFaultTypeImpl();
    }

    /**
     * This returns JAXBInvalidRegistrationImpl. createJAXBInvalidRegistrationFaultType builds a
     * separate JAXBInvalidRegistrationFaultTypeImpl.
     */
    public JAXBInvalidRegistration createJAXBInvalidRegistration()
        throws JAXBException
    {
        return new JAXBInvalidRegistrationImpl();
    }

    public JAXBgetMarkupResponse createJAXBgetMarkupResponse()
        throws JAXBException
    {
        return new JAXBgetMarkupResponseImpl();
    }

    public JAXBUserContext createJAXBUserContext()
        throws JAXBException
    {
        return new JAXBUserContextImpl();
    }

    public JAXBgetPortletDescriptionResponse createJAXBgetPortletDescriptionResponse()
        throws JAXBException
    {
        return new JAXBgetPortletDescriptionResponseImpl();
    }

    public JAXBResetPropertyType createJAXBResetPropertyType()
        throws JAXBException
    {
        return new JAXBResetPropertyTypeImpl();
    }

    public JAXBItemDescriptionType createJAXBItemDescriptionType()
        throws JAXBException
    {
        return new JAXBItemDescriptionTypeImpl();
    }

    /**
     * This returns JAXBRegistrationDataImpl, not the JAXBRegistrationDataTypeImpl from
     * createJAXBRegistrationDataType. The two names differ only by the Type suffix, so check which
     * interface is expected.
     */
    public JAXBRegistrationData createJAXBRegistrationData()
        throws JAXBException
    {
        return new JAXBRegistrationDataImpl();
    }

    public JAXBBlockingInteractionResponse createJAXBBlockingInteractionResponse()
        throws JAXBException
    {
        return new JAXBBlockingInteractionResponseImpl();
    }

    /**
     * This returns a JAXBMarkupParamsImpl, a separate class from the JAXBMarkupParamsTypeImpl made
     * by createJAXBMarkupParamsType. Choose the factory whose return interface the calling code
     * declares.
     */
    public JAXBMarkupParams createJAXBMarkupParams()
        throws JAXBException
    {
        return new JAXBMarkupParamsImpl();
    }

    public JAXBGetServiceDescriptionType createJAXBGetServiceDescriptionType()
        throws JAXBException
    {
        return new JAXBGetServiceDescriptionTypeImpl();
    }

    public JAXBMarkupResponseType createJAXBMarkupResponseType()
        throws JAXBException
    {
        return new JAXBMarkupResponseTypeImpl();
    }

    public JAXBregisterResponse createJAXBregisterResponse()
        throws JAXBException
    {
        return new JAXBregisterResponseImpl();
    }

    /**
     * This returns JAXBInvalidSessionImpl. createJAXBInvalidSessionFaultType builds a separate
     * JAXBInvalidSessionFaultTypeImpl.
     */
    public JAXBInvalidSession createJAXBInvalidSession()
        throws JAXBException
    {
        return new JAXBInvalidSessionImpl();
    }

    public JAXBResourceType createJAXBResourceType()
        throws JAXBException
    {
        return new JAXBResourceTypeImpl();
    }

    /**
     * The lower-case JAXBperformBlockingInteraction and JAXBPerformBlockingInteractionType, built
     * by createJAXBPerformBlockingInteractionType, are two distinct interfaces with distinct
     * implementation classes.
     */
    public JAXBperformBlockingInteraction createJAXBperformBlockingInteraction()
        throws JAXBException
    {
        return new JAXBperformBlockingInteractionImpl();
    }

    public JAXBTemplatesType createJAXBTemplatesType()
        throws JAXBException
    {
        return new JAXBTemplatesTypeImpl();
    }

    public JAXBPerformBlockingInteractionType createJAXBPerformBlockingInteractionType()
        throws JAXBException
    {
        return new JAXBPerformBlockingInteractionTypeImpl();
    }

    public JAXBInvalidSessionFaultType createJAXBInvalidSessionFaultType()
        throws JAXBException
    {
        return new JAXBInvalidSessionFaultTypeImpl();
    }

    public JAXBEmployerInfoType createJAXBEmployerInfoType()
        throws JAXBException
    {
        return new JAXBEmployerInfoTypeImpl();
    }

    public JAXBInvalidCookieFaultType createJAXBInvalidCookieFaultType()
        throws JAXBException
    {
        return new JAXBInvalidCookieFaultTypeImpl();
    }

    public JAXBTelecomType createJAXBTelecomType()
        throws JAXBException
    {
        return new JAXBTelecomTypeImpl();
    }

    public JAXBSessionContextType createJAXBSessionContextType()
        throws JAXBException
    {
        return new JAXBSessionContextTypeImpl();
    }

    public JAXBderegisterResponse createJAXBderegisterResponse()
        throws JAXBException
    {
        return new JAXBderegisterResponseImpl();
    }

    public JAXBMarkupTypeType createJAXBMarkupTypeType()
        throws JAXBException
    {
        return new JAXBMarkupTypeTypeImpl();
    }

    public JAXBInconsistentParametersFaultType createJAXBInconsistentParametersFaultType()
        throws JAXBException
    {
        return new JAXBInconsistentParametersFaultTypeImpl();
    }

    public JAXBgetPortletPropertiesResponse createJAXBgetPortletPropertiesResponse()
        throws JAXBException
    {
        return new JAXBgetPortletPropertiesResponseImpl();
    }

    public JAXBInteractionParams createJAXBInteractionParams()
        throws JAXBException
    {
        return new JAXBInteractionParamsImpl();
    }

    public JAXBPortletDescriptionType createJAXBPortletDescriptionType()
        throws JAXBException
    {
        return new JAXBPortletDescriptionTypeImpl();
    }

    /**
     * This is a different class from the one createJAXBModelDescriptionType returns, even though
     * the names differ only by the Type suffix.
     */
    public JAXBModelDescription createJAXBModelDescription()
        throws JAXBException
    {
        return new JAXBModelDescriptionImpl();
    }

    public JAXBInvalidUserCategoryFaultType createJAXBInvalidUserCategoryFaultType()
        throws JAXBException
    {
        return new JAXBInvalidUserCategoryFaultTypeImpl();
    }

    public JAXBInvalidHandleFaultType createJAXBInvalidHandleFaultType()
        throws JAXBException
    {
        return new JAXBInvalidHandleFaultTypeImpl();
    }

    public JAXBmodifyRegistrationResponse createJAXBmodifyRegistrationResponse()
        throws JAXBException
    {
        return new JAXBmodifyRegistrationResponseImpl();
    }

    public JAXBModelDescriptionType createJAXBModelDescriptionType()
        throws JAXBException
    {
        return new JAXBModelDescriptionTypeImpl();
    }

    public JAXBGetPortletDescriptionType createJAXBGetPortletDescriptionType()
        throws JAXBException
    {
        return new JAXBGetPortletDescriptionTypeImpl();
    }

    /**
     * This no-argument form returns a JAXBIDImpl whose value has not been set through this
     * factory. The caller must set it before the object is used.
     */
    public JAXBID createJAXBID()
        throws JAXBException
    {
        return new JAXBIDImpl();
    }

    /**
     * The String overload passes value straight to the JAXBIDImpl constructor, while the
     * no-argument form above leaves the object to the default constructor. Use this one when the
     * identifier is known at creation time.
     */
    public JAXBID createJAXBID(String value)
        throws JAXBException
    {
        return new JAXBIDImpl(value);
    }

    public JAXBPortletContext createJAXBPortletContext()
        throws JAXBException
    {
        return new JAXBPortletContextImpl();
    }

    public JAXBGetMarkupType createJAXBGetMarkupType()
        throws JAXBException
    {
        return new JAXBGetMarkupTypeImpl();
    }

    public JAXBInvalidRegistrationFaultType createJAXBInvalidRegistrationFaultType()
        throws JAXBException
    {
        return new JAXBInvalidRegistrationFaultTypeImpl();
    }

    public JAXBPropertyDescriptionType createJAXBPropertyDescriptionType()
        throws JAXBException
    {
        return new JAXBPropertyDescriptionTypeImpl();
    }

    public JAXBResourceValueType createJAXBResourceValueType()
        throws JAXBException
    {
        return new JAXBResourceValueTypeImpl();
    }

    public JAXBUnsupportedModeFaultType createJAXBUnsupportedModeFaultType()
        throws JAXBException
    {
        return new JAXBUnsupportedModeFaultTypeImpl();
    }

    public JAXBRegistrationDataType createJAXBRegistrationDataType()
        throws JAXBException
    {
        return new JAXBRegistrationDataTypeImpl();
    }

    /**
     * This returns JAXBAccessDeniedImpl. createJAXBAccessDeniedFaultType builds a separate
     * JAXBAccessDeniedFaultTypeImpl.
     */
    public JAXBAccessDenied createJAXBAccessDenied()
        throws JAXBException
    {
        return new JAXBAccessDeniedImpl();
    }

    /**
     * This returns JAXBPortletStateChangeRequiredImpl.
     * createJAXBPortletStateChangeRequiredFaultType builds a separate fault-type class.
     */
    public JAXBPortletStateChangeRequired createJAXBPortletStateChangeRequired()
        throws JAXBException
    {
        return new JAXBPortletStateChangeRequiredImpl();
    }

    public JAXBUploadContextType createJAXBUploadContextType()
        throws JAXBException
    {
        return new JAXBUploadContextTypeImpl();
    }

    public JAXBclonePortlet createJAXBclonePortlet()
        throws JAXBException
    {
        return new JAXBclonePortletImpl();
    }

    public JAXBgetServiceDescriptionResponse createJAXBgetServiceDescriptionResponse()
        throws JAXBException
    {
        return new JAXBgetServiceDescriptionResponseImpl();
    }

    public JAXBUnsupportedMimeTypeFaultType createJAXBUnsupportedMimeTypeFaultType()
        throws JAXBException
    {
        return new JAXBUnsupportedMimeTypeFaultTypeImpl();
    }

    public JAXBTelephoneNumType createJAXBTelephoneNumType()
        throws JAXBException
    {
        return new JAXBTelephoneNumTypeImpl();
    }

    public JAXBsetPortletPropertiesResponse createJAXBsetPortletPropertiesResponse()
        throws JAXBException
    {
        return new JAXBsetPortletPropertiesResponseImpl();
    }
}
