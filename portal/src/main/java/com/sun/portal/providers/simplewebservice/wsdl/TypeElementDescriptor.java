package com.sun.portal.providers.simplewebservice.wsdl;

/**
 * A member element of a complex type: its name, the name of its type, and whether it may stand
 * more than once.
 */
public interface TypeElementDescriptor {

    String getName();

    String getType();

    boolean isRepeated();
}
