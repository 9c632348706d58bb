package com.sun.portal.providers.userinfo.tag;

/**
 * A tag failed because of another exception, which it carries.
 */
public class TagWrapperException extends TagException {

    public TagWrapperException(String msg, Exception cause) {
        super(msg + " " + cause);
        initCause(cause);
    }
}
