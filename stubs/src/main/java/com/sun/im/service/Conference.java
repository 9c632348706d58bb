/*
 * Stand-in for the IM server's client API: a conference; its invitations go through the IM
 * server stand-in to the recipients, who must all be online.
 */
package com.sun.im.service;

public class Conference {

    private final IMServer server;
    private final String id;

    Conference(IMServer server, String id) {
        this.server = server;
        this.id = id;
    }

    public Message createInviteMessage() {
        return new Message(id);
    }

    public void invite(int access, Message message, Object listener) throws CollaborationException {
        server.invite(message);
    }
}
