package com.sun.portal.wsrp.common.jaxb.wsrp;

/**
 * Holds runtime data: user authentication, portlet instance key, namespace prefix and session ID
 * as Strings, plus a JAXBTemplatesType and an extensions List. Every single value has a get/set
 * pair; only extensions is exposed solely as a List.
 */
public interface JAXBRuntimeContextType {


    public java.lang.String getSessionID();

    public void setSessionID(java.lang.String value);

    public java.lang.String getNamespacePrefix();

    public void setNamespacePrefix(java.lang.String value);

    public java.lang.String getUserAuthentication();

    public void setUserAuthentication(java.lang.String value);

    public java.util.List getExtensions();

    public java.lang.String getPortletInstanceKey();

    public void setPortletInstanceKey(java.lang.String value);

    public com.sun.portal.wsrp.common.jaxb.wsrp.JAXBTemplatesType getTemplates();

    public void setTemplates(com.sun.portal.wsrp.common.jaxb.wsrp.JAXBTemplatesType value);


}
