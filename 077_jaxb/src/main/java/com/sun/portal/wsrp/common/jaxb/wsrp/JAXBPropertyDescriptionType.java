package com.sun.portal.wsrp.common.jaxb.wsrp;

/**
 * Describes one property by a String name, a type, a localized label and hint, and an extensions
 * List. The type is a javax.xml.namespace.QName, so it is identified by namespace URI and local
 * part rather than by a plain String.
 */
public interface JAXBPropertyDescriptionType {


    public javax.xml.namespace.QName getType();

    public void setType(javax.xml.namespace.QName value);

    public com.sun.portal.wsrp.common.jaxb.wsrp.JAXBLocalizedStringType getHint();

    public void setHint(com.sun.portal.wsrp.common.jaxb.wsrp.JAXBLocalizedStringType value);

    public java.util.List getExtensions();

    public com.sun.portal.wsrp.common.jaxb.wsrp.JAXBLocalizedStringType getLabel();

    public void setLabel(com.sun.portal.wsrp.common.jaxb.wsrp.JAXBLocalizedStringType value);

    public java.lang.String getName();

    public void setName(java.lang.String value);


}
