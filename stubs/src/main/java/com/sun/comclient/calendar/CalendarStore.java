/*
 * Stand-in for the calendar server's client API: a connection of a session to a calendar
 * server, and the calendars opened through it. Implementations sign in by connectURL and
 * load calendars by loadCalendar.
 */
package com.sun.comclient.calendar;

import java.util.HashMap;
import java.util.Map;

public abstract class CalendarStore {

    private final CalendarSession session;
    private final Map<String, ICalendar> open = new HashMap<String, ICalendar>();

    public CalendarStore(CalendarSession session) {
        this.session = session;
    }

    public CalendarSession getSession() {
        return session;
    }

    public void connect(String host) throws CalendarStoreException {
        connect(host, -1);
    }

    /** Signs in as the session's "cal.user" with its "cal.password". */
    public void connect(String host, int port) throws CalendarStoreException {
        connectURL(new URLName(host, port, session.getProperty("cal.user"),
            session.getProperty("cal.password")));
    }

    protected abstract void connectURL(URLName url) throws CalendarStoreException;

    public abstract void disconnect() throws CalendarStoreException;

    public abstract boolean isConnected();

    /** The calendar of that id (the signed-in user's own for null), opened once. */
    public synchronized ICalendar openCalendar(String calid) throws CalendarStoreException {
        if (!isConnected()) {
            throw new CalendarStoreException("not connected");
        }
        String id = calid == null ? getDefaultCalendarId() : calid;
        ICalendar cal = open.get(id);
        if (cal == null) {
            cal = loadCalendar(id);
            open.put(id, cal);
        }
        return cal;
    }

    public synchronized void closeCalendar(ICalendar cal) throws CalendarStoreException {
        open.values().remove(cal);
        unloadCalendar(cal);
    }

    public synchronized void closeCalendar(String calid) throws CalendarStoreException {
        ICalendar cal = open.get(calid);
        if (cal != null) {
            closeCalendar(cal);
        }
    }

    protected abstract String getDefaultCalendarId();

    protected abstract ICalendar loadCalendar(String id) throws CalendarStoreException;

    protected abstract void unloadCalendar(ICalendar cal) throws CalendarStoreException;
}
