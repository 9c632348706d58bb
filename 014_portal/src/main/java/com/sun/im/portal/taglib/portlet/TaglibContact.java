/*
 * Pairs a personal contact with its presence tuple, takes status, display name and "im" address
 * from them, and sorts contacts by display name.
 */
package com.sun.im.portal.taglib.portlet;

import com.sun.im.service.PersonalContact;
import com.sun.im.service.PresenceTuple;

class TaglibContact
    implements Comparable {
    PersonalContact pc;
    PresenceTuple pt;

    TaglibContact(PersonalContact pc, PresenceTuple pt) {
        this.pc = pc;
        this.pt = pt;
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
     * The comparison is case-sensitive on display names only. A null name or a non-TaglibContact
     * argument throws.
     */
    public int compareTo(Object o) {
        TaglibContact rhs = (TaglibContact) o;
        return getName().compareTo( rhs.getName() );
    }
}
