/*
 * Stand-in for the Microsoft JVM's com.ms.security.PermissionID: the permissions an applet asks
 * PolicyEngine for.
 */
package com.ms.security;

public class PermissionID {

    public static final PermissionID REGISTRY = new PermissionID("registry");
    public static final PermissionID FILEIO = new PermissionID("fileio");
    public static final PermissionID NETIO = new PermissionID("netio");
    public static final PermissionID CLIENTSTORE = new PermissionID("clientstore");

    private final String name;

    private PermissionID(String name) {
        this.name = name;
    }

    public String toString() {
        return name;
    }
}
