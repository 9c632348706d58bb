package com.sun.portal.wsrp.common.jaxb.wsrp;

/**
 * Wraps one List, returned by getNamedString, which has no setter.
 */
public interface JAXBNamedStringArrayType {


    public java.util.List getNamedString();


}
