package com.sun.portal.wsrp.common.jaxb.wsrp;

import javax.xml.bind.Element;

/**
 * Java content interface for setPortletProperties element declaration.
 * 
 */
public interface JAXBsetPortletProperties extends Element, JAXBSetPortletPropertiesType {


}
