package com.sun.portal.comm.url;

import java.util.Map;

/**
 * The URLs of a calendar client: "start" and "view" ({calid}, {view}, {date}), and which of
 * "event", "task", "composeEvent" and "composeTask" pages it has.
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
