package com.sun.portal.wsrp.common.jaxb.wsrp;

import javax.xml.bind.Element;

/**
 * Java content interface for deregisterResponse element declaration.
 * 
 */
public interface JAXBderegisterResponse extends Element, JAXBReturnAnyType {


}
