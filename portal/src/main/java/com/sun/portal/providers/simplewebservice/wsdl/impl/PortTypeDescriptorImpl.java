/*
 * Holds a WSDL port type's name and the list of its operation descriptors exactly as the caller
 * passed them, and looks up one operation in that list by name and message names.
 */
package com.sun.portal.providers.simplewebservice.wsdl.impl;

import com.sun.portal.providers.simplewebservice.wsdl.OperationDescriptor;
import com.sun.portal.providers.simplewebservice.wsdl.PortTypeDescriptor;

import java.util.Iterator;
import java.util.List;

public class PortTypeDescriptorImpl implements PortTypeDescriptor {

    private String name;
    /**
     * getOperationDescriptor searches this list in order, so when two entries match the same query
     * the earlier one is returned.
     */
    private List operationDescriptors;

    public PortTypeDescriptorImpl(String name, List operationDescriptors) {
        this.name = name;
        this.operationDescriptors = operationDescriptors;
    }

    public String getName() {
        return name;
    }

    /**
     * The first operation of that name whose input and output message names are those given;
     * a null inputName or outputName matches any.
     */
    public OperationDescriptor getOperationDescriptor(String name, String inputName,
                                                      String outputName) {
        for (Iterator i = operationDescriptors.iterator(); i.hasNext(); ) {
            OperationDescriptor op = (OperationDescriptor) i.next();
            if (op.getName().equals(name)
                && (inputName == null || inputName.equals(op.getInputMessageDescriptorName()))
                && (outputName == null || outputName.equals(op.getOutputMessageDescriptorName()))) {
                return op;
            }
        }
        // Reached when no operation matched; the caller gets null, not an exception.
        return null;
    }

    public String toString() {
        // The list's own toString is appended straight after the name, so each operation's text
        // follows it.
        return "\nPortTypeDescriptor: name=" + name + operationDescriptors;
    }
}
