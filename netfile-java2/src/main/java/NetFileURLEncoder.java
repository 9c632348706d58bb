import java.io.UnsupportedEncodingException;

/**
 * Encodes a value for a URL query: letters, digits and "-_.*" stay, every other byte of the
 * value in the given character set becomes the escape character and two hex digits.
 */
public class NetFileURLEncoder {

    private NetFileURLEncoder() {
    }

    public static String encode(String value, String charset, char escape)
            throws UnsupportedEncodingException {
        StringBuffer sb = new StringBuffer();
        byte[] bytes = value.getBytes(charset);
        for (int i = 0; i < bytes.length; i++) {
            int b = bytes[i] & 0xff;
            if ((b >= 'a' && b <= 'z') || (b >= 'A' && b <= 'Z') || (b >= '0' && b <= '9')
                    || "-_.*".indexOf(b) >= 0) {
                sb.append((char) b);
            } else {
                sb.append(escape).append(Character.toUpperCase(Character.forDigit(b >> 4, 16)))
                    .append(Character.toUpperCase(Character.forDigit(b & 15, 16)));
            }
        }
        return sb.toString();
    }
}
