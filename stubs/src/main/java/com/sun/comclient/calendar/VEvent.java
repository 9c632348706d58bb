/*
 * Stand-in for the calendar server's client API: an event of a calendar, kept as its values;
 * stores of other servers subclass it.
 */
package com.sun.comclient.calendar;

import java.util.ArrayList;
import java.util.List;

public class VEvent extends CalendarComponent {

    private String id;
    private String calId;
    private String summary;
    private String description;
    private String location;
    private DateTime start;
    private DateTime end;
    private boolean allDay;
    private List<RecurrencePattern> rules = new ArrayList<RecurrencePattern>();

    public Object clone() {
        VEvent copy = (VEvent) super.clone();
        copy.start = start == null ? null : (DateTime) start.clone();
        copy.end = end == null ? null : (DateTime) end.clone();
        copy.rules = new ArrayList<RecurrencePattern>(rules);
        return copy;
    }

    /** The event's unique id, given by its calendar when added. */
    public String getID() throws CalendarComponentException {
        return id;
    }

    public void setID(String id) throws OperationNotSupportedException {
        this.id = id;
    }

    public String getCalID() throws CalendarComponentException {
        return calId;
    }

    public void setCalID(String calId)
            throws OperationNotSupportedException, CalendarComponentException {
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

    public String getLocation() throws CalendarComponentException {
        return location;
    }

    public void setLocation(String location) throws CalendarComponentException {
        this.location = location;
    }

    public DateTime getStart() throws CalendarComponentException {
        return start;
    }

    public void setStart(DateTime start) throws CalendarComponentException {
        this.start = start;
    }

    public DateTime getEnd() throws CalendarComponentException {
        return end;
    }

    public void setEnd(DateTime end) throws CalendarComponentException {
        this.end = end;
    }

    /** The start, as getStart gives it. */
    public DateTime getStartTime() throws CalendarComponentException {
        return getStart();
    }

    /** The end, as getEnd gives it. */
    public DateTime getEndTime() throws CalendarComponentException {
        return getEnd();
    }

    public boolean isAllDay() throws CalendarComponentException {
        return allDay;
    }

    public void setAllDay(boolean allDay) throws CalendarComponentException {
        this.allDay = allDay;
    }

    public boolean isRecurring() throws CalendarComponentException {
        return !rules.isEmpty();
    }

    /** Null when the event does not recur. */
    public RecurrencePattern[] getRecurrenceRules()
            throws OperationNotSupportedException, CalendarComponentException {
        return rules.isEmpty() ? null : rules.toArray(new RecurrencePattern[rules.size()]);
    }

    public void addRecurrenceRule(RecurrencePattern rule) throws CalendarComponentException {
        rules.add(rule);
    }
}
