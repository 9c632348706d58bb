package com.sun.portal.wsrp.common.stubs;

/**
 * Plain data holder with no checks. Any reference field may be null, including every array, and
 * arrays may be empty.
 */
public class ServiceDescription {
    /**
     * This is a primitive, so it is false until set and can never be absent, unlike the reference
     * fields.
     */
    protected boolean requiresRegistration;
    protected PortletDescription[] offeredPortlets;
    protected ItemDescription[] userCategoryDescriptions;
    protected ItemDescription[] customUserProfileItemDescriptions;
    protected ItemDescription[] customWindowStateDescriptions;
    protected ItemDescription[] customModeDescriptions;
    protected CookieProtocol requiresInitCookie;
    protected ModelDescription registrationPropertyDescription;
    protected String[] locales;
    protected ResourceList resourceList;
    protected Extension[] extensions;

    /**
     * Leaves requiresRegistration false and every reference field null.
     */
    public ServiceDescription() {
    }

    /**
     * Arrays and objects are stored as passed, not copied. Later changes the caller makes through
     * those references show up in this object.
     */
    public ServiceDescription(boolean requiresRegistration, PortletDescription[] offeredPortlets, ItemDescription[] userCategoryDescriptions, ItemDescription[] customUserProfileItemDescriptions, ItemDescription[] customWindowStateDescriptions, ItemDescription[] customModeDescriptions, CookieProtocol requiresInitCookie, ModelDescription registrationPropertyDescription, String[] locales, ResourceList resourceList, Extension[] extensions) {
        this.requiresRegistration = requiresRegistration;
        this.offeredPortlets = offeredPortlets;
        this.userCategoryDescriptions = userCategoryDescriptions;
        this.customUserProfileItemDescriptions = customUserProfileItemDescriptions;
        this.customWindowStateDescriptions = customWindowStateDescriptions;
        this.customModeDescriptions = customModeDescriptions;
        this.requiresInitCookie = requiresInitCookie;
        this.registrationPropertyDescription = registrationPropertyDescription;
        this.locales = locales;
        this.resourceList = resourceList;
        this.extensions = extensions;
    }

    /**
    * Gets the requiresRegistration value for this ServiceDescription.
    * 
    * @return requiresRegistration
    */
    public boolean isRequiresRegistration() {
        return requiresRegistration;
    }


    /**
    * Sets the requiresRegistration value for this ServiceDescription.
    * 
    * @param requiresRegistration
    */
    public void setRequiresRegistration(boolean requiresRegistration) {
        this.requiresRegistration = requiresRegistration;
    }


    /**
    * Gets the offeredPortlets value for this ServiceDescription.
    * 
    * @return offeredPortlets
    */
    public PortletDescription[] getOfferedPortlets() {
        // Returns the stored array itself, so changing its elements changes this object. The other
        // array getters behave the same way.
        return offeredPortlets;
    }


    /**
    * Sets the offeredPortlets value for this ServiceDescription.
    * 
    * @param offeredPortlets
    */
    public void setOfferedPortlets(PortletDescription[] offeredPortlets) {
        // Keeps the given array rather than a copy, and null is accepted. The other array setters
        // do the same.
        this.offeredPortlets = offeredPortlets;
    }


    /**
    * Gets the userCategoryDescriptions value for this ServiceDescription.
    * 
    * @return userCategoryDescriptions
    */
    public ItemDescription[] getUserCategoryDescriptions() {
        return userCategoryDescriptions;
    }


    /**
    * Sets the userCategoryDescriptions value for this ServiceDescription.
    * 
    * @param userCategoryDescriptions
    */
    public void setUserCategoryDescriptions(ItemDescription[] userCategoryDescriptions) {
        this.userCategoryDescriptions = userCategoryDescriptions;
    }


    /**
    * Gets the customUserProfileItemDescriptions value for this ServiceDescription.
    * 
    * @return customUserProfileItemDescriptions
    */
    public ItemDescription[] getCustomUserProfileItemDescriptions() {
        return customUserProfileItemDescriptions;
    }


    /**
    * Sets the customUserProfileItemDescriptions value for this ServiceDescription.
    * 
    * @param customUserProfileItemDescriptions
    */
    public void setCustomUserProfileItemDescriptions(ItemDescription[] customUserProfileItemDescriptions) {
        this.customUserProfileItemDescriptions = customUserProfileItemDescriptions;
    }


    /**
    * Gets the customWindowStateDescriptions value for this ServiceDescription.
    * 
    * @return customWindowStateDescriptions
    */
    public ItemDescription[] getCustomWindowStateDescriptions() {
        return customWindowStateDescriptions;
    }


    /**
    * Sets the customWindowStateDescriptions value for this ServiceDescription.
    * 
    * @param customWindowStateDescriptions
    */
    public void setCustomWindowStateDescriptions(ItemDescription[] customWindowStateDescriptions) {
        this.customWindowStateDescriptions = customWindowStateDescriptions;
    }


    /**
    * Gets the customModeDescriptions value for this ServiceDescription.
    * 
    * @return customModeDescriptions
    */
    public ItemDescription[] getCustomModeDescriptions() {
        return customModeDescriptions;
    }


    /**
    * Sets the customModeDescriptions value for this ServiceDescription.
    * 
    * @param customModeDescriptions
    */
    public void setCustomModeDescriptions(ItemDescription[] customModeDescriptions) {
        this.customModeDescriptions = customModeDescriptions;
    }


    /**
    * Gets the requiresInitCookie value for this ServiceDescription.
    * 
    * @return requiresInitCookie
    */
    public CookieProtocol getRequiresInitCookie() {
        return requiresInitCookie;
    }


    /**
    * Sets the requiresInitCookie value for this ServiceDescription.
    * 
    * @param requiresInitCookie
    */
    public void setRequiresInitCookie(CookieProtocol requiresInitCookie) {
        this.requiresInitCookie = requiresInitCookie;
    }


    /**
    * Gets the registrationPropertyDescription value for this ServiceDescription.
    * 
    * @return registrationPropertyDescription
    */
    public ModelDescription getRegistrationPropertyDescription() {
        return registrationPropertyDescription;
    }


    /**
    * Sets the registrationPropertyDescription value for this ServiceDescription.
    * 
    * @param registrationPropertyDescription
    */
    public void setRegistrationPropertyDescription(ModelDescription registrationPropertyDescription) {
        this.registrationPropertyDescription = registrationPropertyDescription;
    }


    /**
    * Gets the locales value for this ServiceDescription.
    * 
    * @return locales
    */
    public String[] getLocales() {
        return locales;
    }


    /**
    * Sets the locales value for this ServiceDescription.
    * 
    * @param locales
    */
    public void setLocales(String[] locales) {
        this.locales = locales;
    }


    /**
    * Gets the resourceList value for this ServiceDescription.
    * 
    * @return resourceList
    */
    public ResourceList getResourceList() {
        return resourceList;
    }


    /**
    * Sets the resourceList value for this ServiceDescription.
    * 
    * @param resourceList
    */
    public void setResourceList(ResourceList resourceList) {
        this.resourceList = resourceList;
    }


    /**
    * Gets the extensions value for this ServiceDescription.
    * 
    * @return extensions
    */
    public Extension[] getExtensions() {
        return extensions;
    }


    /**
    * Sets the extensions value for this ServiceDescription.
    * 
    * @param extensions
    */
    public void setExtensions(Extension[] extensions) {
        this.extensions = extensions;
    }



}
