package com.sun.portal.wsrp.common.jaxb.wsrp;

import javax.xml.bind.Element;

/**
 * Thrown if the UserContext/UserSessionID provided is not valid.
 */
public interface JAXBInvalidSession extends Element, JAXBInvalidSessionFaultType {

}
