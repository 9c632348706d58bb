package com.sun.portal.wsrp.common.jaxb.wsrp;

import java.util.List;

/**
 * <p/>
 * Retrieve metadata about the requested portlet.
 * <p/>
 * <p>Java class for GetPortletDescriptionType complex type.
 * <p/>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p/>
 * <pre>
 * &lt;complexType name="GetPortletDescriptionType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="registrationContext" type="{http://docs.oasis-open.org/wsrp/v1}RegistrationContextType" minOccurs="0"/>
 *         &lt;element name="portletContext" type="{http://docs.oasis-open.org/wsrp/v1}PortletContextType"/>
 *         &lt;element name="userContext" type="{http://docs.oasis-open.org/wsrp/v1}UserContextType"/>
 *         &lt;element name="desiredLocales" type="{http://docs.oasis-open.org/wsrp/v1}LocaleType" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
public interface JAXBGetPortletDescriptionType {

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
     * Gets the value of the portletContext property.
     *
     * @return possible object is
     *         {@link JAXBPortletContextType }
     */
    JAXBPortletContextType getPortletContext();

    /**
     * Sets the value of the portletContext property.
     *
     * @param value allowed object is
     *              {@link JAXBPortletContextType }
     */
    void setPortletContext(JAXBPortletContextType value);

    /**
     * Gets the value of the userContext property.
     *
     * @return possible object is
     *         {@link JAXBUserContextType }
     */
    JAXBUserContextType getUserContext();

    /**
     * Sets the value of the userContext property.
     *
     * @param value allowed object is
     *              {@link JAXBUserContextType }
     */
    void setUserContext(JAXBUserContextType value);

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
