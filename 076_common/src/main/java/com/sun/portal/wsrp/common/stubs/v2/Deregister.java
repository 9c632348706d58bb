/*
 * Request wrapper for the deregister operation, holding a registration context and the calling
 * user's context.
 */
package com.sun.portal.wsrp.common.stubs.v2;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "deregister", propOrder = {
    "registrationContext",
    "userContext"
})
public class Deregister implements Serializable {
    private static final long serialVersionUID = 20080101;
    
    // Here the registration context is not nillable, unlike in clonePortlet or getMarkup, so the
    // schema does not accept a nil value for it.
    @XmlElement(required = true)
    protected RegistrationContext registrationContext;
    // A null user context is still written, as a nil element.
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
