package com.sun.portal.wsrp.common.jaxb.wsrp;

import javax.xml.bind.Element;

/**
 * Java content interface for getPortletProperties element declaration.
 * 
 */
public interface JAXBgetPortletProperties extends Element, JAXBGetPortletPropertiesType {


}
