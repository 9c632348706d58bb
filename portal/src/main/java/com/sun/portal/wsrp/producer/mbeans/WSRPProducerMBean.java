package com.sun.portal.wsrp.producer.mbeans;

import com.sun.portal.admin.common.PSMBeanException;

import java.util.Map;
import java.util.Properties;
import java.util.Set;

/**
 * One producer over JMX: its attributes and its consumer registrations.
 */
public interface WSRPProducerMBean {

    /**
     * Each attribute as a list of strings: Enabled, RegistrationRequired,
     * InBandRegistrationSupported, RegistrationValidatorClassName, PublishedPortlets,
     * UnpublishedPortlets, RegistrationPropertyDescription ("NAME=DESCRIPTION").
     */
    public Map listAttributes() throws PSMBeanException;

    /** "enabled" or "requiresRegistration", as a Boolean. */
    public Object getAttribute(String name) throws PSMBeanException;

    /** Sets the attributes of the map (the names of listAttributes, each a string or a list). */
    public void updateAttributes(Map attributes) throws PSMBeanException;

    /** ConsumerName, ConsumerAgent, MethodGetSupported and Enabled ("true"/"false"). */
    public void createConsumerRegistration(Properties registration) throws PSMBeanException;

    public void deleteConsumerRegistrations(Set handles) throws PSMBeanException;

    /** One "HANDLE\tENABLED\tCONSUMER_NAME" line each. */
    public Set listConsumerRegistrations() throws PSMBeanException;
}
