package com.sun.im.portal;

import static org.junit.Assert.assertEquals;

import com.sun.portal.test.PortalServer;

import java.net.CookieHandler;
import java.net.CookieManager;

/**
 * Signs the users of the IM tests in and out (uid alice or bob, password uid-secret): the tests'
 * cookie store keeps the token for the following requests, as a browser does.
 */
public final class SignIn {

    private SignIn() {
    }

    public static void in(String uid) throws Exception {
        assertEquals(200, PortalServer.post("/login", "uid=" + uid + "&password=" + uid + "-secret").status);
    }

    /** Forgets the token, so that the other tests see no sign-in. */
    public static void out() {
        ((CookieManager) CookieHandler.getDefault()).getCookieStore().removeAll();
    }
}
