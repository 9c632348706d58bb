package com.sun.portal.wsrp.common.jaxb.wsrp;

/**
 * Combines the javax.xml.bind.Element marker with JAXBRegistrationContextType and adds no members.
 */
public interface JAXBRegistrationContext extends javax.xml.bind.Element, com.sun.portal.wsrp.common.jaxb.wsrp.JAXBRegistrationContextType {


}
