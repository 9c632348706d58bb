package com.sun.portal.wsrp.common.jaxb.wsrp;

/**
 *  Thrown when  method invocation parameters are inconsistent.
 */
public interface JAXBInconsistentParametersFaultType extends JAXBFaultType {

}
