/*
 * Holds a handle, an enabled flag and the RegistrationData it was given, with no setters; the
 * consumer getters all read through to that data object rather than copying its fields.
 */
package com.sun.portal.wsrp.producer.registration;

import com.sun.portal.wsrp.common.stubs.Property;
import com.sun.portal.wsrp.common.stubs.RegistrationData;

/**
 * A consumer's registration with a producer: its handle, whether it is enabled, and the data the
 * consumer registered with.
 */
public class RegistrationRecord {

    private String registrationHandle;
    private boolean enabled;
    private RegistrationData registrationData;

    public RegistrationRecord(String registrationHandle, boolean enabled,
                              RegistrationData registrationData) {
        this.registrationHandle = registrationHandle;
        this.enabled = enabled;
        // The data object is kept by reference, so later changes to it show through every getter
        // below.
        this.registrationData = registrationData;
    }

    public String getRegistrationHandle() {
        return registrationHandle;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Returns the same object the constructor received.
     */
    public RegistrationData getRegistrationData() {
        return registrationData;
    }

    /**
     * Throws NullPointerException when the record was built with null data, as do the other
     * getters that read from it.
     */
    public String getConsumerName() {
        return registrationData.getConsumerName();
    }

    public String getConsumerAgent() {
        return registrationData.getConsumerAgent();
    }

    public boolean isMethodGetSupported() {
        return registrationData.isMethodGetSupported();
    }

    /**
     * This method adds no copy of the array.
     */
    public String[] getConsumerModes() {
        return registrationData.getConsumerModes();
    }

    public String[] getConsumerWindowStates() {
        return registrationData.getConsumerWindowStates();
    }

    public String[] getConsumerUserScopes() {
        return registrationData.getConsumerUserScopes();
    }

    public String[] getCustomUserProfileData() {
        return registrationData.getCustomUserProfileData();
    }

    public Property[] getRegistrationProperties() {
        return registrationData.getRegistrationProperties();
    }
}
