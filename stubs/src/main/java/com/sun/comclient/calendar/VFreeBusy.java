/*
 * Stand-in for the calendar server's client API: the busy periods of a calendar.
 */
package com.sun.comclient.calendar;

public abstract class VFreeBusy extends CalendarComponent {

    public abstract FreeBusy[] getFreeBusy();
}
