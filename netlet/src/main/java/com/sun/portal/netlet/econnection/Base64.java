package com.sun.portal.netlet.econnection;

/**
 * Base64 of a string's UTF-8 bytes, for the RFC 1522 words of NetletUtil and the proxy's Basic
 * credentials.
 */
public class Base64 {

    public static String encode(String text) {
        try {
            return java.util.Base64.getEncoder().encodeToString(text.getBytes("UTF-8"));
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
