/*
 * Registers document-literal serializers for simple parameters and arrays of simple types on the
 * service's type mapping for the handler's encoding. Each register method builds a
 * SerializationContext from the descriptor and returns early if the mapping already holds the Java
 * type and QName pair. Otherwise it builds a LiteralSimpleTypeSerializer and, for arrays, wraps it
 * in a LiteralArraySerializer. One serializer object backs both the serializer and the
 * deserializer factory. The element serializer is stored in context.serializer, which
 * getPrimitiveTypeArraySerializer reads, so it is set before the array serializer is built.
 */
package com.sun.portal.providers.simplewebservice.rpc;

import com.sun.portal.providers.simplewebservice.ParameterDescriptor;
import com.sun.xml.rpc.encoding.CombinedSerializer;
import com.sun.xml.rpc.encoding.SingletonDeserializerFactory;
import com.sun.xml.rpc.encoding.SingletonSerializerFactory;
import com.sun.xml.rpc.encoding.literal.LiteralArraySerializer;
import com.sun.xml.rpc.encoding.literal.LiteralSimpleTypeSerializer;

import javax.xml.rpc.Service;
import javax.xml.rpc.encoding.DeserializerFactory;
import javax.xml.rpc.encoding.SerializerFactory;
import javax.xml.rpc.encoding.TypeMapping;
import javax.xml.rpc.encoding.TypeMappingRegistry;

class DocLiteralSimpleTypeHandler extends SimpleTypeHandler{
     /**
      * Cached XList class, used as the Java type for every simple-type array registration and
      * loaded lazily through classForName.
      */
     static Class xListClass;
    private final String DOCLITERALENCODING=
    "";

    DocLiteralSimpleTypeHandler(Service service,  String encoding){
        super(service, encoding);
    }
    /**
     * creat a seriliazer and register a simple type serializer
     * for the simple type parameter descriptor for document-literal
     * @param descriptor .
     */
    public void registerSimpleTypeHandlers(ParameterDescriptor descriptor){
        CombinedSerializer primitiveSerializer = null;
        // The shared context field is overwritten on each call, so it reflects only the most
        // recent descriptor.
        context = SerializationContext.createSimpleSerializationContext(descriptor);
        TypeMappingRegistry registry = service.getTypeMappingRegistry();
        TypeMapping typeMapping = registry.getTypeMapping(encoding);
        // Single values are keyed by the holder class and typeArrayQName, the same QName the
        // element serializer is built with; a second registration of that pair returns here.
        if (typeMapping.isRegistered(context.typeHolderClass , context.typeArrayQName))
            return;
        else{
            //create a primitive serializer
            primitiveSerializer = getPrimitiveTypeSerializer(context);
            context.serializer = primitiveSerializer;
            SerializerFactory stringArraySerializerFactory =
                new SingletonSerializerFactory(primitiveSerializer);
            DeserializerFactory stringArrayDeserializerFactory =
                new SingletonDeserializerFactory(primitiveSerializer);
            typeMapping.register(context.typeHolderClass, context.typeArrayQName,
                                    stringArraySerializerFactory, stringArrayDeserializerFactory);

        }

    }

    /**
     * creat a seriliazer and register a simple array serializer
     * for the simple type array parameter descriptor for document-literal
     * @param descriptor .
     */
    public void registerSimpleTypeArrayHandlers(ParameterDescriptor descriptor){
        CombinedSerializer primitiveSerializer = null;
        CombinedSerializer primitiveArraySerializer = null;
        context = SerializationContext.createSimpleSerializationContext(descriptor);
        TypeMappingRegistry registry = service.getTypeMappingRegistry();
        TypeMapping typeMapping = registry.getTypeMapping(encoding);
        // Arrays are keyed by XList and typeQName, so two descriptors with the same typeQName
        // register only once and the second returns early.
        if (typeMapping.isRegistered(xListClass == null ?
        (xListClass = classForName("com.sun.portal.providers.simplewebservice.util.XList")) :
        xListClass, context.typeQName))
            return;
        else{
            //create a primitive serializer
            primitiveSerializer = getPrimitiveTypeSerializer(context);
            // Must precede the next step, because the array serializer takes its element
            // serializer from context.serializer.
            context.serializer = primitiveSerializer;
            //create a primitive type array serializer
            primitiveArraySerializer = getPrimitiveTypeArraySerializer(context);
            SerializerFactory stringArraySerializerFactory =
                new SingletonSerializerFactory(primitiveArraySerializer);
            DeserializerFactory stringArrayDeserializerFactory =
                new SingletonDeserializerFactory(primitiveArraySerializer);
             // The Java type for the array is XList, not an array class, so values of this type
             // are exchanged as XList instances.
             typeMapping.register(xListClass == null ?
             (xListClass = classForName("com.sun.portal.providers.simplewebservice.util.XList"))  :
             xListClass,
             context.typeQName, stringArraySerializerFactory, stringArrayDeserializerFactory);

        }

    }

    /**
     * create a primitive type serializer
     * @param context .
     * @return primitiveType serializer
     */
    protected CombinedSerializer getPrimitiveTypeSerializer(SerializationContext context){
        CombinedSerializer primitiveSerializer = null;
        // The element serializer is named by typeArrayQName and converts values with the context's
        // primitiveTypeEncoder.
        primitiveSerializer = new LiteralSimpleTypeSerializer(context.typeArrayQName,
                DOCLITERALENCODING, context.primitiveTypeEncoder);
        return primitiveSerializer;
    }
    /**
     * create a primitive type array serializer
     * @param context .
     * @return primitiveTypeArray serializer
     */
    protected CombinedSerializer getPrimitiveTypeArraySerializer(SerializationContext context){
        CombinedSerializer primitiveArraySerializer = null;
        // The array serializer is named by typeQName and delegates each element to
        // context.serializer, typed as typeHolderClass; it is null if the caller skipped setting
        // it.
        primitiveArraySerializer = new LiteralArraySerializer(
                     context.typeQName, true, DOCLITERALENCODING,
                     false, null,
                     context.serializer, context.typeHolderClass);
        return primitiveArraySerializer;
    }
    /**
     * Same lazy-loading helper as in the other handlers; it turns ClassNotFoundException into
     * NoClassDefFoundError.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch(ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
