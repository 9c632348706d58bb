package com.sun.portal.community.mc;

/** A role that a user has in a community, e.g. "owner" or "member". */
public class CMCRolePrincipal {

    private final String name;

    public CMCRolePrincipal(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean equals(Object o) {
        return o instanceof CMCRolePrincipal && ((CMCRolePrincipal) o).name.equals(name);
    }

    public int hashCode() {
        return name.hashCode();
    }

    public String toString() {
        return name;
    }
}
