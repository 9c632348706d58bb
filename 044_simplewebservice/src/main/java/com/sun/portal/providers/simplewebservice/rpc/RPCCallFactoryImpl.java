package com.sun.portal.providers.simplewebservice.rpc;

import com.sun.portal.providers.simplewebservice.ParameterDescriptor;
import com.sun.portal.providers.simplewebservice.WebServiceDescriptor;
import com.sun.portal.providers.simplewebservice.util.XList;
import com.sun.xml.rpc.encoding.CombinedSerializer;
import com.sun.xml.rpc.encoding.ReferenceableSerializerImpl;
import com.sun.xml.rpc.encoding.SimpleTypeArraySerializer;
import com.sun.xml.rpc.encoding.SimpleTypeSerializer;
import com.sun.xml.rpc.encoding.SingletonDeserializerFactory;
import com.sun.xml.rpc.encoding.SingletonSerializerFactory;
import com.sun.xml.rpc.encoding.soap.CollectionSerializer;
import com.sun.xml.rpc.util.StructMap;

import java.util.ArrayList;
import java.util.Iterator;

import javax.xml.namespace.QName;
import javax.xml.rpc.Call;
import javax.xml.rpc.JAXRPCException;
import javax.xml.rpc.Service;
import javax.xml.rpc.ServiceException;
import javax.xml.rpc.encoding.TypeMapping;
import javax.xml.rpc.encoding.TypeMappingRegistry;

/**
 * <p>
 * Factory for creating a JAXRPC Call. The call is used for complex type and simple type registration
 * with the call. Before the creation of the call, the WebserviceDescriptor has to contain all the information
 * about the inputparameters and output parameter descriptors. Only one output parameter is supported.
 *
 */
public class RPCCallFactoryImpl implements RPCCallFactory {

    /**
     * This property is set on the call only when the descriptor gives a non-empty input encoding
     * style URI.
     */
    private static final String ENCODING_STYLE_URI_PROPERTY = "javax.xml.rpc.encodingstyle.namespace.uri";

    /**
     * Complex structures are registered against StructMap.
     */
    private static final int COMPLEX_TYPE_SERIALIZER = 1;

    /**
     * Arrays of complex structures are registered against ArrayList, with StructMap elements.
     */
    private static final int COMPLEX_ARRAY_TYPE_SERIALIZER = 2;

    /**
     * The factory holds no state of its own. Each createCallObject call uses fresh handler
     * objects.
     */
    private static final RPCCallFactoryImpl factory = new RPCCallFactoryImpl();

    private RPCCallFactoryImpl(){

    }

    /**
     * <p>
     * Singleton
     */
    public static RPCCallFactory getFactory(){
       return factory;
    }

    /**
     * <p>
     * Creates the call object using the CallHandler and sets few more properties of the call.
     */
    public Call createCallObject(Service service, WebServiceDescriptor descriptor) throws ServiceException, JAXRPCException {
        // Types are registered on the Service before the Call is created, and the call properties
        // are applied afterwards.
        Call call = new CallHandler().createCall(service, descriptor);
        setCallProperties(call, descriptor);
        return call;
    }

    /**
     * <p>
     * Here, certain properties of the call are set based on the WebServiceDescriptor.
     */
    private void setCallProperties(Call call, WebServiceDescriptor descriptor)
                                                                    throws JAXRPCException{
        call.setTargetEndpointAddress(descriptor.getEndPointURL());

        // A null binding style defaults to "rpc". An empty string is passed through unchanged.
        String style = descriptor.getSOAPBindingStyle();
        if(style == null) {
            style = "rpc";
        }
        call.setProperty(Call.OPERATION_STYLE_PROPERTY, style);

        String soapAction = descriptor.getSOAPAction();
        // A null SOAPAction is sent as an empty string. SOAPACTION_USE is always switched on.
        soapAction = (soapAction==null) ? "" : soapAction;
        call.setProperty(Call.SOAPACTION_USE_PROPERTY, new Boolean(true));
        call.setProperty(Call.SOAPACTION_URI_PROPERTY, soapAction);
        String encodingStyleURI = descriptor.getInputEncodingStyleURI();
        // A null or empty URI leaves the call's default encoding style in place.
        if(encodingStyleURI != null && !encodingStyleURI.equals("")) {
            call.setProperty(ENCODING_STYLE_URI_PROPERTY, descriptor.getInputEncodingStyleURI());
        }
    }

