package com.sun.portal.wsrp.common.jaxb.wsrp;

import javax.xml.bind.Element;

/**
 * Java content interface for deregister element declaration.
 * 
 */
public interface JAXBderegister extends Element, JAXBRegistrationContextType {


}
