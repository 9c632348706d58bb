/*
 * Makes the JAX-RPC Call for an RPC operation in two steps on one Service. It first walks each
 * input parameter tree and the first output parameter, registering serializers for every parameter
 * and every non-simple member through the handlers TypeHandlerFactory gives for the encoding. Only
 * then does it ask the Service for the Call by port and operation QName, so the Service's type
 * mappings already hold the serializers when the Call is made.
 */
package com.sun.portal.providers.simplewebservice.rpc;

import com.sun.portal.providers.simplewebservice.ParameterDescriptor;
import com.sun.portal.providers.simplewebservice.WebServiceDescriptor;
import com.sun.portal.providers.simplewebservice.util.XList;

import java.util.Iterator;

import javax.xml.namespace.QName;
import javax.xml.rpc.Call;
import javax.xml.rpc.Service;
import javax.xml.rpc.ServiceException;

/**
 * Builds an RPC Call after registering serializers for every input parameter and for the first
 * output parameter, in the input encoding (044's RPCCallFactoryImpl.CallHandler).
 */
class RPCCallHandler {

    public Call createCall(Service service, WebServiceDescriptor webServiceDescriptor)
        throws ServiceException {
        ParameterDescriptor[] inParams = webServiceDescriptor.getInputParams();
        // A null input array registers nothing and still yields a Call.
        for (int i = 0; inParams != null && i < inParams.length; i++) {
            registerSerializers(service, inParams[i], webServiceDescriptor.getInputEncodingStyleURI());
        }
        ParameterDescriptor[] outParams = webServiceDescriptor.getOutputParams();
        if (outParams != null && outParams.length > 0) {
            // The output uses the input encoding URI, so its types land in the same type mapping
            // and a type shared with an input is found registered and skipped.
            registerSerializers(service, outParams[0], webServiceDescriptor.getInputEncodingStyleURI());
        }
        // A null namespace becomes "", which leaves the operation QName unqualified. The port
        // QName never carries a namespace.
        String namespace = webServiceDescriptor.getInputNamespace();
        return service.createCall(new QName(webServiceDescriptor.getPortName()),
                                  new QName(namespace == null ? "" : namespace,
                                            webServiceDescriptor.getMethodName()));
    }

    /**
     * Registers the parameter, then recurses into its members (or array items) that are not
     * simple.
     */
    private void registerSerializers(Service service, ParameterDescriptor param, String encoding) {
        registerParameterDescriptor(service, param, encoding);
        if (!param.isSimpleType() && !param.isSimpleTypeArray()) {
            for (Iterator i = ((XList) param.getValue()).iterator(); i.hasNext(); ) {
                ParameterDescriptor member = (ParameterDescriptor) i.next();
                // Example: for an array of Address structures, the array serializer is registered,
                // then its one item descriptor recurses and registers the Address structure;
                // Address's String members are skipped, since simple members never get their own
                // registration here.
                if (!member.isSimpleType()) {
                    registerSerializers(service, member, encoding);
                }
            }
        }
    }

    private void registerParameterDescriptor(Service service, ParameterDescriptor param,
                                             String encoding) {
        // Arrays are tested first because an array descriptor's type is XList too, and it would
        // otherwise take the plain structure branch.
        if (param.isArrayType()) {
            if (param.isSimpleTypeArray()) {
                TypeHandlerFactory.getSimpleTypeHandler(service, encoding)
                    .registerSimpleTypeArrayHandlers(param);
            } else {
                TypeHandlerFactory.getComplexTypeHandler(service, encoding)
                    .registerComplexTypeHandler(param, ComplexTypeHandler.COMPLEX_ARRAY_TYPE_SERIALIZER);
            }
        } else if (!param.isSimpleType()) {
            TypeHandlerFactory.getComplexTypeHandler(service, encoding)
                .registerComplexTypeHandler(param, ComplexTypeHandler.COMPLEX_TYPE_SERIALIZER);
        } else {
            TypeHandlerFactory.getSimpleTypeHandler(service, encoding).registerSimpleTypeHandlers(param);
        }
    }
}
