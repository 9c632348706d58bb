/*
 * Fetches two channels over HTTP that render the same news document, one through a stylesheet of
 * its own and one through its provider's. Each is checked for its own markup: a list and a table.
 */
package com.sun.portal.providers.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.portal.test.PortalServer;

import org.junit.Test;

public class XMLProviderTest {

    /** The war's news.xml through a channel's own stylesheet, then through its provider's. */
    @Test
    public void rendersTheDocumentThroughTheChannelsStylesheet() throws Exception {
        PortalServer.Response list = PortalServer.get("/dt?provider=NewsList");
        assertEquals(200, list.status);
        assertTrue(list.body, list.body.contains("<li>XML channels render through their stylesheet</li>"));

        // The table form shows each item's date beside its headline.
        PortalServer.Response table = PortalServer.get("/dt?provider=NewsTable");
        assertEquals(200, table.status);
        assertTrue(table.body, table.body.contains("<td>2024-03-01</td><td>Desktop channels read the display profile</td>"));
    }
}
