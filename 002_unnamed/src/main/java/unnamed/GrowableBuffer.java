/*
 * Byte buffer with a public backing array and fill count. The append methods copy bytes in after
 * the first size bytes and grow the array when it lacks room. toString and writeTo use only those
 * first size bytes.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public class GrowableBuffer
{
  public int getSize()
  {
    return size;
  }
  
  public void discardLast()
  {
    discard(1);
  }
  
  /**
   * Drops n bytes from the end, clamping the count at zero.
   */
  public void discard(int n)
  {
    size-= n;
    if ( size < 0 )
      size = 0;
  }

  /**
   * Keeps the array, so its capacity is reused.
   */
  public void reset()
  {
      size = 0;
  }

  public GrowableBuffer(int s)
  {
    data = new byte[s];
  }
  
  public GrowableBuffer(String s)
  {
    this(s.length());
    appendString(s);
  }

  public GrowableBuffer()
  {
    this(512);
  }
  
  public GrowableBuffer(byte[] b)
  {
    this(b.length);
    append(b);
  }
    
  public void append(byte[] bytes)
  {
    // Grows by exactly the appended length; e.g. a full capacity-3 buffer given 3 more bytes
    // becomes 6.
    if ( data.length - size < bytes.length )
    {
      byte newData[] = new byte[data.length + bytes.length];
      System.arraycopy(data, 0, newData, 0, size);
      data = newData;
    }

    System.arraycopy(bytes, 0, data, size, bytes.length);
    size += bytes.length;
  }
  
  public void appendString(String s)
  {
    append(s.getBytes());
  }
  
  public void appendBuffer(GrowableBuffer b)
  {
    if ( data.length - size < b.getSize() )
    {
      byte newData[] = new byte[data.length + b.getSize()];
      System.arraycopy(data, 0, newData, 0, size);
      data = newData;
    }

    System.arraycopy(b.getData(), 0, data, size, b.getSize());
    size += b.getSize();    
  }

  /**
   * Returns the backing array itself; bytes past getSize are unused or stale.
   */
  public byte[] getData()
  {
    return data;
  }

  /**
   * Single bytes double the capacity instead, so repeated appends grow geometrically.
   */
  public void appendByte(byte b)
  {
    if ( size == data.length )
    {
      // an empty buffer must still grow
      byte[] newData = new byte[data.length == 0 ? 1 : data.length*2];
      System.arraycopy(data, 0, newData, 0, size);
      data = newData;
    }
    
    data[size++] = b;
  }

  public String toString()
  {
    // Decodes with the platform default charset.
    return new String(data, 0, size);
  }  
  
  public byte byteAt(int index)
  {
    return data[index];
  }

  public void writeTo(OutputStream os) throws IOException
  {
    os.write(data, 0, size);
  }
  
  public byte[] data;
  public int size = 0;
  
  /**
   * Traces growth: b goes from 3 to 6 to 9, and appending c's four bytes makes it 13; c grows from
   * 1 to 5.
   */
  public static void main(String[] args)
  {
    GrowableBuffer b = new GrowableBuffer(3);
    b.appendString("foo");
    b.appendString("bar");
    b.appendString("joe");
    
    GrowableBuffer c = new GrowableBuffer(1);
    c.appendString("test");
    
    b.appendBuffer(c);
  }
}
