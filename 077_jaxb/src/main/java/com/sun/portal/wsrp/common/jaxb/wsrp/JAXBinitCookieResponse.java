package com.sun.portal.wsrp.common.jaxb.wsrp;

import javax.xml.bind.Element;

/**
 * Java content interface for initCookieResponse element declaration.
 * 
 */
public interface JAXBinitCookieResponse extends Element, JAXBReturnAnyType {


}
