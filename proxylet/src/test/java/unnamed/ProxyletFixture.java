package unnamed;

import java.awt.GraphicsEnvironment;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.Callable;

import javax.swing.SwingUtilities;

import org.junit.Assume;

import com.sun.net.httpserver.HttpServer;

import appletviewer.AppletViewer;
import stubs.Gateway;

/**
 * What the Proxylet tests work on: a web server of ours (/hello), the gateway stand-in, which
 * knows the session s1, and the Proxylet console applet in the plug-in stand-in, whose page reads
 * and sets the browser's proxy settings (a direct connection).
 */
final class ProxyletFixture {

    static int webPort;
    static int gatewayPort;

    private ProxyletFixture() {
    }

    static synchronized void startServers() throws Exception {
        Assume.assumeFalse("the console needs a display (xvfb-run)", GraphicsEnvironment.isHeadless());
        if (webPort != 0) {
            return;
        }
        HttpServer web = HttpServer.create(new InetSocketAddress("localhost", 0), 10);
        web.createContext("/hello", exchange -> {
            byte[] body = "hello from ours".getBytes("UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        web.start();
        webPort = web.getAddress().getPort();
        Properties data = new Properties();
        data.setProperty("session.s1", "alice");
        gatewayPort = new Gateway(data).listen(0);
    }

    /** The console applet in the session, its local proxy on a free port. */
    static AppletViewer startConsole(String session) throws Exception {
        startServers();
        Map<String, String> params = new HashMap<String, String>();
        params.put("gwhost", "localhost");
        params.put("gwport", String.valueOf(gatewayPort));
        params.put("gwprotocol", "http");
        params.put("serverURL", "http://localhost:" + gatewayPort + "/proxylet");
        params.put("session", session);
        params.put("localport", String.valueOf(freePort()));
        params.put("browser", "FIREFOX");
        return AppletViewer.start("unnamed.ProxyletApplet", params);
    }

    static int freePort() throws Exception {
        ServerSocket s = new ServerSocket(0);
        int port = s.getLocalPort();
        s.close();
        return port;
    }

    /** Clicks the console's Start and waits for the local proxy. */
    static int start() throws Exception {
        SwingUtilities.invokeAndWait(() -> ConsoleWindow.startButton.doClick());
        return waitFor(() -> ProxyServer.port == -1 || ConsoleWindow.stopButton.isEnabled() == false ? null : ProxyServer.port);
    }

    /** A request to the local proxy: the whole answer. */
    static String request(int port, String request) throws Exception {
        Socket s = new Socket("127.0.0.1", port);
        s.setSoTimeout(15000);
        OutputStream out = s.getOutputStream();
        out.write(request.getBytes("ISO-8859-1"));
        out.flush();
        InputStream in = s.getInputStream();
        String answer = new String(in.readAllBytes(), "ISO-8859-1");
        s.close();
        return answer;
    }

    static <T> T waitFor(Callable<T> what) throws Exception {
        for (int i = 0; i < 350; i++) {
            T found = what.call();
            if (found != null && !Boolean.FALSE.equals(found)) {
                return found;
            }
            Thread.sleep(100);
        }
        throw new AssertionError("waited 35 s in vain");
    }
}
