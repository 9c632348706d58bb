package unnamed;

import static org.junit.Assert.assertTrue;

import appletviewer.AppletViewer;

import org.junit.Test;

/** The session check: a session the gateway no longer knows ends Proxylet (after 20 s of notice). */
public class ProxyletSessionTest {

    @Test
    public void sessionOverEndsTheProxy() throws Exception {
        AppletViewer console = ProxyletFixture.startConsole("gone");
        int port = ProxyletFixture.start();
        ProxyletFixture.waitFor(() -> ProxyServer.port == -1);
        ProxyletTest.assertRefused(port);
        assertTrue(((ProxyletApplet) console.getComponent(0)).stopped);
    }
}
