package com.sun.portal.wsrp.common.jaxb.wsrp;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBBlockingInteractionResponseTypeImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBCacheControlTypeImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBClientDataImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBClientDataTypeImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBClonePortletTypeImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBContactImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBContactTypeImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBDestroyPortletsResponseTypeImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBExtensionTypeImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBFaultTypeImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBGetPortletPropertiesTypeImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBGetPortletPropertyDescriptionTypeImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBHandleImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBInconsistentParametersImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBInitCookieTypeImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBInteractionParamsTypeImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBInvalidHandleImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBInvalidUserCategoryImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBKeyImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBLocalizedStringTypeImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBMarkupContextTypeImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBMissingParametersImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBModelTypesTypeImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBModifyRegistrationTypeImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBNamedStringArrayImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBNamedStringArrayTypeImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBNamedStringTypeImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBOnlineTypeImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBOperationFailedImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBPersonNameTypeImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBPortletContextTypeImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBPortletDescriptionResponseTypeImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBPortletPropertyDescriptionResponseTypeImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBPropertyListImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBPropertyListTypeImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBPropertyTypeImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBRegistrationContextImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBRegistrationContextTypeImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBRegistrationStateImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBRegistrationStateTypeImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBReleaseSessionsTypeImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBResourceListTypeImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBReturnAnyTypeImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBRuntimeContextImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBServiceDescriptionImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBServiceDescriptionTypeImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBSessionContextImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBSetPortletPropertiesTypeImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBStringArrayTypeImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBTemplatesImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBUnsupportedLocaleFaultTypeImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBUnsupportedMimeTypeImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBUnsupportedModeImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBUnsupportedWindowStateImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBUpdateResponseTypeImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBUserContextTypeImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBUserProfileTypeImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBclonePortletResponseImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBderegisterImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBdestroyPortletsResponseImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBgetMarkupImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBgetPortletPropertiesImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBgetPortletPropertyDescriptionImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBgetPortletPropertyDescriptionResponseImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBgetServiceDescriptionImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBmodifyRegistrationImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBperformBlockingInteractionResponseImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBreleaseSessionsImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBreleaseSessionsResponseImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBsetPortletPropertiesImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.DefaultJAXBContextImpl;

import javax.xml.bind.JAXBException;
import javax.xml.bind.PropertyException;

/**
 * This class is both the JAXB context and the factory for the WSRP binding interfaces. Each create
 * method returns its interface type, so callers can depend only on the interfaces and not on the
 * impl package.
 */
public class ObjectFactory extends DefaultJAXBContextImpl {

    public ObjectFactory() {
        // grammarInfo is read inside the super(...) call, where Java allows no instance state, so
        // it must be a static member. Every ObjectFactory is therefore built from the same
        // grammar.
        super(grammarInfo);
    }

    /**
     * This passes straight through to DefaultJAXBContextImpl. Which classes are accepted, and what
     * exception arises for others, is decided there, not here.
     */
    public Object newInstance(Class clazz) throws JAXBException {
        return super.newInstance(clazz);
    }

    /**
     * This is pure delegation; unknown names fail however DefaultJAXBContextImpl fails them, and
     * this class adds no property of its own.
     */
    public Object getProperty(String name) throws PropertyException {
        return super.getProperty(name);
    }

    /**
     * This is pure delegation; values are neither checked nor copied here before reaching
     * DefaultJAXBContextImpl.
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
        // Every create method builds a new object on each call, with no cache or sharing. Two
        // calls never return the same instance, and the result is never null. The declared
        // JAXBException is never thrown by these bodies, but callers must still handle it because
        // it is part of the signature.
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
        // This is a separate interface and implementation from
        // JAXBperformBlockingInteractionResponse.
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
        // This is a separate class from JAXBgetPortletPropertyDescriptionImpl, despite the
        // near-identical name.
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
        // This is a separate interface and implementation from
        // JAXBBlockingInteractionResponseType.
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
        // This is a separate interface and implementation from JAXBServiceDescription.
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
        // This is a separate interface and implementation from
        // JAXBPortletPropertyDescriptionResponseType.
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
        // This is a separate interface and implementation from JAXBClonePortletType.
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
        // This is a separate interface and implementation from JAXBSetPortletPropertiesType.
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
        // This is a separate class from JAXBmodifyRegistrationImpl, despite the near-identical
        // name.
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
        // JAXBdestroyPortletsResponse and JAXBDestroyPortletsResponseType are distinct interfaces
        // with their own implementation classes.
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
        // This is a separate interface and implementation from JAXBContact.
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
        // This is a separate interface and implementation from JAXBclonePortletResponse.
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
        // This is a separate interface and implementation from JAXBClientDataType.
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
        // This is a separate class from JAXBreleaseSessionsImpl, despite the near-identical name.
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
        // JAXBmodifyRegistration and JAXBModifyRegistrationType are distinct interfaces with their
        // own implementation classes.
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
        // This is a separate interface and implementation from JAXBRegistrationContextType.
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
        // This is a separate interface and implementation from JAXBContactType.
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
        // This is a separate interface and implementation from JAXBsetPortletProperties.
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
        // This is a separate interface and implementation from JAXBClientData.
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
        // JAXBgetPortletPropertyDescription and JAXBGetPortletPropertyDescriptionType are distinct
        // interfaces with their own implementation classes.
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
        // This is a separate interface and implementation from JAXBServiceDescriptionType.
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
        // This is a separate interface and implementation from JAXBPropertyList.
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
        // This is a separate interface and implementation from JAXBNamedStringArray.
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
        // This overload leaves the value to be set afterwards. The String overload passes it
        // through the constructor instead.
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
        // The string goes to the JAXBHandleImpl constructor unchanged; this method does no
        // trimming, validation or null check of its own. Use the no-argument overload when the
        // value is set later.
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
        // This is a separate interface and implementation from
        // JAXBgetPortletPropertyDescriptionResponse.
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
        // JAXBreleaseSessions and JAXBReleaseSessionsType are distinct interfaces backed by
        // distinct implementation classes; one cannot stand in for the other.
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
        // This overload leaves the value to be set afterwards. The String overload passes it
        // through the constructor instead.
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
        // The string goes to the JAXBKeyImpl constructor unchanged, with no trimming, validation
        // or null check here.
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
        // This is a separate interface and implementation from JAXBServiceDescription and
        // JAXBServiceDescriptionType.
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
        // JAXBgetPortletProperties and JAXBGetPortletPropertiesType differ in more than the case
        // of one letter. They are separate interfaces with separate implementation classes, so
        // picking the wrong factory method yields an object of the other class.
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
        // This is a separate interface and implementation from JAXBgetPortletProperties, not an
        // alias of it.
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
        // This is a separate interface and implementation from JAXBRegistrationContext.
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
        // This is a separate interface and implementation from JAXBPropertyListType.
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
        // This is a separate interface and implementation from JAXBNamedStringArrayType.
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
        // This is a separate interface and implementation from JAXBRegistrationState.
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
        // This is a separate class from JAXBdestroyPortletsResponseImpl, despite the
        // near-identical name.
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
        // Like every other method here, this returns a fresh instance per call. Objects built for
        // one message must not be assumed to be shared with another.
        return new JAXBMarkupContextTypeImpl();
    }

}
