package com.sun.portal.app.sharedtasks.util;

import com.sun.comclient.calendar.CalendarComponentException;
import com.sun.comclient.calendar.DateTime;
import com.sun.comclient.calendar.VTodo;

/** A task of the community's calendar, as the task table shows it. */
public class CalTask {

    private final String id;
    private final String summary;
    private final DateTime due;
    private final boolean completed;

    public CalTask(VTodo todo) throws CalendarComponentException {
        id = todo.getID();
        summary = todo.getSummary();
        due = todo.getEnd();
        completed = todo.isCompleted();
    }

    public String getId() {
        return id;
    }

    /** The recurrence id; tasks here do not recur. */
    public String getRid() {
        return null;
    }

    public String getSummary() {
        return summary;
    }

    public DateTime getDue() {
        return due;
    }

    public boolean isCompleted() {
        return completed;
    }
}
