package com.sun.portal.wsrp.common.jaxb.wsrp;

/**
 * Returns a portlet description together with a resource list and extensions. The description and
 * the resource list can be replaced through setters, while extensions come only as a List.
 */
public interface JAXBPortletDescriptionResponseType {


    public com.sun.portal.wsrp.common.jaxb.wsrp.JAXBResourceListType getResourceList();

    public void setResourceList(com.sun.portal.wsrp.common.jaxb.wsrp.JAXBResourceListType value);

    public com.sun.portal.wsrp.common.jaxb.wsrp.JAXBPortletDescriptionType getPortletDescription();

    public void setPortletDescription(com.sun.portal.wsrp.common.jaxb.wsrp.JAXBPortletDescriptionType value);

    public java.util.List getExtensions();


}
