package com.sun.portal.wsrp.common.jaxb.wsrp;

import javax.xml.bind.Element;

/**
 * Java content interface for registerResponse element declaration.
 * 
 */
public interface JAXBregisterResponse extends Element, JAXBRegistrationContextType {


}
