package com.sun.portal.providers.simplewebservice.wsdl;

/**
 * An operation of a WSDL binding: its SOAP action and how its input and output are sent.
 */
public interface BindingOperationDescriptor {

    String getName();

    String getSOAPAction();

    BindingOperationInputDescriptor getBindingOperationInputDescriptor();

    BindingOperationOutputDescriptor getBindingOperationOutputDescriptor();
}
