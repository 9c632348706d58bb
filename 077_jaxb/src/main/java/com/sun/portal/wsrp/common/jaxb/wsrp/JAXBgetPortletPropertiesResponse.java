package com.sun.portal.wsrp.common.jaxb.wsrp;

import javax.xml.bind.Element;

/**
 * Java content interface for getPortletPropertiesResponse element declaration.
 * 
 */
public interface JAXBgetPortletPropertiesResponse extends Element, JAXBPropertyListType {


}
