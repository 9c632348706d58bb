package com.sun.portal.wsrp.common.jaxb.wsrp;

/**
 * <p/>
 * This type defines the information in the portletHandle and a reason that
 * will be returned when a portlet is unable to be destroyed.
 * <p/>
 * <p>Java class for DestroyFailedType complex type.
 * <p/>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p/>
 * <pre>
 * &lt;complexType name="DestroyFailedType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="portletHandle" type="{http://docs.oasis-open.org/wsrp/v1/oasis-200304}Handle"/>
 *         &lt;element name="reason" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
public interface JAXBDestroyFailedType {

    /**
     * Gets the value of the portletHandle property.
     *
     * @return possible object is
     *         {@link String }
     */
    String getPortletHandle();

    /**
     * Sets the value of the portletHandle property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    void setPortletHandle(String value);

    /**
     * Gets the value of the reason property.
     *
     * @return possible object is
     *         {@link String }
     */
    String getReason();

    /**
     * Sets the value of the reason property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    void setReason(String value);

}
