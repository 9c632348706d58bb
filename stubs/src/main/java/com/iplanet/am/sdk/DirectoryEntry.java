/*
 * Stand-in for the identity server's client SDK: one entry of the in-memory directory
 * (see Directory for the data file). Attribute names are case-insensitive; every read
 * returns a copy.
 */
package com.iplanet.am.sdk;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class DirectoryEntry {

    private final String dn;
    private final Map<String, Set<String>> attrs =
        new TreeMap<String, Set<String>>(String.CASE_INSENSITIVE_ORDER);

    DirectoryEntry(String dn) {
        this.dn = dn;
    }

    public String getDN() {
        return dn;
    }

    public synchronized Set<String> get(String name) {
        Set<String> vals = attrs.get(name);
        return vals == null ? null : new LinkedHashSet<String>(vals);
    }

    public String getFirst(String name) {
        Set<String> vals = get(name);
        return (vals == null || vals.isEmpty()) ? null : vals.iterator().next();
    }

    public synchronized void add(String name, String value) {
        Set<String> vals = attrs.get(name);
        if (vals == null) {
            vals = new LinkedHashSet<String>();
            attrs.put(name, vals);
        }
        vals.add(value);
    }

    public synchronized void put(String name, Set vals) {
        Set<String> copy = new LinkedHashSet<String>();
        if (vals != null) {
            for (Object v : vals) {
                copy.add(String.valueOf(v));
            }
        }
        attrs.put(name, copy);
    }

    public synchronized void remove(String name) {
        attrs.remove(name);
    }

    /** All attributes: name to a copy of its values. */
    public synchronized Map<String, Set<String>> getAll() {
        Map<String, Set<String>> all = new HashMap<String, Set<String>>();
        for (Map.Entry<String, Set<String>> e : attrs.entrySet()) {
            all.put(e.getKey(), new LinkedHashSet<String>(e.getValue()));
        }
        return all;
    }

    /** Schema entries: the default values, i.e. the attributes without ";option" but objectclass. */
    public synchronized Map<String, Set<String>> getValues() {
        Map<String, Set<String>> vals = new HashMap<String, Set<String>>();
        for (Map.Entry<String, Set<String>> e : attrs.entrySet()) {
            if (e.getKey().indexOf(';') < 0 && !e.getKey().equalsIgnoreCase("objectclass")) {
                vals.put(e.getKey(), new LinkedHashSet<String>(e.getValue()));
            }
        }
        return vals;
    }

    /** Schema entries: the names of the attributes that have values or options. */
    public synchronized Set<String> getAttributeNames() {
        Set<String> names = new java.util.TreeSet<String>(String.CASE_INSENSITIVE_ORDER);
        for (String name : attrs.keySet()) {
            int semi = name.indexOf(';');
            names.add(semi < 0 ? name : name.substring(0, semi));
        }
        names.remove("objectclass");
        return names;
    }

    public boolean isA(String objectClass) {
        Set<String> ocs = get("objectclass");
        if (ocs != null) {
            for (String oc : ocs) {
                if (oc.equalsIgnoreCase(objectClass)) {
                    return true;
                }
            }
        }
        return false;
    }
}
