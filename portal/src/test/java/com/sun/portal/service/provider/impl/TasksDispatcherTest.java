package com.sun.portal.service.provider.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sun.portal.test.PortalServer;

import org.junit.After;
import org.junit.Test;

/**
 * 052's dispatcher, started by its listener with WEB-INF/provider-provision.xml, called through
 * the community framework's stand-in (/provision) for the community Sales; the role display
 * profiles are read back with the channel tags.
 */
public class TasksDispatcherTest {

    private static final String SALES = "provider=SimpleWebServiceProvider&community=Sales"
        + "&owner=cn%3DSalesOwner%2Co%3Dportal&member=cn%3DSalesMember%2Co%3Dportal";

    private static void provision(String action, String instance, String more) throws Exception {
        PortalServer.Response r = PortalServer.post("/provision", "action=" + action + "&instance="
            + instance + "&" + SALES + more, PortalServer.signIn("amadmin", "portaladmin"));
        assertEquals(r.body, 200, r.status);
    }

    @After
    public void signOut() {
        PortalServer.signOut();
    }

    private static String channel(String role, String channel) throws Exception {
        return PortalServer.get("/taskadmin/channels.jsp?baseDN=cn%3DSales" + role + "%2Co%3Dportal"
            + (channel == null ? "" : "&channel=" + channel),
            PortalServer.signIn("amadmin", "portaladmin")).body;
    }

    /** Each role's display profile gets the channel, which its listener titles; then loses it. */
    @Test
    public void provisionsAndUnprovisionsAServiceForTheCommunityRoles() throws Exception {
        provision("provision", "SalesQuotes", "");
        assertTrue(channel("Owner", "SalesQuotes").contains("<li>title = SalesQuotes (Sales)</li>"));
        assertTrue(channel("Member", "SalesQuotes").contains("<li>title = SalesQuotes (Sales)</li>"));
        provision("unprovision", "SalesQuotes", "");
        assertFalse(channel("Owner", null).contains("SalesQuotes"));
        assertFalse(channel("Member", null).contains("SalesQuotes"));
    }

    /** The listener keeps the members of the role in the role's channel. */
    @Test
    public void addsAndRemovesAMember() throws Exception {
        provision("provision", "SalesNews", "");
        String jdoe = "&role=member&memberId=uid%3Djdoe%2Cou%3DPeople%2Co%3Dportal";
        provision("memberAdded", "SalesNews", jdoe);
        assertTrue(channel("Member", "SalesNews").contains("<li>members = [uid=jdoe,ou=People,o=portal]</li>"));
        provision("memberRemoved", "SalesNews", jdoe);
        assertTrue(channel("Member", "SalesNews").contains("<li>members = []</li>"));
    }

    /** A role the providers don't know is not dispatched. */
    @Test
    public void refusesAnUnknownRole() throws Exception {
        assertEquals(500, PortalServer.post("/provision", "action=memberAdded&instance=SalesNews&"
            + SALES + "&role=guest&guest=cn%3DSalesMember%2Co%3Dportal&memberId=x",
            PortalServer.signIn("amadmin", "portaladmin")).status);
    }
}
