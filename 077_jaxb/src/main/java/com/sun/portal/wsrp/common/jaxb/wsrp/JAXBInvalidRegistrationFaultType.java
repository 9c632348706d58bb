package com.sun.portal.wsrp.common.jaxb.wsrp;

/**
 * Thrown when the registration handle is invalid.
 */
public interface JAXBInvalidRegistrationFaultType extends JAXBFaultType {

}
