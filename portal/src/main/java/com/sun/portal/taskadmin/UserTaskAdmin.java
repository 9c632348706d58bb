package com.sun.portal.taskadmin;

import com.iplanet.am.sdk.AMException;
import com.iplanet.am.sdk.AMOrganization;
import com.iplanet.am.sdk.AMStoreConnection;
import com.iplanet.am.sdk.AMUser;
import com.iplanet.sso.SSOException;
import com.iplanet.sso.SSOToken;
import com.iplanet.sso.SSOTokenManager;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;

/**
 * Delegated administration of users: the signed-in administrator works, with the rights the
 * directory gives the sign-in, on the users and roles of the administrator's organization.
 * A user's roles are the values of its "nsroledn" attribute, its status that of
 * "inetuserstatus" (Active or Inactive).
 */
public class UserTaskAdmin {

    private static final int SUBTREE = 2;

    private AMStoreConnection connection;
    private AMOrganization organization;
    private Locale locale;

    public UserTaskAdmin(HttpServletRequest req) throws TaskAdminException {
        locale = req.getLocale();
        try {
            SSOToken token = SSOTokenManager.getInstance().createSSOToken(req);
            connection = new AMStoreConnection(token);
            String admin = token.getPrincipal().getName();
            organization = connection.getOrganization(
                connection.getUser(admin).getOrganizationDN());
        } catch (SSOException e) {
            throw new TaskAdminException("notSignedIn", e.getMessage(), e);
        } catch (AMException e) {
            throw new TaskAdminException("noSuchEntry", e.getMessage(), e);
        }
    }

    /** The DNs the administrator manages: the organization and the roles below it. */
    public Set getBaseDNs() throws TaskAdminException {
        try {
            Set dns = new HashSet(organization.getRoles(SUBTREE));
            dns.add(organization.getDN());
            return dns;
        } catch (Exception e) {
            throw new TaskAdminException("noSuchEntry", organization.getDN(), e);
        }
    }

    /** The DNs of the users of the organization. */
    public Set getUserDNs() throws TaskAdminException {
        return searchUsers("*");
    }

    /** The DNs of the users of the organization whose uid matches the wildcard ('*': any). */
    public Set searchUsers(String wildcard) throws TaskAdminException {
        try {
            return organization.searchUsers(wildcard, SUBTREE);
        } catch (Exception e) {
            throw new TaskAdminException("noSuchEntry", organization.getDN(), e);
        }
    }

    /** Gives the user the role; false when the user has it already. */
    public boolean assignRole(String userDN, String roleDN) throws TaskAdminException {
        return changeRole(userDN, roleDN, true);
    }

    /** Takes the role from the user; false when the user does not have it. */
    public boolean removeRole(String userDN, String roleDN) throws TaskAdminException {
        return changeRole(userDN, roleDN, false);
    }

    private boolean changeRole(String userDN, String roleDN, boolean add)
        throws TaskAdminException {
        try {
            if (!connection.isValidEntry(roleDN)) {
                throw new TaskAdminException("noSuchEntry", roleDN);
            }
            AMUser user = user(userDN);
            Set roles = user.getAttribute("nsroledn");
            boolean changed = add ? roles.add(roleDN) : roles.remove(roleDN);
            if (changed) {
                Map attrs = new HashMap();
                attrs.put("nsroledn", roles);
                user.setAttributes(attrs);
                user.store();
            }
            return changed;
        } catch (AMException e) {
            throw new TaskAdminException("directoryError", userDN, e);
        } catch (SSOException e) {
            throw new TaskAdminException("notSignedIn", e.getMessage(), e);
        }
    }

    public boolean resetPassword(String userDN, String newPassword) throws TaskAdminException {
        return set(userDN, "userPassword", newPassword);
    }

    /** Makes the user active (it may sign in) or inactive (it may not). */
    public boolean setUserStatus(String userDN, boolean activate) throws TaskAdminException {
        return set(userDN, "inetuserstatus", activate ? "Active" : "Inactive");
    }

    private boolean set(String userDN, String attribute, String value) throws TaskAdminException {
        try {
            AMUser user = user(userDN);
            user.setStringAttribute(attribute, value);
            user.store();
            return true;
        } catch (AMException e) {
            throw new TaskAdminException("directoryError", userDN, e);
        } catch (SSOException e) {
            throw new TaskAdminException("notSignedIn", e.getMessage(), e);
        }
    }

    private AMUser user(String userDN) throws TaskAdminException, SSOException {
        AMUser user = connection.getUser(userDN);
        if (userDN == null || !user.isExists()) {
            throw new TaskAdminException("noSuchEntry", userDN);
        }
        return user;
    }

    public ResourceBundle getResourceBundle() {
        return ResourceBundle.getBundle("com.sun.portal.taskadmin.TaskAdmin", locale);
    }
}
