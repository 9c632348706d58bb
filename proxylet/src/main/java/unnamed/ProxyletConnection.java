package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

/**
 * A connection of the local proxy to the gateway (host and port given): a browser's request sent
 * on it goes to the gateway as to an HTTP proxy.
 */
class ProxyletConnection extends SocketConnection {

    ProxyletConnection(String host, int port) throws IOException {
        super(host, port);
    }

    InputStream getInputStream() {
        return getInput();
    }

    OutputStream getOutputStream() {
        return getOutput();
    }

    /** Sends the browser's request. */
    void connect(ProxyRequest request) throws IOException, ProxyletException {
        request.writeTo(getOutputStream(), true);
    }

    /** A socket the gateway's transport would run over; none: the transport opens its own. */
    Socket getTimeout() {
        return null;
    }
}
