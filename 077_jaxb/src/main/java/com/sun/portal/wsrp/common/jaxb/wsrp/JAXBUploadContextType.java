package com.sun.portal.wsrp.common.jaxb.wsrp;

import java.util.List;

/**
 * <p>Java content interface for UploadContextType complex type.
 * 
 */
public interface JAXBUploadContextType {


    /**
     * Gets the value of the mimeType property.
     * 
     * @return
     *     possible object is
     *     {@link String}
     */
    String getMimeType();

    /**
     * Sets the value of the mimeType property.
     * 
     * @param value
     *     allowed object is
     *     {@link String}
     */
    void setMimeType(String value);

    /**
     * Gets the value of the extensions property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the extensions property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getExtensions().add(newItem);
     * </pre>
     * 
     */
    List getExtensions();

    /**
     * Gets the value of the mimeAttributes property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the mimeAttributes property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getMimeAttributes().add(newItem);
     * </pre>
     * 
     */
    List getMimeAttributes();

    /**
     * Gets the value of the uploadData property.
     * 
     * @return
     *     possible object is
     *     byte[]
     */
    byte[] getUploadData();

    /**
     * Sets the value of the uploadData property.
     * 
     * @param value
     *     allowed object is
     *     byte[]
     */
    void setUploadData(byte[] value);

}
