import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;

/**
 * A connection of the Netlet to its gateway: the socket, null when none could be made.
 */
public class Connection {

    protected Socket conn;

    public Socket getconn() {
        return conn;
    }

    /** Reads a header block (up to a blank line) and returns its first line. */
    static String readHeader(InputStream in) throws IOException {
        String first = readLine(in);
        for (String line = first; line.length() > 0;) {
            line = readLine(in);
        }
        return first;
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int c; (c = in.read()) != '\n';) {
            if (c < 0) {
                throw new IOException("connection closed");
            }
            if (c != '\r') {
                line.write(c);
            }
        }
        return line.toString("ISO-8859-1");
    }
}
