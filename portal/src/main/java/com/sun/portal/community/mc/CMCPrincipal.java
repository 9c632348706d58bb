/*
 * Names a community by contributor type and name. Equality and hash use both strings, so
 * principals can key the sets and maps of memberships, counts and documents, and they print as
 * TYPE:NAME, e.g. directory:hiking.
 */
package com.sun.portal.community.mc;

/**
 * A community, named within the contributor type that keeps it (e.g. "directory").
 */
public class CMCPrincipal {

    private final String type;
    private final String name;

    public CMCPrincipal(String type, String name) {
        this.type = type;
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public boolean equals(Object o) {
        return o instanceof CMCPrincipal && ((CMCPrincipal) o).type.equals(type)
            && ((CMCPrincipal) o).name.equals(name);
    }

    public int hashCode() {
        return type.hashCode() * 31 + name.hashCode();
    }

    public String toString() {
        return type + ":" + name;
    }
}
