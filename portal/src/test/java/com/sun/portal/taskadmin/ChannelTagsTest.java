/*
 * Reads and changes channel properties through taskadmin/channels.jsp as amadmin. Each request
 * signs in again and each test signs out. A channel's properties are listed as items, so changes
 * made on the Staff role's display profile can be checked.
 */
package com.sun.portal.taskadmin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.portal.test.PortalServer;

import org.junit.After;
import org.junit.Test;

/** 058's channel tags in taskadmin/channels.jsp, on the display profile of the role Staff. */
public class ChannelTagsTest {

    /**
     * The Staff role's base DN, URL-encoded.
     */
    private static final String STAFF = "baseDN=cn%3DStaff%2Co%3Dportal";

    @After
    public void signOut() {
        // Runs after each test so the next one starts without a session.
        PortalServer.signOut();
    }

    /**
     * Package-private so PortletTagsTest can reuse it. Any status but 200 fails, with the body as
     * the message.
     */
    static String channels(String query) throws Exception {
        PortalServer.Response r = PortalServer.get("/taskadmin/channels.jsp?" + query,
                                                   PortalServer.signIn("amadmin", "portaladmin"));
        assertEquals(r.body, 200, r.status);
        return r.body;
    }

    /** Lists the channels, then the properties a change leaves in the entry's display profile. */
    @Test
    public void listsAndChangesChannelProperties() throws Exception {
        String page = channels(STAFF + "&channel=NewsList");
        assertTrue(page, page.contains("<p>Staff</p>") && page.contains("Channels: [NewsList, NewsTable,")
                   && page.contains(" LastTradePrice,") && page.contains("Containers: [MyFront,"));
        assertTrue(page, page.contains("NewsList (com.sun.portal.providers.xml.XMLProvider):")
                   && page.contains("<li>timeout = 30</li>") && page.contains("<li>isEditable = false</li>"));

        // One change per request: an int, a boolean, and a list whose values keep the order they
        // were sent in.
        channels(STAFF + "&channel=NewsList&key=timeout&intValue=45");
        channels(STAFF + "&channel=NewsList&key=isEditable&booleanValue=true");
        channels(STAFF + "&channel=NewsList&key=tags&listValue=world&listValue=sports");
        page = channels(STAFF + "&channel=NewsList");
        assertTrue(page, page.contains("<li>timeout = 45</li>") && page.contains("<li>isEditable = true</li>")
                   && page.contains("<li>tags = [world, sports]</li>"));
        // The organization's own profile still has 30, so the change stayed on the Staff role.
        assertTrue(channels("baseDN=o%3Dportal&channel=NewsList").contains("<li>timeout = 30</li>"));
    }

    /** A channel the display profile lacks is refused. */
    @Test
    public void refusesAnUnknownChannel() throws Exception {
        // An unknown channel gives status 500.
        assertEquals(500, PortalServer.get("/taskadmin/channels.jsp?" + STAFF + "&channel=NoSuchChannel",
                                           PortalServer.signIn("amadmin", "portaladmin")).status);
    }
}
