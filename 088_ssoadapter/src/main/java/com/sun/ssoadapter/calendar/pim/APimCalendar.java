/*
 * Presents the store's PIM container as one ICalendar: appointments from the calendar folder
 * become APimEvent objects and task items become APimTask objects. fetchComponents applies a
 * start/end filter to the folder's items and converts each one, and getFreeBusy derives busy
 * periods from those events. Adds, modifications and deletes are passed to the item object's own
 * update or delete. The container is captured once at construction, so the store must already be
 * connected. The time zone lives in the store's session, which every calendar of that store
 * shares.
 */
package com.sun.ssoadapter.calendar.pim;

import com.lorrono.pim.PimFolderType;
import com.lorrono.pim.exceptions.PimException;
import com.lorrono.pim.interfaces.PimAppointmentItem;
import com.lorrono.pim.interfaces.PimAppointmentItemFilter;
import com.lorrono.pim.interfaces.PimAppointmentItems;
import com.lorrono.pim.interfaces.PimCalendar;
import com.lorrono.pim.interfaces.PimContainer;
import com.lorrono.pim.interfaces.PimTask;
import com.lorrono.pim.interfaces.PimTaskItem;
import com.lorrono.pim.interfaces.PimTaskItemFilter;
import com.lorrono.pim.interfaces.PimTaskItems;
import com.sun.comclient.calendar.CalendarComponent;
import com.sun.comclient.calendar.CalendarException;
import com.sun.comclient.calendar.CalendarSession;
import com.sun.comclient.calendar.CalendarStore;
import com.sun.comclient.calendar.DateTime;
import com.sun.comclient.calendar.FreeBusy;
import com.sun.comclient.calendar.ICalendar;
import com.sun.comclient.calendar.OperationNotSupportedException;
import com.sun.comclient.calendar.VEvent;
import com.sun.comclient.calendar.VFreeBusy;
import com.sun.comclient.calendar.VTodo;

import java.util.Properties;
import java.util.TimeZone;
import java.util.Vector;

/**
 * An Lorrono calendar instance.
 *
 */
public class APimCalendar extends ICalendar {

    /**
     * Taken from the store at construction; every folder lookup below goes through it.
     */
    private PimContainer pimContainer = null;

    /**
     * Folders are looked up on each call; none are cached in this object.
     */
    PimCalendar getCalendarFolder() throws PimException {
	return (PimCalendar)pimContainer.getFolder(PimFolderType.CALENDAR);
    }

    PimTask getTaskFolder() throws PimException {
	return (PimTask)pimContainer.getFolder(PimFolderType.TASK);
    }

    PimAppointmentItems getAppointmentItems() throws PimException {
	return getCalendarFolder().getAppointmentItems();
    }

    PimTaskItems getTaskItems() throws PimException {
	return getTaskFolder().getTaskItems();
    }

    public APimCalendar(CalendarStore store, String calId)
	  throws CalendarException {
	super(store, calId);
	// The cast requires an APimCalStore; any other store type fails here with a
	// ClassCastException.
	APimCalStore eStore = (APimCalStore)store;
	pimContainer = eStore.getPimContainer();
    }

    //	 VEvent Operations	 
    public VEvent createEvent() throws OperationNotSupportedException {
	try {
	    // A new event is built with no backing item; any failure is reported as
	    // OperationNotSupportedException with the original message.
	    return (new APimEvent(this, null, true));
	} catch (Exception e) {
	    e.printStackTrace();
	    throw new OperationNotSupportedException(e.getMessage());
	}
    }

    //	 VTodo Operations	 
    public VTodo createTodo() throws OperationNotSupportedException {
	try {
	    return new APimTask(this, null, true);
	} catch (Exception e) {
	    e.printStackTrace();
	    throw new OperationNotSupportedException(e.getMessage());
	}
    }

    public String getDisplayName() throws OperationNotSupportedException {
	throw new OperationNotSupportedException("Method getDisplayName() not supported");
    }

