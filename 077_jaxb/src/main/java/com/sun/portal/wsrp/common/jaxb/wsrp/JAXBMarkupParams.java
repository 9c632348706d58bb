/*
 * Pairs the markup parameter content with the JAXB Element marker; its members all come from
 * JAXBMarkupParamsType.
 */
package com.sun.portal.wsrp.common.jaxb.wsrp;

import javax.xml.bind.Element;

public interface JAXBMarkupParams extends Element, JAXBMarkupParamsType {

}
