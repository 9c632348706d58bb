package com.sun.portal.wsrp.common.jaxb.wsrp;

import javax.xml.bind.Element;

/**
 * Java content interface for register element declaration.
 * 
 */
public interface JAXBregister extends Element, JAXBRegistrationDataType {


}
