package com.sun.portal.wsrp.common.jaxb.wsrp;

import java.util.Calendar;
import java.util.List;

/**
 * Java content interface for UserProfileType complex type.
 * 
 */
public interface JAXBUserProfileType {


    /**
     * Get the value of the bdate property.
     * 
     * @return
     *     possible object is
     *     {@link Calendar}
     */
    Calendar getBdate();

    /**
     * Set the value of the bdate property.
     * 
     * @param value
     *     allowed object is
     *     {@link Calendar}
     */
    void setBdate(Calendar value);

    /**
     * Get the value of the gender property.
     * 
     * @return
     *     possible object is
     *     {@link String}
     */
    String getGender();

    /**
     * Set the value of the gender property.
     * 
     * @param value
     *     allowed object is
     *     {@link String}
     */
    void setGender(String value);

    /**
     * Get the value of the homeInfo property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBContactType}
     */
    JAXBContactType getHomeInfo();

    /**
     * Set the value of the homeInfo property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBContactType}
     */
    void setHomeInfo(JAXBContactType value);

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
     * Get the value of the businessInfo property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBContactType}
     */
    JAXBContactType getBusinessInfo();

    /**
     * Set the value of the businessInfo property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBContactType}
     */
    void setBusinessInfo(JAXBContactType value);

    /**
     * Get the value of the name property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBPersonNameType}
     */
    JAXBPersonNameType getName();

    /**
     * Set the value of the name property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBPersonNameType}
     */
    void setName(JAXBPersonNameType value);

    /**
     * Get the value of the employerInfo property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBEmployerInfoType}
     */
    JAXBEmployerInfoType getEmployerInfo();

    /**
     * Set the value of the employerInfo property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBEmployerInfoType}
     */
    void setEmployerInfo(JAXBEmployerInfoType value);

}
