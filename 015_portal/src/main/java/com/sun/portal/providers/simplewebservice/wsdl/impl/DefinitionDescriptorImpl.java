/*
 * Holds a WSDL definition: a name, a target namespace, a prefix-to-URI map and five maps of type,
 * message, binding, port type and service descriptors, each keyed by name. The constructor stores
 * the given maps as they are, and the Map getters return those same objects, so changes made
 * through a getter or by the map's creator show up here. Single lookups are plain map gets and
 * return null for an unknown name.
 */
package com.sun.portal.providers.simplewebservice.wsdl.impl;

import com.sun.portal.providers.simplewebservice.wsdl.BindingDescriptor;
import com.sun.portal.providers.simplewebservice.wsdl.DefinitionDescriptor;
import com.sun.portal.providers.simplewebservice.wsdl.MessageDescriptor;
import com.sun.portal.providers.simplewebservice.wsdl.PortTypeDescriptor;
import com.sun.portal.providers.simplewebservice.wsdl.ServiceDescriptor;
import com.sun.portal.providers.simplewebservice.wsdl.TypeDescriptor;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class DefinitionDescriptorImpl implements DefinitionDescriptor {

    public DefinitionDescriptorImpl(String name,
				    String targetNamespace,
				    Map namespaces,
				    Map typeDescriptors,
				    Map messageDescriptors,
				    Map bindingDescriptors,
				    Map portTypeDescriptors,
				    Map serviceDescriptors) {
	this.name = name;
	this.targetNamespace = targetNamespace;
	this.namespaces = namespaces;
	this.typeDescriptors = typeDescriptors;
	this.messageDescriptors = messageDescriptors;
	this.bindingDescriptors = bindingDescriptors;
	this.portTypeDescriptors = portTypeDescriptors;
	this.serviceDescriptors = serviceDescriptors;
    }

    public String getName() {
	return name;
    }

    public String getTargetNamespace() {
	return targetNamespace;
    }

    public String getNamespace(String prefix) {
	return (String) namespaces.get(prefix);
    }

    /**
     * Scans entries in the map's iteration order and returns the first prefix bound to the URI.
     * Returns null for a null argument or when nothing matches. When two prefixes share a URI,
     * which one is returned depends on that iteration order.
     */
    public String getPrefix(String namespaceURI) {
	String value = null;
        if (namespaceURI != null) {
	    for (Iterator entryIterator = namespaces.entrySet().iterator();
		    entryIterator.hasNext(); ) {
		
		Map.Entry entry = (Map.Entry)entryIterator.next();
		String prefix = (String)entry.getKey();
		String assocNamespaceURI = (String)entry.getValue();
                if (namespaceURI.equals(assocNamespaceURI)) {
		    value = prefix;
		    break;
		}
	    }
	}
	return value;
    }

    public Map getNamespaces() {
	return namespaces;
    }
	
    public TypeDescriptor getTypeDescriptor(String name) {
	TypeDescriptor typeDescriptor = (TypeDescriptor)typeDescriptors.get(name);
	return typeDescriptor;
    }

    public Map getTypeDescriptors() {
	return typeDescriptors;
    }

    public MessageDescriptor getMessageDescriptor(String name) {
	MessageDescriptor messageDescriptor = (MessageDescriptor)messageDescriptors.get(name);
	return messageDescriptor;
    }

    public Map getMessageDescriptors() {
	return messageDescriptors;
    }

    public PortTypeDescriptor getPortTypeDescriptor(String name) {
	PortTypeDescriptor portTypeDescriptor = 
		(PortTypeDescriptor)portTypeDescriptors.get(name);
	return portTypeDescriptor;
    }

    public Map getPortTypeDescriptors() {
	return portTypeDescriptors;
    }

    public BindingDescriptor getBindingDescriptor(String name) {
	BindingDescriptor bindingDescriptor = (BindingDescriptor)bindingDescriptors.get(name);
	return bindingDescriptor;
    }

    public Map getBindingDescriptors() {
	return bindingDescriptors;
    }
	
    public ServiceDescriptor getServiceDescriptor(String name) {
	ServiceDescriptor   serviceDescriptor = 
		(ServiceDescriptor)serviceDescriptors.get(name);
	return serviceDescriptor;
    }

    public Map getServiceDescriptors() {
	return serviceDescriptors;
    }

    /**
     * A section is skipped when its map is null, which happens only if the constructor was given
     * null. Sections print in this order: namespaces, types, messages, port types, bindings,
     * services. Within each section, entries follow map iteration order, one per line, using each
     * entry's own toString.
     */
    public String toString() {
	StringBuffer strBuf = new StringBuffer();
	
	strBuf.append("\nDefinitionDescriptor: name="+name+
		      " targetNamespace="+targetNamespace);

	if (namespaces != null) {
	    Set keySet = namespaces.keySet();
	    Iterator keyIterator = keySet.iterator(); 
	    strBuf.append("\nNamespaces: ");
	    while (keyIterator.hasNext()) {
		String key = (String)keyIterator.next();
		strBuf.append("\n"+key+"="+namespaces.get(key));
	    }
	}
	if (typeDescriptors != null) {
	    for (Iterator typeDescriptorIterator = typeDescriptors.values().iterator();
		    typeDescriptorIterator.hasNext();) {

		strBuf.append("\n"+typeDescriptorIterator.next());
	    }
	}
	if (messageDescriptors != null) {
	    for (Iterator messageDescriptorIterator = messageDescriptors.values().iterator();
		    messageDescriptorIterator.hasNext();) {
	    
		strBuf.append("\n"+messageDescriptorIterator.next());
	    }
	}
	if (portTypeDescriptors != null) {
	    for (Iterator portTypeDescriptorIterator = portTypeDescriptors.values().iterator();
		    portTypeDescriptorIterator.hasNext();) {
	    
		strBuf.append("\n"+portTypeDescriptorIterator.next());
	    }
	}
	if (bindingDescriptors != null) {
	    for (Iterator bindingDescriptorIterator = bindingDescriptors.values().iterator();
		    bindingDescriptorIterator.hasNext();) {
	    
		strBuf.append("\n"+bindingDescriptorIterator.next());
	    }
	}
	if (serviceDescriptors != null) {
	    for (Iterator serviceDescriptorIterator = serviceDescriptors.values().iterator();
		    serviceDescriptorIterator.hasNext();) {
	    
		strBuf.append("\n"+serviceDescriptorIterator.next());
	    }
	}
	
	return strBuf.toString();
    }

    /**
     * The sole constructor overwrites these initial empty maps, so the fields hold whatever the
     * caller passed, null included.
     */
    private String name = null;
    private String targetNamespace = null;
    private Map namespaces = new HashMap();
    private Map typeDescriptors = new HashMap();
    private Map messageDescriptors = new HashMap();
    private Map bindingDescriptors = new HashMap();
    private Map portTypeDescriptors = new HashMap();
    private Map serviceDescriptors = new HashMap();
}
