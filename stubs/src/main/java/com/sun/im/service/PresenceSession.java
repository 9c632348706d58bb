/*
 * Stand-in for the IM server's client API: reads users' presence from the IM server stand-in, as
 * presence documents (PresenceHelper reads them).
 */
package com.sun.im.service;

public class PresenceSession {

    private final IMServer server;

    PresenceSession(IMServer server) {
        this.server = server;
    }

    public String fetch(String address) throws CollaborationException {
        return server.presence(address);
    }

    /** The presence documents of the addresses, in their order. */
    public String[] fetch(String[] addresses) throws CollaborationException {
        String[] docs = new String[addresses.length];
        for (int i = 0; i < addresses.length; i++) {
            docs[i] = fetch(addresses[i]);
        }
        return docs;
    }
}
