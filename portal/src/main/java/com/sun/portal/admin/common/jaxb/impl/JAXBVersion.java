package com.sun.portal.admin.common.jaxb.impl;

/**
 * Names the JAXB runtime version the bindings were generated for.
 */
public class JAXBVersion {
}
