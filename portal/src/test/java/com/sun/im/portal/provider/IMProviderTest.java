/*
 * Signs a user in, fetches portal pages through PortalServer and checks the IM channel's HTML, its
 * edit form and its launch redirects. Each test depends on the server's data and on the session
 * SignIn.in leaves. Edits posted for a user persist, which the edit test checks step by step.
 */
package com.sun.im.portal.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.im.portal.SignIn;
import com.sun.portal.test.PortalServer;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Test;

/**
 * The IM channel (dt?provider=IM) on the IM server stand-in's data (im-server.xml): alice is
 * online with bob (offline) in Team and carol in Friends; bob has alice and carol.
 */
public class IMProviderTest {

    /**
     * Signing out after each test keeps one test's token from carrying over into the next.
     */
    @After
    public void signOut() {
        SignIn.out();
    }

    @Test
    public void showsTheContactsWithPresenceAndLaunchesTheClient() throws Exception {
        SignIn.in("alice");
        String page = PortalServer.get("/dt?provider=IM").body;
        assertTrue(page, page.contains("alice on localhost:49909"));
        // (?s) lets ".*" cross lines; the groups must appear in this order, Friends before Team.
        assertTrue(page, page.matches("(?s).*<h3>Friends</h3>\\s*<ul>\\s*<li>Carol Clark \\(AWAY\\).*"
                                      + "<h3>Team</h3>\\s*<ul>\\s*<li>Bob Brown \\(OFFLINE\\).*"));

        Matcher launch = Pattern.compile("<a href=\"([^\"]*)\">Start the IM client").matcher(page);
        assertTrue(page, launch.find());
        // The link is read from HTML, where "&" appears as "&amp;".
        String link = launch.group(1).replace("&amp;", "&");
        assertTrue(link, link.contains("codebase=http://localhost:") && link.contains("&user=alice&token="));
        // Paths given to PortalServer.get start below the /portal context, so that prefix is cut
        // from the link.
        PortalServer.Response r = PortalServer.get(link.substring("/portal".length()));
        String client = r.connection.getHeaderField("Location");
        assertEquals(302, r.status);
        assertTrue(client, client.contains("/portal/imclient/IMLaunch.jsp?provider=IM&launch=jnlp"));
        r = PortalServer.get(client.substring(client.indexOf("/imclient/")));
        // Spaces and case are removed so that "charset=UTF-8" and "charset=utf-8" both match.
        assertEquals("application/x-java-jnlp-file;charset=utf-8",
                     r.connection.getContentType().replace(" ", "").toLowerCase());
        assertTrue(r.body, r.body.contains("<argument>localhost:49909</argument>"));
    }

    @Test
    public void editChangesTheServerThePortAndTheGroup() throws Exception {
        SignIn.in("bob");
        String edit = PortalServer.get("/dt?provider=IM&action=edit").body;
        assertTrue(edit, edit.contains("name=\"port\" value=\"5222\"") && edit.contains("<option>Friends</option>"));

        PortalServer.Response r = PortalServer.post("/dt", "action=process&provider=IM&server=localhost&port=5223&contactGroup=Friends");
        assertTrue(r.connection.getHeaderField("Location").endsWith("/dt?provider=IM"));
        // Port 5223 is stored even though the server doesn't answer on it, and the channel says so
        // instead of failing.
        assertTrue(PortalServer.get("/dt?provider=IM").body.contains("The IM server can't be reached."));
        assertTrue(PortalServer.get("/dt?provider=IM&action=edit").body.contains("name=\"port\" value=\"5223\""));

        // Only the port is posted; the group chosen before stays Friends, as the checks that
        // follow show.
        PortalServer.post("/dt", "action=process&provider=IM&port=5222");
        String page = PortalServer.get("/dt?provider=IM").body;
        assertTrue(page, page.contains("<h3>Friends</h3>") && !page.contains("<h3>Team</h3>"));
        assertTrue(PortalServer.get("/dt?provider=IM&action=edit").body.contains("<option selected>Friends</option>"));

        // __ALL__ clears the group filter, bringing Team back.
        PortalServer.post("/dt", "action=process&provider=IM&contactGroup=__ALL__");
        page = PortalServer.get("/dt?provider=IM").body;
        assertTrue(page, page.contains("<h3>Team</h3>") && page.contains("Alice Smith (AVAILABLE)"));
    }

    /** In secure mode the IM server and the codebase are reached through the user's Netlet rule "im". */
    @Test
    public void secureModeGoesThroughTheNetletRule() throws Exception {
        SignIn.in("alice");
        String page = PortalServer.get("/dt?provider=IM&secure=yes").body;
        // Secure mode shows the Netlet rule's port 49999 in place of the server port 49909, and
        // the codebase points at localhost:8088.
        assertTrue(page, page.contains("alice on localhost:49999 (through Netlet)"));
        assertTrue(page, page.contains("codebase=http://localhost:8088/portal/imclient/&amp;"));
    }
}
