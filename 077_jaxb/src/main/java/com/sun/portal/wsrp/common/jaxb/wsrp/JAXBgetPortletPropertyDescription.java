package com.sun.portal.wsrp.common.jaxb.wsrp;

import javax.xml.bind.Element;

/**
 * Java content interface for getPortletPropertyDescription element declaration.
 * 
 */
public interface JAXBgetPortletPropertyDescription
    extends Element, JAXBGetPortletPropertyDescriptionType {


}
