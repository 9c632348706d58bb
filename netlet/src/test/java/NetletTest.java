/*
 * Checks the plain forwarding path through the gateway, and that NetletEnvDetect, given a
 * configURL, sends the browser to the JSSE form of the Netlet frame, which then forwards as well.
 */
import static org.junit.Assert.assertEquals;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import appletviewer.AppletViewer;

/** Netlet forwards a local port to the echo server through the gateway; NetletEnvDetect sends the browser on. */
public class NetletTest {

    @Test
    public void forwardsAPortThroughTheGateway() throws Exception {
        NetletFixture.start("portwarning", "false");
        NetletFixture.openPage(false);
        assertEquals("hello", NetletFixture.echo("hello"));
    }

    @Test
    public void envDetectSendsTheBrowserToTheJsseNetlet() throws Exception {
        NetletFixture.start("portwarning", "false");
        Map<String, String> params = new HashMap<String, String>();
        String config = "http://localhost:" + NetletFixture.gatewayPort + "/NetletConfig";
        params.put("configURL", config);
        AppletViewer.start("NetletEnvDetect", params);
        // The last document shown is the redirect, recorded as target frame followed by URL.
        List<String> shown = AppletViewer.getDocuments();
        String next = shown.get(shown.size() - 1);
        assertEquals("_self " + config + "?func=makeNetletFrame&JSSE=true", next);
        // Strips the "_self " target and opens the remaining URL as a page.
        AppletViewer.startPage(next.substring("_self ".length()));
        assertEquals("via the page", NetletFixture.echo("via the page"));
    }
}
