/*
 * Checks that starting the server sets the bootstrap-loaded system property to true and that a
 * request to /bootstrap is answered with status 500.
 */
package com.sun.portal.bootstrap;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.sun.portal.test.PortalServer;

public class BootstrapTest {

    @Test
    public void loadsThePropertiesAtStartAndRefusesCalls() throws Exception {
        PortalServer.url("/");
        assertEquals("true", System.getProperty("portal.bootstrap.loaded"));
        assertEquals(500, PortalServer.get("/bootstrap").status);
    }
}
