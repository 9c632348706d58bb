/*
 * Pairs the client data content with the JAXB Element marker; the userAgent and extensions
 * accessors come from JAXBClientDataType.
 */
package com.sun.portal.wsrp.common.jaxb.wsrp;

import javax.xml.bind.Element;

public interface JAXBClientData extends Element, JAXBClientDataType {

}
