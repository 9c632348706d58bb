/*
 * Stand-in for the identity server's client SDK: a signed-in user's connection to the
 * in-memory directory (see Directory for its data file).
 */
package com.iplanet.am.sdk;

import com.iplanet.sso.SSOException;
import com.iplanet.sso.SSOToken;
import com.iplanet.sso.SSOTokenManager;

public class AMStoreConnection {

    private final SSOToken token;

    public AMStoreConnection(SSOToken token) throws SSOException {
        if (!SSOTokenManager.getInstance().isValidToken(token)) {
            throw new SSOException("token is not valid");
        }
        this.token = token;
    }

    public AMUser getUser(String dn) throws SSOException {
        return new AMUser(token, dn);
    }

    public AMOrganization getOrganization(String dn) throws SSOException {
        return new AMOrganization(token, dn);
    }

    public AMOrganizationalUnit getOrganizationalUnit(String dn) throws SSOException {
        return new AMOrganizationalUnit(token, dn);
    }

    public AMPeopleContainer getPeopleContainer(String dn) throws SSOException {
        return new AMPeopleContainer(token, dn);
    }

    public AMRole getRole(String dn) throws SSOException {
        return new AMRole(token, dn);
    }

    public AMFilteredRole getFilteredRole(String dn) throws SSOException {
        return new AMFilteredRole(token, dn);
    }

    public boolean isValidEntry(String dn) throws SSOException {
        return Directory.getInstance().find(dn) != null;
    }

    /** 1 user, 2 organization, 3 organizational unit, 6 role, 8 filtered role; else 0. */
    public int getAMObjectType(String dn) throws AMException, SSOException {
        DirectoryEntry e = Directory.getInstance().find(dn);
        if (e == null) {
            throw new AMException("no entry " + dn);
        }
        String[] classes = {"user", "organization", "organizationalunit", "role", "filteredrole"};
        int[] types = {1, 2, 3, 6, 8};
        for (int i = 0; i < classes.length; i++) {
            if (e.isA(classes[i])) {
                return types[i];
            }
        }
        return 0;
    }

    /**
     * The directory's root: the setting "com.iplanet.am.rootsuffix", else the DN of the
     * topmost organization of the directory.
     */
    public static String getRootSuffix() {
        String root = System.getProperty("com.iplanet.am.rootsuffix");
        if (root != null) {
            return root;
        }
        for (DirectoryEntry e : Directory.getInstance().below(null, "organization")) {
            if (root == null || e.getDN().length() < root.length()) {
                root = e.getDN();
            }
        }
        return root;
    }

    /** The schema of that type of the service. */
    public AMSchema getSchema(String serviceName, AMSchema.Type type) throws AMException {
        return new AMSchema(serviceName, type);
    }
}
