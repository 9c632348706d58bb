/*
 * Groups the markup context, session context and extensions. The two contexts have get/set pairs,
 * while extensions come only as a List.
 */
package com.sun.portal.wsrp.common.jaxb.wsrp;

public interface JAXBMarkupResponseType {


    public com.sun.portal.wsrp.common.jaxb.wsrp.JAXBMarkupContextType getMarkupContext();

    public void setMarkupContext(com.sun.portal.wsrp.common.jaxb.wsrp.JAXBMarkupContextType value);

    public com.sun.portal.wsrp.common.jaxb.wsrp.JAXBSessionContextType getSessionContext();

    public void setSessionContext(com.sun.portal.wsrp.common.jaxb.wsrp.JAXBSessionContextType value);

    public java.util.List getExtensions();


}
