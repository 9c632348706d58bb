package com.sun.portal.wsrp.common.jaxb.wsrp;

import javax.xml.bind.Element;

/**
 * Java content interface for getMarkup element declaration.
 * 
 */
public interface JAXBgetMarkup extends Element, JAXBGetMarkupType {


}
