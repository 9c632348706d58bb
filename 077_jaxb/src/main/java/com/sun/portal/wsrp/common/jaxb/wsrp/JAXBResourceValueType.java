package com.sun.portal.wsrp.common.jaxb.wsrp;

/**
 * Holds one value String paired with a lang String, both settable, plus an extensions List.
 */
public interface JAXBResourceValueType {


    public java.lang.String getValue();

    public void setValue(java.lang.String value);

    public java.lang.String getLang();

    public void setLang(java.lang.String value);

    public java.util.List getExtensions();


}
