package com.sun.portal.wsrp.common.jaxb.wsrp;

/**
 * Wraps a single List, returned by getString, which has no setter.
 */
public interface JAXBStringArrayType {


    public java.util.List getString();


}
