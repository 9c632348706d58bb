/*
 * Stand-in for the IM server's client API: sets up conferences on the IM server stand-in.
 */
package com.sun.im.service;

public class ConferenceSession {

    private final IMServer server;

    ConferenceSession(IMServer server) {
        this.server = server;
    }

    /** A new conference; the listener is not called (the stand-in sends no events). */
    public Conference setupConference(Object listener, int access) throws CollaborationException {
        return new Conference(server, server.newConferenceId());
    }
}
