package com.sun.portal.wsrp.common.jaxb.wsrp;

/**
 * Pairs a JAXBRegistrationContextType with a JAXBRegistrationDataType, each read and replaced
 * through its own get/set pair; nothing else is declared.
 */
public interface JAXBModifyRegistrationType {


    public com.sun.portal.wsrp.common.jaxb.wsrp.JAXBRegistrationContextType getRegistrationContext();

    public void setRegistrationContext(com.sun.portal.wsrp.common.jaxb.wsrp.JAXBRegistrationContextType value);

    public com.sun.portal.wsrp.common.jaxb.wsrp.JAXBRegistrationDataType getRegistrationData();

    public void setRegistrationData(com.sun.portal.wsrp.common.jaxb.wsrp.JAXBRegistrationDataType value);


}
