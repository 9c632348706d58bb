/*
 * Starts Netlet with two forwarding rules and the port warning on, accepts the warning for the
 * first local port and cancels it for the second, then checks that only the accepted port forwards
 * to the echo server. It also checks that the port information dialog lists the accepted port and
 * its target but not the cancelled port. The recursive all helper collects AWT components of a
 * type and is also used by NetletProxyTest.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.Label;
import java.awt.TextField;
import java.net.ConnectException;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import appletviewer.AppletViewer;

/** The port warning before each local port (Cancel leaves the port closed) and the port information. */
public class NetletDialogsTest {

    @Test
    public void portWarningAndPortInfo() throws Exception {
        int other = NetletFixture.freePort();
        // These settings become netlet.portwarning and netlet.portwarncheckbox in the rule
        // properties.
        NetletFixture.start("portwarning", "true", "portwarncheckbox", "true");
        // Replaces the single rule written by start with two comma-separated ones: the local port
        // to the echo server, and a second free port to localhost port 7.
        NetletFixture.data.setProperty("netlet.rules", NetletFixture.localPort + ":localhost:"
            + NetletFixture.echoPort + "," + other + ":localhost:7");
        AppletViewer page = NetletFixture.openPage(false);
        PortWarning first = NetletFixture.window(PortWarning.class);
        assertEquals(String.valueOf(NetletFixture.localPort), first.port.getText());
        NetletFixture.click(first.ok);
        // The second warning is a different window, so the lambda returns null, meaning not yet,
        // while only the first one is found.
        PortWarning second = NetletFixture.waitFor(() -> {
            PortWarning w = NetletFixture.window(PortWarning.class);
            return w == first ? null : w;
        });
        NetletFixture.click(second.cancel);
        // The accepted rule forwards; the cancelled one must refuse connections, and a
        // ConnectException is the pass.
        assertEquals("warned", NetletFixture.echo("warned"));
        try {
            new Socket("localhost", other).close();
            throw new AssertionError("the cancelled port listens");
        } catch (ConnectException e) {
            // closed, as it should be
        }
        // The first button found on the applet page opens the port information dialog.
        NetletFixture.click((Button) all(page, Button.class).get(0));
        PortInfoDialog info = NetletFixture.window(PortInfoDialog.class);
        List<String> cells = new ArrayList<String>();
        for (Component c : all(info, TextField.class)) {
            cells.add(((TextField) c).getText());
        }
        assertTrue(cells.toString(), cells.contains(String.valueOf(NetletFixture.localPort)));
        assertTrue(cells.contains(String.valueOf(NetletFixture.echoPort)));
        assertTrue(!cells.contains(String.valueOf(other)));
    }

    /**
     * Walks the component tree depth first, so components in nested panels are found; results
     * follow container order, which callers rely on when they take get(0).
     */
    static List<Component> all(Container root, Class<?> type) {
        List<Component> found = new ArrayList<Component>();
        for (Component c : root.getComponents()) {
            if (type.isInstance(c)) {
                found.add(c);
            }
            if (c instanceof Container) {
                found.addAll(all((Container) c, type));
            }
        }
        return found;
    }
}
