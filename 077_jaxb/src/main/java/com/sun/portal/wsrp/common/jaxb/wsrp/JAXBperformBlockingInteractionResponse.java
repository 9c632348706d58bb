package com.sun.portal.wsrp.common.jaxb.wsrp;

import javax.xml.bind.Element;

/**
 * Java content interface for performBlockingInteractionResponse element declaration.
 * 
 */
public interface JAXBperformBlockingInteractionResponse
    extends Element, JAXBBlockingInteractionResponseType {


}
