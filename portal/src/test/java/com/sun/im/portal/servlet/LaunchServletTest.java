package com.sun.im.portal.servlet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.im.portal.SignIn;
import com.sun.portal.test.PortalServer;

import org.junit.After;
import org.junit.Test;

/**
 * LaunchServlet (/IMLaunch) for alice, whose IM client is online: an online invitee gets an
 * invitation and the channel says so; an offline one can't be invited, so the client is launched
 * from the codebase, or, when the codebase does not answer or is not on this server, the channel
 * is sent as the client.
 */
public class LaunchServletTest {

    private static final String LAUNCH = "/IMLaunch?provider=IM&launch=jnlp&codebase=";

    @After
    public void signOut() {
        SignIn.out();
    }

    @Test
    public void invitesAnOnlineInviteeAndLaunchesTheClientForAnOfflineOne() throws Exception {
        SignIn.in("alice");
        String codebase = PortalServer.url("/imclient/");

        PortalServer.Response r = PortalServer.get(LAUNCH + codebase + "&username=carol&msg=hi");
        assertEquals(200, r.status);
        assertTrue(r.body, r.body.contains("An invitation went to carol."));

        r = PortalServer.get(LAUNCH + codebase + "&username=bob");
        assertEquals(302, r.status);
        assertEquals(codebase + "IMLaunch.jsp?provider=IM&launch=jnlp&codebase=" + codebase + "&username=bob",
                     r.connection.getHeaderField("Location"));

        r = PortalServer.get(LAUNCH + PortalServer.url("/nowhere/") + "&username=bob");
        assertEquals(200, r.status);
        assertTrue(r.connection.getContentType().startsWith("application/x-java-jnlp-file"));
        assertTrue(r.body, r.body.contains("<h3>Friends</h3>"));

        // Without a launch parameter the channel is sent as the client too.
        r = PortalServer.get("/IMLaunch?provider=IM&codebase=" + PortalServer.url("/nowhere/"));
        assertEquals(200, r.status);
        assertTrue(r.body, r.body.contains("<h3>Friends</h3>"));

        // A codebase on another host is neither fetched nor redirected to: the channel is sent.
        String elsewhere = codebase.replace("//localhost:", "//127.0.0.1:");
        r = PortalServer.get(LAUNCH + elsewhere + "&username=bob");
        assertEquals(200, r.status);
        assertTrue(r.connection.getContentType().startsWith("application/x-java-jnlp-file"));
        assertTrue(r.body, r.body.contains("<h3>Friends</h3>"));
    }
}
