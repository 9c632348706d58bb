/*
 * Holds the soap:body settings of a binding operation's output: use, namespace and encoding style,
 * set once at construction and only read afterwards. It mirrors the input class field for field,
 * so the two directions of an operation are described alike.
 */
package com.sun.portal.providers.simplewebservice.wsdl.impl;

import com.sun.portal.providers.simplewebservice.wsdl.BindingOperationOutputDescriptor;

public class BindingOperationOutputDescriptorImpl implements BindingOperationOutputDescriptor {

    private String name;
    private String use;
    private String namespace;
    private String encodingStyle;

    public BindingOperationOutputDescriptorImpl(String name, String use, String namespace,
                                            String encodingStyle) {
        this.name = name;
        this.use = use;
        this.namespace = namespace;
        this.encodingStyle = encodingStyle;
    }

    public String getName() {
        return name;
    }

    public String getUse() {
        return use;
    }

    public String getNamespace() {
        return namespace;
    }

    public String getEncodingStyle() {
        return encodingStyle;
    }

    public String toString() {
        // Leaves out the name; any field that is null prints as the text null.
        return "\nOutput: use=" + use + " namespace=" + namespace + " encodingStyle=" + encodingStyle;
    }
}
