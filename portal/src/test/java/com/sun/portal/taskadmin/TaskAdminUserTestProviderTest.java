/*
 * Renders one desktop channel as a signed-in administrator and checks, only through text in the
 * returned page, that the channel lists a role and a user, assigns and removes, and searches users
 * by a wildcard.
 */
package com.sun.portal.taskadmin;

import static org.junit.Assert.assertTrue;

import com.sun.portal.test.PortalServer;

import org.junit.After;
import org.junit.Test;

/** 015's test channel, on the desktop of the user of dc=example,dc=com that it names. */
public class TaskAdminUserTestProviderTest {

    /**
     * Empties the shared cookie store, because signIn also leaves its token there for the requests
     * of later tests.
     */
    @After
    public void signOut() {
        PortalServer.signOut();
    }

    @Test
    public void listsAssignsAndRemovesThroughTheUserTaskAdmin() throws Exception {
        String page = PortalServer.get("/dt?provider=TaskAdminUserTest",
                                       PortalServer.signIn("sampleadmin", "sampleadmin-secret")).body;
        assertTrue(page, page.contains("cn=SampleRole,dc=example,dc=com|")
                   && page.contains("uid=jdcuser,ou=People,dc=example,dc=com|"));
        assertTrue(page, page.contains("AssignStatus:true") && page.contains("removeStatus:true"));
        assertTrue(page, page.contains("Users with filter JDC*:uid=jdcuser,ou=People,dc=example,dc=com|</p>"));
    }
}
