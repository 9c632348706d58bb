/*
 * Stand-in for the IM server's client API: the user of a session.
 */
package com.sun.im.service;

public class CollaborationPrincipal {

    private final String uid;

    CollaborationPrincipal(String uid) {
        this.uid = uid;
    }

    public String getUID() {
        return uid;
    }
}
