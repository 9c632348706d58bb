/*
 * Stand-in for the IM server's client API: a user's session with the IM server stand-in; its
 * services are "presence", "pstore" (the personal store: contact folders) and "conference".
 */
package com.sun.im.service;

public class CollaborationSession {

    private final IMServer server;
    private final CollaborationPrincipal principal;
    private boolean open = true;

    CollaborationSession(IMServer server, String uid) {
        this.server = server;
        this.principal = new CollaborationPrincipal(uid);
    }

    public Object accessService(String service) throws CollaborationException {
        if (!open) {
            throw new CollaborationException("the session of " + principal.getUID() + " is closed");
        }
        if ("presence".equals(service)) {
            return new PresenceSession(server);
        } else if ("pstore".equals(service)) {
            return new PersonalStoreSession(server, principal.getUID());
        } else if ("conference".equals(service)) {
            return new ConferenceSession(server);
        }
        throw new CollaborationException("no service " + service);
    }

    public CollaborationPrincipal getPrincipal() {
        return principal;
    }

    public void logout() {
        open = false;
    }
}
