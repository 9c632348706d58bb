package com.sun.portal.community.mc;

import java.util.HashMap;

/**
 * Configuration values of communities, one per community and role (a ConfigKey), e.g. the
 * display-profile document of each role of a community.
 */
public class ConfigTable extends HashMap {

    public static class ConfigKey {

        private final CMCPrincipal community;
        private final CMCRolePrincipal role;

        public ConfigKey(CMCPrincipal community, CMCRolePrincipal role) {
            this.community = community;
            this.role = role;
        }

        public CMCPrincipal getCommunity() {
            return community;
        }

        public CMCRolePrincipal getRole() {
            return role;
        }

        public boolean equals(Object o) {
            return o instanceof ConfigKey && ((ConfigKey) o).community.equals(community)
                && ((ConfigKey) o).role.equals(role);
        }

        public int hashCode() {
            return community.hashCode() * 31 + role.hashCode();
        }

        public String toString() {
            return community + "/" + role;
        }
    }
}
