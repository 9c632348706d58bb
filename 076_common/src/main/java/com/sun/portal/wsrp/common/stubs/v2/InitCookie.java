package com.sun.portal.wsrp.common.stubs.v2;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 *
 *
 * WSRP 2.0 InitCookie class for initCookie service operation.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "initCookie", propOrder = {
    "registrationContext",
    "userContext"
})
public class InitCookie
    implements Serializable
{

    // Fixed serialization id. Changing it stops instances serialized with this value from being
    // read back.
    private final static long serialVersionUID = 20080101L;
    // Required and nillable, so a null context is still written, as an element marked xsi:nil,
    // rather than left out.
    @XmlElement(required = true, nillable = true)
    protected RegistrationContext registrationContext;
    // Also nillable: a null userContext is written as xsi:nil, which keeps the element present in
    // propOrder position.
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
        // Stores the reference as given. Null is accepted and marshals as xsi:nil.
        this.registrationContext = value;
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
