package com.sun.portal.fabric.common;

import java.util.List;
import java.util.Map;

/**
 * A component's attribute handler, called by the admin server's Attributes MBean. The map
 * holds the command's options, with the attribute's name under "attribute-name".
 */
public interface AttributeOperations {

    List getAttribute(String componentName, String attrName, Map optionsMap) throws Exception;

    void setAttribute(String componentName, String attrName, List values, Map optionsMap) throws Exception;

    /** Attribute name to its values. */
    Map listAttributes(String componentName, Map optionsMap);
}
