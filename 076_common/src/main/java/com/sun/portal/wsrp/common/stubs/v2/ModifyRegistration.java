package com.sun.portal.wsrp.common.stubs.v2;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 *
 *
 * WSRP 2.0 ModifyRegistration class for modifyRegistration service operation.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "modifyRegistration", propOrder = {
    "registrationContext",
    "registrationData",
    "userContext"
})
public class ModifyRegistration
    implements Serializable
{

    // Fixed serialization id. Changing it stops instances serialized with this value from being
    // read back.
    private final static long serialVersionUID = 20080101L;
    // Required and nillable, so null is still written as an element marked xsi:nil, not omitted.
    @XmlElement(required = true, nillable = true)
    protected RegistrationContext registrationContext;
    // Required but not nillable, so null cannot be written as xsi:nil. A value must be set for
    // this element to appear.
    @XmlElement(required = true)
    protected RegistrationData registrationData;
    // Nillable like registrationContext, so a null userContext marshals as xsi:nil, after
    // registrationData.
    @XmlElement(required = true, nillable = true)
    protected UserContext userContext;

    /**
     * Gets the value of the registrationContext property.
     * 
     * @return
     *     possible object is
     *     {@link RegistrationContext }
     *     
     */
    public RegistrationContext getRegistrationContext() {
        return registrationContext;
    }

    /**
     * Sets the value of the registrationContext property.
     * 
     * @param value
     *     allowed object is
     *     {@link RegistrationContext }
     *     
     */
    public void setRegistrationContext(RegistrationContext value) {
        this.registrationContext = value;
    }

    /**
     * Gets the value of the registrationData property.
     * 
     * @return
     *     possible object is
     *     {@link RegistrationData }
     *     
     */
    public RegistrationData getRegistrationData() {
        return registrationData;
    }

    /**
     * Sets the value of the registrationData property.
     * 
     * @param value
     *     allowed object is
     *     {@link RegistrationData }
     *     
     */
    public void setRegistrationData(RegistrationData value) {
        // No check here: null is stored even though the element is required.
        this.registrationData = value;
    }

    /**
     * Gets the value of the userContext property.
     * 
     * @return
     *     possible object is
     *     {@link UserContext }
     *     
     */
    public UserContext getUserContext() {
        return userContext;
    }

    /**
     * Sets the value of the userContext property.
     * 
     * @param value
     *     allowed object is
     *     {@link UserContext }
     *     
     */
    public void setUserContext(UserContext value) {
        this.userContext = value;
    }

}
