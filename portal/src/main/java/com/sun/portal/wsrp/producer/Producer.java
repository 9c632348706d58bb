package com.sun.portal.wsrp.producer;

import com.sun.portal.wsrp.producer.markup.MarkupManager;
import com.sun.portal.wsrp.producer.registration.RegistrationManager;
import com.sun.portal.wsrp.producer.servicedescription.ServiceDescriptionManager;

import java.util.Set;

/**
 * A WSRP producer: an instance of an organization, known to consumers by its key, publishing
 * some of the organization's portlet channels.
 */
public interface Producer {

    public String getProducerKey();

    public String getInstanceName();

    public boolean isEnabled() throws ProducerException;

    public void setIsEnabled(boolean enabled) throws ProducerException;

    public boolean requiresRegistration() throws ProducerException;

    public void setRequiresRegistration(boolean required) throws ProducerException;

    public boolean inbandRegistrationSupported() throws ProducerException;

    public void setInbandRegistrationSupported(boolean supported) throws ProducerException;

    /** Names of the organization's portlet channels, the ones that may be published. */
    public Set getPortletChannelNames() throws ProducerException;

    public ServiceDescriptionManager getServiceDescriptionManager() throws ProducerException;

    public RegistrationManager getRegistrationManager() throws ProducerException;

    public MarkupManager getMarkupManager() throws ProducerException;
}
