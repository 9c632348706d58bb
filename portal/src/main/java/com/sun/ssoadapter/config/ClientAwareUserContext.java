package com.sun.ssoadapter.config;

import java.io.IOException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * A signed-in user's attributes of a service (the service map's "serviceName"),
 * some of them per client type: such values are stored as "clientType|value".
 * A client type's values are its own, else the default client type's, else the
 * values without a client type. Changes are written at once.
 */
public class ClientAwareUserContext implements DSAMEConstants {

    private DSAMEConnection conn;

    ClientAwareUserContext(DSAMEConnection conn) {
        this.conn = conn;
    }

    public String getStringAttribute(Map serviceMap, String name) throws IOException {
        return conn.getStringAttribute(name);
    }

    public void setStringAttribute(Map serviceMap, String name, String value)
        throws IOException {
        conn.setStringAttribute(name, value);
    }

    public Set getAttribute(Map serviceMap, String name) throws IOException {
        return conn.getAttribute(name);
    }

    public void setAttribute(Map serviceMap, String name, Set values) throws IOException {
        conn.setAttribute(name, values);
    }

    public Set getAttribute(Map serviceMap, String clientType, String name)
        throws IOException {
        Set all = conn.getAttribute(name);
        String[] prefixes = { clientType + SEPARATOR, DEFAULT_TYPE };
        for (int p = 0; p < prefixes.length; p++) {
            Set vals = new HashSet();
            for (Iterator i = all.iterator(); i.hasNext();) {
                String v = (String) i.next();
                if (v.startsWith(prefixes[p])) {
                    vals.add(v.substring(prefixes[p].length()));
                }
            }
            if (!vals.isEmpty()) {
                return vals;
            }
        }
        Set vals = new HashSet();
        for (Iterator i = all.iterator(); i.hasNext();) {
            String v = (String) i.next();
            if (v.indexOf(SEPARATOR) < 0) {
                vals.add(v);
            }
        }
        return vals;
    }

    /**
     * Replaces the client type's values; null or none removes them.
     */
    public void setAttribute(Map serviceMap, String clientType, String name, Set values)
        throws IOException {
        String prefix = clientType + SEPARATOR;
        Set vals = new HashSet();
        for (Iterator i = conn.getAttribute(name).iterator(); i.hasNext();) {
            String v = (String) i.next();
            if (!v.startsWith(prefix)) {
                vals.add(v);
            }
        }
        if (values != null) {
            for (Iterator i = values.iterator(); i.hasNext();) {
                vals.add(prefix + i.next());
            }
        }
        conn.setAttribute(name, vals);
    }

    public void removeAttribute(Map serviceMap, String name) throws IOException {
        Set names = new HashSet();
        names.add(name);
        conn.removeAttribute(names);
    }

    /**
     * Changes are written as they are made: nothing is left to write.
     */
    public void store() throws IOException {
    }
}
