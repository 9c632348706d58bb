package com.sun.portal.comm.url;

import com.sun.comclient.calendar.DateTime;

import java.util.Map;

/**
 * The URLs of a calendar client: "start", "view" ({calid}, {view}, {date}), "composeEvent" and
 * "composeTask" ({calid}, {time}: yyyyMMdd'T'HHmmss'Z'), and whether it has "event" and "task"
 * pages.
 */
public class CalURL extends URLBuilder {

    public CalURL(Map patterns) {
        super(patterns);
    }

    /** The calendar that the URLs show (none: the user's own). */
    public void setCalid(String calid) {
        setValue("calid", calid);
    }

    public String getViewURL(String view, String date) {
        setValue("view", view);
        setValue("date", date);
        return getURL("view");
    }

    /** The page that writes a new event at that time (none: the client's default). */
    public String getComposeEventURL(DateTime time) {
        setValue("time", time == null ? null : time.toISOString());
        return getURL("composeEvent");
    }

    /** The page that writes a new task due at that time (none: the client's default). */
    public String getComposeTaskURL(DateTime time) {
        setValue("time", time == null ? null : time.toISOString());
        return getURL("composeTask");
    }

    public boolean allowsViewURL() {
        return allows("view");
    }

    public boolean allowsEventURL() {
        return allows("event");
    }

    public boolean allowsTaskURL() {
        return allows("task");
    }

    public boolean allowsComposeEventURL() {
        return allows("composeEvent");
    }

    public boolean allowsComposeTaskURL() {
        return allows("composeTask");
    }
}
