package com.sun.portal.wsrp.common.jaxb.wsrp;

/**
 * Names one property through a single settable String.
 */
public interface JAXBResetPropertyType {


    public java.lang.String getName();

    public void setName(java.lang.String value);


}
