/*
 * Stand-in for the identity server's client SDK: locale names to java.util.Locale; the
 * server's locale is the setting "com.iplanet.am.locale", else the JVM's.
 */
package com.iplanet.am.util;

public class Locale {

    /** "en_US", "en-US" or "en" as a java.util.Locale; the server's locale for null or "". */
    public static java.util.Locale getLocale(String name) {
        if (name == null || name.trim().length() == 0) {
            return getDefaultLocale();
        }
        String[] p = name.trim().split("[_-]", 3);
        return new java.util.Locale(p[0], p.length > 1 ? p[1] : "", p.length > 2 ? p[2] : "");
    }

    public static java.util.Locale getDefaultLocale() {
        String name = SystemProperties.get("com.iplanet.am.locale");
        return name == null || name.trim().length() == 0
            ? java.util.Locale.getDefault() : getLocale(name);
    }
}
