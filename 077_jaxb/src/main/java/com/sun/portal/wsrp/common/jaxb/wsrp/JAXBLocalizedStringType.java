package com.sun.portal.wsrp.common.jaxb.wsrp;

/**
 * <p/>
 * This type defines the localizable string. The Java Locale
 * will be stored as xml:lang attribute. Note that xml:lang
 * can indicate whether it is a reference to a resource or
 * a value or both/either.
 * <p/>
 * <p>Java class for LocalizedStringType complex type.
 * <p/>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p/>
 * <pre>
 * &lt;complexType name="LocalizedStringType">
 *   &lt;simpleContent>
 *     &lt;extension base="&lt;http://www.w3.org/2001/XMLSchema>string">
 *       &lt;attribute ref="{http://www.w3.org/XML/1998/namespace}lang use="required""/>
 *       &lt;attribute name="resource-name" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/extension>
 *   &lt;/simpleContent>
 * &lt;/complexType>
 * </pre>
 */
public interface JAXBLocalizedStringType {

    /**
     * Gets the value of the resourceName property.
     *
     * @return possible object is
     *         {@link String }
     */
    String getResourceName();

    /**
     * Sets the value of the resourceName property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    void setResourceName(String value);

    /**
     * The string text of the element, from the simpleContent string base.
     */
    java.lang.String getValue();

    void setValue(java.lang.String value);

    /**
     * The xml:lang attribute, which the schema marks as required, so callers should set it before
     * marshalling. This is where the Java Locale is stored.
     */
    java.lang.String getLang();

    void setLang(java.lang.String value);

}
