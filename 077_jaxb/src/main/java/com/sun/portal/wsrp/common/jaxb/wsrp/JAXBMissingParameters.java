package com.sun.portal.wsrp.common.jaxb.wsrp;

/**
 * Combines the javax.xml.bind.Element marker with JAXBMissingParametersFaultType and adds no
 * members.
 */
public interface JAXBMissingParameters extends javax.xml.bind.Element, com.sun.portal.wsrp.common.jaxb.wsrp.JAXBMissingParametersFaultType {


}
