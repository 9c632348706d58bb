/*
 * Stand-in for the IM server's client API: what the server or the client API refuses.
 */
package com.sun.im.service;

public class CollaborationException extends Exception {

    public CollaborationException(String msg) {
        super(msg);
    }
}
