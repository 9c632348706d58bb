/*
 * Fetches the address book JSP as signed-in alice and compares its whole trimmed body: a count
 * line, then one indexed "name (email)" line per contact.
 */
package com.sun.portal.wireless.taglibs.ab;

import static org.junit.Assert.assertEquals;

import com.sun.portal.test.PortalServer;
import com.sun.portal.wireless.MobileUser;

import org.junit.After;
import org.junit.Test;

public class ABFetchTagTest {

    @After
    public void signOut() {
        PortalServer.signOut();
    }

    /** The user's contacts by first name, by any text, and all of them. */
    @Test
    public void looksUpContactsWithTheAddressBookTags() throws Exception {
        String alice = MobileUser.signIn("alice", "alice-secret");
        // A partial value matches: fn=bo finds Bob by first name, any=explor finds Dora by other
        // text, and with no parameter both are listed.
        assertEquals("1 found\n0: Bob Builder (bob@example.com)",
            PortalServer.get("/mobile/ab.jsp?fn=bo", alice).body.trim());
        assertEquals("1 found\n0: Dora Explorer (dora@example.com)",
            PortalServer.get("/mobile/ab.jsp?any=explor", alice).body.trim());
        assertEquals("2 found\n0: Bob Builder (bob@example.com)\n1: Dora Explorer (dora@example.com)",
            PortalServer.get("/mobile/ab.jsp", alice).body.trim());
    }
}
