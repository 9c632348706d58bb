/*
 * Makes the access-denied fault content a kind of JAXBFaultType and adds no members.
 */
package com.sun.portal.wsrp.common.jaxb.wsrp;

public interface JAXBAccessDeniedFaultType extends JAXBFaultType {

}