    /**
     * <p>
     * This takes the responsibility of creating the call object and registerting all the types and serializers
     * with the Call object.
     */
    class CallHandler {

        /**
         * <p>
         * Register the parameter descriptors and creates the call object. It adds all the serializers required
         * for the each type.
         */
        public Call createCall(Service service, WebServiceDescriptor descriptor) throws ServiceException{
            Call call;
            ParameterDescriptor[] desc = descriptor.getInputParams();
            // A null input parameter array registers no input types.
            if (desc != null) {
                for (int i = 0; i < desc.length; i++) {
                    registerSerializers(service, desc[i], descriptor.getInputEncodingStyleURI());
                }
            }
            ParameterDescriptor[] returnParamDescriptior = descriptor.getOutputParams();
            if(returnParamDescriptior != null){
                // Only the first output descriptor is registered, so a non-null output array must
                // not be empty.
                registerSerializers(service, returnParamDescriptior[0], descriptor.getInputEncodingStyleURI());
            }

            String nsspace = descriptor.getInputNamespace();
            // A null namespace becomes "", which leaves the operation QName unqualified. The port
            // QName never carries a namespace.
            nsspace = (nsspace==null) ? "" : nsspace;
            call = service.createCall(new QName(descriptor.getPortName()), new QName(nsspace, descriptor.getMethodName()));
            return call;
        }

        /**
         * <p>
         * Registers the serializers depending upon whether the param is simpletype or complex type or combined array type.
         */
        private void registerSerializers(Service service, ParameterDescriptor param, String style){
            // The parameter itself is registered first. Recursion then descends only into nested
            // descriptors that are not simple types, and the contents of simple-type arrays are
            // not walked.
            registerParameterDescriptor(service, param, style);
            if(param.isArrayType()){
                if(!param.isSimpleTypeArray()){
                    XList nestedParams = (XList) param.getValue();
                    Iterator i = nestedParams.iterator();
                    while(i.hasNext()){
                        ParameterDescriptor p = (ParameterDescriptor) i.next();
                        if(!p.isSimpleType()){
                            registerSerializers(service, p, style);
                        }
                    }
                }
            }else if(!param.isSimpleType()){
                XList nestedParams = (XList) param.getValue();
                Iterator i = nestedParams.iterator();
                while(i.hasNext()){
                    ParameterDescriptor p = (ParameterDescriptor) i.next();
                    if(!p.isSimpleType()){
                        registerSerializers(service, p, style);
                    }
                }
            }
        }

        /**
         * <p>
         * Registers the parameter descriptors on the call object.
         */
        private void registerParameterDescriptor(Service service, ParameterDescriptor param, String style){
            // Simple arrays, complex arrays, complex types and simple types each get their own
            // registration path.
            if(param.isArrayType()){
                if(param.isSimpleTypeArray()){
                    new SimpleTypeHandler(service, style).registerSimpleTypeArrayHandlers(param);
                }else{
                    new ComplexTypeHandler(service, style).registerComplexTypeHandler(param, COMPLEX_ARRAY_TYPE_SERIALIZER);
                }
            }else if(!param.isSimpleType()){
                new ComplexTypeHandler(service, style).registerComplexTypeHandler(param, COMPLEX_TYPE_SERIALIZER);
            }else{
                new SimpleTypeHandler(service, style).registerSimpleTypeHandlers(param);
            }
        }

    }


