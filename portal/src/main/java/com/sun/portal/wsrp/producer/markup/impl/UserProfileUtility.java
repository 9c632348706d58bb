package com.sun.portal.wsrp.producer.markup.impl;

import com.sun.portal.wsrp.common.stubs.UserProfile;

import java.lang.reflect.Method;

/**
 * Reads an item of a WSRP user profile by its name: the path of the profile's parts, e.g.
 * "name/given" or "businessInfo/online/email".
 */
public class UserProfileUtility {

    /** The item's value; null when the profile or a part on the way is missing. */
    public static String getUserProfileAttribute(UserProfile profile, String name) {
        Object value = profile;
        String[] path = name.split("/");
        for (int i = 0; value != null && i < path.length; i++) {
            try {
                Method getter = value.getClass().getMethod("get"
                    + Character.toUpperCase(path[i].charAt(0)) + path[i].substring(1), null);
                value = getter.invoke(value, null);
            } catch (Exception e) {
                return null;
            }
        }
        return value == null ? null : value.toString();
    }
}
