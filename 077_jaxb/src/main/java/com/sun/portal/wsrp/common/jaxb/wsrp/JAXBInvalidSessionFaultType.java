package com.sun.portal.wsrp.common.jaxb.wsrp;

/**
 * Thrown if the UserContext/UserSessionID provided is not valid.
 */
public interface JAXBInvalidSessionFaultType extends JAXBFaultType {

}
