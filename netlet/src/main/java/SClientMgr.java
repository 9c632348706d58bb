/*
 * Listens on the local ports and relays each accepted connection to the gateway. Each connection
 * runs on its own daemon thread. forward opens the gateway socket, directly or through the proxy
 * set by setProxy, and sends the Netlet request. Only a 200 status makes it start two relay
 * threads, one for each direction. Proxy credentials are shared by every forward: they are asked
 * for once through ProxyAuthDialog and forgotten when the proxy refuses them. actionPerformed is
 * what lets getProxyCredentials continue. close ends the accept loops by closing their server
 * sockets.
 */
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Vector;

/**
 * The Netlet's connections: listens on the rules' local ports and joins each connection accepted
 * there, through the gateway (and the proxy, when there is one), to the rule's host. To the
 * gateway a connection starts with "NL1.0CONNECT host:port" and the session, each on a line;
 * the gateway's answer is a header block whose first line holds 200 when it reached the host.
 */
public class SClientMgr implements ActionListener {

    private final SServer server;
    /**
     * Never null: a missing session is sent as an empty line.
     */
    private final String session;
    private String proxyHost;
    private int proxyPort;
    /**
     * Null until the user has been asked, and again after the proxy refuses the credentials.
     */
    private String[] proxyCredentials;
    private ProxyAuthDialog authDialog;
    /**
     * Holds every ServerSocket opened by listen, so that close can reach them.
     */
    private final Vector listeners = new Vector();

    SClientMgr(SServer server, String session) {
        this.server = server;
        this.session = session == null ? "" : session;
    }

    /** The SSL proxy to the gateway; a null or empty host: none. */
    void setProxy(String host, int port) {
        proxyHost = (host == null || host.trim().length() == 0) ? null : host.trim();
        proxyPort = port;
    }

    /** Listens on the local port for the rule's host and port; false when the port can't be had. */
    boolean listen(int localPort, final String host, final int port) {
        final ServerSocket listener;
        try {
            listener = new ServerSocket(localPort, 50, InetAddress.getByName("127.0.0.1"));
        } catch (IOException e) {
            System.out.println("Netlet cannot listen on port " + localPort + ": " + e);
            return false;
        }
        listeners.addElement(listener);
        start(new Runnable() {
            public void run() {
                try {
                    // The loop ends only when accept throws, which happens when close() closes the
                    // listener.
                    while (true) {
                        final Socket local = listener.accept();
                        // Each accepted socket gets its own thread, because forward blocks on the
                        // proxy, the gateway and possibly a credentials dialog.
                        start(new Runnable() {
                            public void run() {
                                forward(local, host, port);
                            }
                        });
                    }
                } catch (IOException e) {
                    // closed
                }
            }
        });
        return true;
    }

    private static void start(Runnable r) {
        Thread t = new Thread(r, "Netlet");
        // Daemon threads, so neither listeners nor relays keep the JVM alive.
        t.setDaemon(true);
        t.start();
    }

    private void forward(Socket local, String host, int port) {
        Socket gateway = null;
        try {
            Connection connection;
            if (proxyHost == null) {
                connection = new ProxySConn(server.getGWPort(), server.getGWHost(), null);
            } else {
                try {
                    // The first attempt sends credentials only if some are already held. Otherwise
                    // the proxy's 407 leads to a retry with auth true, which asks the user.
                    connection = new ProxySConn(proxyPort, proxyHost, server.getGWPort(), server.getGWHost(),
                        this, proxyCredentials != null, null);
                } catch (ProxyAuthNeededException e) {
                    connection = new ProxySConn(proxyPort, proxyHost, server.getGWPort(), server.getGWHost(),
                        this, true, null);
                }
            }
            gateway = connection.getconn();
            // A null socket means no connection could be made. The local client is closed, and it
            // sees the connection end.
            if (gateway == null) {
                local.close();
                return;
            }
            OutputStream out = gateway.getOutputStream();
            // For example, "NL1.0CONNECT db:5432\n" followed by the session and "\n".
            out.write(("NL1.0CONNECT " + host + ":" + port + "\n" + session + "\n").getBytes("ISO-8859-1"));
            out.flush();
            String status = Connection.readHeader(gateway.getInputStream());
            // Any status line without " 200" is treated as a refusal.
            if (status.indexOf(" 200") < 0) {
                System.out.println("Netlet gateway refused " + host + ":" + port + ": " + status);
                gateway.close();
                local.close();
                return;
            }
            // Relaying runs in both directions at once, each on its own thread, so neither side
            // waits for the other.
            relay(local, gateway);
            relay(gateway, local);
        } catch (Exception e) {
            System.out.println("Netlet connection to " + host + ":" + port + " failed: " + e);
            try {
                local.close();
            } catch (IOException e2) {
                // gone
            }
            try {
                if (gateway != null) {
                    gateway.close();
                }
            } catch (IOException e2) {
                // gone
            }
        }
    }

    private static void relay(final Socket from, final Socket to) {
        start(new Runnable() {
            public void run() {
                byte[] buffer = new byte[8192];
                try {
                    InputStream in = from.getInputStream();
                    OutputStream out = to.getOutputStream();
                    for (int n; (n = in.read(buffer)) > 0;) {
                        out.write(buffer, 0, n);
                        out.flush();
                    }
                } catch (IOException e) {
                    // one side closed
                }
                // When one direction ends, both sockets are closed. This makes the read in the
                // opposite relay fail as well, so that thread ends too.
                try {
                    from.close();
                    to.close();
                } catch (IOException e) {
                    // gone
                }
            }
        });
    }

    /** The proxy's user name and password, asked once (ProxyAuthDialog). */
    synchronized String[] getProxyCredentials() {
        if (proxyCredentials == null) {
            authDialog = new ProxyAuthDialog(new Frame(), this);
            authDialog.showWarning();
            // Blocks until actionPerformed hides the dialog and calls notifyAction.
            authDialog.waitForAction();
            proxyCredentials = new String[] { authDialog.getUsername(), authDialog.getPassword() };
            authDialog.dispose();
        }
        return proxyCredentials;
    }

    synchronized void forgetProxyCredentials() {
        // Called by ProxySConn when the proxy answers 407 to the credentials sent. The next
        // getProxyCredentials call asks the user again.
        proxyCredentials = null;
    }

    public void actionPerformed(ActionEvent e) {
        // Every action from the auth dialog ends the wait, whichever button sent it.
        authDialog.setVisible(false);
        authDialog.notifyAction();
    }

    /** Stops listening. */
    void close() {
        // Closing each listener makes its accept loop throw and exit. Connections that are already
        // being relayed keep running.
        for (int i = 0; i < listeners.size(); i++) {
            try {
                ((ServerSocket) listeners.elementAt(i)).close();
            } catch (IOException e) {
                // closed
            }
        }
        listeners.removeAllElements();
    }
}
