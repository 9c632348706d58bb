import com.sun.portal.netlet.econnection.Base64;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * A connection to the gateway, straight or through the SSL proxy (an HTTP CONNECT tunnel), made
 * with the socket factory of the gateway's protocol (plain, or SSL through JSSE). certInfo goes
 * to the factory (null: its defaults).
 */
public class ProxySConn extends Connection {

    /** Straight to the gateway. */
    public ProxySConn(int port, String host, String[] certInfo) {
        conn = SServer.getInstance().getSocketFactory().getSocket(host, port, certInfo);
    }

    public ProxySConn(int proxyPort, String proxyHost, int port, String host, SClientMgr mgr,
            String[] certInfo) throws ProxyAuthNeededException, ProxyAuthFailedException {
        this(proxyPort, proxyHost, port, host, mgr, false, certInfo);
    }

    /** Through the proxy, with the user's proxy credentials when auth is true. */
    public ProxySConn(int proxyPort, String proxyHost, int port, String host, SClientMgr mgr,
            boolean auth, String[] certInfo) throws ProxyAuthNeededException, ProxyAuthFailedException {
        Socket s = new Socket();
        try {
            s.connect(new InetSocketAddress(proxyHost, proxyPort), 10000);
            String request = "CONNECT " + host + ":" + port + " HTTP/1.0\r\n";
            if (auth) {
                String[] credentials = mgr.getProxyCredentials();
                request += "Proxy-Authorization: Basic " + Base64.encode(credentials[0] + ":" + credentials[1]) + "\r\n";
            }
            OutputStream out = s.getOutputStream();
            out.write((request + "\r\n").getBytes("ISO-8859-1"));
            out.flush();
            String status = readHeader(s.getInputStream());
            if (status.indexOf(" 407") > 0) {
                s.close();
                if (auth) {
                    mgr.forgetProxyCredentials();
                    throw new ProxyAuthFailedException();
                }
                throw new ProxyAuthNeededException();
            }
            if (status.indexOf(" 200") > 0) {
                conn = SServer.getInstance().getSocketFactory().getSocket(s, host, port, certInfo);
                if (conn == null) {
                    s.close();
                }
            } else {
                System.out.println("Netlet proxy " + proxyHost + ":" + proxyPort + ": " + status);
                s.close();
            }
        } catch (IOException e) {
            System.out.println("Netlet cannot reach " + host + " through the proxy " + proxyHost + ":" + proxyPort + ": " + e);
            try {
                s.close();
            } catch (IOException e2) {
                // not open
            }
        }
    }
}
