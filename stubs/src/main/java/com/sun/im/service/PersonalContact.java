/*
 * Stand-in for the IM server's client API: a contact of the personal store.
 */
package com.sun.im.service;

public class PersonalContact {

    private final String uid;
    private final String name;

    PersonalContact(String uid, String name) {
        this.uid = uid;
        this.name = name;
    }

    public String getDisplayName() {
        return name;
    }

    /** The contact's address of that type: the IM address for "im", else null. */
    public String getAddress(String type) {
        return "im".equals(type) ? uid : null;
    }
}
