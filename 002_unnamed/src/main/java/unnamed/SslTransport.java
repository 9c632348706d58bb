/*
 * Transport over an SSL stream connection: connect builds an SSLStreamConnection either on a new
 * socket to server and port or on the streams of a socket passed in. The stream getters and close
 * delegate to that connection, so connect must run first; until then sslConnection is null.
 */
package unnamed;

import com.sun.portal.kssl.SSLStreamConnection;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

public class SslTransport extends Transport
{
  private SSLStreamConnection sslConnection = null;

  public void connect(String server, int port, Socket sock) throws Exception
  {
    if (sock == null)
    {
      Socket socket = new Socket(server, port);
      sslConnection = new SSLStreamConnection(server, port,
              socket.getInputStream(), socket.getOutputStream());
    }
    else
    {
      sslConnection = new SSLStreamConnection(server, port,
              sock.getInputStream(), sock.getOutputStream());
    }
  }

  /**
   * Nothing to set up; all work happens in connect.
   */
  public synchronized void initialize() throws Exception
  {
  }

  public OutputStream getOutputStream() throws Exception
  {
    return sslConnection.openOutputStream();
  }

  public InputStream getInputStream() throws Exception
  {
    return sslConnection.openInputStream();
  }

  public void close() throws Exception
  {
    sslConnection.close();
  }
}
