package com.sun.portal.wsrp.common.jaxb.wsrp;

import javax.xml.bind.Element;

/**
 * Java content interface for modifyRegistrationResponse element declaration.
 * 
 */
public interface JAXBmodifyRegistrationResponse
    extends Element, JAXBRegistrationStateType {


}
