package com.sun.portal.netfile.applet.java2.model;

/**
 * A share of a host: for FTP a folder path, for a Windows host a share name, for NFS an export.
 */
public class ShareNode extends ShareFolderNode {

    private SystemNode systemNode;
    private String password;

    public ShareNode(SystemNode systemNode, String name, String password) {
        super(name);
        this.systemNode = systemNode;
        this.password = password;
    }

    public SystemNode getSystemNode() {
        return systemNode;
    }

    public ShareNode getShareNode() {
        return this;
    }

    public String getFolderPath() {
        return "";
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
