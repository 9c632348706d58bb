package com.sun.portal.wsrp.common.jaxb.wsrp;

/**
 * Combines the javax.xml.bind.Element marker with JAXBUnsupportedLocaleFaultType and adds no
 * members.
 */
public interface JAXBUnsupportedLocale extends javax.xml.bind.Element, com.sun.portal.wsrp.common.jaxb.wsrp.JAXBUnsupportedLocaleFaultType {


}
