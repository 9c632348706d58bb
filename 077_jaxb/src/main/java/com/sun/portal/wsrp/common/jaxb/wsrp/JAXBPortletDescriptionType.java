package com.sun.portal.wsrp.common.jaxb.wsrp;

/**
 * Describes one portlet. It holds a handle and a group ID as Strings, and a display name, title,
 * short title and description as JAXBLocalizedStringType. It also holds several primitive boolean
 * flags, plus Lists of markup types, keywords, user categories, user profile items and extensions.
 * None of the Lists has a setter.
 */
public interface JAXBPortletDescriptionType {


    public com.sun.portal.wsrp.common.jaxb.wsrp.JAXBLocalizedStringType getDisplayName();

    public void setDisplayName(com.sun.portal.wsrp.common.jaxb.wsrp.JAXBLocalizedStringType value);

    /**
     * Holds the markup types without a declared element type; since no setter exists, this content
     * can be changed through this interface only via the returned List.
     */
    public java.util.List getMarkupTypes();

    /**
     * Like every flag here, this is a primitive boolean, so the interface cannot express an unset
     * value; what an implementation returns before any set call is not fixed by this interface.
     */
    public boolean isDefaultMarkupSecure();

    public void setDefaultMarkupSecure(boolean value);

    public boolean isOnlySecure();

    public void setOnlySecure(boolean value);

    public java.util.List getKeywords();

    public boolean isDoesUrlTemplateProcessing();

    public void setDoesUrlTemplateProcessing(boolean value);

    public com.sun.portal.wsrp.common.jaxb.wsrp.JAXBLocalizedStringType getShortTitle();

    public void setShortTitle(com.sun.portal.wsrp.common.jaxb.wsrp.JAXBLocalizedStringType value);

    public boolean isHasUserSpecificState();

    public void setHasUserSpecificState(boolean value);

    public java.lang.String getPortletHandle();

    public void setPortletHandle(java.lang.String value);

    public boolean isUsesMethodGet();

    public void setUsesMethodGet(boolean value);

    public com.sun.portal.wsrp.common.jaxb.wsrp.JAXBLocalizedStringType getDescription();

    public void setDescription(com.sun.portal.wsrp.common.jaxb.wsrp.JAXBLocalizedStringType value);

    public java.lang.String getGroupID();

    public void setGroupID(java.lang.String value);

    public java.util.List getUserCategories();

    public boolean isTemplatesStoredInSession();

    public void setTemplatesStoredInSession(boolean value);

    public java.util.List getExtensions();

    public com.sun.portal.wsrp.common.jaxb.wsrp.JAXBLocalizedStringType getTitle();

    public void setTitle(com.sun.portal.wsrp.common.jaxb.wsrp.JAXBLocalizedStringType value);

    public boolean isUserContextStoredInSession();

    public void setUserContextStoredInSession(boolean value);

    public java.util.List getUserProfileItems();


}
