package com.sun.portal.wsrp.common.jaxb.wsrp;

import javax.xml.bind.Element;

/**
 * Thrown when the registration handle is invalid.
 */
public interface JAXBInvalidRegistration extends Element, JAXBInvalidRegistrationFaultType {

}
