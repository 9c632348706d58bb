/*
 * Request wrapper for getMarkup. It holds registration, portlet, runtime and user contexts plus
 * markup parameters, written in that fixed element order. The setters only store values, so the
 * caller must fill the required ones before the object is marshalled.
 */
package com.sun.portal.wsrp.common.stubs.v2;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getMarkup", propOrder = {
    "registrationContext",
    "portletContext",
    "runtimeContext",
    "userContext",
    "markupParams"
})
public class GetMarkup implements Serializable {
    private static final long serialVersionUID = 20080101;
    
    // Required and nillable: a null registration context is sent as an xsi:nil element, not
    // omitted.
    @XmlElement(required = true, nillable = true)
    protected RegistrationContext registrationContext;
    @XmlElement(required = true)
    protected PortletContext portletContext;
    // The runtime context is required and not nillable, like the portlet context and the markup
    // params. The schema therefore expects real values for all three.
    @XmlElement(required = true)
    protected RuntimeContext runtimeContext;
    // A null user context is also written as a nil element.
    @XmlElement(required = true, nillable = true)
    protected UserContext userContext;
    @XmlElement(required = true)
    protected MarkupParams markupParams;

    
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

    
    public RuntimeContext getRuntimeContext() {
        return runtimeContext;
    }

    
    public void setRuntimeContext(RuntimeContext value) {
        this.runtimeContext = value;
    }

    
    public UserContext getUserContext() {
        return userContext;
    }

    
    public void setUserContext(UserContext value) {
        this.userContext = value;
    }

    
    public MarkupParams getMarkupParams() {
        return markupParams;
    }

    
    public void setMarkupParams(MarkupParams value) {
        this.markupParams = value;
    }
}
