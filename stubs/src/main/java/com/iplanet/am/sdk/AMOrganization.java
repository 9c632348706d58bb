/*
 * Stand-in for the identity server's client SDK: an organization of the in-memory directory.
 */
package com.iplanet.am.sdk;

import com.iplanet.sso.SSOException;
import com.iplanet.sso.SSOToken;

import java.util.HashSet;
import java.util.Set;

public class AMOrganization extends AMObject {

    AMOrganization(SSOToken token, String dn) {
        super(token, dn);
    }

    public boolean orgTemplateExists(String serviceName) throws AMException, SSOException {
        return getTemplate(serviceName, 0).isExists();
    }

    /** The DNs of the roles right under the organization (level 1), or of all below it. */
    public Set getRoles(int level) throws AMException, SSOException {
        entry();
        Directory d = Directory.getInstance();
        Set dns = new HashSet();
        for (String oc : new String[] {"role", "filteredrole"}) {
            for (DirectoryEntry e : level == 1 ? d.children(dn, oc) : d.below(dn, oc)) {
                dns.add(e.getDN());
            }
        }
        return dns;
    }

    /**
     * The DNs of the users anywhere below the organization (level 1: right under it) whose
     * naming value matches the wildcard ('*' matches any text).
     */
    public Set searchUsers(String wildcard, int level) throws AMException, SSOException {
        entry();
        Directory d = Directory.getInstance();
        String regex = ("\\Q" + wildcard + "\\E").replace("*", "\\E.*\\Q");
        Set dns = new HashSet();
        for (DirectoryEntry e : level == 1 ? d.children(dn, "user") : d.below(dn, "user")) {
            if (Directory.rdnValue(e.getDN()).matches(regex)) {
                dns.add(e.getDN());
            }
        }
        return dns;
    }
}
