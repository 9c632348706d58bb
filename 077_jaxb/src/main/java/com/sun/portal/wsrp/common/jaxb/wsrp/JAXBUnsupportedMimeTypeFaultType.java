package com.sun.portal.wsrp.common.jaxb.wsrp;

/**
 * <p>Java content interface for UnsupportedMimeTypeFaultType complex type
 * 
 */
public interface JAXBUnsupportedMimeTypeFaultType extends JAXBFaultType {


}
