package com.sun.portal.providers.simplewebservice.wsdl;

/**
 * A port of a WSDL service: its binding and soap:address location.
 */
public interface PortDescriptor {

    String getName();

    String getBindingDescriptorName();

    String getSOAPAddressLocation();
}
