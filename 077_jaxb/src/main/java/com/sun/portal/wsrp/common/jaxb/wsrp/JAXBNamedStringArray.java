package com.sun.portal.wsrp.common.jaxb.wsrp;

/**
 * Combines the javax.xml.bind.Element marker with JAXBNamedStringArrayType and adds no members.
 */
public interface JAXBNamedStringArray extends javax.xml.bind.Element, com.sun.portal.wsrp.common.jaxb.wsrp.JAXBNamedStringArrayType {


}
