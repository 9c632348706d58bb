/*
 * Holds the request data read and written by ReleaseSessions_LiteralSerializer: a registration
 * context and an array of session ID strings, exposed through plain getters and setters.
 */
package com.sun.portal.wsrp.common.stubs;

public class ReleaseSessions {

    protected RegistrationContext registrationContext;
    protected String[] sessionIDs;

    public ReleaseSessions() {
    }

    /**
     * Stores both references as given; the array is not copied.
     */
    public ReleaseSessions(RegistrationContext registrationContext, String[] sessionIDs) {
        this.registrationContext = registrationContext;
        this.sessionIDs = sessionIDs;
    }

    public RegistrationContext getRegistrationContext() {
        return registrationContext;
    }

    public void setRegistrationContext(RegistrationContext registrationContext) {
        this.registrationContext = registrationContext;
    }

    public String[] getSessionIDs() {
        return sessionIDs;
    }

    public void setSessionIDs(String[] sessionIDs) {
        this.sessionIDs = sessionIDs;
    }

}
