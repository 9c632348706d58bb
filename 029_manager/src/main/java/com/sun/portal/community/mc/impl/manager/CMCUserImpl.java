/*
 * Combines the per-type CMCUser contributors for one user id into a single view. init records the
 * user id before loading contributors, because initContributor hands getUserId() to each one it
 * creates. A type whose contributor cannot be created is logged and skipped, so the map may hold
 * fewer types than were asked for. The membership, available and document queries ask every loaded
 * contributor, merge the results, and log and skip any contributor that throws, giving partial
 * rather than failed answers; hasRole instead routes to a single contributor by principal type.
 */
package com.sun.portal.community.mc.impl.manager;

import com.sun.portal.community.mc.CMCException;
import com.sun.portal.community.mc.CMCPrincipal;
import com.sun.portal.community.mc.CMCRolePrincipal;
import com.sun.portal.community.mc.CMCUser;
import com.sun.portal.community.mc.ConfigTable;
import com.sun.portal.community.mc.impl.CMCProperties;
import com.sun.portal.community.mc.impl.CMCUserManager;
import com.sun.portal.log.common.PortalLogger;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

public class CMCUserImpl extends CMCImpl implements CMCUserManager {

    /**
     * Static, so every instance writes through the same logger.
     */
    private static Logger logger = PortalLogger.getLogger(CMCUserImpl.class);

    /**
     * Type name to initialised contributor, holding only types that loaded successfully.
     */
    private Map contributors = new HashMap();
    private String userId = null;

    public void init(Properties p, String userId) throws CMCException {
        init(p, userId, CMCProperties.getContributorNames());
    }

    public void init(Properties p, String userId, Iterator types)
            throws CMCException {
        // Must precede loadContributors, or contributors would be initialised with a null user id.
        this.userId = userId;
        loadContributors(types);
    }

    @Override
    protected Class getClass(String type) {
        return CMCProperties.getUserClass(type);
    }

    @Override
    protected void initContributor(Object c) throws CMCException {
        CMCUser cu = (CMCUser) c;
        // Each contributor gets the shared CMCProperties and this wrapper's user id, not the
        // Properties passed to init.
        cu.init(CMCProperties.getProperties(), getUserId());
    }

    public String getUserId() {
        return userId;
    }

    public Set getMembership() throws CMCException {
        // Union across contributors; an empty set comes back if no contributor loaded or all of
        // them threw.
        Set membership = new HashSet();
        Iterator i = contributors.keySet().iterator();
        while (i.hasNext()) {
            String type = (String) i.next();
            CMCUser user = (CMCUser) contributors.get(type);
            // The catch sits inside the loop so one failing type does not stop the others.
            try {
                Set m = user.getMembership();
                membership.addAll(m);
            } catch (CMCException cmce) {
                // The level check skips building the token array when warnings are off; the first
                // record names the type, the second carries the exception.
                if (logger.isLoggable(Level.WARNING)) {
                    Object[] tokens = new Object[1];
                    tokens[0] = type;
                    logger.log(Level.WARNING, "PSCMC_CSPCMM0004", tokens);
                    logger.log(Level.WARNING, "PSCMC_CSPCMM0000", cmce);
                }
            }
        }

        return membership;
    }

    public Set getMembership(Set rps) throws CMCException {
        Set membership = new HashSet();
        Iterator i = contributors.keySet().iterator();
        while (i.hasNext()) {
            String type = (String) i.next();
            CMCUser user = (CMCUser) contributors.get(type);
            try {
                // The role set is passed unchanged to every contributor.
                Set m = user.getMembership(rps);
                membership.addAll(m);
            } catch (CMCException cmce) {
                if (logger.isLoggable(Level.WARNING)) {
                    Object[] tokens = new Object[1];
                    tokens[0] = type;
                    logger.log(Level.WARNING, "PSCMC_CSPCMM0004", tokens);
                    logger.log(Level.WARNING, "PSCMC_CSPCMM0000", cmce);
                }
            }
        }

        return membership;
    }

