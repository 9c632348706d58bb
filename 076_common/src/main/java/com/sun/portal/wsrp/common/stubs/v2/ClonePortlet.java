/*
 * Request wrapper for the clonePortlet operation. It carries registration, portlet and user
 * contexts and a lifetime, written as elements in the propOrder sequence. The accessors are plain
 * getters and setters, and nothing is checked when values are set.
 */
package com.sun.portal.wsrp.common.stubs.v2;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "clonePortlet", propOrder = {
    "registrationContext",
    "portletContext",
    "userContext",
    "lifetime"
})
public class ClonePortlet implements Serializable {
    private static final long serialVersionUID = 20080101;
    
    // Required plus nillable: the element always appears, and a null value is sent as an empty
    // element marked xsi:nil rather than being dropped. The same holds for userContext and
    // lifetime.
    @XmlElement(required = true, nillable = true)
    protected RegistrationContext registrationContext;
    // Required and not nillable, so the schema expects a real portlet context. No null check is
    // done here.
    @XmlElement(required = true)
    protected PortletContext portletContext;
    @XmlElement(required = true, nillable = true)
    protected UserContext userContext;
    @XmlElement(required = true, nillable = true)
    protected Lifetime lifetime;

    
    public RegistrationContext getRegistrationContext() {
        return registrationContext;
    }

    
    public void setRegistrationContext(RegistrationContext value) {
        this.registrationContext = value;
    }

    
    public PortletContext getPortletContext() {
        return portletContext;
    }

    
    public void setPortletContext(PortletContext value) {
        this.portletContext = value;
    }

    
    public UserContext getUserContext() {
        return userContext;
    }

    
    public void setUserContext(UserContext value) {
        this.userContext = value;
    }

    
    public Lifetime getLifetime() {
        return lifetime;
    }

    
    public void setLifetime(Lifetime value) {
        this.lifetime = value;
    }

}
