package com.sun.portal.wsrp.common.jaxb.wsrp;

import java.util.List;

/**
 * <p/>
 * Defines the content of markup. Returned markup may be either String or Binary.
 * useCachedMarkup allows a producer to indicate that the previously returned
 * markup (returned by getMarkup or perfromBlockingInteraction) should be
 * reused. Note, the consumer may choose to always ignore this suggestion by the
 * producer.
 * <p/>
 * <p>Java class for MarkupContextType complex type.
 * <p/>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p/>
 * <pre>
 * &lt;complexType name="MarkupContextType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="mimeType" type="{http://docs.oasis-open.org/wsrp/v1}MimeType"/>
 *         &lt;choice>
 *           &lt;element name="markupString" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *           &lt;element name="markupBinary" type="{http://www.w3.org/2001/XMLSchema}base64Binary"/>
 *         &lt;/choice>
 *         &lt;element name="locale" type="{http://docs.oasis-open.org/wsrp/v1}LocaleType"/>
 *         &lt;element name="preferredTitle" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="requiresUrlRewriting" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *         &lt;element name="cacheControl" type="{http://docs.oasis-open.org/wsrp/v1}CacheControlType" minOccurs="0"/>
 *         &lt;element name="useCachedMarkup" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *         &lt;element name="extensions" type="{http://www.w3.org/2001/XMLSchema}anyType" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
public interface JAXBMarkupContextType {

    /**
     * Gets the value of the cacheControl property.
     *
     * @return possible object is
     *         {@link JAXBCacheControlType }
     */
    JAXBCacheControlType getCacheControl();

    /**
     * Sets the value of the cacheControl property.
     *
     * @param value allowed object is
     *              {@link JAXBCacheControlType }
     */
    void setCacheControl(JAXBCacheControlType value);

    /**
     * Gets the value of the locale property.
     *
     * @return possible object is
     *         {@link String }
     */
    String getLocale();

    /**
     * Sets the value of the locale property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    void setLocale(String value);

    /**
     * Gets the value of the mimeType property.
     *
     * @return possible object is
     *         {@link String }
     */
    String getMimeType();

    /**
     * Sets the value of the mimeType property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    void setMimeType(String value);

    /**
     * Gets the value of the markupBinary property.
     *
     * @return possible object is
     *         byte[]
     */
    byte[] getMarkupBinary();

    /**
     * Sets the value of the markupBinary property.
     *
     * @param value allowed object is
     *              byte[]
     */
    void setMarkupBinary(byte[] value);

    /**
     * Gets the value of the useCachedMarkup property.
     *
     */
    boolean isUseCachedMarkup();

    /**
     * Sets the value of the useCachedMarkup property.
     *
     */
    void setUseCachedMarkup(boolean value);

    /**
     * Gets the value of the preferredTitle property.
     *
     * @return possible object is
     *         {@link String }
     */
    String getPreferredTitle();

    /**
     * Sets the value of the preferredTitle property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    void setPreferredTitle(String value);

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

    /**
     * Gets the value of the markupString property.
     *
     * @return possible object is
     *         {@link String }
     */
    String getMarkupString();

    /**
     * Sets the value of the markupString property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    void setMarkupString(String value);

    /**
     * Gets the value of the requiresUrlRewriting property.
     *
     */
    boolean isRequiresUrlRewriting();

    /**
     * Sets the value of the requiresUrlRewriting property.
     *
     */
    void setRequiresUrlRewriting(boolean value);

}
