package com.sun.portal.wsrp.common.jaxb.wsrp;

/**
 * Combines the javax.xml.bind.Element marker with JAXBTemplatesType and adds no members.
 */
public interface JAXBTemplates extends javax.xml.bind.Element, com.sun.portal.wsrp.common.jaxb.wsrp.JAXBTemplatesType {


}
