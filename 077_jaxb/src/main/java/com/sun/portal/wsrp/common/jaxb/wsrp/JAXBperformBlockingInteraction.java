package com.sun.portal.wsrp.common.jaxb.wsrp;

import javax.xml.bind.Element;

/**
 * Java content interface for performBlockingInteraction element declaration.
 * 
 */
public interface JAXBperformBlockingInteraction
    extends Element, JAXBPerformBlockingInteractionType {


}
