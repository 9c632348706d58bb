package unnamed;

/** The transport to the gateway for its protocol: SSL for https, else a plain socket. */
public class SocketFactory {

    public static Transport createTransport(String protocol) {
        if ("https".equalsIgnoreCase(protocol)) {
            return new SslTransport();
        }
        return new SocketConnector();
    }
}
