/*
 * Signs alice in and, with a Nokia6600 agent, asks the wireless dispatcher first for her menu and
 * then for channel 1. The test checks the News link and the HTML news channel rendered as XHTML
 * inside the portal page, and signOut runs afterwards.
 */
package com.sun.portal.wireless.providers.rendering.wrapping;

import static org.junit.Assert.assertTrue;

import com.sun.portal.test.PortalServer;
import com.sun.portal.wireless.MobileUser;

import org.junit.After;
import org.junit.Test;

public class RenderingWrappingProviderTest {

    @After
    public void signOut() {
        PortalServer.signOut();
    }

    /** A signed-in user's phone shows the HTML news channel through its wrapper, as XHTML. */
    @Test
    public void showsAnHtmlChannelThroughItsWrapper() throws Exception {
        String alice = MobileUser.signIn("alice", "alice-secret");
        String menu = PortalServer.get("/dt?provider=WirelessDesktopDispatcher", alice, "Nokia6600").body;
        assertTrue(menu, menu.contains(">News </a>"));
        // m=1 selects the second menu entry, News.
        String news = PortalServer.get("/dt?provider=WirelessDesktopDispatcher&m=1", alice, "Nokia6600").body;
        assertTrue(news, news.contains("<title>Portal</title></head><body><br/>"
            + "Desktop channels read the display profile <br/>XML channels render through their stylesheet </body>"));
    }
}
