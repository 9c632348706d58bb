package com.sun.portal.wsrp.common.jaxb.wsrp;

import javax.xml.bind.Element;

/**
 * <p>Java content interface for clonePortletResponse element declaration.
 * 
 */
public interface JAXBclonePortletResponse extends Element, JAXBPortletContextType {


}
