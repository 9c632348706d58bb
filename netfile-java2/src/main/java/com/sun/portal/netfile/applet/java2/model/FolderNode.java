/*
 * A folder under a share or another folder; its host and share come from its parent node.
 */
package com.sun.portal.netfile.applet.java2.model;

/**
 * A folder inside a share.
 */
public class FolderNode extends ShareFolderNode {

    private ShareFolderNode parent;

    public FolderNode(ShareFolderNode parent, String name) {
        super(name);
        this.parent = parent;
    }

    public SystemNode getSystemNode() {
        return parent.getSystemNode();
    }

    public ShareNode getShareNode() {
        return parent.getShareNode();
    }

    /**
     * Builds on the parent's path: under share "/docs" (path ""), "sub" gives "/sub".
     */
    public String getFolderPath() {
        return parent.getFolderPath() + "/" + getName();
    }
}
