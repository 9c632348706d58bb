/*
 * Holds a WSDL service port: its name, the name of its binding and its soap:address location, all
 * set at construction. The binding is kept by name, so readers resolve it through the definition's
 * binding lookup.
 */
package com.sun.portal.providers.simplewebservice.wsdl.impl;

import com.sun.portal.providers.simplewebservice.wsdl.PortDescriptor;

public class PortDescriptorImpl implements PortDescriptor {

    private String name;
    private String bindingDescriptorName;
    private String soapAddressLocation;

    public PortDescriptorImpl(String name, String bindingDescriptorName, String soapAddressLocation) {
        this.name = name;
        this.bindingDescriptorName = bindingDescriptorName;
        this.soapAddressLocation = soapAddressLocation;
    }

    public String getName() {
        return name;
    }

    public String getBindingDescriptorName() {
        return bindingDescriptorName;
    }

    public String getSOAPAddressLocation() {
        return soapAddressLocation;
    }

    public String toString() {
        // Starts with a newline so that several ports print on separate lines.
        return "\nPortDescriptor: name=" + name + " binding=" + bindingDescriptorName
            + " SOAP address=" + soapAddressLocation;
    }
}
