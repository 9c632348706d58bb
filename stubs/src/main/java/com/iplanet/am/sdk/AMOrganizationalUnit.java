/*
 * Stand-in for the identity server's client SDK: an organizational unit of the in-memory
 * directory.
 */
package com.iplanet.am.sdk;

import com.iplanet.sso.SSOException;
import com.iplanet.sso.SSOToken;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class AMOrganizationalUnit extends AMObject {

    AMOrganizationalUnit(SSOToken token, String dn) {
        super(token, dn);
    }

    /** The DNs of the units right under this one (level 1), or of all below it. */
    public Set getSubOrganizationalUnits(int level) throws AMException, SSOException {
        entry();
        Directory d = Directory.getInstance();
        Set dns = new HashSet();
        for (DirectoryEntry e : level == 1 ? d.children(dn, "organizationalunit")
                : d.below(dn, "organizationalunit")) {
            dns.add(e.getDN());
        }
        return dns;
    }

    /** Makes ou=<name> under this unit for each name. */
    public Set createSubOrganizationalUnits(Set names) throws AMException, SSOException {
        entry();
        Set made = new HashSet();
        for (Object name : names) {
            String ou = "ou=" + name + "," + dn;
            if (Directory.getInstance().find(ou) != null) {
                throw new AMException("already there: " + ou);
            }
            Directory.getInstance().create(ou, "organizationalunit").add("ou", (String) name);
            made.add(new AMOrganizationalUnit(token, ou));
        }
        return made;
    }

    /** Adds the service to the unit's "registeredService" values. */
    public void registerService(String serviceName, boolean createTemplate, boolean activate)
            throws AMException, SSOException {
        entry().add("registeredService", serviceName);
    }

    public AMTemplate createTemplate(int type, String serviceName, Map attrs)
            throws AMException, SSOException {
        entry();
        AMTemplate t = new AMTemplate(token, dn, serviceName);
        t.create(attrs);
        return t;
    }
}
