/*
 * Exercises calendar stores that the SSO adapter factory builds for the signed-in user. The first
 * test reads one UTC day from the groupware calendar, adds and then changes an event and a task,
 * reads the day again and asks for free/busy times, then reads the same day through the calendar
 * server's adapter. The second test expects adding a repeating event to fail and leave nothing
 * behind. The summaries helper flattens components into "summary;" pieces and marks completed
 * tasks, so order and content are checked as one string.
 */
package com.sun.ssoadapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.iplanet.sso.SSOToken;
import com.sun.comclient.calendar.CalendarComponent;
import com.sun.comclient.calendar.CalendarException;
import com.sun.comclient.calendar.CalendarStore;
import com.sun.comclient.calendar.DateTime;
import com.sun.comclient.calendar.FreeBusy;
import com.sun.comclient.calendar.ICalendar;
import com.sun.comclient.calendar.RecurrencePattern;
import com.sun.comclient.calendar.VEvent;
import com.sun.comclient.calendar.VTodo;

import java.util.TimeZone;

import org.junit.Test;

public class CalendarSSOAdapterTest {

    /**
     * All times are given in UTC and each session's time zone is set to UTC, so ISO strings
     * compare unchanged.
     */
    private static final TimeZone UTC = TimeZone.getTimeZone("UTC");

    private static DateTime at(String iso) {
        return new DateTime(iso, UTC);
    }

    private static String summaries(CalendarComponent[] cs) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (CalendarComponent c : cs) {
            // Anything that is not a VEvent is cast to VTodo, so a component of any other type
            // would throw ClassCastException.
            sb.append(c instanceof VEvent ? ((VEvent) c).getSummary() : ((VTodo) c).getSummary())
                .append(c instanceof VTodo && ((VTodo) c).isCompleted() ? " (done)" : "")
                .append(';');
        }
        return sb.toString();
    }

    @Test
    public void listsAddsAndChangesEventsAndTasksAndGivesFreeBusy() throws Exception {
        SSOToken token = TestData.signIn("alice", "alice-secret");
        DateTime day = at("20300114T000000Z");
        DateTime next = at("20300115T000000Z");

        CalendarStore store = (CalendarStore)
            SSOAdapterFactory.getInstance().getConnection("exchangecal", token);
        ICalendar cal = store.openCalendar(null);
        store.getSession().setTimeZone(UTC);
        assertEquals("Alice Smith", cal.getCalID());
        // The window runs from midnight on the 14th to midnight on the 15th; the calendar's own ID
        // is checked first.
        assertEquals("Team meeting;Write report;", summaries(cal.fetchComponents(day, next, 3)));

        VEvent event = cal.createEvent();
        event.setSummary("Lunch");
        event.setStart(at("20300114T120000Z"));
        event.setEnd(at("20300114T130000Z"));
        event.setAllDay(false);
        cal.addEvent(event, false);
        VTodo todo = cal.createTodo();
        todo.setSummary("Book room");
        todo.setStart(at("20300114T100000Z"));
        todo.setEnd(at("20300114T110000Z"));
        cal.addTodo(todo, false);
        event.setSummary("Long lunch");
        event.setEnd(at("20300114T140000Z"));
        // The same event object is changed after it was added: a new summary and an end moved from
        // 13:00 to 14:00.
        cal.modifyEvent(event, null, false);
        // The status completed makes isCompleted true, so this task is shown with " (done)".
        todo.setStatus("completed");
        cal.modifyTodo(todo, null, false);
        // The expected string lists the two events first, then the two tasks.
        assertEquals("Team meeting;Long lunch;Write report;Book room (done);",
            summaries(cal.fetchComponents(day, next, 3)));

        FreeBusy[] busy = cal.getFreeBusy(day, next).getFreeBusy();
        assertEquals(2, busy.length);
        assertEquals("20300114T120000Z", busy[1].getStart().toISOString());
        // The second busy period runs from 12:00 to the changed end of 14:00, which shows that the
        // modification reached the store.
        assertEquals("20300114T140000Z", busy[1].getEnd().toISOString());

        // The calendar server's adapter.
        CalendarStore socs = (CalendarStore)
            SSOAdapterFactory.getInstance().getConnection("cal", token);
        assertTrue(socs.isConnected());
        // The calendar server's fixture holds a single component on that day.
        assertEquals("Planning;",
            summaries(socs.openCalendar(null).fetchComponents(day, next, 1)));
    }

    /** The groupware item can't take a new recurrence, so adding a repeating event fails whole. */
    @Test
    public void refusesANewEventWhoseRecurrenceCannotBeSaved() throws Exception {
        SSOToken token = TestData.signIn("alice", "alice-secret");
        CalendarStore store = (CalendarStore)
            SSOAdapterFactory.getInstance().getConnection("exchangecal", token);
        ICalendar cal = store.openCalendar(null);
        store.getSession().setTimeZone(UTC);

        VEvent event = cal.createEvent();
        event.setSummary("Stand-up");
        event.setStart(at("20300121T090000Z"));
        event.setEnd(at("20300121T091500Z"));
        event.setAllDay(false);
        // A recurrence rule is attached before the add, and the store cannot save it.
        event.addRecurrenceRule(new RecurrencePattern(40, 1, 5));
        try {
            cal.addEvent(event, false);
            fail("added without its recurrence");
        } catch (CalendarException expected) {
        }
        // An empty string means no component at all that day, so the event was not saved without
        // its rule either.
        assertEquals("", summaries(cal.fetchComponents(at("20300121T000000Z"), at("20300122T000000Z"), 3)));
    }
}
