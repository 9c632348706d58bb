package com.sun.portal.wsrp.producer.registration.validator;

import com.sun.portal.wsrp.common.stubs.RegistrationData;
import com.sun.portal.wsrp.common.stubs.ServiceDescription;

/**
 * Decides whether a producer accepts a consumer's registration data. A negative result rejects
 * it (the result names the reason: the console shows the message keyed by the validator's class
 * name followed by the result); zero or more accepts it.
 */
public interface RegistrationValidator {

    public int validate(RegistrationData registrationData, ServiceDescription serviceDescription);
}
