/*
 * Stand-in for the calendar server's client API: an alarm of an event, the time before its
 * start when it goes off.
 */
package com.sun.comclient.calendar;

public class VAlarm {

    private final Duration trigger;

    public VAlarm(Duration trigger) {
        this.trigger = trigger;
    }

    public Duration getTrigger() {
        return trigger;
    }
}
