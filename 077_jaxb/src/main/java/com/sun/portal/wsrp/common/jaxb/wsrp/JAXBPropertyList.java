package com.sun.portal.wsrp.common.jaxb.wsrp;

/**
 * Combines the javax.xml.bind.Element marker with JAXBPropertyListType and adds no members.
 */
public interface JAXBPropertyList extends javax.xml.bind.Element, com.sun.portal.wsrp.common.jaxb.wsrp.JAXBPropertyListType {


}
