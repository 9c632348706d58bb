package com.sun.portal.wsrp.common.jaxb.wsrp;

import javax.xml.bind.Element;

/**
 * Java content interface for releaseSessions element declaration.
 * 
 */
public interface JAXBreleaseSessions extends Element, JAXBReleaseSessionsType {


}
