package com.sun.portal.wsrp.common.jaxb.wsrp;

import javax.xml.bind.Element;

/**
 *  Thrown if an invalid user category is provided to an operation.
 */
public interface JAXBInvalidUserCategory extends Element, JAXBInvalidUserCategoryFaultType {

}
