/*
 * Stand-in for the identity server's client SDK: the principal of a signed-in user; its
 * name is the user's DN.
 */
package com.iplanet.authentication;

import java.security.Principal;

public class AuthPrincipal implements Principal {

    private final String name;

    public AuthPrincipal(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String toString() {
        return name;
    }

    public boolean equals(Object o) {
        return o instanceof Principal && name != null
            && name.equalsIgnoreCase(((Principal) o).getName());
    }

    public int hashCode() {
        return name == null ? 0 : name.toLowerCase().hashCode();
    }
}
