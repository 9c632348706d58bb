package com.sun.portal.wsrp.common.jaxb.wsrp;

import java.util.List;

/**
 * <p/>
 * <p>Java class for EmployerInfoType complex type.
 * <p/>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p/>
 * <pre>
 * &lt;complexType name="EmployerInfoType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="employer" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="jobtitle" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="extensions" type="{http://www.w3.org/2001/XMLSchema}anyType" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
public interface JAXBEmployerInfoType {

    /**
     * Gets the value of the employer property.
     *
     * @return possible object is
     *         {@link String }
     */
    String getEmployer();

    /**
     * Sets the value of the employer property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    void setEmployer(String value);

    /**
     * Gets the value of the jobtitle property.
     *
     * @return possible object is
     *         {@link String }
     */
    String getJobtitle();

    /**
     * Sets the value of the jobtitle property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    void setJobtitle(String value);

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
     * Gets the value of the department property.
     *
     * @return possible object is
     *         {@link String }
     */
    String getDepartment();

    /**
     * Sets the value of the department property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    void setDepartment(String value);

}
