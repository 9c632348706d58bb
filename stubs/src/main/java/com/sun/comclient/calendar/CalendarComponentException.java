/*
 * Stand-in for the calendar server's client API: a failure reading or changing an event or
 * task.
 */
package com.sun.comclient.calendar;

public class CalendarComponentException extends CalendarException {

    public CalendarComponentException(String msg) {
        super(msg);
    }
}
