package com.sun.im.portal;

import static org.junit.Assert.assertNotNull;

import com.sun.portal.test.PortalServer;

/**
 * Signs the users of the IM tests in and out (uid alice or bob, password uid-secret): the tests'
 * cookie store keeps the token for the following requests, as a browser does.
 */
public final class SignIn {

    private SignIn() {
    }

    public static void in(String uid) throws Exception {
        assertNotNull(PortalServer.signIn(uid, uid + "-secret"));
    }

    /** Forgets the token, so that the other tests see no sign-in. */
    public static void out() {
        PortalServer.signOut();
    }
}
