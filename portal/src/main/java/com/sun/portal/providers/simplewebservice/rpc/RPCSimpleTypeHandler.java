/*
 * Registers serializers for simple values in the Service's type mapping for the handler's encoding
 * URI, with the XML and Java types taken from a SerializationContext built for the parameter. A
 * simple parameter gets one SimpleTypeSerializer. A simple array first gets such a serializer for
 * its items, which then becomes the item serializer of a SimpleTypeArraySerializer wrapped in a
 * ReferenceableSerializerImpl. Each call replaces the inherited context field, which holds the
 * latest parameter's context.
 */
package com.sun.portal.providers.simplewebservice.rpc;

import com.sun.portal.providers.simplewebservice.ParameterDescriptor;
import com.sun.portal.providers.simplewebservice.util.XList;
import com.sun.xml.rpc.encoding.CombinedSerializer;
import com.sun.xml.rpc.encoding.ReferenceableSerializerImpl;
import com.sun.xml.rpc.encoding.SimpleTypeArraySerializer;
import com.sun.xml.rpc.encoding.SimpleTypeSerializer;
import com.sun.xml.rpc.encoding.SingletonDeserializerFactory;
import com.sun.xml.rpc.encoding.SingletonSerializerFactory;

import javax.xml.rpc.Service;
import javax.xml.rpc.encoding.TypeMapping;

/**
 * Registers SOAP-encoded serializers for simple types and arrays of them (044's
 * RPCCallFactoryImpl.SimpleTypeHandler, which 015's RPCCallFactoryImpl reaches through
 * TypeHandlerFactory).
 */
class RPCSimpleTypeHandler extends SimpleTypeHandler {

    RPCSimpleTypeHandler(Service service, String encoding) {
        super(service, encoding);
    }

    public void registerSimpleTypeHandlers(ParameterDescriptor param) {
        context = SerializationContext.createSimpleSerializationContext(param);
        // The mapping is looked up from the Service's registry on each call, so registrations by
        // any handler for the same Service and encoding are seen here.
        TypeMapping typeMapping = service.getTypeMappingRegistry().getTypeMapping(encoding);
        // Simple types are keyed by typeHolderClass and typeArrayQName, while simple arrays
        // are keyed by XList and typeQName.
        if (typeMapping.isRegistered(context.typeHolderClass, context.typeArrayQName)) {
            // Two Integer parameters give the same class and schema type, so the second stops here
            // and one serializer serves both.
            return;
        }
        CombinedSerializer serializer = getPrimitiveTypeSerializer(context);
        context.serializer = serializer;
        typeMapping.register(context.typeHolderClass, context.typeArrayQName,
                             new SingletonSerializerFactory(serializer),
                             new SingletonDeserializerFactory(serializer));
    }

    public void registerSimpleTypeArrayHandlers(ParameterDescriptor param) {
        context = SerializationContext.createSimpleSerializationContext(param);
        TypeMapping typeMapping = service.getTypeMappingRegistry().getTypeMapping(encoding);
        // Keyed by the array type QName built from the XList's namespace and complex type name, so
        // arrays declared with the same type register once.
        if (typeMapping.isRegistered(XList.class, context.typeQName)) {
            return;
        }
        // The array serializer takes its element serializer from the context.
        context.serializer = getPrimitiveTypeSerializer(context);
        ReferenceableSerializerImpl refSer =
            new ReferenceableSerializerImpl(true, getPrimitiveTypeArraySerializer(context));
        typeMapping.register(XList.class, context.typeQName,
                             new SingletonSerializerFactory(refSer),
                             new SingletonDeserializerFactory(refSer));
    }

    /** The XML Schema namespace is always used here, whatever the handler's encoding is. */
    private CombinedSerializer getPrimitiveTypeSerializer(SerializationContext context) {
        // Writes no type attribute and is nullable; the context's encoder turns values to text,
        // e.g. XSDIntEncoder for Integer, and XSDStringEncoder for any class without its own
        // encoder.
        return new SimpleTypeSerializer(context.typeArrayQName, false, true,
                                        SerializationContext.XSD, context.primitiveTypeEncoder);
    }

    private CombinedSerializer getPrimitiveTypeArraySerializer(SerializationContext context) {
        // One-dimensional, with no fixed size and no element name; it relies on context.serializer
        // having just been set to the item serializer, which is why
        // registerSimpleTypeArrayHandlers builds that first.
        return new SimpleTypeArraySerializer(context.typeQName, true, true, SerializationContext.XSD,
                                             null, context.typeArrayQName, context.typeHolderClass,
                                             1, null, (SimpleTypeSerializer) context.serializer);
    }
}
