package com.sun.portal.wsrp.common.jaxb.wsrp;

import javax.xml.bind.Element;

/**
 * Java content interface for UnsupportedWindowState element declaration.
 * 
 */
public interface JAXBUnsupportedWindowState extends Element,
        JAXBUnsupportedWindowStateFaultType {


}
