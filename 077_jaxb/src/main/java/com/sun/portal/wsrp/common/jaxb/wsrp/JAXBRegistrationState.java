package com.sun.portal.wsrp.common.jaxb.wsrp;

/**
 * Combines the javax.xml.bind.Element marker with JAXBRegistrationStateType and adds no members.
 */
public interface JAXBRegistrationState extends javax.xml.bind.Element, com.sun.portal.wsrp.common.jaxb.wsrp.JAXBRegistrationStateType {


}
