/*
 * Answers a user's community questions by comparing the user's directory role DNs with the role
 * DNs built for each community and role. init must run first, to set the connection, the
 * configured roles and the user. Membership, availability and documents all rest on roleDNs, which
 * reads the user's entry again on each call.
 */
package com.sun.portal.community.mc.impl.directory;

import com.iplanet.am.sdk.AMException;
import com.iplanet.sso.SSOException;
import com.sun.portal.community.mc.CMCException;
import com.sun.portal.community.mc.CMCPrincipal;
import com.sun.portal.community.mc.CMCRolePrincipal;
import com.sun.portal.community.mc.CMCUser;
import com.sun.portal.community.mc.ConfigTable;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Properties;
import java.util.Set;

/** A user (by DN) of the directory's communities (see DirectoryContributor). */
public class DirectoryCMCUser extends DirectoryContributor implements CMCUser {

    private String userId;

    public void init(Properties p, String userId) throws CMCException {
        init(p);
        this.userId = userId;
    }

    /** The user's directory roles, lower case. */
    private Set roleDNs() throws CMCException {
        Set dns = new HashSet();
        try {
            for (Iterator i = connection.getUser(userId).getRoleDNs().iterator(); i.hasNext();) {
                // Spaces around commas are dropped and the case is lowered, e.g. "cn=Owner,
                // ou=Hiking" becomes "cn=owner,ou=hiking". This lets it match the lower-cased
                // roleDN in the comparisons below.
                dns.add(((String) i.next()).replaceAll("\\s*,\\s*", ",").toLowerCase());
            }
        } catch (AMException | SSOException e) {
            throw new CMCException(e);
        }
        return dns;
    }

    public Set getMembership() throws CMCException {
        return getMembership(new HashSet(roles));
    }

    public Set getMembership(Set rolePrincipals) throws CMCException {
        // The role DNs are read once, before the loops, not once per community.
        Set roleDNs = roleDNs();
        Set membership = new HashSet();
        for (Iterator c = communities().iterator(); c.hasNext();) {
            CMCPrincipal cp = (CMCPrincipal) c.next();
            for (Iterator r = rolePrincipals.iterator(); r.hasNext();) {
                // Any one matching role puts the community in, and the set keeps it only once.
                if (roleDNs.contains(roleDN(cp, (CMCRolePrincipal) r.next()).toLowerCase())) {
                    membership.add(cp);
                }
            }
        }
        return membership;
    }

    public Set getAvailable() throws CMCException {
        Set available = communities();
        // Starts from every directory community and removes those where the user has any
        // configured role.
        available.removeAll(getMembership());
        return available;
    }

    public boolean hasRole(CMCPrincipal cp, CMCRolePrincipal rp) throws CMCException {
        return roleDNs().contains(roleDN(cp, rp).toLowerCase());
    }

    public ConfigTable getDPDocuments(ConfigTable lastReadTimes) throws CMCException {
        return getDPDocuments(lastReadTimes, getMembership());
    }

    /** The documents of the user's roles in those communities; the directory keeps no times. */
    public ConfigTable getDPDocuments(ConfigTable lastReadTimes, Set membership) throws CMCException {
        ConfigTable docs = documents(membership, new HashSet(roles));
        for (Iterator i = docs.keySet().iterator(); i.hasNext();) {
            ConfigTable.ConfigKey key = (ConfigTable.ConfigKey) i.next();
            // Each key costs one read of the user's roles through hasRole. Removing through the
            // iterator keeps the loop valid while the table shrinks.
            if (!hasRole(key.getCommunity(), key.getRole())) {
                i.remove();
            }
        }
        return docs;
    }
}
