package com.sun.portal.proxylet.client.common;

/** A command to the Proxylet servlet failed. */
public class ProxyletException extends Exception {

    public ProxyletException(String message) {
        super(message);
    }
}
