package com.sun.portal.providers.userinfo;

import com.sun.portal.providers.userinfo.tag.TagException;

/**
 * A new password was refused.
 */
public class PasswordException extends TagException {

    public PasswordException(String msg) {
        super(msg);
    }
}
