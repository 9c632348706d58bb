import static org.junit.Assert.assertEquals;

import java.awt.GraphicsEnvironment;
import java.awt.Label;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.Socket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Assume;
import org.junit.Before;
import org.junit.Test;

import com.sun.portal.proxylet.client.common.ProxyletContext;

import appletviewer.AppletViewer;

/**
 * RewriteURLinApplet shows its three parameters; the Proxylet command listener, an applet of the
 * same page, turns the commands it receives into calls of the page's script, which reads, sets
 * and resets the browser's proxy settings and closes the page.
 */
public class PageAppletsTest {

    private AppletViewer rewrite;

    @Before
    public void start() throws Exception {
        // Assume marks the tests as skipped, not failed, when there is no display.
        Assume.assumeFalse("applets need a display (xvfb-run)", GraphicsEnvironment.isHeadless());
        Map<String, String> params = new HashMap<String, String>();
        // The three values cover an absolute URL behind the gateway, a root-relative path and a
        // relative one.
        params.put("Test1", "http://gateway/http://server/one.html");
        params.put("Test2", "/two.html");
        params.put("Test3", "three.html");
        rewrite = AppletViewer.start("RewriteURLinApplet", params);
    }

    @Test
    public void showsItsThreeParameters() {
        List<String> labels = new ArrayList<String>();
        // This assumes the applet's first component is a container whose children are all Labels,
        // in order. A cast fails otherwise.
        for (java.awt.Component c : ((java.awt.Container) rewrite.getComponent(0)).getComponents()) {
            labels.add(((Label) c).getText());
        }
        // The expected text has two spaces between "the" and "URL".
        assertEquals("This is the  URL: http://gateway/http://server/one.html", labels.get(0));
        assertEquals("This is the  URL: /two.html", labels.get(1));
        assertEquals("This is the  URL: three.html", labels.get(2));
    }

    @Test
    public void commandListenerCallsThePageScript() throws Exception {
        // With "manual" and this list, the page script gives mode "2", and the proxy info is the
        // list entry itself because it has no '='.
        System.setProperty("javaplugin.proxy.config.type", "manual");
        System.setProperty("javaplugin.proxy.config.list", "proxy.example:3128");
        AppletViewer.start(
            "com.sun.portal.proxylet.client.proxyletcmdlistener.ProxyletCommandListenerApplet",
            new HashMap<String, String>());
        assertEquals("dummy_response", command("pp1.0:read_proxy_settings_command"));
        assertEquals("2", command("pp1.0:get_proxy_mode_command"));
        assertEquals("proxy.example:3128", command("pp1.0:get_proxy_mode_info_command"));
        // The auto-configuration address is the file URI of the config file path.
        String pac = new File(ProxyletContext.getConfigFilePath()).toURI().toString();
        assertEquals("dummy_response", command("pp1.0:set_proxy_settings_command?" + pac));
        // Setting the settings stores "auto" and this URL. Restoring them puts back the values
        // kept before the first set, so the type is "manual" again.
        assertEquals(pac, System.getProperty("javaplugin.proxy.auto.url"));
        assertEquals("dummy_response", command("pp1.0:restore_proxy_settings_command"));
        assertEquals("manual", System.getProperty("javaplugin.proxy.config.type"));
        assertEquals("dummy_response", command("pp1.0:close"));
    }

    @Test
    public void commandListenerSetsNoOtherConfigLocation() throws Exception {
        System.setProperty("javaplugin.proxy.config.type", "manual");
        System.setProperty("javaplugin.proxy.config.list", "proxy.example:3128");
        AppletViewer.start(
            "com.sun.portal.proxylet.client.proxyletcmdlistener.ProxyletCommandListenerApplet",
            new HashMap<String, String>());
        // A PAC address on another host gets no answer line. readLine returns null because the
        // listener closes the connection, and the settings stay unchanged.
        assertEquals(null, command("pp1.0:set_proxy_settings_command?http://otherhost.example/proxy.pac"));
        assertEquals("manual", System.getProperty("javaplugin.proxy.config.type"));
        assertEquals(null, System.getProperty("javaplugin.proxy.auto.url"));
        assertEquals("dummy_response", command("pp1.0:close"));
    }

    private static String command(String line) throws Exception {
        // The port is fixed, and each command uses a new connection.
        Socket s = new Socket("127.0.0.1", 58084);
        // A 10 s read timeout makes a silent listener fail the test with SocketTimeoutException
        // instead of hanging it.
        s.setSoTimeout(10000);
        // println on an auto-flushing writer sends the line and its terminator at once.
        new PrintWriter(s.getOutputStream(), true).println(line);
        String answer = new BufferedReader(new InputStreamReader(s.getInputStream())).readLine();
        s.close();
        return answer;
    }
}
