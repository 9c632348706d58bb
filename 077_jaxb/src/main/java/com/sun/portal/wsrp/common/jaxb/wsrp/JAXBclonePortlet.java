package com.sun.portal.wsrp.common.jaxb.wsrp;

import javax.xml.bind.Element;

/**
 * <p>Java content interface for clonePortlet element declaration.
 * 
 */
public interface JAXBclonePortlet extends Element, JAXBClonePortletType {


}
