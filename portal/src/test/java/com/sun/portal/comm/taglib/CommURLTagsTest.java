package com.sun.portal.comm.taglib;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sun.portal.test.PortalServer;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;

/**
 * The URL tags on the page of the channel CommClients, whose URL patterns (display profile) give
 * the calendar start, view, event, compose-event and compose-task pages, the mail client start and compose pages
 * and the address book start and contact pages.
 */
public class CommURLTagsTest {

    @Test
    public void emitAndTestTheURLsOfTheThreeClients() throws Exception {
        String page = PortalServer.get("/dt?provider=CommClients&calid=team%20cal").body;
        String today = new SimpleDateFormat("yyyyMMdd").format(new Date());
        assertTrue(page, page.contains("<a href=\"http://localhost:8080/calendar/?calid=team+cal\">Open the calendar</a>"));
        assertTrue(page, page.contains("<a href=\"http://localhost:8080/calendar/?calid=team+cal&view=day&date=" + today + "\">Today</a>"));
        assertTrue(page, page.contains("Events can be opened."));
        assertFalse(page, page.contains("Tasks can be opened."));
        assertTrue(page, page.contains("<a href=\"http://localhost:8080/calendar/?calid=team+cal&view=newevent&date=" + today + "T000000Z\">New event today</a>"));
        assertTrue(page, page.contains("<a href=\"http://localhost:8080/calendar/?calid=team+cal&view=newtask&date=" + today + "T000000Z\">New task for today</a>"));
        assertFalse(page, page.contains("The calendar writes mail."));

        assertTrue(page, page.contains("Mail can be opened.") && page.contains("New mail can be written."));
        assertFalse(page, page.contains("Messages can be opened."));
        assertTrue(page, page.contains("The address book can be opened.") && page.contains("Contacts can be opened."));
        assertFalse(page, page.contains("The address book has calendar views."));
    }
}
