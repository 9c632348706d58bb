/*
 * Pairs a personal contact with its presence tuple so the contact tags can read status, display
 * name and IM address.
 */
package com.sun.im.portal.taglib;

import com.sun.im.service.PersonalContact;
import com.sun.im.service.PresenceTuple;

/*
 * Abstraction of the combination of a PersonalContact and a PresenceTuple.
 */

class TaglibContact implements Comparable {
    PersonalContact pc;
    PresenceTuple pt;

    TaglibContact(PersonalContact _pc, PresenceTuple _pt) {
        pc = _pc;
        pt = _pt;
    }

    String getPresence() {
        return pt.getStatus();
    }

    String getName() {
        return pc.getDisplayName();
    }

    String getUsername() {
        return pc.getAddress("im");
    }

    /**
     * Orders by display name, so a TreeSet of these sorts contacts by name and keeps only one per
     * name.
     */
    public int compareTo(Object o) {
        TaglibContact tc = (TaglibContact)o;

        return getName().compareTo(tc.getName());
    }
}
