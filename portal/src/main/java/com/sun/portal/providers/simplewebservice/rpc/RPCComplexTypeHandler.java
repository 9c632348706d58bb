package com.sun.portal.providers.simplewebservice.rpc;

import com.sun.portal.providers.simplewebservice.ParameterDescriptor;
import com.sun.xml.rpc.encoding.CombinedSerializer;
import com.sun.xml.rpc.encoding.ReferenceableSerializerImpl;
import com.sun.xml.rpc.encoding.SingletonDeserializerFactory;
import com.sun.xml.rpc.encoding.SingletonSerializerFactory;
import com.sun.xml.rpc.encoding.soap.CollectionSerializer;
import com.sun.xml.rpc.util.StructMap;

import java.util.ArrayList;

import javax.xml.rpc.Service;

/**
 * Registers SOAP-encoded serializers for structures (StructMap, with 044's XMapSerializer) and
 * arrays of them (ArrayList) (044's RPCCallFactoryImpl.ComplexTypeHandler).
 */
class RPCComplexTypeHandler extends ComplexTypeHandler {

    RPCComplexTypeHandler(Service service, String encoding) {
        super(service, encoding);
    }

    public void registerComplexTypeHandler(ParameterDescriptor param, int serializerType) {
        context = SerializationContext.createComplexSerializationContext(param);
        // A class and QName pair that is already registered is skipped, so a structure reached
        // through several parameters or nested fields is registered once per type mapping.
        if (isAlreadyRegistered(context.typeHolderClass, context.typeQName)) {
            return;
        }
        CombinedSerializer serializer = null;
        if (serializerType == COMPLEX_TYPE_SERIALIZER) {
            serializer = new ReferenceableSerializerImpl(true,
                new XMapSerializer(context.typeQName, true, true, encoding, param));
        } else if (serializerType == COMPLEX_ARRAY_TYPE_SERIALIZER) {
            // Elements are StructMap instances under context.typeArrayQName, and the collection
            // is an ArrayList.
            serializer = new ReferenceableSerializerImpl(true,
                new CollectionSerializer(context.typeQName, ArrayList.class, true, true, encoding,
                                         null, context.typeArrayQName, StructMap.class));
        }
        typeMapping.register(serializerType == COMPLEX_TYPE_SERIALIZER ? StructMap.class
                             : ArrayList.class, context.typeQName,
                             new SingletonSerializerFactory(serializer),
                             new SingletonDeserializerFactory(serializer));
    }
}
