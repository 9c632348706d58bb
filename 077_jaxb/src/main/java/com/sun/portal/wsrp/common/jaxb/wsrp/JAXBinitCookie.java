package com.sun.portal.wsrp.common.jaxb.wsrp;

import javax.xml.bind.Element;

/**
 * Java content interface for initCookie element declaration.
 * 
 */
public interface JAXBinitCookie extends Element, JAXBInitCookieType {


}
