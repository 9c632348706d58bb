package com.sun.portal.wsrp.common.jaxb.consumer;

import javax.xml.bind.Element;

/**
 * Element interface for MultiValueMap
 */
public interface MultiValueMap
    extends Element, MultiValueMapType
{


}
