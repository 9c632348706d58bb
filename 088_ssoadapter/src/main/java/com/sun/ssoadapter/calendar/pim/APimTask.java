/*
 * Adapts a PIM task item to the VTodo calendar-component API, mapping the item's text, subject,
 * status, start date and due date onto description, summary, status, start and end. The
 * constructor copies those values out of the item and, while enableCache is true, drops the item
 * reference, so getters answer from the cached fields and setters change only those fields.
 * update() then reconnects to the parent calendar's task store, adding a new item when no ID is
 * known or fetching one by ID, copies the cached fields onto it, saves it and drops it again;
 * delete() likewise fetches by ID when needed. Dates pass between java.util.Date and DateTime
 * through a UTC string. Most other VTodo operations throw OperationNotSupportedException.
 */
package com.sun.ssoadapter.calendar.pim;

import com.lorrono.pim.PimTaskStatusType;
import com.lorrono.pim.exceptions.PimException;
import com.lorrono.pim.interfaces.PimItem;
import com.lorrono.pim.interfaces.PimTaskItem;
import com.sun.comclient.calendar.Attach;
import com.sun.comclient.calendar.Attendee;
import com.sun.comclient.calendar.CalendarComponentException;
import com.sun.comclient.calendar.DateTime;
import com.sun.comclient.calendar.Duration;
import com.sun.comclient.calendar.ICalendar;
import com.sun.comclient.calendar.OperationNotSupportedException;
import com.sun.comclient.calendar.Organizer;
import com.sun.comclient.calendar.RecurrencePattern;
import com.sun.comclient.calendar.VAlarm;
import com.sun.comclient.calendar.VTodo;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

public class APimTask extends VTodo {
    /**
     * Live PIM item: when non-null, getters read from it and setters write through to it;
     * otherwise the cached fields below stand in. It is null after construction, update() and
     * delete() while enableCache is true, and null from the start when the constructor is given
     * none.
     */
    private PimTaskItem taskItem;
    /**
     * Owning calendar, which supplies the time zone at construction, the calendar ID, and the task
     * collection that update() and delete() use to add or look up items.
     */
    private APimCalendar parentCal;
    /**
     * Formats Dates in GMT with the pattern below and is non-lenient; each instance builds its own
     * because SimpleDateFormat keeps mutable state.
     */
    private SimpleDateFormat isoFormatter;
    /**
     * Basic ISO form with a four-digit year, two-digit month and day, a literal T, two-digit hour,
     * minute and second, and a literal Z; the Z is accurate only because the formatter's zone is
     * set to GMT.
     */
    private String isoFormat = "yyyyMMdd'T'HHmmss'Z'";
    private boolean isNew = false;
    /**
     * Time zone of the parent calendar, captured once in the constructor and handed to every
     * DateTime that toDateTime builds.
     */
    private TimeZone tz = null;
    /**
     * Cached description. Together with the fields down to id, it holds the item's values while
     * taskItem is null, and update() copies these values back.
     */
    private String description = null;
    private DateTime start = null;
    private DateTime end = null;    
    /**
     * Defaults to NOT_COMPLETE, so a task built without an item, or whose status read failed,
     * reports not complete; setStatus writes only COMPLETE or NOT_COMPLETE here.
     */
    private PimTaskStatusType status = PimTaskStatusType.NOT_COMPLETE;
    private String summary = null;
    /**
     * Store ID of the item. Null means the task has not been saved yet, which makes update() add a
     * new item instead of looking one up, and makes delete() do nothing when no item is held.
     */
    private String id = null;
    /**
     * Shared by every instance. While true, each instance releases its item right after reading or
     * saving it, so values are served from the cached fields rather than re-read from the store.
     */
    private static boolean enableCache = true ;
    
