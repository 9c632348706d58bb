package com.sun.portal.wsrp.common.jaxb.wsrp;

/**
 * Splits a person's name into prefix, given, middle, family, suffix and nickname Strings, each
 * with a get/set pair, plus an extensions List that has no setter. The interface imposes no order
 * or format on the parts.
 */
public interface JAXBPersonNameType {


    public java.lang.String getMiddle();

    public void setMiddle(java.lang.String value);

    public java.lang.String getFamily();

    public void setFamily(java.lang.String value);

    public java.lang.String getGiven();

    public void setGiven(java.lang.String value);

    public java.lang.String getPrefix();

    public void setPrefix(java.lang.String value);

    public java.util.List getExtensions();

    public java.lang.String getNickname();

    public void setNickname(java.lang.String value);

    public java.lang.String getSuffix();

    public void setSuffix(java.lang.String value);


}
