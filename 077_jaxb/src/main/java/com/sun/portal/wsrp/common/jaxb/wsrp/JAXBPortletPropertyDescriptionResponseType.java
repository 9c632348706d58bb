package com.sun.portal.wsrp.common.jaxb.wsrp;

/**
 * Returns a JAXBModelDescriptionType for portlet properties, together with a resource list and
 * extensions; only the two typed members have setters.
 */
public interface JAXBPortletPropertyDescriptionResponseType {


    public com.sun.portal.wsrp.common.jaxb.wsrp.JAXBResourceListType getResourceList();

    public void setResourceList(com.sun.portal.wsrp.common.jaxb.wsrp.JAXBResourceListType value);

    public java.util.List getExtensions();

    public com.sun.portal.wsrp.common.jaxb.wsrp.JAXBModelDescriptionType getModelDescription();

    public void setModelDescription(com.sun.portal.wsrp.common.jaxb.wsrp.JAXBModelDescriptionType value);


}
