package com.sun.portal.providers.simplewebservice.wsdl;

/**
 * The output of a binding operation: its soap:body use (encoded or literal), namespace and
 * encoding style URI.
 */
public interface BindingOperationOutputDescriptor {

    String getName();

    String getUse();

    String getNamespace();

    String getEncodingStyle();
}
