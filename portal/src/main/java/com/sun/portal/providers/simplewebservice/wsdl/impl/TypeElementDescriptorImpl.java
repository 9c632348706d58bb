/*
 * Describes one member element of a described type: its name, the local name of its type, and
 * whether it may occur more than once, as array items and repeated literal members do.
 */
package com.sun.portal.providers.simplewebservice.wsdl.impl;

import com.sun.portal.providers.simplewebservice.wsdl.TypeElementDescriptor;

public class TypeElementDescriptorImpl implements TypeElementDescriptor {

    private String name;
    private String type;
    private boolean repeated;

    public TypeElementDescriptorImpl(String name, String type, boolean repeated) {
        this.name = name;
        this.type = type;
        this.repeated = repeated;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public boolean isRepeated() {
        return repeated;
    }

    public String toString() {
        // The " repeated" suffix is added only when the flag is set.
        return "\nTypeElementDescriptor: name=" + name + " type=" + type
            + (repeated ? " repeated" : "");
    }
}
