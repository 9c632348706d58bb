/*
 * Holds one binding operation: its name, its SOAP action and the descriptors of how its input and
 * output are sent. The values are fixed at construction, because the class has no setters. Readers
 * use it to find the SOAP action and the soap:body settings of each direction.
 */
package com.sun.portal.providers.simplewebservice.wsdl.impl;

import com.sun.portal.providers.simplewebservice.wsdl.BindingOperationDescriptor;
import com.sun.portal.providers.simplewebservice.wsdl.BindingOperationInputDescriptor;
import com.sun.portal.providers.simplewebservice.wsdl.BindingOperationOutputDescriptor;

public class BindingOperationDescriptorImpl implements BindingOperationDescriptor {

    private String name;
    private String soapAction;
    private BindingOperationInputDescriptor input;
    private BindingOperationOutputDescriptor output;

    public BindingOperationDescriptorImpl(String name, String soapAction,
                                          BindingOperationInputDescriptor input,
                                          BindingOperationOutputDescriptor output) {
        this.name = name;
        this.soapAction = soapAction;
        this.input = input;
        this.output = output;
    }

    public String getName() {
        return name;
    }

    public String getSOAPAction() {
        return soapAction;
    }

    public BindingOperationInputDescriptor getBindingOperationInputDescriptor() {
        return input;
    }

    public BindingOperationOutputDescriptor getBindingOperationOutputDescriptor() {
        return output;
    }

    public String toString() {
        // Joins input and output through their own toString; the shown input and output classes
        // begin their text with a newline, so the result spans several lines. A null input or
        // output prints as null.
        return "\nBindingOperationDescriptor: name=" + name + " SOAP action=" + soapAction
            + input + output;
    }
}
