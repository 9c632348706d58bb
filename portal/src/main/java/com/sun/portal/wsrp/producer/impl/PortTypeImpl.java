package com.sun.portal.wsrp.producer.impl;

import com.sun.portal.wsrp.common.stubs.InvalidRegistrationFault;
import com.sun.portal.wsrp.common.stubs.OperationFailedFault;
import com.sun.portal.wsrp.common.stubs.RegistrationContext;
import com.sun.portal.wsrp.producer.ISConnection;
import com.sun.portal.wsrp.producer.Producer;
import com.sun.portal.wsrp.producer.ProducerException;
import com.sun.portal.wsrp.producer.filter.ProducerThreadLocalizer;
import com.sun.portal.wsrp.producer.registration.RegistrationRecord;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

/**
 * What the producer's SOAP ports share. A port serves the producer its URL names
 * (".../wsrp/markup?producer=KEY"), with the administrator's rights, once ProducerFilter has left
 * the request on the thread. A producer that can't be read, or is disabled, fails the call.
 */
public class PortTypeImpl {

    protected Producer getProducer() throws OperationFailedFault {
        HttpServletRequest req = (HttpServletRequest) ProducerThreadLocalizer.getRequest();
        ServletContext ctx = ProducerThreadLocalizer.getContext();
        String key = req.getParameter("producer");
        try {
            Producer producer = new ProducerImpl(req, ctx, ISConnection.getAdminToken(), key);
            if (!producer.isEnabled()) {
                throw new ProducerException("producer " + key + " is disabled");
            }
            return producer;
        } catch (ProducerException e) {
            throw (OperationFailedFault) fail(e);
        }
    }

    /**
     * The record of the registration the call names; null when the producer requires none and
     * the call names none. An unknown or disabled registration is an invalid registration.
     */
    protected RegistrationRecord checkRegistration(Producer producer, RegistrationContext rc)
        throws InvalidRegistrationFault, OperationFailedFault {
        try {
            if (rc == null || rc.getRegistrationHandle() == null) {
                if (producer.requiresRegistration()) {
                    throw new InvalidRegistrationFault();
                }
                return null;
            }
            RegistrationRecord record;
            try {
                record = producer.getRegistrationManager().getRegistrationRecord(
                    rc.getRegistrationHandle());
            } catch (ProducerException e) {
                throw new InvalidRegistrationFault();
            }
            if (!record.isEnabled()) {
                throw new InvalidRegistrationFault();
            }
            return record;
        } catch (ProducerException e) {
            throw (OperationFailedFault) fail(e);
        }
    }

    /** An OperationFailedFault for the producer's failure, which the log keeps. */
    protected static Exception fail(Exception e) {
        ISConnection.debug.error("WSRP producer: the call failed", e);
        return new OperationFailedFault();
    }
}
