/*
 * Stand-in for the older portal version's profile server: the texts of the message keys that
 * ProfileServiceManager puts before "^" in its errors.
 */
package com.iplanet.portalserver.profile.share;

import java.util.MissingResourceException;

public class ProfileBundle {

    private static final String[][] TEXTS = {
        {"nofile", "No profile file is set (system property com.iplanet.portalserver.profile.file)"},
        {"noread", "The profile file cannot be read"},
        {"exists", "The profile exists already"},
        {"notfound", "No such profile"},
    };

    public static String getString(String key) {
        for (int i = 0; i < TEXTS.length; i++) {
            if (TEXTS[i][0].equals(key)) {
                return TEXTS[i][1];
            }
        }
        throw new MissingResourceException("No text for " + key, ProfileBundle.class.getName(), key);
    }
}
