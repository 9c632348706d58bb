package com.sun.portal.wsrp.common.jaxb.wsrp;

import javax.xml.bind.Element;

/**
 *  Thrown if an invalid cookie is encounterd
 */
public interface JAXBInvalidCookie extends Element, JAXBInvalidCookieFaultType {

}
