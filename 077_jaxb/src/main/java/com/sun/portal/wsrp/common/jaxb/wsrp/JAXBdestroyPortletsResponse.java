package com.sun.portal.wsrp.common.jaxb.wsrp;

import javax.xml.bind.Element;

/**
 * Java content interface for destroyPortletsResponse element declaration.
 * 
 */
public interface JAXBdestroyPortletsResponse extends Element, JAXBDestroyPortletsResponseType {


}
