package com.sun.portal.rewriter.util;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

public class StringHelper {

    /**
     * The pieces of text between any of the delimiter characters, trimmed when asked; empty
     * pieces are left out. tokenize("a, b", ",", true) gives {"a", "b"}.
     */
    public static String[] tokenize(String text, String delimiters, boolean trim) {
        List tokens = new ArrayList();
        for (StringTokenizer st = new StringTokenizer(text, delimiters); st.hasMoreTokens();) {
            String token = st.nextToken();
            if (trim) {
                token = token.trim();
            }
            if (token.length() > 0) {
                tokens.add(token);
            }
        }
        return (String[]) tokens.toArray(new String[0]);
    }
}
