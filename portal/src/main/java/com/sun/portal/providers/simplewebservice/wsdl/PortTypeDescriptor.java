package com.sun.portal.providers.simplewebservice.wsdl;

/**
 * A WSDL port type and its operations.
 */
public interface PortTypeDescriptor {

    String getName();

    /** The operation of that name (and input and output message names, unless null). */
    OperationDescriptor getOperationDescriptor(String name, String inputName, String outputName);
}