    public APimTask(APimCalendar cal, PimTaskItem item, boolean isNew) {
        this.taskItem = item;
        this.parentCal = cal;
        this.isNew = isNew;
        this.isoFormatter = new SimpleDateFormat(isoFormat);
        isoFormatter.setTimeZone(new SimpleTimeZone(0, "GMT"));
        isoFormatter.setLenient(false);
        // Must be set before the date conversions below, because toDateTime passes it to each
        // DateTime it builds.
        tz = cal.getTimeZone();
        // With a null item every cached field keeps its default, and the instance acts as a blank
        // task until setters fill it.
        if(taskItem != null) {
            try {
                description = taskItem.getText() ;
                status = taskItem.getStatus() ;
                summary = taskItem.getSubject() ;
                id = taskItem.getID() ;    
                // The due date maps to the VTodo end; a null due date gives a null end.
                end = toDateTime(taskItem.getDueDate()) ;
                start = toDateTime (taskItem.getStartDate()) ;
                // Reached only when every read succeeds. If a read throws, the trace is printed,
                // fields after the failing read keep their defaults, and taskItem stays set, so
                // getters keep reading the item directly.
                if (enableCache) taskItem = null ;
            } catch (PimException pex) {
                pex.printStackTrace();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Same as the three-argument form with isNew false.
     */
    public APimTask(APimCalendar cal, PimTaskItem item) {
        this(cal, item, false);
    }

    /**
     * Formats the instant as a UTC string, then builds a DateTime from it in the calendar's zone.
     * Seconds survive, but milliseconds are dropped because the pattern has no field for them.
     * Null in gives null out.
     */
    private DateTime toDateTime(Date date) throws Exception {
        if (date != null) {
            String tmp = this.isoFormatter.format(date);
            return new DateTime(tmp, this.tz);
        }
        return null;
    }

    /**
     * Like most operations in this class, rejects the call with an OperationNotSupportedException
     * whose message is empty; alarms, attachments, categories, recurrence, attendees and similar
     * properties have no mapping to the task item.
     */
    public void addAlarmComponent(VAlarm alarm) throws OperationNotSupportedException {
        throw new OperationNotSupportedException("");
    }
    public void addAttachment(Attach attachment) throws OperationNotSupportedException {
        throw new OperationNotSupportedException("");
    }
    public void addCategory(String category) throws OperationNotSupportedException {
        throw new OperationNotSupportedException("");
    }
    public void addExceptionDate(DateTime exceptionDate) throws OperationNotSupportedException {
        throw new OperationNotSupportedException("");
    }
    public void addExceptionRule(RecurrencePattern exceptionRule) throws OperationNotSupportedException {
        throw new OperationNotSupportedException("");
    }
    public void addRecurrenceDate(DateTime recurrenceDate) throws OperationNotSupportedException {
        throw new OperationNotSupportedException("");
    }
    public void addRecurrenceRule(RecurrencePattern recurrenceRule) throws OperationNotSupportedException {
        throw new OperationNotSupportedException("");
    }
    public void addRelatedTo(String relatedTo) throws OperationNotSupportedException {
        throw new OperationNotSupportedException("");
    }
    public void addResource(String resource) throws OperationNotSupportedException {
        throw new OperationNotSupportedException("");
    }
    public VAlarm[] getAlarmComponents() throws OperationNotSupportedException {
        throw new OperationNotSupportedException("");
    }
    public Attach[] getAttachments() throws OperationNotSupportedException {
        throw new OperationNotSupportedException("");
    }
    public String[] getCategories() throws OperationNotSupportedException {
        throw new OperationNotSupportedException("");
    }
    public String getClassification() throws OperationNotSupportedException {
        throw new OperationNotSupportedException("");
    }
    public DateTime getCompletedTime() throws OperationNotSupportedException {
        throw new OperationNotSupportedException("");
    }
    public DateTime getCreated() throws OperationNotSupportedException {
        throw new OperationNotSupportedException("");
    }
    /**
     * Reads the item's text when an item is held, else the cached description. Any failure is
     * printed and rethrown as CalendarComponentException with the original message, the same
     * pattern the other supported getters follow.
     */
    public String getDescription() throws CalendarComponentException {
        try {
            if (taskItem == null) return description ;
            else return taskItem.getText();
        } catch (Exception pex) {
            pex.printStackTrace();
            throw new CalendarComponentException(pex.getMessage());
        }
    }
    public DateTime[] getExceptionDates() throws OperationNotSupportedException {
        throw new OperationNotSupportedException("");
    }
    public RecurrencePattern[] getExceptionRules() throws OperationNotSupportedException {
        throw new OperationNotSupportedException("");
    }
    public String getGeo() throws OperationNotSupportedException {
        throw new OperationNotSupportedException("");
    }
    public DateTime getLastModified() throws OperationNotSupportedException {
        throw new OperationNotSupportedException("");
    }
    public String getLocation() throws OperationNotSupportedException {
        throw new OperationNotSupportedException("");
    }
    public int getPercent() throws OperationNotSupportedException {
        throw new OperationNotSupportedException("");
    }
    public int getPriority() throws OperationNotSupportedException {
        throw new OperationNotSupportedException("");
    }
    public DateTime[] getRecurrenceDates() throws OperationNotSupportedException {
        throw new OperationNotSupportedException("");
    }
    public DateTime getRecurrenceID() throws OperationNotSupportedException {
        throw new OperationNotSupportedException("");
    }
    public boolean isRecurring() throws OperationNotSupportedException {
        throw new OperationNotSupportedException("");
    }
    public RecurrencePattern[] getRecurrenceRules() throws OperationNotSupportedException {
        throw new OperationNotSupportedException("");
    }
    public String[] getRelatedTos() throws OperationNotSupportedException {
        throw new OperationNotSupportedException("");
    }
    public String[] getResources() throws OperationNotSupportedException {
        throw new OperationNotSupportedException("");
    }
    public int getSequence() throws OperationNotSupportedException {
        throw new OperationNotSupportedException("");
    }
    /**
     * When an item is held, converts its start date afresh on each call, so the result reflects
     * the store and not the value cached at construction.
     */
    public DateTime getStart() throws CalendarComponentException {
        try {
            if (taskItem == null) return start ;
            else return toDateTime(taskItem.getStartDate());
        } catch (Exception pex) {
            pex.printStackTrace();
            throw new CalendarComponentException(pex.getMessage());
        }
    }
    /**
     * Returns the status type's own toString text; with no item this comes from the cached value,
     * which is NOT_COMPLETE unless set otherwise.
     */
    public String getStatus() throws CalendarComponentException {
        try {
            if (taskItem == null) return status.toString();
            // This local shadows the field, so unlike isCompleted this read does not refresh the
            // cached status.
            PimTaskStatusType status = taskItem.getStatus();
            return status.toString();
        } catch (Exception ex) {
            ex.printStackTrace();
            throw new CalendarComponentException(ex.getMessage());
        }
    }
    public String getSummary() throws CalendarComponentException {
        try {
            if (taskItem == null) return summary;
            else return taskItem.getSubject();
        } catch (Exception pex) {
            pex.printStackTrace();
            throw new CalendarComponentException(pex.getMessage());
        }
    }
    /**
     * Reports every task as all-day, while setAllDay rejects any change.
     */
    public boolean isAllDay() throws OperationNotSupportedException {
        return true;
    }
    public void removeAlarmComponent(VAlarm alarm) throws OperationNotSupportedException {
        throw new OperationNotSupportedException("");
    }
    public void removeAllAlarmComponents() throws OperationNotSupportedException {
        throw new OperationNotSupportedException("");
    }
    public void removeAllAttachments() throws OperationNotSupportedException {
        throw new OperationNotSupportedException("");
    }
    public void removeAllCategories() throws OperationNotSupportedException {
        throw new OperationNotSupportedException("");
    }
    public void removeAllExceptionDates() throws OperationNotSupportedException {
        throw new OperationNotSupportedException("");
    }
    public void removeAllExceptionRules() throws OperationNotSupportedException {
        throw new OperationNotSupportedException("");
    }
    public void removeAllRecurrenceDates() throws OperationNotSupportedException {
        throw new OperationNotSupportedException("");
    }
    public void removeAllRecurrenceRules() throws OperationNotSupportedException {
        throw new OperationNotSupportedException("");
    }
    public void removeAllRelatedTos() throws OperationNotSupportedException {
        throw new OperationNotSupportedException("");
    }
    public void removeAllResources() throws OperationNotSupportedException {
        throw new OperationNotSupportedException("");
    }
    public void removeAttachment(Attach attachment) throws OperationNotSupportedException {
        throw new OperationNotSupportedException("");
    }
    public void removeCategory(String category) throws OperationNotSupportedException {
        throw new OperationNotSupportedException("");
    }
    public void removeExceptionDate(DateTime exceptionDate) throws OperationNotSupportedException {
        throw new OperationNotSupportedException("");
    }
    public void removeExceptionRule(RecurrencePattern exceptionRule) throws OperationNotSupportedException {
        throw new OperationNotSupportedException("");
    }
    public void removeRecurrenceDate(DateTime recurrenceDate) throws OperationNotSupportedException {
        throw new OperationNotSupportedException("");
    }
    public void removeRecurrenceRule(RecurrencePattern recurrenceRule) throws OperationNotSupportedException {
        throw new OperationNotSupportedException("");
    }
    public void removeRelatedTo(String relatedTo) throws OperationNotSupportedException {
        throw new OperationNotSupportedException("");
    }
    public void removeResource(String resource) throws OperationNotSupportedException {
        throw new OperationNotSupportedException("");
    }
    public void setAllDay(boolean allday) throws OperationNotSupportedException {
        throw new OperationNotSupportedException("");
    }
    public void setClassification(String classification) throws OperationNotSupportedException {
        throw new OperationNotSupportedException("");
    }
    /**
     * Writes through to the item first, so if that write throws the cached field keeps its old
     * value. With no item only the cache changes, and the store sees the change at the next
     * update().
     */
    public void setDescription(String description) throws CalendarComponentException {
        try {
            if(taskItem != null )
                taskItem.setText(description);
            this.description = description ;
        } catch (Exception pex) {
            pex.printStackTrace();
            throw new CalendarComponentException(pex.getMessage());
        }
    }
    public void setDuration(Duration duration) throws OperationNotSupportedException {
        throw new OperationNotSupportedException("");
    }
    public void setGeo(String geo) throws OperationNotSupportedException {
        throw new OperationNotSupportedException("");
    }
    public void setLastModified(DateTime lastModified) throws OperationNotSupportedException {
        throw new OperationNotSupportedException("");
    }
    public void setLocation(String location) throws OperationNotSupportedException {
        throw new OperationNotSupportedException("");
    }
    public void setPercent(int percent) throws OperationNotSupportedException {
        throw new OperationNotSupportedException("");
    }
    public void setPriority(int priority) throws OperationNotSupportedException {
        throw new OperationNotSupportedException("");
    }
    public void setSequence(int sequence) throws OperationNotSupportedException {
        throw new OperationNotSupportedException("");
    }
    public void setStart(DateTime dtstart) throws CalendarComponentException {
        try {
            // With an item held, a null dtstart throws NullPointerException here; only
            // PimException is caught, so it reaches the caller unwrapped. With no item, null
            // simply clears the cached start.
            if (taskItem != null) taskItem.setStartDate(dtstart.getTime()) ;
            start = dtstart ;
        } catch (PimException pex) {
            pex.printStackTrace();
            throw new CalendarComponentException(pex.getMessage());
        }
    }
    public void setStatus(String status) throws CalendarComponentException {
        try {
            // Matching ignores case, so "COMPLETED" and "Completed" both give COMPLETE, and any
            // other text gives NOT_COMPLETE. A null argument raises NullPointerException, which
            // the catch below wraps.
            if (status.equalsIgnoreCase("completed")) {
                this.status = PimTaskStatusType.COMPLETE ;
            } else {
                this.status = PimTaskStatusType.NOT_COMPLETE ;
            }
            // The field is set before the write-through, so it changes even when the item write
            // fails.
            if (taskItem != null)
            taskItem.setStatus(this.status) ;
        } catch (Exception pex) {
            pex.printStackTrace();
            throw new CalendarComponentException(pex.getMessage());
        }
    }
    public void setSummary(String summary) throws CalendarComponentException {
        try {
            // Same write-through order as setDescription: the cache is updated only after the item
            // accepts the subject.
            if (taskItem != null) taskItem.setSubject(summary);
            this.summary = summary ;
        } catch (Exception pex) {
            pex.printStackTrace();
            throw new CalendarComponentException(pex.getMessage());
        }
    }
    
    /**
     * Returns null, so callers cannot rely on this for a text form of the task.
     */
    public String toString() {
        // TODO: Construct a ICS format of task and return
        return null;
    }
    public void setEnd(DateTime dtend) throws CalendarComponentException {
        try {
            // Unlike setStart, a null dtend with an item present fails inside a catch for
            // Exception and is wrapped as CalendarComponentException.
            if (taskItem != null) taskItem.setDueDate(dtend.getTime()) ;
            end = dtend ;
        } catch (Exception pex) {
            pex.printStackTrace();
            throw new CalendarComponentException(pex.getMessage());
        }
        
    }
    public DateTime getEnd() throws CalendarComponentException {
        try {
            // Reads the due date live when an item is held; otherwise returns the cached end,
            // which is null when the item had no due date.
            if (taskItem != null) return toDateTime(taskItem.getDueDate()) ;
            else return end ;
            
        } catch (Exception pex) {
            pex.printStackTrace();
            throw new CalendarComponentException(pex.getMessage());
        }
    }
    /**
     * The calendar ID always comes from the parent calendar, so it cannot be set here.
     */
    public void setCalID(String id) throws OperationNotSupportedException {
        throw new OperationNotSupportedException("");
    }
    public String getCalID() throws CalendarComponentException {
        // Delegates to the parent calendar cast to ICalendar and needs no task item.
        return ((ICalendar)this.parentCal).getCalID();
    }
    public String getUrl() throws OperationNotSupportedException {
        throw new OperationNotSupportedException("");
    }
    public void setUrl(String url) throws OperationNotSupportedException {
        throw new OperationNotSupportedException("");
    }
    public String getID() throws CalendarComponentException {
        try {
            // With no item, returns the cached ID, which stays null until the first successful
            // update().
            if (taskItem != null) return taskItem.getID();
            else return id ;
        } catch (Exception ex) {
            ex.printStackTrace();
            throw new CalendarComponentException(ex.getMessage());
        }
    }
    /**
     * IDs come from the store through update(), so setting one is rejected.
     */
    public void setID(String uid) throws OperationNotSupportedException {
        throw new OperationNotSupportedException("");
    }
    
    public void removeAllRequestStatus() throws OperationNotSupportedException {
        throw new OperationNotSupportedException("");
    }
    
    public void removeRequestStatus(String requeststatus) throws OperationNotSupportedException, CalendarComponentException{
        throw new OperationNotSupportedException("");
    }
    
    public void addRequestStatus(String requeststatus) throws OperationNotSupportedException, CalendarComponentException{
        throw new OperationNotSupportedException("");
    }
    
    public String[] getRequestStatus() throws OperationNotSupportedException, CalendarComponentException{
        throw new OperationNotSupportedException("");
    }
    
    public void setOrganizer(Organizer organizer) throws OperationNotSupportedException, CalendarComponentException{
        throw new OperationNotSupportedException("");
    }
    
    public Organizer getOrganizer() throws OperationNotSupportedException, CalendarComponentException{
        throw new OperationNotSupportedException("");
    }
    
    /**
     * Returns null instead of throwing, so callers get no duration and must use getEnd for the due
     * date.
     */
    public Duration getDuration() throws OperationNotSupportedException, CalendarComponentException{
        return null ;
    }
    
    public void setStamp(DateTime dtstamp) throws OperationNotSupportedException, CalendarComponentException{
        throw new OperationNotSupportedException("");
    }
    
    public DateTime getStamp() throws OperationNotSupportedException, CalendarComponentException{
        throw new OperationNotSupportedException("");
    }
    public void removeAllComments() throws OperationNotSupportedException, CalendarComponentException{
        throw new OperationNotSupportedException("");
    }
    
    public void removeComment(String comment) throws OperationNotSupportedException, CalendarComponentException{
        throw new OperationNotSupportedException("");
    }
    
    public void addComment(String comment) throws OperationNotSupportedException, CalendarComponentException{
        throw new OperationNotSupportedException("");
    }
    
    public String[] getComments() throws OperationNotSupportedException, CalendarComponentException{
        throw new OperationNotSupportedException("");
    }
    
    public void removeAllContacts() throws OperationNotSupportedException, CalendarComponentException{
        throw new OperationNotSupportedException("");
    }
    
    public void removeContact(String contact) throws OperationNotSupportedException, CalendarComponentException{
        throw new OperationNotSupportedException("");
    }
    
    public void addContact(String contact) throws OperationNotSupportedException, CalendarComponentException{
        throw new OperationNotSupportedException("");
    }
    
    public String[] getContacts() throws OperationNotSupportedException, CalendarComponentException{
        throw new OperationNotSupportedException("");
    }
    
    public void removeAllAttendees() throws OperationNotSupportedException, CalendarComponentException{
        throw new OperationNotSupportedException("");
    }
    
    public void removeAttendee(Attendee attendee) throws OperationNotSupportedException, CalendarComponentException{
        throw new OperationNotSupportedException("");
    }
    
    public void addAttendee(Attendee attendee) throws OperationNotSupportedException, CalendarComponentException{
        throw new OperationNotSupportedException("");
    }
    
    public Attendee[] getAttendees() throws OperationNotSupportedException, CalendarComponentException{
        throw new OperationNotSupportedException("");
    }
    
    public boolean hasAttendee() throws OperationNotSupportedException, CalendarComponentException{
        throw new OperationNotSupportedException("");
    }

    public boolean isConfirmed() throws OperationNotSupportedException {
        throw new OperationNotSupportedException("");
    }
    
    public boolean isCompleted() throws CalendarComponentException{
        try{
            // Refreshes the cached status from the item when present, so the cache stays current
            // after the item is released. Failures are wrapped without printing a trace.
            if (taskItem != null ) status = taskItem.getStatus() ;
            if ( status == PimTaskStatusType.COMPLETE) return true ;
            else return false ;
        } catch (Exception ex) {
            throw new CalendarComponentException(ex.getMessage()) ;
        }
    }

    public VAlarm createAlarm() throws OperationNotSupportedException {
        throw new OperationNotSupportedException("");
    }
    public boolean isCalIdTheOrganizer(String calId) throws OperationNotSupportedException {
        throw new OperationNotSupportedException("");
    }
    public Attendee getAttendee(String calid) throws OperationNotSupportedException {
        throw new OperationNotSupportedException("");
    }
    
    /**
     * Deletes through the held item. With no item but a known ID, it fetches the item by ID from
     * the parent calendar's tasks, deletes it, and releases it again while caching is on. With
     * neither, nothing happens.
     */
    public void delete() throws PimException {
        if (taskItem != null)
        taskItem.delete() ;
        else if (id != null) {
            taskItem = (PimTaskItem) parentCal.getTaskItems().getTaskItem(id) ;
            taskItem.delete() ;
            if (enableCache) taskItem = null ;
        }
    }

    public void update() throws PimException {
        // With no held item, reconnects: a null ID means the task has never been saved, so a new
        // item is added; otherwise the stored item is fetched by ID.
        if(taskItem == null) {
            if(id == null) {
                taskItem = (PimTaskItem) parentCal.getTaskItems().addTaskItem();
            } else {
                taskItem = (PimTaskItem) parentCal.getTaskItems().getTaskItem(id) ;
            }
            // Copies the cached values onto the item and skips null fields, so a cleared start or
            // end leaves the item's existing date in place.
            if(description != null) taskItem.setText(description);
            if(status != null) taskItem.setStatus(status);
            if(summary != null) taskItem.setSubject(summary);
            if(end != null) taskItem.setDueDate(end.getTime());
            if(start != null)taskItem.setStartDate(start.getTime());
        }
        // Saves the item. On a PimException the method exits here: isNew keeps its value and the
        // item stays held, so later getters read it live.
        taskItem.update() ;
        isNew = false ;
        // A first save records the ID the store assigned, so later update() and delete() calls can
        // find the item again.
        if (id == null) {
            id = taskItem.getID() ;
        }
        // Releases the item so later reads and writes use the cached fields until the next
        // update().
        if (enableCache) taskItem = null ;
    }
    
    public boolean isPublic() throws OperationNotSupportedException, CalendarComponentException {
        throw new OperationNotSupportedException("");
    }
    
    
    public int getPendingAttendeesCount() throws OperationNotSupportedException, CalendarComponentException {
        throw new OperationNotSupportedException("");
    }
    
    public int getTentativeAttendeesCount() throws OperationNotSupportedException, CalendarComponentException {
        throw new OperationNotSupportedException("");
    }
    
    public int getDeclinedAttendeesCount() throws OperationNotSupportedException, CalendarComponentException {
        throw new OperationNotSupportedException("");
    }
    
    public int getAcceptedAttendeesCount() throws OperationNotSupportedException, CalendarComponentException {
        throw new OperationNotSupportedException("");
    }
    
    /**
     * Alarm queries are rejected, matching addAlarmComponent and createAlarm, which also throw.
     */
    public boolean hasAlarm() throws OperationNotSupportedException, CalendarComponentException {
        throw new OperationNotSupportedException("");
    }    

}
