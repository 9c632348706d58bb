/*
 * Abstract transport contract: connect to a server and port, optionally over an existing socket,
 * then expose input and output streams and a close operation.
 */
package unnamed;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

public abstract class Transport
{
  public abstract void connect(String server, int port, Socket sock) throws Exception;

  public abstract void initialize() throws Exception;

  public abstract OutputStream getOutputStream() throws Exception;

  public abstract InputStream getInputStream() throws Exception;

  public abstract void close() throws Exception;
}
