package com.sun.portal.proxylet.client.common;

/** The Proxylet servlet no longer knows the session (HTTP 401). */
public class SessionExpiredException extends ProxyletException {

    public SessionExpiredException(String message) {
        super(message);
    }
}
