package com.sun.portal.wsrp.common.jaxb.producer.impl;

/**
 * Holds the JAXB version string for the classes in this package.
 */
public class JAXBVersion {

    /** The JAXB version string. */
    public static final java.lang.String version = "1.0.2";

}
