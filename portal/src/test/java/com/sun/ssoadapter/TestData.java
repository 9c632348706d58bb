package com.sun.ssoadapter;

import com.iplanet.authentication.AuthPrincipal;
import com.iplanet.sso.SSOToken;
import com.iplanet.sso.SSOTokenManager;

/**
 * Points the identity SDK, groupware and calendar stand-ins at the SSO adapter test data
 * (portal/src/test/resources/ssoadapter), before anything reads them, and signs users in.
 */
public final class TestData {

    static {
        System.setProperty("com.iplanet.am.directory.file", "ssoadapter/directory.ldif");
        System.setProperty("com.sun.identity.authentication.super.user",
            "uid=amadmin,ou=People,o=portal");
        System.setProperty("com.sun.identity.authentication.super.password", "adminpw");
        System.setProperty("com.lorrono.pim.file", "ssoadapter/pim-data.txt");
        System.setProperty("com.sun.comclient.calendar.file", "ssoadapter/calendar-data.txt");
    }

    private TestData() {
    }

    public static SSOToken signIn(String uid, String password) throws Exception {
        return SSOTokenManager.getInstance().createSSOToken(new AuthPrincipal(uid), password);
    }
}
