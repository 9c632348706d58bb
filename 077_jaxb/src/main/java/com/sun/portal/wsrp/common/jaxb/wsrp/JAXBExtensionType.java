package com.sun.portal.wsrp.common.jaxb.wsrp;

/**
 * <p/>
 * Used to extend registration data or portlet description data
 * with some more information.
 * <p/>
 * <p>Java class for anonymous complex type.
 * <p/>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p/>
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;any maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
public interface JAXBExtensionType {

    /**
     * Gets the value of the any property.
     *
     * @return possible object is
     *         {@link Object }
     */
    Object getAny();

    /**
     * Sets the value of the any property.
     *
     * @param value allowed object is
     *              {@link Object }
     */
    void setAny(Object value);

}
