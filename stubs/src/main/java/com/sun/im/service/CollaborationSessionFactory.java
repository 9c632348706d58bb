/*
 * Stand-in for the IM server's client API: opens sessions to the IM server stand-in (IMServer).
 * The system property that names the real client's factory class is not read: this is the
 * client.
 */
package com.sun.im.service;

public class CollaborationSessionFactory {

    public CollaborationSessionFactory() {
    }

    /**
     * A session of the user at the server ("host:port"); the password is the user's IM password or
     * an identity-server token id. The listener is not called: the stand-in sends no events.
     */
    public CollaborationSession getSession(String server, String loginName, String password,
                                           Object listener) throws CollaborationException {
        return IMServer.getInstance().login(server, loginName, password);
    }
}
