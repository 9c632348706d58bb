/*
 * Covers the ways Netlet picks the proxy to the gateway, driven by the javaplugin.proxy.* system
 * properties and the profile's netlet.proxy* settings. Each test starts a CONNECT proxy that
 * records its tunnel targets in NetletFixture.proxied, sends a line through the forwarded port,
 * and checks whether the gateway's host and port appear in that list. Dialogs are answered through
 * enterManualProxy or directly on the event dispatch thread.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Button;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.concurrent.FutureTask;

import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

/**
 * The proxy to the gateway, from the plug-in's settings: a wrong proxy of the user's profile is
 * refused and the proxy dialog takes a manual entry, which is stored; a proxy auto-configuration
 * file; a manual proxy that asks for credentials gets them from the proxy authentication dialog;
 * a gateway in the plug-in's proxy exceptions goes direct.
 */
public class NetletProxyTest {

    /**
     * The system properties and the proxied list are JVM-wide and static, so they are reset after
     * each test to keep one test's proxy settings out of the next.
     */
    @After
    public void clear() {
        System.clearProperty("javaplugin.proxy.config.type");
        System.clearProperty("javaplugin.proxy.auto.url");
        System.clearProperty("javaplugin.proxy.config.list");
        System.clearProperty("javaplugin.proxy.config.bypass");
        NetletFixture.proxied.clear();
    }

    @Test
    public void wrongProxyRefusedThenManualEntry() throws Exception {
        int proxy = NetletFixture.startProxy();
        // The profile names a MANUAL proxy on a free port where nothing listens, so connecting
        // through it fails and the proxy dialog is expected to appear.
        NetletFixture.start("portwarning", "false", "proxytype", "MANUAL", "proxyhost", "localhost",
            "proxyport", String.valueOf(NetletFixture.freePort()));
        System.setProperty("javaplugin.proxy.config.type", "browser");
        NetletFixture.openPage(false);
        enterManualProxy(proxy);
        assertEquals("through the proxy", NetletFixture.echo("through the proxy"));
        // The proxy saw a CONNECT to the gateway's port, so the traffic went through it.
        assertTrue(NetletFixture.proxied.contains("localhost:" + NetletFixture.gatewayPort));
        // The manual entry was written back into the rule properties, replacing the free port the
        // profile held.
        assertEquals(String.valueOf(proxy), NetletFixture.data.getProperty("netlet.proxyport"));
        assertEquals("MANUAL", NetletFixture.data.getProperty("netlet.proxytype"));
    }

    @Test
    public void proxyFromAnAutoConfigurationFile() throws Exception {
        int proxy = NetletFixture.startProxy();
        NetletFixture.start("portwarning", "false");
        File pac = File.createTempFile("netlet", ".pac");
        // The PAC script proxies only plain host names and .example.com; the gateway's host,
        // localhost, has no dot, so isPlainHostName is true and the proxy is used.
        Files.write(pac.toPath(), ("function FindProxyForURL(url, host) {\n"
            + "  if (isPlainHostName(host) || dnsDomainIs(host, \".example.com\"))\n"
            + "    return \"PROXY localhost:" + proxy + "; DIRECT\";\n"
            + "  return \"DIRECT\";\n}\n").getBytes("UTF-8"));
        System.setProperty("javaplugin.proxy.config.type", "auto");
        // A file path rather than a URL is given here; the next test serves the script over HTTP.
        System.setProperty("javaplugin.proxy.auto.url", pac.getPath());
        NetletFixture.openPage(false);
        assertEquals("by the pac file", NetletFixture.echo("by the pac file"));
        assertTrue(NetletFixture.proxied.contains("localhost:" + NetletFixture.gatewayPort));
    }

