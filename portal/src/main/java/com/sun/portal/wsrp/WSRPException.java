package com.sun.portal.wsrp;

/**
 * A failure of the portal's WSRP producer or consumer.
 */
public class WSRPException extends Exception {

    public WSRPException() {
        super();
    }

    public WSRPException(String message) {
        super(message);
    }

    public WSRPException(Throwable cause) {
        super(cause);
    }

    public WSRPException(String message, Throwable cause) {
        super(message, cause);
    }
}
