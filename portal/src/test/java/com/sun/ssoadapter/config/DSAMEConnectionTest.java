/*
 * Reads, writes and reads back attributes through DSAMEConnection at three levels: the signed-in
 * user's own, a service's organization attributes and its global attributes. One test builds the
 * connection from an SSO token, the other from a user ID and password.
 */
package com.sun.ssoadapter.config;

import static org.junit.Assert.assertEquals;

import com.iplanet.sso.SSOToken;
import com.sun.ssoadapter.TestData;

import java.util.Collections;

import org.junit.Test;

public class DSAMEConnectionTest {

    private static final String SERVICE = "SunMobileAppMailService";

    @Test
    public void readsAndWritesUserOrganizationAndServiceAttributes() throws Exception {
        SSOToken token = TestData.signIn("alice", "alice-secret");
        DSAMEConnection conn = new DSAMEConnection(token);
        // The expected values are the ones seeded in the directory data.
        assertEquals("Alice", conn.getStringAttribute("sunMobileAppMailSignature"));
        conn.setStringAttribute("sunMobileAppMailSignature", "A.");
        assertEquals("A.", conn.getStringAttribute("sunMobileAppMailSignature"));

        assertEquals("Sent from the portal",
            conn.getOrganizationStringAttribute(SERVICE, "sunMobileAppMailFooter"));
        // Values are written as sets, here holding one element each.
        conn.setOrganizationAttribute(SERVICE, "sunMobileAppMailFooter",
            Collections.singleton("From the portal"));
        assertEquals("From the portal",
            conn.getOrganizationStringAttribute(SERVICE, "sunMobileAppMailFooter"));

        assertEquals("20", conn.getGlobalStringAttribute(SERVICE, "sunMobileAppMailMaxMessages"));
        conn.setGlobalAttribute(SERVICE, "sunMobileAppMailMaxMessages", Collections.singleton("30"));
        assertEquals("30", conn.getGlobalStringAttribute(SERVICE, "sunMobileAppMailMaxMessages"));
    }

    @Test
    public void writesAServiceAttributeWhenSignedInByPassword() throws Exception {
        TestData.signIn("alice", "alice-secret"); // names the administrator, as the web application does
        DSAMEConnection conn = new DSAMEConnection("alice", "alice-secret");
        // The global value read first is written back at the end, so this test leaves the
        // attribute as it found it.
        String max = conn.getGlobalStringAttribute(SERVICE, "sunMobileAppMailMaxMessages");
        conn.setGlobalAttribute(SERVICE, "sunMobileAppMailMaxMessages", Collections.singleton("40"));
        assertEquals("40", conn.getGlobalStringAttribute(SERVICE, "sunMobileAppMailMaxMessages"));
        conn.setGlobalAttribute(SERVICE, "sunMobileAppMailMaxMessages", Collections.singleton(max));
    }
}
