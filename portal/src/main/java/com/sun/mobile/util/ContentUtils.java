package com.sun.mobile.util;

import java.io.UnsupportedEncodingException;

/**
 * Helpers for the content of the mobile pages.
 */
public class ContentUtils {

    /** The characters RFC 2396 lets stand unescaped anywhere in a URI ("unreserved"). */
    private static final String UNRESERVED = "-_.!~*'()";

    private static final String HEX = "0123456789ABCDEF";

    /**
     * The text escaped for a URI as RFC 2396 says: every character but letters, digits, the
     * unreserved marks and those of allowed becomes %XX of its UTF-8 bytes.
     */
    public static String rfc2396Escape(String allowed, String text) {
        StringBuffer sb = new StringBuffer();
        try {
            for (int i = 0; i < text.length(); i++) {
                char c = text.charAt(i);
                if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')
                    || UNRESERVED.indexOf(c) != -1 || allowed.indexOf(c) != -1) {
                    sb.append(c);
                } else {
                    int n = (Character.isHighSurrogate(c) && i + 1 < text.length()
                        && Character.isLowSurrogate(text.charAt(i + 1))) ? 2 : 1;
                    byte[] b = text.substring(i, i + n).getBytes("UTF-8");
                    i += n - 1;
                    for (int j = 0; j < b.length; j++) {
                        sb.append('%').append(HEX.charAt((b[j] >> 4) & 0xF)).append(HEX.charAt(b[j] & 0xF));
                    }
                }
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return sb.toString();
    }
}
