package com.sun.portal.wsrp.common.jaxb.wsrp;

/**
 * Holds registration state as a byte array alongside an extensions List.
 */
public interface JAXBRegistrationStateType {


    public byte[] getRegistrationState();

    public void setRegistrationState(byte[] value);

    public java.util.List getExtensions();


}
