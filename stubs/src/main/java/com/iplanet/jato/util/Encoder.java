/* Stand-in for the console framework: written from its callers in this project, not the real framework. */
package com.iplanet.jato.util;

import java.util.Base64;

/**
 * Base64 text of bytes, and back.
 */
public class Encoder {
    public static String encode(byte[] bytes) {
        return Base64.getEncoder().encodeToString(bytes);
    }

    public static byte[] decodeBase64(String text) {
        return Base64.getMimeDecoder().decode(text);
    }
}
