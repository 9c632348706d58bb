package com.sun.portal.community;

/** A failure of the community service. */
public class CommunityException extends Exception {

    public CommunityException(String msg) {
        super(msg);
    }

    public CommunityException(String msg, Throwable cause) {
        super(msg, cause);
    }
}
