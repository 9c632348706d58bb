package com.sun.portal.providers.userinfo;

/**
 * The user's present password was not the one given.
 */
public class OriginalPasswordDidntMatchException extends PasswordException {

    public OriginalPasswordDidntMatchException(String msg) {
        super(msg);
    }
}
