/*
 * Stand-in for the identity server's client SDK: one configuration of a service (a config
 * entry of the in-memory directory); its sub-configurations are the entries ou=<name> under it.
 */
package com.sun.identity.sm;

import com.iplanet.am.sdk.Directory;
import com.iplanet.am.sdk.DirectoryEntry;
import com.iplanet.sso.SSOException;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class ServiceConfig {

    private final DirectoryEntry entry;

    ServiceConfig(DirectoryEntry entry) {
        this.entry = entry;
    }

    /** The sub-configuration of that name; null when there is none. */
    public ServiceConfig getSubConfig(String name) throws SSOException, SMSException {
        DirectoryEntry e = Directory.getInstance().find("ou=" + name + "," + entry.getDN());
        return e == null ? null : new ServiceConfig(e);
    }

    public Set getSubConfigNames() throws SMSException {
        Set names = new HashSet();
        for (DirectoryEntry e : Directory.getInstance().children(entry.getDN(), null)) {
            names.add(Directory.rdnValue(e.getDN()));
        }
        return names;
    }

    /** Attribute name to values. */
    public Map getAttributes() {
        return entry.getValues();
    }

    /** Each attribute of the map gets the given set of values. */
    public void setAttributes(Map attrs) throws SSOException, SMSException {
        for (Object o : attrs.entrySet()) {
            Map.Entry e = (Map.Entry) o;
            entry.put((String) e.getKey(), (Set) e.getValue());
        }
    }
}
