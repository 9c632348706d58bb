package com.sun.portal.wsrp.common.jaxb.wsrp;

import javax.xml.bind.Element;

/**
 * Java content interface for getMarkupResponse element declaration.
 * 
 */
public interface JAXBgetMarkupResponse extends Element, JAXBMarkupResponseType {


}
