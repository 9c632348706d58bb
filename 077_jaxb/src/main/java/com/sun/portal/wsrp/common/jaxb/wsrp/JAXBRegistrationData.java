package com.sun.portal.wsrp.common.jaxb.wsrp;

/**
 * Combines the javax.xml.bind.Element marker with JAXBRegistrationDataType and adds no members.
 */
public interface JAXBRegistrationData extends javax.xml.bind.Element, com.sun.portal.wsrp.common.jaxb.wsrp.JAXBRegistrationDataType {


}
