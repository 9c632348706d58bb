/*
 * Starts a local video service from a data file and points the JVM-wide http.proxyHost and
 * http.proxyPort at it, so the portlet's outgoing HTTP calls reach that service. Each test opens
 * the portlet's edit mode on the Pluto page, submits a user ID and reads the portlet's part of the
 * resulting view. Paging is followed by clicking Next. The proxy properties and the portal's
 * cookie store are shared by the whole JVM, so tests that change them restore them in finally
 * blocks or sign out afterwards.
 */
package com.sun.portal.videoportlet;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;
import com.sun.portal.test.PlutoPage;
import com.sun.portal.test.PortalServer;

import stubs.VideoService;

/**
 * YoutubePortlet on the Pluto page, its video service reached through the stand-in
 * (stubs/data/videos.xml) as the HTTP proxy: a profile with two pages of favourites, an unknown user.
 */
public class YoutubePortletTest {

    private static final String NAME = "YoutubePortlet";
    private static VideoService service;

    @BeforeClass
    public static void startService() throws Exception {
        service = new VideoService(new File("stubs/data/videos.xml"));
        System.setProperty("http.proxyHost", "localhost");
        // start is given 0, and the port it returns becomes the proxy port.
        System.setProperty("http.proxyPort", String.valueOf(service.start(0)));
    }

    @AfterClass
    public static void stopService() {
        // Clears both properties so later test classes connect without the proxy.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        service.stop();
    }

    private static String configure(String user) throws Exception {
        // The edit link leads to the config form; posting portletAction=config with the ID returns
        // the view after the action's redirect.
        String edit = PlutoPage.click(PlutoPage.portlet(PlutoPage.PAGE, NAME), NAME, "edit");
        return PlutoPage.submit(edit, NAME, "portletAction", "config", "ID", user);
    }

    @Test
    public void showsTheProfileAndTwoPagesOfFavourites() throws Exception {
        String view = configure("alice");
        assertTrue(view, view.contains("Alice Archer (f, 34) from Leeds"));
        assertTrue(view, view.contains("page 1 of 2") && view.contains("Robin at dawn") && view.contains("Swifts over the roofs"));
        // The third favourite is not on page 1, which marks where the first page ends.
        assertFalse(view, view.contains("Owl in the barn"));
        String next = PlutoPage.click(view, NAME, "Next");
        assertTrue(next, next.contains("page 2 of 2") && next.contains("Owl in the barn") && next.contains("Geese leaving"));
        assertFalse(next, next.contains("Robin at dawn"));
    }

    /** Each session pages on its own: one user's Next leaves another session on page 1. */
    @Test
    public void keepsThePageOfEachSession() throws Exception {
        assertTrue(PlutoPage.click(configure("alice"), NAME, "Next").contains("page 2 of 2"));
        // Clearing the cookie store drops the portal session, so the next configure runs in a new
        // session.
        PortalServer.signOut();
        String other = configure("alice");
        // Signs out again so later tests do not inherit this second session.
        PortalServer.signOut();
        assertTrue(other, other.contains("page 1 of 2") && other.contains("Robin at dawn"));
    }

    /** A favourites fetch that fails after the profile is read shows the error page, not the earlier favourites. */
    @Test
    public void answersAFailedFavouritesFetchWithTheErrorPage() throws Exception {
        assertTrue(configure("alice").contains("Robin at dawn"));
        String port = System.getProperty("http.proxyPort");
        // A second local proxy forwards each request to the service with Proxy.NO_PROXY, so it
        // does not route through itself; only list_favorite_videos requests get an empty 500
        // instead.
        HttpServer proxy = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        proxy.createContext("/", exchange -> {
            String query = exchange.getRequestURI().getRawQuery();
            byte[] body = query.contains("list_favorite_videos") ? new byte[0] : new URL("http://localhost:" + port
                + "/api2_rest?" + query).openConnection(Proxy.NO_PROXY).getInputStream().readAllBytes();
            // A length of -1 tells HttpServer that no body follows.
            exchange.sendResponseHeaders(body.length == 0 ? 500 : 200, body.length == 0 ? -1 : body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        proxy.start();
        // Only the port changes, so the portlet's next fetch goes through the failing proxy on the
        // same host.
        System.setProperty("http.proxyPort", String.valueOf(proxy.getAddress().getPort()));
        try {
            // Rendering the view again makes the portlet fetch through the new proxy; the expected
            // text is the same as for an unknown user.
            String view = PlutoPage.portlet(PlutoPage.PAGE, NAME);
            assertTrue(view, view.contains("The video service has no profile for this user ID."));
        } finally {
            // Puts the service's port back and ends the session even when the assertion fails.
            System.setProperty("http.proxyPort", port);
            proxy.stop(0);
            PortalServer.signOut();
        }
    }

    @Test
    public void answersAnUnknownUserWithTheErrorPage() throws Exception {
        // An ID that is not in the data file gets the error text.
        String view = configure("nobody");
        assertTrue(view, view.contains("The video service has no profile for this user ID."));
    }
}
