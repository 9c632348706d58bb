package com.sun.portal.wsrp.common.jaxb.wsrp;

import java.util.List;

/**
 *
 * This type defines the contact information in the form of telecom
 * or postal address or online identifier and real name information.
 * <p/>
 * <p>Java class for ContactType complex type.
 * <p/>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p/>
 * <pre>
 * &lt;complexType name="ContactType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;choice maxOccurs="unbounded" minOccurs="0">
 *         &lt;sequence>
 *           &lt;element ref="{http://docs.oasis-open.org/wsrp/v1}onLine" minOccurs="0"/>
 *           &lt;element ref="{http://docs.oasis-open.org/wsrp/v1}postal" minOccurs="0"/>
 *           &lt;element ref="{http://docs.oasis-open.org/wsrp/v1}telecom" minOccurs="0"/>
 *           &lt;element name="extensions" type="{http://www.w3.org/2001/XMLSchema}anyType" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;/sequence>
 *       &lt;/choice>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
public interface JAXBContactType {

    /**
     * Gets the value of the telecom property.
     */
    JAXBTelecomType getTelecom();

    /**
     * Sets the value of the telecom property.
     */
    void setTelecom(JAXBTelecomType value);

    /**
     * Gets the value of the postal property.
     */
    JAXBPostalType getPostal();

    /**
     * Sets the value of the postal property.
     */
    void setPostal(JAXBPostalType value);

    /**
     * Gets the value of the onLine property.
     *
     * @return possible object is
     *         {@link JAXBOnlineType }
     */
    JAXBOnlineType getOnline();

    /**
     * Sets the value of the onLine property.
     *
     * @param value allowed object is
     *              {@link JAXBOnlineType }
     */
    void setOnline(JAXBOnlineType value);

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
