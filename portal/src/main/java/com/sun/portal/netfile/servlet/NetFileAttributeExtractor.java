package com.sun.portal.netfile.servlet;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Reads single values out of a directory attribute map (attribute name to its set of values).
 */
public class NetFileAttributeExtractor {

    private Map attributes;

    public NetFileAttributeExtractor(Map attributes) {
        this.attributes = attributes;
    }

    /** The attribute's first value (its name matched in any case), else the default. */
    public String getString(String name, String defaultValue) {
        if (attributes == null) {
            return defaultValue;
        }
        for (Iterator i = attributes.keySet().iterator(); i.hasNext();) {
            String key = (String) i.next();
            Set values = (Set) attributes.get(key);
            if (key.equalsIgnoreCase(name) && values != null && !values.isEmpty()) {
                return (String) values.iterator().next();
            }
        }
        return defaultValue;
    }
}
