/*
 * Checks the community membership classes against the directory's communities. The node manager
 * counts members per community, a user object reports its communities, the ones where it holds a
 * given role, role checks and its available communities, and a node lists its users by role. Each
 * object is initialized with the shared cmc properties before use. The administrator credentials
 * are set as system properties before any test runs. A community whose type names no contributor
 * makes the user's role check throw CMCException.
 */
package com.sun.portal.community.mc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sun.portal.community.mc.impl.CMCProperties;
import com.sun.portal.community.mc.impl.manager.CMCNodeImpl;
import com.sun.portal.community.mc.impl.manager.CMCNodeManagerImpl;
import com.sun.portal.community.mc.impl.manager.CMCUserImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Properties;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The community membership façade over the contributors of cmc.properties: the directory's
 * communities (organizational units with roles, amsdk-directory.ldif), read as the portal's
 * administrator.
 */
public class CMCFacadeTest {

    /**
     * Shared properties passed to every init call below.
     */
    private static final Properties P = CMCProperties.getProperties();
    private static final CMCPrincipal HIKING = new CMCPrincipal("directory", "hiking");
    private static final CMCPrincipal CHESS = new CMCPrincipal("directory", "chess");
    private static final CMCRolePrincipal OWNER = new CMCRolePrincipal("owner");

    @BeforeClass
    public static void administrator() {
        // Set once, before any test builds a manager, user or node.
        System.setProperty("com.sun.identity.authentication.super.user", "uid=amadmin,ou=People,o=portal");
        System.setProperty("com.sun.identity.authentication.super.password", "portaladmin");
    }

    private static CMCUserImpl user(String uid) throws CMCException {
        CMCUserImpl user = new CMCUserImpl();
        // init takes the user's full DN built from the uid, not the bare uid.
        user.init(P, "uid=" + uid + ",ou=People,o=portal");
        return user;
    }

    @Test
    public void countsMembersAndListsAUsersCommunitiesAndRoles() throws Exception {
        CMCNodeManagerImpl communities = new CMCNodeManagerImpl();
        communities.init(P);
        Map counts = new HashMap();
        counts.put(HIKING, 2);
        counts.put(CHESS, 1);
        // The counts come back as a map keyed by principal. Equality with a map of Integer values
        // means the hiking community has 2 members and chess has 1.
        assertEquals(counts, communities.getUserCounts(new HashSet(Arrays.asList(HIKING, CHESS))));

        CMCUserImpl carol = user("carol");
        assertEquals(new HashSet(Arrays.asList(HIKING, CHESS)), carol.getMembership());
        // Filtering by the owner role narrows the two memberships down to hiking alone.
        assertEquals(Collections.singleton(HIKING), carol.getMembership(Collections.singleton(OWNER)));
        assertTrue(carol.hasRole(HIKING, OWNER));
        assertFalse(carol.hasRole(CHESS, OWNER));
        // A second user's available set holds only chess.
        assertEquals(Collections.singleton(CHESS), user("dave").getAvailable());

        CMCNodeImpl hiking = new CMCNodeImpl();
        hiking.init(P, HIKING);
        // The node lists users by DN, and only one user holds the owner role in hiking.
        assertEquals(Collections.singleton("uid=carol,ou=People,o=portal"), hiking.getUsers(Collections.singleton(OWNER)));
    }

    @Test
    public void refusesACommunityOfAnUnknownContributorType() throws Exception {
        try {
            user("carol").hasRole(new CMCPrincipal("wiki", "hiking"), OWNER);
            fail("a role in a community of no contributor");
        } catch (CMCException e) {
            // The message is compared exactly, including the unknown type.
            assertEquals("contributor not found for type: wiki", e.getMessage());
        }
    }
}
