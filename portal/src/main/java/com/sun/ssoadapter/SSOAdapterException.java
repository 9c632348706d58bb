package com.sun.ssoadapter;

/**
 * An SSO adapter could not be made or set up.
 */
public class SSOAdapterException extends Exception {

    public SSOAdapterException(String msg) {
        super(msg);
    }

    /**
     * @param msg the message, already localized when localized is true
     */
    public SSOAdapterException(String msg, boolean localized) {
        super(msg);
    }
}
