/*
 * Holds a WSDL service's name, its documentation text and its port descriptors; getPortDescriptors
 * returns the very map the constructor received, not a copy.
 */
package com.sun.portal.providers.simplewebservice.wsdl.impl;

import com.sun.portal.providers.simplewebservice.wsdl.ServiceDescriptor;

import java.util.Map;

public class ServiceDescriptorImpl implements ServiceDescriptor {

    private String name;
    private String documentation;
    private Map portDescriptors;

    public ServiceDescriptorImpl(String name, String documentation, Map portDescriptors) {
        this.name = name;
        this.documentation = documentation;
        this.portDescriptors = portDescriptors;
    }

    public String getName() {
        return name;
    }

    public String getDocumentation() {
        return documentation;
    }

    public Map getPortDescriptors() {
        return portDescriptors;
    }

    public String toString() {
        // Only the map's values are printed, so the keys never appear in the text.
        return "\nServiceDescriptor: name=" + name + " documentation=" + documentation
            + portDescriptors.values();
    }
}