    /**
     * <p>
     * This takes the responsibility of creating the typemapping and serialized.
     */
    class ComplexTypeHandler{

        TypeMappingRegistry registry = null;
        TypeMapping typeMapping = null;
        Service service = null;
        /**
         * The constructor always overwrites this default, even when it is given null.
         */
        String encoding = "http://www.w3.org/2001/XMLSchema";
        SerializationContext context = null;

        public ComplexTypeHandler(Service service, String encoding){
            this.service = service;
            this.encoding = encoding;
        }


        /**
         * <p>
         * This method is responsible for creating the typemappings and registering the handlers on the call object.
         */
        public void registerComplexTypeHandler(ParameterDescriptor param, int serializerType) {
            context = SerializationContext.createComplexSerializationContext(param);
            // A class and QName pair that is already registered is skipped. This way a structure
            // reached through several parameters or nested fields is registered only once per type
            // mapping.
            if(isAlreadyRegistered(context.typeHolderClass, context.typeQName)){
                return;
            }
            CombinedSerializer serializer = null;
            serializer = createComplexSerializer(param, serializerType);

            SingletonSerializerFactory ssFactory =
                    new SingletonSerializerFactory(serializer);

            SingletonDeserializerFactory sdFactory =
                    new SingletonDeserializerFactory(serializer);
            // The serializer type selects the Java class that is mapped to the QName.
            if(serializerType == COMPLEX_TYPE_SERIALIZER){
                typeMapping.register(StructMap.class, context.typeQName, ssFactory, sdFactory);
            }else if(serializerType == COMPLEX_ARRAY_TYPE_SERIALIZER){
                typeMapping.register(ArrayList.class, context.typeQName, ssFactory, sdFactory);
            }
        }


        /**
         * <p>
         * creates the complex serializer based on the serializer type. This can be complex array serializer for
         * complex types that are arrays or normal serializer for conplex types.
         */
        private CombinedSerializer createComplexSerializer(ParameterDescriptor param, int serializerType) {
            CombinedSerializer serializer = null;
            ReferenceableSerializerImpl refSer = null;
            // Only COMPLEX_TYPE_SERIALIZER and COMPLEX_ARRAY_TYPE_SERIALIZER are handled. Any
            // other value returns null.
            if(serializerType == COMPLEX_TYPE_SERIALIZER){
                serializer = createComplexTypeSerializer(context, param);
                refSer = new ReferenceableSerializerImpl(true, serializer);
            }else if(serializerType == COMPLEX_ARRAY_TYPE_SERIALIZER){
                serializer = createComplexTypeArraySerializer(context, param);
                refSer = new ReferenceableSerializerImpl(true, serializer);
            }
            return refSer;
        }

        /**
         * <p>
         * Method to create complex array type serializer.
         */
        private CombinedSerializer createComplexTypeArraySerializer(SerializationContext context, ParameterDescriptor param) {
            // Elements are StructMap instances under context.typeArrayQName, and the collection is
            // an ArrayList.
            return new CollectionSerializer(context.typeQName, ArrayList.class, true, true, encoding,
                    null, context.typeArrayQName, StructMap.class);
        }

        /**
         * <p>
         * Method to create complex type serializer.
         */
        private CombinedSerializer createComplexTypeSerializer(SerializationContext context, ParameterDescriptor param) {
            XMapSerializer ser = new XMapSerializer(context.typeQName, true, true, encoding, param);
            return ser;
        }

        /**
         * <p>
         * Convenience method to find out whether the type is already registered.
         */
        private boolean isAlreadyRegistered(Class typeHolderClass, QName typeArrayQName) {
            // The registry and type mapping are fetched lazily on the first check. Because a new
            // handler is built for each registration, they are re-read every time.
            if(registry == null && typeMapping == null){
               registry  = service.getTypeMappingRegistry();
               typeMapping = registry.getTypeMapping(encoding);        
            }
            // Callers pass context.typeQName here, despite the parameter's name.
            if(typeMapping.isRegistered(typeHolderClass, typeArrayQName)){
                return true;
            }else{
                return false;
            }
        }

    }


