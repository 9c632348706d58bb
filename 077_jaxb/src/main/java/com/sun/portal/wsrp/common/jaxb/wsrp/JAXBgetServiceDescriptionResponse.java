package com.sun.portal.wsrp.common.jaxb.wsrp;

import javax.xml.bind.Element;

/**
 * Java content interface for getServiceDescriptionResponse element declaration.
 * 
 */
public interface JAXBgetServiceDescriptionResponse
    extends Element, JAXBServiceDescriptionType {


}
