package com.sun.portal.wsrp.common.jaxb.wsrp;

import javax.xml.bind.Element;

/**
 *  Thrown when the portlet handle is not recognized.
 */
public interface JAXBInvalidHandle extends Element, JAXBInvalidHandleFaultType {

}
