package com.sun.portal.netfile.applet.java2.model;

import java.io.File;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

/**
 * A share or a folder in one: what the file view lists and the file commands work on.
 */
public abstract class ShareFolderNode extends NetFileNode {

    private List folders = new ArrayList();

    protected ShareFolderNode(String name) {
        super(name);
    }

    /** The folders in this one, as last loaded from its host. */
    public List getFolders() {
        return folders;
    }

    public void setFolders(List folders) {
        this.folders = folders;
    }

    public abstract SystemNode getSystemNode();

    public abstract ShareNode getShareNode();

    /** The folder's path inside its share, "" for the share itself, else starting with "/". */
    public abstract String getFolderPath();

    /** Host, share and folder, e.g. "files.example.com/pub/docs". */
    public String getFQName() {
        return getSystemNode().getName() + "/" + getShareNode().getName() + getFolderPath();
    }

    /** The folder's path on this computer (for the local host's drives). */
    public String getLocalPath() {
        return new File(getShareNode().getName() + getFolderPath()).getPath();
    }

    /** What a request to the server says of this folder, its share and host. */
    public Hashtable toHashtable() {
        SystemNode system = getSystemNode();
        Hashtable data = new Hashtable();
        data.put("systemName", system.getName());
        data.put("SysType", system.getType());
        data.put("Domain", system.getDomain());
        data.put("UserID", system.getUserName());
        data.put("Password", system.getPassword());
        data.put("CharSet", system.getCharSet());
        data.put("shareName", getShareNode().getName());
        data.put("SharePwd", getShareNode().getPassword());
        data.put("folderName", getFolderPath());
        return data;
    }
}
