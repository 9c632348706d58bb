package com.sun.portal.wsrp.common.jaxb.wsrp;

/**
 * Combines the javax.xml.bind.Element marker with JAXBStringArrayType and adds no members.
 */
public interface JAXBStringArray extends javax.xml.bind.Element, com.sun.portal.wsrp.common.jaxb.wsrp.JAXBStringArrayType {


}
