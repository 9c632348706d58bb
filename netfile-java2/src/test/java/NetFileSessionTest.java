/*
 * Tests for state that outlives one run of the applet, and for the help and about commands.
 * saveAndReloadHosts saves the session, stops the frame, starts a new applet and expects the host
 * and its shares to be rebuilt. helpAndAbout checks the document the help command hands to
 * AppletViewer, the page that document points to, and the about message. There is no @Before, so
 * each test sets frame itself, and @After stops whichever frame the test left last.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.sun.portal.test.PortalServer;

import java.util.concurrent.Callable;

import javax.swing.tree.DefaultMutableTreeNode;

import org.junit.After;
import org.junit.Test;

import appletviewer.AppletViewer;

/** Saving the hosts and finding them again at the next start; help and about. */
public class NetFileSessionTest {

    private NetFileFrame frame;

    @After
    public void stop() throws Exception {
        NetFileFixture.stop(frame);
    }

    @Test
    public void saveAndReloadHosts() throws Exception {
        // startWithHost is used here so that there is a host with shares to save.
        frame = NetFileFixture.startWithHost();
        NetFileFixture.onEdt(new Callable<Object>() {
            public Object call() {
                Commands.saveSessionData(frame);
                return null;
            }
        });
        // The first applet is stopped before the second one starts. The second applet can only
        // find the host through the saved session data.
        NetFileFixture.stop(frame);
        // frame is reassigned, so @After stops this second applet.
        frame = NetFileFixture.frame(NetFileFixture.startApplet());
        DefaultMutableTreeNode host = NetFileFixture.find(frame, NetFileFixture.HOST);
        // Two children are the two shares the fixture host starts with.
        assertEquals(2, host.getChildCount());
        assertNotNull(NetFileFixture.find(frame, NetFileFixture.HOST, "/pub"));
    }

    @Test
    public void helpAndAbout() throws Exception {
        frame = NetFileFixture.frame(NetFileFixture.startApplet());
        // Documents shown earlier are counted, so the one opened by help sits at index shown.
        final int shown = AppletViewer.getDocuments().size();
        NetFileFixture.onEdt(new Callable<Object>() {
            public Object call() {
                Commands.showOnlineHelp(frame);
                return null;
            }
        });
        String help = PortalServer.url("/docs/en/online_help/netfile.html");
        // The expected entry is "wthelp ", the help URL and the #NETFILE anchor.
        assertEquals("wthelp " + help + "#NETFILE", AppletViewer.getDocuments().get(shown));
        assertTrue(PortalServer.get("/docs/en/online_help/netfile.html").body.contains("NetFile"));
        NetFileFixture.click(new Runnable() {
            public void run() {
                Commands.showAboutNetFile(frame);
            }
        });
        // Only the start of the about text is compared. OK then closes the message box.
        assertTrue(NetFileFixture.message().startsWith("NetFile: browse, fetch and send files"));
        NetFileFixture.press("OK");
    }
}
