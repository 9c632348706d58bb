/*
 * Pairs the interaction parameter content with the JAXB Element marker; every accessor is
 * inherited from JAXBInteractionParamsType.
 */
package com.sun.portal.wsrp.common.jaxb.wsrp;

import javax.xml.bind.Element;

public interface JAXBInteractionParams extends Element, JAXBInteractionParamsType {

}
