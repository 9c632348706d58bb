/*
 * Plain mutable holder with no checks: strings stay null and flags false until set, so the fields
 * of the role a bean does not play keep those defaults.
 */
package com.sun.portal.wsrp.producer.portlets.beans;

/**
 * A consumer registration as the producer-admin portlet shows it (handle, "true"/"false"
 * enabled, consumer name) or makes it (name, agent, GET support, status).
 */
public class ConsumerRegistrationBean {

    private String registrationHandle;
    /**
     * Text rather than a boolean, so an unset value reads as null instead of false.
     */
    private String enabled;
    private String name;
    private String agent;
    private boolean methodGetSupported;
    private boolean status;

    public String getRegistrationHandle() {
        return registrationHandle;
    }

    public void setRegistrationHandle(String registrationHandle) {
        this.registrationHandle = registrationHandle;
    }

    public String getEnabled() {
        return enabled;
    }

    /**
     * Any text is accepted; nothing here limits it to true or false.
     */
    public void setEnabled(String enabled) {
        this.enabled = enabled;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAgent() {
        return agent;
    }

    public void setAgent(String agent) {
        this.agent = agent;
    }

    public boolean isMethodGetSupported() {
        return methodGetSupported;
    }

    public void setMethodGetSupported(boolean methodGetSupported) {
        this.methodGetSupported = methodGetSupported;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
