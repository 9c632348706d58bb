package com.sun.portal.wsrp.common.jaxb.wsrp;

/**
 * Groups four phone entries, telephone, fax, mobile and pager, plus an extensions List. Each entry
 * is a JAXBTelephoneNumType with its own get/set pair. Because all four share one type, a single
 * routine can read any of them.
 */
public interface JAXBTelecomType {


    public com.sun.portal.wsrp.common.jaxb.wsrp.JAXBTelephoneNumType getMobile();

    public void setMobile(com.sun.portal.wsrp.common.jaxb.wsrp.JAXBTelephoneNumType value);

    public com.sun.portal.wsrp.common.jaxb.wsrp.JAXBTelephoneNumType getFax();

    public void setFax(com.sun.portal.wsrp.common.jaxb.wsrp.JAXBTelephoneNumType value);

    public com.sun.portal.wsrp.common.jaxb.wsrp.JAXBTelephoneNumType getTelephone();

    public void setTelephone(com.sun.portal.wsrp.common.jaxb.wsrp.JAXBTelephoneNumType value);

    public java.util.List getExtensions();

    public com.sun.portal.wsrp.common.jaxb.wsrp.JAXBTelephoneNumType getPager();

    public void setPager(com.sun.portal.wsrp.common.jaxb.wsrp.JAXBTelephoneNumType value);


}
