package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.portal.proxylet.client.common.ProxyletContext;

import java.io.File;
import java.net.ConnectException;
import java.net.Socket;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

import appletviewer.AppletViewer;

/** The local proxy carries requests through the gateway; the console starts, suspends and stops it. */
public class ProxyletTest {

    private AppletViewer console;

    @After
    public void leavePage() throws Exception {
        if (console != null) {
            // invokeAndWait runs stop on the event thread and waits, so the next test starts only
            // after destroy has returned.
            SwingUtilities.invokeAndWait(() -> console.stop());
        }
    }

    @Test
    public void getThroughTheGateway() throws Exception {
        console = ProxyletFixture.startConsole("s1");
        int port = ProxyletFixture.start();
        // The GET is in absolute form and carries Proxy-Connection: keep-alive, which ProxyRequest
        // drops before the request goes to the gateway.
        String answer = ProxyletFixture.request(port, "GET http://localhost:" + ProxyletFixture.webPort
            + "/hello HTTP/1.1\r\nHost: localhost:" + ProxyletFixture.webPort + "\r\nProxy-Connection: keep-alive\r\n\r\n");
        // The answer is everything read until the proxy closes the connection, so the body comes
        // last.
        assertTrue(answer, answer.startsWith("HTTP/1.1 200"));
        assertTrue(answer, answer.endsWith("hello from ours"));
        // After Start, the page script has set the plug-in to "auto" with the PAC file's URI.
        String pac = new File(ProxyletContext.getConfigFilePath()).toURI().toString();
        assertEquals("auto", System.getProperty("javaplugin.proxy.config.type"));
        assertEquals(pac, System.getProperty("javaplugin.proxy.auto.url"));
    }

    @Test
    public void errorPageForAnUnreachableHost() throws Exception {
        console = ProxyletFixture.startConsole("s1");
        int port = ProxyletFixture.start();
        // freePort closes its socket again, so nothing is expected to listen there. The proxy then
        // gets no bytes back and sends its 503 page.
        int closed = ProxyletFixture.freePort();
        String answer = ProxyletFixture.request(port, "GET http://localhost:" + closed + "/ HTTP/1.0\r\n\r\n");
        assertTrue(answer, answer.startsWith("HTTP/1.0 503 Gateway Service Unavailable"));
        assertTrue(answer, answer.contains("localhost:" + closed + " can't be reached."));
    }

    @Test
    public void consoleStartsSuspendsAndStops() throws Exception {
        console = ProxyletFixture.startConsole("s1");
        int port = ProxyletFixture.start();
        // A connect and close proves that the local proxy listens.
        new Socket("127.0.0.1", port).close();
        // Stop's work runs on the console's own thread, so the test polls until Start is enabled
        // again.
        SwingUtilities.invokeAndWait(() -> ConsoleWindow.stopButton.doClick());
        ProxyletFixture.waitFor(() -> ConsoleWindow.startButton.isEnabled());
        // Both port -1 and a refused connection are expected, so Stop must close the listener, not
        // only change the state.
        assertEquals(-1, ProxyServer.port);
        assertRefused(port);
        port = ProxyletFixture.start();
        new Socket("127.0.0.1", port).close();
        // Leaving the page must end the proxy and remove the auto-configuration URL.
        SwingUtilities.invokeAndWait(() -> console.stop());
        // The field is set to null so that the After method does not stop the viewer a second
        // time.
        console = null;
        assertEquals(-1, ProxyServer.port);
        assertRefused(port);
        assertEquals(null, System.getProperty("javaplugin.proxy.auto.url"));
    }

    @Test
    public void helpOpensInAFrameHost() throws Exception {
        console = ProxyletFixture.startConsole("s1");
        // The expected entry is the "target url" string that AppletViewer records for each
        // document shown.
        String help = "_blank http://localhost:" + ProxyletFixture.gatewayPort + "/docs/en/proxylet/proxylet.htm";
        JFrame frame = new JFrame();
        // The console's host is swapped for a JFrame, to check help from a frame host rather than
        // the applet.
        ConsoleWindow.container = frame;
        ConsoleWindow.hostComponent = frame;
        ((ProxyletBase) console.getComponent(0)).showHelp();
        assertEquals(help, AppletViewer.getDocuments().get(AppletViewer.getDocuments().size() - 1));
        Map<String, String> params = new HashMap<String, String>();
        params.put("serverURL", "http://localhost:" + ProxyletFixture.gatewayPort + "/proxylet");
        params.put("session", "s1");
        // The controller's init runs ConsoleWindow.create again, which points the static fields
        // back at the controller. That is why the frame is set again below.
        AppletViewer controller = AppletViewer.start("unnamed.ProxyletController", params);
        ConsoleWindow.container = frame;
        ConsoleWindow.hostComponent = frame;
        ((ProxyletBase) controller.getComponent(0)).showHelp();
        assertEquals(help, AppletViewer.getDocuments().get(AppletViewer.getDocuments().size() - 1));
        // dispose only closes the window; the controller applet is neither stopped nor destroyed.
        controller.dispose();
    }

    /**
     * Only ConnectException counts as stopped. A successful connect fails with AssertionError, and
     * any other IOException propagates.
     */
    static void assertRefused(int port) throws Exception {
        try {
            new Socket("127.0.0.1", port).close();
            throw new AssertionError("the local proxy still listens");
        } catch (ConnectException e) {
            // stopped
        }
    }
}
