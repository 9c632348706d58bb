/*
 * Describes one WSDL message by name and holds its parts twice: a map for lookup and a list that
 * keeps part order, both stored by reference as given.
 */
package com.sun.portal.providers.simplewebservice.wsdl.impl;

import com.sun.portal.providers.simplewebservice.wsdl.MessageDescriptor;
import com.sun.portal.providers.simplewebservice.wsdl.PartDescriptor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MessageDescriptorImpl implements MessageDescriptor {

    public MessageDescriptorImpl(String name, Map partDescriptors,List orderedPartDescriptors) {
	this.name = name;
	this.partDescriptors = partDescriptors;
	this.orderedPartDescriptors = orderedPartDescriptors;
    }
        
    public String getName(){
	return name;
    }

    public PartDescriptor getPartDescriptor(String name) {
	return (PartDescriptor)partDescriptors.get(name);  
    }

    public Map getPartDescriptors() {
	return partDescriptors;
    }

    public List getOrderedPartDescriptors() {
	return orderedPartDescriptors;
    }

    /**
     * Parts print from the map rather than the ordered list, so their order follows map iteration,
     * not message order.
     */
    public String toString() {
	StringBuffer strBuf = new StringBuffer();

	strBuf.append("\nMessageDescriptor: name="+name);
	if (partDescriptors != null) {
	    for (Iterator partDescriptorIterator = partDescriptors.values().iterator();
		    partDescriptorIterator.hasNext();) {
	
		    strBuf.append("\n"+partDescriptorIterator.next());
	    }
	}

	return strBuf.toString();
    }

    private String name = null;
    private Map partDescriptors = new HashMap();
    private List orderedPartDescriptors= new ArrayList();
}
