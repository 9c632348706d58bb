/*
 * Stand-in for the identity server's client SDK: the in-memory directory that the whole
 * stand-in (sign-in, directory objects, service schemas and configurations, client types)
 * works on, and its loader.
 *
 * Data file: the system property "com.iplanet.am.directory.file" gives its path (when no such
 * file exists, the name is tried as a class-path resource; unset, the class-path resource
 * "amsdk-directory.ldif" is used; when nothing is found the directory starts empty).
 * Format: plain LDIF-like UTF-8 text.
 *   - Entries are separated by blank lines; lines starting with '#' are comments.
 *   - Each line is "name: value"; a name given again adds a value. The first line of an
 *     entry is "dn: <dn>". "objectclass" values say what the entry is.
 *   - Directory objects: objectclass organization, organizationalunit, peoplecontainer,
 *     user, role, filteredrole. A user signs in with its DN or its "uid" and its
 *     "userPassword" (not when "inetuserstatus" is Inactive); "nsroledn" names its roles;
 *     "assignedService" its services.
 *   - Service templates: cn=<service>,<organization DN>, objectclass template (one per
 *     service and organization); its attributes are the organization's values.
 *     A user reads an attribute it lacks from its roles, then from the templates of the
 *     organizations above it, then from the service's dynamic schema default.
 *   - Service schemas: ou=<type>,ou=<service>,ou=services (type: global, organization,
 *     dynamic, user, policy), objectclass schema; a sub-schema is ou=<name>,<parent schema>.
 *     "attr: v" is a default value of attr; "attr;i18nKey", "attr;choice", "attr;any",
 *     "attr;true", "attr;false", "attr;type", "attr;syntax" describe attr. The entry
 *     ou=<service>,ou=services holds the service's "i18nFileName" and "i18nKey".
 *   - Service configurations: ou=config,ou=<service>,ou=services is the global one;
 *     a sub-configuration is ou=<name>,<parent configuration>.
 *   - Client types: cn=<type>,ou=clients, objectclass client: "userAgent" (a part of the
 *     User-Agent header that picks this type), "charset", "charset;<locale>", other properties.
 * Writes change the in-memory copy only; create() adds entries at run time as well.
 */
package com.iplanet.am.sdk;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Directory {

    public static final String FILE_PROPERTY = "com.iplanet.am.directory.file";

    private static Directory instance;

    private final Map<String, DirectoryEntry> entries =
        new LinkedHashMap<String, DirectoryEntry>();

    public static synchronized Directory getInstance() {
        if (instance == null) {
            instance = new Directory();
            instance.load(System.getProperty(FILE_PROPERTY, "amsdk-directory.ldif"));
        }
        return instance;
    }

    private void load(String name) {
        try {
            InputStream in;
            if (new File(name).isFile()) {
                in = new FileInputStream(name);
            } else {
                in = Directory.class.getClassLoader().getResourceAsStream(name);
            }
            if (in == null) {
                System.err.println("identity SDK stand-in: no directory data at " + name);
                return;
            }
            BufferedReader r = new BufferedReader(new InputStreamReader(in, "UTF-8"));
            try {
                read(r);
            } finally {
                r.close();
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read directory data " + name, e);
        }
    }

    private void read(BufferedReader r) throws IOException {
        DirectoryEntry entry = null;
        String line;
        while ((line = r.readLine()) != null) {
            line = line.trim();
            if (line.length() == 0) {
                entry = null;
                continue;
            }
            int colon = line.indexOf(':');
            if (line.startsWith("#") || colon < 0) {
                continue;
            }
            String name = line.substring(0, colon).trim();
            String value = line.substring(colon + 1).trim();
            if (entry == null && name.equalsIgnoreCase("dn")) {
                entry = create(value);
            } else if (entry != null) {
                entry.add(name, value);
            }
        }
    }

    public static String normalize(String dn) {
        StringBuilder sb = new StringBuilder();
        for (String rdn : dn.split(",")) {
            if (sb.length() > 0) {
                sb.append(',');
            }
            sb.append(rdn.trim().toLowerCase());
        }
        return sb.toString();
    }

    public static String parent(String dn) {
        int comma = dn.indexOf(',');
        return comma < 0 ? "" : dn.substring(comma + 1).trim();
    }

    /** The value of the first RDN, e.g. "alice" for "uid=alice,o=x". */
    public static String rdnValue(String dn) {
        String rdn = dn.split(",")[0];
        return rdn.substring(rdn.indexOf('=') + 1).trim();
    }

    public synchronized DirectoryEntry find(String dn) {
        return dn == null ? null : entries.get(normalize(dn));
    }

    /** The entry of that DN, made (with that object class) when it is not there yet. */
    public synchronized DirectoryEntry create(String dn, String objectClass) {
        DirectoryEntry e = create(dn);
        if (objectClass != null && !e.isA(objectClass)) {
            e.add("objectclass", objectClass);
        }
        return e;
    }

    private DirectoryEntry create(String dn) {
        String key = normalize(dn);
        DirectoryEntry e = entries.get(key);
        if (e == null) {
            e = new DirectoryEntry(dn.trim());
            entries.put(key, e);
        }
        return e;
    }

    /** Removes the entry and everything under it. */
    public synchronized void remove(String dn) {
        String key = normalize(dn);
        entries.keySet().removeIf(k -> k.equals(key) || k.endsWith("," + key));
    }

    /** The entries right under dn of that object class (any class when null). */
    public synchronized List<DirectoryEntry> children(String dn, String objectClass) {
        String key = normalize(dn);
        List<DirectoryEntry> list = new ArrayList<DirectoryEntry>();
        for (Map.Entry<String, DirectoryEntry> e : entries.entrySet()) {
            if (normalize(parent(e.getKey())).equals(key)
                    && (objectClass == null || e.getValue().isA(objectClass))) {
                list.add(e.getValue());
            }
        }
        return list;
    }

    /** The entries anywhere under dn (all of them when dn is null) of that object class. */
    public synchronized List<DirectoryEntry> below(String dn, String objectClass) {
        String key = dn == null ? null : normalize(dn);
        List<DirectoryEntry> list = new ArrayList<DirectoryEntry>();
        for (Map.Entry<String, DirectoryEntry> e : entries.entrySet()) {
            if ((key == null || e.getKey().endsWith("," + key)) && e.getValue().isA(objectClass)) {
                list.add(e.getValue());
            }
        }
        return list;
    }

    /** The user entry named by its DN or by its uid. */
    public synchronized DirectoryEntry findUser(String name) {
        DirectoryEntry e = find(name);
        if (e != null && e.isA("user")) {
            return e;
        }
        for (DirectoryEntry u : below(null, "user")) {
            if (name != null && name.equalsIgnoreCase(u.getFirst("uid"))) {
                return u;
            }
        }
        return null;
    }
}
