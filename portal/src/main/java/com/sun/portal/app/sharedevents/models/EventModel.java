/*
 * Holds an event form's values between the page and the calendar. Setters fill the fields;
 * retrieve either fills defaults for a new event or fetches an existing one into currentEvent;
 * insert turns the fields into a VEvent to add, modify or delete. Each operation builds a new
 * CalendarBaseModel aimed at AppUtils.getTargetCalendarId(), so nothing but the fields is kept
 * between calls. eventUID and eventRID must be set before loading, modifying or deleting, because
 * fetch looks the event up by them. Times are built from startDate's day plus the hour and minute
 * strings, in the user's time zone.
 */
package com.sun.portal.app.sharedevents.models;

import com.sun.comclient.calendar.DateTime;
import com.sun.comclient.calendar.RecurrencePattern;
import com.sun.comclient.calendar.VEvent;
import com.sun.portal.app.sharedevents.util.AppUtils;
import com.sun.portal.app.sharedevents.util.CalUserHelper;
import com.sun.portal.app.sharedevents.util.SharedConstants;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * One event of the community's calendar as the event page edits it: its fields as the page
 * shows them (date, hours and minutes in the user's time zone, repeat interval), read by
 * retrieve and written by insert through a CalendarBaseModel. For a modification only the
 * fields set are changed.
 */
public class EventModel {

    /**
     * The day of both start and end; null means today in at().
     */
    private Date startDate;
    private String startHourField;
    private String startMinField;
    private String endHourField;
    private String endMinField;
    private String repeatIntervalField;
    private String titleField;
    private String locationField;
    private String descField;
    private String eventUID;
    private String eventRID;
    private String recurrenceModifier;
    /**
     * When false, a modification keeps the old event's first recurrence rule and ignores
     * repeatIntervalField.
     */
    private boolean recurrenceChanged;
    private VEvent currentEvent;

    /** LOAD_EVENT_DEFAULTS_CONTEXT: the fields of a new event; LOAD_EVENT_CONTEXT: the event of the UID. */
    public void retrieve(String context) throws Exception {
        if (context.equals(SharedConstants.LOAD_EVENT_DEFAULTS_CONTEXT)) {
            // The start hour is one hour from now and the end hour one more, both as
            // AppUtils.getHoursValue gives them in its "24" mode: at 14:37 they are 15 and 16.
            // Near midnight the hours wrap into the next day, which these fields do not keep.
            DateTime next = new DateTime(TimeZone.getTimeZone(CalUserHelper.getUserTimeZone()));
            next.add(Calendar.HOUR_OF_DAY, 1);
            startHourField = AppUtils.getHoursValue(next, "24");
            next.add(Calendar.HOUR_OF_DAY, 1);
            endHourField = AppUtils.getHoursValue(next, "24");
            startMinField = "00";
            endMinField = "00";
            repeatIntervalField = "Onetime";
        } else if (context.equals(SharedConstants.LOAD_EVENT_CONTEXT)) {
            // Only this branch sets currentEvent; the defaults branch leaves it as it was.
            currentEvent = fetch();
        } else {
            throw new Exception("Invalid retrieve context " + context);
        }
    }

    /** ADD_EVENT_CONTEXT, MODIFY_EVENT_CONTEXT or DELETE_EVENT_CONTEXT. */
    public void insert(String context) throws Exception {
        CalendarBaseModel cbm = calendar();
        if (context.equals(SharedConstants.ADD_EVENT_CONTEXT)) {
            VEvent event = new VEvent();
            setTimes(event);
            setRecurrence(event);
            event.setSummary(titleField);
            event.setLocation(locationField);
            event.setDescription(descField);
            cbm.addEvent(event, false);
        } else if (context.equals(SharedConstants.MODIFY_EVENT_CONTEXT)) {
            // The new VEvent starts from the old ID, start and end, so an unchanged time survives;
            // setTimes overwrites both only when a start date was set.
            VEvent old = fetch();
            VEvent event = new VEvent();
            event.setID(old.getID());
            event.setStart(old.getStart());
            event.setEnd(old.getEnd());
            if (startDate != null) {
                setTimes(event);
            }
            if (recurrenceChanged) {
                setRecurrence(event);
            } else if (old.isRecurring()) {
                // Only the first of the old rules is copied.
                event.addRecurrenceRule(old.getRecurrenceRules()[0]);
            }
            // Null text fields keep the old values, while an empty string still replaces them.
            event.setSummary(titleField != null ? titleField : old.getSummary());
            event.setLocation(locationField != null ? locationField : old.getLocation());
            event.setDescription(descField != null ? descField : old.getDescription());
            cbm.modifyEvent(event, recurrenceModifier, false);
        } else if (context.equals(SharedConstants.DELETE_EVENT_CONTEXT)) {
            // recurrenceModifier is passed unchanged to the calendar, for deletes as for
            // modifications.
            cbm.deleteEvent(fetch(), recurrenceModifier, false);
        } else {
            throw new Exception("Invalid insert context " + context);
        }
    }

    private CalendarBaseModel calendar() throws Exception {
        CalendarBaseModel cbm = new CalendarBaseModel();
        cbm.addCalid(AppUtils.getTargetCalendarId());
        return cbm;
    }

    /** The event of the UID (and RID). */
    private VEvent fetch() throws Exception {
        CalendarBaseModel cbm = calendar();
        cbm.setComponentUID(eventUID);
        cbm.setComponentRID(eventRID);
        cbm.execute(SharedConstants.FETCH_EVENT_BY_ID_CONTEXT);
        ArrayList events = cbm.getAllEvents();
        // Only the first event returned is used; a null or empty list raises an Exception naming
        // the UID.
        if (events == null || events.isEmpty()) {
            throw new Exception("No event " + eventUID);
        }
        return (VEvent) events.get(0);
    }

    /** Start and end on the start date (today when none), in the user's time zone. */
    private void setTimes(VEvent event) throws Exception {
        TimeZone tz = TimeZone.getTimeZone(CalUserHelper.getUserTimeZone());
        event.setStart(at(tz, startHourField, startMinField));
        event.setEnd(at(tz, endHourField, endMinField));
    }

    private DateTime at(TimeZone tz, String hour, String min) {
        Calendar day = Calendar.getInstance(tz);
        day.setTime(startDate != null ? startDate : new Date());
        DateTime dt = new DateTime(tz);
        dt.clear();
        // Year, month and day come from startDate as seen in tz, so one Date can fall on different
        // days for users in different zones. Hour "09" and minute "30" give 09:30:00, and a null
        // or non-numeric field makes parseInt throw NumberFormatException.
        dt.set(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DATE),
            Integer.parseInt(hour), Integer.parseInt(min), 0);
        return dt;
    }

    /** The rule of the repeat interval (none for Onetime). */
    private void setRecurrence(VEvent event) throws Exception {
        String[] intervals = {"Daily", "Weekly", "MonWedFri", "TueThu", "MonTueWedThuFri", "SatSun", "Monthly"};
        int[] frequencies = {40, 50, 50, 50, 50, 50, 60};
        String[] days = {null, null, "MO,WE,FR", "TU,TH", "MO,TU,WE,TH,FR", "SA,SU", null};
        // repeatIntervalField picks one position in the three arrays, giving a frequency code and
        // a day list, each rule built with interval 1 and -1 as third argument; Onetime, null or
        // an unknown value matches nothing and adds no rule.
        for (int i = 0; i < intervals.length; i++) {
            if (intervals[i].equals(repeatIntervalField)) {
                RecurrencePattern rule = new RecurrencePattern(frequencies[i], 1, -1);
                rule.setByDay(days[i]);
                event.addRecurrenceRule(rule);
            }
        }
    }

    public VEvent getCurrentEvent() {
        return currentEvent;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public String getStartHourField() {
        return startHourField;
    }

    public void setStartHourField(String startHourField) {
        this.startHourField = startHourField;
    }

    public String getStartMinField() {
        return startMinField;
    }

    public void setStartMinField(String startMinField) {
        this.startMinField = startMinField;
    }

    public String getEndHourField() {
        return endHourField;
    }

    public void setEndHourField(String endHourField) {
        this.endHourField = endHourField;
    }

    public String getEndMinField() {
        return endMinField;
    }

    public void setEndMinField(String endMinField) {
        this.endMinField = endMinField;
    }

    public String getRepeatIntervalField() {
        return repeatIntervalField;
    }

    public void setRepeatIntervalField(String repeatIntervalField) {
        this.repeatIntervalField = repeatIntervalField;
    }

    public void setTitleField(String titleField) {
        this.titleField = titleField;
    }

    public void setLocationField(String locationField) {
        this.locationField = locationField;
    }

    public void setDescField(String descField) {
        this.descField = descField;
    }

    public void setEventUID(String eventUID) {
        this.eventUID = eventUID;
    }

    public void setEventRID(String eventRID) {
        this.eventRID = eventRID;
    }

    public void setRecurrenceModifier(String recurrenceModifier) {
        this.recurrenceModifier = recurrenceModifier;
    }

    public void setRecurrenceChanged(boolean recurrenceChanged) {
        this.recurrenceChanged = recurrenceChanged;
    }
}
