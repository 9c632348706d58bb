/*
 * Stand-in for the identity server's client SDK: one schema of a service (a schema entry
 * of the in-memory directory; see com.iplanet.am.sdk.Directory for its lines).
 */
package com.sun.identity.sm;

import com.iplanet.am.sdk.Directory;
import com.iplanet.am.sdk.DirectoryEntry;
import com.iplanet.sso.SSOException;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class ServiceSchema {

    private final DirectoryEntry entry;

    ServiceSchema(DirectoryEntry entry) {
        this.entry = entry;
    }

    /** Attribute name to its default values. */
    public Map getAttributeDefaults() {
        return entry.getValues();
    }

    /** The set replaces all default values of the attribute. */
    public void setAttributeDefaults(String name, Set values) throws SSOException, SMSException {
        entry.put(name, values);
    }

    /** The attribute's schema; null when the schema has no such attribute. */
    public AttributeSchema getAttributeSchema(String name) {
        for (String n : entry.getAttributeNames()) {
            if (n.equalsIgnoreCase(name)) {
                return new AttributeSchema(entry, n);
            }
        }
        return null;
    }

    public Set getAttributeSchemaNames() {
        return new HashSet(entry.getAttributeNames());
    }

    public Set getAttributeSchemas() {
        Set schemas = new HashSet();
        for (String n : entry.getAttributeNames()) {
            schemas.add(new AttributeSchema(entry, n));
        }
        return schemas;
    }

    /** The sub-schema ou=<name> under this one. */
    public ServiceSchema getSubSchema(String name) throws SMSException {
        DirectoryEntry e = Directory.getInstance().find("ou=" + name + "," + entry.getDN());
        if (e == null) {
            throw new SMSException("no sub-schema " + name + " in " + entry.getDN());
        }
        return new ServiceSchema(e);
    }
}
