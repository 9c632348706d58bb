/*
 * Creates a portlet channel and sets its preferences through taskadmin/portlets.jsp on the
 * organization's display profile, signed in as amadmin. ChannelTagsTest's helper confirms that the
 * channel then shows up.
 */
package com.sun.portal.taskadmin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.portal.test.PortalServer;

import org.junit.After;
import org.junit.Test;

/** 059's portlet tags in taskadmin/portlets.jsp, on the organization's display profile. */
public class PortletTagsTest {

    @After
    public void signOut() {
        PortalServer.signOut();
    }

    /**
     * Always targets o=portal, and fails the test on any status but 200.
     */
    private static String portlets(String query) throws Exception {
        PortalServer.Response r = PortalServer.get("/taskadmin/portlets.jsp?baseDN=o%3Dportal&" + query,
                                                   PortalServer.signIn("amadmin", "portaladmin"));
        assertEquals(r.body, 200, r.status);
        return r.body;
    }

    /** A channel of the portlet, with its default preference, then the one set. */
    @Test
    public void createsAPortletChannelAndSetsAPreference() throws Exception {
        // Naming a portlet creates the channel, which shows the default preference GMT as a
        // one-item list.
        String page = portlets("channel=WorldClock&portlet=ShowTimePortlet");
        assertTrue(page, page.contains("Portlets: [ShowTimePortlet, ElluminatePortlet, YoutubePortlet")
                   && page.contains("<li>timezone = [GMT]</li>"));
        // Sets the preference on the existing channel.
        portlets("channel=WorldClock&pref=timezone&value=Asia/Tokyo");
        assertTrue(portlets("channel=WorldClock").contains("<li>timezone = [Asia/Tokyo]</li>"));
        // The new channel appears at the end of the organization's channel list.
        assertTrue(ChannelTagsTest.channels("baseDN=o%3Dportal").contains(", WorldClock]"));
    }

    /** A portlet that is not deployed gets no channel. */
    @Test
    public void refusesAnUnknownPortlet() throws Exception {
        // A portlet that is not deployed gives status 500.
        assertEquals(500, PortalServer.get("/taskadmin/portlets.jsp?baseDN=o%3Dportal&channel=X&portlet=NoSuchPortlet",
                                           PortalServer.signIn("amadmin", "portaladmin")).status);
    }
}
