/*
 * Renders the util tag JSP in a fresh session and checks the URLs it builds. It then calls the
 * dispatcher directly: the known error page renders its message, a comp of ".." gets 404, and a
 * forwarding JSP ends on the same error text.
 */
package com.sun.portal.wireless.taglibs.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.portal.test.PortalServer;
import com.sun.portal.wireless.MobileUser;

import org.junit.Test;

public class UrlTagTest {

    /** URLs with static and dynamic parameters, a deferred one followed, the other util tags. */
    @Test
    public void buildsUrlsWithStaticAndDynamicParameters() throws Exception {
        MobileUser.newSession();
        String page = PortalServer.get("/mobile/util.jsp").body;
        // fn and sb carry their values, while "$(page)" stays unexpanded in the output.
        assertTrue(page, page.startsWith(
            "Contacts: /portal/mobile/ab.jsp?fn=Bob&amp;sb=ln&amp;page=$(page)\n"
            + "Error: /portal/dispatcher?comp=default&amp;file=error/aml/errorPage.jsp\n"
            + "Kept: Hello\nInbox:\n3 messages\n"));
        String error = "<AmlText text=\"The page can't be shown.\"/>";
        assertTrue(PortalServer.get("/dispatcher?comp=default&file=error/aml/errorPage.jsp").body.contains(error));
        assertEquals(404, PortalServer.get("/dispatcher?comp=..&file=WEB-INF/web.xml").status);
        assertTrue(PortalServer.get("/mobile/forward.jsp").body.contains(error));
    }
}
