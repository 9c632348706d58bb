package com.sun.portal.comm.url;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Builds the URLs of a communication client's web pages (calendar, mail, address book) from the
 * URL patterns the client has, one per kind of page ("start", ...): each {name} of a pattern is
 * filled in, URL-encoded, with the builder's value of that name ("" when it has none). A client
 * allows a kind of URL when it has a pattern for it.
 */
public class URLBuilder {

    private final Map patterns;
    private final Map values = new HashMap();

    public URLBuilder(Map patterns) {
        this.patterns = patterns;
    }

    public boolean allowsStartURL() {
        return allows("start");
    }

    /** The client's start page; null when it has none. */
    public String getStartURL() {
        return getURL("start");
    }

    protected boolean allows(String kind) {
        return patterns.get(kind) != null;
    }

    protected void setValue(String name, String value) {
        values.put(name, value);
    }

    protected String getURL(String kind) {
        String pattern = (String) patterns.get(kind);
        if (pattern == null) {
            return null;
        }
        StringBuffer url = new StringBuffer();
        int i = 0;
        int open;
        int close;
        while ((open = pattern.indexOf('{', i)) != -1 && (close = pattern.indexOf('}', open)) != -1) {
            Object value = values.get(pattern.substring(open + 1, close));
            url.append(pattern.substring(i, open)).append(value == null ? "" : encode(value.toString()));
            i = close + 1;
        }
        return url.append(pattern.substring(i)).toString();
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
