package com.sun.portal.providers.context;

/**
 * The provider context could not read or change what it was asked for (a channel, a
 * property, a template).
 */
public class ProviderContextException extends Exception {

    public ProviderContextException(String msg) {
        super(msg);
    }

    public ProviderContextException(String msg, Throwable cause) {
        super(msg, cause);
    }
}
