package com.sun.portal.providers;

/**
 * A provider (channel) could not do what it was asked.
 */
public class ProviderException extends Exception {

    public ProviderException(String msg) {
        super(msg);
    }

    public ProviderException(String msg, Throwable cause) {
        super(msg, cause);
    }
}
