package com.sun.portal.wsrp.common.jaxb.wsrp;

/**
 * Combines the javax.xml.bind.Element marker with JAXBOperationFailedFaultType and adds no
 * members.
 */
public interface JAXBOperationFailed extends javax.xml.bind.Element, com.sun.portal.wsrp.common.jaxb.wsrp.JAXBOperationFailedFaultType {


}
