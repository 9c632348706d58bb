// Stands in for the remote-access gateway and, behind it, the portal's Netlet and Proxylet
// servlets, none of which is in the repo. Each connection starts with one line:
// - "<PROTOCOL>CONNECT host:port", then the session on a line of its own (Proxylet writes
//   PP1.0CONNECT, Netlet NL1.0CONNECT): the gateway connects to the target, answers
//   "HTTP/1.0 200 Connection established" and a blank line and relays both ways; a target it
//   can't reach gets "HTTP/1.0 503 Service Unavailable".
// - "FP1.0" and a blank line (Proxylet's second connection, after a tunnel's 200): answered
//   "FP1.0 200 OK" and a blank line.
// - an HTTP request: the Netlet servlet's functions (parameter func): makeNetletFrame (the page
//   with the Netlet applet, its rules and the stored proxy settings), loadResources (the applet's
//   messages), parsePacFile (runs the proxy auto-configuration file sent, with Rhino, for the
//   server's URL) and storeProxySettings; the Proxylet servlet's commands (parameter command):
//   validatesession (the session cookie iPlanetDirectoryPro is one of the data file's) and
//   setJWSUnLoaded.
// Data file (properties): session.<id> = user; netlet.rules = localport:host:port,...;
// netlet.proxytype, .proxyhost, .proxyport, .proxyoverride (the user's Netlet profile);
// netlet.portwarning, netlet.portwarncheckbox (true or false).
//   java -cp stubs/target/classes:<rhino jar> stubs.Gateway PORT DATAFILE [SSLPORT KEYSTORE PASSWORD]
package stubs;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URLDecoder;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.Function;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;

public class Gateway {

    /**
     * A standard HTTP CONNECT line ends with the version ("CONNECT host:443 HTTP/1.1") and is
     * followed by headers up to a blank line. This pattern needs the line to end at the port, and
     * serve reads just one more line, so a plain HTTP proxy client has its connection closed with
     * no answer.
     */
    private static final Pattern CONNECT = Pattern.compile("\\S*CONNECT (\\S+):(\\d+)");
    /**
     * A browser's PAC engine also defines isInNet, dnsResolve, timeRange and others, and a file
     * that calls them throws here. myIpAddress gives the posted ClientIPAddr, not this host's
     * address. shExpMatch escapes only dots, so any other regex character in a pattern acts as
     * regex, not literally.
     */
    private static final String PAC_FUNCTIONS =
          "function isPlainHostName(h) { return h.indexOf('.') < 0; }\n"
        + "function dnsDomainIs(h, d) { return h.length >= d.length && h.substring(h.length - d.length) == d; }\n"
        + "function shExpMatch(s, p) { return new RegExp('^' + p.replace(/\\./g, '\\\\.')"
        + ".replace(/\\*/g, '.*').replace(/\\?/g, '.') + '$').test(s); }\n"
        + "function myIpAddress() { return clientIPAddress; }\n";

    private final Properties data;
    private int plainPort;
    private int securePort = -1;

    public Gateway(Properties data) {
        this.data = data;
    }

    public static void main(String[] args) throws Exception {
        Properties data = new Properties();
        InputStream in = new FileInputStream(args[1]);
        data.load(in);
        in.close();
        Gateway gateway = new Gateway(data);
        if (args.length > 4) {
            gateway.listenSecure(Integer.parseInt(args[2]), args[3], args[4]);
        }
        System.out.println("Gateway on port " + gateway.listen(Integer.parseInt(args[0])));
        Thread.currentThread().join();
    }

    /** Listens on the port (0: a free one) and returns it. */
    public int listen(int port) throws IOException {
        plainPort = accept(new ServerSocket(port));
        return plainPort;
    }

