package com.sun.portal.wsrp.producer.portlets.beans;

/**
 * A producer of the producer-admin portlet's list: its key, whether it is enabled and whether it
 * requires registration.
 */
public class ProducerElementBean {

    private String producerKey;
    private boolean enabled;
    private boolean registrationRequired;

    public ProducerElementBean(String producerKey, boolean enabled, boolean registrationRequired) {
        this.producerKey = producerKey;
        this.enabled = enabled;
        this.registrationRequired = registrationRequired;
    }

    public String getProducerKey() {
        return producerKey;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isRegistrationRequired() {
        return registrationRequired;
    }
}
