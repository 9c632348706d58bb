package com.sun.portal.providers.userinfo.tag;

/**
 * A tag was given a field it does not know.
 */
public class UnhandledTagException extends TagException {

    public UnhandledTagException(String msg) {
        super(msg);
    }
}
