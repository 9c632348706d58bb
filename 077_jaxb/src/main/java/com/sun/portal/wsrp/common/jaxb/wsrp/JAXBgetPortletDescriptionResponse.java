package com.sun.portal.wsrp.common.jaxb.wsrp;

import javax.xml.bind.Element;

/**
 * Java content interface for getPortletDescriptionResponse element declaration.
 * 
 */
public interface JAXBgetPortletDescriptionResponse
    extends Element, JAXBPortletDescriptionResponseType {


}
