/*
 * Returns a producer's service description to a consumer. A registration context, when one is
 * given, is checked first, and the description manager is asked for the minimal form only when the
 * producer requires registration and no context was sent.
 */
package com.sun.portal.wsrp.producer.impl;

import com.sun.portal.wsrp.common.stubs.GetServiceDescription;
import com.sun.portal.wsrp.common.stubs.InvalidRegistrationFault;
import com.sun.portal.wsrp.common.stubs.OperationFailedFault;
import com.sun.portal.wsrp.common.stubs.ServiceDescription;
import com.sun.portal.wsrp.common.stubs.WSRP_v1_ServiceDescription_PortType;
import com.sun.portal.wsrp.producer.Producer;
import com.sun.portal.wsrp.producer.ProducerException;

/**
 * The producer's service description port. A consumer that is not registered with a producer
 * requiring registration gets the minimal description: what registration asks for.
 */
public class ServiceDescriptionPortTypeImpl extends PortTypeImpl
    implements WSRP_v1_ServiceDescription_PortType {

    public ServiceDescription getServiceDescription(GetServiceDescription request)
        throws InvalidRegistrationFault, OperationFailedFault {
        Producer producer = getProducer();
        boolean registered = request.getRegistrationContext() != null;
        // A context that checkRegistration rejects ends the call before any description is built.
        if (registered) {
            checkRegistration(producer, request.getRegistrationContext());
        }
        try {
            // A producer that requires registration, asked without a context, passes true and
            // gives the minimal form. With a valid context, or at a producer that does not require
            // registration, the flag is false.
            return producer.getServiceDescriptionManager().getServiceDescription(request,
                producer.requiresRegistration() && !registered);
        } catch (ProducerException e) {
            throw (OperationFailedFault) fail(e);
        }
    }
}
