/*
 * Holds a WSDL message part's name and type name, both fixed at construction, with a one-line text
 * form for debug output.
 */
package com.sun.portal.providers.simplewebservice.wsdl.impl;

import com.sun.portal.providers.simplewebservice.wsdl.PartDescriptor;

public class PartDescriptorImpl implements PartDescriptor {

    private String name;
    private String type;

    public PartDescriptorImpl(String name, String type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String toString() {
        return "\nPartDescriptor: name=" + name + " type=" + type;
    }
}
