package com.sun.portal.search.db;

import com.iplanet.sso.SSOToken;
import com.sun.portal.search.soif.SOIF;

/**
 * The search server's token for a caller: the caller's sign-in and what it may do. No virtual
 * databases (tagged parts of one database) are configured here, so every RD belongs to the
 * database it is stored in.
 */
public class SToken {

    private SSOToken ssoToken;
    private boolean privileged;
    private boolean checkAccess;

    public SToken(SSOToken ssoToken, boolean privileged, boolean checkAccess) {
        this.ssoToken = ssoToken;
        this.privileged = privileged;
        this.checkAccess = checkAccess;
    }

    /** The RD with the tag of the caller's virtual database (none here). */
    public SOIF appendVirtualDBTag(SOIF s) {
        return s;
    }

    /** Whether the RD belongs to the caller's virtual database. */
    public boolean validateVirtualDBTag(SOIF s) {
        return s != null;
    }
}