    @Test
    public void autoConfigurationFileFromAWebServerWithoutTypeOrLength() throws Exception {
        int proxy = NetletFixture.startProxy();
        NetletFixture.start("portwarning", "false");
        final ServerSocket web = new ServerSocket(0);
        // The reply carries neither Content-Type nor Content-Length, so the body ends only when
        // the socket closes.
        final byte[] answer = ("HTTP/1.0 200 OK\r\n\r\nfunction FindProxyForURL(url, host) {\n"
            + "  return \"PROXY localhost:" + proxy + "\";\n}\n").getBytes("UTF-8");
        NetletFixture.daemon(() -> {
            while (true) {
                Socket s = web.accept();
                BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), "ISO-8859-1"));
                // Reads up to the blank line that ends the headers, or to end of stream, before
                // answering.
                for (String h; (h = in.readLine()) != null && h.length() > 0;) {
                    // the request's headers
                }
                s.getOutputStream().write(answer);
                s.close();
            }
        });
        System.setProperty("javaplugin.proxy.config.type", "auto");
        System.setProperty("javaplugin.proxy.auto.url", "http://localhost:" + web.getLocalPort() + "/proxy.pac");
        NetletFixture.openPage(false);
        assertEquals("served pac", NetletFixture.echo("served pac"));
        assertTrue(NetletFixture.proxied.contains("localhost:" + NetletFixture.gatewayPort));
    }

    @Test
    public void autoConfigurationProxyWithoutAPortAsksTheUser() throws Exception {
        int proxy = NetletFixture.startProxy();
        NetletFixture.start("portwarning", "false");
        File pac = File.createTempFile("netlet", ".pac");
        // The script returns "PROXY localhost" with no port, so the user is asked for the proxy
        // through the dialog.
        Files.write(pac.toPath(), "function FindProxyForURL(url, host) {\n  return \"PROXY localhost\";\n}\n"
            .getBytes("UTF-8"));
        System.setProperty("javaplugin.proxy.config.type", "auto");
        System.setProperty("javaplugin.proxy.auto.url", pac.getPath());
        NetletFixture.openPage(false);
        enterManualProxy(proxy);
        assertEquals("port asked", NetletFixture.echo("port asked"));
        assertTrue(NetletFixture.proxied.contains("localhost:" + NetletFixture.gatewayPort));
    }

    @Test
    public void manualProxyListWithoutHttpsGoesDirect() throws Exception {
        int proxy = NetletFixture.startProxy();
        NetletFixture.start("portwarning", "false");
        System.setProperty("javaplugin.proxy.config.type", "manual");
        // The list names http and ftp proxies but no https one, so the gateway connection uses no
        // proxy and proxied must stay empty.
        System.setProperty("javaplugin.proxy.config.list", "http=localhost:" + proxy + ",ftp=localhost:" + proxy);
        NetletFixture.openPage(false);
        assertEquals("no ssl proxy", NetletFixture.echo("no ssl proxy"));
        assertTrue(NetletFixture.proxied.isEmpty());
    }

    @Test
    public void manualProxyAsksForCredentials() throws Exception {
        // This proxy answers 407 unless the request carries Basic credentials for alice:secret.
        int proxy = NetletFixture.startProxy("alice:secret");
        NetletFixture.start("portwarning", "false");
        System.setProperty("javaplugin.proxy.config.type", "manual");
        System.setProperty("javaplugin.proxy.config.list", "localhost:" + proxy);
        NetletFixture.openPage(false);
        // echo blocks until the forwarded line comes back, which depends on the dialog being
        // answered, so it runs on its own thread while this one fills in the dialog.
        FutureTask<String> echo = new FutureTask<String>(() -> NetletFixture.echo("with credentials"));
        new Thread(echo).start();
        final ProxyAuthDialog dialog = NetletFixture.window(ProxyAuthDialog.class);
        // The fields are set on the event dispatch thread.
        SwingUtilities.invokeAndWait(() -> {
            dialog.namefield.setText("alice");
            dialog.passfield.setText("secret");
        });
        // The first button in the dialog's component order is taken as the one that confirms it.
        NetletFixture.click((Button) NetletDialogsTest.all(dialog, Button.class).get(0));
        // get waits for the echo thread and rethrows its failure, wrapped in an
        // ExecutionException.
        assertEquals("with credentials", echo.get());
        assertTrue(NetletFixture.proxied.contains("localhost:" + NetletFixture.gatewayPort));
    }

    @Test
    public void gatewayInTheProxyExceptionsGoesDirect() throws Exception {
        int proxy = NetletFixture.startProxy();
        NetletFixture.start("portwarning", "false");
        System.setProperty("javaplugin.proxy.config.type", "manual");
        // An https proxy is listed, yet the test expects a direct connection.
        System.setProperty("javaplugin.proxy.config.list", "http=localhost:80,https=localhost:" + proxy);
        // The bypass pattern LOCAL*st is expected to match localhost despite the case difference,
        // with * standing for "ho"; intranet matches nothing.
        System.setProperty("javaplugin.proxy.config.bypass", "intranet, LOCAL*st");
        NetletFixture.openPage(false);
        assertEquals("direct", NetletFixture.echo("direct"));
        assertTrue(NetletFixture.proxied.isEmpty());
    }

    /** Answers the proxy dialog with a manual proxy on this machine's port. */
    private static void enterManualProxy(int proxy) throws Exception {
        // Waits until the proxy dialog is showing, then fills it in and confirms it in one step on
        // the event dispatch thread.
        final ProxyInfoDialog dialog = NetletFixture.window(ProxyInfoDialog.class);
        SwingUtilities.invokeAndWait(() -> {
            // Manual mode is selected before the host and port are entered, so the OK click reads
            // a manual proxy.
            dialog.manual.setSelected(true);
            dialog.proxyHost.setText("localhost");
            dialog.proxyPort.setText(String.valueOf(proxy));
            dialog.ok.doClick();
        });
    }
}
