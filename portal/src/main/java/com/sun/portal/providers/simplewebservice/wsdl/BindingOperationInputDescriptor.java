package com.sun.portal.providers.simplewebservice.wsdl;

/**
 * The input of a binding operation: its soap:body use (encoded or literal), namespace and
 * encoding style URI.
 */
public interface BindingOperationInputDescriptor {

    String getName();

    String getUse();

    String getNamespace();

    String getEncodingStyle();
}
