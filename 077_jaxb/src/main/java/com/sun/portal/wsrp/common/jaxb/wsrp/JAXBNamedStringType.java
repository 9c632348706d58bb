package com.sun.portal.wsrp.common.jaxb.wsrp;

/**
 * Holds a name and a value, both plain Strings, each with a get/set pair.
 */
public interface JAXBNamedStringType {


    public java.lang.String getValue();

    public void setValue(java.lang.String value);

    public java.lang.String getName();

    public void setName(java.lang.String value);


}
