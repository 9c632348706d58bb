package com.sun.portal.wsrp.common.jaxb.wsrp;

/**
 * Describes a service with a primitive boolean for required registration, a String for the init
 * cookie requirement, a resource list and a registration property description. It also holds Lists
 * without setters for offered portlets, locales, custom descriptions of modes, window states, user
 * categories and profile items, and extensions.
 */
public interface JAXBServiceDescriptionType {


    public java.util.List getUserCategoryDescriptions();

    public java.util.List getCustomWindowStateDescriptions();

    /**
     * Although the name reads like a flag, this is a String, so the interface does not bound its
     * permitted values.
     */
    public java.lang.String getRequiresInitCookie();

    public void setRequiresInitCookie(java.lang.String value);

    public boolean isRequiresRegistration();

    public void setRequiresRegistration(boolean value);

    public com.sun.portal.wsrp.common.jaxb.wsrp.JAXBResourceListType getResourceList();

    public void setResourceList(com.sun.portal.wsrp.common.jaxb.wsrp.JAXBResourceListType value);

    public java.util.List getCustomModeDescriptions();

    public java.util.List getCustomUserProfileItemDescriptions();

    public java.util.List getExtensions();

    public java.util.List getLocales();

    public com.sun.portal.wsrp.common.jaxb.wsrp.JAXBModelDescriptionType getRegistrationPropertyDescription();

    public void setRegistrationPropertyDescription(com.sun.portal.wsrp.common.jaxb.wsrp.JAXBModelDescriptionType value);

    public java.util.List getOfferedPortlets();


}
