/*
 * Holds a destroy-portlets request: a registration context and an array of portlet handles, set
 * through the constructor or the setters and read by DestroyPortlets_LiteralSerializer. The array
 * is stored and returned as given, without a copy.
 */
package com.sun.portal.wsrp.common.stubs;

public class DestroyPortlets {

    protected RegistrationContext registrationContext;
    protected String[] portletHandles;

    public DestroyPortlets() {
    }

    public DestroyPortlets(RegistrationContext registrationContext, String[] portletHandles) {
        this.registrationContext = registrationContext;
        this.portletHandles = portletHandles;
    }

    public RegistrationContext getRegistrationContext() {
        return registrationContext;
    }

    public void setRegistrationContext(RegistrationContext registrationContext) {
        this.registrationContext = registrationContext;
    }


    public String[] getPortletHandles() {
        return portletHandles;
    }

    public void setPortletHandles(String[] portletHandles) {
        this.portletHandles = portletHandles;
    }
}
