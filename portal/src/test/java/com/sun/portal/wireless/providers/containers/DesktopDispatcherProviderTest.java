/*
 * Checks that the wireless desktop dispatcher chooses its markup by User-Agent: an "UP.Browser"
 * agent gets a WML deck and a "Nokia6600" agent gets XHTML. Both pages list menu links to numbered
 * channels, and the test starts a fresh session before any request.
 */
package com.sun.portal.wireless.providers.containers;

import static org.junit.Assert.assertTrue;

import com.sun.portal.test.PortalServer;
import com.sun.portal.wireless.MobileUser;

import org.junit.Test;

public class DesktopDispatcherProviderTest {

    /** A WAP phone gets its own container in WML, another phone the default one in XHTML. */
    @Test
    public void rendersTheDesktopOfEachDeviceType() throws Exception {
        MobileUser.newSession();
        // This is the link prefix as the page prints it, with "&amp;" escaped. Appending "0" or
        // "1" gives each channel's menu link.
        String m = PortalServer.url("/dt?provider=WirelessDesktopDispatcher&amp;m=");
        PortalServer.Response r = PortalServer.get("/dt?provider=WirelessDesktopDispatcher", null, "UP.Browser/4.1");
        assertTrue(r.connection.getContentType().startsWith("text/vnd.wap.wml"));
        String wml = r.body;
        assertTrue(wml, wml.contains("<wml><card id=\"main\" title=\"WAP portal\"><p>"
            + "<a href=\"" + m + "0\">Welcome </a> <br/></p></card></wml>"));
        // Following m=0 opens the first channel, Welcome, and shows its text in the same WML deck.
        wml = PortalServer.get("/dt?provider=WirelessDesktopDispatcher&m=0", null, "UP.Browser/4.1").body;
        assertTrue(wml, wml.contains("<p><b>Welcome to the mobile portal.</b> <br/>Pick a channel from the list. </p>"));

        String xhtml = PortalServer.get("/dt?provider=WirelessDesktopDispatcher", null, "Nokia6600").body;
        assertTrue(xhtml, xhtml.contains("<html><head><title>Portal</title></head><body>"
            + "<a href=\"" + m + "0\">Welcome </a> <br/><a href=\"" + m + "1\">News </a> <br/></body></html>"));
    }
}
