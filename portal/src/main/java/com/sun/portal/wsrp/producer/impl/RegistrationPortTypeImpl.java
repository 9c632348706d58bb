/*
 * Serves the three in-band registration operations of a WSRP producer. Each operation first calls
 * getInbandProducer, which refuses with an OperationFailedFault when in-band registration is off,
 * and then checks its input before it changes anything in the producer's registration manager.
 * Registration data goes through validate, which needs a consumer name and agent plus a
 * non-negative answer from the producer's registration validator. deregister and
 * modifyRegistration first resolve the consumer's context to its stored record through
 * checkRegistration. Each ProducerException from the manager is turned by fail into the
 * OperationFailedFault the method throws.
 */
package com.sun.portal.wsrp.producer.impl;

import com.sun.portal.wsrp.common.stubs.GetServiceDescription;
import com.sun.portal.wsrp.common.stubs.InvalidRegistrationFault;
import com.sun.portal.wsrp.common.stubs.MissingParametersFault;
import com.sun.portal.wsrp.common.stubs.ModifyRegistration;
import com.sun.portal.wsrp.common.stubs.OperationFailedFault;
import com.sun.portal.wsrp.common.stubs.RegistrationContext;
import com.sun.portal.wsrp.common.stubs.RegistrationData;
import com.sun.portal.wsrp.common.stubs.RegistrationState;
import com.sun.portal.wsrp.common.stubs.ReturnAny;
import com.sun.portal.wsrp.common.stubs.WSRP_v1_Registration_PortType;
import com.sun.portal.wsrp.producer.Producer;
import com.sun.portal.wsrp.producer.ProducerException;
import com.sun.portal.wsrp.producer.registration.RegistrationManager;
import com.sun.portal.wsrp.producer.registration.RegistrationRecord;

import java.util.Collections;

/**
 * The producer's registration port, open when the producer supports in-band registration. A
 * registration needs a consumer name and agent, and must pass the producer's registration
 * validator; a new one is enabled.
 */
public class RegistrationPortTypeImpl extends PortTypeImpl implements WSRP_v1_Registration_PortType {

    public RegistrationContext register(RegistrationData registrationData)
        throws OperationFailedFault, MissingParametersFault {
        Producer producer = getInbandProducer();
        // Validation runs before addRegistration, so refused or incomplete data stores nothing.
        validate(producer, registrationData);
        try {
            // The handle that addRegistration returns for the new registration, stored as enabled,
            // is the only part of the context filled in; the other two fields stay null.
            return new RegistrationContext(
                producer.getRegistrationManager().addRegistration(registrationData, true), null, null);
        } catch (ProducerException e) {
            throw (OperationFailedFault) fail(e);
        }
    }

    public ReturnAny deregister(RegistrationContext registrationContext)
        throws InvalidRegistrationFault, OperationFailedFault {
        Producer producer = getInbandProducer();
        RegistrationRecord record = checkRegistration(producer, registrationContext);
        try {
            // Only the handle of the record that checkRegistration found is removed, passed as a
            // one-element set.
            producer.getRegistrationManager().removeRegistrations(
                Collections.singleton(record.getRegistrationHandle()));
            return new ReturnAny();
        } catch (ProducerException e) {
            throw (OperationFailedFault) fail(e);
        }
    }

    public RegistrationState modifyRegistration(ModifyRegistration modifyRegistration)
        throws OperationFailedFault, InvalidRegistrationFault, MissingParametersFault {
        Producer producer = getInbandProducer();
        // The context is checked before the new data, so an unknown registration is reported as
        // such even when its new data is also incomplete.
        RegistrationRecord record =
            checkRegistration(producer, modifyRegistration.getRegistrationContext());
        validate(producer, modifyRegistration.getRegistrationData());
        try {
            // The replacement record keeps the stored handle and enabled flag and takes only the
            // new registration data, so modifying never changes whether a registration is enabled.
            producer.getRegistrationManager().modifyRegistration(new RegistrationRecord(
                record.getRegistrationHandle(), record.isEnabled(),
                modifyRegistration.getRegistrationData()));
            return new RegistrationState();
        } catch (ProducerException e) {
            throw (OperationFailedFault) fail(e);
        }
    }

    private Producer getInbandProducer() throws OperationFailedFault {
        Producer producer = getProducer();
        try {
            // The refusal is thrown as a ProducerException inside the try, so it leaves through
            // fail as an OperationFailedFault, just like a failure of the check itself.
            if (!producer.inbandRegistrationSupported()) {
                throw new ProducerException("producer " + producer.getProducerKey()
                                            + " supports no in-band registration");
            }
        } catch (ProducerException e) {
            throw (OperationFailedFault) fail(e);
        }
        return producer;
    }

    private void validate(Producer producer, RegistrationData data)
        throws OperationFailedFault, MissingParametersFault {
        // Missing data, name or agent raises a MissingParametersFault directly, not through fail.
        if (data == null || data.getConsumerName() == null || data.getConsumerAgent() == null) {
            throw new MissingParametersFault();
        }
        try {
            RegistrationManager rm = producer.getRegistrationManager();
            // The validator judges the data against the service description built for an empty
            // request. A negative result is a refusal; zero or above lets the data through.
            if (rm.getRegistrationValidator().validate(data, producer.getServiceDescriptionManager()
                    .getServiceDescription(new GetServiceDescription())) < 0) {
                throw new ProducerException("the producer's validator refused consumer "
                                            + data.getConsumerName());
            }
        } catch (ProducerException e) {
            throw (OperationFailedFault) fail(e);
        }
    }
}
