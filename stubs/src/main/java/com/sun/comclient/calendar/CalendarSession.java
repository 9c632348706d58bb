/*
 * Stand-in for the calendar server's client API: the settings ("cal.*" properties) and time
 * zone a calendar store is made and signed in with.
 */
package com.sun.comclient.calendar;

import java.util.Properties;
import java.util.TimeZone;

public class CalendarSession {

    private final Properties props;
    private TimeZone timeZone;

    private CalendarSession(Properties props) {
        this.props = props;
    }

    public static CalendarSession getInstance(Properties props) {
        return new CalendarSession((Properties) props.clone());
    }

    public String getProperty(String name) {
        return props.getProperty(name);
    }

    public String getProperty(String name, String defaultValue) {
        return props.getProperty(name, defaultValue);
    }

    /** Null until set. */
    public TimeZone getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(TimeZone timeZone) {
        this.timeZone = timeZone;
    }

    /** A new store of that class, made with this session (its constructor's one argument). */
    public CalendarStore getStore(String className) throws CalendarStoreException {
        try {
            return (CalendarStore) Class.forName(className)
                .getConstructor(CalendarSession.class).newInstance(this);
        } catch (ReflectiveOperationException | ClassCastException e) {
            throw new CalendarStoreException("no calendar store " + className + ": " + e);
        }
    }

    public String toString() {
        return "CalendarSession[user=" + props.getProperty("cal.user") + "]";
    }
}
