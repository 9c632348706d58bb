package com.sun.portal.search.soif;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * A Summary Object Interchange Format record: a schema name (DOCUMENT, RDMHeader, ...), a URL and
 * attributes with values by index. Attribute names are matched ignoring case. Its text form:
 * <pre>
 * &#64;DOCUMENT { http://www.example.com/
 * title{11}:	Hello World
 * author-1{5}:	Alice
 * }
 * </pre>
 * where the number in braces is the value's length in UTF-8 bytes and a "-N" suffix gives the
 * value's index (none for index 0).
 */
public class SOIF {

    private String schemaName;
    private String url;
    private Map avpairs = new LinkedHashMap();

    public SOIF(String schemaName, String url) {
        this.schemaName = schemaName;
        this.url = url;
    }

    /** Parses the text form; an empty array gives an empty DOCUMENT. */
    public SOIF(byte[] data) throws IOException {
        SOIF s = new SOIFInputStream(data).readSOIF();
        if (s == null) throw new IOException("No SOIF in data");
        schemaName = s.schemaName;
        url = s.url;
        avpairs = s.avpairs;
    }

    public String getSchemaName() {
        return schemaName;
    }

    public String getURL() {
        return url;
    }

    /** Sets the attribute's first value. */
    public void insert(String attribute, String value) {
        insert(attribute, value, 0);
    }

    public void insert(String attribute, String value, int index) {
        if (value == null) return;
        String key = attribute.toLowerCase();
        AVPair av = (AVPair) avpairs.get(key);
        if (av == null) {
            av = new AVPair(attribute);
            avpairs.put(key, av);
        }
        av.insert(value, index);
    }

    /** Removes the attribute and all its values. */
    public void remove(String attribute) {
        avpairs.remove(attribute.toLowerCase());
    }

    /** Removes the attribute's value at the index. */
    public void remove(String attribute, int index) {
        AVPair av = getAVPair(attribute);
        if (av != null) {
            av.insert(null, index);
            if (av.getMaxIndex() < 0) remove(attribute);
        }
    }

    public boolean contains(String attribute) {
        return avpairs.containsKey(attribute.toLowerCase());
    }

    public AVPair getAVPair(String attribute) {
        return (AVPair) avpairs.get(attribute.toLowerCase());
    }

    public String getValue(String attribute) {
        return getValue(attribute, 0);
    }

    public String getValue(String attribute, int index) {
        AVPair av = getAVPair(attribute);
        return (av == null) ? null : av.getValue(index);
    }

    /** The attribute names, lower case, in the order they were added. */
    public Set getAttributes() {
        return avpairs.keySet();
    }

    public byte[] toByteArray() {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(("@" + schemaName + " { " + url + "\n").getBytes("UTF-8"));
            for (Iterator it = avpairs.values().iterator(); it.hasNext();) {
                AVPair av = (AVPair) it.next();
                for (int i = 0; i <= av.getMaxIndex(); i++) {
                    String v = av.getValue(i);
                    if (v == null) continue;
                    byte[] b = v.getBytes("UTF-8");
                    String name = (i == 0) ? av.getAttribute() : av.getAttribute() + "-" + i;
                    out.write((name + "{" + b.length + "}:\t").getBytes("UTF-8"));
                    out.write(b);
                    out.write('\n');
                }
            }
            out.write("}\n\n".getBytes("UTF-8"));
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public String toString() {
        try {
            return new String(toByteArray(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
