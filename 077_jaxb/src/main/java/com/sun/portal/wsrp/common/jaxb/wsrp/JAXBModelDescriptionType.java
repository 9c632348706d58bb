package com.sun.portal.wsrp.common.jaxb.wsrp;

/**
 * Describes a model through Lists of property descriptions and extensions, plus one settable
 * JAXBModelTypesType.
 */
public interface JAXBModelDescriptionType {


    public java.util.List getPropertyDescriptions();

    public java.util.List getExtensions();

    public com.sun.portal.wsrp.common.jaxb.wsrp.JAXBModelTypesType getModelTypes();

    public void setModelTypes(com.sun.portal.wsrp.common.jaxb.wsrp.JAXBModelTypesType value);


}
