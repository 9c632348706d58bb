/*
 * Stand-in for the identity server's client SDK: an object of the in-memory directory,
 * named by its DN. Attribute changes wait in this object until store(); reads see them.
 */
package com.iplanet.am.sdk;

import com.iplanet.sso.SSOException;
import com.iplanet.sso.SSOToken;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class AMObject {

    /** The object type of a user (AMStoreConnection.getAMObjectType). */
    public static final int USER = 1;

    final SSOToken token;
    final String dn;
    private final Map<String, Set> changes = new TreeMap<String, Set>(String.CASE_INSENSITIVE_ORDER);

    AMObject(SSOToken token, String dn) {
        this.token = token;
        this.dn = dn;
    }

    public String getDN() {
        return dn;
    }

    public boolean isExists() throws SSOException {
        return Directory.getInstance().find(dn) != null;
    }

    /** The values of the attribute (a copy); an empty set when it has none. */
    public Set getAttribute(String name) throws AMException, SSOException {
        Set vals;
        synchronized (changes) {
            vals = changes.get(name);
        }
        if (vals == null) {
            vals = entry().get(name);
        }
        if (vals == null) {
            vals = inherited(name);
        }
        return vals == null ? new HashSet() : new java.util.LinkedHashSet(vals);
    }

    /** The first value of the attribute; "" when it has none. */
    public String getStringAttribute(String name) throws AMException, SSOException {
        Iterator i = getAttribute(name).iterator();
        return i.hasNext() ? (String) i.next() : "";
    }

    /** The object's own attributes, with the changes not stored yet. */
    public Map getAttributes() throws AMException, SSOException {
        Map all = new HashMap(entry().getAll());
        synchronized (changes) {
            all.putAll(changes);
        }
        return all;
    }

    public void setStringAttribute(String name, String value) throws AMException, SSOException {
        Set vals = new HashSet();
        vals.add(value);
        synchronized (changes) {
            changes.put(name, vals);
        }
    }

    /** Each attribute of the map gets the given set of values when store() runs. */
    public void setAttributes(Map attrs) throws AMException, SSOException {
        synchronized (changes) {
            for (Object o : attrs.entrySet()) {
                Map.Entry e = (Map.Entry) o;
                Object v = e.getValue();
                changes.put((String) e.getKey(), v instanceof Set ? new HashSet((Set) v)
                    : new HashSet(java.util.Collections.singleton(v)));
            }
        }
    }

    /** Removes the attributes from the directory at once. */
    public void removeAttributes(Set names) throws AMException, SSOException {
        DirectoryEntry e = entry();
        for (Object name : names) {
            synchronized (changes) {
                changes.remove(name);
            }
            e.remove((String) name);
        }
    }

    /** Writes the waiting changes to the directory. */
    public void store() throws AMException, SSOException {
        DirectoryEntry e = entry();
        synchronized (changes) {
            for (Map.Entry<String, Set> c : changes.entrySet()) {
                e.put(c.getKey(), c.getValue());
            }
            changes.clear();
        }
    }

    /** The DN of the nearest organization at or above this object. */
    public String getOrganizationDN() throws AMException, SSOException {
        Directory d = Directory.getInstance();
        for (String p = dn; p.length() > 0; p = Directory.parent(p)) {
            DirectoryEntry e = d.find(p);
            if (e != null && e.isA("organization")) {
                return e.getDN();
            }
        }
        throw new AMException("no organization above " + dn);
    }

    /** This organization's template of that service (any type); it may not exist (isExists). */
    public AMTemplate getTemplate(String serviceName, int type) throws AMException, SSOException {
        entry();
        return new AMTemplate(token, dn, serviceName);
    }

    /** Removes the entry, which must have nothing under it. */
    public void delete() throws AMException, SSOException {
        delete(false);
    }

    /** Removes the entry; with recursive, everything under it too. */
    public void delete(boolean recursive) throws AMException, SSOException {
        entry();
        if (!recursive && !Directory.getInstance().children(dn, null).isEmpty()) {
            throw new AMException("entries below " + dn);
        }
        Directory.getInstance().remove(dn);
    }

    /** Where a value the object lacks comes from; none here. */
    Set inherited(String name) {
        return null;
    }

    DirectoryEntry entry() throws AMException {
        DirectoryEntry e = Directory.getInstance().find(dn);
        if (e == null) {
            throw new AMException("no entry " + dn);
        }
        return e;
    }
}
