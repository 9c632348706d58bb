package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import appletviewer.AppletViewer;

/** The session check: a session the gateway no longer knows ends Proxylet (after 20 s of notice). */
public class ProxyletSessionTest {

    @Test
    public void sessionOverEndsTheProxy() throws Exception {
        AppletViewer console = ProxyletFixture.startConsole("gone");
        int port = ProxyletFixture.start();
        ProxyletApplet proxylet = (ProxyletApplet) console.getComponent(0);
        ProxyletFixture.waitFor(() -> proxylet.stopped);
        assertEquals(-1, ProxyServer.port);
        ProxyletTest.assertRefused(port);
    }
}
