package com.sun.portal.wsrp.common.jaxb.consumer;

import com.sun.portal.wsrp.common.jaxb.consumer.impl.MultiValueMapTypeImpl;
import com.sun.portal.wsrp.common.jaxb.consumer.impl.MultiValuePairTypeImpl;

import javax.xml.namespace.QName;

/**
 * <p>
 * This class contains factory methods for each Java content interface and Java element interface generated in the com.sun.portal.wsrp.common.jaxb.consumer package.
 * </p>
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the Java representation for XML content. The Java representation of XML content can consist of schema derived interfaces and classes representing the binding of schema type definitions, element declarations and model groups. Factory methods for each of these are provided in this class.
 * </p>
 * 
 */
public class ObjectFactory
    extends com.sun.portal.wsrp.common.jaxb.consumer.impl.runtime.DefaultJAXBContextImpl
{

    private static java.util.HashMap defaultImplementations = new java.util.HashMap();
    private static java.util.HashMap rootTagMap = new java.util.HashMap();
    public final static com.sun.portal.wsrp.common.jaxb.consumer.impl.runtime.GrammarInfo grammarInfo = new com.sun.portal.wsrp.common.jaxb.consumer.impl.runtime.GrammarInfoImpl(
            rootTagMap, defaultImplementations,
            ObjectFactory.class$com$sun$portal$wsrp$common$jaxb$consumer$ObjectFactory == null ? (ObjectFactory.class$com$sun$portal$wsrp$common$jaxb$consumer$ObjectFactory = class$("com.sun.portal.wsrp.common.jaxb.consumer.ObjectFactory")) : ObjectFactory.class$com$sun$portal$wsrp$common$jaxb$consumer$ObjectFactory);
    

    /**
     * Create a new instance of the specified interface if a default runtime content object is available.
     * 
     * @return new instance of the interface if a default runtime content object was available.
    * @exception JAXBException
     *                If a default runtime content object was not available, or there was any other error creating the content object.
     */
    public java.lang.Object newInstance(java.lang.Class javaContentInterface)
        throws javax.xml.bind.JAXBException
    {
        return super.newInstance(javaContentInterface);
    }

    /**
     * Get the specified property. This method can only be used to get provider specific properties. Attempting to get an undefined property will result in a PropertyException being thrown.
     * 
     * @param name -
     *            the name of the property to retrieve
     * @return java.lang.Object - the value of the requested property
     * 
     * @exception PropertyException -
     *                when there is an error retrieving the given property or value
     */
    public java.lang.Object getProperty(java.lang.String name) throws javax.xml.bind.PropertyException {
        return super.getProperty(name);
    }

    /**
     * Set the specified property. This method can only be used to set provider specific properties. Attempting to set an undefined property will result in a PropertyException being thrown.
     * 
     * @param name -
     *            the name of the property to set
     * @param value -
     *            the value of the property to be set
     * 
     * @exception PropertyException -
     *                when there is an error processing the given property or value
     */
    public void setProperty(java.lang.String name, java.lang.Object value) throws javax.xml.bind.PropertyException {
        super.setProperty(name, value);
    }

    
    public final static Class version = (ObjectFactory.class$com$sun$portal$wsrp$common$jaxb$consumer$impl$JAXBVersion == null ? (ObjectFactory.class$com$sun$portal$wsrp$common$jaxb$consumer$impl$JAXBVersion = class$("com.sun.portal.wsrp.common.jaxb.consumer.impl.JAXBVersion")) : ObjectFactory.class$com$sun$portal$wsrp$common$jaxb$consumer$impl$JAXBVersion);
    

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: com.sun.portal.wsrp.common.jaxb.consumer
     * 
     */
    public ObjectFactory() {
        super(grammarInfo);
    }
    static java.lang.Class class$com$sun$portal$wsrp$common$jaxb$consumer$ObjectFactory;
    static java.lang.Class class$com$sun$portal$wsrp$common$jaxb$consumer$impl$JAXBVersion;
    static java.lang.Class class$com$sun$portal$wsrp$common$jaxb$consumer$MultiValueMapType;
    static java.lang.Class class$com$sun$portal$wsrp$common$jaxb$consumer$MultiValuePairType;
    static java.lang.Class class$com$sun$portal$wsrp$common$jaxb$consumer$MultiValueMap;

    /**
     * Create an instance of MultiValueMapType
     * 
     */
    public MultiValueMapType createMultiValueMapType()
        throws javax.xml.bind.JAXBException
    {
        return new MultiValueMapTypeImpl();
    }

    /**
     * Create an instance of MultiValuePairType
     * 
     */
    public MultiValuePairType createMultiValuePairType()
        throws javax.xml.bind.JAXBException
    {
        return new MultiValuePairTypeImpl();
    }

    /**
     * create javax.xml.bind.Element&lt;MultiValueMap&gt;
     * 
     */
    public MultiValueMap createMultiValueMap()
        throws javax.xml.bind.JAXBException
    {
        return new com.sun.portal.wsrp.common.jaxb.consumer.impl.MultiValueMapImpl();
    }

    static {
        defaultImplementations.put((class$com$sun$portal$wsrp$common$jaxb$consumer$MultiValueMapType == null ? (class$com$sun$portal$wsrp$common$jaxb$consumer$MultiValueMapType = class$("com.sun.portal.wsrp.common.jaxb.consumer.MultiValueMapType")) : class$com$sun$portal$wsrp$common$jaxb$consumer$MultiValueMapType), "com.sun.portal.wsrp.common.jaxb.consumer.impl.MultiValueMapTypeImpl");
        defaultImplementations.put((class$com$sun$portal$wsrp$common$jaxb$consumer$MultiValuePairType == null ? (class$com$sun$portal$wsrp$common$jaxb$consumer$MultiValuePairType = class$("com.sun.portal.wsrp.common.jaxb.consumer.MultiValuePairType")) : class$com$sun$portal$wsrp$common$jaxb$consumer$MultiValuePairType), "com.sun.portal.wsrp.common.jaxb.consumer.impl.MultiValuePairTypeImpl");
        defaultImplementations.put((class$com$sun$portal$wsrp$common$jaxb$consumer$MultiValueMap == null ? (class$com$sun$portal$wsrp$common$jaxb$consumer$MultiValueMap = class$("com.sun.portal.wsrp.common.jaxb.consumer.MultiValueMap")) : class$com$sun$portal$wsrp$common$jaxb$consumer$MultiValueMap), "com.sun.portal.wsrp.common.jaxb.consumer.impl.MultiValueMapImpl");
        rootTagMap
                .put(
                        new QName(
                                "", "MultiValueMap"),
                        (class$com$sun$portal$wsrp$common$jaxb$consumer$MultiValueMap == null ? (class$com$sun$portal$wsrp$common$jaxb$consumer$MultiValueMap = class$("com.sun.portal.wsrp.common.jaxb.consumer.MultiValueMap")) : class$com$sun$portal$wsrp$common$jaxb$consumer$MultiValueMap));
        
    }
    

    static java.lang.Class class$(java.lang.String className) {
        try {
            return (java.lang.Class.forName(className));
        } catch (java.lang.ClassNotFoundException ex) {
            throw new java.lang.NoClassDefFoundError(ex.getMessage());
        }
    }
}
