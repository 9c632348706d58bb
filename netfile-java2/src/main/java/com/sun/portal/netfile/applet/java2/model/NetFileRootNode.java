package com.sun.portal.netfile.applet.java2.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The hidden root of the NetFile tree; it holds the remote hosts' root and the local host.
 */
public class NetFileRootNode extends NetFileNode {

    private static NetFileRootNode instance;

    private List nodes = new ArrayList();

    private NetFileRootNode() {
        super("NetFile");
    }

    public static synchronized NetFileRootNode getInstance() {
        if (instance == null) {
            instance = new NetFileRootNode();
        }
        return instance;
    }

    public void addNetFileNode(NetFileNode node) {
        if (!nodes.contains(node)) {
            nodes.add(node);
        }
    }
}
