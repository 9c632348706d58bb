package com.sun.portal.community.mc;

/** A failure of the community membership and configuration manager or of a contributor. */
public class CMCException extends Exception {

    public CMCException(String msg) {
        super(msg);
    }

    public CMCException(Throwable cause) {
        super(cause);
    }
}
