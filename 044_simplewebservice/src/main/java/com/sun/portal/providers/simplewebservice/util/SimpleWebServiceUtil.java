package com.sun.portal.providers.simplewebservice.util;

import com.sun.portal.providers.simplewebservice.ParameterDescriptor;
import com.sun.portal.providers.simplewebservice.SimpleWebServiceParameter;

import javax.xml.namespace.QName;

/**
 * Conversions between Java values and XML list and schema types. <br>
 */

public interface SimpleWebServiceUtil {
    /**
     * This method will create a xml list containing simple data types from the
     *  input of an array of simple java.lang objects. 
     * @param arrayOfValues the array of objects of either strings or primitives.
     * @param targetNamespace the namespace url of the web service.
     * @param arrayTypeName the array name of the list to be created.
     * @param baseTypeName the base type of the array.
     * @return a xml list object containing attributes for its target namespace along with 
     * the name / value pair of all the fields.
     */
    public XList createXListFromSimpleArray(Object arrayOfValues, String targetNamespace,
            String arrayTypeName, String baseTypeName);
    
    /**
     * This is method will create a xml list from the input of an array of objects. 
     * @param arrayOfValues the array of objects to be converted in to a XList.
     * @param paramDesc the parameter which this object input is a part of.
     * @return a xml list object containing attributes for its target namespace along with 
     * the name / value pair of all the fields.
     */
    public XList createXListFromComplexArray(Object arrayOfValues, ParameterDescriptor paramDesc);
    
    /**
     * This is method will create a simple web service parameter from the input of an object.
     *  It encapsulates a simpleWebServiceParameter into a xml list type of parameter. 
     * @param objectValue the object to be converted in to an XList.
     * @param paramDesc the parameter which this object is a part of.
     * @return a simpleWebServiceParameter whose value is the list.
     */
    public SimpleWebServiceParameter createSWSParameterFromComplexType(Object objectValue, 
            ParameterDescriptor paramDesc);
    
    /**
     * This method will intuit the class <code>Type</code> for a given name of
     *  a simple xml type.
     * @param simpleXSDTypeClass this is the simple schema type name for which a class
     *  <code>Type</code> is returned.
     * @return the class <code>Type</code> for the simpletype on an xml schema.
     */
    public Class getSimpleClassType(String simpleXSDTypeClass);
    
    /**
     * This method will intuit the simple schema type for input of one of the 
     *  primitive types.
     * @param primitiveTypeClass this is the Class instance for the primitive type for which a 
     *  schema name is obtained.
     * @param schemaUrl this the schema target namespace.
     * @return the qualified Simple Type for a primitive type of java.lang.
     */
    public QName getSimpleSchemaType(Class primitiveTypeClass,String schemaUrl);
}
