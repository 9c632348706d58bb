/*
 * Socket connection that buffers both of its streams, reads each incoming message as a
 * ProxyRequest bound to this connection, and writes ProxyletResponse objects out.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.net.Socket;

public class BufferedSocketConnection extends SocketConnection
{
  ProxyRequest readMessage() throws IOException
  {
    ProxyRequest request = new ProxyRequest(this);
    request.readFrom(getInput());
    return request;
  }
  
  void writeMessage(ProxyletResponse response) throws IOException
  {
    response.writeTo(getOutput());
  }

  BufferedSocketConnection(Socket socket) throws IOException
  {
    super(socket);
    // Replaces the inherited input and output fields, set up by super(socket), with buffered
    // wrappers around them.
    input = new BufferedInputStream(input);
    output = new BufferedOutputStream(output);
  }
}
