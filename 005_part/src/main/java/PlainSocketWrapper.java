/*
 * Plain, unencrypted TCP wrapper: init does nothing and certificate info is ignored.
 */
import java.net.Socket;

public class PlainSocketWrapper implements NetletSocketWrapper {
    public void init(boolean isClientCertNeeded) {
        // Do nothing.
    }

    public Socket getSocket(String host, int port, String[] nullArray) {
        try {
            Socket s = new Socket(host, port);
            return s;
        } catch (Exception e) {
            // On a connection failure the error is printed and null is returned.
            e.printStackTrace();
        }
        return null;
    }

    public Socket getSocket(Socket s, String host, int port,
            String[] nullArray) {
        // The existing socket is returned unwrapped.
        return s;
    }

    public void cleanup() {
    }
}
