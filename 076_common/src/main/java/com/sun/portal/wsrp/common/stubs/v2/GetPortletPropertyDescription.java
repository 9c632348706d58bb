/*
 * Request wrapper for getPortletPropertyDescription, with the same fields in the same order as
 * getPortletDescription: registration, portlet and user contexts, then desired locales. The
 * contexts use plain get and set, and the locale list is lazy and has no setter.
 */
package com.sun.portal.wsrp.common.stubs.v2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getPortletPropertyDescription", propOrder = {
    "registrationContext",
    "portletContext",
    "userContext",
    "desiredLocales"
})
public class GetPortletPropertyDescription implements Serializable {
    private static final long serialVersionUID = 20080101;
    
    // A null registration context is written as a nil element.
    @XmlElement(required = true, nillable = true)
    protected RegistrationContext registrationContext;
    // This is the one context that is not nillable, so only it needs a real value for a
    // schema-valid request.
    @XmlElement(required = true)
    protected PortletContext portletContext;
    @XmlElement(required = true, nillable = true)
    protected UserContext userContext;
    protected List<String> desiredLocales;

    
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

    
    // Never returns null. Repeated calls return the same list, so additions accumulate, and an
    // empty list sends no locale elements.
    public List<String> getDesiredLocales() {
        if (desiredLocales == null) {
            desiredLocales = new ArrayList<String>();
        }
        return this.desiredLocales;
    }

}
