/*
 * Stand-in for the identity server's client SDK: a role of the in-memory directory; its
 * attributes apply to the users that name it in "nsroledn".
 */
package com.iplanet.am.sdk;

import com.iplanet.sso.SSOException;
import com.iplanet.sso.SSOToken;

import java.util.HashSet;
import java.util.Set;

public class AMRole extends AMObject {

    AMRole(SSOToken token, String dn) {
        super(token, dn);
    }

    /** The DNs of the users that name this role in "nsroledn". */
    public Set getUserDNs() throws AMException, SSOException {
        String role = Directory.normalize(entry().getDN());
        Set dns = new HashSet();
        for (DirectoryEntry u : Directory.getInstance().below(null, "user")) {
            for (String r : u.get("nsroledn") == null ? new HashSet<String>() : u.get("nsroledn")) {
                if (Directory.normalize(r).equals(role)) {
                    dns.add(u.getDN());
                }
            }
        }
        return dns;
    }
}
