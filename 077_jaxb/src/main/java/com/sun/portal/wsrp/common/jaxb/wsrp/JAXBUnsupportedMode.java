package com.sun.portal.wsrp.common.jaxb.wsrp;

import javax.xml.bind.Element;

/**
 * Java content interface for UnsupportedMode element declaration.
 * 
 */
public interface JAXBUnsupportedMode extends Element,
        JAXBUnsupportedModeFaultType {


}
