import java.awt.Button;
import java.awt.GraphicsEnvironment;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Base64;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Assume;

import appletviewer.AppletViewer;
import stubs.Gateway;

/**
 * What the Netlet tests work on: an echo server, the gateway stand-in with a rule from a free
 * local port to the echo server, an HTTP CONNECT proxy that notes where it tunnels to, and the
 * Netlet page started in the plug-in stand-in.
 */
final class NetletFixture {

    static int echoPort;
    static int localPort;
    static int gatewayPort;
    static int securePort;
    static Gateway gateway;
    static Properties data;
    static final List<String> proxied = new CopyOnWriteArrayList<String>();

    private NetletFixture() {
    }

    /** The echo server and the gateway; the rule's extra settings (netlet.*) given. */
    static void start(String... settings) throws Exception {
        Assume.assumeFalse("the applet's windows need a display (xvfb-run)", GraphicsEnvironment.isHeadless());
        final ServerSocket echo = new ServerSocket(0);
        echoPort = echo.getLocalPort();
        daemon(() -> {
            while (true) {
                Socket s = echo.accept();
                daemon(() -> s.getInputStream().transferTo(s.getOutputStream()));
            }
        });
        localPort = freePort();
        data = new Properties();
        data.setProperty("netlet.rules", localPort + ":localhost:" + echoPort);
        for (int i = 0; i < settings.length; i += 2) {
            data.setProperty("netlet." + settings[i], settings[i + 1]);
        }
        gateway = new Gateway(data);
        gatewayPort = gateway.listen(0);
    }

    /** The gateway's SSL port, with a key pair made now; the JVM trusts it. */
    static void startSecure() throws Exception {
        File store = File.createTempFile("gateway", ".p12");
        store.delete();
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool",
            "-genkeypair", "-alias", "gateway", "-keyalg", "RSA", "-dname", "CN=localhost",
            "-validity", "2", "-keystore", store.getPath(), "-storepass", "secret",
            "-keypass", "secret").inheritIO().start();
        keytool.waitFor();
        System.setProperty("javax.net.ssl.trustStore", store.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", "secret");
        securePort = gateway.listenSecure(0, store.getPath(), "secret");
    }

    /** An HTTP CONNECT proxy: its port. */
    static int startProxy() throws IOException {
        return startProxy(null);
    }

    /** An HTTP CONNECT proxy that answers 407 without the "user:password" given (null: asks none): its port. */
    static int startProxy(String credentials) throws IOException {
        final ServerSocket proxy = new ServerSocket(0);
        daemon(() -> {
            while (true) {
                Socket s = proxy.accept();
                daemon(() -> {
                    BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), "ISO-8859-1"));
                    String target = in.readLine().split(" ")[1];
                    boolean authorized = credentials == null;
                    for (String h; (h = in.readLine()).length() > 0;) {
                        authorized = authorized || h.equals("Proxy-Authorization: Basic "
                            + Base64.getEncoder().encodeToString(credentials.getBytes("ISO-8859-1")));
                    }
                    if (!authorized) {
                        s.getOutputStream().write("HTTP/1.0 407 Proxy Authentication Required\r\n\r\n".getBytes());
                        s.close();
                        return;
                    }
                    proxied.add(target);
                    Socket t = new Socket(target.split(":")[0], Integer.parseInt(target.split(":")[1]));
                    s.getOutputStream().write("HTTP/1.0 200 Connection established\r\n\r\n".getBytes());
                    daemon(() -> t.getInputStream().transferTo(s.getOutputStream()));
                    s.getInputStream().transferTo(t.getOutputStream());
                });
            }
        });
        return proxy.getLocalPort();
    }

    static int freePort() throws IOException {
        ServerSocket s = new ServerSocket(0);
        int port = s.getLocalPort();
        s.close();
        return port;
    }

    interface Task {
        void run() throws Exception;
    }

    static void daemon(Task task) {
        Thread t = new Thread(() -> {
            try {
                task.run();
            } catch (Exception e) {
                // the connection ended
            }
        });
        t.setDaemon(true);
        t.start();
    }

    /** Opens the Netlet servlet's page, as NetletEnvDetect sends the browser there. */
    static AppletViewer openPage(boolean jsse) throws Exception {
        return AppletViewer.startPage("http://localhost:" + gatewayPort + "/NetletConfig?func=makeNetletFrame"
            + (jsse ? "&JSSE=true" : ""));
    }

    /** A line sent to the rule's local port comes back from the echo server. */
    static String echo(String text) throws Exception {
        Socket s = waitFor(() -> {
            try {
                return new Socket("localhost", localPort);
            } catch (IOException e) {
                return null;
            }
        });
        s.setSoTimeout(10000);
        new PrintWriter(s.getOutputStream(), true).println(text);
        String back = new BufferedReader(new InputStreamReader(s.getInputStream())).readLine();
        s.close();
        return back;
    }

    static <T> T waitFor(Callable<T> what) throws Exception {
        for (int i = 0; i < 200; i++) {
            T found = what.call();
            if (found != null && !Boolean.FALSE.equals(found)) {
                return found;
            }
            Thread.sleep(100);
        }
        throw new AssertionError("waited 20 s in vain");
    }

    /** The shown window of the class, once its thread waits for the user. */
    static <T extends Window> T window(Class<T> type) throws Exception {
        T found = waitFor(() -> {
            for (Window w : Window.getWindows()) {
                if (type.isInstance(w) && w.isShowing()) {
                    return type.cast(w);
                }
            }
            return null;
        });
        Thread.sleep(300);
        return found;
    }

    static void click(Button button) {
        button.dispatchEvent(new ActionEvent(button, ActionEvent.ACTION_PERFORMED, button.getActionCommand()));
    }
}
