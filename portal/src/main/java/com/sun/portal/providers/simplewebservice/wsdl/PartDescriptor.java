package com.sun.portal.providers.simplewebservice.wsdl;

/**
 * A part of a WSDL message and the name of its type.
 */
public interface PartDescriptor {

    String getName();

    String getType();
}
