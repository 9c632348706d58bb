package com.sun.portal.wsrp.common.jaxb.wsrp;

/**
 *  Thrown when the portlet handle is not recognized.
 */
public interface JAXBInvalidHandleFaultType extends JAXBFaultType {

}
