package com.sun.portal.admin.common.jaxb;

/**
 * Java content interface of the PortalResource schema's Attribute: its Name and Description.
 */
public interface Attribute {

    String getName();

    void setName(String value);

    String getDescription();

    void setDescription(String value);
}
