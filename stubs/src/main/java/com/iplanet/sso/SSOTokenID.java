/*
 * Stand-in for the identity server's client SDK: the id of a sign-in token, as it travels
 * in the cookie or request parameter.
 */
package com.iplanet.sso;

public class SSOTokenID {

    private final String id;

    SSOTokenID(String id) {
        this.id = id;
    }

    public String toString() {
        return id;
    }

    public boolean equals(Object o) {
        return o instanceof SSOTokenID && ((SSOTokenID) o).id.equals(id);
    }

    public int hashCode() {
        return id.hashCode();
    }
}
