/*
 * Stand-in for the calendar server's client API: one calendar of a store, its events and
 * tasks.
 */
package com.sun.comclient.calendar;

import java.util.Properties;

public abstract class ICalendar {

    protected CalendarStore store;
    protected String calId;

    public ICalendar(CalendarStore store, String calId) {
        this.store = store;
        this.calId = calId;
    }

    public CalendarStore getStore() {
        return store;
    }

    public String getCalID() {
        return calId;
    }

    /** A new event, to be filled and then added. */
    public abstract VEvent createEvent() throws OperationNotSupportedException;

    /** A new task, to be filled and then added. */
    public abstract VTodo createTodo() throws OperationNotSupportedException;

    /** The events (flags bit 1) and tasks (bit 2) that meet the time range. */
    public abstract CalendarComponent[] fetchComponents(DateTime start, DateTime end, int flags)
        throws CalendarException;

    public abstract void addEvent(VEvent event, boolean notify) throws CalendarException;

    public abstract void modifyEvent(VEvent event, String modifier, boolean notify)
        throws CalendarException;

    public abstract void deleteEvent(VEvent event, String modifier, boolean notify)
        throws CalendarException;

    public abstract void addTodo(VTodo todo, boolean notify) throws CalendarException;

    public abstract void modifyTodo(VTodo todo, String modifier, boolean notify)
        throws CalendarException;

    public abstract void deleteTodo(VTodo todo, String modifier, boolean notify)
        throws CalendarException;

    public abstract Properties getCalProps()
        throws OperationNotSupportedException, CalendarException;

    /** The busy periods of the time range. */
    public VFreeBusy getFreeBusy(DateTime start, DateTime end)
            throws OperationNotSupportedException, CalendarException {
        throw new OperationNotSupportedException("free/busy");
    }
}
