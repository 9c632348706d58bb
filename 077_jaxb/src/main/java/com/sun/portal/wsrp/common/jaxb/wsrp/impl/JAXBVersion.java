/*
 * Holds the binding runtime's version string as a constant.
 */
package com.sun.portal.wsrp.common.jaxb.wsrp.impl;

public class JAXBVersion {

    public final static java.lang.String version = "1.0.2";

}
