package com.sun.portal.wireless.taglibs.mail;

import javax.mail.Folder;

/**
 * A mail folder as the mail pages show it.
 */
public class FolderBean {

    private Folder folder;

    public FolderBean(Folder folder) {
        this.folder = folder;
    }

    public Folder getFolder() {
        return folder;
    }
}
