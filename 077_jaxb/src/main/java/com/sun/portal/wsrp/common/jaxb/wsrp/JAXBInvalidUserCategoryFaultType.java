package com.sun.portal.wsrp.common.jaxb.wsrp;

/**
 *  Thrown if an invalid user category is provided to an operation.
 */
public interface JAXBInvalidUserCategoryFaultType extends JAXBFaultType {

}
