/*
 * Holds the soap:body settings of a binding operation's input: use, namespace and encoding style,
 * set once at construction and only read afterwards. An empty or null encoding style is what makes
 * the type handlers pick the literal handlers.
 */
package com.sun.portal.providers.simplewebservice.wsdl.impl;

import com.sun.portal.providers.simplewebservice.wsdl.BindingOperationInputDescriptor;

public class BindingOperationInputDescriptorImpl implements BindingOperationInputDescriptor {

    private String name;
    private String use;
    private String namespace;
    private String encodingStyle;

    public BindingOperationInputDescriptorImpl(String name, String use, String namespace,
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
        return "\nInput: use=" + use + " namespace=" + namespace + " encodingStyle=" + encodingStyle;
    }
}
