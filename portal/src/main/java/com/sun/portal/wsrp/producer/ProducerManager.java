package com.sun.portal.wsrp.producer;

import com.sun.portal.wsrp.common.stubs.ModelDescription;

/**
 * The producers of the organizations: creation, removal and listing.
 */
public interface ProducerManager {

    /**
     * Makes the producer NAME of the organization; its key is its name, so it must be unique in
     * the portal. The model describes the registration properties (null: none).
     */
    public void addProducer(String organization, String name, boolean enabled,
        boolean requiresRegistration, boolean inbandRegistrationSupported,
        ModelDescription registrationPropertyDescription) throws ProducerException;

    public void removeProducers(String organization, String[] names) throws ProducerException;

    public Producer[] getAllProducers(String organization) throws ProducerException;
}
