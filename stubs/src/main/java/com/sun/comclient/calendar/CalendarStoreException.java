/*
 * Stand-in for the calendar server's client API: a failure to reach, sign in to or open
 * something of a calendar store, with the server's error number (0 when it gave none).
 */
package com.sun.comclient.calendar;

public class CalendarStoreException extends Exception {

    private final int error;

    public CalendarStoreException(String msg) {
        this(msg, 0);
    }

    public CalendarStoreException(String msg, int error) {
        super(msg);
        this.error = error;
    }

    public int getError() {
        return error;
    }
}
