package com.sun.portal.search.util;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class Decoder {

    /** Decodes a URL-encoded string whose bytes are in the given charset. */
    public static String urlDecode(String s, String charset) throws UnsupportedEncodingException {
        return URLDecoder.decode(s, charset);
    }
}
