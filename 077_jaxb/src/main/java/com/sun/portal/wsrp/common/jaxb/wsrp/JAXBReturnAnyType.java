package com.sun.portal.wsrp.common.jaxb.wsrp;

/**
 * Declares nothing but an extensions List, which has no setter.
 */
public interface JAXBReturnAnyType {


    public java.util.List getExtensions();


}
