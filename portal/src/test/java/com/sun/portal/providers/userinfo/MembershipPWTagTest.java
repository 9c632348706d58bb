/*
 * Changes a user's password through the user-info channel's form over HTTP. A refused attempt
 * redirects to the edit view with an error key and leaves the password as it was. An accepted one
 * redirects back to the channel view, after which only the new password signs in. The account ends
 * the test on its new password.
 */
package com.sun.portal.providers.userinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sun.portal.test.PortalServer;

import org.junit.Test;

public class MembershipPWTagTest {

    /**
     * The original password is fixed; the two %s take the new password and its confirmation, in
     * that order.
     */
    private static final String FORM = "action=process&provider=UserInfo"
        + "&membershipOriginalPassword=jdoe-secret&membershipNewPassword=%s&membershipConfirmPassword=%s";

    /** Through the user-info channel: a too short new password is refused, then one is changed. */
    @Test
    public void changesThePasswordOfTheSignedInUser() throws Exception {
        String cookie = PortalServer.signIn("jdoe", "jdoe-secret");
        assertTrue(PortalServer.get("/dt?provider=UserInfo", cookie).body.contains("John Doe (jdoe@example.com)"));

        PortalServer.Response refused = PortalServer.post("/dt", String.format(FORM, "short", "short"), cookie);
        String edit = refused.connection.getHeaderField("Location");
        assertTrue(edit, edit.endsWith("/dt?action=edit&provider=UserInfo&error=PasswordTooShortException"));
        // Only the path from /dt on is requested, with the same session cookie, to see the message
        // that the error key maps to.
        PortalServer.Response page = PortalServer.get(edit.substring(edit.indexOf("/dt")), cookie);
        assertTrue(page.body, page.body.contains("The new password is too short."));
        assertNotNull(PortalServer.signIn("jdoe", "jdoe-secret"));

        PortalServer.Response changed = PortalServer.post("/dt",
            String.format(FORM, "jdoe-new-secret", "jdoe-new-secret"), cookie);
        assertEquals(302, changed.status);
        assertTrue(changed.connection.getHeaderField("Location").endsWith("/dt?provider=UserInfo"));
        assertNull(PortalServer.signIn("jdoe", "jdoe-secret"));
        assertNotNull(PortalServer.signIn("jdoe", "jdoe-new-secret"));
    }
}
