package com.sun.portal.wsrp.common.jaxb.wsrp;

/**
 * Holds a postal address as separate Strings for name, organization, street, city, stateprov,
 * postalcode and country, each with a get/set pair, plus an extensions List that has no setter.
 * Nothing in the interface validates or formats these values.
 */
public interface JAXBPostalType {


    public java.lang.String getOrganization();

    public void setOrganization(java.lang.String value);

    public java.lang.String getCountry();

    public void setCountry(java.lang.String value);

    public java.util.List getExtensions();

    public java.lang.String getCity();

    public void setCity(java.lang.String value);

    public java.lang.String getStreet();

    public void setStreet(java.lang.String value);

    public java.lang.String getName();

    public void setName(java.lang.String value);

    public java.lang.String getPostalcode();

    public void setPostalcode(java.lang.String value);

    public java.lang.String getStateprov();

    public void setStateprov(java.lang.String value);


}
