package com.sun.portal.admin.server.mbeans;

import com.sun.portal.admin.common.PSMBeanException;

import java.util.List;
import java.util.Map;

/**
 * The attributes of the portal's components (gateway, netlet, netfile, proxylet), read and
 * written through each component's attribute handler. The options are the handler's (e.g.
 * "gateway-profile"; "add" and "remove" lists).
 */
public interface AttributesMBean {

    List getAttribute(String component, String attributeName, Map options) throws PSMBeanException;

    void setAttribute(String component, String attributeName, List values, Map options)
        throws PSMBeanException;

    /** Attribute name to values. */
    Map listAttributes(String component, Map options) throws PSMBeanException;
}
