package com.sun.portal.wsrp.common.jaxb.wsrp;

/**
 * Pairs a settable registration context with a List of session IDs that has no setter.
 */
public interface JAXBReleaseSessionsType {


    public com.sun.portal.wsrp.common.jaxb.wsrp.JAXBRegistrationContextType getRegistrationContext();

    public void setRegistrationContext(com.sun.portal.wsrp.common.jaxb.wsrp.JAXBRegistrationContextType value);

    public java.util.List getSessionIDs();


}
