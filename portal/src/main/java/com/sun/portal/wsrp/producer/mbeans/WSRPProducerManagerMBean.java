package com.sun.portal.wsrp.producer.mbeans;

import com.sun.portal.admin.common.PSMBeanException;

import java.util.Properties;
import java.util.Set;

/**
 * The producers of the portal's organization, over JMX (the producer-admin portlet's handler).
 */
public interface WSRPProducerManagerMBean {

    /**
     * Makes the producer NAME, disabled. Properties: RegistrationRequired and
     * InBandRegistrationSupported ("true"/"false"), RegistrationPropertyDescriptions[NAME] (a
     * registration property and its description).
     */
    public void createProducer(String namespace, String name, Properties properties)
        throws PSMBeanException;

    /** The keys of the producers of the organization (null: the portal's). */
    public Set listProducers(String organization) throws PSMBeanException;

    public void deleteProducer(String name) throws PSMBeanException;
}
