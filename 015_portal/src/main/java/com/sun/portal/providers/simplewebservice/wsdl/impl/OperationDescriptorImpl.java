/*
 * Describes one port-type operation by its name and the names of its input and output messages,
 * which can be resolved through a definition's getMessageDescriptor.
 */
package com.sun.portal.providers.simplewebservice.wsdl.impl;

import com.sun.portal.providers.simplewebservice.wsdl.OperationDescriptor;

public class OperationDescriptorImpl implements OperationDescriptor {

    public OperationDescriptorImpl(String name,
				   String inputMessageDescriptorName,
				   String outputMessageDescriptorName) {
	this.name = name;
	this.inputMessageDescriptorName = inputMessageDescriptorName;
	this.outputMessageDescriptorName = outputMessageDescriptorName;
    }
        
    public String getName(){
	return name;
    }

    public String getInputMessageDescriptorName(){
	return inputMessageDescriptorName;
    }
    
    public String getOutputMessageDescriptorName(){
	return outputMessageDescriptorName;
    }
    
    /**
     * A message clause is added only when its name is non-null. DefinitionDescriptorBuilder passes
     * an empty string for a missing message, so in that case the clause still appears, with
     * nothing after the equals sign.
     */
    public String toString() {
	StringBuffer strBuf = new StringBuffer();

	strBuf.append("\nOperationDescriptor: name="+name);
	if (inputMessageDescriptorName != null) {
	    strBuf.append(", Input MessageDescriptor name="+inputMessageDescriptorName);
	}
	if (outputMessageDescriptorName != null) {
	    strBuf.append(", Output MessageDescriptor name="+outputMessageDescriptorName);
	}

	return strBuf.toString();
    }

    private String name = null;
    private String inputMessageDescriptorName = null;
    private String outputMessageDescriptorName = null;
}
