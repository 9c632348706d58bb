package com.sun.portal.wsrp.common.jaxb.wsrp;

/**
 * <p/>
 * This operation performs a Clone() operation, in effect copying the state
 * of an existing portlet into a new portlet. Whether or not the state
 * is actually preserved is up to the producer (e.g. the producer may reset
 * the state of the new portlet to its seed state).
 * <p/>
 * <p>Java class for ClonePortletType complex type.
 * <p/>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p/>
 * <pre>
 * &lt;complexType name="ClonePortletType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="registrationContext" type="{http://docs.oasis-open.org/wsrp/v1}RegistrationContextType" minOccurs="0"/>
 *         &lt;element name="portletContext" type="{http://docs.oasis-open.org/wsrp/v1}PortletContextType"/>
 *         &lt;element name="userContext" type="{http://docs.oasis-open.org/wsrp/v1}UserContextType"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
public interface JAXBClonePortletType {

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

}
