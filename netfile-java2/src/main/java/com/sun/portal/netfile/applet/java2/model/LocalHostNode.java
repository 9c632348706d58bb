/*
 * Keeps a single local-host node, typed "LOCAL", with empty domain, password and character set.
 */
package com.sun.portal.netfile.applet.java2.model;

/**
 * The user's own computer; its drives are its shares.
 */
public class LocalHostNode extends SystemNode {

    private static LocalHostNode instance;

    private LocalHostNode(String userId) {
        super("Local Host", "LOCAL", "", userId, "", "");
    }

    /**
     * Later calls return the first node and keep the first call's userId.
     */
    public static synchronized LocalHostNode getInstance(String userId) {
        if (instance == null) {
            instance = new LocalHostNode(userId);
        }
        return instance;
    }
}
