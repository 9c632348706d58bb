/*
 * Stand-in for the identity server's client SDK: a container of users in the in-memory
 * directory.
 */
package com.iplanet.am.sdk;

import com.iplanet.sso.SSOException;
import com.iplanet.sso.SSOToken;

import java.util.HashSet;
import java.util.Set;

public class AMPeopleContainer extends AMObject {

    AMPeopleContainer(SSOToken token, String dn) {
        super(token, dn);
    }

    /** Makes uid=<name> under this container for each name. */
    public Set createUsers(Set names) throws AMException, SSOException {
        entry();
        Set made = new HashSet();
        for (Object name : names) {
            String uid = "uid=" + name + "," + dn;
            if (Directory.getInstance().find(uid) != null) {
                throw new AMException("already there: " + uid);
            }
            Directory.getInstance().create(uid, "user").add("uid", (String) name);
            made.add(new AMUser(token, uid));
        }
        return made;
    }
}
