package com.sun.portal.wsrp.common.jaxb.wsrp;

import javax.xml.bind.Element;

/**
 * Java content interface for getPortletDescription element declaration.
 * 
 */
public interface JAXBgetPortletDescription extends Element, JAXBGetPortletDescriptionType {


}
