package com.sun.portal.wsrp.common.jaxb.wsrp;

/**
 * Pairs a String registration handle with a byte array of registration state and an extensions
 * List.
 */
public interface JAXBRegistrationContextType {


    public byte[] getRegistrationState();

    public void setRegistrationState(byte[] value);

    public java.util.List getExtensions();

    public java.lang.String getRegistrationHandle();

    public void setRegistrationHandle(java.lang.String value);


}
