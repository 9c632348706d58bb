/*
 * Stand-in for the older portal version's profile server: an attribute X-at of a profile, read
 * from X-at and its X-at-...- settings (see ProfileServiceManager).
 */
package com.iplanet.portalserver.profile.impl;

import java.util.Enumeration;

public class ProfileAttribute {

    private final ProfileInstance profile;
    private final String name;

    ProfileAttribute(ProfileInstance profile, String name) {
        this.profile = profile;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** An Enumeration of the values, or null. */
    public Enumeration getValue() {
        return profile.all(name);
    }

    public Object getType() {
        return profile.first(name + "-tp-");
    }

    public Object getDescription() {
        return profile.first(name + "-dsc-");
    }

    public Object getCatalogID() {
        return profile.first(name + "-cat-");
    }

    public boolean getOverrideFlag() {
        return "true".equalsIgnoreCase(profile.first(name + "-of-"));
    }

    public Enumeration getReadPermission() {
        return profile.all(name + "-rp-");
    }

    public Enumeration getWritePermission() {
        return profile.all(name + "-wp-");
    }

    public Enumeration getChoices() {
        return profile.all(name + "-cv-");
    }
}
