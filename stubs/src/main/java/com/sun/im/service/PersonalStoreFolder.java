/*
 * Stand-in for the IM server's client API: a folder of the personal store (a contact group).
 */
package com.sun.im.service;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class PersonalStoreFolder {

    private final String name;
    private final List contacts;

    PersonalStoreFolder(String name, List contacts) {
        this.name = name;
        this.contacts = contacts;
    }

    public String getDisplayName() {
        return name;
    }

    /** The folder's entries of that type: its contacts for "contact", else none. */
    public Collection getEntries(String type) {
        return new ArrayList("contact".equals(type) ? contacts : new ArrayList());
    }
}
