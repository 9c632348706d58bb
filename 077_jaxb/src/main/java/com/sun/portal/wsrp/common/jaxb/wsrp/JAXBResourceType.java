package com.sun.portal.wsrp.common.jaxb.wsrp;

/**
 * Names a resource with a settable String and holds its values and extensions as Lists.
 */
public interface JAXBResourceType {


    public java.util.List getValues();

    public java.util.List getExtensions();

    public java.lang.String getResourceName();

    public void setResourceName(java.lang.String value);


}
