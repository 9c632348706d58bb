/*
 * Carries a consumer failure as a message, a wrapped cause, or both, each passed unchanged to the
 * matching WSRPException constructor.
 */
package com.sun.portal.wsrp.consumer.common;

import com.sun.portal.wsrp.WSRPException;

/**
 * A failure of the WSRP consumer.
 */
public class WSRPConsumerException extends WSRPException {

    public WSRPConsumerException(String message) {
        super(message);
    }

    public WSRPConsumerException(Throwable cause) {
        super(cause);
    }

    public WSRPConsumerException(String message, Throwable cause) {
        super(message, cause);
    }
}
