package com.sun.portal.search.util;

import java.util.ArrayList;
import java.util.List;

public class String2Array {

    /** Splits the string at each separator; values are kept as they are, spaces included. */
    public static String[] string2Array(String s, char separator) {
        if (s == null) return null;
        List l = new ArrayList();
        int start = 0, i;
        while ((i = s.indexOf(separator, start)) >= 0) {
            l.add(s.substring(start, i));
            start = i + 1;
        }
        l.add(s.substring(start));
        return (String[]) l.toArray(new String[0]);
    }
}
