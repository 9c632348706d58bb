/*
 * Stand-in for the calendar server's client API: a calendar of the in-memory calendar server
 * of SOCSCalendarStore. It hands out copies; add, modify and delete change the server.
 */
package com.sun.comclient.calendar.socs;

import com.sun.comclient.calendar.CalendarComponent;
import com.sun.comclient.calendar.CalendarComponentException;
import com.sun.comclient.calendar.CalendarException;
import com.sun.comclient.calendar.DateTime;
import com.sun.comclient.calendar.ICalendar;
import com.sun.comclient.calendar.OperationNotSupportedException;
import com.sun.comclient.calendar.VEvent;
import com.sun.comclient.calendar.VTodo;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class SOCSCalendar extends ICalendar {

    private final SOCSCalendarStore.Data data;

    SOCSCalendar(SOCSCalendarStore store, String calId) {
        super(store, calId);
        data = SOCSCalendarStore.calendar(calId);
    }

    public VEvent createEvent() {
        return new VEvent();
    }

    public VTodo createTodo() {
        return new VTodo();
    }

    /** Whether [from, to] meets [start, end); a null bound is open. */
    private static boolean meets(DateTime from, DateTime to, DateTime start, DateTime end) {
        if (from == null) {
            from = to;
        }
        if (to == null) {
            to = from;
        }
        return from == null || ((end == null || from.before(end))
            && (start == null || to.after(start) || !from.before(start)));
    }

    public CalendarComponent[] fetchComponents(DateTime start, DateTime end, int flags)
            throws CalendarException {
        List<CalendarComponent> found = new ArrayList<CalendarComponent>();
        synchronized (data) {
            for (VEvent e : (flags & 1) != 0 ? data.events : new ArrayList<VEvent>()) {
                if (meets(e.getStart(), e.getEnd(), start, end)) {
                    found.add((VEvent) e.clone());
                }
            }
            for (VTodo t : (flags & 2) != 0 ? data.todos : new ArrayList<VTodo>()) {
                if (meets(t.getStart(), t.getEnd(), start, end)) {
                    found.add((VTodo) t.clone());
                }
            }
        }
        return found.toArray(new CalendarComponent[found.size()]);
    }

    /** The events of that uid (rid and modifier: every instance is the one event here). */
    public VEvent[] fetchEvents(String uid, String rid, String modifier, Properties props)
            throws CalendarException, OperationNotSupportedException {
        List<VEvent> found = new ArrayList<VEvent>();
        synchronized (data) {
            for (VEvent e : data.events) {
                if (e.getID().equals(uid)) {
                    found.add((VEvent) e.clone());
                }
            }
        }
        return found.toArray(new VEvent[found.size()]);
    }

    /** The events of the range whose summary, description or location contains the text. */
    public VEvent[] searchEvents(DateTime start, DateTime end, String text, int option,
            Properties props) throws CalendarException, OperationNotSupportedException {
        String t = text == null ? "" : text.toLowerCase();
        List<VEvent> found = new ArrayList<VEvent>();
        for (CalendarComponent c : fetchComponents(start, end, 1)) {
            VEvent e = (VEvent) c;
            String all = e.getSummary() + "\n" + e.getDescription() + "\n" + e.getLocation();
            if (all.toLowerCase().contains(t)) {
                found.add(e);
            }
        }
        return found.toArray(new VEvent[found.size()]);
    }

    /**
     * The notify flag is ignored in this stub; in the real client API it has the calendar server
     * send notifications to the event's attendees.
     */
    public void addEvent(VEvent event, boolean notify) throws CalendarException {
        VEvent copy = (VEvent) event.clone();
        try {
            if (copy.getID() == null) {
                event.setID(SOCSCalendarStore.nextId());
                copy.setID(event.getID());
            }
            copy.setCalID(calId);
        } catch (OperationNotSupportedException e) {
            throw new CalendarException(e.getMessage());
        }
        synchronized (data) {
            data.events.add(copy);
        }
    }

    /**
     * The modifier and notify arguments are ignored in this stub, which replaces the whole stored
     * event; in the real client API the modifier chooses which instances of a recurring event
     * change (such as this instance only, or this and later ones).
     */
    public void modifyEvent(VEvent event, String modifier, boolean notify)
            throws CalendarException {
        synchronized (data) {
            data.events.set(indexOf(data.events, event.getID()), (VEvent) event.clone());
        }
    }

    public void deleteEvent(VEvent event, String modifier, boolean notify)
            throws CalendarException {
        synchronized (data) {
            data.events.remove(indexOf(data.events, event.getID()));
        }
    }

    public void addTodo(VTodo todo, boolean notify) throws CalendarException {
        VTodo copy = (VTodo) todo.clone();
        try {
            if (copy.getID() == null) {
                todo.setID(SOCSCalendarStore.nextId());
                copy.setID(todo.getID());
            }
            copy.setCalID(calId);
        } catch (OperationNotSupportedException e) {
            throw new CalendarException(e.getMessage());
        }
        synchronized (data) {
            data.todos.add(copy);
        }
    }

    public void modifyTodo(VTodo todo, String modifier, boolean notify) throws CalendarException {
        synchronized (data) {
            data.todos.set(indexOf(data.todos, todo.getID()), (VTodo) todo.clone());
        }
    }

    public void deleteTodo(VTodo todo, String modifier, boolean notify) throws CalendarException {
        synchronized (data) {
            data.todos.remove(indexOf(data.todos, todo.getID()));
        }
    }

    private static int indexOf(List<? extends CalendarComponent> list, String uid)
            throws CalendarException {
        for (int i = 0; i < list.size(); i++) {
            CalendarComponent c = list.get(i);
            String id = c instanceof VEvent ? ((VEvent) c).getID() : ((VTodo) c).getID();
            if (id.equals(uid)) {
                return i;
            }
        }
        throw new CalendarComponentException("no component " + uid);
    }

    /** calid, name and owner. */
    public Properties getCalProps() {
        synchronized (data) {
            return (Properties) data.props.clone();
        }
    }
}
