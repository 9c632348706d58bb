package com.sun.portal.providers.userinfo.tag;

/**
 * A tag of the user-info channel could not read or store its value.
 */
public class TagException extends Exception {

    public TagException(String msg) {
        super(msg);
    }
}
