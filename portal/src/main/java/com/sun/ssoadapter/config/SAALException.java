package com.sun.ssoadapter.config;

/**
 * A user's attributes cannot be reached (no valid session).
 */
public class SAALException extends Exception {

    public SAALException(String msg) {
        super(msg);
    }
}