    /** Listens for SSL connections with the key store's key and returns the port. */
    public int listenSecure(int port, String keyStore, String password) throws Exception {
        KeyStore ks = KeyStore.getInstance(KeyStore.getDefaultType());
        InputStream in = new FileInputStream(keyStore);
        ks.load(in, password.toCharArray());
        in.close();
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, password.toCharArray());
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), null, null);
        securePort = accept(context.getServerSocketFactory().createServerSocket(port));
        return securePort;
    }

    private int accept(final ServerSocket server) {
        daemon(new Runnable() {
            public void run() {
                try {
                    while (true) {
                        final Socket client = server.accept();
                        daemon(new Runnable() {
                            public void run() {
                                serve(client);
                            }
                        });
                    }
                } catch (IOException e) {
                    // closed
                }
            }
        });
        return server.getLocalPort();
    }

    private static void daemon(Runnable r) {
        Thread t = new Thread(r, "gateway");
        t.setDaemon(true);
        t.start();
    }

    private void serve(Socket client) {
        try {
            InputStream in = client.getInputStream();
            OutputStream out = client.getOutputStream();
            String line = readLine(in);
            Matcher connect = CONNECT.matcher(line);
            if (line.startsWith("GET ") || line.startsWith("POST ")) {
                http(line, in, out, client);
                client.close();
            } else if (connect.matches()) {
                readLine(in); // the session
                tunnel(client, connect.group(1), Integer.parseInt(connect.group(2)));
            } else if (line.equals("FP1.0")) {
                readLine(in);
                out.write("FP1.0 200 OK\r\n\r\n".getBytes());
                client.close();
            } else {
                client.close();
            }
        } catch (Exception e) {
            try {
                client.close();
            } catch (IOException e2) {
                // gone
            }
        }
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int c; (c = in.read()) != '\n';) {
            if (c < 0) {
                throw new IOException("end of stream");
            }
            if (c != '\r') {
                line.write(c);
            }
        }
        return line.toString("ISO-8859-1");
    }

    private void tunnel(Socket client, String host, int port) throws IOException {
        Socket target = new Socket();
        try {
            target.connect(new InetSocketAddress(host, port), 5000);
        } catch (IOException e) {
            client.getOutputStream().write("HTTP/1.0 503 Service Unavailable\r\n\r\n".getBytes());
            client.close();
            return;
        }
        client.getOutputStream().write("HTTP/1.0 200 Connection established\r\n\r\n".getBytes());
        client.getOutputStream().flush();
        relay(client, target);
        relay(target, client);
    }

    private static void relay(final Socket from, final Socket to) {
        daemon(new Runnable() {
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
                try {
                    from.close();
                    to.close();
                } catch (IOException e) {
                    // gone
                }
            }
        });
    }

    private void http(String requestLine, InputStream in, OutputStream out, Socket client)
            throws Exception {
        String target = requestLine.split(" ")[1];
        Map<String, String> params = new HashMap<String, String>();
        String session = null;
        int length = 0;
        for (String h; (h = readLine(in)).length() > 0;) {
            int colon = h.indexOf(':');
            String name = h.substring(0, colon).trim();
            String value = h.substring(colon + 1).trim();
            if (name.equalsIgnoreCase("Content-Length")) {
                length = Integer.parseInt(value);
            } else if (name.equalsIgnoreCase("Cookie") && value.startsWith("iPlanetDirectoryPro=")) {
                session = value.substring("iPlanetDirectoryPro=".length());
            }
        }
        byte[] body = new byte[length];
        for (int off = 0, n; off < length && (n = in.read(body, off, length - off)) > 0;) {
            off += n;
        }
        int q = target.indexOf('?');
        if (q >= 0) {
            parse(target.substring(q + 1), params);
        }
        // A servlet container reads the body as fields only for a form-encoded POST, and
        // getParameter then gives the query's value first. Here any body is parsed, and a body
        // field replaces a query field of the same name. Names stay undecoded, and a pair with no
        // '=' is dropped.
        parse(new String(body, "ISO-8859-1"), params);
        String func = params.get("func");
        String command = params.get("command");
        if ("makeNetletFrame".equals(func)) {
            reply(out, 200, "text/html", netletPage(requestLine, params, client));
        } else if ("loadResources".equals(func)) {
            InputStream res = Gateway.class.getResourceAsStream("/netlet-resources.properties");
            reply(out, 200, "text/plain", new String(res.readAllBytes(), "ISO-8859-1"));
            res.close();
        } else if ("parsePacFile".equals(func)) {
            reply(out, 200, "text/plain", runPac(params) + "\n");
        } else if ("storeProxySettings".equals(func)) {
            String[] names = { "proxytype", "proxyhost", "proxyport", "proxyoverride" };
            for (int i = 0; i < names.length; i++) {
                data.setProperty("netlet." + names[i], value(params.get(names[i])));
            }
            reply(out, 200, "text/plain", "OK\n");
        } else if ("validatesession".equals(command)) {
            if (session != null && data.getProperty("session." + session) != null) {
                reply(out, 200, "text/plain", "OK\n");
            } else {
                reply(out, 401, "text/plain", "Session expired\n");
            }
        } else if ("setJWSUnLoaded".equals(command)) {
            reply(out, 200, "text/plain", "OK\n");
        } else {
            reply(out, 404, "text/plain", "Not found\n");
        }
    }

    private static void parse(String query, Map<String, String> params) throws IOException {
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
    }

    private static String value(String v) {
        return v == null ? "" : v;
    }

    private String netletPage(String requestLine, Map<String, String> params, Socket client) {
        boolean jsse = "true".equals(params.get("JSSE")) && securePort > 0;
        String path = requestLine.split(" ")[1];
        path = path.indexOf('?') < 0 ? path : path.substring(0, path.indexOf('?'));
        String[][] values = {
            { "configURL", "http://localhost:" + client.getLocalPort() + path },
            { "gwhost", "localhost" },
            { "gwport", String.valueOf(jsse ? securePort : plainPort) },
            { "gwprotocol", jsse ? "https" : "http" },
            { "JSSE", String.valueOf(jsse) },
            { "rules", value(data.getProperty("netlet.rules")) },
            { "proxytype", value(data.getProperty("netlet.proxytype")) },
            { "proxyhost", value(data.getProperty("netlet.proxyhost")) },
            { "proxyport", value(data.getProperty("netlet.proxyport")) },
            { "proxyoverride", value(data.getProperty("netlet.proxyoverride")) },
            { "portwarning", value(data.getProperty("netlet.portwarning")) },
            { "showPortWarnCheckbox", value(data.getProperty("netlet.portwarncheckbox")) },
        };
        StringBuilder page = new StringBuilder(
            "<html><body>\n<applet code=\"SServer\" width=\"320\" height=\"120\">\n");
        for (int i = 0; i < values.length; i++) {
            page.append("<param name=\"").append(values[i][0]).append("\" value=\"")
                .append(values[i][1]).append("\">\n");
        }
        return page.append("</applet>\n</body></html>\n").toString();
    }

    /** FindProxyForURL of the file sent, for the server's URL, as the client's address sees it. */
    private static String runPac(Map<String, String> params) {
        Context cx = Context.enter();
        try {
            Scriptable scope = cx.initStandardObjects();
            ScriptableObject.putProperty(scope, "clientIPAddress", value(params.get("ClientIPAddr")));
            cx.evaluateString(scope, PAC_FUNCTIONS, "pac-functions", 1, null);
            cx.evaluateString(scope, value(params.get("PacFileBody")), value(params.get("PacFileUrl")), 1, null);
            String url = value(params.get("ServerURL"));
            Function find = (Function) scope.get("FindProxyForURL", scope);
            return Context.toString(find.call(cx, scope, scope,
                new Object[] { url, URI.create(url).getHost() }));
        } finally {
            Context.exit();
        }
    }

    private static void reply(OutputStream out, int code, String type, String body) throws IOException {
        byte[] bytes = body.getBytes("UTF-8");
        String head = "HTTP/1.0 " + code + (code == 200 ? " OK" : " Error") + "\r\nContent-Type: " + type
            + "\r\nContent-Length: " + bytes.length + "\r\n\r\n";
        out.write(head.getBytes("ISO-8859-1"));
        out.write(bytes);
        out.flush();
    }
}
