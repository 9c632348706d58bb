/*
 * Builds a JAX-RPC Call for a document-literal operation. createCall first registers serializers
 * for each input parameter, recursing through complex members and the elements of complex arrays.
 * It then registers one literal fragment serializer for the first output parameter, mapping the
 * SOAPElement class to that output type. Finally it creates the Call from the port name and the
 * namespace-qualified method name. All registration goes into the service's type mapping registry
 * for the given encoding URI and is done before the Call is created.
 */
package com.sun.portal.providers.simplewebservice.rpc;

import com.sun.portal.providers.simplewebservice.ParameterDescriptor;
import com.sun.portal.providers.simplewebservice.WebServiceDescriptor;
import com.sun.portal.providers.simplewebservice.util.XList;
import com.sun.xml.rpc.encoding.SingletonDeserializerFactory;
import com.sun.xml.rpc.encoding.SingletonSerializerFactory;
import com.sun.xml.rpc.encoding.literal.LiteralFragmentSerializer;

import java.util.Iterator;

import javax.xml.namespace.QName;
import javax.xml.rpc.Call;
import javax.xml.rpc.Service;
import javax.xml.rpc.ServiceException;
import javax.xml.rpc.encoding.TypeMapping;
import javax.xml.rpc.encoding.TypeMappingRegistry;

class DocLiteralCallHandler{
    /**
     * create the rpc call for document-literal webservice
     * @param service .
     * @param webServiceDescriptor .
     * @return Call object
     * @throws ServiceException .
     */
    public Call createCall(Service service,
                            WebServiceDescriptor webServiceDescriptor) throws ServiceException {
        // A null input list skips registration entirely; the Call is still created.
        ParameterDescriptor[] inParams = webServiceDescriptor.getInputParams();
        if (inParams != null) {
            for (int i = 0; i < inParams.length; i++) {
                //register the serializer for the parameter
                registerSerializers(service, inParams[i],
                            webServiceDescriptor.getInputEncodingStyleURI());
            }
        }

        ParameterDescriptor[] outParam = webServiceDescriptor.getOutputParams();
        // Only the first output parameter is used; a null or empty output list registers no output
        // serializer.
        if((outParam != null) && (outParam.length > 0))   {
            //register an output serializer as well
            registerSerializerForDocLiteralOutput(service, outParam[0],
                                            webServiceDescriptor.getOutputEncodingStyleURI());
        }
        // The port QName carries only a local name, while the method QName is qualified by the
        // input namespace; a null namespace is replaced before the QName is built.
        String inputNamespace = webServiceDescriptor.getInputNamespace();
        if (inputNamespace == null)
            inputNamespace = "";

        QName portQName = new QName(webServiceDescriptor.getPortName());
        QName methodQName = new QName(inputNamespace, webServiceDescriptor.getMethodName());
        Call call = service.createCall(portQName, methodQName);
        return call;

    }
    /**
     * Cached Class for SOAPElement, loaded through classForName the first time an output
     * serializer is registered.
     */
    static Class soapElementClass;
    private void registerSerializerForDocLiteralOutput(Service service,
                    ParameterDescriptor paramDesc, String outputEncodingStyleURI){
        // The output type's QName comes from a simple or complex context, depending on whether the
        // first output parameter is a simple type.
        SerializationContext outputSerializationCtx = null;
         //create serialization context for the parameter
        if (paramDesc.isSimpleType())
            outputSerializationCtx = SerializationContext.
                createSimpleSerializationContext(paramDesc);
        else
            outputSerializationCtx = SerializationContext.
                createComplexSerializationContext(paramDesc);

        LiteralFragmentSerializer serializer =
        new LiteralFragmentSerializer(outputSerializationCtx.typeQName,
                                                                true, outputEncodingStyleURI);

        // The same serializer instance backs both the serializer and the deserializer factory.
        SingletonSerializerFactory serializerFactory =
          new SingletonSerializerFactory(serializer);
        SingletonDeserializerFactory deserializerFact =
          new SingletonDeserializerFactory(serializer);

        // Obtain the TypeMapping instance used to register the
        // javaType, xmlType and serializer factory.
        TypeMappingRegistry tMapRegistry = service.getTypeMappingRegistry();
        TypeMapping typeMapping = tMapRegistry.getTypeMapping(outputEncodingStyleURI);

        // Maps the SOAPElement Java type to the output type QName under the output encoding, which
        // may differ from the input encoding used for parameters.
        typeMapping.register
                (soapElementClass == null ?
                (soapElementClass = classForName("javax.xml.soap.SOAPElement")) :
                soapElementClass,
                outputSerializationCtx.typeQName, serializerFactory, deserializerFact);
    }

