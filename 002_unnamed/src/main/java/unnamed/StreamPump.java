/*
 * Runnable that copies one stream to another in 8 KB chunks, flushing after each, until a read
 * returns no bytes; it leaves both streams open.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

class StreamPump implements Runnable
{
  InputStream input = null;
  OutputStream output = null;

  public void run()
  {
    int n;
    byte buff[] = new byte[8192];
    try
    {
      // Stops at end of stream (-1) and also on a zero-length read.
      while ((n = input.read(buff, 0, buff.length)) > 0)
      {
        output.write(buff, 0, n);
        output.flush();
      }
      output.flush();
    }
    catch (IOException ioe)
    {
        // Exceptions whose text contains "Socket closed" are dropped silently; all others are
        // printed.
        if(ioe.toString().indexOf("Socket closed") == -1)
        {
            ioe.printStackTrace();
        }
    }
  }

  StreamPump(InputStream input, OutputStream output) {
      this.input = input;
      this.output = output;
  }
}
