package com.sun.portal.providers.simplewebservice.rpc;

import com.sun.portal.providers.simplewebservice.ParameterDescriptor;

import javax.xml.rpc.Service;

/**
 * Shared base for handlers that register simple-type serializers against one encoding's
 * TypeMapping (the twin of ComplexTypeHandler).
 */
abstract class SimpleTypeHandler {
    Service service = null;
    String encoding = "http://schemas.xmlsoap.org/soap/encoding/";
    SerializationContext context = null;

    protected SimpleTypeHandler(Service service, String encoding) {
        this.service = service;
        this.encoding = encoding;
    }

    /** Registers the serializer of a simple parameter. */
    public abstract void registerSimpleTypeHandlers(ParameterDescriptor descriptor);

    /** Registers the serializer of an array of simple items. */
    public abstract void registerSimpleTypeArrayHandlers(ParameterDescriptor descriptor);
}
