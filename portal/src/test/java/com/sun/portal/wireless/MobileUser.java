package com.sun.portal.wireless;

import com.iplanet.authentication.AuthPrincipal;
import com.iplanet.sso.SSOToken;
import com.iplanet.sso.SSOTokenManager;
import com.sun.portal.test.PortalServer;

import java.net.CookieHandler;
import java.net.CookieManager;

/**
 * Requests of the mobile tests as one browser: the shared cookie store (another test's sign-in
 * and session) emptied first; a user's token cookie only where a test passes it.
 */
public final class MobileUser {

    private MobileUser() {
    }

    /** A new browser session, nobody signed in. */
    public static void newSession() throws Exception {
        PortalServer.url("/");
        ((CookieManager) CookieHandler.getDefault()).getCookieStore().removeAll();
    }

    /** A new browser session; the Cookie header of the user signed in. */
    public static String signIn(String uid, String password) throws Exception {
        newSession();
        SSOToken token = SSOTokenManager.getInstance().createSSOToken(new AuthPrincipal(uid), password);
        return "iPlanetDirectoryPro=" + token.getTokenID();
    }
}