    /**
     * Registers this parameter, then walks its value to register nested complex types. For a
     * struct A with members int x and struct B, A is registered, x is skipped here, and B is
     * handled by the recursive call, which then walks B's own members.
     */
    private void registerSerializers(Service service, ParameterDescriptor inParam,
        String encodingToUse){
        registerParameterDescriptor(service, inParam, encodingToUse);
        XList value = null;
        ParameterDescriptor elementParam = null;
        //check for array
        if (inParam.isArrayType()){
            //if  not a array of simple types
            if (!inParam.isSimpleTypeArray()){
                //get the array values
                value = (XList)inParam.getValue();
                // The value must be an XList whose items are ParameterDescriptors; the casts fail
                // otherwise.
                for(Iterator iterator = value.iterator(); iterator.hasNext();){
                   elementParam = (ParameterDescriptor)iterator.next();
                   //if complex type - recursively call this method
                   if (!elementParam.isSimpleType())
                            registerSerializers(service, elementParam, encodingToUse);

                }
            }
        }
        else{
            if (!inParam.isSimpleType()){
                //get the member values
                value = (XList)inParam.getValue();
                for(Iterator iterator = value.iterator(); iterator.hasNext();){
                    elementParam = (ParameterDescriptor)iterator.next();
                    // Simple members are not registered individually here; only complex members
                    // recurse.
                    if (!elementParam.isSimpleType())
                        registerSerializers(service, elementParam, encodingToUse);

                }
            }
        }
    }

    /**
    * register a serializer for the param as a Complex Type
    * or a simple type
    * @param service .
    * @param param .
    * @param encodingToUse .
    */
    private void registerParameterDescriptor(Service service, ParameterDescriptor param,
    String encodingToUse) {
        // Chooses one of four registrations. An array with isSimpleTypeArray false goes to the
        // complex handler with COMPLEX_ARRAY_TYPE_SERIALIZER, a non-array complex type uses
        // COMPLEX_TYPE_SERIALIZER, and the rest use the simple-type handler.
        if (param.isArrayType()){
            //if it is a simple type array, create a simple array type serialization
            if (param.isSimpleTypeArray()){
                // Handlers come from TypeHandlerFactory for the given service and encoding, so
                // registration lands in that encoding's type mapping.
                SimpleTypeHandler simpleHandler = TypeHandlerFactory.getSimpleTypeHandler(service,
                                        encodingToUse);
                simpleHandler.registerSimpleTypeArrayHandlers(param);
            }//else create complex type array serialization
            else{
                ComplexTypeHandler complexHandler = TypeHandlerFactory.getComplexTypeHandler(service,
                                                    encodingToUse);
                complexHandler.registerComplexTypeHandler(param, ComplexTypeHandler.COMPLEX_ARRAY_TYPE_SERIALIZER);
            }
        }//create a complex type serialization
        else if (!param.isSimpleType()  ){
                ComplexTypeHandler complexHandler = TypeHandlerFactory.getComplexTypeHandler(service,
                                                        encodingToUse);
                complexHandler.registerComplexTypeHandler(param, ComplexTypeHandler.COMPLEX_TYPE_SERIALIZER);
        }//it is a simple type
        else{
            SimpleTypeHandler simpleHandler = TypeHandlerFactory.getSimpleTypeHandler(service,
                                    encodingToUse);
            simpleHandler.registerSimpleTypeHandlers(param);
        }
    }
    /**
     * Converts the checked ClassNotFoundException into a NoClassDefFoundError, so callers of the
     * lazy class lookups need no checked handling.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch(ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
