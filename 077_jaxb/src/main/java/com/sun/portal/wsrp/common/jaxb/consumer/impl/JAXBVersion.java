/*
 * Exposes one constant naming the binding implementation's version.
 */
package com.sun.portal.wsrp.common.jaxb.consumer.impl;

public class JAXBVersion {
	public static final String version = "1.0.2";
}