    public VTodo[] fetchTodos(String uid, String rid, String modifier) throws OperationNotSupportedException {
	throw new OperationNotSupportedException("Method fetchTodos(String, String, String) not supported");
    }

    public VEvent[] fetchEvents(String uid, String rid, String modifier) throws OperationNotSupportedException {
	throw new OperationNotSupportedException("Method fetchEvents(String, String, String) not supported");
    }

    // flags: bit 1 selects events, bit 2 selects tasks
    public CalendarComponent[] fetchComponents(DateTime sTime, DateTime eTime, int flags) throws CalendarException  {
	VEvent events[] = null;
	VTodo tasks[] = null;
	try {
	    // Bit 1 selects appointments bounded by the start and end times.
	    if ((flags & 1) != 0) {
		PimAppointmentItems appItems = getAppointmentItems();
		PimAppointmentItemFilter appFilter = appItems.getAppointmentItemFilter();
		// DateTime is cast to java.util.Calendar to obtain the Date the filter expects.
		appFilter.setStartTime(((java.util.Calendar)sTime).getTime());
		appFilter.setEndTime(((java.util.Calendar)eTime).getTime());
		// The filter is configured before toEvents starts walking the same item collection.
		events = toEvents(appItems);
		// Only exact equality returns early, so flags 3 goes on to add tasks to the events.
		if (flags == 1)
		    return (CalendarComponent[])events;
	    }

	    // Bit 2 selects tasks, using the range as start date and due date.
	    if ((flags & 2) != 0) {
		PimTaskItems taskItems = getTaskItems();
		PimTaskItemFilter taskFilter = taskItems.getTaskItemFilter();
		taskFilter.setStartDate(((java.util.Calendar)sTime).getTime());
		taskFilter.setDueDate(((java.util.Calendar)eTime).getTime());

		tasks = toTasks(taskItems);
		if (flags == 2)
		    return (CalendarComponent[])tasks;
	    }

	    // Combined path: events first, then tasks. With flags 3, 2 events and 1 task give len 3,
	    // cc[0..1] events and cc[2] the task; flags 0 gives an empty array; flags 5 copies only
	    // the events.
	    int len = 0;
	    if (events != null) 
		len += events.length;
	    if (tasks != null) 
		len += tasks.length;
    
	    CalendarComponent cc[] = new CalendarComponent[len];
	    int i = 0;
	    // i is left at events.length so the task loop continues filling after the events.
	    if (events != null)
		for (i=0; i<events.length; i++) cc[i] = (CalendarComponent)events[i];
	    if (tasks != null)
		for (int j=0; j<tasks.length; j++, i++) cc[i] = (CalendarComponent)tasks[j];
	    return cc;
	} catch (Exception e) {
	    // Any failure, including a cast error, becomes a CalendarException that keeps only the
	    // message.
	    e.printStackTrace();
	    throw new CalendarException(e.getMessage());
	}
    }

    /**
     * The busy periods of the events between sTime and eTime.
     */
    public VFreeBusy getFreeBusy(DateTime sTime, DateTime eTime) throws CalendarException {
	// Flag 1 returns the events-only array, so each element can be cast to VEvent; each event
	// yields one busy period, with no merging of overlaps.
	CalendarComponent[] events = fetchComponents(sTime, eTime, 1);
	FreeBusy[] busy = new FreeBusy[events.length];
	for (int i = 0; i < events.length; i++) {
	    VEvent event = (VEvent)events[i];
	    busy[i] = new FreeBusy(event.getStart(), event.getEnd());
	}
	return new APimFreeBusy(false, busy);
    }

    public CalendarComponent[] fetchComponents (String uid, String rid, String modifier) throws OperationNotSupportedException {
	throw new OperationNotSupportedException("Method fetchComponents(String, String, String) not supported");
    }

