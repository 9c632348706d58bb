/*
 * Decodes Base64 text into bytes. A static table, built once from the encoding alphabet, maps each
 * character code back to its 6-bit value. decodeBytes strips '=' padding, sizes the output, then
 * packs each group of four 6-bit values into three bytes, with a tail step for one or two leftover
 * bytes.
 */
package unnamed;

public class Base64Decoder
{
  private static byte decodeTable[];

  static
  {
    byte encodeTable[] = new byte[]
    {
      65, 66, 67, 68, 69, 70, 71, 72, 73, 74,
      75, 76, 77, 78, 79, 80, 81, 82, 83, 84,
      85, 86, 87, 88, 89, 90, 97, 98, 99, 100,
      101, 102, 103, 104, 105, 106, 107, 108, 109, 110,
      111, 112, 113, 114, 115, 116, 117, 118, 119, 120,
      121, 122, 48, 49, 50, 51, 52, 53, 54, 55,
      56, 57, 43, 47
    };

    // 128 entries cover every index a byte from encodeTable can hold; codes not in the alphabet
    // keep the default 0.
    decodeTable = new byte[128];

    for (int i = 0; i < encodeTable.length; i++)
      decodeTable[encodeTable[i]] = (byte) i;
  }

  private Base64Decoder()
  {
  }

  public static final String decodeString(String s)
  {
    if (s == null)
      return null;

    // getBytes here and new String below both use the platform default charset.
    byte b[] = s.getBytes();
    return new String(decodeBytes(b));
  }

  public static final byte[] decodeBytes(byte encodedBytes[]) {
    if(encodedBytes == null) {
      return null;
    }
     int encodedLength=encodedBytes.length;
     // After the loop below, len is the count of characters before any trailing '=' padding.
     int len = encodedLength;
    while(encodedBytes[len-1]==(byte) '=') len--;
    // Output length is the unpadded character count minus one per four input characters; e.g. 8
    // characters ending "==" give 6 - 2 = 4 bytes, and 4 with no padding give 4 - 1 = 3.
    byte decodedBytes[] = new byte[len-((encodedLength)/(4))];
    // Overwrites the caller's array in place with 6-bit values.
    for (int i = 0; i < encodedBytes.length; i++)   {
      encodedBytes[i] = decodeTable[encodedBytes[i]];
    }

    int j = 0;
    int k;
    // Writes only complete triples; for 4 output bytes the loop runs once and leaves k = 3 and j =
    // 4 for the tail steps.
    for (k = 0; k < decodedBytes.length - 2; k += 3) {
      // Each byte joins the low bits of one value, shifted left, with the top bits of the next; &
      // 0xff keeps only the low eight bits.
      decodedBytes[k] =    (byte) (((encodedBytes[j] << 2)           |  (int)((encodedBytes[j+1] >>> 4)      & 3))&0xff);
      decodedBytes[k+1] =  (byte) (((encodedBytes[j+1] << 4)     |  (int)((encodedBytes[j+2] >>> 2)      & 15))&0xff);
      decodedBytes[k+2] =  (byte) (((encodedBytes[j+2] << 6)     |  (int)(((encodedBytes[j+3]))         & 63))&0xff);
      j += 4;
    }
      // One or two leftover bytes come from the group at j, which the loop did not consume.
      if (k<decodedBytes.length) {
      decodedBytes[k] = (byte) (((encodedBytes[j] << 2)           |  (int)((encodedBytes[j+1] >>> 4)      & 3))&0xff);
      }
    k++;
    if(k<decodedBytes.length){
      decodedBytes[k] = (byte) (((encodedBytes[j + 1] << 4)     |  (int)((encodedBytes[j + 2] >>> 2)      & 15))&0xff);
    }

    return decodedBytes;
  }
}
