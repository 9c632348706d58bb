package com.sun.portal.wsrp.producer.portlets.handlers;

import com.sun.portal.wsrp.producer.portlets.beans.ConsumerRegistrationBean;
import com.sun.portal.wsrp.producer.portlets.beans.ProducerBean;
import com.sun.portal.wsrp.producer.portlets.beans.ProducerElementBean;

import java.util.Map;

/**
 * What the producer-admin portlet does with the portal's producers and their consumer
 * registrations.
 */
public interface ProducerHandler {

    public void create(ProducerRegistrationData registrationData) throws ProducerHandlerException;

    /** Sets the producer's attributes (name to value) of the map. */
    public void update(String producerId, Map updationData) throws ProducerHandlerException;

    public ProducerBean getDetails(String producerId) throws ProducerHandlerException;

    public ProducerElementBean[] listProducers() throws ProducerHandlerException;

    public void delete(String[] selectedProducers) throws ProducerHandlerException;

    public void createConsumerRegistration(String producerId, ConsumerRegistrationBean bean)
        throws ProducerHandlerException;

    /** The handles are separated by commas. */
    public void deleteConsumerRegistration(String producerId, String selectedConsumerRegistrations)
        throws ProducerHandlerException;

    public ConsumerRegistrationBean[] listConsumerRegistrations(String producerId)
        throws ProducerHandlerException;

    /** The WSRP versions the producers speak. */
    public Map getSupportedVersions() throws ProducerHandlerException;

    /** Frees what the handler holds (its connection). */
    public void cleanup();
}
