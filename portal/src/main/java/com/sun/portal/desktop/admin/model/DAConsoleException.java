package com.sun.portal.desktop.admin.model;

/**
 * A desktop console model could not do what it was asked.
 */
public class DAConsoleException extends Exception {

    public DAConsoleException(String message) {
        super(message);
    }

    public DAConsoleException(String message, Throwable cause) {
        super(message, cause);
    }
}
