package com.sun.portal.wsrp.common.jaxb.wsrp;

/**
 * Holds a session ID String, a primitive int expiry that cannot be absent, and an extensions List.
 */
public interface JAXBSessionContextType {


    public int getExpires();

    public void setExpires(int value);

    public java.lang.String getSessionID();

    public void setSessionID(java.lang.String value);

    public java.util.List getExtensions();


}
