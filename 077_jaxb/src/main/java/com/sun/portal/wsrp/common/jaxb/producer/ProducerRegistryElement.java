/*
 * Carries three string properties, Key, Instance and Organization, each read and written through
 * its own getter and setter.
 */
package com.sun.portal.wsrp.common.jaxb.producer;

public interface ProducerRegistryElement {

    public java.lang.String getKey();
    public void setKey( java.lang.String value );
    public java.lang.String getInstance();
    public void setInstance( java.lang.String value );
    public java.lang.String getOrganization();
    public void setOrganization( java.lang.String value );
}
