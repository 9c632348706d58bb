package com.sun.portal.wsrp.common.jaxb.wsrp;

/**
 * Combines the javax.xml.bind.Element marker with JAXBModelDescriptionType and adds no members.
 */
public interface JAXBModelDescription extends javax.xml.bind.Element, com.sun.portal.wsrp.common.jaxb.wsrp.JAXBModelDescriptionType {


}
