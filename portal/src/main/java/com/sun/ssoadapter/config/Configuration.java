/*
 * Parses and produces the query-string form of a named configuration, keeping the name and
 * description in fields and every other key as an ordered list of values. The constructor splits
 * the text on "&", decodes each key and value, and appends repeated keys to one list through
 * values(). toString walks the same map in insertion order, so a parsed configuration written back
 * keeps its property order and each list's value order. The single-value and list accessors share
 * those lists, so setProperty on a list property leaves it with one value.
 */
package com.sun.ssoadapter.config;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * A named configuration (or configuration template) of properties, some of
 * them lists. Its string form, as the directory stores it, is a URL query:
 * <pre>
 *     configName=NAME&amp;configDesc=DESC&amp;prop=value&amp;list=a&amp;list=b
 * </pre>
 * names and values URL-encoded (UTF-8), a list property once per value. A
 * client type and "|" may stand before it ("default|configName=..."); it is
 * dropped when read.
 */
public class Configuration {

    private static final String NAME = "configName";
    private static final String DESC = "configDesc";

    private String configName = null;
    private String configDesc = null;
    /**
     * Insertion-ordered, so toString writes properties in the order they were first set or read;
     * each value is a List of Strings.
     */
    private LinkedHashMap properties = new LinkedHashMap();

    public Configuration() {
    }

    public Configuration(String serialized) {
        // Everything up to the first "|" is dropped; with none, indexOf gives -1 and the whole
        // string is kept. Encoded text carries "|" only as %7C, so the first raw "|" can only end
        // a prefix such as "default|".
        String s = serialized.substring(serialized.indexOf('|') + 1);
        for (Iterator i = split(s).iterator(); i.hasNext();) {
            String pair = (String) i.next();
            int eq = pair.indexOf('=');
            // A piece without "=" is skipped; "a=" gives an empty value, and a value may itself
            // contain "=" because only the first one splits.
            if (eq < 0) {
                continue;
            }
            String key = decode(pair.substring(0, eq));
            String value = decode(pair.substring(eq + 1));
            if (key.equals(NAME)) {
                configName = value;
            } else if (key.equals(DESC)) {
                configDesc = value;
            } else {
                // A repeated key appends, so "list=a&list=b" yields the list [a, b].
                values(key).add(value);
            }
        }
    }

    private static List split(String s) {
        List parts = new ArrayList();
        // The bound is inclusive so that the piece after the last "&" is taken: for "a=1&b=2", the
        // second pass finds no "&", uses the length 7 and takes "b=2". Empty pieces, as in
        // "a=1&&b=2" or a leading "&", are skipped, and an empty string gives no pieces.
        for (int start = 0; start <= s.length();) {
            int amp = s.indexOf('&', start);
            if (amp < 0) {
                amp = s.length();
            }
            if (amp > start) {
                parts.add(s.substring(start, amp));
            }
            start = amp + 1;
        }
        return parts;
    }

    /**
     * Creates the list on first use, so reaching a name through values() adds it to the map even
     * when nothing is then added.
     */
    private List values(String key) {
        List list = (List) properties.get(key);
        if (list == null) {
            list = new ArrayList();
            properties.put(key, list);
        }
        return list;
    }

    public String getConfigurationName() {
        return configName;
    }

    public void setConfigurationName(String name) {
        configName = name;
    }

    public String getConfigurationDescription() {
        return configDesc;
    }

    public void setConfigurationDescription(String desc) {
        configDesc = desc;
    }

    /**
     * The (first) value of the property; null when it has none.
     */
    public String getProperty(String name) {
        List list = (List) properties.get(name);
        return (list == null || list.isEmpty()) ? null : (String) list.get(0);
    }

    public String getProperty(String name, String defaultValue) {
        String value = getProperty(name);
        return (value == null) ? defaultValue : value;
    }

    /**
     * Replaces any earlier values, list or not, with the single value.
     */
    public void setProperty(String name, String value) {
        List list = values(name);
        list.clear();
        list.add(value);
    }

    /**
     * The values of a list property; empty when it has none.
     */
    public String[] getPropertyArray(String name) {
        List list = (List) properties.get(name);
        // A property present with an empty list also gives an empty array.
        return (list == null) ? new String[0] : (String[]) list.toArray(new String[0]);
    }

    public void setPropertyArray(String name, String[] values) {
        List list = values(name);
        list.clear();
        for (int i = 0; i < values.length; i++) {
            list.add(values[i]);
        }
    }

    /**
     * The properties by name (a list property's values as a List): removing one
     * removes the property.
     */
    public HashMap getHashMap() {
        // Returns the live map rather than a copy, so changes made through it show in toString.
        return properties;
    }

    public Enumeration getPropertyNames() {
        // Takes a snapshot of the names at call time; later changes to the map don't affect the
        // enumeration.
        return new Vector(properties.keySet()).elements();
    }

    /**
     * The string form (see above).
     */
    public String toString() {
        StringBuffer sb = new StringBuffer();
        // Name and description come first; append leaves out a null one, so a configuration with
        // neither starts with its first property.
        append(sb, NAME, configName);
        append(sb, DESC, configDesc);
        for (Iterator i = properties.entrySet().iterator(); i.hasNext();) {
            Map.Entry e = (Map.Entry) i.next();
            for (Iterator v = ((List) e.getValue()).iterator(); v.hasNext();) {
                append(sb, (String) e.getKey(), (String) v.next());
            }
        }
        return sb.toString();
    }

    private static void append(StringBuffer sb, String key, String value) {
        if (value == null) {
            return;
        }
        if (sb.length() > 0) {
            sb.append('&');
        }
        sb.append(encode(key)).append('=').append(encode(value));
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this is not expected to be reached.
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
