package com.sun.portal.wsrp.common.jaxb.wsrp;

import javax.xml.bind.Element;

/**
 * Java content interface for getPortletPropertyDescriptionResponse element declaration.
 * 
 */
public interface JAXBgetPortletPropertyDescriptionResponse
    extends Element, JAXBPortletPropertyDescriptionResponseType {


}
