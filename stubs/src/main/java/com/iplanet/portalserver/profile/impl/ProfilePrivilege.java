/*
 * Stand-in for the older portal version's profile server: a privilege X-pv of a profile, read
 * from its X-pv-...- settings (see ProfileServiceManager).
 */
package com.iplanet.portalserver.profile.impl;

import java.util.Enumeration;

public class ProfilePrivilege {

    private final ProfileInstance profile;
    private final String name;

    ProfilePrivilege(ProfileInstance profile, String name) {
        this.profile = profile;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** 0 for a boolean privilege, 1 for a list, 2 when the profile gives no type. */
    public int getType() {
        String type = profile.first(name + "-tp-");
        return type == null ? 2 : (type.equalsIgnoreCase("boolean") ? 0 : 1);
    }

    public boolean doSetAccessRight() {
        return profile.first(name + "-ac-") != null;
    }

    public boolean getAccessRight() {
        return "true".equalsIgnoreCase(profile.first(name + "-ac-"));
    }

    public Enumeration getAllowList() {
        return profile.all(name + "-al-");
    }

    public Enumeration getDenyList() {
        return profile.all(name + "-de-");
    }

    public Enumeration getReadPermission() {
        return profile.all(name + "-rp-");
    }

    public Enumeration getWritePermission() {
        return profile.all(name + "-wp-");
    }

    public Object getDescription() {
        return profile.first(name + "-dsc-");
    }

    public Object getCatalogID() {
        return profile.first(name + "-cat-");
    }
}
