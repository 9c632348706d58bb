package com.sun.portal.wsrp.common.jaxb.wsrp;

/**
 * <p></p>
 * <p/>
 * <p/>
 * <p>Java class for GetMarkupType complex type.
 * <p/>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p/>
 * <pre>
 * &lt;complexType name="GetMarkupType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="registrationContext" type="{http://docs.oasis-open.org/wsrp/v1}RegistrationContextType" minOccurs="0"/>
 *         &lt;element name="portletContext" type="{http://docs.oasis-open.org/wsrp/v1}PortletContextType"/>
 *         &lt;element name="runtimeContext" type="{http://docs.oasis-open.org/wsrp/v1}RuntimeContextType"/>
 *         &lt;element name="userContext" type="{http://docs.oasis-open.org/wsrp/v1}UserContextType"/>
 *         &lt;element name="markupParams" type="{http://docs.oasis-open.org/wsrp/v1}MarkupParamsType"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
public interface JAXBGetMarkupType {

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
     * Gets the value of the markupParams property.
     *
     * @return possible object is
     *         {@link JAXBMarkupParamsType }
     */
    JAXBMarkupParamsType getMarkupParams();

    /**
     * Sets the value of the markupParams property.
     *
     * @param value allowed object is
     *              {@link JAXBMarkupParamsType }
     */
    void setMarkupParams(JAXBMarkupParamsType value);

    /**
     * Gets the value of the runtimeContext property.
     *
     * @return possible object is
     *         {@link JAXBRuntimeContextType }
     */
    JAXBRuntimeContextType getRuntimeContext();

    /**
     * Sets the value of the runtimeContext property.
     *
     * @param value allowed object is
     *              {@link JAXBRuntimeContextType }
     */
    void setRuntimeContext(JAXBRuntimeContextType value);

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
