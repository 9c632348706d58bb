package com.sun.mobile.util;

import com.sun.portal.wireless.util.MAConfigProperties;

/**
 * The MobileAccess configuration (see MAConfigProperties), under its older name.
 */
public class MAPConfigProperties {

    public static String get(String key, String defaultValue) {
        return MAConfigProperties.get(key, defaultValue);
    }
}
