/*
 * Requests invoices over HTTP from the running portal. A known name returns its page, while a
 * missing or path-like name ends in status 500.
 */
package com.sun.portal.portlet.samples.invoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.sun.portal.test.PortalServer;

public class InvoiceServletTest {

    @Test
    public void returnsTheNamedInvoice() throws Exception {
        PortalServer.Response r = PortalServer.get("/invoice?invoice=april");
        assertEquals(200, r.status);
        assertTrue(r.body.contains("Invoice April"));
    }

    @Test
    public void refusesAMissingOrPathLikeName() throws Exception {
        assertEquals(500, PortalServer.get("/invoice").status);
        assertEquals(500, PortalServer.get("/invoice?invoice=../WEB-INF/web").status);
        // %5C is a URL-encoded backslash, so a backslash separator is refused as well as ../.
        assertEquals(500, PortalServer.get("/invoice?invoice=a%5Cb").status);
    }
}
