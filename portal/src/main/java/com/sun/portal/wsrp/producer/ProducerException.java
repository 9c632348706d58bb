/*
 * Failure raised by the producer code; each constructor passes a message, a cause, or both
 * straight to the WSRP base exception.
 */
package com.sun.portal.wsrp.producer;

import com.sun.portal.wsrp.WSRPException;

/**
 * A failure of the WSRP producer.
 */
public class ProducerException extends WSRPException {

    public ProducerException(String message) {
        super(message);
    }

    public ProducerException(Throwable cause) {
        super(cause);
    }

    public ProducerException(String message, Throwable cause) {
        super(message, cause);
    }
}
