package com.sun.portal.providers.simplewebservice.wsdl;

/**
 * An operation of a WSDL port type: the names of its input and output messages.
 */
public interface OperationDescriptor {

    String getName();

    String getInputMessageDescriptorName();

    String getOutputMessageDescriptorName();
}
