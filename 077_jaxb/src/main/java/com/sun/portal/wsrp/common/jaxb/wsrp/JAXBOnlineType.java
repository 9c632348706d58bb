package com.sun.portal.wsrp.common.jaxb.wsrp;

/**
 * Holds settable email and uri Strings plus an extensions List that has no setter.
 */
public interface JAXBOnlineType {


    public java.lang.String getEmail();

    public void setEmail(java.lang.String value);

    public java.util.List getExtensions();

    public java.lang.String getUri();

    public void setUri(java.lang.String value);


}
