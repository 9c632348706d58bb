import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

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
        java.util.Map<String, String> params = new java.util.HashMap<String, String>();
        String config = "http://localhost:" + NetletFixture.gatewayPort + "/NetletConfig";
        params.put("configURL", config);
        AppletViewer.start("NetletEnvDetect", params);
        List<String> shown = AppletViewer.getDocuments();
        String next = shown.get(shown.size() - 1);
        assertEquals("_self " + config + "?func=makeNetletFrame&JSSE=true", next);
        AppletViewer.startPage(next.substring("_self ".length()));
        assertTrue(NetletFixture.echo("via the page").equals("via the page"));
    }
}
