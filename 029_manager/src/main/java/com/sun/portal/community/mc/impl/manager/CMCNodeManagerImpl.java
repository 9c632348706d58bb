/*
 * Holds one CMCNodeManager contributor per type name and answers count queries by routing
 * community principals to them. init builds the contributors from the given type names, or from
 * CMCProperties.getContributorNames() when none are given, and any contributor that cannot be
 * created makes init throw. getUserCounts groups principals by type before calling each
 * contributor, while getRoleUserCounts calls a contributor once per principal.
 */
package com.sun.portal.community.mc.impl.manager;

import com.sun.portal.community.mc.CMCException;
import com.sun.portal.community.mc.CMCNodeManager;
import com.sun.portal.community.mc.CMCPrincipal;
import com.sun.portal.community.mc.impl.CMCProperties;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

public class CMCNodeManagerImpl extends CMCImpl implements CMCNodeManager {

    /**
     * Type name to initialised contributor; a repeated type name replaces the earlier entry.
     */
    private Map contributors = new HashMap();
    private String userId = null;

    public void init(Properties p) throws CMCException {
        init(p, CMCProperties.getContributorNames());
    }

    public void init(Properties p, Iterator types)
            throws CMCException {
        loadContributors(types);
    }

    @Override
    protected Class getClass(String type) {
        return CMCProperties.getNodeManagerClass(type);
    }

    @Override
    protected void initContributor(Object c) throws CMCException {
        CMCNodeManager nm = (CMCNodeManager) c;
        nm.init(CMCProperties.getProperties());
    }

    private CMCNodeManager getNodeManagerContributor(String type)
            throws CMCException {
        CMCNodeManager nm = (CMCNodeManager) contributors.get(type);
        if (nm == null) {
            throw new CMCException("contributor not found for type: " +
                    type);
        }
        return nm;
    }

    private void loadContributors(Iterator types)
            throws CMCException {
        while (types.hasNext()) {
            String name = (String) types.next();
            CMCNodeManager nm = (CMCNodeManager) createContributor(name);
            contributors.put(name, nm);
        }
    }

    private CMCNodeManager getContributor(String type) {
        return (CMCNodeManager) contributors.get(type);
    }

    public Map getUserCounts(Set communityPrincipals)
            throws CMCException {
        Map counts = new HashMap();
        // Walks contributor types, not principals, so a principal whose type has no contributor is
        // left out without error.
        Iterator typeIter = contributors.keySet().iterator();
        while (typeIter.hasNext()) {
            String type = (String) typeIter.next();
            CMCNodeManager nm = getContributor(type);
            Set sameTypeCommunityPrinicpals = new HashSet();
            Iterator i = communityPrincipals.iterator();
            while (i.hasNext()) {
                CMCPrincipal cmcp = (CMCPrincipal) i.next();
                // Example: a and b of type t and c of type u yield one call with {a, b} and one
                // with {c}.
                if (cmcp.getType().equals(type)) {
                    sameTypeCommunityPrinicpals.add(cmcp);
                }
            }
            if (sameTypeCommunityPrinicpals.size() > 0) {
                // HashMap.putAll keeps the later value when two contributors return the same key.
                counts.putAll(nm.getUserCounts(sameTypeCommunityPrinicpals));
            }
        }

        return counts;
    }


    public Map getRoleUserCounts(Set communityPrincipals, Set rolePrincipals)
            throws CMCException {
        Map counts = new HashMap();
        Iterator i = communityPrincipals.iterator();
        while (i.hasNext()) {
            CMCPrincipal cmcp = (CMCPrincipal) i.next();
            // Unlike getUserCounts, an unknown type throws here; each call gets the whole
            // principal set, so two principals of one type query that contributor twice.
            CMCNodeManager nm = getNodeManagerContributor(cmcp.getType());
            counts.putAll(nm.getRoleUserCounts(communityPrincipals,
                    rolePrincipals));
        }

        return counts;
    }
}
