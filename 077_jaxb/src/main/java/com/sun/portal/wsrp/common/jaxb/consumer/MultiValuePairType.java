package com.sun.portal.wsrp.common.jaxb.consumer;

import java.util.List;

/**
 * Java content class for MultiValuePairType.
 */
public interface MultiValuePairType
{
    /**
     * Gets the value of the key property.
     * <p>
     * Possible object is {@link java.lang.String}
     * 
     * @return possible object is {@link java.lang.String}
     */
    java.lang.String getKey();

    /**
     * Sets the value of the key property.
     * <p>
     * Allowed object is {@link java.lang.String}
     * 
     * @param value
     *            allowed object is {@link java.lang.String}
     */
    void setKey(java.lang.String value);

    /**
     * Gets the value of the values property.
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is no <CODE>set</CODE> method for the values property.
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     *    getValues().add(newItem);
     * </pre>
     * 
     */
    List getValues();

}
