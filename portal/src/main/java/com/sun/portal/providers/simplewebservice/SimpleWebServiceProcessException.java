package com.sun.portal.providers.simplewebservice;

/**
 * A web-service call failed: its parameters could not be bound, or the call itself.
 */
public class SimpleWebServiceProcessException extends SimpleWebServiceException {

    public SimpleWebServiceProcessException(String key, String msg) {
        super(key, msg);
    }

    public SimpleWebServiceProcessException(String key, String msg, Throwable cause) {
        super(key, msg, cause);
    }
}
