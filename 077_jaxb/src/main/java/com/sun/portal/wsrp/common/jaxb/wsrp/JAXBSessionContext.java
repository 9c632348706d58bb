package com.sun.portal.wsrp.common.jaxb.wsrp;

/**
 * Combines the javax.xml.bind.Element marker with JAXBSessionContextType and adds no members.
 */
public interface JAXBSessionContext extends javax.xml.bind.Element, com.sun.portal.wsrp.common.jaxb.wsrp.JAXBSessionContextType {


}
