package com.sun.portal.wsrp.common.jaxb.wsrp;

/**
 * Bundles the inputs for setting portlet properties: registration context, portlet context, user
 * context and a JAXBPropertyListType. Each has its own get/set pair, and no extensions List is
 * declared.
 */
public interface JAXBSetPortletPropertiesType {


    public com.sun.portal.wsrp.common.jaxb.wsrp.JAXBRegistrationContextType getRegistrationContext();

    public void setRegistrationContext(com.sun.portal.wsrp.common.jaxb.wsrp.JAXBRegistrationContextType value);

    /**
     * JAXBPropertyListType carries both a properties List and a reset properties List, so one
     * request can set some properties and reset others.
     */
    public com.sun.portal.wsrp.common.jaxb.wsrp.JAXBPropertyListType getPropertyList();

    public void setPropertyList(com.sun.portal.wsrp.common.jaxb.wsrp.JAXBPropertyListType value);

    public com.sun.portal.wsrp.common.jaxb.wsrp.JAXBPortletContextType getPortletContext();

    public void setPortletContext(com.sun.portal.wsrp.common.jaxb.wsrp.JAXBPortletContextType value);

    public com.sun.portal.wsrp.common.jaxb.wsrp.JAXBUserContextType getUserContext();

    public void setUserContext(com.sun.portal.wsrp.common.jaxb.wsrp.JAXBUserContextType value);


}
