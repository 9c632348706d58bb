package com.sun.portal.desktop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.portal.test.PortalServer;

import org.junit.Test;

public class DesktopServletTest {

    /** No such channel, and the edit page of a channel that can't be edited, are not found. */
    @Test
    public void answersNotFoundForUnknownChannelsAndEditsOfUneditableOnes() throws Exception {
        assertEquals(404, PortalServer.get("/dt?provider=NoSuchChannel").status);
        assertEquals(404, PortalServer.get("/dt?provider=NewsList&action=edit").status);
        assertEquals(404, PortalServer.post("/dt", "provider=NewsList&action=process").status);
    }

    /** An edit form that comes back without a sign-in is refused and sent back to the edit page. */
    @Test
    public void refusesAnEditWithoutASignIn() throws Exception {
        PortalServer.Response r = PortalServer.post("/dt", "action=process&provider=UserInfo"
            + "&membershipOriginalPassword=a&membershipNewPassword=b&membershipConfirmPassword=b");
        String edit = r.connection.getHeaderField("Location");
        assertTrue(edit, edit.endsWith("error=TagWrapperException"));
        assertTrue(PortalServer.get(edit.substring(edit.indexOf("/dt"))).body.contains("The change could not be stored."));
    }
}
