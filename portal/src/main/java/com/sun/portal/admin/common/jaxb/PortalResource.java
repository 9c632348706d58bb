package com.sun.portal.admin.common.jaxb;

/**
 * Java content interface of the element PortalResource of namespace
 * http://www.sun.com/portal/admin.
 */
public interface PortalResource extends javax.xml.bind.Element, PortalResourceType {
}
