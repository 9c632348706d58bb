package com.sun.portal.wsrp.common.jaxb.wsrp;

/**
 * Splits a phone number into intcode, loccode, number and ext Strings, plus a comment String, each
 * settable, and an extensions List. All parts are Strings, so the interface enforces no numeric
 * range or format.
 */
public interface JAXBTelephoneNumType {


    public java.lang.String getIntcode();

    public void setIntcode(java.lang.String value);

    public java.lang.String getComment();

    public void setComment(java.lang.String value);

    public java.lang.String getLoccode();

    public void setLoccode(java.lang.String value);

    public java.lang.String getNumber();

    public void setNumber(java.lang.String value);

    public java.util.List getExtensions();

    public java.lang.String getExt();

    public void setExt(java.lang.String value);


}
