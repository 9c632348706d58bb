/*
 * Counts the users of directory communities, one call of DirectoryContributor's users per
 * community. getUserCounts counts over all configured roles.
 */
package com.sun.portal.community.mc.impl.directory;

import com.sun.portal.community.mc.CMCException;
import com.sun.portal.community.mc.CMCNodeManager;
import com.sun.portal.community.mc.CMCPrincipal;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/** The communities of the directory, counted (see DirectoryContributor). */
public class DirectoryCMCNodeManager extends DirectoryContributor implements CMCNodeManager {

    public Map getUserCounts(Set communityPrincipals) throws CMCException {
        return getRoleUserCounts(communityPrincipals, new HashSet(roles));
    }

    public Map getRoleUserCounts(Set communityPrincipals, Set rolePrincipals) throws CMCException {
        Map counts = new HashMap();
        for (Iterator i = communityPrincipals.iterator(); i.hasNext();) {
            CMCPrincipal cp = (CMCPrincipal) i.next();
            // Principals of other contributor types get no entry in the map. A user with several
            // roles is counted once: owner {a} and member {a, b} give 2.
            if (cp.getType().equals(TYPE)) {
                counts.put(cp, new Integer(users(cp, rolePrincipals).size()));
            }
        }
        return counts;
    }
}
