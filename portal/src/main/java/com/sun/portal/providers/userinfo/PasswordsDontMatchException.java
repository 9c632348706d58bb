package com.sun.portal.providers.userinfo;

/**
 * The new password and its confirmation differ.
 */
public class PasswordsDontMatchException extends PasswordException {

    public PasswordsDontMatchException(String msg) {
        super(msg);
    }
}
