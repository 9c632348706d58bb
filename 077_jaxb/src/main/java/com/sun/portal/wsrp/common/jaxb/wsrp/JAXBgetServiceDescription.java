package com.sun.portal.wsrp.common.jaxb.wsrp;

import javax.xml.bind.Element;

/**
 * Java content interface for getServiceDescription element declaration.
 * 
 */
public interface JAXBgetServiceDescription extends Element, JAXBGetServiceDescriptionType {


}
