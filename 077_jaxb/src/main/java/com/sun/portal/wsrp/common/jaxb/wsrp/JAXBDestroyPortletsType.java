package com.sun.portal.wsrp.common.jaxb.wsrp;

import java.util.List;

/**
 * <p/>
 * A request to destroy a previously cloned portlet.
 * <p/>
 * <p>Java class for DestroyPortletsType complex type.
 * <p/>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p/>
 * <pre>
 * &lt;complexType name="DestroyPortletsType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="registrationContext" type="{http://docs.oasis-open.org/wsrp/v1}RegistrationContextType" minOccurs="0"/>
 *         &lt;element name="portletHandles" type="{http://docs.oasis-open.org/wsrp/v1/oasis-wsrp200304}HandleType" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
public interface JAXBDestroyPortletsType {

    /**
     * Gets the value of the portletHandles property.
     * <p/>
     * <p/>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the portletHandles property.
     * <p/>
     * <p/>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getPortletHandles().add(newItem);
     * </pre>
     * <p/>
     * <p/>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     */
    List getPortletHandles();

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

}
