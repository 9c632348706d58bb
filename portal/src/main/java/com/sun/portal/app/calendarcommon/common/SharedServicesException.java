package com.sun.portal.app.calendarcommon.common;

/** A failure to reach a community's shared service (e.g. its calendar). */
public class SharedServicesException extends Exception {

    public SharedServicesException(String msg) {
        super(msg);
    }

    public SharedServicesException(String msg, Throwable cause) {
        super(msg, cause);
    }
}
