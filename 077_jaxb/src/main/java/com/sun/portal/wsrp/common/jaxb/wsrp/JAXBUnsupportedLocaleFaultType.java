package com.sun.portal.wsrp.common.jaxb.wsrp;

/**
 * Extends JAXBFaultType without declaring anything, so it differs from it only by type.
 */
public interface JAXBUnsupportedLocaleFaultType extends com.sun.portal.wsrp.common.jaxb.wsrp.JAXBFaultType {


}
