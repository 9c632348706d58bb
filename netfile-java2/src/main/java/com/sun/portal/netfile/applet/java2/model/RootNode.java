package com.sun.portal.netfile.applet.java2.model;

/**
 * The node under which the remote hosts stand.
 */
public class RootNode extends NetFileNode {

    private static RootNode instance;

    private RootNode() {
        super("Network Neighborhood");
    }

    public static synchronized RootNode getInstance() {
        if (instance == null) {
            instance = new RootNode();
        }
        return instance;
    }
}
