package com.sun.portal.providers.simplewebservice;

/**
 * A value of a web-service parameter: for a simple type its value (a String as the user typed
 * it, or the value of the parameter's class), for a complex one an XList of the members'
 * SimpleWebServiceParameters.
 */
public class SimpleWebServiceParameter {

    private ParameterDescriptor descriptor;
    private Object value;

    public SimpleWebServiceParameter(ParameterDescriptor descriptor, Object value) {
        this.descriptor = descriptor;
        this.value = value;
    }

    public ParameterDescriptor getParameterDescriptor() {
        return descriptor;
    }

    public String getName() {
        return descriptor.getName();
    }

    public Class getType() {
        return descriptor.getType();
    }

    public Object getValue() {
        return value;
    }

    public String toString() {
        return getName() + "=" + value;
    }
}
