/*
 * Checks the shared tasks portlet. When signed in, it lists the calendar's tasks with 0 selected,
 * and one row picked through the select press raises the count to 1. With the cookie handler
 * removed, so that no session cookie goes with the request, the portlet shows the alert that the
 * calendar cannot be opened.
 */
package com.sun.portal.app.sharedtasks;

import static org.junit.Assert.assertTrue;

import com.sun.portal.app.CommunityPage;
import com.sun.portal.test.PortalServer;

import java.net.CookieHandler;

import org.junit.Test;

/**
 * Shared tasks in their portlet (TaskListBean's table through the portlet bridge): the tasks of
 * the community's calendar (calendar server stand-in, calendar-data.txt) and their selection.
 */
public class SharedTasksPortletTest {

    private static final String P = "SharedTasksPortlet";

    @Test
    public void listsTheTasksAndSelectsRows() throws Exception {
        CommunityPage.signIn("carol", "carol-secret");
        String p = CommunityPage.portlet(P);
        assertTrue(p, p.contains("<td>Buy boots</td>") && p.contains("<td>Print the trail map</td>")
            && p.contains("0 selected"));
        p = CommunityPage.press(p, P, "select", null, null, "rows:1:pick", "true");
        assertTrue(p, p.contains("1 selected"));
    }

    @Test
    public void opensNoCalendarToNobodySignedIn() throws Exception {
        // Touches the server first so that it is running before the cookie handler is removed.
        PortalServer.url("/");
        CookieHandler cookies = CookieHandler.getDefault();
        // A null default handler drops the session cookie from any earlier sign-in. The finally
        // block puts the handler back so that other tests keep their session.
        CookieHandler.setDefault(null);
        try {
            String p = CommunityPage.portlet(P);
            assertTrue(p, p.contains("<p class=\"alert\">The community's calendar cannot be opened.</p>"));
        } finally {
            CookieHandler.setDefault(cookies);
        }
    }
}
