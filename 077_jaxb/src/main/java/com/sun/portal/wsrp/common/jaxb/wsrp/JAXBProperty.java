package com.sun.portal.wsrp.common.jaxb.wsrp;

/**
 * Combines the javax.xml.bind.Element marker with JAXBPropertyType and adds no members.
 */
public interface JAXBProperty extends javax.xml.bind.Element, com.sun.portal.wsrp.common.jaxb.wsrp.JAXBPropertyType {


}
