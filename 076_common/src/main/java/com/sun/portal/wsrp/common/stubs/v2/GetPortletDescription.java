/*
 * Request wrapper for getPortletDescription. It holds registration, portlet and user contexts,
 * followed by an optional list of desired locales. The three contexts have plain accessors, while
 * the locale list is created lazily and has no setter.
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
@XmlType(name = "getPortletDescription", propOrder = {
    "registrationContext",
    "portletContext",
    "userContext",
    "desiredLocales"
})
public class GetPortletDescription implements Serializable {
    private static final long serialVersionUID = 20080101;
    
    // A null value is written as a nil element.
    @XmlElement(required = true, nillable = true)
    protected RegistrationContext registrationContext;
    @XmlElement(required = true)
    protected PortletContext portletContext;
    @XmlElement(required = true, nillable = true)
    protected UserContext userContext;
    // Not required, so an empty list writes no desiredLocales elements. Each string becomes one
    // repeated element.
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

    
    // Returns the live list. Adding "en" and then "de" to it gives two elements in that order.
    public List<String> getDesiredLocales() {
        if (desiredLocales == null) {
            desiredLocales = new ArrayList<String>();
        }
        return this.desiredLocales;
    }

}
