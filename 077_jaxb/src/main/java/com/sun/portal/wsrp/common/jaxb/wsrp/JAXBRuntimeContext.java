package com.sun.portal.wsrp.common.jaxb.wsrp;

/**
 * Combines the javax.xml.bind.Element marker with JAXBRuntimeContextType and adds no members.
 */
public interface JAXBRuntimeContext extends javax.xml.bind.Element, com.sun.portal.wsrp.common.jaxb.wsrp.JAXBRuntimeContextType {


}
