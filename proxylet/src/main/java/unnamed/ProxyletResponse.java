package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * A response of the local proxy to the browser: its status line and headers; or, marked as the
 * gateway's, the gateway's own response read from the stream given, passed on as it comes.
 */
class ProxyletResponse {

    String statusLine;
    private final Hashtable headers = new Hashtable();
    private final Vector names = new Vector();
    private InputStream gatewayResponse;
    private boolean fromGateway;

    ProxyletResponse() {
    }

    ProxyletResponse(InputStream in) {
        gatewayResponse = in;
    }

    void setHeader(String name, String value) {
        CaseInsensitiveKey key = new CaseInsensitiveKey(name);
        if (headers.put(key, value) == null) {
            names.addElement(key);
        }
    }

    void setIntHeader(String name, int value) {
        setHeader(name, Integer.toString(value));
    }

    void markGatewayResponse() {
        fromGateway = true;
    }

    void writeTo(OutputStream out) throws IOException {
        if (fromGateway) {
            byte[] buffer = new byte[8192];
            for (int n; (n = gatewayResponse.read(buffer)) > 0;) {
                out.write(buffer, 0, n);
            }
        } else {
            out.write(toString().getBytes("ISO-8859-1"));
        }
        out.flush();
    }

    public String toString() {
        StringBuffer sb = new StringBuffer(statusLine).append("\r\n");
        for (Enumeration e = names.elements(); e.hasMoreElements();) {
            Object key = e.nextElement();
            sb.append(key).append(": ").append(headers.get(key)).append("\r\n");
        }
        return sb.append("\r\n").toString();
    }
}
