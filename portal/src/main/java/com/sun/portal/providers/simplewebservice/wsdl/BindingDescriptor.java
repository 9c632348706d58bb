package com.sun.portal.providers.simplewebservice.wsdl;

import java.util.List;

/**
 * A WSDL binding: its port type, SOAP style (rpc or document) and transport, and its
 * operations.
 */
public interface BindingDescriptor {

    String getName();

    String getPortTypeDescriptorName();

    /** The operation of that name (and input and output names, unless null); null for none. */
    BindingOperationDescriptor getBindingOperationDescriptor(String name, String inputName,
                                                             String outputName);

    List getBindingOperationDescriptors();

    String getSOAPBindingStyle();

    String getSOAPBindingTransport();
}