    public Set getAvailable() throws CMCException {
        Set available = new HashSet();
        Iterator i = contributors.keySet().iterator();
        while (i.hasNext()) {
            String type = (String) i.next();
            CMCUser user = (CMCUser) contributors.get(type);
            try {
                Set m = user.getAvailable();
                available.addAll(m);
            } catch (CMCException cmce) {
                if (logger.isLoggable(Level.WARNING)) {
                    Object[] tokens = new Object[1];
                    tokens[0] = type;
                    // Same pattern as getMembership, with a different message key for the failure.
                    logger.log(Level.WARNING, "PSCMC_CSPCMM0003", tokens);
                    logger.log(Level.WARNING, "PSCMC_CSPCMM0000", cmce);
                }
            }
        }

        return available;
    }

    private CMCUser getUserContributor(String type)
            throws CMCException {
        // A missing entry can mean the type was never requested or its contributor failed in
        // loadContributors.
        CMCUser cu = (CMCUser) contributors.get(type);
        if (cu == null) {
            throw new CMCException("contributor not found for type: " +
                    type);
        }
        return cu;
    }

    public boolean hasRole(CMCPrincipal cp, CMCRolePrincipal rp)
            throws CMCException {
        // Only the contributor for the principal's type answers, and its exceptions reach the
        // caller.
        CMCUser contributor = getUserContributor(cp.getType());
        return contributor.hasRole(cp, rp);
    }

    public ConfigTable getDPDocuments(ConfigTable lastReadTimes)
            throws CMCException {
        ConfigTable dps = new ConfigTable();
        Iterator i = contributors.keySet().iterator();
        while (i.hasNext()) {
            String type = (String) i.next();
            CMCUser user = (CMCUser) contributors.get(type);
            try {
                // HashMap iteration order is unspecified, so the order in which contributors are
                // merged is not fixed.
                dps.putAll(user.getDPDocuments(lastReadTimes));
            } catch (CMCException cmce) {
                if (logger.isLoggable(Level.WARNING)) {
                    Object[] tokens = new Object[1];
                    tokens[0] = type;
                    logger.log(Level.WARNING, "PSCMC_CSPCMM0002", tokens);
                    logger.log(Level.WARNING, "PSCMC_CSPCMM0000", cmce);
                }
            }
        }

        return dps;
    }

    public ConfigTable getDPDocuments(ConfigTable lastReadTimes,
            Set membership) throws CMCException {
        ConfigTable dps = new ConfigTable();
        Iterator i = contributors.keySet().iterator();
        while (i.hasNext()) {
            String type = (String) i.next();
            CMCUser user = (CMCUser) contributors.get(type);
            try {
                // The same lastReadTimes and membership objects go to every contributor.
                dps.putAll(user.getDPDocuments(lastReadTimes, membership));
            } catch (CMCException cmce) {
                if (logger.isLoggable(Level.WARNING)) {
                    Object[] tokens = new Object[1];
                    tokens[0] = type;
                    logger.log(Level.WARNING, "PSCMC_CSPCMM0002", tokens);
                    logger.log(Level.WARNING, "PSCMC_CSPCMM0000", cmce);
                }
            }
        }

        return dps;
    }

    private void loadContributors(Iterator types) throws CMCException {
        while (types.hasNext()) {
            String type = (String) types.next();
            try {
                // Only CMCException is caught, covering a missing class, failed instantiation and
                // failed contributor init.
                CMCUser cu = (CMCUser) createContributor(type);
                contributors.put(type, cu);
            } catch (CMCException cmce) {
                if (logger.isLoggable(Level.WARNING)) {
                    Object[] tokens = new Object[1];
                    tokens[0] = type;
                    logger.log(Level.WARNING, "PSCMC_CSPCMM0001", tokens);
                    logger.log(Level.WARNING, "PSCMC_CSPCMM0000", cmce);
                }
            }
        }
    }

    private Collection getContributors() {
        return contributors.values();
    }
}
