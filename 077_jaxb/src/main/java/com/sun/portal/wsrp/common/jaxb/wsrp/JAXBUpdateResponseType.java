package com.sun.portal.wsrp.common.jaxb.wsrp;

/**
 * Java content interface for UpdateResponseType complex type.
 * 
 */
public interface JAXBUpdateResponseType {


    /**
     * Get the value of the markupContext property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBMarkupContextType}
     */
    JAXBMarkupContextType getMarkupContext();

    /**
     * Set the value of the markupContext property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBMarkupContextType}
     */
    void setMarkupContext(JAXBMarkupContextType value);

    /**
     * Get the value of the newMode property.
     * 
     * @return
     *     possible object is
     *     {@link String}
     */
    String getNewMode();

    /**
     * Set the value of the newMode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String}
     */
    void setNewMode(String value);

    /**
     * Get the value of the newWindowState property.
     * 
     * @return
     *     possible object is
     *     {@link String}
     */
    String getNewWindowState();

    /**
     * Set the value of the newWindowState property.
     * 
     * @param value
     *     allowed object is
     *     {@link String}
     */
    void setNewWindowState(String value);

    /**
     * Get the value of the sessionContext property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBSessionContextType}
     */
    JAXBSessionContextType getSessionContext();

    /**
     * Set the value of the sessionContext property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBSessionContextType}
     */
    void setSessionContext(JAXBSessionContextType value);

    /**
     * Get the value of the navigationalState property.
     * 
     * @return
     *     possible object is
     *     {@link String}
     */
    String getNavigationalState();

    /**
     * Set the value of the navigationalState property.
     * 
     * @param value
     *     allowed object is
     *     {@link String}
     */
    void setNavigationalState(String value);

    /**
     * Get the value of the portletContext property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBPortletContextType}
     */
    JAXBPortletContextType getPortletContext();

    /**
     * Set the value of the portletContext property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBPortletContextType}
     */
    void setPortletContext(JAXBPortletContextType value);

}
