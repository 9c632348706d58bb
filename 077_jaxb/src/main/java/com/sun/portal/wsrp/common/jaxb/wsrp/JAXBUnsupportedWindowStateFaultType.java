package com.sun.portal.wsrp.common.jaxb.wsrp;

/**
 * Java content interface for UnsupportedWindowStateFaultType
 *  complex type.
 * 
 */
public interface JAXBUnsupportedWindowStateFaultType extends JAXBFaultType {


}
