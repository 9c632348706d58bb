package com.sun.portal.wsrp.common.jaxb.wsrp;

import javax.xml.bind.Element;

/**
 * Java content interface for releaseSessionsResponse element declaration.
 * 
 */
public interface JAXBreleaseSessionsResponse extends Element, JAXBReturnAnyType {


}
