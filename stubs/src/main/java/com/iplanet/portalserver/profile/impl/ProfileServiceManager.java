/*
 * Stand-in for the older portal version's profile server, which this build cannot reach: it
 * serves the profiles of a profile file named by the system property
 * com.iplanet.portalserver.profile.file. The file holds one block of "name: value" lines per
 * profile (a name on several lines has several values), blocks parted by an empty line, "#" lines
 * ignored. "profileid" is the profile's path ("/component/iwtTest", "/sales/east"), "profiletype"
 * its type (application, domain, role, user). An attribute X-at keeps its values under X-at and
 * its settings under X-at-tp- (type), -dsc- (description), -cat- (catalog id), -of- (users may
 * override: true), -rp- and -wp- (read and write permissions), -cv- (choices); a privilege X-pv
 * under X-pv-tp- (boolean or list), -ac- (access right), -al- and -de- (allow and deny lists),
 * -rp-, -wp-, -dsc- and -cat-. close() writes changes back to the file.
 */
package com.iplanet.portalserver.profile.impl;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Vector;

public class ProfileServiceManager {

    public static final String FILE = "com.iplanet.portalserver.profile.file";

    private final File file;
    /** Profile path to ProfileInstance, in file order. */
    private final Map profiles = new LinkedHashMap();
    boolean changed = false;

    /** Reads the profile file; the mode is not used. */
    public ProfileServiceManager(int mode) throws Exception {
        String name = System.getProperty(FILE);
        if (name == null) {
            throw new Exception("nofile^" + FILE);
        }
        file = new File(name);
        if (!file.isFile()) {
            throw new Exception("noread^" + name);
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"));
        Map block = new LinkedHashMap();
        for (String line = in.readLine(); ; line = in.readLine()) {
            if (line == null || line.trim().length() == 0) {
                if (block.get("profileid") != null) {
                    String id = (String) ((Vector) block.get("profileid")).firstElement();
                    profiles.put(id, new ProfileInstance(this, block));
                }
                if (line == null) {
                    break;
                }
                block = new LinkedHashMap();
            } else if (!line.startsWith("#") && line.indexOf(':') > 0) {
                int colon = line.indexOf(':');
                ProfileInstance.add(block, line.substring(0, colon).trim(), line.substring(colon + 1).trim());
            }
        }
        in.close();
    }

    /** The profile at this path, or null. */
    public ProfileInstance getProfileInstance(String name) {
        return (ProfileInstance) profiles.get(name);
    }

    /**
     * Adds a profile named name below parent (a path, or null for a top-level profile) with the
     * given attributes; a value may be a String or an Enumeration of values.
     */
    public void newProfile(String name, String type, Hashtable attributes, String parent, Object unused)
        throws Exception {
        String id = (parent == null ? "" : (parent.startsWith("/") ? parent : "/" + parent)) + "/" + name;
        if (profiles.containsKey(id)) {
            throw new Exception("exists^" + id);
        }
        Map block = new LinkedHashMap();
        ProfileInstance.add(block, "profileid", id);
        ProfileInstance.add(block, "profiletype", type);
        ProfileInstance instance = new ProfileInstance(this, block);
        for (Enumeration e = attributes.keys(); e.hasMoreElements();) {
            String key = (String) e.nextElement();
            instance.setAttrib(key, attributes.get(key), true);
        }
        profiles.put(id, instance);
        changed = true;
    }

    /** Removes the profile and, when asked, every profile below it. */
    public void removeProfile(String name, boolean withChildren) throws Exception {
        if (profiles.remove(name) == null) {
            throw new Exception("notfound^" + name);
        }
        if (withChildren) {
            for (Iterator i = profiles.keySet().iterator(); i.hasNext();) {
                if (((String) i.next()).startsWith(name + "/")) {
                    i.remove();
                }
            }
        }
        changed = true;
    }

    /** The paths of the profiles directly below name ("/" for the top level). */
    public Enumeration getChildren(String name) {
        return getImmediateChildren(name, null);
    }

    /** The paths of the profiles of this type (any, when null) directly below name. */
    public Enumeration getImmediateChildren(String name, String type) {
        Vector children = new Vector();
        for (Iterator i = profiles.values().iterator(); i.hasNext();) {
            ProfileInstance p = (ProfileInstance) i.next();
            String id = p.first("profileid");
            String parent = id.lastIndexOf('/') > 0 ? id.substring(0, id.lastIndexOf('/')) : "/";
            if (parent.equals(name) && (type == null || type.equals(p.first("profiletype")))) {
                children.addElement(id);
            }
        }
        return children.elements();
    }

    /** Writes the profiles back to the file when any was changed. */
    public void close() throws Exception {
        if (!changed) {
            return;
        }
        Writer out = new OutputStreamWriter(new FileOutputStream(file), "UTF-8");
        for (Iterator i = profiles.values().iterator(); i.hasNext();) {
            ((ProfileInstance) i.next()).write(out);
            out.write("\n");
        }
        out.close();
        changed = false;
    }
}
