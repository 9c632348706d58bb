/*
 * Stand-in for the calendar server's client API: a failure of a calendar operation, with the
 * server's error number (0 when it gave none).
 */
package com.sun.comclient.calendar;

public class CalendarException extends Exception {

    private final int error;

    public CalendarException(String msg) {
        this(msg, 0);
    }

    public CalendarException(String msg, int error) {
        super(msg);
        this.error = error;
    }

    public int getError() {
        return error;
    }
}
