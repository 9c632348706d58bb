package com.sun.portal.wsrp.common.jaxb.wsrp;

/**
 * Java content interface for UnsupportedModeFaultType complex type.
 * 
 */
public interface JAXBUnsupportedModeFaultType extends JAXBFaultType {


}
