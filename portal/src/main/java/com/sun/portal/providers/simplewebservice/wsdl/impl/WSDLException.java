package com.sun.portal.providers.simplewebservice.wsdl.impl;

/**
 * A WSDL document could not be read or described; the message starts with the kind of failure.
 */
public class WSDLException extends Exception {

    public WSDLException(String key, String msg) {
        super(key + ": " + msg);
    }

    public WSDLException(String key, String msg, Throwable cause) {
        super(key + ": " + msg, cause);
    }
}
