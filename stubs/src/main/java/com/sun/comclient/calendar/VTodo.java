/*
 * Stand-in for the calendar server's client API: a task of a calendar, kept as its values;
 * stores of other servers subclass it. Its end is its due time.
 */
package com.sun.comclient.calendar;

public class VTodo extends CalendarComponent {

    private String id;
    private String calId;
    private String summary;
    private String description;
    private DateTime start;
    private DateTime end;
    private String status = "NEEDS-ACTION";

    public Object clone() {
        VTodo copy = (VTodo) super.clone();
        copy.start = start == null ? null : (DateTime) start.clone();
        copy.end = end == null ? null : (DateTime) end.clone();
        return copy;
    }

    /** The task's unique id, given by its calendar when added. */
    public String getID() throws CalendarComponentException {
        return id;
    }

    public void setID(String id) throws OperationNotSupportedException {
        this.id = id;
    }

    public String getCalID() throws CalendarComponentException {
        return calId;
    }

    public void setCalID(String calId) throws OperationNotSupportedException {
        this.calId = calId;
    }

    public String getSummary() throws CalendarComponentException {
        return summary;
    }

    public void setSummary(String summary) throws CalendarComponentException {
        this.summary = summary;
    }

    public String getDescription() throws CalendarComponentException {
        return description;
    }

    public void setDescription(String description) throws CalendarComponentException {
        this.description = description;
    }

    public DateTime getStart() throws CalendarComponentException {
        return start;
    }

    public void setStart(DateTime start) throws CalendarComponentException {
        this.start = start;
    }

    /** The due time. */
    public DateTime getEnd() throws CalendarComponentException {
        return end;
    }

    public void setEnd(DateTime end) throws CalendarComponentException {
        this.end = end;
    }

    /** e.g. NEEDS-ACTION, IN-PROCESS, COMPLETED. */
    public String getStatus() throws CalendarComponentException {
        return status;
    }

    public void setStatus(String status) throws CalendarComponentException {
        this.status = status;
    }

    public boolean isCompleted() throws CalendarComponentException {
        return "completed".equalsIgnoreCase(getStatus());
    }
}
