package com.sun.portal.wsrp.common.jaxb.wsrp;

import javax.xml.bind.Element;

/**
 * Java content interface for destroyPortlets element declaration.
 * 
 */
public interface JAXBdestroyPortlets extends Element, JAXBDestroyPortletsType {


}
