/* Stand-in for the console framework: written from its callers in this project, not the real framework. */
package com.iplanet.am.console.base.model;

import com.iplanet.am.sdk.AMException;
import com.iplanet.am.sdk.AMStoreConnection;
import com.iplanet.am.sdk.AMUser;
import com.iplanet.sso.SSOException;
import com.iplanet.sso.SSOToken;

import java.util.Iterator;
import java.util.Set;

/**
 * The kind of administrator the signed-in user is, from the roles the directory gives:
 * 1 super administrator (the top-level admin role), 2 organization administrator,
 * 0 any other user.
 */
public class AMAdminTypes {
    public static final int USER = 0;
    public static final int SUPER_ADMIN = 1;
    public static final int ORG_ADMIN = 2;

    public static final String TOP_LEVEL_ADMIN_ROLE = "cn=Top-level Admin Role,";
    public static final String ORG_ADMIN_ROLE = "cn=Organization Admin Role,";

    private final SSOToken token;

    public AMAdminTypes(SSOToken token) {
        this.token = token;
    }

    public int getUserType() throws SSOException {
        int type = USER;
        try {
            AMUser user = new AMStoreConnection(token).getUser(
                token.getPrincipal().getName());
            Set roles = user.getRoleDNs();
            for (Iterator it = roles.iterator(); it.hasNext();) {
                String role = ((String) it.next()).toLowerCase();
                if (role.startsWith(TOP_LEVEL_ADMIN_ROLE.toLowerCase())) {
                    return SUPER_ADMIN;
                } else if (role.startsWith(ORG_ADMIN_ROLE.toLowerCase())) {
                    type = ORG_ADMIN;
                }
            }
        } catch (AMException e) {
            // no roles to read: a plain user
        }
        return type;
    }
}
