/*
 * Stand-in for the identity server's client SDK: a service's schema of one type (entry
 * ou=<type>,ou=<service>,ou=services of the in-memory directory).
 */
package com.iplanet.am.sdk;

import com.iplanet.sso.SSOException;

import java.util.Map;
import java.util.Set;

public class AMSchema {

    /** A schema type. */
    public static class Type {
        public static final Type GLOBAL = new Type("global");
        public static final Type ORGANIZATION = new Type("organization");

        private final String name;

        private Type(String name) {
            this.name = name;
        }
    }

    private final DirectoryEntry entry;

    AMSchema(String serviceName, Type type) throws AMException {
        String dn = "ou=" + type.name + ",ou=" + serviceName + ",ou=services";
        entry = Directory.getInstance().find(dn);
        if (entry == null) {
            throw new AMException("no schema " + dn);
        }
    }

    /** Attribute name to its default values. */
    public Map getAttributeDefaults() {
        return entry.getValues();
    }

    public Map getReadOnlyAttributeDefaults() {
        return entry.getValues();
    }

    /** The set replaces all default values of the attribute. */
    public void setAttributeDefaults(String name, Set values) throws AMException {
        entry.put(name, values);
    }

    /** The listener has no member that the callers use, so there is nothing to tell it. */
    public static void addListener(String serviceName, AMServiceListener listener) {
    }
}
