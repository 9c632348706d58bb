/*
 * Stand-in for the identity server's client SDK: a user of the in-memory directory. An
 * attribute the user lacks is read from its roles ("nsroledn"), then from the service
 * templates of the organizations above it, then from a service's dynamic schema default.
 */
package com.iplanet.am.sdk;

import com.iplanet.sso.SSOException;
import com.iplanet.sso.SSOToken;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class AMUser extends AMObject {

    AMUser(SSOToken token, String dn) {
        super(token, dn);
    }

    /** The DNs of the user's roles ("nsroledn"). */
    public Set getRoleDNs() throws AMException, SSOException {
        Set s = entry().get("nsroledn");
        return s == null ? new HashSet() : s;
    }

    /** The services given to the user ("assignedService"). */
    public Set getAssignedServices() throws AMException, SSOException {
        Set s = entry().get("assignedService");
        return s == null ? new HashSet() : s;
    }

    /** The user's values of the attributes of the service's user and dynamic schemas. */
    public Map getServiceAttributes(String serviceName) throws AMException, SSOException {
        return values(serviceName, "user", "dynamic");
    }

    /** The user's values of the attributes of the service's policy schema. */
    public Map getPolicy(String serviceName) throws AMException, SSOException {
        return values(serviceName, "policy");
    }

    /** For each attribute of those schemas: the user's value, else the schema's default. */
    private Map values(String serviceName, String... types) throws AMException, SSOException {
        Map vals = new HashMap();
        for (String type : types) {
            DirectoryEntry s = Directory.getInstance().find(
                "ou=" + type + ",ou=" + serviceName + ",ou=services");
            for (String name : s == null ? new HashSet<String>() : s.getAttributeNames()) {
                Set v = getAttribute(name);
                if (v.isEmpty() && s.get(name) != null) {
                    v = s.get(name);
                }
                if (!v.isEmpty()) {
                    vals.put(name, v);
                }
            }
        }
        return vals;
    }

    Set inherited(String name) {
        Directory d = Directory.getInstance();
        DirectoryEntry user = d.find(dn);
        Set<String> roles = user == null ? null : user.get("nsroledn");
        for (String role : roles == null ? new HashSet<String>() : roles) {
            DirectoryEntry r = d.find(role);
            if (r != null && r.get(name) != null) {
                return r.get(name);
            }
        }
        for (String p = Directory.parent(dn); p.length() > 0; p = Directory.parent(p)) {
            for (DirectoryEntry t : d.children(p, "template")) {
                if (t.get(name) != null) {
                    return t.get(name);
                }
            }
        }
        for (DirectoryEntry s : d.below("ou=services", "schema")) {
            String svc = Directory.parent(s.getDN());
            if (Directory.normalize(s.getDN()).startsWith("ou=dynamic,")
                    && Directory.normalize(Directory.parent(svc)).equals("ou=services")
                    && s.get(name) != null) {
                return s.get(name);
            }
        }
        return null;
    }
}
