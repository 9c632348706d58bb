import java.net.Socket;

// This interface would have to be implemented by each of the
// possible socket wrapper implementations lying in the CLASSPATH

public interface NetletSocketWrapper {
    /** Prepares the wrapper, optionally for client certificate use.
     */
    public void init(boolean isClientCertNeeded);

    /**
     * Opens a new connection to host and port. certInfo may go unused, as in PlainSocketWrapper.
     */
    public Socket getSocket(String host, int port, String[] certInfo);

    /**
     * Takes an existing socket s; PlainSocketWrapper hands it back unchanged.
     */
    public Socket getSocket(Socket s, String host, int port, String[] certInfo);

    public void cleanup();
}