    public void addEvent(VEvent event, boolean notify) throws CalendarException {
	try {
	    // Adding and modifying both persist through update(); the notify flag and modifier are not
	    // used, and the cast requires an APimEvent.
	    APimEvent pimEvent = (APimEvent)event;
	    pimEvent.update();
	} catch (Exception e) {
	    e.printStackTrace();
	    throw new CalendarException(e.getMessage());
	}
    }

    public void addTodo(VTodo todo, boolean notify) throws CalendarException {
	try {
	    APimTask pimTask = (APimTask)todo;
	    pimTask.update();
	} catch (Exception e) {
	    e.printStackTrace();
	    throw new CalendarException(e.getMessage());
	}
    }

    public void modifyEvent(VEvent event, String modifier, boolean notify) throws CalendarException {
	try {
	    APimEvent pimEvent = (APimEvent)event;
	    pimEvent.update();
	} catch (Exception e) {
	    e.printStackTrace();
	    throw new CalendarException(e.getMessage());
	}
    }

    public void modifyTodo(VTodo todo, String modifier, boolean notify) throws CalendarException{
	try {
	    APimTask pimTask = (APimTask)todo;
	    pimTask.update();
	} catch (Exception e) {
	    e.printStackTrace();
	    throw new CalendarException(e.getMessage());
	}
    }

    public void deleteEvent(VEvent event, String modifier, boolean notify) throws CalendarException {
	try {
	    APimEvent pimEvent = (APimEvent)event;
	    // Deletion is delegated to the event object; a non-APimEvent fails the cast and is
	    // rewrapped.
	    pimEvent.delete();
	} catch (Exception e) {
	    e.printStackTrace();
	    throw new CalendarException(e.getMessage());
	}
    }

    public void deleteTodo(VTodo todo, String modifier, boolean notify) throws CalendarException {
	try {
	    APimTask pimTask = (APimTask)todo;
	    pimTask.delete();
	} catch (Exception e) {
	    e.printStackTrace();
	    throw new CalendarException(e.getMessage());
	}
    }


    //	Calendar Properties	
    public Properties getCalProps() throws OperationNotSupportedException {
	throw new OperationNotSupportedException("Method getCalProps() not supported");
    }

    public void setCalProps(Properties props) throws OperationNotSupportedException {
	throw new OperationNotSupportedException("Method getCalProps() not supported");
    }

    private VEvent[] toEvents(PimAppointmentItems pItems) throws PimException {

	// A null collection yields null, which fetchComponents counts as zero items.
	if (pItems == null)
	    return null;

	Vector tmp = new Vector();
	// Items are read with first/next until null is returned, one APimEvent per appointment.
	for (PimAppointmentItem pItem = pItems.getFirstAppointmentItem();
		pItem != null; pItem = pItems.getNextAppointmentItem()) {
	    tmp.addElement(new APimEvent(this, pItem));
	}
	// The array is typed APimEvent, which is a VEvent, so the cast succeeds.
	return (VEvent[])tmp.toArray(new APimEvent[tmp.size()]);
    }

    private VTodo[] toTasks(PimTaskItems tItems) throws PimException {

	if (tItems == null)
	    return null;
	Vector tmp = new Vector();
	for (PimTaskItem tItem = tItems.getFirstTaskItem();
		tItem != null; tItem = tItems.getNextTaskItem()) {
	    tmp.addElement(new APimTask(this, tItem));
	}
	return (VTodo[])tmp.toArray(new APimTask[tmp.size()]);
    }

    public boolean isUserTheOwner(String org) {
	// Ownership is granted for any organizer value.
	return true;
    }

    public String toString() {
	return "APimCalendar: " + super.calId;
    }

    public String toRFC2445() {
	return null;
    }

    public void setTimeZone(TimeZone tz) {
    	CalendarStore cs = getStore();
    	CalendarSession session = cs.getSession();
    	// The zone is stored in the store's session, so it applies to every calendar sharing that
    	// session.
    	session.setTimeZone(tz);
    }

    public TimeZone getTimeZone() {
    	CalendarStore cs = getStore();
    	CalendarSession session = cs.getSession();
    	return session.getTimeZone();
    }
}
