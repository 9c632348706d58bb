/*
 * Writes a parameter map as a query-style string with getStringFromMap and reads it back with
 * getMapFromString, where every value becomes a String array. A name with several values appears
 * once per value: {a=[1,2]} gives "a=1&a=2", which parses back to a=["1","2"].
 */
package com.sun.portal.providers.window.util;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

/**
 * Parameter maps (String to String[]) as one string and back: "name=value&amp;name=value", each
 * name and value URL-encoded (UTF-8), a name given once per value.
 */
public class Util {

    public static String getStringFromMap(Map map) {
        StringBuffer b = new StringBuffer();
        for (Iterator i = map.entrySet().iterator(); i.hasNext(); ) {
            Map.Entry e = (Map.Entry) i.next();
            Object v = e.getValue();
            // Any other value, null included, goes through String.valueOf, so null is written as
            // the text "null".
            String[] values = v instanceof String[] ? (String[]) v : new String[] {String.valueOf(v)};
            for (int j = 0; j < values.length; j++) {
                if (b.length() > 0) {
                    b.append('&');
                }
                b.append(encode((String) e.getKey())).append('=').append(encode(values[j]));
            }
        }
        return b.toString();
    }

    public static Map getMapFromString(String s) {
        // Values are gathered per name in order of appearance before each list becomes an array.
        Map lists = new LinkedHashMap();
        // Empty segments, as in "a=1&&b=2", are skipped by the tokenizer.
        for (StringTokenizer st = new StringTokenizer(s, "&"); st.hasMoreTokens(); ) {
            String pair = st.nextToken();
            int eq = pair.indexOf('=');
            String name = decode(eq < 0 ? pair : pair.substring(0, eq));
            // A segment without '=' is taken whole as the name, with an empty value.
            String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
            List values = (List) lists.get(name);
            if (values == null) {
                values = new ArrayList();
                lists.put(name, values);
            }
            values.add(value);
        }
        Map map = new HashMap();
        for (Iterator i = lists.entrySet().iterator(); i.hasNext(); ) {
            Map.Entry e = (Map.Entry) i.next();
            map.put(e.getKey(), ((List) e.getValue()).toArray(new String[0]));
        }
        return map;
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Java platforms are required to support UTF-8.
            throw new IllegalStateException(e);
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
