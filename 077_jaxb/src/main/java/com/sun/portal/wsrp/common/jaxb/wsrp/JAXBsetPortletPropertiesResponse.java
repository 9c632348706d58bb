package com.sun.portal.wsrp.common.jaxb.wsrp;

import javax.xml.bind.Element;

/**
 * Java content interface for setPortletPropertiesResponse element declaration.
 * 
 */
public interface JAXBsetPortletPropertiesResponse extends Element, JAXBPortletContextType {


}
