/*
 * Stand-in for the calendar server's client API: a length of time.
 */
package com.sun.comclient.calendar;

public class Duration {

    private final long seconds;

    public Duration(int hours, int minutes) {
        seconds = (hours * 60L + minutes) * 60L;
    }

    public long toSeconds() {
        return seconds;
    }
}
