package com.sun.portal.wsrp.producer.servicedescription;

import com.sun.portal.wsrp.common.stubs.GetServiceDescription;
import com.sun.portal.wsrp.common.stubs.OperationFailedFault;
import com.sun.portal.wsrp.common.stubs.PropertyDescription;
import com.sun.portal.wsrp.common.stubs.ServiceDescription;
import com.sun.portal.wsrp.producer.ProducerException;

import java.util.Set;

/**
 * A producer's service description: what it offers, and the registration properties it asks of
 * consumers.
 */
public interface ServiceDescriptionManager {

    public ServiceDescription getServiceDescription(GetServiceDescription getServiceDescription)
        throws OperationFailedFault;

    /** Minimal: only the registration requirement and the registration property description. */
    public ServiceDescription getServiceDescription(GetServiceDescription getServiceDescription,
        boolean minimal) throws OperationFailedFault;

    public Set getOfferedPortletNames() throws ProducerException;

    public void setOfferedPortletNames(Set names) throws ProducerException;

    public void addRegistrationPropertyDescription(PropertyDescription pd) throws ProducerException;

    public void removeRegistrationPropertyDescriptions(Set names) throws ProducerException;
}
