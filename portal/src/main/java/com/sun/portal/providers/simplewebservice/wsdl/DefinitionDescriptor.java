/*
 * Gives read access to a parsed WSDL definition: its target namespace, lookups between namespace
 * prefixes and URIs, and each kind of top-level component, both singly by name and as a whole map.
 */
package com.sun.portal.providers.simplewebservice.wsdl;

import java.util.Map;

/**
 * A WSDL document: its types, messages, port types, bindings and services, each by name.
 */
public interface DefinitionDescriptor {

    String getName();

    String getTargetNamespace();

    String getNamespace(String prefix);

    String getPrefix(String namespaceURI);

    Map getNamespaces();

    TypeDescriptor getTypeDescriptor(String name);

    Map getTypeDescriptors();

    MessageDescriptor getMessageDescriptor(String name);

    Map getMessageDescriptors();

    PortTypeDescriptor getPortTypeDescriptor(String name);

    Map getPortTypeDescriptors();

    BindingDescriptor getBindingDescriptor(String name);

    Map getBindingDescriptors();

    ServiceDescriptor getServiceDescriptor(String name);

    Map getServiceDescriptors();
}
