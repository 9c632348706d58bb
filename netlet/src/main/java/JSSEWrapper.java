import com.sun.portal.netlet.crypt.jsse.NetletJSSEWrapper;

import java.net.Socket;

/**
 * The Netlet's SSL connections to an https gateway through JSSE (NetletSocketFactory loads it by
 * name when JSSE is on): 039's NetletJSSEWrapper, straight or over the proxy's tunnel.
 */
public class JSSEWrapper implements NetletSocketWrapper {

    private final NetletJSSEWrapper jsse = new NetletJSSEWrapper();

    public void init(boolean isClientCertNeeded) {
        try {
            jsse.init(isClientCertNeeded);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Socket getSocket(String host, int port, String[] certInfo) {
        return getSocket(null, host, port, certInfo);
    }

    public Socket getSocket(Socket s, String host, int port, String[] certInfo) {
        try {
            return jsse.connect(s, host, port, certInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public void cleanup() {
        jsse.cleanup();
    }
}
