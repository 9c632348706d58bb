package com.sun.portal.community.mc.impl.directory;

import com.iplanet.am.sdk.AMException;
import com.iplanet.am.sdk.AMStoreConnection;
import com.iplanet.sso.SSOException;
import com.sun.portal.admin.common.PSMBeanException;
import com.sun.portal.admin.server.AdminServerUtil;
import com.sun.portal.community.mc.CMCException;
import com.sun.portal.community.mc.CMCPrincipal;
import com.sun.portal.community.mc.CMCRolePrincipal;
import com.sun.portal.community.mc.ConfigTable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.Set;

/**
 * The contributor type "directory": communities kept in the directory. A community is an
 * organizational unit right below the setting "directory.base"; each of its roles (the setting
 * "directory.roles", e.g. "owner,member") is a directory role cn=ROLE under it, and a user has
 * that role in the community when the user has the directory role. A role's display-profile
 * document is its attribute sunPortalDesktopDpDocument. Read through the administrator's
 * connection (the settings com.sun.identity.authentication.super.user and .password); this
 * type makes no changes (its supports* say so).
 */
abstract class DirectoryContributor {

    static final String TYPE = "directory";

    String base;
    List roles = new ArrayList();
    AMStoreConnection connection;

    public void init(Properties p) throws CMCException {
        base = p.getProperty("directory.base");
        if (base == null) {
            throw new CMCException("directory.base is not set");
        }
        for (String role : p.getProperty("directory.roles", "member").split(",")) {
            roles.add(new CMCRolePrincipal(role.trim()));
        }
        try {
            connection = new AMStoreConnection(AdminServerUtil.getSSOToken());
        } catch (SSOException e) {
            throw new CMCException(e);
        } catch (PSMBeanException e) {
            throw new CMCException(e);
        }
    }

    String communityDN(CMCPrincipal cp) {
        return "ou=" + cp.getName() + "," + base;
    }

    String roleDN(CMCPrincipal cp, CMCRolePrincipal rp) {
        return "cn=" + rp.getName() + "," + communityDN(cp);
    }

    /** The communities of the directory. */
    Set communities() throws CMCException {
        Set all = new HashSet();
        try {
            for (Iterator i = connection.getOrganizationalUnit(base).getSubOrganizationalUnits(1).iterator(); i.hasNext();) {
                all.add(new CMCPrincipal(TYPE, value((String) i.next())));
            }
        } catch (AMException | SSOException e) {
            throw new CMCException(e);
        }
        return all;
    }

    /** The users that have one of the roles in the community. */
    Set users(CMCPrincipal cp, Set rolePrincipals) throws CMCException {
        Set users = new HashSet();
        try {
            for (Iterator i = rolePrincipals.iterator(); i.hasNext();) {
                String dn = roleDN(cp, (CMCRolePrincipal) i.next());
                if (connection.isValidEntry(dn)) {
                    users.addAll(connection.getRole(dn).getUserDNs());
                }
            }
        } catch (AMException | SSOException e) {
            throw new CMCException(e);
        }
        return users;
    }

    /** The display-profile documents of the roles in those communities that have one. */
    ConfigTable documents(Set communities, Set rolePrincipals) throws CMCException {
        ConfigTable docs = new ConfigTable();
        try {
            for (Iterator c = communities.iterator(); c.hasNext();) {
                CMCPrincipal cp = (CMCPrincipal) c.next();
                for (Iterator r = rolePrincipals.iterator(); r.hasNext();) {
                    CMCRolePrincipal rp = (CMCRolePrincipal) r.next();
                    String dn = roleDN(cp, rp);
                    String doc = connection.isValidEntry(dn)
                        ? connection.getRole(dn).getStringAttribute("sunPortalDesktopDpDocument") : "";
                    if (doc.length() > 0) {
                        docs.put(new ConfigTable.ConfigKey(cp, rp), doc);
                    }
                }
            }
        } catch (AMException | SSOException e) {
            throw new CMCException(e);
        }
        return docs;
    }

    CMCException unsupported(String what) {
        return new CMCException(what + " is not supported by the directory contributor");
    }

    /** The value of a DN's first part, e.g. "hiking" for "ou=hiking,ou=Communities,o=portal". */
    static String value(String dn) {
        String rdn = dn.split(",")[0];
        return rdn.substring(rdn.indexOf('=') + 1).trim();
    }
}
