/*
 * Runs the browser's local HTTP proxy on the loopback address. run accepts connections and gives
 * each one its own thread running serve. serve reads the request, opens a ProxyTunnelConnection to
 * the gateway and sends the request. It then copies data both ways: a StreamPump thread carries
 * browser bytes to the gateway while the serving thread carries gateway bytes back until end of
 * stream. port and serverState are static, shared by every instance and read elsewhere. The
 * constructor sets them, and shutdown resets both to -1.
 */
package unnamed;

import com.sun.portal.proxylet.client.common.ProxyletContext;
import com.sun.portal.proxylet.client.common.ProxyletLog;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

/**
 * The local proxy the browser is set to (127.0.0.1, the port given). Each request goes through a
 * tunnel of the gateway (ProxyTunnelConnection) to its host: a CONNECT is answered "200 Connection
 * established" and then carried both ways, another request is sent to the host and its answer
 * carried back; a host the gateway doesn't reach gets an error page. While suspended, requests get
 * an error page. port and serverState are -1 while no server runs.
 */
public class ProxyServer implements Runnable {

    static final int RUNNING = 1;
    static final int SUSPENDED = 0;
    static int port = -1;
    /**
     * These are static, so a second instance overwrites the first one's values.
     */
    static int serverState = -1;

    private final ServerSocket listener;

    ProxyServer(int localPort, ProxyletBase owner) throws IOException {
        listener = new ServerSocket(localPort, 50, InetAddress.getByName("127.0.0.1"));
        port = listener.getLocalPort();
        serverState = RUNNING;
    }

    public void run() {
        while (true) {
            final Socket socket;
            try {
                // accept throws once shutdown has closed the listener, which ends this loop and
                // its thread.
                socket = listener.accept();
            } catch (IOException e) {
                return;
            }
            // Each connection gets its own thread, with no limit on how many.
            new Thread(new Runnable() {
                public void run() {
                    serve(socket);
                }
            }, "Proxylet request").start();
        }
    }

    private void serve(Socket socket) {
        BufferedSocketConnection browser = null;
        ProxyTunnelConnection tunnel = null;
        try {
            browser = new BufferedSocketConnection(socket);
            // The state is checked before the request is read, so while suspended each connection
            // gets a 503 page straight away.
            if (serverState != RUNNING) {
                error(browser, 503, "Proxylet is suspended.");
                return;
            }
            ProxyRequest request = browser.readMessage();
            tunnel = new ProxyTunnelConnection(ProxyletContext.getGatewayHost(), ProxyletContext.getGatewayPort());
            tunnel.connect(request);
            // A null socket after connect means the gateway was not reached.
            if (tunnel.gatewaySocket == null) {
                error(browser, 503, "The gateway can't be reached.");
                return;
            }
            // total counts the bytes carried from the gateway to the browser.
            int total = 0;
            try {
                OutputStream toGateway = tunnel.gatewaySocket.getOutputStream();
                if (request.isConnect()) {
                    // For a CONNECT, the request is not written here. The browser gets
                    // buildConnectResponse's answer, and raw bytes then flow both ways.
                    browser.writeMessage(tunnel.buildConnectResponse(request));
                } else {
                    request.writeTo(toGateway, false);
                }
                // The pump copies whatever the browser sends next (a body, or TLS bytes after a
                // CONNECT) to the gateway, at the same time as the loop below.
                new Thread(new StreamPump(browser.getInput(), toGateway), "Proxylet request body").start();
                InputStream fromGateway = tunnel.gatewaySocket.getInputStream();
                OutputStream out = browser.getOutput();
                byte[] buffer = new byte[8192];
                // Each chunk is flushed at once, so a streamed answer reaches the browser without
                // waiting for the end.
                for (int n; (n = fromGateway.read(buffer)) > 0; total += n) {
                    out.write(buffer, 0, n);
                    out.flush();
                }
            } catch (IOException e) {
                // A transfer error is only logged; total keeps the bytes carried so far.
                ProxyletLog.debug("tunnel to " + request.getHost() + " ended: " + e);
            }
            // If a non-CONNECT request got no bytes back, for example one to a closed port, the
            // browser receives 503 "localhost:1234 can't be reached.". A CONNECT is excluded
            // because its browser has already received the success response.
            if (total == 0 && !request.isConnect()) {
                error(browser, 503, request.getHost() + ":" + request.getPort() + " can't be reached.");
            }
        } catch (Exception e) {
            // Other failures, such as a bad request line, a missing host or a non-numeric port,
            // become a 400 page carrying the exception's message.
            ProxyletLog.debug("request failed: " + e);
            if (browser != null) {
                try {
                    error(browser, 400, e.getMessage());
                } catch (IOException e2) {
                    // the browser is gone
                }
            }
        } finally {
            // Both connections are closed on every path, including the early returns above.
            if (tunnel != null) {
                tunnel.close();
            }
            if (browser != null) {
                browser.close();
            }
        }
    }

    private static void error(BufferedSocketConnection browser, int code, String message) throws IOException {
        browser.getOutput().write(new HttpErrorPage(code, message).toString().getBytes("ISO-8859-1"));
        browser.getOutput().flush();
    }

    /** Requests get an error page until resumed. */
    public void suspendServer() {
        // The listener stays open; from now on, serve answers each new connection with 503.
        serverState = SUSPENDED;
    }

    public void resumeServer() {
        serverState = RUNNING;
    }

    public void resume() {
        resumeServer();
    }

    /** Stops listening. */
    public void shutdown() {
        // Closing the listener makes the blocked accept in run throw, which ends the accept
        // thread. Setting port and serverState to -1 marks that no server runs.
        try {
            listener.close();
        } catch (IOException e) {
            // closed
        }
        port = -1;
        serverState = -1;
    }

    public void stopServer() {
        shutdown();
    }
}
