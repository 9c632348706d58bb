package com.sun.portal.wsrp.common.jaxb.wsrp;

/**
 * Combines the javax.xml.bind.Element marker with JAXBPortletStateChangeRequiredFaultType and adds
 * no members.
 */
public interface JAXBPortletStateChangeRequired extends javax.xml.bind.Element, com.sun.portal.wsrp.common.jaxb.wsrp.JAXBPortletStateChangeRequiredFaultType {


}
