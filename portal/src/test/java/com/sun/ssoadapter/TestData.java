package com.sun.ssoadapter;

import com.iplanet.authentication.AuthPrincipal;
import com.iplanet.sso.SSOToken;
import com.iplanet.sso.SSOTokenManager;

/**
 * Signs users of the portal's directory data in; names the administrator as
 * WEB-INF/bootstrap.properties does, for tests that run before the web application starts.
 */
public final class TestData {

    static {
        if (System.getProperty("com.sun.identity.authentication.super.user") == null) {
            System.setProperty("com.sun.identity.authentication.super.user",
                "uid=amadmin,ou=People,o=portal");
            System.setProperty("com.sun.identity.authentication.super.password", "portaladmin");
        }
    }

    private TestData() {
    }

    public static SSOToken signIn(String uid, String password) throws Exception {
        return SSOTokenManager.getInstance().createSSOToken(new AuthPrincipal(uid), password);
    }
}
