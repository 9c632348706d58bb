package com.sun.portal.container;

/**
 * A container could not serve a request.
 */
public class ContainerException extends Exception {

    public ContainerException(String message) {
        super(message);
    }

    public ContainerException(String message, Throwable cause) {
        super(message, cause);
    }
}
