package com.sun.portal.wsrp.consumer.producermanager;

import com.sun.portal.wsrp.consumer.common.WSRPConsumerException;

/**
 * The producer offers no registration interface: registrations are made with its administrator.
 */
public class InbandRegistrationNotSupportedException extends WSRPConsumerException {

    public InbandRegistrationNotSupportedException(String message) {
        super(message);
    }
}
