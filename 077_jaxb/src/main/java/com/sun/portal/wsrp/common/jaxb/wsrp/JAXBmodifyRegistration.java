package com.sun.portal.wsrp.common.jaxb.wsrp;

import javax.xml.bind.Element;

/**
 * Java content interface for modifyRegistration element declaration.
 * 
 */
public interface JAXBmodifyRegistration extends Element, JAXBModifyRegistrationType {


}
