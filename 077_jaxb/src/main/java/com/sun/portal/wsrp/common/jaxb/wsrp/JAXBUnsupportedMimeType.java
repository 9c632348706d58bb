package com.sun.portal.wsrp.common.jaxb.wsrp;

/**
 * Combines the javax.xml.bind.Element marker with JAXBUnsupportedMimeTypeFaultType and adds no
 * members.
 */
public interface JAXBUnsupportedMimeType extends javax.xml.bind.Element, com.sun.portal.wsrp.common.jaxb.wsrp.JAXBUnsupportedMimeTypeFaultType {


}
