/*
 * Signs a user in, renders the IM portlet on the shared Pluto page and checks its presence line,
 * contact list, launch link and settings text, then presses two invite buttons on that rendered
 * view. The sign-in is session state kept by SignIn, so the @After step signs out and later tests
 * start signed out.
 */
package com.sun.im.portal.taglib.portlet;

import static org.junit.Assert.assertTrue;

import com.sun.im.portal.SignIn;
import com.sun.portal.test.PlutoPage;
import com.sun.portal.test.PortalServer;

import org.junit.After;
import org.junit.Test;

/** The IM portlet's page of portlet IM tags on the Pluto page, for alice. */
public class IMPortletTagsTest {

    /**
     * The portlet's name picks its part of the page and the part in which buttons are clicked.
     */
    private static final String NAME = "IMPortlet";

    @After
    public void signOut() {
        SignIn.out();
    }

    @Test
    public void showsPresenceAndContactsAndInvites() throws Exception {
        SignIn.in("alice");
        String view = PlutoPage.portlet(PlutoPage.PAGE, NAME);
        assertTrue(view, view.contains("alice is online: true (IMPortlet, "));
        // (?s) lets .* span line breaks, so the contacts only need to appear in this order, the
        // away contact before the offline one.
        assertTrue(view, view.matches("(?s).*<h3>Friends</h3>\\s*<ul>\\s*<li>Carol Clark \\(AWAY\\).*Bob Brown \\(OFFLINE\\).*"));
        assertTrue(view, view.contains("IMLaunch.jsp?server=localhost:49909&amp;user=alice@example.com&amp;token="));
        assertTrue(view, view.contains("(password , mux localhost)"));

        String invited = PlutoPage.click(view, NAME, "Invite Carol Clark");
        assertTrue(invited, invited.contains("Invitation to carol: true"));
        // Both clicks start from the first rendered view, not from the invite result. An offline
        // contact's invitation comes back with a reason instead of true.
        String refused = PlutoPage.click(view, NAME, "Invite Bob Brown");
        assertTrue(refused, refused.contains("Invitation to bob: bob is not online"));
    }
}
