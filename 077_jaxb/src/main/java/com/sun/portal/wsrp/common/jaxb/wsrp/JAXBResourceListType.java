package com.sun.portal.wsrp.common.jaxb.wsrp;

/**
 * Holds a List of resources and a List of extensions.
 */
public interface JAXBResourceListType {


    public java.util.List getExtensions();

    public java.util.List getResources();


}
