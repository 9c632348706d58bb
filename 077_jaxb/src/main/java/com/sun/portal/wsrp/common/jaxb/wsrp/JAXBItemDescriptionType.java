package com.sun.portal.wsrp.common.jaxb.wsrp;

import java.util.List;

/**
 * <p/>
 * This type defines a portlet property name and description
 * <p/>
 * <p>Java class for ItemDescriptionType complex type.
 * <p/>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p/>
 * <pre>
 * &lt;complexType name="ItemDescriptionType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="itemName" type="{http://www.w3.org/2001/XMLSchema}QName"/>
 *         &lt;element name="description" type="{http://docs.oasis-open.org/wsrp/v1}LocalizedStringType"/>
 *         &lt;element name="extensions" type="{http://www.w3.org/2001/XMLSchema}anyType" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
public interface JAXBItemDescriptionType {

    /**
     * Gets the value of the description property.
     *
     * @return possible object is
     *         {@link JAXBLocalizedStringType }
     */
    JAXBLocalizedStringType getDescription();

    /**
     * Sets the value of the description property.
     *
     * @param value allowed object is
     *              {@link JAXBLocalizedStringType }
     */
    void setDescription(JAXBLocalizedStringType value);

    /**
     * Gets the value of the itemName property.
     *
     * @return possible object is
     *         {@link String }
     */
    String getItemName();

    /**
     * Sets the value of the itemName property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    void setItemName(String value);

    /**
     * Gets the value of the extensions property.
     * <p/>
     * <p/>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the extensions property.
     * <p/>
     * <p/>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getExtensions().add(newItem);
     * </pre>
     * <p/>
     * <p/>
     * Objects of the following type(s) are allowed in the list
     * {@link Object }
     * {@link java.util.List }
     */
    List getExtensions();

}
