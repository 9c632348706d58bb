/*
 * Pairs the blocking-interaction response content with the JAXB Element marker; every accessor is
 * inherited from JAXBBlockingInteractionResponseType.
 */
package com.sun.portal.wsrp.common.jaxb.wsrp;

import javax.xml.bind.Element;

public interface JAXBBlockingInteractionResponse extends Element, JAXBBlockingInteractionResponseType {

}
