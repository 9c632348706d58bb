/*
 * Stand-in for the calendar server's client API: an event, task or free/busy of a calendar.
 */
package com.sun.comclient.calendar;

public abstract class CalendarComponent implements Cloneable {

    /** A copy of the component (its times copied too). */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
