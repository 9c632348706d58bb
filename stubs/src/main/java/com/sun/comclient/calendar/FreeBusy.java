/*
 * Stand-in for the calendar server's client API: a busy period.
 */
package com.sun.comclient.calendar;

public class FreeBusy {

    private final DateTime start;
    private final DateTime end;

    public FreeBusy(DateTime start, DateTime end) {
        this.start = start;
        this.end = end;
    }

    public DateTime getStart() {
        return start;
    }

    public DateTime getEnd() {
        return end;
    }
}
