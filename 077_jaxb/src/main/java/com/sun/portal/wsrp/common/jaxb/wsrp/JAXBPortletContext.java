package com.sun.portal.wsrp.common.jaxb.wsrp;

/**
 * Combines the javax.xml.bind.Element marker with JAXBPortletContextType and adds no members.
 */
public interface JAXBPortletContext extends javax.xml.bind.Element, com.sun.portal.wsrp.common.jaxb.wsrp.JAXBPortletContextType {


}
