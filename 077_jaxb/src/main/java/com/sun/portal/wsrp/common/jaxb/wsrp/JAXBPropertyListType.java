package com.sun.portal.wsrp.common.jaxb.wsrp;

/**
 * Holds three Lists without setters: properties, reset properties and extensions.
 */
public interface JAXBPropertyListType {


    public java.util.List getResetProperties();

    public java.util.List getExtensions();

    public java.util.List getProperties();


}
