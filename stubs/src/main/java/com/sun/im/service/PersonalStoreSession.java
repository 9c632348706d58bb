/*
 * Stand-in for the IM server's client API: the user's personal store on the IM server stand-in;
 * its "abook" folders are the contact groups.
 */
package com.sun.im.service;

import java.util.ArrayList;
import java.util.Collection;

public class PersonalStoreSession {

    private final IMServer server;
    private final String uid;

    PersonalStoreSession(IMServer server, String uid) {
        this.server = server;
        this.uid = uid;
    }

    /** The folders of that type, in the data file's order (none of another type). */
    public Collection getFolders(String type) throws CollaborationException {
        return "abook".equals(type) ? server.folders(uid) : new ArrayList();
    }
}
