/*
 * Empty common supertype that every fault content type here extends, so callers can refer to any
 * of them through this one type.
 */
package com.sun.portal.wsrp.common.jaxb.wsrp;

public interface JAXBFaultType {

}
