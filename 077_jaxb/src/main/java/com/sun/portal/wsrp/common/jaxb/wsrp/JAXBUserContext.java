package com.sun.portal.wsrp.common.jaxb.wsrp;

import javax.xml.bind.Element;

/**
 * <p>Java content interface for UserContext element declaration.
 * 
 */
public interface JAXBUserContext extends Element, JAXBUserContextType {


}
