package com.sun.portal.ubt.report.data;

/**
 * A user ID of the usage-tracking log: a user DN ("uid=alice,ou=People,o=portal") or a plain
 * user name.
 */
public class UserID {

    private final String id;

    public UserID(String id) {
        this.id = id;
    }

    /** The value of the DN's uid, else the ID itself. */
    public String getUid() {
        if (id != null && id.toLowerCase().startsWith("uid=")) {
            int comma = id.indexOf(',');
            return id.substring(4, comma < 0 ? id.length() : comma).trim();
        }
        return id;
    }
}
