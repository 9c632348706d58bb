/*
 * Request wrapper for getRegistrationLifetime, holding just a registration context and a user
 * context.
 */
package com.sun.portal.wsrp.common.stubs.v2;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getRegistrationLifetime", propOrder = {
    "registrationContext",
    "userContext"
})
public class GetRegistrationLifetime implements Serializable {
    private static final long serialVersionUID = 20080101;
    
    // Both fields are required and nillable, so both elements always appear, with a null value
    // written as xsi:nil. This differs from deregister, where the registration context may not be
    // nil.
    @XmlElement(required = true, nillable = true)
    protected RegistrationContext registrationContext;
    @XmlElement(required = true, nillable = true)
    protected UserContext userContext;

    
    public RegistrationContext getRegistrationContext() {
        return registrationContext;
    }

    
    public void setRegistrationContext(RegistrationContext value) {
        this.registrationContext = value;
    }

    
    public UserContext getUserContext() {
        return userContext;
    }

    
    public void setUserContext(UserContext value) {
        this.userContext = value;
    }

}
