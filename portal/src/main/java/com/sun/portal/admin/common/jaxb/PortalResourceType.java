package com.sun.portal.admin.common.jaxb;

import java.util.List;

/**
 * Java content interface of the PortalResource schema's type: Type, Description, ClassName and
 * the list of Attribute.
 */
public interface PortalResourceType {

    String getType();

    void setType(String value);

    String getDescription();

    void setDescription(String value);

    String getClassName();

    void setClassName(String value);

    /** The live list of Attribute. */
    List getAttribute();
}
