package com.sun.portal.providers.simplewebservice;

/**
 * A web service could not be described or called. The key names the kind of failure (the
 * channel's message for it is in SimpleWebServiceProvider.properties).
 */
public class SimpleWebServiceException extends Exception {

    private String key;

    public SimpleWebServiceException(String key, String msg) {
        this(key, msg, null);
    }

    public SimpleWebServiceException(String key, String msg, Throwable cause) {
        super(key + (msg == null ? "" : ": " + msg), cause);
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