    class SimpleTypeHandler{

        Service service = null;
        String encoding = "http://www.w3.org/2001/XMLSchema";
        SerializationContext context = null;
        public SimpleTypeHandler(Service service, String encoding){
            this.service = service;
            this.encoding = encoding;
        }

        /**
         * <p>
         * Registers the typemappings and registers serializer for simple types.
         */
        public void registerSimpleTypeHandlers(ParameterDescriptor param){
            context = SerializationContext.createSimpleSerializationContext(param);
            TypeMapping typeMapping = service.getTypeMappingRegistry().getTypeMapping(encoding); 
            // Simple types are keyed by typeHolderClass and typeArrayQName, while simple arrays
            // are keyed by XList and typeQName.
            if(typeMapping.isRegistered(context.typeHolderClass, context.typeArrayQName)){
                return;
            }
            CombinedSerializer serializer = getPrimitiveTypeSerializer(context);
            // The element serializer is kept in the context because the array serializer reads it
            // from there.
            context.serializer = serializer;
            SingletonSerializerFactory ssFactory =
                    new SingletonSerializerFactory(serializer);

            SingletonDeserializerFactory sdFactory =
                    new SingletonDeserializerFactory(serializer);

            typeMapping.register(context.typeHolderClass, context.typeArrayQName, ssFactory, sdFactory);
        }

        /**
         * <p>
         * Registers the typemappings and registers serializer for simple type arrays.
         */
        public void registerSimpleTypeArrayHandlers(ParameterDescriptor param){
            context = SerializationContext.createSimpleSerializationContext(param);
            TypeMapping typeMapping = service.getTypeMappingRegistry().getTypeMapping(encoding); 
            if(typeMapping.isRegistered(XList.class, context.typeQName)){
                return;
            }
            CombinedSerializer serializer = getPrimitiveTypeSerializer(context);
            // This must be stored before getPrimitiveTypeArraySerializer runs, since that method
            // takes its element serializer from the context.
            context.serializer = serializer;
            CombinedSerializer arraySerializer = getPrimitiveTypeArraySerializer(context);
            ReferenceableSerializerImpl refSer = new ReferenceableSerializerImpl(true, arraySerializer);

            SingletonSerializerFactory ssFactory =
                    new SingletonSerializerFactory(refSer);

            SingletonDeserializerFactory sdFactory =
                    new SingletonDeserializerFactory(refSer);

            typeMapping.register(XList.class, context.typeQName, ssFactory, sdFactory);

        }

        /**
         * <p>
         * Creates simple type serialized for every parameters.
         */
        private CombinedSerializer getPrimitiveTypeSerializer(SerializationContext
                                                                       context) {
            // The XML Schema namespace is always used here, whatever the handler's encoding is.
            return new SimpleTypeSerializer(context.typeArrayQName,
                    false,
                    true,
                    "http://www.w3.org/2001/XMLSchema",
                     context.primitiveTypeEncoder);
        }

        /**
         * <p>
         * Creates simple type serialized for every parameters. Its an array serializer built on the
         * element serializer held in the context.
         */
        private CombinedSerializer getPrimitiveTypeArraySerializer(SerializationContext
                                                                            context) {
            // The cast holds because getPrimitiveTypeSerializer always returns a
            // SimpleTypeSerializer.
            SimpleTypeSerializer elementSerializer = (SimpleTypeSerializer)context.serializer;
            return new SimpleTypeArraySerializer(context.typeQName, true,
                    true, "http://www.w3.org/2001/XMLSchema", null, context.typeArrayQName, context.typeHolderClass, 1,
                    null, elementSerializer);
        }
    }


}
