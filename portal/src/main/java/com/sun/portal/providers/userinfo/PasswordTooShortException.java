package com.sun.portal.providers.userinfo;

/**
 * The new password is shorter than the organization's minimum length.
 */
public class PasswordTooShortException extends PasswordException {

    public PasswordTooShortException(String msg, int minLength) {
        super(msg + " (at least " + minLength + " characters)");
    }
}
