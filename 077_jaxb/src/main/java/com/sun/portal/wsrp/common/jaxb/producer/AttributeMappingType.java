/*
 * Exposes two string properties, Portlet and WSRP, each with a getter and setter.
 */
package com.sun.portal.wsrp.common.jaxb.producer;

public interface AttributeMappingType {

    public java.lang.String getPortlet();
    public void setPortlet( java.lang.String value );
    public java.lang.String getWSRP();
    public void setWSRP( java.lang.String value );
}
