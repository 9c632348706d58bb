package com.sun.portal.wsrp.common.jaxb.wsrp;

/**
 * Combines the javax.xml.bind.Element marker with JAXBServiceDescriptionType and adds no members.
 */
public interface JAXBServiceDescription extends javax.xml.bind.Element, com.sun.portal.wsrp.common.jaxb.wsrp.JAXBServiceDescriptionType {


}
