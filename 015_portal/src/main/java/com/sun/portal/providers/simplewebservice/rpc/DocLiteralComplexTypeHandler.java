package com.sun.portal.providers.simplewebservice.rpc;

import com.sun.portal.providers.simplewebservice.ParameterDescriptor;
import com.sun.xml.rpc.encoding.CombinedSerializer;
import com.sun.xml.rpc.encoding.SingletonDeserializerFactory;
import com.sun.xml.rpc.encoding.SingletonSerializerFactory;
import com.sun.xml.rpc.encoding.literal.LiteralArraySerializer;
import com.sun.xml.rpc.soap.SOAPVersion;

import javax.xml.rpc.Service;
import javax.xml.rpc.encoding.DeserializerFactory;
import javax.xml.rpc.encoding.SerializerFactory;

/**
 * Registers literal serializers for structs and arrays, keyed by the classes StructMap and
 * ArrayList.
 */
class DocLiteralComplexTypeHandler extends ComplexTypeHandler{
    private final String DOCLITERALENCODING=
    "";

    /**
     * @param service .
     * @param encoding .
     */
     DocLiteralComplexTypeHandler(Service service,  String encoding){
         super(service, encoding);
     }

    /**
     * creat a seriliazer and register a complex type serializer
     * for the complex type parameter descriptor for document - literal
     * @param descriptor .
     */
    public void registerComplexTypeHandler(ParameterDescriptor descriptor, int serializerType){
        //create a serialization context for the parameter
        context = SerializationContext.createComplexSerializationContext(descriptor);
        // This call also initializes typeMapping, which the register calls below depend on. Do not
        // move it or replace it.
        if (isAlreadyRegistered(context.typeHolderClass, context.typeQName))
            return;
        else{
            CombinedSerializer complexSerializer = null;
            //create a serializer
            complexSerializer = createComplexSerializer(descriptor, serializerType);

            // One serializer instance serves as both the serializer and the deserializer.
            SerializerFactory complexSerializerFactory =
                new SingletonSerializerFactory(complexSerializer);
            DeserializerFactory complexDeserializerFactory =
                new SingletonDeserializerFactory(complexSerializer);
            // Register the javaType, xmlType and serializer factory
            // with the TypeMapping instance.
            if(serializerType == COMPLEX_TYPE_SERIALIZER)
                typeMapping.register(structMapClass == null ?
                (structMapClass = classForName("com.sun.xml.rpc.util.StructMap"))
                : structMapClass, context.typeQName, complexSerializerFactory, complexDeserializerFactory);
            else if(serializerType == COMPLEX_ARRAY_TYPE_SERIALIZER){
                typeMapping.register( arrayListClass == null ?
                (arrayListClass = classForName("java.util.ArrayList")) :
                arrayListClass, context.typeQName, complexSerializerFactory, complexDeserializerFactory);
            }
        }


    }

    /**
     * create an array serializer or a complex type serializer for the parameter
     * @param descriptor .
     * @param serializerType .
     * @return
     */
    protected CombinedSerializer createComplexSerializer(ParameterDescriptor descriptor, int serializerType){
        // An unknown serializerType returns null.
        CombinedSerializer complexSerializer = null;

        //if  array for parameter then create array serializer
        if(serializerType == COMPLEX_TYPE_SERIALIZER)
            complexSerializer = createComplexTypeSerializer(context, descriptor);
        else if(serializerType == COMPLEX_ARRAY_TYPE_SERIALIZER)
            complexSerializer = createComplexTypeArraySerializer(context, descriptor);
        return complexSerializer;
    }
     /**
     * create an complex array serializer
     * @param context .
     * @param descriptor .
     * @return
     */
    protected CombinedSerializer createComplexTypeArraySerializer(SerializationContext context,
    ParameterDescriptor descriptor){
        // StructMap is passed along with ArrayList, matching the class that struct elements are
        // registered under.
        CombinedSerializer complexArraySerializer = null;
        //create an array serializer
        complexArraySerializer =
                    new LiteralArraySerializer(context.typeQName,
                    true, DOCLITERALENCODING,
                    false,arrayListClass == null ?
                    (arrayListClass = classForName("java.util.ArrayList")) :
                    arrayListClass, null, structMapClass == null ?
                    (structMapClass = classForName("com.sun.xml.rpc.util.StructMap")) :
                    structMapClass);

        return complexArraySerializer;
    }
    /**
     * create a complex type serializer
     * @param context .
     * @param descriptor .
     * @return
     */
    protected CombinedSerializer createComplexTypeSerializer(SerializationContext context,
    ParameterDescriptor descriptor){
        CombinedSerializer complexSerializer = null;

        //create a serializer for a complex type
        complexSerializer =  new LiteralStructureSerializer(
        context.typeQName, false, true, DOCLITERALENCODING, SOAPVersion.SOAP_11);
        return complexSerializer;
    }


    /**
     * Lazily cached by the ternaries at each use. They are null until the first registration.
     */
    static Class arrayListClass;
    static Class structMapClass;
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch(ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
