package com.sun.portal.proxylet.client.common;

/** The gateway answered outside the Proxylet protocol. */
public class ProxyletProtocolException extends ProxyletException {

    public ProxyletProtocolException(String message) {
        super(message);
    }
}
