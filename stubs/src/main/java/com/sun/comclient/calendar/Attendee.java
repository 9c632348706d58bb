/*
 * Stand-in for the calendar server's client API: an attendee of an event, by its address.
 */
package com.sun.comclient.calendar;

public class Attendee {

    private final String value;

    public Attendee(String value) {
        this.value = value;
    }

    /** The attendee's address. */
    public String getValue() {
        return value;
    }
}
