package com.sun.portal.wsrp.common.jaxb.wsrp;

import javax.xml.bind.Element;

/**
 *  Thrown when  method invocation parameters are inconsistent.
 */
public interface JAXBInconsistentParameters extends Element, JAXBInconsistentParametersFaultType {

}
