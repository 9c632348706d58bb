package com.sun.portal.wsrp.common.jaxb.wsrp;

/**
 *  Thrown if an invalid cookie is encounterd
 */
public interface JAXBInvalidCookieFaultType extends JAXBFaultType {

}
