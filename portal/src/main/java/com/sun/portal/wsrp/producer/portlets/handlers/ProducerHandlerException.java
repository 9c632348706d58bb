/*
 * Checked exception carrying the cause of a handler failure, with an optional message of its own.
 */
package com.sun.portal.wsrp.producer.portlets.handlers;

/**
 * The producer-admin portlet's handler failed.
 */
public class ProducerHandlerException extends Exception {

    public ProducerHandlerException(String message, Throwable cause) {
        super(message, cause);
    }

    public ProducerHandlerException(Throwable cause) {
        super(cause);
    }
}
