package com.sun.portal.wsrp.common.jaxb.wsrp;

/**
 * Describes a named property whose value the interface allows as a String, as a List of arbitrary
 * content from getAny, or as both, plus a lang String.
 */
public interface JAXBPropertyType {


    public java.util.List getAny();

    public java.lang.String getLang();

    public void setLang(java.lang.String value);

    public java.lang.String getName();

    public void setName(java.lang.String value);

    public java.lang.String getStringValue();

    public void setStringValue(java.lang.String value);


}
