package com.sun.portal.wsrp.common.jaxb.wsrp;

import java.util.List;

/**
 * <p/>
 * Retrieve the description of the service. This is used at registration time and
 * perhaps also periodically thereafter to obtain up-to-date service description
 * information and to determine whether the cached copy of such information is
 * stale.
 * <p/>
 * <p>Java class for GetServiceDescriptionType complex type.
 * <p/>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p/>
 * <pre>
 * &lt;complexType name="GetServiceDescriptionType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="registrationContext" type="{http://docs.oasis-open.org/wsrp/v1}RegistrationContextType" minOccurs="0"/>
 *         &lt;element name="desiredLocales" type="{http://docs.oasis-open.org/wsrp/v1}LocaleType" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
public interface JAXBGetServiceDescriptionType {

    /**
     * Gets the value of the registrationContext property.
     *
     * @return possible object is
     *         {@link JAXBRegistrationContextType }
     */
    JAXBRegistrationContextType getRegistrationContext();

    /**
     * Sets the value of the registrationContext property.
     *
     * @param value allowed object is
     *              {@link JAXBRegistrationContextType }
     */
    void setRegistrationContext(JAXBRegistrationContextType value);

    /**
     * Gets the value of the desiredLocales property.
     * <p/>
     * <p/>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the desiredLocales property.
     * <p/>
     * <p/>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getDesiredLocales().add(newItem);
     * </pre>
     * <p/>
     * <p/>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     */
    List getDesiredLocales();

}
