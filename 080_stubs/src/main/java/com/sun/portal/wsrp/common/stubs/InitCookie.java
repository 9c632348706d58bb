package com.sun.portal.wsrp.common.stubs;

/**
 * Holds one RegistrationContext. The no-argument constructor leaves it null until
 * setRegistrationContext is called.
 */
public class InitCookie {

    protected RegistrationContext registrationContext;

    public InitCookie() {
    }

    public InitCookie(RegistrationContext registrationContext) {
        this.registrationContext = registrationContext;
    }

    /**
     * Gets the value of the registrationContext property.
     * @return RegistrationContext
     * possible object is
     * {@link RegistrationContext}
     */
    public RegistrationContext getRegistrationContext() {
        return registrationContext;
    }

    /**
     * Sets the value of the registrationContext property.
     * @param registrationContext
     * allowed object is
     * {@link RegistrationContext}
     */
    public void setRegistrationContext(RegistrationContext registrationContext) {
        this.registrationContext = registrationContext;
    }
}
