import java.io.UnsupportedEncodingException;

/**
 * Encodes text for a request: the bytes of the text in a character set, each byte other than a
 * letter, a digit or one of "-_.*" written as the escape character and two hexadecimal digits.
 */
class NetFileURLEncoder
{
    static String encode(String text, String charset, char escape) throws UnsupportedEncodingException
    {
        byte[] bytes = text.getBytes(charset);
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            char c = (char) (bytes[i] & 0xff);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9') || "-_.*".indexOf(c) >= 0) {
                sb.append(c);
            } else {
                sb.append(escape).append(Character.toUpperCase(Character.forDigit(c >> 4, 16)))
                    .append(Character.toUpperCase(Character.forDigit(c & 0xf, 16)));
            }
        }
        return sb.toString();
    }
}
