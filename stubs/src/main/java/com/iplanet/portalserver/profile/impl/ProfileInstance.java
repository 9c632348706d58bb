/*
 * Stand-in for the older portal version's profile server: one profile of the profile file that
 * ProfileServiceManager serves (see there for the file's form).
 */
package com.iplanet.portalserver.profile.impl;

import java.io.IOException;
import java.io.Writer;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

public class ProfileInstance {

    private final ProfileServiceManager owner;
    /** Name to Vector of String values, in file order. */
    private final Map values;

    ProfileInstance(ProfileServiceManager owner, Map values) {
        this.owner = owner;
        this.values = values;
    }

    /**
     * "*" gives every attribute (a ProfileAttribute) and privilege (a ProfilePrivilege) of the
     * profile; another name gives the one of that name, if the profile has it.
     */
    public Enumeration getAttrib(String name) {
        Set attributes = new LinkedHashSet();
        Set privileges = new LinkedHashSet();
        for (Iterator i = values.keySet().iterator(); i.hasNext();) {
            String key = (String) i.next();
            String base = base(key, "-at");
            if (base != null) {
                attributes.add(base);
            } else if ((base = base(key, "-pv")) != null) {
                privileges.add(base);
            }
        }
        Vector found = new Vector();
        for (Iterator i = attributes.iterator(); i.hasNext();) {
            String base = (String) i.next();
            if (name.equals("*") || name.equals(base)) {
                found.addElement(new ProfileAttribute(this, base));
            }
        }
        for (Iterator i = privileges.iterator(); i.hasNext();) {
            String base = (String) i.next();
            if (name.equals("*") || name.equals(base)) {
                found.addElement(new ProfilePrivilege(this, base));
            }
        }
        return found.elements();
    }

    /** Sets the values of one name: a String, or an Enumeration of values. */
    public void setAttrib(String name, Object value, boolean unused) {
        values.remove(name);
        if (value instanceof Enumeration) {
            for (Enumeration e = (Enumeration) value; e.hasMoreElements();) {
                add(values, name, e.nextElement().toString());
            }
        } else {
            add(values, name, value.toString());
        }
        owner.changed = true;
    }

    /** "x-at-tp-" and "x-at" give "x-at" for the kind "-at"; other names give null. */
    private static String base(String key, String kind) {
        if (key.endsWith(kind)) {
            return key;
        }
        int at = key.lastIndexOf(kind + "-");
        return at > 0 && key.endsWith("-") ? key.substring(0, at + kind.length()) : null;
    }

    static void add(Map values, String name, String value) {
        Vector v = (Vector) values.get(name);
        if (v == null) {
            values.put(name, v = new Vector());
        }
        v.addElement(value);
    }

    /** The values of the name, or null when it has none. */
    Enumeration all(String name) {
        Vector v = (Vector) values.get(name);
        return v == null ? null : v.elements();
    }

    String first(String name) {
        Vector v = (Vector) values.get(name);
        return v == null ? null : (String) v.firstElement();
    }

    void write(Writer out) throws IOException {
        for (Iterator i = values.keySet().iterator(); i.hasNext();) {
            String name = (String) i.next();
            for (Enumeration e = all(name); e.hasMoreElements();) {
                out.write(name + ": " + e.nextElement() + "\n");
            }
        }
    }
}
