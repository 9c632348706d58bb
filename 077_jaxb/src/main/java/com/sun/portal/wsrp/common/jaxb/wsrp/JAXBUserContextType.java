package com.sun.portal.wsrp.common.jaxb.wsrp;

import java.util.List;

/**
 * <p>Java content interface for UserContextType complex type.
 * 
 */
public interface JAXBUserContextType {


    /**
     * Gets the value of the profile property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBUserProfileType}
     */
    JAXBUserProfileType getProfile();

    /**
     * Sets the value of the profile property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBUserProfileType}
     */
    void setProfile(JAXBUserProfileType value);

    /**
     * Gets the value of the userCategories property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the userCategories property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getUserCategories().add(newItem);
     * </pre>
     * 
     */
    List getUserCategories();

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
     * Gets the value of the userContextKey property.
     * 
     * @return
     *     possible object is
     *     {@link String}
     */
    String getUserContextKey();

    /**
     * Sets the value of the userContextKey property.
     * 
     * @param value
     *     allowed object is
     *     {@link String}
     */
    void setUserContextKey(String value);

}
