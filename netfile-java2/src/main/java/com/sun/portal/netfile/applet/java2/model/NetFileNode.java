package com.sun.portal.netfile.applet.java2.model;

/**
 * A node of the NetFile tree: the root, the hosts, their shares and folders. The tree shows it by
 * its name.
 */
public abstract class NetFileNode {

    private String name;

    protected NetFileNode(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String toString() {
        return name;
    }
}
