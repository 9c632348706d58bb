/*
 * Pairs the contact content with the JAXB Element marker; every accessor is inherited from
 * JAXBContactType.
 */
package com.sun.portal.wsrp.common.jaxb.wsrp;

import javax.xml.bind.Element;

public interface JAXBContact extends Element, JAXBContactType {

}
