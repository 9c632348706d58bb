/*
 * Base for handlers that register complex-type serializers on a JAX-RPC service's type mapping for
 * one encoding. Subclasses implement the registration. The shared isAlreadyRegistered check
 * fetches the registry and type mapping on first use and caches them in fields, which subclasses
 * then use to register.
 */
package com.sun.portal.providers.simplewebservice.rpc;

import com.sun.portal.providers.simplewebservice.ParameterDescriptor;

import javax.xml.namespace.QName;
import javax.xml.rpc.Service;
import javax.xml.rpc.encoding.TypeMapping;
import javax.xml.rpc.encoding.TypeMappingRegistry;

abstract class ComplexTypeHandler {
    TypeMappingRegistry registry = null;
    TypeMapping typeMapping = null;
    Service service = null;
    String encoding="http://schemas.xmlsoap.org/soap/encoding/";
    /**
     * Set by subclasses while registering, for example DocLiteralComplexTypeHandler; it holds the
     * context of the descriptor currently being handled.
     */
    SerializationContext context = null;
    public static final  int COMPLEX_TYPE_SERIALIZER = 1;
    public static final  int COMPLEX_ARRAY_TYPE_SERIALIZER = 2;

    protected ComplexTypeHandler(Service service, String encoding){
        this.service = service;
        // The encoding passed in replaces the field's default, so the default is never used by
        // instances built through this constructor.
        this.encoding = encoding;
    }

    /**
     * abstract method to be implemented ComplexTypeHandler
     * @param descriptor .
     * @param serializerType .
     */
    public abstract void registerComplexTypeHandler(ParameterDescriptor descriptor, int serializerType);

     /**
     * check if serializer is already registered
     * @param javaClass .
     * @param complexTypeQName .
     * @return true/false
     */
    protected boolean isAlreadyRegistered(Class javaClass, QName complexTypeQName){
        boolean isRegistered = false;
        // Both fields are filled together, so the lookup happens only on the first call per
        // instance and later calls reuse the cached mapping.
        if ((registry == null) && (typeMapping == null)){
            registry = service.getTypeMappingRegistry();
            typeMapping = registry.getTypeMapping(encoding);
        }

        if(typeMapping.isRegistered(javaClass, complexTypeQName))
            isRegistered = true;

        return isRegistered;
    }
}
