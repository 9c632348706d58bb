package com.sun.portal.wsrp.common.jaxb.wsrp;

/**
 * Holds a single untyped Object through getAny and setAny.
 */
public interface JAXBModelTypesType {


    public java.lang.Object getAny();

    public void setAny(java.lang.Object value);


}
