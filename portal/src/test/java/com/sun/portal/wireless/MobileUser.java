package com.sun.portal.wireless;

import com.sun.portal.test.PortalServer;

/**
 * Requests of the mobile tests as a new browser: without another test's sign-in and session.
 */
public final class MobileUser {

    private MobileUser() {
    }

    /** A new browser session, nobody signed in. */
    public static void newSession() throws Exception {
        PortalServer.url("/");
        PortalServer.signOut();
    }

    /** A new browser session; the token cookie of the user signed in (until signOut). */
    public static String signIn(String uid, String password) throws Exception {
        newSession();
        return PortalServer.signIn(uid, password);
    }
}
