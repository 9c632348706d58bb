/*
 * Parses a browser's request to the local proxy: the request line, then headers up to the blank
 * line. It works out the target host and port and can write the request out again. readFrom must
 * run before the getters or writeTo, because every field except the connection is unset until
 * then. Connection, Proxy-Connection and Keep-Alive headers are dropped, and writeTo always adds
 * "Connection: close", so each connection carries one request.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Vector;

/**
 * A browser's request to the local proxy: its request line and headers (a body follows on the
 * connection). The target comes from CONNECT's host:port, an absolute URL or the Host header.
 */
class ProxyRequest {

    private final BufferedSocketConnection connection;
    private String method;
    private String uri;
    private String path;
    private String version;
    private final Vector headers = new Vector();
    private String host;
    /**
     * The port stays 80 unless the request is a CONNECT (443) or the authority names a port.
     */
    private int port = 80;

    ProxyRequest(BufferedSocketConnection connection) {
        this.connection = connection;
    }

    void readFrom(InputStream in) throws IOException {
        // The line is split on single spaces and must give exactly three parts. A double space or
        // a missing version makes it fail.
        String[] line = readLine(in).split(" ");
        if (line.length != 3) {
            throw new IOException("Bad request from " + connection);
        }
        method = line[0];
        uri = line[1];
        version = line[2];
        path = uri;
        String hostHeader = null;
        // The loop stops at the first empty line, which leaves the stream positioned at the body.
        for (String header; (header = readLine(in)).length() > 0;) {
            // For a line without a colon, indexOf gives -1, clamped to 0, so the name is empty and
            // the line is still kept. For "Host: a:8080" the name is "Host".
            String name = header.substring(0, Math.max(header.indexOf(':'), 0)).trim();
            if (name.equalsIgnoreCase("Host")) {
                // The value is everything after the first colon, so "Host: a:8080" gives "a:8080".
                hostHeader = header.substring(header.indexOf(':') + 1).trim();
            }
            if (!name.equalsIgnoreCase("Connection") && !name.equalsIgnoreCase("Proxy-Connection")
                    && !name.equalsIgnoreCase("Keep-Alive")) {
                headers.addElement(header);
            }
        }
        String authority = hostHeader;
        if (isConnect()) {
            // A CONNECT target is host:port. For example, "mail.example:993" gives host
            // mail.example and port 993; without a port, 443 is used.
            authority = uri;
            port = 443;
        } else if (uri.toLowerCase().startsWith("http://")) {
            int slash = uri.indexOf('/', 7);
            authority = slash < 0 ? uri.substring(7) : uri.substring(7, slash);
            path = slash < 0 ? "/" : uri.substring(slash);
        }
        // An origin-form request with no Host header ends here.
        if (authority == null) {
            throw new IOException("No host in the request from " + connection);
        }
        // The last colon separates the port. A port that is not numeric throws
        // NumberFormatException, not IOException.
        int colon = authority.lastIndexOf(':');
        host = colon < 0 ? authority : authority.substring(0, colon);
        if (colon >= 0) {
            port = Integer.parseInt(authority.substring(colon + 1));
        }
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        // Reading one byte at a time never reads ahead, so the body's bytes stay in the stream for
        // whoever copies them next. Every CR is dropped, wherever it appears in the line.
        for (int c; (c = in.read()) != '\n';) {
            if (c < 0) {
                throw new IOException("Request ended early");
            }
            if (c != '\r') {
                line.write(c);
            }
        }
        // ISO-8859-1 maps each byte to exactly one char, so no byte is lost or merged.
        return line.toString("ISO-8859-1");
    }

    boolean isConnect() {
        return "CONNECT".equalsIgnoreCase(method);
    }

    String getHost() {
        return host;
    }

    int getPort() {
        return port;
    }

    /** The request line and headers, for the server (its path) or a proxy (absolute); one request a connection. */
    void writeTo(OutputStream out, boolean absolute) throws IOException {
        StringBuffer sb = new StringBuffer();
        // In absolute form the original URI is sent (for a proxy), otherwise only the path. For a
        // CONNECT both are the same.
        sb.append(method).append(' ').append(absolute ? uri : path).append(' ').append(version).append("\r\n");
        for (int i = 0; i < headers.size(); i++) {
            sb.append(headers.elementAt(i)).append("\r\n");
        }
        sb.append("Connection: close\r\n\r\n");
        out.write(sb.toString().getBytes("ISO-8859-1"));
        out.flush();
    }
}
