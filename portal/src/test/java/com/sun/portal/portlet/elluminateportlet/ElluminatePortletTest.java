/*
 * Drives the meeting portlet through its page. connect() opens edit mode, submits the server URL
 * and credentials, and returns the view page that later clicks and form submits start from. One
 * meeting service is started for the whole class, and every expected link embeds its server URL,
 * so the assertions depend on the port reported in this run. The meeting service and its data are
 * shared by all tests in the class.
 */
package com.sun.portal.portlet.elluminateportlet;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.sun.portal.test.PlutoPage;

import stubs.MeetingService;

/**
 * ElluminatePortlet on the Pluto page against the meeting service stand-in (stubs/data/meetings.xml):
 * the connection set up in edit mode, all and active meetings for a moderator and a participant,
 * a meeting created through the Create page's form (sent to a render URL), and a refused login.
 */
public class ElluminatePortletTest {

    private static final String NAME = "ElluminatePortlet";
    private static MeetingService service;
    private static String serverUrl;

    @BeforeClass
    public static void startService() throws Exception {
        service = new MeetingService(new File("stubs/data/meetings.xml"));
        // The port returned by start is built into serverUrl, which connect submits and which the
        // expected join links contain.
        serverUrl = "http://localhost:" + service.start(0) + "/";
    }

    @AfterClass
    public static void stopService() {
        service.stop();
    }

    private static String connect(String user, String password) throws Exception {
        // Each connect starts again from the portlet's window on the page and switches it to edit
        // mode, so a test can sign in as another user midway, as showsAllAndActiveMeetingsByRole
        // does.
        String edit = PlutoPage.click(PlutoPage.portlet(PlutoPage.PAGE, NAME), NAME, "edit");
        return PlutoPage.submit(edit, NAME, "live_server", "on", "server_url", serverUrl,
            "user_name", user, "user_password", password, "command", "Finished");
    }

    @Test
    public void setsUpTheConnectionAndListsActiveMeetings() throws Exception {
        String view = connect("mary", "mary-pw");
        assertTrue(view, view.contains("mary (Moderator) on " + serverUrl + ": Active Meetings Listed"));
        // The view escapes the apostrophe in the meeting name as an HTML numeric entity, so the
        // check looks for &#039;.
        assertTrue(view, view.contains("Moderators&#039; desk") && view.contains("Open class")
            && view.contains("Mary Moderator"));
        assertFalse(view, view.contains("Kick-off 2001"));
    }

    @Test
    public void linksTheListedMeetingsToTheUsersServer() throws Exception {
        String view = connect("mary", "mary-pw");
        assertTrue(view, view.contains("<a href=\"" + serverUrl + "join_meeting.html?meetingId=5003\">Open class</a>"));
    }

    @Test
    public void showsAllAndActiveMeetingsByRole() throws Exception {
        String view = connect("paul", "paul-pw");
        String all = PlutoPage.click(view, NAME, "Show All");
        assertTrue(all, all.contains("paul (Participant)") && all.contains("All meetings listed"));
        assertTrue(all, all.contains("Kick-off 2001") && all.contains("Open class"));
        assertFalse(all, all.contains("Moderators&#039; desk"));
        String active = PlutoPage.click(all, NAME, "Show Active");
        assertTrue(active, active.contains("Active meetings listed") && active.contains("Open class"));
        assertFalse(active, active.contains("Kick-off 2001"));
        String moderator = PlutoPage.click(connect("mary", "mary-pw"), NAME, "Show All");
        assertTrue(moderator, moderator.contains("mary (Moderator)") && moderator.contains("Kick-off 2001")
            && moderator.contains("Moderators&#039; desk") && moderator.contains("Open class"));
    }

    @Test
    public void createsAMeetingFromTheForm() throws Exception {
        String create = PlutoPage.click(connect("mary", "mary-pw"), NAME, "Create");
        // Now plus 86400000 ms, which is one day, is formatted the way the form expects a date;
        // the same string is expected in the confirmation and in the listing.
        String tomorrow = new SimpleDateFormat("MM/dd/yyyy").format(new Date(System.currentTimeMillis() + 86400000L));
        // An empty name is refused with the required-name message, and the next submit is built
        // from that error page, so that page must still carry the form.
        String unnamed = PlutoPage.submit(create, NAME, "meeting_name", "", "command", "Create Meeting");
        assertTrue(unnamed, unnamed.contains("Meeting Name Required: Please enter Meeting Name"));
        String created = PlutoPage.submit(unnamed, NAME, "meeting_name", "Trail planning", "meeting_private", "false",
            "start_date", tomorrow, "start_hour", "10", "start_minute", "00", "start_AMPM", "0",
            "end_date", tomorrow, "end_hour", "11", "end_minute", "30", "end_AMPM", "0", "command", "Create Meeting");
        // start_AMPM and end_AMPM of 0 show as AM, so hours 10:00 and 11:30 are expected as 10:00
        // AM and 11:30 AM.
        assertTrue(created, created.contains("Meeting created: <a href=\"" + serverUrl + "join_meeting.html?meetingId=5004\">Trail planning</a>,\n"
            + tomorrow + " 10:00 AM to " + tomorrow + " 11:30 AM,"));
        String all = PlutoPage.click(created, NAME, "Main Page");
        all = PlutoPage.click(all, NAME, "Show All");
        assertTrue(all, all.contains("Trail planning") && all.contains("<td>" + tomorrow + " 10:00 AM</td><td>" + tomorrow + " 11:30 AM</td>"));
    }

    @Test
    public void refusesWrongCredentials() throws Exception {
        String edit = connect("mary", "wrong");
        assertTrue(edit, edit.contains("Unable to login to Elluminate with the given credentials"));
        // A refused login leaves the portlet on the edit form, whose Finished button is still
        // present.
        assertTrue(edit, edit.contains("value=\"Finished\""));
    }
}
