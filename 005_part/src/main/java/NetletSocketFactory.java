/*
 * Picks one NetletSocketWrapper implementation per process and hands all socket creation to it.
 * The first call to getNetletSocketFactory fixes the choice from the gateway scheme and the JSSE
 * flag. init then loads that class by name and initialises it with the client-certificate flag,
 * and both getSocket overloads forward their arguments to it unchanged.
 */
import java.net.Socket;

public class NetletSocketFactory {
    private static boolean isHTTPSGW = true;
    private NetletSocketWrapper wrapper = null;
    private static NetletSocketFactory ref = null;
    private boolean isJSSEEnabled = false;
    private boolean isClientCertNeeded = false;

    private NetletSocketFactory(String httpFlag, boolean isJSSEEnabled, boolean
                requireClientCert) {
        // JSSE is only considered for https gateways.

        if (httpFlag.equalsIgnoreCase("https")) {
            // The scheme is compared case-insensitively, so "HTTPS" also counts as https; any
            // other value, "http" included, selects plain sockets.
            this.isHTTPSGW = true;
        } else {
            this.isHTTPSGW = false;
        }
        this.isJSSEEnabled = isJSSEEnabled;
        this.isClientCertNeeded = requireClientCert;

        // Wrapper to be chosen based on use of https/http URL and
        // whether JSSE is enabled

        init();
    }

    public Socket getSocket(String host, int port, String[] certInfo) {

        // Delegate to the selected NetletSocketWrapper

        return wrapper.getSocket(host, port, certInfo);
    }

    public Socket getSocket(Socket s, String host, int port, String[] certInfo) {

        // Delegate to the selected NetletSocketWrapper

        return wrapper.getSocket(s, host, port, certInfo);
    }

    public static synchronized NetletSocketFactory getNetletSocketFactory(String
        httpFlag, boolean isJSSEEnabled, boolean requireClientCert) {
        // Only the first call constructs the instance; later calls get it back and their arguments
        // are ignored. Being synchronized keeps two concurrent first calls from building two
        // instances.
        if (ref == null) {
            ref = new NetletSocketFactory(httpFlag, isJSSEEnabled, requireClientCert);
        }
        return ref;
    }

    private void init() {
        try {
            // Order matters: a non-https gateway gets PlainSocketWrapper whatever isJSSEEnabled
            // says, and only an https gateway chooses between the two SSL wrappers.
            if (!isHTTPSGW) {
                wrapper = (NetletSocketWrapper) Class.forName("PlainSocketWrapper").
                        newInstance();
            } else if (!isJSSEEnabled) {
                wrapper = (NetletSocketWrapper) Class.forName("KSSLSocketWrapper").
                        newInstance();
            } else {
                wrapper = (NetletSocketWrapper) Class.forName("JSSEWrapper").
                        newInstance();
            }
            // Any failure to load, instantiate, cast or initialise the class is printed and not
            // rethrown.
            wrapper.init(isClientCertNeeded);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
