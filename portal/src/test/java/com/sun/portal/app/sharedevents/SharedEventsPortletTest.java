/*
 * Drives the shared events portlet through CommunityPage.press after one sign-in for the whole
 * class, each press taking the page returned by the previous one. One test creates an event, finds
 * it in the list, opens it by its edit link, saves changes, reopens it and deletes it. The other
 * test checks that a delete with no event chosen shows an alert. The edit helper reads the row's
 * edit control and the event's uid out of the rendered list, so that later presses can target that
 * row.
 */
package com.sun.portal.app.sharedevents;

import static com.sun.portal.app.CommunityPage.press;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sun.portal.app.CommunityPage;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Shared events in their portlet (the events list and EventBackingBean's page through the
 * portlet bridge), on the community's calendar of the calendar server stand-in.
 */
public class SharedEventsPortletTest {

    /**
     * Portlet name, used both to render the portlet and as the target of every press.
     */
    private static final String P = "SharedEventsPortlet";

    @BeforeClass
    public static void signIn() throws Exception {
        CommunityPage.signIn("carol", "carol-secret");
    }

    /** The list's edit link of the event with that title: its row and the event's uid. */
    private static String[] edit(String part, String title) {
        // The lazy .*? with DOTALL crosses line breaks but stops at the first edit id and uid
        // after the title cell, so both groups come from that title's row. Group 1 is the row's
        // control, such as list:3:edit, and group 2 is the uid. When nothing matches, the method
        // returns null and the caller's link[0] throws.
        Matcher m = Pattern.compile("<td>" + title + "</td>.*?id=\"[^\"]*:(list:\\d+:edit)\".*?'uid':'([^']*)'",
            Pattern.DOTALL).matcher(part);
        return m.find() ? new String[] {m.group(1), m.group(2)} : null;
    }

    @Test
    public void createsListsEditsAndDeletesAnEvent() throws Exception {
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        day.setTimeZone(TimeZone.getTimeZone("GMT"));
        // Two days ahead, formatted in GMT. The list shows a start as the date without dashes
        // followed by T093000Z, so 09:30 is read as GMT, and the formatter must use the same zone.
        String date = day.format(new Date(System.currentTimeMillis() + 2 * 86400000L));
        String p = press(CommunityPage.portlet(P), P, "new", null, null);
        p = press(p, P, "save", null, null, "title", "Ridge walk", "location", "North ridge", "desc", "Bring water",
            "date", date, "startHour", "09", "startMin", "30", "endHour", "12", "endMin", "00", "repeat", "Onetime");
        assertTrue(p, p.contains("<td>Ridge walk</td>") && p.contains("<td>North ridge</td>")
            && p.contains("<td>" + date.replace("-", "") + "T093000Z</td>"));

        String[] link = edit(p, "Ridge walk");
        // Presses the row's edit control and sends along the uid that the list's link carries.
        p = press(p, P, link[0], null, null, "=uid", link[1]);
        assertTrue(p, p.contains("Edit event") && p.contains("value=\"Ridge walk\"") && p.contains("value=\"" + date + "\""));
        p = press(p, P, "save", null, null, "title", "Ridge walk at dawn", "location", "North ridge", "desc", "Bring water",
            "date", date, "startHour", "06", "startMin", "00", "endHour", "09", "endMin", "00", "repeat", "Weekly");
        assertTrue(p, p.contains("<td>Ridge walk at dawn</td>") && p.contains("T060000Z</td>"));

        link = edit(p, "Ridge walk at dawn");
        p = press(p, P, link[0], null, null, "=uid", link[1]);
        // The reopened form has Weekly selected, which shows that the second save stored the
        // repeat choice.
        assertTrue(p, p.contains("<option value=\"Weekly\" selected=\"selected\">"));
        p = press(p, P, "delete", null, null);
        // Deletes the event that is open in the form, so its title must be gone from the list.
        assertFalse(p, p.contains("Ridge walk"));
    }

    @Test
    public void refusesToDeleteWhenNoEventIsChosen() throws Exception {
        String p = press(CommunityPage.portlet(P), P, "new", null, null);
        p = press(p, P, "delete", null, null);
        assertTrue(p, p.contains("<p class=\"alert\">The event was not deleted: No event is chosen.</p>"));
        // Cancel ends the new-event form that this test opened.
        press(p, P, "cancel", null, null);
    }
}
