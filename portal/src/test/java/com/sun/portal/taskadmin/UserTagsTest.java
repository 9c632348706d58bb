/*
 * Drives taskadmin/users.jsp through query parameters as the administrator: a wildcard search, a
 * password reset, a status change and a role removal. Each is checked by the result text in the
 * page and, where a sign-in is affected, by whether signing in then works. The users helper signs
 * in again on every call and requires status 200, so the error cases call PortalServer directly.
 * Tests that change a user set the old password or status back at the end, because the same
 * directory serves the whole run.
 */
package com.sun.portal.taskadmin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sun.portal.test.PortalServer;

import java.net.URLEncoder;

import org.junit.After;
import org.junit.Test;

/** 015's user tags in taskadmin/users.jsp, run by the organization's administrator. */
public class UserTagsTest {

    private static final String BJONES = "uid=bjones,ou=People,o=portal";
    private static final String ASMITH = "uid=asmith,ou=People,o=portal";

    @After
    public void signOut() {
        PortalServer.signOut();
    }

    /**
     * Signs in on each call, so the page runs as administrator even after a test has signed out or
     * signed in as someone else.
     */
    private static String users(String query) throws Exception {
        PortalServer.Response r = PortalServer.get("/taskadmin/users.jsp?" + query,
                                                   PortalServer.signIn("amadmin", "portaladmin"));
        assertEquals(r.body, 200, r.status);
        return r.body;
    }

    static String enc(String s) throws Exception {
        return URLEncoder.encode(s, "UTF-8");
    }

    @Test
    public void searchesUsers() throws Exception {
        String page = users("wildcard=" + enc("a*"));
        assertTrue(page, page.contains(ASMITH) && page.contains("uid=amadmin,ou=People,o=portal"));
        // The a* search must not reach BJONES or any entry under dc=example, so it is limited both
        // by the wildcard and by the organization.
        assertFalse(page, page.contains(BJONES) || page.contains("dc=example"));
    }

    @Test
    public void resetsAPassword() throws Exception {
        assertTrue(users("userDN=" + enc(BJONES) + "&newPasswd=bjones-new").contains("Password reset: true"));
        assertNull(PortalServer.signIn("bjones", "bjones-secret"));
        assertNotNull(PortalServer.signIn("bjones", "bjones-new"));
        // Sets the old password back so later tests can still sign in with it; the page text is
        // not checked.
        users("userDN=" + enc(BJONES) + "&newPasswd=bjones-secret");
    }

    /** An inactive user can't sign in. */
    @Test
    public void setsAStatus() throws Exception {
        assertTrue(users("userDN=" + enc(BJONES) + "&activate=false").contains("Status set: true"));
        assertNull(PortalServer.signIn("bjones", "bjones-secret"));
        users("userDN=" + enc(BJONES) + "&activate=true");
        assertNotNull(PortalServer.signIn("bjones", "bjones-secret"));
    }

    /** Removed once: the second time the user has no such role. */
    @Test
    public void removesARole() throws Exception {
        String query = "userDN=" + enc(ASMITH) + "&roleDN=" + enc("cn=Staff,o=portal");
        assertTrue(users(query).contains("Role removed: true"));
        assertTrue(users(query).contains("Role removed: false"));
    }

    /** Without a sign-in the tags have no administrator; a user that is not there is refused. */
    @Test
    public void refusesNobodyAndUnknownUsers() throws Exception {
        // Without this, a token kept in the cookie store from earlier in the test class could
        // still sign this request in.
        PortalServer.signOut();
        assertEquals(500, PortalServer.get("/taskadmin/users.jsp").status);
        // This request is signed in, but the DN names no entry, and the page still answers 500.
        assertEquals(500, PortalServer.get("/taskadmin/users.jsp?userDN=" + enc("uid=nobody,o=portal")
            + "&newPasswd=x", PortalServer.signIn("amadmin", "portaladmin")).status);
    }
}
