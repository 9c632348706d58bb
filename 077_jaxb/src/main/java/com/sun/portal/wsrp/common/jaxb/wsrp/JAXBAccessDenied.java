/*
 * Joins the access-denied fault content type with the JAXB Element marker and declares no members
 * of its own.
 */
package com.sun.portal.wsrp.common.jaxb.wsrp;

import javax.xml.bind.Element;

public interface JAXBAccessDenied extends Element, JAXBAccessDeniedFaultType {

}
